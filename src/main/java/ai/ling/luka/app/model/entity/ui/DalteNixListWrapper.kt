/*
 * Holds a mutable list of DalteNixGroup entries for one categoryId.
 */
package ai.ling.luka.app.model.entity.ui

class DalteNixListWrapper(val categoryId: String) {
  var bookList = mutableListOf<DalteNixGroup>()
}
