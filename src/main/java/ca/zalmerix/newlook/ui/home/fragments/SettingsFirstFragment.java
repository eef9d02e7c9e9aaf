/*
 * Settings page with three notification-topic switches and a log-out button. A tap on any switch
 * builds a CommandTopics from the current state of all three and asks the presenter to save it.
 * showTopics sets the switches from a device registration. Log-out is confirmed in a dialog before
 * the presenter is called. showLogin then opens the login screen and finishes the host activity.
 * One progress dialog is created lazily and reused by every later showLoading.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.CommandTopics;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.ui.home.contract.BookmarksContract;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

import javax.inject.Inject;

public class SettingsFirstFragment extends BaseFragment<BookmarksContract.BookmarksPresenter>
    implements BookmarksContract.BookmarksView{

    public static SettingsFirstFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFirstFragment fragment = new SettingsFirstFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * switch1 maps to command-ready, switch2 to command-status and switch3 to exclusive-content in
     * both saveSwitches and showTopics.
     */
    @BindView(R.id.switch1) SwitchCompat commandReadySwitch;
    @BindView(R.id.switch2) SwitchCompat commandStatusSwitch;
    @BindView(R.id.switch3) SwitchCompat exclusiveContentSwitch;
    @Inject Navigator navigator;

    /**
     * Created on the first showLoading, then shown and dismissed repeatedly.
     */
    private Dialog loadingDialog;

    /**
     * All three switches share this handler, and each tap sends the full set rather than only the
     * switch that changed.
     */
    @OnClick({ R.id.switch1, R.id.switch2, R.id.switch3 })
    public void checkSwitches(){
        saveSwitches();
    }

    @OnClick(R.id.log_out_btn)
    public void logOut(){
        DialogUtils.showConfirmDialog(getContext(), getResources().getString(R.string.action_deconnexion),
            getResources().getString(R.string.action_deconnexion_confirm_msg),
            getResources().getString(R.string.deconnect_me),
            getResources().getString(android.R.string.cancel),
            false,
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().logout();
                }
            },
            null
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_first;
    }

    private void saveSwitches(){
        // A CompoundButton toggles before its click listener runs, so isChecked already holds the
        // new values here.
        CommandTopics commandTopics = new CommandTopics();
        commandTopics.setCommandReady(commandReadySwitch.isChecked());
        commandTopics.setCommandStatus(commandStatusSwitch.isChecked());
        commandTopics.setExclusiveContent(exclusiveContentSwitch.isChecked());
        getPresenter().saveTopics(commandTopics);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLogin() {
        navigator.navigateToLogin(getContext());
        // Finishing the activity keeps Back from returning to settings after logging out.
        getActivity().finish();
    }

    @Override
    public void showLoading() {
        if(loadingDialog == null){
            loadingDialog = DialogUtils.createProgressDialog(getContext(), null, false);
        }
        loadingDialog.show();
    }

    @Override
    public void showTopics(DeviceRegistration device) {
        // setChecked does not fire click listeners, so filling the switches here does not trigger
        // another save.
        commandReadySwitch.setChecked(device.getTopics().getCommandReady());
        commandStatusSwitch.setChecked(device.getTopics().getCommandStatus());
        exclusiveContentSwitch.setChecked(device.getTopics().getExclusiveContent());
    }
}
