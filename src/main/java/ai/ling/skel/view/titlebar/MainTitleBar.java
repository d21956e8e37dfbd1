/*
 * Replaces the title with three text tabs, home, story and nim, placed left, centre and right in
 * the row, and swaps the back icon for a menu icon. The tabs are RadioButtons with their circles
 * hidden. They share no RadioGroup, so onCheckedChanged keeps a single selection itself by
 * unchecking the previous tab. It also recolours the tabs and tells the TitleSelectionListener
 * which one was picked.
 */
package ai.ling.skel.view.titlebar;

import ai.ling.skel.R;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

public class MainTitleBar extends BaseTitleBar implements CompoundButton.OnCheckedChangeListener {
    /**
     * These ids are generated once per process and shared by every instance. onCheckedChanged
     * tells the tabs apart by them.
     */
    private static final int homeId = View.generateViewId();
    private static final int storyId = View.generateViewId();
    private static final int nimId = View.generateViewId();
    private TitleSelectionListener listener;

    public interface TitleSelectionListener {
        void onStorySelected();

        void onNimSelected();

        void onHomeSelected();
    }

    /**
     * Set while the super constructor is still running, when home is checked. It has no
     * initializer, so that value is kept.
     */
    private RadioButton checkedButton;

    private RadioButton homeButton;
    private RadioButton storyButton;
    private RadioButton nimButton;

    public MainTitleBar(Context context) {
        super(context);

        setBackIcon(context.getResources().getDrawable(R.drawable.ic_menu));
    }

    private RadioButton createRadioButton(Context context) {
        RadioButton btn = new RadioButton(context);
        btn.setButtonDrawable(android.R.color.transparent);
        btn.setCompoundDrawables(null, null, null, null);
        btn.setBackground(null);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(getResources().getColor(R.color.title_bar_secondary_text_color));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.title));
        btn.setOnCheckedChangeListener(this);
        return btn;
    }

    private View createHomeTab(Context context) {
        RelativeLayout.LayoutParams params = createRelativeLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        homeButton = createRadioButton(context);
        homeButton.setLayoutParams(params);
        homeButton.setId(homeId);
        homeButton.setText(R.string.title_bar_text_home);
        // This runs during super's call to createTitleView, with this class's listener already
        // attached. onCheckedChanged records home and highlights it, but listener is still null,
        // so this first selection is never reported.
        homeButton.setChecked(true);
        return homeButton;
    }

    private View createNimTab(Context context) {
        RelativeLayout.LayoutParams params = createRelativeLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        nimButton = createRadioButton(context);
        nimButton.setLayoutParams(params);
        nimButton.setId(nimId);
        nimButton.setText(R.string.title_bar_text_nim);
        return nimButton;
    }

    private View createStoryTab(Context context) {
        RelativeLayout.LayoutParams params = createRelativeLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        storyButton = createRadioButton(context);
        storyButton.setLayoutParams(params);
        storyButton.setId(storyId);
        storyButton.setText(R.string.title_bar_text_story);
        return storyButton;
    }

    @Override
    protected View createTitleView(Context context) {
        RelativeLayout layout = new RelativeLayout(context);

        LinearLayout.LayoutParams params = createLinearLayoutParams();
        params.weight = 1;
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_title_view_margin_left);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_title_view_margin_right);
        layout.setLayoutParams(params);

        // Placement comes from each tab's RelativeLayout rule, not from the order they are added.
        layout.addView(createHomeTab(context));
        layout.addView(createStoryTab(context));
        layout.addView(createNimTab(context));

        return layout;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For example, tapping story while home is checked first unchecks home, which re-enters
        // this method with false and greys it. Story is then recorded and highlighted, and
        // onStorySelected runs. Tapping the already-checked tab does nothing, because a
        // RadioButton does not toggle itself off.
        if (isChecked) {
            if (null != checkedButton) {
                checkedButton.setChecked(false);
            }
            checkedButton = (RadioButton) buttonView;
            buttonView.setTextColor(getResources().getColor(R.color.title_bar_text_color));
        } else {
            buttonView.setTextColor(getResources().getColor(R.color.title_bar_secondary_text_color));
        }

        // Only the newly checked tab is reported, never the one being unchecked.
        if (null != listener && isChecked) {
            if (homeId == buttonView.getId()) {
                listener.onHomeSelected();
            } else if (storyId == buttonView.getId()) {
                listener.onStorySelected();
            } else {
                listener.onNimSelected();
            }
        }
    }

    /**
     * A listener set after construction never hears about the initial home selection.
     */
    public void setTitleCheckedChangedListener(TitleSelectionListener listener) {
        this.listener = listener;
    }
}
