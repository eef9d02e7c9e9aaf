/*
 * Pairs a presenter that reports whether something is confirmed with a view that adds nothing to
 * MvpView.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface ConfirmContract {

    interface ConfirmView extends MvpView {
    }

    interface ConfirmPresenter extends MvpPresenter<ConfirmView> {
        boolean isConfirmed();
    }
}
