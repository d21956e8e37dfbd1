package ai.ling.skel.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * A radio group whose RadioButtons may sit anywhere in its layout, not only as direct children:
 * checking one unchecks the others and reports the checked id.
 */
open class FreeLayoutRadioGroup(context: Context) : LinearLayout(context) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: FreeLayoutRadioGroup, checkedId: Int)
    }

    private var listener: OnCheckedChangeListener? = null
    private var checking = false

    var checkedRadioButtonId = View.NO_ID
        private set

    private val buttonListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (!isChecked || checking) return@OnCheckedChangeListener
        checking = true
        uncheckOthers(this, button)
        checking = false
        checkedRadioButtonId = button.id
        listener?.onCheckedChanged(this, button.id)
    }

    private val hierarchyListener = object : OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) = track(child)
        override fun onChildViewRemoved(parent: View?, child: View?) {}
    }

    init {
        orientation = VERTICAL
    }

    fun setOnCheckedChangeListener(l: OnCheckedChangeListener?) {
        listener = l
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        track(child)
    }

    private fun track(view: View?) {
        when (view) {
            is RadioButton -> view.setOnCheckedChangeListener(buttonListener)
            is ViewGroup -> {
                view.setOnHierarchyChangeListener(hierarchyListener)
                for (i in 0 until view.childCount) track(view.getChildAt(i))
            }
        }
    }

    private fun uncheckOthers(group: ViewGroup, checked: View) {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is RadioButton -> if (child !== checked) child.isChecked = false
                is ViewGroup -> uncheckOthers(child, checked)
            }
        }
    }
}
