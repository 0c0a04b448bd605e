/*
 * Declares an empty final class with no members.
 */
package app.ringtone.options;

public final class Constants {
}
