package ca.zalmerix.newlook.base;

public interface MvpPresenter<T extends BaseView2> {
    void detach();

    void attachView(T view);
}
