/*
 * Static setters that fill NewLookApplication's two package-private fields by direct assignment;
 * onCreate uses both after injection.
 */
package ca.zalmerix.newlook;

import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class ApplicationInjector {
  public static void setDataManager(NewLookApplication instance, SessionManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void setSessionHelper(NewLookApplication instance, AccountHelper sessionHelper) {
    instance.sessionHelper = sessionHelper;
  }
}
