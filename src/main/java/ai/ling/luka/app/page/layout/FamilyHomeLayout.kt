/*
 * Builds a scrolling family home page in code with Anko. At the top it shows either a child card
 * or a prompt for when no child is bound; the child card has an avatar, nickname, gender, age and
 * a four-column family member grid, and the prompt has two promotion cards. Below that is a column
 * of setting rows for coins, memberships, coupons, account, service, complaints and about.
 * createView must run first, because it stores the context and fills every lateinit view field the
 * other methods read. After that the host calls showChildInfo or showAttachChildPrompt to choose
 * the top block, calls setFamilyMembers to fill the grid, and uses the visibility and refresh
 * methods to adjust the setting rows. Clicks leave the page either through the three callback
 * properties or by starting activities directly.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.api.type.VipTypeEnum
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.applyElevation
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.formatAge
import ai.ling.luka.app.extension.formatPrice
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.VIPEntity
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.FamilyMember
import ai.ling.luka.app.model.entity.ui.Gender
import ai.ling.luka.app.model.entity.ui.manageMember
import ai.ling.luka.app.page.activity.AboutWuLingActivity
import ai.ling.luka.app.page.activity.KsMembershipActivity
import ai.ling.luka.app.page.activity.LukaCoinHomeActivity
import ai.ling.luka.app.page.activity.MyAccountActivity
import ai.ling.luka.app.presenter.LukaCoinPresenter
import ai.ling.luka.app.page.activity.ContactCustomerServiceActivity
import ai.ling.luka.app.page.activity.OnlineFeedbackActivity
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.item.FamilyMemberItemView
import ai.ling.luka.app.widget.item.SettingItemView
import ai.ling.luka.app.widget.item.getSelectableBackground
import ai.ling.skel.utils.DisplayUtils
import analytics.AnalysisManager
import app.settings.PreferenceStore
import statusbar.StatusBarHelper
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors
import app.ui.theme.smallTextSize

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.*
import org.jetbrains.anko.custom.customView

/**
 * Holds the fragment so click handlers can start activities from its activity. Most handlers read
 * fragment.activity at click time, so a detached fragment makes those clicks do nothing.
 */
class FamilyHomeLayout(val fragment: Fragment) : PageLayoutBase() {

    /**
     * Assigned inside createView and used by later methods to resolve strings and dp sizes and to
     * start activities. Reading it before createView throws because it is lateinit.
     */
    lateinit var context: Context

    /**
     * The child card. It starts hidden, and showChildInfo and showAttachChildPrompt swap it with
     * llAttachChildContainer.
     */
    private lateinit var rlFamilyInfo: RelativeLayout
    // 未绑定孩子时显示的提示容器
    private lateinit var llAttachChildContainer: LinearLayout
    private lateinit var llFirstVipCard: LinearLayout
    private lateinit var llSecondVipCard: LinearLayout
    private lateinit var txtVipBadge: TextView
    private lateinit var imgViewChildAvatar: ImageView
    private lateinit var txtChildNickname: TextView
    private lateinit var txtAgeSeparator: TextView
    private lateinit var txtChildGender: TextView
    private lateinit var txtChildAge: TextView
    /**
     * Grid of family members. It gets memberAdapter only when setFamilyMembers receives a
     * non-empty list.
     */
    private lateinit var rvFamilyMember: RecyclerView

    private lateinit var llSettingsContainer: LinearLayout
    private lateinit var rlLukaCoinEntrance: RelativeLayout
    private lateinit var rlLukaVipEntrance: RelativeLayout
    private lateinit var imgReadVip: ImageView
    private lateinit var imgListenVip: ImageView
    private lateinit var imgDeepReadVip: ImageView
    private lateinit var txtReadVipNum: TextView
    private lateinit var txtListenVipNum: TextView
    private lateinit var txtDeepReadVipNum: TextView
    private lateinit var txtLukaCoinCount: TextView
    private lateinit var imgLukaCoin: ImageView
    /**
     * Coupon row. showVipEntranceVisibility shows and hides it together with the VIP row, and
     * refreshCouponInfo recomputes its label.
     */
    private lateinit var couponEntrance: SettingItemView
    private lateinit var ksMembershipEntrance: SettingItemView
    /**
     * Row with no title or click action until showContactCustomerServiceText or
     * showOnlineFeedbackText sets it up. Whichever of the two is called last decides what the row
     * does.
     */
    private lateinit var customerServiceView: SettingItemView
    /**
     * Created by the first setFamilyMembers call and reused afterwards, so the item binder and
     * click listener are installed only once.
     */
    private var memberAdapter: ItemAdapter<FamilyMember>? = null

    /**
     * Kept in a field so rotateY hands the same value to removeCallbacks and postDelayed when it
     * schedules the next coin flip.
     */
    private val rotateAnimationAction = { imgLukaCoin.rotateY() }

    /**
     * Called with the manageMember entry when that grid cell is clicked.
     */
    var onManageMemberClick: (FamilyMember) -> Unit = {}
    /**
     * Called when the child avatar image is clicked.
     */
    var onMyAccountClick: () -> Unit = {}
    /**
     * Called when the grid cell of a member whose isSelf is true is clicked.
     */
    var onSelfAvatarClick: () -> Unit = {}

    /**
     * Runs inside with(context), so dip and the Anko view builders resolve against that context.
     * The scroll view is the returned root.
     */
    override fun createView(context: Context): View = with(context) {
        this@FamilyHomeLayout.context = context
        // Built once, on first use. The same drawable instance becomes the background of all three
        // VIP count tags.
        val vipNumTagBackgroundDrawable by lazy {
            GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(R.color.itemRedDotMsg.let { ContextCompat.getColor(context, it) }, R.color.itemRedDotMsg.let { ContextCompat.getColor(context, it) })
                cornerRadius = dip(8).toFloat()
            }
        }
        scrollView {
            lparams {
                width = matchParent
                height = matchParent
            }
            // Turns off nested scrolling for this scroll view itself.
            ViewCompat.setNestedScrollingEnabled(this, false)
            isVerticalScrollBarEnabled = false
            verticalLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                    bottomPadding = dip(20)
                }

                rlFamilyInfo = relativeLayout {
                    // Starts hidden. Neither top block is visible until showChildInfo or
                    // showAttachChildPrompt runs.
                    hide()

                    // VIP徽章
                    txtVipBadge = addText(getAppString(R.string.text_vip)) {
                        textColor = ColorPalette.colorWhite
                        textSize = smallTextSize
                        horizontalPadding = dip(13)
                        backgroundDrawable = GradientDrawable().apply {
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            colors = intArrayOf(ThemeColors.parseColor("#FFFFC107"), ThemeColors.parseColor("#FFFFC107"))
                            cornerRadius = dip(13).toFloat()
                        }
                        // Goes through fragment.activity, so when the fragment has no activity no
                        // screen opens, but the analytics event is still tracked.
                        setOnClickListener {
                            fragment.activity?.startActivity<KsMembershipActivity>(
                            )
                            AnalysisManager.trackEvent(AnalysisEventPool2.KaiShuAccountAction)
                        }
                    }.lparams(wrapContent, dip(26)) {
                        alignParentEnd()
                        marginEnd = dip(15)
                        topMargin = dip(2)
                    }

                    // 家庭卡 👇
                    val memberListRvBg = GradientDrawable().apply {
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        colors = intArrayOf(ContextCompat.getColor(
                            context,
                            ai.ling.luka.app.R.color.white
                        ), ContextCompat.getColor(context, ai.ling.luka.app.R.color.white))
                        cornerRadius = dip(4).toFloat()
                    }
                    // Shadow sizes here are converted with DisplayUtils.dip2px. The white card
                    // inside is 214dp high and pinned to the bottom of the 280dp block, which
                    // leaves the top free for the avatar.
                    customView<ShadowLayout> {
                        setShadowLeft(DisplayUtils.dip2px(context, 15f))
                        setShadowRight(DisplayUtils.dip2px(context, 15f))
                        setShadowBottom(DisplayUtils.dip2px(context, 15f))
                        setShadowTop(DisplayUtils.dip2px(context, 10f))
                        setBlur(DisplayUtils.dip2px(context, 15f))
                        relativeLayout {
                            backgroundColor = ColorPalette.colorWhite
                            backgroundDrawable = memberListRvBg
                            rvFamilyMember = customView<RecyclerView> {
                                lparams {
                                    width = matchParent
                                    alignParentBottom()
                                }
                                // Lets the member cells draw outside their own bounds.
                                clipChildren = false
                                // Four columns. ItemSpacing relies on this through its position %
                                // 4 checks.
                                layoutManager = GridLayoutManager(context, 4)
                                horizontalPadding = dip(15)
                                addItemDecoration(ItemSpacing(this))
                            }
                            lparams {
                                width = matchParent
                                height = dip(214)
                            }
                        }
                    }.lparams {
                        alignParentBottom()
                    }

                    imgViewChildAvatar = imageView {
                        // Needs a generated id so the name row below can be placed with
                        // below(imgViewChildAvatar).
                        id = View.generateViewId()
                        backgroundResource = R.drawable.shape_boundary_white_circle_md
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        applyElevation()
                        setOnClickListener {
                            // 我的账号
                            onMyAccountClick()
                        }
                    }.lparams(wrapContent, wrapContent) {
                        // A 90dp square centered at the top of the block. showChildInfo rounds a
                        // loaded image with a 45dp radius, which is half of this size.
                        width = dip(90)
                        height = dip(90)
                        centerHorizontally()
                    }

                    linearLayout {
                        applyElevation()
                        // The nickname may wrap to two lines, which is why showChildInfo requests
                        // a layout after setting it.
                        txtChildNickname = addTextView {
                            textColor = ColorPalette.textColor()
                            maxLines = 2
                            textSize = smallTextSize
                        }
                        // The slash is always present; nothing in this file hides it, even when
                        // the gender or age text is empty.
                        txtAgeSeparator = addText("/") {
                            textColor = ColorPalette.textColor()
                            textSize = smallTextSize
                        }
                        txtChildGender = addTextView {
                            textColor = ColorPalette.textColor()
                            textSize = smallTextSize
                        }
                        txtChildAge = addTextView {
                            textColor = ColorPalette.textColor()
                            textSize = smallTextSize
                        }
                    }.lparams {
                        centerHorizontally()
                        below( imgViewChildAvatar )
                        horizontalMargin = dip(33)
                        topMargin = dip(7)
                    }
                }.lparams(matchParent, dip(280)) {
                    // Subtracts StatusBarHelper's status bar height from 75dp converted to pixels.
                    // For example, at density 3 with a 72 px bar the margin is 225 - 72 = 153 px.
                    topMargin = dip(75) - StatusBarHelper.getStatusBarHeight(context)
                }

                // 未绑定孩子时显示的提示
                llAttachChildContainer = verticalLayout{
                    // Starts hidden, like rlFamilyInfo; showAttachChildPrompt shows it.
                    hide()

                    relativeLayout {
                        // The shadow is drawn around an empty box that is the screen width minus
                        // 100dp wide and 85dp high, placed behind the card. On a 1080 px screen at
                        // density 3 that box is 1080 - 300 = 780 px wide.
                        customView<ShadowLayout> {
                            setShadowLeft(dip(30))
                            setShadowRight(dip(30))
                            setShadowTop(dip(30))
                            setShadowBottom(dip(30))
                            setBlur(dip(30))
                            setRadius( dip(8) )
                            setShadowColor(ThemeColors.parseColor("#FFBA9F"))
                            linearLayout {
                                lparams( context.displayMetrics.widthPixels - dip(100), dip(85) )
                            }
                        }

                        // Card that fills the width of the 145dp container at 126dp high. It opens
                        // KsMembershipActivity through the layout's context, not through the
                        // fragment's activity.
                        llFirstVipCard = verticalLayout {
                            gravity = Gravity.CENTER
                            val xxxhdpiColors = listOf( ThemeColors.parseColor("#FFFFBA9F"), ThemeColors.parseColor("#FFFF759A") )
                            backgroundDrawable = createGradientDrawable(xxxhdpiColors, dip(8))
                            addText( getAppString(R.string.key_newMan) ){ textSize = smallTextSize; textColor = ColorPalette.colorWhite }
                            addText( getAppString(R.string.key_limited_discount) ){ textSize = smallTextSize; textColor = ColorPalette.colorWhite }
                            setOnClickListener {
                                context.startActivity<KsMembershipActivity>()
                            }
                        }.lparams {
                            width = matchParent
                            height = dip(126)
                        }
                    }.lparams(matchParent, dip(145)) {
                        topMargin = dip(20)
                        horizontalMargin = dip(20)
                    }

                    relativeLayout {
                        customView<ShadowLayout> {
                            setShadowLeft(dip(30))
                            setShadowRight(dip(30))
                            setShadowTop(dip(30))
                            setShadowBottom(dip(30))
                            setBlur(dip(30))
                            setRadius( dip(8) )
                            setShadowColor(ThemeColors.parseColor("#FADF4D"))
                            linearLayout {
                                lparams( context.displayMetrics.widthPixels - dip(100), dip(85) )
                            }
                        }

                        // Second promotion card, built the same way as the first with its own
                        // gradient and its own shadow color; it opens the same activity.
                        llSecondVipCard = verticalLayout {
                            gravity = Gravity.CENTER
                            val yellowColors = listOf( ThemeColors.parseColor("#FFFADF4D"), ThemeColors.parseColor("#FFFFBC2A") )
                            backgroundDrawable = createGradientDrawable(yellowColors, dip(8))
                            addText(
                                getAppString(R.string.key_promo_card_congrats)
                            ){ textSize = smallTextSize; textColor = ColorPalette.colorWhite }
                            addText(
                                getAppString(R.string.key_promo_card_offer)
                            ){ textSize = smallTextSize; textColor = ColorPalette.colorWhite }
                            setOnClickListener {
                                context.startActivity<KsMembershipActivity>()
                            }
                        }.lparams {
                            width = matchParent
                            height = dip(126)
                        }
                    }.lparams(matchParent, dip(145)) {
                        topMargin = dip(19)
                        horizontalMargin = dip(20)
                    }
                }.lparams(matchParent, wrapContent) {
                    // Same status bar adjustment as the child card, starting from 70dp instead of
                    // 75dp.
                    topMargin = dip(70) - StatusBarHelper.getStatusBarHeight(context)
                }

                llSettingsContainer = verticalLayout {
                    // Luka币入口
                    rlLukaCoinEntrance = relativeLayout {
                        horizontalPadding = dip(20)
                        backgroundDrawable = getSelectableBackground(context)
                        setOnClickListener {
                            fragment.activity?.startActivity<LukaCoinHomeActivity>()
                            AnalysisManager.trackEvent(AnalysisEventPool2.LukaCoinEntrance)
                        }
                        addText(context.getContextString(R.string.key_luka_coin)) {
                            textSize = smallTextSize
                        }.lparams {
                            centerVertically()
                        }
                        val imgArrow = imageView {
                            // Ids are generated only for views that another view refers to through
                            // leftOf.
                            id = View.generateViewId()
                            imageResource = R.drawable.ic_arrow_right_colorgray
                        }.lparams {
                            alignParentEnd()
                            centerVertically()
                        }
                        txtLukaCoinCount = addTextView {
                            id = View.generateViewId()
                            textSize = smallTextSize
                        }.lparams {
                            leftOf(imgArrow)
                            centerVertically()
                            rightMargin = dip(10)
                            leftMargin =  dip(4)
                        }
                        // Has no id because nothing is positioned relative to it. rotateY and
                        // resetCoinIcon animate this icon.
                        imgLukaCoin = imageView {
                            imageResource = R.drawable.ic_lukacoin_256
                        }.lparams(dip(24), dip(24)) {
                            leftOf(txtLukaCoinCount)
                            centerVertically()
                        }
                    }.lparams(matchParent, dip(56))

                    // 我的会员 👇
                    rlLukaVipEntrance = relativeLayout {
                        // Hidden until showVipEntranceVisibility receives isVIP true with a
                        // non-empty list; that method also sets the row's click action.
                        hide()
                        horizontalPadding = dip(20)
                        backgroundDrawable = getSelectableBackground(context)
                        addText(getAppString(R.string.text_myMemberShip)) {
                            textSize = smallTextSize
                        }.lparams {
                            centerVertically()
                        }
                        // 箭头
                        val imgArrow = imageView {
                            id = View.generateViewId()
                            imageResource = R.drawable.ic_arrow_right_colorgray
                        }.lparams {
                            alignParentEnd()
                            centerVertically()
                        }
                        // vip 几个都要放在 箭头之前
                        imgListenVip = imageView {
                            id = View.generateViewId()
                            imageResource = R.drawable.ic_listen_book_vip
                        }.lparams(dip(28), dip(28)) {
                            leftOf(imgArrow)
                            horizontalMargin = dip(2)
                            centerVertically()
                        }
                        txtListenVipNum = addTextView {
                            backgroundDrawable = vipNumTagBackgroundDrawable
                            textSize = smallTextSize
                            textColor = ColorPalette.colorWhite
                            horizontalPadding = dip(4)
                        }.lparams {
                            height = dip(16)
                            width = wrapContent
                            alignTop(imgListenVip)
                            leftOf(imgArrow)
                            marginEnd = -dip(1)
                            topMargin = -dip(2)
                        }
                        imgReadVip = imageView {
                            id = View.generateViewId()
                            imageResource = R.drawable.ic_read_book_vip
                        }.lparams(dip(28), dip(28)) {
                            leftOf(imgListenVip)
                            horizontalMargin = dip(2)
                            centerVertically()
                        }
                        txtReadVipNum = addTextView {
                            backgroundDrawable = vipNumTagBackgroundDrawable
                            textSize = smallTextSize
                            textColor = ColorPalette.colorWhite
                            horizontalPadding = dip(4)
                        }.lparams {
                            height = dip(16)
                            width = wrapContent
                            alignTop(imgReadVip)
                            leftOf(imgListenVip)
                            marginEnd = -dip(1)
                            topMargin = -dip(2)
                        }
                        imgDeepReadVip = imageView {
                            id = View.generateViewId()
                            imageResource = R.drawable.ic_deepread_vip
                            // Deep read starts grayscale. updateVipBadge changes it only when the
                            // list holds a DEEP_READ_VIP entry.
                            setGrayscale(true)
                        }.lparams(dip(28), dip(28)) {
                            leftOf(imgReadVip)
                            horizontalMargin = dip(2)
                            centerVertically()
                        }
                        txtDeepReadVipNum = addTextView {
                            backgroundDrawable = vipNumTagBackgroundDrawable
                            textSize = smallTextSize
                            textColor = ColorPalette.colorWhite
                            horizontalPadding = dip(4)
                        }.lparams {
                            height = dip(16)
                            width = wrapContent
                            alignTop(imgDeepReadVip)
                            leftOf(imgReadVip)
                            marginEnd = -dip(1)
                            topMargin = -dip(2)
                        }
                    }.lparams(matchParent, dip(56))

                    // 我的优惠券
                    couponEntrance = customView<SettingItemView> {
                        setTitle(getAppString(R.string.text_coupon))
                        // The label is NEW if the row was never clicked, the expired string if it
                        // was clicked and the coupon has expired, and empty otherwise.
                        // refreshCouponInfo applies the same rule.
                        setShowViewMarkRedMsg(
                            if (PreferenceStore.isCouponClicked()) {
                                if (PreferenceStore.isCouponExpired())
                                    getAppString(R.string.key_expired)
                                else
                                    ""
                            } else {
                                "NEW"
                            }
                        )
                        // A click only records that the row was clicked and clears the label; it
                        // starts no activity.
                        setOnClickListener {
                            PreferenceStore.setCouponClicked()
                            setShowViewMarkRedMsg("")
                        }
                    }

                    // 快数会员 👇
                    ksMembershipEntrance = customView<SettingItemView> {
                        setTitle(getAppString(R.string.text_kaishu_membership))
                        setOnClickListener {
                            // Same target and analytics event as the VIP badge on the child card.
                            fragment.activity?.startActivity<KsMembershipActivity>(
                            )
                            AnalysisManager.trackEvent(AnalysisEventPool2.KaiShuAccountAction)
                        }
                    }

                    // 我的账号
                    customView<SettingItemView> {
                        setTitle(getAppString(R.string.text_myAccount))
                        setOnClickListener {
                            fragment.activity?.startActivity<MyAccountActivity>()
                        }
                    }

                    // 随机干扰入口，默认隐藏
                    customView<SettingItemView> {
                        setTitle(getAppString(R.string.key_random_disturbing))
                        setOnClickListener { }
                        // Always hidden, and its click action is empty.
                        hide()
                    }

                    // 在线客服
                    customerServiceView = customView<SettingItemView> {
                    }

                    // 投诉举报
                    customView<SettingItemView> {
                        // Hidden whenever PreferenceStore.isChinaRegion() returns false. The check
                        // runs once, when the view is built.
                        if (!PreferenceStore.isChinaRegion())
                            hide()
                        setTitle(getAppString(R.string.text_complain_report))
                        setOnClickListener {
                            // Passes the page address to WebViewActivity in the key_url extra.
                            fragment.activity?.startActivity<WebViewActivity>(
                                "key_url" to "https://service.example/t/complain_report"
                            )
                        }
                    }

                    customView<SettingItemView> {
                        setTitle(getAppString(R.string.text_about_wuling))
                        setOnClickListener {
                            // requireActivity throws IllegalStateException if the fragment has no
                            // activity at click time, unlike the fragment.activity?. calls
                            // elsewhere in this layout.
                            with(fragment.requireActivity()) {
                                startActivity<AboutWuLingActivity>()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the unread count onto the last grid item and redraws only that cell. For example,
     * with five items lastIndex is 4 and only position 4 is notified.
     */
    fun setLastMemberUnreadCount( unreadCount: Int ){
        val familyMembers = memberAdapter?.items
        // With no adapter yet, or with an empty item list, lastIndex is -1 and the method does
        // nothing.
        var lastIndex = familyMembers?.lastIndex ?: -1
        if( lastIndex != -1 ){
            memberAdapter?.apply {
                items[lastIndex].unreadMsgCount = unreadCount
                notifyItemChanged(lastIndex)
            }
        }
    }

    /**
     * Shows the child card in place of the prompt and fills in the nickname, gender, avatar and
     * age.
     */
    fun showChildInfo( childInfo: ChildInfo ){
        rlFamilyInfo.show()
        llAttachChildContainer.hide()
        txtChildNickname.text = childInfo.nickname
        // Any gender other than Gender.Male is shown with the female string.
        txtChildGender.text = if( childInfo.gender == Gender.Male ) getAppString(R.string.text_male) else getAppString(R.string.text_female)
        if( childInfo.avatar.isBlank() ){
            // For a blank avatar URL, the default picture is chosen from the gender text set just
            // above, so the resolver receives the displayed string.
            imgViewChildAvatar.setImageResource( AvatarResolver.getAvatarResIdByGender(txtChildGender.text.toString()) )
        }
        else {
            imgViewChildAvatar.loadRoundedImageUrl(childInfo.avatar, context.dip(45))
        }
        txtChildAge.text = formatAge(context, childInfo.birthday)
        // Requests a new layout because the nickname can change between one and two lines.
        txtChildNickname.requestLayout()
    }

    /**
     * Turns the shared customerServiceView into the contact customer service entry.
     * showOnlineFeedbackText overwrites the same row.
     */
    fun showContactCustomerServiceText() {
        customerServiceView.apply {
            setTitle(context.getContextString(R.string.text_contact_customer_service))
            setOnClickListener {
                context.startActivity<ContactCustomerServiceActivity>()
            }
        }
    }

    /**
     * The reverse of showChildInfo's visibility swap. It leaves the child card's texts and avatar
     * as they were.
     */
    fun showAttachChildPrompt(){
        rlFamilyInfo.hide()
        llAttachChildContainer.show()
    }

    /**
     * The first call creates memberAdapter with an empty ArrayList and one FamilyMemberItemView
     * per cell; later calls reuse it. An empty list changes nothing, so the grid keeps the earlier
     * items, or has no adapter at all if no non-empty list has arrived yet.
     */
    fun setFamilyMembers( familyMembers: List<FamilyMember> ){
        if( memberAdapter == null ){
            memberAdapter = ItemAdapter<FamilyMember>(ArrayList()){ FamilyMemberItemView(context) }.apply {
                // The cast expects each holder's itemView to be the FamilyMemberItemView made by
                // the factory above.
                setItemBinder{ holder, _, _, item -> (holder?.itemView as FamilyMemberItemView).bind(item) }
            }
            memberAdapter?.setOnItemClickListener { _, _, pos ->
                this@FamilyHomeLayout.memberAdapter?.items?.get(pos)?.let {
                    if( it == manageMember ){
                        this@FamilyHomeLayout.onManageMemberClick( it )
                    }
                    else if( it.isSelf ){
                        // 点击的是自己的头像
                        this@FamilyHomeLayout.onSelfAvatarClick()
                    }
                }
            }
        }
        if( familyMembers.isNotEmpty() ){
            memberAdapter?.setItems(familyMembers)
            // The adapter is reassigned to the RecyclerView after setItems on every non-empty
            // call.
            rvFamilyMember.adapter = memberAdapter
        }
    }

    fun showOnlineFeedbackText() {
        customerServiceView.apply {
            setTitle(context.getContextString(R.string.text_online_feedback))
            setOnClickListener {
                context.startActivity<OnlineFeedbackActivity>()
            }
        }
    }

    /**
     * The VIP row and the coupon row are shown only when isVIP is true and vipList is not empty;
     * otherwise both are hidden.
     */
    fun showVipEntranceVisibility(isVIP: Boolean, vipList: List<VIPEntity>
    ) {
        if (isVIP && vipList.isNotEmpty()) {
            rlLukaVipEntrance.show()

            // 优惠券入口跟随vip入口展示和隐藏
            couponEntrance.show()

            rlLukaVipEntrance.setOnClickListener {
                // Replaced on every call that shows the row; it opens MyAccountActivity.
                context.startActivity<MyAccountActivity>()
            }

            // Each entry updates the badge for its type, and unknown types are skipped. Types
            // missing from the list keep their previous state, for example the initial grayscale
            // deep read icon.
            for (vip in vipList) {
                when (vip.type) {
                    VipTypeEnum.DEEP_READ_VIP ->
                        updateVipBadge(vip.number, imgDeepReadVip, txtDeepReadVipNum)
                    VipTypeEnum.READ_VIP ->
                        updateVipBadge(vip.number, imgReadVip, txtReadVipNum)
                    VipTypeEnum.LISTEN_VIP ->
                        updateVipBadge(vip.number, imgListenVip, txtListenVipNum)
                    else ->{}
                }
            }

        } else {
            rlLukaVipEntrance.hide()

            // 优惠券入口跟随vip入口展示和隐藏
            couponEntrance.hide()
        }
    }

    /**
     * Sets one badge from a count. A count of 0 shows a gray icon with no tag, 1 shows a colored
     * icon with no tag, and above 1 shows a colored icon with the count as text, so 3 shows "3". A
     * negative count hides both the icon and the tag.
     */
    private fun updateVipBadge(validate: Int, vipIconDrawable: ImageView, vipNumTxt: TextView) {
        // Shows the deep read icon on every call, whichever icon was passed in.
        imgDeepReadVip.show()
        when {
            validate == 0 -> {
                vipIconDrawable.show()
                vipIconDrawable.setGrayscale(true)
                vipNumTxt.hide()
            }
            validate == 1 -> {
                vipIconDrawable.show()
                vipIconDrawable.setGrayscale(false)
                vipNumTxt.hide()
            }
            validate > 1 -> {
                vipIconDrawable.show()
                vipIconDrawable.setGrayscale(false)
                vipNumTxt.show()
                vipNumTxt.text = validate.toString()
            }
            else -> {
                vipIconDrawable.hide()
                vipNumTxt.hide()
            }
        }
    }

    /**
     * Recomputes the coupon label with the same rule as createView and reinstalls the same click
     * action. This lets a change in PreferenceStore appear without rebuilding the view.
     */
    fun refreshCouponInfo() {
        couponEntrance.apply {
            setShowViewMarkRedMsg(
                if (PreferenceStore.isCouponClicked()) {
                    if (PreferenceStore.isCouponExpired())
                        getAppString(R.string.key_expired)
                    else
                        ""
                } else {
                    "NEW"
                }
            )
            setOnClickListener {
                PreferenceStore.setCouponClicked()
                setShowViewMarkRedMsg("")
            }
        }
    }

    /**
     * Affects only the membership setting row; the VIP badge on the child card is left as it is.
     */
    fun setKsMembershipVisible(boolean: Boolean) {
        if (boolean) {
            ksMembershipEntrance.show()
        } else {
            ksMembershipEntrance.hide()
        }
    }

    /**
     * Showing the row fetches the balance from a new LukaCoinPresenter, observes it with
     * lifecycleOwner, formats each value with formatPrice and starts the coin flip loop. Hiding
     * the row resets the icon and cancels its animation.
     */
    fun setLukaCoinEntranceVisible(lifecycleOwner: LifecycleOwner, boolean: Boolean) {
        if (boolean) {
            rlLukaCoinEntrance.show()
            LukaCoinPresenter().getLukaCoinBalance().also {
                // Removes this owner's existing observers from the returned balance before adding
                // a new one.
                it.removeObservers(lifecycleOwner)
                it.observe(lifecycleOwner) {
                    txtLukaCoinCount.text = it.formatPrice()
                }
            }
            // 翻转Luka币图标，结束后间隔循环
            imgLukaCoin.rotateY()
        } else {
            rlLukaCoinEntrance.hide()
            resetCoinIcon(imgLukaCoin)
        }
    }

    /**
     * Returns the icon to 0 degrees and cancels its running animation. It does not touch anything
     * rotateY has already posted.
     */
    private fun resetCoinIcon(imgLukaCoin: ImageView) {
        imgLukaCoin.rotationY = 0f
        imgLukaCoin.animate().cancel()
    }

    // Luka币徽章翻转播放，无限循环
    private fun ImageView.rotateY() {
        // Each run resets rotationY to 0 and cancels the previous animation, then spins linearly
        // to 360 degrees in 600 ms. The end action reposts rotateAnimationAction after 2600 ms, so
        // a new flip starts about every 3.2 s.
        animate().let {
            it.interpolator = LinearInterpolator()
            it.duration = 600
            rotationY = 0f
            it.cancel()
            it.rotationY(360f).withEndAction {
                // 播放结束，间隔后再次播放
                removeCallbacks(rotateAnimationAction)
                postDelayed(rotateAnimationAction, 2600)
            }
        }
    }

    /**
     * Gives the four grid columns their horizontal gaps based on adapter position. The base
     * spacing is 7dp; the first column gets 10dp on the left (3 + 7) and the last column gets 13dp
     * on the right (6 + 7). For example, position 0 gets 10 and 7, position 5 (5 % 4 = 1) gets 7
     * and 7, and position 7 (7 % 4 = 3) gets 7 and 13.
     */
    private class ItemSpacing(val list: RecyclerView): RecyclerView.ItemDecoration(){
        /**
         * Lazy, so the dp values are computed from the list's context the first time offsets are
         * requested.
         */
        private val spacing by lazy{ list.context.dip(7) }
        private val leftSlot by lazy{ list.context.dip(3) + spacing }
        private val rightSlot by lazy{ list.context.dip(6) + spacing }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view without an adapter position returns -1, and -1 % 4 is -1 in Kotlin, so such a
            // view falls to the middle-column spacing. Top and bottom offsets are never set.
            if( list.getChildAdapterPosition(view) % 4 == 0 ){
                outRect.left = leftSlot
                outRect.right = spacing
            }
            else if( list.getChildAdapterPosition(view) % 4 == 3 ){
                outRect.left = spacing
                outRect.right = rightSlot
            }
            else{
                outRect.left = spacing
                outRect.right = spacing
            }
        }
    }
}
