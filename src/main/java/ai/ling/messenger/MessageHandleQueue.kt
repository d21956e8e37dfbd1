/*
 * Holds non-receipt messages by id until they are removed or time out. enqueue stores a model
 * together with a TimeoutHandler whose task is posted on the main looper at once, and remove takes
 * both out again, cancelling the task unless told not to. If nothing removes an entry within 10000
 * ms, the task removes it itself and reports a Timeout error to the message's callback. Both lists
 * are read and changed only under one lock, and the timeout task re-enters that lock through
 * remove.
 */
package ai.ling.messenger

import ai.ling.messenger.defines.MessengerDefines
import android.os.Handler
import android.os.Looper

internal class MessageHandleQueue {

    private val lock = Any()

    /**
     * handleModels and timeoutHandlers hold one entry per message id, added and removed together,
     * so the first lookups in remove always find a match once the id is known.
     */
    private val handleModels = mutableListOf<MessageHandleModel>()
    private val timeoutHandlers = mutableListOf<TimeoutHandler>()

    /**
     * 入队
     */
    fun enqueue(messageHandleModel: MessageHandleModel) {
        synchronized(lock) {
            val messageModel = messageHandleModel.message
            // Receipts are never queued, so they never get a timeout.
            if (messageModel.payloadType == MessengerDefines.PayloadType.Receipt) return

            val messageIds = getMessageIds()
            // A duplicate id is ignored, leaving the first model, callback and timer in place.
            if (!messageIds.contains(messageModel.messageId)) {
                handleModels.add(messageHandleModel)
                TimeoutHandler(
                    messageId = messageModel.messageId,
                    messageQueue = this
                ).let {
                    timeoutHandlers.add(it)
                }
            }
        }
    }

    /**
     * 出队
     *
     * @param messageId 消息 id
     * @param isExecuteRemoveTask 是否需要执行出队任务，比如取消超时任务
     */
    fun remove(messageId: String, isExecuteRemoveTask: Boolean = true): MessageHandleModel? {
        synchronized(lock) {
            val messageIds = getMessageIds()
            if (messageIds.contains(messageId)) {
                val handleModel = handleModels.first { it.message.messageId == messageId }
                val timeoutHandler = timeoutHandlers.first { it.messageId == messageId }

                // The timeout task passes false because it is the running task, so there is
                // nothing left to cancel.
                if (isExecuteRemoveTask) timeoutHandler.cancel()
                timeoutHandlers.remove(timeoutHandler)
                handleModels.remove(handleModel)
                return handleModel
            }
            return null
        }
    }

    /**
     * 获取队列内 [MessageWrapperModel] 的消息 id 列表
     */
    private fun getMessageIds(): List<String> {
        return handleModels.map {
            it.message.messageId
        }
    }

    /**
     * 超时处理类
     *
     * @param messageId 消息 id
     * @param messageQueue 消息队列
     */
    private class TimeoutHandler(

        val messageId: String,
        private val messageQueue: MessageHandleQueue

    ) {

        /** 超时时间，单位毫秒 */
        private val timeoutMillis: Long = 10000

        private val handler = Handler(Looper.getMainLooper())
        /**
         * Runs on the main thread; if the entry was already removed, remove returns null and no
         * error is reported.
         */
        private val task: () -> Unit = {
            val handleModel = messageQueue.remove(messageId, isExecuteRemoveTask = false)
            handleModel?.let {
                it.messageCallback?.onError(
                    message = it.message,
                    errorCode = MessengerDefines.MessageCode.Timeout.code,
                    errorMessage = "Messenger ---> send message timeout"
                )
            }
            Unit
        }

        init {
            // The countdown starts at construction, that is, inside enqueue.
            handler.postDelayed(task, timeoutMillis)
        }

        fun cancel() {
            // A null token clears every callback on this handler only; each TimeoutHandler owns
            // its own Handler, so other messages' timers keep running.
            handler.removeCallbacksAndMessages(null)
        }

    }

}
