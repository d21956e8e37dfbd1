/*
 * Renders an operation item as a row of up to three image tiles, each an image above an optional
 * two-line caption. createContentView builds all three tiles hidden, and the lateinit views it
 * assigns must exist before bindData runs. For an ImageOperationItem with images, bindData copies
 * the first three entities into fields, sizes and shows the tiles for the image count, then loads
 * URLs and captions. A tile click reads its entity field at click time: a non-blank target_uri
 * goes to LukaUriDispatcher, and otherwise the image opens in DragPhotoActivity starting from the
 * tile's screen position.
 */
package ai.ling.luka.app.view.operation

import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.gone
import ai.ling.luka.app.extension.visible
import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.entity.operation.base.BaseOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import ai.ling.luka.app.repo.entity.operation.base.OperationItemImageEntity
import ai.ling.luka.app.repo.entity.operation.media.ImageOperationItem
import ai.ling.luka.app.view.operation.imageview.DragPhotoActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.displayMetrics
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

open class ImageOperationView(ctx: Context) : BaseOperationView(ctx) {

    /**
     * Each tile is a vertical column (ll) holding an image (iv) above a caption (tv); the suffixes
     * 1 to 3 give its position in the row.
     */
    private lateinit var ll1: LinearLayout
    private lateinit var iv1: ImageView
    private lateinit var tv1: TextView

    private lateinit var ll2: LinearLayout
    private lateinit var iv2: ImageView
    private lateinit var tv2: TextView

    private lateinit var ll3: LinearLayout
    private lateinit var iv3: ImageView
    private lateinit var tv3: TextView

    override fun createContentView(): View{
        val linearLayout = LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
        }


        // Tiles 2 and 3 repeat this build; setLayouts later replaces these wrap-content params
        // with sizes derived from the item width.
        ll1 = LinearLayout(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
            orientation = LinearLayout.VERTICAL
        }

        iv1 = ImageView(ctx).apply {
        }
        ll1.addView(iv1)

        tv1 = TextView(ctx).apply {
            maxLines = 2
            layoutParams = createTextLayoutParams()
            setTextSize(14f)
            textColor = 0xff555555.toInt()
        }
        ll1.addView(tv1)

        // The tile starts gone and only setLayouts makes it visible; the click lambda reads
        // firstEntity when tapped, so it follows the most recent bind.
        linearLayout.addView(ll1.apply {
            gone()
            this.onClick {
                onEntityClick(firstEntity, iv1)
            }
        })

        ll2 = LinearLayout(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
            orientation = LinearLayout.VERTICAL
        }

        iv2 = ImageView(ctx).apply {
        }
        ll2.addView(iv2)

        tv2 = TextView(ctx).apply {
            maxLines = 2
            layoutParams = createTextLayoutParams()
            setTextSize(14f)
            textColor = 0xff555555.toInt()
        }
        ll2.addView(tv2)

        linearLayout.addView(ll2.apply {
            gone()
            this.onClick {
                onEntityClick(secondEntity, iv2)
            }
        })

        ll3 = LinearLayout(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
            orientation = LinearLayout.VERTICAL
        }

        iv3 = ImageView(ctx).apply {
        }
        ll3.addView(iv3)

        tv3 = TextView(ctx).apply {
            maxLines = 2
            layoutParams = createTextLayoutParams()
            setTextSize(14f)
            textColor = 0xff555555.toInt()
        }
        ll3.addView(tv3)

        linearLayout.addView(ll3.apply {
            gone()
            this.onClick {
                onEntityClick(thirdEntity, iv3)
            }
        })

        return linearLayout
    }

    /**
     * Does nothing until an entity has been bound to the tapped tile; the image view is passed so
     * the photo screen can start from its on-screen bounds.
     */
    private fun onEntityClick(
        entity: OperationItemImageEntity?,
        view: ImageView
    ) {
        if (entity == null) {
            return
        }

        val idInsightUrl = entity.target_uri
        if (idInsightUrl.isNullOrBlank()) {
            (ctx as? Activity)?.let {
                startDragPhotoActivity(
                    it,
                    view,
                    arrayListOf(entity.image_url)
                )
            }
        } else {
            // Any non-blank target URI takes precedence over the image preview.
            LukaUriDispatcher.dispatch(context, idInsightUrl)

        }
    }

    /**
     * Caption spacing is 9dp above, 4dp below and 2dp on each side.
     */
    private fun createTextLayoutParams(): ViewGroup.LayoutParams? {
        return LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            topMargin = context.dip(9)
            leftMargin = context.dip(2)
            rightMargin = context.dip(2)
            bottomMargin = context.dip(4)
        }
    }

    /**
     * Filled by setItems from the first three images; a field keeps its value when a later item
     * has fewer images.
     */
    private var firstEntity: OperationItemImageEntity? = null
    private var secondEntity: OperationItemImageEntity? = null
    private var thirdEntity: OperationItemImageEntity? = null
    /**
     * Entities are stored first so that clicks resolve, then tiles are sized and shown, and
     * setData loads images last into the sized views. An empty list returns after the base bind
     * and leaves the tiles as they were.
     */
    override fun bindData(data: BaseOperationItem) {
        super.bindData(data)
        if (data is ImageOperationItem) {
            if (data.images.isEmpty()) {
                return
            }

            setItems(data)

            setLayouts(data)

            setData(data)
        }
    }

    /**
     * Only indices 0 to 2 are read, so a fourth image or any later one is ignored.
     */
    private fun setItems(data: ImageOperationItem) {
        if (data.images.isNotEmpty()) {
            firstEntity = data.images[0]
        }

        if (data.images.size >= 2) {
            secondEntity = data.images[1]
        }

        if (data.images.size >= 3) {
            thirdEntity = data.images[2]
        }
    }

    private fun setLayouts(
        data: ImageOperationItem
    ) {
        // The branches match an exact count of 1, 2 or 3; any other size changes no visibility or
        // size, though the scale type and caption visibility are still applied.
        if (data.images.size == 1) {
            ll1.visible()
            ll2.gone()
            ll3.gone()

            // A single image keeps the item's aspect ratio, so it is resized only when both item
            // dimensions are nonzero, which also keeps the division below off zero; otherwise iv1
            // keeps its earlier params.
            if (data.item_width != 0 && data.item_height != 0) {
                val w = computeItemWidth(data)
                // Multiplying before dividing keeps integer precision: a width of 1000 with a 16x9
                // item gives h = 1000 * 9 / 16 = 562.
                val h = w * data.item_height / data.item_width
                iv1.layoutParams = LinearLayout.LayoutParams(w, h).apply {

                }
                ll1.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {

                }
            }
        }

        if (data.images.size == 2) {
            ll1.visible()
            ll2.visible()
            ll3.gone()

            // Two square tiles share the width less one 14dp gap: at 1000px and density 1, (1000 -
            // 14) / 2 = 493 each.
            val w = (computeItemWidth(data) - context.dip(14)) / 2
            iv1.layoutParams = createSquareLayoutParams(w)
            iv2.layoutParams = createSquareLayoutParams(w)

            ll1.layoutParams = LinearLayout.LayoutParams(w, wrapContent).apply {

            }
            ll2.layoutParams = LinearLayout.LayoutParams(w, wrapContent).apply {
                leftMargin = context.dip(14)
            }
        }

        if (data.images.size == 3) {
            ll1.visible()
            ll2.visible()
            ll3.visible()

            // Three squares share the width less two 8dp gaps: at 1000px and density 1, (1000 -
            // 16) / 3 = 328 each.
            val w = (computeItemWidth(data) - context.dip(16)) / 3
            iv1.layoutParams = createSquareLayoutParams(w)
            iv2.layoutParams = createSquareLayoutParams(w)
            iv3.layoutParams = createSquareLayoutParams(w)

            ll1.layoutParams = LinearLayout.LayoutParams(w, wrapContent).apply {

            }
            ll2.layoutParams = LinearLayout.LayoutParams(w, wrapContent).apply {
                leftMargin = context.dip(8)
            }
            ll3.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                leftMargin = context.dip(8)
            }
        }

        // Applied to all three images regardless of the count.
        setScaleType(data.scale_type)

        setTextVisiable(data.images)
    }

    /**
     * Only 1 selects CENTER_INSIDE; 0 and every other value crop to fill.
     */
    private fun setScaleType(scale_type: Int) {
        var scaleType = ImageView.ScaleType.CENTER_CROP
        when(scale_type) {
            0 -> scaleType = ImageView.ScaleType.CENTER_CROP
            1 -> scaleType = ImageView.ScaleType.CENTER_INSIDE
            else -> scaleType = ImageView.ScaleType.CENTER_CROP
        }

        iv1.scaleType = scaleType
        iv2.scaleType = scaleType
        iv3.scaleType = scaleType
    }

    private fun createSquareLayoutParams(w: Int): ViewGroup.LayoutParams {
        return LinearLayout.LayoutParams(w, w)
    }

    /**
     * All captions are hidden first so that a caption from an earlier bind never stays visible;
     * each one is shown only when its image has non-blank text.
     */
    private fun setTextVisiable(data: List<OperationItemImageEntity>) {
        tv1.gone()
        tv2.gone()
        tv3.gone()

        if (data.isEmpty()) {
            return
        }

        if (data.isNotEmpty()) {
            if (!data[0].text.isNullOrBlank()) {
                tv1.visible()
            }
        }
        if (data.size >= 2) {
            if (!data[1].text.isNullOrBlank()) {
                tv2.visible()
            }
        }
        if (data.size >= 3) {
            if (!data[2].text.isNullOrBlank()) {
                tv3.visible()
            }
        }
    }

    /**
     * Text is assigned even when blank, because setTextVisiable has already hidden such captions.
     */
    private fun setData(data: ImageOperationItem) {
        if (data.images.isNotEmpty()) {
            iv1.loadImageUrl(data.images[0].image_url)
            tv1.text = data.images[0].text
        }

        if (data.images.size >= 2) {
            iv2.loadImageUrl(data.images[1].image_url)
            tv2.text = data.images[1].text
        }

        if (data.images.size == 3) {
            iv3.loadImageUrl(data.images[2].image_url)
            tv3.text = data.images[2].text
        }
    }

    // Before the view is measured, falls back to the screen width minus the item margins
    private fun computeItemWidth(item: BaseOperationItem): Int {
        // This is zero before the first measure pass.
        var w = measuredWidth
        // The item's margins are used only if both are positive; if either is zero or negative,
        // both fall back to the defaults, so left 12 and right 0 become the two default values.
        var left_margin = item.item_left_margin
        var right_margin = item.item_right_margin
        if (left_margin <= 0 || right_margin <= 0) {
            left_margin = DefaultOpConstant.item_left_margin
            right_margin = DefaultOpConstant.item_right_margin
        }

        if (w <= 0) {
            // The margins are in dp and converted here: a 1080px screen with 16dp and 16dp margins
            // at density 2 gives 1080 - 64 = 1016.
            w = this.ctx.displayMetrics.widthPixels - context.dip(left_margin + right_margin)
        }
        return  w
    }

    /**
     * Passes the source view's screen rectangle under the keys left, top, width and height, with
     * the URL list under image_list.
     */
    private fun startDragPhotoActivity(mContext: Activity, view: ImageView, imageUrls: ArrayList<String>) {
        val intent = Intent(mContext, DragPhotoActivity::class.java)
        val location = intArrayOf(0, 0)
        // getLocationOnScreen writes x and y into the array, so it needs two slots.
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val width = view.width
        val height = view.height
        intent.putExtra("left", left)
        intent.putExtra("top", top)
        intent.putExtra("height", height)
        intent.putExtra("width", width)
        intent.putStringArrayListExtra("image_list", imageUrls)
        mContext.startActivity(intent)
        // A zero-zero transition turns off the default activity animation.
        mContext.overridePendingTransition(0, 0)
    }

}
