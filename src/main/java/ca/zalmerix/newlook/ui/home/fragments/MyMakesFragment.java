/*
 * Lists the user's makes and switches between that list and an empty-state panel. The presenter
 * drives the screen through showResults, showEmptyState, showLoading and hideLoading. The two
 * result callbacks restyle the app bar, set hasMakes and ask the host to refresh the options menu.
 * onCreateOptionsMenu reads hasMakes to decide whether the edit action shows. Tapping a make
 * starts a presenter search and replaces the home frame with the shopping screen. Both the edit
 * action and the empty-state button open the makes editor with the adapter's current list.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.Manufacturer;
import ca.zalmerix.newlook.ui.home.adapters.MyMakesRecyclerAdapter;
import ca.zalmerix.newlook.ui.home.contract.SearchContract;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyMakesFragment extends BaseFragment<SearchContract.SearchPresenter>
    implements SwipeRefreshLayout.OnRefreshListener, SearchContract.SearchView,
    MyMakesRecyclerAdapter.OnMakeClickListener {

  public interface MyMakesInteractor extends BaseInteractor {
    void setToolbar(Toolbar toolbar);

    void refreshOptionsMenu();
  }

  @Inject
  Navigator navigator;

  @BindView(R.id.toolbarTitle)
  TextView toolbarTitle;
  @BindView(R.id.app_bar)
  AppBarLayout appBar;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.recycler)
  RecyclerView myMakesRecycler;
  @BindView(R.id.swipe_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.empty_list)
  FrameLayout emptyList;
  @BindView(R.id.empty_information)
  ImageView emptyInformation;
  @BindView(R.id.empty_title)
  TextView emptyTitle;
  @BindView(R.id.empty_sub_title)
  TextView emptySubTitle;
  @BindView(R.id.empty_image)
  ImageView emptyImage;
  @BindView(R.id.empty_description_title)
  TextView emptyDescriptionTitle;
  @BindView(R.id.empty_description_content)
  TextView emptyDescriptionContent;
  @BindView(R.id.empty_done)
  Button emptyDone;
  @BindView(R.id.title_layout)
  LinearLayout titleLayout;

  private MyMakesRecyclerAdapter adapter;
  private MyMakesInteractor interactor;
  /**
   * False until showResults runs; it is the only input to the edit item's visibility in the menu.
   */
  private boolean hasMakes;

  public static MyMakesFragment newInstance() {

    Bundle args = new Bundle();

    MyMakesFragment fragment = new MyMakesFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_my_makes;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
    // invoked.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.my_makes, menu);
    // The first item of the inflated menu is shown only while makes are listed.
    menu.getItem(0).setVisible(hasMakes);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The menu's edit action shares its handler with the empty-state button.
      case R.id.action_edit:
        goToMakesEditor();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  private void setupViews() {
    interactor.setToolbar(toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_menu);

    myMakesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    myMakesRecycler.setHasFixedSize(true);
    adapter = new MyMakesRecyclerAdapter(this);
    myMakesRecycler.setAdapter(adapter);
    // A new LinearLayoutManager defaults to vertical, which matches the recycler's own manager, so
    // the dividers run between rows.
    DividerItemDecoration itemDecoration =
        new DividerItemDecoration(myMakesRecycler.getContext(),
            new LinearLayoutManager(getContext()).getOrientation());
    myMakesRecycler.addItemDecoration(itemDecoration);

    // The bar starts transparent with an empty title; showResults turns it white and
    // showEmptyState turns it transparent again.
    appBar.setBackgroundColor(Color.TRANSPARENT);
    toolbarTitle.setText("");
    toolbar.setBackgroundColor(Color.TRANSPARENT);

    ViewUtils.styleRefreshLayout(getActivity(), swipeRefreshLayout);
    swipeRefreshLayout.setOnRefreshListener(this);
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh only clears the presenter's search, and new content arrives later through
    // the view callbacks.
    getPresenter().clearSearch();
  }

  @Override
  public void onMakeClick(String makeName) {
    // The search is started before the fragment is replaced.
    getPresenter().search(makeName);
    interactor.replaceFragment(ShoppingFragment.newInstance(), R.id.home_frame, false);
  }

  @Override
  public void showResults(List<Manufacturer> manufacturers) {

    // StateListAnimator needs API 21 or higher. A state with an empty state set matches every view
    // state, so the app bar keeps elevation 6 while the list shows and 0 in the empty state.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      StateListAnimator stateListAnimator = new StateListAnimator();
      stateListAnimator.addState(new int[] {},
          ObjectAnimator.ofFloat(appBar, "elevation", 6f));
      appBar.setStateListAnimator(stateListAnimator);
    }
    emptyList.setVisibility(View.GONE);
    myMakesRecycler.setVisibility(View.VISIBLE);

    adapter.setMakes(manufacturers);
    appBar.setBackgroundColor(Color.WHITE);
    toolbar.setBackgroundColor(Color.WHITE);

    hasMakes = true;
    interactor.refreshOptionsMenu();
  }

  @Override
  public void showLoading() {
    swipeRefreshLayout.setRefreshing(true);
  }

  @Override
  public void hideLoading() {
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showEmptyState() {
    // The adapter is emptied, so opening the editor from this screen passes an empty list.
    adapter.setMakes(new ArrayList<>());
    emptyList.setVisibility(View.VISIBLE);
    appBar.setBackgroundColor(Color.TRANSPARENT);
    toolbar.setBackgroundColor(Color.TRANSPARENT);

    myMakesRecycler.setVisibility(View.GONE);
    emptyDescriptionTitle.setText(getString(R.string.empty_makes_description));
    emptyDescriptionContent.setText(getString(R.string.empty_makes_description_content));
    emptyImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_brands_off));
    emptyDone.setVisibility(View.VISIBLE);
    emptyDone.setText(getString(R.string.empty_makes_btn));
    emptySubTitle.setText(getString(R.string.makes));

    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      StateListAnimator stateListAnimator = new StateListAnimator();
      stateListAnimator.addState(new int[] {},
          ObjectAnimator.ofFloat(appBar, "elevation", 0f));
      appBar.setStateListAnimator(stateListAnimator);
    }

    hasMakes = false;
    interactor.refreshOptionsMenu();
  }

  @OnClick(R.id.empty_done)
  public void goToMakesEditor() {
    // The editor receives whatever makes the adapter holds at that moment.
    navigator.openMakesEditor(getContext(), adapter.getMakes());
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      interactor = (MyMakesInteractor) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement MyMakesInteractor");
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }
}
