/*
 * Runs a search screen in which a history list of past queries and a paged list of organisation
 * results share one search box. A query from the keyboard search action, the button in
 * cancelButton or a history row goes through toGetSearch to SearchPresenter. The presenter's
 * callbacks toGetSearchSucess and toGetSearchfailed fill the results and gate paging through
 * canLoadMore. searchHistory holds at most ten queries, newest first. It is the same list object
 * that SearchHistoryAdapter edits and that the presenter saves after each change.
 */
package com.brarerio.android.vgbox.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.ConcernOrgBean;
import com.brarerio.android.vgbox.fragment.attend.orgManage.ConcernOrgsAdapter;
import com.brarerio.android.vgbox.fragment.attend.orgManage.OrgsContract;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends EditTextActivity implements ISearchContact.ISearchView, AbsListView.OnScrollListener {

	/**
	 * Last query sent by toGetSearch.
	 */
	public String strSearch;

	//搜索历史
	List<String> searchHistory = new ArrayList<>();

	//分页参数
	private ConcernOrgBean.PagerBean pagerBean;
	private SearchPresenter searchPresenter;

	private boolean isRandomSearch = false;
	private ConcernOrgsAdapter concernOrgsAdapter;
    OrgMainPageBiz orgPageBiz;
    //搜索结果list的数据对象
	private List<ConcernOrgBean.DataBean> dataBeen = new ArrayList<>();

	SearchHistoryAdapter historyAdapter;

	TextView cancelButton;

	ImageView backButton;

	EditText searchInput;

	View emptyView;

	LinearLayout clearInputButton;

	ListView historyList;

	ListView resultList;

	View resultFooter;

	View historyFooter;

	/**
	 * Converts dp to pixels with rounding, for example 15dp at density 1.5 gives (int)(22.5 + 0.5)
	 * = 23. If reading the density throws, the dp value is returned unscaled.
	 */
	public static int dip2px(Context context, float dpValue) {
		try {
			final float scale = context.getResources().getDisplayMetrics().density;
			return (int) (dpValue * scale + 0.5f);
		} catch (Exception e) {
			return (int) dpValue;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_colleageue_search);
		// The presenter must exist before initData, which reads the saved history from it.
		// initView needs that history, and register needs the views found in initView.
		searchPresenter = new SearchPresenter(this, this);
		initData();
		initView();
		register();
	}

	private void initData() {
		orgPageBiz = new OrgMainPageBiz(this);
		// The saved queries are copied into searchHistory, which initHistory later hands to the
		// history adapter.
		searchHistory.addAll(searchPresenter.getSearchHistory());
		Debug.log(BaseActivity.TAG, "tracer---" + "执行" + "---->" + "initData" + ":" + "搜索历史的大小 " + searchHistory.size());
	}

	/**
	 * Cleared while a page request is in flight or after a failed one, and set again by
	 * toGetSearchSucess, so scrolling cannot send a second request before the first answers.
	 */
	private boolean canLoadMore = true;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
	}

	/**
	 * Page to request next; search() resets it to 1 and onScrollStateChanged advances it.
	 */
	private int pageNum = 1;

	/**
	 * Registered on both lists in initView, but initHistory then gives the history list its own
	 * listener, so this ends up serving the result list.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int lastItem = view.getLastVisiblePosition();
		if (concernOrgsAdapter == null) {
			return;
		}

		int count = concernOrgsAdapter.getCount();

		// Loads only once scrolling has stopped and no request is pending.
		if (!canLoadMore || scrollState != SCROLL_STATE_IDLE) {
			return;
		}

		// Fires when the last data row is the last visible view. Example: with totalPages 3,
		// pageNum 1 becomes 2 and page 2 is requested; at pageNum 3 the next scroll makes it 4,
		// which exceeds 3, so nothing is sent.
		if (lastItem == count - 1) {
			//先去除，再添加加载圈圈
			resultList.removeFooterView(resultFooter);
			resultList.addFooterView(resultFooter);
			if (pagerBean == null)
				return;
			// On the last page the loading footer is removed again, though pageNum still advances
			// below.
			if(pagerBean.getCurrentPage() >= pagerBean.getTotalPages()){
				resultList.removeFooterView(resultFooter);
			}
			pageNum++;
			if (pageNum > pagerBean.getTotalPages()) {
				return;
			}
			canLoadMore = false;
			searchPresenter.getSearch(searchInput.getText().toString(), pageNum);
		}

	}

	/**
	 * Shows the history list, with its clear footer only when there are entries, and builds the
	 * adapter over searchHistory itself, so deletions in the adapter change this list.
	 */
	public void initHistory() {
		historyList.setVisibility(View.VISIBLE);
		if (searchHistory.size() > 0)
			historyList.addFooterView(historyFooter);

		historyList.requestFocusFromTouch();
		//历史的点击foot
		historyList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int lastItem = historyList.getLastVisiblePosition();
				int count;

				if (historyAdapter == null) {
					return;
				}
				count = historyAdapter.getCount();

				// Re-adds the footer when it is missing, once the list rests at its last row and
				// history is not empty.
				if (scrollState == SCROLL_STATE_IDLE && lastItem == count - 1
						&& searchHistory.size() > 0 && historyList.getFooterViewsCount() == 0) {
					historyList.addFooterView(historyFooter);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
			}
		});
		// The footer is added before the adapter is set.
		historyAdapter = new SearchHistoryAdapter(SearchActivity.this, searchHistory, this);
		historyList.setAdapter(historyAdapter);
		historyAdapter.notifyDataSetChanged();
	}


    @Override
    public int[] hideSoftByEditViewIds() {
        int [] ids = {R.id.et_search};
        return ids;
    }

	@Override
    public View[] filterViewByIds() {
        View[] views = {searchInput};
        return views;
    }

    /**
     * Finds and prepares both lists. The result adapter is set before its scroll listener, and
     * initHistory runs last because it needs historyList and historyFooter.
     */
    public void initView() {
		cancelButton = (TextView) findViewById(R.id.search_cancle);
		backButton = (ImageView) findViewById(R.id.img_left);
		searchInput = (EditText) findViewById(R.id.et_search);

		resultFooter = getLayoutInflater().from(this).inflate(R.layout.personal_share_fragment_lv_foot, null);

		emptyView = findViewById(R.id.emptyresult);
		emptyView.setVisibility(View.GONE);

		historyFooter = getLayoutInflater().from(this).inflate(R.layout.hot_search_footer, null);
		historyList = (ListView) findViewById(R.id.lv_search_history);
		historyList.setOnScrollListener(this);

		resultList = (ListView) findViewById(R.id.lv_search_result);
		resultList.setDivider(null);
		resultList.setVisibility(View.GONE);
		getAdapter();
		resultList.setOnScrollListener(this);
		clearInputButton = (LinearLayout) findViewById(R.id.img_del_right);
		initHistory();
	}

	public void getAdapter(){
		// Results are backed by dataBeen, which toGetSearchSucess fills. A result click opens that
		// organisation through orgPageBiz, which initData creates.
		concernOrgsAdapter = new ConcernOrgsAdapter(this, dataBeen, new OrgsContract.IConcernOrgs() {
			@Override
			public void toOrgHomePage(ConcernOrgBean.DataBean data, boolean show, String classId, String cname, String openScales) {
                orgPageBiz.go2OrgMainPage(data.getOrgid(), data.getOname(), data.getLogo());
            }
		},true);
		resultList.setAdapter(concernOrgsAdapter);
	}


	public void register() {
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action starts a search; any other action returns
				// false and is left to default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					return true;
				}
				return false;

			}
		});
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button is visible only while the box holds text.
				if (s != null) {
					if (s.toString().length() > 0) {
						clearInputButton.setVisibility(View.VISIBLE);
					} else {
						clearInputButton.setVisibility(View.GONE);
					}
				}
			}
		});
		clearInputButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchInput.setText("");
				searchInput.setHint("请输入机构或关键字");
			}
		});
		// Clearing all history hides the footer, empties the shared list and saves the empty list.
		historyFooter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toHideFooter();
				searchHistory.clear();
				searchPresenter.saveSearchHistory(searchHistory);
				historyAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 改变文字并搜索
     */
	@Override
	public void toGetSearch(String keySearch) {
		// Puts the query into the box with the cursor at its end, then requests page pageNum.
		// search() sets pageNum to 1 first, while a history row click uses its current value.
		strSearch = keySearch;
		searchInput.setText("" + strSearch);
		searchInput.setSelection(searchInput.getText().toString().length());
		toHideFooter();
		searchPresenter.getSearch(strSearch, pageNum);
		toPackUpWriting();
	}

	private void search() {

		// Blank or whitespace-only input is ignored.
		if (searchInput.getText() == null || searchInput.getText().toString().trim().equals("")) {
			return;
		}
		String searchLastValue = searchInput.getText() + "";
		//当记录超过10条
		searchHistory.remove(searchLastValue);
		// History is newest first. The query is removed first so it never appears twice, and the
		// oldest entry is dropped when ten remain. Reverse, add and reverse then put the query at
		// the front. Example: [c, b, a] with query b becomes [c, a], then [a, c], then [a, c, b],
		// and finally [b, c, a].
		int count = searchHistory.size();
		if (count == 10) {
			searchHistory.remove(count - 1);
		}
		if (count > 1) {
			Collections.reverse(searchHistory);
		}
		searchHistory.add(searchLastValue);
		Collections.reverse(searchHistory);
		// The new order is saved before the request, so it is kept whatever the search returns.
		searchPresenter.saveSearchHistory(searchHistory);
		toHideFooter();
		historyList.setVisibility(View.GONE);
		pageNum = 1;
		toGetSearch(searchLastValue);
		toPackUpWriting();
	}

	@Override
	public void toGetSearchSucess(ConcernOrgBean data) {
		// Re-enables paging and keeps the pager for the next scroll check. Page 1 replaces the
		// results, and later pages are appended.
		canLoadMore = true;
		resultList.setVisibility(View.VISIBLE);
		pagerBean = data.getPager();
		if (pageNum == 1) {
			dataBeen.clear();
		}
		if (data.getData() != null)
            dataBeen.addAll(data.getData());
		concernOrgsAdapter.notifyDataSetChanged();
		// The empty view is attached only when there are no results at all.
		if (dataBeen.size() == 0) {
			resultList.setEmptyView(emptyView);
		}
	}

	@Override
	public void toGetSearchfailed(String msg) {
		ToastUtil.toastCenter(SearchActivity.this, "网络请求失败，请稍后重试");
		// Paging stays off until a later search succeeds.
		canLoadMore = false;
	}

	/**
	 * 从本地将历史删除并记录
	 */
	@Override
	public void removeHistory(List<String> list) {
		// Takes the list the history adapter just edited, which is the same object as
		// searchHistory. It saves that list and drops the clear footer when the list is empty.
		searchHistory = list;
		searchPresenter.saveSearchHistory(searchHistory);
		if(searchHistory.size() == 0){
			historyList.removeFooterView(historyFooter);
		}
		historyAdapter.notifyDataSetChanged();
	}

	@Override
	public void toHideFooter() {
		// Without a history list, the footer is hidden instead of removed.
		if (historyList != null) {
			historyList.removeFooterView(historyFooter);
		} else {
			historyFooter.setVisibility(View.GONE);
		}
		if (resultFooter != null) {
			resultList.removeFooterView(resultFooter);
		}
	}

	public void toPackUpWriting() {
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (manager != null) {
			// Hides the keyboard through the window's decor view token, so it works whichever view
			// has focus.
			manager.hideSoftInputFromWindow(SearchActivity.this.getWindow().getDecorView().getWindowToken(), 0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
