// Stand-in for Anko (org.jetbrains.anko, not served here): the layout classes that the builders
// create, each with the lparams member that gives a child the layout params of that layout, and
// the RelativeLayout.LayoutParams rule and margin helpers. Written from this project's callers.
@file:Suppress("ClassName", "unused")

package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: LinearLayout.LayoutParams.() -> Unit = {}
    ): T {
        this.layoutParams = LinearLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

open class _RelativeLayout(ctx: Context) : RelativeLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: RelativeLayout.LayoutParams.() -> Unit = {}
    ): T {
        this.layoutParams = RelativeLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

open class _FrameLayout(ctx: Context) : FrameLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: FrameLayout.LayoutParams.() -> Unit = {}
    ): T {
        this.layoutParams = FrameLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

open class _ScrollView(ctx: Context) : ScrollView(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: FrameLayout.LayoutParams.() -> Unit = {}
    ): T {
        this.layoutParams = FrameLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

// RelativeLayout rules find their sibling by id: an anchor view without one is given a fresh id.
private fun anchorId(view: View): Int =
    if (view.id != View.NO_ID) view.id else View.generateViewId().also { view.id = it }

/**
 * A view with no id gets a generated one here and keeps it, while Anko throws AnkoException for
 * such an anchor.
 */
fun RelativeLayout.LayoutParams.above(view: View) = addRule(RelativeLayout.ABOVE, anchorId(view))
fun RelativeLayout.LayoutParams.above(id: Int) = addRule(RelativeLayout.ABOVE, id)
fun RelativeLayout.LayoutParams.below(view: View) = addRule(RelativeLayout.BELOW, anchorId(view))
fun RelativeLayout.LayoutParams.below(id: Int) = addRule(RelativeLayout.BELOW, id)
fun RelativeLayout.LayoutParams.topOf(view: View) = above(view)
fun RelativeLayout.LayoutParams.topOf(id: Int) = above(id)
fun RelativeLayout.LayoutParams.bottomOf(view: View) = below(view)
fun RelativeLayout.LayoutParams.bottomOf(id: Int) = below(id)
fun RelativeLayout.LayoutParams.leftOf(view: View) = addRule(RelativeLayout.LEFT_OF, anchorId(view))
fun RelativeLayout.LayoutParams.leftOf(id: Int) = addRule(RelativeLayout.LEFT_OF, id)
fun RelativeLayout.LayoutParams.rightOf(view: View) = addRule(RelativeLayout.RIGHT_OF, anchorId(view))
fun RelativeLayout.LayoutParams.rightOf(id: Int) = addRule(RelativeLayout.RIGHT_OF, id)

fun RelativeLayout.LayoutParams.sameLeft(view: View) = addRule(RelativeLayout.ALIGN_LEFT, anchorId(view))
fun RelativeLayout.LayoutParams.sameLeft(id: Int) = addRule(RelativeLayout.ALIGN_LEFT, id)
fun RelativeLayout.LayoutParams.sameTop(view: View) = addRule(RelativeLayout.ALIGN_TOP, anchorId(view))
fun RelativeLayout.LayoutParams.sameTop(id: Int) = addRule(RelativeLayout.ALIGN_TOP, id)
fun RelativeLayout.LayoutParams.sameRight(view: View) = addRule(RelativeLayout.ALIGN_RIGHT, anchorId(view))
fun RelativeLayout.LayoutParams.sameRight(id: Int) = addRule(RelativeLayout.ALIGN_RIGHT, id)
fun RelativeLayout.LayoutParams.sameBottom(view: View) = addRule(RelativeLayout.ALIGN_BOTTOM, anchorId(view))
fun RelativeLayout.LayoutParams.sameBottom(id: Int) = addRule(RelativeLayout.ALIGN_BOTTOM, id)
fun RelativeLayout.LayoutParams.alignTop(view: View) = sameTop(view)
fun RelativeLayout.LayoutParams.alignTop(id: Int) = sameTop(id)
fun RelativeLayout.LayoutParams.alignBottom(view: View) = sameBottom(view)
fun RelativeLayout.LayoutParams.alignBottom(id: Int) = sameBottom(id)
fun RelativeLayout.LayoutParams.alignRight(view: View) = sameRight(view)
fun RelativeLayout.LayoutParams.alignRight(id: Int) = sameRight(id)

fun RelativeLayout.LayoutParams.alignParentTop() = addRule(RelativeLayout.ALIGN_PARENT_TOP)
fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
fun RelativeLayout.LayoutParams.alignParentLeft() = addRule(RelativeLayout.ALIGN_PARENT_LEFT)
fun RelativeLayout.LayoutParams.alignParentRight() = addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
fun RelativeLayout.LayoutParams.alignParentStart() = addRule(RelativeLayout.ALIGN_PARENT_START)
fun RelativeLayout.LayoutParams.alignParentEnd() = addRule(RelativeLayout.ALIGN_PARENT_END)
fun RelativeLayout.LayoutParams.centerInParent() = addRule(RelativeLayout.CENTER_IN_PARENT)
fun RelativeLayout.LayoutParams.centerVertically() = addRule(RelativeLayout.CENTER_VERTICAL)
fun RelativeLayout.LayoutParams.centerHorizontally() = addRule(RelativeLayout.CENTER_HORIZONTAL)
fun RelativeLayout.LayoutParams.centerVertical() = centerVertically()
fun RelativeLayout.LayoutParams.centerHorizontal() = centerHorizontally()

// Margin families: setting one sets every side it names; reading gives the first of them.
var ViewGroup.MarginLayoutParams.margin: Int
    get() = leftMargin
    set(value) = setMargins(value, value, value, value)

/**
 * Reading margin, horizontalMargin or verticalMargin works in this stub, while Anko declares these
 * getters as errors and throws if one is reached.
 */
var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = leftMargin
    set(value) {
        leftMargin = value
        rightMargin = value
    }

var ViewGroup.MarginLayoutParams.verticalMargin: Int
    get() = topMargin
    set(value) {
        topMargin = value
        bottomMargin = value
    }
