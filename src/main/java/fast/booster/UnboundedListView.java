/*
 * An ExpandableListView measured against a huge AT_MOST height, so it reports its rows' full
 * height.
 */
package fast.booster;

import android.content.Context;
import android.widget.ExpandableListView;

public class UnboundedListView extends ExpandableListView {
	public UnboundedListView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The right shift keeps the size within the bits MeasureSpec leaves for size.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
