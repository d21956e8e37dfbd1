/*
 * Shows the device player control fragment. Its companion object holds a process-wide play list
 * source, which list pages set before opening this page.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.StoryPlayerControlFragment
import ai.ling.luka.app.presenter.contract.PlayListSource

/**
 * 设备播放控制页（intent_story_album_id、intent_story_id、intent_voice_type）：
 * 故事封面与信息，在设备上播放/暂停、上一首/下一首、播放模式、定时，手机试听与收藏
 */
class StoryPlayerControlActivity : BaseActivity() {

    override fun start() {
        super.start()
        showFragment(StoryPlayerControlFragment())
    }

    companion object {
        /**
         * 播放列表的来源，打开播放页之前由列表页设置，在设备上播放时随播放指令发送
         */
        internal var playListSource = PlayListSource.None

        /**
         * A plain setter for the shared field; the value outlives this activity until it is
         * changed again.
         */
        fun setPlayListSource(source: PlayListSource) {
            playListSource = source
        }
    }
}
