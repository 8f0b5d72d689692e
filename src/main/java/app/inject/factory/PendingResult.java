package app.inject.factory;

/**
 * A result that is still to come, with the config and handler its request was started with.
 */
public final class PendingResult<T> {
    public final RequestConfig requestConfig;
    public final ResultHandler handler;
    public final boolean started;

    PendingResult(RequestConfig requestConfig, ResultHandler handler, boolean started) {
        this.requestConfig = requestConfig;
        this.handler = handler;
        this.started = started;
    }
}
