package ai.ling.luka.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.sp

/**
 * 列表右侧的字母索引条：按住或滑过一个字母即回调它，列表为空时不显示
 */
class SideBar(context: Context) : View(context) {

    private val letters = listOf("#") + ('A'..'Z').map { it.toString() }
    private var listener: (String) -> Unit = {}
    private var touchedIndex = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = sp(11).toFloat()
        textAlign = Paint.Align.CENTER
    }

    fun setOnTouchingLetterChangedListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    /**
     * 跟随列表的数据：有数据时显示，没有时隐藏
     */
    fun setupWithRecycler(recyclerView: RecyclerView) {
        val adapter = recyclerView.adapter ?: return
        val update = { visibility = if (adapter.itemCount > 0) VISIBLE else GONE }
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = update()
        })
        update()
    }

    override fun onDraw(canvas: Canvas) {
        val itemHeight = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == touchedIndex) Color.parseColor("#2F80ED") else Color.parseColor("#888888")
            canvas.drawText(letter, width / 2f, itemHeight * (i + 0.5f) - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchedIndex = -1
            else -> if (index != touchedIndex) {
                touchedIndex = index
                listener(letters[index])
            }
        }
        invalidate()
        return true
    }
}
