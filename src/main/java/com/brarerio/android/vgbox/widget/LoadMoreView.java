package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.util.SizeUtil;

/**
 * Footer row of a paged list. Its status picks what it shows: in STATUS_AUTO_LOAD the text
 * textAutoLoad, and handleAutoLoad starts the next page; in STATUS_CLICK_LOAD the text
 * textClickLoad, and a tap starts the next page; STATUS_LOADING while a page loads; textNoMore at
 * the end of the data; the no-data view (or textNoData) when there is nothing at all; and nothing
 * in STATUS_GONE. Starting a page switches to STATUS_LOADING and calls the LoadMoreListener.
 */
public class LoadMoreView extends FrameLayout {

    public static final int STATUS_AUTO_LOAD = 1;
    public static final int STATUS_CLICK_LOAD = 2;
    public static final int STATUS_LOADING = 3;
    public static final int STATUS_NO_MORE = 4;
    public static final int STATUS_NO_DATA = 5;
    public static final int STATUS_GONE = 7;

    public String textAutoLoad = "加载更多";
    public String textClickLoad = "点击加载更多";
    private static final String TEXT_LOADING = "正在加载...";
    public String textNoMore = "没有更多了";
    public String textNoData = "暂无数据";

    private final TextView textView;
    private View noDataView;
    private int status = STATUS_AUTO_LOAD;
    private LoadMoreListener loadMoreListener;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF999999);
        textView.setMinHeight(SizeUtil.dip2px(context, 44));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == STATUS_CLICK_LOAD) {
                    startLoad();
                }
            }
        });
        render();
    }

    public void setNoDataView(View view) {
        if (noDataView != null) {
            removeView(noDataView);
        }
        noDataView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        render();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setStatus(int status) {
        this.status = status;
        render();
    }

    /**
     * Starts the next page when the footer is in STATUS_AUTO_LOAD.
     */
    public void handleAutoLoad() {
        if (status == STATUS_AUTO_LOAD) {
            startLoad();
        }
    }

    private void startLoad() {
        setStatus(STATUS_LOADING);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void render() {
        boolean showNoDataView = status == STATUS_NO_DATA && noDataView != null;
        if (noDataView != null) {
            noDataView.setVisibility(showNoDataView ? VISIBLE : GONE);
        }
        textView.setVisibility(status == STATUS_GONE || showNoDataView ? GONE : VISIBLE);
        switch (status) {
            case STATUS_AUTO_LOAD:
                textView.setText(textAutoLoad);
                break;
            case STATUS_CLICK_LOAD:
                textView.setText(textClickLoad);
                break;
            case STATUS_LOADING:
                textView.setText(TEXT_LOADING);
                break;
            case STATUS_NO_MORE:
                textView.setText(textNoMore);
                break;
            case STATUS_NO_DATA:
                textView.setText(textNoData);
                break;
            default:
                textView.setText("");
                break;
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
