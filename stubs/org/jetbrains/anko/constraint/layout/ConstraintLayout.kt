// Stand-in for Anko's ConstraintLayout module (org.jetbrains.anko.constraint.layout, not served
// here): builds the androidx ConstraintLayout and Guideline, and applyConstraintSet {} with its
// `view { connect(TOP to TOP of PARENT_ID margin dip(8), ...) }` DSL over a ConstraintSet.
// Written from this project's callers.
@file:Suppress("ClassName", "unused")

package org.jetbrains.anko.constraint.layout

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

const val matchConstraint: Int = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

open class _ConstraintLayout(ctx: Context) : ConstraintLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: ConstraintLayout.LayoutParams.() -> Unit = {}
    ): T {
        val params = ConstraintLayout.LayoutParams(width, height)
        params.init()
        params.validate()
        this.layoutParams = params
        return this
    }
}

inline fun ViewManager.constraintLayout(init: _ConstraintLayout.() -> Unit = {}): _ConstraintLayout =
    ankoView(::_ConstraintLayout, 0, init)

inline fun Context.constraintLayout(init: _ConstraintLayout.() -> Unit = {}): _ConstraintLayout =
    ankoView(::_ConstraintLayout, 0, init)

inline fun ViewManager.guideline(init: Guideline.() -> Unit = {}): Guideline = ankoView(::Guideline, 0, init)

/** Takes the layout's current constraints, changes them as [init] says, and applies them back. */
fun ConstraintLayout.applyConstraintSet(init: ConstraintSetBuilder.() -> Unit): ConstraintSet {
    val builder = ConstraintSetBuilder()
    builder.set.clone(this)
    builder.init()
    builder.set.applyTo(this)
    return builder.set
}

class ConstraintSetBuilder {
    internal val set = ConstraintSet()

    enum class Side(val value: Int) {
        LEFT(ConstraintSet.LEFT),
        RIGHT(ConstraintSet.RIGHT),
        TOP(ConstraintSet.TOP),
        BOTTOM(ConstraintSet.BOTTOM)
    }

    /** A side of the view being set, tied to a side of the view with id [targetId]. */
    class Connection(val from: Side, val to: Side, val targetId: Int, val marginPx: Int = 0) {
        infix fun margin(value: Int) = Connection(from, to, targetId, value)
    }

    infix fun Pair<Side, Side>.of(targetId: Int) = Connection(first, second, targetId)

    infix fun Pair<Side, Side>.of(target: View) = Connection(first, second, target.id)

    operator fun View.invoke(init: ViewConstraintBuilder.() -> Unit) = ViewConstraintBuilder(id, set).init()

    class ViewConstraintBuilder(private val viewId: Int, private val set: ConstraintSet) {
        fun connect(vararg connections: Connection) {
            for (c in connections) set.connect(viewId, c.from.value, c.targetId, c.to.value, c.marginPx)
        }

        var horizontalChainStyle: Int = ConstraintSet.CHAIN_SPREAD
            set(value) {
                field = value
                set.setHorizontalChainStyle(viewId, value)
            }

        var verticalChainStyle: Int = ConstraintSet.CHAIN_SPREAD
            set(value) {
                field = value
                set.setVerticalChainStyle(viewId, value)
            }
    }
}
