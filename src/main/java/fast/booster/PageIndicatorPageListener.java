/*
 * Forwards ViewPager page selections to a PageIndicator and ignores a reselect of the page it
 * already shows.
 */
package fast.booster;

import android.support.v4.view.ViewPager;

class PageIndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
    final PageIndicator indicator;

    PageIndicatorPageListener(PageIndicator indicator) {
        super();
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        // updateSelection must run before currentPosition changes, because setSmall reads that
        // field as the old position.
        if (indicator.currentPosition != position) {
            indicator.updateSelection(indicator.currentPosition, position);
            indicator.currentPosition = position;
        }
    }
}
