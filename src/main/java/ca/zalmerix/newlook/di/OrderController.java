/*
 * Tracks a pending page choice and a dialog outcome while sending the user to one of two Navigator
 * destinations. A caller stores the target with setRequestedPage. handleAction and both dialog
 * choices copy that target into currentPage through commitPage before navigating. The message
 * variant also records the text and sets state to 1. reset clears the committed page, message,
 * address and state, but it leaves requestedPage as it was.
 */
package ca.zalmerix.newlook.di;

import android.content.Context;

import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

public class OrderController {
    private final Navigator repository;
    private StoreLocation address;
    private String message;
    /**
     * -1 means no page; hasCurrentPage tests currentPage against this value.
     */
    private int requestedPage = -1;
    private int currentPage = -1;
    private int state = 0;


    public OrderController(Navigator repo) {
        repository = repo;
    }

    /**
     * Setting state to 1 makes isActive return true until reset. The call also commits the
     * requested page, as the other routing paths do.
     */
    private void setMessage(String msg) {
        this.message = msg;
        state = 1;
        commitPage();
    }

    public void setRequestedPage(int value) {
        this.requestedPage = value;
    }

    public void confirmAction(Context context) {

        DialogUtils.showChoiceDialog(context, new DialogUtils.AlertListener() {
            @Override
            public void onFirstChoice() {
                commitPage();
                repository.openFirstChoice(context);

            }

            @Override
            public void onSecondChoice() {
                commitPage();
                repository.openSecondChoice(context);
            }
        });
    }

    public void handleAction(Context context, int type) {
        commitPage();
        // Any type other than 0 or 1 still commits the page but navigates nowhere.
        switch (type) {
            case 0:
                repository.openFirstChoice(context);
                break;
            case 1:
                repository.openSecondChoice(context);
                break;
        }
    }

    public void confirmActionWithMessage(Context context, String msg) {
        DialogUtils.showChoiceDialog(context, new DialogUtils.AlertListener() {
            @Override
            public void onFirstChoice() {
                setMessage(msg);
                repository.openFirstChoice(context);
            }

            @Override
            public void onSecondChoice() {
                setMessage(msg);
                repository.openSecondChoice(context);
            }
        });
    }

    public boolean hasCurrentPage() {
        return currentPage != -1;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * requestedPage is kept, so a later commitPage without a new setRequestedPage brings back the
     * old page.
     */
    public void reset() {
        currentPage = -1;
        address = null;
        message = null;
        state = 0;
    }

    public boolean isActive() {
        return state != 0;
    }

    public int getState() {
        return state;
    }

    public void commitPage() {
        this.currentPage = requestedPage;
    }

    public StoreLocation getAddress() {
        return address;
    }

    public String getMessage() {
        return message;
    }


}
