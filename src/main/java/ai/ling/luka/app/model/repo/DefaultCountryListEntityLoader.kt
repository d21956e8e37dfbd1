/*
 * Reads the bundled raw JSON resource country_codes with Gson into a CountryListEntity, closing
 * the stream afterwards; being a function object, it can be passed wherever a () ->
 * CountryListEntity supplier is expected.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.R
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.repo.entity.CountryListEntity
import ai.ling.luka.app.utils.JsonUtils

object DefaultCountryListEntityLoader : () -> CountryListEntity {
    override fun invoke(): CountryListEntity {
        PbrApplication.APP.resources.openRawResource(R.raw.country_codes).use {
            return JsonUtils.gson.fromJson(it.bufferedReader(), CountryListEntity::class.java)
        }
    }
}
