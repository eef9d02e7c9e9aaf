package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.FaceShapePickerFragment;

public abstract class FaceShapePickerContract {

    public interface FaceShapePickerView extends b.a.b_2<FaceShapePickerFragment> {

        abstract class FaceShapePresenter extends b.a.b_2.a_2<FaceShapePickerFragment> {
        }
    }
}
