/*
 * Shows a 24dp icon above an optional 11sp caption, stacked vertically in a nested layout, and
 * runs the imageClick callback when the widget is tapped. Each public property stores its value
 * and pushes it to the child views through safe calls, so assignments before the children exist
 * only update the field. The init block builds the children from the values current at
 * construction.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import app.ui.theme.ThemeColors

class RecordLinearLayout(context: Context) : LinearLayout(context) {


    var tvColor: Int = ThemeColors.instance.toColorInt("#333333")
        set(value) {
            field = value
            textView?.textColor = value
        }

    var clickAble: Boolean = true
        set(value) {
            field = value
            imageView?.isEnabled = value
        }

    var imageSource: Int  = R.drawable.logo_status
        set(value) {
            field = value
            imageView?.setImageResource(value)
    }

    var textContent: String = ""
        set(value) {
            field = value
            textView?.text = field
            // A non-empty caption is shown and pushes the icon down by 13dp. An empty one is
            // removed from layout with GONE and the icon's top margin drops to 0.
            if(!TextUtils.isEmpty(field)){
                textView?.visibility = View.VISIBLE
                (imageView?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = context.dip(13)
            }else{
                textView?.visibility = View.GONE
                (imageView?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = context.dip(0)

            }
        }

    private var textView: TextView? = null
    private var imageView: ImageView? = null


    var imageClick : () -> Unit = {}

    init {
        linearLayout {
            orientation = VERTICAL

            imageView = imageView {
                imageResource = imageSource
            }.lparams(context.dip(24), context.dip(24)) {
                gravity = Gravity.CENTER
            }

            // The visibility and margin rules in textContent's setter apply only once that
            // property is assigned after construction.
            textView = textView {
                text = textContent
                textColor = tvColor
                gravity = Gravity.CENTER
                textSize = 11f
            }.lparams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT) {
                gravity = Gravity.CENTER
                topMargin = context.dip(4)
                bottomMargin = context.dip(10)
            }

        }

        // The listener is set on this whole layout, so a tap on the icon or the caption both
        // count. The callback is read when the tap happens, so reassigning imageClick later takes
        // effect.
        setOnClickListener {
            imageClick()
        }
    }

}
