package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CommandTopics;
import ca.zalmerix.newlook.data.model.DeviceRegistration;

public interface BookmarksContract {

    interface BookmarksPresenter extends MvpPresenter<BookmarksView> {
        void loadBookmarks();
        void saveFilter(CommandTopics filter);
    }

    interface BookmarksView extends BaseView {
        void showNoBookmarks();
        void showBookmark(DeviceRegistration deviceRegistration);
    }
}
