package app.inject.factory;

public interface TypeResolver {
  /**
   * Returns {@code true} if the given class is supported by this resolver.
   */
  boolean supports(Class<?> c);

  /**
   * Returns the type information for the given class.
   */
  TypeInfo resolve(Class<?> c);
}
