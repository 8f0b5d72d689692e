/*
 * Produces a pending RequestResult from a service component. Each load fills the shared request
 * builder with the given request info and extras, builds the config, pairs it with the held
 * handler, then builds the component and starts its request loader. Because the builder is reused,
 * each load overwrites the previous load's values.
 */
package app.inject.factory;

import android.os.Bundle;

public final class RequestFactory extends ResultLoader<RequestResult> {

    public final RequestConfig.Builder requestBuilder;

    public final ServiceComponent service;

    public final ResultHandler handler;

    public RequestFactory(ServiceComponent service, RequestConfig.Builder requestBuilder, ResultHandler handler) {
        this.service = service;
        this.requestBuilder = requestBuilder;
        this.handler = handler;
    }

    @Override
    public final PendingResult<RequestResult> load(RequestInfo requestProvider, Bundle bundle) {
        RequestComponentBuilder serviceCall = this.service.requestComponentBuilder();
        // The shared builder is filled in place before building the config.
        RequestConfig.Builder builder = requestBuilder;
        builder.requestInfo = requestProvider;
        builder.extras = bundle;
        serviceCall.requestConfig = builder.build();
        ResultHandler currentHandler = this.handler;
        // This check runs after the builder has been changed and the config built, so a null
        // handler still leaves those changes in place.
        if (currentHandler == null) {
            throw new NullPointerException();
        }
        serviceCall.handler = currentHandler;
        return serviceCall.build().requestLoader().start();
    }
}
