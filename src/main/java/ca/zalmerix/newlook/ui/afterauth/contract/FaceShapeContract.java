/*
 * Links the face-shape screen to its presenter, which takes a numbered shape choice and tells the
 * view whether the user is male.
 */
package ca.zalmerix.newlook.ui.afterauth.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface FaceShapeContract {
    interface View extends MvpView{
        void onShapeSaved();

        void setMale(boolean male);
    }

    interface Presenter extends MvpPresenter<View> {
        void selectFaceShape(int shape);
    }
}
