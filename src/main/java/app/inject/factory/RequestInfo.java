/*
 * Declares no members; tests compare instances only by identity.
 */
package app.inject.factory;

public class RequestInfo {}
