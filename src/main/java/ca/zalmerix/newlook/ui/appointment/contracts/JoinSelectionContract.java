/*
 * Declares the selection step's presenter, which receives the chosen items as strings, and a view
 * that adds nothing.
 */
package ca.zalmerix.newlook.ui.appointment.contracts;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

import java.util.List;

public interface JoinSelectionContract {

    interface JoinSelectionPresenter extends MvpPresenter<JoinSelectionView> {
        void setSelectedItems(List<String> selectedItems);
    }

    interface JoinSelectionView extends MvpView {
    }
}
