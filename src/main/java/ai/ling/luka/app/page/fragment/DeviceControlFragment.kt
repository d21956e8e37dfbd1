/*
 * Drives a device-control screen. It builds a DeviceControlLayout, fills it from cached
 * PreferenceStore values on every resume, and keeps it current through LiveData observers. Those
 * observers watch the shared view model, RobotManager's player and info observers, and the
 * messaging connection status. Playing-story and reading-book pushes from the robot are filtered
 * by timestamp against the other kind's cached record, then forwarded to the view model, which
 * answers through its story, dalteNix and deviceVersion LiveData. The fields story and dalteNix
 * together decide when the playing area is cleared. bindObservers reads viewLifecycleOwner, so
 * initData has to run while the fragment's view exists.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.lib.im.channel.Status
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.extension.AppFormatUtils
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.model.entity.ui.BookAudioSpeedEnum
import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.model.entity.ui.DeviceLightBrightness
import ai.ling.luka.app.model.entity.ui.DeviceNotDisturbEntity
import ai.ling.luka.app.model.entity.ui.DeviceSilenceChatEntity
import ai.ling.luka.app.model.entity.ui.DeviceVersionInfo
import ai.ling.luka.app.model.entity.ui.DeviceWifi
import ai.ling.luka.app.model.entity.ui.NetworkingMode
import ai.ling.luka.app.model.entity.ui.NightMode
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.RobotClassScheduleSettings
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.push.DeviceBaseInfo
import ai.ling.luka.app.model.push.DevicePlayingStory
import ai.ling.luka.app.model.push.DeviceReadingBook
import ai.ling.luka.app.model.push.deviceLightInfo
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.page.activity.ConnectGuideActivity
import ai.ling.luka.app.page.activity.ConnectWiFiPrepareOfPhoneBluetoothConfirmActivity
import ai.ling.luka.app.page.activity.InputWifiActivity
import ai.ling.luka.app.page.layout.DeviceControlLayout
import ai.ling.luka.app.presenter.DeviceControlViewModel
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.widget.dialog.AdjustDeviceVolumeDialog
import ai.ling.messenger.MessageManager
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.settings.PreferenceStore
import java.lang.ref.WeakReference
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivity

class DeviceControlFragment : BaseFragment() {

    /**
     * Last story pushed by the view model, set to null when the robot reports nothing playing;
     * handleNoStory reads it together with dalteNix.
     */
    private var story: Story? = null

    /**
     * Reading-book counterpart of story; the playing area is cleared only when both fields are
     * null.
     */
    private var dalteNix: DalteNix? = null


    /**
     * Built lazily, first touched inside the createUi callback, so the click handlers are attached
     * before the view is created.
     */
    private val deviceControlLayout: DeviceControlLayout by lazy {
        DeviceControlLayout().apply {
            setOnAdjustDeviceVolumeClick {
                adjustVolumeDialog.apply {
                    // The dialog is lazy and built once, so the max and current volume are
                    // refreshed here on every click; missing base info gives 0.
                    setMaxVolume(RobotManager.instance.robotInfoObserver.baseInfo.value?.maxVolume?.toFloat() ?: 0f)
                    setVolume(RobotManager.instance.robotInfoObserver.baseInfo.value?.volume?.toFloat() ?: 0f)
                }.show(parentFragmentManager)
            }
            // The Wi-Fi flow is picked in order: SKUs with a forward input-Wi-Fi step, then
            // LUKAJFLY or LUKABOX, then Bluetooth networking mode, else the connect guide.
            setOnAdjustDeviceWifiClick {
                val currentSku = PreferenceStore.instance.sku
                // Providers are set up for the current SKU before the else-if chain, so
                // getResourceProvider below reports that SKU's networking mode.
                SkuResourceProviders.setupProviders(requireContext(), PreferenceStore.instance.sku, false)
                if (currentSku.isForwardInputWifiStep()) {
                    requireContext().startActivity<InputWifiActivity>()
                } else if (currentSku == SkuModel.LUKAJFLY || currentSku == SkuModel.LUKABOX) {
                    val context = requireContext()
                    // The model chooser is opened with network_flow_is_bind set to false, since
                    // this path re-networks an existing device rather than binding it.
                    val intent = context.intentFor<ChooseSkuModelActivity>(
                        "network_flow_is_bind" to false
                    )
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK on Android.
                    if (context !is Activity) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                } else if (SkuResourceProviders.getResourceProvider().networkingMode == NetworkingMode.BLUETOOTH) {
                    requireContext().startActivity<ConnectWiFiPrepareOfPhoneBluetoothConfirmActivity>()
                } else {
                    requireContext().startActivity<ConnectGuideActivity>()
                }
            }
        }
    }

    /**
     * Scoped to the host activity, so every fragment of that activity shares this view model
     * instance.
     */
    private val viewModel: DeviceControlViewModel by activityViewModels()

    init {
        createUi {
            it.addView(deviceControlLayout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    /**
     * Created on first volume click; the initial volume is read once here and refreshed again by
     * the click handler before each show.
     */
    private val adjustVolumeDialog: AdjustDeviceVolumeDialog by lazy {
        AdjustDeviceVolumeDialog().apply {
            setVolume(RobotManager.instance.robotInfoObserver.baseInfo.value?.volume?.toFloat() ?: 0f)
            setVolumeChangeListener { newVolume ->
                RobotManager.instance.robotInfoObserver.baseInfo.value?.volume = newVolume.toInt()
                this.setVolume(newVolume)
                deviceControlLayout.updateVolume(newVolume.toInt())
                updateVolumeText(newVolume)
                // The icon depends on current and max volume truncated to Int, so a volume of 6.7
                // out of 12 is passed to percentOf as 6 and 12.
                setVolumeImage(AppFormatUtils.volumeIconRes(AppFormatUtils.percentOf(this.getVolume().toInt(), this.getMaxVolume().toInt())))
            }
        }
    }

    /**
     * Registers every observer against viewLifecycleOwner, so they stop when the view is destroyed
     * and are re-added if initData runs again.
     */
    private fun bindObservers() {
        // Callbacks reach the fragment through a weak reference and do nothing once it has been
        // collected.
        val weakRefSelf = WeakReference(this)
        viewModel.deviceVersion.observe(viewLifecycleOwner, Observer { deviceVersion ->
            deviceVersion?.let {
                weakRefSelf.get()?.updateVersionInfo(it)
            }
        })
        viewModel.story.observe(viewLifecycleOwner, Observer { newStory ->
            story = newStory
            if (newStory == null) {
                weakRefSelf.get()?.handleNoStory()
            } else {
                weakRefSelf.get()?.updateStory(newStory)
            }
        })
        viewModel.dalteNix.observe(viewLifecycleOwner, Observer { newDalteNix ->
            dalteNix = newDalteNix
            if (newDalteNix == null) {
                weakRefSelf.get()?.handleNoStory()
            } else {
                weakRefSelf.get()?.updateDalteNix(newDalteNix)
            }
        })
        RobotManager.instance.apply {
            // A null event clears story; otherwise the wrapped DevicePlayingStory is read with
            // peekContent.
            robotPlayerObserver.playingStory.observe(viewLifecycleOwner, Observer {
                if (it == null) {
                    story = null
                    weakRefSelf.get()?.handleNoStory()
                    return@Observer
                }
                // The reading-book record is cached per robot. An absent record gives timestamp 0,
                // which disables the check.
                val deviceReadingBookKey = "key_device_reading_book$robotId"
                val deviceReadingBook = SharedPreferencesManager.instance.getObject(
                    deviceReadingBookKey,
                    DeviceReadingBook::class.java
                )
                val deviceReadingBookTimestamp = deviceReadingBook?.updateTimestamp ?: 0
                val entity = it.peekContent
                // Skip a story update older than the last known reading book
                if (deviceReadingBookTimestamp != 0L && entity.updateTimestamp < deviceReadingBookTimestamp) {
                    return@Observer
                }
                // Stories without a valid id are never forwarded.
                if (!entity.hasValidateId) {
                    return@Observer
                }
                weakRefSelf.get()?.forwardPlayingStory(entity)
            })
            // Mirror of the playing-story observer, comparing against the cached playing-story
            // timestamp for the same robot.
            robotPlayerObserver.readingBook.observe(viewLifecycleOwner, Observer {
                if (it == null) {
                    dalteNix = null
                    weakRefSelf.get()?.handleNoStory()
                    return@Observer
                }
                val deviceStoryKey = "key_device_playing_story$robotId"
                val deviceStory = SharedPreferencesManager.instance.getObject(
                    deviceStoryKey,
                    DevicePlayingStory::class.java
                )
                val deviceStoryTimestamp = deviceStory?.updateTimestamp ?: 0
                if (deviceStoryTimestamp != 0L && it.updateTimestamp < deviceStoryTimestamp) {
                    return@Observer
                }
                // A book with a blank id is ignored even when its timestamp passes.
                if (it.bookId.isBlank()) {
                    return@Observer
                }
                weakRefSelf.get()?.forwardReadingBook(it)
            })
            robotStatus.observe(viewLifecycleOwner, Observer {
                // Only RobotStatus.Online counts as online; every other status, including null,
                // gives false.
                weakRefSelf.get()?.updateOnlineState(it == RobotStatus.Online)
            })
        }
        MessageManager.instance.statusLiveData.observe(viewLifecycleOwner, Observer {
            // Disconnected and Kickout reset the status tint, and Connected recomputes online
            // state from robotStatus. Any other status leaves the layout as it is.
            when (it) {
                Status.Disconnected,
                Status.Kickout -> {
                    weakRefSelf.get()?.updateConnectionState(false)
                }
                Status.Connected -> {
                    weakRefSelf.get()?.updateConnectionState(true)
                }
                else -> {}
            }
        })
        RobotManager.instance.robotInfoObserver.apply {
            baseInfo.observe(viewLifecycleOwner, Observer {
                weakRefSelf.get()?.updateBaseInfo(it)
            })
            nightMode.observe(viewLifecycleOwner, Observer {
                weakRefSelf.get()?.updateNightMode(it)
            })
            lang.observe(viewLifecycleOwner, Observer {
                weakRefSelf.get()?.updateLanguage(it)
            })
            fingerReadStatus.observe(viewLifecycleOwner, Observer {
                // Each setting below is also written to PreferenceStore, so syncDeviceState on the
                // next resume shows it before any new push arrives.
                PreferenceStore.instance.isPointReadOpen = it.isStatusOn
                PreferenceStore.instance.chinesePointReadMode = it.chineseReadMode.value
                PreferenceStore.instance.englishPointReadMode = it.englishReadMode.value
                weakRefSelf.get()?.updateFingerReadStatus(it.isStatusOn)
            })
            automaticListening.observe(viewLifecycleOwner, Observer {
                // automaticListening is stored as class-schedule settings, but only isOpen drives
                // the hint.
                PreferenceStore.instance.classScheduleSettings = RobotClassScheduleSettings(
                    it.isOpen,
                    it.isOpenVolumeControl,
                    it.classScheduleVolume
                )
                weakRefSelf.get()?.updateAutoPowerOn(it.isOpen)
            })
            readingSpeed.observe(viewLifecycleOwner, Observer {
                PreferenceStore.instance.bookReadingSpeed = it.speed
                // The stored raw speed is turned into the enum the same way syncDeviceState does.
                weakRefSelf.get()?.updateReadingSpeed(BookAudioSpeedEnum.invoke(it.speed))
            })
            notDisturb.observe(viewLifecycleOwner, Observer {
                // The entity is built once, so the stored settings and the hint use the same
                // isOpen value.
                DeviceNotDisturbEntity(it.isOpen, it.startTime, it.endTime).let { notDisturbEntity ->
                    PreferenceStore.instance.notDisturbSettings = notDisturbEntity
                    weakRefSelf.get()?.updateNotDisturb(notDisturbEntity.isOpen)
                }
            })
            silenceChat.observe(viewLifecycleOwner, Observer {
                DeviceSilenceChatEntity(it.isOpen, it.startTime, it.endTime).let { silenceChatEntity ->
                    PreferenceStore.instance.silenceChatSettings = silenceChatEntity
                    weakRefSelf.get()?.updateSilenceChat(silenceChatEntity.isOpen)
                }
            })
            automaticShutdown.observe(viewLifecycleOwner, Observer {
                PreferenceStore.instance.isAutomaticShutdownEnabled = it.isOpen
                weakRefSelf.get()?.updateAutoShutdown(it.isOpen)
            })
            // This value is not written to PreferenceStore here; syncDeviceState reads
            // isChildSecurityAlarmEnabled from there.
            childSecurityAlarm.observe(viewLifecycleOwner, Observer {
                weakRefSelf.get()?.updateChildSecurityAlarm(it.isOpen)
            })
        }
    }

    private fun updateOnlineState(isOnline: Boolean) {
        // The shutdown hint and the online indicator both follow the same flag.
        deviceControlLayout.setShutdownHint(isOnline)
        deviceControlLayout.updateOnlineState(isOnline)
    }

    /**
     * When connected, the robot counts as online unless its status is exactly Offline, so a null
     * status shows as online here, unlike isRobotOnline. When disconnected, only the tint is
     * reset.
     */
    private fun updateConnectionState(isOnline: Boolean) {
        if (isOnline) {
            updateOnlineState(isOnline = RobotManager.instance.robotStatus.value != RobotStatus.Offline)
        } else {
            deviceControlLayout.resetStatusTint()
        }
    }

    private fun updateFingerReadStatus(isOpen: Boolean) {
        deviceControlLayout.setPointReadHint(isOpen)
    }

    private fun updateAutoPowerOn(isOpen: Boolean) {
        deviceControlLayout.setAutoPlayClassHint(isOpen)
    }

    private fun updateReadingSpeed(speed: BookAudioSpeedEnum) {
        deviceControlLayout.setBookAudioSpeedHint(speed)
    }

    private fun updateLanguage(lang: DeviceLang) {
        deviceControlLayout.setGeneralSettingHint(lang)
    }

    private fun updateLightBrightness(deviceLightBrightness: DeviceLightBrightness?) {
        deviceControlLayout.updateLightHint(deviceLightBrightness)
    }

    private fun updateNightMode(nightMode: NightMode) {
        deviceControlLayout.setNightModeHint(nightMode)
    }

    private fun updateAutoShutdown(isOpen: Boolean) {
        deviceControlLayout.setAutomaticShutdownHint(isOpen)
    }

    private fun updateChildSecurityAlarm(isOpen: Boolean) {
        deviceControlLayout.setSecurityAlarmHint(isOpen)
    }

    /**
     * Paints cached settings first, then asks for the device version, whose result arrives through
     * the deviceVersion observer. Base info and connection state are applied last.
     */
    private fun syncDeviceState() {
        deviceControlLayout.refreshSettings(PreferenceStore.instance.sku)
        deviceControlLayout.setPointReadHint(PreferenceStore.instance.isPointReadOpen)
        deviceControlLayout.setBookAudioSpeedHint(BookAudioSpeedEnum.invoke(PreferenceStore.instance.bookReadingSpeed))
        deviceControlLayout.setAutomaticShutdownHint(PreferenceStore.instance.isAutomaticShutdownEnabled)
        deviceControlLayout.setSecurityAlarmHint(PreferenceStore.instance.isChildSecurityAlarmEnabled)
        deviceControlLayout.setNotDisturbHint(PreferenceStore.instance.notDisturbSettings.isOpen)
        deviceControlLayout.setSilenceChatHint(PreferenceStore.instance.silenceChatSettings.isOpen)
        // A missing schedule-settings object counts as auto power-on off.
        deviceControlLayout.setAutoPlayClassHint(PreferenceStore.instance.classScheduleSettings?.isAutoPowerOn == true)
        deviceControlLayout.updateOnlineState(isRobotOnline())
        viewModel.fetchDeviceVersion(PreferenceStore.instance.robotId)
        updateBaseInfo(RobotManager.instance.robotInfoObserver.baseInfo.value)
        when (MessageManager.instance.statusLiveData.value) {
            Status.Disconnected,
            Status.Kickout -> {
                updateConnectionState(false)
            }
            Status.Connected -> {
                updateConnectionState(true)
            }
            else -> {}
        }
    }

    /**
     * Live base info fills every field. Without it, Wi-Fi, volume and battery are blanked and the
     * toggle hints are forced off. The light hint falls back to base info stored for the current
     * robot id.
     */
    private fun updateBaseInfo(baseInfo: DeviceBaseInfo?) {
        if (baseInfo != null) {
            deviceControlLayout.updateWifi(DeviceWifi(baseInfo.wifiSsid, baseInfo.wifiRssiValue))
            deviceControlLayout.updateVolume(baseInfo.volume, false)
            deviceControlLayout.updateBatteryLevel(baseInfo.batteryLevel)
            deviceControlLayout.updateLightHint(baseInfo.deviceLightInfo)
            // The shutdown hint is shown for any status other than Offline, including null.
            deviceControlLayout.setShutdownHint(RobotManager.instance.robotStatus.value != RobotStatus.Offline)
            deviceControlLayout.setChildLockHint(baseInfo.isChildLockOpen)
            deviceControlLayout.setBluetoothListeningHint(baseInfo.isBluetoothListeningOpen)
        } else {
            deviceControlLayout.updateWifi(null)
            deviceControlLayout.updateVolumeInfo(null)
            deviceControlLayout.updateBattery(null)
            val deviceBaseInfo = PreferenceStore.instance.getDeviceBaseInfo(PreferenceStore.instance.robotId)
            deviceControlLayout.updateLightHint(deviceBaseInfo?.deviceLightInfo)
            deviceControlLayout.setShutdownHint(false)
            deviceControlLayout.setChildLockHint(false)
            deviceControlLayout.setBluetoothListeningHint(false)
        }
    }

    private fun updateDalteNix(book: DalteNix) {
        deviceControlLayout.showDalteNix(book)
    }

    private fun updateVersionInfo(deviceVersion: DeviceVersionInfo) {
        deviceControlLayout.setUpgradeHint(deviceVersion)
    }

    /**
     * Asks the robot for its player status; replies arrive through the robotPlayerObserver
     * LiveData bound in bindObservers.
     */
    private fun requestDeviceStatus() {
        RobotManager.instance.robotPlayerObserver.requestStatus()
    }

    private fun updateStory(story: Story) {
        deviceControlLayout.showStory(story)
    }

    /**
     * Called from both media paths, so the area is cleared only after both the story and the book
     * are gone.
     */
    private fun handleNoStory() {
        if (story == null && dalteNix == null) {
            deviceControlLayout.clearPlayingRes()
        }
    }

    /**
     * The view model decides what to show and answers through its story LiveData.
     */
    private fun forwardPlayingStory(story: DevicePlayingStory) {
        viewModel.onDevicePlayingStoryChanged(story)
    }

    /**
     * The answer comes back through the view model's dalteNix LiveData.
     */
    private fun forwardReadingBook(book: DeviceReadingBook) {
        viewModel.onDeviceReadingBookChanged(book)
    }

    private fun isRobotOnline(): Boolean {
        return RobotManager.instance.robotStatus.value == RobotStatus.Online
    }

    private fun updateNotDisturb(isOpen: Boolean) {
        deviceControlLayout.setNotDisturbHint(isOpen)
    }

    private fun updateSilenceChat(isOpen: Boolean) {
        deviceControlLayout.setSilenceChatHint(isOpen)
    }

    /**
     * Seeds light, language and night mode from current values, using an empty DeviceLang and a
     * default NightMode when unset. It then binds observers and requests player status.
     */
    override fun initData() {
        super.initData()
        RobotManager.instance.robotInfoObserver.apply {
            updateLightBrightness(lightBrightness.value)
            updateLanguage(lang.value ?: DeviceLang(""))
            updateNightMode(nightMode.value ?: NightMode())
        }
        bindObservers()
        requestDeviceStatus()
    }

    /**
     * Re-syncs from the cache on every resume, because settings may have changed on other screens
     * while this fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        syncDeviceState()
    }

}
