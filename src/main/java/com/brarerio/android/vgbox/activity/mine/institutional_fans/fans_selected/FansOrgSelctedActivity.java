/*
 * Shows a list of organizations parsed from a JSON string cached under "arg_fans_json", marks one
 * row as selected, and hands the tapped row back to the caller through setResult. onCreate
 * inflates the layout, binds views with ButterKnife, then initData parses the cache, sizes the
 * RecyclerView and wires the adapter. Tapping a row returns RESULT_OK with ARG_POSITION, and rows
 * after the first also return their org fields and summed fan count. Tapping the top, bottom or
 * cancel areas returns RESULT_NOOPERATION instead, and both paths close through finish without an
 * exit animation.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fans_selected;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.NewConcrenMarketListBeans;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.util.ACache;
import com.brarerio.android.vgbox.util.ViewUtils;

/**
 * Description:粉丝列表机构选择
 */
public class FansOrgSelctedActivity extends BaseActivity {

    /**
     * Intent extra keys used to read the incoming selected index and to write the chosen row back
     * to the caller.
     */
    public static final String ARG_POSITION = "arg_position";
    public static final String ARG_ORGID = "arg_orgid";
    public static final String ARG_RBIID = "arg_rbiid";
    public static final String ARG_NAME = "arg_name";
    public static final String ARG_FANS = "arg_fans";

    /**
     * Result code for closing without a choice, so the caller can tell a dismissal from a
     * RESULT_OK pick.
     */
    public static final int RESULT_NOOPERATION = 101;

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rv_orglist)
    RecyclerView rvOrglist;
    @BindView(R.id.v_space)
    View vSpace;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.view_buttom)
    View viewButtom;

    private FansOrgSelectedAdapter mAdapter;
    private String mOrgListJson;
    private NewConcrenMarketListBeans marketListBeans;
    private ACache aCache;
    /**
     * Row index drawn as selected; stays 0 when the caller passes no ARG_POSITION.
     */
    private int mPosition = 0;

    private void initData() {
        aCache = ACache.get(MyApplication.getContext());
        // The list is read from ACache, not from the intent, so the caller must store the JSON
        // under this key before starting; Gson returns null for a null string, and the size check
        // below needs a parsed object with a list.
        mOrgListJson = aCache.getAsString("arg_fans_json");
        marketListBeans = new Gson().fromJson(mOrgListJson, NewConcrenMarketListBeans.class);
        mAdapter = new FansOrgSelectedAdapter();
        mPosition = getIntent().getIntExtra(ARG_POSITION, 0);
        rvOrglist.setLayoutManager(new LinearLayoutManager(this));
        // The cast requires the RecyclerView's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvOrglist.getLayoutParams();
        // More than 9 rows caps the list at 400dp so it scrolls, while 9 or fewer wrap their
        // content; e.g. 12 rows gives 400dp and 5 rows gives wrap_content.
        if (marketListBeans.list.size() > 9) {
            layoutParams.height = ViewUtils.dp2px(this, 400);
        } else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        rvOrglist.setLayoutParams(layoutParams);
        rvOrglist.setAdapter(mAdapter);
        mAdapter.setListData(marketListBeans.list);
        // Holders copy the selected index when they are created, so it is set here before the list
        // is laid out.
        mAdapter.setSeletePosition(mPosition);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>() {
            @Override
            public void onItemClick(NewConcrenMarketListBeans.ListBean data, int position) {
                Intent intent = new Intent();
                // Row 0 returns only its position; every other row also returns orgid, rbiid,
                // rbioname and its fan count.
                if (position == 0) {
                    intent.putExtra(ARG_POSITION, position);
                } else {
                    intent.putExtra(ARG_POSITION, position);
                    intent.putExtra(ARG_ORGID, data.orgid);
                    intent.putExtra(ARG_RBIID, data.rbiid);
                    intent.putExtra(ARG_NAME, data.rbioname);
                    // The fan count is concerncnt + hbfanscnt, the same sum the row shows; e.g. 30
                    // and 12 give 42.
                    intent.putExtra(ARG_FANS, data.concerncnt + data.hbfanscnt);
                }
                setResult(BaseActivity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Zero enter and exit animations make every close path, pick or dismiss, leave without a
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_org_seelcted);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The top area, bottom area and cancel bar all end the same way: no-operation result, then
     * finish.
     */
    @OnClick({R.id.view_top, R.id.ll_cancel, R.id.view_buttom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_buttom:
            case R.id.ll_cancel:
            case R.id.view_top:
                setResult(RESULT_NOOPERATION);
                finish();
                break;
        }
    }
}
