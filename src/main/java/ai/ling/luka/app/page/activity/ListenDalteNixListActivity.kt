/*
 * Shows ListenDalteNixListFragment in a plain BaseActivity; the activity itself adds nothing
 * beyond showing it.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.ListenDalteNixListFragment

/**
 * 听绘本：书架上绘本当前的朗读音色，可推送到设备上单本或全部播放
 */
class ListenDalteNixListActivity : BaseActivity() {

    override fun start() {
        super.start()
        showFragment(ListenDalteNixListFragment())
    }
}
