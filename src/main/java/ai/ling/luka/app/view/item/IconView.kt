/*
 * Shows one app entry as a 50dp icon with a small label centred under it. It is filled either from
 * an AppInfo through bindAppInfo or directly through the imageResource and text setters. Both
 * paths write straight into the child views created in init, so they work only after construction.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.extension.addText
import ai.ling.skel.utils.AppInfo
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class IconView(ctx: Context) : RelativeLayout(ctx) {
    private lateinit var imageView: ImageView
    private lateinit var textView: TextView

    private lateinit var container: RelativeLayout

    /**
     * Holds whatever bindAppInfo last received, including null.
     */
    var appInfo: AppInfo? = null

    var imageResource: Int = 0
        set(value) {
            imageView.setImageResource(value)
        }

    var text: String = ""
        set(value) {
            textView.text = value
        }

    init {
        layoutParams = LayoutParams(
                wrapContent,
                wrapContent
        )

        // This inner wrap-content layout is centred horizontally in the view, so the icon and
        // label stay centred as a group.
        container = relativeLayout {
            layoutParams = LayoutParams(
                    wrapContent,
                    wrapContent)
                    .apply {
                        width = wrapContent
                        height = wrapContent
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }

            imageView = imageView {
                id = View.generateViewId()
            }.lparams(
                    wrapContent,
                    wrapContent
            ) {
                width = dip(50)
                height = dip(50)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }

            // The label has the icon's 50dp width and sits 10dp below it, placed by id, which is
            // why the icon gets a generated id first.
            textView = addText {
                lparams(wrapContent, wrapContent) {
                    width = dip(50)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.BELOW, imageView.id)
                    topMargin = dip(10)
                }
                textSize = 10f
                textColor = ThemeColors.instance.colorBlack
            }
        }
    }

    fun bindAppInfo(data: AppInfo?) {
        appInfo = data
        // A null label or icon leaves the previously shown value in place, so rebinding a reused
        // view to data without a label keeps the old text.
        if (data?.label != null) textView.text = data.label
        if (data?.icon != null) imageView.setImageDrawable(data.icon)
    }
}
