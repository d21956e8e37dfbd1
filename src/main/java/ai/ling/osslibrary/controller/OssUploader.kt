/*
 * Keeps one process-wide OSS client and uploads local files to a single bucket using STS token
 * credentials. initOssClient must run first; until it does, both upload methods throw
 * IllegalStateException. uploadFileToFolder queues an asynchronous put and reports through the
 * caller's completion callback, while uploadByFilePathWithObjectKey blocks the calling thread.
 * Either path forwards progress to the caller's lambda through a small callback adapter.
 */
package ai.ling.osslibrary.controller

import ai.ling.lib.skel.extension.Logger2
import ai.ling.osslibrary.entity.OssEntity

import android.content.Context

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

import java.io.File

object OssUploader {
  private lateinit var endpoint: String
  private lateinit var credentialProvider: OSSCredentialProvider
  private var ossClient: OSSClient? = null
  private lateinit var bucketName: String
  private lateinit var putPrefix: String

  /**
   * putPrefix is prepended with no separator added; with prefix "img/" and file a.png, folder ""
   * gives "img/a.png" and folder "u1" gives "img/u1/a.png".
   */
  private fun buildObjectKey(folder: String, file: File): String {
    return "$putPrefix${
      if (folder.isEmpty()) {
        file.name
      } else {
        "$folder/${file.name}"
      }
    }"
  }

  /**
   * Calling again replaces every field and the client, so later uploads use the new credentials
   * and bucket.
   */
  fun initOssClient(context: Context, ossEntity: OssEntity) {
    Logger2.log(this, "upload initOssClient()")
    endpoint = ossEntity.endpoint
    val accessKeyId = ossEntity.accesskeyid
    val accessKeySecret = ossEntity.accesskeysecret
    val securityToken = ossEntity.securitytoken
    credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
    bucketName = ossEntity.bucket
    putPrefix = ossEntity.putPrefix
    ossClient = OSSClient(
      context.applicationContext, endpoint,
      credentialProvider
    )
  }

  /**
   * 上传文件到 folder 下，object key 由 putPrefix、folder 和文件名组成
   * @param folder 目标 folder
   * @param file 要上传的文件
   */
  fun uploadFileToFolder(
    folder: String,
    file: File,
    ossCompletedCallback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
    onProgress: (Long, Long) -> Unit
  ): OSSAsyncTask<PutObjectResult>? {
    // ossClient is assigned last in initOssClient, so this check also keeps the lateinit bucket
    // and prefix from being read while unset.
    if (ossClient == null) {
      throw IllegalStateException("initOssClient must be called before uploading data")
    }
    val uploadRequest =
      PutObjectRequest(
        bucketName,
        buildObjectKey(folder, file),
        file.path,
      )
    uploadRequest.setProgressCallback(FolderUploadProgressCallback(onProgress))
    return ossClient?.asyncPutObject(uploadRequest, ossCompletedCallback)
  }

  /**
   * 当前 bucket 中 objectKey 对象的公开地址（页面显示、资料保存的头像地址）
   */
  fun publicUrl(objectKey: String): String = ossClient?.presignPublicObjectURL(bucketName, objectKey) ?: objectKey

  /**
   * 根据绝对路径和文件名（objectKey）来上传到当前 bucket。
   */
  @Throws(ClientException::class, ServiceException::class)
  fun uploadByFilePathWithObjectKey(
    objectKey: String,
    sourceFile: File,
    onProgress: (Long, Long) -> Unit
  ) {
    if (ossClient == null) {
      throw IllegalStateException("initOssClient must be called before uploading data")
    }
    val uploadRequest = PutObjectRequest(
      bucketName, objectKey, sourceFile.path
    )
    uploadRequest.setProgressCallback(ObjectKeyUploadProgressCallback(onProgress))
    // Blocking put; the result is discarded, and client or service failures propagate to the
    // caller.
    ossClient?.putObject(uploadRequest)
  }
}
