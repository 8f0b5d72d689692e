/*
 * Declares no fields or methods and holds no state of its own.
 */
package app.inject.factory;

public class TypeInfo {}
