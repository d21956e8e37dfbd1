/*
 * Social network kinds, each carrying its lowercase name in type.
 */
package ai.ling.luka.app.repo.entity

enum class SnsType(val type:String){
    wechat("wechat"),
    facebook("facebook")
}
