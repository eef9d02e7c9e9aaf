/*
 * View role for a tutorial page; adds nothing beyond MvpView.
 */
package ca.zalmerix.newlook.ui.tutorial.contract;

import ca.zalmerix.newlook.base.MvpView;

public interface TutorialFragmentView extends MvpView {


}
