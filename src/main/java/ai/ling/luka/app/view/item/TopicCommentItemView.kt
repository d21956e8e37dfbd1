/*
 * Shows one row of a comment thread: the avatar, author and date on one line, the body below them,
 * and at the end a like icon with its count. bind(comment, position, replyCount) sets the indent
 * and the divider from the row's place in the thread, then calls bindData to fill the views. A tap
 * on the like icon disables it and then calls onDislikeClick for a liked comment or onLikeClick
 * otherwise. The icon is enabled again only through a later bindData, from isLikeViewEnable.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.TopicComment
import app.ui.theme.ThemeColors
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 话题评论详情的一行：第 0 行是评论本身，其后是它的回复（回复缩进）。
 * 头像、作者、日期、正文，右侧点赞（已赞时点击取消）
 */
class TopicCommentItemView(ctx: Context) : BaseItemView<TopicComment>(ctx) {

    private lateinit var imgAvatar: ImageView
    private lateinit var txtAuthorName: TextView
    private lateinit var txtDate: TextView
    private lateinit var txtBody: TextView
    private lateinit var imgLike: ImageView
    private lateinit var txtLikedCount: TextView
    private lateinit var divider: View

    var onLikeClick: (TopicComment) -> Unit = {}
    var onDislikeClick: (TopicComment) -> Unit = {}

    init {
        topPadding = dip(16)
        horizontalPadding = dip(20)

        relativeLayout {
            imgAvatar = imageView {
                // Generated ids let the RelativeLayout rules below refer to these views.
                id = View.generateViewId()
            }.lparams(dip(32), dip(32))

            txtAuthorName = addTextDefaults {
                id = View.generateViewId()
                textSize = 14f
                textColor = ThemeColors.toColorInt("#888888")
            }.lparams(wrapContent, wrapContent) {
                leftMargin = dip(10)
                rightOf(imgAvatar)
            }

            txtDate = addTextDefaults {
                id = View.generateViewId()
                textSize = 14f
                textColor = ThemeColors.toColorInt("#888888")
            }.lparams(wrapContent, wrapContent) {
                leftMargin = dip(4)
                rightOf(txtAuthorName)
            }

            // Pinned to the end of the row; the like count is placed to its left.
            imgLike = imageView {
                id = View.generateViewId()
            }.lparams(wrapContent, wrapContent) {
                alignParentEnd()
                leftMargin = dip(4)
            }

            txtLikedCount = addTextDefaults {
                id = View.generateViewId()
                textSize = 12f
                textColor = ThemeColors.toColorInt("#888888")
            }.lparams(wrapContent, wrapContent) {
                leftOf(imgLike)
                topMargin = dip(3)
            }

            txtBody = addTextDefaults {
                id = View.generateViewId()
                textSize = 15f
                textColor = ThemeColors.toColorInt("#333333")
                setLineSpacing(0f, 1.2f)
            }.lparams(matchParent, wrapContent) {
                below(txtAuthorName)
                sameLeft(txtAuthorName)
                topMargin = dip(6)
                bottomMargin = dip(16)
            }

            // Placed below the body from the author name's left edge, so the line does not run
            // under the avatar.
            divider = view {
                backgroundColor = ThemeColors.toColorInt("#EEEEEE")
            }.lparams(matchParent, dip(1)) {
                below(txtBody)
                sameLeft(txtAuthorName)
            }
        }
    }

    /**
     * @param position 0 为评论本身，其余为回复
     * @param replyCount 回复总数；评论本身在有回复时不画分隔线，让回复紧接其下
     */
    fun bind(comment: TopicComment, position: Int, replyCount: Int) {
        // Position 0 uses 20dp of left padding and every reply uses 62dp, which indents replies by
        // 42dp.
        leftPadding = if (position == 0) dip(20) else dip(62)
        // For example, position 0 with 3 replies hides the line but keeps its space, because it is
        // INVISIBLE rather than GONE. A comment with no replies shows the line, and so does each
        // reply.
        divider.visibility = if (position == 0 && replyCount > 0) View.INVISIBLE else View.VISIBLE
        bindData(comment)
    }

    override fun bindData(data: TopicComment) {
        imgAvatar.loadRoundedImageUrl(data.authorAvatar, dip(16))
        txtAuthorName.text = data.authorName
        txtDate.text = data.readableCommentDate
        txtBody.text = data.body
        imgLike.imageResource = if (data.isLiked) R.drawable.ic_answer_liked else R.drawable.ic_answer_not_liked
        imgLike.isEnabled = data.isLikeViewEnable
        // The listener is replaced on each bind, so it acts on the item that was bound last.
        imgLike.setOnClickListener {
            // Disabled at once, so further taps do nothing until a later bind enables it again
            // through isLikeViewEnable.
            imgLike.isEnabled = false
            if (data.isLiked) onDislikeClick(data) else onLikeClick(data)
        }
        txtLikedCount.text = data.readableLikedCount
    }
}
