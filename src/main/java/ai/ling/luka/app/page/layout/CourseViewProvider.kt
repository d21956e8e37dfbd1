/*
 * Supplies item views for courses in a template view's list: getViewType returns the hash code of
 * the outer view's current template type, and createView maps that code back to the matching item
 * view.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.model.entity.ui.VideoCourse
import adapter2.TypedViewCreator
import android.view.View
import android.widget.TextView

internal class CourseViewProvider(private val videoCourseView: VideoCourseTemplate1View): TypedViewCreator<VideoCourse> {
    /**
     * Position and course are unused, so every item shares one view type until the template type
     * changes.
     */
    override fun getViewType(position: Int, t: VideoCourse): Int {
        val tpl = with(videoCourseView) { templateData.templateType }
        return tpl.hashCode()
    }

    override fun createView(viewType: Int): View {
        return when (viewType) {
            TemplateType.A.hashCode() -> {
                videoCourseView.CourseItemViewA(videoCourseView.context)
            }
            TemplateType.B.hashCode() -> {
                // B is a nested class built from the context alone; A and C are inner classes
                // bound to the outer view.
                VideoCourseTemplate1View.CourseItemViewB(videoCourseView.context)
            }
            TemplateType.C.hashCode() -> {
                videoCourseView.CourseItemViewC(videoCourseView.context)
            }

            else -> {
                // Any code that matches none of A, B or C gets a plain TextView.
                TextView(videoCourseView.context)
            }
        }
    }
}
