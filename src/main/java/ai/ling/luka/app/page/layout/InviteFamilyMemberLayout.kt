/*
 * Builds the invite-family-member screen with Anko: a hint line, a phone-number input row with
 * clear and contacts icons, a hidden candidate row (avatar, nickname, invite button) and a hidden
 * "unregistered" hint. createView must run before any other method, because it assigns ctx and
 * every lateinit view. Typing updates the clear icon and enables the bottom search button.
 * Pressing search, either on the keyboard or on the bottom button, goes through submitPhoneNumber
 * to the fragment's presenter. The public show/reset methods then render whatever result the
 * caller passes back, and a click on the invite button hands the shown CandidateInfo to
 * onInviteClick.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.CandidateInfo
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.page.fragment.InviteFamilyMemberFragment
import ai.ling.luka.app.widget.KeyBoardTopAdaptiveButton
import ai.ling.skel.utils.KeyboardUtils
import app.ui.theme.ColorPalette

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The fragment supplies the activity for keyboard adaptation, the presenter for the phone lookup,
 * and the contacts screen opened from the end icon.
 */
class InviteFamilyMemberLayout (private val fragment: InviteFamilyMemberFragment) : BaseLayout() {

    /**
     * Assigned at the start of createView. backgroundDrawableInvite and resetInviteButton read it,
     * so they only work after the view is created.
     */
    private lateinit var ctx: Context
    private lateinit var rlInviteJoinFamilyHint: RelativeLayout
    private lateinit var txtJoinFamilyHint: TextView

    private lateinit var etInputPhoneNumber: EditText
    private lateinit var imgViewClearPhoneNumber: ImageView
    private lateinit var imgViewToContacts: ImageView

    private lateinit var rlUserInfo: RelativeLayout
    private lateinit var imgViewUserAvatar: ImageView
    private lateinit var txtUserNickname: TextView
    private lateinit var txtUserUnregister: TextView
    private lateinit var txtInvite: TextView

    private var childInfo: ChildInfo? = null

    /**
     * Fills the hint resource's format placeholder with the child's nickname. It touches
     * txtJoinFamilyHint, so calling it before createView throws
     * UninitializedPropertyAccessException.
     */
    public fun bindChildInfo(childInfo: ChildInfo) {
        this.childInfo = childInfo
        txtJoinFamilyHint.setText(
            String.format(
                txtJoinFamilyHint.context.getContextString(R.string.page_invite_member_join_family_hint),
                childInfo.nickname
            )
        )
    }

    public fun resetInviteState() {
        resetInviteButton()
    }

    /**
     * The unregistered hint sits below the input row in the same area as the candidate row, so the
     * candidate row is hidden first to keep the two from overlapping.
     */
    public fun showUnregisteredHint() {
        hideUserInfo()
        txtUserUnregister.show()
    }

    /**
     * A single left-to-right dark gradient with 4dp corners, created on first use and shared by
     * every candidate shown afterwards. Creating it reads ctx, so it must not be touched before
     * createView.
     */
    private val backgroundDrawableInvite by lazy {
        GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = intArrayOf(
                ColorPalette.toColorInt("#333333"), ColorPalette.toColorInt(
                    "#4F4F4F")
            )

            cornerRadius = ctx.dip(4).toFloat()
        }
    }

    /**
     * The same instance serves createBottomView, focusPhoneInput and the text watcher that enables
     * or disables it.
     */
    private val btnSearchBtn by lazy { KeyBoardTopAdaptiveButton() }

    /**
     * Returns the button to plain white "invite" text with no background and no listener. This
     * keeps a click from calling onInviteClick with a candidate shown earlier.
     */
    private fun resetInviteButton() {
        txtInvite.setText(ctx.getContextString(R.string.invite))
        txtInvite.textColor = ColorPalette.toColorInt("#FFFFFF")
        txtInvite.backgroundDrawable = null
        txtInvite.setOnClickListener(null)
    }

    /**
     * Defaults to a no-op, so invite clicks do nothing until the owner assigns a handler.
     */
    var onInviteClick: (CandidateInfo) -> Unit = { }

    /**
     * Blank input and the value already in the field are both ignored. For example, if the field
     * holds "123" and "123" arrives, the candidate row stays visible. Any other value hides the
     * row, since it described the old number, and then replaces the text, which runs the text
     * watcher.
     */
    public fun setPhoneNumber(phoneNumber: String) {
        if (phoneNumber.isNotBlank() &&
            etInputPhoneNumber.text.toString() != phoneNumber) {
            hideUserInfo()

            etInputPhoneNumber.setText(SpannableStringBuilder(phoneNumber))
            // Places the cursor after the last digit so further typing appends.
            etInputPhoneNumber.setSelection(phoneNumber.length)
        }
    }

    /**
     * Always starts from resetInviteButton, so each candidate's invited state is applied to a
     * clean button.
     */
    public fun showCandidateInfo(userInfo: CandidateInfo) {
        rlUserInfo.show()
        txtUserUnregister.hide()

        if (userInfo.avatar.isBlank()) {
            // A blank avatar falls back to the resource resolved for an empty role. A non-blank
            // one loads with 15dp rounded corners.
            imgViewUserAvatar.imageResource = AvatarResolver.getAvatarResIdByRole("")
        } else {
            imgViewUserAvatar.loadRoundedImageUrl(
                    userInfo.avatar, imgViewUserAvatar.context.dip(15))
        }

        txtUserNickname.setText(userInfo.nickname)

        resetInviteButton()
        // Invited candidates get gray "pending accept" text and no listener. Everyone else gets
        // the gradient and a click that sends this exact userInfo to onInviteClick.
        if (userInfo.isInvited) {
            txtInvite.setText(ctx.getContextString(R.string.pending_accept))
            txtInvite.textColor = ColorPalette.getColorGray()
        } else {
            txtInvite.backgroundDrawable = backgroundDrawableInvite
            txtInvite.setOnClickListener {
                onInviteClick(userInfo)
            }
        }
    }

    fun focusPhoneInput() {
        // The 200 ms post delay below gives the field time to be attached before the soft keyboard
        // is requested.
        btnSearchBtn.adaptToKeyBoardMove(fragment.activity)
        // Show the soft keyboard once the input field is attached
        etInputPhoneNumber.postDelayed({
            KeyboardUtils.showSoftInput(etInputPhoneNumber.context.applicationContext,
                    etInputPhoneNumber
            )
        }, 200)
    }

    /**
     * The bottom button and the keyboard's search action both end in submitPhoneNumber, so a
     * search behaves the same from either.
     */
    fun createBottomView(context: Context): View {
        val view = btnSearchBtn.createBottomView(context, getAppString(R.string.search))
        btnSearchBtn.setOnButtonClick {
            submitPhoneNumber()
        }
        return view
    }

    override fun createView(context: Context): View {
        ctx = context

        return context.relativeLayout {
            horizontalPadding = dip(20)
            verticalPadding = dip(20)

            // Given a generated id so the input row can be placed below it.
            txtJoinFamilyHint = addText {
                lparams(wrapContent, wrapContent) {
                    bottomMargin = dip(14)
                }
                id = View.generateViewId()
                textSize = 15f
                gravity = Gravity.START
                textColor = ColorPalette.toColorInt("#333333")
            }

            relativeLayout {
                lparams(wrapContent, wrapContent) {
                    width = matchParent
                    height = dip(61)
                    below(txtJoinFamilyHint)
                }
                id = View.generateViewId()

                // The row is laid out from the right: this 32dp icon at the end, the clear icon to
                // its left, and the input filling what remains. Clicking it opens the contacts
                // screen through dismissFragment.
                imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.icon_back
                    setOnClickListener {
                        dismissFragment()
                    }
                }.lparams(dip(32), dip(32)) {
                    centerVertically()
                    alignParentEnd()
                }.also {
                    imgViewToContacts = it
                }

                // Starts hidden and only becomes visible once the text watcher sees text. Clearing
                // the text makes the watcher hide it again and disable search, and the candidate
                // row is hidden as well.
                imageView {
                    id = View.generateViewId()
                    hide()
                    imageResource = R.drawable.ic_quick_input_delete
                    setOnClickListener {
                        etInputPhoneNumber.text.clear()
                        hideUserInfo()
                    }
                }.lparams {
                    centerVertically()
                    leftOf(imgViewToContacts)
                    rightMargin = dip(30)
                    leftMargin = dip(10)
                }.also {
                    imgViewClearPhoneNumber = it
                }

                editText {
                    backgroundColor = Color.TRANSPARENT
                    inputType = InputType.TYPE_CLASS_PHONE
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    hint = getAppString(R.string.input_mobile)
                    textSize = 18f
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            // Visibility follows length but enabling follows blankness. For
                            // example, "  " has length 2, so the clear icon shows, but it is
                            // blank, so search stays disabled.
                            if (s.length > 0) {
                                imgViewClearPhoneNumber.show()
                            } else {
                                imgViewClearPhoneNumber.hide()
                            }
                            btnSearchBtn.setButtonEnabled(!s.isBlank())
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                    })
                    imeOptions = EditorInfo.IME_ACTION_SEARCH
                    // Returns true for every action, consuming it, but only the search action
                    // submits.
                    setOnEditorActionListener { v, actionId, event ->
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            submitPhoneNumber()
                        }
                        true
                    }
                }.lparams {
                    height = matchParent
                    width = matchParent
                    leftOf(imgViewClearPhoneNumber)
                }.also {
                    etInputPhoneNumber = it
                }

                view {
                    backgroundColor = ColorPalette.toColorInt("#EEEEEE")
                }.lparams(wrapContent, wrapContent) {
                    width = matchParent
                    height = dip(1)
                    alignParentBottom()
                }
            }.also {
                rlInviteJoinFamilyHint = it
            }

            // Kept hidden until showCandidateInfo shows it. It starts 22dp below the input row.
            relativeLayout {
                lparams(wrapContent, wrapContent) {
                    width = matchParent
                    topMargin = dip(22)
                    below(rlInviteJoinFamilyHint)
                }
                hide()

                imageView {
                    lparams(wrapContent, wrapContent) {
                        height = dip(30)
                        width = height
                    }
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.also {
                    imgViewUserAvatar = it
                }

                // Declared before the nickname so the nickname can sit between the avatar and this
                // fixed 68x21dp button.
                txtInvite = addText {
                    lparams(wrapContent, wrapContent) {
                        id = View.generateViewId()
                        width = dip(68)
                        height = dip(21)

                        centerVertically()
                        alignParentEnd()
                    }
                    textSize = 13f
                    textColor = ColorPalette.getColorGray()
                }

                txtUserNickname = addText {
                    lparams(wrapContent, wrapContent) {
                        leftMargin = dip(10)
                        rightMargin = dip(20)
                        singleLine = true

                        centerVertically()
                        leftOf(txtInvite)
                        rightOf(imgViewUserAvatar)
                    }
                    gravity = Gravity.START
                    textColor = ColorPalette.toColorInt("#333333")
                    textSize = 15f
                }

            }.also {
                rlUserInfo = it
            }

            // Shares its anchor with the candidate row but sits 55dp lower, and starts hidden like
            // that row.
            txtUserUnregister = addText(getAppString(R.string.page_invite_member_hint)) {
                lparams(wrapContent, wrapContent) {
                    topMargin = dip(55)
                    width = matchParent
                    below(rlInviteJoinFamilyHint)
                }
                textColor = ColorPalette.toColorInt("#333333")
                textSize = 20f
                hide()
            }

        }
    }

    /**
     * Sends the field text exactly as typed, without trimming or validation.
     */
    private fun searchPhoneNumber() {
        fragment.getPresenter().inviteMemberByPhone(etInputPhoneNumber.text.toString())
    }

    private fun hideUserInfo() {
        rlUserInfo.hide()
    }

    private fun submitPhoneNumber() {
        // The keyboard is hidden before the lookup starts, so it is already closed by the time a
        // result is shown.
        KeyboardUtils.hideSoftInput(ctx, etInputPhoneNumber)
        searchPhoneNumber()
    }

    /**
     * Despite the name, this opens the fragment's contacts screen.
     */
    private fun dismissFragment() {
        fragment.openContacts()
    }

}
