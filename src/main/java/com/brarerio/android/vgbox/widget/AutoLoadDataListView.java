/*
 * Pull-to-refresh list that refreshes only when pulled from the top, and uses a footer text row to
 * show load-more states. The scroll listener reports when the scroll state changes while the last
 * row is visible. The owner can then load the next page and call one of the hint methods to set
 * the footer text. A flag recomputed on every scroll decides whether the no-more-data hint clears
 * itself after a second.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.vgbox.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AutoLoadDataListView extends PullToRefreshListView {
    private View footView;
	private TextView txtHint;
	private Context context;
    ILoadingLayout headerLayout;
    ILoadingLayout footerLayout;
    private boolean hasFooter;
    /**
     * Holds the one-second clearing subscription from noMoreHint. Each call replaces the stored
     * reference.
     */
    private Subscription subscription;
    Observable<Long> hintObservable;
	/**
	 * Recomputed on every scroll. While it is false, noMoreHint schedules its text to be cleared.
	 */
	private boolean LoadMoreHit = true;

	/**
	 * 监听上滑到底部
	 */
	public interface ScrollToBottomListener {
		void OnScrollToBottom();
	}

	/**
	 * Stays null until setOnScrollToBottomListener is called. Until then, reaching the bottom does
	 * nothing.
	 */
	ScrollToBottomListener scrollToBottomListener;

	public AutoLoadDataListView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public AutoLoadDataListView(Context context, Mode mode) {
		super(context, mode);
		this.context = context;
		initView();
	}

	public AutoLoadDataListView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
		this.context = context;
		initView();
	}

	public AutoLoadDataListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		// Only a pull from the top starts a refresh. Loading more relies on the scroll-to-bottom
		// callback instead.
		setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        footView = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_foot_view, null);
        txtHint=(TextView) footView.findViewById(R.id.tv_loading);
        // Added as a footer row that is not selectable and carries no data. getCount includes
        // footer rows, which the bottom check below relies on.
        getRefreshableView().addFooterView(footView, null, false);
        hasFooter=true;

        headerLayout = this.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel("");
        headerLayout.setTextTypeface(Typeface.DEFAULT);
        headerLayout.setRefreshingLabel("正在刷新....");
        headerLayout.setRefreshingLabelBackground(this.getResources().getColor(R.color.white));
        headerLayout.setLoadingDrawable(null);
        headerLayout.setRefreshingLabelTextColor(this.getResources().getColor(R.color.weilai_color_101));
        headerLayout.setRefreshingLabelTextSize(12);
        headerLayout.setReleaseLabel("");

        footerLayout = this.getLoadingLayoutProxy(false, true);
        footerLayout.setPullLabel("");
        footerLayout.setLastUpdatedLabel("");
        footerLayout.setReleaseLabel("");

		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Runs on each scroll state change, including when a scroll starts or stops, if
				// the last position is visible. It can therefore call back more than once while
				// the list stays at the bottom.
				if (view.getLastVisiblePosition() == view.getCount()-1) {

					if (null != scrollToBottomListener)
						scrollToBottomListener.OnScrollToBottom();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The flag is false only when the first visible item is 0, last visible minus the
				// visible count does not exceed the total, and the hint view exists. For example,
				// first 0, last 5, 6 visible and 20 total give false.
				LoadMoreHit = firstVisibleItem != 0 || view.getLastVisiblePosition() - visibleItemCount > totalItemCount || null == txtHint;
			}
		});
	}

	/**
	 * 注册滚动到底部的监听
	 * 
	 * @param listener
	 */
	public void setOnScrollToBottomListener(ScrollToBottomListener listener) {
		this.scrollToBottomListener = listener;
	}

	/**
	 * Shows a network-error, please-retry message in the footer.
	 */
	public void netError() {
		if (null != txtHint) {
			txtHint.setVisibility(View.VISIBLE);
			txtHint.setText("网络异常，请重试");
		}
	}

	public void loadingHint() {
		if (null != txtHint) {
			txtHint.setVisibility(View.VISIBLE);
			txtHint.setText("正在加载更多数据...");
		}
	}

	/**
	 * Hides the footer text completely, unlike loadComplete, which keeps the row visible but
	 * empty.
	 */
	public void noData() {
		if (null != txtHint) {
			txtHint.setVisibility(View.GONE);
			txtHint.setText("");
		}
	}


	public void loadComplete() {
		if (null != txtHint) {
			txtHint.setVisibility(View.VISIBLE);
			txtHint.setText("");
		}
	}

    public void pullToMoreData(){
        if (null != txtHint) {
            txtHint.setVisibility(View.VISIBLE);
            txtHint.setText("上拉加载更多");
        }
    }

	public void noMoreHint() {
		if (null != txtHint) {
			txtHint.setVisibility(View.VISIBLE);
			txtHint.setText("没有更多数据了");
			// The text stays when LoadMoreHit is true. Otherwise take(1) delivers a single tick
			// after one second, and observeOn moves it to the main thread so the TextView is
			// changed there.
			if(!LoadMoreHit){
				// 一秒后清空提示文字
                subscription = Observable.interval(1, TimeUnit.SECONDS).take(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (null != txtHint) {
                                    txtHint.setText("");
                                }
                            }
                        });
			}
		}
	}

	/**
	 * Changes only the text, not the visibility, so after noData the message stays hidden.
	 */
	public void noUser() {
		if (null != txtHint) {
			txtHint.setText("您没有屏蔽任何用户");
		}
	}

	/**
	 * Like noUser, this leaves visibility unchanged.
	 */
	public void noMechanism() {
		if (null != txtHint) {
			txtHint.setText("您没有屏蔽任何机构");
		}
	}
	
	float touchDownX = 0;
	float touchDownY = 0;
	boolean dragging = false;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Records where a touch went down. Every event, down or not, continues to the normal list
		// dispatch.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getX();
			touchDownY = event.getY();
			return super.dispatchTouchEvent(event);
		default:
			return super.dispatchTouchEvent(event);
		}
	}


	/**
	 * Removes the built-in footer. Later hint calls still change txtHint even though it is no
	 * longer shown.
	 */
	public void removeFooter() {
		getRefreshableView().removeFooterView(footView);
		hasFooter=false;
	}	

	/**
	 * Adds the given view as an ordinary, selectable footer. The hint methods keep targeting
	 * txtHint.
	 */
	public void addFooter(View view){
		hasFooter=true;
		getRefreshableView().addFooterView(view);
	}

}
