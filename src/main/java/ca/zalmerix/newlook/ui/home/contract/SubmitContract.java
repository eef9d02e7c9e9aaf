/*
 * Pairs a presenter with a single submit action and a view that is told when the submission is
 * done.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface SubmitContract {

    interface SubmitPresenter extends MvpPresenter<SubmitView> {
        void submit();
    }

    interface SubmitView extends MvpView {
        void showSubmitted();
    }
}
