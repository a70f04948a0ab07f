/*
 * An abstract base for an edit dialog built on RelativeLayout. The constructor reads the item size
 * and header text from resources. After inflation, it binds the header, content area and OK and
 * Cancel buttons by id, then places the subclass's content into the content area. It consumes
 * every touch that reaches it and stores a dialog listener that subclasses can call.
 */
package fast.booster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class SwipeEditLayout extends RelativeLayout {
    public Button cancelButton;
    public LinearLayout contentLayout;
    public OnDialogListener dialogListener;
    public TextView headerTitle;
    public String headerTitleText;
    public int itemSize;
    public Button okButton;

    public interface OnDialogListener {
        void onCancel(View view);

        void onConfirm(View view);
    }

    /**
     * Called once, from onFinishInflate, after the four child views are bound. An override can
     * therefore use them as well as itemSize and headerTitleText.
     */
    public abstract View createContent();

    public SwipeEditLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // getDimensionPixelSize converts the dimension to whole pixels.
        this.itemSize = getResources().getDimensionPixelSize(SwipeResourceIds.DimenIds.angleitem_size);
        this.headerTitleText = getResources().getString(SwipeResourceIds.StringIds.swipe_edit_header_title);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain all four ids. A missing content id leaves contentLayout
        // null, and the addView below then fails.
        this.headerTitle = (TextView) findViewById(SwipeResourceIds.ItemIds.swipe_edit_header_title);
        this.contentLayout = (LinearLayout) findViewById(SwipeResourceIds.ItemIds.swipe_edit_content);
        this.okButton = (Button) findViewById(SwipeResourceIds.ItemIds.swipe_edit_footer_ok);
        this.cancelButton = (Button) findViewById(SwipeResourceIds.ItemIds.swipe_edit_footer_cancel);
        this.contentLayout.addView(createContent());
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true claims every touch event, so touches on empty parts of the dialog never
        // reach the views behind it.
        return true;
    }

    public void setOnDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}
