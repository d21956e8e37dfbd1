/*
 * Extension functions on MessageSender that change robot settings and trigger shutdown or a system
 * upgrade. Each function takes one of two routes. Some wrap their values in a RobotCommand and
 * call sendRobotCommand. The others pair a MessengerDefines.PayloadType with a message model
 * through PayloadHelper.createMessage and call send. The route is fixed per function, so moving a
 * setting to the other route changes what is built for sending. Times, volume, brightness and
 * speed are passed through as given, with no range or format checks here, and every function
 * forwards the callback unchanged.
 */
package ai.ling.messenger

import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.defines.RobotCommand
import ai.ling.messenger.model.RobotAutomaticShutdownMessageModel
import ai.ling.messenger.model.RobotChildSecurityAlarmMessageModel
import ai.ling.messenger.model.RobotClassScheduleAutomaticStartMessageModel
import ai.ling.messenger.model.RobotFingerReadingModeMessageModel
import ai.ling.messenger.model.RobotLocalMessageModel
import ai.ling.messenger.model.RobotNightModeMessageModel
import ai.ling.messenger.model.RobotNotDisturbMessageModel
import ai.ling.messenger.model.RobotSilenceChatMessageModel
import ai.ling.messenger.model.RobotSystemUpgradeMessageModel

/**
 * Shutdown uses the command route, while systemUpgrade below uses a payload type and model.
 */
fun MessageSender.shutdownRobot(
    targetId: String,
    callback: MessageCallback?
) = sendRobotCommand(targetId, RobotCommand.RobotShutdown(), callback)

/**
 * The upgrade model is built with no arguments, so only the RobotSystemUpgrade payload type
 * identifies the request.
 */
fun MessageSender.systemUpgrade(
    targetId: String,
    callback: MessageCallback?
) = send(
    targetId = targetId,
    message = PayloadHelper.createMessage(
        payloadType = MessengerDefines.PayloadType.RobotSystemUpgrade,
        data = RobotSystemUpgradeMessageModel()
    ),
    callback = callback
)

/**
 * The switch state is the model's only value; setAutomaticShutdown below has the same shape with
 * its own payload type and model.
 */
fun MessageSender.setChildSecurityAlarm(
    targetId: String,
    isOpen: Boolean,
    callback: MessageCallback?
) = send(
    targetId = targetId,
    message = PayloadHelper.createMessage(
        payloadType = MessengerDefines.PayloadType.RobotChildSecurityAlarm,
        data = RobotChildSecurityAlarmMessageModel(isOpen)
    ),
    callback = callback
)

/**
 * enMode and zhMode are forwarded as separate strings beside isOpen; nothing here checks them
 * against each other or for emptiness.
 */
fun MessageSender.setFingerReadingMode(
    targetId: String,
    isOpen: Boolean,
    enMode: String,
    zhMode: String,
    callback: MessageCallback?
) = send(
    targetId = targetId,
    message = PayloadHelper.createMessage(
        payloadType = MessengerDefines.PayloadType.RobotFingerModeSetting,
        data = RobotFingerReadingModeMessageModel(
            isOpen = isOpen,
            enMode = enMode,
            zhMode = zhMode
        )
    ),
    callback = callback
)

fun MessageSender.setAutomaticShutdown(
    targetId: String,
    isOpen: Boolean,
    callback: MessageCallback?
) = send(
    targetId = targetId,
    message = PayloadHelper.createMessage(
        payloadType = MessengerDefines.PayloadType.RobotAutomaticShutdown,
        data = RobotAutomaticShutdownMessageModel(isOpen)
    ),
    callback = callback
)

/**
 * Bluetooth listening mode and the child lock that follows are on/off switches sent on the command
 * route, unlike the model-based switches above.
 */
fun MessageSender.setBluetoothListeningMode(
    targetId: String,
    isOpen: Boolean,
    callback: MessageCallback?
) = sendRobotCommand(targetId, RobotCommand.SettingBluetoothListeningMode(isOpen), callback)

fun MessageSender.setChildLock(
    targetId: String,
    isOpen: Boolean,
    callback: MessageCallback?
) = sendRobotCommand(targetId, RobotCommand.SettingRobotChildLock(isOpen), callback)

/**
 * The volume is included even when isOpenVolumeControl is false; the named arguments keep the two
 * booleans from being swapped.
 */
fun MessageSender.setClassScheduleAutomaticStart(
    targetId: String,
    isAutomaticOpen: Boolean,
    isOpenVolumeControl: Boolean,
    classScheduleVolume: Int,
    callback: MessageCallback?
) = send(
    targetId = targetId,
    message = PayloadHelper.createMessage(
        payloadType = MessengerDefines.PayloadType.RobotClassScheduleSetting,
        data = RobotClassScheduleAutomaticStartMessageModel(
            isAutomaticOpen = isAutomaticOpen,
            isOpenVolumeControl = isOpenVolumeControl,
            classScheduleVolume = classScheduleVolume
        )
    ),
    callback = callback
)

/**
 * All five light values travel in one command, so callers must supply every value even to change
 * just one; the on and off times are strings passed unparsed.
 */
fun MessageSender.setLightStatus(
    targetId: String,
    isOpen: Boolean,
    isAutomaticTurnOff: Boolean,
    brightness: Int,
    turnOffTime: String,
    turnOnTime: String,
    callback: MessageCallback?
) = sendRobotCommand(
    targetId = targetId,
    command = RobotCommand.SettingLightStatus(
        isOpen = isOpen,
        isAutomaticTurnOff = isAutomaticTurnOff,
        brightness = brightness,
        turnOffTime = turnOffTime,
        turnOnTime = turnOnTime
    ),
    callback = callback
)

/**
 * The locale string is wrapped as given in RobotLocalMessageModel under the RobotLocale payload
 * type.
 */
fun MessageSender.setLocale(
    targetId: String,
    locale: String,
    callback: MessageCallback?
) = send(
    targetId = targetId,
    message = PayloadHelper.createMessage(
        payloadType = MessengerDefines.PayloadType.RobotLocale,
        data = RobotLocalMessageModel(locale)
    ),
    callback = callback
)

/**
 * The model is built with positional arguments in the order isOpen, begin, end; because both times
 * are strings, swapping them here would still compile.
 */
fun MessageSender.setNightMode(
    targetId: String,
    isOpen: Boolean,
    beginTime: String,
    endTime: String,
    callback: MessageCallback?
) = send(
    targetId = targetId,
    message = PayloadHelper.createMessage(
        payloadType = MessengerDefines.PayloadType.RobotNightMode,
        data = RobotNightModeMessageModel(isOpen, beginTime, endTime)
    ),
    callback = callback
)

/**
 * This has the same positional shape as night mode, with startTime going to the model's second
 * argument.
 */
fun MessageSender.setNotDisturb(
    targetId: String,
    isOpen: Boolean,
    startTime: String,
    endTime: String,
    callback: MessageCallback?
) = send(
    targetId = targetId,
    message = PayloadHelper.createMessage(
        payloadType = MessengerDefines.PayloadType.RobotNotDisturb,
        data = RobotNotDisturbMessageModel(isOpen, startTime, endTime)
    ),
    callback = callback
)

/**
 * The speed goes as a single int inside SettingReadingSpeed with no bounds check here.
 */
fun MessageSender.setReadingSpeed(
    targetId: String,
    speed: Int,
    callback: MessageCallback?
) = sendRobotCommand(
    targetId,
    RobotCommand.SettingReadingSpeed(speed),
    callback
)

/**
 * Silence chat mirrors setNotDisturb in shape but uses its own payload type and model.
 */
fun MessageSender.setSilenceChat(
    targetId: String,
    isOpen: Boolean,
    startTime: String,
    endTime: String,
    callback: MessageCallback?
) = send(
    targetId = targetId,
    message = PayloadHelper.createMessage(
        payloadType = MessengerDefines.PayloadType.RobotSilenceChat,
        data = RobotSilenceChatMessageModel(isOpen, startTime, endTime)
    ),
    callback = callback
)

/**
 * The volume is forwarded as an int in SettingVolume with no clamping here.
 */
fun MessageSender.setVolume(
    targetId: String,
    volume: Int,
    callback: MessageCallback?
) = sendRobotCommand(targetId, RobotCommand.SettingVolume(volume), callback)
