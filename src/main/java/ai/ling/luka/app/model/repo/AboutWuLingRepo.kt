/*
 * Fetches the about data through AboutQuery, maps it into an AboutWuLingEntity and hands it to
 * ResponseEventPoster as an ABOUT_LING event along with any error.
 */
package ai.ling.luka.app.model.repo

import account.SnsEntity
import app.about.AboutQuery
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.AboutWuLingEntity

object AboutWuLingRepo {
    /**
     * 请求服务器数据
     * */
    fun getAboutWuLingData() {
        val aboutLingTask = ApiTaskExecutorManager.instance
            .createExecutor<AboutQuery.Data> { result, e, _ ->
                val about = result?.about()

                // Each missing field becomes an empty string, so an entity is still built and
                // posted when result is null or the request failed.
                val aboutWuLingEntity = AboutWuLingEntity().apply {
                    officialWebsite = about?.officialWebsite()?.toString() ?: ""
                    hotLineNumber = about?.customerServicePhone() ?: ""
                    // Adds one SnsEntity per sns entry, taking the type and account from its
                    // snsFragment.
                    about?.sns()?.forEach {
                        val snsFragment = it.fragments().snsFragment()
                        sns.add(SnsEntity(snsFragment.type(), snsFragment.account()))
                    }
                    serviceAgreement = about?.serviceAgreement()?.toString() ?: ""
                    privacyAgreement = about?.privacyPolicy()?.toString() ?: ""
                }
                ResponseEventPoster.postResult(aboutWuLingEntity, EventType.ABOUT_LING, e)
            }

        // If createExecutor returned null, updateData is never called with the AboutQuery.
        aboutLingTask?.updateData(AboutQuery())
    }
}
