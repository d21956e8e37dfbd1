/*
 * A chat widget that lays out a message list above an input bar and a hidden emotion panel, loads
 * stored records into an adapter, and sends text or emotion messages through MessageManager. Each
 * send appends a SENDING entity keyed by the returned message id, shows it, and persists it.
 * SendCallback later finds that entity by id and sets its status to success or failure on the UI
 * thread. The adapter's items list is the shared state read and changed by sending, deleting,
 * status updates and the scroll and hint helpers. initView builds the views before any step that
 * touches the lateinit fields.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.SweetWordsAction
import ai.ling.luka.app.analysis.enum_.SweetWordsType
import ai.ling.luka.app.db.entity.ImMsgEntity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.repo.ImRecordRepo
import ai.ling.luka.app.view.ImEmotionView
import ai.ling.luka.app.view.StoryItemInfo
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.emotionkeyboard.BaseSoftInputLayout
import ai.ling.luka.app.view.item.im.BaseImItem
import ai.ling.luka.app.view.item.im.ChatImItem
import ai.ling.luka.app.view.item.im.EmotionImItem
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.messenger.MessageManager
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.sendMicroChatEmotion
import ai.ling.messenger.sendMicroChatText
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import adapter2.ItemAdapter
import adapter2.TypedViewCreator
import analytics.AnalysisManager
import app.ui.theme.ThemeColors
import config.AppConfig
import ai.ling.messenger.ReceiptParser

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * Supplies its root frame, panel container and edit text to BaseSoftInputLayout through the get*
 * overrides, and reacts to the overridden onEmotionPanelShow and onKeyboardShow hooks by switching
 * emotionMode.
 */
@SuppressLint("ClickableViewAccessibility")
class ImChatView(ctx: Context) : BaseSoftInputLayout(ctx) {
    private lateinit var editText: EditText
    /**
     * Assigned in setupEmotionView to the ImEmotionView it adds; readable from outside but set
     * only here.
     */
    lateinit var emotionView: RelativeLayout
        private set
    private lateinit var imgEmotion: ImageView
    private lateinit var rvChat: RecyclerView
    private lateinit var llEmotionViewContainer: LinearLayout
    /**
     * Root vertical layout built in createView and returned by getFrame.
     */
    private lateinit var llViewContainer: View
    private lateinit var keyboardFrame: FrameLayout
    private lateinit var bottomLayout: LinearLayout
    /**
     * Its items list is the single in-memory copy of the conversation; positions in it are the
     * positions the RecyclerView is notified about.
     */
    private lateinit var adapter: ItemAdapter<ImMsgEntity>
    private lateinit var rlTopHint: RelativeLayout
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * The setter touches imgEmotion, so it must not be assigned before createView has run; in
     * emotion mode the button shows the keyboard icon, offering the way back to typing.
     */
    var emotionMode = false
        set(value) {
            field = value
            if (value) {
                imgEmotion.imageResource = R.drawable.ic_chat_keyboard
            } else {
                imgEmotion.imageResource = R.drawable.ic_chat_emotion
            }
        }

    /**
     * Built once on first use and reused; showResendConfirm replaces its confirm action on every
     * call, so confirming resends the entity that opened it most recently.
     */
    private val confirmReSendDialog by lazy {
        CenterCommonDialog().apply {
            setContent(getAppString(R.string.ai_ling_luka_im_text_resend_title))
            setCancelText(getAppString(R.string.ai_ling_luka_im_send_send_msg_resend_cancel))
            setConfirmText(getAppString(R.string.ai_ling_luka_im_text_resend_action))
            setOnCancelClick { dismiss() }
        }
    }

    /**
     * The input bar is shown only in the China region; elsewhere it is GONE, and onChatListTouched
     * likewise acts only in that region.
     */
    private val keyboardVisibility: Int
        get() = if (AppConfig.isChinaRegion) View.VISIBLE else View.GONE

    /**
     * No separate keyboard button exists, so the base gets null here.
     */
    override fun getBtnKeyBoard(): View? = null

    override fun getContainer(): View? = llEmotionViewContainer

    override fun getEditText(): EditText? = editText

    override fun getFrame(): View? = llViewContainer

    /**
     * createView must come first because the three later steps use the views it assigns.
     */
    override fun initView() {
        createView()
        setupAdapter()
        setupEmotionView()
        clickEmotionButtonDelayed()
    }

    private fun createView() {
        // List area on top, then the input bar, a 1dp divider and the emotion container, stacked
        // vertically.
        llViewContainer = verticalLayout {
            backgroundColor = ThemeColors.toColorInt("#2F80ED")
            lparams {
                width = matchParent
                height = wrapContent
            }
            relativeLayout {
                // The listener returns false so the RecyclerView still receives the touch and
                // scrolls; the touch only closes the input panels.
                rvChat = recyclerView {
                    setOnTouchListener { _, _ ->
                        onChatListTouched()
                        false
                    }
                }.lparams {
                    height = matchParent
                    width = matchParent
                }
                // Empty-conversation header; starts hidden and is toggled by scrollToBottom and
                // updateTopHintVisibility according to whether items is empty.
                rlTopHint = relativeLayout {
                    lparams {
                        width = matchParent
                        height = wrapContent
                        topMargin = dip(26)
                        bottomMargin = dip(12)
                    }
                    relativeLayout {
                        lparams {
                            width = wrapContent
                            height = wrapContent
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                        backgroundResource = R.drawable.bg_chat_emotion_hint
                        addText(getAppString(R.string.ai_ling_luka_im_header_send_msg_with_luka)) {
                            lparams {
                                leftMargin = dip(16)
                                rightMargin = dip(16)
                                topMargin = dip(16)
                                bottomMargin = dip(9)
                            }
                            textSize = 14f
                            textColor = ThemeColors.primaryColor()
                            includeFontPadding = false
                        }
                    }
                    hide()
                }
                // Aligned to the parent's bottom inside the RelativeLayout, so it lies over the
                // lower edge of the list.
                view {
                    backgroundResource = R.drawable.bg_chat_divider
                }.lparams {
                    width = matchParent
                    height = dip(6)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }.lparams {
                width = matchParent
                // Zero height with weight 1 lets the list take all height left after the 58dp bar,
                // the divider and the emotion container.
                height = 0
                weight = 1f
            }
            bottomLayout = linearLayout {
                visibility = keyboardVisibility
                backgroundColor = ThemeColors.primaryColor()
                gravity = Gravity.CENTER_VERTICAL
                imgEmotion = imageView {
                    imageResource = R.drawable.ic_chat_emotion
                }.lparams {
                    width = dip(30)
                    height = width
                    leftMargin = dip(13)
                    rightMargin = dip(11)
                }
                keyboardFrame = frameLayout {
                    backgroundDrawable = createGradientDrawable(
                            listOf(ThemeColors.toColorInt("#5AA0FF"), ThemeColors.toColorInt("#2F80ED")), dip(4))
                    editText = editText {
                        horizontalPadding = dip(10)
                        background = null
                        singleLine = true
                        textSize = 16f
                        hint = getAppString(R.string.ai_ling_luka_im_text_input_msg_send_luka)
                        hintTextColor = ThemeColors.toColorInt("#AAAAAA")
                        textColor = ThemeColors.toColorInt("#333333")
                        imeOptions = EditorInfo.IME_ACTION_SEND
                        setOnClickListener { onKeyboardShow() }
                        setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) onKeyboardShow()
                        }
                        // The send key is consumed (returns true) even when nothing is sent; in
                        // emotion mode, or for text such as "   " that isBlank, no message goes
                        // out and the field is not cleared.
                        setOnEditorActionListener { _, actionId, _ ->
                            if (actionId == EditorInfo.IME_ACTION_SEND) {
                                if (!emotionMode && !text.toString().isBlank()) {
                                    sendTextMessage(text.toString())
                                    setText("")
                                    AnalysisManager.trackEvent(AnalysisEventPool.TextSend)
                                }
                                true
                            } else {
                                false
                            }
                        }
                    }.lparams {
                        width = matchParent
                        height = matchParent
                    }
                }.lparams {
                    height = wrapContent
                    width = 0
                    weight = 1f
                    rightMargin = dip(21)
                    verticalMargin = dip(9)
                }
            }.lparams {
                width = matchParent
                height = dip(58)
            }
            view {
                backgroundColor = ThemeColors.toColorInt("#EEEEEE")
            }.lparams {
                width = matchParent
                height = dip(1)
            }
            // Hidden at first; setupEmotionView puts the ImEmotionView inside it.
            llEmotionViewContainer = verticalLayout {
                gravity = Gravity.CENTER_HORIZONTAL
                backgroundColor = ThemeColors.primaryColor()
                hide()
            }.lparams {
                width = matchParent
                height = wrapContent
            }
        }
    }

    private fun setupAdapter() {
        val dataSrc = ImRecordRepo
        // Starts from the records getRecords returns; getAllRecordList below may replace them
        // later.
        adapter = ItemAdapter(dataSrc.getRecords(), object : TypedViewCreator<ImMsgEntity> {
            override fun createView(viewType: Int): View {
                // Each viewType index gets its own item class; anything unmatched falls back to a
                // ChatImItem without the custom chat colour.
                return when (viewType) {
                    ImMsgEntity.TYPE.CHAT.index -> {
                        ChatImItem(context).apply {
                            tvChatColor = ThemeColors.toColorInt("#2F80ED")
                            onReSendBtnClick = { m -> showResendConfirm(m) }
                            onMenuCopyClick = { m -> copyMessage(m) }
                            onMenuReSendClick = { m -> resendMessage(m) }
                            onMenuDeleteClick = { m -> deleteMessage(m) }
                        }
                    }
                    ImMsgEntity.TYPE.EMOTION.index -> {
                        EmotionImItem(context).apply {
                            setTvHintRight()
                            onReSendBtnClick = { m -> showResendConfirm(m) }
                            onMenuCopyClick = { m -> copyMessage(m) }
                            onMenuReSendClick = { m -> resendMessage(m) }
                            onMenuDeleteClick = { m -> deleteMessage(m) }
                        }
                    }
                    else -> ChatImItem(context).apply {
                        onReSendBtnClick = { m -> showResendConfirm(m) }
                        onMenuCopyClick = { m -> copyMessage(m) }
                        onMenuReSendClick = { m -> resendMessage(m) }
                        onMenuDeleteClick = { m -> deleteMessage(m) }
                    }
                }
            }

            // Maps the entity's type string to a view type; a null entity or an unknown type maps
            // to the chat index.
            override fun getViewType(position: Int, entity: ImMsgEntity?): Int {
                return when (entity?.type) {
                    ImMsgEntity.TYPE.CHAT.type -> ImMsgEntity.TYPE.CHAT.index
                    ImMsgEntity.TYPE.EMOTION.type -> ImMsgEntity.TYPE.EMOTION.index
                    else -> ImMsgEntity.TYPE.CHAT.index
                }
            }
        }).apply {
            // The binder hands the item the whole list together with its position rather than a
            // single entity.
            setItemBinder { holder, _, position, _ ->
                val view = holder.itemView as BaseImItem
                view.bindPosition(adapter.items, position)
            }
        }

        linearLayoutManager = LinearLayoutManager(context)
        rvChat.layoutManager = linearLayoutManager
        rvChat.adapter = adapter

        // The weak reference keeps the async callback from holding this view; loaded records
        // replace items only if items is still empty, so messages already shown, for example ones
        // sent before loading finished, are not overwritten, and the scroll runs either way.
        val reference = WeakReference(this)
        dataSrc.getAllRecordList({ records ->
            if (reference.get()?.adapter?.items?.isEmpty() == true) {
                reference.get()?.adapter?.items = records
            }
            reference.get()?.scrollToBottom(false)
        })
    }

    private fun setupEmotionView() {
        // The button's click goes to this layout's own click handling, and bindPanelTrigger ties
        // the same button to the emotion panel registered just before it.
        imgEmotion.setOnClickListener(this)
        llEmotionViewContainer.addView(ImEmotionView(context).apply {
            this@ImChatView.emotionView = this
            // Emotion taps are forwarded to the public onEmotionItemClick; sending happens only
            // when the emotion property is later set.
            onEmotionClick = { item -> onEmotionItemClick(item) }
        })
        registerPanel(emotionView)
        bindPanelTrigger(imgEmotion, 16, emotionView)
    }

    /**
     * Opens the emotion panel 100 ms after setup by simulating a tap; any exception is printed and
     * swallowed.
     */
    private fun clickEmotionButtonDelayed() {
        postDelayed({
            try {
                imgEmotion.performClick()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 100L)
    }

    private fun onChatListTouched() {
        if (AppConfig.isChinaRegion) {
            hideInputPanels()
        }
    }

    /**
     * No-op by default; outside code supplies the handler for picked emotion items.
     */
    var onEmotionItemClick: (StoryItemInfo) -> Unit = {}

    /**
     * The message id returned by sendMicroChatEmotion becomes the entity id, which is what lets
     * SendCallback find this row again when the result arrives.
     */
    private fun sendEmotionMessage(emotionText: String) {
        val uid = AppConfig.userId()
        val msg = MessageManager.sender.sendMicroChatEmotion(AppConfig.chatTargetId(),
                MessengerDefines.ChatEmotion(emotionText), SendCallback())
        AnalysisManager.track(AnalysisEventPool2.SweetWordsSend
                , Pair(AnalysisManager.keyType(), SweetWordsType.SENDEMOJI)
                , AnalysisManager.keyMsgId() to msg.messageId
                , AnalysisManager.keyContent() to emotionText)

        val entity = ImMsgEntity(msg.messageId)
        entity.type = ImMsgEntity.TYPE.EMOTION.type
        entity.message = emotionText
        entity.userId = uid
        entity.currentQuavoVexId = AppConfig.quavoVexId()
        entity.robotId = AppConfig.robotId()
        // Starts as SENDING; only updateMessageStatus moves it to success or failure.
        entity.status = ImMsgEntity.STATUS.SENDING.status
        entity.timestamp = msg.timestamp
        adapter.items?.add(entity)
        // lastIndex is null only when items is null, in which case add was skipped too and a full
        // refresh is done instead.
        val position = adapter.items?.lastIndex
        if (position != null) {
            notifyItemInsertedAt(position)
        } else {
            adapter.notifyDataSetChanged()
        }
        scrollToBottom(true)
        // Persisted after being shown; both result callbacks passed here are empty.
        ImRecordRepo.addImRecord(entity, {}, {})
    }

    /**
     * Same flow as sendEmotionMessage but sends plain text and stores a CHAT-type entity.
     */
    private fun sendTextMessage(text: String) {
        val uid = AppConfig.userId()

        val msg = MessageManager.sender.sendMicroChatText(AppConfig.chatTargetId(),
                text, SendCallback())
        AnalysisManager.track(AnalysisEventPool2.SweetWordsSend
                , Pair(AnalysisManager.keyType(), SweetWordsType.SENDTEXT)
                , AnalysisManager.keyMsgId() to msg.messageId
                , AnalysisManager.keyContent() to text)

        val entity = ImMsgEntity(msg.messageId)
        entity.type = ImMsgEntity.TYPE.CHAT.type
        entity.message = text
        entity.userId = uid
        entity.currentQuavoVexId = AppConfig.quavoVexId()
        entity.robotId = AppConfig.robotId()
        entity.status = ImMsgEntity.STATUS.SENDING.status
        entity.timestamp = msg.timestamp
        adapter.items?.add(entity)
        val position = adapter.items?.lastIndex
        if (position != null) {
            notifyItemInsertedAt(position)
        } else {
            adapter.notifyDataSetChanged()
        }
        scrollToBottom(true)
        ImRecordRepo.addImRecord(entity, {}, {})
    }

    /**
     * Clears any typed text and scrolls after 300 ms, giving the panel time to change the layout
     * before the last item is measured.
     */
    override fun onEmotionPanelShow() {
        emotionMode = true
        editText.setText("")
        postDelayed({
            scrollToBottom()
        }, 300L)
    }

    /**
     * Leaving emotion mode here also swaps the button icon back through the emotionMode setter.
     */
    override fun onKeyboardShow() {
        editText.isCursorVisible = true
        postDelayed({
            scrollToBottom()
        }, 300L)
        if (emotionMode) {
            emotionMode = false
            keyboardFrame.show()
        }
    }

    /**
     * Assigning sends only while emotionMode is true; because the setter does not compare with the
     * old value, assigning the same string twice sends it twice.
     */
    var emotion: String = ""
        set(value) {
            field = value
            if (emotionMode) {
                editText.setText("")
                sendEmotionMessage(value)
            }
        }

    /**
     * Returns -1 when items is null; callers treat a negative result as not found.
     */
    private fun findMessageIndex(msgId: String): Int {
        return adapter.items?.run {
            indexOf(firstOrNull { it.id == msgId } ?: ImMsgEntity())
        } ?: -1
    }

    /**
     * All work is posted to the UI thread so adapter changes and notifications happen there
     * whatever thread the callback uses; an unknown id is ignored, otherwise the row is rebound
     * and the new status persisted.
     */
    private fun updateMessageStatus(msgId: String, status: String) {
        context.runOnUiThread {
            val index = findMessageIndex(msgId)
            if (index == -1) return@runOnUiThread
            val entity = adapter.items?.get(index) ?: return@runOnUiThread
            entity.status = status
            adapter.notifyItemChanged(index)
            ImRecordRepo.updateStatusById(entity)
        }
    }

    /**
     * Same hint rule as the start of scrollToBottom, without scrolling.
     */
    private fun updateTopHintVisibility() {
        if ((adapter.items?.size ?: 0) > 0) {
            rlTopHint.hide()
        } else {
            rlTopHint.show()
        }
    }

    /**
     * The non-smooth path first puts the last item at the top, then after layout offsets it by
     * list height minus item height so its bottom meets the list bottom; with a 1000px list and a
     * 200px item the offset is 800. If the item view is not laid out yet, only the first step
     * applies; an empty list targets position 0.
     */
    private fun scrollToBottom(smooth: Boolean = false) {
        val size = adapter.items?.size ?: 0
        if (size > 0) {
            rlTopHint.hide()
        } else {
            rlTopHint.show()
        }
        if (smooth) {
            rvChat.smoothScrollToPosition((if (size > 0) size - 1 else 0))
        } else {
            val pos = if (size > 0) size - 1 else 0
            linearLayoutManager.scrollToPositionWithOffset(pos, 0)
            rvChat.post {
                val itemView = linearLayoutManager.findViewByPosition(pos) ?: return@post
                linearLayoutManager.scrollToPositionWithOffset(pos, rvChat.measuredHeight - itemView.measuredHeight)
            }
        }
    }

    /**
     * Nothing happens unless the context is an AppCompatActivity, since the dialog needs its
     * fragment manager.
     */
    private fun showResendConfirm(entity: ImMsgEntity) {
        (context as? AppCompatActivity)?.run {
            supportFragmentManager?.let { fragmentManager ->
                confirmReSendDialog.setOnConfirmClick {
                    resendMessage(entity)
                    confirmReSendDialog.dismiss()
                }
                confirmReSendDialog.show(fragmentManager)
            }
        }
    }

    /**
     * Copies the message text as an unlabeled plain-text clip and confirms with a toast.
     */
    private fun copyMessage(msg: ImMsgEntity) {
        AnalysisManager.track(AnalysisEventPool2.SweetWordsAction
                , AnalysisManager.keyMsgId() to msg.id
                , AnalysisManager.keyAction() to SweetWordsAction.COPY)

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, msg.message)
        clipboard.setPrimaryClip(clip)
        ToastUtils.show(context.getContextString(R.string.ai_ling_luka_global_hint_global_common_succeed_copy_to_clipboard), 1)
    }

    /**
     * Removes the row from memory and the screen first, updates the empty-state header, then
     * deletes the stored record; an id not found in items stops before any of these steps.
     */
    private fun deleteMessage(msg: ImMsgEntity) {
        AnalysisManager.track(AnalysisEventPool2.SweetWordsAction
                , AnalysisManager.keyMsgId() to msg.id
                , AnalysisManager.keyAction() to SweetWordsAction.DELETE)

        val index = findMessageIndex(msg.id)
        if (index < 0) return

        adapter.items?.removeAt(index)
        notifyItemRemovedAt(index)
        updateTopHintVisibility()
        ImRecordRepo.deleteImRecord(msg, {}, {})
    }

    /**
     * Resending goes through the normal send path, so it adds a new entity with a new message id;
     * the original row stays in the list unchanged. Types other than "emotion" and "chat" send
     * nothing but still scroll.
     */
    private fun resendMessage(msg: ImMsgEntity) {
        AnalysisManager.track(AnalysisEventPool2.SweetWordsAction
                , AnalysisManager.keyMsgId() to msg.id
                , AnalysisManager.keyAction() to SweetWordsAction.RESEND)

        when (msg.type) {
            "emotion" -> sendEmotionMessage(msg.message)
            "chat" -> sendTextMessage(msg.message)
        }
        scrollToBottom()
    }

    /**
     * Also rebinds the row before the new one, since it may depend on its neighbour; for newPos 5,
     * row 4 is changed and row 5 inserted, while newPos 0 only inserts.
     */
    fun notifyItemInsertedAt(newPos: Int) {
        if (newPos >= 1) {
            adapter.notifyItemChanged(newPos - 1)
        }
        adapter.notifyItemInserted(newPos)
    }

    /**
     * After a removal every later row moves up by one, so all rows from newPos to the end are
     * rebound; with 10 items left after removing index 3, rows 3 through 9 are refreshed. For
     * index 0 only row 0 is rebound.
     */
    fun notifyItemRemovedAt(newPos: Int) {
        adapter.notifyItemRemoved(newPos)
        if (newPos <= 0) {
            adapter.notifyItemChanged(newPos)
        } else {
            adapter.notifyItemRangeChanged(newPos, adapter.items!!.size - newPos)
        }
    }

    /**
     * A new instance is passed with each send; both callbacks resolve the row by message id, not
     * by position.
     */
    inner class SendCallback : MessageCallback {
        override fun onError(msg: MessageWrapperModel, errorCode: Int, errorMessage: String) {
            AnalysisManager.track(AnalysisEventPool2.SweetWordsResult
                    , AnalysisManager.keyMsgId() to msg.messageId
                    , AnalysisManager.keySuccess() to false
                    , AnalysisManager.keyErrorMsg() to errorMessage)

            // On a send error the failed message is looked up by its own messageId.
            markSendFailed(msg.messageId)
        }

        /**
         * A receipt refers back to the sent message through respToMsgId; the analytics event
         * records success before the receipt is parsed.
         */
        override fun onReceipt(msg: MessageWrapperModel) {
            AnalysisManager.track(AnalysisEventPool2.SweetWordsResult
                    , AnalysisManager.keyMsgId() to msg.respToMsgId
                    , AnalysisManager.keySuccess() to true)

            // A receipt that does not parse leaves the row in SENDING; a parsed one becomes
            // success only on the Success code and failure on any other code.
            ReceiptParser.parse(msg)?.also { sr ->
                if (sr.status == MessengerDefines.MessageCode.Success.code) {
                    markSendSuccess(msg.respToMsgId)
                } else {
                    markSendFailed(msg.respToMsgId)
                }
            }
        }
    }

    /**
     * Both mark helpers only choose the status value; updateMessageStatus does the lookup, refresh
     * and persistence.
     */
    private fun markSendSuccess(respToMsgId: String) {
        updateMessageStatus(respToMsgId, ImMsgEntity.STATUS.SUCCESS.status)
    }

    private fun markSendFailed(respToMsgId: String) {
        updateMessageStatus(respToMsgId, ImMsgEntity.STATUS.FAILURE.status)
    }
}
