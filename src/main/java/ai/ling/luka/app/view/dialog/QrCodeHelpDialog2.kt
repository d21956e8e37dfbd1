/*
 * Builds a centred, cancellable help card holding a paged banner of three help images, a caption
 * below it and a button that dismisses the dialog. Each time the banner changes page, the caption
 * is replaced with the entry of helpTexts that matches that page. The first caption is read from
 * helpTexts when the generateView block runs.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.textLabel
import ai.ling.luka.app.view.item.DlgBannerView
import ai.ling.skel.view.RoundedCornerRelativeLayout
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor

class QrCodeHelpDialog2: BaseCenterDialog() {
    /**
     * Assigned by the textLabel call below; the banner's page listener writes into it.
     */
    lateinit var titleView: TextView
    var helpTexts: List<String> = emptyList()
    /**
     * This shared id is given to the banner so the caption's BELOW rule can anchor to it.
     */
    private val viewId = View.generateViewId()
    init {
        setCancelable(true)
        generateView {
            relativeLayout {
                addView(RoundedCornerRelativeLayout(context).apply {
                    setRoundedRadius(context.dip(18))
                    backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                    addView(DlgBannerView(context).also{ banner ->
                        banner.id = viewId
                        banner.setBannerData(listOf(IconString.SCAN_WIFI_HELP_1, IconString.SCAN_WIFI_HELP_2, IconString.SCAN_WIFI_HELP_3))
                        banner.setOnPageSelected { position ->
                            // Map the banner page to the matching help text
                            val index = banner.getRealPosition(position)
                            // Pages without a matching text leave the caption as it is. For
                            // example, with two texts the third page keeps the second caption.
                            if(index < helpTexts.size)
                                titleView.text = helpTexts[index]
                        }
                    }, RelativeLayout.LayoutParams(matchParent, context.dip(276)).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    })

                    // An empty helpTexts gives an empty first caption.
                    titleView = textLabel(if(helpTexts.size > 0) helpTexts[0] else ""){
                        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                            addRule(RelativeLayout.BELOW, viewId)
                            topMargin = context.dip(23)
                            addRule(RelativeLayout.CENTER_HORIZONTAL)
                        }
                        textSize = TextSizes.content
                        textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
                        setLineSpacing(0f, 1.2f)
                    }

                    addView(ImageButton(context).also {
                        it.backgroundResource = R.drawable.button_get_ready
                        // The button only dismisses; it passes no result back.
                        it.onClick { dismiss() }
                    }, RelativeLayout.LayoutParams(context.dip(187), context.dip(56)).apply {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        bottomMargin = context.dip(20)
                    })
                }, RelativeLayout.LayoutParams(context.dip(307), context.dip(435)).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                })
            }
        }
    }
}
