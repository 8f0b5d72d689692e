package app.inject.factory;

import android.os.Bundle;

public final class RequestConfig {
    public final RequestInfo requestInfo;
    public final Bundle extras;

    private RequestConfig(RequestInfo requestInfo, Bundle extras) {
        this.requestInfo = requestInfo;
        this.extras = extras;
    }

    public static final class Builder {
        public RequestInfo requestInfo;
        public Bundle extras;

        // Copies the current values, so later changes to this builder leave the config as built.
        public RequestConfig build() {
            return new RequestConfig(requestInfo, extras);
        }
    }
}
