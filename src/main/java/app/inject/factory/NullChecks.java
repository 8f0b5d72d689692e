package app.inject.factory;

public final class NullChecks {
    // Returns value, or throws NullPointerException with the message when it is null.
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
