package app.core.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate button of the rate-us dialog: opens the app's store page, then closes the dialog.
 */
public final class RateUsClickListener implements View.OnClickListener {
    public final Context context;
    public final AlertDialog dialog;

    public RateUsClickListener(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Throws ActivityNotFoundException if no app can open the link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        context.startActivity(intent);
        dialog.dismiss();
    }
}
