package ca.zalmerix.newlook.ui.product.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.u;

import java.util.List;

import ca.zalmerix.newlook.ui.product.image.ProductImageFragment;

public class GalleryAdapter extends u {

    private List<String> urls;

    public GalleryAdapter(FragmentManager fm, List<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public Fragment a(int position) {
        return ProductImageFragment.newInstance(urls.get(position));
    }

    @Override
    public int b() {
        return urls.size();
    }
}
