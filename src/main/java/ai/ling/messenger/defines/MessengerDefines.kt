/*
 * Collects the enums that turn raw codes and strings in messenger payloads into typed constants.
 * Most constants carry their wire value as a property. Several enums add a companion invoke
 * operator, so callers can write MessageCode(1001) or PayloadType("push"). Each such operator
 * scans values() in declaration order, returns the first constant whose value matches, and falls
 * back to that enum's Unknown. The @SerializedName annotations on SenderType and PayloadType give
 * Gson the lowercase strings to use when these enums appear as JSON fields, so Gson's mapping and
 * invoke are separate lookups.
 */
package ai.ling.messenger.defines

import com.google.gson.annotations.SerializedName

/**
 * 消息发送类型
 */
class MessengerDefines {

    /**
     * Positive codes from 1000 up are failures and zero is success. Every other code is negative
     * and names a device state, listed beside each constant.
     */
    enum class MessageCode(val code: Int) {

        Failure(1000),   // 失败
        Timeout(1001),  // 连接超时
        NotConfiguredModelForMessage(1002), // 物模型没有配置处理此消息类型的能力

        /**
         * Unknown is both a real constant and the fallback of invoke, so a raw -1 and any unlisted
         * code map to the same value.
         */
        Unknown(-1),
        Success(0),   // 成功
        Dormant(-2),   // 休眠
        Guiding(-3),   // 本地引导中
        Updating(-4),   // 更新中
        Scanning(-5),   // 扫描识别中
        PressTail(-6),   // 长按拍照上传以识别
        MicroChat(-7),   // 微聊中
        LowPowerMini(-8),   // 电量不足
        VideoCourse(-9),   // 视频课程中
        BluetoothListening(-10),   // 蓝牙听力

        // 低电量不可发命令
        LowPower(-201), // 电量不足
        AppNotExists(-202), // 接收消息的 APP 未安装
        PlayingSameVideoCourseAudio(-203); // 不能重复播放相同的课程音频

        companion object {
            /**
             * Linear scan over the constants: 1001 matches Timeout and returns at once, while 5
             * matches nothing and ends at Unknown. All codes here are distinct, so the first match
             * is the only one.
             */
            operator fun invoke(rawValue: Int): MessageCode {
                values().forEach {
                    if (it.code == rawValue) {
                        return it
                    }
                }
                return Unknown
            }
        }
    }

    /**
     * Names the transports a message can go through; it has no raw value or invoke, so the
     * constant names are its only identity.
     */
    enum class MessengerChannel {
        Nim,
        Tim,
        AliyunMqtt
    }

    /**
     * 指令发送者类型
     */
    enum class SenderType {
        @SerializedName("luka") Luka,  // 卡皮巴拉玩偶
        @SerializedName("lukapro") LukaPro,  // 星球天线
        @SerializedName("lukababy") LukaBaby,  // HD 双语, S1
        @SerializedName("lukamini") LukaMini, // HD双语mini， S1mini
        @SerializedName("android") Android,  // 安卓 APP
        @SerializedName("unknown") Unknown;

        companion object {
            operator fun invoke(name: String): SenderType {
                values().forEach {
                    if (it.name == name) {
                        return it
                    }
                }
                return Unknown
            }
        }
    }

    /**
     * 可以通过 MQTT 或者 IM 发送给玩偶的指令的类型，可以指指令的 payload.type
     */
    enum class PayloadType(val type: String) {

        /**
         * Command
         */
        @SerializedName("bind")
        AccountBinding("bind"), // 绑定

        @SerializedName("config_network_result")
        ConfigNetworkResult("config_network_result"),   // 蓝牙配网

        @SerializedName("unbind")
        AccountUnbinding("unbind"), // 解绑

        @SerializedName("user_left_family")
        UserQuitQuavoVex("user_left_family"),  // 用户退出亲情圈

        // 语音播放相关的推送类型
        @SerializedName("push")
        AudioPush("push"),  // 收藏内容/音频故事等立即播放推送（UI不需要展示
        @SerializedName("push_list")
        AudioPushList("push_list"),  // 绘本/诗集推送 dalteNixData
        @SerializedName("push_albums")
        AudioPushAlbums("push_albums"),  // 专辑推送

        // 微聊相关
        @SerializedName("emotion")
        MicroChatEmotion("emotion"),   // 表情消息
        @SerializedName("chat")
        MicroChatText("chat"),   // 文字消息
        @SerializedName("new_chat_msg_available")
        MicroChatMessageSync("new_chat_msg_available"),   // 有新的微聊消息

        // 玩偶操作及设置
        @SerializedName("upgrade")
        RobotSystemUpgrade("upgrade"),  // 系统升级
        @SerializedName("set_locale")
        RobotLocale("set_locale"),   // 语言环境设置
        @SerializedName("night_mode")
        RobotNightMode("night_mode"),   // 夜间模式（绿灯模式）设置
        @SerializedName("not_disturb")
        RobotNotDisturb("not_disturb"),   // 禁扰时段设置下发
        @SerializedName("silence_chat")
        RobotSilenceChat("silence_chat"),   // 静默聊天
        @SerializedName("automatic_shutdown")
        RobotAutomaticShutdown("automatic_shutdown"),   // 自动关机设置同步
        @SerializedName("child_security_alarm")
        RobotChildSecurityAlarm("child_security_alarm"),   // 童锁报警设置
        @SerializedName("robot_status")
        RobotStatus("robot_status"),   // 玩偶状态信息
        @SerializedName("luka_started")
        RobotBootUp("luka_started"),   // 开机信息
        @SerializedName("device_state")
        RobotStateInfo("device_state"),   // 玩偶开关机状态上报
        @SerializedName("volume_changed")
        RobotVolumeChanged("volume_changed"),   // 玩偶音量改变
        @SerializedName("wifi_changed")
        RobotWifiChanged("wifi_changed"),   // Wi-Fi 信号改变
        @SerializedName("battery_level_changed")
        RobotBatteryLevelChanged("battery_level_changed"),   // 电量改变
        @SerializedName("shutdown")
        RobotShutdown("shutdown"),   // 玩偶关机
        @SerializedName("light_state")
        RobotLightState("light_state"),   // 眨眼灯变化

        // 手机端交互
        @SerializedName("audio_playing_status")
        RobotAudioPlayingStatusSync("audio_playing_status"),
        @SerializedName("book_playing_status")
        RobotReadingBookChanged("book_playing_status"),
        @SerializedName("finger_reading_mode")
        RobotFingerModeSetting("finger_reading_mode"),

        // 课程表相关
        @SerializedName("class_schedule_start")
        RobotClassScheduleStart("class_schedule_start"),  // 课程开始
        @SerializedName("class_schedule_automatic_listening")
        RobotClassScheduleSetting("class_schedule_automatic_listening"),  // 课程表设置
        @SerializedName("automatic_listening_status")
        AutomaticListeningStatus("automatic_listening_status"),  // 自动听课状态
        @SerializedName("class_schedule_data_refresh")
        ClassScheduleDataSync("class_schedule_data_refresh"),   // 课程数据同步

        @SerializedName("sync_cache")
        FavoriteListSync("sync_cache"),   // 收藏列表同步
        @SerializedName("sync_cloud_disk")
        CloudDiskSync("sync_cloud_disk"),   // 云盘同步

        @SerializedName("video_course_start")
        VideoCourseSync("video_course_start"),   // 开始上课同步
        @SerializedName("video_course_play_audio")
        VideoCoursePlayAudio("video_course_play_audio"),   // 播放课程音频

        @SerializedName("finger_reading_status")
        FingerReadStatusChanged("finger_reading_status"),   // 指读状态改变同步
        @SerializedName("child_lock")
        ChildLockStateSync("child_lock"),   // 童锁状态改变同步
        @SerializedName("bluetooth_listening")
        BluetoothListeningStateSync("bluetooth_listening"),   // 蓝牙连接相关数据同步

        @SerializedName("favorite_changed")
        FavoriteChanged("favorite_changed"),   // 收藏有变
        @SerializedName("album_bound_changed")
        AlbumBoundChanged("album_bound_changed"),   // 相册绑定有变

        @SerializedName("book_audio_play_speed")
        BookAudioPlaySpeed("book_audio_play_speed"),   // 长辅绘本播放速度

        // apiproxy & reflect
        @SerializedName("command")
        Command("command"),  // 接口代理指令
        @SerializedName("receipt")
        Receipt("receipt"),  // 回执

        Unknown("");

        companion object {
            operator fun invoke(rawValue: String): PayloadType {
                values().forEach {
                    if (it.type == rawValue) {
                        return it
                    }
                }
                return Unknown
            }
        }
    }

    /**
     * Carries the loop-mode strings as mode; with no invoke here, turning a raw string back into a
     * constant is left to callers.
     */
    enum class RobotPlayerLoopMode(val mode: String) {
        None("none"),  // 单次播放
        Single("single"),  // 单曲循环
        List("list"),   // 列表循环
        Random("random"),  // 随机播放
    }

    enum class RobotPlayAction(val action: String) {
        Pause("pause"),
        Resume("resume"),
        Exit("exited")
    }

    /**
     * The pause value here is "paused", while RobotPlayAction.Pause is "pause"; both enums use
     * "exited" for Exit, so the two cannot be swapped by raw value.
     */
    enum class RobotPlayerPlayStatus(val status: String) {
        Playing("playing"),  // 播放
        Pause("paused"),
        Resume("resume"),
        Exit("exited"),
        Unknown("")
    }

    /**
     * Distinguishes official from self-built books by raw type. AudioType.Book uses the same
     * "book" string, so the raw value alone does not tell which enum it belongs to.
     */
    enum class DalteNixType(val type: String) {
        OfficialBook("book"),  // 官方绘本
        UGCBook("record_book"),  // 自建绘本
        Unknown("")
    }

    enum class ChatEmotion(val emotion: String) {
        Sneeze("sneeze"),
        Praise("praise"),
        Like("like"),
        Interesting("interesting"),
        Admire("admire"),
        Dizzy("im_dizzy"),
        Smile("smile"),
        Accost("accost"),
        StopPhone("im_stop_play_mobilephone"),
        StopTV("im_stop_watching_tv"),
        Eat("im_eat"),
        Sleep("im_sleep"),
        DoNotAngry("im_dont_angry"),
        Getup("im_get_up"),
        Attention("im_catch_attention"),
        Read("im_read"),
        Brush("im_brush"),
        FartBaby("im_fart"),
        SadBaby("im_sad"),
        LikeBaby("like_baby"),
        ReadBaby("im_read_baby"),
        SleepBaby("im_sleep_baby"),
        Unknown("");

        companion object {
            /**
             * Matches on emotion: "im_fart" gives FartBaby, while "fart" gives Unknown.
             */
            operator fun invoke(rawValue: String): ChatEmotion {
                values().forEach {
                    if (it.emotion == rawValue) {
                        return it
                    }
                }
                return Unknown
            }
        }
    }

    enum class AudioType(val type: String) {
        Story("story"),
        Book("book"),
        Unknown("")
    }

    enum class AudioListSourceFrom(val type: String) {
        Album("album"),
        Favorite("favorite"),
        Footmarks("footmark"),
        Special("special"),
        Tag("tag"),
        List("list"),
        Local("local"),
        CloudDisk("cloud_disk"),
        BaiduDisk("baidu_disk"),
        Unknown("");

        companion object {
            /**
             * Matches on type, so "footmark" gives Footmarks while "footmarks" gives Unknown. The
             * favorite, cloud_disk and baidu_disk strings equal the default ids in
             * AudioBindingCategoryId.
             */
            operator fun invoke(rawValue: String): AudioListSourceFrom {
                values().forEach {
                    if (it.type == rawValue) {
                        return it
                    }
                }
                return Unknown
            }
        }
    }

    /**
     * Device models keyed by sku string. Unlike the enums with lookups, it has no Unknown constant
     * and no invoke, so an unlisted sku has no constant.
     */
    enum class RobotSku(val sku: String) {
        Luka("luka"),  // 卡皮巴拉玩偶
        LukaHero("lukahero"),  // 星球天线

        LukaHeroS("lukaheros"),  // HD 双语, S1
        LukaHeroS2Pro("lukaheros2pro"),  // HD 双语 Pro S2
        LukaHeroS2Max("lukaheros2max"), // HD 双语 Max S2
        LukaMini("lukamini"), // HD双语mini， S1mini

        LukaBaby("lukababy"), // 智能玩偶(HD 双语)

        LukaJFly("lukajfly"),

        LukaBox("lukabox")
    }

    /**
     * Binding result codes 1, 2 and 3 each have a twin at 10019, 10020 and 10069 that carries the
     * same meaning when the error is passed through from downstream. Handling one case therefore
     * means matching two codes.
     */
    enum class AccountBindingMessageCode(val code: Int){
        // 绑定返回码
        Success(0),

        FailureForOneUserOneRobot(1), // 提示：该玩偶绑定了其他宝宝，可取消已有绑定等操作
        FailureForReachingRobotCountLimit(2), // 提示：宝宝数量打到上限，可取消已有宝宝等
        FailureForReachingQuavoVexCountLimit(3), // 提示：宝宝被关注的家庭数达到上限，再次绑定会导致失败，可做删除等操作

        FailureForRobotHasBind(10068),  // 该次创建家庭绑定操作失败（幂等控制）

        FailureForOneUserOneRobotOfPassThrough(10019),  // 下游透传错误码：该玩偶绑定了其他宝宝，可取消已有绑定等操作
        FailureForReachingRobotCountLimitOfPassThrough(10020),  // 下游透传错误码：宝宝数量打到上限，可取消已有宝宝等
        FailureForReachingQuavoVexCountLimitOfPassThrough(10069),  // 下游透传错误码：宝宝被关注的家庭数达到上限，再次绑定会导致失败，可做删除等操作

        Unknown(-100)
    }

    /**
     * Its Unknown carries the literal "Unknown" as its from value, and there is no invoke to map
     * raw strings onto these constants.
     */
    enum class RobotPlayAudioEventFrom(val from: String) {
        ClassSchedule("class_schedule"),  // 课表
        Push("push"),  // 推送
        Nlu("nlu"),  // nlu 播放
        RobotWing("story_wing"),  // 翅膀
        Unknown("Unknown")  // 未知
    }


    /**
     * 视频课程模式
     */
    enum class VideoCoursePracticeMode(val mode: Int) {
        InteractivePractice(1),  // 交互练习
        FreePractice(2),  // 自由练习
        Unknown(-1);

        companion object {
            /**
             * 2 returns FreePractice; 0 or any other unlisted mode returns Unknown, as does -1
             * itself.
             */
            operator fun invoke(rawValue: Int): VideoCoursePracticeMode {
                values().forEach {
                    if (it.mode == rawValue) {
                        return it
                    }
                }
                return Unknown
            }
        }
    }

    /**
     * Uses the action strings add and delete; there is no Unknown or invoke, so mapping other
     * action strings is up to callers.
     */
    enum class AlbumBoundChangedAction(val action: String) {
        Add("add"),  // 新增
        Delete("delete"),  // 删除
    }

    /**
     * Mirrors AlbumBoundChangedAction with the same add and delete strings, and likewise has no
     * Unknown or invoke.
     */
    enum class FavoriteChangedAction(val action: String) {
        Add("add"),  // 新增
        Delete("delete"),  // 删除
    }
}
