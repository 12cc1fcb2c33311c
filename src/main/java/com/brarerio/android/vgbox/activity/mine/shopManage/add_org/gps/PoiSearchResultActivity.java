/*
 * Lets the user type a keyword, fetches place suggestions from the AMap Inputtips service for each
 * edit, and returns the picked place to the caller. Each text change goes to requestInputQuery,
 * which sends an asynchronous query with this activity as listener. onGetInputtips keeps only tips
 * that have a POI id and a point, then installs a fresh GpsPoiAdapter carrying the current
 * keyword. Tapping a row puts the tip's coordinates and name into the result with RESULT_OK and
 * finishes, while the back image just finishes.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps.adapter.GpsPoiAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.util.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchResultActivity extends BaseActivity implements Inputtips.InputtipsListener{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private GpsPoiAdapter adapter;
    private String district;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_search_result);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Stay 0.0 until a tip that has a point is tapped.
     */
    private double latitude;
    private double longitude;
    /**
     * Kept in a field so each adapter built in onGetInputtips reuses the same handler.
     */
    private MySimpleAdapterItemClickListener mSimpleAdapterItemClickListener;
    private void initView() {
        district = getIntent().getStringExtra("district");
        etSearch.setHint("请输入关键词快速定位");
        etSearch.addTextChangedListener(textWatcher);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        adapter = new GpsPoiAdapter();
        mSimpleAdapterItemClickListener = new MySimpleAdapterItemClickListener();
        adapter.setOnItemClickListener(mSimpleAdapterItemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The keyboard opens 500 ms after this focus request, through a Handler on the main
        // looper.
        etSearch.requestFocus();
        new Handler().postDelayed(new Runnable(){
            public void run() {
                KeyBoardUtils.showInput(PoiSearchResultActivity.this,etSearch);
            }
        }, 500L);
    }
    class MySimpleAdapterItemClickListener implements SimpleRecyclerAdapter.OnItemClickListener{
        @Override
        public void onItemClick(Object item, int position) {
            // The cast relies on the adapter holding only Tip items.
            Tip tip = (Tip) item;
            etSearch.setText(tip.getName());
            LatLonPoint latLonPoint = tip.getPoint();
            // A tip without a point leaves the screen open with its name typed in, and that
            // setText already started a new query through the watcher.
            if (latLonPoint == null){
                return;
            }
            latitude = latLonPoint.getLatitude();//纬度
            longitude = latLonPoint.getLongitude();//经度
            KeyBoardUtils.closeKeybord(etSearch,PoiSearchResultActivity.this);
            Intent data = new Intent();
            data.putExtra("latitude",latitude);
            data.putExtra("longitude",longitude);
            data.putExtra("keyword",tip.getName());
            // The caller reads the doubles "latitude" and "longitude" and the string "keyword".
            setResult(RESULT_OK,data);
            finish();
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every change fires a query, including programmatic setText from a tapped row or the
            // delete image, with no delay between keystrokes.
            requestInputQuery();
        }
    };

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Checks the box as it is now, not the text that was queried, so a reply that arrives
        // after the box is cleared keeps the list hidden.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // Any code other than 1000 returns here, leaving the previous list on screen.
        if (i != 1000){
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // The size is only an initial capacity; the list grows as needed.
        List<Tip> tempList = new ArrayList(list.size()/2);
        for (Tip tip:list) {
            if (tip != null) {
                // Example: 10 tips where 3 lack a point and 1 has an empty POI id leave 6 rows.
                if (!TextUtils.isEmpty(tip.getPoiID())      && tip.getPoint() != null) {
                    tempList.add(tip);
                }
            }

        }
        // A new adapter is needed because GpsPoiAdapter passes the keyword only to view holders it
        // creates, so reused holders would keep the old highlight word.
        adapter = new GpsPoiAdapter();
        adapter.setOnItemClickListener(mSimpleAdapterItemClickListener);
        adapter.setKeyWord(etSearch.getText().toString());
        adapter.setListData(tempList);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.img_back, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                KeyBoardUtils.closeKeybord(etSearch,PoiSearchResultActivity.this);
                finish();
                break;
            case R.id.img_delete:
                // Clearing the text also fires the watcher, whose empty check hides the list as
                // well.
                etSearch.setText("");
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }
    public void requestInputQuery() {
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // The "arg_saleflg" extra sets whether results are limited to the city, false when the
        // extra is absent.
        boolean is = getIntent().getBooleanExtra("arg_saleflg",false);
        InputtipsQuery inputQuery = new InputtipsQuery(etSearch.getText().toString().trim(),"");

        inputQuery.setCityLimit(is);
        // A new Inputtips per edit; each reply replaces the adapter, so the list shows whichever
        // reply arrives last.
        Inputtips inputTips = new Inputtips(PoiSearchResultActivity.this,
                inputQuery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

}
