/*
 * Holds the names the web bridge uses: the functional types a page can request and the handler
 * names for each direction of the JavaScript bridge. Page-supplied type strings are turned into
 * FunctionalType values, with UNKNOWN as the fallback.
 */
package ai.ling.luka.app.page.activity.webview

class WebViewDefine {

    enum class FunctionalType {
        //社交事件
        SOCIAL_SHARED,
        //海报事件
        POSTER_SHARED,
        //计算排名规则
        CALCULATE_RATING_RULE,
        //云盘事件
        CLOUD_DISK_EVENT,
        //百度网盘事件
        BAIDU_DISK_EVENT,
        //VIP支付
        VIP,
        //未知事件
        UNKNOWN;

        companion object {
            /**
             * Matches the exact, case-sensitive constant name. For example, "VIP" gives VIP, while
             * "vip" or an empty string gives UNKNOWN.
             */
            fun fromRawValue(rawValue: String): FunctionalType {
                values().forEach {
                    if (it.name == rawValue)
                        return it
                }
                return UNKNOWN
            }
        }
    }

    /**
     * Bridge handler names, grouped apart from JsReceiveHandlerNameEnum. The bridge string is in
     * value, not in the constant's name.
     */
    enum class JsSendHandlerNameEnum(val value: String) {
        PosterBtnClicked("onPosterButtonClicked"),
        PosterShareComplete("onPosterShareComplete"),
        SetFunctionVersionControl("setFunctionVersionControl")
    }

    /**
     * Look these up by value, since value and constant name can differ.
     * ShowCloudSingleStoryDialog, for instance, carries "showCloudDiskSongOptions".
     */
    enum class JsReceiveHandlerNameEnum(val value: String) {
        ShareReady("onShareReady"),//当页面加载完成
        SharedDialog("shareDialog"),
        GetUserInfo("getUserInfo"),
        Alert("alert"),
        Toast("toast"),
        Dismiss("dismiss"),
        Dialog("dialog"),
        Log("log"),
        CopyToClipBoard("copyToClipBoard"),//复制到剪贴板
        SaveImage("saveImage"),//保存图片
        PushStory("pushStory"),//推荐故事
        CollectBooks("collectBooks"),//收藏故事图书
        SendIm("sendIm"),//发送IM消息
        ScanCode("scanCode"),//扫一扫
        ShowRankingRule("showRankingRule"),//排名规则
        /**
         * Lets the user choose a children's song and add it from local storage to the cloud disk.
         */
        ShowCloudSingleStoryDialog("showCloudDiskSongOptions"),//选择一首儿歌,添加本地到云盘
        CloudDiskSync("onCloudDiskModified"),//云盘有变化
        PublishVideoCourseOptionalQuestion("publishVideoCourseOptionalQuestion"),//选择了选择题
        ViewParentArea("viewParentZone"),//访问家长专区
        GetStatusBarHeight("getStatusHeight"),//获取状态栏的高度
        VipPayment("vipPayment"),//进入VIP支付
        GoAssessments("onGoAssessments"),//开始测评
        GoAssessmentsAnalysis("onGoAssessmentsAnalysis"),//开始分析报告
        GoNextLevelAssessments("onGoNextLevelAssessments"),//开始下一等级测评

    }
}
