/*
 * Contract pairing a view that shows a recommended size label with an action that selects a size
 * by id. Its view extends BaseView rather than MvpView.
 */
package ca.zalmerix.newlook.ui.advisor.questions;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface SizeQuestion {
  interface View extends BaseView {
    void showRecommendation(boolean isMale, String label);
  }

  interface Actions extends MvpPresenter<SizeQuestion.View> {
    void selectSize(int id);
  }
}
