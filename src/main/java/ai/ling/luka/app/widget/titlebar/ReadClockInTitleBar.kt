/*
 * Builds a title bar whose content is a RelativeLayout with a back icon on the left and two
 * right-aligned controls, a text button and a share icon, both hidden at first. createContent
 * creates the views and keeps them in private fields. The visibility setters and the cancelText
 * setter reach the views through those fields. Taps are forwarded to the three public callback
 * properties, which callers can reassign at any time.
 */
package ai.ling.luka.app.widget.titlebar

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.wrapContent

class ReadClockInTitleBar(context: Context) : BaseTitleBar(context) {

    /**
     * The layout fills the toolbar width at toolBarHeight, and each child is centred vertically
     * inside it.
     */
    override fun createContent(): View = RelativeLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = Toolbar.LayoutParams(matchParent, toolBarHeight)

        leftIconView = imageView {
            id = View.generateViewId()
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                leftMargin = dip(20)
                centerVertically()
            }
            gravity = Gravity.CENTER_VERTICAL
            scaleType = ImageView.ScaleType.CENTER
            imageResource = R.drawable.widget_actionbar_icon_back
            // The lambda reads onLeftIconClick at tap time, so a callback assigned after creation
            // still receives the click.
            onClick { onLeftIconClick(it) }
        }

        // The text and the share icon both sit at the right edge with a 20dp margin, so they take
        // the same spot; the visibility setters decide which one shows.
        cancelTextView = addTextDefaults {
            id = View.generateViewId()
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                alignParentRight()
                centerVertically()
                rightMargin = dip(20)
            }
            textSize = 15f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FF666666"))
            setOnClickListener { onRightTextClick(it) }
            // Starts hidden; setTextVisibility(true) reveals it.
            hide()
        }

        shareIconView = imageView {
            id = View.generateViewId()
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                alignParentRight()
                centerVertically()
                rightMargin = dip(20)
            }
            scaleType = ImageView.ScaleType.CENTER
            imageResource = R.drawable.ic_24pt_share_mine
            setColorFilter(Color.parseColor("#FFBABABA"))
            setOnClickListener { onRightIconClick(it) }
            hide()
        }
    }

    /*LeftIcon点击事件*/
    var onLeftIconClick: (v: View?) -> Unit = {}

    /*右测TextView点击事件 */
    var onRightTextClick: (v: View?) -> Unit = {}

    /*右测分享Icon点击事件*/
    var onRightIconClick: (v: View?) -> Unit = {}

    /**
     * Null until createContent runs; until then, the setters below change only the stored state or
     * nothing at all.
     */
    private var shareIconView: ImageView? = null
    private var leftIconView: ImageView? = null
    private var cancelTextView: TextView? = null


    /**
     * Keeps the value and copies it into the text view when that view exists.
     */
    var cancelText: String = ""
        set(value) {
            field = value
            cancelTextView?.text = value
        }

    /*右测分享Icon 可见性 */
    fun setShareButtonVisibility(isVisible: Boolean) {
        if (isVisible) shareIconView?.show() else shareIconView?.hide()
    }

    /**
     * Shows or hides the right text view; does nothing if content has not been created.
     */
    fun setTextVisibility(isVisible: Boolean) {
        if (isVisible) cancelTextView?.show() else cancelTextView?.hide()
    }

}
