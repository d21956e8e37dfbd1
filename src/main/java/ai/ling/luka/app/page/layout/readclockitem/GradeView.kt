/*
 * A horizontal row of equally weighted image items that shows a level by drawing the first N items
 * with the selected drawable. Setting totalLevel rebuilds the children. Setting currentLevel
 * clamps the value to the total and repaints the items. All items share one layout params object,
 * so the margin setters change every item at once. When setAble is true, lifting a finger sets
 * currentLevel from the touch x, using the item width and padding cached in onLayout.
 */
package ai.ling.luka.app.page.layout.readclockitem

import ai.ling.luka.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

class GradeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    /**
     * Only the upper bound is clamped: with totalLevel 5, setting 8 stores 5, and a negative value
     * selects no item.
     */
    var currentLevel: Int = 0
        set(value) {
            var newValue = value
            if (newValue > totalLevel) newValue = totalLevel
            field = newValue
            setCurrentLevelView(newValue)
        }

    private val defaultTotalLevel: Int = 5

    /**
     * Zero or less throws. A rebuild creates only unselected items, so currentLevel has to be set
     * again afterwards to show a level.
     */
    var totalLevel: Int = 1
        set(value) {
            if (value <= 0) throw RuntimeException("total level can not smaller than 1")
            // The field == 1 check forces a rebuild while the field still holds its start value,
            // so even a first assignment of 1 creates a child.
            if (field != value || field == 1) {
                setTotalLevelView(value)
            }
            field = value
        }

    var itemHorizontalMargin: Int = 0
        set(value) {
            if (field != value) {
                // Changing the shared params updates every existing item and every item created
                // later; requestLayout makes the new margin take effect.
                itemLayoutParams.horizontalMargin = value
                requestLayout()
            }
            field = value
        }

    var itemVerticalMargin: Int = 0
        set(value) {
            if (field != value) {
                itemLayoutParams.verticalMargin = value
                requestLayout()
            }
            field = value
        }

    /**
     * Turns on selecting a level by touch in onTouchEvent.
     */
    var setAble = false

    private var itemWidth: Int = 0

    private var leftPadding: Int = 0

    private var rightPadding: Int = 0

    private val defaultUnselectRes = R.drawable.user_homepage_diamond_grey

    private val defaultSelectRes = R.drawable.reading_redpoint_light

    /**
     * Read only when items are created or the level is repainted, so a change shows after the next
     * currentLevel or totalLevel assignment.
     */
    @DrawableRes
    var unselectDrawableRes: Int = defaultUnselectRes

    @DrawableRes
    var selectDrawableRes: Int = defaultSelectRes

    /**
     * Width 0 with weight 1 splits the row's width evenly among the items.
     */
    private val itemLayoutParams by lazy {
        LinearLayout.LayoutParams(0, wrapContent).apply {
            weight = 1f
        }
    }

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(wrapContent, wrapContent)
        // Goes through the setter, which builds five children.
        totalLevel = defaultTotalLevel
    }

    /**
     * For example, with leftPadding 10 and itemWidth 40, x = 95 gives (95 - 10) / 40 = 2, plus 1,
     * so level 3. Positions left of the padding or past the right bound give 0.
     */
    private fun levelAt(distance: Float): Int =
        (distance - leftPadding)
            .takeUnless { it < 0 || it > width - rightPadding }
            ?.let { ((it) / itemWidth).toInt() + 1 }
            ?: 0

    private fun createItemView() = ImageView(context)
        .apply {
            layoutParams = itemLayoutParams
            scaleType = ImageView.ScaleType.CENTER
            imageResource = unselectDrawableRes
        }

    private fun setCurrentLevelView(value: Int) {
        // Items beyond the level go back to the unselected drawable
        for (i in 0 until childCount) {
            getChildAt(i).let { view ->
                view as ImageView
                // Index i is selected when i < value, so level 3 highlights children 0 to 2.
                view.imageResource = if (i < value) selectDrawableRes else unselectDrawableRes
            }
        }
    }

    private fun setTotalLevelView(value: Int) {
        removeAllViews()
        for (i in 1..value) addView(createItemView())
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The cache is refreshed only on changed layouts. Child 0's width stands for every item
        // because all items have equal weight.
        if (changed && childCount > 0) {
            itemWidth = getChildAt(0).measuredWidth
            leftPadding = paddingLeft
            rightPadding = paddingRight
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_UP && setAble) {
            currentLevel = levelAt(event.x)
        }
        // Returning true while setAble is set keeps the gesture coming to this view until
        // ACTION_UP arrives.
        return super.onTouchEvent(event) || setAble
    }

}
