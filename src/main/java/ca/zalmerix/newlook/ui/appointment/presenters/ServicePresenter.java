/*
 * Tells the appointment activity whether to include the join selection, which only logged-in users
 * get, by reading the session on every call.
 */
package ca.zalmerix.newlook.ui.appointment.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.appointment.contracts.AppointmentActivityContract.AppointmentActivityPresenter;
import ca.zalmerix.newlook.ui.appointment.contracts.AppointmentActivityContract.AppointmentActivityView;

public class ServicePresenter extends BasePresenter<AppointmentActivityView> implements AppointmentActivityPresenter
{

    private final SessionManager session;

    public ServicePresenter(SessionManager session)
    {
        this.session = session;
    }

    @Override
    public boolean hasJoinSelection()
    {
        return session.isLoggedIn();
    }
}
