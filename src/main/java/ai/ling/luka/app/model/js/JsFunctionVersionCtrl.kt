/*
 * Pairs a function name with whether it is supported; both required.
 */
package ai.ling.luka.app.model.js

data class JsFunctionVersionCtrl(val function: String, val isSupport: Boolean)
