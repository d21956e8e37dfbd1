/*
 * Extension helpers for Android views. They load images into ImageViews with Glide (plain,
 * cache-bypassing, rounded-corner, placeholder and palette variants), run alpha fade and rotation
 * animations, set visibility, elevation and focus, and build styled text views and buttons through
 * Anko. Most image loaders defer their Glide request through whenReady and catch any Throwable, so
 * a failed request is logged or dropped rather than thrown to the caller. The rounded loaders
 * choose the Glide request manager by context type: MainActivity, another Activity that is not
 * destroyed, or the plain context. fadeIn and fadeOut are paired with show and hide, so a view
 * becomes VISIBLE as it fades in and GONE once it has faded out.
 */
package ai.ling.luka.app.extension

import ai.ling.lib.skel.extension.whenReady
import ai.ling.lib.skel.extension.whenReadyWithStart
import ai.ling.luka.app.R
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.widget.PaletteImageView
import ai.ling.lib.skel.extension.Logger2
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.signature.StringSignature
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import app.ui.theme.Spacing
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.themedTextView

/**
 * Computed on the first getTypeface call; every later call returns the same Typeface instance,
 * which addText and addButton share.
 */
private val defaultTypefaceLazy = lazy {
    try {
        Typeface.DEFAULT
    } catch (ex: Throwable) {
        Typeface.DEFAULT
    }
}
fun ImageView.loadImageFileWithoutCache(path: String) {
    whenReady {
        try {
            // The signature is the current time in milliseconds, so each call gets a new cache key
            // and the file is decoded again even when it changed on disk under the same path;
            // dontAnimate shows the result without a crossfade.
            Glide.with(context)
                    .load(File(path))
                    .signature(StringSignature(System.currentTimeMillis().toString()))
                    .dontAnimate()
                    .into(this)
        } catch (l: Throwable) {
        }
    }
}
fun ImageView.loadImageUrl(url: String) {
    // The start block is empty, so only the second lambda does any work; the load uses Glide's
    // default caching and animation.
    whenReadyWithStart({

    }) {
        try {
            Glide.with(context)
                    .load(url)
                    .into(this)
        } catch (e: Throwable) {
            // Failures are logged and printed instead of being thrown to the caller.
            Logger2.log(e.message)
            e.printStackTrace()
        }
    }
}

/**
 * Animates ALPHA from its current value to 1 and returns the started animator for the caller to
 * cancel or extend. A view left GONE at alpha 0 by fadeOut is made VISIBLE when the animation
 * starts and then ramps up to full opacity.
 */
fun <T: View> T.fadeIn(): ObjectAnimator {
    with(ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f)) {
        // On every frame, the view's alpha is also written from the animated value, alongside the
        // property animation itself.
        addUpdateListener(this@fadeIn::updateFadeInAlpha)
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                this@fadeIn.show()
            }
        })

        // Started before it is returned, so the caller always receives an animator that is already
        // running.
        start()
        return this
    }
}

private fun View.updateFadeInAlpha(animator: ValueAnimator) {
    // The cast holds because the animator was built with ofFloat.
    alpha = animator.animatedValue as Float
}

/**
 * Runs on the UI thread, so it can be called from any thread. Cancelling the ViewPropertyAnimator
 * skips its withEndAction, which ends the loop started by rotateInfinitely.
 */
fun View.stopInfinitelyRotation() {
    context.runOnUiThread {
        rotation = 0f
        animate().cancel()
    }
}

/**
 * Center gravity and end ellipsizing are set before init, so init can override them.
 */
inline fun ViewManager.addThemedText(text: CharSequence?, theme: Int, init: TextView.() -> Unit): TextView {
    return themedTextView(text, theme) {
        gravity = Gravity.CENTER
        ellipsize = TextUtils.TruncateAt.END
        init()
        // Runs after init, so a size set inside init is converted too. textSize is in pixels;
        // dividing by scaledDensity and applying the result as DIP removes system font scaling.
        // Example: at density 3 with font scale 1.2, scaledDensity is 3.6, so 48px becomes
        // 13.33dip and is drawn at 40px.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize / resources.displayMetrics.scaledDensity)
    }
}

/**
 * Applies the medium size, shared typeface and centered, end-ellipsized defaults before init, then
 * does the same dip conversion as addThemedText.
 */
inline fun ViewManager.addText(text: CharSequence? = null, init: TextView.() -> Unit = {}): TextView {
    return textView(text) {
        textSize = TextSizes.mediumTextSize()
        // Fully qualified because, inside the TextView receiver, a bare getTypeface() would
        // resolve to the view's own member getter.
        typeface = ai.ling.luka.app.extension.getTypeface()
        gravity = Gravity.CENTER
        ellipsize = TextUtils.TruncateAt.END
        init()
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize / resources.displayMetrics.scaledDensity)
    }
}

/**
 * Writes visibility only when it differs and returns the receiver for chaining.
 */
fun <T: View> T.show(): T {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }

    return this
}

/**
 * Unlike addText, the size is set in sp and is never converted to dip, so system font scaling
 * still applies. Color, font and elevation are set before init, so init can override them.
 */
inline fun ViewManager.addButton(text: CharSequence? = null, init: Button.() -> Unit = {}): Button {
    return button(text) {
        textColor = ThemeColors.instance.colorWhite()
        setTextSize(TextSizes.largeTextSize())
        // Qualified for the same reason as in addText, so Button's own getTypeface member is not
        // called.
        setTypeface(ai.ling.luka.app.extension.getTypeface())
        gravity = Gravity.CENTER
        applyButtonElevation()
        init()
    }
}

fun <T: View> T.applyElevation(): T {
    // Uses the large spacing value as elevation; applyButtonElevation uses the small one.
    elevation = Spacing.instance.largeSpacing()
    return this
}

fun <T: View> T.applyButtonElevation(): T {
    elevation = Spacing.instance.smallSpacing()
    return this
}

/**
 * Both focus flags are set first, because requestFocus fails on a view that cannot take focus. Its
 * boolean result is ignored.
 */
fun <T: View> T.requestFocusable(): T {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()

    return this
}

fun getTypeface(): Typeface {
    return defaultTypefaceLazy.value
}

/**
 * GONE also removes the view from layout, unlike setInvisible.
 */
fun <T : View> T.hide(): T {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }

    return this
}

/**
 * Animates ALPHA to 0 and returns the running animator. The view becomes GONE in onAnimationEnd,
 * which also fires after cancel, so a cancelled fade-out still hides the view.
 */
fun <T: View> T.fadeOut(): ObjectAnimator {
    with(ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f)) {
        addUpdateListener(this@fadeOut::updateFadeOutAlpha)
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@fadeOut.hide()
            }
        })

        start()
        return this
    }
}

private fun View.updateFadeOutAlpha(animator: ValueAnimator) {
    alpha = animator.animatedValue as Float
}

/**
 * INVISIBLE keeps the view's layout space while hiding it.
 */
fun <T : View> T.setInvisible(): T {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }

    return this
}

/**
 * load rounded image
 */
fun ImageView.loadRoundedImageRes(
    resId: Int,
    radius: Int,
    cornerType: CornerType = CornerType.ALL
) {
    // CenterCrop runs before RoundedCornersTransformation (margin 0, given corner type), so the
    // image fills the view before its corners are cut.
    whenReady {
        try {
            if (context is MainActivity) {
                Glide.with(context as MainActivity)
                    .load(resId)
                    .transform(
                        CenterCrop(context),
                        RoundedCornersTransformation(
                            context, radius, 0, cornerType
                        )
                    )
                    .into(this)
            } else if (context is Activity) {
                // Other activities are loaded into only while they are not destroyed, because
                // Glide.with rejects a destroyed activity; otherwise the request is silently
                // skipped.
                if (!(context as Activity).isDestroyed) {
                    Glide.with(context as Activity)
                        .load(resId)
                        .transform(
                            CenterCrop(context),
                            RoundedCornersTransformation(
                                context, radius, 0, cornerType
                            )
                        )
                        .into(this)
                }
            } else {
                // Non-activity contexts, such as the application context, go through
                // Glide.with(Context).
                Glide.with(context)
                    .load(resId)
                    .transform(
                        CenterCrop(context),
                        RoundedCornersTransformation(
                            context, radius, 0, cornerType
                        )
                    )
                    .into(this)
            }

        } catch (e: Throwable) {
            Logger2.log(e.message)
            e.printStackTrace()
        }
    }
}

/**
 * load rounded image
 */
fun ImageView.loadRoundedImageUrl(
    url: String,
    radius: Int,
    cornerType: CornerType = CornerType.ALL
) {
    // Same branching and transformation chain as loadRoundedImageRes, with a URL as the source.
    whenReady {
        try {
            if (context is MainActivity) {
                Glide.with(context as MainActivity)
                    .load(url)
                    .transform(
                        CenterCrop(context),
                        RoundedCornersTransformation(
                            context, radius, 0, cornerType
                        )
                    )
                    .into(this)
            } else if (context is Activity) {
                if (!(context as Activity).isDestroyed) {
                    Glide.with(context as Activity)
                        .load(url)
                        .transform(
                            CenterCrop(context),
                            RoundedCornersTransformation(
                                context, radius, 0, cornerType
                            )
                        )
                        .into(this)
                }
            } else {
                Glide.with(context)
                    .load(url)
                    .transform(
                        CenterCrop(context),
                        RoundedCornersTransformation(
                            context, radius, 0, cornerType
                        )
                    )
                    .into(this)
            }

        } catch (e: Throwable) {
            Logger2.log(e.message)
            e.printStackTrace()
        }
    }
}

fun ImageView.loadRoundedImageUrlInto(
    url: String,
    radius: Int,
    cornerType: CornerType = CornerType.ALL,
    target: Target<GlideDrawable>
) {
    // The view only supplies its context and the whenReady timing; the result goes to the caller's
    // target, which decides how it is displayed.
    whenReady {
        try {
            if (context != null) {
                if (context is MainActivity) {
                    Glide.with(context as MainActivity)
                        .load(url)
                        .transform(
                            CenterCrop(context),
                            RoundedCornersTransformation(
                                context, radius, 0, cornerType
                            )
                        )
                        .into(target)
                } else if (context is Activity) {
                    if (!(context as Activity).isDestroyed) {
                        Glide.with(context as Activity)
                            .load(url)
                            .transform(
                                CenterCrop(context),
                                RoundedCornersTransformation(
                                    context, radius, 0, cornerType
                                )
                            )
                            .into(target)
                    }
                } else {
                    Glide.with(context)
                        .load(url)
                        .transform(
                            CenterCrop(context),
                            RoundedCornersTransformation(
                                context, radius, 0, cornerType
                            )
                        )
                        .into(target)
                }
            }

        } catch (e: Throwable) {
            Logger2.log(e.message)
            e.printStackTrace()
        }
    }
}

fun ImageView.loadRoundedImageUrlWithPlaceholder(
    url: String,
    radius: Int,
    cornerType: CornerType = CornerType.ALL
) {
    // Same as loadRoundedImageUrl, but R.drawable.background_default_picture is shown while the
    // request is pending.
    whenReady {
        try {
            if (context is MainActivity) {
                Glide.with(context as MainActivity)
                    .load(url)
                    .placeholder(R.drawable.background_default_picture)
                    .transform(
                        CenterCrop(context),
                        RoundedCornersTransformation(
                            context, radius, 0, cornerType
                        )
                    )
                    .into(this)
            } else if (context is Activity) {
                if (!(context as Activity).isDestroyed) {
                    Glide.with(context as Activity)
                        .load(url)
                        .placeholder(R.drawable.background_default_picture)
                        .transform(
                            CenterCrop(context),
                            RoundedCornersTransformation(
                                context, radius, 0, cornerType
                            )
                        )
                        .into(this)
                }
            } else {
                Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.background_default_picture)
                    .transform(
                        CenterCrop(context),
                        RoundedCornersTransformation(
                            context, radius, 0, cornerType
                        )
                    )
                    .into(this)
            }

        } catch (e: Throwable) {
            Logger2.log(e.message)
            e.printStackTrace()
        }
    }
}

/**
 * load palette image
 */
fun PaletteImageView.loadPaletteFromRes(url: Int, paletteImageView: PaletteImageView) {
    try {
        // Starts immediately, without whenReady. The resource is decoded as a bitmap and
        // center-cropped to the 200x200 size of the SimpleTarget.
        Glide.with(context)
            .load(url)
            .asBitmap()
            .centerCrop()
            .into(object : SimpleTarget<Bitmap?>(200, 200) {
                override fun onResourceReady(resource: Bitmap?, glideAnimation: com.bumptech.glide.request.animation.GlideAnimation<in Bitmap?>?) {
                    // The bitmap goes to the paletteImageView argument, while radius and shadow
                    // are set on the receiver; the two may be different views.
                    paletteImageView.setBitmap(resource)
                    // dip converts to pixels for the current density; at density 2, 120 becomes
                    // 240px and 20 becomes 40px. The shadow offset is passed as raw numbers.
                    this@loadPaletteFromRes.setPaletteRadius(this@loadPaletteFromRes.context.dip(120))
                    this@loadPaletteFromRes.setPaletteShadowRadius(this@loadPaletteFromRes.context.dip(20))
                    this@loadPaletteFromRes.setPaletteShadowOffset(7, 20)
                }
            })
    } catch (e: Throwable) {
        Logger2.log(e.message)
        e.printStackTrace()
    }
}

fun PaletteImageView.loadPaletteFromUrl(url: String, paletteImageView: PaletteImageView) {
    try {
        Glide.with(context)
            .load(url)
            .asBitmap()
            .fitCenter()
            .into(object : SimpleTarget<Bitmap?>(200, 200) {
                override fun onResourceReady(resource: Bitmap?, glideAnimation: com.bumptech.glide.request.animation.GlideAnimation<in Bitmap?>?) {
                    paletteImageView.setBitmap(resource)
                    this@loadPaletteFromUrl.setPaletteRadius(this@loadPaletteFromUrl.context.dip(120))
                    this@loadPaletteFromUrl.setPaletteShadowRadius(this@loadPaletteFromUrl.context.dip(20))
                    // The horizontal offset is -25 here and 7 in loadPaletteFromRes.
                    this@loadPaletteFromUrl.setPaletteShadowOffset(-25, 20)
                }
            })
    } catch (e: Throwable) {
        Logger2.log(e.message)
        e.printStackTrace()
    }

}

/**
 * Each cycle turns the view from 0 to 360 degrees linearly over 1000 ms. The end action calls this
 * method again, so the view spins once per second until stopInfinitelyRotation cancels the
 * animator.
 */
fun View.rotateInfinitely() {
    animate().let {
        it.interpolator = LinearInterpolator()
        it.duration = 1000
        // Reset before each cycle; after the first turn, rotation is already 360, and animating to
        // 360 again would not move the view. Because 0 and 360 look the same, the reset cannot be
        // seen.
        this.rotation = 0f
        it.rotation(360f).withEndAction {
            continueRotation()
        }
    }
}

private fun View.continueRotation() {
    // Restarts the cycle from the end action of the previous one.
    this.rotateInfinitely()
}

fun ImageView.loadImageFilePath(path: String) {
    whenReady {
        try {
            // DiskCacheStrategy.NONE skips only the disk cache; the memory cache still applies,
            // unlike loadImageFileWithoutCache, whose time-based signature changes the cache key
            // on every call.
            Glide.with(context)
                    .load(File(path))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(this)
        } catch (e: Throwable) {
        }
    }
}
