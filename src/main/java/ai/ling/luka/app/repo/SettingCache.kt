/*
 * Builds a device's SettingEntity on demand from the current device and PreferenceStore. A
 * language change goes out through DeviceGeneralSettingRepo, and the code then waits for the
 * ResponseEvent on EventBus. Each change gets its own LanguageChange listener, which registers
 * before the request, takes the first CHANGE_DEVICE_LANG event, unregisters, and completes the
 * Single with freshly built settings. Nothing is cached here: every fetch rereads the current
 * device and the night-mode preferences.
 */
package ai.ling.luka.app.repo

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.model.repo.DeviceGeneralSettingRepo
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.repo.entity.SettingEntity
import ai.ling.luka.app.repo.entity.request.RobotSettingRequestEntity
import app.settings.PreferenceStore
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A device's settings (language, night mode) as kept with the user's data; a change of language
 * goes to the server.
 */
object SettingCache {

    fun fetch(robotId: String): Single<SettingEntity> = Single.fromCallable { current(robotId) }

    /**
     * The locale comes from the current device only when its robotId equals the requested one;
     * otherwise, or with no current device, the locale is an empty string, while night mode and
     * admin still come from PreferenceStore.
     */
    private fun current(robotId: String): SettingEntity {
        val device = QuavoVexRepo.getCurrentDevice()?.takeIf { it.robotId == robotId }
        val nightMode = PreferenceStore.getNightMode()
        return SettingEntity(
            robotId,
            false,
            0,
            0,
            nightMode.openNightMode,
            nightMode.nightModeStart,
            nightMode.nightModeEnd,
            PreferenceStore.admin,
            device?.language?.locale ?: ""
        )
    }

    /**
     * Sets the device's language to [request]'s locale; the settings after the change arrive
     */
    fun updateSettings(robotId: String, request: RobotSettingRequestEntity): Single<SettingEntity> = Single.create { emitter ->
        val language = QuavoVexRepo.getCurrentDevice()?.supportedLanguages?.firstOrNull { it.locale == request.locale }
        // A locale not in the current device's supported list, or no current device at all, fails
        // the Single at once, and no request is sent.
        if (language == null) {
            emitter.onError(IllegalArgumentException("unsupported locale ${request.locale}"))
            return@create
        }
        LanguageChange(robotId, emitter).start(language)
    }

    /**
     * Holds the emitter between request and reply, because the result arrives later as an EventBus
     * event rather than as a return value.
     */
    private class LanguageChange(private val robotId: String, private val emitter: SingleEmitter<SettingEntity>) {

        fun start(language: DeviceLang) {
            // Registering before the request ensures that a fast reply can't be posted before
            // anyone listens.
            EventBus.getDefault().register(this)
            DeviceGeneralSettingRepo().changeDeviceLang(language)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onResult(event: ResponseEvent<*>) {
            // Other events on the bus are ignored, and the listener stays registered until the
            // language event comes.
            if (event.eventType != EventType.CHANGE_DEVICE_LANG) {
                return
            }
            // The listener unregisters on the first matching event, so one instance completes its
            // emitter once.
            EventBus.getDefault().unregister(this)
            val error = event.error
            if (error == null) {
                // The stored language is the event's data when it is a DeviceLang, otherwise null,
                // so the settings built next report that locale or an empty one.
                QuavoVexRepo.getCurrentDevice()?.language = event.data as? DeviceLang
                emitter.onSuccess(current(robotId))
            } else {
                emitter.onError(error)
            }
        }
    }
}
