/*
 * Links the face-size screen to its presenter, which takes a numbered size choice, reports saving
 * through progress and onSizeSaved, and tells the view whether the user is male.
 */
package ca.zalmerix.newlook.ui.afterauth.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface FaceSizeContract {
    interface View extends MvpView {

        void onSizeSaved();

        void setMale(boolean male);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends MvpPresenter<View> {
        void selectFaceSize(int size);
    }
}
