package ai.ling.luka.app.widget.microchat

import adapter2.ItemAdapter
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko._LinearLayout

/**
 * 甜言蜜语对话区的基类：纵向排列的消息列表 [rvChat]，子类给它设 [adapter] 和 [linearLayoutManager]；
 * 输入区清空或开始编辑时回调 [onInputCleared]、[onEditPrepared]，子类借此滚到底部
 */
abstract class MicroChatSoftInputLayout(context: Context) : _LinearLayout(context) {

    lateinit var adapter: ItemAdapter<MicroChatMsgEntity>

    lateinit var linearLayoutManager: LinearLayoutManager

    val rvChat = ChatRecyclerView(context)

    init {
        orientation = LinearLayout.VERTICAL
        addView(rvChat, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
    }

    open fun onInputCleared() {}

    open fun onEditPrepared() {}

    class ChatRecyclerView(context: Context) : RecyclerView(context) {
        /** 列表头（第一项是 [MicroChatHeaderItem] 时）的高度，没有显示时为 0 */
        val headMeasureHeight: Int
            get() = (findViewHolderForAdapterPosition(0)?.itemView as? MicroChatHeaderItem)?.measuredHeight ?: 0
    }
}
