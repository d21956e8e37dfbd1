/*
 * Holds one popup button: its action type plus a display name and URL, both empty until set.
 */
package ai.ling.luka.app.model.entity.ui

data class PopupsButton(val buttonType: PopupsButtonTypeEnum){
    var name: String = ""
    var url: String = ""
}
