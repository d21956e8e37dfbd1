/*
 * Resolves the default country: a cached entry set by callers wins, otherwise the bundled list's
 * entry for its default region, otherwise a fixed fallback entity.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.R
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import ai.ling.luka.app.repo.entity.CountryListEntity
import ai.ling.luka.app.repo.entity.defaultCountryEntity
import ai.ling.luka.app.utils.JsonUtils
import java.io.BufferedReader
import java.io.InputStreamReader

object CountryCodeRepo {
    // Country list bundled with the app as a raw JSON resource
    private val defaultCountryListEntity: CountryListEntity by lazy {
        // Gson reads the stream and use then closes it; because countryList reads this property
        // when the object initializes, the parse runs on first access to the repo.
        PbrApplication.APP.resources.openRawResource(R.raw.country_codes)
            .use { inputStream ->
                val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                JsonUtils.gson.fromJson(reader, CountryListEntity::class.java)
            }
    }

    private var cachedCountryEntity: CountryCodeEntity? = null
    private var countryList: CountryListEntity = defaultCountryListEntity;

    fun findDefaultCountry(): CountryCodeEntity {
        if (cachedCountryEntity != null) {
            return cachedCountryEntity!!
        }
        // When several entries share the default region, the first one wins.
        val defaultCountry =
            countryList.country_list.firstOrNull { it.region == countryList.default_region };
        return defaultCountry ?: defaultCountryEntity;
    }

    /**
     * Passing null clears the cache, so later findDefaultCountry calls go back to the list lookup.
     */
    fun setCachedCountryEntity(countryCode: CountryCodeEntity?) {
        if (countryCode == null) {
            cachedCountryEntity = null
        } else {
            cachedCountryEntity = countryCode
        }
    }
}
