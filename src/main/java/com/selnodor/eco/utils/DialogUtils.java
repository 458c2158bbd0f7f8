/*
 * Stateless, eagerly created singleton whose one method builds and shows an AlertDialog for a
 * string resource.
 */
package com.selnodor.eco.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialogs the screens show.
 */
public class DialogUtils {
    private static final DialogUtils instance = new DialogUtils();

    public static DialogUtils getInstance() {
        return instance;
    }

    /** Asks to confirm the message: OK runs onConfirm; Cancel, Back or a touch outside run onCancel. */
    public void showConfirmDialog(Context context, int messageId, DialogInterface.OnClickListener onConfirm,
                                  DialogInterface.OnCancelListener onCancel) {
        // Cancel calls dialog.cancel() instead of having a listener of its own, so it reaches
        // onCancel the same way Back and an outside touch do; OK only dismisses, which doesn't run
        // onCancel.
        new AlertDialog.Builder(context)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(onCancel)
                .show();
    }
}
