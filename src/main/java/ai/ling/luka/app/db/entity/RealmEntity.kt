/*
 * Generic Realm row keyed by id, storing attributes as a string that defaults to an empty JSON
 * object.
 */
package ai.ling.luka.app.db.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmEntity(@PrimaryKey var id: String="", var attributes: String="{}") : RealmObject() { }
