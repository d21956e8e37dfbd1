/*
 * Moves files between the device and an OSS object store through three routes: the Alibaba OSS SDK
 * directly, the OssUploader helper, and a generic download task manager. OssHelper is a shared
 * singleton holding one client plus its bucket settings; configure must run before its
 * downloadFileAsync, which recreates the target file empty and streams the object into it through
 * FileDownloadCallback. The presenter's downloadFileAsync sends a local file through OssUploader,
 * while downloadFromOss registers a URL download under a key made from the URL. Every route
 * reports its outcome to a FailureCallback through onSuccess or onFailed.
 */
package ai.ling.luka.app.presenter

import ai.ling.lib.download.task.DownloadTask
import ai.ling.lib.download.task.DownloadTask2
import ai.ling.lib.download.task.DownloadTaskManager
import ai.ling.lib.download.task.entity.DownloadTaskEntity
import ai.ling.lib.download.task.exception.TaskException
import ai.ling.lib.skel.extension.Logger2
import ai.ling.lib.skel.extension.createDirectories
import ai.ling.lib.skel.extension.deleteRecursive
import ai.ling.luka.app.extension.md5
import ai.ling.luka.app.presenter.contract.FailureCallback
import ai.ling.luka.app.presenter.contract.OssContract
import ai.ling.osslibrary.controller.OssUploader
import ai.ling.osslibrary.entity.OssEntity
import android.content.Context
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File
import java.io.IOException

class OssPresenter(private val appContext: Context) : OssContract.Presenter {

    object OssHelper {

        /**
         * Stays null until configure runs, and downloadFileAsync uses it as the sign that
         * configure has been called. The lateinit fields below are all set together in configure.
         */
        private var ossClient: OSSClient? = null
        private lateinit var endpoint: String
        private lateinit var credentialProvider: OSSCredentialProvider
        private lateinit var bucketName: String
        private lateinit var putPrefix: String

        /**
         * Creates any missing parent directories and then an empty file, returning the same File
         * so calls can chain. Throws IOException only when the file still does not exist and
         * cannot be created.
         */
        fun File.ensureFileExists(): File = apply {
            parentFile?.createDirectories()
            if (!exists() && !createNewFile()) {
                throw IOException("Failed to create file $name")
            }
        }

        fun downloadFileAsync(
            objectKey: String,
            writeTo: File,
            onSucceed: () -> Unit = {},
            onError: (Throwable) -> Unit = {},
            onProgress: (current: Long, total: Long) -> Unit = { _, _ -> }
        ) {
            // Throws IllegalStateException when configure has not yet set a client.
            check(ossClient != null) { "initOssClient must be called before downloading data" }
            // Clears whatever sits at the target path so that the write below starts from an
            // empty, freshly created file.
            writeTo.deleteRecursive()
            writeTo.ensureFileExists()

            val request = GetObjectRequest(
                bucketName,
                objectKey
            )
            // Returns at once; the caller learns the outcome only through FileDownloadCallback.
            ossClient?.asyncGetObject(
                request, FileDownloadCallback(writeTo, onSucceed, onError, onProgress)
            )
        }

        /**
         * Each call replaces the client and its credentials, so downloads started after it use the
         * newest STS token.
         */
        fun configure(context: Context, ossEntity: OssEntity) = with(ossEntity) {
            // Initialize the OSS client
            this@OssHelper.endpoint = ossEntity.endpoint
            val accesskeyid = ossEntity.accesskeyid
            val accesskeysecret = ossEntity.accesskeysecret
            val securitytoken = ossEntity.securitytoken
            credentialProvider =
                OSSStsTokenCredentialProvider(accesskeyid, accesskeysecret, securitytoken)

            bucketName = ossEntity.bucket
            this@OssHelper.putPrefix = ossEntity.putPrefix

            // Passes the application context because this object outlives any single screen.
            ossClient =
                OSSClient(context.applicationContext, endpoint, credentialProvider)
        }

        private class FileDownloadCallback(
            private val file: File,
            private val onSucceed: () -> Unit,
            private val onError: (Throwable) -> Unit,
            private val onProgress: (current: Long, total: Long) -> Unit
        ) :
            OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
            override fun onFailure(
                request: GetObjectRequest,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // When both exceptions are non-null, onError runs twice, once for each.
                clientException?.let {
                    Logger2.logError(this, it, "MicroChat --> onFailure")
                    onError(it)
                }
                serviceException?.let {
                    Logger2.logError(this, it, "MicroChat --> onFailure ")
                    onError(it)
                }
            }

            override fun onSuccess(request: GetObjectRequest, result: GetObjectResult) {
                // Taken once and passed unchanged with every progress call. For example, for a
                // 20000-byte object whose reads each fill the 8192-byte buffer, progress goes
                // 8192, 16384, 20000, each out of 20000.
                val total = result.contentLength
                // use closes the object stream even when writing or a callback throws.
                result.objectContent.use { iS ->
                    try {
                        file.outputStream().use { output ->
                            val bytes = ByteArray(1024 * 8)
                            var downloaded = 0L
                            var read = iS.read(bytes)
                            // read returns -1 only at end of stream, and a zero-byte read simply
                            // loops again.
                            while (read >= 0) {
                                output.write(bytes, 0, read)
                                downloaded += read
                                onProgress(downloaded, total)
                                read = iS.read(bytes)
                            }
                        }
                        // Runs after the output stream has closed, so the file is complete on
                        // disk. An exception from onSucceed itself is caught below and reported
                        // through onError.
                        onSucceed()
                    } catch (t: Throwable) {
                        onError(t)
                    }
                }
            }
        }
    }

    /**
     * Converts upload results from the SDK into the FailureCallback calls onFailed and onSuccess.
     */
    private class OssGetCallback(
        private val callback: FailureCallback,
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            clientException?.let {callback.onFailed(it) }
            serviceException?.let { callback.onFailed(it)}
        }

        override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
            callback.onSuccess()
        }
    }

    /**
     * Sets up the uploader with the given config, then sends the file with an empty folder string.
     * Returns whatever task OssUploader gives back, which may be null.
     */
    override fun downloadFileAsync(
        file: File,
        ossConfig: OssEntity,
        callback: FailureCallback,
        progress: (current: Long, total: Long) -> Unit,
    ): OSSAsyncTask<PutObjectResult>? {
        initOssClient(appContext, ossConfig)
        return OssUploader.uploadFileToFolder(
            "",
            file,
            OssGetCallback(callback),
            progress
        )
    }

    /**
     * Deregisters its task from DownloadTaskManager once the download has either finished or
     * failed.
     */
    private class DownloadTaskListener(private val callback: FailureCallback, private val taskKey:String, private val file: File) : DownloadTask2.Listener {

        override fun onStart() {
        }

        override fun onFinish() {
            // When the file is missing at finish, no callback fires and the task stays registered.
            if (file.exists()) {
                callback.onSuccess()
                DownloadTaskManager.removeTask(taskKey)
            }
        }

        override fun onError(exception: TaskException) {
            callback.onFailed(exception)
            DownloadTaskManager.removeTask(taskKey)
        }
    }

    override fun downloadFromOss(
        downloadUrl: String,
        writeTo: File,
        callback: FailureCallback,
        progress: (Long, Long) -> Unit
    ): DownloadTask2 {
        // Two calls with the same URL produce the same key.
        val taskKey = downloadUrl.md5()
        return DownloadTask(
            DownloadTaskEntity(
                downloadUrl,
                writeTo.parentFile,
                writeTo.name,
                DownloadTaskListener(callback, taskKey, writeTo)
            ){
                // Progress arrives here as a percentage and is reported as that value out of 100,
                // not as bytes.
                progress(it.toLong(), 100)
            },
            taskKey,
        ).apply { DownloadTaskManager.addTask(this) }
    }

    private fun initOssClient(
        context: Context,
        ossConfig: OssEntity
    ) {
        OssUploader.initOssClient(
            context.applicationContext,
            ossConfig
        )
    }

    fun downloadFromOssByObjectKey(
        objectKey: String,
        writeTo: File,
        ossConfig: OssEntity,
        callback: FailureCallback,
        progress: (current: Long, total: Long) -> Unit = { _, _ -> },
    ) {
        // Reconfigures the shared OssHelper on every call, which replaces the client that any
        // other caller is using.
        OssHelper.configure(appContext, ossConfig)
        OssHelper.downloadFileAsync(objectKey, writeTo, { callback.onSuccess() }, {
            callback.onFailed(it)
        }, progress)
    }
}
