package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.StyleFramesPickerFragment;

public abstract class StyleFramesPickerContract {

    public interface StyleFramesPickerView extends b.a.b_2<StyleFramesPickerFragment> {

        abstract class StyleFramesPresenter extends b.a.b_2.a_2<StyleFramesPickerFragment> {
        }
    }
}
