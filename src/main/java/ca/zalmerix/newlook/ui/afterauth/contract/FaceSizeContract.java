package ca.zalmerix.newlook.ui.afterauth.contract;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface FaceSizeContract {
    interface View2 extends BaseView2 {

        void onSizeSaved();

        void setUnitSelected(boolean isMetric);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends MvpPresenter<View2> {
        void selectFaceSize(int size);
    }
}
