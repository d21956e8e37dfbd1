package ai.ling.luka.app.page.layout.mainitem

import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.view.item.ListItemView
import android.content.Context

/** 首页技能卡片，横向滚动 */
class MainSkillCardListItem(ctx: Context) : ListItemView<Story>(ctx)
