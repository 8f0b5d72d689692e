package app.inject.factory;

public final class GlobalConfig {
    // Created once, when the class is first used.
    public static final GlobalConfig instance = new GlobalConfig();

    public String stringValue;
}
