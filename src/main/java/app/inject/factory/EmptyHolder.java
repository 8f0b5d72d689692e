/*
 * A final class with no fields, constructors or methods of its own.
 */
package app.inject.factory;

public final class EmptyHolder {}
