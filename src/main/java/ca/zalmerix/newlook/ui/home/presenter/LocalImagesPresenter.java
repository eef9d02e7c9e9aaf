/*
 * Manages images saved on external storage for the current account. resetFilters lists the
 * account's folder under the public Pictures directory and shows the paths newest first, or the
 * cleared state when there are none. applyFilters deletes the files behind the given banners.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import android.os.Environment;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.Banner;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.home.contract.FiltersContract;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LocalImagesPresenter extends BasePresenter<FiltersContract.FiltersView>
        implements FiltersContract.FiltersPresenter {

    private final SessionManager session;

    public LocalImagesPresenter(SessionManager session) {
        this.session = session;
    }

    @Override
    public void applyFilters(List<Banner> items) {
        // Each banner's url is treated as a local file path, and the result of delete is not
        // checked.
        for (Banner item : items)  {
            File file = new File(item.getUrl());
            file.delete();
        }
    }

    @Override
    public void resetFilters() {
        // Signed-in users get New Look/<email>, guests New Look/guest.
        final String folder = "New Look/".concat( session.isLoggedIn() ? session.getUser().getEmail() : "guest" );
        File filepath = new File( Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder );
        // listFiles returns null when the folder is missing or unreadable, and that case falls
        // through to the cleared state.
        File[] files = filepath.listFiles();
        List<String> fileList = new ArrayList<>();
        if (files != null) {
            // Sorts ascending by modification time, then the list is reversed below: times 100,
            // 300, 200 become 100, 200, 300 and are shown as 300, 200, 100.
            Arrays.sort(files, (f1, f2) ->
                    Long.valueOf(f1.lastModified()).compareTo(f2.lastModified()));
            String tmp = null;
            for (int index = 0; index < files.length; index++) {
                timber.log.Timber.d("Files FileName:" + files[index].getName());
                tmp = files[index].getAbsolutePath();
                fileList.add(tmp);
            }
        }
        if (fileList.isEmpty()) {
            getView().clearFilters();
        } else {
            Collections.reverse(fileList);
            getView().showActiveFilters(fileList);
        }
    }

}
