/*
 * A shared (Throwable) -> Unit handler that drops whatever error it receives.
 */
package ai.ling.osslibrary.controller

internal object DownloadFileAsyncErrorNoOp : (Throwable) -> Unit {
  override fun invoke(error: Throwable) = Unit
}
