/*
 * Shows an empty-state screen: a full-size relative layout centers a vertical column holding an
 * icon, a multi-line hint and a button-style text that starts hidden. The public properties pass
 * each new value straight to their child view. bind replaces only the hint text. The setters use
 * the lateinit views, so they work only once init has built the layout.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.theme.ThemeColors as ColorParser
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

class EmptyView(ctx: Context): BaseItemView<String>(ctx) {
    private lateinit var imageView: ImageView
    private lateinit var hintTextView: TextView
    private lateinit var doJump: TextView

    /**
     * Runs on each tap of the jump text. The default does nothing, so assign it to react to taps.
     */
    var doJumpClick: () -> Unit = {}

    private val doJumpDrawable by lazy {
        GradientDrawable().apply {
            cornerRadius = dip(20).toFloat()
            setStroke(1, ColorParser.parseColor("#E0E0E0"))
        }
    }
    /**
     * Starts as the lazily built rounded grey outline. Assigning a new drawable also sets it as
     * the jump text's background.
     */
    var setDoJumpDrawable = doJumpDrawable
        set(value) {
            field = value
            doJump.backgroundDrawable = value
        }
    /**
     * -1 only marks that no value was assigned. The icon still shows ic_empty_icon until this is
     * set.
     */
    var imageRes = -1
        get() = field
        set(value) {
            field = value
            imageView.imageResource = value
        }
    /**
     * Setting this updates the hint view. bind can later change the shown text without updating
     * this field, so the two may differ.
     */
    var hintText = getAppString(R.string.the_category_is_empty)
        get() = field
        set(value) {
            field = value
            hintTextView.text = value
        }
    /**
     * Any assignment, even an empty string, makes the hidden jump text visible.
     */
    var doJumpTxt = ""
        get() = field
        set(value) {
            field = value
            doJump.show()
            doJump.text = value
        }
    /**
     * The setter replaces the hint's layout params entirely, with match-parent width, wrap-content
     * height and this top margin.
     */
    var hintTextTopMargin = dip(20)
        get() = field
        set(value) {
            field = value
            val layoutParam = LinearLayout.LayoutParams(matchParent, wrapContent)
            layoutParam.topMargin = value
            hintTextView.layoutParams = layoutParam
        }

    init {
        relativeLayout {
            lparams(wrapContent, wrapContent) {
                width = matchParent
                height = matchParent
            }

            verticalLayout {

                imageView = imageView {
                    imageResource = R.drawable.ic_empty_icon
                }

                hintTextView = addText(getAppString(R.string.the_category_is_empty)) {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        // Reads the property's initial 20dp while the layout is built. Later
                        // changes go through the setter.
                        topMargin = hintTextTopMargin
                        width = matchParent
                    }
                    singleLine = false
                    textColor = ColorParser.parseColor("#333333")
                    textSize = 15f
                }

                doJump = addTextDefaults {
                    // Stays hidden until doJumpTxt is assigned.
                    hide()
                    backgroundDrawable = doJumpDrawable
                    textSize = 14f
                    textColor = ColorParser.parseColor("#FFFFFF")
                    horizontalPadding = dip(28)
                    verticalPadding = dip(10)

                    setOnClickListener {
                        doJumpClick.invoke()
                    }
                }.lparams(wrapContent, wrapContent) {
                    // Centers the jump text horizontally within the column.
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = dip(36)
                }

            }.lparams(wrapContent, wrapContent){
                width = matchParent
                // Centers the whole column both ways within the full-size parent.
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }
    }

    /**
     * Changes only the hint text. The image and the jump text keep their current state.
     */
    override fun bind(data: String) {
        hintTextView.text = data
    }

    /**
     * Returns zero insets on every side.
     */
    override fun getPadding(): Rect {
        return Rect(0, 0, 0, 0)
    }

}
