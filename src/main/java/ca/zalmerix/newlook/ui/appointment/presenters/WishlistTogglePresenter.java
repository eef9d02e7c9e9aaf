/*
 * Writes each toggle change straight to the wishlist flag of the shared ProfileRequest;
 * ConfirmationPresenter sets the flag to false for guests when booking.
 */
package ca.zalmerix.newlook.ui.appointment.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.ProfileRequest;
import ca.zalmerix.newlook.ui.appointment.contracts.ToggleContract.TogglePresenter;
import ca.zalmerix.newlook.ui.appointment.contracts.ToggleContract.ToggleView;

public class WishlistTogglePresenter extends BasePresenter<ToggleView> implements TogglePresenter
{

    private final ProfileRequest repository;

    public WishlistTogglePresenter(ProfileRequest repository)
    {
        this.repository = repository;
    }

    @Override
    public void onToggleChanged(boolean isChecked)
    {
        repository.setWishlist(isChecked);
    }
}
