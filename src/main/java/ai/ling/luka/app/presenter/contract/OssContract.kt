package ai.ling.luka.app.presenter.contract

import ai.ling.lib.download.task.DownloadTask2
import ai.ling.osslibrary.entity.OssEntity
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import java.io.File

interface OssContract {
    interface Presenter  {
        /**
         * progress defaults to a lambda that ignores both values, so callers may leave it out; the
         * task is always returned.
         */
        fun downloadFromOss(
            downloadUrl: String,
            writeTo: File,
            callback: FailureCallback,
            progress: (current: Long, total: Long) -> Unit = { _, _ -> })
                : DownloadTask2

        /**
         * Uploads [file] (callers name it downloadFileAsync). Unlike downloadFromOss, the returned
         * task is nullable, so callers must handle a null upload task.
         */
        fun downloadFileAsync(
            file: File,
            ossConfig: OssEntity,
            callback: FailureCallback,
            progress: (current: Long, total: Long) -> Unit = { _, _ -> })
                : OSSAsyncTask<PutObjectResult>?
    }
}
