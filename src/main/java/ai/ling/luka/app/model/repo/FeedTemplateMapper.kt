/*
 * Turns one FeedSection from the API into the FeedTemplateData that the feed UI consumes. The
 * entry point, toFeedTemplateData, first maps the section's template enum to a TemplateType with
 * resolveTemplateType. It then passes every block of the section through the one private mapper
 * tied to that type and keeps only the non-null results. Finally it copies section-level fields
 * onto the result with fillFeedData. Each mapper accepts one block subtype, or any block, turns
 * missing strings into "", missing lists into empty lists and missing amounts into 0.0, and reuses
 * buildBadge where an item has a tag. The object keeps no data between calls, so calls may come in
 * any order.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.BadgeShapeEnum
import ai.ling.api.type.BlockSubscriptEnum
import ai.ling.api.type.FeedTemplateEnum
import ai.ling.luka.app.manager.ParseLukaUriManager
import ai.ling.luka.app.model.entity.ui.Badge
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.model.listen.FunctionalEnum
import app.fragment.BadgeFragment
import app.fragment.FeedSection

object FeedTemplateMapper {
    /**
     * Accepts only LargeImageWithTextBelowBlock. Any other block gives null, and the mapNotNull in
     * toFeedTemplateData then drops it from the item list. A missing cover becomes "". The tag is
     * never null: buildBadge returns a default Badge when the block has no badge.
     */
    private fun mapBadgeBlockA(block: FeedSection.Block): TemplateType.A.Data.ItemData? = when (block) {
        is FeedSection.LargeImageWithTextBelowBlock -> block.run {
            TemplateType.A.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                tag = buildBadge(badge()?.fragments()?.badgeFragment()),
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * Reads the same block subtype as mapBadgeBlockA and adds title and subtitle. A null title or
     * subtitle becomes "", so none of these string fields hold null.
     */
    private fun mapBadgeTitleBlockB(block: FeedSection.Block): TemplateType.B.Data.ItemData? = when (block) {
        is FeedSection.LargeImageWithTextBelowBlock -> block.run {
            TemplateType.B.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                subtitle = subtitle() ?: "",
                tag = buildBadge(badge()?.fragments()?.badgeFragment()),
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * Only the first author is read. If the author list is null or empty, or that author has no
     * name, authorName is "". With two authors, only the first one's name is shown and the second
     * is ignored.
     */
    private fun mapBadgeTagBlockC(block: FeedSection.Block): TemplateType.C.Data.ItemData? = when (block) {
        is FeedSection.LargeImageWithTextBelowBlock -> block.run {
            TemplateType.C.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                authorName = authors()?.firstOrNull()?.fragments()?.authorFragment()?.name() ?: "",
                tag = buildBadge(badge()?.fragments()?.badgeFragment()),
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    private fun mapBadgeTwoLineBlockD(block: FeedSection.Block): TemplateType.D.Data.ItemData? = when (block) {
        is FeedSection.LargeImageWithTextBelowBlock -> block.run {
            // The first author is looked up once, so the avatar and the name below come from the
            // same author. With no author, both fall back to "" independently of each other.
            val author = authors()?.firstOrNull()?.fragments()?.authorFragment()
            TemplateType.D.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                authorAvatarUrl = author?.coverUrl()?.toString() ?: "",
                authorName = author?.name() ?: "",
                tag = buildBadge(badge()?.fragments()?.badgeFragment()),
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * content() fills contentDes. As in the other LargeImageWithTextBelowBlock mappers, a block of
     * another subtype returns null.
     */
    private fun mapBadgeSubtitleBlockE(block: FeedSection.Block): TemplateType.E.Data.ItemData? = when (block) {
        is FeedSection.LargeImageWithTextBelowBlock -> block.run {
            TemplateType.E.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                contentDes = content() ?: "",
                tag = buildBadge(badge()?.fragments()?.badgeFragment()),
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * Also serves sections whose enum is S, because resolveTemplateType sends S to the F template.
     * Only MiddleImageBlock is accepted.
     */
    private fun mapIconTwoLineBlockF(block: FeedSection.Block): TemplateType.F.Data.ItemData? = when (block) {
        is FeedSection.MiddleImageBlock -> block.run {
            // The first author supplies both the avatar and the name. Each one falls back to "" on
            // its own if that author lacks the field.
            val author = authors()?.firstOrNull()?.fragments()?.authorFragment()
            TemplateType.F.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                authorAvatarUrl = author?.coverUrl()?.toString() ?: "",
                authorName = author?.name() ?: "",
                contentDes = content() ?: "",
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * Also serves sections whose enum is T, through resolveTemplateType. Like mapIconTwoLineBlockF
     * it reads MiddleImageBlock, but it keeps only the author name and not the avatar.
     */
    private fun mapIconBlockG(block: FeedSection.Block): TemplateType.G.Data.ItemData? = when (block) {
        is FeedSection.MiddleImageBlock -> block.run {
            TemplateType.G.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                authorName = authors()?.firstOrNull()?.fragments()?.authorFragment()?.name() ?: "",
                contentDes = content() ?: "",
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * Each tag fragment is reduced to its string value, in server order. A null tag list becomes
     * an empty list, and an empty list stays empty.
     */
    private fun mapTagsBlockH(block: FeedSection.Block): TemplateType.H.Data.ItemData? = when (block) {
        is FeedSection.MiddleImageBlock -> block.run {
            TemplateType.H.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                contentDes = content() ?: "",
                tags = tags()?.map { it.fragments().tagFragment().value() } ?: listOf(),
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * shelfStatus is passed straight from status() with no default, unlike the string fields next
     * to it.
     */
    private fun mapStatusBlockI(block: FeedSection.Block): TemplateType.I.Data.ItemData? = when (block) {
        is FeedSection.MiddleImageBlock -> block.run {
            TemplateType.I.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                routeUrl = routerUrl().toString(),
                shelfStatus = status(),
            )
        }
        else -> null
    }

    /**
     * The parameter is already a Block, so this check matches every block. Every block in the
     * section therefore becomes an item, built from the shared cover, title and route fields only.
     */
    private fun mapPlainBlockJ(block: FeedSection.Block): TemplateType.J.Data.ItemData? = when (block) {
        is FeedSection.Block -> block.run {
            TemplateType.J.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * Reads only AsTrackBlock. The route is turned into a string once and used for both the id
     * lookup and routeUrl, so the two always agree. albumId comes from the first album, or "" when
     * there is none. sourceFrom() is shown as the subtitle, and voiceUrl falls back to "".
     */
    private fun mapLukaUriBlockK(block: FeedSection.Block): TemplateType.K.Data.ItemData? = when (block) {
        is FeedSection.AsTrackBlock -> block.run {
            // id 取自 routerUrl 的 id 参数
            val routerUrl = routerUrl().toString()
            TemplateType.K.Data.ItemData(
                id = ParseLukaUriManager.getQueryParam(routerUrl, "id"),
                albumId = albums()?.firstOrNull()?.id() ?: "",
                iconUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                subtitle = sourceFrom() ?: "",
                routeUrl = routerUrl,
                voiceUrl = block.voiceUrl()?.toString() ?: "",
            )
        }
        else -> null
    }

    /**
     * Like mapPlainBlockJ, this matches any block and adds subtitle, with null becoming "".
     */
    private fun mapSubtitleBlockL(block: FeedSection.Block): TemplateType.L.Data.ItemData? = when (block) {
        is FeedSection.Block -> block.run {
            TemplateType.L.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                subtitle = subtitle()?: "",
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * Builds an item from the cover and the route only. Title and all other block fields are
     * ignored.
     */
    private fun mapUrlBlockM(block: FeedSection.Block): TemplateType.M.Data.ItemData? = when (block) {
        is FeedSection.Block -> block.run {
            TemplateType.M.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * Reads exactly the same two fields as mapUrlBlockM, but into its own item type.
     */
    private fun mapUrlBlockN(block: FeedSection.Block): TemplateType.N.Data.ItemData? = when (block) {
        is FeedSection.Block -> block.run {
            TemplateType.N.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                routeUrl = routerUrl().toString(),
            )
        }
        else -> null
    }

    /**
     * Accepts SmallImageBlock. Each button fragment becomes one Button, with its title as text and
     * its link as route. A null button list gives no buttons. The block's own routeUrl is kept
     * alongside the routes of the buttons.
     */
    private fun mapButtonsBlockO(block: FeedSection.Block): TemplateType.O.Data.ItemData? = when (block) {
        is FeedSection.SmallImageBlock -> block.run {
            TemplateType.O.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                subtitle = subtitle() ?: "",
                buttons = button()?.map {
                    TemplateType.O.Data.Button(
                        buttonText = it.fragments().buttonFragment().title(),
                        routeUrl = it.fragments().buttonFragment().link().toString()
                    )
                } ?: listOf(),
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * Works the same way as mapButtonsBlockO but reads no cover image.
     */
    private fun mapButtonsBlockP(block: FeedSection.Block): TemplateType.P.Data.ItemData? = when (block) {
        is FeedSection.SmallImageBlock -> block.run {
            TemplateType.P.Data.ItemData(
                title = title() ?: "",
                subtitle = subtitle() ?: "",
                buttons = button()?.map {
                    TemplateType.P.Data.Button(
                        buttonText = it.fragments().buttonFragment().title(),
                        routeUrl = it.fragments().buttonFragment().link().toString()
                    )
                } ?: listOf(),
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * Reads SkillBlock2 and attaches a tag through buildBadge, so a block without a badge still
     * gets the default Badge.
     */
    private fun mapBadgeBlockQ(block: FeedSection.Block): TemplateType.Q.Data.ItemData? = when (block) {
        is FeedSection.SkillBlock2 -> block.run {
            TemplateType.Q.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                subtitle = subtitle() ?: "",
                routeUrl = routerUrl().toString(),
                tag = buildBadge(badge()?.fragments()?.badgeFragment()),
            )
        }
        else -> null
    }

    /**
     * MiddleImageBlock with cover, title and content; no author or tag fields are read.
     */
    private fun mapImageBlockR(block: FeedSection.Block): TemplateType.R.Data.ItemData? = when (block) {
        is FeedSection.MiddleImageBlock -> block.run {
            TemplateType.R.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                contentDes = content() ?: "",
                routeUrl = routerUrl().toString(),
            )
        }
        else -> null
    }

    /**
     * The cover goes into a field named coverUrl instead of imageUrl, to match this item type's
     * constructor.
     */
    private fun mapImageBlockU(block: FeedSection.Block): TemplateType.U.Data.ItemData? = when (block) {
        is FeedSection.MiddleImageBlock -> block.run {
            TemplateType.U.Data.ItemData(
                coverUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                routeUrl = routerUrl().toString(),
            )
        }
        else -> null
    }

    /**
     * Accepts AsGoodsImageBlock. priceTag is derived from paymentLabel() by
     * BookShelfRepo.toPriceTag. prices always holds two entries, coins first and currency second,
     * and each null amount becomes 0.0. For example, originalCoins 30 with no discountCoins gives
     * GoodsPrice(30.0, 0.0, LukaCoin).
     */
    private fun mapGoodsBlockV(block: FeedSection.Block): TemplateType.V.Data.ItemData? = when (block) {
        is FeedSection.AsGoodsImageBlock -> block.run {
            TemplateType.V.Data.ItemData(
                coverUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                priceTag = BookShelfRepo.toPriceTag(paymentLabel()),
                routeUrl = routerUrl().toString(),
                prices = listOf(
                    GoodsPrice(originalCoins()?.toDouble()?:0.0, discountCoins()?.toDouble() ?: 0.0, GoodsPrice.Type.LukaCoin),
                    GoodsPrice(originalPrice()?.toDouble()?:0.0, discountPrice()?.toDouble() ?: 0.0, GoodsPrice.Type.Currency),
                )
            )
        }
        else -> null
    }

    /**
     * Cover, title and subtitle come from the block itself, stored as coverUrl, des and subDes.
     * The coin and cash amounts come from its courseMiddleImageBlockFragment, which uses
     * originalCash and discountCash where the goods block uses originalPrice and discountPrice.
     */
    private fun mapCourseMiddleBlockW(block: FeedSection.Block): TemplateType.W.Data.ItemData? = when (block) {
        is FeedSection.AsCourseMiddleImageBlock -> block.run {
            TemplateType.W.Data.ItemData(
                coverUrl = coverUrl()?.toString() ?: "",
                des = title() ?: "",
                subDes = subtitle()?: "",
                prices = block.fragments().courseMiddleImageBlockFragment().run {
                    // Built inside the fragment's run, so originalCoins() and the other calls here
                    // resolve on the fragment, the innermost receiver, not on the block.
                    listOf(
                        GoodsPrice(originalCoins()?.toDouble()?:0.0, discountCoins()?.toDouble() ?: 0.0, GoodsPrice.Type.LukaCoin),
                        GoodsPrice(originalCash()?.toDouble()?:0.0, discountCash()?.toDouble() ?: 0.0, GoodsPrice.Type.Currency),
                    )
                },
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * Same shape as mapCourseMiddleBlockW, but for CourseLargeImageBlock, with the prices read
     * from courseLargeImageBlockFragment.
     */
    private fun mapCourseLargeBlockX(block: FeedSection.Block): TemplateType.X.Data.ItemData? = when (block) {
        is FeedSection.CourseLargeImageBlock -> block.run {
            TemplateType.X.Data.ItemData(
                coverUrl = coverUrl()?.toString() ?: "",
                des = title()?: "",
                subDes = subtitle()?: "",
                prices = block.fragments().courseLargeImageBlockFragment().run {
                    listOf(
                        GoodsPrice(originalCoins()?.toDouble()?:0.0, discountCoins()?.toDouble() ?: 0.0, GoodsPrice.Type.LukaCoin),
                        GoodsPrice(originalCash()?.toDouble()?:0.0, discountCash()?.toDouble() ?: 0.0, GoodsPrice.Type.Currency),
                    )
                },
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * Field for field the same as mapCourseMiddleBlockW; only the item type it produces differs.
     */
    private fun mapCourseMiddleBlockY(block: FeedSection.Block): TemplateType.Y.Data.ItemData? = when (block) {
        is FeedSection.AsCourseMiddleImageBlock -> block.run {
            TemplateType.Y.Data.ItemData(
                coverUrl = coverUrl()?.toString() ?: "",
                des = title() ?: "",
                subDes = subtitle()?: "",
                prices = block.fragments().courseMiddleImageBlockFragment().run {
                    listOf(
                        GoodsPrice(originalCoins()?.toDouble()?:0.0, discountCoins()?.toDouble() ?: 0.0, GoodsPrice.Type.LukaCoin),
                        GoodsPrice(originalCash()?.toDouble()?:0.0, discountCash()?.toDouble() ?: 0.0, GoodsPrice.Type.Currency),
                    )
                },
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * Accepts TopBannerBlock. The tag is a plain Badge() and is not built from block data, so no
     * badge fields are read here.
     */
    private fun mapLinkBlockAA(block: FeedSection.Block): TemplateType.AA.Data.ItemData? = when (block) {
        is FeedSection.TopBannerBlock -> block.run {
            TemplateType.AA.Data.ItemData(
                imageUrl = coverUrl()?.toString() ?: "",
                tag = Badge(),
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * The parameter is nullable, and a null block falls to else and returns null. hasNewTag is
     * true only when subscript() equals NEW; a null subscript or any other value gives false.
     */
    private fun mapSubscriptBlockAC(block: FeedSection.Block?): TemplateType.AC.Data.ItemData? = when (block) {
        is FeedSection.Block -> block.run {
            TemplateType.AC.Data.ItemData(
                iconUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                routeUrl = routerUrl().toString(),
                hasNewTag = block.subscript() == BlockSubscriptEnum.NEW,
            )
        }
        else -> null
    }

    /**
     * Every non-null block produces an item, but only a FunctionalAreaBlock gets a real functional
     * area.
     */
    private fun mapFunctionalBlockAFC(block: FeedSection.Block?): TemplateType.AFC.Data.ItemData? = when (block) {
        is FeedSection.Block -> block.run {
            // The safe cast gives null for any other block subtype, and the elvis below then picks
            // FunctionalEnum.UNKNOWN.
            val functional = block as? FeedSection.FunctionalAreaBlock
            val functionalArea = functional?.let {
                // with() brings DalteNixHomepageRepo into scope, so its toFunctionalEnum extension
                // can be called on the block's category.
                with(DalteNixHomepageRepo) { functional.category().toFunctionalEnum() }
            }?: FunctionalEnum.UNKNOWN
            TemplateType.AFC.Data.ItemData(
                iconUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                routeUrl = routerUrl().toString(),
                functionalAreaEnum = functionalArea
            ).apply {
                // hasNewTag is set on the built item instead of being passed to the constructor.
                // It follows the same rule as in the other subscript mappers: true only for the
                // NEW subscript.
                hasNewTag = block.subscript() == BlockSubscriptEnum.NEW
            }
        }
        else -> null
    }

    /**
     * Uses the same functional-area lookup as mapFunctionalBlockAFC and adds subtitle. Here
     * hasNewTag is passed as a constructor argument.
     */
    private fun mapFunctionalSubscriptBlockAFF(block: FeedSection.Block?): TemplateType.AFF.Data.ItemData? = when (block) {
        is FeedSection.Block -> block.run {
            val functional = block as? FeedSection.FunctionalAreaBlock
            val functionalArea = functional?.let {
                with(DalteNixHomepageRepo) { functional.category().toFunctionalEnum() }
            }?: FunctionalEnum.UNKNOWN
            TemplateType.AFF.Data.ItemData(
                iconUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                subtitle = subtitle()?: "",
                routeUrl = routerUrl().toString(),
                hasNewTag = block.subscript() == BlockSubscriptEnum.NEW,
                functionalAreaEnum = functionalArea,
            )
        }
        else -> null
    }

    /**
     * Any non-null block gives an item with icon, title, subtitle and route; a null block gives
     * null.
     */
    private fun mapTitleSubtitleBlockAF(block: FeedSection.Block?): TemplateType.AF.Data.ItemData? = when (block) {
        is FeedSection.Block -> block.run {
            TemplateType.AF.Data.ItemData(
                iconUrl = coverUrl()?.toString() ?: "",
                title = title() ?: "",
                subtitle = subtitle() ?: "",
                routeUrl = routerUrl().toString()
            )
        }
        else -> null
    }

    /**
     * This when is an expression over an enum and has no else, so it must list every
     * FeedTemplateEnum value. If a new value is added to the generated enum, compilation stops
     * until it gets a branch here. $UNKNOWN, the generated value for names the client does not
     * know, maps to TemplateType.None.
     */
    private fun resolveTemplateType(fragment: FeedSection): TemplateType = when (fragment.templateNo()) {
        FeedTemplateEnum.A -> TemplateType.A
        FeedTemplateEnum.B -> TemplateType.B
        FeedTemplateEnum.C -> TemplateType.C
        FeedTemplateEnum.D -> TemplateType.D
        FeedTemplateEnum.E -> TemplateType.E
        FeedTemplateEnum.F -> TemplateType.F
        FeedTemplateEnum.G -> TemplateType.G
        FeedTemplateEnum.H -> TemplateType.H
        FeedTemplateEnum.I -> TemplateType.I
        FeedTemplateEnum.J -> TemplateType.J
        FeedTemplateEnum.K -> TemplateType.K
        FeedTemplateEnum.L -> TemplateType.L
        FeedTemplateEnum.M -> TemplateType.M
        FeedTemplateEnum.N -> TemplateType.N
        FeedTemplateEnum.O -> TemplateType.O
        FeedTemplateEnum.P -> TemplateType.P
        FeedTemplateEnum.Q -> TemplateType.Q
        FeedTemplateEnum.R -> TemplateType.R
        // S、T 沿用 F、G 的模板
        FeedTemplateEnum.S -> TemplateType.F
        FeedTemplateEnum.T -> TemplateType.G
        FeedTemplateEnum.U -> TemplateType.U
        FeedTemplateEnum.V -> TemplateType.V
        FeedTemplateEnum.W -> TemplateType.W
        FeedTemplateEnum.X -> TemplateType.X
        FeedTemplateEnum.Y -> TemplateType.Y
        FeedTemplateEnum.AA -> TemplateType.AA
        FeedTemplateEnum.AC -> TemplateType.AC
        FeedTemplateEnum.AF -> TemplateType.AF
        FeedTemplateEnum.AFC -> TemplateType.AFC
        FeedTemplateEnum.AFF -> TemplateType.AFF
        FeedTemplateEnum.`$UNKNOWN` -> TemplateType.None
    }

    /**
     * Runs after each template's items are built. apply changes the receiver and returns it, so
     * the same object goes back out of toFeedTemplateData. It copies the section-level id, name,
     * title, subtitle and more link and leaves the items untouched.
     */
    private fun FeedTemplateData.fillFeedData(fragment: FeedSection): FeedTemplateData = apply {
        containerId = fragment.id()
        containerName = fragment.name()
        // modelId and modelType describe only the first block, and both are "" when the section
        // has no blocks. They read fragment.blocks(), not the mapped items, so the first block
        // counts even if its mapper rejected it.
        modelId = fragment.blocks().firstOrNull()?.id() ?: ""
        modelType = fragment.blocks().firstOrNull()?.type()?.name ?: ""

        title = fragment.title() ?: ""
        subtitle = fragment.subtitle() ?: ""
        // A null more link becomes "", so moreUrl never holds null.
        moreUrl = fragment.more()?.toString() ?: ""
    }

    /**
     * Each field falls back on its own. A null fragment takes every default, while a fragment with
     * only text set keeps that text and takes the defaults for the rest. The defaults are
     * HALF_ROUNDED_CORNER shape, text colour #ffffff, text size 0, no background colours and an
     * empty shadow. textSize is converted to Float.
     */
    private fun buildBadge(badgeFragment: BadgeFragment?): Badge {
        val badge = Badge(
            badgeShapeEnum = badgeFragment?.badgeShape() ?: BadgeShapeEnum.HALF_ROUNDED_CORNER,
            text = badgeFragment?.text() ?: "",
            textColor = badgeFragment?.textColor() ?: "#ffffff",
            textSize = badgeFragment?.textSize()?.toFloat() ?: 0F,
            backgroundColors = badgeFragment?.backgroundColors() ?: arrayListOf(),
            shadowColor = badgeFragment?.shadow() ?: "",
        )
        return badge
    }

    /**
     * One FeedSection in, one FeedTemplateData out. The type from resolveTemplateType picks the
     * mapper. Every block goes through it, and mapNotNull keeps the non-null results in block
     * order. With a single-subtype mapper, three blocks of which one has another subtype give two
     * items. Each result then passes through fillFeedData.
     */
    fun toFeedTemplateData(fragment: FeedSection): FeedTemplateData {
        return when (resolveTemplateType(fragment)) {
            // Every branch below follows the same steps: build the Data with the mapped items,
            // then apply fillFeedData.
            TemplateType.A -> TemplateType.A.Data(
                items = fragment.blocks().mapNotNull {
                    mapBadgeBlockA(it)
                }
            ).fillFeedData(fragment)
            TemplateType.B -> TemplateType.B.Data(
                items = fragment.blocks().mapNotNull {
                    mapBadgeTitleBlockB(it)
                }
            ).fillFeedData(fragment)
            TemplateType.C -> TemplateType.C.Data(
                items = fragment.blocks().mapNotNull {
                    mapBadgeTagBlockC(it)
                }
            ).fillFeedData(fragment)
            TemplateType.D -> TemplateType.D.Data(
                items = fragment.blocks().mapNotNull {
                    mapBadgeTwoLineBlockD(it)
                }
            ).fillFeedData(fragment)
            TemplateType.E -> TemplateType.E.Data(
                items = fragment.blocks().mapNotNull {
                    mapBadgeSubtitleBlockE(it)
                }
            ).fillFeedData(fragment)
            TemplateType.F -> TemplateType.F.Data(
                items = fragment.blocks().mapNotNull {
                    mapIconTwoLineBlockF(it)
                }
            ).fillFeedData(fragment)
            TemplateType.G -> TemplateType.G.Data(
                items = fragment.blocks().mapNotNull {
                    mapIconBlockG(it)
                }
            ).fillFeedData(fragment)
            TemplateType.H -> TemplateType.H.Data(
                items = fragment.blocks().mapNotNull {
                    mapTagsBlockH(it)
                }
            ).fillFeedData(fragment)
            TemplateType.I -> TemplateType.I.Data(
                items = fragment.blocks().mapNotNull {
                    mapStatusBlockI(it)
                }
            ).fillFeedData(fragment)
            TemplateType.J -> TemplateType.J.Data(
                items = fragment.blocks().mapNotNull {
                    mapPlainBlockJ(it)
                }
            ).fillFeedData(fragment)
            TemplateType.K -> TemplateType.K.Data(
                items = fragment.blocks().mapNotNull {
                    mapLukaUriBlockK(it)
                }
            ).fillFeedData(fragment)
            TemplateType.L -> TemplateType.L.Data(
                items = fragment.blocks().mapNotNull {
                    mapSubtitleBlockL(it)
                }
            ).fillFeedData(fragment)
            TemplateType.M -> TemplateType.M.Data(
                items = fragment.blocks().mapNotNull {
                    mapUrlBlockM(it)
                }
            ).fillFeedData(fragment)
            TemplateType.N -> TemplateType.N.Data(
                items = fragment.blocks().mapNotNull {
                    mapUrlBlockN(it)
                }
            ).fillFeedData(fragment)
            TemplateType.O -> TemplateType.O.Data(
                items = fragment.blocks().mapNotNull {
                    mapButtonsBlockO(it)
                }
            ).fillFeedData(fragment)
            TemplateType.P -> TemplateType.P.Data(
                items = fragment.blocks().mapNotNull {
                    mapButtonsBlockP(it)
                }
            ).fillFeedData(fragment)
            TemplateType.Q -> TemplateType.Q.Data(
                items = fragment.blocks().mapNotNull {
                    mapBadgeBlockQ(it)
                }
            ).fillFeedData(fragment)
            TemplateType.R -> TemplateType.R.Data(
                items = fragment.blocks().mapNotNull {
                    mapImageBlockR(it)
                }
            ).fillFeedData(fragment)
            TemplateType.AC -> TemplateType.AC.Data(
                items = fragment.blocks().mapNotNull {
                    mapSubscriptBlockAC(it)
                }
            ).fillFeedData(fragment)
            TemplateType.AF -> TemplateType.AF.Data(
                items = fragment.blocks().mapNotNull {
                    mapTitleSubtitleBlockAF(it)
                }
            ).fillFeedData(fragment)

            // S、T 沿用 F、G 的数据
            TemplateType.S -> TemplateType.F.Data(
                items = fragment.blocks().mapNotNull {
                    mapIconTwoLineBlockF(it)
                }
            ).fillFeedData(fragment)
            TemplateType.T -> TemplateType.G.Data(
                items = fragment.blocks().mapNotNull {
                    mapIconBlockG(it)
                }
            ).fillFeedData(fragment)
            // Only MiddleImageBlock blocks survive here, each carrying just the cover, title and
            // route.
            TemplateType.U -> TemplateType.U.Data(
                items = fragment.blocks().mapNotNull {
                    mapImageBlockU(it)
                }
            ).fillFeedData(fragment)
            TemplateType.V -> TemplateType.V.Data(
                items = fragment.blocks().mapNotNull {
                    mapGoodsBlockV(it)
                }
            ).fillFeedData(fragment)
            // This branch and the Y branch run the same mapping logic on AsCourseMiddleImageBlock
            // but produce different Data types.
            TemplateType.W -> TemplateType.W.Data(
                items = fragment.blocks().mapNotNull {
                    mapCourseMiddleBlockW(it)
                }
            ).fillFeedData(fragment)
            TemplateType.X -> TemplateType.X.Data(
                items = fragment.blocks().mapNotNull {
                    mapCourseLargeBlockX(it)
                }
            ).fillFeedData(fragment)
            TemplateType.Y -> TemplateType.Y.Data(
                items = fragment.blocks().mapNotNull {
                    mapCourseMiddleBlockY(it)
                }
            ).fillFeedData(fragment)
            // Banner blocks are mapped without badge data, since mapLinkBlockAA always uses a
            // plain Badge().
            TemplateType.AA -> TemplateType.AA.Data(
                items = fragment.blocks().mapNotNull {
                    mapLinkBlockAA(it)
                }
            ).fillFeedData(fragment)
            TemplateType.AFC -> TemplateType.AFC.Data(
                items = fragment.blocks().mapNotNull {
                    mapFunctionalBlockAFC(it)
                }
            ).fillFeedData(fragment)
            // Any TemplateType not listed here, including None from an unknown enum, falls to the
            // final else. That branch returns TemplateType.None.Data as it is, without
            // fillFeedData, so no section fields are copied onto it.
            TemplateType.AFF -> TemplateType.AFF.Data(
                items = fragment.blocks().mapNotNull {
                    mapFunctionalSubscriptBlockAFF(it)
                }
            ).fillFeedData(fragment)

            else -> TemplateType.None.Data
        }
    }
}
