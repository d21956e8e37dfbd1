/*
 * Builds a full-width search bar row in code, meant to sit in a RecyclerView list as a clickable
 * item. The outer layout fills the width on the main background color. It holds a 30dp white
 * rounded bar inset by 10dp at the sides and 5dp above and below, so the wrapping row ends up 40dp
 * tall. Inside the bar, a horizontal group holding a 14dp search icon and a localized label is
 * centered.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseListFragment
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.extension.string
import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class SearchBtn(ctx: Context) :
        RelativeLayout(ctx), BaseListFragment.ClickableItem {

    /**
     * Fulfils the ClickableItem contract. Each call returns a new all-zero Rect, so no extra
     * padding is reported around this row.
     */
    override fun getPadding(): Rect? {
        return Rect(0, 0, 0, 0)
    }


    init {

        // RecyclerView.LayoutParams fit a RecyclerView child. The wrapContent height lets the 30dp
        // bar plus its 5dp top and bottom margins set the row height.
        layoutParams = RecyclerView.LayoutParams(
                matchParent,
                wrapContent
        )

        backgroundColor = ResourceManager.color(AppColor.MAIN_BACKGROUND)

        addView(RelativeLayout(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                    matchParent,
                    dip(30)
            ).also {
                it.leftMargin = dip(10)
                it.rightMargin = dip(10)
                it.topMargin = dip(5)
                it.bottomMargin = dip(5)
            }
            backgroundResource = R.drawable.bg_round_white_full

            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = RelativeLayout.LayoutParams(
                        wrapContent,
                        wrapContent
                )
                        .also {
                            // Centers the icon-and-label group both horizontally and vertically in
                            // the bar, whatever the label length.
                            it.addRule(CENTER_IN_PARENT)
                        }
                addView(ImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                            dip(14),
                            dip(14)
                    )
                    // Setting the icon as a background rather than an image source stretches it to
                    // exactly 14 by 14dp.
                    backgroundResource = R.drawable.icon_home_search
                })

                addView(TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                            wrapContent,
                            wrapContent
                    )
                            .also {
                                // Gap between the icon and the label.
                                it.leftMargin = dip(6)
                            }
                    textSize = TextSizes.normal()
                    textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                    typeface = getTypeface()
                    // The label comes from a string resource, so it follows the device locale.
                    text = context.string(R.string.search_button_search)
                })
            })
        })
    }
}
