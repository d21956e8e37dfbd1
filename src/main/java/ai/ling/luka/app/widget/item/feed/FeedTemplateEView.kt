/*
 * Shows a horizontally paged feed card: a ViewPager2 whose pages each show a cropped cover image
 * with an optional badge, a one-line title and a two-line description. Each call to bind() builds
 * a fresh ItemAdapter over the data's items, and each page view binds its own item. Clicks go back
 * out through onItemClick with both the parent data and the tapped item. The badge view is
 * inflated from a stub the first time a tagged item is bound on that page view, then shown or
 * hidden on later binds.
 */
package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.extension.loadRoundedImageUrl
import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.BadgeView
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.viewStub
import org.jetbrains.anko.wrapContent

class FeedTemplateEView(ctx: Context): BaseItemView<TemplateType.E.Data>(ctx) {
	var onItemClick: (data: TemplateType.E.Data, itemData: TemplateType.E.Data.ItemData) -> Unit = { _, _ -> }
	private val viewPager: ViewPager2

	init {
		// The 12dp horizontal padding, with clipToPadding and clipChildren off, lets neighbouring
		// pages show in the side margins; offscreenPageLimit 1 keeps one page on each side laid
		// out.
		viewPager = customView<ViewPager2> {
			layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
			horizontalPadding = dip(12)
			clipToPadding = false
			clipChildren = false
			offscreenPageLimit = 1
		}
	}

	override fun bind(data: TemplateType.E.Data) {
		// A new adapter replaces the previous one on every bind, so the old binder and click
		// listener go with it.
		val adapter = ItemAdapter(data.items) {
			FeedTemplateEItemView(context).apply {
				layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
			}
		}
		adapter.setItemBinder { holder, _, _, itemData ->
			val itemView = holder.itemView
			if(itemView is FeedTemplateEItemView){
				itemView.bind(itemData)
			}
		}
		// The item is looked up by position in adapter.items; a null entry is skipped silently.
		adapter.setOnItemClickListener { _, _, position ->
			val item = adapter.items[position]
			if (item != null) {
				onItemClick(data, item)
			}
		}
		viewPager.adapter = adapter
	}

	private class FeedTemplateEItemView(ctx: Context): BaseItemView<TemplateType.E.Data.ItemData>(ctx){
		private lateinit var imgTemplateCover: ImageView

		private lateinit var viewStub: ViewStub
		private var badge: BadgeView? = null

		/**
		 * Width-to-height ratio of the cover; e.g. a width of 1000 px gives a height of (1000 /
		 * 1.887).toInt() = 529 px.
		 */
		private val aspectRatio = 1.887f

		private lateinit var txtTitle: TextView
		private lateinit var txtContent: TextView

		init {
			// Page width is the screen width minus 24dp, matching the pager's 12dp padding on each
			// side.
			val width = screenWidth - dip(24)
			relativeLayout {
				// The generated id lets the text column below be anchored BELOW the shadow layout.
				val shadowLayoutId = View.generateViewId()
				customView<ShadowLayout> {
					id = shadowLayoutId
					shadowLeft = dip(8)
					shadowRight = dip(8)
					shadowBottom = dip(8)
					shadowTop = dip(8)
					blur = dip(8)
					relativeLayout {
						imgTemplateCover = imageView {
							id = View.generateViewId()
							scaleType = ImageView.ScaleType.CENTER_CROP
							backgroundResource = R.drawable.shape_placeholder_feed_36
						}.lparams(width, (width / aspectRatio).toInt())

						// Inflated lazily in bind() once an item carries a tag
						viewStub = viewStub{
							layoutResource = R.layout.inflated_feed_badge
						}.lparams{
							addRule(RelativeLayout.ALIGN_PARENT_LEFT)
							addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
							bottomMargin = dip(26)
							// The negative margin shifts the badge 3dp past the cover's left edge.
							leftMargin = -dip(3)
						}
					}
				}

				verticalLayout {
					txtTitle = addTextDefaults{
						textColor = ThemeColors.toColorInt("#222222")
						textSize = 20f
						gravity = Gravity.START
						singleLine = true
					}

					txtContent = addTextDefaults{
						textColor = ThemeColors.toColorInt("#333333")
						textSize = 14f
						gravity = Gravity.START
						ellipsize = TextUtils.TruncateAt.END
						maxLines = 2
					}
				}.lparams {
					addRule(RelativeLayout.BELOW, shadowLayoutId)
					leftMargin = dip(8)
					topMargin = dip(2)
				}
			}
		}

		override fun bind(data: TemplateType.E.Data.ItemData) {

			imgTemplateCover.loadRoundedImageUrl(data.imageUrl, context.dip(4))

			if(data.tag.text.isNotEmpty()){
				if(badge == null){
					// A ViewStub can be inflated only once, so the result is cached in badge and
					// reused on later binds.
					badge = viewStub.inflate() as BadgeView
				}
				badge?.visibility = View.VISIBLE
				badge?.setBadge(data.tag)
			} else {
				// If the badge was never inflated, badge is null and nothing is hidden.
				badge?.visibility = View.GONE
			}

			txtTitle.text = data.title
			txtContent.text = data.contentDes
		}
	}
}
