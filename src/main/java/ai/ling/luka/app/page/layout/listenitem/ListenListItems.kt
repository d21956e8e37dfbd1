package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.view.item.ListItemView
import android.content.Context
import app.model.homepage.ClassificationEntity
import app.model.homepage.PlayTraceEntity

/*
 * 首页各模块里横向滚动的列表，模块的 item 把自己的 ItemAdapter 设给它
 */

/** 最近播放 */
class ListenPlayTraceListItem(ctx: Context) : ListItemView<PlayTraceEntity>(ctx)

/** 分类入口 */
class ListenClassListItem(ctx: Context) : ListItemView<ClassificationEntity>(ctx)

/** 圆形封面的故事 */
class ListenHorizontalCirclePictureListItem(ctx: Context) : ListItemView<Story>(ctx)

/** 绘本小图 */
class ListenHorizontalDalteNixSmallerPictureListItem(ctx: Context) : ListItemView<Story>(ctx)

/** 故事小图 */
class ListenSmallerPictureListItem(ctx: Context) : ListItemView<Story>(ctx)
