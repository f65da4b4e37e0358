/*
 * Shows standard dialogs at once from the given context.
 */
package weldetro.netpoint.weldetro.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

public class DialogUtility {

    /**
     * The dialog is already showing when returned, so the caller must keep it and dismiss it; with
     * cancelable false the back key does not close it.
     */
    public static ProgressDialog showProgressDialog(Context context, boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        return progressDialog;
    }

    public static void showInfoAlert(Context context, String title, String message) {
        // The button has no listener, so pressing it just closes the alert.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }
}
