package ca.zalmerix.newlook.ui.authentication.contracts;

import ca.zalmerix.newlook.base.BaseView2;

public interface AuthenticationView extends BaseView2 {

}
