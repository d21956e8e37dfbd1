/*
 * Holds the single Gson used for messenger payloads and wraps models into outgoing messages. A
 * TypeAdapterFactory registered on that Gson writes enums nested in MessengerDefines as the value
 * of their first instance field, and reads them back by matching that value across the constants.
 * createMessage stamps a random UUID and the sender details from
 * MessageManager.messageModelConfiguration, and serializes data with the same Gson into payload.
 * Without a configuration it uses empty strings, SenderType.Android and version 0.
 */
package ai.ling.messenger

import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.BaseMessageModel
import ai.ling.messenger.model.MessageWrapperModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.UUID

/**
 * 消息体工具：持有消息的 Gson，按 [MessageManager.messageModelConfiguration] 包装消息
 */
object PayloadHelper {

    /**
     * The enums of [MessengerDefines] travel as their raw value ("story", "playing", 0), not as
     * their constant names; a value no constant holds reads as null.
     */
    private val rawValueEnums = object : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val raw = type.rawType
            // Returning null leaves every other type to Gson's default adapters.
            if (!raw.isEnum || raw.enclosingClass != MessengerDefines::class.java) return null
            // The raw value is the first declared field that is not static, synthetic or an enum
            // constant; an enum with no such field keeps Gson's name-based handling.
            val field: Field = raw.declaredFields.firstOrNull {
                !it.isEnumConstant && !it.isSynthetic && !Modifier.isStatic(it.modifiers)
            } ?: return null
            // Lets field.get read the value even when the field is private.
            field.isAccessible = true
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) {
                    if (value == null) out.nullValue() else gson.toJson(field.get(value), field.type, out)
                }

                override fun read(reader: JsonReader): T? {
                    // Reads the JSON as the field's type, so a String field reads "story" and an
                    // Int field reads 0.
                    val rawValue: Any? = gson.fromJson(reader, field.type)
                    // Takes the first constant whose field equals the read value, so on duplicates
                    // the earliest wins; no match yields null.
                    return raw.enumConstants.firstOrNull { field.get(it) == rawValue }?.let { type.rawType.cast(it) as T }
                }
            }
        }
    }

    private val sharedGson: Gson = GsonBuilder().registerTypeAdapterFactory(rawValueEnums).create()

    fun gson(): Gson = sharedGson

    /**
     * Wraps [data] as a [payloadType] message from the configured sender; [respToMessageId] names
     * the message a receipt answers.
     */
    fun createMessage(
        payloadType: MessengerDefines.PayloadType,
        data: BaseMessageModel,
        respToMessageId: String = ""
    ): MessageWrapperModel {
        val configuration = MessageManager.messageModelConfiguration
        return MessageWrapperModel(
            messageId = UUID.randomUUID().toString(),
            senderId = configuration?.senderId ?: "",
            senderType = configuration?.senderType ?: MessengerDefines.SenderType.Android,
            senderUserId = configuration?.senderUserId ?: "",
            senderAppVersion = configuration?.senderAppVersion ?: "",
            msgVersion = configuration?.messageProtocolVersion ?: 0
        ).apply {
            this.payloadType = payloadType
            this.respToMsgId = respToMessageId
            // Serializing with sharedGson makes enum fields inside data use raw values too.
            this.payload = sharedGson.toJsonTree(data)
        }
    }
}
