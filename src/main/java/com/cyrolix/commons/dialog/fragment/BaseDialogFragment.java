/*
 * Holds the common dialog settings (title, message, button labels, cancelable flag, timeout and
 * two content strings) and carries them through the fragment's argument Bundle under fixed keys.
 * Subclasses write values with the put methods while they build the arguments. onCreate then reads
 * the Bundle back into the fields with parseArgs and applies the cancelable flag, so the fields
 * are ready by the time a subclass builds its dialog view.
 */
package com.cyrolix.commons.dialog.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    protected String title;
    protected String message;
    protected String positiveName;
    protected String negativeName;
    protected String toContentPrev;
    protected String toContentAfter;
    protected int timeout;

    protected boolean isCancelable;

    private static final String EXTRA_DIALOG_CANCELABLE_KEY = "EXTRA_DIALOG_CANCELABLE_KEY";
    private static final String EXTRA_DIALOG_TITLE_KEY = "EXTRA_DIALOG_TITLE_KEY";
    private static final String EXTRA_DIALOG_MESSAGE_KEY = "EXTRA_DIALOG_MESSAGE_KEY";
    private static final String EXTRA_DIALOG_POSITIVE_NAME_KEY = "EXTRA_DIALOG_POSITIVE_NAME_KEY";
    private static final String EXTRA_DIALOG_NEGATIVE_NAME_KEY = "EXTRA_DIALOG_NEGATIVE_NAME_KEY";
    private static final String EXTRA_DIALOG_TO_CONTENT_PREV_KEY = "EXTRA_DIALOG_TO_CONTENT_PREV_KEY";
    private static final String EXTRA_DIALOG_TO_CONTENT_AFTER_KEY = "EXTRA_DIALOG_TO_CONTENT_AFTER_KEY";
    private static final String EXTRA_DIALOG_TIMEOUT_KEY = "EXTRA_DIALOG_TIMEOUT_KEY";

    /**
     * Reports which button ended the dialog; true means the positive one.
     */
    public interface OnClickListener {
        void onClick(boolean isPositive);
    }

    /**
     * Each read uses the field's current value as its default, so a key missing from the Bundle
     * leaves that field as it was instead of resetting it. A null Bundle changes nothing.
     */
    protected void parseArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        isCancelable = bundle.getBoolean(EXTRA_DIALOG_CANCELABLE_KEY, isCancelable);
        title = bundle.getString(EXTRA_DIALOG_TITLE_KEY, title);
        message = bundle.getString(EXTRA_DIALOG_MESSAGE_KEY, message);
        positiveName = bundle.getString(EXTRA_DIALOG_POSITIVE_NAME_KEY, positiveName);
        negativeName = bundle.getString(EXTRA_DIALOG_NEGATIVE_NAME_KEY, negativeName);
        toContentPrev = bundle.getString(EXTRA_DIALOG_TO_CONTENT_PREV_KEY, toContentPrev);
        toContentAfter = bundle.getString(EXTRA_DIALOG_TO_CONTENT_AFTER_KEY, toContentAfter);
        timeout = bundle.getInt(EXTRA_DIALOG_TIMEOUT_KEY, timeout);
    }

    /**
     * Arguments are parsed here, before the dialog is created, and setCancelable then applies the
     * flag to back-key cancelling. With no arguments, isCancelable stays false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseArgs(getArguments());

        setCancelable(isCancelable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Always writes the key, so false is stored explicitly and not left to the read default.
     */
    protected void putCancelableParam(Bundle bundle, boolean cancelable) {
        bundle.putBoolean(EXTRA_DIALOG_CANCELABLE_KEY, cancelable);
    }

    /**
     * A null value writes nothing, so any value already in the Bundle or field stays.
     */
    protected void putTitleParam(Bundle bundle, String value) {
        if (value == null) {
            return;
        }
        bundle.putString(EXTRA_DIALOG_TITLE_KEY, value);
    }

    protected void putMessageParam(Bundle bundle, String value) {
        if (value == null) {
            return;
        }
        bundle.putString(EXTRA_DIALOG_MESSAGE_KEY, value);
        // Re-parses the whole Bundle so the fields match it at once, before onCreate runs; for
        // example, after putting "Saving" here, message is already "Saving".
        parseArgs(bundle);
    }

    protected void putPositiveNameParam(Bundle bundle, String value) {
        if (value == null) {
            return;
        }

        bundle.putString(EXTRA_DIALOG_POSITIVE_NAME_KEY, value);
        parseArgs(bundle);
    }

    protected void putNegativeNameParam(Bundle bundle, String value) {
        if (value == null) {
            return;
        }
        bundle.putString(EXTRA_DIALOG_NEGATIVE_NAME_KEY, value);
        parseArgs(bundle);
    }
}
