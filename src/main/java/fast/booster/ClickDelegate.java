/*
 * Forwards a click on any view to the owner's listener, passing the owner's item as it is at click
 * time.
 */
package fast.booster;

import android.view.View;

class ClickDelegate implements View.OnClickListener {

    final ItemHolder owner;

    ClickDelegate(ItemHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onItemClick(owner.item);
    }
}
