package ca.zalmerix.newlook.ui.afterauth;

import ca.zalmerix.newlook.ui.afterauth.fragments.FaceShapeCompleterFragment;

public abstract class FaceShapeMvp {
    public interface Presenter extends b.a.b_2<FaceShapeCompleterFragment> {
        abstract class PresenterBase extends b.a.b_2.a_2<FaceShapeCompleterFragment> {

        }
    }
}
