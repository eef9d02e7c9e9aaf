package ca.zalmerix.newlook.ui.tutorial.contract;

import ca.zalmerix.newlook.base.BaseView2;

public interface TutorialView extends BaseView2 {

}
