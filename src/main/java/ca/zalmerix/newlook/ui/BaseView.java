package ca.zalmerix.newlook.ui;

public interface BaseView extends BaseView2 {

    void showLoading();

    void hideLoading();
}
