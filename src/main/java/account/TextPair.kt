/*
 * Mutable pair of strings, both empty until set; used for versionInfo.
 */
package account

class TextPair {
    var second: String = ""
    var first: String = ""
}
