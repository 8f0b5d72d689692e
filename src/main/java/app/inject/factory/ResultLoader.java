/*
 * Subclasses turn request info and an extras bundle into a PendingResult of T.
 */
package app.inject.factory;

import android.os.Bundle;

public abstract class ResultLoader<T> {
    public abstract PendingResult<T> load(RequestInfo requestInfo, Bundle bundle);
}
