/*
 * Rebuilds a tag group from a list of tag entities. Each tag is styled from the entity's colour
 * strings, corner radius and border width, and a click on a tag goes to the listener with that
 * tag's entity.
 */
package ai.ling.luka.app.view.operation

import ai.ling.luka.app.repo.entity.operation.base.OperationItemTagEntity
import ai.ling.skel.view.TagGroup
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/**
 * 运营位的标签组：每个标签按自己的文字、背景、边框颜色与圆角显示，点击回调该标签
 */
class OpTagGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TagGroup(context, attrs) {

    interface OnTagClickListener {
        fun onTagClick(entity: OperationItemTagEntity)
    }

    private var listener: OnTagClickListener? = null

    fun setOnTagClickListener(listener: OnTagClickListener) {
        this.listener = listener
    }

    @JvmName("setOpTags")
    fun setTags(entities: List<OperationItemTagEntity>) {
        // Old tags are removed first, so each call replaces the group rather than adding to it.
        removeAllViews()
        entities.forEach { entity ->
            addTag(
                entity.title, parse(entity.text_color), parse(entity.background_color), dp(entity.corner_radius.toInt()).toFloat(),
                parse(entity.border_color), dp(entity.border_width.toInt())
            ) { listener?.onTagClick(entity) }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, which stops
     * setTags at that entity.
     */
    private fun parse(color: String) = Color.parseColor(color)
}
