/*
 * Builds the account page as an Anko view tree and fills its header from stored user settings.
 * createView makes a full-screen relative layout that holds a vertical column and a logout button
 * pinned to the bottom centre. The column holds the page title, a tappable header row (avatar,
 * nickname, identity, arrow) and setting rows separated by one-pixel dividers. createView keeps
 * references to the avatar, the two text views and the account row in lateinit fields.
 * refreshAccountInfo then writes values read from PreferenceStore into them, so it may run only
 * after createView has returned.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.page.activity.CreatePasswordActivity
import ai.ling.luka.app.page.activity.PersonalInfoActivity
import ai.ling.luka.app.page.activity.UserDeleteActivity
import ai.ling.luka.app.page.fragment.MyAccountFragment
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.item.SettingItemView
import ai.ling.skel.view.CircleImageView
import app.settings.PreferenceStore
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Wraps the fragment so that the logout click can call the fragment's prepareLogout and its
 * presenter.
 */
class MyAccountLayout(val fragment: MyAccountFragment) : PageLayoutBase() {
    /**
     * Starts empty; the logout click sets it to the user id captured just before logout is
     * requested.
     */
    var pendingAction: String = ""
    lateinit var txtLogout: TextView
    lateinit var txtName: TextView
    lateinit var txtIdentity: TextView
    lateinit var imgHeader: CircleImageView
    /**
     * Kept as a field so that refreshAccountInfo can set its right-hand text even though the row
     * is hidden when built.
     */
    lateinit var svAccount: SettingItemView
    override fun createView(context: Context): View {
        // Horizontal two-stop gradient used only as the logout button background; the 24 dp corner
        // radius is converted to pixels as a Float, as GradientDrawable expects.
        val drawable = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = intArrayOf(Color.parseColor("#5AA0FF"), Color.parseColor("#2F80ED"))
            cornerRadius = context.dip(24).toFloat()
        }
        return with(context) {
            relativeLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                }
                backgroundColor = ColorPalette.colorGray
                linearLayout {
                    orientation = LinearLayout.VERTICAL
                    addText(getContextString(R.string.account)) {
                        textColor = ColorPalette.titleTextColor()
                        textSize = 26f
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.START
                        leftMargin = dip(20)
                    }
                    relativeLayout {
                        // The avatar starts with a bundled default image and keeps it until
                        // refreshAccountInfo replaces it.
                        imgHeader = customView<CircleImageView> {
                            // RelativeLayout rules point at sibling ids, so the avatar needs a
                            // generated id for rightOf(imgHeader) below to anchor the text column.
                            id = View.generateViewId()
                            imageResource = R.drawable.icon_avatar_myinfo_default
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                        imgHeader.lparams(dip(64), dip(64)) {
                            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                        verticalLayout {
                            txtName = addTextView {
                                singleLine = true
                                ellipsize = TextUtils.TruncateAt.END
                                gravity = Gravity.START
                                textColor = ThemeColors.colorPrimary
                            }.lparams(matchParent, wrapContent)
                            txtIdentity = addTextView {
                                singleLine = true
                                ellipsize = TextUtils.TruncateAt.END
                                gravity = Gravity.START
                                textColor = ThemeColors.toColorInt("#333333")
                            }.lparams(matchParent, wrapContent) {
                                topMargin = dip(3)
                            }
                        }.lparams(matchParent, wrapContent) {
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            rightOf(imgHeader)
                            horizontalMargin = dip(17)
                        }
                        imageView {
                            imageResource = R.drawable.icon_right_arrow
                        }.lparams(wrapContent, wrapContent) {
                            addRule(RelativeLayout.ALIGN_PARENT_END)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                        }
                        // A tap anywhere in the header row opens PersonalInfoActivity, with the
                        // "intent_type_from" extra set to the person-page value.
                        onClick {
                            startActivity<PersonalInfoActivity>("intent_type_from" to "intent_type_from_person")
                        }
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(25)
                        bottomMargin = dip(11)
                        horizontalMargin = dip(20)
                    }
                    // A one-pixel divider that is hidden when built, so it takes up no visible
                    // room.
                    view {
                        backgroundColor = ColorPalette.colorBlue
                        hide()
                    }.lparams(matchParent, dip(1)) {
                        horizontalMargin = dip(20)
                    }
                    svAccount = customView<SettingItemView> {
                        hide()
                        setTitle(getAppString(R.string.account_info))
                        onClick {
                            ToastUtils.showToast("")
                        }
                    }
                    view {
                        backgroundColor = ThemeColors.toColorInt("#efefef")
                    }.lparams(matchParent, dip(1)) {
                        horizontalMargin = dip(20)
                    }
                    customView<SettingItemView> {
                        setTitle(getAppString(R.string.modify_passwd))
                        onClick {
                            // Passes the same "intent_type_from" key as the header row, this time
                            // with the modify-password value.
                            startActivity<CreatePasswordActivity>("intent_type_from" to "intent_type_modify_password")
                        }
                    }
                    view {
                        backgroundColor = ThemeColors.toColorInt("#efefef")
                    }.lparams(matchParent, dip(1)) {
                        horizontalMargin = dip(20)
                    }
                    customView<SettingItemView> {
                        setTitle(getAppString(R.string.cancel_account))
                        onClick {
                            startActivity<UserDeleteActivity>()
                        }
                    }
                    view {
                        backgroundColor = ThemeColors.toColorInt("#efefef")
                    }.lparams(matchParent, dip(1)) {
                        horizontalMargin = dip(20)
                    }
                }.lparams(matchParent, matchParent)
                // The button is added last so that it sits above the column in drawing order, and
                // it is stored in txtLogout.
                txtLogout = addText(getContextString(R.string.login_out)) {
                    textColor = ColorPalette.colorGray
                    backgroundDrawable = drawable
                    textSize = 15f
                    horizontalPadding = dip(39)
                    verticalPadding = dip(13)
                    // The steps run in a fixed order: the fragment prepares first, the current
                    // user id is saved in pendingAction, and only then does the presenter's logout
                    // start.
                    onClick {
                        fragment.prepareLogout()

                        pendingAction = PreferenceStore.userId
                        fragment.presenter.logout()
                    }
                }.lparams(wrapContent, wrapContent) {
                    alignParentBottom()
                    centerHorizontally()
                    bottomPadding = dip(46)
                }
            }
        }
    }

    /**
     * Must be called after createView; otherwise reading the lateinit view fields throws
     * UninitializedPropertyAccessException.
     */
    fun refreshAccountInfo() {
        // A stored avatar URL takes priority over any role-based image.
        if (PreferenceStore.userAvatar.isNotEmpty()) {
            imgHeader.loadImageUrl(PreferenceStore.userAvatar)
        } else {
            // With no URL, the role whose localized name matches the stored child role picks the
            // avatar. If several roles match, the last one wins; if none match, the avatar is left
            // unchanged, which is the default image on first load.
            AccountRepo.roleList.forEach {
                if (it.localizedName == PreferenceStore.childRole) {
                    imgHeader.imageResource = AvatarResolver.getAvatarResIdByRole(it.name)
                }
            }
        }
        // The nickname goes on the first line and the child role on the second; both are copied
        // from PreferenceStore on every call, so repeated calls show the latest stored values.
        txtName.text = PreferenceStore.userNickname
        txtIdentity.text = PreferenceStore.childRole
        svAccount.rightContent = PreferenceStore.userName
    }
}
