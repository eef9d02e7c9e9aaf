/*
 * Nests a Dagger AndroidInjector for FaceShapeCompleterFragment and an abstract
 * AndroidInjector.Builder for it, so Dagger can inject that fragment's members.
 */
package ca.zalmerix.newlook.ui.afterauth;

import ca.zalmerix.newlook.ui.afterauth.fragments.FaceShapeCompleterFragment;

public abstract class FaceShapeMvp {
    public interface Presenter extends dagger.android.AndroidInjector<FaceShapeCompleterFragment> {
        abstract class PresenterBase extends dagger.android.AndroidInjector.Builder<FaceShapeCompleterFragment> {

        }
    }
}
