package app.inject.factory;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OtherAppsAdapter;

/**
 * The other-apps dialog's list and its adapter. Each new dialog replaces both.
 */
public final class OtherAppsDialog {
    public static RecyclerView recyclerView;
    public static OtherAppsAdapter adapter;
}
