package ai.ling.luka.app.manager

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.AudioBindingCategoryId
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.RobotAccountBindingMessageModel
import ai.ling.messenger.model.SimpleAudioMessageModel
import ai.ling.messenger.pushAudioList
import ai.ling.messenger.sendFavoriteListSync
import ai.ling.messenger.setLocale
import ai.ling.messenger.systemUpgrade
import ai.ling.nim.NimMessenger
import ai.ling.nim.luka.entity.BindMessage
import ai.ling.nim.luka.entity.PushStoryEntity
import androidx.lifecycle.Observer
import app.event.Event
import app.settings.PreferenceStore

/**
 * The older screens' messages to the bound device (its account is the device's accid), sent with
 * the app's current sender. A null accid (no device) sends nothing.
 */
object BindMessageManager {

    private val sender get() = MessageManager.getSender()

    /**
     * Tells the device to upgrade its firmware
     */
    fun upgradeFirmware(to: String?, callback: NimMessenger.Callback?) {
        to ?: return
        sender.systemUpgrade(to, NimMessenger.relay(callback))
    }

    fun sendLanguage(to: String?, locale: String, callback: NimMessenger.Callback?) {
        to ?: return
        sender.setLocale(to, locale, NimMessenger.relay(callback))
    }

    fun pushStories(to: String?, stories: List<PushStoryEntity>, callback: NimMessenger.Callback?) {
        to ?: return
        val audioList = stories.map {
            SimpleAudioMessageModel(
                it.id ?: "",
                it.name ?: "",
                it.url ?: "",
                MessengerDefines.AudioType.Story,
                "",
                "",
                0,
                AudioBindingCategoryId.Favorite()
            )
        }
        sender.pushAudioList(to, RobotMessageHelper.toRobotSku(PreferenceStore.sku), audioList, NimMessenger.relay(callback))
    }

    fun pushStory(to: String?, story: PushStoryEntity, callback: NimMessenger.Callback?) =
        pushStories(to, listOf(story), callback)

    /**
     * The favourites changed: the device loads them again
     */
    fun refresh(to: String?, callback: NimMessenger.Callback?) {
        to ?: return
        sender.sendFavoriteListSync(to, NimMessenger.relay(callback))
    }

    fun bindAccount(to: String?, callback: NimMessenger.Callback?) = refresh(to, callback)

    /**
     * The hint for a message the device could not take; [timeout] when it never answered
     */
    fun errorMessage(timeout: Boolean): String = RobotMessageHelper.getMessage(
        if (timeout) MessengerDefines.MessageCode.Timeout.code else MessengerDefines.MessageCode.Failure.code
    )

    fun message(timeout: Boolean) = errorMessage(timeout)
    fun pushErrorMessage(timeout: Boolean) = errorMessage(timeout)
    fun getPushErrorText(timeout: Boolean) = errorMessage(timeout)
    fun failureMessage(timeout: Boolean) = errorMessage(timeout)

    private val bindObservers = mutableMapOf<String, Observer<Event<RobotAccountBindingMessageModel>>>()

    /**
     * Hears the device's answer to being bound to the account, until removed under [tag]. The
     * listener returns true when it took the message.
     */
    fun addListener(listener: (String, BindMessage) -> Boolean, tag: String) {
        removeListener(tag)
        val observer = Observer<Event<RobotAccountBindingMessageModel>> { event ->
            val model = event.getContentIfNotHandled() ?: return@Observer
            val message = BindMessage().apply {
                code = model.code.code
                this.message = model.message
            }
            listener(PreferenceStore.deviceAccid, message)
        }
        bindObservers[tag] = observer
        MessageManager.receiver.getAccountBinding().observeForever(observer)
    }

    fun removeListener(tag: String) {
        bindObservers.remove(tag)?.let { MessageManager.receiver.getAccountBinding().removeObserver(it) }
    }
}
