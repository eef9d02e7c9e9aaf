/*
 * Shows the user's photos in a two-column grid and lets the user select several to share or
 * delete. The presenter drives the screen through showActiveFilters, which fills the grid from
 * path strings, and clearFilters, which reveals the empty state. The flags showingEmptyState,
 * inNormalMode and hasSelection record the current mode. After each change the host activity is
 * asked, through MyPhotosInteractor, to rebuild the options menu, and onCreateOptionsMenu reads
 * those flags to decide which items appear. Selection changes arrive from the adapter in
 * onThumbnailSelected, deletion is sent to the presenter's applyFilters, and sharing builds
 * content URIs through a FileProvider.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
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
import ca.zalmerix.newlook.data.model.Banner;
import ca.zalmerix.newlook.ui.home.adapters.ThumbnailRecyclerAdapter;
import ca.zalmerix.newlook.ui.home.contract.FiltersContract;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyPhotosFragment extends BaseFragment<FiltersContract.FiltersPresenter>
  implements FiltersContract.FiltersView, ThumbnailRecyclerAdapter.OnThumbnailSelectedListener {

  @BindView(R.id.toolbarTitle)
  TextView toolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.content_galery_recycler)
  RecyclerView contentGaleryRecycler;
  @BindView(R.id.fab)
  FloatingActionButton fab;
  @BindView(R.id.app_bar)
  AppBarLayout appBar;
  @BindView(R.id.empty_title)
  TextView emptyTitle;
  @BindView(R.id.empty_sub_title)
  TextView emptySubTitle;
  @BindView(R.id.empty_done)
  Button emptyDone;
  @BindView(R.id.title_layout)
  LinearLayout titleLayout;
  @BindView(R.id.empty_image)
  ImageView emptyImage;
  @BindView(R.id.empty_description_title)
  TextView emptyDescriptionTitle;
  @BindView(R.id.empty_description_content)
  TextView emptyDescriptionContent;
  @BindView(R.id.empty_information)
  ImageView emptyInformation;
  @BindView(R.id.empty_list)
  FrameLayout emptyList;
  @BindView(R.id.linear_layout)
  LinearLayout linearLayout;

  /**
   * Stays null until setupGallery runs from onViewCreated, which is why the menu handlers check it
   * before use.
   */
  private ThumbnailRecyclerAdapter thumbnailAdapter;
  /**
   * The host activity, cast in onAttach. It is used for toolbar setup, drawer locking and menu
   * rebuilds.
   */
  private MyPhotosInteractor interactor;
  /**
   * True while the adapter's latest report held at least one selected photo. updateMenu reads it
   * to choose between active and greyed-out icons.
   */
  private boolean hasSelection = false;
  /**
   * The same list object the adapter passed to onThumbnailSelected. Clearing it here after a
   * delete or on exit empties that object in place.
   */
  private List<Banner> selectedPhotos;
  /**
   * Set by clearFilters and reset by showActiveFilters. While true, onCreateOptionsMenu hides all
   * three menu items.
   */
  private boolean showingEmptyState;
  /**
   * Starts false, becomes true once photos are shown or selection mode is left, and returns to
   * false on entering selection mode.
   */
  private boolean inNormalMode;
  Navigator navigator;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_my_photos;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // The host activity must implement MyPhotosInteractor. Otherwise attaching fails at once
      // with a ClassCastException naming the context.
      this.interactor = (MyPhotosInteractor) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement MyPhotosInteractor");
    }
  }

  public MyPhotosFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for this
    // fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Items are addressed by position 0 to 2 in menu_my_photos's order. updateMenu gives item 1 a
    // share icon and item 2 a delete icon, so reordering the menu file changes behaviour.
    inflater.inflate(R.menu.menu_my_photos, menu);

    // There are three cases. The empty state hides every item. Normal mode keeps only item 0.
    // Selection mode goes to updateMenu. Because inNormalMode starts false, a menu built before
    // any photos are shown also goes through updateMenu.
    if (!showingEmptyState) {
      if (!inNormalMode) {
        updateMenu(menu);
      } else {
        menu.getItem(1).setVisible(false);
        menu.getItem(2).setVisible(false);
      }
    } else {
      menu.getItem(0).setVisible(false);
      menu.getItem(1).setVisible(false);
      menu.getItem(2).setVisible(false);
    }

    super.onCreateOptionsMenu(menu, inflater);
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {


    switch (item.getItemId()) {
      case R.id.action_galery:
        // Ignored until the gallery exists. enterSelectionMode dereferences the adapter without
        // checking it.
        if (thumbnailAdapter != null) {
          enterSelectionMode();
        }
        return true;
      case R.id.action_delete:
        // Acts only with at least one photo selected. Confirming deletes the photos, empties the
        // selection, leaves selection mode in both the toolbar and the adapter, restores the add
        // button, and reloads the list through resetFilters.
        if (thumbnailAdapter != null && selectedPhotos != null && !selectedPhotos.isEmpty()) {
          DialogUtils.showConfirmDialog(getContext(),
            getResources().getString(R.string.remove_photos_title),
            getResources().getString(R.string.remove_photos_confirm_msg),
            getResources().getString(R.string.delete), getResources().getString(android.R.string.cancel),
            false, v -> {
              // The selection is handed to the presenter before it is cleared on the next line.
              // Clearing first would send an empty list.
              removePhotos(selectedPhotos);
              selectedPhotos.clear();
              hasSelection = false;
              setSelectionMode(false);
              thumbnailAdapter.setSelectionMode(false);
              getPresenter().resetFilters();
              fab.setVisibility(View.VISIBLE);
            }, null);
        }
        break;
      case R.id.action_share:
        if (thumbnailAdapter != null && selectedPhotos != null && !selectedPhotos.isEmpty()) {
          sharePhotos(selectedPhotos);
        }
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.fab)
  public void onFabClicked() {
    navigator.openPhotoPicker(getContext());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupGallery();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads the photo list every time the fragment resumes, so photos added or removed while it
    // was paused are picked up.
    getPresenter().resetFilters();
  }

  @Override
  public void showMessage(int message) {
    navigator.showError(getContext(), message);
  }

  /**
   * Reached only outside the empty state and outside normal mode, and it always hides the add
   * button. With a selection it shows full-colour share and delete icons and puts the count in
   * item 0's title. For example, 3 selected gives the selection_photos plural for quantity 3,
   * formatted with 3. With no selection it hides item 0 and uses grey icons.
   */
  private void updateMenu(Menu menu) {
    fab.setVisibility(View.GONE);
    if (hasSelection) {
      menu.getItem(1).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_share));
      menu.getItem(2).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_delete));
      menu.getItem(0).setVisible(true);
      int selectedSize = selectedPhotos.size();
      if (!selectedPhotos.isEmpty()) {
        String title = getResources().getQuantityString(R.plurals.selection_photos, selectedSize,
          selectedSize);
        menu.getItem(0).setTitle(title);
      }
    } else {
      menu.getItem(0).setVisible(false);
      menu.getItem(1).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_share_black_grey50));
      menu.getItem(2).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_delete_black_grey50));
    }
  }

  @Override
  public void onThumbnailSelected(Banner selectedBanner, List<Banner> selectedPhotos) {
    // Keeps the adapter's list by reference and derives hasSelection from whether it is empty. The
    // requested menu rebuild then reaches updateMenu through onCreateOptionsMenu.
    this.selectedPhotos = selectedPhotos;
    hasSelection = !selectedPhotos.isEmpty();
    interactor.refreshOptionsMenu();
  }

  /**
   * Entering locks the drawer and replaces the navigation icon with a close icon tinted
   * colorPrimary. Leaving unlocks the drawer and hands the toolbar back to the host to set up
   * again.
   */
  private void setSelectionMode(boolean inSelectionMode) {
    if (inSelectionMode) {
      Drawable closeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_close);
      // SRC_ATOP keeps the icon's shape and alpha but paints it in the primary colour.
      closeDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
      interactor.lockDrawer();
      toolbar.setNavigationIcon(closeDrawable);
    } else {
      interactor.unlockDrawer();
      interactor.setToolbar(toolbar);
    }
  }

  @Override
  public void showActiveFilters(List<String> filters) {
    // Each path becomes a Banner carrying its list position. The grid replaces the empty state,
    // and normal mode is set before the menu rebuild so the rebuild sees it.
    List<Banner> bannerList = toPhotoItems(filters);
    thumbnailAdapter.setItems(bannerList);
    emptyList.setVisibility(View.GONE);
    showingEmptyState = false;
    inNormalMode = true;
    toolbar.setTitle(getString(R.string.my_photos));
    interactor.refreshOptionsMenu();
  }

  @Override
  public void clearFilters() {
    emptyList.setVisibility(View.VISIBLE);
    appBar.setBackgroundColor(Color.TRANSPARENT);
    toolbar.setTitle("");
    toolbar.setBackgroundColor(Color.TRANSPARENT);
    // StateListAnimator exists only from API 21. The empty state set matches every state, so
    // elevation stays at 0 and the app bar lies flat over the empty state.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      StateListAnimator sla = new StateListAnimator();
      sla.addState(new int[] {},
        ObjectAnimator.ofFloat(appBar, "elevation", 0));
      appBar.setStateListAnimator(sla);
    }
    showingEmptyState = true;
    interactor.refreshOptionsMenu();
  }

  private void removePhotos(List<Banner> selectedPhotos) {
    // Deletion is sent to the presenter's applyFilters together with the photos to remove.
    getPresenter().applyFilters(selectedPhotos);
  }

  /**
   * Each Banner URL is treated as a local file path and turned into a content URI under the given
   * provider authority. getUriForFile throws IllegalArgumentException for a file outside the
   * provider's configured paths.
   */
  private void sharePhotos(List<Banner> selectedPhotos) {
    List<File> imageFiles = new ArrayList<>();
    for (Banner banner : selectedPhotos) {
      imageFiles.add(new File(banner.getUrl()));
    }

    ArrayList<Uri> uris = new ArrayList<Uri>();
    for (File file : imageFiles) {
      Uri uri = FileProvider.getUriForFile(getContext(), "ca.zalmerix.newlook.provider", file);
      uris.add(uri);
    }

    Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
    // A wildcard MIME type lets any app that accepts multiple streams appear in the chooser.
    share.setType("*/*");
    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    getContext().startActivity(Intent.createChooser(share, getContext().getString(R.string.share)));
  }

  private List<Banner> toPhotoItems(List<String> filters) {
    List<Banner> photos = new ArrayList<>();
    for (int i = 0; i < filters.size(); i++) {
      // The loop index becomes the Banner's second argument, so the third path gets 2.
      photos.add(new Banner(filters.get(i), i, true));
    }
    return photos;
  }

  private void setupGallery() {
    // The toolbar is given to the host here, and setSelectionMode(false) on the next line unlocks
    // the drawer and gives it again.
    interactor.setToolbar(toolbar);
    setSelectionMode(false);
    toolbar.setTitle(R.string.title_galery);

    contentGaleryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
    contentGaleryRecycler.setHasFixedSize(true);
    // This fragment is passed as the adapter's listener, so selection changes arrive in
    // onThumbnailSelected.
    thumbnailAdapter = new ThumbnailRecyclerAdapter(getContext(), this, true);
    contentGaleryRecycler.setAdapter(thumbnailAdapter);
  }

  /**
   * Puts the adapter and toolbar into selection mode and clears normal mode before the menu
   * rebuild, so the rebuild goes through updateMenu.
   */
  private void enterSelectionMode() {
    thumbnailAdapter.setSelectionMode(true);
    setSelectionMode(true);
    inNormalMode = false;
    interactor.refreshOptionsMenu();
    // The close icon leaves selection mode. It clears the adapter's selection and this fragment's
    // list, then restores normal mode, the add button and the menu.
    toolbar.setNavigationOnClickListener(view -> {
      setSelectionMode(false);
      if (thumbnailAdapter != null) {
        thumbnailAdapter.clearSelection();
        if (selectedPhotos != null) {
          selectedPhotos.clear();
        }
        thumbnailAdapter.setSelectionMode(false);
        hasSelection = false;
        inNormalMode = true;
        fab.setVisibility(View.VISIBLE);
        interactor.refreshOptionsMenu();
      }
    });
  }

  public static MyPhotosFragment newInstance() {

    // The arguments bundle is empty because the fragment takes no parameters.
    Bundle args = new Bundle();

    MyPhotosFragment fragment = new MyPhotosFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The host activity must provide toolbar setup, menu rebuilds, and drawer locking and unlocking.
   */
  public interface MyPhotosInteractor extends BaseInteractor {
    void setToolbar(Toolbar toolbar);

    void refreshOptionsMenu();

    void unlockDrawer();

    void lockDrawer();
  }
}
