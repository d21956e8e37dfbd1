/*
 * Displays a reading level as a seek bar the user cannot move, whose thumb icon changes with the
 * progress band the value falls in. A sorted list of LevelEntry thresholds maps progress to a
 * drawable. bind sets progress and calls updateLevel, and the change listener registered on itself
 * calls updateLevel again for any other progress change. Because isEnabled is false, the user
 * cannot drag it, so progress normally moves only through bind.
 */
package ai.ling.luka.app.page.layout.readclockitem

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getDrawable
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.SeekBar
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import org.jetbrains.anko.horizontalPadding
import app.readmodel.LevelProgressEntity

/**
 * 阅读打卡中等级进度 view
 */
class LevelProgress
    @kotlin.jvm.JvmOverloads constructor(
            context: Context,
            attributeSet: AttributeSet? = null,
            defStyle: Int = ai.ling.luka.app.R.attr.seekBarStyle
    ) : AppCompatSeekBar(
        // the theme has to be applied before the seek bar reads its style
        context.also { (it as ContextThemeWrapper).setTheme(R.style.Widget_App_ReadClockSeekBar) }, attributeSet, defStyle
    ), SeekBar.OnSeekBarChangeListener,
        DataBinder<LevelProgressEntity> {
    private val lowDrawable = getDrawable(R.drawable.ic_progress_low)
    private val midDrawable = getDrawable(R.drawable.ic_progress_mid)
    private val highDrawable = getDrawable(R.drawable.ic_progress_high)
    // Ascending order matters because updateLevel takes the first match, and this initial value
    // bypasses the sorting setter, so it has to be written already sorted.
    private val defaultLevels = mutableListOf(
            LevelEntry(30, lowDrawable),
            LevelEntry(60, midDrawable),
            LevelEntry(101, highDrawable)
    )
    private val defaultTheme = R.style.Widget_App_ReadClockSeekBar
    private var currentLevel: LevelEntry? = null

    var levelEntrtyList: MutableList<LevelEntry> = defaultLevels
        set(value) {
            field = value
            // Sorts the assigned list in place, so the caller's own list is reordered too.
            field.sort()
        }

    @StyleRes
    var styleRes: Int = defaultTheme
        set(value) {
            field = value
            (context as ContextThemeWrapper).setTheme(value)
        }

    init {
        setOnSeekBarChangeListener(this)
        isEnabled = false
        progressDrawable = getDrawable(R.drawable.red_seek_bar)
        progress = 0
        thumb = ContextCompat.getDrawable(context, R.drawable.ic_progress_low)
        horizontalPadding = 0
    }
    
    private fun updateLevel(progress: Int) {

        // Picks the first threshold above progress: with the defaults, 45 fails 45<30 and passes
        // 45<60, giving midDrawable; progress 101 or more matches nothing, which leaves
        // currentLevel and the thumb null.
        currentLevel = levelEntrtyList.firstOrNull { progress < it.maxProgress }

        thumb = currentLevel?.drawable
    }

    override fun bind(data: LevelProgressEntity) {
        progress = data.level
        // Called directly as well as from the listener, because the seek bar reports no change
        // when the new value equals the old one, for example when 0 is bound right after init.
        updateLevel(progress)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        updateLevel(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    class LevelEntry(
            val maxProgress: Int,
            val drawable: Drawable?) : Comparable<LevelEntry> {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LevelEntry) return false

            if (maxProgress != other.maxProgress) return false
            if (drawable != other.drawable) return false

            return true
        }

        override fun compareTo(other: LevelEntry): Int {
            return if (maxProgress > other.maxProgress) 1 else -1
        }

        override fun hashCode(): Int {
            var result = maxProgress
            result = 31 * result + (drawable?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LevelEntrty(levelMaxProgress=$maxProgress, drawable=$drawable)"
        }
    }
}
