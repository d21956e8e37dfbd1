/*
 * Shows a vertical list of device languages and tracks which one the user has picked, marking that
 * row with a check image. createView must run before setLangs, because setLangs assigns the
 * adapter to the RecyclerView that createView creates. A tap on a different language updates
 * selectedLang and redraws every row. The selection starts from the robot's currently observed
 * language.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import ai.ling.luka.app.R
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.widget.item.SettingItemView
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.DividerDecoration
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.recyclerview.v7.recyclerView
import app.ui.theme.ThemeColors

class LanguageSelectLayout : PageLayoutBase() {
    private var langAdapter: ItemAdapter<DeviceLang>? = null

    private lateinit var rvLangList: RecyclerView


    private lateinit var context: Context

    /**
     * Read once, when the layout is constructed, from the robot's observed language. A null value
     * falls back to DeviceLang(""). Only onItemSelected changes it afterwards.
     */
    var selectedLang : DeviceLang = RobotManager.instance.getRobotInfoObserver()
        .lang.value ?: DeviceLang("")
        private set


    /**
     * The index is ignored, so every row is the same SettingItemView type. It is built with the
     * context saved by createView, so createView must have run first.
     */
    private fun createItemView(index: Int): View = SettingItemView(context)

    private fun bindItemView(holder: ItemViewHolder, index: Int, position: Int, data: DeviceLang) {
        val itemView = holder.itemView as SettingItemView
        itemView.setTitle(data.langName)
        // Rows whose id differs from the selected id show the jump indicator. The matching row
        // hides it and shows the check image instead. The comparison is by id only, so two entries
        // that share an id would both be marked.
        val showJumpIndicator = data.id != selectedLang.id
        itemView.updateJumpIndicator(showJumpIndicator)
        if (!showJumpIndicator) {
            itemView.setRightImgRes(R.drawable.icon_btn_ok)
        }
    }

    /**
     * Called from the adapter's click listener with the adapter's current items. The position
     * indexes into that list.
     */
    private fun onItemSelected(data: List<DeviceLang>, adapter: ItemAdapter<DeviceLang>, view: View?, index: Int, position: Int) {
        val nextSelectedLang = data[position]
        if (nextSelectedLang.id == selectedLang.id) {
            //没选择差异的语言，此处不用再做其他处理，直接退出去
            return
        }
        // notifyDataSetChanged rebinds every row, so the old row loses its check image and the new
        // one gains it. Updating only the tapped row would leave the previous check visible.
        selectedLang = nextSelectedLang
        adapter.notifyDataSetChanged()
    }

    /**
     * Saves the context for createItemView and creates rvLangList. Calling setLangs before this
     * throws, because rvLangList is lateinit.
     */
    override fun createView(context: Context): View {
        this.context = context
        return context.frameLayout {
            topPadding = dip(24)
            rvLangList = recyclerView() {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(
                    DividerDecoration(
                        context,
                        0,
                        true,
                        20f,
                        1f,
                        ThemeColors.instance.getColorText(),
                        indentStart = dip(20).toFloat()
                    )
                )
                layoutParams = FrameLayout.LayoutParams(
                    matchParent,
                    matchParent
                )
            }
        }
    }

    /**
     * The first call builds the adapter and wires up binding and click handling. Later calls reuse
     * that adapter and only replace its items, so the listener and selectedLang carry over. The
     * adapter is reassigned to the RecyclerView on every call.
     */
    fun setLangs(langs: List<DeviceLang>) {
        val langAdapter = this.langAdapter
        if (langAdapter == null) {
            val adapter = ItemAdapter(langs,::createItemView).apply {
                //                调用注入viewHolder
                setItemBinder(::bindItemView)
                //                点击事件
                setOnItemClickListener { view, index, position ->
                    onItemSelected(items, this, view, index, position)
                }
            }
            this.langAdapter = adapter
        } else {
            langAdapter.setItems(langs)
        }
        rvLangList.adapter = this.langAdapter
    }
}
