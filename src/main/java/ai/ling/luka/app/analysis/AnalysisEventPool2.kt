/*
 * Gives every tracked user action a fixed enum constant carrying a ready-built AnalyticsEvent, so
 * callers pick a constant and hand over its event field instead of typing event-name strings. Each
 * constant calls the AnalyticsEvent constructor once, with a single string, when the enum class is
 * first initialized, and every caller then shares that same instance. For most constants the
 * string equals the constant's own name, but a handful use a different string. Code that needs the
 * event's string should therefore take it from event, not from the enum's name or from valueOf.
 */
package ai.ling.luka.app.analysis

import analytics.AnalyticsEvent

/**
 * 埋点事件池 2
 */
enum class AnalysisEventPool2(val event: AnalyticsEvent) {
    /**
     * Constants form one flat list whose only order is declaration order. Ordinal values follow
     * that order, so inserting a constant mid-list shifts the ordinal of every constant after it,
     * while appending at the end leaves existing ordinals unchanged.
     */
    AppStart(AnalyticsEvent("AppStart")),
    AppEnd(AnalyticsEvent("AppEnd")),
    SignUp(AnalyticsEvent("SignUp")),
    Login(AnalyticsEvent("Login")),
    BindDevice(AnalyticsEvent("BindDevice")),
    BindDeviceTime(AnalyticsEvent("BindDeviceTime")),
    SelectSkuOfBindDevice(AnalyticsEvent("SelectSkuOfBindDevice")),
    AddQuavoVex(AnalyticsEvent("AddQuavoVex")),
    Search(AnalyticsEvent("Search")),
    SearchContentAction(AnalyticsEvent("SearchContentAction")),
    /**
     * The constant spells Qr in mixed case while its event string uses QR in capitals, so
     * AnalysisEventPool2.valueOf("ScanQRCode") throws IllegalArgumentException. Only the event
     * field holds the capitalised form.
     */
    ScanQrCode(AnalyticsEvent("ScanQRCode")),
    SweetWordsSend(AnalyticsEvent("SweetWordsSend")),
    SweetWordsResult(AnalyticsEvent("SweetWordsResult")),
    SweetWordsAction(AnalyticsEvent("SweetWordsAction")),
    HomeFeed(AnalyticsEvent("HomeFeed")),
    DeviceControllerPage(AnalyticsEvent("DeviceControllerPage")),
    DeviceVolumeControl(AnalyticsEvent("DeviceVolumeControl")),
    DeviceUpgrade(AnalyticsEvent("DeviceUpgrade")),
    NetworkConfig(AnalyticsEvent("NetworkConfig")),
    NightModeAction(AnalyticsEvent("NightModeAction")),
    DeviceManagerEntrance(AnalyticsEvent("DeviceManagerEntrance")),
    QuavoVexDeviceRemove(AnalyticsEvent("QuavoVexDeviceRemove")),
    QuavoVexDeviceChange(AnalyticsEvent("QuavoVexDeviceChange")),
    CategoryEntrance(AnalyticsEvent("CategoryEntrance")),
    RootCategory(AnalyticsEvent("RootCategory")),
    Subcategory(AnalyticsEvent("Subcategory")),
    CategoryItemTrigger(AnalyticsEvent("CategoryItemTrigger")),
    ReadingReportEntrance(AnalyticsEvent("ReadingReportEntrance")),
    ReadingReportRecentRead(AnalyticsEvent("ReadingReportRecentRead")),
    ReadingReportDateRead(AnalyticsEvent("ReadingReportDateRead")),
    ReadingReportShareTrigger(AnalyticsEvent("ReadingReportShareTrigger")),
    ReadingReportSharedResult(AnalyticsEvent("ReadingReportSharedResult")),
    BookSelfEntrance(AnalyticsEvent("BookSelfEntrance")),
    DalteNixDetailEntry(AnalyticsEvent("DalteNixDetailEntry")),
    DalteNixDetailTag(AnalyticsEvent("DalteNixDetailTag")),
    /**
     * The constant name ends in Click, but the string drops it: the event is built from
     * DalteNixDetailCategory.
     */
    DalteNixDetailCategoryClick(AnalyticsEvent("DalteNixDetailCategory")),
    /**
     * Built from CategoryItemAction, a string with no DalteNix prefix. It differs from the
     * CategoryItemTrigger string of the CategoryItemTrigger constant above, so the two constants
     * produce separately named events.
     */
    DalteNixCategoryItemClick(AnalyticsEvent("CategoryItemAction")),
    DalteNixDetailMore(AnalyticsEvent("DalteNixDetailMore")),
    DalteNixDetailActionTrigger(AnalyticsEvent("DalteNixDetailActionTrigger")),
    DalteNixDetailAudioActionTrigger(AnalyticsEvent("DalteNixDetailAudioActionTrigger")),
    DalteNixDetailSubjectPage(AnalyticsEvent("DalteNixDetailSubjectPage")),
    ChildSongListEntrance(AnalyticsEvent("ChildSongListEntrance")),
    CommonEditClickAction(AnalyticsEvent("CommonEditClickAction")),
    ChildSongListActionTrigger(AnalyticsEvent("ChildSongListActionTrigger")),
    FootmarkEntrance(AnalyticsEvent("FootmarkEntrance")),
    FootmarkActionTrigger(AnalyticsEvent("FootmarkActionTrigger")),
    AudioSubjectPage(AnalyticsEvent("AudioSubjectPage")),
    AlbumEntrance(AnalyticsEvent("AlbumEntrance")),
    AlbumMore(AnalyticsEvent("AlbumMore")),
    AlbumAction(AnalyticsEvent("AlbumAction")),
    /**
     * AudioPlayPageAction and AudioPlayPageTag use strings identical to their names. The timer
     * constant further down reuses the AudioPlayPage prefix in its string only.
     */
    AudioPlayPageAction(AnalyticsEvent("AudioPlayPageAction")),
    AudioPlayPageTag(AnalyticsEvent("AudioPlayPageTag")),
    QuavoVexTabAction(AnalyticsEvent("QuavoVexTabAction")),
    QuavoVexInviteManage(AnalyticsEvent("QuavoVexInviteManage")),
    ChildModifyAvatar(AnalyticsEvent("ChildModifyAvatar")),
    ChildModifyNickname(AnalyticsEvent("ChildModifyNickname")),
    AccountModifyPassword(AnalyticsEvent("AccountModifyPassword")),
    AccountLogout(AnalyticsEvent("AccountLogout")),
    Feedback(AnalyticsEvent("Feedback")),
    AddRecordDalteNixTrigger(AnalyticsEvent("AddRecordDalteNixTrigger")),
    GotoDalteNixRecordPage(AnalyticsEvent("GotoDalteNixRecordPage")),
    StartDalteNixWay(AnalyticsEvent("StartDalteNixWay")),
    DalteNixRecordEdit(AnalyticsEvent("DalteNixRecordEdit")),
    DalteNixRecordCompleted(AnalyticsEvent("DalteNixRecordCompleted")),
    DalteNixRecordUploadImages(AnalyticsEvent("DalteNixRecordUploadImages")),
    DalteNixRecordAction(AnalyticsEvent("DalteNixRecordAction")),
    DalteNixRecordUploadAudio(AnalyticsEvent("DalteNixRecordUploadAudio")),
    GotoMyVoiceRecordPage(AnalyticsEvent("GotoMyVoiceRecordPage")),
    MyVoiceRecordAction(AnalyticsEvent("MyVoiceRecordAction")),
    MyVoiceRecordUploadAudio(AnalyticsEvent("MyVoiceRecordUploadAudio")),
    DalteNixInfoWrite(AnalyticsEvent("DalteNixInfoWrite")),
    SkillItemClickAction(AnalyticsEvent("SkillItemClickAction")),
    CustomerCallUp(AnalyticsEvent("CustomerCallUp")),
    AboutLukaClickAction(AnalyticsEvent("AboutLukaClickAction")),
    DeviceLanguageSetting(AnalyticsEvent("DeviceLanguageSetting")),
    SplashSkip(AnalyticsEvent("SplashSkip")),
    SplashTrigger(AnalyticsEvent("SplashTrigger")),
    NotificationAction(AnalyticsEvent("NotificationAction")),
    LukaFunEntrance(AnalyticsEvent("LukaFunEntrance")),
    /**
     * The upper-case APP is kept identical in constant and string, unlike ScanQrCode, so valueOf
     * with this event string finds the constant.
     */
    APPTabAction(AnalyticsEvent("APPTabAction")),
    AddClockInAction(AnalyticsEvent("AddClockInAction")),
    ClockInRankingAction(AnalyticsEvent("ClockInRankingAction")),
    ClockInDayReportAction(AnalyticsEvent("ClockInDayReportAction")),
    ClockInHistoryReportAction(AnalyticsEvent("ClockInHistoryReportAction")),
    ClockInShareAction(AnalyticsEvent("ClockInShareAction")),
    H5PageShareAction(AnalyticsEvent("H5PageShareAction")),
    EnglishEvaluateEntrance(AnalyticsEvent("EnglishEvaluateEntrance")),
    EnglishEvaluateBookAction(AnalyticsEvent("EnglishEvaluateBookAction")),
    EnglishEvaluateBookBadContentSwitch(AnalyticsEvent("EnglishEvaluateBookBadContentSwitch")),
    EnglishEvaluateBookBadSentencePlay(AnalyticsEvent("EnglishEvaluateBookBadSentencePlay")),
    EnglishEvaluateBookMoreAction(AnalyticsEvent("EnglishEvaluateBookMoreAction")),
    BookSelfExchangeReadMode(AnalyticsEvent("BookSelfExchangeReadMode")),
    EnglishEvaluateShareAction(AnalyticsEvent("EnglishEvaluateShareAction")),
    DeviceControllerFingerReadEntrance(AnalyticsEvent("DeviceControllerFingerReadEntrance")),
    DeviceControllerFingerReadSwitch(AnalyticsEvent("DeviceControllerFingerReadSwitch")),
    CloudDiskEntrance(AnalyticsEvent("CloudDiskEntrance")),
    BindAlbumEntrance(AnalyticsEvent("BindAlbumEntrance")),
    BindAlbumAction(AnalyticsEvent("BindAlbumAction")),
    BindAlbumCategoryAction(AnalyticsEvent("BindAlbumCategoryAction")),
    DeviceControllerLightSetEntrance(AnalyticsEvent("DeviceControllerLightSetEntrance")),
    DeviceControllerLightSetLightValue(AnalyticsEvent("DeviceControllerLightSetLightValue")),
    DeviceControllerRemoteShutdownEntrance(AnalyticsEvent("DeviceControllerRemoteShutdownEntrance")),
    DeviceControllerRemoteShutdownAction(AnalyticsEvent("DeviceControllerRemoteShutdownAction")),
    BindDeviceMode(AnalyticsEvent("BindDeviceMode")),
    BindDeviceBluetoothMatch(AnalyticsEvent("BindDeviceBluetoothMatch")),
    BindDeviceLightIntroduceAction(AnalyticsEvent("BindDeviceLightIntroduceAction")),
    BindDeviceTryAgainAction(AnalyticsEvent("BindDeviceTryAgainAction")),
    HomeFeedMorePageAction(AnalyticsEvent("HomeFeedMorePageAction")),
    /**
     * Named after the device player timer but built from AudioPlayPageTimingOff, which follows the
     * AudioPlayPage string pattern above. Searching event strings for the constant name therefore
     * finds nothing.
     */
    DevicePlayerControlTimerOff(AnalyticsEvent("AudioPlayPageTimingOff")),
    CommonPlayAllClickAction(AnalyticsEvent("CommonPlayAllClickAction")),
    CommonPlaySingleClickAction(AnalyticsEvent("CommonPlaySingleClickAction")),
    DevicePlayContentAction(AnalyticsEvent("DevicePlayContentAction")),
    ListenBookEntrance(AnalyticsEvent("ListenBookEntrance")),
    ListenBookAction(AnalyticsEvent("ListenBookAction")),
    ListenBookChangeVoice(AnalyticsEvent("ListenBookChangeVoice")),
    /**
     * Another mismatch: EyesSettingUpdate produces the string DeviceControllerEyesSetAction. That
     * string follows the DeviceController prefix of the nearby device settings rather than the
     * constant's own name.
     */
    EyesSettingUpdate(AnalyticsEvent("DeviceControllerEyesSetAction")),
    QuavoVexRemove(AnalyticsEvent("QuavoVexRemove")),
    ClassScheduleEntrance(AnalyticsEvent("ClassScheduleEntrance")),
    ClassScheduleIntroduce(AnalyticsEvent("ClassScheduleIntroduce")),
    ClassSchedulePlayOrPause(AnalyticsEvent("ClassSchedulePlayOrPause")),
    ClassScheduleAddOrDelete(AnalyticsEvent("ClassScheduleAddOrDelete")),
    ClassScheduleTimeSelect(AnalyticsEvent("ClassScheduleTimeSelect")),
    DeviceControllerAutoPlayAction(AnalyticsEvent("DeviceControllerAutoPlayAction")),
    /**
     * ClassScheduleSquareClick maps to ClassScheduleListAction, and the next constant,
     * OfficialClassScheduleClick, maps to ClassScheduleOfficeClassAction. Both strings start with
     * ClassSchedule even though neither constant name does, so a lookup by constant name will not
     * match the emitted string.
     */
    ClassScheduleSquareClick(AnalyticsEvent("ClassScheduleListAction")),
    OfficialClassScheduleClick(AnalyticsEvent("ClassScheduleOfficeClassAction")),
    LukaCoinEntrance(AnalyticsEvent("LukaCoinEntrance")),
    LukaCoinSignIn(AnalyticsEvent("LukaCoinSignIn")),
    LukaCoinViewRule(AnalyticsEvent("LukaCoinViewRule")),
    LukaCoinMallEntrance(AnalyticsEvent("LukaCoinMallEntrance")),
    LukaCoinPlayEntrance(AnalyticsEvent("LukaCoinPlayEntrance")),
    LukaCoinGoodSettlement(AnalyticsEvent("LukaCoinGoodSettlement")),
    NewUserGuide(AnalyticsEvent("NewUserGuide")),
    LukaCoinDetailEntrance(AnalyticsEvent("LukaCoinDetailEntrance")),
    ClockInEntrance(AnalyticsEvent("ClockInEntrance")),
    VideoCourseStudyAction(AnalyticsEvent("VideoCourseStudyAction")),
    VideoCourseStudyContentAction(AnalyticsEvent("VideoCourseStudyContentAction")),
    VideoCourseClockInAction(AnalyticsEvent("VideoCourseClockInAction")),
    VideoCourseClassContentAction(AnalyticsEvent("VideoCourseClassContentAction")),
    VideoCourseShareAction(AnalyticsEvent("VideoCourseShareAction")),
    VideoCourseStartPracticeAction(AnalyticsEvent("VideoCourseStartPracticeAction")),
    VideoCourseClassReportAction(AnalyticsEvent("VideoCourseClassReportAction")),
    VideoCourseAudioClassPushAction(AnalyticsEvent("VideoCourseAudioClassPushAction")),
    /**
     * LukaCoinGoBuy and LukaCoinBuy carry distinct strings, so they stay two separate events even
     * though their names differ by one word.
     */
    LukaCoinGoBuy(AnalyticsEvent("LukaCoinGoBuy")),
    LukaCoinBuy(AnalyticsEvent("LukaCoinBuy")),
    LukaCoinBuyAgreementView(AnalyticsEvent("LukaCoinBuyAgreementView")),
    VideoCourseDetailEntry(AnalyticsEvent("VideoCourseDetailEntry")),
    VideoCourseDetailBuyAction(AnalyticsEvent("VideoCourseDetailBuyAction")),
    VideoCourseDetailShareAction(AnalyticsEvent("VideoCourseDetailShareAction")),
    KaiShuAccountAction(AnalyticsEvent("KaiShuAccountAction")),
    KaiShuAccountDetailAction(AnalyticsEvent("KaiShuAccountDetailAction")),
    ChildClockSet(AnalyticsEvent("ChildClockSet")),
    BluetoothSpeakerSet(AnalyticsEvent("BluetoothSpeakerSet")),
    OperationPageListTagAction(AnalyticsEvent("OperationPageListTagAction")),
    OperationPageListItemAction(AnalyticsEvent("OperationPageListItemAction")),
    OperationPageListSearch(AnalyticsEvent("OperationPageListSearch")),
    VideoCourseResolutionChange(AnalyticsEvent("VideoCourseResolutionChange")),
    PlayerAction(AnalyticsEvent("PlayerAction")),
    DeviceControllerSetReadSpeed(AnalyticsEvent("DeviceControllerSetReadSpeed")),
    DeviceControllerAutoPlayVolumeAction(AnalyticsEvent("DeviceControllerAutoPlayVolumeAction")),
    DeviceControllerSilenceModeAction(AnalyticsEvent("DeviceControllerSilenceModeAction")),
    DeviceControllerAutoShutdownModeAction(AnalyticsEvent("DeviceControllerAutoShutdownModeAction")),
    DeviceControllerChildSecurityAlarm(AnalyticsEvent("DeviceControllerChildSecurityAlarm")),
    AppPushPopupAction(AnalyticsEvent("AppPushPopupAction")),
    VipEntrance(AnalyticsEvent("VipEntrance")),
    VipPageGradedReadingGuideAction(AnalyticsEvent("VipPageGradedReadingGuideAction")),
    VipPageStartTestAction(AnalyticsEvent("VipPageStartTestAction")),
    VipPageQuitTestAction(AnalyticsEvent("VipPageQuitTestAction")),
    VipPageFinishTestAction(AnalyticsEvent("VipPageFinishTestAction")),
    /**
     * The trailing comma after the last constant is legal Kotlin, because the enum declares no
     * members after its constants, so a new constant can be added below without touching this
     * line. Any new string should be checked against the existing ones, since nothing here stops
     * two constants from passing the same string.
     */
    VipPageShareAction(AnalyticsEvent("VipPageShareAction")),



}
