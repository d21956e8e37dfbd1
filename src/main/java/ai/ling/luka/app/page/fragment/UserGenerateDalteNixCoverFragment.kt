/*
 * Runs the cover-capture screen of a user-made book. The layout takes the photo, and the presenter
 * reports matching books back through the DalteNixDownloadView callbacks. The fragment then either
 * keeps recording or lists the matches. The camera, decoding and sensors start in onStart and
 * onResume and stop in onPause, but stay off while the taken cover is previewed.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.getRootIndexFile
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.captureStatusCapturing
import ai.ling.luka.app.page.activity.UserGenerateDalteNixCoverHintActivity
import ai.ling.luka.app.page.layout.UserGenerateDalteNixCoverLayout
import ai.ling.luka.app.presenter.OssPresenter
import ai.ling.luka.app.presenter.DalteNixCoverPresenter
import ai.ling.luka.app.presenter.contract.DalteNixDownloadView
import ai.ling.luka.app.utils.TimeUtil
import analytics.AnalysisManager
import android.view.View
import android.view.ViewGroup
import java.io.File
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivity

class UserGenerateDalteNixCoverFragment : BaseFragment(), DalteNixDownloadView {

    private val layout by lazy { UserGenerateDalteNixCoverLayout(this) }

    /**
     * The folder comes from layout.dalteNix, the book currently being recorded.
     */
    override fun getDownloadDir(): File = getRootIndexFile(layout.dalteNix)

    /**
     * Created on first access: onStart subscribes it and onDestroy tears it down.
     */
    val presenter by lazy {
         val ossPresenter = OssPresenter(requireContext())
        DalteNixCoverPresenter(this@UserGenerateDalteNixCoverFragment, ossPresenter)
    }

    /**
     * Set only in showPictureBooks and cleared by clearCapture; null means the photo gave no book
     * to continue.
     */
    var dalteNixGroup: DalteNixGroup? = null
        private set
    init {
        generateView {
            addView(context?.let { layout.createView(it) }, ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        layout.cameraView.pause()
        layout.orientationSensor.stop()
        layout.lightSensor.stop()
    }

    override fun onResume() {
        super.onResume()
        layout.cameraView.resume()
        // While the taken cover is shown, decoding and the sensors stay stopped until a retake.
        if (layout.imgPreview.visibility != View.VISIBLE) {
            layout.cameraView.startDecoding()
            layout.orientationSensor.start()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe()
        if (layout.imgPreview.visibility != View.VISIBLE) layout.lightSensor.start()
    }

    /**
     * The message text is not shown; any error ends loading and opens the fixed upload-failure
     * dialog.
     */
    override fun showError(error: String) {
        hideLoading()
        layout.showUploadFailDialog()
    }

    /**
     * Example: zero matches, or one unreadable match, keeps recording through processPicture; one
     * readable match, or two or more, shows the result list for the user to choose from.
     */
    override fun showPictureBooks(pictureBooks: List<DalteNixGroup>) {
        if (pictureBooks.isEmpty()) {
            dalteNixGroup = null
             layout.processPicture()
        } else if (pictureBooks.size == 1) {
            // A single match that cannot be read yet is kept as the book being recorded
            if (!pictureBooks[0].currentDalteNix.readable) {
                dalteNixGroup = pictureBooks[0]
                 layout.processPicture()
            } else {
                layout.showBookResults(pictureBooks)
            }
        } else {
            layout.showBookResults(pictureBooks)
        }
    }

    // A new photo is taken or sent: the match of the last one no longer holds.
    fun clearCapture() {
        dalteNixGroup = null
    }

    fun saveCoverAndTakePhoto(dalteNixGroup: DalteNixGroup?) {
        // With a chosen group, the record takes that book's isbn before it is saved; both branches
        // stamp updatedAt in seconds.
        val addOrUpdateBook = if (dalteNixGroup == null) {
            layout.dalteNix.updatedAt = TimeUtil.getCurrentTimeSeconds()
            UserGenerateDalteNixDao.instance.addOrUpdateBook(layout.dalteNix)
        } else {
            layout.dalteNix.updatedAt = TimeUtil.getCurrentTimeSeconds()
            layout.dalteNix.isbn = dalteNixGroup.currentDalteNix.isbn
             UserGenerateDalteNixDao.instance.addOrUpdateBook(layout.dalteNix)
        }
        // The event and the hint screen wait for the DAO save to emit; the hint activity receives
        // this record's uuid and the capturing status.
        addOrUpdateBook.subscribe {
            AnalysisManager.logEvent(AnalysisEventPool2.StartDalteNixWay)
            activity?.startActivity<UserGenerateDalteNixCoverHintActivity>(
            "key_record_picture_book_uuid" to layout.dalteNix.bookUuid,
            "key_record_picture_book_record_or_edit" to captureStatusCapturing)
        }
        // Runs right after subscribing, not inside the save callback.
        hideLoading()
    }
}
