/*
 * Draws the reading clock-in entrance card: a rounded background image filling a screen-wide,
 * 224dp-tall box, with a fixed title on top. The layout is built once in the constructor, and
 * binding does not change what is shown; bindData only attaches the click that opens
 * ClockInHomeActivity.
 */
package ai.ling.luka.app.page.layout.mainitem

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.loadRoundedImageRes
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.activity.ClockInHomeActivity
import android.content.Context
import android.widget.LinearLayout
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

/**
 * 阅读打卡入口卡片，点击进入打卡首页
 */
class ReadingClockInEntranceItemView(ctx: Context) :
    BaseItemView<TemplateType.DalteNixHeader.ClockInEntrance>(ctx) {

    init {
        relativeLayout {
            layoutParams = LinearLayout.LayoutParams(getScreenWidth(), dip(224))
            horizontalPadding = dip(20)
            topPadding = dip(10)
            imageView {
                loadRoundedImageRes(R.drawable.common_bg_entrance_video_course, dip(4))
            }.lparams(width = matchParent, height = matchParent) { bottomMargin = dip(20) }
            addText(getAppString(R.string.ai_ling_luka_clock_in_title_not_set)) {
                textSize = 24f
                textColor = ThemeColors.instance.toColorInt("#FFFEF8")
                singleLine = true
            }.lparams {
                topMargin = dip(68)
                leftMargin = dip(34)
            }
        }
    }

    override fun bindData(data: TemplateType.DalteNixHeader.ClockInEntrance) {
        // The data is not read; each bind sets the same listener again, replacing the previous
        // one.
        setOnClickListener { context.startActivity<ClockInHomeActivity>() }
    }
}
