/*
 * A click listener that calls Select_Activity.onBackPressed, so clicking the view acts like
 * pressing back.
 */
package app.core.dialog;

import android.view.View;

import com.bellario.hindibhagavadgita.Activities.Select_Activity;

public class BackPressListener implements View.OnClickListener {
    public final Select_Activity activity;

    public BackPressListener(Select_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
