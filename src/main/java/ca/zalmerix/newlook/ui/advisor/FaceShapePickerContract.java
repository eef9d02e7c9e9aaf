/*
 * Declares a Dagger Android injector for the face shape picker fragment, with a nested abstract
 * builder used to create it.
 */
package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.FaceShapePickerFragment;

public abstract class FaceShapePickerContract {

    public interface FaceShapePickerView extends dagger.android.AndroidInjector<FaceShapePickerFragment> {

        abstract class FaceShapePresenter extends dagger.android.AndroidInjector.Builder<FaceShapePickerFragment> {
        }
    }
}
