/*
 * Presenter for the appointment options screen: it passes the selected option indices to the
 * shared ProfileRequest and reads login state from the session on every call.
 */
package ca.zalmerix.newlook.ui.appointment.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.ProfileRequest;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.appointment.contracts.AppointmentStoresContract.AppointmentStoresPresenter;
import ca.zalmerix.newlook.ui.appointment.contracts.AppointmentStoresContract.AppointmentStoresView;

import java.util.List;

public class AppointmentOptionsPresenter extends BasePresenter<AppointmentStoresView> implements AppointmentStoresPresenter
{

    private final ProfileRequest repository;
    private final SessionManager session;

    public AppointmentOptionsPresenter(ProfileRequest repository, SessionManager session)
    {
        this.repository = repository;
        this.session = session;
    }

    /**
     * Receives the indices built by the fragment's applySelection, 0, 1 or both, and saves them as
     * the service.
     */
    @Override
    public void setSelectedSlots(List<Integer> selectedItems)
    {
        repository.setService(selectedItems);
    }

    @Override
    public boolean isLoggedIn()
    {
        return session.isLoggedIn();
    }
}
