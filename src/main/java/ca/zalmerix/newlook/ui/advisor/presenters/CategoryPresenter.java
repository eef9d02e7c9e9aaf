/*
 * Presenter for the category question. Choosing a category sets the shared session state to page 2
 * and turns off loading more. Nothing is pushed to the view.
 */
package ca.zalmerix.newlook.ui.advisor.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.SessionState;
import ca.zalmerix.newlook.ui.advisor.questions.CategoryQuestion;

public class CategoryPresenter extends BasePresenter<CategoryQuestion.View>
  implements CategoryQuestion.Actions{

  private final SessionState store;

  public CategoryPresenter(SessionState store) {
    this.store = store;
  }

  @Override
  public void selectCategory() {
    store.setCurrentPage(2);
    store.setCanLoadMore(false);
  }
}
