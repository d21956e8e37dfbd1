/*
 * Shows an operation item's tags in an OpTagGroup. createContentView inflates the group and
 * attaches a TagClickListener. bindData runs the base binding first, then sets the group's width
 * and tags, but only for a TagsOperationItem that has tags. The width is this view's measured
 * width, or the screen width minus the item margins when the view is not yet measured.
 */
package ai.ling.luka.app.view.operation

import ai.ling.luka.app.R
import ai.ling.luka.app.repo.entity.operation.base.BaseOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import ai.ling.luka.app.repo.entity.operation.media.TagsOperationItem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import org.jetbrains.anko.dip
import org.jetbrains.anko.displayMetrics

open class TagGroupOperationView(ctx: Context) : BaseOperationView(ctx){

    var tagGroup: OpTagGroup? = null

    override fun createContentView(): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.op_tag_group, null, false)
        tagGroup = view as OpTagGroup
        tagGroup?.setOnTagClickListener(TagClickListener(view))
        return view
    }

    override fun bindData(data: BaseOperationItem) {
        super.bindData(data)

        // Other item types stop after the base binding, and the group keeps whatever tags it had.
        val tagsOperationItem = data as? TagsOperationItem ?: return

        if (tagsOperationItem.tags.isNullOrEmpty()) return

        val width = calculateItemWidth(data)

        tagGroup?.layoutParams = RelativeLayout.LayoutParams(
                width,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tagGroup?.setTags(data.tags)
    }

    private fun calculateItemWidth(item: BaseOperationItem): Int {
        var parentWidth = measuredWidth

        var leftMargin = item.item_left_margin
        var rightMargin = item.item_right_margin
        // If either margin is zero or less, both defaults are used together.
        if (leftMargin <= 0.0f || rightMargin <= 0.0f) {
            leftMargin = DefaultOpConstant.item_left_margin
            rightMargin = DefaultOpConstant.item_right_margin
        }

        // The margins matter only here. For example, with measuredWidth 0, a 1080 px screen and 16
        // dp + 16 dp margins at density 3, the width is 1080 − 96 = 984 px.
        if (parentWidth <= 0) {
            parentWidth = ctx.displayMetrics.widthPixels - context.dip(leftMargin + rightMargin)
        }

        return parentWidth
    }
}
