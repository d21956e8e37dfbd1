/*
 * Renders one question of a graded reading assessment as a fragment: a title with an optional
 * audio button, an optional grid of subject images, a grid of answer options and, when analysis is
 * requested, a collapsible analysis panel pinned to the bottom. The initializer builds the view
 * tree, and setupViews then fills each part from the ChildrenAssessmentEntity passed in. Tapping
 * an option writes the choice back into that same entity, redraws the option grid and reports the
 * option to onOptionAlreadySelected. Tapping any image opens a full-screen preview. The title
 * audio cycles through play, pause and resume on a shared player, which onPause releases.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.lib.imageviewpager.ImagePreview
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.textView
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.model.entity.ui.AssessmentClickType
import ai.ling.luka.app.model.entity.ui.AssessmentImageType
import ai.ling.luka.app.model.entity.ui.AssessmentOptionEntity
import ai.ling.luka.app.model.entity.ui.ChildrenAssessmentEntity
import ai.ling.luka.app.widget.ExpandableTextViewLayout
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import decoration.ItemOffsetDecoration
import app.ui.theme.ThemeColors

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jcodecraeer.xrecyclerview.XRecyclerView

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomOf
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.support.v4.nestedScrollView

/**
 * evaluationData is both read and changed here, since selectOption writes the chosen option into
 * it. isShowAnalysis controls the analysis panel and is also passed into every option item view.
 * index is zero-based and appears one higher in the title.
 */
class GradingReadingAssessmentsTestingUnitFragment(
    private val evaluationData : ChildrenAssessmentEntity,
    private val isShowAnalysis : Boolean,
    private val index:Int
) : BaseFragment() {

    //左边显示图片列表的RecyclerView
    private lateinit var rvImageContent : XRecyclerView
    //待选择的Question列表
    private lateinit var rvQuestions : XRecyclerView

    //左上角YXXXXXX标题（不带音频播放按钮的）
    private lateinit var tvTitle : TextView
    //左上角YXXXXXX标题 的播放按钮（有声音才能展示）
    private lateinit var imgTitleAudioPlay: ImageView

    //播放控制的状态
    var audioPlaying = false
    /**
     * The two flags form three states. Both false means idle, playing without paused means audio
     * is running, and playing with paused means it is held mid-track. playTitleAudio moves between
     * these states, and the completion, error and onPause paths reset both flags to idle.
     */
    var audioPaused = false

    /**
     * Bottom analysis panel, which updateAnalysisText either fills and shows or hides.
     */
    private lateinit var expandableTextView: ExpandableTextViewLayout

    /**
    * 记录一个option被选中的行为
    * */
    var onOptionAlreadySelected : (AssessmentOptionEntity) -> Unit = { _ -> }


    /**
     * The builder block assigns every lateinit view field before it calls setupViews at its end.
     * setupViews must therefore stay the last statement, because reading a lateinit view before
     * assignment throws UninitializedPropertyAccessException.
     */
    init{
        generateView{
            relativeLayout {

                nestedScrollView {

                    relativeLayout{
                        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        //设置YXXXXXX标题的音频播放按钮
                        imageView {
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.FIT_CENTER
                            setImageResource(R.drawable.icon_audio_play)
                        }.lparams{
                            width = dip(29)
                            height = dip(29)

                            topMargin = dip(26)
                            rightMargin = dip(26)

                            alignParentRight()
                        }.apply { imgTitleAudioPlay = this }

                        //这是YXXXXXX领标题
                        textView {
                            // The title needs an id because the image list below anchors to it
                            // with bottomOf.
                            id = View.generateViewId()
                            textSize = 17f
                            gravity = Gravity.START
                            setLineSpacing(4f, 1.3f)
                        }.lparams(width = matchParent, height = wrapContent) {
                            leftMargin = dip(74)
                            rightMargin = dip(74)

                            topMargin = dip(28)

                            minimumHeight = dip(50)
                        }.apply { tvTitle = this }

                        //这是左边显示图片列表的RecyclerView
                        customView<XRecyclerView> {
                            id = View.generateViewId()

                            setupXRecycler()
                            // Stays hidden until setupImageList finds at least one subject image.
                            hide()

                            setHasFixedSize(true)
                            setPullRefreshEnabled(false)
                            setLoadingMoreEnabled(false)
                            setNestedScrollingEnabled(true)

                            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                width = context.dip(620)
                                height = wrapContent

                                leftMargin = context.dip(74)

                                topMargin = context.dip(10)

                                // Stacks the image grid under the title, and the question grid in
                                // turn anchors under this list.
                                bottomOf(tvTitle)
                            }
                        }.apply { rvImageContent = this }


                        customView<XRecyclerView> {
                            id = View.generateViewId()

                            setupXRecycler()

                            setHasFixedSize(true)
                            setPullRefreshEnabled(false)
                            setLoadingMoreEnabled(false)
                            setNestedScrollingEnabled(true)

                            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                width = context.dip(620)
                                height = wrapContent

                                leftMargin = context.dip(74)

                                topMargin= context.dip(10)
                                // The 150dp bottom margin leaves scroll room below the last option
                                // row. The analysis panel is declared later in the outer
                                // RelativeLayout, aligned to the bottom, and drawn above the
                                // scroll view.
                                bottomMargin = context.dip(150)

                                bottomOf(rvImageContent)
                            }
                        }.apply { rvQuestions = this }
                    }
                }

                // Because it is declared after the scroll view, this panel sits over the bottom of
                // the scrolling content instead of pushing it up.
                relativeLayout {
                    backgroundColor = ThemeColors.parseColor("#EDEDED")
                    //底部分析区域
                    customView<ExpandableTextViewLayout> {
                        txtSize = 16f
                        // The collapsed form shows two lines, and the expand and collapse labels
                        // set below toggle it.
                        mMaxCollapsedLines = 2
                        txtColor = ThemeColors.parseColor("#333333")
                        gravity = Gravity.START
                        txtMore.textColor = ThemeColors.parseColor("#2F80ED")
                        txtMore.textSize = 16f
                        expandImageColor = ThemeColors.parseColor("#2F80ED")

                        expandText = this.getAppString(R.string.ali_gradings_evaluation_report_button_expand)
                        collapseText = this.getAppString(R.string.ali_gradings_evaluation_report_button_collapse)
                    }.apply {
                        expandableTextView = this
                    }.lparams(matchParent, wrapContent) {
                        margin=dip(5)
                    }

                }.lparams(matchParent, wrapContent) {
                    horizontalMargin = dip(74)

                    alignParentBottom()
                }
            }
            setupViews()
        }
    }


    /**
     * Per-item offsets for two-column rectangle grids: 20dp above and 70dp to the right of each
     * cell, with no left or bottom gap. The values are converted through requireActivity, so they
     * need the fragment to be attached when layout runs.
     */
    private val rectangleItemDecoration = object : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(requireActivity().dip(0),requireActivity().dip(20),requireActivity().dip(70),requireActivity().dip(0))
        }
    }

    /**
     * Four-column square grids use the same 20dp top gap but half the right gap, 35dp, so that
     * more cells fit per row.
     */
    private val squareItemDecoration = object : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(requireActivity().dip(0),requireActivity().dip(20),requireActivity().dip(35),requireActivity().dip(0))
        }

    }

    /**
     * Fallback offsets for option types that are neither rectangle nor square: 10dp on top and
     * 30dp on the right.
     */
    private val defaultItemDecoration = object : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(requireActivity().dip(0),requireActivity().dip(10),requireActivity().dip(30),requireActivity().dip(0))
        }
    }

    /**
     * Fills every part from evaluationData once. Nothing here runs again when the entity changes
     * later, except the option grid, which selectOption refreshes.
     */
    private fun setupViews() {
        updateTitle()

        setupTitleAudioView()

        setupImageList()

        setupQuestionView()

        updateAnalysisText()
    }



    /**
     * The button is shown only when the subject audio URL is non-empty.
     */
    private fun setupTitleAudioView() {

        if (evaluationData.subjectAudioUrl.isEmpty()) {
            imgTitleAudioPlay.hide()

            // The empty handler replaces any listener set earlier, so a hidden button never starts
            // playback.
            imgTitleAudioPlay.onClick {  }//设置一个空的点击回调

        } else {
            imgTitleAudioPlay.show()
            imgTitleAudioPlay.onClick { playTitleAudio() }
        }
    }


    /**
     * Builds the title from an optional role prefix, then the one-based question number, then the
     * subject text. ParentClick and ChildClick each pick a localized prefix; any other click type
     * gives an empty prefix and a plain title.
     */
    private fun updateTitle() {
        val parentName = when(evaluationData.clickType){
            AssessmentClickType.ParentClick->this.getAppString(R.string.ali_grading_esaluation_reading_score_dialog_title1)
            AssessmentClickType.ChildClick->this.getAppString(R.string.ali_grading_esaluation_reading_score_dialog_title2)
            else -> ""
        }

        // True when neither role prefix applies.
        val hasPractice = parentName.isEmpty()
        if(hasPractice){
            // For index 2 and subject "Who ran?", the title becomes "3Who ran?", with no separator
            // between the number and the text.
            tvTitle.text = "" + (index + 1 ) + "" + evaluationData.subjectContent
        }else {
            // With a prefix, a single space separates it from the number. For example, prefix P,
            // index 0 and subject S give "P 1S".
            val childName = " " + (index + 1) + "" + evaluationData.subjectContent
            val content = parentName + childName
            // The prefix starts the string, so the span colors exactly the prefix characters
            // #333333. The number and subject keep the view's default color.
            val parentEndIndex = content.indexOf(parentName)
            val spannable = SpannableString(content)
            if (parentEndIndex != -1) {
                spannable.setSpan(
                        ForegroundColorSpan(ThemeColors.parseColor("#333333")),
                        parentEndIndex,
                        parentEndIndex + parentName.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvTitle.text = spannable
        }
    }

    /**
     * An empty image list hides the grid and returns early, leaving the grid with no layout
     * manager and no adapter.
     */
    private fun setupImageList() {

        val hasImages = evaluationData.subjectImagesUrl.isNotEmpty()
        if(!hasImages){
            rvImageContent.hide()
            return
        }

        rvImageContent.show()
        // Square images use four columns with square spacing. Every other type falls back to two
        // columns with rectangle spacing, which matches the cell sizes chosen in
        // createImageItemView.
        if (evaluationData.subjectImageType == AssessmentImageType.SquareImage) {
            rvImageContent.layoutManager = GridLayoutManager(context, 4)
            rvImageContent.addItemDecoration(squareItemDecoration)

        } else {
            rvImageContent.layoutManager = GridLayoutManager(context, 2)
            rvImageContent.addItemDecoration(rectangleItemDecoration)

        }

        // The adapter holds the URL list, so the data indices in bindImageItem and
        // onImageItemClick map directly onto subjectImagesUrl.
        rvImageContent.adapter = ItemAdapter(evaluationData.subjectImagesUrl, ::createImageItemView).apply {
            setItemBinder { holder, headCount, position, item -> bindImageItem(this, holder, headCount, position, item) }
            setOnItemClickListener { view, headCount, position -> onImageItemClick(view, this, headCount, position) }
        }

    }

    /**
     * Loads the image by position from adapter.data, not from the passed entity, with 12dp rounded
     * corners. The cell must be the bare ImageView built by createImageItemView, or the cast
     * fails.
     */
    private fun bindImageItem(adapter: ItemAdapter<String>, itemViewHolder: ItemViewHolder, headCount: Int, position: Int, entity: String?) {
        (itemViewHolder.itemView as ImageView).loadRoundedImageUrl(adapter.data[position], radius = requireActivity().dip(12))
    }

    private fun onImageItemClick(view: View, adapter: ItemAdapter<String>, headCount: Int, position: Int) {
        // Turns a list position into a data index by subtracting the header rows, plus one more
        // when pull refresh is enabled. With no headers and pull refresh disabled, as set in the
        // initializer, position 2 stays 2.
        val currentPosition = position - rvImageContent.headersCount - (if (rvImageContent.pullRefreshEnabled) 1 else 0)
        showImagePreview(currentPosition, adapter.data)
    }

    /**
     * Square cells are 120x120dp on the selected-style background. All other types get 240x135dp
     * cells on the unselected-style background, and both have a 10dp bottom margin.
     */
    private fun createImageItemView(viewType: Int): View {

        val imageView = ImageView(context)

        if (evaluationData.subjectImageType == AssessmentImageType.SquareImage) {
            imageView.backgroundResource = R.drawable.rounded_rectangle_bg_selected
            imageView.layoutParams = RelativeLayout.LayoutParams(imageView.context.dip(120), imageView.context.dip(120)).apply {
                bottomMargin = imageView.context.dip(10)
            }
        } else {
            imageView.backgroundResource = R.drawable.rounded_rectangle_bg_no_selected
            imageView.layoutParams = RelativeLayout.LayoutParams(imageView.context.dip(240), imageView.context.dip(135)).apply {
                bottomMargin = imageView.context.dip(10)
            }
        }
        return imageView
    }

    private fun createOptionView(viewType: Int): View {
        // Creates one item view per option, configured with whether analysis is shown and with the
        // options' image type.
        val itemView = GradingReadingEvaluationTestingAnswerRectangleItemView(requireContext(),isShowAnalysis,evaluationData.optionsImageType)
        itemView.onSelected = { selectOption(it) }
        // Previews every option image, starting at the tapped one. If the tapped URL is not in the
        // list the preview opens at 0, and with duplicate URLs indexOf picks the first match.
        itemView.onImageClick = {
            val optionImageUrl = it.optionImageUrl
            val images = evaluationData.optionData.map { option -> option.optionImageUrl }
            val currentPosition = if (images.contains(optionImageUrl)) images.indexOf(optionImageUrl) else 0
            showImagePreview(currentPosition, images)
        }

        return itemView
    }

    private fun bindOptionView(holder: ItemViewHolder, headCount: Int, count: Int, selection: AssessmentOptionEntity) {
        val itemView = holder.itemView as GradingReadingEvaluationTestingAnswerRectangleItemView

        itemView.bind(selection)
    }


    /**
     * Records the choice in the shared entity. It then marks every option whose optionNo equals
     * the chosen one as selected and clears all the rest, so options that share a number are
     * selected together.
     */
    private fun selectOption(selectedOption: AssessmentOptionEntity) {

        evaluationData.optionSelectedNo = selectedOption.optionNo

        for (option in evaluationData.optionData) {
            option.isSelected = option.optionNo == selectedOption.optionNo
        }

        // The redraw is posted to the list's message queue instead of running inside the item's
        // callback, so the rows rebind after the current event finishes.
        rvQuestions.post { notifyOptionsChanged() }

        // Runs synchronously, before the posted redraw.
        onOptionAlreadySelected(selectedOption)
    }

    private fun updateAnalysisText(){
        // The panel shows only when analysis is requested and the analysis text contains
        // non-whitespace characters. Otherwise it is hidden, even if it held text before.
        if(isShowAnalysis && !evaluationData.answerAnalysis.isBlank()){
            expandableTextView.show()
            val answerAnalysisLabel = this.getAppString(R.string.ali_gradings_evaluation_report_dialog_answeranalysis)
            val content = answerAnalysisLabel + evaluationData.answerAnalysis
            // The label is the first part of content, so the span greys exactly the label in
            // #888888 and leaves the analysis text in the panel's own color.
            val answerAnalysisLabelEndIndex = content.indexOf(answerAnalysisLabel)
            val spannable = SpannableString(content)
            if (answerAnalysisLabelEndIndex != -1) {
                spannable.setSpan(ForegroundColorSpan(ThemeColors.parseColor("#888888")), answerAnalysisLabelEndIndex, answerAnalysisLabelEndIndex + answerAnalysisLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            expandableTextView.setText(spannable)
        }else{
            expandableTextView.hide()
        }

    }

    /**
     * Rebinds every option row, so each item view reads its isSelected flag again. The safe call
     * does nothing when no adapter is set.
     */
    private fun notifyOptionsChanged() {
        (rvQuestions.adapter)?.notifyDataSetChanged()
    }


    /**
     * Needs an attached activity; when the fragment is detached, the call is skipped without any
     * effect. The preview starts at currentPostion within images, hides the download button and
     * uses a 300 ms zoom transition.
     */
    private fun showImagePreview(currentPostion: Int, images: List<String>) {
        activity?.let { activity ->
            ImagePreview.getInstance()
                    .setContext(activity)
                    .setImageList(images)
                    .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                    .setIndex(currentPostion)
                    .setShowDownButton(false)
                    .setZoomTransitionDuration(300)
                    .start()
        }
    }

    /**
     * Cycles the title audio through start, pause and resume on the shared player, using the two
     * flags to decide which step a tap takes.
     */
    private fun playTitleAudio() {

        // Also returns for URLs made only of whitespace, even though setupTitleAudioView shows the
        // button for them because it checks isEmpty.
        if (evaluationData.subjectAudioUrl.isBlank()) {
            return
        }
        // From idle, shows the loading icon and plays a one-item list. It then registers
        // completion and error callbacks that restore the play icon and reset both flags to idle.
        if (!audioPlaying) {
            imgTitleAudioPlay.imageResource = R.drawable.icon_audio_play_loading
            audioPlaying = true
            audioPaused = false
            AudioMediaManagerSingleton.instance.playList(listOf(evaluationData.subjectAudioUrl))
            AudioMediaManagerSingleton.instance.setOnPlayComplete {
                imgTitleAudioPlay.imageResource = R.drawable.icon_audio_play
                audioPlaying = false
                audioPaused = false
            }
            AudioMediaManagerSingleton.instance.setOnPlayError {
                imgTitleAudioPlay.imageResource = R.drawable.icon_audio_play
                audioPlaying = false
                audioPaused = false
            }
        } else {
            // While audio is running, a tap pauses it and shows the play icon. While it is paused,
            // a tap resumes it and shows the loading icon again.
            if (!audioPaused) {
                imgTitleAudioPlay.imageResource = R.drawable.icon_audio_play
                audioPaused = true
                AudioMediaManagerSingleton.instance.pause()
            } else {
                imgTitleAudioPlay.imageResource = R.drawable.icon_audio_play_loading
                audioPaused = false
                AudioMediaManagerSingleton.instance.resume()

            }
        }
    }

    /**
     * Leaving the screen releases the shared player and returns the button and flags to idle, so
     * the next tap goes through playList again.
     */
    override fun onPause() {
        super.onPause()
        AudioMediaManagerSingleton.instance.release()
        imgTitleAudioPlay.imageResource = R.drawable.icon_audio_play
        audioPlaying = false
        audioPaused = false
    }


    /**
     * Chooses the option grid's columns and spacing from the options' image type. Rectangle gives
     * two columns, square gives four, and any other type gives two with the tighter default
     * spacing.
     */
    private fun setupQuestionView() {
        when (evaluationData.optionsImageType) {
            AssessmentImageType.RectangleImage -> {
                rvQuestions.layoutManager = GridLayoutManager(context, 2)
                rvQuestions.addItemDecoration(rectangleItemDecoration)
            }

            AssessmentImageType.SquareImage -> {
                rvQuestions.layoutManager = GridLayoutManager(context, 4)
                rvQuestions.addItemDecoration(squareItemDecoration)
            }

            else -> {
                rvQuestions.layoutManager = GridLayoutManager(context, 2)
                rvQuestions.addItemDecoration(defaultItemDecoration)
            }
        }

        // The adapter is given the live optionData list, so isSelected changes made by
        // selectOption appear after notifyOptionsChanged without rebuilding the adapter.
        rvQuestions.adapter = ItemAdapter(evaluationData.optionData, ::createOptionView).apply {
            setItemBinder { holder, headCount, count, selection -> bindOptionView(holder, headCount, count, selection) }
        }
    }
}
