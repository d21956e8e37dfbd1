/*
 * Draws one date cell: a 30dp-wide vertical column with a status icon above a single-line date
 * label. Both children are created in init. After that, assigning strDate or status pushes the new
 * value into the matching child through its property setter.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

//最近阅读日期字段
class RecentReadingListDateItem(ctx: Context):LinearLayout(ctx) {

    /**
     * Each state maps to exactly one background drawable in the status setter.
     */
    enum class STATUS {DISABLE,UNSELECTED,SELECTED}

    //图片状态按钮
    private var statusImage:ImageView? = null
    //日期字段
    private var dateText:TextView?=null

    /**
     * A property initializer skips the setter, so this default only matches the label because init
     * sets the same "01.01" text.
     */
    var strDate:String="01.01"
        set(value) {
            field = value
            dateText?.text = field
        }

    /**
     * The initializer skips the setter, so DISABLE matches the display only because init applies
     * the same iv_disable_light drawable.
     */
    var status:STATUS=STATUS.DISABLE
        set(value) {
            field = value
            when(field){
                STATUS.DISABLE->statusImage?.setBackgroundResource(R.mipmap.iv_disable_light)
                STATUS.UNSELECTED->statusImage?.setBackgroundResource(R.mipmap.iv_unselected)
                STATUS.SELECTED->statusImage?.setBackgroundResource(R.mipmap.iv_selected)
            }
        }
    init {
        //设置布局样式
        orientation=LinearLayout.VERTICAL
        // The view sets its own LinearLayout params, which fixes the column at 30dp wide with its
        // height wrapping the content.
        layoutParams= LinearLayout.LayoutParams(dip(30),wrapContent)
        gravity=Gravity.CENTER_HORIZONTAL
        //设置图片样式
        statusImage=ImageView(context).apply {
            layoutParams=LinearLayout.LayoutParams(dip(14), dip(14)).apply {
                bottomMargin= dip(6)
            }
            backgroundResource=R.mipmap.iv_disable_light
        }
        addView(statusImage)
        //设置字段样式
        dateText=TextView(context).apply {
            textSize=11f
            // The hex literal is a Long, and toInt keeps its 32 ARGB bits, giving an opaque gray.
            textColor=0xff777777.toInt()
            // Turning off font padding keeps the 11sp text tight under the icon's 6dp bottom
            // margin.
            includeFontPadding=false
            text="01.01"
            singleLine=true
            typeface=Typeface.create("sans-serif-thin",Typeface.NORMAL)
        }
        addView(dateText)
    }

}
