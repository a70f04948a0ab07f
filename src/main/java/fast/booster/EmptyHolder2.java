package fast.booster;

/**
 * Has no state or behavior; only this package can construct it.
 */
class EmptyHolder2 {
    EmptyHolder2() {
    }
}
