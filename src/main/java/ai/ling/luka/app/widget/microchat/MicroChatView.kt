/*
 * Shows a chat message list in a RecyclerView inside the soft-input layout it extends, and keeps
 * the adapter's item list in step with its callers. On construction it builds an adapter that maps
 * each message's lowercase type string to a view type and connects each item's click listener to
 * copy, resend, delete or voice handling. It then loads stored records once the view has been
 * posted. Public methods add messages or change their status in the shared items list, drop a
 * leading header entry first and call notifyDataSetChanged; the append methods then scroll to the
 * last item. Hosts react through the function-typed callback properties.
 */
package ai.ling.luka.app.widget.microchat

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.SweetWordsAction
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import ai.ling.luka.app.model.entity.ui.MicroChatMsgWrapper
import ai.ling.luka.app.model.repo.MicroChatRecordRepo
import ai.ling.luka.app.view.ToastUtils
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import adapter2.TypedViewCreator
import analytics.AnalysisManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale

class MicroChatView(context: Context): MicroChatSoftInputLayout(context) {

    /**
     * Returns the inherited adapter field, which setupAdapter assigns during init, so every list
     * operation below acts on that one adapter's items.
     */
    val microChatAdapter: ItemAdapter<MicroChatMsgEntity> get() = adapter

    /**
     * Matches by equals, so a different instance that compares equal is also found; returns -1
     * when nothing matches, and callers filter that out with an indices check.
     */
    private fun indexOfMessage(msgData: MicroChatMsgEntity): Int {
        return this.microChatAdapter.items.indexOfFirst() { it == msgData }
    }

    private fun removeMessage(data: MicroChatMsgEntity) {
        val index = indexOfMessage(data)
        if (index in this.microChatAdapter.items.indices) {
            this.microChatAdapter.items.removeAt(index)
            this.microChatAdapter.notifyItemRemoved(index)
            this.microChatAdapter.notifyItemRangeChanged(index, adapter.items.size - index)
            this.microChatAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Copies the message text to the clipboard as plain text with no label, then shows a
     * completion toast.
     */
    private fun copyMessage(msg: MicroChatMsgEntity) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, msg.message))

        ToastUtils.show(getContextString(context, R.string.gen_copy_completion), 1)
    }

    /**
     * Removes the item first, so the onDeleteChatItem callback and the emptiness check both see
     * the list without it; deleting the last message fires onChatListEmpty.
     */
    private fun deleteMessage(msg: MicroChatMsgEntity) {
        this.removeMessage(msg)
        this.onDeleteChatItem(msg)

        // 列表为空时通知
        if ((this.microChatAdapter.items?.size ?: 0) == 0) this.onChatListEmpty()
    }

    /**
     * Passes the message to onResendChatItem and scrolls to the newest item; the list itself is
     * not changed here.
     */
    private fun resendMessage(msg: MicroChatMsgEntity) {
        this.onResendChatItem(msg)
        this.scrollToBottom()
    }

    /**
     * Drops a leading header entry, found by the lowercase name of the HEADER type, without
     * notifying the adapter, so the caller has to notify afterwards.
     */
    private fun removeHeaderIfPresent() {
        if (microChatAdapter.items?.firstOrNull()?.type == MicroChatMsgEntity.TYPE.HEADER.name.lowercase()) {
            microChatAdapter.items.removeAt(0)
        }
    }

    private fun scrollToBottom() {
        fun scrollToPosition(position: Int) {
            // The first jump brings the target into the layout so that findViewByPosition can
            // return it in the posted pass; if it is still not laid out, the posted pass does
            // nothing.
            linearLayoutManager.scrollToPositionWithOffset(position, 0)
            // 规定时间后修复偏移量的问题
            rvChat.post {
                // (最后item的高度-最后item的实际高度) = (rvChat高度 -item总高度 - headTopValue 或 footerTopValue)
                val childView = linearLayoutManager.findViewByPosition(position) ?: return@post
                // This offset puts the last item's bottom at the list's bottom: with rvChat 1000
                // px tall, headMeasureHeight 100 and a 200 px child, the item's top sits at 700.
                val defaultTopValue = rvChat.measuredHeight - rvChat.headMeasureHeight - childView.measuredHeight
                // 实际加上header或者footer的偏移量
                val finalTopValue = if (childView is MicroChatBaseItem) (rvChat.measuredHeight - rvChat.headMeasureHeight - childView.viewHeight) else defaultTopValue
                linearLayoutManager.scrollToPositionWithOffset(position, finalTopValue)
            }
        }
        // Targets the last index, or 0 when the list is empty.
        scrollToPosition(if ((microChatAdapter.items?.size ?: 0) <= 0) 0 else microChatAdapter.items.size - 1)
    }

    private fun setupAdapter() {
        // The creator starts from an empty mutable list; every later add and remove changes this
        // same list.
        this.adapter = ItemAdapter(mutableListOf(), object : TypedViewCreator<MicroChatMsgEntity> {
            override fun createView(viewType: Int): View {
                // View types are the TYPE ordinals produced by getViewType; any other value falls
                // back to a text row.
                return when(viewType) {
                    MicroChatMsgEntity.TYPE.TEXT.ordinal -> MicroChatTextItem(context)
                    MicroChatMsgEntity.TYPE.EMOTION.ordinal -> MicroChatEmotionItem(context)
                    MicroChatMsgEntity.TYPE.AUDIO.ordinal -> MicroChatVoiceSendItem(context)
                    MicroChatMsgEntity.TYPE.HEADER.ordinal -> MicroChatHeaderItem(context)
                    else -> MicroChatTextItem(context)
                }.also { microItem ->
                    (microItem as? MicroChatBaseItem)?.setOnMicroChatClickListener(object: MicroChatClickListener {
                        // Only views that are MicroChatBaseItem get this listener; each handler
                        // passes the clicked entity to a method of this view, some after logging a
                        // SweetWordsAction event keyed by the entity id.
                        override fun onResendClick(entity: MicroChatMsgEntity) {
                            AnalysisManager.trackEvent(AnalysisEventPool2.SweetWordsAction, arrayOf(
                                AnalysisManager.followReadPercentCompletionKey to entity.id,
                                AnalysisManager.audioTypeKey to SweetWordsAction.COPY
                            ))
                            this@MicroChatView.copyMessage(entity)
                        }

                        override fun onItemLongClick(entity: MicroChatMsgEntity) {
                            this@MicroChatView.resendMessage(entity)
                        }

                        override fun onAvatarClick(entity: MicroChatMsgEntity) {
                            AnalysisManager.trackEvent(AnalysisEventPool2.SweetWordsAction, arrayOf(
                                AnalysisManager.followReadPercentCompletionKey to entity.id,
                                AnalysisManager.audioTypeKey to SweetWordsAction.DELETE
                            ))
                            this@MicroChatView.deleteMessage(entity)
                        }

                        override fun onItemClick(entity: MicroChatMsgEntity) {
                            this@MicroChatView.onVoiceContentClick(entity)
                        }

                    })
                }
            }

            // Compares the entity's type string with the lowercase TYPE names; a null entity or an
            // unknown type becomes TEXT, so this mapping and createView must change together when
            // a type is added.
            override fun getViewType(position: Int, data: MicroChatMsgEntity?): Int {
                return when(data?.type) {
                    MicroChatMsgEntity.TYPE.TEXT.name.lowercase() -> MicroChatMsgEntity.TYPE.TEXT.ordinal
                    MicroChatMsgEntity.TYPE.EMOTION.name.lowercase() -> MicroChatMsgEntity.TYPE.EMOTION.ordinal
                    MicroChatMsgEntity.TYPE.AUDIO.name.lowercase() -> MicroChatMsgEntity.TYPE.AUDIO.ordinal
                    MicroChatMsgEntity.TYPE.HEADER.name.lowercase() -> MicroChatMsgEntity.TYPE.HEADER.ordinal
                    else -> MicroChatMsgEntity.TYPE.TEXT.ordinal
                }
            }

        })

        this.microChatAdapter.apply {
            // Base items receive the whole list and their position; a header row always binds the
            // first item, which relies on the header sitting at index 0.
            setItemBinder { holder: ItemViewHolder, _: Int, position: Int, _: MicroChatMsgEntity ->
                val itemView = holder.itemView
                (itemView as? MicroChatBaseItem)?.bindAtPosition(microChatAdapter.items, position)
                    ?: (itemView as? MicroChatHeaderItem)?.bindData(microChatAdapter.items.first())
            }
        }

        // The layout manager is also kept in linearLayoutManager because scrollToBottom uses it
        // for offset scrolling.
        rvChat.layoutManager = LinearLayoutManager(context).also { linearLayoutManager = it }
        rvChat.adapter = this.microChatAdapter

        // 加载本地存储的数据
        post {
            // Stored records are appended only when nothing was added before this callback ran;
            // scrolling and onLoadHistoryMsgCompletion run either way.
            MicroChatRecordRepo.getEffectiveRecordList { records ->
                if (microChatAdapter.items.isEmpty()) {
                    // 每次进入都将本地存储的播放状态设置停止
                    records.onEach { it.playStatus = "STOP".lowercase(Locale.getDefault()) }
                    appendNewMessages(records)
                }
                scrollToBottom()
                onLoadHistoryMsgCompletion()
            }
        }
    }

    // 点击语音内容
    var onVoiceContentClick: ((MicroChatMsgEntity) -> Unit) = { }

    // 删除一条消息
    var onDeleteChatItem: ((MicroChatMsgEntity) -> Unit) = { }

    // 重传一条消息
    var onResendChatItem: ((MicroChatMsgEntity) -> Unit) = { }

    // 对话记录清空
    var onChatListEmpty: (() -> Unit) = { }

    // 对话记录加载完成
    var onLoadHistoryMsgCompletion: (() -> Unit) = { }

    /**
     * The property initializers above run before this block, so the callback properties already
     * hold no-op defaults when setupAdapter runs.
     */
    init {
        setupAdapter()
    }

    /**
     * Both soft-input hooks wait 300 ms before scrolling to the newest message.
     */
    override fun onInputCleared() {
        postDelayed({ scrollToBottom() }, 300)
    }

    override fun onEditPrepared() {
        postDelayed({ scrollToBottom() }, 300)
    }

    fun prependMessage(msg: MicroChatMsgEntity) {
        removeHeaderIfPresent()
        if (microChatAdapter.items?.size == 0) {
            microChatAdapter.items?.add(0, msg)
            microChatAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Inserts the batch at index 0 in its given order, ahead of the existing messages, and does
     * not scroll.
     */
    fun prependMessages(data: MutableList<MicroChatMsgEntity>) {
        removeHeaderIfPresent()
        microChatAdapter.items?.addAll(0, data)
        microChatAdapter.notifyDataSetChanged()
    }

    fun appendMessage(msg: MicroChatMsgEntity) {
        removeHeaderIfPresent()
        microChatAdapter.items?.add(msg)
        microChatAdapter.notifyDataSetChanged()
        scrollToBottom()
    }

    /**
     * Skips entries already in the list, compared by equals; because it checks the live list, a
     * repeated entry inside data is added once, for example data [a, b, a] on [b] appends only a.
     */
    fun appendNewMessages(data: MutableList<MicroChatMsgEntity>) {
        removeHeaderIfPresent()
        microChatAdapter.items?.let {
            for (msg in data) {
                if (!it.contains(msg)) {
                    microChatAdapter.items?.add(msg)
                }
            }
        }
        microChatAdapter.notifyDataSetChanged()
        scrollToBottom()
    }

    /**
     * Looks the message up by equals and sets its status to FAILURE lowercased in the default
     * locale; a message that is not in the list is ignored.
     */
    fun markMessageFailed(msg: MicroChatMsgEntity) {
        val index = indexOfMessage(msg)
        if (index in microChatAdapter.items.indices) {
            microChatAdapter.items?.get(index)?.status = "FAILURE".lowercase(Locale.getDefault())
            microChatAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Finds the local message equal to msg.localMsg, marks it with SUCCESS lowercased, and copies
     * localURL and remoteURL from the response; when nothing matches, the safe calls skip all
     * three writes, but the adapter is still notified.
     */
    fun markMessageSent(msg: MicroChatMsgWrapper) {
        microChatAdapter.items?.firstOrNull { it == msg.localMsg }.apply {
            this?.status = "SUCCESS".lowercase(Locale.getDefault())
        }?.apply {
            this.localURL = msg.responseMsg.localURL
        }?.apply {
            this.remoteURL = msg.responseMsg.remoteURL
        }

        microChatAdapter.notifyDataSetChanged()
    }
}
