/*
 * Declares a Dagger Android injector subcomponent and its builder for TutorialFragment instances.
 */
package ca.zalmerix.newlook.ui.tutorial;

import dagger.android.AndroidInjector;

public abstract class TutorialFragmentComponent {

  public interface TutorialFragmentSubcomponent
      extends AndroidInjector<TutorialFragment> {

    abstract class TutorialFragmentSubcomponentBuilder
        extends AndroidInjector.Builder<TutorialFragment> {}
  }
}
