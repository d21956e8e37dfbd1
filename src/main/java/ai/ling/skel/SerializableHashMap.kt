package ai.ling.skel

import java.io.Serializable

/**
 * A string map that travels in an Intent extra.
 */
class SerializableHashMap : Serializable {
    val map = HashMap<String, String>()
}
