/*
 * Shows server-defined popups one after another and turns their buttons into a store page, a link,
 * the device upgrade screen or a bookshelf setting change. showPopupDialog takes the popup at an
 * index and skips non-forced popups already recorded in PreferenceStore. It passes the popup to
 * the image dialog or the common dialog builder, together with an onCanceled callback that moves
 * on to the next index. All of these functions share the file-level dialogShowing flag. It is set
 * when a dialog is shown and cleared in button handlers, and while it is true showPopupDialog does
 * nothing. Most button presses send one AppPushPopupAction analytics event.
 */
package ai.ling.luka.app.extension

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.model.entity.ui.Popup
import ai.ling.luka.app.model.entity.ui.PopupsButtonTypeEnum
import ai.ling.luka.app.model.entity.ui.PopupsTypeEnum
import ai.ling.luka.app.model.repo.BookShelfRepo
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.view.dialog.MarketSelectDialog
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.widget.dialog.CenterImageDialog
import ai.ling.skel.utils.MarketUtil
import analytics.AnalysisManager
import app.ui.theme.baseUrl
import app.ui.theme.marketPackages
import app.settings.PreferenceStore

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import org.jetbrains.anko.browse
import org.jetbrains.anko.startActivity

/**
 * True from the moment a popup dialog is shown until one of its button handlers clears it. It
 * keeps a second popup chain from starting over an open dialog.
 */
private var dialogShowing = false

/**
 * Delegates to ContextCompat, which resolves the drawable in a way that works across API levels.
 * The result may be null.
 */
fun Context.getDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

/**
 * url is used only on the browser path. When any market app from marketPackages is
 * installed, the chooser is shown instead.
 */
fun Context.openUrl(url: String = baseUrl) {
    val apps = MarketUtil.filterMarkets(this, marketPackages)
    val packageName = this.packageName
    try {
        // Both an installed market and a non-blank package name are needed before the chooser is
        // shown. Otherwise the url is opened in the browser.
        if (apps.isNotEmpty() && !packageName.isNullOrBlank()) {
            val dialog = MarketSelectDialog()
            dialog.setItems(apps, packageName)
            // If this context is not a BaseActivity, the cast throws and the catch below falls
            // back to the browser.
            dialog.show((this as BaseActivity).supportFragmentManager, javaClass.simpleName)
        } else {
            browse(url)
        }
    } catch (e: Exception) {
        browse(url)
        e.printStackTrace()
    }
}

/**
 * Lets code outside this file set or reset the shared flag, for example when a dialog is closed
 * some other way.
 */
fun setDialogShowing(value: Boolean) {
    dialogShowing = value
}

fun Context.showCenterImageDialog(popup: Popup, onCanceled: () -> Unit, onConfirm: (type: PopupsButtonTypeEnum) -> Unit = { _ -> }) {
    // Stays null for a non-activity context, so the dialog is shown with a null fragment manager.
    val activity = if (this is BaseActivity) this else null
    val dialog = CenterImageDialog()
    dialog.setImageUrl(popup.image.src)
    // Closing runs onCanceled, which continues the popup chain, and records the action as "close".
    dialog.onCancelClick = {
        dialogShowing = false
        onCanceled()
        AnalysisManager.track(AnalysisEventPool2.AppPushPopupAction,
                Pair(AnalysisManager.getPopupIdKey, popup.id),
                Pair(AnalysisManager.retakeVoiceKey, popup.title),
                Pair(AnalysisManager.skillIdKey, popup.type),
                Pair(AnalysisManager.bookIdKey, "close"),
                Pair(AnalysisManager.completedKey, ""))
    }
    dialog.onConfirmClick = {
        dialogShowing = false
        if (popup.image.url.isNotBlank()) {
            AnalysisManager.track(AnalysisEventPool2.AppPushPopupAction,
                    Pair(AnalysisManager.getPopupIdKey, popup.id),
                    Pair(AnalysisManager.retakeVoiceKey, popup.title),
                    Pair(AnalysisManager.skillIdKey, popup.type),
                    Pair(AnalysisManager.bookIdKey, "open"),
                    Pair(AnalysisManager.completedKey, popup.image.url))
            onConfirm(PopupsButtonTypeEnum.POPUPS_BUTTON_LINK)
            startActivity(popup.image.url)
        } else {
            onCanceled()
        }
    }
    dialogShowing = true
    // The popup is marked as shown when it is displayed, not when it is answered. So a non-forced
    // popup is skipped later even if the user never pressed a button.
    PreferenceStore.setPopupShown(popup.id, true)
    dialog.show(activity?.supportFragmentManager ?: null)
}

fun Context.showCommonDialog(popup: Popup, onCanceled: () -> Unit, onConfirm: (type: PopupsButtonTypeEnum) -> Unit = { _ -> }) {
    val activity = if (this is BaseActivity) this else null
    val dialog = CenterCommonDialog()
    dialog.setCancelable(false)
    dialog.setTitle(popup.title)
    dialog.setContent(popup.content)
    // The cancel button appears only when the popup has two or more buttons. With a single button
    // it is hidden.
    dialog.setShowCancel(popup.buttons.size > 1)
    if (!popup.isForce) {
        // The cancel button is the first CLOSE button and the confirm button is the first of any
        // other type. For example, [CLOSE "Later", LINK "Go"] gives cancel "Later" and confirm
        // "Go". A missing button leaves empty text.
        val cancelButton = popup.buttons.firstOrNull { it.buttonType === PopupsButtonTypeEnum.POPUPS_BUTTON_CLOSE }
        val confirmButton = popup.buttons.firstOrNull { it.buttonType !== PopupsButtonTypeEnum.POPUPS_BUTTON_CLOSE }
        dialog.setCancelText(cancelButton?.name ?: "")
        dialog.setConfirmText(confirmButton?.name ?: "")
        dialog.setOnCancelClick {
            dialogShowing = false
            AnalysisManager.track(AnalysisEventPool2.AppPushPopupAction,
                    Pair(AnalysisManager.getPopupIdKey, popup.id),
                    Pair(AnalysisManager.retakeVoiceKey, popup.title),
                    Pair(AnalysisManager.skillIdKey, popup.type),
                    Pair(AnalysisManager.bookIdKey, "close"),
                    Pair(AnalysisManager.completedKey, ""))
            onCanceled()
        }
        dialog.setOnConfirmClick {
            dialogShowing = false
            // Update popups ignore the confirm button's own type and url. Other popup types act on
            // that type.
            when (popup.type) {
                PopupsTypeEnum.POPUPS_APP_UPDATE -> {
                    AnalysisManager.track(AnalysisEventPool2.AppPushPopupAction,
                            Pair(AnalysisManager.getPopupIdKey, popup.id),
                            Pair(AnalysisManager.retakeVoiceKey, popup.title),
                            Pair(AnalysisManager.skillIdKey, popup.type),
                            Pair(AnalysisManager.bookIdKey, "open"),
                            Pair(AnalysisManager.completedKey, ""))
                    // A non-forced app update goes through openUrl, which shows the market chooser
                    // or falls back to the browser.
                    this.openUrl(baseUrl)
                    onConfirm(PopupsButtonTypeEnum.POPUPS_BUTTON_UPDATE)
                }
                PopupsTypeEnum.POPUPS_ROBOT_UPDATE -> {
                    AnalysisManager.track(AnalysisEventPool2.AppPushPopupAction,
                            Pair(AnalysisManager.getPopupIdKey, popup.id),
                            Pair(AnalysisManager.retakeVoiceKey, popup.title),
                            Pair(AnalysisManager.skillIdKey, popup.type),
                            Pair(AnalysisManager.bookIdKey, "open"),
                            Pair(AnalysisManager.completedKey, ""))
                    // Starts the upgrade screen from the dialog's host activity, so it works even
                    // when this context is not a BaseActivity.
                    dialog.activity?.startActivity<DeviceUpgradeActivity>()
                    onConfirm(PopupsButtonTypeEnum.POPUPS_BUTTON_UPDATE)
                }
                else -> {
                    if (confirmButton?.buttonType === PopupsButtonTypeEnum.POPUPS_BUTTON_LINK) {
                        AnalysisManager.track(AnalysisEventPool2.AppPushPopupAction,
                                Pair(AnalysisManager.getPopupIdKey, popup.id),
                                Pair(AnalysisManager.retakeVoiceKey, popup.title),
                                Pair(AnalysisManager.skillIdKey, popup.type),
                                Pair(AnalysisManager.bookIdKey, "open"),
                                Pair(AnalysisManager.completedKey, confirmButton.url))
                        startActivity(confirmButton.url)
                        onConfirm(PopupsButtonTypeEnum.POPUPS_BUTTON_LINK)
                    } else if (confirmButton?.buttonType === PopupsButtonTypeEnum.POPUP_BUTTON_SWITCH_TO_DEEP_READING_VOICE) {
                        AnalysisManager.track(AnalysisEventPool2.AppPushPopupAction,
                                Pair(AnalysisManager.getPopupIdKey, popup.id),
                                Pair(AnalysisManager.retakeVoiceKey, popup.title),
                                Pair(AnalysisManager.skillIdKey, popup.type),
                                Pair(AnalysisManager.bookIdKey, "switch_deep_reading_mode"),
                                Pair(AnalysisManager.completedKey, ""))
                        // Calls the BookShelfRepo change named after the switch button, then
                        // reports that button type to the caller.
                        BookShelfRepo.updateDalteNixDeepReading()
                        onConfirm(PopupsButtonTypeEnum.POPUP_BUTTON_SWITCH_TO_DEEP_READING_VOICE)
                    } else {
                        // A confirm button with no known action behaves like cancel, so the chain
                        // moves on.
                        onCanceled()
                    }
                }
            }
        }
    } else {
        // A forced popup only offers its first button and is handled once
        if (popup.isProcessed) return
        // Uses the first button whatever its type.
        val confirmButton = popup.buttons.firstOrNull()
        dialog.setConfirmText(confirmButton?.name ?: "")
        dialog.setOnConfirmClick {
            dialogShowing = false
            AnalysisManager.track(AnalysisEventPool2.AppPushPopupAction,
                    Pair(AnalysisManager.getPopupIdKey, popup.id),
                    Pair(AnalysisManager.retakeVoiceKey, popup.title),
                    Pair(AnalysisManager.skillIdKey, popup.type),
                    Pair(AnalysisManager.bookIdKey, "open"),
                    Pair(AnalysisManager.completedKey, ""))
            when (popup.type) {
                PopupsTypeEnum.POPUPS_APP_UPDATE -> {
                    // A forced update may carry its own store url in its first button. A
                    // non-forced one always uses baseUrl.
                    val buttonUrl = popup.buttons.firstOrNull()?.url ?: baseUrl
                    dialog.setDismissOnActionValue(false)
                    this.openUrl(buttonUrl)
                    onConfirm(PopupsButtonTypeEnum.POPUPS_BUTTON_UPDATE)
                }
                PopupsTypeEnum.POPUPS_ROBOT_UPDATE -> {
                    // Uses the BaseActivity captured at the start, so nothing starts when this
                    // context was not one.
                    activity?.startActivity<DeviceUpgradeActivity>()
                    onConfirm(PopupsButtonTypeEnum.POPUPS_BUTTON_UPDATE)
                }
                else -> onCanceled()
            }
            // Set after any confirm. A later call with the same Popup object then returns early
            // and shows nothing, and dialogShowing is left untouched.
            popup.isProcessed = true
        }
    }
    dialogShowing = true
    PreferenceStore.setPopupShown(popup.id, true)
    // A forced popup has no cancel handler. Only confirm clears dialogShowing, and only the else
    // branch of confirm continues the chain.
    dialog.show(activity?.supportFragmentManager ?: null)
}

/**
 * Walks the list by recursion on index. For example, with [A shown, B new, C new] at index 0, A is
 * skipped, B is displayed, and cancelling B shows C. Only onCanceled moves the chain forward, so a
 * confirm that acts stops it. Forced popups are never skipped here.
 */
fun Context.showPopupDialog(popups: List<Popup>, index: Int = 0, onConfirm: (type: PopupsButtonTypeEnum) -> Unit = { _ -> }) {
    // The flag guards against re-entry. Handlers clear it before calling onCanceled so that the
    // recursive call can go ahead.
    if (dialogShowing) return
    if (popups.isEmpty()) return
    val popup = popups[index]
    val hasShown = PreferenceStore.isPopupShown(popup.id)
    if (!popup.isForce && hasShown) {
        if (popups.size > index + 1) this.showPopupDialog(popups, index + 1, onConfirm)
        return
    }
    // Clears the flag again so that the next popup passes the guard, then advances only while
    // another index exists.
    val onCanceled = {
        dialogShowing = false
        if (popups.size > index + 1) this.showPopupDialog(popups, index + 1, onConfirm)
    }
    // Image-message popups use the image dialog, and every other type uses the common dialog.
    when (popup.type) {
        PopupsTypeEnum.POPUPS_IMAGE_MESSAGE -> {
            this.showCenterImageDialog(popup, onCanceled, onConfirm)
        }
        else -> {
            this.showCommonDialog(popup, onCanceled, onConfirm)
        }
    }
}
