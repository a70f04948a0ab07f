package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base receiver of the swipe service's system-dialog receiver; it adds no handling of its own.
 */
public class BReceiver extends BroadcastReceiver {
    /**
     * Empty: a broadcast that reaches this class itself is ignored; only subclasses add handling.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
