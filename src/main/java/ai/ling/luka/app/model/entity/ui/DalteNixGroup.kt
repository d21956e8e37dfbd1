/*
 * Groups DalteNix items under a groupId; as a data class, equality uses only groupId, not the body
 * properties.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime
import java.io.Serializable

data class DalteNixGroup(val groupId: String) : Serializable {
  var isNew = false
  var publishedAt: DateTime? = null
  var currentDalteNix: DalteNix = DalteNix("")
  var pictureBooks: MutableList<DalteNix> = mutableListOf()
}
