/*
 * Hosts a fan-shaped menu anchored at the bottom-left or bottom-right corner and splits touches
 * three ways: rotating the fan, a swipe that closes it, and an edit mode. In edit mode a
 * long-pressed item is dragged as a floating copy, then either dropped on the corner target to
 * delete it or animated back to its slot. The constructor takes every child from one AngleLayout
 * and registers itself as their listener. onMeasure stores the size that onLayout and all
 * coordinate conversions use. Flags such as restoreIdle, switchIdle and cornerReady are shared
 * with the separate animator listener classes, which reset them when their animations end, and
 * they keep a second animation of the same kind from starting meanwhile.
 */
package fast.booster;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

/**
 * Implements its own children's listener interfaces, so the fan, the indicator and the corner
 * target all report back into this one object.
 */
public class AngleMenuView extends FrameLayout implements CornerThemeView.OnCornerListener, IndicatorView.OnChangeListener, AngleView.OnAngleChangeListener, AngleView.OnAngleLongClickListener, AngleView.OnBindListener {
    private static final int STATE_IDLE = 0;
    private static final int STATE_MOVING = 1;
    /**
     * Item chosen by the last long press; it is cleared when a restore animation ends or after a
     * successful delete.
     */
    ItemView currentItem;
    /**
     * Floating copy of the pressed item that follows the finger in edit mode; it stays hidden
     * until a long press fills it.
     */
    ItemInfoView itemInfoView;
    CornerThemeView cornerView;
    AngleView angleView;
    private int touchSlop;
    private int moveState = STATE_IDLE;
    /**
     * Used to turn the copy's top-left position into its centre for the corner-zone test.
     */
    private int itemHalfSize;
    private int angleViewSize;
    private int indicatorSize;
    private int indicatorThemeSize;
    private int logoSize;
    private int loadingSize;
    // 偏移
    private float dragOffsetX;
    private float dragOffsetY;
    private Context context;
    private AngleLayout angleLayout;
    private IndicatorView indicatorView;
    private AngleViewTheme angleViewTheme;
    private ArcIndicatorView indicatorTheme;
    private LoadingView loadingView;
    private int viewWidth;
    private int viewHeight;
    // 缩放比例: 当前值 : 1
    private float angleLayoutScale;
    private boolean dragEnabled = true;
    /**
     * 0 means the last scale animation was a switch-in (overshoot interpolator), and 1 means a
     * switch-out (anticipate-overshoot); AngleSwitchEndListener reports the position only for 1.
     */
    int switchType = 1;
    private float downX;
    private float downY;
    /**
     * 0 is normal use, in which touches rotate the fan; 1 is edit mode, in which moves drag the
     * floating copy.
     */
    private int editState = STATE_IDLE;
    /**
     * False while a scale animation runs, so animateSwitchIn and animateSwitchOut ignore calls
     * until AngleSwitchEndListener sets it back.
     */
    boolean switchIdle = true;
    private int activePointerId;
    private VelocityTracker velocityTracker;
    private int maxFlingVelocity;
    private int minFlingVelocity;
    private long touchDownTime;
    /**
     * Stays -1 until a move is classified during a touch; it is reset to -1 on up and cancel.
     */
    private int gestureType = -1;
    /**
     * Locks in the first classified gesture, so later moves in the same touch cannot switch
     * between rotate and swipe.
     */
    private boolean gestureTriggered;
    public OnOffListener onOffListener;
    public OnDragItemListener dragItemListener;

    /**
     * False while a restore animation runs; a second restore is ignored then, and touch moves no
     * longer shift the floating copy.
     */
    boolean restoreIdle = true;
    /**
     * Lets only one expand animation start at a time; CornerShrinkEndListener sets it back to
     * true.
     */
    boolean cornerReady = true;
    boolean cornerVisible = false;
    /**
     * Result of the last updateCornerZone call; on release in edit mode it decides between
     * deleting the item and animating it back.
     */
    private boolean overCornerZone;
    // corner scale when expanded
    private float logoScaleRatio;

    public AngleMenuView(Context context) {
        this(context, null);
    }

    public AngleMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // All sizes are read once here in pixels and used later by onLayout and the coordinate
        // math.
        this.itemHalfSize = getResources()
                .getDimensionPixelSize(SwipeResourceIds.dimen.angleitem_half_size);
        this.angleViewSize = getResources().getDimensionPixelSize(SwipeResourceIds.dimen.angleview_size);
        this.indicatorSize = getResources().getDimensionPixelSize(
                SwipeResourceIds.dimen.angleindicator_size);
        this.indicatorThemeSize = getResources().getDimensionPixelSize(
                SwipeResourceIds.dimen.angleindicator_theme_size);
        this.logoSize = getResources().getDimensionPixelSize(SwipeResourceIds.dimen.anglelogo_size);
        this.loadingSize = getResources().getDimensionPixelSize(SwipeResourceIds.dimen.loadingview_size);
        // Movement within this distance on both axes still counts as a tap rather than a drag.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        this.minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();

        itemInfoView = new ItemInfoView(getContext());
        itemInfoView.setVisibility(View.GONE);
        angleLayout = new AngleLayout(getContext());
        angleView = angleLayout.getAngleView();
        indicatorView = angleLayout.getIndicatorView();
        angleViewTheme = angleLayout.getAngleViewTheme();
        indicatorTheme = angleLayout.getAngleIndicatorViewTheme();
        cornerView = angleLayout.getCornerThemeView();
        loadingView = angleLayout.getLoadingView();
        angleView.setOnAngleChangeListener(this);
        angleView.setOnAngleLongClickListener(this);
        indicatorView.setOnChangeListener(this);
        indicatorView.setCurrent(0);
        cornerView.setOnCornerListener(this);
        angleView.setOnBindListener(this);

        // Only the fan layout is added here; onFinishInflate adds itemInfoView after it, so the
        // copy draws above the fan.
        addView(angleLayout);
    }

    /**
     * Obtains a tracker lazily on the first event of a touch; releaseVelocityTracker recycles it
     * on up and on cancel, so the next touch starts with a fresh one.
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void onCornerClick() {
        // A tap on the corner target closes the menu by scaling it out and reporting position 0.
        restoreAngle();
    }

    /**
     * Scales from startScale up to 1 with an overshoot; the call is dropped while another scale
     * animation runs.
     */
    public void animateSwitchIn(float startScale) {
        if (switchIdle) {
            switchType = 0;
            animateScale(startScale, 1.0F, 0);
        }
    }

    /**
     * The incoming y is measured from the fan's top, which sits at viewHeight - angleViewSize, so
     * that offset is added; with viewHeight 1920 and angleViewSize 600, y 100 becomes 1420.
     */
    public void moveItemTo(float x, float y) {
        if (restoreIdle) {
            moveTo(x, y + viewHeight - angleViewSize, false);
        }
    }

    // 某坐标在指定范围内
    public void updateCornerZone(float x, float y, float cornerX, float cornerY) {
        // Distance from the point to the corner at (cornerX, cornerY). Within 0.7 of indicatorSize the item
        // counts as over the corner zone; indicatorSize 200 gives a radius of 140.
        double distance = Math.sqrt(Math.pow(x - cornerX, 2.0D) + Math.pow(y - cornerY, 2.0D));
        if ((float) distance <= this.indicatorSize * 0.7F) {
            overCornerZone = true;
            // expandCorner and shrinkCorner are guarded by flags, so calling them on every move
            // starts at most one animation per guard cycle.
            expandCorner();
        } else {
            overCornerZone = false;
            shrinkCorner();
        }
    }

    /**
     * Runs for 500 ms; AngleScaleUpdateListener applies each value to this view and to
     * onOffListener, and afterState is handed to AngleSwitchEndListener as the position to report.
     */
    public void animateScale(float fromScale, float toScale, int afterState) {
        switchIdle = false;
        ValueAnimator anim = ValueAnimator.ofFloat(fromScale, toScale);
        anim.setDuration(500L);
        BaseInterpolator interpolator;
        if (switchType == 0) {
            interpolator = new OvershootInterpolator(1.2F);
            anim.setInterpolator(interpolator);
        } else if (switchType == 1) {
            interpolator = new AnticipateOvershootInterpolator(0.9F);
            anim.setInterpolator(interpolator);
        }
        anim.addUpdateListener(new AngleScaleUpdateListener(this));
        anim.addListener(new AngleSwitchEndListener(this, afterState));
        anim.start();
    }

    // dragging
    public void moveBy(float x, float y, boolean needCheckScope) {
        // Subtracting the grab offset keeps the point where the item was grabbed under the finger;
        // needCheckScope true also updates the fan's drag position and the corner zone.
        moveTo(x - dragOffsetX, y - dragOffsetY, needCheckScope);
    }

    /**
     * Shrinks the menu to scale 0 with an anticipate-overshoot, then reports afterState when it
     * ends.
     */
    public void animateSwitchOut(float afterScale, int afterState) {
        if (switchIdle) {
            switchType = 1;
            animateScale(afterScale, 0.0F, afterState);
        }
    }

    @Override
    public void onIndexChanged(int index) {
        // Page changes from the indicator only turn the fan outside edit mode.
        if (editState == 0) {
            angleView.setViewsIndex(index);
        }
    }

    @Override
    public void onIndicatorScrolled(int index, float positionOffset) {
        // Keeps the indicator and its themed arc in step with the fan's scroll offset.
        indicatorView.scrollTo(index, positionOffset);
        indicatorTheme.updateAngles(index, positionOffset);
    }

    // itemview长按
    @Override
    public void onAngleLongClick(ItemView itemView, float x, float y, float touchOffsetX,
            float touchOffsetY) {
        currentItem = itemView;
        // A long press that arrives while a restore animation runs only records the item; edit
        // mode does not start.
        if (restoreIdle) {
            // A long press enters edit state, in which moves drag the item.
            editState = 1;
            // The tag decides how the copy is filled. A HomeApp shows its own icon with no
            // background, while a SwipeItem gets the item background and is bound by ActionBinder.
            // Any other tag leaves the copy hidden but still enters edit mode.
            Object object = itemView.getTag();
            if (object instanceof HomeApp) {
                HomeApp homeApp = (HomeApp) object;
                itemInfoView.setTitle(homeApp.title.toString());
                itemInfoView.setItemIcon(homeApp.icon);
                itemInfoView.setItemIconBackground(null);
                itemInfoView.setVisibility(View.VISIBLE);
            } else if (object instanceof SwipeItem) {
                SwipeItem actionItem = (SwipeItem) object;
                itemInfoView.setTitle(actionItem.title.toString());
                itemInfoView.setItemIconBackground(getResources().getDrawable(
                        SwipeResourceIds.drawable.shape_angle_item_bg));
                ActionBinder.getInstance().bind(getContext(), itemInfoView, actionItem);
                itemInfoView.setVisibility(View.VISIBLE);
            }

            angleView.resetChildren();
            // The stored offsets are subtracted in moveBy and added back in calculateItemPosition,
            // so both paths agree on the grab point.
            dragOffsetX = touchOffsetX - 1.0F;
            dragOffsetY = touchOffsetY - 1.0F;

            if (angleView.isBottomLeft()) {
                moveItemTo(x, y);
            } else if (angleView.isBottomRight()) {
                // For the bottom-right fan, x 0 lies at viewWidth - angleViewSize, so that shift
                // is added here; moveItemTo adds the vertical shift for both corners.
                moveItemTo(x + viewWidth - angleViewSize, y);
            }
        }
    }

    @Override
    public void onBind() {
        // Unlike setEditState, this leaves edit mode without calling angleView.refresh.
        editState = 0;
    }

    /**
     * Equal start and end points only hold the guard for 250 ms without moving.
     */
    public void animateRestore(float startX, float endX, float startY, float endY) {
        // Animates a ratio from 1 to 0 over 250 ms; AngleRestoreUpdateListener moves the copy, and
        // AngleRestoreEndListener hides it and reopens restoreIdle.
        if (restoreIdle) {
            restoreIdle = false;
            angleView.setIsRestoreFinish(false);
            ValueAnimator anim = ValueAnimator.ofFloat(1.0F, 0.0F);
            anim.setDuration(250L);
            anim.addUpdateListener(new AngleRestoreUpdateListener(this, startX, endX, startY, endY));
            anim.addListener(new AngleRestoreEndListener(this));
            anim.start();
        }
    }

    /**
     * x and y are the copy's top-left in this view's coordinates. Because restore frames arrive
     * with needCheckScope false, the else branch still moves the copy during a restore while touch
     * moves are held back.
     */
    public void moveTo(float x, float y, boolean needCheckScope) {
        if (restoreIdle) {
            itemInfoView.setTranslationX(x);
            itemInfoView.setTranslationY(y);
        }

        if (needCheckScope) {
            if (angleView.isBottomLeft()) {
                if (currentItem == null) {
                    return;
                }

                // Converts to fan-local coordinates by subtracting the fan's top offset; the
                // bottom-right branch also subtracts the left offset.
                angleView.setDragPosition(x, y - (viewHeight - angleViewSize));

                float centerX = x + itemHalfSize;
                float centerY = y + itemHalfSize;

                // The bottom-left target's centre is the view's corner at (0, viewHeight).
                updateCornerZone(centerX, centerY, 0.0F, viewHeight);
            } else if (angleView.isBottomRight()) {
                if (currentItem == null) {
                    return;
                }

                angleView.setDragPosition(x - (viewWidth - angleViewSize), y
                        - (viewHeight - angleViewSize));

                float centerX = x + itemHalfSize;
                float centerY = y + itemHalfSize;
                // The bottom-right target's centre is at (viewWidth, viewHeight).
                updateCornerZone(centerX, centerY, viewWidth, viewHeight);
            }
        } else {
            itemInfoView.setTranslationX(x);
            itemInfoView.setTranslationY(y);
        }
    }

    /**
     * Returns, in finger terms, where the copy should land over the fan's current point; it stays
     * (0, 0) when the fan gives no offset. For a bottom-left fan with offset (300, 200), grab
     * offset (40, 40), child half 60, viewHeight 1920 and angleViewSize 600: x = 280 and y = 200 +
     * 40 - 60 + 1320 = 1500.
     */
    public float[] calculateItemPosition() {
        AngleView.PointOffset offset = angleView.getPointOffset();
        float x = 0.0F;
        float y = 0.0F;

        if (offset != null) {
            if (angleView.isBottomLeft()) {
                x = offset.x + dragOffsetX - angleView.getChildHalfSize();
            } else if (angleView.isBottomRight()) {
                x = offset.x + dragOffsetX - angleView.getChildHalfSize() + viewWidth - angleViewSize;
            }

            y = offset.y + dragOffsetY - angleView.getChildHalfSize() + viewHeight - angleViewSize;
        }

        return new float[] {
                x, y
        };
    }

    @Override
    public void onAngleChanged() {
        float position[] = calculateItemPosition();
        // Equal start and end points make this a 250 ms pause, after which the end listener hides
        // the copy and shows the item again.
        animateRestore(position[0], position[0], position[1], position[1]);
    }

    public void collapseCorner() {
        shrinkCorner();
    }

    @Override
    public void onAngleStopped() {
        loadingView.stop();
    }

    public void positionAtBottomLeft() {
        // Puts the pivot at the screen's bottom-left (height minus the status bar), so scaling
        // grows out of that corner.
        setPivotX(0.0F);
        setPivotY(context.getResources().getDisplayMetrics().heightPixels
                - IconUtils.getStatusBarHeight(context));
        // 1 means bottom-left and 2 bottom-right; setPositionState passes the value to all five
        // children.
        setPositionState(1);

        if (angleView.getCurrentIndex() != 0) {
            // Index 1 gives a base angle of (12 - 1) * 90 = 990, while the bottom-right case uses
            // 1 * 90 = 90.
            angleView.setBaseAngle((12 - angleView.getCurrentIndex()) * 90);
        }

        requestLayout();
    }

    public float getAngleLayoutScale() {
        return angleLayoutScale;
    }

    public AngleView getAngleView() {
        return angleView;
    }

    public int getEditState() {
        return editState;
    }

    public int getPositionState() {
        return angleView.getPositionState();
    }

    public int getSwitchType() {
        return switchType;
    }

    public void positionAtBottomRight() {
        setPivotX(context.getResources().getDisplayMetrics().widthPixels);
        setPivotY(context.getResources().getDisplayMetrics().heightPixels
                - IconUtils.getStatusBarHeight(context));
        setPositionState(2);

        if (angleView.getCurrentIndex() != 0) {
            angleView.setBaseAngle(angleView.getCurrentIndex() * 90);
        }

        requestLayout();
    }

    public void resetScale() {
        // Animates back up to full size from whatever scale is currently stored.
        animateSwitchIn(angleLayoutScale);
    }

    public void restoreAngle() {
        animateSwitchOut(angleLayoutScale, 0);
    }

    public void restoreOnSwitch() {
        // Closes only when the last scale animation was a switch-in.
        if (switchType == 0) {
            animateSwitchOut(angleLayoutScale, 0);
        }
    }

    public void resetState() {
        // Stores scale 0 without applying it to the view, so a later resetScale animates up from
        // 0.
        angleLayoutScale = 0.0F;
        switchType = 1;
    }

    public void expandCorner() {
        if (cornerReady) {
            cornerReady = false;
            // Grows the corner target from 1 to logoScaleRatio in 150 ms; onLayout sets that
            // ratio, so it is 0 before the first layout.
            ValueAnimator anim = ValueAnimator.ofFloat(1.0F, logoScaleRatio);
            anim.setDuration(150L);
            anim.addUpdateListener(new CornerScaleUpdateListener(this));
            anim.addListener(new CornerExpandEndListener(this));
            anim.start();
        }
    }

    public void shrinkCorner() {
        if (cornerVisible) {
            cornerVisible = false;
            ValueAnimator anim = ValueAnimator.ofFloat(1.0F, logoScaleRatio);
            anim.setDuration(150L);
            anim.addUpdateListener(new CornerShrinkUpdateListener(this));
            anim.addListener(new CornerShrinkEndListener(this));
            // reverse() plays the same range backwards, from logoScaleRatio down to 1.
            anim.reverse();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Sizes the floating copy to one fan item, twice the child half size, and adds it last so
        // it draws above the fan.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) angleView
                .getChildHalfSize() * 2,(int) angleView
                .getChildHalfSize() * 2);
        addView(itemInfoView,lp);
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (getChildCount() <= 0) {
            return super.onInterceptTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveState = STATE_IDLE;
                downX = event.getX();
                downY = event.getY();
                activePointerId = event.getPointerId(0);

                // Coordinates are flipped to be measured from the anchoring corner: x from the
                // left or right edge, and y upward from the bottom.
                if (editState == 0) {
                    if (angleView.isBottomLeft()) {
                        this.angleView.startDrag(this.downX, viewHeight - this.downY);
                    } else {
                        if (angleView.isBottomRight()) {
                            angleView.startDrag(viewWidth - downX, viewHeight - downY);
                        }

                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float dx = moveX - this.downX;
                float dy = moveY - this.downY;

                if (editState == 0) {
                    // Outside edit mode, the touch is taken once it moves past the slop; in edit
                    // mode every move is taken so the copy follows the finger.
                    if ((Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)
                            && this.dragEnabled) {
                        return true;
                    }
                } else if (editState == 1) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                break;

            case MotionEvent.ACTION_CANCEL:
                moveState = STATE_IDLE;
                break;

            default:
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child is pinned to the anchored corner by hand, and the loading view is centred in
        // the fan's square. With angleViewSize 600 and loadingSize 100, its bounds are 250,
        // viewHeight - 350, 350, viewHeight - 250.
        super.onLayout(changed, l, t, r, b);

        if (angleView.isBottomLeft()) {
            angleView.layout(0, viewHeight - angleViewSize, angleViewSize, viewHeight);
            angleViewTheme.layout(0, viewHeight - angleViewSize, angleViewSize, viewHeight);
            indicatorView.layout(0, viewHeight - indicatorSize, indicatorSize, viewHeight);
            indicatorTheme.layout(0, viewHeight - indicatorThemeSize, indicatorThemeSize,
                    viewHeight);
            // Pivots sit at the anchoring corner, so scaling keeps these views attached to it.
            indicatorTheme.setPivotX(0.0F);
            indicatorTheme.setPivotY(indicatorThemeSize);
            cornerView.layout(0, viewHeight - logoSize, logoSize, viewHeight);
            cornerView.setPivotX(0.0F);
            cornerView.setPivotY(logoSize);
            loadingView.layout((angleViewSize - loadingSize) / 2, viewHeight
                    - (angleViewSize + loadingSize) / 2, (angleViewSize + loadingSize) / 2,
                    viewHeight - (angleViewSize - loadingSize) / 2);
        } else if (angleView.isBottomRight()) {
            angleView.layout(viewWidth - angleViewSize, viewHeight - angleViewSize, viewWidth,
                    viewHeight);
            angleViewTheme.layout(viewWidth - angleViewSize, viewHeight - angleViewSize, viewWidth,
                    viewHeight);
            indicatorView.layout(viewWidth - indicatorSize, viewHeight - indicatorSize, viewWidth,
                    viewHeight);
            indicatorTheme.layout(viewWidth - indicatorThemeSize, viewHeight - indicatorThemeSize,
                    viewWidth, viewHeight);
            indicatorTheme.setPivotX(indicatorThemeSize);
            indicatorTheme.setPivotY(indicatorThemeSize);
            cornerView.layout(viewWidth - logoSize, viewHeight - logoSize, viewWidth, viewHeight);
            cornerView.setPivotX(logoSize);
            cornerView.setPivotY(logoSize);
            loadingView.layout((viewWidth - angleViewSize + (angleViewSize - loadingSize) / 2),
                    viewHeight - (angleViewSize + loadingSize) / 2,
                    (viewWidth - angleViewSize + (angleViewSize + loadingSize) / 2),
                    viewHeight - (angleViewSize - loadingSize) / 2);
        }

        // Shrinks the themed arc to the indicator's size; with indicatorSize 200 and logoSize 100,
        // logoScaleRatio is 2, the factor by which expandCorner grows the target.
        float scaleRatio = (float) indicatorSize / indicatorThemeSize;
        indicatorTheme.setScaleX(scaleRatio);
        indicatorTheme.setScaleY(scaleRatio);
        logoScaleRatio = (float) indicatorSize / logoSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored here because layout and every touch conversion read these instead of the current
        // bounds.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() <= 0) {
            return super.onTouchEvent(event);
        }

        // Every event, including the down, feeds the velocity tracker so ACTION_UP can compute a
        // fling.
        trackVelocity(event);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                moveState = STATE_IDLE;
                downX = event.getX();
                downY = event.getY();
                touchDownTime = System.currentTimeMillis();
                activePointerId = event.getPointerId(0);

                if (moveState == STATE_IDLE) {
                    // Returning true on the down, in either mode, keeps this view receiving the
                    // moves and the up that follow.
                    if (editState == 0) {
                        if (angleView.isBottomLeft()) {
                            this.angleView.startDrag(this.downX, viewHeight - this.downY);
                            return true;
                        }

                        if (angleView.isBottomRight()) {
                            this.angleView.startDrag(viewWidth - this.downX, viewHeight - this.downY);
                            return true;
                        }
                    }else if (editState == 1) {
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            case MotionEvent.ACTION_MOVE: {
                float moveX = event.getX();
                float moveY = event.getY();
                float dx = moveX - downX;
                float dy = moveY - downY;
                // Once the touch passes the slop, moveState stays at moving until the up.
                if ((Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)
                        && dragEnabled) {
                    moveState = STATE_MOVING;
                }

                if (editState == 0) {
                    // gestureType 1: rotate the fan, 2: swipe away to close
                    if (moveState == STATE_MOVING && moveY < viewHeight) {
                        if (angleView.isBottomLeft()) {
                            // For a bottom-left fan, moving down-right or up-left rotates it,
                            // while moving down-left more than 200 px becomes a swipe. From (300,
                            // 1500), a move to (150, 1600) is about 180 px and stays unclassified;
                            // a move to (100, 1700) is about 283 px and sets type 2.
                            if ((moveX > downX && moveY > downY) || (moveX < downX && moveY < downY)) {
                                if (!gestureTriggered) {
                                    gestureTriggered = true;
                                    gestureType = 1;
                                }
                            } else if (moveX < downX && moveY > downY
                                    && (float) Math.sqrt(Math.pow(moveX - downX, 2.0D)
                                            + Math.pow(moveY - downY, 2.0D)) > 200.0F
                                    && !gestureTriggered) {
                                gestureTriggered = true;
                                gestureType = 2;
                            }
                            if (gestureType == 1) {
                                angleView.dragTo(moveX, viewHeight - moveY);
                            }
                            break;
                        }
                        if (angleView.isBottomRight()) {
                            // The mirror of the bottom-left rules, except the swipe threshold here
                            // is half the fan size.
                            if ((moveX < downX && moveY > downY) || (moveX > downX && moveY < downY)) {
                                if (!gestureTriggered) {
                                    gestureTriggered = true;
                                    gestureType = 1;
                                }
                            } else if (moveX > downX && moveY > downY
                                    && (float) Math.sqrt(Math.pow(moveX - downX, 2.0D)
                                            + Math.pow(moveY - downY, 2.0D)) > angleViewSize / 2
                                    && !gestureTriggered) {
                                gestureTriggered = true;
                                gestureType = 2;
                            }
                            if (gestureType == 1) {
                                angleView.dragTo(viewWidth - moveX, viewHeight - moveY);
                            }
                        }
                    }
                    break;
                }
                if (editState == 1) {
                    // The copy follows the raw finger minus the grab offset, and the corner zone
                    // is rechecked on each move.
                    moveBy(event.getX(), event.getY(), true);
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                break;

            case MotionEvent.ACTION_UP:
                moveState = STATE_IDLE;
                // Velocity is in pixels per second, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityX = velocityTracker.getXVelocity();
                float velocityY = velocityTracker.getYVelocity();
                if ((editState == 0) && (gestureType == 1)) {
                    angleView.fling(velocityX, velocityY);
                } else if (editState == 1) {
                    collapseCorner();

                    // 删除
                    if (overCornerZone) {
                        if (currentItem != null) {
                            Object tag = currentItem.getTag();
                            if (tag instanceof HomeApp) {
                                HomeApp app = (HomeApp) tag;
                                // The item is removed from the fan and the copy hidden only when
                                // removal reports more than zero; otherwise the copy stays where
                                // it was dropped.
                                if (app.removeFrom(context) > 0) {
                                    itemInfoView.setVisibility(GONE);
                                    currentItem = null;
                                    getAngleView().removeCurrentItem();
                                }
                            } else if (tag instanceof SwipeItem) {
                                SwipeItem tool = (SwipeItem) tag;
                                if (tool.deleteByAction(context) > 0) {
                                    itemInfoView.setVisibility(GONE);
                                    currentItem = null;
                                    getAngleView().removeCurrentItem();
                                }
                            }
                        }
                    } else { // 复位
                        float[] position = calculateItemPosition();
                        // Both ends are in finger terms: calculateItemPosition adds the grab
                        // offset and moveBy removes it, so the copy starts where it was dropped
                        // and ends over its slot.
                        animateRestore(event.getX(), position[0], event.getY(), position[1]);
                    }
                }
                releaseVelocityTracker();

                // tap outside the fan
                float upX = event.getX();
                float upY = event.getY();
                long upTime = System.currentTimeMillis();
                if (this.angleView.isBottomLeft()) {
                    float distance = (float) Math.sqrt(Math.pow(upX - 0.0F, 2.0D)
                            + Math.pow(upY - viewHeight, 2.0D));
                    // A quick tap, under 8 px on each axis and under 200 ms, that lands farther
                    // from the corner than the fan's height ends edit mode.
                    if (((Math.abs(upX - downX) < 8.0F)) && (Math.abs(upY - downY) < 8.0F)
                            && (upTime - touchDownTime < 200L)
                            && (distance > this.angleView.getMeasuredHeight())
                            && (this.editState == 1)) {
                        // 退出编辑模式
                        setEditState(0);
                    }
                } else if (this.angleView.isBottomRight()) {
                    float distance = (float) Math.sqrt(Math.pow(upX - viewWidth, 2.0D)
                            + Math.pow(upY - viewHeight, 2.0D));
                    if (((Math.abs(upX - downX) < 8.0F)) && (Math.abs(upY - downY) < 8.0F)
                            && (upTime - touchDownTime < 200L)
                            && (distance > this.angleView.getMeasuredHeight())
                            && (this.editState == 1)) {
                        setEditState(0);
                    }
                }
                // A swipe-away closes the menu only if the touch took under 400 ms and
                // SwipeManager's delay has passed since its last timestamp.
                if ((gestureType == 2) && (upTime - touchDownTime < 400L)
                        && (System.currentTimeMillis() - SwipeManager.getInstance().getLastTimestamp() > SwipeManager
                                .getInstance().getDelay())) {
                    restoreAngle();
                }

                // Clears the gesture so the next touch is classified from scratch.
                gestureTriggered = false;
                gestureType = -1;
                break;

            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                gestureTriggered = false;
                gestureType = -1;
                break;

            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setAngleLayoutScale(float scale) {
        angleLayoutScale = scale;
        // Scaling uses the pivot set by positionAtBottomLeft or positionAtBottomRight.
        setScaleX(angleLayoutScale);
        setScaleY(angleLayoutScale);
    }

    public void setEditState(int state) {
        this.editState = state;
        // refresh lets the fan redraw for the new mode.
        angleView.refresh();
    }

    public void setOnDragItemListener(OnDragItemListener dragItemListener) {
        this.dragItemListener = dragItemListener;
    }

    public void setOnOffListener(OnOffListener onOffListener) {
        this.onOffListener = onOffListener;
    }

    public void setPositionState(int state) {
        indicatorView.setPositionState(state);
        indicatorTheme.setPositionState(state);
        angleView.setPositionState(state);
        angleViewTheme.setPositionState(state);
        cornerView.setPositionState(state);
    }

    public void setSwitchType(int type) {
        switchType = type;
    }

    public interface OnDragItemListener {
        /**
         * Receives the fan's current index after each restore animation ends.
         */
        public void onItemDragged(int index);
    }

    public interface OnOffListener extends OnScaleListener {
        /**
         * Receives every scale frame through onScaleChanged, and the stored position when a
         * switch-out ends.
         */
        public void onPositionChanged(int position);
    }

    public interface OnScaleListener {
        public void onScaleChanged(float scale);
    }
}
