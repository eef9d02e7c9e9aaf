/*
 * A view type with no methods beyond MvpView, used as the view of ReportContract.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.MvpView;

public interface LoadingView extends MvpView {
}
