/*
 * On click, ignores the view and hands ClassScheduleEntranceAction to startActivityWithAuthority
 * as its action.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.page.startActivityWithAuthority

import android.content.Context
import android.view.View

/**
 * 班级课程入口点击
 */
internal class ClassScheduleEntranceClick(private val context: Context) : (View?) -> Unit {

    override fun invoke(view: View?) {
        context.startActivityWithAuthority(action = ClassScheduleEntranceAction(context))
    }
}
