/*
 * Presenter contract: attachView binds a view and detach releases it.
 */
package ca.zalmerix.newlook.base;

public interface MvpPresenter<T extends MvpView> {
    void detach();

    void attachView(T view);
}
