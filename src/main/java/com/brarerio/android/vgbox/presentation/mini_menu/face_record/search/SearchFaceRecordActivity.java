/*
 * Lets the user type a name and search face records for one date, showing the matches in a
 * RecyclerView. The date comes from the intent extra set by start; if it is missing, today's date
 * in yyyy-MM-dd form is used. A search starts from the keyboard's search action or the search
 * button. It shows a loading indicator and asks the view model. The view model's LiveData later
 * hands a combined result to showSearchResult, which hides the loader and refills the list the
 * adapter reads.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.search;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.FaceRecordOrgResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.org.FaceRecordOrgAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchFaceRecordActivity extends BaseActivity {
    @BindView(R.id.srl_layout_common_list)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_layout_common_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.et_search_face_record_search)
    EditText etSearch;
    @BindView(R.id.iv_search_face_record_clear)
    ImageView ivClear;

    /**
     * The adapter is given faceRecordList itself, so results are copied into that same list and
     * the adapter is told to redraw, rather than swapping in a new list.
     */
    private FaceRecordOrgAdapter adapter;
    private List<FaceRecordOrgResponse.FaceRecordOrgBean>
            faceRecordList = new ArrayList<>();
    private SearchFaceRecordViewModel viewModel;
    /**
     * Sent unchanged with every search; set only once, in init.
     */
    private String date;

    /**
     * The "date" extra key must match the key read in init, or the screen silently falls back to
     * today's date.
     */
    public static void start(Context context, String date) {
        Intent intent = new Intent(context, SearchFaceRecordActivity.class);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d(R.color.weilai_color_002, false);
        setContentView(R.layout.activity_search_face_record);
        // Binding must come after setContentView so that the layout's views exist when the fields
        // are looked up.
        unbinder = ButterKnife.bind(this);
        // init uses the bound views, so it has to run after binding.
        init();
    }

    /**
     * Observer for the view model's LiveData. The loading and refresh indicators are closed before
     * the null check, so a null result still leaves the screen out of its loading state. On
     * success the list is replaced wholesale, and an empty result shows the no-data panel. On
     * failure the previous list stays on screen and only the message is shown as a toast.
     */
    private void showSearchResult(BaseResult<List<FaceRecordOrgResponse.FaceRecordOrgBean>> result) {
        dismissLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore(1);
        if (result == null) return;

        if (result.isSuccess) {
            faceRecordList.clear();
            faceRecordList.addAll(result.data);
            adapter.notifyDataSetChanged();
            if (CommonUtil.isListEmpty(result.data)) {
                tvNoData.setText("暂无数据");
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.toastCenter(this, result.message);
        }
    }

    private void init() {
        date = getIntent().getStringExtra("date");
        // TextUtils.isEmpty treats a missing extra (null) and an empty string the same way.
        if (TextUtils.isEmpty(date)) {
            date = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // The clear icon is shown only while the field holds text. Clearing through
                    // ivClear fires this callback again and hides the icon.
                    ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other editor action is left to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Pull-to-refresh and load-more are both switched off, so the layout here only wraps the
        // list.
        smartRefreshLayout.setEnableOverScrollBounce(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        adapter = new FaceRecordOrgAdapter(this, true, faceRecordList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // ViewModelProviders ties the view model to this activity, so it outlives configuration
        // changes. Observing with this as lifecycle owner delivers results only while the activity
        // is active.
        viewModel = ViewModelProviders.of(this).get(SearchFaceRecordViewModel.class);
        viewModel.getLiveData().observe(this, this::showSearchResult);
    }

    @OnClick({R.id.iv_search_face_record_back, R.id.tv_search_face_record_search, R.id.iv_search_face_record_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_face_record_back:
                onBackPressed();
                break;
            case R.id.tv_search_face_record_search:
                search();
                break;
            case R.id.iv_search_face_record_clear:
                // Clearing the text only empties the field; it does not start a new search.
                etSearch.setText("");
                break;
        }
    }

    /**
     * The keyword is trimmed before sending, and an empty keyword is still sent. showLoading is
     * matched by dismissLoading in showSearchResult.
     */
    private void search() {
        showLoading();
        viewModel.search(etSearch.getText().toString().trim(), date);
    }
}
