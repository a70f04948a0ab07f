package fast.booster;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The panel overlay window: a dimmed background, the fan (an XML-inflated AngleMenuView) and the
 * two edit dialogs. expandLeft/expandRight add the window with the fan at that corner; collapse
 * removes it. A tap outside the fan, or on its corner, closes the panel.
 */
public class PanelView extends FrameLayout implements AngleMenuView.OnOffListener {
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final int touchSlop;
    private final int angleViewSize;
    private View backgroundView;
    private AngleMenuView angleMenuView;
    private ItemEditLayout editFavoriteLayout;
    private ItemEditLayout editToolsLayout;
    private boolean added;
    private boolean expanded;
    private float downX;
    private float downY;

    public PanelView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = OverlayWindows.params(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.TOP, false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        angleViewSize = getResources().getDimensionPixelSize(SwipeResourceIds.dimen.angleview_size);
        LayoutInflater.from(context).inflate(SwipeResourceIds.LayoutIds.swipe_panel, this, true);
        backgroundView = findViewById(SwipeResourceIds.ItemIds.swipe_background);
        angleMenuView = (AngleMenuView) findViewById(SwipeResourceIds.ItemIds.angle_menu);
        editFavoriteLayout = (ItemEditLayout) findViewById(SwipeResourceIds.ItemIds.edit_favorite);
        editToolsLayout = (ItemEditLayout) findViewById(SwipeResourceIds.ItemIds.edit_tools);
        angleMenuView.setOnOffListener(this);
        // The background starts hidden and then follows the fan's scale through onScaleChanged.
        backgroundView.setAlpha(0f);
    }

    public AngleMenuView getAngleMenuView() {
        return angleMenuView;
    }

    public ItemEditLayout getEditFavoriteLayout() {
        return editFavoriteLayout;
    }

    public ItemEditLayout getEditToolsLayout() {
        return editToolsLayout;
    }

    private void expand() {
        // Added only once; a second addView of the same view throws.
        if (!added) {
            windowManager.addView(this, params);
            added = true;
        }
        expanded = true;
    }

    public void expandLeft() {
        // The window comes first, then the fan is placed at its corner.
        expand();
        angleMenuView.positionAtBottomLeft();
    }

    public void expandRight() {
        expand();
        angleMenuView.positionAtBottomRight();
    }

    /** Removes the panel window; the fan starts from scale 0 next time. */
    public void collapse() {
        // The edit dialogs, fan state and scale are reset before the window goes, so the next
        // expand starts closed.
        closeEditFavorite();
        closeEditTools();
        angleMenuView.resetState();
        angleMenuView.setAngleLayoutScale(0f);
        backgroundView.setAlpha(0f);
        if (added) {
            windowManager.removeView(this);
            added = false;
        }
        expanded = false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Same as isAdded.
     */
    public boolean isLayoutReady() {
        return added;
    }

    public boolean isAdded() {
        return added;
    }

    public void setSwipeBackgroundViewAlpha(float alpha) {
        // Clamped to 0..1. A scale of 0.5 gives alpha 0.5, and 1.3 gives 1.
        backgroundView.setAlpha(Math.max(0f, Math.min(1f, alpha)));
    }

    /** Opens the fan all the way from where it stands. */
    public void toggleOpen() {
        // Starts from the current scale, so a half-open fan finishes opening rather than
        // restarting.
        angleMenuView.animateSwitchIn(angleMenuView.getAngleLayoutScale());
    }

    public void addPanelView(View view) {
        addView(view);
    }

    public void closeEditFavorite() {
        editFavoriteLayout.setVisibility(View.GONE);
    }

    public void closeEditTools() {
        editToolsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onScaleChanged(float scale) {
        setSwipeBackgroundViewAlpha(scale);
    }

    /** The fan has closed (switched out to the given position). */
    @Override
    public void onPositionChanged(int position) {
        // Collapses before notifying, so the listener sees the panel already gone.
        collapse();
        SwipeManager.getInstance().notifyStop(position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean editing = editFavoriteLayout.getVisibility() == View.VISIBLE
                || editToolsLayout.getVisibility() == View.VISIBLE;
        // While an edit dialog is open or the fan is in an edit state, taps never close the fan.
        if (!editing && angleMenuView.getEditState() == 0) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                // The distance is measured from the fan's bottom corner. With angleViewSize 300
                // and the left corner, a tap 400 right and 100 up is about 412 away and restores.
                float cornerX = angleMenuView.getAngleView().isBottomRight() ? getWidth() : 0;
                if (Math.hypot(event.getX() - cornerX, event.getY() - getHeight()) > angleViewSize) {
                    angleMenuView.restoreAngle();
                }
            }
        }
        // The event always goes on to the children, closing tap or not.
        return super.dispatchTouchEvent(event);
    }
}
