package ca.zalmerix.newlook.ui.afterauth.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface FaceSizeContract {
    interface View2 extends BaseView {

        void onSizeSaved();

        void setUnitSelected(boolean isMetric);
    }

    interface Presenter extends MvpPresenter<View2> {
        void selectFaceSize(int size);
    }
}
