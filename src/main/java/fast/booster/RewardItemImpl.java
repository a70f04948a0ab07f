/*
 * Immutable RewardItem whose amount and reward type are fixed at construction; both fields are
 * final and are only read back by their getters.
 */
package fast.booster;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardItemImpl implements RewardItem {
    private final int amount;
    private final String type;

    public RewardItemImpl(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
    public int getAmount() {
        return this.amount;
    }

    public String getType() {
        return this.type;
    }
}
