package ai.ling.luka.app.widget.recordvoiceline;

import ai.ling.skel.utils.DisplayUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RecordMiddleLineView extends View {
    private Paint paint;

    public RecordMiddleLineView(Context context) {
        super(context);
        initPaint();
    }

    public RecordMiddleLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(Color.parseColor("#FFC107"));
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dp values are converted on every draw, so the shape follows the current display
        // density.
        canvas.drawCircle(DisplayUtils.dpToPx(getContext(), 4.5f), 0, DisplayUtils.dpToPx(getContext(), 4.5f), paint);
        canvas.drawCircle(DisplayUtils.dpToPx(getContext(), 4.5f), getHeight(), DisplayUtils.dpToPx(getContext(), 4.5f), paint);
        canvas.drawLine(DisplayUtils.dpToPx(getContext(), 4.5f), 0, DisplayUtils.dpToPx(getContext(), 4.5f), getHeight(), paint);
    }
}
