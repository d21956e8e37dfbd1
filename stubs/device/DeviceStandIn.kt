// Stand-in for the robot the app pairs with, which can't be had here: one robot of the GraphQL server
// stand-in's store that keeps its state (reach, volume, battery, Wi-Fi, light, night mode, do-not-disturb,
// silence chat, automatic shutdown, child lock, child alarm, Bluetooth listening, locale, finger reading,
// reading speed, player) and answers the app's IM messages as the device does: a receipt for each message
// (its status, and as its attachment the payload the app listens for), reports of its own (boot-up, busy
// mode, battery, binding). A DeviceLink carries it: NimDeviceLink (the in-process NIM hub) or MqttDeviceLink
// (a local mosquitto broker). Wi-Fi provisioning reaches no device here: a test has it join the Wi-Fi the app
// encoded (joinWifi), and it binds to the account in the store, where the app's polling finds it.
package device

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import server.GraphQLServerStandIn
import server.Obj
import java.time.Instant
import java.util.UUID

/** How the device is reached: it logs in, hands what arrives to [DeviceStandIn.receive] and sends. */
interface DeviceLink {
    fun open(device: DeviceStandIn)
    fun close()
    fun send(to: String, message: String)

    /** The IM address of a user's app on this transport, if the user's record names one. */
    fun addressOf(user: Map<*, *>): String?
}

class DeviceStandIn(private val server: GraphQLServerStandIn, val robotId: String) {

    /** Online answers; Busy answers commands with its busy code; OutOfReach and Offline answer nothing. */
    enum class Reach { Online, Busy, OutOfReach, Offline }

    class Period(var isOpen: Boolean, var start: String, var end: String)

    class Track(val id: String, val name: String, val type: String, val albumId: String, val voiceTag: String, val duration: Long)

    private class Reply(val code: Int = 0, val type: String? = null, val value: Any? = null, val then: (() -> Unit)? = null)

    private val gson = Gson()
    private val robot: Obj = server.store[robotId] ?: error("no robot $robotId in the store")
    val accid = (robot["netease"] as Map<*, *>)["accid"] as String
    /** The models that talk over MQTT (mini, JFLY, BOX); the others use NIM. */
    val usesMqtt = robot["sku"] in setOf("LUKA_MINI", "LUKA_JFLY", "LUKA_BOX")
    private val senderType = when (robot["sku"]) {
        "LUKA" -> "luka"
        "LUKA_HERO" -> "lukapro"
        "LUKA_MINI", "LUKA_JFLY", "LUKA_BOX" -> "lukamini"
        else -> "lukababy"
    }
    private val version = robot["version"] as? Map<*, *> ?: emptyMap<String, Any?>()
    private var link: DeviceLink? = null
    private val pieces = HashMap<String, Array<String?>>()
    private val pages = HashMap<String, Array<List<Track>?>>()
    /** The app address each user id last wrote from (from_device_udid is the app's user id). */
    private val apps = HashMap<String, String>()

    var reach = Reach.Offline
        private set
    /** robot_status: idle, story, book, or the busy mode (guide, scan_code, ...). */
    var mode = "idle"
        private set
    private var busyCode = 0

    var volume = 40
    val maxVolume = 100
    var batteryLevel = 80
    var charging = false
    var wifiSsid = ""
    var wifiRssiValue = -50
    var lightOn = true
    var lightBrightness = ((robot["extendFunctions"] as? List<*>)?.firstNotNullOfOrNull {
        (it as? Map<*, *>)?.takeIf { f -> f["__typename"] == "RobotLight" }?.get("lightLevel") as? Number
    })?.toInt() ?: 60
    var lightAutoTurnOff = false
    var lightTurnOffTime = "21:00"
    var lightTurnOnTime = "07:00"
    val nightMode = (robot["nightMode"] as? Map<*, *>).let {
        Period(it?.get("openNightMode") == true, it?.get("nightModeStart") as? String ?: "21:00", it?.get("nightModeEnd") as? String ?: "07:00")
    }
    val notDisturb = Period(false, "12:00", "14:00")
    val silenceChat = Period(false, "21:00", "07:00")
    var automaticShutdown = false
    var childLock = false
    var childSecurityAlarm = false
    var bluetoothListening = false
    var locale = ((robot["currentLanguage"] as? Map<*, *>)?.get("locale") as? String) ?: "zh_CN"
    var fingerReading = false
    var englishReadingMode = "english_mode"
    var chineseReadingMode = "chinese_word_mode"
    var readingSpeed = 1
    var automaticListening = false
    var listeningVolumeControl = false
    var listeningVolume = 8

    var playlist: List<Track> = emptyList()
        private set
    var index = 0
        private set
    /** playing, paused or exited. */
    var playStatus = "exited"
        private set
    var loop = "none"
        private set
    var timer = 0
        private set
    var timerOn = false
        private set
    private var listType = "album"
    /** The voice it reads each picture book in (encoded book id to voice id), as of the book's last refresh. */
    val bookVoices = HashMap<String, String>()
    /** The picture book it reads: id and type (book, record_book). */
    var book: Pair<String, String>? = null
        private set

    // ---- what a test does to the device

    /** Switches it on: it logs in on [link] and reports its boot-up to its family's apps. */
    @Synchronized
    fun powerOn(link: DeviceLink = NimDeviceLink()) {
        this.link?.close()
        this.link = link
        link.open(this)
        reach = Reach.Online
        mode = "idle"
        report("luka_started", mapOf(
            "rom_version" to (version["romVersionName"] ?: ""), "apk_version" to (version["masterVersionName"] ?: ""),
            "apk_version_code" to (version["masterVersionCode"] as? Number)?.toInt()?.toString().orEmpty()
        ))
    }

    /** Switches it off: it leaves the IM, so what the app sends is dropped and times out. */
    @Synchronized
    fun powerOff() {
        reach = Reach.Offline
        playStatus = "exited"
        link?.close()
        link = null
    }

    /** A mode in which it takes no commands (guide, scan_code, bluetooth_listening, ...): receipts carry [code]. */
    @Synchronized
    fun setBusy(status: String = "guide", code: Int = -3) {
        reach = Reach.Busy
        mode = status
        busyCode = code
        report("robot_status", mapOf("new_status" to status, "data" to ""))
    }

    /** Back to taking commands (from busy or out of reach). */
    @Synchronized
    fun setIdle() {
        reach = Reach.Online
        mode = "idle"
        report("robot_status", mapOf("new_status" to mode, "data" to ""))
    }

    /** Still logged in, but nothing gets through either way until [setIdle]. */
    @Synchronized
    fun setOutOfReach() {
        reach = Reach.OutOfReach
    }

    @Synchronized
    fun setBattery(level: Int, charging: Boolean) {
        batteryLevel = level
        this.charging = charging
        report("battery_level_changed", mapOf("battery_level" to level, "charging" to charging))
    }

    /**
     * Joins the Wi-Fi the app put in its QR code (`{"wifi":"WIFI:S:<ssid>;P:<password>;","encodedUid":..,"tid":..}`)
     * and binds to that account; the bind code (0, 1, 10068, or -100 when the account is unknown).
     */
    fun joinWifi(wifiInfo: String, bluetooth: Boolean = false): Int {
        val qr = JsonParser.parseString(wifiInfo).asJsonObject
        val fields = Regex("""([SP]):((?:\\.|[^;\\])*);""").findAll(qr.str("wifi"))
            .associate { it.groupValues[1] to it.groupValues[2].replace(Regex("""\\(.)"""), "$1") }
        return joinWifi(fields["S"].orEmpty(), fields["P"].orEmpty(), qr.str("encodedUid"), qr.str("tid"), bluetooth)
    }

    /**
     * Joins [ssid] (as the sound or Bluetooth set-up would tell it) and binds to the account of [userId], or of
     * the temporary id [tid] the app had from the server: into the account's current family, or as its pending
     * robot while it has none. Then it tells the app: `bind` with the code, and `config_network_result` after a
     * Bluetooth set-up.
     */
    @Synchronized
    fun joinWifi(ssid: String, password: String, userId: String = "", tid: String = "", bluetooth: Boolean = false): Int {
        check(reach != Reach.Offline) { "power the device on first" }
        wifiSsid = ssid
        val (user, code) = synchronized(server) { bind(userId, tid) }
        val to = user?.let { addressOf(it) } ?: return code
        send(to, "bind", "", mapOf("code" to code, "message" to if (code == 0) "" else "bind failed ($code)"))
        if (bluetooth) send(to, "config_network_result", "", mapOf("deviceId" to robotId))
        return code
    }

    private fun bind(userId: String, tid: String): Pair<Obj?, Int> {
        val store = server.store
        val user = store[userId]?.takeIf { it["__typename"] == "User" }
            ?: store.all("TempUser").firstOrNull { it["id"] == tid }?.let { store.deref(it["user"]) as? Obj }
            ?: return null to -100
        val family = store.deref(user["currentQuavoVex"]) as? Obj
        val holders = store.all("QuavoVex").filter { f -> list(f, "robots").any { store.sameObject(it["robot"], robot) } }
        if (family != null && holders.any { it === family }) return user to 10068
        if (holders.isNotEmpty()) return user to 1
        if (family == null) {
            user["pendingRobot"] = store.ref(robot)
            return user to 0
        }
        @Suppress("UNCHECKED_CAST")
        (family.getOrPut("robots") { mutableListOf<Any?>() } as MutableList<Any?>)
            .add(mutableMapOf("__typename" to "Robot", "robot" to store.ref(robot), "createdAt" to Instant.now().toString()))
        list(family, "members").filter { store.sameObject(it["user"], user) }.forEach { it["currentRobot"] = store.ref(robot) }
        return user to 0
    }

    @Suppress("UNCHECKED_CAST")
    private fun list(obj: Map<*, *>, key: String): List<Obj> =
        (obj[key] as? List<*>).orEmpty().mapNotNull { server.store.deref(it) as? Obj }

    // ---- messages

    /** What the link hands in: a message (or a piece of one) from the IM address [from]. */
    @Synchronized
    fun receive(from: String, text: String) {
        if (reach == Reach.Offline || reach == Reach.OutOfReach) return
        val json = try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: RuntimeException) {
            return
        }
        if (!json.has("type") && json.has("chunk")) {
            val parts = pieces.getOrPut(json.str("id")) { arrayOfNulls(json.int("total")) }
            parts[json.int("index")] = json.str("chunk")
            if (parts.all { it != null }) {
                pieces.remove(json.str("id"))
                receive(from, parts.joinToString(""))
            }
            return
        }
        val type = json.str("type")
        if (type == "receipt" || type.isEmpty()) return
        json.str("from_device_udid").takeIf { it.isNotEmpty() }?.let { apps[it] = from }
        val value = json["value"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val query = type == "command" && value.str("command") in setOf("status", "robot status", "audio status", "book status")
        val reply = if (reach == Reach.Busy && !query) Reply(busyCode) else handle(type, value)
        val receipt = linkedMapOf<String, Any?>("status" to reply.code, "msg" to if (reply.code == 0) "" else "not done")
        if (reply.type != null) receipt["attachment"] = mapOf("type" to reply.type, "value" to reply.value)
        send(from, "receipt", json.str("id"), receipt)
        reply.then?.invoke()
    }

    private fun handle(type: String, v: JsonObject): Reply = when (type) {
        "command" -> command(v.str("command"))
        "set_locale" -> {
            locale = v.str("locale")
            Reply()
        }
        "night_mode" -> period(nightMode, v, "night_mode", "is_status_on", "start_time", "end_time")
        "not_disturb" -> period(notDisturb, v, type, "is_open", "not_disturb_start_time", "not_disturb_end_time")
        "silence_chat" -> period(silenceChat, v, type, "is_open", "silence_chat_start_time", "silence_chat_end_time")
        "automatic_shutdown" -> {
            automaticShutdown = v.bool("is_open")
            Reply(type = type, value = mapOf("is_open" to automaticShutdown))
        }
        "child_security_alarm" -> {
            childSecurityAlarm = v.bool("is_open")
            Reply(type = type, value = mapOf("is_open" to childSecurityAlarm))
        }
        "finger_reading_mode" -> {
            fingerReading = v.bool("is_status_on")
            englishReadingMode = v.str("english_reading_mode")
            chineseReadingMode = v.str("chinese_reading_mode")
            Reply(type = "finger_reading_status", value = mapOf(
                "is_status_on" to fingerReading, "english_reading_mode" to englishReadingMode, "chinese_reading_mode" to chineseReadingMode
            ))
        }
        "class_schedule_automatic_listening" -> {
            automaticListening = v.bool("is_open")
            listeningVolumeControl = v.bool("is_open_volume_control")
            listeningVolume = v.int("class_schedule_volume")
            Reply(type = "automatic_listening_status", value = mapOf(
                "is_open" to automaticListening, "is_open_volume_control" to listeningVolumeControl, "class_schedule_volume" to listeningVolume
            ))
        }
        "push" -> {
            val track = track(v)
            val album = albumTracks(track.albumId)
            val start = album.indexOfFirst { it.id == track.id }
            play(if (start >= 0) album else listOf(track), start.coerceAtLeast(0), v.str("list_type"))
        }
        "push_list" -> pushList(v)
        "push_albums" -> {
            val tracks = v["albums"]?.asJsonArray?.flatMap { albumTracks(it.asString) }.orEmpty()
            if (tracks.isEmpty()) Reply(1000) else play(tracks, 0, "album")
        }
        "upgrade", "unbind", "user_left_family", "favorite_changed", "album_bound_changed", "sync_cache",
        "sync_cloud_disk", "class_schedule_data_refresh", "class_schedule_start", "video_course_start",
        "video_course_play_audio", "emotion", "chat" -> Reply()
        else -> Reply(1002)
    }

    private fun period(p: Period, v: JsonObject, type: String, open: String, start: String, end: String): Reply {
        p.isOpen = v.bool(open)
        p.start = v.str(start)
        p.end = v.str(end)
        return Reply(type = type, value = mapOf(open to p.isOpen, start to p.start, end to p.end))
    }

    /** The `command` payload's text commands: a verb, then `--option value` or bare `--flag`s. */
    private fun command(text: String): Reply {
        val words = text.split(" ").filter { it.isNotEmpty() }
        val verb = words.takeWhile { !it.startsWith("--") }
        val opts = HashMap<String, String>()
        words.forEachIndexed { i, w ->
            if (w.startsWith("--")) opts[w.removePrefix("--")] = words.getOrNull(i + 1)?.takeUnless { it.startsWith("--") }.orEmpty()
        }
        return when (verb.joinToString(" ")) {
            "status" -> Reply(type = "device_state", value = state())
            "robot status" -> Reply(type = "robot_status", value = mapOf("new_status" to mode, "data" to ""))
            "shutdown" -> Reply(then = { powerOff() })
            "light" -> {
                lightOn = opts["open"] == "true"
                lightBrightness = opts["brightness"]?.toIntOrNull() ?: lightBrightness
                lightAutoTurnOff = opts["auto-turn-off"] == "true"
                lightTurnOffTime = opts["turn-off-time"] ?: lightTurnOffTime
                lightTurnOnTime = opts["turn-on-time"] ?: lightTurnOnTime
                Reply(type = "light_state", value = light())
            }
            "book play" -> {
                readingSpeed = opts["speed"]?.toIntOrNull() ?: readingSpeed
                Reply(type = "book_audio_play_speed", value = mapOf("speed" to readingSpeed))
            }
            "book refresh" -> {
                // It fetches the book again: the voice its current mode reads in.
                val book = server.store.all("DalteNix").firstOrNull { it["encodedBookId"] == opts["bookId"] }
                val mode = server.store.deref(book?.get("currentDalteNixMode")) as? Map<*, *>
                (server.store.deref(mode?.get("currentVoice")) as? Map<*, *>)?.let { bookVoices[opts["bookId"]!!] = it["id"].toString() }
                Reply()
            }
            "audio album-bind" -> Reply()
            "book status" -> book?.let { Reply(type = "book_playing_status", value = mapOf("book_id" to it.first, "book_type" to it.second)) } ?: Reply()
            "audio status" -> audioReply()
            "audio loop set" -> {
                loop = opts.keys.firstOrNull() ?: loop
                audioReply()
            }
            "audio pause" -> player("paused")
            "audio resume" -> player("playing")
            "audio exited" -> player("exited")
            "player timer" -> {
                timerOn = "cancel" !in opts
                timer = if (timerOn) opts["time"]?.toIntOrNull() ?: 0 else 0
                audioReply()
            }
            "player control" -> if (playlist.isEmpty()) Reply(1000) else {
                index = when {
                    loop == "random" -> playlist.indices.random()
                    "next" in opts -> (index + 1) % playlist.size
                    else -> (index - 1 + playlist.size) % playlist.size
                }
                playStatus = "playing"
                audioReply()
            }
            "child-lock" -> {
                childLock = opts["open"] == "true"
                Reply(type = "child_lock", value = mapOf("is_open" to childLock))
            }
            "bluetooth-listening" -> {
                bluetoothListening = opts["open"] == "true"
                Reply(type = "bluetooth_listening", value = mapOf("is_open" to bluetoothListening))
            }
            else -> {
                val level = verb.getOrNull(2)?.toIntOrNull()
                if (verb.size == 3 && verb[0] == "volume" && verb[1] == "set" && level != null) {
                    volume = level.coerceIn(0, maxVolume)
                    Reply(type = "volume_changed", value = mapOf("volume" to volume, "max_volume" to maxVolume))
                } else Reply(1002)
            }
        }
    }

    // ---- player

    private fun track(v: JsonObject): Track {
        val stored = server.store[v.str("id")]
        return Track(
            v.str("id"), v.str("name"), v.str("type").ifEmpty { "story" }, v.str("album_id"), v.str("voice_tag"),
            ((stored?.get("duration") as? Number)?.toLong()) ?: 0L
        )
    }

    /** An album's tracks, as the device fetches them from the server. */
    private fun albumTracks(albumId: String): List<Track> = synchronized(server) {
        val album = server.store[albumId]?.takeIf { it["__typename"] == "Album" } ?: return emptyList()
        (album["trackConnection"] as? List<*>).orEmpty().mapNotNull { server.store.deref(it) as? Map<*, *> }.map {
            Track(it["id"].toString(), it["title"] as? String ?: "", "story", albumId, "", (it["duration"] as? Number)?.toLong() ?: 0L)
        }
    }

    /** `push_list`: the whole list, or its pages of five (mini, BOX, JFLY) sharing a chunk_id. */
    private fun pushList(v: JsonObject): Reply {
        val tracks = v["music"]?.asJsonArray?.map { track(it.asJsonObject) }.orEmpty()
        if (!v.has("chunk_id")) return if (tracks.isEmpty()) Reply(1000) else play(tracks, 0, "list")
        val parts = pages.getOrPut(v.str("chunk_id")) { arrayOfNulls(v.int("total")) }
        parts[v.int("index")] = tracks
        if (parts.any { it == null }) return Reply()
        pages.remove(v.str("chunk_id"))
        val all = parts.flatMap { it.orEmpty() }
        return if (all.isEmpty()) Reply(1000) else play(all, 0, "list")
    }

    private fun play(tracks: List<Track>, start: Int, listType: String): Reply {
        playlist = tracks
        index = start
        this.listType = listType.ifEmpty { "album" }
        playStatus = "playing"
        val current = tracks[start]
        mode = if (current.type == "book") "book" else "story"
        if (current.type == "book") {
            book = current.id to "book"
            apps.values.toSet().forEach { send(it, "book_playing_status", "", mapOf("book_id" to current.id, "book_type" to "book")) }
        }
        return audioReply()
    }

    private fun player(status: String): Reply {
        if (playlist.isEmpty()) return Reply(1000)
        playStatus = status
        if (status == "exited") mode = "idle"
        return audioReply()
    }

    private fun audioReply(): Reply {
        val t = playlist.getOrNull(index) ?: return Reply()
        return Reply(type = "audio_playing_status", value = mapOf(
            "id" to t.id, "type" to t.type, "list_type" to listType, "md5" to "", "album_id" to t.albumId, "title" to t.name,
            "voice_tag" to t.voiceTag, "duration" to t.duration, "loop" to loop, "timer" to timer, "is_timer_on" to timerOn,
            "status" to playStatus, "event_from" to "push"
        ))
    }

    // ---- state and sending

    private fun light() = mapOf(
        "light_on" to lightOn, "light_is_auto_turn_off" to lightAutoTurnOff, "light_brightness" to lightBrightness,
        "light_turn_off_time" to lightTurnOffTime, "light_turn_on_time" to lightTurnOnTime
    )

    private fun state(): Map<String, Any?> = light() + mapOf(
        "wifi_ssid" to wifiSsid, "wifi_rssi" to "$wifiRssiValue", "wifi_rssi_value" to wifiRssiValue,
        "network_state" to if (wifiSsid.isEmpty()) "disconnected" else "connected", "battery_level" to batteryLevel,
        "charging" to charging, "usb_state" to if (charging) "connected" else "disconnected", "volume" to volume,
        "max_volume" to maxVolume, "child_lock_is_open" to childLock, "bluetooth_listening_is_open" to bluetoothListening
    )

    private fun addressOf(user: Map<*, *>): String? = link?.addressOf(user) ?: apps[user["id"]?.toString()]

    /** Sends to the apps of the users whose families hold this robot (or who have it pending). */
    private fun report(type: String, value: Any?) {
        val owners = synchronized(server) {
            val store = server.store
            store.all("User").filter { user ->
                store.sameObject(user["pendingRobot"], robot) ||
                    list(user, "familyLoops").any { f -> list(f, "robots").any { store.sameObject(it["robot"], robot) } }
            }.mapNotNull { addressOf(it) }
        }
        owners.toSet().forEach { send(it, type, "", value) }
    }

    private fun send(to: String, type: String, respTo: String, value: Any?) {
        val message = linkedMapOf(
            "id" to UUID.randomUUID().toString(), "from_id" to accid, "from_device" to senderType,
            "from_device_udid" to (robot["udid"] ?: robotId), "from_device_version" to (version["masterVersionName"] ?: ""),
            "version" to 3, "type" to type, "resp_to_id" to respTo, "locale" to locale, "value" to value,
            "timestamp" to System.currentTimeMillis()
        )
        link?.send(to, gson.toJson(message))
    }

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
    private fun JsonObject.int(key: String): Int = get(key)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
    private fun JsonObject.bool(key: String): Boolean = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false

    companion object {
        /** The stand-in of the robot that [userId] has as current device in their current family, if any. */
        fun ofUser(server: GraphQLServerStandIn, userId: String): DeviceStandIn? = synchronized(server) {
            val store = server.store
            val family = store.deref(store[userId]?.get("currentQuavoVex")) as? Map<*, *> ?: return null
            val member = (family["members"] as? List<*>).orEmpty().mapNotNull { store.deref(it) as? Map<*, *> }
                .firstOrNull { store.sameObject(it["user"], userId) } ?: return null
            val robot = store.deref(member["currentRobot"]) as? Map<*, *> ?: return null
            DeviceStandIn(server, robot["id"].toString())
        }
    }
}
