/*
 * Describes a tag list entry: a list of tag entities and a crop mode. The margins come from the
 * shared item defaults, and width and height are left at the base values.
 */
package ai.ling.luka.app.repo.entity.operation.media

import ai.ling.luka.app.repo.entity.operation.base.BaseMediaOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import ai.ling.luka.app.repo.entity.operation.base.OperationItemTagEntity

class TagsOperationItem: BaseMediaOperationItem() {

    /**
     * 居中剪裁代表：FMItemImageScaleType.FIT_CENTER
     * 顶部剪裁代表：FMItemImageScaleType.FIT_TOP
     */
    var scale_type = 0

    /**
     * 标签列表
     */
    var tags: List<OperationItemTagEntity> = ArrayList()

    init {
        item_top_margin = DefaultOpConstant.item_top_margin
        item_bottom_margin = DefaultOpConstant.item_bottom_margin
        item_left_margin = DefaultOpConstant.item_left_margin
        item_right_margin = DefaultOpConstant.item_right_margin
        target_uri = ""
    }
}
