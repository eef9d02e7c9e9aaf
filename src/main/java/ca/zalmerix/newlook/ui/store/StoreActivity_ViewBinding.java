/*
 * Connects StoreActivity's view fields and click handlers to its layout and later disconnects
 * them. The constructor looks up each view by id under source, fails if one is missing or of the
 * wrong type, and writes it into the activity's fields. Three views also get debouncing click
 * listeners that call goToGoogleRoute, scheduleAppointment and callPhone. unbind reverses this and
 * may run only once.
 */
package ca.zalmerix.newlook.ui.store;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewGoogleRoute;

  private View viewAppointment;

  private View viewFavAdd;

  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'mTableLayout'", TableLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // The description strings serve only in the error raised when a view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_google_route, "field 'btnGoogleRoute' and method 'goToGoogleRoute'");
    target.btnGoogleRoute = Utils.castView(view, R.id.btn_google_route, "field 'btnGoogleRoute'", Button.class);
    viewGoogleRoute = view;
    // DebouncingOnClickListener ignores a second click until the first has been handled, so a
    // double tap starts one navigation, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToGoogleRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_appointment, "field 'btnAppointment' and method 'scheduleAppointment'");
    target.btnAppointment = Utils.castView(view, R.id.btn_appointment, "field 'btnAppointment'", Button.class);
    viewAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scheduleAppointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.fav_add, "field 'favAdd' and method 'callPhone'");
    target.favAdd = Utils.castView(view, R.id.fav_add, "field 'favAdd'", FloatingActionButton.class);
    viewFavAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callPhone();
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mTableLayout = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.btnGoogleRoute = null;
    target.btnAppointment = null;
    target.favAdd = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
    viewGoogleRoute.setOnClickListener(null);
    viewGoogleRoute = null;
    viewAppointment.setOnClickListener(null);
    viewAppointment = null;
    viewFavAdd.setOnClickListener(null);
    viewFavAdd = null;
  }
}
