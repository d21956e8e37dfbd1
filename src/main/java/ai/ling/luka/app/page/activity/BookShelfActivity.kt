/*
 * Hosts the bookshelf fragment and its title bar. Opened from clock-in book selection (CLOCKIN
 * source), the right button reads "OK" and calls the select-complete listener. Otherwise it shows
 * the listen icon and calls the listen listener. The fragment registers both listeners and reads
 * isFollowReadOpen and setPopupVisible through this activity.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.constant.BookShelfSourceFrom
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.BookShelfFragment
import ai.ling.luka.app.presenter.BookShelfPresenter
import ai.ling.luka.app.presenter.RobotFeatureChecker
import android.view.View

/**
 * 我的书架（key_start_up_from_id）：平常打开时标题栏右侧为“听绘本”；
 * 从阅读打卡选书打开时右侧为“确定”，选好后把所选绘本交回
 */
class BookShelfActivity : BaseActivity() {

    /**
     * No-ops until the fragment registers its handlers, so an early tap does nothing.
     */
    private var onListenBookClick: () -> Unit = {}
    private var onSelectComplete: () -> Unit = {}

    /**
     * Re-read from the intent on each access. It is true only when the source extra equals
     * CLOCKIN's value.
     */
    private val isSelectMode
        get() = intent.getStringExtra("key_start_up_from_id") == BookShelfSourceFrom.CLOCKIN.sourceFrom

    override fun start() {
        super.start()
        title = getContextString(R.string.book_shelf_title_book_shelf)
        getTitleBar().apply {
            if (isSelectMode) {
                setRightBtnText(getContextString(R.string.btn_sure))
            } else {
                setRightBtnIconRes(R.drawable.ic_listen_book_vip)
            }
            rightAreaVisibility = View.VISIBLE
            // The mode is checked at click time, and the listener in place then is the one called.
            setOnRightClick { if (isSelectMode) onSelectComplete() else onListenBookClick() }
        }
        showFragment(BookShelfFragment().also {
            // Without the extra, the fragment keeps its own default source.
            it.sourceFrom = intent.getStringExtra("key_start_up_from_id") ?: it.sourceFrom
            // The presenter is built around the fragment and is not stored here.
            BookShelfPresenter(it)
        })
    }

    fun setOnListenBookClickListener(listener: () -> Unit) {
        onListenBookClick = listener
    }

    fun setOnSelectCompleteListener(listener: () -> Unit) {
        onSelectComplete = listener
    }

    /**
     * 设备支持跟读时，书架显示跟读开关
     */
    fun isFollowReadOpen() = RobotFeatureChecker().isFollowReadSupported()

    /**
     * 已读绘本的弹层显示时，标题栏右侧按钮让位
     */
    fun setPopupVisible(visible: Boolean) {
        // INVISIBLE keeps the button's space, so the title bar does not shift.
        getTitleBar().rightAreaVisibility = if (visible) View.INVISIBLE else View.VISIBLE
    }
}
