package ca.zalmerix.newlook.ui.afterauth;

import ca.zalmerix.newlook.ui.afterauth.fragments.CompleteMissingFieldsFragment;

public abstract class CompleteMissingFieldsMvp {
    public interface Presenter extends b.a.b_2<CompleteMissingFieldsFragment> {
        abstract class PresenterBase extends b.a.b_2.a_2<CompleteMissingFieldsFragment> {

        }
    }
}
