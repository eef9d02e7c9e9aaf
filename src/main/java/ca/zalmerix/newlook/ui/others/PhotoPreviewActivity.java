/*
 * Shows every saved photo of the current user, newest first, in a swipeable pager that opens at
 * the requested photo. newIntent puts the photo path in the photo_path extra. onCreate binds the
 * views, then showPhotos lists the user's picture folder through loadPhotos. It hands the paths to
 * GalleryAdapter and jumps to the requested path's position if that path is in the list.
 */
package ca.zalmerix.newlook.ui.others;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.product.gallery.GalleryAdapter;
import dagger.android.AndroidInjection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoPreviewActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.photo_pager)
    ViewPager mPhotoPager;

    SessionManager userSession;

    private Unbinder unbinder;

    public static Intent newIntent(Context context, String photoPath) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("photo_path", photoPath);
        return intent;
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private List<String> loadPhotos() {
        // The folder is New Look/ followed by the user's email when logged in, or New Look/guest
        // otherwise, under the public Pictures directory.
        final String folder = "New Look/".concat(userSession.isLoggedIn() ? userSession.getUser().getEmail() : "guest");
        // listFiles returns null when the folder does not exist or cannot be read; the null check
        // below turns that into an empty list.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder).listFiles();
        List<String> photos = new ArrayList<>();
        if (files != null) {
            // Comparing f2 to f1 puts the most recently changed file first.
            Arrays.sort(files, (f1, f2) -> Long.valueOf(f2.lastModified()).compareTo(f1.lastModified()));
            for (File file : files) {
                photos.add(file.getAbsolutePath());
            }
        }
        return photos;
    }

    private void showPhotos() {
        List<String> photos = loadPhotos();
        mPhotoPager.setAdapter(new GalleryAdapter(getSupportFragmentManager(), photos));
        String photoPath = getIntent().getStringExtra("photo_path");
        // The match is on the exact absolute path. If the path is absent, the pager stays on the
        // first, newest photo.
        if (photos.contains(photoPath)) {
            mPhotoPager.setCurrentItem(photos.indexOf(photoPath), false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, as Dagger's Android injection expects for
        // activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        unbinder = ButterKnife.bind(this);
        setupToolbar();
        // Needs the bound pager, so it comes after ButterKnife.bind.
        showPhotos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
