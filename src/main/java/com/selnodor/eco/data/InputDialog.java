/*
 * Builds a PIN dialog from the dialog_input layout and keeps a handle to its PasswordInputView, so
 * the entered PIN can be read after the dialog closes.
 */
package com.selnodor.eco.data;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selnodor.eco.R;

/**
 * A dialog that asks for a PIN.
 */
public class InputDialog {
    /**
     * Builds the dialog once: every create() returns the same dialog, so the PIN typed into it can
     * be read back with getInputText().
     */
    public static class InputDialogBuilder extends AlertDialog.Builder {
        private final PasswordInputView input;
        private AlertDialog dialog;

        public InputDialogBuilder(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
            // The layout must contain this view id; otherwise input is null and getInputText
            // throws.
            input = view.findViewById(R.id.passwordInputView);
            setView(view);
        }

        @Override
        public AlertDialog create() {
            // AlertDialog.Builder.show also goes through create, so caching keeps one dialog per
            // builder.
            if (dialog == null) {
                dialog = super.create();
            }
            return dialog;
        }

        public String getInputText() {
            return input.getText().toString();
        }
    }
}
