/*
 * One shared progress listener object whose invoke discards the current and total size.
 */
package ai.ling.osslibrary.controller

internal object UploadByFilePathProgressNoOp : (Long, Long) -> Unit {
  override fun invoke(currentSize: Long, totalSize: Long) = Unit
}
