package ai.ling.luka.app.widget

import android.content.Context
import android.widget.ListView

/**
 * 放在可滚动页面里的列表：高度撑开到全部内容，自身不滚动
 */
class NestedListView(context: Context) : ListView(context) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
