/*
 * Creates tutorial page presenters for Dagger. The static newPresenter, create and get each return
 * a new instance, and nothing is cached.
 */
package ca.zalmerix.newlook.ui.tutorial.presenter;

import dagger.internal.Factory;

public final class TutorialFragmentPresenterFactory implements Factory {
  private static final TutorialFragmentPresenterFactory INSTANCE = new TutorialFragmentPresenterFactory();

  public static TutorialFragmentPresenterImpl newPresenter() {
    return new TutorialFragmentPresenterImpl();
  }

  public TutorialFragmentPresenterImpl create() {
    return new TutorialFragmentPresenterImpl();
  }

  @Override
  public Object get() {
    return create();
  }
}
