/*
 * Adds loading-indicator show and hide callbacks to MvpView.
 */
package ca.zalmerix.newlook.base;

public interface BaseView extends MvpView {

    void showLoading();

    void hideLoading();
}
