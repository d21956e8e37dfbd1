/*
 * Builds a fixed list header: one drawable, centered inside a 134 by 165 dp box with a 47 dp top
 * margin, created once in init.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.model.entity.ui.VideoCourseLesson
import android.content.Context
import android.widget.ImageView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView

class VideoCourseDetailHeaderView(ctx: Context) : BaseItemView<VideoCourseLesson>(ctx) {
    init {
        imageView {
            imageResource = R.drawable.video_header_img
            scaleType = ImageView.ScaleType.CENTER_INSIDE

        }.lparams{
            width = context.dip(134)
            height = context.dip(165)
            topMargin = context.dip(47)
        }
    }
    /**
     * Binding sets nothing, so the header looks the same whatever lesson is passed in.
     */
    override fun bindData(data: VideoCourseLesson) {
    }

}
