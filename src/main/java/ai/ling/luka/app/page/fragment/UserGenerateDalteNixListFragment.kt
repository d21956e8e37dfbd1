/*
 * Shows the user's generated picture books and relays presenter callbacks to the layout.
 * onLoadData subscribes the presenter and starts a refresh with the book uuid from the activity
 * intent. Once books load, a non-blank uuid in that intent is cleared and that book's voice is
 * uploaded. Upload callbacks switch to the UI thread before touching the layout, and onDestroy
 * unsubscribes the presenter.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.getLocalVoiceDir
import ai.ling.luka.app.extension.getVoiceFinalDir
import ai.ling.luka.app.extension.getVoiceKey
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.page.activity.ScanBookActivity
import ai.ling.luka.app.page.layout.UserGenerateDalteNixListLayout
import ai.ling.luka.app.presenter.OssPresenter
import ai.ling.luka.app.presenter.UserGenerateDalteNixListPresenter
import ai.ling.luka.app.presenter.contract.UserGenerateDalteNixListContract.DeleteUgcDalteNixFrom
import ai.ling.luka.app.presenter.contract.UserGenerateDalteNixListView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.lib.skel.extension.Logger2
import app.settings.PreferenceStore

import android.view.ViewGroup

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent

import java.io.File

class UserGenerateDalteNixListFragment :
    BaseListFragment(),
    UserGenerateDalteNixListView {
    /**
     * Assigned in onLoadData from the current context, so it stays null before the first load or
     * without a context; it is a different instance from the one handed to the presenter.
     */
    var ossPresenter: OssPresenter? = null
        private set

    /**
     * Carries one progress value to the layout under its upload id; onUploadProgress posts it to
     * the UI thread.
     */
    class UploadProgressRunnable(
        val progress: Int,
        private val fragment: UserGenerateDalteNixListFragment,
        private val uploadId: String,
    ) : Runnable {
        override fun run() {
            Logger2.log("upload progress: $progress")
            fragment.layout.updateUploadProgress(uploadId, progress)
        }
    }

    /**
     * Lazy, so requireActivity runs only on first access to presenter, normally in onLoadData once
     * the fragment is attached.
     */
    private val presenterLazy =
        lazy {
            UserGenerateDalteNixListPresenter(
                this,
                OssPresenter(requireActivity().applicationContext),
            )
        }

    private val layoutLazy = lazy { UserGenerateDalteNixListLayout(this) }

    private val layout: UserGenerateDalteNixListLayout by layoutLazy

    val presenter: UserGenerateDalteNixListPresenter
        get() = presenterLazy.value

    override fun onUploadSucceeded(uploadId: String) {
        requireActivity().runOnUiThread {
            Logger2.log("upload succeed")
            layout.markUploadSucceeded(uploadId)
        }
    }

    override fun onPictureBooksLoaded(pictureBooks: List<UserGenerateDalteNix>) {
        hideLoading()
        layout.refreshPictureBooks(pictureBooks)
        // An absent extra becomes an empty string, which the blank check below treats as nothing
        // to play.
        val token = requireActivity().intent.getStringExtra("key_record_picture_book_uuid") ?: ""

        if (token.isNotBlank()) {
            // Clears the extra so that a later reload in the same activity does not upload the
            // same voice again.
            requireActivity().intent.putExtra("key_record_picture_book_uuid", "")
            playVoiceOfBook(token)
        }
    }

    override fun showEmptyState() {
        layout.setNoMoreData()
    }

    override fun onUploadProgress(
        uploadId: String,
        progress: Int,
    ) {
        // Progress can be reported off the main thread, and the layout must only be touched on the
        // UI thread.
        requireActivity().runOnUiThread(UploadProgressRunnable(progress, this@UserGenerateDalteNixListFragment, uploadId))
    }

    override fun onUploadError(uploadId: String) {
        requireActivity().runOnUiThread {
            layout.markUploadFailed(uploadId)
        }
    }

    /**
     * Both delete sources remove the entry; a recreate delete also opens ScanBookActivity flagged
     * as coming from recording, but only while an activity is attached.
     */
    override fun onDalteNixDeleted(from: DeleteUgcDalteNixFrom) {
        when (from) {
            DeleteUgcDalteNixFrom.NORMAL_DELETE -> layout.removeDalteNix()
            DeleteUgcDalteNixFrom.RECREATE_DELETE -> {
                layout.removeDalteNix()
                activity?.let {
                    AnkoInternals.internalStartActivity(
                        it,
                        ScanBookActivity::class.java,
                        arrayOf("key_scan_from" to "key_record_picture_book"),
                    )
                }
            }

            else -> Unit
        }
    }

    override fun showPictureBooks(pictureBooks: List<UserGenerateDalteNix>) {
        layout.showPictureBooks(pictureBooks)
    }

    override fun getUploadVoiceFile(voice: UserGenerateBookVoice): File = getLocalVoiceDir(PreferenceStore.userId, voice)

    override fun getVoiceFile(voice: UserGenerateBookVoice): File =
        getVoiceFinalDir(PreferenceStore.userId, voice)

    override fun removeBook(bookId: String) {
        requireActivity().runOnUiThread {
            layout.removeDalteNixById(bookId)
        }
    }

    /**
     * The hint text is ignored; only the loading indicator is shown.
     */
    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }

    override fun onLoadData() {
        super.onLoadData()
        // Each load replaces any earlier instance, or sets null when no context is attached.
        ossPresenter = context?.let { OssPresenter(it) }
        presenter.subscribe()
        showLoading()
        // Passes the uuid extra, or an empty string when it is absent, alongside the refresh flag.
        presenter.refreshDalteNixList(
            true,
            requireActivity().intent.getStringExtra("key_record_picture_book_uuid") ?: "",
        )
    }

    override fun showDeleteError(
        errorMsg: String,
        from: DeleteUgcDalteNixFrom,
    ) {
        ToastUtils.showDefault(errorMsg)
    }

    override fun onGenerateFailed(errorMsg: String) {
        layout.stopRefreshing()
        hideLoading()
        ToastUtils.showDefault(errorMsg)
    }

    init {
        generateView {
            // A missing context still adds a null view, as the base layout expects one child
            addView(
                context?.let { layout.createView(it) },
                ViewGroup.LayoutParams(matchParent, matchParent),
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the subscribe call in onLoadData.
        presenter.unsubscribe()
    }

    /**
     * Uses the first book matching the uuid and does nothing when none matches; copyFromRealm
     * hands the layout a detached copy instead of the managed Realm object.
     */
    fun showBookDetail(bookUuid: String) {
        val bookDao = UserGenerateDalteNixDao
        bookDao.findBooksByUuid(bookUuid).firstOrNull()?.let {
            layout.updateDalteNix(bookDao.realm.copyFromRealm(it))
        }
    }

    /**
     * Resets the row's progress to 0 under the voice key, then uploads a detached copy of the
     * voice. Nothing happens if the book or its voice is missing.
     */
    fun playVoiceOfBook(bookUuid: String) {
        val bookDao = UserGenerateDalteNixDao
        bookDao.findBooksByUuid(bookUuid).firstOrNull()?.let { book ->
            book.userGenerateBookVoice?.let {
                layout.updateUploadProgress(it.getVoiceKey(), 0)
                val voice = bookDao.realm.copyFromRealm(it)
                presenter.uploadVoice(voice)
            }
        }
    }
}
