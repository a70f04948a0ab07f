/*
 * List item view that shows an icon and a title and also stores an index and two double values,
 * parentX and parentY, for callers to read back. The icon and title views are found by id in
 * onFinishInflate. The icon and title setters and getTitle dereference those views, so they work
 * only on an instance inflated from a layout that contains both ids.
 */
package fast.booster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemView extends FrameLayout {
    private ImageView itemIcon;
    private double parentX;
    private double parentY;
    private TextView titleView;
    /**
     * Stays -1 until setIndex assigns a position.
     */
    private int index = -1;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ItemView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public int getIndex() {
        return this.index;
    }

    public double getParentX() {
        return this.parentX;
    }

    public double getParentY() {
        return this.parentY;
    }

    public String getTitle() {
        return this.titleView.getText().toString();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both lookups run after super.onFinishInflate so the inflated children exist.
        // findViewById returns null if the layout lacks an id, and the later setters then throw
        // NullPointerException.
        this.itemIcon = (ImageView) findViewById(SwipeResourceIds.ItemIds.item_icon);
        this.titleView = (TextView) findViewById(SwipeResourceIds.ItemIds.item_title);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemIcon(Bitmap bitmap) {
        this.itemIcon.setImageBitmap(bitmap);
    }

    public void setItemIconBackground(Drawable drawable) {
        this.itemIcon.setBackgroundDrawable(drawable);
    }

    public void setParentX(double parentX) {
        this.parentX = parentX;
    }

    public void setParentY(double parentY) {
        this.parentY = parentY;
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
