/*
 * Receives the result string that native handling passes back to the web page.
 */
package jsbridge

/**
 * 网页调用原生处理后的回调：把结果（JSON 字符串）交回网页
 */
fun interface FunctionClickListener {
    fun onCallBack(data: String)
}
