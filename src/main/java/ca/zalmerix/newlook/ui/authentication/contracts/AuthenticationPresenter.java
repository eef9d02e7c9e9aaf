/*
 * Presenter contract for the authentication screen; it adds nothing to
 * MvpPresenter<AuthenticationView>.
 */
package ca.zalmerix.newlook.ui.authentication.contracts;

import ca.zalmerix.newlook.base.MvpPresenter;

public interface AuthenticationPresenter extends MvpPresenter<AuthenticationView> {

}
