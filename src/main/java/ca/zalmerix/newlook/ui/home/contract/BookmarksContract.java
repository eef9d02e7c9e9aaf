/*
 * Pairs a bookmarks presenter, which the view calls to log out or to save command topics, with a
 * view that is told to show the login screen or a device registration's topics.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CommandTopics;
import ca.zalmerix.newlook.data.model.DeviceRegistration;

public interface BookmarksContract {

    interface BookmarksPresenter extends MvpPresenter<BookmarksView> {
        void logout();
        void saveTopics(CommandTopics topics);
    }

    interface BookmarksView extends BaseView {
        void showLogin();
        void showTopics(DeviceRegistration device);
    }
}
