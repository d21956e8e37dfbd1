/*
 * Builds text command lines for a robot. Each nested data class implements ICommand and exposes a
 * command string. Some classes take a fixed default string as a constructor parameter, which a
 * caller may override. Others compose the string in a getter from private constructor values.
 * Callers create an instance and read command; instances share no state and need no call order.
 */
package ai.ling.messenger.defines

// 机器人指令
class RobotCommand {

    /**
     * The only contract here is one read-only text line. Implementations either store it or
     * recompute it from their fields on each read.
     */
    interface ICommand {
        val command: String
    }

    // 获取机器人状态
    data class RobotStatus(override val command: String = "status") : ICommand

    // 机器人事件
    data class RobotEventStatus(override val command: String = "robot status") : ICommand

    // 关闭机器人
    data class RobotShutdown(override val command: String = "shutdown"): ICommand

    // 设置音量
    data class SettingVolume(private val volume: Int) : ICommand {
        /**
         * The volume is inserted as given, with no range check, so SettingVolume(30) yields
         * "volume set 30".
         */
        override val command: String
            get() = "volume set $volume"
    }

    // 设置灯光开关，亮度，自动关闭及时间
    data class SettingLightStatus(private val isOpen: Boolean,
                                  private val isAutomaticTurnOff: Boolean,
                                  private val brightness: Int,
                                  private val turnOffTime: String,
                                  private val turnOnTime: String) : ICommand {
        /**
         * All five values are always emitted in this fixed order, with booleans rendered as true
         * or false and the two time strings inserted as given.
         */
        override val command: String
            get() = "light --open $isOpen --brightness $brightness --auto-turn-off $isAutomaticTurnOff --turn-off-time $turnOffTime --turn-on-time $turnOnTime"
    }

    // 设置绘本朗读速度
    data class SettingReadingSpeed(private val speed: Int) : ICommand {
        override val command: String
            get() = "book play --speed $speed"
    }

    // 刷新绘本信息
    data class RefreshBook(private val bookId: String,
                           private val bookType: MessengerDefines.DalteNixType,
                           private val isOnBookShelf: Boolean) : ICommand {
        /**
         * The bookType contributes its type property. The bare --onBookshelf flag is appended only
         * when isOnBookShelf is true; otherwise the line ends after the book type.
         */
        override val command: String
            get() = if (isOnBookShelf) "book refresh --bookId $bookId --bookType ${bookType.type} --onBookshelf"
                    else "book refresh --bookId $bookId --bookType ${bookType.type}"
    }

    // 刷新专辑绑定信息
    data class RefreshAlbumBindingInfo(override val command: String = "audio album-bind --changed") : ICommand

    // 获取音频状态
    data class SyncAudioInfo(override val command: String = "audio status") : ICommand

    // 获取绘本状态
    data class SyncBookInfo(override val command: String = "book status") : ICommand

    // 设置音频循环模式
    data class RobotPlayerLoopMode(private val loopMode: MessengerDefines.RobotPlayerLoopMode) : ICommand {
        /**
         * The mode text is prefixed with "--", so the loop mode itself becomes the flag name.
         */
        override val command: String
            get() = "audio loop set --${loopMode.mode}"
    }

    // 音频播放状态
    data class RobotPlayerPlayStatus(private val playStatus: MessengerDefines.RobotPlayAction) : ICommand {
        /**
         * The action text follows "audio" directly as the subcommand.
         */
        override val command: String
            get() = "audio ${playStatus.action}"
    }

    // 设置音频计时器
    data class RobotPlayerPlayControlTimer(private val minutes: Int,
                                           private val isOpen: Boolean) : ICommand {
        /**
         * The minutes value is used only when isOpen is true; when false it is ignored and the
         * timer is cancelled.
         */
        override val command: String
            get() = if (isOpen) "player timer --time $minutes" else "player timer --cancel"
    }

    // 播放上一条
    data class RobotPlayerPlayPrevious(override val command: String = "player control --previous") : ICommand

    // 播放下一条
    data class RobotPlayerPlayNext(override val command: String = "player control --next") : ICommand

    // 设置儿童锁
    data class SettingRobotChildLock(private val isOpen: Boolean) : ICommand {
        /**
         * Both states pass an explicit true or false value.
         */
        override val command: String
            get() = if (isOpen) "child-lock --open true" else "child-lock --open false"
    }

    // 设置蓝牙收听模式
    data class SettingBluetoothListeningMode(private val isOpen: Boolean) : ICommand {
        /**
         * Like the child lock, both states pass an explicit true or false value.
         */
        override val command: String
            get() = if (isOpen) "bluetooth-listening --open true" else "bluetooth-listening --open false"
    }
}
