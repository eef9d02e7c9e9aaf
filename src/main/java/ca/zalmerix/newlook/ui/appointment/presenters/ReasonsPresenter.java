/*
 * Stores the chosen join selection items as the availability of the shared ProfileRequest; the
 * list is passed on unchanged and the presenter keeps no other state.
 */
package ca.zalmerix.newlook.ui.appointment.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.ProfileRequest;
import ca.zalmerix.newlook.ui.appointment.contracts.JoinSelectionContract.JoinSelectionPresenter;
import ca.zalmerix.newlook.ui.appointment.contracts.JoinSelectionContract.JoinSelectionView;

import java.util.List;

public class ReasonsPresenter extends BasePresenter<JoinSelectionView> implements JoinSelectionPresenter
{

    private final ProfileRequest repository;

    public ReasonsPresenter(ProfileRequest repository)
    {
        this.repository = repository;
    }

    @Override
    public void setSelectedItems(List<String> selectedItems)
    {
        repository.setAvailability(selectedItems);
    }
}
