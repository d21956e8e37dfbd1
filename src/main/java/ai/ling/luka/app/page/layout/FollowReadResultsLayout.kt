/*
 * Shows a book's follow-read results as a pull-to-refresh, load-more list, with a coloured legend
 * header above the rows. A play tap on a Sentence row starts or stops audio through the shared
 * AudioMediaManagerSingleton and updates the rows' isPlaying flags to match. Refresh and load-more
 * gestures ask the presenter for content. The caller then passes the data back through setResults,
 * which replaces the rows, or appendResults, which adds to them. createView must run before any
 * other method here, since they all read the lateinit rvFollowReadResults.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.model.entity.ui.Sentence
import ai.ling.luka.app.model.entity.ui.WeakContent
import ai.ling.luka.app.presenter.contract.BookContentContract
import ai.ling.luka.app.view.item.WeakContentItemView
import analytics.AnalysisManager
import app.ui.theme.ThemeColors
import decoration.DividerDecoration

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.jcodecraeer.xrecyclerview.XRecyclerView

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.support.v4.nestedScrollView

class FollowReadResultsLayout(private val presenter: BookContentContract,
                              private val bookId: String,
                              private val isSentence: Boolean
) : BaseLayout() {
    /**
     * The adapter is first read at the end of createView's setup block. The item factory reads
     * rvFollowReadResults only when it builds rows, and by then the field has been assigned.
     */
    private val adapter: ItemAdapter<WeakContent> by lazy {
        ItemAdapter<WeakContent>(arrayListOf(), { _ ->
            WeakContentItemView(rvFollowReadResults.context).apply {
                onPlayClick = { sentence ->
                    if (sentence is Sentence) {
                        with(adapter) {
                            // Every adapter item is cast to Sentence here, so a play tap assumes
                            // the list holds only Sentence items.
                            val list = data.map { it as Sentence }
                            // Playback is matched by sentenceUrl, not by object identity, so
                            // tapping a playing row counts as a stop request.
                            val isPlayingCurrent = list.any { it.isPlaying && it.sentenceUrl == sentence.sentenceUrl }
                            if (isPlayingCurrent) {
                                //正在播放 中断
                                AudioMediaManagerSingleton.instance.release()

                                list.forEach {
                                    it.isPlaying = false
                                }
                            } else {
                                //非播放状态 开启播放
                                list.forEach {
                                    // Only rows whose URL matches the tapped one get set to
                                    // playing. For example, if A is playing and B is tapped, A
                                    // becomes false and B becomes true before B's audio starts.
                                    it.isPlaying = it.sentenceUrl == sentence.sentenceUrl
                                }

                                AudioMediaManagerSingleton.instance.play(sentence.sentenceUrl)
                                AnalysisManager.track(AnalysisEventPool2.EnglishEvaluateBookBadSentencePlay,
                                    AnalysisManager.rulesNameKey to sentence.sentence,
                                    AnalysisManager.rulesPeriodKey to sentence.score,
                                    AnalysisManager.questionTypeKey to "sentence_all")
                                AudioMediaManagerSingleton.instance.setOnPreparing {
                                }

                                // The error and completion callbacks are registered after play()
                                // and clear only the tapped sentence's flag. They then redraw so
                                // its play state resets.
                                AudioMediaManagerSingleton.instance.setOnPlayError {
                                    sentence.isPlaying = false
                                    notifyDataSetChanged()
                                }
                                AudioMediaManagerSingleton.instance.setOnPlayComplete {
                                    sentence.isPlaying = false
                                    notifyDataSetChanged()
                                }
                            }

                            // Runs after both branches so every row redraws its play state.
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }).apply {
            // Each row is given a 1-based index, so adapter position 0 is shown as 1.
            setItemBinder(ItemAdapter.ItemBinder { holder, _, position, t ->
                (holder.itemView as? WeakContentItemView)?.setContentIndex(position + 1, t)
            })
        }
    }

    private lateinit var rvFollowReadResults: XRecyclerView

    override fun createView(context: Context): View = with(context) {
        nestedScrollView {
            rvFollowReadResults = customView<XRecyclerView> {
                setupXRecycler()

                val template = getContextString(R.string.ai_ling_luka_point_read_text_results_legend)
                val pleaseGrind = getContextString(R.string.ai_ling_luka_point_read_text_well_done)
                val noOrAllBad = getContextString(R.string.ai_ling_luka_point_read_text_needs_practice)

                // The legend template takes the two phrases as format arguments. Each span below
                // covers the first place its phrase appears in the formatted message: red for the
                // first phrase and green for the second.
                val message = String.format(template, pleaseGrind, noOrAllBad)
                val red = ThemeColors.parseColor("#FF2323")
                val green = ThemeColors.parseColor("#3CC001")
                val spannableString = SpannableStringBuilder(message)
                spannableString.setSpan(ForegroundColorSpan(red), message.indexOf(pleaseGrind), message.indexOf(pleaseGrind) + pleaseGrind.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(green), message.indexOf(noOrAllBad), message.indexOf(noOrAllBad) + noOrAllBad.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                // summary line shown above the results
                addHeaderView(TextView(context).apply {
                    text = spannableString
                    textSize = 12f
                    singleLine = true
                    gravity = Gravity.START
                    bottomPadding = dip(20)
                })

                layoutManager = LinearLayoutManager(context)
                horizontalPadding = dip(20)
                // headersCount is read after addHeaderView, so it already includes the legend
                // header. The header's TextView class is added to the decoration's exclusion list.
                addItemDecoration(DividerDecoration(context, 1 + headersCount, color = ThemeColors.parseColor("#DEDEDE"), size = dip(1).toFloat()).apply {
                    this.excludeClass.add(TextView::class.java)
                })

                // Both gestures reload the same book and mode. The last argument is true for
                // refresh and false for load more.
                setLoadingListener(object : XRecyclerView.LoadingListener {
                    override fun onLoadMore() {
                        //加载
                        presenter.loadBookContent(isSentence, bookId, false)
                    }

                    override fun onRefresh() {
                        //刷新
                        presenter.loadBookContent(isSentence, bookId, true)
                    }
                })
                adapter = this@FollowReadResultsLayout.adapter
            }
         }



    }

    /**
     * Releases the shared player and clears every Sentence's playing flag, so no row stays marked
     * as playing once audio stops.
     */
    fun stopPlayback() {
        AudioMediaManagerSingleton.instance.release()

        with(adapter) {
            for (item in data) {
                if (item is Sentence) {
                    item.isPlaying = false
                }
            }

            notifyDataSetChanged()
        }
    }

    /**
     * Ends the refresh indicator without changing the data.
     */
    fun refreshComplete() {
        rvFollowReadResults.refreshComplete()
    }

    /**
     * Tells the list that no more pages remain.
     */
    fun showNoMore() {
        rvFollowReadResults.setNoMore(true)
    }


    /**
     * Replaces the whole list and ends the refresh indicator. If the shared player is still
     * playing, it is released so old audio does not continue under new rows.
     */
    fun setResults(results: List<WeakContent>) {
        with(adapter) {
            data.clear()
            data.addAll(results)

            notifyDataSetChanged()

            rvFollowReadResults.refreshComplete()

            val audioMediaManager = AudioMediaManagerSingleton.instance
            if (audioMediaManager.isPlaying()) {
                audioMediaManager.release()

            }
        }
    }

    fun appendResults(moreData: List<WeakContent>) {
        // The insert position counts the header views. For example, with 10 items and 1 header,
        // the new rows are reported as starting at position 11.
        val lastIndex = with(adapter) {
            data.size + rvFollowReadResults.headersCount
        }

        with(adapter) {
            data.addAll(moreData)
            notifyItemRangeInserted(lastIndex, moreData.size)
        }

        // Ends the load-more indicator so the next scroll to the bottom can trigger onLoadMore
        // again.
        rvFollowReadResults.loadMoreComplete()
    }
}
