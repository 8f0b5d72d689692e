package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.Triple;

public class AppLinkClickListener implements View.OnClickListener {
    public final OtherAppsAdapter adapter;
    public final Triple item;

    public AppLinkClickListener(OtherAppsAdapter adapter, Triple item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        // Opens item.url with any app that handles ACTION_VIEW. If no app can, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
        adapter.context.startActivity(intent);
    }
}
