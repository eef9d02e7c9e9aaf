/*
 * Pairs a presenter that takes selected years and reports whether the extended flow applies with a
 * view adding nothing to MvpView.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

import java.util.List;

public interface YearsContract {

    interface YearsPresenter extends MvpPresenter<YearsView> {
        void selectYears(List<Integer> years);
        boolean isExtendedFlow();
    }

    interface YearsView extends MvpView {
    }
}
