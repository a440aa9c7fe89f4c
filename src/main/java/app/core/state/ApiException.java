/*
 * Throwable subclass with no members, extending Throwable directly rather than Exception.
 */
package app.core.state;

public final class ApiException extends Throwable {
}
