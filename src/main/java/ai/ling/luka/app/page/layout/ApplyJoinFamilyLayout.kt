/*
 * Builds the screen where the user types a phone number, searches for that person, and applies to
 * join one of the families listed for them. createView assigns the lateinit views and the context,
 * so it must run before any method that touches them. searchByPhone passes the trimmed number to
 * the fragment's presenter, which answers through showFamilyList or showUnregisteredView; each of
 * these toggles which result views are visible. A row's apply button sends its ChildInfo to
 * onApplyClick, and markWaitForHandle later updates that row's status in place. The search button
 * comes from btnSearchBtn, which createBottomView builds and wires to the same search path that
 * the keyboard action uses.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.ApplyJoinTarget
import ai.ling.luka.app.model.entity.ui.ApplyStatus
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.page.fragment.ApplyJoinFamilyFragment
import ai.ling.luka.app.widget.KeyBoardTopAdaptiveButton
import ai.ling.skel.utils.KeyboardUtils
import adapter2.ItemViewHolder
import decoration.ItemOffsetDecoration
import app.ui.theme.ColorPalette as SecondaryThemeColors

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Keeps the fragment to reach its presenter, its activity for keyboard adaptation, and its contact
 * picker.
 */
class ApplyJoinFamilyLayout(private val fragment: ApplyJoinFamilyFragment) : PageLayoutBase() {

    /**
     * Holds the phone input row; familyContainer is placed below it by its generated id.
     */
    private lateinit var rlJoinFamilyHint: RelativeLayout
    private lateinit var familyContainer: LinearLayout
    private lateinit var etInputPhoneNumber: EditText
    private lateinit var imgViewClearPhoneNumber: ImageView
    private lateinit var imgViewToContacts: ImageView
    private lateinit var imgViewUserAvatar: ImageView
    private lateinit var txtUserNickname: TextView
    private lateinit var rvFamilyList: RecyclerView
    private lateinit var txtEmptyFamily: TextView
    private lateinit var txtUserUnregister: TextView
    /**
     * Assigned in createView; hideKeyboardAndSearch passes it to KeyboardUtils.
     */
    private lateinit var context: Context
    private lateinit var txtJoinFamilyHint: TextView
    /**
     * Stays null until the first showFamilyList call creates it. While it is null, indexOfFamily
     * returns -1 and markWaitForHandle does nothing.
     */
    private var familyAdapter: ItemAdapter<ChildInfo>? = null
    /**
     * Set by the owner of this layout. Every row's apply button forwards its bound ChildInfo
     * through this callback.
     */
    var onApplyClick: (ChildInfo) -> Unit = {}

    /**
     * Shows the state for a registered user with no children: header and empty message visible,
     * list and unregistered message hidden.
     */
    private fun showEmptyFamily() {
        rvFamilyList.hide()
        txtUserUnregister.hide()
        imgViewUserAvatar.show()
        txtUserNickname.show()
        txtEmptyFamily.show()
    }

    /**
     * Both int parameters are ignored. The cast relies on every holder's view having been made by
     * the item factory in showFamilyList.
     */
    private fun bindFamilyItem(
        holder: ItemViewHolder?,
        @Suppress("UNUSED_PARAMETER") position: Int,
        @Suppress("UNUSED_PARAMETER") index: Int,
        item: ChildInfo
    ) {
        val itemView = holder?.itemView as ApplyFamilyItemView
        itemView.bindData(item)
    }

    /**
     * Created on first access, from createBottomView or focusPhoneInput.
     */
    private val btnSearchBtn by lazy { KeyBoardTopAdaptiveButton() }

    /**
     * The keyboard's search action and the bottom button both route here, so the keyboard is
     * dismissed before the request goes out.
     */
    private fun hideKeyboardAndSearch() {
        KeyboardUtils.hideSoftInput(context, etInputPhoneNumber)
        searchByPhone()
    }

    /**
     * Despite its name, this only opens the fragment's contact picker from the contacts icon.
     */
    private fun goBack() {
        fragment.pickContact()
    }

    /**
     * 输入手机号之后点击搜索
     */
    private fun searchByPhone() {
        // Sends the trimmed text, so an input of "  123  " is requested as "123".
        fragment.presenter.requestFamilyByPhone(getTrimmedPhoneNumber())
    }

    /**
     * Hides every result view, including the unregistered message, leaving an empty area. Used
     * when the number is cleared or replaced, so results for an old number never stay on screen.
     */
    private fun resetToUnregistered() {
        rvFamilyList.hide()
        imgViewUserAvatar.hide()
        txtUserNickname.hide()
        txtEmptyFamily.hide()
        txtUserUnregister.hide()
    }

    /**
     * Returns the first matching position. It returns -1 when the adapter does not exist yet or no
     * item has that familyId.
     */
    private fun indexOfFamily(familyId: String): Int {
        return familyAdapter?.getItems()?.indexOfFirst {
            it.familyId == familyId
        } ?: -1
    }

    /**
     * Asks for the keyboard using the application context rather than the activity.
     */
    private fun showSoftInput() {
        KeyboardUtils.showSoftInput(etInputPhoneNumber.context.applicationContext, etInputPhoneNumber)
    }

    fun getTrimmedPhoneNumber(): String {
        return etInputPhoneNumber.text.toString().trim()
    }

    /**
     * Lets the search button follow the keyboard in the fragment's activity. It then posts the
     * keyboard request on the edit text with a 200 ms delay instead of showing it at once.
     */
    fun focusPhoneInput() {
        btnSearchBtn.adaptToKeyBoardMove(fragment.activity)
        etInputPhoneNumber.postDelayed({
            showSoftInput()
        }, 200)
    }

    /**
     * Ignores blank input and text equal to the current field, so setting the same number again
     * keeps the results on screen. Otherwise it clears old results and replaces the text, which
     * fires the TextWatcher to update the clear icon and the search button. It puts the cursor at
     * the end but does not start a search.
     */
    fun setPhoneNumber(phoneNumber: String) {
        if (phoneNumber.isNotBlank() && etInputPhoneNumber.text.toString() != phoneNumber) {
            resetToUnregistered()
            etInputPhoneNumber.text = SpannableStringBuilder(phoneNumber)
            etInputPhoneNumber.setSelection(phoneNumber.length)
        }
    }

    /**
     * Mutates the item inside the adapter's own list and redraws only that row. bindData then
     * renders it as a disabled waiting label. An unknown familyId changes nothing.
     */
    fun markWaitForHandle(familyId: String) {
        indexOfFamily(familyId).takeIf { it != -1 }?.let {
            familyAdapter?.getItems()?.get(it)?.applyStatus = ApplyStatus.WaitForHandle
            familyAdapter?.notifyItemChanged(it)
        }
    }

    /**
     * The adapter is built once, from the first childList. Its factory ignores the view type and
     * makes an ApplyFamilyItemView whose click forwards to this layout's onApplyClick. Later calls
     * reuse the adapter and replace its items.
     */
    fun showFamilyList(applyTarget: ApplyJoinTarget) {
        if (familyAdapter == null) {
            familyAdapter = ItemAdapter<ChildInfo>(applyTarget.childList) { _ ->
                ApplyFamilyItemView(rvFamilyList.context).apply {
                    onApplyClick = {
                        this@ApplyJoinFamilyLayout.onApplyClick(it)
                    }
                }
            }
            familyAdapter?.let {
                it.setItemBinder { holder, viewType, position, entity ->
                    bindFamilyItem(holder, viewType, position, entity)
                }
            }
        }
        // A blank avatar URL falls back to the resource AvatarResolver returns for an empty role.
        // Otherwise the URL is loaded with 15dp rounded corners.
        if (applyTarget.userAvatar.isBlank()) {
            AvatarResolver.getAvatarResIdByRole("").let {
                imgViewUserAvatar.imageResource = it
            }
        } else {
            imgViewUserAvatar.loadRoundedImageUrl(applyTarget.userAvatar, imgViewUserAvatar.context.dip(15))
        }
        txtUserNickname.text = applyTarget.userNickname
        imgViewUserAvatar.show()
        txtUserNickname.show()
        // With no children, the adapter is not attached. Otherwise the adapter is set on the list
        // again on every call and only the list is shown among the result views.
        if (applyTarget.childList.isEmpty()) {
            showEmptyFamily()
        } else {
            familyAdapter?.setItems(applyTarget.childList)
            rvFamilyList.adapter = familyAdapter
            rvFamilyList.show()
            txtUserUnregister.hide()
            txtEmptyFamily.hide()
        }
    }

    /**
     * Leaves only the unregistered message visible; the avatar, nickname, list and empty message
     * are hidden.
     */
    fun showUnregisteredView() {
        imgViewUserAvatar.hide()
        txtUserNickname.hide()
        txtEmptyFamily.hide()
        rvFamilyList.hide()
        txtUserUnregister.show()
    }

    /**
     * One family row: the family name fills the left side and a fixed-size status button sits at
     * the end.
     */
    inner class ApplyFamilyItemView(context: Context) : BaseItemView<ChildInfo>(context) {
        /**
         * Assigned in bindData. The click listener reads it at click time, so a recycled row
         * reports the item it currently shows.
         */
        private lateinit var childInfo: ChildInfo
        /**
         * Built lazily, once per row, and reused on each bind: a left-to-right gradient between
         * two blues with 4dp corners.
         */
        private val backgroundDrawableApply by lazy {
            GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(SecondaryThemeColors.colorOf("#5AA0FF"), SecondaryThemeColors.colorOf("#2F80ED"))
                cornerRadius = context.dip(4).toFloat()
            }
        }
        private lateinit var txtApplyStatus: TextView
        var onApplyClick: (ChildInfo) -> Unit = {}
        private lateinit var txtFamilyName: TextView
        init {
            relativeLayout {
                // Gets a generated id so txtFamilyName can be laid out to its left. The fixed
                // 68x21dp size keeps every row's button the same width.
                txtApplyStatus = addTextView {
                    textSize = 13f
                    textColor = SecondaryThemeColors.buttonTextColor()
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = context.dip(68)
                        height = context.dip(21)
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                    }
                    id = View.generateViewId()
                    setOnClickListener { onApplyClick(childInfo) }
                }
                // Takes the width left of the status button minus a 5dp gap. Single-line keeps
                // long names from growing the row.
                txtFamilyName = addTextView {
                    textSize = 17f
                    textColor = SecondaryThemeColors.colorOf("#888888")
                    singleLine = true
                    layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
                        leftOf(txtApplyStatus)
                        rightMargin = context.dip(5)
                    }
                    gravity = Gravity.START
                }
            }
        }

        /**
         * None and Denied both show an enabled apply button with the gradient, so a denied request
         * can be sent again. WaitForHandle, Passed and ReachLimit each show grey text with no
         * background, and the control is disabled.
         */
        override fun bindData(data: ChildInfo) {
            childInfo = data
            // Fills the child's nickname into the localized family-name format string.
            txtFamilyName.text = txtFamilyName.context.getContextString(R.string.ai_ling_luka_apply_join_family_text_family_name).format(data.nickname)
            if (data.applyStatus == ApplyStatus.None || data.applyStatus == ApplyStatus.Denied) {
                txtApplyStatus.text = txtFamilyName.context.getContextString(R.string.ai_ling_luka_apply_join_family_button_apply)
                txtApplyStatus.textColor = SecondaryThemeColors.buttonTextColor()
                txtApplyStatus.background = backgroundDrawableApply
                txtApplyStatus.isEnabled = true
            } else {
                txtApplyStatus.textColor = SecondaryThemeColors.colorOf("#AAAAAA")
                txtApplyStatus.background = null
                txtApplyStatus.isEnabled = false
                if (data.applyStatus == ApplyStatus.WaitForHandle) {
                    txtApplyStatus.text = txtFamilyName.context.getContextString(R.string.ai_ling_luka_apply_join_family_text_status_waiting)
                } else if (data.applyStatus == ApplyStatus.Passed) {
                    txtApplyStatus.text = txtFamilyName.context.getContextString(R.string.ai_ling_luka_apply_join_family_text_status_joined)
                } else if (data.applyStatus == ApplyStatus.ReachLimit) {
                    txtApplyStatus.text = txtFamilyName.context.getContextString(R.string.ai_ling_luka_apply_join_family_text_status_limit)
                }
            }
        }
    }

    /**
     * Adds 12dp above and below each row, so two adjacent rows end up 24dp apart. dp values come
     * from the RecyclerView's own context.
     */
    class FamilyListSpacing(private val parentView: RecyclerView) : ItemOffsetDecoration() {

        override fun applyItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            parentView.context.also { context ->
                outRect.set(context.dip(0), context.dip(12), context.dip(0), context.dip(12))
            }
        }
    }

    /**
     * The label comes from app resources. A click hides the keyboard and searches, while the
     * TextWatcher on the input decides whether the button is enabled.
     */
    fun createBottomView(context: Context): View {
        val view = btnSearchBtn.createBottomView(context, getAppString(R.string.ai_ling_luka_apply_join_family_text_search))
        btnSearchBtn.setOnButtonClick {
            hideKeyboardAndSearch()
        }
        return view
    }

    /**
     * Stores the context for later keyboard calls. All result views start hidden until a search
     * result arrives.
     */
    override fun createView(context: Context): View {
        this.context = context
        val parent = context.relativeLayout {
            horizontalPadding = dip(20)
            bottomPadding = dip(26)
            // 加入家庭的提示文字
            txtJoinFamilyHint = addText(getAppString(R.string.ai_ling_luka_apply_join_family_text_join_hint)) {
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    topMargin = dip(20)
                    bottomMargin = dip(14)
                }
                id = View.generateViewId()
                textSize = 15f
                gravity = Gravity.START
                textColor = SecondaryThemeColors.colorOf("#888888")
            }
            // 手机号输入栏
            rlJoinFamilyHint = relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = dip(61)
                    below(txtJoinFamilyHint)
                }
                id = View.generateViewId()
                // The 32dp contacts icon is anchored at the end of the row, and the clear icon is
                // laid out to its left.
                imgViewToContacts = imageView {
                    id = View.generateViewId()
                    setImageResource(R.drawable.ic_phone_contacts)
                    setOnClickListener {
                        goBack()
                    }
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = context.dip(32)
                        height = context.dip(32)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                    }
                }
                // Starts hidden. A click empties the field, which makes the TextWatcher hide the
                // icon and disable search, and then clears any shown results.
                imgViewClearPhoneNumber = imageView {
                    id = View.generateViewId()
                    hide()
                    setImageResource(R.drawable.ic_clear_phone_number)
                    setOnClickListener {
                        etInputPhoneNumber.text.clear()
                        resetToUnregistered()
                    }
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        leftOf(imgViewToContacts)
                        rightMargin = context.dip(30)
                        leftMargin = context.dip(10)
                    }
                }
                // Transparent background so only the 1dp divider below marks the field. The phone
                // input type limits the keyboard to phone characters.
                etInputPhoneNumber = editText {
                    backgroundColor = Color.TRANSPARENT
                    inputType = InputType.TYPE_CLASS_PHONE
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    hint = getAppString(R.string.ai_ling_luka_apply_join_family_text_input_phone_hint)
                    textSize = 18f
                    addTextChangedListener(object : TextWatcher {
                        // The clear icon appears for any non-empty text, but search is enabled
                        // only for non-blank text. For example, "   " shows the icon while the
                        // search button stays disabled.
                        override fun afterTextChanged(s: Editable) {
                            if (s.isNotEmpty()) {
                                imgViewClearPhoneNumber.show()
                            } else {
                                imgViewClearPhoneNumber.hide()
                            }
                            btnSearchBtn.setButtonEnabled(s.isNotBlank())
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
                    // Returns true for every action, so all editor actions are consumed. Only
                    // IME_ACTION_SEARCH triggers the search.
                    setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            hideKeyboardAndSearch()
                        }
                        true
                    }
                    // Fills the row height and stretches up to the clear icon, so the text area
                    // stays clear of both icons.
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = matchParent
                        height = matchParent
                        leftOf(imgViewClearPhoneNumber)
                    }
                }
                // 1dp divider pinned to the bottom of the input row.
                view {
                    backgroundColor = SecondaryThemeColors.colorOf("#EEEEEE")
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = matchParent
                        height = context.dip(1)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                }
            }
            // Holds the result views stacked vertically below the input row, 22dp down.
            familyContainer = verticalLayout {
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = wrapContent
                    // This sets the outer layout's horizontal padding, the same 20dp given at the
                    // top, not a margin on this container.
                    this@relativeLayout.horizontalPadding = dip(20)
                    topMargin = context.dip(22)
                    below(rlJoinFamilyHint)
                }
                // Header row with the searched user's 30dp avatar and nickname. Both stay hidden
                // until showFamilyList fills them.
                linearLayout {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        bottomMargin = context.dip(10)
                    }
                    // 头像
                    imgViewUserAvatar = imageView {
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            height = context.dip(30)
                            width = context.dip(30)
                        }
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        hide()
                    }
                    // 昵称
                    txtUserNickname = addTextView {
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            leftMargin = context.dip(10)
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        textColor = SecondaryThemeColors.colorOf("#888888")
                        textSize = 15f
                        hide()
                    }
                }
                // 孩子列表，如果有孩子的话，就显示出来
                rvFamilyList = customView<RecyclerView> {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = matchParent
                        height = matchParent
                        bottomMargin = context.dip(66)
                    }
                    overScrollMode = View.OVER_SCROLL_NEVER
                    layoutManager = LinearLayoutManager(context)
                    // Passes the list itself so the decoration can turn dp into pixels.
                    addItemDecoration(FamilyListSpacing(this))
                    hide()
                }
                // 无孩子，已注册（有头像昵称）的显示内容
                txtEmptyFamily = addText(getAppString(R.string.ai_ling_luka_apply_join_family_text_no_child)) {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        topMargin = context.dip(10)
                        width = matchParent
                    }
                    textColor = SecondaryThemeColors.colorOf("#888888")
                    textSize = 20f
                    hide()
                }
                // 未注册的显示内容
                txtUserUnregister = addText(getAppString(R.string.ai_ling_luka_apply_join_family_text_user_not_registered)) {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        topMargin = context.dip(55)
                        width = matchParent
                    }
                    textColor = SecondaryThemeColors.colorOf("#888888")
                    textSize = 20f
                    hide()
                }
            }

        }
        return parent
    }
}
