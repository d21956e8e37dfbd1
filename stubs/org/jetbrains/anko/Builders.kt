// Stand-in for Anko (org.jetbrains.anko, not served here): the view builders. Each makes the
// Android view, runs its init block, adds it to the parent (a ViewGroup or an AnkoContext) and
// returns it; on a bare Context the view is only made. Written from this project's callers.
@file:Suppress("unused")

package org.jetbrains.anko

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.ViewStub
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.internals.AnkoInternals

// Layouts
inline fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit = {}): _RelativeLayout =
    ankoView(::_RelativeLayout, 0, init)

inline fun Context.relativeLayout(init: _RelativeLayout.() -> Unit = {}): _RelativeLayout =
    ankoView(::_RelativeLayout, 0, init)

inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit = {}): _LinearLayout =
    ankoView(::_LinearLayout, 0, init)

inline fun Context.linearLayout(init: _LinearLayout.() -> Unit = {}): _LinearLayout =
    ankoView(::_LinearLayout, 0, init)

inline fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit = {}): _LinearLayout =
    ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, 0, init)

inline fun Context.verticalLayout(init: _LinearLayout.() -> Unit = {}): _LinearLayout =
    ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, 0, init)

inline fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit = {}): _FrameLayout =
    ankoView(::_FrameLayout, 0, init)

inline fun Context.frameLayout(init: _FrameLayout.() -> Unit = {}): _FrameLayout =
    ankoView(::_FrameLayout, 0, init)

inline fun ViewManager.scrollView(init: _ScrollView.() -> Unit = {}): _ScrollView =
    ankoView(::_ScrollView, 0, init)

inline fun Context.scrollView(init: _ScrollView.() -> Unit = {}): _ScrollView =
    ankoView(::_ScrollView, 0, init)

// Widgets
inline fun ViewManager.view(init: View.() -> Unit = {}): View = ankoView(::View, 0, init)

inline fun ViewManager.textView(init: TextView.() -> Unit = {}): TextView = ankoView(::TextView, 0, init)

inline fun ViewManager.textView(text: CharSequence?, init: TextView.() -> Unit = {}): TextView =
    ankoView(::TextView, 0) {
        // The text is set before init runs here, so text set inside init wins; Anko runs init
        // first and then sets this text argument.
        setText(text)
        init()
    }

inline fun ViewManager.themedTextView(text: CharSequence?, theme: Int, init: TextView.() -> Unit = {}): TextView =
    ankoView(::TextView, theme) {
        setText(text)
        init()
    }

inline fun ViewManager.imageView(init: ImageView.() -> Unit = {}): ImageView = ankoView(::ImageView, 0, init)

inline fun ViewManager.imageView(imageResource: Int, init: ImageView.() -> Unit = {}): ImageView =
    ankoView(::ImageView, 0) {
        // As with the text builders, the image is set before init here, while Anko runs init first
        // and sets the image after it.
        setImageResource(imageResource)
        init()
    }

inline fun ViewManager.imageButton(init: ImageButton.() -> Unit = {}): ImageButton = ankoView(::ImageButton, 0, init)

inline fun ViewManager.button(init: Button.() -> Unit = {}): Button = ankoView(::Button, 0, init)

inline fun ViewManager.button(text: CharSequence?, init: Button.() -> Unit = {}): Button =
    ankoView(::Button, 0) {
        setText(text)
        init()
    }

inline fun ViewManager.editText(init: EditText.() -> Unit = {}): EditText = ankoView(::EditText, 0, init)

inline fun ViewManager.themedEditText(theme: Int, init: EditText.() -> Unit = {}): EditText =
    ankoView(::EditText, theme, init)

inline fun ViewManager.checkBox(init: CheckBox.() -> Unit = {}): CheckBox = ankoView(::CheckBox, 0, init)

inline fun ViewManager.checkBox(text: CharSequence?, init: CheckBox.() -> Unit = {}): CheckBox =
    ankoView(::CheckBox, 0) {
        setText(text)
        init()
    }

inline fun ViewManager.radioButton(init: RadioButton.() -> Unit = {}): RadioButton = ankoView(::RadioButton, 0, init)

inline fun ViewManager.seekBar(theme: Int = 0, init: SeekBar.() -> Unit = {}): SeekBar = ankoView(::SeekBar, theme, init)

inline fun ViewManager.themedSeekBar(theme: Int, init: SeekBar.() -> Unit = {}): SeekBar = ankoView(::SeekBar, theme, init)

inline fun ViewManager.progressBar(init: ProgressBar.() -> Unit = {}): ProgressBar = ankoView(::ProgressBar, 0, init)

inline fun ViewManager.horizontalProgressBar(init: ProgressBar.() -> Unit = {}): ProgressBar =
    ankoView({ ProgressBar(it, null, android.R.attr.progressBarStyleHorizontal) }, 0, init)

inline fun ViewManager.viewStub(init: ViewStub.() -> Unit = {}): ViewStub = ankoView(::ViewStub, 0, init)

/** Inflates [layoutId] (with the parent's layout params, when the parent is a ViewGroup), runs [init], adds it. */
@Suppress("UNCHECKED_CAST")
inline fun <T : View> ViewManager.include(layoutId: Int, init: T.() -> Unit = {}): T =
    ankoView({ LayoutInflater.from(it).inflate(layoutId, this as? ViewGroup, false) as T }, 0, init)

inline fun <reified T : View> ViewManager.customView(theme: Int = 0, init: T.() -> Unit = {}): T =
    ankoView({ AnkoInternals.initiateView(it, T::class.java) }, theme, init)

inline fun <reified T : View> Context.customView(theme: Int = 0, init: T.() -> Unit = {}): T =
    ankoView({ AnkoInternals.initiateView(it, T::class.java) }, theme, init)
