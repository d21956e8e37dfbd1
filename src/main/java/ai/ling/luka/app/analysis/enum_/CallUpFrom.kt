/*
 * Single source constant whose type holds a non-ASCII label, not snake_case.
 */
package ai.ling.luka.app.analysis.enum_

enum class CallUpFrom(val type:String){
    ABOUT_LUKA("关于luka")
}
