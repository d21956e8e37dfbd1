/*
 * Opens SecondCategoryActivity for the fragment's current category, passing the main category type
 * and id as intent extras.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.MainCategoryType
import ai.ling.luka.app.page.activity.SecondCategoryActivity

import androidx.fragment.app.FragmentActivity

import org.jetbrains.anko.internals.AnkoInternals

internal class SecondCategoryAction(private val fragment: BoundAlbumContainerFragment) :
    Function0<Unit> {
    override fun invoke() {
        // The type is sent as the enum constant's name, so STORY travels as the string "STORY";
        // categoryId is read even when no activity is attached.
        val pairs = arrayOf<Pair<String, Any?>>(
            Pair("main_category_type", MainCategoryType.STORY.name),
            Pair("main_category_id", fragment.category.categoryId)
        )
        // Only start the screen while the fragment is attached to an activity
        val activity: FragmentActivity? = fragment.activity
        if (activity != null) {
            AnkoInternals.internalStartActivity(activity, SecondCategoryActivity::class.java, pairs)
        }
    }
}
