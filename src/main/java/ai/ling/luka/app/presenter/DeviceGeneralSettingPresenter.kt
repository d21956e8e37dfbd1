/*
 * Handles switching the device language and listing the languages it supports. changeLang sends a
 * locale message to the device and, once the device returns a receipt, passes the language to the
 * repository. changeDeviceLangResult handles CHANGE_DEVICE_LANG response events on the main
 * thread, stores the new language in the shared robot info and updates the view. subscribe and
 * unsubscribe wrap the event-bus registration that the result handler depends on.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.model.repo.DeviceGeneralSettingRepo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.presenter.contract.LanguageSelectPresenter
import ai.ling.luka.app.presenter.contract.LanguageSelectView
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.MessageManager
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.setLocale

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import app.settings.PreferenceStore

/**
 * 音箱通用设置Presenter
 */
class DeviceGeneralSettingPresenter(private val view: LanguageSelectView): LanguageSelectPresenter {

    /**
     * Built lazily, at the first receipt from the device.
     */
    private val generalSettingRepo by lazy { DeviceGeneralSettingRepo() }

    /**
     * 切换音箱语言
     */
    override fun changeLang(lang: DeviceLang) {

        // This is blank when no language is known yet, so the equality shortcut below cannot
        // trigger.
        val currentLangId = RobotManager.instance.robotInfoObserver.lang.value?.id ?: ""
        // Picking the current language, for example "en" when "en" is set, shows showHint(false)
        // and sends nothing.
        if (currentLangId.isNotBlank() && currentLangId == lang.id) {
            view.showHint(false)
            return
        }

        view.showHint("")
        // 请求切换音箱语言
        MessageManager.sender.setLocale(PreferenceStore.instance.deviceAccid, lang.locale, object : MessageCallback {
            override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
                // 数据更新失败
                view.showLoading()
            }

            // The repository is called only after the device has acknowledged the locale.
            override fun onReceipt(receipt: MessageWrapperModel) {
                // 切换音箱语言成功
                generalSettingRepo.changeDeviceLang(lang)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeDeviceLangResult(result: ResponseEvent<DeviceLang>) {
        // The bus carries other response types too, so anything but a language change is ignored.
        if (result.eventType != EventType.CHANGE_DEVICE_LANG) {
            return
        }
        // 设置完成
        view.hideHint()
        if (result.error == null) {
            // Writing into the shared observer lets other screens see the new language, and null
            // data leaves the old value in place.
            result.data?.apply {
                RobotManager.instance.robotInfoObserver.lang.value = this
            }
            view.showHint(true)
        } else {
            view.showLoading()
        }
    }

    override fun loadFamilyMembers() {
        // With no current device or no language list, the view gets an empty list.
        val languages = QuavoVexRepo.getCurrentDevice()?.supportedLanguages ?: listOf()
        view.showLanguages(languages)
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }
}
