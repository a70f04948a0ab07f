package fast.booster;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.LauncherModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The fan: item views on two rings around the active bottom corner, on three pages (0 recent
 * apps, 1 tools, 2 favourites), one quarter turn apart. Dragging turns the fan and a release snaps
 * it to a page. The angle runs over 0..1080 degrees (12 quarter turns); in the right corner the
 * page is quarter % 3, in the left corner (12 - quarter) % 3.
 */
public class AngleView extends ViewGroup {
    public static final int PAGE_RECENT = 0;
    public static final int PAGE_TOOLS = 1;
    public static final int PAGE_FAVORITES = 2;
    private static final int PAGE_COUNT = 3;
    private static final int INNER_SLOTS = 4;
    private static final int OUTER_SLOTS = 5;
    /**
     * Nine slots a page, four inner and five outer; the tools and favourites pages keep the last
     * one for the add item.
     */
    static final int MAX_ITEMS = INNER_SLOTS + OUTER_SLOTS;

    // read and written by the animation listeners
    float angle;
    ItemView selectedItem;
    OnSelectListener listener;
    ArrayList items = new ArrayList();
    ArrayList<PointOffset> offsets = new ArrayList<>();
    LoadingView loadingView;
    /**
     * Both are set false when a remove or reset animation starts.
     */
    boolean removeDone = true;
    boolean resetDone = true;

    /**
     * Indexed by the PAGE_ constants; each list holds that page's child views in slot order.
     */
    @SuppressWarnings("unchecked")
    private final ArrayList<ItemView>[] pages = new ArrayList[]{new ArrayList<ItemView>(),
            new ArrayList<ItemView>(), new ArrayList<ItemView>()};
    private final AngleViewHandler handler = new AngleViewHandler(this);
    private final int itemSize;
    private final int touchSlop;
    /**
     * 1 is the left corner; any other value lays out and turns like the right corner.
     */
    private int positionState = 1;
    private int currentIndex;
    private float lastDragDegrees;
    private float lastDragDelta;
    private ItemView draggingItem;
    private ItemView pressedItem;
    private float downX;
    private float downY;
    private boolean longPressed;
    private ArrayList<HomeApp> allApps = new ArrayList<>();
    private LauncherModel model;
    private ValueAnimator snapAnimator;
    private OnAngleClickListener clickListener;
    private OnAngleChangeListener changeListener;
    private OnAngleLongClickListener longClickListener;
    private OnBindListener bindListener;

    /**
     * Posted on ACTION_DOWN; removed on a move beyond the touch slop, on up and on cancel.
     */
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            onLongPress();
        }
    };

    public static class PointOffset {
        public float x;
        public float y;

        public PointOffset(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public interface OnAngleClickListener {
        void onItemClick(View view);

        void onItemLongClick(View view);
    }

    public interface OnAngleChangeListener {
        void onAngleChanged();

        void onAngleStopped();

        void onIndicatorScrolled(int index, float positionOffset);
    }

    public interface OnAngleLongClickListener {
        void onAngleLongClick(ItemView itemView, float x, float y, float touchOffsetX, float touchOffsetY);
    }

    public interface OnBindListener {
        void onBind();
    }

    public interface OnSelectListener {
        void onSelect(ItemView itemView);
    }

    public AngleView(Context context) {
        this(context, null);
    }

    public AngleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemSize = getResources().getDimensionPixelSize(SwipeResourceIds.DimenIds.angleitem_size);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingView = new LoadingView(context);
    }

    public void setOnAngleClickListener(OnAngleClickListener l) {
        clickListener = l;
    }

    public void setOnAngleChangeListener(OnAngleChangeListener l) {
        changeListener = l;
    }

    public void setOnAngleLongClickListener(OnAngleLongClickListener l) {
        longClickListener = l;
    }

    public void setOnBindListener(OnBindListener l) {
        bindListener = l;
    }

    public void setOnSelectListener(OnSelectListener l) {
        listener = l;
    }

    // ---- data ----

    /** Recent tasks become page 0, each shown as the launcher app it belongs to (at most 9). */
    public void setApps(List<ActivityManager.RecentTaskInfo> recentTasks, ArrayList<HomeApp> apps) {
        // A null app list becomes empty, so findApp matches nothing and page 0 stays empty.
        allApps = apps != null ? apps : new ArrayList<HomeApp>();
        ArrayList<ItemView> page = clearPage(PAGE_RECENT);
        if (recentTasks != null) {
            for (ActivityManager.RecentTaskInfo task : recentTasks) {
                HomeApp app = findApp(task);
                // Tasks without a launcher app are skipped, and once nine are shown the rest are
                // skipped as well.
                if (app == null || page.size() >= MAX_ITEMS) {
                    continue;
                }
                // The view's tag is the task itself; the matched app goes into item.
                AppIconView view = newItemView(task);
                view.item = app;
                view.setTitle(String.valueOf(app.title));
                view.setItemIcon(app.icon);
                page.add(view);
            }
        }
        if (bindListener != null) {
            bindListener.onBind();
        }
        requestLayout();
    }

    private HomeApp findApp(ActivityManager.RecentTaskInfo task) {
        ComponentName cn = task.baseIntent != null ? task.baseIntent.getComponent() : null;
        if (cn == null) {
            cn = task.baseActivity;
        }
        if (cn == null) {
            return null;
        }
        for (HomeApp app : allApps) {
            // Matched by package only, so a package with several launcher activities shows its
            // first app in allApps.
            if (app.intent != null && app.intent.getComponent() != null
                    && cn.getPackageName().equals(app.intent.getComponent().getPackageName())) {
                return app;
            }
        }
        return null;
    }

    public void setFavorites(ArrayList<HomeApp> favorites) {
        ArrayList<ItemView> page = clearPage(PAGE_FAVORITES);
        for (HomeApp app : favorites) {
            // Eight entries at most, so the add item always gets the ninth slot. A null list
            // throws.
            if (page.size() >= MAX_ITEMS - 1) {
                break;
            }
            AppIconView view = newItemView(app);
            view.item = app;
            view.setTitle(String.valueOf(app.title));
            view.setItemIcon(app.icon);
            page.add(view);
        }
        // Added even to an empty page; its null tag is what onTouchEvent treats as the add item.
        page.add(newAddItem());
        requestLayout();
    }

    public void setTools(ArrayList<SwipeItem> tools) {
        ArrayList<ItemView> page = clearPage(PAGE_TOOLS);
        for (SwipeItem tool : tools) {
            if (page.size() >= MAX_ITEMS - 1) {
                break;
            }
            AppIconView view = newItemView(tool);
            ActionBinder.getInstance().bind(getContext(), view, tool);
            page.add(view);
        }
        page.add(newAddItem());
        requestLayout();
    }

    private ArrayList<ItemView> clearPage(int index) {
        // Old views are removed from the group before the list is cleared so they do not stay as
        // children.
        for (ItemView v : pages[index]) {
            removeView(v);
        }
        pages[index].clear();
        // Returns the page's own list, which the callers fill in place.
        return pages[index];
    }

    private AppIconView newItemView(Object tag) {
        AppIconView view = (AppIconView) LayoutInflater.from(getContext())
                .inflate(SwipeResourceIds.LayoutIds.swipe_item, this, false);
        // The tag gives the item's kind: a task, HomeApp, SwipeItem, or null for the add item;
        // touch handling and refreshLayout read it.
        view.setTag(tag);
        addView(view);
        return view;
    }

    /** The last item of the tools and favourites pages; a tap opens the page's edit dialog. */
    private AppIconView newAddItem() {
        AppIconView view = newItemView(null);
        view.setTitle(getResources().getString(SwipeResourceIds.StringIds.swipe_item_add));
        view.setItemIcon(IconUtils.drawableToIconBitmap(
                getResources().getDrawable(SwipeResourceIds.drawable.swipe_item_add), getContext()));
        return view;
    }

    /** All launcher apps, offered by the favourites edit dialog. */
    public ArrayList<HomeApp> getItemApplications() {
        return allApps;
    }

    /** All tools, offered by the tools edit dialog. */
    public ArrayList<SwipeItem> getToolsArrayList() {
        return new SwipeTools(getContext()).items;
    }

    /** Redraws the tools with their current states. */
    public void refreshLayout() {
        for (ItemView view : pages[PAGE_TOOLS]) {
            if (view.getTag() instanceof SwipeItem) {
                ActionBinder.getInstance().bind(getContext(), view, (SwipeItem) view.getTag());
            }
        }
    }

    public void refreshItems() {
        refreshLayout();
        requestLayout();
        invalidate();
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    /** Reads favourites and tools again from the provider. */
    public void reloadItems() {
        if (model == null) {
            // Built on the first reload and kept for later ones.
            model = new LauncherModel(getContext(), new IconCache(getContext()));
        }
        setFavorites(model.loadAppItems(getContext()));
        setTools(model.loadShortcuts(getContext()));
    }

    /** The views of the current page, add item included. */
    public ArrayList<ItemView> getData() {
        // The live page list, not a copy.
        return pages[currentIndex];
    }

    public ArrayList<ItemView> getPage(int index) {
        return pages[index];
    }

    // ---- position and paging ----

    public void setPositionState(int state) {
        positionState = state;
        requestLayout();
    }

    public int getPositionState() {
        return positionState;
    }

    public boolean isFirstPosition() {
        return positionState == 1;
    }

    public boolean isSecondPosition() {
        return positionState == 2;
    }

    public boolean isBottomLeft() {
        return isFirstPosition();
    }

    public boolean isBottomRight() {
        return isSecondPosition();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getViewsIndex() {
        return currentIndex;
    }

    public int getQuaIndex() {
        return currentIndex;
    }

    public void setBaseAngle(int baseAngle) {
        // Java % keeps the sign: 1170 becomes 90, but -90 stays -90, which pagePosition still maps
        // to a page.
        angle = baseAngle % 1080;
        refreshAngle();
    }

    /** Page position as a float in 0..3: the page under the fan plus how far it has turned. */
    float pagePosition() {
        // The left corner counts quarters backwards. Angle 990 gives (1080 - 990) / 90 = 1 on the
        // left, and 990 / 90 = 11, so page 2, on the right.
        float quarters = isFirstPosition() ? (1080f - angle) / 90f : angle / 90f;
        // Adding PAGE_COUNT before the second % keeps the result in 0..3 for negative angles too.
        return ((quarters % PAGE_COUNT) + PAGE_COUNT) % PAGE_COUNT;
    }

    /** Angle that shows the given page, taken nearest to the current angle. */
    float angleForIndex(int index) {
        // On the left, page 1 sits at 990 and page 2 at 900; on the right, page 1 sits at 90.
        float target = isFirstPosition() ? (1080f - index * 90f) % 1080f : index * 90f;
        float best = target;
        // The same page repeats every 270 degrees; the candidate nearest the current angle wins
        // and may lie outside 0..1080. On the right at angle 1000, page 1 gives 900 (10 quarters,
        // 10 % 3 = 1), not 90.
        for (int k = -12; k <= 12; k += 3) {
            float candidate = target + k * 90f;
            if (Math.abs(candidate - angle) < Math.abs(best - angle)) {
                best = candidate;
            }
        }
        return best;
    }

    /** Turns the fan to a page (indicator tap). */
    public void setViewsIndex(int index) {
        snapTo(angleForIndex(index));
    }

    void refreshAngle() {
        if (changeListener != null) {
            float pos = pagePosition();
            // pos is already below 3, so the % only guards; the offset is the fraction of the
            // turn, e.g. pos 1.4 gives page 1 and 0.4.
            changeListener.onIndicatorScrolled((int) pos % PAGE_COUNT, pos - (int) pos);
        }
        requestLayout();
    }

    void handleFirstPosition(int quarter) {
        // 12 - quarter mirrors the count for the left corner: quarter 11 (angle 990) gives page 1,
        // as pagePosition does.
        setCurrentIndex(((12 - quarter) % PAGE_COUNT + PAGE_COUNT) % PAGE_COUNT);
    }

    void handleSecondPosition(int quarter) {
        setCurrentIndex((quarter % PAGE_COUNT + PAGE_COUNT) % PAGE_COUNT);
    }

    private void setCurrentIndex(int index) {
        currentIndex = index;
        if (changeListener != null) {
            // Listeners get the whole page (offset 0) before the stop.
            changeListener.onIndicatorScrolled(index, 0);
            changeListener.onAngleStopped();
        }
        requestLayout();
    }

    private void snapTo(float target) {
        if (snapAnimator != null) {
            // A running snap is cancelled first so two animators never drive the angle at once.
            snapAnimator.cancel();
        }
        snapAnimator = ValueAnimator.ofFloat(angle, target);
        snapAnimator.setDuration(200L);
        snapAnimator.addUpdateListener(new AngleUpdateListener(this));
        snapAnimator.addListener(new AngleSnapListener(this));
        snapAnimator.start();
    }

    // ---- fan turning, driven by AngleMenuView (x along the bottom edge, y up, from the corner) ----

    private static float degreesAt(float x, float y) {
        // atan2(x, y), not (y, x): 0 degrees points straight up from the corner and 90 runs along
        // the bottom edge.
        return (float) Math.toDegrees(Math.atan2(x, y));
    }

    public void startDrag(float x, float y) {
        lastDragDegrees = degreesAt(x, y);
        lastDragDelta = 0;
    }

    public void dragTo(float x, float y) {
        float degrees = degreesAt(x, y);
        float delta = degrees - lastDragDegrees;
        lastDragDegrees = degrees;
        lastDragDelta = delta;
        // The left fan turns with the finger, the right one against it, because the right fan is
        // mirrored.
        angle = isFirstPosition() ? angle + delta : angle - delta;
        // The double modulo wraps into 0..1080, e.g. -30 becomes 1050.
        angle = ((angle % 1080f) + 1080f) % 1080f;
        refreshAngle();
    }

    /** Snaps to the nearest page, or on a fast release to the next page the drag was heading to. */
    public void fling(float velocityX, float velocityY) {
        // Every whole quarter is a page. Angle 130 is 1.44 quarters: a slow release snaps to 90, a
        // fast one with a growing angle to 180.
        float quarters = angle / 90f;
        int target = Math.round(quarters);
        // Only the last move counts; a release after the finger has stopped (delta 0) always snaps
        // to the nearest page.
        if (Math.hypot(velocityX, velocityY) > 1000 && lastDragDelta != 0) {
            boolean angleGrows = isFirstPosition() ? lastDragDelta > 0 : lastDragDelta < 0;
            target = angleGrows ? (int) Math.ceil(quarters) : (int) Math.floor(quarters);
        }
        // The target may be 1080, which pagePosition treats as page 0 like 0.
        snapTo(target * 90f);
    }

    // ---- dragging an item (edit state) ----

    public float getChildHalfSize() {
        return itemSize / 2f;
    }

    /** Hides the item being dragged; its floating copy is shown instead. */
    public void resetChildren() {
        // With no long-pressed item selected, nothing is hidden.
        draggingItem = selectedItem;
        if (draggingItem != null) {
            draggingItem.setVisibility(View.INVISIBLE);
        }
    }

    public void setIsRestoreFinish(boolean finished) {
        // onLayout leaves the visibility of draggingItem alone, so clearing it lets the next
        // layout show the item again.
        if (finished) {
            draggingItem = null;
            requestLayout();
        }
    }

    private PointOffset dragPosition;

    public void setDragPosition(float x, float y) {
        dragPosition = new PointOffset(x, y);
    }

    /** Centre of the selected item's slot, where a released item goes back to. */
    public PointOffset getPointOffset() {
        if (selectedItem == null) {
            return null;
        }
        // The index is looked up in the current page only; an item on another page gives null.
        int index = getData().indexOf(selectedItem);
        return index < 0 ? null : computeOffset(getData(), index, getQuaIndex());
    }

    /** Removes the dropped item from the page; the others move up into its place. */
    public void removeCurrentItem() {
        if (selectedItem == null) {
            return;
        }
        removeView(selectedItem);
        ArrayList rest = new ArrayList(getData());
        rest.remove(selectedItem);
        offsets.clear();
        // Slots are computed for the remaining items, so each one after the removed item moves
        // back by one slot.
        for (int i = 0; i < rest.size(); i++) {
            offsets.add(computeOffset(rest, i, getQuaIndex()));
        }
        removeDone = false;
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(200L);
        anim.addUpdateListener(new TranslateUpdateListener(this, rest, offsets));
        anim.addListener(new RemoveAnimatorListener(this, rest));
        anim.start();
    }

    void resetItems(ArrayList list) {
        requestLayout();
    }

    void applyOffsets(ArrayList<PointOffset> targets, ArrayList list) {
        resetDone = false;
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(200L);
        anim.addUpdateListener(new TranslateUpdateListener(this, list, targets));
        anim.addListener(new ResetAnimatorListener(this, list));
        anim.start();
    }

    // ---- geometry ----

    private static float slotDegrees(int slot) {
        if (slot < INNER_SLOTS) {
            // The inner ring splits the quarter into four and the outer into five, each centred in
            // its share: slot 0 at 11.25 degrees, slot 4 at 9.
            return 90f * (slot + 0.5f) / INNER_SLOTS;
        }
        return 90f * (slot - INNER_SLOTS + 0.5f) / OUTER_SLOTS;
    }

    private float slotRadius(int slot, int size) {
        // Radii are fractions of the view size: size 500 gives 290 for the inner ring and 420 for
        // the outer.
        return (slot < INNER_SLOTS ? 0.58f : 0.84f) * size;
    }

    private PointOffset pointAt(float degrees, float radius) {
        // Before the first layout the width is 0, so the angleview_size dimension is used.
        int size = getWidth() > 0 ? getWidth() : getResources().getDimensionPixelSize(SwipeResourceIds.dimen.angleview_size);
        double a = Math.toRadians(degrees);
        float dx = (float) (Math.sin(a) * radius);
        float dy = (float) (Math.cos(a) * radius);
        // Measured from the bottom corner with height taken equal to width; y is size - dy because
        // screen y grows downward, and the right corner mirrors x.
        return new PointOffset(isFirstPosition() ? dx : size - dx, size - dy);
    }

    /** Centre of slot i of a page shown at rest. */
    PointOffset computeOffset(ArrayList list, int i, int quaIndex) {
        int size = getWidth() > 0 ? getWidth() : getResources().getDimensionPixelSize(SwipeResourceIds.dimen.angleview_size);
        return pointAt(slotDegrees(i), slotRadius(i, size));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured at exactly itemSize square, whatever the parent allows.
        int spec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width is used as the size for both axes.
        int size = r - l;
        float pos = pagePosition();
        int half = itemSize / 2;
        for (int p = 0; p < PAGE_COUNT; p++) {
            // d is the page's distance from the fan in pages, folded into -1.5..1.5. With pos 2.8,
            // page 0 gets d = 0.2, just past the visible quarter.
            float d = p - pos;
            if (d >= 1.5f) {
                d -= PAGE_COUNT;
            } else if (d < -1.5f) {
                d += PAGE_COUNT;
            }
            ArrayList<ItemView> page = pages[p];
            for (int i = 0; i < page.size(); i++) {
                ItemView view = page.get(i);
                float degrees = slotDegrees(i) + 90f * d;
                PointOffset c = pointAt(degrees, slotRadius(i, size));
                view.setParentX(c.x);
                view.setParentY(c.y);
                view.layout((int) c.x - half, (int) c.y - half, (int) c.x + half, (int) c.y + half);
                if (view != draggingItem) {
                    // Visible only within 45 degrees beyond either edge of the quarter, so far
                    // pages are hidden; the dragged item keeps its own visibility.
                    view.setVisibility(degrees > -45f && degrees < 135f ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
    }

    // ---- touch: tap and long press on items ----

    private ItemView itemAt(float x, float y) {
        // Only visible items of the current page can be hit.
        for (ItemView view : getData()) {
            if (view.getVisibility() == View.VISIBLE && x >= view.getLeft() && x < view.getRight()
                    && y >= view.getTop() && y < view.getBottom()) {
                return view;
            }
        }
        return null;
    }

    private void onLongPress() {
        ItemView view = pressedItem;
        if (view == null || longClickListener == null) {
            return;
        }
        longPressed = true;
        selectedItem = view;
        // Passes the item's top-left and the finger's place inside it, so the floating copy keeps
        // the same grip.
        longClickListener.onAngleLongClick(view, view.getLeft(), view.getTop(),
                downX - view.getLeft(), downY - view.getTop());
        post(new CallbackRunnable(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                longPressed = false;
                pressedItem = itemAt(downX, downY);
                // Returning false on a miss means no further events of this gesture come here.
                if (pressedItem == null) {
                    return false;
                }
                Object tag = pressedItem.getTag();
                // Only apps and tools get a long press; tasks on page 0 and the add item can only
                // be tapped.
                if (tag instanceof HomeApp || tag instanceof SwipeItem) {
                    handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move past the slop cancels only the long press; a tap still fires if the
                // finger lifts on the same item.
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    handler.removeCallbacks(longPress);
                }
                return true;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPress);
                // A tap counts only when no long press fired and the finger lifts on the item it
                // went down on.
                if (!longPressed && pressedItem != null && pressedItem == itemAt(event.getX(), event.getY())) {
                    if (pressedItem.getTag() == null) {
                        // the add item: runs the restore cycle, which opens the page's edit dialog
                        selectedItem = null;
                        if (changeListener != null) {
                            changeListener.onAngleChanged();
                        }
                    } else if (clickListener != null) {
                        clickListener.onItemClick(pressedItem);
                    }
                }
                pressedItem = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPress);
                pressedItem = null;
                return true;
            default:
                return true;
        }
    }
}
