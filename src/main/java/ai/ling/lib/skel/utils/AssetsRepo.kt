package ai.ling.lib.skel.utils

import ai.ling.lib.skel.extension.Logger2
import ai.ling.lib.skel.extension.copyToFile
import ai.ling.lib.skel.extension.md5Hash
import ai.ling.lib.skel.extension.md5Hex
import app.common.app

import java.io.File
import java.io.FileNotFoundException

object AssetsRepo {

    fun copy(assetsName: String, sdcardDstDir: String) {
        copyAssetFile(assetsName, sdcardDstDir)
    }

    private fun copyAssetFile(assetsName: String, sdcardDstDir: String) {
        val dstFile = File(sdcardDstDir)
        try {
            val checksum = app.assets.open(assetsName).use { it.md5Hex() }
            if (dstFile.exists() && dstFile.md5Hash() == checksum) {
                Logger2.info(this, "AssetsRepo file ${dstFile.name} already exists. No override")
                return
            } else {
                Logger2.info(this, "AssetsRepo copy $assetsName from asstes to sdcard ${dstFile.absolutePath}")
                app.assets.open(assetsName)
                        .copyToFile(dstFile)
            }
        } catch (e: FileNotFoundException) {
            /**
             * assetsName is a directory
             */
            copyAssetDir(assetsName, sdcardDstDir)
        } catch (e: Throwable) {
            Logger2.error(this, e)
        }
    }

    private fun copyAssetDir(moduleName: String, extractTo: String) {
        val fileList = app.assets.list(moduleName)!!
        if (fileList.isEmpty()) {
            // @IMPORTANT
            // @note If moduleName is an asset directory, assets.list(moduleName) will give you items under this directory;
            // @note If moduleName is an asset file, assets.list(moduleName) will give you an empty list;
            // @note So, while coming into another nested level, you have to check if it reach to the end.
            val moduleFile = File(moduleName) // If moduleName is a file, use its name
            copyAssetFile(moduleName, "$extractTo" + moduleFile.name)
        } else {
            for ((index, name) in fileList.withIndex()) {
                Logger2.info(this, "AssetsRepo index: $index name: $name")
                copyAssetFile("${moduleName}/$name", "$extractTo/$name")
            }
        }
    }
}
