/*
 * Downloads splash-screen images listed in bus events, stores their entries and picks which stored
 * entry to show. splashInfoResult hands each entry to downloadSplash, which gives it a .tmp name
 * and enqueues a download. SplashDownloadCallback then moves the file to its final name and saves
 * the entry through SplashScreenDao. The same entry object is shared by reference with the
 * callback, so the callback sees the .tmp name set before enqueueing. pickSplashScreen ranks
 * SplashScreenRepo.getValidEntities() by end of validity and then by update time.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.lib.download.task.DownloadTask
import ai.ling.lib.download.task.DownloadTaskManager
import ai.ling.lib.download.task.entity.DownloadTaskEntity
import ai.ling.lib.download.task.exception.TaskException
import ai.ling.lib.skel.extension.Logger2 as AppLogger
import ai.ling.luka.app.common.moveFile
import ai.ling.luka.app.extension.getImageFile
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.SplashScreenEntity
import ai.ling.luka.app.model.entity.ui.splashCheckClick
import ai.ling.luka.app.model.entity.ui.splashPopupTypeOnce
import ai.ling.luka.app.db.SplashScreenDao
import ai.ling.luka.app.model.repo.SplashScreenRepo
import ai.ling.luka.app.presenter.contract.SplashScreenContract
import ai.ling.luka.app.utils.DownloadFullTask
import org.greenrobot.eventbus.ThreadMode
import java.util.Comparator

class SplashScreenPresenter : SplashScreenContract {

    private fun downloadSplash(splashScreenEntity: SplashScreenEntity) {
        // The file is resolved from the name before the .tmp suffix is added, so the delete below
        // removes an older finished copy, and its parent directory is where the download is
        // written.
        val localFile = getImageFile(splashScreenEntity.localSaveName)
        if (splashScreenEntity.isDone()) {
            return
        }
        if (localFile.exists()) {
            localFile.delete()
        }
        // download under a temporary name, renamed once the download has finished
        if (!splashScreenEntity.localSaveName.endsWith(".tmp")) {
            splashScreenEntity.localSaveName = splashScreenEntity.localSaveName + ".tmp"
        }
        DownloadTaskManager.enqueue(
            DownloadFullTask(
                DownloadTaskEntity(
                    splashScreenEntity.sourceUrl,
                    localFile.parentFile,
                    splashScreenEntity.localSaveName,
                    SplashDownloadCallback(splashScreenEntity)
                )
            )
        )
    }

    /**
     * Only onFinish changes state, so a failed download leaves the entry unsaved and still holding
     * its .tmp name in memory.
     */
    class SplashDownloadCallback(splashData: SplashScreenEntity) : DownloadTask.Callback {

        private val entity: SplashScreenEntity = splashData

        override fun onError(exception: TaskException) {
            AppLogger.log("${entity.sourceUrl} download error...")
        }

        override fun onFinish() {
            AppLogger.log("${entity.sourceUrl} download end...")
            // Drops the suffix, for example splash.png.tmp becomes splash.png, moves the file to
            // that name and saves the entry under it.
            if (entity.localSaveName.endsWith(".tmp")) {
                val targetName = entity.localSaveName.replace(".tmp", "")
                moveFile(
                    getImageFile(entity.localSaveName),
                    getImageFile(targetName)
                )
                entity.localSaveName = targetName
            }
            SplashScreenDao.add(entity)
        }

        override fun onStart() {
            AppLogger.log("${entity.sourceUrl} download start...")
        }
    }

    private fun markVisited(splashScreenEntity: SplashScreenEntity) {
        splashScreenEntity.isVisit = true
        saveSplashScreen(splashScreenEntity)
    }

    /**
     * Marks a once-only popup as visited at once when it has no link, otherwise only when mode
     * equals splashCheckClick; other popup types are never marked.
     */
    fun handleSplashClick(splashScreenEntity: SplashScreenEntity, mode: Int) {
        if (splashScreenEntity.popupType != splashPopupTypeOnce) {
            return
        }
        if (splashScreenEntity.linkUrl.isBlank()) {
            markVisited(splashScreenEntity)
        } else if (mode == splashCheckClick) {
            markVisited(splashScreenEntity)
        }
    }

    /**
     * Orders by time left until validPeriodEnd, earliest end first: ends 5000 and 9000 ms away
     * sort in that order. Subtracting the current time from both sides does not change the order.
     */
    class ValidPeriodComparator : Comparator<SplashScreenEntity> {
        override fun compare(o1: SplashScreenEntity, o2: SplashScreenEntity): Int {
            return compareValues(
                o1.validPeriodEnd - System.currentTimeMillis(),
                o2.validPeriodEnd - System.currentTimeMillis()
            )
        }
    }

    /**
     * The arguments are swapped, so the newest updateAt sorts first.
     */
    class UpdateTimeComparator : Comparator<SplashScreenEntity> {
        override fun compare(o1: SplashScreenEntity, o2: SplashScreenEntity): Int {
            return compareValues(o2.updateAt, o1.updateAt)
        }
    }

    fun pickSplashScreen(): SplashScreenEntity? {
        val splashScreenList = SplashScreenRepo.getValidEntities()
        if (splashScreenList.isEmpty()) {
            return null
        }
        if (splashScreenList.size == 1) {
            return splashScreenList.first()
        }
        // of the two ending soonest, the most recently updated wins when both end together
        val topSplashScreenList = splashScreenList.sortedWith(ValidPeriodComparator()).take(2)
        // Only the first two are compared. With ends A=100, B=100, C=100 and updateAt A=1, B=5,
        // C=9, the stable sort keeps A and B, so B is returned and C is never considered.
        return if (topSplashScreenList[0].validPeriodEnd == topSplashScreenList[1].validPeriodEnd) {
            topSplashScreenList.sortedWith(UpdateTimeComparator()).first()
        } else {
            topSplashScreenList.first()
        }
    }

    fun saveSplashScreen(splashScreenEntity: SplashScreenEntity) {
        SplashScreenDao.add(splashScreenEntity)
    }

    fun clearSplashScreens() {
        SplashScreenDao.deleteAll()
    }

    override fun subscribe() {
        registerEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun splashInfoResult(splashResult: ResponseEvent<List<SplashScreenEntity>>) {
        if (splashResult.eventType != EventType.SPLASH_SCREEN_LIST) {
            return
        }
        // A failed response or null data starts no downloads.
        if (splashResult.error == null) {
            splashResult.data?.let {
                for (entity in it) {
                    downloadSplash(entity)
                }
            }
        }
    }
}
