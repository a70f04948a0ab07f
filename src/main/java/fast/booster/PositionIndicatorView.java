/*
 * A View that holds an int position state, 1 by default. isFirstPosition and isSecondPosition
 * compare that state with 1 and 2, so any other value answers false to both. setPositionState
 * stores the new value and calls invalidate so the view redraws.
 */
package fast.booster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PositionIndicatorView extends View {
    public int positionState = 1;

    public PositionIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isFirstPosition() {
        return positionState == 1;
    }

    public boolean isSecondPosition() {
        return positionState == 2;
    }

    public void setPositionState(int state) {
        this.positionState = state;
        this.invalidate();
    }
}
