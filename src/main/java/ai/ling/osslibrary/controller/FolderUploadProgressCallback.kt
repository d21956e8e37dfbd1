/*
 * Adapts an OSS upload progress callback to a plain lambda, ignoring the request and passing bytes
 * sent and total size through unchanged.
 */
package ai.ling.osslibrary.controller

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest

internal class FolderUploadProgressCallback(
  private val onProgress: (Long, Long) -> Unit,
) : OSSProgressCallback<PutObjectRequest> {
  override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
    onProgress(currentSize, totalSize)
  }
}
