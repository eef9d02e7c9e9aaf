package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.FramesTypePickerFragment;

public abstract class FramesTypePickerContract {

    public interface FramesTypePickerView extends b.a.b_2<FramesTypePickerFragment> {

        abstract class FramesTypePresenter extends b.a.b_2.a_2<FramesTypePickerFragment> {
        }
    }
}
