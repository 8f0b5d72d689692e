package app.gita.core.helper;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Holds the dialog shown for an activity and hands its button clicks to that activity.
 */
public class DialogHelper {
    // Used as the context of the dialog's builder.
    public Activity context;
    public AlertDialog dialog;
    // The activity itself; it must implement Callback.
    public Callback callback;

    public DialogHelper(Activity activity) {
        this.context = activity;
        this.callback = (Callback) activity;
    }

    /**
     * Receives the action a dialog was built with when one of its buttons is clicked.
     */
    public interface Callback {
        void onPositiveClick(int action);

        void onNegativeClick(int action);

        void onNeutralClick(int action);
    }
}
