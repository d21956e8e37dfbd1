/*
 * Only shows ListenSpecialFragment; this activity never reads main_listen_special_id itself.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.page.fragment.ListenSpecialFragment

/**
 * 听故事专题（main_listen_special_id）：专题内的故事，可在手机或设备上播放、收藏
 */
class ListenSpecialActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        showFragment(ListenSpecialFragment())
    }
}
