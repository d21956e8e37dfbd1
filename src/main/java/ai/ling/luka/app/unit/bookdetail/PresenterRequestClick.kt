/*
 * Click handler that requests a voice for the loaded book and the current child, showing a loading
 * state meanwhile.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.repo.AppRepository

import android.view.View

import org.jetbrains.anko._RelativeLayout

/**
 * 请求按钮的点击事件
 */
class PresenterRequestClick(
    private val layout: _RelativeLayout,
    private val listener: BookDetailPageListener
) : (View?) -> Unit {

    override fun invoke(view: View?) {
        // Does nothing until bookDetail is loaded; loading is shown before the request is sent.
        listener.fragment.bookDetail?.apply {
            val childId = AppRepository.ChildRepository.currentChild()?.id ?: ""
            listener.fragment.showLoading()
            listener.fragment.presenter.requestVoice(childId, dalteNix.id)
        }
    }
}
