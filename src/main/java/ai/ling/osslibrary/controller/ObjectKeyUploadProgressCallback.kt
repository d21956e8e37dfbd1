/*
 * Forwards OSS put progress to a lambda as current and total byte counts; the request parameter is
 * nullable here and never read.
 */
package ai.ling.osslibrary.controller

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest

internal class ObjectKeyUploadProgressCallback(
  private val onProgress: (Long, Long) -> Unit,
) : OSSProgressCallback<PutObjectRequest> {
  override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
    onProgress(currentSize, totalSize)
  }
}
