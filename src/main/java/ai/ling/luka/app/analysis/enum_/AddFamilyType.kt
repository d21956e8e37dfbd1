/*
 * Two family-adding kinds, create and add, exposed through type strings.
 */
package ai.ling.luka.app.analysis.enum_

enum class AddFamilyType(val type: String) {
    CREATE("create"),
    ADD("add")
}
