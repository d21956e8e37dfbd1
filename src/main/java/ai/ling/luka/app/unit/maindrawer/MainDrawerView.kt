/*
 * Builds the main navigation drawer in code with Anko. It has a themed header with an avatar, an
 * admin tag, a nickname and an identity label, then a scrollable column of setting buttons, then a
 * version label pinned to the bottom. Each tappable area calls one of the public lambda
 * properties, which do nothing by default, so a host assigns them after construction to react to
 * taps. The scroll area sits between the header and the version label because of relative rules
 * added last, once both of those views exist and have ids.
 */
package ai.ling.luka.app.unit.maindrawer

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.styledTextView
import ai.ling.luka.app.repo.ServerStateChecker
import ai.ling.luka.app.view.item.BaseSettingButton
import ai.ling.skel.view.CircleImageView
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class MainDrawerView(context: Context) : RelativeLayout(context), MainDrawerContract.View {
    /**
     * Stays null until setPresenter is called, and nothing in this class reads it.
     */
    private var presenter: MainDrawerContract.Presenter?= null

    /**
     * These lateinit views are all assigned inside init, so they are initialized once the
     * constructor returns and can be read or changed from outside.
     */
    lateinit var ivHeader: CircleImageView
    lateinit var idTagView: TextView
    private lateinit var rlHeader: RelativeLayout
    lateinit var tvNickName: TextView
    lateinit var tvIdentity: TextView
    lateinit var header: RelativeLayout
    lateinit var babyInfoView: BaseSettingButton
    lateinit var myFavBtn: BaseSettingButton
    lateinit var manView: BaseSettingButton
    lateinit var gameView: BaseSettingButton
    lateinit var deviceManageView: BaseSettingButton
    lateinit var itemsScoller: ScrollView
    lateinit var version: TextView

    /**
     * The click handlers call these properties when a click happens rather than capturing their
     * values earlier, so assigning a new lambda at any time after construction takes effect on the
     * next tap.
     */
    var onUserInfoClick: () -> Unit = {}
    var onBabyInfoClick: () -> Unit = {}
    var onMyFavClick: () -> Unit = {}
    var onFeedbackClick: () -> Unit = {}
    var onManClick: () -> Unit = {}
    var onGameClick: () -> Unit = {}
    var onDeviceManageClick: () -> Unit = {}
    var onSettingClick: () -> Unit = {}

    init {
        // This inner RelativeLayout fills the drawer and holds the header, the scroll area and the
        // version label.
        relativeLayout {
            lparams(width = matchParent, height = matchParent)
            backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)

            header = relativeLayout {
                lparams(width = matchParent, height = dip(141)) {
                    addRule(ALIGN_PARENT_TOP)
                }
                // A generated id is required because the scroll view's BELOW rule at the end of
                // init refers to header.id.
                id = View.generateViewId()
                backgroundColor = ResourceManager.color(AppColor.MAIN_THEME)
                onClick {
                    onUserInfoClick()
                }

                // The 68dp white oval frames the 64dp avatar, leaving a ring of (68 - 64) / 2 =
                // 2dp on each side. It sits 42dp from the top, so its bottom lands at 110dp inside
                // the 141dp header.
                rlHeader = relativeLayout {
                    lparams(width = dip(68), height = dip(68)) {
                        addRule(ALIGN_PARENT_TOP)
                        addRule(ALIGN_PARENT_LEFT)
                        leftMargin = dip(22)
                        topMargin = dip(42)
                    }
                    // The nickname's RIGHT_OF rule needs this id.
                    id = View.generateViewId()
                    backgroundResource = R.drawable.bg_oval_white

                    ivHeader = customView<CircleImageView> {
                        lparams(width = dip(64), height = dip(64)) {
                            addRule(CENTER_IN_PARENT)
                        }
                        backgroundResource = R.drawable.icon_header_portrait_stand
                    }
                    // Anchored to the frame's bottom-end corner, so the tag overlaps the lower
                    // edge of the avatar.
                    idTagView = styledTextView(context.getAppString(R.string.global_common_hint_admin)) {
                        lparams(width = wrapContent, height = dip(13)) {
                            addRule(ALIGN_PARENT_BOTTOM)
                            addRule(ALIGN_PARENT_END)
                        }
                        horizontalPadding = dip(2)
                        typeface = getTypeface()
                        textSize = 9f
                        textColor = Color.WHITE
                        backgroundResource = R.drawable.bg_admin_tag
                    }
                }

                // Positioned 22dp to the right of the avatar frame and 58dp from the header top.
                // The whole header handles clicks, so tapping here also triggers onUserInfoClick.
                tvNickName = styledTextView {
                    textSize = TextSizes.normal()
                    textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
                    singleLine = true
                    // The arguments are left, top, right and bottom drawables, and 0 means none,
                    // so only an arrow icon after the text is shown.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_drawer_header_enter, 0)
                    // The generated id lets tvIdentity align with this view and sit below it.
                    id = View.generateViewId()
                    lparams {
                        addRule(RIGHT_OF, rlHeader.id)
                        leftMargin = dip(22)
                        rightMargin = dip(22)
                        topMargin = dip(58)
                    }
                }

                // The hard-coded initial text stays until a caller replaces it. The label starts
                // 8dp further in than the nickname's left edge and 8dp below it.
                tvIdentity = styledTextView("爸爸") {
                    textSize = TextSizes.smallTextSize
                    // Uses the main content color at 50% alpha, so it reads as secondary to the
                    // nickname.
                    textColor = ColorConstants.ColorParser.withAlpha(ResourceManager.color(AppColor.MAIN_CONTENT), 0.5f)
                    lparams {
                        addRule(ALIGN_LEFT, tvNickName.id)
                        leftMargin = dip(8)
                        addRule(BELOW, tvNickName.id)
                        topMargin = dip(8)
                    }
                }
            }
            // Only the rows scroll; the header and the version label stay fixed.
            itemsScoller = scrollView {
                isVerticalScrollBarEnabled = false
                verticalLayout {
                    // BaseSettingButton is not an Anko DSL builder, so each row is created by
                    // hand. lparams gives it 52dp height parameters, addView attaches it, and rows
                    // stack in the order they are added.
                    babyInfoView = BaseSettingButton(context).apply {
                        lparams(height = dip(52))
                        title = resources.getString(R.string.baby_info_title_baby_info)
                        leftIconRes = R.drawable.icon_baby_info
                        topLineVisible = false
                        bottomLineVisible = false
                        onClick {
                            onBabyInfoClick()
                        }
                    }.also { addView(it) }

                    myFavBtn = BaseSettingButton(context).apply {
                        lparams(height = dip(52))
                        title = resources.getString(R.string.story_favorite_title_my_favorite)
                        leftIconRes = R.drawable.icon_my_fav
                        topLineVisible = false
                        bottomLineVisible = false
                        onClick {
                            onMyFavClick()
                        }
                        // Only this row overrides its title typeface.
                        tvTitle.typeface = getTypeface()
                    }.also { addView(it) }

                    // The feedback and settings rows are not kept in fields, so they cannot be
                    // changed after construction.
                    BaseSettingButton(context).apply {
                        lparams(height = dip(52))
                        title = resources.getString(R.string.feedback_title_feedback)
                        leftIconRes = R.drawable.icon_feedback
                        topLineVisible = false
                        bottomLineVisible = false
                        onClick {
                            onFeedbackClick()
                        }
                    }.also { addView(it) }

                    manView = BaseSettingButton(context).apply {
                        lparams(height = dip(52))
                        title = resources.getString(R.string.device_manage_button_manual)
                        leftIconRes = R.drawable.icon_man
                        topLineVisible = false
                        bottomLineVisible = false
                        onClick {
                            onManClick()
                        }
                    }.also { addView(it) }

                    // The feature flag is read once, at construction. A row with zero height stays
                    // in the hierarchy and does not follow later changes to the flag.
                    gameView = BaseSettingButton(context).apply {
                        // collapsed to zero height when the feature is not enabled
                        lparams(height = if(ServerStateChecker.ConfigHolder.AccountFeatures.isEnabled()) dip(52) else dip(0))
                        title = resources.getString(R.string.device_manage_button_game)
                        leftIconRes = R.drawable.icon_game
                        topLineVisible = false
                        bottomLineVisible = false
                        onClick {
                            onGameClick()
                        }
                    }.also { addView(it) }

                    deviceManageView = BaseSettingButton(context).apply {
                        lparams(height = dip(52))
                        title = resources.getString(R.string.device_manage_title_device_manage)
                        leftIconRes = R.drawable.icon_device_info
                        topLineVisible = false
                        bottomLineVisible = false
                        onClick {
                            onDeviceManageClick()
                        }
                    }.also { addView(it) }

                    BaseSettingButton(context).apply {
                        lparams(height = dip(52))
                        title = resources.getString(R.string.setting_title_setting)
                        leftIconRes = R.drawable.icon_setting
                        topLineVisible = false
                        bottomLineVisible = false
                        onClick {
                            onSettingClick()
                        }
                    }.also { addView(it) }
                }.lparams(width = matchParent, height = matchParent)
            }.lparams(width = matchParent, height = matchParent)
            // The version label fills the width at the bottom with a 20dp margin. Its generated id
            // is what the scroll view's ABOVE rule depends on.
            version = styledTextView {
                textSize = TextSizes.normal()
                textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                id = View.generateViewId()
                lparams(width = matchParent, height = wrapContent) {
                    addRule(CENTER_HORIZONTAL)
                    addRule(ALIGN_PARENT_BOTTOM)
                    bottomMargin = dip(20)
                }
            }

            // These rules are added here, not when the scroll view is built, because version.id
            // only exists after the version label above is created.
            itemsScoller.apply {
                lparams {
                    addRule(BELOW, header.id)
                    addRule(ABOVE, version.id)
                }
            }
        }
    }

    /**
     * Only stores the presenter; the layout and its callbacks never call it.
     */
    override fun setPresenter(p: MainDrawerContract.Presenter) {
        this.presenter = p
    }
}
