package fast.booster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.women.fast.booster.R;

/**
 * A title bar built from R.layout.bd, with a back image, a title text and two right-side images.
 * The constructor inflates the layout into this view and looks up the four children, so every
 * setter can use them afterwards. The setters change text, images, visibility, colours and the
 * back click listener.
 */
public class TitleBarView extends RelativeLayout {

    private ImageView backImage;
    private ImageView rightSecondaryImage;
    private ImageView rightImage;

    private TextView titleView;

    public TitleBarView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated views to this layout, and the lookups
        // search this view's tree.
        View titleBarView = inflater.inflate(R.layout.bd, this);
        backImage = (ImageView) titleBarView.findViewById(R.id.bf);
        titleView = (TextView)  titleBarView.findViewById(R.id.p_);
        rightImage =(ImageView) titleBarView.findViewById(R.id.ni);
        rightSecondaryImage = (ImageView)titleBarView.findViewById(R.id.nh);
    }

    /**
     * Hides both right images, and GONE also frees their layout space.
     */
    public void hideRightImages() {
        rightSecondaryImage.setVisibility(View.GONE);
        rightImage.setVisibility(GONE);
    }

    public void setTitleAndBackIcon(String title, int resId) {
        titleView.setText(title);
        backImage.setImageResource(resId);
    }

    public void setBackImageVisible(int visibility) {
        backImage.setVisibility(visibility);
    }

    /**
     * Makes the right image visible in case it was hidden before, then sets its image.
     */
    public void setRightDrawer(int resId) {
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(resId);
    }

    public void setTitleBarBackgroundColor(int color) {
        // Colours the first child of this layout, which is the first view the inflation added; if
        // there are no children, nothing happens.
        View child = getChildAt(0);
        if (child != null) {
            child.setBackgroundColor(color);
        }
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setBackImageOnClickListener(View.OnClickListener onClickListener) {
        backImage.setOnClickListener(onClickListener);
    }

}
