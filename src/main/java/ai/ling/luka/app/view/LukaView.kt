/*
 * Shows the home character as a Lottie animation that loops a scene for the current scope and
 * answers taps with one-shot animations and sounds. Setting curScope replays the scope's scene
 * through playAnimation, and defaultPath maps the scope to an asset. On each touch-down,
 * onInterceptTouchEvent triggers every registered TouchArea whose scope matches curScope and whose
 * rectangle holds the point. The animator listener set up in init brings back the looping scene
 * after a one-shot animation ends without being cancelled. Sounds are loaded into one SoundPool at
 * construction and played one at a time through playSound.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.ResourceManager.AudioString
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.LottieString
import ai.ling.luka.app.ResourceManager.LukaAnimationView
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ServerStateChecker
import ai.ling.lib.skel.extension.Logger2 as Logger

import android.animation.Animator
import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.media.SoundPool
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout

import com.airbnb.lottie.LottieAnimationView

import org.jetbrains.anko.dip
import org.jetbrains.anko.wrapContent

class LukaView(val ctx: Context) : RelativeLayout(ctx) {
    private val idlePath = "lottie/luka_stand_by.json"
    private val sleepPath = "lottie/luka_power_off.json"
    private val bookPath = "lottie/luka_reading_go.json"
    private val storyPath = "lottie/luka_music.json"
    private val unbindPath = "lottie/luka_stand_by_unbind.json"

    interface TouchCallback {
        fun onTouched()
    }

    var animationPlayedCallBack: TouchCallback? = null

    private lateinit var soundPool: SoundPool
    var SOUND_LUKA_HAPPY_JUMP_BIND: Int? = null
    var SOUND_LUKA_SIT: Int? = null
    var SOUND_LUKA_TOUCH_HEAD_UNBIND: Int? = null
    /**
     * This copies SOUND_LUKA_TOUCH_HEAD_UNBIND while it is still null; loadSounds later sets both
     * to the same id.
     */
    var SOUND_LUKA_TOUCH_HEAD: Int? = SOUND_LUKA_TOUCH_HEAD_UNBIND
    var SOUND_LUKA_RIGHT_DOWN: Int? = null
    var SOUND_LUKA_LEFT_DOWN: Int? = null
    var SOUND_HOME_FOOT: Int? = null
    var SOUND_HOME_NOSE: Int? = null

    /**
     * Holds the stream id returned by the last play, not a sound id, and starts as null.
     */
    private var currentSoundId: Int? = SOUND_LUKA_HAPPY_JUMP_BIND

    private var animationView = LukaAnimationView(ctx)
    private var touchAreas = ArrayList<TouchArea>()
    /**
     * The field is updated before playAnimation so that defaultPath resolves the new scope, and
     * assigning the same scope again does not restart the animation.
     */
    var curScope = Scope.IDLE
        set(value) {
            if (field != value) {
                field = value
                playAnimation(defaultPath)
            }
        }

    init {
        loadSounds()

        animationView.apply {
            // adapt screen density
            val scale = resources.displayMetrics.density / 2
            layoutParams = LayoutParams((dip(375) / scale).toInt(), (dip(370) / scale).toInt()).apply {
                addRule(CENTER_IN_PARENT)
            }
            scaleX = scale
            scaleY = scale
            setAnimation(idlePath)
            loop(true)
            playAnimation()
            addAnimatorListener(object : Animator.AnimatorListener {
                // After a non-looping animation finishes, this swaps in the scope's looping scene
                // and starts it 200 ms later.
                override fun onAnimationEnd(animation: Animator) {
                    if (shouldStartDefault) {
                        animationView.clearAnimation()
                        animationView.setAnimation(defaultPath)
                        animationView.loop(true)
                        postDelayed({
                            animationView.playAnimation()
                        }, 200L)
                    }
                }

                // Clearing the flag keeps a cancelled one-shot from restarting the loop.
                // onAnimationStart sets it back to true.
                override fun onAnimationCancel(animation: Animator) {
                    shouldStartDefault = false
                }

                override fun onAnimationStart(animation: Animator) {
                    shouldStartDefault = true

                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
        addView(animationView)

        // The spaceship image appears only for this device type and is pinned to the bottom
        // center.
        if (AppRepository.ChildRepository.deviceType() == "lukapro") {
            addView(ImageView(ctx).apply {
                layoutParams = LayoutParams(0, 0).apply {
                    width = wrapContent
                    height = wrapContent
                    addRule(CENTER_HORIZONTAL)
                    addRule(ALIGN_PARENT_BOTTOM)
                }
                setImageDrawable(ResourceManager.icon(IconString.ICON_HOME_SPACESHIP))
            })
        }
    }

    var shouldStartDefault = true

    /**
     * Plays path once. Cancelling first sets shouldStartDefault to false, so the old animation
     * does not reload the scene. When this animation ends, the listener falls back to defaultPath.
     */
    fun playAnimation(path: String) {
        animationView.cancelAnimation()
        animationView.setAnimation(path)
        animationView.loop(false)
        postDelayed({
            animationView.playAnimation()
        }, 200L)
    }

    /**
     * This is recomputed on every read. DORMANT, CASTING and DEBUG have no asset, so they keep the
     * last stored path; moving from SLEEP to DORMANT plays sleepPath again.
     */
    var defaultPath = idlePath
        private set
        get() {
            when (curScope) {
                Scope.IDLE -> field = idlePath
                Scope.SLEEP -> field = sleepPath
                Scope.BOOK -> field = bookPath
                Scope.STORY -> field = storyPath
                Scope.UNBIND -> field = unbindPath
                else -> {
                }
            }
            return field
        }

    enum class Scope {
        IDLE,
        SLEEP,
        STORY,
        BOOK,
        DORMANT,
        CASTING,
        DEBUG,
        UNBIND
    }

    /**
     * An area is tappable, in this view's coordinates, only while curScope equals its scope.
     * soundPos is a SoundPool sound id, and null or -1 means no sound.
     */
    inner class TouchArea(
            private val animationPath: String? = null,
            val touchArea: Rect,
            val soundPos: Int? = -1,
            val scope: Scope = Scope.IDLE,
            private val lottieString: LottieString? = null) {

        /**
         * lottieString takes precedence over animationPath. If both are null, the current
         * composition plays once more. The sound starts together with the animation after 200 ms.
         */
        fun trigger() {
            animationView.cancelAnimation()
            if (lottieString != null) {
                animationView.setAnimationID(lottieString)
            } else if (animationPath != null) {
                animationView.setAnimation(animationPath)
            }
            animationView.loop(false)
            animationView.postDelayed({
                animationView.playAnimation()
                soundPos?.let {
                    if (soundPos != -1) {
                        playSound(it)
                    }
                }
            }, 200L)
        }
    }

    var pause: Boolean = false
        set(value) {
            field = value
            if (value) {
                animationView.pauseAnimation()
            } else {
                animationView.resumeAnimation()
            }
        }

    fun addTouchArea(action: TouchArea) {
        touchAreas.add(action)
    }

    /**
     * Only ACTION_DOWN is handled, and every matching area fires, so when areas overlap, the last
     * one added decides the animation. Returning the superclass result leaves dispatch to children
     * unchanged.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked

        val x = event?.x?.toInt() as Int
        val y = event.y.toInt()
        Logger.log("x:${x / 3} y:${y / 3}")
        if (action == MotionEvent.ACTION_DOWN) {
            touchAreas.forEach {
                if (it.scope == curScope) {
                    if (it.touchArea.contains(x, y)) {
                        it.trigger()
                        if (ServerStateChecker.AccountFeatures.isEnabled()) {
                            animationPlayedCallBack?.onTouched()
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    private fun loadSounds() {
        // Up to 5 streams can play at once. A resource that is null leaves its field null, so it
        // is never played.
        soundPool = SoundPool(5, AudioManager.STREAM_MUSIC, 5)

        ResourceManager.audio(AudioString.HOME_HAPPYJUMP)?.let {
            SOUND_LUKA_HAPPY_JUMP_BIND = soundPool.load(it, 1)
        }
        ResourceManager.audio(AudioString.HOME_SIT)?.let {
            SOUND_LUKA_SIT = soundPool.load(it, 1)
        }
        ResourceManager.audio(AudioString.HOME_TOUCHHEAD)?.let {
            SOUND_LUKA_TOUCH_HEAD_UNBIND = soundPool.load(it, 1)
            SOUND_LUKA_TOUCH_HEAD = SOUND_LUKA_TOUCH_HEAD_UNBIND
        }
        ResourceManager.audio(AudioString.HOME_RIGHTDOWN)?.let {
            SOUND_LUKA_RIGHT_DOWN = soundPool.load(it, 1)
        }
        ResourceManager.audio(AudioString.HOME_LEFTDOWN)?.let {
            SOUND_LUKA_LEFT_DOWN = soundPool.load(it, 1)
        }
        ResourceManager.audio(AudioString.HOME_FOOT)?.let {
            SOUND_HOME_FOOT = soundPool.load(it, 1)
        }
        ResourceManager.audio(AudioString.HOME_NOSE)?.let {
            SOUND_HOME_NOSE = soundPool.load(it, 1)
        }
    }

    /**
     * Stopping the previous stream keeps only one touch sound audible. The new sound plays once,
     * at full volume on both channels and at normal rate.
     */
    private fun playSound(soundId: Int) {
        currentSoundId?.let {
            soundPool.stop(it)
        }
        currentSoundId = soundPool.play(soundId, 1f, 1f, 0, 0, 1f)
    }
}
