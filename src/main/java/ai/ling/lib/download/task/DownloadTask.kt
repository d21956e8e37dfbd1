package ai.ling.lib.download.task

import ai.ling.lib.download.task.entity.DownloadTaskEntity
import ai.ling.luka.app.utils.DownloadFullTask

/**
 * A download of [entity] that [DownloadTaskManager] keeps under [taskKey].
 */
class DownloadTask(
    entity: DownloadTaskEntity,
    private val taskKey: String
) : DownloadTask2 by DownloadFullTask(entity) {

    override fun taskId(): String = taskKey

    /**
     * A listener that need not hear of the start.
     */
    interface Callback : DownloadTask2.Listener {
        override fun onStart() {}
    }
}
