/*
 * View contract for the authentication screen; it adds nothing to MvpView.
 */
package ca.zalmerix.newlook.ui.authentication.contracts;

import ca.zalmerix.newlook.base.MvpView;

public interface AuthenticationView extends MvpView {

}
