/*
 * Tutorial screen presenter with no behaviour beyond what BasePresenter provides.
 */
package ca.zalmerix.newlook.ui.tutorial.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.ui.tutorial.contract.TutorialPresenter;
import ca.zalmerix.newlook.ui.tutorial.contract.TutorialView;

public class TutorialPresenterImpl  extends BasePresenter<TutorialView> implements TutorialPresenter {
}
