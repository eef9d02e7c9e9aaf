package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.FaceSizePickerFragment;

public abstract class FaceSizePickerContract {

    public interface FaceSizePickerView extends b.a.b_2<FaceSizePickerFragment> {

        abstract class FaceSizePresenter extends b.a.b_2.a_2<FaceSizePickerFragment> {
        }
    }
}
