/*
 * Contract for the category question: a view with no callbacks and one action to pick a category.
 */
package ca.zalmerix.newlook.ui.advisor.questions;

import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.base.MvpView;

public interface CategoryQuestion {
  interface View extends MvpView {

  }

  interface Actions extends MvpPresenter<View> {
    void selectCategory();
  }
}
