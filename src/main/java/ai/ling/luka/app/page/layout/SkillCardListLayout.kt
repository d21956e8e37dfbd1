/*
 * Builds a full-size XRecyclerView of skill blocks for one skill card and wires its
 * pull-to-refresh and load-more gestures to the presenter's loadSkills. createView must run before
 * any other member, because it stores the context that the lazy adapter's item views need and
 * assigns rvSkillList. The presenter sends results back through showSkills, which adds items, or
 * appendSkills, which replaces them. Taps leave through onSkillClick.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.model.entity.ui.SkillBlock
import ai.ling.luka.app.page.layout.mainitem.SkillCardListItemView
import ai.ling.luka.app.presenter.SkillCardPresenter
import adapter2.ItemAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.topPadding

class SkillCardListLayout(private val presenter: SkillCardPresenter,
                          private val skillCardId: String): BaseLayout() {
    // 当前使用的context
    private lateinit var ctx: Context

    // 用户点击了某个技能的回调
    var onSkillClick: (SkillBlock) -> Unit = {}

    // 技能列表
    private lateinit var rvSkillList: XRecyclerView

    // 技能列表的适配器
    private val skillAdapter: ItemAdapter<SkillBlock> by lazy {
        // The adapter starts empty, and this lazy block first runs when createView assigns the
        // adapter, after ctx has been set.
        ItemAdapter<SkillBlock>(emptyList(), {
            SkillCardListItemView(ctx)
        }).apply {
            setItemBinder { holder, _ , position, _ ->
                (holder.itemView as SkillCardListItemView).apply {
                    bindData(data[position])
                }
            }
            setOnItemClickListener { _, _, position ->
                // 点击位置需要扣除列表头部(含刷新头)的数量
                val viewItemPosition = position - (rvSkillList.headersCountWithRefreshHeader)
                onSkillClick(data[viewItemPosition])
            }
        }
    }

    override fun createView(context: Context): View {
        ctx = context

        return with(context) {
            relativeLayout {
                rvSkillList = customView<XRecyclerView> {
                    setupXRecycler()

                    layoutManager = LinearLayoutManager(context)
                    adapter = skillAdapter
                    setLoadingListener(object: XRecyclerView.LoadingListener {
                        override fun onLoadMore() {
                            presenter.loadSkills(skillCardId)
                        }

                        override fun onRefresh() {
                            // Refresh differs from load-more only by passing true along with the
                            // same card id.
                            presenter.loadSkills(skillCardId, true)
                        }
                    })

                    topPadding = dip(10)
                }.lparams(width = matchParent, height = matchParent)
            }
        }
    }

    /**
     * 显示加载完成技能列表
     */
    fun finishLoading() {
        rvSkillList.refreshComplete()
    }

    /**
     * 显示已经加载所有内容
     */
    fun markNoMore() {
        // Tells the list that paging is finished, so load-more no longer triggers.
        rvSkillList.setNoMore(true)
    }

    /**
     * 开始显示技能列表
     */
    fun showSkills(skills: MutableList<SkillBlock>) {
        // Adds to the items already shown and then ends the load-more indicator.
        skillAdapter.addItems(skills)
        rvSkillList.loadMoreComplete()
    }

    /**
     * 增加新的技能
     */
    fun appendSkills(skills: MutableList<SkillBlock>) {
        // Replaces the whole list and then ends the refresh indicator.
        skillAdapter.setItems(skills)
        rvSkillList.refreshComplete()
    }
}
