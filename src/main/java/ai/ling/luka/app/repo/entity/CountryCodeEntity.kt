/*
 * Holds one country code with its country and region, which ClickAdapter indexes by sortLetters.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable
import index.ClickAdapter

data class CountryCodeEntity(
    val country_code: String,
    val country: String,
    val region: String,
    var sortLetters: String = "#",
    var countryWeight: Int = 0
) :Serializable,ClickAdapter{
    /**
     * Any entry whose sortLetters were never set is indexed under the default "#".
     */
    override fun getIndex(): String {
        return sortLetters
    }
}
