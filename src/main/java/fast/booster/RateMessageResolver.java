/*
 * Supplies the rating dialog's message text, read afresh from the owning RateDialog's config on
 * every getValue or resolve call.
 */
package fast.booster;

import android.content.res.Resources;

final class RateMessageResolver extends BaseLambda implements ValueSupplier {
    final RateDialog owner;

    RateMessageResolver(RateDialog dialog) {
        super(0);
        this.owner = dialog;
    }

    @Override
    public Object getValue() {
        return resolve();
    }

    public final String resolve() {
        LabelHolder labelHolder = RateDialog.getConfig(this.owner).getMessage();
        final Resources resources = this.owner.getResources();
        // The owner's Resources must be non-null before the label holder turns them into text.
        ParameterChecks.checkNotNull(resources, "resources");
        return labelHolder.getText(resources);
    }


}
