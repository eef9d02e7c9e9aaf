/*
 * View role for the tutorial screen; declares nothing beyond MvpView.
 */
package ca.zalmerix.newlook.ui.tutorial.contract;

import ca.zalmerix.newlook.base.MvpView;

public interface TutorialView extends MvpView {

}
