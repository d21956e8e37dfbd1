/*
 * Login account and token; connect fails when either is blank.
 */
package ai.ling.lib.im.channel.nim

import app.im.channel.ImUserInfo

data class NimCredentials(val account: String, val token: String) : ImUserInfo
