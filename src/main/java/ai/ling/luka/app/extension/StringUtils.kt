/*
 * String helpers for UTF-8 Base64 conversion, regex search, phone-length checks and lowercase hex
 * MD5.
 */
package ai.ling.luka.app.extension

import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

fun String.base64Decode(): String {
    val bytes = Base64.decode(this, Base64.DEFAULT)
    return String(bytes, Charsets.UTF_8)
}

fun String.base64Encode(): String {
    // Base64.DEFAULT wraps long output with line breaks and ends it with a newline.
    return Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
}

fun String.matchesRegex(regex: String): Boolean {
    val pattern = Pattern.compile(regex)
    val matcher = pattern.matcher(this)
    // find() returns true when any substring matches, not only the whole string. The pattern is
    // compiled again on every call.
    return matcher.find()
}

/**
 * 验证手机号码是否正确
 *
 * @param region
 * 区号
 * @return 验证结果，是否正确 boolean
 */
fun String.isValidPhone(region: String): Boolean {
    // Only the "+86" region requires exactly 11 characters. Other regions accept 1 to 20. Only the
    // length is checked, not whether the characters are digits.
    return if (region.isNotBlank() && "+86" == region) {
        !isBlank() && length == 11
    } else {
        !isBlank() && (1 <= length && length < 21)
    }
}

fun String.md5(): String {
    try {
        //获取md5加密对象
        val instance: MessageDigest =MessageDigest.getInstance("MD5")
        //对字符串加密,返回字节数组
        val digest:ByteArray = instance.digest(toByteArray(Charsets.UTF_8))

        val buffer = StringBuffer()

        for (b in digest) {
            //获取低八位有效值
            val i :Int = b.toInt() and 0xff
            //将整数转化为16进制
            var hexString = Integer.toHexString(i)
            // Single-digit hex gets a leading zero so each byte gives two characters. For example,
            // byte 5 becomes "05" and byte -1 becomes "ff", giving 32 lowercase characters in all.
            if (hexString.length<2) {
                //如果是一位的话，补0
                hexString = "0$hexString"
            }
            //把字符串拼接起来
            buffer.append(hexString)
        }
        return buffer.toString()

    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    // The empty result is reached only if MD5 is not available.
    return ""
}
