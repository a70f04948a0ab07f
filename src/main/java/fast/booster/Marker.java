/*
 * Empty base class with no members, extended by TaskInfo.
 */
package fast.booster;

class Marker {
}
