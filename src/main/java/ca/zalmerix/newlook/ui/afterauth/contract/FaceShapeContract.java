package ca.zalmerix.newlook.ui.afterauth.contract;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface FaceShapeContract {
    interface View2 extends BaseView2{
        void onShapeSaved();

        void setUnitSelected(boolean isMetric);
    }

    interface Presenter extends MvpPresenter<View2> {
        void selectFaceShape(int shape);
    }
}
