/*
 * Renders one chat message row: an optional centered time label above a row holding an avatar, a
 * content card and small status icons. Subclasses supply the card's inner view through
 * createContentView and react to taps through onContentClick. bind stores the entity, picks the
 * sent or received arrangement by sender, sets the failed icon from status and age, and fills the
 * time label. bindAtPosition also decides whether the time label shows, based on the gap to the
 * previous item. Tap and long-press handlers read currentEntity, so they act on the message bound
 * last and report to microChatClickListener.
 */
package ai.ling.luka.app.widget.microchat

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.skel.view.CircleImageView
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kotlin.math.absoluteValue
import kotlin.properties.Delegates
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomOf
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.sdk25.listeners.onLongClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import app.settings.PreferenceStore
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors

open class MicroChatBaseItem(ctx: Context): BaseItemView<MicroChatMsgEntity>(ctx) {

    /**
     * Set by bind and read by every click handler; while it is still null before the first bind,
     * taps and long presses do nothing.
     */
    private var currentEntity: MicroChatMsgEntity? = null

    var microChatClickListener: MicroChatClickListener? = null

    private var popMenuHelper = MicroChatPopupMenuHelper().apply {
        onMenuCopyClick = {
            microChatClickListener?.onResendClick(it)
        }

        onMenuReSendClick = {
            microChatClickListener?.onItemLongClick(it)
        }

        onMenuDeleteClick = {
            microChatClickListener?.onAvatarClick(it)
        }
    }

    /**
     * Built on the first tap of the failed icon and then reused; initConfirmDialog replaces its
     * confirm handler on each show so it acts on the entity tapped that time.
     */
    private val confirmReSendDialog by lazy {
        CenterCommonDialog().apply {
            setContent(getAppString(this, R.string.chat_resend_dialog_msg))
            setCancelText(getAppString(this, R.string.btn_cancel))
            setConfirmText(getAppString(this, R.string.chat_resend_dialog_yes_btn))
            setOnCancelClick {
                dismiss()
            }
        }
    }

    /**
     * Assigning this value shows or hides timeLabelArea; the initial true triggers no callback, so
     * the lateinit label area is not touched before init builds it.
     */
    private var timeAreaVisible by Delegates.observable(true) {_, _, newValue ->
        if (newValue) {
            timeLabelArea.show()
        } else {
            timeLabelArea.hide()
        }
    }

    private lateinit var timeLabelArea: RelativeLayout
    private lateinit var timeLabelTV: TextView

    private lateinit var avatarImg: CircleImageView
    private lateinit var msgFailedImgBtn: ImageView
    private lateinit var msgNotReadImgBtn: ImageView
    private lateinit var sendingProgress: ProgressBar
    private lateinit var contentCardLayout: RelativeLayout
    private lateinit var statusArea: RelativeLayout
    /**
     * Assigned once in init and used by viewHeight for the measured height of the whole row.
     */
    private var rootLayout: RelativeLayout

    init {
        rootLayout = relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            timeLabelArea = relativeLayout {
                // Generated ids are needed because the RelativeLayout rules below, such as
                // bottomOf and leftOf, refer to sibling views by id.
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    it.topMargin = dip(20)
                    it.bottomMargin = dip(10)
                }
                backgroundResource = R.drawable.bg_chat_time_label_rect

                timeLabelTV = addTextDefaults {
                    layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.addRule(RelativeLayout.CENTER_VERTICAL)
                        it.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        it.leftMargin = dip(3)
                        it.rightMargin = dip(3)
                        it.topMargin = dip(3)
                        it.bottomMargin = dip(3)
                    }
                    textSize = TextSizes.tinyTextSize
                    textColor = Color.parseColor("#333333")
                    includeFontPadding = false
                }
            }

            statusArea = relativeLayout {
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    // Places the avatar, card and icons below the time label; hiding the label
                    // lets this row move up.
                    it.bottomOf(timeLabelArea)
                    it.topMargin = dip(12)
                    it.bottomMargin = dip(12)
                }

                // The avatar gets its id before contentCardLayout is created, because the card's
                // leftOf rule reads that id.
                avatarImg = customView<CircleImageView> {
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.lparams(dip(44), dip(44)) {
                    alignParentRight()
                    alignParentTop()
                    topMargin = dip(0)
                }

                contentCardLayout = relativeLayout {
                    leftPadding = dip(20)
                    rightPadding = dip(20)
                    topPadding = dip(10)
                    bottomPadding = dip(10)
                    minimumHeight = dip(44)
                    layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.leftOf(avatarImg)
                    }
                    id = View.generateViewId()
                    backgroundResource = R.drawable.bg_chat_item_left
                    // Subclasses return their message view here; the base returns null, so an
                    // empty View keeps the card valid.
                    addView(createContentView() ?: View(context))

                    onLongClick {
                        currentEntity?.run {
                            // Audio messages get no popup menu. For other types the menu is
                            // rebuilt to match the status before it is shown.
                            if (type != "AUDIO".lowercase()) {
                                setupPopMenuOptionalFunction(this)
                                popMenuHelper.showMenu(contentCardLayout, this)
                            }
                        }
                        // Returning true consumes the long press, so the onClick below does not
                        // also fire for the same gesture.
                        true
                    }

                    onClick {
                        currentEntity?.run {
                            onContentClick(this)
                        }
                    }
                }

                // Created after contentCardLayout so its leftOf rule can use the card's id. It
                // stays hidden until bind finds a failed or stale sending message.
                msgFailedImgBtn = imageView {
                    id = View.generateViewId()
                    backgroundResource = R.drawable.ic_warning_tip_in
                    hide()

                    onClick {
                        currentEntity?.run {
                            initConfirmDialog(this)
                        }
                    }
                }.lparams(dip(30), dip(30)) {
                    leftOf(contentCardLayout)
                    alignParentBottom()
                    // A negative margin pushes the icon 6dp below the row's bottom edge.
                    bottomMargin = dip(-6)
                }

                sendingProgress = progressBar {
                    id = View.generateViewId()
                    hide()
                    indeterminateTintList = ColorStateList.valueOf(
                        ThemeColors.parseColor("#2F80ED")
                    )
                }.lparams(dip(22), dip(22)) {
                    leftOf(contentCardLayout)
                    centerVertically()
                    alignParentBottom()
                }

                msgNotReadImgBtn = imageView {
                    id = View.generateViewId()
                    backgroundResource = R.drawable.ic_msg_status_unread_in
                    hide()
                }.lparams(dip(8), dip(8)) {
                    rightOf(contentCardLayout)
                    alignParentTop()
                }
            }

            // Prepares the popup menu once per item, using the item's context.
            popMenuHelper.ensureMenu(this.context)
        }
    }

    /**
     * Pads a numeric field to at least two characters: "7" becomes "07", a blank string becomes
     * "00", and "12" is returned unchanged.
     */
    private fun padTimeField(time: String): String {
        return when {
            time.isBlank() -> {
                "00"
            }
            time.length < 2 -> {
                "0" + time
            }
            else -> {
                time
            }
        }
    }

    /**
     * Returns an empty string for a null timestamp. Otherwise it converts epoch milliseconds to
     * local date and time in the device's default zone and builds a date string from localized
     * year, month and day labels.
     */
    private fun formatTimestamp(timestamp: Long?): String {
        timestamp ?: return ""

        val currentDT = LocalDateTime.now(DateTimeZone.getDefault())
        val messageDT = DateTime(timestamp).withZone(DateTimeZone.getDefault()).toLocalDateTime()
        val year = messageDT.year
        val yearString = getContextString(context, R.string.chat_contents_year)
        val monthString = padTimeField(messageDT.monthOfYear.toString())
        val monthLabel = getContextString(context, R.string.chat_contents_month)
        val dayString = padTimeField(messageDT.dayOfMonth.toString())
        val dayLabel = getContextString(context, R.string.chat_contents_day)
        val yearMonthDayString = "${year}${yearString}${monthString}${monthLabel}${dayString}${dayLabel}"
        val timeString = "${padTimeField(messageDT.hourOfDay.toString())}:${padTimeField(messageDT.minuteOfHour.toString())}"

        // A message from an earlier year shows the full date. Within the same year the day of year
        // decides: with today at day 100, a message on day 98 shows the full date, day 99 shows
        // the localized yesterday label, and day 100 shows the today label, each followed by
        // HH:mm.
        val dateTimeString = when {
            messageDT.year < currentDT.year -> {
                "$yearMonthDayString $timeString"
            } messageDT.dayOfYear < currentDT.dayOfYear - 1 -> {
                "$yearMonthDayString $timeString"
            } messageDT.dayOfYear == currentDT.dayOfYear - 1 -> {
                "${getContextString(context, R.string.common_yday)} $timeString"
            } else -> {
                "${getContextString(context, R.string.common_today)} $timeString"
            }
        }

        return dateTimeString
    }

    private fun initConfirmDialog(entity: MicroChatMsgEntity) {
        // When the context is not an AppCompatActivity there is no fragment manager, so the dialog
        // is not shown.
        val supportFragmentManager = (context as? AppCompatActivity)?.supportFragmentManager ?: return
        confirmReSendDialog.apply {
            setOnConfirmClick {
                microChatClickListener?.onItemLongClick(entity)
                dismiss()
            }
        }.show(supportFragmentManager)
    }

    /**
     * A successful message gets the partial menu, a failed or sending one the full menu. Any other
     * status leaves the menu as it was last built.
     */
    private fun setupPopMenuOptionalFunction(data: MicroChatMsgEntity) {
        when {
            data.status == "SUCCESS".toLowerCase() -> {
                popMenuHelper.createPartialMenu(context)
            }
            data.status == "FAILURE".toLowerCase() ||
                    data.status == "SENDING".toLowerCase() -> {
                popMenuHelper.createFullMenu(context)
            }
        }
    }

    /**
     * Adds the time label's measured height and the fixed margins above and below it (20dp and
     * 10dp), plus the 12dp top margin of statusArea, but only while the label is visible.
     */
    val viewHeight: Int get() =
        rootLayout.measuredHeight + if (timeAreaVisible) {
            timeLabelArea.measuredHeight + context.dip(20) + context.dip(10) + context.dip(12)
        } else {
            0
        }


    @SuppressLint("DefaultLocale")
    override fun bind(data: MicroChatMsgEntity) {
        currentEntity = data

        // Messages whose sender is "user" use the sent layout. The failed icon then depends on
        // status: a message still sending that was stamped 61000 ms ago counts as failed, while
        // one stamped 30000 ms ago does not.
        if (data.sender == "USER".toLowerCase()) {
            layoutAsSent()
            when {
                data.status == "FAILURE".toLowerCase() -> {
                    msgFailedImgBtn.show()
                }
                data.status == "SENDING".toLowerCase() -> {
                    // a message still sending after one minute is shown as failed
                    if (System.currentTimeMillis() - data.timestamp >= 60000L) {
                        msgFailedImgBtn.show()
                    } else {
                        msgFailedImgBtn.hide()
                    }

                }
                data.status == "SUCCESS".toLowerCase() -> {
                     msgFailedImgBtn.hide()
                }
            }
        } else {
            // Received messages never show the failed icon, so a recycled view that last showed a
            // failed sent message is reset.
            layoutAsReceived()
            msgFailedImgBtn.hide()
        }

        // The label text is set on every bind, even when bindAtPosition then hides the label.
        timeLabelTV.text = formatTimestamp(currentEntity?.timestamp)
    }

    fun bindAtPosition(list: List<MicroChatMsgEntity>?, pos: Int) {
        // Leaves the view unchanged when the list is null or pos is past its end, for example pos
        // 3 in a list of 3.
        if (list == null || list.size <= pos) {
            return
        }

        this@MicroChatBaseItem.bind(list[pos])
        // the time label is shown for the first item and after a five-minute gap to the previous message
        timeAreaVisible = if (pos == 0) {
            true
        } else if (pos == list.size - 1) {
            (list[pos].timestamp - list[pos-1].timestamp).absoluteValue > 5 * (60 * 1000)
        } else {
            (list[pos].timestamp - list[pos-1].timestamp).absoluteValue >= 5 * (60 * 1000)
        }
    }

    /**
     * Places the avatar at the left with the child's gender default image and avatar URL, and the
     * card to its right with the left bubble background.
     */
    open protected fun layoutAsReceived() {
        avatarImg.apply {
            backgroundResource =
                AvatarResolver.getAvatarResIdByGender(PreferenceStore.childSex)
            this.loadImageUrl(PreferenceStore.childAvatar)
            // New LayoutParams objects replace the old ones, so rules from the sent layout, such
            // as ALIGN_PARENT_RIGHT, do not carry over when a recycled view changes sides.
            layoutParams = RelativeLayout.LayoutParams(
                dip(44), dip(44)).also {
                it.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                it.leftMargin = dip(20)
            }
        }

        contentCardLayout.apply {
            layoutParams = RelativeLayout.LayoutParams(
                dip(44), dip(44)).also {
                it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                it.rightOf(avatarImg)
                // The 44dp passed to the constructor is replaced here by WRAP_CONTENT, so the card
                // sizes to its content.
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.leftMargin = dip(8)
            }
            backgroundResource = R.drawable.bg_chat_item_left
        }
    }

    open protected fun layoutAsSent() {
        // Sets the default avatar from the role whose localized name equals the stored user role.
        // When several roles match, the last one in roleList wins; when none match, the previous
        // background stays.
        AccountRepo.roleList.forEach {
            if (it.localizedName == PreferenceStore.userRole) {
                avatarImg.apply {
                    backgroundResource = AvatarResolver.getAvatarResIdByRole(it.name)
                }
            }
        }

        // Places the user's avatar at the right and the card to its left with the right bubble
        // background, mirroring layoutAsReceived.
        avatarImg.apply {
            this.loadImageUrl(PreferenceStore.userAvatar)
            layoutParams =
                RelativeLayout.LayoutParams(dip(44), dip(44)).also {
                    it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    it.rightMargin = dip(20)
                }
        }

        contentCardLayout.apply {
            layoutParams = RelativeLayout.LayoutParams(
                dip(44), dip(44)).also {
                it.leftOf(avatarImg)
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.rightMargin = dip(8)
                it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            backgroundResource = R.drawable.bg_chat_item_right
        }
    }

    /**
     * bind never changes the unread dot, so subclasses call these two methods to set it.
     */
    protected fun hideNotReadIcon() {
        msgNotReadImgBtn.hide()
    }

    protected fun showNotReadIcon() {
        msgNotReadImgBtn.show()
    }

    /**
     * Override to supply the message body. It is called once, from init, while the card is being
     * built.
     */
    open protected fun createContentView(): View? {
        return null
    }

    /**
     * Override to handle a tap on the card; it receives the entity bound last.
     */
    open protected fun onContentClick(entity: MicroChatMsgEntity) {
    }

    fun setOnMicroChatClickListener(listener: MicroChatClickListener?) {
        microChatClickListener  = listener
    }

    companion object
}
