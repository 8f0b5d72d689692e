/*
 * Declares no members; an instance is passed through and compared by identity.
 */
package app.inject.factory;

public class ResultHandler {}
