/*
 * Presenter role for the tutorial screen; declares nothing beyond MvpPresenter.
 */
package ca.zalmerix.newlook.ui.tutorial.contract;

import ca.zalmerix.newlook.base.MvpPresenter;

public interface TutorialPresenter extends MvpPresenter<TutorialView> {


}
