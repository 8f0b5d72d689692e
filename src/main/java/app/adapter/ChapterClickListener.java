/*
 * On a row click, the adapter's interstitial ad is shown if it has loaded. The hosting activity is
 * then finished and ChapterActivity is started with the adapter's chapter id and the clicked row
 * position, under the extras "Chapter_ID" and "Shlok_ID".
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bellario.hindibhagavadgita.Activities.ChapterActivity;

public class ChapterClickListener implements View.OnClickListener {
    public final ChapterAdapter adapter;
    /**
     * Holds the 0-based adapter position given by ChapterAdapter.onBindViewHolder, not a 1-based
     * number.
     */
    public final int shlokId;

    public ChapterClickListener(ChapterAdapter adapter, int shlokId) {
        this.adapter = adapter;
        this.shlokId = shlokId;
    }
    @Override
    public void onClick(View v) {
        // When isLoaded() is false, only a log line is written. The navigation below runs either way.
        if (adapter.interstitialAd.isLoaded()) {
            adapter.interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        ((Activity) adapter.context).finish();
        // The context was cast to Activity just above, so the adapter must be built with an
        // Activity context. The same context still starts the new activity after finish().
        Intent intent = new Intent(adapter.context, ChapterActivity.class);
        intent.putExtra("Chapter_ID", adapter.chapterId);
        intent.putExtra("Shlok_ID", shlokId);
        adapter.context.startActivity(intent);
    }
}
