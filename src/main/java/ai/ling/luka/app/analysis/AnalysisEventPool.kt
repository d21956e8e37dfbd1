/*
 * Maps app actions to AnalyticsEvent objects, each built once with a fixed event name and exposed
 * through the event field. The reported string can differ from the constant name: BookListen
 * reports PreviewBookAudio, DeviceUpgrade reports StartOTA, and NightMode reports
 * UpdateNightModeSettings.
 */
package ai.ling.luka.app.analysis

import analytics.AnalyticsEvent

// 数据分析事件池，描述各种定义的事件
enum class AnalysisEventPool(val event: AnalyticsEvent) {
    /**
     * Each AnalyticsEvent is created once when the enum initialises and is shared by every use of
     * the constant.
     */
    Register(AnalyticsEvent("Register")),
    Login(AnalyticsEvent("Login")),
    BindDevice(AnalyticsEvent("BindDevice")),

    BookListen(AnalyticsEvent("PreviewBookAudio")),
    BookBuy(AnalyticsEvent("PurchaseBook")),

    StoryListen(AnalyticsEvent("PreviewStory")),

    StoryPush(AnalyticsEvent("PushStory")),

    ShelfBookListen(AnalyticsEvent("ShelfPlay")),

    ShelfBookPush(AnalyticsEvent("ShelfPush")),

    // 消息中心
    TextSend(AnalyticsEvent("TextSend")),
    EmotionSend(AnalyticsEvent("EmotionSend")),

    ScanQrCode(AnalyticsEvent("ScanQrCode")),

    Search(AnalyticsEvent("Search")),
    DeviceUpgrade(AnalyticsEvent("StartOTA")),

    NightMode(AnalyticsEvent("UpdateNightModeSettings")),

    BannerClick(AnalyticsEvent("BannerClick")),
    FavoriteAudio(AnalyticsEvent("FavoriteAudio")),
    TabClick(AnalyticsEvent("TabClick")),

    // 书架
    BookShelfButtonClick(AnalyticsEvent("ShelfEnter")),
    StartBookRecord(AnalyticsEvent("BookRecord")),
    FinishBookRecord(AnalyticsEvent("RecordFinish")),
    BookStatisticsEntranceClick(AnalyticsEvent("ReadStatisticsEnter")),
    ChangeBookVoice(AnalyticsEvent("ShelfSelectAudio")),
    ViewBookDetailPage(AnalyticsEvent("BookClicked")),

    // 消息中心
    MessageItemClick(AnalyticsEvent("MessageItemClicked")),

    // 书籍采录
    AddCaptureBookClicked(AnalyticsEvent("AddCaptureBookClicked")),
    CaptureBookUploaded(AnalyticsEvent("CaptureBookUploaded")),
    CaptureBookInfoFinish(AnalyticsEvent("CaptureBookInfoFinish")),
    CaptureBookRecordFinish(AnalyticsEvent("CaptureBookRecordFinish")),
    /**
     * Kotlin allows the trailing comma after the last constant, so new entries can be added below
     * without editing this line.
     */
    CaptureBookModifyFinish(AnalyticsEvent("CaptureBookModifyFinish")),
}
