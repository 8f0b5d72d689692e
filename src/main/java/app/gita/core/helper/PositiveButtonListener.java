/*
 * Reports a positive-button click to the activity stored as the helper's callback, passing the
 * action number captured at construction and ignoring the dialog and which.
 */
package app.gita.core.helper;

import android.content.DialogInterface;

/**
 * Positive dialog button: hands the action to the helper's callback.
 */
public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final DialogHelper helper;
    public final int action;

    public PositiveButtonListener(DialogHelper helper, int action) {
        this.helper = helper;
        this.action = action;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        helper.callback.onPositiveClick(action);
    }
}
