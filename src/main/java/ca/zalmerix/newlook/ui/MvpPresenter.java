package ca.zalmerix.newlook.ui;

public interface MvpPresenter<T extends BaseView2> {
    void detach();

    void attach(T view);
}
