// Stand-in for Anko's listener helpers (org.jetbrains.anko.sdk25.listeners, not served here).
// Written from this project's callers.
@file:Suppress("unused")

package org.jetbrains.anko.sdk25.listeners

import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton

fun View.onClick(l: (v: View?) -> Unit) = setOnClickListener { v -> l(v) }

fun View.onLongClick(l: (v: View?) -> Boolean) = setOnLongClickListener { v -> l(v) }

fun View.onTouch(l: (v: View, event: MotionEvent) -> Boolean) = setOnTouchListener { v, event -> l(v, event) }

fun CompoundButton.onCheckedChange(l: (buttonView: CompoundButton?, isChecked: Boolean) -> Unit) =
    setOnCheckedChangeListener { buttonView, isChecked -> l(buttonView, isChecked) }
