/*
 * Wraps the country code list together with the default region as one Serializable value.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class CountryListEntity(
    val country_list: List<CountryCodeEntity>,
    val default_region: String
):Serializable
