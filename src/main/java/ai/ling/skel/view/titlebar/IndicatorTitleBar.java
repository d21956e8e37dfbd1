/*
 * Replaces the title with an empty RelativeLayout in the button row. setViewPager later adds a
 * CircleIndicator, centred in that space and bound to the given ViewPager. titleView is never set
 * here, so setTitle has no effect.
 */
package ai.ling.skel.view.titlebar;

import ai.ling.skel.R;
import ai.ling.skel.view.circleindicator.widget.CircleIndicator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

public class IndicatorTitleBar extends BaseTitleBar {
    private CircleIndicator indicator;
    /**
     * Assigned by createTitleView during the super constructor. It has no initializer, so that
     * value survives the subclass's own initialization.
     */
    private RelativeLayout layout;

    public IndicatorTitleBar(Context context) {
        super(context);
    }

    /**
     * Builds a new indicator on every call, centred in the RelativeLayout, with its colours,
     * radius and margin taken from resources.
     */
    private View createIndicator(Context context) {
        RelativeLayout.LayoutParams params = createRelativeLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        CircleIndicator indicator = new CircleIndicator(context);
        indicator.setLayoutParams(params);
        indicator.setIndicatorBackground(context.getResources().getColor(R.color.c7));
        indicator.setIndicatorRadius(context.getResources().getDimensionPixelSize(R.dimen.indicator_title_bar_indicator_size));
        indicator.setIndicatorMode(CircleIndicator.Mode.SOLO);
        indicator.setIndicatorLayoutGravity(CircleIndicator.Gravity.CENTER);
        indicator.setIndicatorMargin(context.getResources().getDimensionPixelSize(R.dimen.indicator_title_bar_indicator_margin));
        indicator.setIndicatorSelectedBackground(context.getResources().getColor(R.color.c3));
        return indicator;
    }

    @Override
    protected View createTitleView(Context context) {
        layout = new RelativeLayout(context);

        LinearLayout.LayoutParams params = createLinearLayoutParams();
        params.weight = 1;
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_title_view_margin_left);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_title_view_margin_right);
        layout.setLayoutParams(params);

        return layout;
    }

    /**
     * Each call creates and adds another indicator to layout, so calling it twice leaves two
     * indicators in the centre.
     */
    public void setViewPager(Context context, ViewPager viewPager) {
        indicator = (CircleIndicator) createIndicator(context);
        indicator.setViewPager(viewPager);
        layout.addView(indicator);
    }
}
