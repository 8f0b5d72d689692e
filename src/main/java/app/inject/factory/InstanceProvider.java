/*
 * Declares one method that returns an untyped Object, so callers cast.
 */
package app.inject.factory;

public interface InstanceProvider {
    Object get();
}
