/*
 * Shows a single-line title with a thin left-to-right gradient bar under it, both inside an inner
 * relative layout that fills the parent's height. The bar takes the text's left and right edges
 * through rules keyed on a fixed id, and a negative top margin makes it overlap the text. Each
 * public property stores its value and pushes it to the views in its setter, while init reads the
 * current values when it builds them.
 */
package ai.ling.luka.app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import app.ui.theme.ThemeColors

class BookShelfReadStateLayout(context: Context?) : RelativeLayout(context) {
    var tabBar: View? = null
    var txtExpandedTitle: TextView? = null

    /**
     * A fixed id lets the bar's rules refer to the text before the text view exists; the text view
     * takes this same id when it is built.
     */
    private val textViewId = android.R.id.text1
    var visbile: Int = 0
        set(value) {
            field = value
            tabBar?.visibility = value
            // Any value other than VISIBLE also swaps the text's CENTER gravity for horizontal
            // fill and clip, and setting VISIBLE again does not bring CENTER back.
            if (value != View.VISIBLE) {
                txtExpandedTitle?.gravity = Gravity.FILL_HORIZONTAL or Gravity.CLIP_HORIZONTAL
            }
        }
    var textName: String = ""
        set(value) {
            field = value
            txtExpandedTitle?.text = value
        }
    var expandedTextSize: Float = 26f
        set(value) {
            field = value
            txtExpandedTitle?.textSize = value
        }
    var textClick: () -> Unit = {}
    var textHeight: Int = 0
        set(value) {
            field = value
            txtExpandedTitle?.setHeight(value)
        }

    var color: Int = Color.parseColor("#000000")
        set(value) {
            field = value
            txtExpandedTitle?.setTextColor(value)
        }

    init {
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            val tabBar = view {
                background = GradientDrawable().apply {
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    colors = intArrayOf(
                        ThemeColors.instance.toColorInt("#FFFFEA80"),
                        ThemeColors.instance.toColorInt("#FFFFC560")
                    )
                }
            }.lparams(width = RelativeLayout.LayoutParams.WRAP_CONTENT, height = dip(5)) {
                // id and visibility here apply to the enclosing relative layout
                id = View.generateViewId()
                addRule(RelativeLayout.ALIGN_LEFT, textViewId)
                addRule(RelativeLayout.ALIGN_RIGHT, textViewId)
                addRule(RelativeLayout.BELOW, textViewId)
                // visbile starts at 0, which equals View.VISIBLE.
                visibility = visbile
                // With the 5dp height, the bar's top moves 6.5dp above the text's bottom, so the
                // bar spans from 6.5dp to 1.5dp above that edge.
                topMargin = -dip(6.5f)
            }
            this@BookShelfReadStateLayout.tabBar = tabBar
            val txtExpandedTitle = textView {
                id = textViewId
                textSize = expandedTextSize
                text = textName
                singleLine = true
                gravity = Gravity.CENTER
                setTextColor(color)
                // The lambda reads textClick at click time, so a handler assigned after
                // construction still takes effect.
                setOnClickListener {
                    textClick()
                }
            }.lparams(width = RelativeLayout.LayoutParams.WRAP_CONTENT, height = RelativeLayout.LayoutParams.WRAP_CONTENT) {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            this@BookShelfReadStateLayout.txtExpandedTitle = txtExpandedTitle
        }
    }
}
