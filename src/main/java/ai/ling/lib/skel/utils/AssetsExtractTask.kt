package ai.ling.lib.skel.utils

import ai.ling.lib.skel.extension.Logger2
import app.common.app

import java.io.File

import org.jetbrains.anko.AnkoAsyncContext

internal class AssetsExtractTask(
        private val moduleName: String,
        private val extractTo: String,
        private val onExtractComplete: () -> Unit)
    : (AnkoAsyncContext<AssetsRepo>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<AssetsRepo>) {
        val fileList = app.assets.list(moduleName)!!
        if (fileList.isEmpty()) {
            // @IMPORTANT
            // @note If moduleName is an asset directory, assets.list(moduleName) will give you items under this directory;
            // @note If moduleName is an asset file, assets.list(moduleName) will give you an empty list;
            // @note So, while coming into another nested level, you have to check if it reach to the end.
            AssetsRepo.copy(moduleName, "$extractTo/${File(moduleName).name}")

            Logger2.info(asyncContext, "onExtractComplete()")
            onExtractComplete.invoke()
        } else {
            for ((index, name) in fileList.withIndex()) {
                Logger2.info(asyncContext, "AssetsRepo index: $index name: $name")
                AssetsRepo.copy(
                        "${moduleName}/$name",
                        extractTo + "/" + name
                )
            }

            Logger2.info(asyncContext, "onExtractComplete()")
            onExtractComplete.invoke()
        }
    }
}
