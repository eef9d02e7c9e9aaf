/*
 * Renders one tutorial page chosen by the section_number argument. newInstance stores the index,
 * and after the view is created populateViews uses it to pick the title, description and image
 * from resource arrays, and a background colour from a fixed five-colour list.
 */
package ca.zalmerix.newlook.ui.tutorial;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.tutorial.contract.TutorialFragmentPresenter;
import ca.zalmerix.newlook.ui.tutorial.contract.TutorialFragmentView;

public class TutorialFragment extends BaseFragment<TutorialFragmentPresenter> implements
                                                                           TutorialFragmentView {


	@BindView(R.id.tutorial_title)
	TextView tutorialTitle;

	@BindView(R.id.tutorial_description)
	TextView tutorialDescription;

	@BindView(R.id.tutorial_image)
	ImageView tutorialImage;

	public TutorialFragment() {
	}

	private void populateViews(View rootView) {
		// section_number indexes every array here, so each array needs an entry for each page.
		// With the pager's five pages, index 2 selects the third title, description and image, and
		// colorTutorialGreen.
		tutorialTitle.setText(getResources().getStringArray(R.array.tutorial_titles)[getArguments().getInt("section_number")]);
		tutorialDescription.setText(getResources().getStringArray(R.array.tutorial_descriptions)[getArguments().getInt("section_number")]);
		TypedArray images = getResources().obtainTypedArray(R.array.tutorial_image);
		// -1 is returned when the entry is not a resource; the TypedArray is recycled right after,
		// as Android requires.
		tutorialImage.setImageResource(images.getResourceId(getArguments().getInt("section_number"), -1 ));
		images.recycle();
		final Integer[] colors = {
			ContextCompat.getColor(getActivity(), R.color.colorAccent),
			ContextCompat.getColor(getActivity(), R.color.colorTutorialYellow),
			ContextCompat.getColor(getActivity(), R.color.colorTutorialGreen),
			ContextCompat.getColor(getActivity(), R.color.colorTutorialBabyBlue),
			ContextCompat.getColor(getActivity(), R.color.colorTutorialBabyPink)};
		rootView.setBackgroundColor(colors[getArguments().getInt("section_number")]);
	}


	/**
	 * The index travels in the arguments so it survives the fragment being recreated from them.
	 */
	public static TutorialFragment newInstance(int sectionNumber) {
		TutorialFragment fragment = new TutorialFragment();
		Bundle args = new Bundle();
		args.putInt("section_number", sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_tutorial;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		populateViews(view);
	}
}
