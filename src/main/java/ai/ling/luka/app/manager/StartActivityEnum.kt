package ai.ling.luka.app.manager

/**
 * 跳转目标页面的枚举
 */
enum class StartActivityEnum {
    // H5页面(WebView)
    WEB_VIEW,
    // H5(系统浏览器)
    BROWSER,
    // 跳转至应用市场
    MARKET_SCHEMA,
    // 打开原生页面H5
    NATIVE_H5,
    // 听闻专题Native页面
    NATIVE_STORY_SPECIAL_TOPIC,
    // 听闻分类页面
    NATIVE_STORY_CATEGORY,
    // 听闻专辑详情Native页面
    NATIVE_STORY_ALBUM_DETAIL,
    // 听闻音频详情页面
    NATIVE_STORY_TRACK_DETAIL,
    // 听闻收藏
    NATIVE_STORY_FAVORITES,
    // 听闻绑定专辑页面
    NATIVE_STORY_BOUND_ALBUM,
    // 听闻足迹页面
    NATIVE_STORY_FOOT_MARK,


    // 绘本详情Native页面
    NATIVE_PICTURE_BOOK_DETAIL,
    // 绘本分类页面
    NATIVE_PICTURE_BOOK_CATEGORY,
    // 绘本二级分类页面
    NATIVE_PICTURE_BOOK_SECOND_CATEGORY,
    // 绘本我的录音
    NATIVE_PICTURE_BOOK_RECORD_BOOK,
    // 我的绘本书架
    NATIVE_PICTURE_BOOK_BOOKSHELF,
    // 绘本专题页面
    NATIVE_PICTURE_BOOK_SPECIAL_TOPIC,
    // 绘本新手引导页面
    NATIVE_PICTURE_BOOK_NOVICE,
    // 陆卡说绘本页面
    NATIVE_PICTURE_BOOK_LUKA_SAYS,


    // native主页
    NATIVE_HOME_PAGE_HOME,
    // native视频课程主页
    NATIVE_HOME_VIDEO_COURSE_HOME,
    // native呼麦列表
    NATIVE_MICRO_CHAT,
    // native技能列表页面
    NATIVE_HOME_PAGE_SKILL_LIST,
    /**
     * Renaming or reordering entries changes their name and ordinal, which any stored or parsed
     * value relies on.
     */
    NATIVE_PICTURE_BOOK_CONTAINER_DETAIL,


    // 跳转到Story大容器
    NATIVE_STORY_CONTAINER_DETAIL,

    // 集锦详情页
    NATIVE_ALBUM_COLLECTION_DETAIL,

    // 音色列表页
    NATIVE_VOICE_LIST,

    // 专题列表页
    NATIVE_SPECIAL_TOPIC_COLLECTION,

    // 跳转到登录页
    NATIVE_ACCOUNT_LOGIN,
    // 搜索页
    NATIVE_ARTICLE_SEARCH,
    // 设备升级页面
    DEVICE_UPGRADE,
    //app更新页面
    APP_UPGRADE,
    //英文启蒙页面
    ENG_ENLIGHTENMENT_FOOTPRINTS,
    // 家庭任务/打卡主页
    CLOCK_IN_HOME,
    // 设置打卡目标
    SET_CLOCK_IN_TARGET,
    // 班级列表
    CLASS_SCHEDULE_SQUARE,
    // 班级详情
    CLASS_SCHEDULE_DETAIL,
    // 赚陆币列表页面
    EARN_LUKA_COIN_LIST,
    // 陆币首页
    LUKA_COIN_HOME,
    // 陆币订单详情页面
    LUKA_COIN_ORDER_DETAILS,
    // 点读列表页
    LISTEN_PICTURE_BOOK_LIST,
    // 视频课程列表页,来自feed
    VIDEO_COURSE_LIST_FROM_FEED,
    // 视频课程列表页,caller：api
    VIDEO_COURSE_LIST_FROM_API,

    //VIP首页
    VIP_HOME,
    //vip评测测试
    VIP_ASSESSMENT,
    // vip能力评估的结果分析页面
    VIP_ASSESSMENT_ANALYSIS,

    // 投诉举报
    COMPLAIN_REPORT,
    // 未知类型
    UNKNOW
}
