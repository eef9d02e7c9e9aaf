package ca.zalmerix.newlook.base;

public interface BaseView extends BaseView2 {

    void showLoading();

    void hideLoading();
}
