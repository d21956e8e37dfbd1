/*
 * Failure of a download task, carrying a message and no cause.
 */
package ai.ling.lib.download.task.exception

class DownloadTaskException(message: String) : TaskException(message)
