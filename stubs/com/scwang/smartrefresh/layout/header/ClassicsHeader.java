// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not
// serve: the plain header, an arrow or spinner beside a text telling the refresh state and,
// unless turned off, the time of the last refresh.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    public static String REFRESH_HEADER_PULLDOWN = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_LASTTIME = "上次更新 %s";

    private final TextView titleText;
    private final TextView lastTimeText;
    private final ImageView arrowView;
    private final ProgressBar progressView;
    private boolean enableLastTime = true;
    /**
     * lastTime lives only in this view, so the time stays hidden until a refresh here succeeds;
     * the library's header keeps the last update time in shared preferences across views.
     */
    private Date lastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs only reaches the LinearLayout here, while the library's header also reads its styling
     * attributes from it.
     */
    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);

        int size = (int) (20 * getResources().getDisplayMetrics().density);
        arrowView = new ImageView(context);
        arrowView.setImageResource(android.R.drawable.arrow_down_float);
        addView(arrowView, new LayoutParams(size, size));
        progressView = new ProgressBar(context);
        progressView.setIndeterminate(true);
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(size, size));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText = new TextView(context);
        titleText.setText(REFRESH_HEADER_PULLDOWN);
        texts.addView(titleText);
        lastTimeText = new TextView(context);
        lastTimeText.setTextSize(12);
        lastTimeText.setVisibility(GONE);
        texts.addView(lastTimeText);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad;
        addView(texts, lp);
    }

    public ClassicsHeader setEnableLastTime(boolean enabled) {
        enableLastTime = enabled;
        showLastTime();
        return this;
    }

    @Override
    public android.view.View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case PullDownToRefresh:
                titleText.setText(REFRESH_HEADER_PULLDOWN);
                arrowView.setVisibility(VISIBLE);
                arrowView.setRotation(0);
                progressView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                titleText.setText(REFRESH_HEADER_RELEASE);
                arrowView.setRotation(180);
                break;
            case Refreshing:
                titleText.setText(REFRESH_HEADER_REFRESHING);
                arrowView.setVisibility(GONE);
                progressView.setVisibility(VISIBLE);
                break;
            case None:
                titleText.setText(REFRESH_HEADER_PULLDOWN);
                arrowView.setVisibility(VISIBLE);
                arrowView.setRotation(0);
                progressView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns nothing here, while the library's onFinish also takes the layout and returns how
     * long the finish text stays before the header hides.
     */
    @Override
    public void onFinish(boolean success) {
        titleText.setText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
        progressView.setVisibility(GONE);
        if (success) {
            lastTime = new Date();
            showLastTime();
        }
    }

    private void showLastTime() {
        if (enableLastTime && lastTime != null) {
            String time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(lastTime);
            lastTimeText.setText(String.format(REFRESH_HEADER_LASTTIME, time));
            lastTimeText.setVisibility(VISIBLE);
        } else {
            lastTimeText.setVisibility(GONE);
        }
    }
}
