/*
 * Adds a collapsible grid of category items below the title bar's button row. Tapping the title
 * animates the grid's height open or closed, and the arrow drawable beside the title flips to
 * match. The items are radio buttons built by an ItemAdapter from classifyList, and the one whose
 * text equals the current title is shown checked. Checking a different item moves the check,
 * reports its id and name to the CheckedChangedListener, makes that name the title and collapses
 * the grid.
 */
package ai.ling.skel.view.titlebar;

import ai.ling.skel.R;

import adapter2.ItemAdapter;
import adapter2.ItemViewHolder;
import adapter2.ViewCreator;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ExpandableTitleBar extends BaseTitleBar implements CompoundButton.OnCheckedChangeListener, View.OnClickListener,
        ValueAnimator.AnimatorUpdateListener {
    private Drawable collapseIcon;
    private Drawable expandIcon;
    /**
     * Records the target of the last animation and is set as soon as that animation starts. A tap
     * during an animation therefore reverses it from the current height.
     */
    private boolean expanded;
    /**
     * The item currently shown as checked. The items sit in a RecyclerView rather than a
     * RadioGroup, so they get no built-in mutual exclusion, and this field is used to uncheck the
     * old item by hand.
     */
    private RadioButton checkedButton;
    private RecyclerView recyclerView;
    private ItemAdapter adapter;
    /**
     * The backing list shared with the adapter. setClassifyList changes it in place rather than
     * replacing it, so the adapter keeps seeing the same list.
     */
    private List<String> classifyList;
    private CheckedChangedListener listener;

    public interface CheckedChangedListener {
        void onItemChecked(int id, String itemName);
    }

    public ExpandableTitleBar(Context context) {
        this(context, null);
    }

    public ExpandableTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // By this point super has already run the overridden createTitleView, so titleView exists.
        // loadIcons must come before initRecyclerView, which puts expandIcon on the title.
        // initRecyclerView must come before initAdapter, which attaches the adapter to
        // recyclerView.
        loadIcons();
        initRecyclerView(context);
        initAdapter();
    }

    private void initAdapter() {
        classifyList = new ArrayList<>();

        adapter = new ItemAdapter<>(classifyList, new ViewCreator() {
            @Override
            public View createView(int position) {
                // A transparent button drawable and null compound drawables hide the radio circle,
                // so each item shows as plain centred text. Checked state appears only as a text
                // colour, which onCheckedChanged sets.
                RadioButton itemView = new RadioButton(getContext());
                itemView.setButtonDrawable(android.R.color.transparent);
                itemView.setCompoundDrawables(null, null, null, null);
                itemView.setBackground(null);
                itemView.setGravity(Gravity.CENTER);
                itemView.setTextColor(getResources().getColor(R.color.story_card_classify_unchecked_color));
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.story_card_classify_title_text_size));
                // The listener is attached at creation, before bind calls setChecked. Every bind
                // therefore also runs onCheckedChanged whenever the checked state actually
                // changes.
                itemView.setOnCheckedChangeListener(ExpandableTitleBar.this);

                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.expandable_title_bar_item_height)));
                return itemView;
            }
        }).setItemBinder(new ItemAdapter.ItemBinder<String>() {
            @Override
            public void bind(ItemViewHolder holder, int position, int id, String itemName) {
                RadioButton itemView = (RadioButton) holder.itemView;
                itemView.setText(itemName);
                // The adapter-supplied id becomes the view id, which onCheckedChanged compares and
                // passes to the listener.
                itemView.setId(id);

                // checkedButton is assigned before setChecked(true). The resulting
                // onCheckedChanged then sees the same id, so it only recolours the item and
                // neither notifies the listener nor collapses the grid.
                if (itemName.equals(getTitle())) {
                    checkedButton = itemView;
                    itemView.setChecked(true);
                } else {
                    itemView.setChecked(false);
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void loadIcons() {
        collapseIcon = getResources().getDrawable(R.drawable.ic_collapse);
        expandIcon = getResources().getDrawable(R.drawable.ic_expand);

        // setCompoundDrawablesRelative draws drawables at their preset bounds, so both icons share
        // one rect. Its left edge is 0 and its top, right and bottom come from dimension
        // resources.
        Rect bounds = new Rect(0, getResources().getDimensionPixelSize(R.dimen.expandable_title_bar_drawable_top),
                getResources().getDimensionPixelSize(R.dimen.expandable_title_bar_drawable_right),
                getResources().getDimensionPixelSize(R.dimen.expandable_title_bar_drawable_bottom));
        collapseIcon.setBounds(bounds);
        expandIcon.setBounds(bounds);
    }

    private void initRecyclerView(Context context) {
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context,
                getResources().getInteger(R.integer.expandable_title_bar_item_span_count)));
        // A height of 0 starts the grid collapsed. expand and collapse animate this same height
        // field.
        LayoutParams params = createLinearLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = 0;
        addView(recyclerView, params);

        // The click listener and arrow go on the inner TextView, so only taps on the text toggle
        // the grid, not taps on the surrounding wrapper.
        titleView.setOnClickListener(this);
        titleView.setCompoundDrawablesRelative(null, null, expandIcon, null);
        titleView.setCompoundDrawablePadding(
                getResources().getDimensionPixelSize(R.dimen.expandable_title_bar_drawable_padding));
    }

    /**
     * Sets the titleView field to the TextView but returns a centred, fixed-height LinearLayout
     * wrapping it. The base row gets the wrapper, while setTitle, click handling and the arrow all
     * act on the inner TextView.
     */
    @Override
    protected View createTitleView(Context context) {
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(getResources().getColor(R.color.title_bar_text_color));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.title));
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(titleView);

        LinearLayout.LayoutParams params = createLinearLayoutParams();
        params.weight = 1;
        params.height = getResources().getDimensionPixelSize(R.dimen.expandable_title_bar_height);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_title_view_margin_left);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_title_view_margin_right);
        layout.setLayoutParams(params);

        return layout;
    }

    /**
     * Starts from the grid's current height rather than the full expanded height, so collapsing
     * partway through an expansion begins where the grid is.
     */
    public void collapse() {
        // the height change is applied in onAnimationUpdate
        ObjectAnimator animator = ObjectAnimator.ofInt(recyclerView, "collapse",
                recyclerView.getLayoutParams().height, 0)
                .setDuration(getResources().getInteger(R.integer.expandable_title_bar_duration));
        animator.addUpdateListener(this);
        animator.start();
        // expanded and the arrow change at once, before the animation finishes.
        expanded = false;

        titleView.setCompoundDrawablesRelative(null, null, expandIcon, null);
    }

    public void expand() {
        // the height change is applied in onAnimationUpdate
        ObjectAnimator animator = ObjectAnimator.ofInt(recyclerView, "expand",
                recyclerView.getLayoutParams().height,
                getResources().getDimensionPixelSize(R.dimen.expandable_title_bar_expand_height))
                .setDuration(getResources().getInteger(R.integer.expandable_title_bar_duration));
        animator.addUpdateListener(this);
        animator.start();
        expanded = true;

        titleView.setCompoundDrawablesRelative(null, null, collapseIcon, null);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Writes each animated int straight into the grid's layout height, and setLayoutParams
        // triggers a relayout. The bar therefore grows or shrinks frame by frame, for example from
        // 0 up to the expand-height dimension.
        int val = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams param = recyclerView.getLayoutParams();
        param.height = val;
        recyclerView.setLayoutParams(param);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs both for user taps and for the setChecked calls made in bind.
        if (isChecked) {
            buttonView.setTextColor(getResources().getColor(R.color.story_card_classify_checked_color));

            // Only a change to a different item notifies, retitles and collapses. On the first
            // check (checkedButton null) or a recheck of the same id, only the colour changes and
            // the item is recorded.
            if (checkedButton != null && checkedButton.getId() != buttonView.getId()) {
                // Unchecking the old item runs this method again with false, which greys that
                // item. For example, with title "A", tapping "B" greys A, reports B's id and name,
                // sets the title to "B" and collapses the grid.
                checkedButton.setChecked(false);
                if (listener != null) {
                    listener.onItemChecked(buttonView.getId(), buttonView.getText().toString());
                }
                // After this, getTitle returns the new name, so later binds re-check this same
                // item.
                setTitle(buttonView.getText());
                collapse();
            }

            checkedButton = (RadioButton) buttonView;
        } else {
            buttonView.setTextColor(getResources().getColor(R.color.story_card_classify_unchecked_color));
        }
    }

    @Override
    public void onClick(View v) {
        // expanded reflects the last requested state, so a tap during an animation reverses it.
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void setCheckedChangedListener(CheckedChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The old items are cleared before the new ones are copied in, so a null list throws at addAll
     * with the backing list already emptied.
     */
    public void setClassifyList(List<String> list) {
        classifyList.clear();
        classifyList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
