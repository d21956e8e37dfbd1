package ai.ling.osslibrary.controller

import a4.g_2

import w3.b_2

/**
 * Unlike the folder variant, this accepts a nullable request, which is ignored.
 */
internal class ObjectKeyUploadProgressCallback(
  private val onProgress: (Long, Long) -> Unit,
) : b_2<g_2> {
  override fun a(request: g_2?, currentSize: Long, totalSize: Long) {
    onProgress(currentSize, totalSize)
  }
}
