package fast.booster;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Keeps the PermissionUtils it was created with and adds no methods of its own.
 */
public class PermissionRequestListener implements PermissionUtils.y9.z {

    final PermissionUtils utils;

    public PermissionRequestListener(final PermissionUtils utils) {
        this.utils = utils;
    }
}
