package network

import retrofit2.Retrofit

object HttpClients {

    /**
     * Requests through this Retrofit name their whole address (`@Url`), so the base is a
     * placeholder only.
     */
    fun getRetrofit(factory: ProgressClientFactory): Retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(factory.create())
        .build()
}
