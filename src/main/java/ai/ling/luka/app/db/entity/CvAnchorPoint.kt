/*
 * Realm-stored integer x and y point; both default to 0, so a no-argument constructor exists.
 */
package ai.ling.luka.app.db.entity

import io.realm.RealmObject

open class CvAnchorPoint(
        var x : Int = 0,
        var y : Int = 0) : RealmObject()
