/*
 * Package-private class with no fields or methods.
 */
package fast.booster;

class NetworkStateSwitchMap {
}
