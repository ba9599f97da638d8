package com.apps.sampleapp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Keeps at most one alert on screen through static state shared by all callers.
 */
class ImageTemplateAlertDialog {

    private static AlertDialog.Builder alertDialogBuilder;

    private static AlertDialog dialogueAlert;

    /**
     * Get alert dialog builder
     *
     * @param context App context
     * @return AlertDialog.Builder
     */
    public static AlertDialog.Builder getAlertDialogBuilder(Context context) {
        // Reuses the cached builder if one exists, otherwise builds one for the given context.
        return alertDialogBuilder != null ? alertDialogBuilder : new AlertDialog.Builder(context);
    }

    /**
     * This is a common alert dialog with one button
     */
    public static void showAlertDialog(Context context, String title, String message, String okText, DialogInterface.OnClickListener onClickListener) {

        // first dismiss previous dialog if opened
        dismissDialog();
        // Clearing the cached builder first makes the next lookup build a new one for this
        // context.
        destroyDialog();

        alertDialogBuilder = getAlertDialogBuilder(context);
        alertDialogBuilder.setTitle(title);

        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(okText, onClickListener);
        // Not cancelable, so only the positive button closes the dialog.
        alertDialogBuilder.setCancelable(false);
        // once this dialog is closed, the static fields let go of it and of its activity
        alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialogueAlert == dialog) {
                    dialogueAlert = null;
                    destroyDialog();
                }
            }
        });
        dialogueAlert = alertDialogBuilder.show();
    }

    /**
     * Dismiss alert dialog
     */
    public static void dismissDialog() {
        if (dialogueAlert != null) {
            dialogueAlert.dismiss();
            // Cleared so repeat calls do nothing.
            dialogueAlert = null;
        }
    }

    public static void destroyDialog() {
        if (alertDialogBuilder != null) {
            alertDialogBuilder = null;
        }
    }
}
