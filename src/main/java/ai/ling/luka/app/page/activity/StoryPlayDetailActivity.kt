/*
 * Shows StoryPlayDetailFragment; this activity does not read the story id extra and handles none
 * of the playback actions.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.StoryPlayDetailFragment

/**
 * 故事详情（intent_story_id），不支持播放控制的旧款设备打开此页：
 * 手机试听、推送到设备播放/暂停、收藏、专辑与标签入口
 */
class StoryPlayDetailActivity : BaseActivity() {

    override fun start() {
        super.start()
        showFragment(StoryPlayDetailFragment())
    }
}
