/*
 * Mutable holder of book ids and an action, defaulting empty.
 */
package ai.ling.luka.app.model.js

class JsCollectBooks {
    var book_ids = listOf<String>()
    var action = ""
}
