/*
 * Tutorial page presenter that adds no behaviour to BasePresenter; its package-private constructor
 * limits creation to this package, such as the factory.
 */
package ca.zalmerix.newlook.ui.tutorial.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.ui.tutorial.contract.TutorialFragmentPresenter;
import ca.zalmerix.newlook.ui.tutorial.contract.TutorialFragmentView;

public class TutorialFragmentPresenterImpl extends BasePresenter<TutorialFragmentView> implements
                                                                                       TutorialFragmentPresenter{

    TutorialFragmentPresenterImpl() {
    }
}
