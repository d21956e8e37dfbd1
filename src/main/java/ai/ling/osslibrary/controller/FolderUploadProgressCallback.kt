package ai.ling.osslibrary.controller

import a4.g_2

import w3.b_2

/**
 * Forwards currentSize and then totalSize to onProgress; the request is ignored.
 */
internal class FolderUploadProgressCallback(
  private val onProgress: (Long, Long) -> Unit,
) : b_2<g_2> {
  override fun a(request: g_2, currentSize: Long, totalSize: Long) {
    onProgress(currentSize, totalSize)
  }
}
