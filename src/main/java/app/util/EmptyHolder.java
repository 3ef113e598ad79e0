/*
 * Declares an empty class with no members.
 */
package app.util;

public class EmptyHolder {
}
