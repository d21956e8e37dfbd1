@file:JvmName("StoryAlbumKt")

package ai.ling.luka.app.model.entity.ui

import settings.AppConfig

/**
 * 专辑是否可用，上架且会员状态一致
 * @receiver StoryAlbum
 */
val StoryAlbum.isAvailable
    get() = isOnShelf && (!isKsMemberRes || AppConfig.isKsMembershipValid())
