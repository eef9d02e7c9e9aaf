package ca.zalmerix.newlook.ui.tutorial;

import b.a.b_2;

public abstract class TutorialFragmentComponent {

  public interface TutorialFragmentSubcomponent
      extends b_2<TutorialFragment> {

    abstract class TutorialFragmentSubcomponentBuilder
        extends b_2.a_2<TutorialFragment> {}
  }
}
