/*
 * Shows the voices of one book as a vertical list, one row per voice, and reports the user's
 * choices through the layout's callback properties. createView must run first, because it stores
 * the context and the RecyclerView that showDalteNixMode and createItemView read. showDalteNixMode
 * builds a single ItemAdapter over the mode's bookVoices, and later calls only swap its items.
 * Selection state lives in each voice's isChecked flag: the companion helpers keep one voice
 * checked and refresh the whole list. Each row, DalteNixVoiceItemView, turns a voice's flags and
 * the stored user preferences into labels, badges, a play button and a playWithLukaClick button.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.lib.skel.extension.logDebug
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.model.entity.ui.BookVoiceMode
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.DalteNixMode
import ai.ling.luka.app.model.entity.ui.DalteNixVoice
import ai.ling.luka.app.model.entity.ui.PlayStatus
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.presenter.RobotFeatureChecker
import ai.ling.luka.app.widget.animation.PlayAnimationView
import decoration.DividerDecoration
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class DalteNixModeLayout: BaseLayout() {

    /**
     * Called when the user picks a new voice, and also from bindItemView every time a checked
     * voice is bound, so it can fire many times for the same voice.
     */
    var onItemClick: (DalteNixVoice) -> Unit = {}
    /**
     * The second argument is an empty string on some branches of setPlayWithLukaImageResource and
     * a localized message from resources on the others.
     */
    var playWithLukaClick: (DalteNixVoice, String) -> Unit = { _, _ -> }
    /**
     * Called from a row's imgPlayWithLuka when the voice is in the locked state.
     */
    var onVoicePayClick: (DalteNixVoice) -> Unit = {}

    var onUserGenerateVoicePlayClick: (UserGenerateBookVoice) -> Unit = {}
    var onDownloadUserGenerateVoiceClick: (UserGenerateBookVoice) -> Unit = {}

    var bookId = ""
    var bookTitle = ""

    private lateinit var rvVoiceList: RecyclerView

    /**
     * Set in createView and read by createItemView, so rows cannot be created before createView
     * has run.
     */
    private lateinit var context: Context
    /**
     * Created on the first showDalteNixMode call and kept afterwards; the play callbacks and
     * createItemView reach it through the outer layout.
     */
    var adapter: ItemAdapter<DalteNixVoice>? = null
    /**
     * The click listener reads this at click time, so clicks made after a later showDalteNixMode
     * call act on the newest mode even though the listener is installed only once.
     */
    private var currentMode: DalteNixMode? = null

    override fun createView(context: Context): View = with(context) {
        // Kept for createItemView, which needs a context outside this builder.
        this@DalteNixModeLayout.context = context
        frameLayout {
            rvVoiceList = recyclerView {
                layoutParams = RecyclerView.LayoutParams (
                    matchParent,
                    wrapContent
                )
                horizontalPadding = dip(17)
                // Removes the overscroll glow at the ends of the list.
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerDecoration(
                    context,
                    color = ThemeColors.parseColor("#FFEFEFEF")
                ))
            }
        }
    }

    fun showDalteNixMode(dalteNixMode: DalteNixMode) {
        currentMode = dalteNixMode
        // Only the first call builds the adapter and its binder and listener, so they are not
        // stacked on repeated calls.
        if (adapter == null) {
            adapter = ItemAdapter(
                dalteNixMode.bookVoices
            ) { viewType -> createItemView(this, viewType) }.apply {
                setItemBinder { holder, viewType, position, item ->
                    bindItemView(this@DalteNixModeLayout, holder, viewType, position, item)
                }
                // The listener looks the voice up by position in currentMode's bookVoices, which
                // is the same list handed to the adapter as its items.
                setOnItemClickListener { itemView, viewType, position ->
                    currentMode?.let { mode ->
                        onVoiceSelected(mode, this@DalteNixModeLayout, this, itemView, viewType, position)
                    }
                }
            }
        }
        // Replaces the items on every call, including the first, so a new mode reuses the existing
        // adapter.
        adapter?.items = dalteNixMode.bookVoices
        // Attached again on each call, which also makes the list redraw with the new items.
        rvVoiceList.adapter = adapter
    }

    companion object {

        private fun createItemView(outer: DalteNixModeLayout, viewType: Int): View {
            // Rows get the application context, so they do not hold the context passed to
            // createView.
            return DalteNixVoiceItemView(outer.context.applicationContext).apply {
                onPlayClick = ShowDalteNixModePlayedHandler(outer)
                // Every play state change redraws all rows, because each row takes its play status
                // and background from its voice during bind. onVoiceLoading is not wired here, so
                // entering the loading state alone does not redraw the list.
                onVoiceStartPlay = { outer.adapter?.notifyDataSetChanged() }
                onVoicePlayComplete = { outer.adapter?.notifyDataSetChanged() }
                onVoicePlayError = { outer.adapter?.notifyDataSetChanged() }
                playWithLukaClick = { voice, message -> outer.playWithLukaClick(voice, message) }
                onVoicePayClick = { outer.onVoicePayClick(it) }
            }
        }

        private fun bindItemView(
            outer: DalteNixModeLayout,
            holder: ItemViewHolder,
            viewType: Int,
            position: Int,
            item: DalteNixVoice
        ) {
            (holder.itemView as DalteNixVoiceItemView).apply {
                bind(item)
                // The layout's onItemClick is invoked on every bind of a checked voice, for
                // example after each notifyDataSetChanged.
                if (item.isChecked) {
                    outer.onItemClick(item)
                }
            }
        }

        /**
         * Keeps at most one voice checked. With A checked and B and C not checked, clicking C at
         * position 2 clears all three flags, checks C and calls onItemClick(C). Clicking A again
         * changes nothing and calls no callback, but the list is still redrawn.
         */
        private fun onVoiceSelected(
            dalteNixMode: DalteNixMode,
            outer: DalteNixModeLayout,
            voiceAdapter: ItemAdapter<DalteNixVoice>,
            itemView: View,
            viewType: Int,
            position: Int
        ) {
            dalteNixMode.bookVoices[position].also { clickedVoice ->
                if (!clickedVoice.isChecked) {
                    dalteNixMode.bookVoices.forEach {
                        it.isChecked = false
                    }
                    clickedVoice.isChecked = true
                    outer.onItemClick(clickedVoice)
                }
            }
            // Runs whether or not the selection changed, so the highlight colours are re-applied
            // from the flags.
            voiceAdapter.notifyDataSetChanged()
        }
    }

    class DalteNixVoiceItemView(context: Context): BaseItemView<DalteNixVoice>(context) {

        private lateinit var imgPlay: PlayAnimationView
        private lateinit var txtVoiceQualityType: TextView
        private lateinit var txtBrandName: TextView
        private lateinit var txtPaymentStatus: TextView
        private lateinit var txtPointRead: TextView
        private lateinit var txtFollowRead: TextView
        private lateinit var imgDeepReadVip: ImageView
        private lateinit var imgReadVip: ImageView
        private lateinit var imgListenVip: ImageView
        private lateinit var llVoiceInfoContainer: LinearLayout
        private lateinit var imgPlayWithLuka: ImageView
        /**
         * Created on first use, the first time bind needs a device feature check.
         */
        private val deviceFeaturePresenter: RobotFeatureChecker by lazy { RobotFeatureChecker() }

        var onPlayClick: (DalteNixVoice) -> Unit = {}
        var onVoiceLoading: (DalteNixVoice) -> Unit = {}
        var onVoiceStartPlay: (DalteNixVoice) -> Unit = {}
        var onVoicePlayComplete: (DalteNixVoice) -> Unit = {}
        var onVoicePlayError: (DalteNixVoice) -> Unit = {}
        var playWithLukaClick: (DalteNixVoice, String) -> Unit = { _, _ -> }
        var onVoicePayClick: (DalteNixVoice) -> Unit = {}

        /**
         * Set by bind; the play click reads it, so a click before the first bind does nothing.
         */
        private var boundVoice: DalteNixVoice? = null

        init {
            relativeLayout {
                // Every row is 69dp high.
                layoutParams = LinearLayout.LayoutParams(matchParent, dip(69))

                imgPlay = customView<PlayAnimationView> {
                    // Needs an id because the info container is placed with rightOf(imgPlay).
                    id = View.generateViewId()
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_picture_book_play))
                    setLottieAnimName("lottie/picture_book_playing.json")
                    onClick {
                        // The lambdas capture the voice at click time, so player events keep
                        // naming that voice even if this row is later rebound to another one. The
                        // player callbacks are registered before onPlayClick, so the events raised
                        // when playback starts reach this voice.
                        boundVoice?.let { voice ->
                            // route the player's state changes of this voice to the item callbacks
                            AudioMediaManagerSingleton.setOnPreparing { onVoiceLoading(voice) }
                            AudioMediaManagerSingleton.setOnStartPlay { onVoiceStartPlay(voice) }
                            AudioMediaManagerSingleton.setOnPlayComplete { onVoicePlayComplete(voice) }
                            AudioMediaManagerSingleton.setOnPlayError { onVoicePlayError(voice) }
                            onPlayClick(voice)
                        }
                    }
                }.lparams(dip(22), dip(22)) {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }

                relativeLayout {
                    llVoiceInfoContainer = linearLayout {
                        // Needs an id because the mode labels row uses below and sameLeft against
                        // it.
                        id = View.generateViewId()
                        gravity = Gravity.CENTER_VERTICAL

                        txtVoiceQualityType = addText {
                            singleLine = true
                            textSize = 14f
                            textColor = ThemeColors.parseColor("#444444")
                            setTypeface(null, Typeface.BOLD)
                        }

                        txtBrandName = addText {
                            singleLine = true
                            textSize = 14f
                            textColor = ThemeColors.parseColor("#444444")
                            setTypeface(null, Typeface.BOLD)
                        }.lparams {
                            leftMargin = dip(10)
                        }

                        // The text and background of this tag are set only in
                        // setPaymentForOfficial; user-generated voices hide it.
                        txtPaymentStatus = addText {
                            singleLine = true
                            textSize = 10f
                            textColor = Color.WHITE
                            setPadding(dip(6), dip(2), dip(5), dip(1))
                        }.lparams {
                            leftMargin = dip(6)
                        }

                        // The three VIP badges start hidden and are shown only by
                        // setPaymentForOfficial.
                        imgDeepReadVip = imageView {
                            hide()
                            imageResource = R.drawable.ic_deep_read_vip_badge
                        }.lparams(dip(26), dip(26)) {
                            leftMargin = dip(4)
                        }

                        imgReadVip = imageView {
                            hide()
                            imageResource = R.drawable.ic_read_vip_badge
                        }.lparams(dip(26), dip(26)) {
                            leftMargin = dip(4)
                        }

                        imgListenVip = imageView {
                            hide()
                            imageResource = R.drawable.ic_listen_vip_badge
                        }.lparams(dip(26), dip(26)) {
                            leftMargin = dip(4)
                        }
                    }

                    // Shows which reading modes the voice supports; point reading is visible by
                    // default and follow reading is hidden until bind decides.
                    linearLayout {
                        txtPointRead = addText(getAppString(R.string.ai_ling_luka_book_detail_dialog_point_read)) {}.lparams(
                            width = wrapContent,
                            height = dip(16)
                        ) {
                            rightMargin = dip(6)
                        }

                        txtFollowRead = addText(getAppString(R.string.ai_ling_luka_book_detail_dialog_follow_read)) {
                            hide()
                        }.lparams(
                            width = wrapContent,
                            height = dip(16)
                        )
                    }.lparams(
                        width = wrapContent,
                        height = wrapContent
                    ) {
                        below(llVoiceInfoContainer)
                        sameLeft(llVoiceInfoContainer)
                        topMargin = dip(4)
                    }

                    // Starts with the disabled image; setPlayWithLukaImageResource sets the real
                    // image and click handler on each bind.
                    imgPlayWithLuka = imageView {
                        imageResource = R.drawable.ic_play_with_luka_disabled
                    }.lparams(
                        width = wrapContent,
                        height = wrapContent
                    ) {
                        alignParentEnd()
                    }
                }.lparams(matchParent, wrapContent) {
                    rightOf(imgPlay)
                    leftMargin = dip(14)
                    centerVertically()
                }
            }
        }

        override fun bind(data: DalteNixVoice) {
            boundVoice = data

            // Every voice that is not an OfficialDalteNixVoice is cast to UserGenerateBookVoice,
            // so it must be one.
            when (data) {
                is OfficialDalteNixVoice -> {
                    setTextsForOfficial(data)
                    setPaymentForOfficial(data)
                }
                else -> setTextsForUserGenerate(data)
            }

            // Runs for both kinds of voice and replaces the click handler each time, so the
            // handler always refers to the voice bound now.
            setPlayWithLukaImageResource(data)

            // The checked voice has both title texts in the highlight colour; all others use the
            // default grey.
            if (data.isChecked) {
                txtVoiceQualityType.textColor = ThemeColors.parseColor("#FFC107")
                txtBrandName.textColor = ThemeColors.parseColor("#FFC107")
            } else {
                txtVoiceQualityType.textColor = ThemeColors.parseColor("#444444")
                txtBrandName.textColor = ThemeColors.parseColor("#444444")
            }
            if (data.playStatus != PlayStatus.PLAYING) {
                imgPlay.backgroundColor = ThemeColors.colorSecondary
            } else {
                // The radius of 11dp is half of the 22dp button, so the playing state shows a
                // filled circle; both gradient colours are the same, so the fill is one solid
                // colour.
                imgPlay.backgroundDrawable = createGradientDrawable(
                    listOf(ThemeColors.parseColor("#FF8B572A"), ThemeColors.parseColor("#FF8B572A")),
                    dip(11)
                )
            }

            // set play status
            when (data.playStatus) {
                // Statuses other than these three leave the animation in whatever state it already
                // had.
                PlayStatus.LOADING -> imgPlay.setPlayStatus(PlayAnimationView.PlayStatus.LOADING)
                PlayStatus.PLAYING -> imgPlay.setPlayStatus(PlayAnimationView.PlayStatus.PLAYING)
                PlayStatus.IDLE -> imgPlay.setPlayStatus(PlayAnimationView.PlayStatus.END)
                else -> {}
            }
        }


        /**
         * Does not touch the payment tag or badges; setPaymentForOfficial, called right after,
         * sets those.
         */
        private fun setTextsForOfficial(data: OfficialDalteNixVoice) {
            txtVoiceQualityType.text = data.modeName
            txtBrandName.text = data.voiceBrandName
            if (data.isPointReadSupported) {
                txtPointRead.show()
            } else {
                txtPointRead.hide()
            }
            if (data.isFollowReadSupported) {
                txtFollowRead.show()
            } else {
                txtFollowRead.hide()
            }
        }

        /**
         * Resets every view that only official voices use, because a recycled row may still show
         * the state of an official voice.
         */
        private fun setTextsForUserGenerate(data: DalteNixVoice) {
            txtPaymentStatus.hide()
            txtVoiceQualityType.text = ""
            txtPointRead.hide()
            txtFollowRead.hide()
            imgDeepReadVip.hide()
            imgReadVip.hide()
            imgListenVip.hide()
            txtBrandName.text = (data as UserGenerateBookVoice).let {
                // A voice owned by the stored current user gets its own label; any other voice
                // gets the formatted text with the owner's family role name.
                if (it.ownerId == PreferenceStore.userId) {
                    txtBrandName.getAppString(R.string.ai_ling_luka_book_detail_dialog_generated_by_current_user)
                } else {
                    String.format(txtBrandName.getAppString(R.string.ai_ling_luka_book_detail_dialog_generated_by), it.familyRole.localizedName)
                }
            }
        }

        private fun setPaymentForOfficial(bookVoice: OfficialDalteNixVoice) {
            // Everything is hidden first, so each branch below only has to show what applies; more
            // than one badge can end up visible, one from the read checks and one from the listen
            // checks.
            txtPaymentStatus.hide()
            imgDeepReadVip.hide()
            imgReadVip.hide()
            imgListenVip.hide()
            logDebug("VIP --> BookVoiceVipStatus, id: ${bookVoice.voiceId}, mode: ${bookVoice.mode}, isReadFree: ${bookVoice.isReadFree}, isOfficialReadingVoice: ${bookVoice.isOfficialReadingVoice}, isUserPaidReadAuth: ${bookVoice.isUserPaidReadAuth}, isUserPaidListenAuth: ${bookVoice.isUserPaidListenAuth}, isSupportListenVoice: ${bookVoice.isSupportListenVoice}")
            // Read status is skipped only when the voice is both read-free and an official reading
            // voice. Example: isReadFree false, isUserPaidReadAuth false, mode DEEP_READING and no
            // deep read VIP give the red pay tag.
            if (!bookVoice.isReadFree || !bookVoice.isOfficialReadingVoice) {
                // Free to read but not official: only a VIP badge can appear, and no payment tag.
                if (bookVoice.isReadFree && !bookVoice.isOfficialReadingVoice) {
                    if (bookVoice.mode == BookVoiceMode.DEEP_READING && PreferenceStore.isDeepReadVip()) {
                        imgDeepReadVip.show()
                    } else if (bookVoice.mode != BookVoiceMode.DEEP_READING && PreferenceStore.isReadVip()) {
                        imgReadVip.show()
                    }
                } else if (bookVoice.isUserPaidReadAuth) {
                    txtPaymentStatus.show()
                    txtPaymentStatus.text = txtPaymentStatus.context.getContextString(R.string.ai_ling_luka_book_detail_text_voice_tag_purchased)
                    txtPaymentStatus.backgroundDrawable = createGradientDrawable(
                        listOf(ThemeColors.parseColor("#C6C6C6"), ThemeColors.parseColor("#C6C6C6")),
                        context.dip(2)
                    )
                } else {
                    // Unpaid: a deep reading voice shows the deep read badge for deep read VIPs,
                    // other modes show the read badge for read VIPs, and anyone else sees the red
                    // pay tag.
                    if (bookVoice.mode == BookVoiceMode.DEEP_READING && PreferenceStore.isDeepReadVip()) {
                        imgDeepReadVip.show()
                    } else if (bookVoice.mode != BookVoiceMode.DEEP_READING && PreferenceStore.isReadVip()) {
                        imgReadVip.show()
                    } else {
                        txtPaymentStatus.show()
                        txtPaymentStatus.text = txtPaymentStatus.context.getContextString(R.string.ai_ling_luka_book_detail_text_voice_tag_pay)
                        txtPaymentStatus.backgroundDrawable = createGradientDrawable(
                            listOf(ThemeColors.parseColor("#D0021B"), ThemeColors.parseColor("#D0021B")),
                            context.dip(2)
                        )
                    }
                }
            }
            // Listen badges apply only when the device can listen, the voice supports listening
            // and the voice supports neither follow nor point reading.
            if (deviceFeaturePresenter.isListenDalteNixAvailable() && bookVoice.isSupportListenVoice && !bookVoice.isFollowReadSupported && !bookVoice.isPointReadSupported) {
                if (!bookVoice.isListenFree || !bookVoice.isOfficialReadingVoice) {
                    if (bookVoice.isListenFree && !bookVoice.isOfficialReadingVoice) {
                        if (bookVoice.mode == BookVoiceMode.DEEP_READING && PreferenceStore.isDeepReadVip()) {
                            imgDeepReadVip.show()
                        } else if (bookVoice.mode != BookVoiceMode.DEEP_READING && PreferenceStore.isListenVip()) {
                            imgListenVip.show()
                        }
                    } else if (!bookVoice.isUserPaidListenAuth) {
                        if (bookVoice.mode == BookVoiceMode.DEEP_READING && PreferenceStore.isDeepReadVip()) {
                            imgDeepReadVip.show()
                        } else if (bookVoice.mode != BookVoiceMode.DEEP_READING && PreferenceStore.isListenVip()) {
                            imgListenVip.show()
                        }
                    }
                }
            }
        }

        /**
         * A chain of checks in which the first match sets the image and click handler and returns.
         * Only the device feature check hides the button, and only the path after the official
         * listening check shows it again.
         */
        private fun setPlayWithLukaImageResource(bookVoice: DalteNixVoice) {
            // Without a login, a child and a robot, the button looks enabled and reports the click
            // with an empty message.
            if (!(PreferenceStore.isLoggedIn() && PreferenceStore.hasChild() && PreferenceStore.hasRobot())) {
                imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka
                imgPlayWithLuka.onClick {
                    playWithLukaClick(bookVoice, "")
                }
                return
            }
            if (!deviceFeaturePresenter.isListenDalteNixAvailable()) {
                imgPlayWithLuka.hide()
                return
            }
            val ctx = imgPlayWithLuka.context
            // An official voice without listening support is disabled with the not-for-listening
            // message.
            if (bookVoice is OfficialDalteNixVoice && !bookVoice.isSupportListenVoice) {
                imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka_disabled
                imgPlayWithLuka.onClick {
                    playWithLukaClick(bookVoice, ctx.getContextString(R.string.ai_ling_luka_listen_book_toast_voice_not_for_listening))
                }
                return
            }
            imgPlayWithLuka.show()
            if (!deviceFeaturePresenter.isListenDalteNixSupported()) {
                imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka_disabled
                imgPlayWithLuka.onClick {
                    playWithLukaClick(bookVoice, "")
                }
                return
            }
            // From here on only official voices remain; any other voice gets the official-only
            // message.
            if (bookVoice !is OfficialDalteNixVoice) {
                imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka_disabled
                imgPlayWithLuka.onClick {
                    playWithLukaClick(bookVoice, ctx.getContextString(R.string.ai_ling_luka_listen_book_toast_official_voice_only))
                }
                return
            }
            // Four cases on isReadFree and isListenFree follow. When both are paid, the voice is
            // locked unless the user bought the read right or holds the VIP that covers the mode:
            // deep read VIP for DEEP_READING, listen VIP for any other mode. Example: a
            // non-deep-reading voice with isListenVip true is not locked and goes to the
            // deviceRead check.
            if (!bookVoice.isReadFree && !bookVoice.isListenFree) {
                if (!bookVoice.isUserPaidReadAuth
                    && (bookVoice.mode != BookVoiceMode.DEEP_READING || !PreferenceStore.isDeepReadVip())
                    && (bookVoice.mode == BookVoiceMode.DEEP_READING || !PreferenceStore.isListenVip())
                ) {
                    imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka_locked
                    imgPlayWithLuka.onClick {
                        onVoicePayClick(bookVoice)
                    }
                    return
                }
                // Once unlocked, deviceRead chooses between a working button and the buy-to-play
                // message.
                if (bookVoice.deviceRead) {
                    imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka
                    imgPlayWithLuka.onClick {
                        playWithLukaClick(bookVoice, "")
                    }
                } else {
                    imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka_disabled
                    imgPlayWithLuka.onClick {
                        playWithLukaClick(bookVoice, ctx.getContextString(R.string.ai_ling_luka_listen_book_toast_buy_to_play))
                    }
                }
            } else if (!bookVoice.isReadFree && bookVoice.isListenFree) {
                imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka_disabled
                imgPlayWithLuka.onClick {
                    playWithLukaClick(bookVoice, ctx.getContextString(R.string.ai_ling_luka_listen_book_toast_listen_only))
                }
            } else if (bookVoice.isReadFree && !bookVoice.isListenFree) {
                if (!bookVoice.isUserPaidListenAuth
                    && (bookVoice.mode != BookVoiceMode.DEEP_READING || !PreferenceStore.isDeepReadVip())
                    && (bookVoice.mode == BookVoiceMode.DEEP_READING || !PreferenceStore.isListenVip())
                ) {
                    imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka_locked
                    imgPlayWithLuka.onClick {
                        onVoicePayClick(bookVoice)
                    }
                    return
                }
                if (bookVoice.deviceRead) {
                    imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka
                    imgPlayWithLuka.onClick {
                        playWithLukaClick(bookVoice, "")
                    }
                } else {
                    imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka_disabled
                    imgPlayWithLuka.onClick {
                        playWithLukaClick(bookVoice, ctx.getContextString(R.string.ai_ling_luka_listen_book_toast_buy_to_play))
                    }
                }
            } else {
                // When both are free, voices that support follow or point reading are disabled
                // with the listen-only message; the others again depend on deviceRead.
                if (bookVoice.isFollowReadSupported || bookVoice.isPointReadSupported) {
                    imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka_disabled
                    imgPlayWithLuka.onClick {
                        playWithLukaClick(bookVoice, ctx.getContextString(R.string.ai_ling_luka_listen_book_toast_listen_only))
                    }
                    return
                }
                if (bookVoice.deviceRead) {
                    imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka
                    imgPlayWithLuka.onClick {
                        playWithLukaClick(bookVoice, "")
                    }
                } else {
                    imgPlayWithLuka.imageResource = R.drawable.ic_play_with_luka_disabled
                    imgPlayWithLuka.onClick {
                        playWithLukaClick(bookVoice, ctx.getContextString(R.string.ai_ling_luka_listen_book_toast_buy_to_play))
                    }
                }
            }
        }
    }
}
