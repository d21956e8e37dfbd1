/*
 * A Retrofit callback for a ResponseBody call whose onFailure and onResponse both have empty
 * bodies, so every result is dropped.
 */
package ai.ling.lib.download.repo

import retrofit2.Call
import retrofit2.Callback
import okhttp3.ResponseBody
import retrofit2.Response

class EmptyDownloadCallback : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
    }
}
