/*
 * Device language keyed by id; langName and locale are left out of equality.
 */
package ai.ling.luka.app.model.entity.ui

data class DeviceLang(val id: String) {

    var langName: String = ""

    var locale: String = ""
}
