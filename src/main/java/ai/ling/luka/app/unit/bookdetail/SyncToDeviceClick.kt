/*
 * Sends the selected voice to the device through the presenter and puts the sync button into a
 * busy state.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.extension.startSyncAnimation
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.entity.request.SyncToDeviceEntity

import android.view.View

import org.jetbrains.anko._LinearLayout

/**
 * 同步按钮的点击函数
 */
class SyncToDeviceClick(
    private val layout: _LinearLayout,
    private val listener: BookDetailPageListener
) : (View?) -> Unit {

    override fun invoke(view: View?) {
        // With no voice selected nothing is synced; the entity fields come from the current voice,
        // while the first argument is the current child's id.
        listener.fragment.currentVoice?.apply {
            listener.fragment.presenter.syncToDevice(
                AppRepository.ChildRepository.currentChild()?.id
                    ?: "",
                SyncToDeviceEntity(
                    bookId = bookId,
                    childId = childId,
                    tag = tag,
                    voiceRecordId = ugcId
                )
            )
            // Disabling the layout ignores further taps while the sync animation plays.
            layout.setEnabled(false)
            listener.fragment.syncImage.startSyncAnimation()
        }
    }
}
