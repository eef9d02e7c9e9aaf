package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.GenderPickerFragment;

public abstract class GenderPickerContract {

    public interface GenderPickerView extends b.a.b_2<GenderPickerFragment> {

        abstract class GenderPresenter extends b.a.b_2.a_2<GenderPickerFragment> {
        }
    }
}
