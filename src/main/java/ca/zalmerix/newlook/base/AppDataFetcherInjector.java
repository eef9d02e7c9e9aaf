/*
 * Writes a SessionManager into a BaseService's package-private field so that onCreate can check
 * the login state.
 */
package ca.zalmerix.newlook.base;

import ca.zalmerix.newlook.di.SessionManager;

public final class AppDataFetcherInjector {
  public static void setDataManager(BaseService instance, SessionManager dataManager) {
    instance.dataManager = dataManager;
  }
}
