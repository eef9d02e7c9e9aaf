/*
 * Pages through a list of image URLs, building one ProductImageFragment per position;
 * FragmentStatePagerAdapter keeps only nearby page fragments alive and saves the state of the
 * others.
 */
package ca.zalmerix.newlook.ui.product.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import ca.zalmerix.newlook.ui.product.image.ProductImageFragment;

public class GalleryAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference as passed in; the page count follows urls.size(), so an empty list gives a
     * pager with no pages.
     */
    private List<String> urls;

    public GalleryAdapter(FragmentManager fm, List<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        return ProductImageFragment.newInstance(urls.get(position));
    }

    @Override
    public int getCount() {
        return urls.size();
    }
}
