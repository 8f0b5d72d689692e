package com.bellario.hindibhagavadgita.Activities;

/**
 * Called last by Fav_Shlok_pager.onBackPressed. The list screen is started and the pager finished
 * by then, so nothing is left to do.
 */
public final class BackNavigator {
    public static void onBackNavigation() {
    }
}
