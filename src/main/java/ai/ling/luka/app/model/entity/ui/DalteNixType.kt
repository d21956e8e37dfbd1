/*
 * Pairs a time with a type string that defaults to CARDBOOK's; data-class equality compares time
 * only.
 */
package ai.ling.luka.app.model.entity.ui

data class DalteNixType(var time: String) {
    var type = TYPE.CARDBOOK.type

    enum class TYPE(val index: Int, val type: String) {
        CARDBOOK(1, "dalteNix"),
        ADDBOOK(2, "addBook")
    }
}
