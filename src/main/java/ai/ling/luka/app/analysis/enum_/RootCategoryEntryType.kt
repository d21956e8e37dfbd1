/*
 * Root category entry points, home or root_category, held in type.
 */
package ai.ling.luka.app.analysis.enum_

enum class RootCategoryEntryType(val type: String){
    HOME("home"),
    ROOT_CATEGORY ("root_category")
}
