/*
 * Has no fields or methods and is used only as a type argument.
 */
package app.inject.factory;

public class RequestResult {}
