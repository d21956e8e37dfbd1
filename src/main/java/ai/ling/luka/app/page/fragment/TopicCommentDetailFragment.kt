/*
 * Shows one topic comment's replies in a pull-to-refresh, paged list, with a bottom bar holding
 * the user's avatar and a reply input. The comment comes from the hosting activity's intent. Every
 * fetch, reply and like action goes through a view model shared with that activity. start()
 * registers observers for replies, the no-more flag, reply results and two like-related results,
 * then calls refresh(), which starts the first fetch through the loading listener. Results change
 * the adapter's items in place and redraw the list, and replyCount is shared by the item binder
 * and the reply observer.
 */
package ai.ling.luka.app.page.fragment

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.TopicComment
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.presenter.TopicCommentDetailViewModel
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.item.TopicCommentItemView
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors

class TopicCommentDetailFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so the activity and this fragment see the same reply, like
     * and paging state.
     */
    private val viewModel by activityViewModels<TopicCommentDetailViewModel>()

    /**
     * Read once on first access, which is first reached when start() calls refresh(). The total is
     * taken into replyCount, then replies is cleared and totalReplayCount is set to 0, so the
     * shown list comes only from the view model's fetches. A missing extra, or one that is not a
     * TopicComment, gives null, and then refresh, load-more and send all do nothing.
     */
    private val comment: TopicComment? by lazy {
        val comment = activity?.intent?.getSerializableExtra("key_comment") as? TopicComment

        comment?.run {
            replyCount = totalReplayCount
            replies.clear()
            totalReplayCount = 0
        }
        comment
    }
    /**
     * Passed to every bound item view and raised by one for each successful reply, so item views
     * see the running total rather than the count at load time.
     */
    private var replyCount = 0

    /**
     * Built lazily because its item views need rvComments' context. It starts with an empty
     * ArrayList that setItems, addItems and the reply observer change.
     */
    private val commentsAdapter: ItemAdapter<TopicComment> by lazy {
        ItemAdapter<TopicComment>(ArrayList()) {
            TopicCommentItemView(rvComments.context).apply {
                onLikeClick = { viewModel.deleteComment(it) }
                onDislikeClick = { viewModel.likeComment(it) }
            }
        }.apply {
            setItemBinder { vh, _, i, item ->
                val itemView = vh.itemView
                // Rows whose view is not a TopicCommentItemView are skipped rather than cast.
                if (itemView is TopicCommentItemView) {
                    itemView.bind(item, i, replyCount)
                }
            }
        }
    }

    private lateinit var rvComments: XRecyclerView
    private lateinit var tlDivider: RelativeLayout
    private lateinit var imgAvatar: ImageView
    private lateinit var etCommentInput: EditText

    init {
        generateView {
            relativeLayout {
                backgroundColor = ThemeColors.colorSecondary()
                val commentAvatarId = View.generateViewId()

                rvComments = customView<XRecyclerView> {
                    setupXRecycler()
                    backgroundColor = ThemeColors.parseColor("#FFF6F7F9")
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(object : ItemOffsetDecoration() {

                        override fun setItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            // Only the first data row gets a gap. Adapter positions count the
                            // XRecyclerView headers, so the row at headersCountWithRefreshHeader
                            // is the first comment. For example, with a value of 1, the child at
                            // position 1 gets dip(12) below it and every other child gets 0.
                            val position = parent.getChildAdapterPosition(view)

                            // 上下左右相对于当前view的偏移量
                            val bottom = if (position == rvComments.headersCountWithRefreshHeader) {
                                context.dip(12)
                            } else {
                                0
                            }
                            outRect.set(0, 0, 0, bottom)
                        }
                    })

                    setLoadingListener(object : XRecyclerView.LoadingListener {
                        // Each refresh also resets the input hint to name the comment's author,
                        // then asks for the first page of replies.
                        override fun onRefresh() {
                            comment?.let {
                                etCommentInput.hint =
                                    String.format(
                                        context.getContextString(R.string.hint_reply_xxx_comment),
                                        it.authorName
                                    )
                                viewModel.fetchCommentReplies(it)
                            }
                        }

                        // Asks for the next page; the replies observer tells pages apart with
                        // isFirstPage().
                        override fun onLoadMore() {
                            comment?.let { viewModel.fetchMoreCommentReplies(it) }
                        }
                    })
                    adapter = commentsAdapter
                }.lparams(matchParent, matchParent) {
                    // Keeps the list above the bottom bar so the bar doesn't cover the last rows.
                    addRule(RelativeLayout.ABOVE, commentAvatarId)
                }

                tlDivider = relativeLayout {
                    // The bar takes commentAvatarId so the list's ABOVE rule can refer to it.
                    id = commentAvatarId
                    horizontalPadding = dip(10)
                    verticalPadding = dip(8)
                    // the avatar is aligned to the bottom of the input field
                    val commentInputId = View.generateViewId()

                    imgAvatar = imageView {
                        id = View.generateViewId()
                        setImageResource(R.drawable.img_avatar_default)
                        // Without a stored avatar URL, the default image stays unless a role's
                        // localized name equals the stored role name. Every match sets the image,
                        // so the last match wins.
                        if (PreferenceStore.avatarUrl().isBlank()) {
                            for (role in AccountRepo.roleList) {
                                if (role.localizedName == PreferenceStore.roleName()) {
                                    setImageResource(AvatarResolver.getAvatarResIdByRole(role.name))
                                }
                            }
                        } else {
                            // The radius dip(14) is half of the 28dp square set below.
                            loadRoundedImageUrl(PreferenceStore.avatarUrl(), dip(14))
                        }
                    }.lparams(dip(28), dip(28)) {
                        addRule(RelativeLayout.ALIGN_BOTTOM, commentInputId)
                        bottomMargin = dip(3)
                    }

                    etCommentInput = editText {
                        id = commentInputId
                        backgroundDrawable = createGradientDrawable(
                            listOf(ThemeColors.parseColor("#FFF6F7F9"), ThemeColors.parseColor("#FFF6F7F9")),
                            dip(6).toFloat()
                        )
                        textSize = 14f
                        maxLines = 4
                        horizontalPadding = dip(10)
                        verticalPadding = dip(8)
                        hintTextColor = ThemeColors.parseColor("#FFAFB2B8")
                        textColor = ThemeColors.colorText()
                        imeOptions = EditorInfo.IME_ACTION_SEND
                        setRawInputType(InputType.TYPE_CLASS_TEXT)
                        val length = 400
                        // Caps a reply at 400 characters; the LengthFilter cuts longer input.
                        filters = arrayOf(InputFilter.LengthFilter(length))
                        // The send action is consumed by returning true even when the text is
                        // blank or comment is null and nothing is sent. The text stays in the
                        // field until a reply succeeds.
                        setOnEditorActionListener { _, actionId, _ ->
                            when (actionId) {
                                EditorInfo.IME_ACTION_SEND -> {
                                    if (text.isNotBlank()) {
                                        comment?.let {
                                            viewModel.replyToComment(it, text.toString())
                                        }
                                    }
                                    true
                                }
                                else -> false
                            }
                        }
                    }.lparams(matchParent, wrapContent) {
                        rightOf(imgAvatar)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        leftMargin = dip(10)
                    }
                }.lparams(matchParent, wrapContent) {
                    // Pinned to the bottom of the root layout; the list fills the space above it.
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }
        }
    }

    override fun start() {
        super.start()

        // Observers are registered before rvComments.refresh() so the first page, which that
        // refresh starts through onRefresh, reaches them.
        viewModel.getReplies().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // The first page replaces the list and ends pull-to-refresh; later pages
                    // append and end load-more.
                    if (viewModel.isFirstPage()) {
                        rvComments.refreshComplete()
                        commentsAdapter.setItems(it.data)
                    } else {
                        commentsAdapter.addItems(it.data)
                        rvComments.loadMoreComplete()
                    }
                }

                is Resource.Error -> {
                    // An error ends whichever load is running so its indicator doesn't stay, then
                    // shows the message.
                    if (viewModel.isFirstPage()) {
                        rvComments.refreshComplete()
                    } else {
                        rvComments.loadMoreComplete()
                    }

                    ToastUtils.showDefault(it.message)
                }

                else -> Unit
            }
        }

        viewModel.getNoMore().observe(viewLifecycleOwner) {
            // Passes the view model's no-more flag to the list, which controls its load-more
            // footer.
            rvComments.setNoMore(it)
        }

        // Loading shows the blocking indicator, and both Success and Error hide it. A Success with
        // null data hides the indicator but leaves the input text and the list unchanged.
        viewModel.getReplyResult().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    hideLoading()
                    it.data?.run {
                        etCommentInput.setText("", TextView.BufferType.NORMAL)
                        // The new reply goes in at index 1, after the first item. An empty
                        // list takes it at index 0. If items is null, nothing is
                        // inserted but the count below still grows.
                        commentsAdapter.items?.let { items -> items.add(minOf(1, items.size), this) }
                        replyCount += 1
                        // notifyDataSetChanged rebinds every row, so each one gets the new
                        // replyCount, not only the inserted reply.
                        commentsAdapter.notifyDataSetChanged()
                    }
                }

                is Resource.Error -> {
                    hideLoading()
                    ToastUtils.showDefault(it.message)
                }

                is Resource.Loading -> showLoading()
            }
        }

        // This observer and the delete-result observer both hand the returned comment to
        // updateCommentInList.
        viewModel.getLikeResult().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    ToastUtils.showDefault(context?.getContextString(R.string.hint_cancel_like))
                    it.data?.let { comment ->
                        updateCommentInList(comment)
                    }
                }

                else -> Unit
            }
        }

        viewModel.getDeleteResult().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    ToastUtils.showDefault(context?.getContextString(R.string.hint_like))
                    it.data?.let { comment ->
                        updateCommentInList(comment)
                    }
                }

                else -> Unit
            }
        }

        rvComments.refresh()
    }

    /**
     * Copies like state from the returned comment into the matching list item instead of replacing
     * it, so the item's other fields stay as shown. Matching is by id and only the first match
     * changes. If none matches, nothing is copied but the list is still redrawn.
     */
    private fun updateCommentInList(newComment: TopicComment) {
        commentsAdapter.items?.find { it.id == newComment.id }
            ?.let { comment ->
                comment.isLiked = newComment.isLiked
                comment.likedCount = newComment.likedCount
                // Turns the like control on again for the matched item.
                comment.isLikeViewEnable = true
            }

        commentsAdapter.notifyDataSetChanged()
    }
}
