/*
 * Binds a LoadingView to ReportContract and adds no behaviour beyond BasePresenter.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.ui.home.contract.LoadingView;
import ca.zalmerix.newlook.ui.home.contract.ReportContract;

public class EmptyHomePresenter extends BasePresenter<LoadingView>
        implements ReportContract {
    //ignore
}
