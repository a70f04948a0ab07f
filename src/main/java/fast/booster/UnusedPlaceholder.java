/*
 * Declares an empty package-private class with no fields or methods.
 */
package fast.booster;

class UnusedPlaceholder {
}
