package app.gita.core.helper;

import androidx.appcompat.app.AlertDialog;

/**
 * Started for a dialog without a negative button. The caller creates and shows the dialog on the
 * UI thread itself, so this thread has no work of its own.
 */
public class DialogThread extends Thread {
    public final DialogHelper helper;
    public final AlertDialog.Builder builder;

    public DialogThread(DialogHelper helper, AlertDialog.Builder builder) {
        this.helper = helper;
        this.builder = builder;
    }
}
