/*
 * Shows a fixed no-result message in a full-width text 120dp tall. The text is set once at
 * construction, so nothing changes per item.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.ArticleSearchEmptyEntity
import android.content.Context
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

/**
 * 文章搜索没有结果时的提示
 */
class ArticleSearchEmptyView(ctx: Context) : BaseItemView<ArticleSearchEmptyEntity>(ctx) {

    init {
        addText(getAppString(R.string.search_hint_no_result)) {
            textSize = 14f
            setTextColor(ThemeColors.colorOf("#888888"))
        }.lparams(matchParent, dip(120))
    }

    /**
     * Nothing to bind, because the view reads no field of the entity.
     */
    override fun bindData(data: ArticleSearchEmptyEntity) {}
}
