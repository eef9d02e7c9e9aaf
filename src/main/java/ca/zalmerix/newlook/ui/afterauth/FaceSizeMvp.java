package ca.zalmerix.newlook.ui.afterauth;

import ca.zalmerix.newlook.ui.afterauth.fragments.FaceSizeCompleterFragment;

public abstract class FaceSizeMvp {
    public interface Presenter extends b.a.b_2<FaceSizeCompleterFragment> {
        abstract class PresenterBase extends b.a.b_2.a_2<FaceSizeCompleterFragment> {

        }
    }
}
