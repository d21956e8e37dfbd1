/*
 * Lists a skill card's skills page by page and acts as the view for SkillCardPresenter. start adds
 * the layout, subscribes, and loads the first page with the flag true. The presenter answers
 * through showSkills to replace the list, showMoreSkills to append, showLoading to mark the end,
 * and showError.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.model.entity.ui.SkillBlock
import ai.ling.luka.app.page.layout.SkillCardListLayout
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.presenter.SkillCardPresenter
import ai.ling.luka.app.presenter.contract.SkillListDataView
import ai.ling.luka.app.view.ToastUtils
import android.view.ViewGroup

/**
 * 技能卡列表（skill_card_list_id，标题 skill_card_list_title）：点击技能打开它的链接
 */
class SkillCardListActivity : CoordinatorActivity(), SkillListDataView {

    /**
     * Created at construction with this activity as its view; the layout receives the same
     * presenter together with the card id.
     */
    private val presenter = SkillCardPresenter(this)

    /**
     * Lazy, because the intent is read only when start first uses it, not while the activity is
     * being constructed.
     */
    private val skillCardId by lazy { intent.getStringExtra("skill_card_list_id").orEmpty() }

    /**
     * Lazy for the same reason: it needs skillCardId, which comes from the intent.
     */
    private val layout by lazy {
        SkillCardListLayout(presenter, skillCardId).apply {
            onSkillClick = { startActivity(it.link) }
        }
    }

    override fun start() {
        super.start()
        title = intent.getStringExtra("skill_card_list_title").orEmpty()
        (getContentContainer() as ViewGroup).addView(layout.createView(this))
        presenter.subscribe()
        presenter.loadSkills(skillCardId, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the subscribe call made in start.
        presenter.unsubscribe()
    }

    override fun showSkills(skills: List<SkillBlock>) {
        layout.finishLoading()
        layout.showSkills(skills.toMutableList())
    }

    override fun showMoreSkills(skills: List<SkillBlock>) {
        layout.finishLoading()
        // An empty page means there is nothing further, so the list is marked as ended instead of
        // being appended to.
        if (skills.isEmpty()) layout.markNoMore() else layout.appendSkills(skills.toMutableList())
    }

    // SkillCardPresenter calls showLoading once the last page is in: the list's end, not the page's loading cover
    override fun showLoading() {
        layout.markNoMore()
    }

    override fun showError(errorMsg: String) {
        // Loading is finished before the toast, so the list does not stay in its loading state
        // after a failure.
        layout.finishLoading()
        ToastUtils.show(errorMsg)
    }
}
