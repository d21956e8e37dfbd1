/*
 * Lays out one radio button per Category in a grid of rows holding columnCount equal-weight cells,
 * inside a vertical container, and keeps the selected category's id in curId. The buttons sit in
 * nested row layouts, and exclusive selection is enforced by each click handler: it unchecks every
 * button in radioButtons before checking itself. setCategories rebuilds the views from list and
 * resets the selection to the first entry. An empty list throws at construction through list[0].
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.repo.entity.Category
import ai.ling.skel.view.FreeLayoutRadioGroup
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class FeedbackRadioGroup(context: Context, var list: List<Category>) : FreeLayoutRadioGroup(context) {

    private val columnCount = 3

    private var container: LinearLayout

    private var radioButtons = ArrayList<RadioButton>()

    private var categories = ArrayList<Category>()

    /**
     * Starts as the first category's id, matching the button that genRadio checks for index 0.
     */
    var curId: String? = list[0].id

    init {
        // The Anko builder adds this layout as a child of the group itself, and every row goes
        // into it.
        container = verticalLayout {
            lparams {
                width = matchParent
            }
        }
        setCategories()
    }

    fun setCategories(){

        var row: LinearLayout? = null

        curId = list[0].id
        // Clearing radioButtons keeps click handlers from unchecking buttons left over from a
        // previous build.
        container.removeAllViews()
        radioButtons.clear()
        categories.clear()
        categories.addAll(list)

        // Radio buttons are laid out in rows of columnCount
        for (i in 0..categories.lastIndex){

            // Example with 5 categories: i=0 starts row A; i=1 and i=2 join it, and i=2 attaches A
            // and nulls row; i=3 starts row B; i=4 joins B. Since 4 is lastIndex, B is attached
            // holding two cells, each still one third wide.
            when((i) % columnCount){

                0 -> {
                    row = LinearLayout(context).apply {

                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                        weightSum = columnCount.toFloat()

                        addView(genRadio(i))
                    }
                }

                1,2 -> {
                    row?.addView(genRadio(i))

                    if((i) % columnCount == 2){

                        container.addView(row)

                        row = null
                    }
                }
            }

            // A full row has already been attached and nulled, so only a partial trailing row is
            // added here.
            if(i == categories.lastIndex){

                row?.also {

                    container.addView(row)
                }
            }
        }
    }


    /**
     * Wraps the button in a weight-1 cell, so each cell takes a third of a row whose weightSum is
     * 3.
     */
    private fun genRadio(i: Int): ViewGroup{

        val rb = RadioButton(context).apply {

            id = View.generateViewId()

            text = categories[i].name

            textColor = ColorConstants.ColorParser.withAlpha(ResourceManager.color(AppColor.MAIN_CONTENT), 0.8f)

            typeface = getTypeface()

            gravity = Gravity.CENTER

            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply { leftMargin = dip(10) }

            if(i == 0){
                isChecked = true
            }

            // The captured index i selects the category whose id becomes curId.
            onClick {

                for(b in radioButtons){
                    if(b.isChecked){
                        b.isChecked = false
                    }
                }

                isChecked = true

                curId = categories[i].id
            }
        }

        radioButtons.add(rb)

        return LinearLayout(context).apply {
            val params = LinearLayout.LayoutParams(0, wrapContent)

            params.weight = 1f

            layoutParams = params

            gravity = Gravity.LEFT

            addView(rb)
        }
    }
}
