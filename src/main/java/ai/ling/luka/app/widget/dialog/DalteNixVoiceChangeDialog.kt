/*
 * Shows a bottom-anchored dialog where the user picks a picture book edition, a page-turning mode
 * and a voice, and reports the choice through callbacks. The caller sets dalteNixGroup, userId and
 * the callbacks before the dialog resumes. onResume sizes the window and calls bindDalteNixGroup,
 * which fills the edition carousel, sizes the mode pager and builds one DalteNixModeFragment per
 * mode. Moving the carousel calls selectDalteNix to rebuild the mode pages, and tapping a voice
 * stores currentVoice and redraws the bottom bar through updateCurrentVoicePrice. The bar's button
 * either starts a purchase or runs changeCurrentBookVoice, which fires onChangeVoiceClick or
 * dismisses.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseDialogFragment
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addButton
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.applyElevation
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.formatPrice
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.model.entity.ui.BookVoiceMode
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixMode
import ai.ling.luka.app.model.entity.ui.DalteNixVoice
import ai.ling.luka.app.page.startActivityWithAuthority
import ai.ling.luka.app.page.fragment.AlbumDetailFragment
import ai.ling.luka.app.page.fragment.DalteNixModeFragment
import ai.ling.luka.app.presenter.RobotFeatureChecker
import adapter2.ItemAdapter
import config.AppConfig
import app.ui.theme.Spacing
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.design.tabLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import kotlin.math.abs

/**
 * Dialog fragment whose whole view tree is described in the block passed to generateView in init,
 * where every lateinit view field below is assigned.
 */
class DalteNixVoiceChangeDialog : BaseDialogFragment() {
	private lateinit var imgClose: ImageView

	private lateinit var rvDalteNixVersion: DiscreteScrollView

	private lateinit var tabDalteNixMode: TabLayout
	private lateinit var vpDalteNixMode: ViewPager

	private lateinit var txtChangeVoice: TextView
	private lateinit var rlBottom: RelativeLayout
	private lateinit var txtActualPrice: TextView
	private lateinit var imgLukaCoin: ImageView
	private lateinit var imgLukaVip: ImageView
	private lateinit var txtOriginPrice: TextView
	private lateinit var llPriceContainer: LinearLayout
	private lateinit var txtNeedDeviceHint: TextView

	/**
	 * Created on first use in changeCurrentBookVoice, to test whether the device supports follow
	 * reading and point reading.
	 */
	private val deviceFeaturePresenter by lazy { RobotFeatureChecker() }

	/**
	 * Group of editions to show. It must be set before onResume, which binds it. The carousel
	 * listener and changeCurrentBookVoice also read it, and nothing is bound while it is null.
	 */
	var dalteNixGroup: DalteNixGroup? = null

	/**
	 * Kept across binds, so the carousel adapter is built once and later binds only replace its
	 * items.
	 */
	private var versionAdapter: ItemAdapter<DalteNix>? = null

	// 当前显示在视图中的绘本
	var currentBook: DalteNix? = null

	// 当前选中的音色
	private var currentVoice: DalteNixVoice? = null

	/**
	 * Copied into each fragment when createModeFragment builds it, so later changes do not reach
	 * pages that already exist.
	 */
	var userId = ""

	// 使用某个音色，但端上功能不支持的情况下的回调
	var onVoiceCanNotRead: (OfficialDalteNixVoice) -> Unit = {}

	// 点击更换音色回调
	var onChangeVoiceClick: (String, DalteNix, DalteNixMode, DalteNixVoice) -> Unit = { _, _, _, _ -> }

	// 绘本音色的购买
	var onBookVoicePurchaseClick: (OfficialDalteNixVoice, String, String) -> Unit = { _, _, _ -> }

	/**
	 * From top to bottom the layout holds the close button, the edition carousel, the mode tabs
	 * over a divider, the mode pager, and a 64dp bar with the price row and the action button.
	 */
	init {
		generateView {
			verticalLayout {
				backgroundDrawable = createGradientDrawable(
					listOf(ThemeColors.colorBlack, ThemeColors.colorBlack),
					dip(12).toFloat()
				)

				imgClose = imageView {
					id = View.generateViewId()
					imageResource = R.drawable.ic_dialog_close_white
					setOnClickListener {
						dismiss()
					}
				}.lparams(width = dip(33), height = dip(33)) {
					topMargin = dip(10)
					marginEnd = dip(16)
					gravity = Gravity.END
				}

				// Horizontal carousel of editions. CompositeTransformer shrinks items to 0.8
				// scale, fades them and lowers their elevation as they move off centre.
				rvDalteNixVersion = customView<DiscreteScrollView> {
					layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
						width = matchParent
						height = dip(207)
						bottomMargin = dip(10)
					}
					id = View.generateViewId()
					// Lets scaled neighbours and their shadows draw outside the item bounds.
					clipChildren = false
					setOverScrollEnabled(false)
					setOrientation(DSVOrientation.HORIZONTAL)
					setItemTransformer(
						CompositeTransformer(
							ScaleTransformer.Builder()
								.setMaxScale(1f)
								.setMinScale(0.8f)
								.build(),
							AlphaTransformer(),
							ElevationTransformer()
						)
					)
					// Each time the centred edition changes, the mode pages are rebuilt for the
					// edition at that position. Nothing happens while dalteNixGroup is null.
					addOnItemChangedListener(DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> { _, position ->
						dalteNixGroup?.let {
							selectDalteNix(it, position)
						}
					})
				}

				rlBottom = relativeLayout {
					backgroundColor = ThemeColors.colorBlack

					// One-pixel divider lifted 1dp above the bottom edge of the tab strip.
					view {
						backgroundColor = ThemeColors.colorDivider
					}.lparams(width = matchParent, height = 1) {
						alignParentBottom()
						bottomMargin = dip(1)
					}

					tabDalteNixMode = tabLayout {
						layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
							width = matchParent
							height = wrapContent
						}
						id = View.generateViewId()
						tabMode = TabLayout.MODE_FIXED
						// The indicator is hidden, and the selected tab is shown instead by its
						// custom view, which onTabSelectionChanged marks as selected.
						setSelectedTabIndicatorHeight(0)
						setTabTextColors(ThemeColors.toColorInt("#888888"), ThemeColors.toColorInt("#2F80ED"))
					}.lparams(width = matchParent, height = dip(40))
				}.lparams(width = matchParent, height = dip(40))

				// bindDalteNixGroup replaces this height with one computed from the largest voice
				// count, so wrap_content is only the starting value.
				vpDalteNixMode = customView<ViewPager> {
					layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
						width = matchParent
						height = wrapContent
					}
					overScrollMode = View.OVER_SCROLL_NEVER
					id = View.generateViewId()
				}

				relativeLayout {
					backgroundColor = ThemeColors.colorBlack
					horizontalPadding = dip(18)

					// Action button. Each changeBottomTo method replaces its text, background and
					// click handler.
					txtChangeVoice = addButton(getAppString(this, R.string.txt_official_change_listen_button)) {
						textSize = 14f
					}.lparams(width = dip(123), height = dip(40)) {
						topMargin = dip(12)
						alignParentEnd()
					}

					// The price row fills the space to the left of the button. Its VIP icon starts
					// hidden, and each bottom-bar state sets the icon visibility.
					llPriceContainer = linearLayout {
						gravity = Gravity.CENTER_VERTICAL

						imgLukaVip = imageView {
							imageResource = R.drawable.ic_vip_red_country
							hide()
						}.lparams(width = dip(24), height = dip(24))

						imgLukaCoin = imageView {
							imageResource = R.drawable.ic_listen_coin
						}.lparams(width = dip(18), height = dip(18))

						txtActualPrice = addTextView {
							textSize = 16f
						}.lparams {
							horizontalMargin = dip(3)
						}

						txtOriginPrice = addTextView {
							textSize = 12f
						}
					}.lparams(width = matchParent, height = matchParent) {
						rightMargin = dip(10)
						leftOf(txtChangeVoice)
					}

					// Occupies the same space as the price row. It is shown in place of the row
					// and the button when a voice must be paid for and played on the device.
					txtNeedDeviceHint = addTextView {
						gravity = Gravity.CENTER_VERTICAL
					}.lparams(width = matchParent, height = matchParent)
				}.lparams(width = matchParent, height = dip(64))
			}
		}
	}

	/**
	 * 加载绘本
	 *
	 * @param dalteNixGroup 绘本组
	 * @param position 当前绘本在绘本组中的位置
	 */
	private fun selectDalteNix(
		dalteNixGroup: DalteNixGroup,
		position: Int
	) {
		// Guards against an empty list or a position outside 0..size-1, which leaves the current
		// pages untouched.
		if (dalteNixGroup.pictureBooks.isNotEmpty() && position <= dalteNixGroup.pictureBooks.size - 1 && position >= 0){
			val dalteNix = dalteNixGroup.pictureBooks[position]
			// 记录当前绘本
			currentBook = dalteNix
			// 加载绘本的播放模式和音色列表
			vpDalteNixMode.adapter = ModePagerAdapter(
				createModeFragment(dalteNix),
				dalteNix.dalteNixModes.map { it.modeName },
				childFragmentManager
			)
			// Tabs are rebuilt from the new adapter. The page index still comes from the group's
			// currentDalteNix, not from the edition at position.
			tabDalteNixMode.setupTabs(vpDalteNixMode)
			vpDalteNixMode.currentItem = findCurrentModeIndex(dalteNixGroup)
		}
	}

	/**
	 * Links the tabs to the pager, gives every tab a CustomTabView, and adds a listener that
	 * updates the selection look and stops playback whenever a tab changes.
	 */
	private fun TabLayout.setupTabs(viewPager: ViewPager) {
		setupWithViewPager(viewPager)
		for (i in 0 until tabCount) {
			// Custom views can only be attached after setupWithViewPager, because that call
			// creates the tabs from the adapter's page titles.
			getTabAt(i)?.customView = AlbumDetailFragment.CustomTabView(this@DalteNixVoiceChangeDialog.requireContext())
		}
		addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			// Reselection counts as selected, so tapping the current tab still stops playback.
			override fun onTabReselected(tab: TabLayout.Tab) {
				onTabSelectionChanged(tab, true)
			}

			override fun onTabUnselected(tab: TabLayout.Tab) {
				onTabSelectionChanged(tab, false)
			}

			override fun onTabSelected(tab: TabLayout.Tab) {
				onTabSelectionChanged(tab, true)
			}
		})
	}

	// 根据当前绘本的数据，初始化绘本版本列表
	private fun bindDalteNixGroup(dalteNixGroup: DalteNixGroup) {
		// 根据 dalteNixGroup 中的图书数量来展示绘本版本列表与否
		if (dalteNixGroup.pictureBooks.size > 1) {
			// The carousel appears only when there is more than one edition. With one edition or
			// none it is hidden.
			rvDalteNixVersion.show()
			// 当前版本列表适配器
			val adapter = this.versionAdapter ?: ItemAdapter(dalteNixGroup.pictureBooks) { _ ->
				DalteNixVersionItemView(requireContext())
			}.apply {
				// The factory above always creates DalteNixVersionItemView, so this cast matches
				// every holder.
				setItemBinder { holder, _, _, item ->
					(holder.itemView as DalteNixVersionItemView).bind(item)
				}
			}.also {
				versionAdapter = it
			}
			// setItems runs even for a newly built adapter, so a reused adapter picks up the
			// current group's books.
			adapter.setItems(dalteNixGroup.pictureBooks)
			rvDalteNixVersion.adapter = adapter
			// Scrolls to the group's current edition by bookId and falls back to index 0 when
			// there is no match. For example, books a, b and c with current id b give position 1.
			rvDalteNixVersion.scrollToPosition(
				if (dalteNixGroup.pictureBooks.indexOfFirst {
						it.bookId == dalteNixGroup.currentDalteNix.bookId } != -1) {
					dalteNixGroup.pictureBooks.indexOfFirst {
						it.bookId == dalteNixGroup.currentDalteNix.bookId }
				} else {
					0
				}
			)
		} else {
			rvDalteNixVersion.hide()
		}
		// 初始化时记录当前绘本，与当前的音色
		currentBook = dalteNixGroup.currentDalteNix
		currentVoice = dalteNixGroup.currentDalteNix.currentMode.currentVoice
		// 根据最大音色数量调整音色列表的高度
		val maxVoiceCount = getMaxVoiceCount(dalteNixGroup)
		val layoutParams = vpDalteNixMode.layoutParams
		// Gives one 69dp row per voice up to three, then 3.5 rows for anything larger, and a count
		// of 0 also gets one row. For example, at a density where 69dp is 69 px, a count of 2
		// gives 138 and a count of 5 gives 241 (241.5 truncated).
		if (maxVoiceCount <= 1) {
			layoutParams.height = requireActivity().dip(69)
		} else if (maxVoiceCount <= 2) {
			layoutParams.height = requireActivity().dip(69) * 2
		} else if (maxVoiceCount <= 3) {
			layoutParams.height = requireActivity().dip(69) * 3
		} else {
			layoutParams.height = (requireActivity().dip(69) * 3.5).toInt()
		}
		vpDalteNixMode.layoutParams = layoutParams
		// findCurrentDalteNix looks up currentBook, which was just set to the group's
		// currentDalteNix, so these pages belong to that edition. The title list falls back to
		// empty.
		vpDalteNixMode.adapter = ModePagerAdapter(
			createModeFragment(findCurrentDalteNix(dalteNixGroup)),
			findCurrentDalteNix(dalteNixGroup)?.dalteNixModes?.map { it.modeName }.orEmpty(),
			childFragmentManager
		)
		tabDalteNixMode.setupTabs(vpDalteNixMode)
		vpDalteNixMode.currentItem = findCurrentModeIndex(dalteNixGroup)
	}

	// 获取当前绘本所有选项中的最大音色数量
	private fun getMaxVoiceCount(dalteNixGroup: DalteNixGroup): Int {
		// Folds over every edition and mode and keeps the largest bookVoices size, returning 0 for
		// an empty group. For example, modes with 2 and 4 voices in one edition and 3 in another
		// give 4.
		return dalteNixGroup.pictureBooks.fold(0) { acc, dalteNix ->
			var max = acc
			dalteNix.dalteNixModes.forEach {
				if (it.bookVoices.size > max) {
					max = it.bookVoices.size
				}
			}
			max
		}
	}

	// 寻找当前绘本（带版本号）
	private fun findCurrentDalteNix(dalteNixGroup: DalteNixGroup): DalteNix? {
		// Matches by bookId against currentBook. When currentBook is null or not in the list, it
		// returns the group's currentDalteNix.
		return dalteNixGroup.pictureBooks.find {
			it.bookId == currentBook?.bookId
		} ?: dalteNixGroup.currentDalteNix
	}

	// 获取当前翻页模式在列表中的位置
	private fun findCurrentModeIndex(dalteNixGroup: DalteNixGroup): Int {
		// Index of the group's current mode among currentDalteNix's modes, or -1 when no modeId
		// matches.
		return dalteNixGroup.currentDalteNix.dalteNixModes
			.indexOfFirst { it.modeId == dalteNixGroup.currentDalteNix.currentMode.modeId }
	}

	// 切换 tab 时更新选中状态并停止播放
	private fun onTabSelectionChanged(
		tab: TabLayout.Tab,
		isSelected: Boolean
	) {
		(tab.customView as? AlbumDetailFragment.CustomTabView)?.let {
			// Runs for both the tab leaving the selection and the tab entering it, and the release
			// below runs on each of these events.
			it.isSelected = isSelected
		}
		// 释放 AudioPlayer 占用的资源
        AudioMediaManagerSingleton.release()
		// 清除正在播放的语音
		DalteNixModeFragment.setPlayingVoiceId("")
	}

	/**
	 * Pages are fixed fragments passed in at construction. modeNames must line up with
	 * modeFragments by index, because getPageTitle reads the same position.
	 */
	inner class ModePagerAdapter(
		private val modeFragments: List<DalteNixModeFragment>,
		private val modeNames: List<String>,
		fm: FragmentManager
	) : FragmentPagerAdapter(fm) {
		override fun getItem(position: Int) = modeFragments[position]
		/**
		 * FragmentPagerAdapter builds fragment tags from getItemId. Ids taken from hashCode keep
		 * fragments from an earlier adapter from being reused for the same position.
		 */
		override fun getItemId(position: Int) = modeFragments[position].hashCode().toLong()
		override fun getCount() = modeFragments.size
		override fun getPageTitle(position: Int): CharSequence = modeNames[position]

		/**
		 * Clears the checked voices in every page whose mode differs from the given one, so only
		 * one mode keeps a checked voice. A null mode does nothing.
		 */
		fun updateFragmentsSelection(dalteNixMode: DalteNixMode?) {
			dalteNixMode?.let { _ ->
				modeFragments.forEach { fragment ->
					val pictureMode = fragment.dalteNixMode
					if (pictureMode?.modeId != dalteNixMode.modeId) {
						fragment.clearCheckedVoices()
					}
				}
			}
		}
	}

	/**
	 * Returns one DalteNixModeFragment per mode of the edition, in mode order. A null edition or
	 * null mode list gives an empty list.
	 */
	private fun createModeFragment(dalteNix: DalteNix?): List<DalteNixModeFragment> {
			return dalteNix?.dalteNixModes?.map { dalteNixMode ->
				lateinit var fragment: DalteNixModeFragment
				fragment = DalteNixModeFragment().apply {
					this.dalteNixMode = dalteNixMode
					userId = this@DalteNixVoiceChangeDialog.userId
					encodedBookId = dalteNix.encodedBookId
					storyName = dalteNix.bookName
					bookGroupId = dalteNix.bookGroupId
					// When a voice is tapped in a page, it becomes currentVoice, the checks in the
					// other modes' pages are cleared, and the bottom bar is redrawn for its price.
					onPictureVoiceClick = {
						this@DalteNixVoiceChangeDialog.currentVoice = it
						vpDalteNixMode.let { viewPager ->
							(viewPager.adapter as? ModePagerAdapter)?.updateFragmentsSelection(this.dalteNixMode)
						}
						updateCurrentVoicePrice(it)
					}
					onUserGenerateVoicePlayClick = {
					}
					// A purchase started inside a page is forwarded only for official voices,
					// together with the page's book title and the edition's cover.
					onBookVoiceGetPayed = {
						if (it is OfficialDalteNixVoice) {
							onBookVoicePurchaseClick(
								it,
								this.bookTitle,
								dalteNix.coverUrl
							)
						}
					}
				}
				return@map fragment
			}.orEmpty()

	}

	/**
	 * Chooses the bottom-bar layout for a voice. A paid-listen official voice, when
	 * AppConfig.isLowGrade is false, hides the button and the price row and shows the device hint.
	 * Otherwise an official voice is checked for free reading, then for paid rights or VIP access,
	 * and every non-official voice gets the free state.
	 */
	fun updateCurrentVoicePrice(bookVoice: DalteNixVoice) {
        val context = txtChangeVoice.context
		// 非低端功能版才显示设备上的引导
		if (!AppConfig.isLowGrade && bookVoice is OfficialDalteNixVoice && bookVoice.shouldPayListen) {
			txtChangeVoice.hide()
			llPriceContainer.hide()
			txtNeedDeviceHint.show()

            val first = getContextString(context, R.string.hint_listen_on_device1)
            val second = getContextString(context, R.string.hint_listen_on_device2)
            // Two spaces join the parts. The second span starts at the first match of second,
            // which is first.length + 2 unless second also occurs inside first.
            val content = "$first  $second"
			txtNeedDeviceHint.text = SpannableString(content).apply {
				this.setSpan(
					ForegroundColorSpan(ThemeColors.toColorInt("#333333")),
					0,
					first.length,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				this.setSpan(
					ForegroundColorSpan(ThemeColors.toColorInt("#333333")),
					content.indexOf(second),
					content.length,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)
			}
		} else {
            txtChangeVoice.show()
            llPriceContainer.show()
            txtNeedDeviceHint.hide()
			// Orange gradient with 20dp corners, shared by the button in every state except
			// payment, which builds its own copy.
			val backgroundColors = listOf(
				ThemeColors.toColorInt("#D88A2F"),
				ThemeColors.toColorInt("#FFFFA338")
			)
			val radius = requireActivity().dip(20).toFloat()
            val background = createGradientDrawable(backgroundColors, radius)
			when(bookVoice){
				is OfficialDalteNixVoice -> {
					// For free-to-read voices the first matching case wins: the official reading
					// voice shows free, a deep-reading voice shows deep-read VIP when VIP is
					// supported, other modes show read VIP when follow or point reading is
					// available, and anything else shows free.
					if (bookVoice.isReadFree) {
						when {
							bookVoice.isOfficialReadingVoice ->
                                changeBottomToFreeState(context, background)
							bookVoice.mode == BookVoiceMode.DEEP_READING && AppConfig.supportVip() ->
                                changeBottomToDeepReadVipState(context, background)
							bookVoice.mode != BookVoiceMode.DEEP_READING && AppConfig.canFollowReadOrPointToRead() ->
                                changeBottomToReadVipState(context, background)
							else ->
                                changeBottomToFreeState(context, background)
						}
					} else {
						// For paid voices, a voice the user already holds reading rights to shows
						// the paid state. The same two VIP checks follow, and a price is shown
						// only when none of these cases apply.
						when {
							bookVoice.isUserPaidReadAuth ->
                                changeBottomToAlreadyPaidState(context, background)
							bookVoice.mode == BookVoiceMode.DEEP_READING && AppConfig.supportVip() ->
                                changeBottomToDeepReadVipState(context, background)
							bookVoice.mode != BookVoiceMode.DEEP_READING && AppConfig.canFollowReadOrPointToRead() ->
                                changeBottomToReadVipState(context, background)
							else ->
                                changeBottomToPaymentState(context, bookVoice)
						}
					}
				}
				else -> changeBottomToFreeState(context, background)
			}
		}
	}

	/**
	 * Shows the first entry of prices as a coin price, so prices must not be empty, because
	 * first() throws on an empty list. The origin price is struck through only when it is higher.
	 * For example, origin 300 and actual 200 show 200 with 300 crossed out, while equal values
	 * hide the origin.
	 */
	private fun changeBottomToPaymentState(context: Context, voice: OfficialDalteNixVoice) {
		imgLukaVip.hide()
		txtActualPrice.show()
		imgLukaCoin.show()
		txtActualPrice.textColor = ThemeColors.toColorInt("#FF7A1A")
		val price = voice.prices.first()
		// Both prices are truncated to Long before formatting.
		txtActualPrice.text = price.actual.toLong().formatPrice()
		if (price.origin > price.actual) {
			txtOriginPrice.show()
			txtOriginPrice.text = price.origin.toLong().formatPrice().let {
				SpannableString(it).apply {
					this.setSpan(
						StrikethroughSpan(),
						0,
						it.length,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
					)
				}
			}
		} else {
			txtOriginPrice.hide()
		}
		txtChangeVoice.text = getContextString(context, R.string.txt_pay_for_reading)
		txtChangeVoice.background = createGradientDrawable(
			listOf(ThemeColors.toColorInt("#D88A2F"),
				ThemeColors.toColorInt("#FFFFA338")),
			requireActivity().dip(20).toFloat()
		)
		// In this state the button starts a purchase instead of a voice change.
		txtChangeVoice.setOnClickListener {
			// The book name and cover come from currentBook and become empty strings when it is
			// null.
			onBookVoicePurchaseClick(voice, currentBook?.bookName.orEmpty(), currentBook?.coverUrl.orEmpty())
		}
	}

    /**
     * Paid state: sets the label text, hides the coin, origin price and VIP icon, and makes the
     * button change the voice.
     */
    private fun changeBottomToAlreadyPaidState(context: Context, background: GradientDrawable) {
		imgLukaCoin.hide()
		txtOriginPrice.hide()
		imgLukaVip.hide()
		txtActualPrice.text = getContextString(context, R.string.txt_official_pay_auth)
		txtActualPrice.textColor = ThemeColors.toColorInt("#FF7A1A")
		txtChangeVoice.text = getContextString(context, R.string.txt_official_change_listen_button)
		txtChangeVoice.background = background
		txtChangeVoice.setOnClickListener { changeCurrentBookVoice() }
	}

    /**
     * Read-VIP state for modes other than deep reading: red VIP icon with a red label.
     */
    private fun changeBottomToReadVipState(context: Context, background: GradientDrawable) {
		imgLukaCoin.hide()
		txtOriginPrice.hide()
		imgLukaVip.show()
		imgLukaVip.imageResource = R.drawable.ic_vip_red_country
		txtActualPrice.text = getContextString(context, R.string.txt_read_listen)
		txtActualPrice.textColor = ThemeColors.toColorInt("#E53935")
		txtChangeVoice.text = getContextString(context, R.string.txt_official_change_listen_button)
		txtChangeVoice.background = background
		txtChangeVoice.setOnClickListener { changeCurrentBookVoice() }
	}

	/**
	 * Deep-read VIP state: coin-VIP icon with an orange label.
	 */
	private fun changeBottomToDeepReadVipState(context: Context, background: GradientDrawable) {
		imgLukaCoin.hide()
		txtOriginPrice.hide()
		imgLukaVip.show()
		imgLukaVip.imageResource = R.drawable.ic_coin_vip
		txtActualPrice.text = getContextString(context, R.string.txt_de_listen)
		txtActualPrice.textColor = ThemeColors.toColorInt("#FF7A1A")
		txtChangeVoice.text = getContextString(context, R.string.txt_official_change_listen_button)
		txtChangeVoice.background = background
		txtChangeVoice.setOnClickListener { changeCurrentBookVoice() }
	}

	/**
	 * Free state: no icons and an orange label. It is also the fallback for non-official voices
	 * and for cases no other branch matches.
	 */
	private fun changeBottomToFreeState(context: Context, background: GradientDrawable) {
		imgLukaCoin.hide()
		txtOriginPrice.hide()
		imgLukaVip.hide()
		txtActualPrice.text = getContextString(context, R.string.txt_free)
		txtActualPrice.textColor = ThemeColors.toColorInt("#FF7A1A")
		txtChangeVoice.text = getContextString(context, R.string.txt_official_change_listen_button)
		txtChangeVoice.background = background
		txtChangeVoice.setOnClickListener { changeCurrentBookVoice() }
	}

	/**
	 * Inside the block given to startActivityWithAuthority, it finds the edition matching
	 * currentBook and takes the last checked voice across its modes. It then stops for unsupported
	 * devices, dismisses when nothing changed or an id is missing, and otherwise fires
	 * onChangeVoiceClick.
	 */
	internal fun changeCurrentBookVoice() {
        val context = requireContext()
		context.startActivityWithAuthority {
			val book = dalteNixGroup?.pictureBooks?.find { currentBook?.bookId == it.bookId }
			// 取最后一个被选中的音色及其翻页模式
			val (mode, voice) = book?.dalteNixModes?.fold<DalteNixMode, Pair<DalteNixMode?, DalteNixVoice?>>(
				Pair(null, null)
			) { acc, mode ->
				var checked = acc
				// Later modes and later voices overwrite earlier matches, so the result is the
				// last checked voice in list order. For example, mode A checking v2 and mode B
				// checking v5 give (B, v5), and with nothing checked both values are null.
				mode.bookVoices.forEach { voice ->
					if (voice.isChecked) {
						checked = Pair(mode, voice)
					}
				}
				checked
			} ?: Pair(null, null)

			// Follow reading is tested before point reading. A voice that needs a feature the
			// device lacks goes to onVoiceCanNotRead, and nothing else happens.
			if (voice is OfficialDalteNixVoice) {
				// 检查设备是否支持跟读、点读
				if (voice.isFollowReadSupported && !deviceFeaturePresenter.isFollowReadSupported()) {
					onVoiceCanNotRead(voice)
					return@startActivityWithAuthority
				} else if (voice.isPointReadSupported && !deviceFeaturePresenter.isPointReadSupported()) {
					onVoiceCanNotRead(voice)
					return@startActivityWithAuthority
				}
			}

			// When the edition, mode and voice all equal what the group already uses, there is
			// nothing to change, so the dialog just closes.
			if (dalteNixGroup?.currentDalteNix?.bookId == book?.bookId &&
				dalteNixGroup?.currentDalteNix?.currentMode?.modeId == mode?.modeId &&
				dalteNixGroup?.currentDalteNix?.currentMode?.currentVoice?.voiceId == voice?.voiceId) {
				dismiss()
				return@startActivityWithAuthority
			}


			// Requires non-empty ids for all three, which also means book, mode and voice are
			// non-null for the !! below.
			if (book?.bookId.orEmpty().isNotEmpty()
				&& mode?.modeId.orEmpty().isNotEmpty()
				&& voice?.voiceId.orEmpty().isNotEmpty()) {
				onChangeVoiceClick(dalteNixGroup?.groupId.orEmpty(), book!!, mode!!, voice!!)
			} else {
				dismiss()
			}
		}
	}


	/**
	 * The centred item (position 0) gets Spacing.largeSpacing elevation, falling linearly to 0 one
	 * item away. Every item is cast to DalteNixVersionItemView, so this transformer fits only this
	 * carousel.
	 */
	class ElevationTransformer : DiscreteScrollItemTransformer {
		override fun transformItem(item: View?, position: Float) {
			(item as DalteNixVersionItemView).rootLayout.elevation =
				Spacing.largeSpacing * (1 - abs(position))
		}
	}

	/**
	 * Applies each transformer in the order given, so scale, alpha and elevation all act on the
	 * same item.
	 */
	class CompositeTransformer(vararg args: DiscreteScrollItemTransformer) : DiscreteScrollItemTransformer {
		private val items = mutableListOf(*args)

		override fun transformItem(item: View?, position: Float) {
			items.forEach { it.transformItem(item, position) }
		}
	}

	class AlphaTransformer : DiscreteScrollItemTransformer {
		override fun transformItem(item: View?, position: Float) {
			// Alpha is 1 at the centre and 0.4 one item away. For example, position 0.5 gives 0.7.
			item?.alpha = 1 - abs(position) * 0.6f
		}
	}

	/**
	 * Makes the window full width, sized to its content, aligned to the bottom, with a transparent
	 * background so the rounded black layout shows its corners. Binding runs after super.onResume
	 * on every resume.
	 */
	override fun onResume() {
		dialog?.apply {
			this.window?.apply {
				val params = attributes?.apply {
					width = ViewGroup.LayoutParams.MATCH_PARENT
					height = ViewGroup.LayoutParams.WRAP_CONTENT
				}
				this@apply.attributes = params
				setGravity(Gravity.BOTTOM)
				setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			}
		}
		super.onResume()

		dalteNixGroup?.let {
			bindDalteNixGroup(it)
		}
	}

	/**
	 * Card for one edition showing the cover, press name and version name. rootLayout is exposed
	 * so ElevationTransformer can set its elevation.
	 */
	private inner class DalteNixVersionItemView(context: Context) : BaseItemView<DalteNix>(context) {
		private lateinit var imgBookCover: ImageView
		lateinit var rootLayout: LinearLayout
		private lateinit var txtBookPressName: TextView
		private lateinit var txtBookVersionName: TextView

		init {
			clipChildren = false
			verticalLayout {
				rootLayout = this
				layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
					width = dip(133)
					height = dip(197)
					horizontalMargin = dip(10)
					verticalMargin = dip(5)
				}
				clipChildren = false
				horizontalPadding = dip(10)
				topPadding = dip(10)
				bottomPadding = dip(5)
				backgroundDrawable = createGradientDrawable(
					listOf(ThemeColors.toColorInt("#5AA0FF"), ThemeColors.toColorInt("#2F80ED"))
				)
				applyElevation()
				gravity = Gravity.CENTER_HORIZONTAL
				imgBookCover = imageView {
					scaleType = ImageView.ScaleType.CENTER_CROP
				}.lparams {
					width = dip(113)
					height = dip(141)
				}

				txtBookPressName = addTextView {
					textSize = 12f
				}

				txtBookVersionName = addTextView {
					textSize = 10f
				}
			}
		}

		override fun bind(data: DalteNix) {
			// A blank cover URL skips loading and leaves whatever image the recycled view held.
			if (data.coverUrl.isNotBlank()) {
				imgBookCover.loadImageUrl(data.coverUrl)
			}

			// Elevation is applied again on bind, and ElevationTransformer also sets this view's
			// elevation while the carousel scrolls.
			rootLayout.applyElevation()

			// A missing press or version shows an empty label.
			txtBookPressName.text = data.press?.pressName.orEmpty()
			txtBookVersionName.text = data.version?.versionName.orEmpty()
		}
	}
}
