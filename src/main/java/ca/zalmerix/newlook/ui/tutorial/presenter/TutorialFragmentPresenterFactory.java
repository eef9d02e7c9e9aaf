package ca.zalmerix.newlook.ui.tutorial.presenter;

import b.b.c_2;

public final class TutorialFragmentPresenterFactory implements c_2 {
  private static final TutorialFragmentPresenterFactory INSTANCE = new TutorialFragmentPresenterFactory();

  public static TutorialFragmentPresenterImpl newPresenter() {
    return new TutorialFragmentPresenterImpl();
  }

  public TutorialFragmentPresenterImpl create() {
    return new TutorialFragmentPresenterImpl();
  }

  @Override
  public Object b() {
    return create();
  }
}
