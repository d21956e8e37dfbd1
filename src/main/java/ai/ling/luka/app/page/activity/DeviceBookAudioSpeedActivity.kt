/*
 * Shows the story playback speed settings screen. When fragments initialize, it sets the title
 * from a string resource and pushes one lazily created speed fragment.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.DeviceBookAudioSpeedFragment

/**
 * 故事播放速度列表
 */
class DeviceBookAudioSpeedActivity : CoordinatorActivity() {

    private val bookAudioSpeedFragment: DeviceBookAudioSpeedFragment by lazy { DeviceBookAudioSpeedFragment() }

    override fun initFragment() {
        super.initFragment()
        setTitle(this.getContextString(R.string.device_story_voice_speed_setting_title))
        pushFragment(bookAudioSpeedFragment)
    }


}
