/*
 * Sends a tag click from OpTagGroup to LukaUriDispatcher with the held view's context, and ignores
 * tags whose target_uri is null or blank.
 */
package ai.ling.luka.app.view.operation

import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.entity.operation.base.OperationItemTagEntity

import android.view.View

internal class TagClickListener(private val view: View) : OpTagGroup.OnTagClickListener {
    override fun onTagClick(entity: OperationItemTagEntity) {
        if (entity.target_uri.isNullOrBlank()) {
            return
        }
        LukaUriDispatcher.dispatch(view.context, entity.target_uri)
    }
}
