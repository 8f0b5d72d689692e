/*
 * Declares no fields or methods, so its instances hold no state.
 */
package app.inject.factory;

public class ConfigModule {}
