/*
 * Builds a four-column grid once, at construction, from the emotion table: one cell per entry, in
 * the table's iteration order, each cell an icon with an optional caption. Tapping a cell passes
 * that entry to onEmotionClick.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.view.item.im.EmotionImItem
import android.content.Context
import android.view.Gravity
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip

/**
 * 聊天的表情面板：卢卡的表情按四列排开，点一个即回调它
 */
class ImEmotionView(context: Context) : RelativeLayout(context) {

    /**
     * Read at tap time, so it can be set after construction.
     */
    var onEmotionClick: (StoryItemInfo) -> Unit = {}

    init {
        val grid = GridLayout(context).apply { columnCount = 4 }
        // Each cell is a quarter of the screen width, not of this view; a 1080 px screen gives 270
        // px cells.
        val itemWidth = resources.displayMetrics.widthPixels / 4
        EmotionImItem.emotionTable().values.forEach { item ->
            grid.addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(0, dip(10), 0, dip(10))
                addView(ImageView(context).apply { setImageResource(item.iconRes) }, LinearLayout.LayoutParams(dip(48), dip(48)))
                // A zero name resource means no caption, just the icon.
                if (item.nameRes != 0) {
                    addView(TextView(context).apply {
                        text = getContextString(context, item.nameRes)
                        textSize = 12f
                        setTextColor(ThemeColors.colorOf("#888888"))
                    })
                }
                setOnClickListener { onEmotionClick(item) }
            }, GridLayout.LayoutParams().apply { width = itemWidth })
        }
        addView(grid, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
