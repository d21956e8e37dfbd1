package ai.ling.lib.download.task

import ai.ling.lib.download.task.exception.TaskException

/**
 * 下载任务
 */
interface DownloadTask2 : Runnable {

    /** Starts the download; results reach the task's [Listener]. */
    fun execute()

    fun stop()

    fun getUrl(): String

    fun taskId(): String = getUrl()

    interface Listener {
        fun onStart()

        fun onFinish()

        fun onError(exception: TaskException)
    }

    object Runner {
        /**
         * Runs [task] on the calling thread; a failure that escapes it is printed rather than
         * ending the thread.
         */
        fun run(task: DownloadTask2) {
            try {
                task.execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
