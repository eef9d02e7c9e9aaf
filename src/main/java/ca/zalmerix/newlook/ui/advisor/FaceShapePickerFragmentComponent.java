package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.FaceShapePickerFragment;

public abstract class FaceShapePickerFragmentComponent {

    public interface FaceShapePickerFragmentSubcomponent extends dagger.android.AndroidInjector<FaceShapePickerFragment> {

        abstract class FaceShapePickerFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<FaceShapePickerFragment> {
        }
    }
}
