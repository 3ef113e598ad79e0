/*
 * Declares an empty package-private class with no members.
 */
package app.net.request;

class EmptyMarker {
}
