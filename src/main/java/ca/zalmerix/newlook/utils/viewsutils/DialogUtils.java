/*
 * Builds the app's dialogs. The loading dialog is returned unshown, so the caller shows and
 * dismisses it. Every other method shows an alert dialog at once and routes its button clicks to a
 * Callback, an AlertListener or a View.OnClickListener, the last through toDialogListener.
 */
package ca.zalmerix.newlook.utils.viewsutils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.utils.rx.Callback;

public class DialogUtils {

    /**
     * A null message removes the title bar; otherwise the message becomes the title. The
     * cancelable flag governs both the back key and taps outside the dialog.
     */
    public static Dialog createProgressDialog(Context context, String message, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        if (message == null) {
            // This must come before setContentView below, since Android rejects window features
            // requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            dialog.setTitle(message);
        }
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * The dialog is not cancelable, so the button is the only way to close it; callback must be
     * non-null, because the click calls run on it.
     */
    public static void showDialog(Context context, String message, String buttonText, Callback callback) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, (dialog, which) -> callback.run())
                .show();
    }

    public static void showDialog(Context context, String title, String message, String buttonText,
                                  boolean cancelable, View.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, toDialogListener(listener))
                .show();
    }

    /**
     * Either listener may be null; that button then only closes the dialog.
     */
    public static void showConfirmDialog(Context context, String title, String message, String positiveText,
                                         String negativeText, boolean cancelable,
                                         View.OnClickListener positiveListener,
                                         View.OnClickListener negativeListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, toDialogListener(positiveListener))
                .setNegativeButton(negativeText, toDialogListener(negativeListener))
                .show();
    }

    /**
     * The builder's default leaves this dialog cancelable, so the back key or an outside tap
     * closes it without running onRetry.
     */
    public static void showRetryDialog(Context context, String message, String buttonText, Callback onRetry) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> onRetry.run())
                .show();
    }

    public static void showChoiceDialog(Context context, AlertListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.choice_dialog_message)
                .setPositiveButton(R.string.sign_in, (dialog, which) -> listener.onFirstChoice())
                .setNegativeButton(R.string.choice_dialog_sign_up, (dialog, which) -> listener.onSecondChoice())
                .show();
    }

    /**
     * Passes the clicked button, looked up from the AlertDialog by its which code, to the view
     * listener as the View. The cast holds because every caller builds its dialog with the support
     * AlertDialog.Builder. A null listener gives a null dialog listener, which leaves a button
     * that only closes the dialog.
     */
    private static DialogInterface.OnClickListener toDialogListener(View.OnClickListener listener) {
        if (listener == null) {
            return null;
        }
        return (dialog, which) -> listener.onClick(((AlertDialog) dialog).getButton(which));
    }

    public interface AlertListener {
        void onFirstChoice();

        void onSecondChoice();
    }
}
