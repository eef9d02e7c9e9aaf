/*
 * Presenter for the authentication screen that relies wholly on BasePresenter's behaviour and adds
 * no methods or state of its own.
 */
package ca.zalmerix.newlook.ui.authentication.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.ui.authentication.contracts.AuthenticationPresenter;
import ca.zalmerix.newlook.ui.authentication.contracts.AuthenticationView;

public class AuthenticationPresenterImpl extends BasePresenter<AuthenticationView> implements
    AuthenticationPresenter {

}
