/*
 * Builds a title bar as a vertical LinearLayout whose first child is a horizontal row holding a
 * back button, a title view and an AudioBarView, in that order. Subclasses change the middle of
 * the row by overriding createTitleView. initViews calls that method from inside this constructor,
 * so an override runs before the subclass's own field initializers and constructor body. Any field
 * the override assigns must therefore have no initializer, or the subclass's initialization would
 * reset it.
 */
package ai.ling.skel.view.titlebar;

import ai.ling.skel.R;
import ai.ling.skel.view.AudioBarView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BaseTitleBar extends LinearLayout {
    /**
     * Assigned inside createTitleView rather than here. It stays null in subclasses whose override
     * builds some other view, which is why setTitle checks it before use.
     */
    protected TextView titleView;
    private ImageButton backButton;
    private AudioBarView audioBarView;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Bottom gravity stacks the children against the bottom edge when the bar is taller than
        // its content, for example when a subclass adds rows below the button row.
        setGravity(Gravity.BOTTOM);
        setOrientation(LinearLayout.VERTICAL);

        // button_layout keeps LinearLayout's default horizontal orientation, so the back button,
        // title and audio bar sit side by side. Only left and right padding are set.
        LinearLayout button_layout = new LinearLayout(context);
        button_layout.setGravity(Gravity.CENTER_VERTICAL);
        button_layout.setPadding(getResources().getDimensionPixelSize(R.dimen.title_bar_padding_left), 0,
                getResources().getDimensionPixelSize(R.dimen.title_bar_padding_right), 0);
        LinearLayout.LayoutParams layoutParams = createLinearLayoutParams();
        // The row is widened to MATCH_PARENT so the weighted title view has spare width to absorb.
        layoutParams.width = LayoutParams.MATCH_PARENT;
        addView(button_layout, layoutParams);

        backButton = new ImageButton(context);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.title_bar_left_btn_width),
                LayoutParams.WRAP_CONTENT);
        backButton.setLayoutParams(params);
        button_layout.addView(backButton);

        // This local shadows the field. The returned view may be a wrapper rather than a TextView,
        // or null to leave the row without a middle view.
        View titleView = createTitleView(context);
        if (titleView != null) {
            button_layout.addView(titleView);
        }

        audioBarView = new AudioBarView(context);
        audioBarView.setBackgroundColor(Color.TRANSPARENT);
        button_layout.addView(audioBarView);
    }

    /**
     * Callers change the returned params, so each call must return a new instance.
     */
    protected LinearLayout.LayoutParams createLinearLayoutParams() {
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    protected RelativeLayout.LayoutParams createRelativeLayoutParams() {
        return new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    protected View createTitleView(Context context) {
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(getResources().getColor(R.color.title_bar_text_color));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.title));
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams params = createLinearLayoutParams();
        // Weight 1 with wrap-content width gives the title all the row space the back button and
        // audio bar leave free. Single-line mode with an end ellipsis truncates long titles
        // instead of pushing the audio bar out.
        params.weight = 1;
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_title_view_margin_left);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_title_view_margin_right);
        titleView.setLayoutParams(params);

        return titleView;
    }

    public void hideBackButton() {
        backButton.setVisibility(GONE);
    }

    public BaseTitleBar setBackIcon(Drawable icon) {
        backButton.setImageDrawable(icon);
        return this;
    }

    /**
     * Has no effect when the subclass's createTitleView left titleView null. It returns this so
     * that calls can be chained.
     */
    public BaseTitleBar setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    /**
     * Casts the shown text to String. ExpandableTitleBar compares item names against this value to
     * decide which item is checked.
     */
    public String getTitle() {
        return (String) titleView.getText();
    }
}
