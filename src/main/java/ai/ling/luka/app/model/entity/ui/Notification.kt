/*
 * Requires each notification to expose a mutable creation time and id.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

interface Notification {

    var createAt: DateTime

    var id: String
}
