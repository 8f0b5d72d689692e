/*
 * Each get call returns the string currently held by the global config instance, after passing it
 * to NullChecks.checkNotNull.
 */
package app.inject.factory;

public final class StringProvider implements InstanceProvider {
  @Override
  public final Object get() {
    String value = GlobalConfig.instance.stringValue;
    NullChecks.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }

  public StringProvider(ConfigModule module) {}
}
