/*
 * Wraps a single string in a Realm object, defaulting to empty.
 */
package ai.ling.luka.app.db.entity

import io.realm.RealmObject

open class StringWrapper(var string: String = ""): RealmObject()
