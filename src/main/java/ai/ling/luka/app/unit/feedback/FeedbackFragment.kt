/*
 * Builds a feedback screen with a category picker, a text box capped at maxLength characters with
 * a live counter, and a submit button. After lazy load it shows a loading view and asks the
 * presenter for categories. The result comes back through showCategories, which adds the radio
 * group, or getFeedbackCategoriesFailed, whose retry dialog repeats the load. Typing non-blank
 * text enables the button, and a click sends the selected category id and the text to the
 * presenter. The outcome arrives through showToast or onSubmitSucceeded, the latter closing the
 * activity, and the presenter is subscribed only between onResume and onPause.
 */
package ai.ling.luka.app.unit.feedback

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.AppNumber
import ai.ling.luka.app.ResourceManager.AppString
import ai.ling.luka.app.ResourceManager.ResourceDrawables
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.stringOf
import ai.ling.luka.app.extension.textLabel
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.FeedbackCategoriesEntity
import ai.ling.luka.app.repo.entity.request.FeedbackEntity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.item.FeedbackRadioGroup
import app.screen.ScreenUtils
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.enabled
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class FeedbackFragment :
        BaseFragment(),
        FeedbackContract.View {

    /**
     * One limit feeds both the LengthFilter on the text box and the counter label, so the two
     * always agree, e.g. "0/500" at start.
     */
    private val maxLength = 500
    /**
     * Built in a property initializer, so it exists before the init block lays out the view;
     * setPresenter can later replace it.
     */
    private var presenter: FeedbackContract.Presenter = FeedbackPresenter(this)
    /**
     * Assigned only in showCategories, so until categories arrive the submit handler must check
     * isInitialized before reading it.
     */
    private lateinit var feedbackRadioGroup: FeedbackRadioGroup
    private lateinit var editText: EditText
    private lateinit var inputCnt: TextView
    private lateinit var completeBtn: TextView
    /**
     * Left empty by the layout; it is the slot that showCategories fills with the radio group.
     */
    private lateinit var feedbackLayout: LinearLayout

    init {
        generateView {
            relativeLayout {
                verticalLayout {

                    verticalLayout {
                        relativeLayout {
                            backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                            textLabel(stringOf(R.string.feedback_hint_feedback_type)) {
                                lparams {
                                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                    topMargin = dip(15)
                                    leftMargin = dip(14)
                                }
                                textSize = TextSizes.contentTextSize()
                            }

                            // A top margin of 45dp puts this below the label, which sits at 15dp,
                            // inside the 130dp category panel.
                            feedbackLayout = verticalLayout {
                            }.lparams {
                                width = matchParent
                                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                                topMargin = dip(45)
                                bottomMargin = dip(20)
                            }

                            // This line and the next view draw 1dp separators along the top and
                            // bottom edges of the panel.
                            view {
                                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                            }.lparams {
                                width = matchParent
                                height = dip(1)
                                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            }

                            view {
                                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                            }.lparams {
                                width = matchParent
                                height = dip(1)
                                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            }

                        }.lparams {
                            width = matchParent
                            height = dip(130)
                            topMargin = dip(26)
                        }

                        relativeLayout {
                            backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                            // The reference is kept so the watcher can read the current text and
                            // the submit handler can send it.
                            editText = editText {
                                lparams {
                                    width = matchParent
                                    height = matchParent
                                }
                                padding = dip(10)
                                textSize = TextSizes.contentTextSize()
                                textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
                                hintTextColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                                hint = stringOf(R.string.feedback_hint_feed_back_content)
                                background = null
                                backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                                gravity = Gravity.TOP or Gravity.LEFT
                                // The watcher updates the counter and the button state on every
                                // change, including edits the filter has already trimmed.
                                addTextChangedListener(CharCountWatcher())
                                // Typed or pasted input beyond maxLength is cut off, so the
                                // counter cannot go past "500/500".
                                filters = arrayOf(InputFilter.LengthFilter(maxLength))

                            }

                            view {
                                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                            }.lparams {
                                width = matchParent
                                height = dip(1)
                                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            }

                            view {
                                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                            }.lparams {
                                width = matchParent
                                height = dip(1)
                                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            }


                        }.lparams {
                            width = matchParent
                            height = dip(186)
                            topMargin = dip(20)
                        }

                        relativeLayout {
                            lparams {
                                width = matchParent
                            }
                            // The counter starts at zero to match the empty text box;
                            // CharCountWatcher rewrites it on each change.
                            inputCnt = textLabel("0/$maxLength") {
                                lparams {
                                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                    topMargin = dip(6)
                                    rightMargin = dip(10)
                                }
                                textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                                textSize = TextSizes.contentTextSize()
                            }
                        }

                    }.lparams {
                        width = matchParent
                        // A height of 0 with weights 8.5 and 1.5 splits the outer layout 85:15
                        // between the form and the button area.
                        height = 0
                        weight = 8.5f
                        gravity = Gravity.TOP
                    }

                    verticalLayout {
                        completeBtn = textLabel(stringOf(R.string.feedback_button_submit)) {
                            backgroundDrawable = ResourceDrawables.Backgrounds.button()
                            textSize = TextSizes.mediumTextSize
                            textColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                            // Starts disabled, and only CharCountWatcher enables it once the text
                            // is not blank.
                            enabled = false
                            onClick {
                                // Submitting needs a selected feedback category
                                if (this@FeedbackFragment::feedbackRadioGroup.isInitialized && !feedbackRadioGroup.curId.isNullOrBlank()) {
                                    // The loading view stays up until showToast or
                                    // onSubmitSucceeded hides it.
                                    showLoading()
                                    // The check above has just ruled out a null or blank curId,
                                    // which is what the non-null assertion relies on.
                                    presenter.submitFeedback(FeedbackEntity(feedbackRadioGroup.curId!!, editText.text.toString()))
                                }
                            }
                        }.lparams {
                            // The button is 67% of the screen width and its height is 22% of that,
                            // e.g. 1080 px gives 723 px wide and 159 px tall after truncation.
                            width = (ScreenUtils.getScreenWidth(activity) * 0.67F).toInt()
                            height = (width * 0.22F).toInt()
                            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        }
                    }.lparams {
                        width = matchParent
                        height = 0
                        weight = 1.5f
                        gravity = Gravity.TOP
                    }

                }.lparams {
                    width = matchParent
                    height = matchParent
                }
            }
        }
    }

    /**
     * Replaces the presenter created in the property initializer, and all later calls go to the
     * new one.
     */
    override fun setPresenter(p: FeedbackContract.Presenter) {
        presenter = p
    }

    /**
     * Paired with onPause, so the presenter is subscribed only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
    }

    /**
     * Hides any loading view shown by a submit or a category load before showing the message.
     */
    override fun showToast(str: String) {
        hideLoading()
        ToastUtils.show(str)
    }

    /**
     * Finishing the host activity closes the whole screen once the toast is queued.
     */
    override fun onSubmitSucceeded() {
        hideLoading()
        ToastUtils.show(stringOf(R.string.feedback_toast_submit_succeed))
        requireActivity().finish()
    }

    override fun getFeedbackCategoriesFailed(error: ErrorEntity) {
        hideLoading()
        // Retrying closes the error dialog, then reloads, and loadCategories shows the loading
        // view again.
        CenterCommonDialog().apply {
            setContent(error.message)
            // With no cancel button, retry is the only action the dialog offers.
            setShowCancel(false)
            setConfirmText(stringOf(R.string.qr_code_button_retry))
            setOnConfirmClick { loadCategories() }
        }.show(parentFragmentManager)
    }

    /**
     * Categories are requested here rather than in init, after the base class triggers its lazy
     * load.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        loadCategories()
    }

    override fun showCategories(entity: FeedbackCategoriesEntity) {
        hideLoading()

        // Declared as var so the filtered list can replace it below.
        var categories = entity.categories
        val parrotModeComplainCategoryId = ResourceManager.str(AppString.PARROT_MODE_COMPLAIN_CATEGORY_ID)

        // Without parrot mode its complaint category is not offered
        if (0.0 == ResourceManager.number(AppNumber.FEATURE_PARROT_MODE_ENABLE)) {
            // When the flag is exactly 0.0, only the entry whose id matches the configured id is
            // dropped; any other flag value keeps the full list.
            categories = categories.filterNot {
                it.id.equals(parrotModeComplainCategoryId)
            }
        }

        // Once assigned, the lateinit field becomes initialized, which is what lets the submit
        // handler proceed.
        feedbackRadioGroup = FeedbackRadioGroup(requireActivity(), categories)
        feedbackLayout.addView(feedbackRadioGroup)
    }


    /**
     * Shared by the first load and the retry dialog, so every request shows the loading view
     * first.
     */
    private fun loadCategories() {
        showLoading()
        presenter.loadFeedbackCategories()
    }

    /**
     * Only onTextChanged does work; the other two callbacks are required by TextWatcher and left
     * empty.
     */
    inner class CharCountWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Typing "hello" shows "5/500" and enables the button, while three spaces show "3/500" and
         * keep it disabled because isBlank ignores whitespace.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            inputCnt.text = "${editText.text.length}/$maxLength"
            completeBtn.enabled = !editText.text.isBlank()
        }
    }
}
