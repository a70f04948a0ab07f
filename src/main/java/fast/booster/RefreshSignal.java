package fast.booster;

/**
 * Has no state or behavior; only this package can construct it.
 */
class RefreshSignal {
    /**
     * The class has no fields, so any two instances are alike.
     */
    RefreshSignal() {
    }
}
