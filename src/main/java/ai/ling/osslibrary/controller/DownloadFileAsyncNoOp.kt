/*
 * Shared no-argument lambda whose invocation does nothing and returns Unit.
 */
package ai.ling.osslibrary.controller

internal object DownloadFileAsyncNoOp : () -> Unit {
  override fun invoke() = Unit
}
