/*
 * Runs download tasks on a cached thread pool and keeps those added through addTask under their
 * taskId, so cancel can stop them.
 */
package ai.ling.lib.download.task

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * 下载任务管理：任务在后台线程上启动，按 taskId 登记以便取消
 */
object DownloadTaskManager {

    val instance: DownloadTaskManager get() = this

    private val executor = Executors.newCachedThreadPool()
    private val tasks = ConcurrentHashMap<String, DownloadTask2>()

    fun enqueue(task: DownloadTask2) {
        executor.execute(task)
    }

    fun addTask(task: DownloadTask2) {
        // A second task with the same id replaces the first in the map.
        tasks[task.taskId()] = task
        enqueue(task)
    }

    fun removeTask(taskId: String) {
        tasks.remove(taskId)
    }

    fun cancel(taskId: String) {
        tasks.remove(taskId)?.stop()
    }
}
