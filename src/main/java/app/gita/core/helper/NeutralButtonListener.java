/*
 * Passes a click on the neutral button to the helper's callback activity, with the action number
 * given at construction; the dialog and the clicked-button index are not used.
 */
package app.gita.core.helper;

import android.content.DialogInterface;

/**
 * Neutral dialog button: hands the action to the helper's callback.
 */
public final class NeutralButtonListener implements DialogInterface.OnClickListener {
    public final DialogHelper helper;
    public final int action;

    public NeutralButtonListener(DialogHelper helper, int action) {
        this.helper = helper;
        this.action = action;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        helper.callback.onNeutralClick(action);
    }
}
