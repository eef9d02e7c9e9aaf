/*
 * A presenter type rather than a container, bound to the method-less LoadingView.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.MvpPresenter;

public interface ReportContract extends MvpPresenter<LoadingView> {
}
