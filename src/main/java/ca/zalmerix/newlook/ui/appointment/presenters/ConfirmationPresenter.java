/*
 * Fills the booking form from the logged-in user's profile when the view attaches. On request it
 * copies the form values into the shared ProfileRequest and sends that to scheduleAppointment. The
 * request runs on the io scheduler and reports on the main thread, showing a confirmation on
 * success and the error message on failure. For guests the wishlist flag is forced to false before
 * sending.
 */
package ca.zalmerix.newlook.ui.appointment.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.ProfileRequest;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.appointment.contracts.DisponibilitiesContract.DisponibilitiesPresenter;
import ca.zalmerix.newlook.ui.appointment.contracts.DisponibilitiesContract.DisponibilitiesView;
import ca.zalmerix.newlook.utils.rx.ApiObserver;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ConfirmationPresenter extends BasePresenter<DisponibilitiesView> implements DisponibilitiesPresenter
{

    private final SessionManager session;
    private final ProfileRequest repository;
    private final ShopDataSource appointmentService;

    public ConfirmationPresenter(SessionManager session, ProfileRequest repository, ShopDataSource appointmentService)
    {
        this.session = session;
        this.repository = repository;
        this.appointmentService = appointmentService;
    }

    /**
     * Each field is written to the repository before the request, so the ProfileRequest sent
     * carries these values together with those set by earlier steps.
     */
    @Override
    public void onBookingRequested(String firstname, String lastname, String email, String dob, String phone)
    {
        repository.setFirstname(firstname);
        repository.setLastname(lastname);
        repository.setEmail(email);
        // A null date of birth falls back to the session user's value, which needs a session user;
        // any other value is kept as given.
        repository.setDob(dob == null ? session.getUser().getDob() : dob);
        repository.setCellphone(phone);

        if (!session.isLoggedIn())
        {
            repository.setWishlist(false);
        }

        getView().showProgress();
        io.reactivex.disposables.Disposable disposable = appointmentService
                .scheduleAppointment(repository)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver(getView())
                {
                    @Override
                    protected void onSuccess(Object appointmentUrl)
                    {
                        onBookingSuccess((String) appointmentUrl);
                    }

                    // The result is cast to String; on success only the progress and the sent
                    // confirmation change.
                    protected void onBookingSuccess(String url)
                    {
                        getView().hideProgress();
                        getView().showFormSent();
                    }

                    @Override
                    public void onErrorMessage(String message)
                    {
                        getView().showError(message);
                    }

                    @Override
                    protected void onFinished()
                    {
                        getView().hideProgress();
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void attachView(DisponibilitiesView view)
    {
        super.attachView(view);
        // Guests get an empty form; only a session user can fill it in.
        if (session.isLoggedIn())
        {
            bindAppointmentDetails();
        }
    }

    /**
     * Rebuild ui based on the default user details (session is required)
     */
    private void bindAppointmentDetails()
    {
        String formattedDate = null;
        CustomerProfile user = session.getUser();

        if (user.getDob() != null)
        {
            // Expects the stored date in year-month-day form; text that does not parse is logged
            // and leaves the date null.
            DateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try
            {
                Date newDate = dateParser.parse(user.getDob());

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(newDate);

                String month = calendar.getDisplayName(Calendar.MONTH,
                        Calendar.LONG,
                        Locale.getDefault());

                // Joins the day, the long month name in the default locale and the year with
                // spaces; the day has no leading zero.
                formattedDate = calendar.get(Calendar.DAY_OF_MONTH)
                        + " "
                        + month
                        + " " + calendar.get(Calendar.YEAR);
            }
            catch (ParseException e)
            {
                timber.log.Timber.e("Date formatting" + e.getMessage());
            }
        }

        // formattedDate is null when the user has no date of birth or it failed to parse.
        getView().showBooking(user.getFirstname(),
                user.getLastname(),
                user.getCellNumber(),
                user.getEmail(),
                formattedDate);
    }
}
