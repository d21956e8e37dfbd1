/*
 * Builds a vertical stack of a 36dp icon, a grey 13sp title and a dark 22sp time, all in code,
 * with dp sizes converted through the screen density. The getters read back what the views
 * currently show. modeImgRes keeps the last icon id, since the ImageView is not asked for it.
 * setTimeEnabled changes only colour and alpha and leaves the texts as they are.
 */
package ai.ling.luka.app.widget.nightmode;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One end of a time range in the night-mode, eye-care and light settings: an icon, a title and
 * the time ("HH:mm"). The time is greyed out while the timer is off.
 */
public class NightModeView extends LinearLayout {

    private final ImageView modeImg;
    private final TextView modeTitle;
    private final TextView modeTime;
    private int modeImgRes;

    public NightModeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Sizes are dp times density, truncated to int: on a density 2.75 screen, 36dp gives 99px.
        float density = context.getResources().getDisplayMetrics().density;

        modeImg = new ImageView(context);
        addView(modeImg, new LayoutParams((int) (36 * density), (int) (36 * density)));

        modeTitle = new TextView(context);
        modeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        modeTitle.setTextColor(Color.parseColor("#999999"));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) (6 * density);
        addView(modeTitle, titleParams);

        modeTime = new TextView(context);
        modeTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        modeTime.setTextColor(Color.parseColor("#333333"));
        LayoutParams timeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeParams.topMargin = (int) (4 * density);
        addView(modeTime, timeParams);
    }

    public int getModeImgRes() {
        // Returns 0 until setModeImgRes is called.
        return modeImgRes;
    }

    public void setModeImgRes(int resId) {
        modeImgRes = resId;
        modeImg.setImageResource(resId);
    }

    public String getModeTitleTxt() {
        return modeTitle.getText().toString();
    }

    public void setModeTitleTxt(String title) {
        modeTitle.setText(title);
    }

    public String getModeTimeTxt() {
        return modeTime.getText().toString();
    }

    public void setModeTimeTxt(String time) {
        modeTime.setText(time);
    }

    public void setTimeEnabled(boolean enabled) {
        // Disabling dims both the time and the icon; the title keeps its colour.
        modeTime.setTextColor(Color.parseColor(enabled ? "#333333" : "#CCCCCC"));
        modeImg.setAlpha(enabled ? 1f : 0.4f);
    }
}
