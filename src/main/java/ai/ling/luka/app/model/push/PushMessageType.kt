/*
 * Top-level string constants, each the value of a type field that labels a custom push message,
 * covering commands, receipts, binding, playback, locale, cache sync and device-state reports.
 * They are plain vals rather than const vals, so they can be compared at runtime but not used
 * where a compile-time constant is required.
 */
package ai.ling.luka.app.model.push

val CUSTOM_BEAN_TYPE_COMMAND = "command"

val CUSTOM_BEAN_TYPE_RECEIPT = "receipt"

val CUSTOM_BEAN_TYPE_PUSH = "push"

val CUSTOM_BEAN_TYPE_BIND = "bind"

val CUSTOM_BEAN_TYPE_UNBIND = "unbind"

val CUSTOM_BEAN_TYPE_SHUTDOWN = "shutdown"

val CUSTOM_BEAN_TYPE_PUSH_LIST = "push_list"

val CUSTOM_BEAN_TYPE_CHAT = "chat"

val CUSTOM_BEAN_TYPE_EMOTION = "emotion"

val CUSTOM_BEAN_TYPE_PLAY_TRACKS = "play_tracks"

val CUSTOM_BEAN_TYPE_LIGHT_STATE = "light_state"

/**
 * The string sent is media_push_book_audios, so matching is on that value rather than on the
 * constant's shorter name.
 */
val CUSTOM_BEAN_TYPE_PUSH_BOOK_AUDIO = "media_push_book_audios"

val CUSTOM_BEAN_TYPE_SET_LOCALE = "set_locale"

val CUSTOM_BEAN_TYPE_ROBOT_STATUS = "robot_status"

val CUSTOM_BEAN_TYPE_PUSH_ALBUM = "push_albums"

val CUSTOM_BEAN_TYPE_SYNC_CACHE = "sync_cache"

//Message about device info

val CUSTOM_BEAN_BATTERY_CHANGED = "battery_level_changed"

/**
 * The value is luka_started, so this type matches on that string rather than on anything named
 * version.
 */
val CUSTOM_BEAN_DEVICE_VERSION = "luka_started"

val CUSTOM_BEAN_DEVICE_BASE_INFO = "device_state"

val CUSTOM_BEAN_TYPE_NIGHT_MODE = "night_mode"

val CUSTOM_BEAN_VOLUME_CHANGED = "volume_changed"

val CUSTOM_BEAN_WIFI_CHANGED = "wifi_changed"

val CUSTOM_BEAN_STORY_PLAYING_STATUS = "audio_playing_status"

val CUSTOM_BEAN_BOOK_PLAYING_STATUS = "book_playing_status"

val CUSTOM_BEAN_TYPE_FINGER_READ = "finger_reading_mode"

val CUSTOM_BEAN_TYPE_BOOK_PUSH = "book_push"

val CUSTOM_BEAN_TYPE_UPGRADE = "upgrade"

val CUSTOM_BEAN_USER_LEFT_FAMILY = "user_left_family"

/**
 * new chat message available
 */
val CUSTOM_BEAN_NEW_CHAT_MSG_AVAILABLE = "new_chat_msg_available"
