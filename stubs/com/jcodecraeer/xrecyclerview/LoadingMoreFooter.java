// Stand-in for XRecyclerView's load-more footer (com.jcodecraeer:xrecyclerview, not served here):
// a progress view and a hint line for loading / loaded / no more data.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    /** Holds the progress view; subclasses may put their own there. */
    protected SimpleViewSwitcher progressCon;
    private final TextView textView;
    private String loadingHint = "Loading...";
    private String noMoreHint = "No more";

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressCon = new SimpleViewSwitcher(context);
        progressCon.setView(new ProgressBar(context));
        addView(progressCon);
        textView = new TextView(context);
        textView.setText(loadingHint);
        addView(textView);
    }

    /**
     * The style is ignored and a plain ProgressBar goes in; XRecyclerView's footer picks an
     * animated indicator by style.
     */
    public void setProgressStyle(int style) {
        progressCon.setView(new ProgressBar(getContext()));
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                progressCon.setVisibility(VISIBLE);
                textView.setText(loadingHint);
                setVisibility(VISIBLE);
                break;
            case STATE_COMPLETE:
                textView.setText(loadingHint);
                setVisibility(GONE);
                break;
            case STATE_NOMORE:
                textView.setText(noMoreHint);
                progressCon.setVisibility(GONE);
                setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /** Releases the progress view. */
    public void destroy() {
        progressCon.setView(null);
    }
}
