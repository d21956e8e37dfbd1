/*
 * Builds a scrolling device control page. At the top is a row of four status texts, followed by a
 * hidden now-playing row with a cover and a name, a divider, and fifteen setting rows that each
 * open their own activity when tapped. The owner pushes state in through the update and set
 * methods, each of which writes to one view. refreshSettings shows or hides the rows that depend
 * on the device model or its features. Wi-Fi and volume taps call back through the two setters,
 * and every other row starts its activity directly. Every view field is lateinit, so an update
 * method called before createView throws.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.BookAudioSpeedEnum
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DeviceLang
import ai.ling.luka.app.model.entity.ui.DeviceLightBrightness
import ai.ling.luka.app.model.entity.ui.DeviceVersionInfo
import ai.ling.luka.app.model.entity.ui.DeviceWifi
import ai.ling.luka.app.model.entity.ui.NightMode
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.page.activity.AutoPlayClassScheduleSettingActivity
import ai.ling.luka.app.page.activity.DeviceAutomaticShutdownActivity
import ai.ling.luka.app.page.activity.DeviceBluetoothListeningModeActivity
import ai.ling.luka.app.page.activity.DeviceBookAudioSpeedActivity
import ai.ling.luka.app.page.activity.DeviceChildLockActivity
import ai.ling.luka.app.page.activity.DeviceChildSecurityAlarmActivity
import ai.ling.luka.app.page.activity.DeviceGeneralSettingActivity
import ai.ling.luka.app.page.activity.DeviceLightSettingActivity
import ai.ling.luka.app.page.activity.DeviceNotDisturbActivity
import ai.ling.luka.app.page.activity.DeviceShutdownActivity
import ai.ling.luka.app.page.activity.DeviceSilenceChatActivity
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.page.activity.EyesSettingActivity
import ai.ling.luka.app.page.activity.NightModeActivity
import ai.ling.luka.app.page.activity.PointReadSwitchActivity
import ai.ling.luka.app.presenter.RobotFeatureChecker
import ai.ling.luka.app.widget.item.SettingItemView
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 设备控制页：在线状态、电量、Wi-Fi 与音量，设备正在播放的内容，以及进入各项设备设置的入口（右侧为当前设置）
 */
class DeviceControlLayout : PageLayoutBase() {

    /**
     * Read inside the status text listeners at click time, so setters called after createView
     * still take effect.
     */
    private var onAdjustDeviceVolumeClick: () -> Unit = {}
    private var onAdjustDeviceWifiClick: () -> Unit = {}

    /** 当前音量，音量弹窗打开时读取 */
    var currentVolume: Float = 0f
        /**
         * Only updateVolume writes this, including when it is reached through updateVolumeInfo. A
         * null volume there leaves the last stored value in place.
         */
        private set

    private lateinit var txtOnlineState: TextView
    private lateinit var txtBattery: TextView
    private lateinit var txtWifi: TextView
    private lateinit var txtVolume: TextView
    private lateinit var playingContainer: LinearLayout
    private lateinit var imgPlayingCover: ImageView
    private lateinit var txtPlayingName: TextView

    private lateinit var generalSettingView: SettingItemView
    private lateinit var lightView: SettingItemView
    private lateinit var eyesView: SettingItemView
    private lateinit var nightModeView: SettingItemView
    private lateinit var pointReadView: SettingItemView
    private lateinit var bookAudioSpeedView: SettingItemView
    private lateinit var autoPlayClassView: SettingItemView
    private lateinit var automaticShutdownView: SettingItemView
    private lateinit var securityAlarmView: SettingItemView
    private lateinit var childLockView: SettingItemView
    private lateinit var bluetoothListeningView: SettingItemView
    private lateinit var notDisturbView: SettingItemView
    private lateinit var silenceChatView: SettingItemView
    private lateinit var shutdownView: SettingItemView
    private lateinit var upgradeView: SettingItemView

    fun setOnAdjustDeviceVolumeClick(click: () -> Unit) {
        onAdjustDeviceVolumeClick = click
    }

    fun setOnAdjustDeviceWifiClick(click: () -> Unit) {
        onAdjustDeviceWifiClick = click
    }

    /**
     * Maps a flag to the shared open or closed label used as the right-hand text of most setting
     * rows.
     */
    private fun onOff(isOpen: Boolean) = getAppString(
        if (isOpen) R.string.ai_ling_luka_home_robot_light_text_open else R.string.ai_ling_luka_home_robot_light_text_close
    )

    /**
     * The reified T lets one helper build each row and start that row's activity with an explicit
     * Intent from the row's context. This keeps the title and the target activity together at each
     * call site.
     */
    private inline fun <reified T : Activity> LinearLayout.settingItem(title: Int): SettingItemView =
        customView<SettingItemView> {
            setTitle(getAppString(title))
            setOnClickListener { context.startActivity(android.content.Intent(context, T::class.java)) }
        }

    /**
     * Each status text has zero width and weight 1, so the four texts split the row into equal
     * quarters. The default click does nothing.
     */
    private fun _LinearLayout.statusText(click: () -> Unit = {}): TextView = addText {
        textSize = 13f
        textColor = ThemeColors.instance.toColorInt("#333333")
        setOnClickListener { click() }
    }.lparams(0, wrapContent) { weight = 1f }

    override fun createView(context: Context): View = context.nestedScrollView {
        verticalLayout {
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                horizontalPadding = dip(20)
                verticalPadding = dip(16)
                txtOnlineState = statusText()
                txtBattery = statusText()
                // Only Wi-Fi and volume pass a click handler, so tapping online state or battery
                // has no effect.
                txtWifi = statusText { onAdjustDeviceWifiClick() }
                txtVolume = statusText { onAdjustDeviceVolumeClick() }
            }.lparams(matchParent, wrapContent)
            playingContainer = linearLayout {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                horizontalPadding = dip(20)
                verticalPadding = dip(10)
                imgPlayingCover = imageView { scaleType = ImageView.ScaleType.CENTER_CROP }.lparams(dip(48), dip(48))
                txtPlayingName = addText {
                    textSize = 15f
                    isSingleLine = true
                    gravity = Gravity.START
                    textColor = ThemeColors.instance.toColorInt("#333333")
                }.lparams(0, wrapContent) {
                    weight = 1f
                    leftMargin = dip(12)
                }
                // Hidden until showStory or showDalteNix reveals it.
                hide()
            }.lparams(matchParent, wrapContent)
            view { backgroundColor = ThemeColors.instance.toColorInt("#efefef") }
                .lparams(matchParent, dip(1)) { horizontalMargin = dip(20) }

            generalSettingView = settingItem<DeviceGeneralSettingActivity>(R.string.device_general_setting_title)
            lightView = settingItem<DeviceLightSettingActivity>(R.string.device_led_set)
            eyesView = settingItem<EyesSettingActivity>(R.string.title_eyes_mode)
            nightModeView = settingItem<NightModeActivity>(R.string.device_night_setting_title)
            pointReadView = settingItem<PointReadSwitchActivity>(R.string.ai_ling_luka_book_detail_dialog_point_read)
            bookAudioSpeedView = settingItem<DeviceBookAudioSpeedActivity>(R.string.device_story_voice_speed_setting_title)
            autoPlayClassView = settingItem<AutoPlayClassScheduleSettingActivity>(R.string.auto_play_class)
            automaticShutdownView = settingItem<DeviceAutomaticShutdownActivity>(R.string.ai_ling_luka_automatic_shutdown_setting_title_title)
            securityAlarmView = settingItem<DeviceChildSecurityAlarmActivity>(R.string.device_children_security_alarm_title)
            childLockView = settingItem<DeviceChildLockActivity>(R.string.device_children_lock_title)
            bluetoothListeningView = settingItem<DeviceBluetoothListeningModeActivity>(R.string.ai_ling_luka_setting_page_text_bluetooth_listening)
            notDisturbView = settingItem<DeviceNotDisturbActivity>(R.string.device_page_set_not_disturb_reminder_dialog_title)
            silenceChatView = settingItem<DeviceSilenceChatActivity>(R.string.device_silence_chat_title)
            shutdownView = settingItem<DeviceShutdownActivity>(R.string.ai_ling_luka_home_robot_power_off_text_title)
            upgradeView = settingItem<DeviceUpgradeActivity>(R.string.device_upgrade_title_device_upgrade)
        }.lparams(matchParent, wrapContent)
    }

    /**
     * 按型号显示它支持的设置项
     */
    fun refreshSettings(sku: SkuModel) {
        // Only these four rows change visibility here; the rest stay as created. A new
        // RobotFeatureChecker is made for each feature check. The SKU only affects night mode,
        // which is hidden for LUKAMINI and shown for every other SKU. The eyes row needs a
        // non-null robotEyesSetting whose isSupported is true, and a null setting hides it.
        if (RobotFeatureChecker().isPointReadSupported()) pointReadView.show() else pointReadView.hide()
        if (RobotFeatureChecker().isSecondaryStatusSupported()) autoPlayClassView.show() else autoPlayClassView.hide()
        if (sku == SkuModel.LUKAMINI) nightModeView.hide() else nightModeView.show()
        if (PreferenceStore.robotEyesSetting?.isSupported == true) eyesView.show() else eyesView.hide()
    }

    fun updateOnlineState(isOnline: Boolean) {
        txtOnlineState.text = getAppString(
            if (isOnline) R.string.ai_ling_luka_home_device_state_text_online else R.string.ai_ling_luka_home_device_state_text_offline
        )
        // Blue when online and grey when offline. resetStatusTint restores only the grey color and
        // leaves the text unchanged.
        txtOnlineState.textColor = ThemeColors.instance.toColorInt(if (isOnline) "#2F80ED" else "#888888")
    }

    /** 与设备的连接断开时，状态文字回到中性色 */
    fun resetStatusTint() {
        txtOnlineState.textColor = ThemeColors.instance.toColorInt("#888888")
    }

    fun updateWifi(wifi: DeviceWifi?) {
        // A null wifi shows "--" in place of a network name.
        txtWifi.text = wifi?.ssid ?: "--"
    }

    fun updateVolume(volume: Int, fromUser: Boolean = true) {
        currentVolume = volume.toFloat()
        // For example, volume 60 stores 60f in currentVolume and fills the label's placeholder
        // with the string "60".
        txtVolume.text = String.format(getAppString(R.string.adjust_device_volume_percent_label), volume.toString())
    }

    fun updateVolumeInfo(volume: Int?) {
        // Null shows "--" without touching currentVolume. A number goes through updateVolume,
        // which sets both the text and currentVolume.
        if (volume == null) txtVolume.text = "--" else updateVolume(volume, false)
    }

    fun updateBatteryLevel(level: Int) {
        // Shows the number as given, followed by a percent sign: 85 becomes "85%".
        txtBattery.text = "$level%"
    }

    fun updateBattery(level: Int?) {
        if (level == null) txtBattery.text = "--" else updateBatteryLevel(level)
    }

    fun setGeneralSettingHint(lang: DeviceLang) {
        generalSettingView.rightContent = lang.langName
    }

    fun updateLightHint(brightness: DeviceLightBrightness?) {
        // Shows open only when brightness is non-null, opened, and above zero. Opened with
        // brightness 0 shows closed, and so does a null value.
        lightView.rightContent = onOff(brightness?.opened == true && brightness.brightness > 0)
    }

    fun setNightModeHint(nightMode: NightMode) {
        // When night mode is open, the row shows start and end joined by a hyphen: start "21:00"
        // and end "07:00" give "21:00-07:00". Otherwise it shows the closed label.
        nightModeView.rightContent = if (nightMode.openNightMode) "${nightMode.nightModeStart}-${nightMode.nightModeEnd}" else onOff(false)
    }

    fun setPointReadHint(isOpen: Boolean) {
        pointReadView.rightContent = onOff(isOpen)
    }

    fun setBookAudioSpeedHint(speed: BookAudioSpeedEnum) {
        bookAudioSpeedView.rightContent = speed.label
    }

    fun setAutoPlayClassHint(isOpen: Boolean) {
        autoPlayClassView.rightContent = onOff(isOpen)
    }

    fun setAutomaticShutdownHint(isOpen: Boolean) {
        automaticShutdownView.rightContent = onOff(isOpen)
    }

    fun setSecurityAlarmHint(isOpen: Boolean) {
        securityAlarmView.rightContent = onOff(isOpen)
    }

    fun setChildLockHint(isOpen: Boolean) {
        childLockView.rightContent = onOff(isOpen)
    }

    fun setBluetoothListeningHint(isOpen: Boolean) {
        bluetoothListeningView.rightContent = onOff(isOpen)
    }

    fun setNotDisturbHint(isOpen: Boolean) {
        notDisturbView.rightContent = onOff(isOpen)
    }

    fun setSilenceChatHint(isOpen: Boolean) {
        silenceChatView.rightContent = onOff(isOpen)
    }

    /** 设备在线时才能关机 */
    fun setShutdownHint(isOnline: Boolean) {
        // Offline, the row is disabled and dimmed to 40% opacity. A disabled view does not
        // dispatch its click, so the shutdown activity cannot be opened.
        shutdownView.isEnabled = isOnline
        shutdownView.alpha = if (isOnline) 1f else 0.4f
    }

    fun setUpgradeHint(versionInfo: DeviceVersionInfo) {
        // With an update available, the row shows the latest version name and a red dot. Otherwise
        // it shows the current version name and no dot.
        upgradeView.rightContent = if (versionInfo.hasNewVersion) versionInfo.latestVersionName else versionInfo.currentVersionName
        upgradeView.showViewMarkRedPoint = versionInfo.hasNewVersion
    }

    fun showStory(story: Story) = showPlaying(story.coverUrl, story.storyName)

    fun showDalteNix(book: DalteNix) = showPlaying(book.coverUrl, book.bookName)

    /**
     * Shows the row on every call. The cover loads with a 4dp corner radius, converted to pixels
     * by the image view.
     */
    private fun showPlaying(coverUrl: String, name: String) {
        playingContainer.show()
        imgPlayingCover.loadRoundedImageUrl(coverUrl, imgPlayingCover.dip(4))
        txtPlayingName.text = name
    }

    /**
     * Clears the name but not the cover image. Since the row is GONE, it takes no space until
     * shown again.
     */
    fun clearPlayingRes() {
        playingContainer.hide()
        txtPlayingName.text = ""
    }
}
