/*
 * Shows one product image: newInstance stores the URL in the fragment's arguments so it survives
 * re-creation, and onCreateView builds a center-cropped ImageView and has Glide load that URL into
 * it.
 */
package ca.zalmerix.newlook.ui.product.image;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ProductImageFragment extends Fragment {

    public static ProductImageFragment newInstance(String imageUrl) {
        ProductImageFragment fragment = new ProductImageFragment();
        Bundle args = new Bundle();
        // Stored under the same key that onCreateView reads back; a null URL is allowed and leaves
        // the image empty.
        args.putSerializable("section_image", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code rather than inflated, so the inflater and container go unused.
        ImageView view = new ImageView(getActivity());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (getArguments().getSerializable("section_image") != null) {
            Glide.with(getActivity()).load(getArguments().getSerializable("section_image")).into(view);
        }

        return view;
    }
}
