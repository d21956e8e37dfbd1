/*
 * Shows a chat screen that lists stored messages in a RecyclerView and lets the user send text or
 * emotion messages to the current device, with an emotion panel that the base class toggles
 * against the soft keyboard. Each send builds a CustomMessage, passes its JSON to NimMessenger,
 * appends an ImMsgEntity in SENDING state to the adapter's list and saves it through
 * MessageRepository. SendReceiptCallback later finds that entity by id and sets its status to
 * SUCCESS or FAILURE on the UI thread. Item views come from MessageItemFactory, whose resend, copy
 * and delete callbacks lead back into this layout's private methods. When ServerStateChecker
 * reports a restricted state, the input controls are hidden and the list can only be read.
 */
package ai.ling.luka.app.view.emotionkeyboard

import androidx.fragment.app.FragmentActivity
import ai.ling.lib.skel.extension.Logger2 as Logger
import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppString
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.db.entity.ImMsgEntity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.BindMessageManager
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.MessageRepository
import ai.ling.luka.app.repo.state.ServerStateChecker
import ai.ling.luka.app.view.StoryItemInfo
import ai.ling.luka.app.view.ImEmotionView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.item.im.BaseImItem
import ai.ling.luka.app.view.item.im.ChatImItem
import ai.ling.luka.app.view.item.im.EmotionImItem
import ai.ling.nim.NimMessenger
import ai.ling.nim.luka.entity.ChatMessage
import ai.ling.nim.luka.entity.CustomMessage
import ai.ling.nim.luka.entity.EmotionMessage
import ai.ling.repo.json.JsonUtils
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemFactory
import ai.ling.tt.Receipt
import ai.ling.tt.TTMessage
import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.ClipboardManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.google.gson.Gson
import org.jetbrains.anko.runOnUiThread

/**
 * Supplies the edit text, frame and container that BaseSoftInputLayout asks for through its
 * overridden getters, and reacts to its onEmotionShown and onEmotionHidden events.
 */
class ChatListSoftInputLayout constructor(ctx: Context) : BaseSoftInputLayout(ctx) {
    private var topHint: RelativeLayout? = null
    private var container: LinearLayout? = null
    private lateinit var barContainer: LinearLayout
    private var frameView: View? = null

    private lateinit var emotionButton: ImageView
    var emotionView: RelativeLayout? = null
        private set

    private lateinit var editText: EditText
    private lateinit var sendButton: Button
    private lateinit var keyboardStateFrame: FrameLayout

    private var recyclerView: RecyclerView? = null

    /**
     * Assigned only in setupRecyclerView, so any method that touches the adapter before initView
     * has run throws UninitializedPropertyAccessException.
     */
    @Suppress("LateinitUsage")
    private lateinit var adapter: ItemAdapter<ImMsgEntity>
    private var layoutManager: LinearLayoutManager? = null
    // 是否已经完成过一次初始滚动（仅用于受限账号）
    private var initialScrollDone: Boolean = false

    /**
     * True while the emotion panel is showing; onEmotionShown sets it and onEmotionHidden clears
     * it, and it decides whether the send button or the emotion setter does anything.
     */
    var isEmotionMode = false

    private val gson = Gson()

    private var confirmDialog: CenterCommonDialog? = null

    /**
     * Forwarded from ImEmotionView clicks; the layout itself sends an emotion only when something
     * assigns the emotion property.
     */
    var onEmotionItemClick: (StoryItemInfo) -> Unit = {}

    private var autoScroll: Boolean = true

    // 表情模式下设置表情时直接发送该表情
    var emotion: String = ""
        set(value) {
            // The key is stored even outside emotion mode, but a message is sent only while the
            // panel is in emotion mode.
            field = value
            if (isEmotionMode) {
                sendButton.isEnabled = false
                editText.setText("")
                sendEmotion(value)
                AnalysisTracker.track(AnalysisEventPool.EmotionSend, AnalysisTracker.emotionKey() to emotion)
            }
        }

    override fun initView() {
        View.inflate(context, R.layout.chat_list_softinput_layout, this)

        topHint = findViewById(R.id.top_hint)
        recyclerView = findViewById(R.id.recycler_view)
        container = findViewById(R.id.container)
        frameView = findViewById(R.id.frame)
        editText = findViewById(R.id.edittext)
        sendButton = findViewById(R.id.btnSend)
        keyboardStateFrame = findViewById(R.id.keyboard_state)
        barContainer = findViewById(R.id.bar_container)

        // Keeps the send button enabled only while the text is not blank.
        editText.addTextChangedListener(SendButtonWatcher())
        // Tapping or focusing the field leaves emotion mode, which brings back a usable send
        // button.
        editText.setOnClickListener {
            onEmotionHidden()
        }
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onEmotionHidden()
            }
        }
        // The IME done and send actions go through the send button's click, so the same blank-text
        // and emotion-mode checks apply; returning true consumes the action.
        editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_SEND -> {
                    sendButton.performClick()
                    true
                }
                else -> false
            }
        }

        setupRecyclerView()

        // Must run after container is found, because the emotion panel is added into it.
        setupEmotionView(this)

        // Returns false, so the touch still reaches the list and scrolling keeps working after the
        // keyboard is hidden.
        recyclerView?.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }

        sendButton.setOnClickListener {
            // In emotion mode, emotions are sent through the emotion setter, so the button is
            // ignored.
            if (isEmotionMode) return@setOnClickListener

            if (editText.text.toString().isBlank()) {
                return@setOnClickListener
            }

            sendText(editText.text.toString())
            editText.setText("")
            AnalysisTracker.track(AnalysisEventPool.TextSend)
        }
        // Opens the emotion panel shortly after inflation by simulating a click on the emotion
        // button.
        showEmotionPanelDelayed()

        // In the restricted state the input row, the panel container and the bar are all removed,
        // so only the message list stays visible.
        if (ServerStateChecker.isRestricted()) {
            editText.hint = ""
            editText.visibility = View.GONE
            container?.visibility = View.GONE
            sendButton.visibility = View.GONE
            barContainer.visibility = View.GONE

        }
    }

    // 滚动到最新的聊天消息位置
    private fun scrollToLatest(smooth: Boolean = false) {
        // The first call in the restricted state is turned into one smooth scroll, and later calls
        // take the normal path; for example, a non-smooth call from loadData animates once.
        if (ServerStateChecker.isRestricted() && !initialScrollDone){
            initialScrollDone = true
            scrollToLatest(true)
            return
        }

        // This holds the item count, not an index; 5 items give position 4, while 0 items give
        // position 0 and show the empty hint.
        val lastIndex = (adapter.items?.size ?: 0)
        if (lastIndex > 0) {
            topHint?.hide()
        } else {
            topHint?.show()
        }

        if (smooth) {
            recyclerView?.smoothScrollToPosition(if (lastIndex > 0) lastIndex - 1 else 0)
        } else {
            val position = if (lastIndex <= 0) {
                0
            } else {
                lastIndex - 1
            }
            // The first jump brings the last item in at the top. After layout, the offset (list
            // height minus item height) aligns its bottom with the list's bottom: a 1000 px list
            // and a 200 px item give an offset of 800. If the view is not laid out yet, only the
            // first jump applies.
            layoutManager?.scrollToPositionWithOffset(position, 0)
            recyclerView?.post {
                layoutManager?.findViewByPosition(position)?.apply {
                    layoutManager?.scrollToPositionWithOffset(position, (this@ChatListSoftInputLayout.recyclerView?.measuredHeight ?: measuredHeight) - measuredHeight)
                }
            }
        }
    }

    /**
     * Same hint toggle as in scrollToLatest but without scrolling; used after a deletion.
     */
    private fun updateEmptyState() {
        val lastIndex = adapter.items?.size ?: 0
        if (lastIndex > 0) {
            topHint?.hide()
        } else {
            topHint?.show()
        }
    }

    private fun sendText(message: String) {
        val chatMessage = CustomMessage<ChatMessage>()
        chatMessage.type = "chat"
        chatMessage.value = ChatMessage()
        chatMessage.value.message = message

        // With no current user the method returns before anything is sent or shown.
        val userId = AppRepository.currentUser()?.userId ?: return

        // The id of the returned message becomes the entity's id; receipts are matched back to the
        // entity by this id.
        val sendMessage = NimMessenger.getInstance().sendMessage(
            AppRepository.currentDevice()?.accid, gson.toJson(chatMessage),
            SendReceiptCallback()
        )

        val imMsgEntity = ImMsgEntity(sendMessage.id)

        imMsgEntity.type = ImMsgEntity.TYPE.CHAT.type
        imMsgEntity.message = chatMessage.value.message
        imMsgEntity.userId = userId
        imMsgEntity.status = ImMsgEntity.STATUS.SENDING.status
        imMsgEntity.timestamp = chatMessage.timestamp

        adapter.items?.add(imMsgEntity)
        // Notifies a single insert at the last position when the list exists, otherwise refreshes
        // everything.
        adapter.items?.let { adapter.notifyItemInserted(it.size - 1) } ?: adapter.notifyDataSetChanged()
        scrollToLatest(true)

        // Saved with empty success and failure callbacks, so the result of storing it is ignored.
        MessageRepository.sendMessage(imMsgEntity, {}, {})
    }

    private fun sendEmotion(message: String) {
        val emotionMessage = CustomMessage<EmotionMessage>()
        emotionMessage.type = "emotion"
        emotionMessage.value = EmotionMessage()

        // 发给设备的是表情对应的文字，本地保存的是表情标识
        emotionMessage.value.message = getEmotionString(message)

        val userId = AppRepository.currentUser()?.userId ?: return

        val sendMessage = NimMessenger.getInstance().sendMessage(
            AppRepository.currentDevice()?.accid,
            gson.toJson(emotionMessage), SendReceiptCallback()
        )
        // Puts the key back after the JSON is built, so the local entity keeps the key and not the
        // spoken text.
        emotionMessage.value.message = message

        val imMsgEntity = ImMsgEntity(sendMessage.id)
        imMsgEntity.type = ImMsgEntity.TYPE.EMOTION.type
        imMsgEntity.message = emotionMessage.value.message
        imMsgEntity.userId = userId
        imMsgEntity.status = ImMsgEntity.STATUS.SENDING.status
        imMsgEntity.timestamp = emotionMessage.timestamp

        adapter.items?.add(imMsgEntity)
        adapter.items?.let { adapter.notifyItemInserted(it.size - 1) } ?: adapter.notifyDataSetChanged()
        scrollToLatest(true)

        MessageRepository.sendMessage(imMsgEntity, {}, {})
    }

    /**
     * Maps an emotion key to its localized text; any unknown key falls back to the dizzy text, so
     * a message is still produced.
     */
    fun getEmotionString(emotion: String): String {
        return ResourceManager.str(when (emotion) {
            "accost" -> AppString.IM_EMOTION_ACCOST
            "admire" -> AppString.IM_EMOTION_ADMIRE
            "im_brush" -> AppString.IM_EMOTION_BRUSH
            "im_get_up" -> AppString.IM_EMOTION_GETUP
            "im_dont_angry" -> AppString.IM_EMOTION_NOANGRY
            "im_catch_attention" -> AppString.IM_EMOTION_ATTENTION
            "im_eat" -> AppString.IM_EMOTION_EAT
            "im_read" -> AppString.IM_EMOTION_READ
            "interesting" -> AppString.IM_EMOTION_INTERESTING
            "im_sleep" -> AppString.IM_EMOTION_SLEEP
            "im_stop_play_mobilephone" -> AppString.IM_EMOTION_STOPPHONE
            "im_stop_watching_tv" -> AppString.IM_EMOTION_STOPTV
            "im_dizzy" -> AppString.IM_EMOTION_DIZZY
            "sneeze" -> AppString.IM_EMOTION_SNEEZE
            "smile" -> AppString.IM_EMOTION_SMILE
            "praise" -> AppString.IM_EMOTION_PRAISE
            "like" -> AppString.IM_EMOTION_LIKE
            else -> AppString.IM_EMOTION_DIZZY
        })
    }

    private fun setupRecyclerView() {
        adapter = ItemAdapter(MessageRepository.messages(), MessageItemFactory(this))

        // Each view gets the whole list and its position; the cast needs every view from
        // MessageItemFactory to be a BaseImItem.
        adapter.setItemBinder { holder, _, position, _ ->
            val item = (holder.view as BaseImItem)
            item.bind(adapter.items, position)
        }

        recyclerView?.layoutManager = LinearLayoutManager(context).also { layoutManager = it }
        recyclerView?.adapter = adapter
    }

    /**
     * Replaces the adapter's list once the repository has loaded, then jumps to the newest
     * message.
     */
    fun loadData() {
        MessageRepository.loadMessages {
            adapter.items = MessageRepository.messages()
            scrollToLatest()
        }
    }

    private fun showResendDialog(message: ImMsgEntity) {
        // The dialog needs a FragmentActivity host; with any other context nothing is shown.
        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager ?: return
        confirmDialog = CenterCommonDialog()
        confirmDialog?.apply {
            setContent(this@ChatListSoftInputLayout.context.getContextString(R.string.im_hint_resend_hint))
            setCancelText(this@ChatListSoftInputLayout.context.getContextString(R.string.im_btn_cancel))
            setConfirmText(this@ChatListSoftInputLayout.context.getContextString(R.string.im_btn_resend))
            setOnCancelClick { confirmDialog?.dismiss() }
            setOnConfirmClick {
                // Resends before dismissing; the failed entry remains in the list next to the new
                // copy.
                resendMessage(message)
                confirmDialog?.dismiss()
            }
            show(fragmentManager)
        }
    }

    private fun deleteMessage(message: ImMsgEntity) {
        // With an unknown id nothing is removed from the list or from storage.
        val index = indexOfMessage(message.id)
        if (index < 0) {
            return
        }

        adapter.items?.removeAt(index)
        adapter.notifyItemRemoved(index)
        updateEmptyState()

        MessageRepository.delete(message, {}, {})
    }

    private fun copyMessage(message: ImMsgEntity) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).also {
            it.text = message.message
        }
        // Uses the older android.text.ClipboardManager, whose text property sets the clip.
        ToastUtils.show(context.getContextString(R.string.global_common_succeed_copy_to_clipboard), Toast.LENGTH_LONG)
    }

    /**
     * Sends a new message with a new id instead of retrying the old entity. Types other than chat
     * and emotion send nothing but still scroll. The send methods already scroll smoothly, and
     * this adds an immediate jump.
     */
    private fun resendMessage(message: ImMsgEntity) {
        when (message.type) {
            "chat" -> {
                sendText(message.message)
            }
            "emotion" -> {
                sendEmotion(message.message)
            }
        }
        scrollToLatest()
    }

    private fun setupEmotionView(view: View) {
        emotionButton = view.findViewById<View>(R.id.btnEmotion) as ImageView
        if (ServerStateChecker.isRestricted()) {
            emotionButton.visibility = View.GONE
        }
        // The layout itself is the click listener; the base class decides how a click on this
        // button toggles the panel.
        emotionButton.setOnClickListener(this)

        // If no container was found, no panel is created and emotionView stays null when passed to
        // the base listeners below.
        container?.apply {
            val panel = ImEmotionView(context)
            emotionView = panel
            panel.onEmotionClick = { emotion ->
                onEmotionItemClick(emotion)
            }
            addView(panel)
        }
        addKeyboardStateListener(emotionView)
        addEmotionTogglerListener(emotionButton, 16, emotionView)
    }

    override fun getEditText(): EditText? {
        return editText
    }

    /**
     * There is no separate keyboard button, so the base class gets null.
     */
    override fun getBtnKeyBoard(): View? {
        return null
    }

    override fun getFrame(): View? {
        return frameView
    }

    override fun getContainer(): View? {
        return container
    }

    /**
     * Entering emotion mode clears and disables text input, then scrolls to the newest message 300
     * ms later.
     */
    override fun onEmotionShown() {
        isEmotionMode = true
        sendButton.isEnabled = false
        editText.setText("")

        postDelayed({ scrollToLatest() }, 300)
    }

    /**
     * The click is delayed by 100 ms, and any exception is printed instead of crashing.
     */
    fun showEmotionPanelDelayed() {
        postDelayed({
            try {
                emotionButton.performClick()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 100)
    }

    override fun onEmotionHidden() {
        // The scroll is scheduled on every call, even when emotion mode was already off.
        postDelayed({
            scrollToLatest()
        }, 300)
        if (isEmotionMode) {
            isEmotionMode = false
            sendButton.show()
            keyboardStateFrame.show()
            // Send is enabled again only if text is already present.
            sendButton.isEnabled = !editText.text.isNullOrBlank()
        }
    }

    /**
     * Returns the index of the first item with this id, or -1 when the adapter has no list. When
     * nothing matches it searches for a new blank ImMsgEntity instead, which gives -1 unless the
     * list holds an item equal to it.
     */
    private fun indexOfMessage(id: String?): Int {
        val items = adapter.items ?: return -1
        return items.indexOf(items.firstOrNull {
            it.id == id
        } ?: ImMsgEntity())
    }

    private fun markFailure(id: String) {
        updateStatus(id, ImMsgEntity.STATUS.FAILURE.status)
    }

    private fun markSuccess(id: String) {
        updateStatus(id, ImMsgEntity.STATUS.SUCCESS.status)
    }

    private fun updateStatus(id: String, status: String) {
        // Messenger callbacks may not arrive on the main thread, so the item change and adapter
        // notify are posted there. The index is looked up on the main thread as well.
        context.runOnUiThread {
            val index = indexOfMessage(id)
            if (index == -1) {
                return@runOnUiThread
            }
            adapter.items?.get(index)?.also {
                it.status = status
                adapter.notifyItemChanged(index)
                // The new status is saved only after the list row has been refreshed; the save
                // callback is empty.
                MessageRepository.updateMessage(it) {}
            }
        }

    }

    /**
     * Only afterTextChanged is used; it keeps the send button's enabled state tied to whether the
     * text is blank.
     */
    inner class SendButtonWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            sendButton.isEnabled = !s.isNullOrBlank()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }

    /**
     * onSuccess means a reply arrived; the Receipt inside it decides between success and failure,
     * and its respToId names the sent message.
     */
    inner class SendReceiptCallback : NimMessenger.Callback {
        override fun onSuccess(receipt: TTMessage) {
            // The receipt's value is parsed as JSON into a Receipt, and isErrorOccurred picks the
            // toast and the status.
            when (JsonUtils.gson.fromJson(receipt.value, Receipt::class.java).isErrorOccurred) {
                true -> {
                    ToastUtils.show(BindMessageManager.failureMessage(false))

                    markFailure(receipt.respToId)
                }
                false -> {
                    ToastUtils.show(context.getContextString(R.string.im_hint_send_succeed))
                    markSuccess(receipt.respToId)
                }
            }
        }

        /**
         * On transport failure the message is identified by its own id instead of respToId,
         * logged, and marked failed.
         */
        override fun onFailure(msg: TTMessage, code: Int, reason: String?) {
            ToastUtils.show(context.getContextString(R.string.im_hint_send_failed))
            Logger.log("===============$msg")
            Logger.log("===============$code")
            Logger.log("===============$reason")

            markFailure(msg.id)
        }
    }


    /**
     * Maps each entity's type string to a view type index; null or unknown types fall back to the
     * chat view. As a nested class it can call the layout's private methods through this
     * reference.
     */
    class MessageItemFactory(private val layout: ChatListSoftInputLayout) : ItemFactory<ImMsgEntity> {
        override fun viewType(pos: Int, item: ImMsgEntity?): Int {
            return when (item?.type) {
                ImMsgEntity.TYPE.CHAT.type -> ImMsgEntity.TYPE.CHAT.index
                ImMsgEntity.TYPE.EMOTION.type -> ImMsgEntity.TYPE.EMOTION.index
                else -> ImMsgEntity.TYPE.CHAT.index
            }
        }

        /**
         * All three branches wire the same four callbacks, and the else branch builds the same
         * view as chat.
         */
        override fun createView(viewType: Int): View {
            return when (viewType) {
                ImMsgEntity.TYPE.CHAT.index -> {
                    ChatImItem(layout.context).apply {
                        setOnReSendBtnClick {
                            layout.showResendDialog(it)
                        }
                        setOnMenuCopyClick {
                            layout.copyMessage(it)
                        }
                        // The menu resend calls resendMessage directly, unlike the resend button,
                        // which asks for confirmation first.
                        setOnMenuReSendClick {
                            layout.resendMessage(it)
                        }
                        setOnMenuDeleteClick {
                            layout.deleteMessage(it)
                        }
                    }
                }
                ImMsgEntity.TYPE.EMOTION.index -> {
                    EmotionImItem(layout.context).apply {
                        setOnReSendBtnClick {
                            layout.showResendDialog(it)
                        }
                        setOnMenuCopyClick {
                            layout.copyMessage(it)
                        }
                        setOnMenuReSendClick {
                            layout.resendMessage(it)
                        }
                        setOnMenuDeleteClick {
                            layout.deleteMessage(it)
                        }
                    }
                }
                else -> {
                    ChatImItem(layout.context).apply {
                        setOnReSendBtnClick {
                            layout.showResendDialog(it)
                        }
                        setOnMenuCopyClick {
                            layout.copyMessage(it)
                        }
                        setOnMenuReSendClick {
                            layout.resendMessage(it)
                        }
                        setOnMenuDeleteClick {
                            layout.deleteMessage(it)
                        }
                    }
                }
            }
        }

    }
}
