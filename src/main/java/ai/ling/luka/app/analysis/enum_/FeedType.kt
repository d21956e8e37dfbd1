package ai.ling.luka.app.analysis.enum_

//APP_HOME ：首页入口
//BOOK_HOME ：绘本首页
//STORY_HOME ：听故事首页
//LUKA_COIN_HOME：金币首页
//VIDEO_COURSE_HOME: 视频课程首页
//VIP_HOME: VIP 首页
//KS_ACCOUNT：快速绑定账号页面
enum class FeedType(val type:String){
    APP_HOME("app_home"),
    BOOK_HOME("book_home"),
    STORY_HOME("story_home"),
    LUKA_COIN_HOME("luka_coin_home"),
    VIDEO_COURSE_HOME("video_course_home"),
    VIP_HOME("vip_home"),
    /**
     * KS_ACCOUNT reports "kaishu_account"; the value does not follow the constant name.
     */
    KS_ACCOUNT("kaishu_account")
}
