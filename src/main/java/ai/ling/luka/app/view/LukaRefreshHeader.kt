/*
 * Builds a pull-to-refresh header on XRecyclerView's BaseRefreshHeader. initView places a frame
 * animation and a static image on top of each other inside a zero-height container. setState
 * switches which of the two is visible and which picture the static image shows. State 2 plays the
 * animation and scrolls the header to mMeasuredHeight, which the init block takes from a measure
 * pass.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.setInvisible
import ai.ling.luka.app.extension.show
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.jcodecraeer.xrecyclerview.BaseRefreshHeader
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

/**
 * Expects 0 to hide the animation, 1 to show the release image, 2 to animate and scroll to mMeasuredHeight, and
 * anything else to show the static image.
 */
class LukaRefreshHeader(ctx: Context?) : BaseRefreshHeader(ctx) {
  init {
    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      setMargins(0, 0, 0, 0)
    }
    setPadding(0, 0, 0, 0)
    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
    // Measuring here fills measuredHeight, so mMeasuredHeight holds the height that state 2 later
    // scrolls open to.
    measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    mMeasuredHeight = measuredHeight
  }

  lateinit var ivAnimation: ImageView
  lateinit var ivImage: ImageView

  private fun startAnimationDrawable() {
    ivAnimation.let {
      val drawable = it.drawable
      // Only frame animations are started; a drawable of any other type is skipped without error.
      if (drawable is AnimationDrawable) {
        drawable.start()
      }
    }
  }

  override fun destroy() {
    // The lock makes clearing and nulling mContainer one step, so a repeated call finds it null and
    // does nothing.
    synchronized(this) {
      mContainer?.let {
        it.removeAllViews()
        mContainer = null
      }
    }
  }

  override fun initView() {
    val layout = LinearLayout(context).apply {
      gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
    }
    mContainer = layout

    // Both images fill the same 54 by 36 dp box and start invisible, so only the one that setState
    // shows is seen.
    RelativeLayout(context).apply container@{
      layoutParams = LinearLayout.LayoutParams(context.dip(54), context.dip(36))

      ImageView(context).apply {
        layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
        ivAnimation = this
        setImageResource(R.drawable.ic_refresh)
        startAnimationDrawable()
        setInvisible()
        this@container.addView(this)
      }

      ImageView(context).apply {
        layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
        ivImage = this
        setImageResource(R.drawable.ic_refresh_image)
        setInvisible()
        this@container.addView(this)
      }

      layout.addView(this)
    }

    // The container starts at zero height, which keeps the header closed until its height changes,
    // such as by the scroll in state 2.
    addView(mContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
  }

  override fun onReset() {}

  /**
   * The first when picks the visible image. The second changes the static image's picture by
   * comparing the new state with getState(), the state the header reports while this call runs.
   */
  override fun setState(state: Int) {
    when (state) {
      3 -> {
        ivImage.show()
        ivAnimation.setInvisible()
      }
      2 -> {
        ivImage.apply {
          setImageResource(R.drawable.ic_refresh_image)
          setInvisible()
        }
        ivAnimation.apply {
          show()
          startAnimationDrawable()
        }
        smoothScrollTo(mMeasuredHeight)
      }
      else -> {
        ivImage.show()
        ivAnimation.setInvisible()
      }
    }

    when (state) {
      0 -> {
        // For state 0 the picture depends on the prior state: from 1 it becomes the release
        // picture, from 2 the plain refresh picture, and otherwise it stays as it was.
        if (getState() == 1) {
          ivImage.setImageResource(R.drawable.ic_release_to_refresh)
        }

        if (getState() == 2) {
          ivImage.setImageResource(R.drawable.ic_refresh_image)
        }
      }

      // Entering state 1 from any other state switches to the release picture; a repeated call
      // with 1 leaves it unchanged.
      1 -> if (getState() != 1) {
        ivImage.setImageResource(R.drawable.ic_release_to_refresh)
        startAnimationDrawable()
      }
    }
  }

  /**
   * These settings have no effect here, since the header's look comes only from the two images
   * built in initView.
   */
  override fun setArrowImageView(res: Int) {}
  override fun setProgressStyle(style: Int) {}
}
