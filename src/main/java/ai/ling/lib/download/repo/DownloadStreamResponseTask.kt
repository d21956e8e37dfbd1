/*
 * A function over an Anko async context that holds a callback and a Retrofit response; invoking it
 * does nothing with either.
 */
package ai.ling.lib.download.repo

import okhttp3.ResponseBody
import org.jetbrains.anko.AnkoAsyncContext
import retrofit2.Response

internal class DownloadStreamResponseTask(
    private val owner: EmptyDownloadCallback,
    private val response: Response<ResponseBody>
) : (AnkoAsyncContext<EmptyDownloadCallback>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<EmptyDownloadCallback>) {
    }
}
