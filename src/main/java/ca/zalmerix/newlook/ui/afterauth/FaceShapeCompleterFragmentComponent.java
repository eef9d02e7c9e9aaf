package ca.zalmerix.newlook.ui.afterauth;

import ca.zalmerix.newlook.ui.afterauth.fragments.FaceShapeCompleterFragment;

public abstract class FaceShapeCompleterFragmentComponent {
    public interface FaceShapeCompleterFragmentSubcomponent extends dagger.android.AndroidInjector<FaceShapeCompleterFragment> {
        abstract class FaceShapeCompleterFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<FaceShapeCompleterFragment> {

        }
    }
}
