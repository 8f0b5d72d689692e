package app.inject.factory;

public class ServiceComponent {
    // A fresh builder on every call.
    public RequestComponentBuilder requestComponentBuilder() {
        return new RequestComponentBuilder();
    }
}
