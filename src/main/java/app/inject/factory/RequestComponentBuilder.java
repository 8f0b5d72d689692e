/*
 * Collects a config and a handler in public fields, then build copies both into a component with
 * final fields. The fields must be set before build, because later changes to this builder do not
 * reach a component already built. requestLoader returns the component itself, and start wraps the
 * two values in a PendingResult marked as started.
 */
package app.inject.factory;

public final class RequestComponentBuilder {
    public RequestConfig requestConfig;
    public ResultHandler handler;

    public RequestComponent build() {
        return new RequestComponent(requestConfig, handler);
    }

    /**
     * The built component. It is its own request loader.
     */
    public static final class RequestComponent {
        public final RequestConfig requestConfig;
        public final ResultHandler handler;

        RequestComponent(RequestConfig requestConfig, ResultHandler handler) {
            this.requestConfig = requestConfig;
            this.handler = handler;
        }

        public RequestComponent requestLoader() {
            return this;
        }

        public PendingResult<RequestResult> start() {
            return new PendingResult<>(requestConfig, handler, true);
        }
    }
}
