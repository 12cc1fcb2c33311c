/*
 * Edits a "suitable crowd" list made of a module title and text rows shown in a RecyclerView.
 * onCreate binds the views. initData then builds the rows from a JSON string-array extra and reads
 * the title extra, initView chooses the adapter mode, and loadView fills the title field. The
 * adapter receives suitableCrowdBeans and calls onCallBack to add or remove rows. The save tap
 * packs the non-empty rows back into JSON and returns them with the title under RESULT_OK.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.adapter.CreateSuitableCrowdAdapter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.SuitableCrowdBean;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 适用人群
 */
public class SuitableCrowdActivity extends EditTextActivity implements CreateSuitableCrowdAdapter.onAddOrRemoveListener {

    /**
     * Default title, used when the SUITABLE_CROWD_TITLE extra is missing or empty.
     */
    public static final String SUITABLE_CROWD = "适用人群";
    public static final String CAMPAIGN_SUITABLE_CROWD = "campaign_suitable_crowd";
    public static final String SUITABLE_CROWD_TITLE = "suitable_crowd_title";
    CreateSuitableCrowdAdapter adapter;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_title_tip)
    TextView mTvTitleTip;
    @BindView(R.id.rl_module_title)
    RelativeLayout mLlModuleTitle;
    @BindView(R.id.et_mutiple_input_title)
    EditText mEtMutipleInputTitle;
    @BindView(R.id.rv_suitable_crowd)
    RecyclerView recyclerView;
    /**
     * Passed to the adapter, changed in place by onCallBack and read by saveDate.
     */
    private List<SuitableCrowdBean> suitableCrowdBeans;
    private String title;


    private void initData() {
        Intent intent = getIntent();
        String arg_suitable_crowd_data = intent.getStringExtra(CAMPAIGN_SUITABLE_CROWD);
        suitableCrowdBeans = new ArrayList<>();

        if (!StringUtils.isEmptyString(arg_suitable_crowd_data)) {
            try {
                // Expects a JSON array of strings; for example ["kids","parents"] gives two rows
                // with that content. A JSON null parses to null, which the check below skips.
                List<String> stringList = new Gson().fromJson(arg_suitable_crowd_data, new TypeToken<List<String>>() {
                }.getType());

                if (stringList != null && stringList.size() > 0) {
                    List<SuitableCrowdBean> temp = new ArrayList<>();

                    for (String entity : stringList) {
                        SuitableCrowdBean bean = new SuitableCrowdBean();
                        bean.content = entity;
                        temp.add(bean);
                    }
                    suitableCrowdBeans.addAll(temp);

                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is only logged; the list stays empty and falls through to the
                // blank-row default below.
                Debug.log(BaseActivity.TAG, e.getMessage());
            }
        }
        // A missing, empty or unparsable extra starts the editor with three blank rows.
        if (suitableCrowdBeans.size() == 0) {
            suitableCrowdBeans.add(new SuitableCrowdBean());
            suitableCrowdBeans.add(new SuitableCrowdBean());
            suitableCrowdBeans.add(new SuitableCrowdBean());
        }

        title = intent.getStringExtra(SUITABLE_CROWD_TITLE);
        if (StringUtils.isEmptyString(title)) {
            title = SUITABLE_CROWD;
        }
    }

    private void initView() {
        // Flag "02" disables the title field, hides the module title row and puts the adapter in
        // its "02" mode; any other value uses the empty-string mode.
        if (TextUtils.equals("02", getIntent().getStringExtra("arg_cam_or_course_flag"))) {
            mEtMutipleInputTitle.setEnabled(false);
            adapter = new CreateSuitableCrowdAdapter(this, suitableCrowdBeans, "02");
            mLlModuleTitle.setVisibility(View.GONE);
        } else {
            adapter = new CreateSuitableCrowdAdapter(this, suitableCrowdBeans, "");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setAddOrRemoveListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void loadView() {
        mTitle.setText(title);
        mEtMutipleInputTitle.setText(title);
        mEtMutipleInputTitle.requestFocus();
        // Places the cursor after the existing title; title cannot be null here because initData
        // falls back to the default.
        mEtMutipleInputTitle.setSelection(title.length());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suitable_crowd);
        ButterKnife.bind(this);
        initData();
        initView();
        loadView();
    }

    /**
     * 保存数据
     */
    private void saveDate() {
        if (StringUtils.isEmptyString(mEtMutipleInputTitle.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入模块标题");
            return;
        }
        // Loops up to the adapter's count but indexes suitableCrowdBeans, so the two must stay the
        // same length.
        int size = adapter.getItemCount();
        Intent intent = new Intent();
        List<String> list_suit = new ArrayList<>();   //适用人群的列表
        for (int i = 0; i < size; i++) {
            // Empty rows are dropped, so rows "a", "" and "b" are saved as the JSON ["a","b"].
            if (!TextUtils.isEmpty(suitableCrowdBeans.get(i).content)) {
                list_suit.add(suitableCrowdBeans.get(i).content);
            }
        }
        Debug.log(BaseActivity.TAG, "执行---->saveDate: 保存数据个数" + list_suit.size());
        // Written under the same keys that initData reads, so the result has the shape of the
        // input extras.
        intent.putExtra(CAMPAIGN_SUITABLE_CROWD, new Gson().toJson(list_suit));
        intent.putExtra(SUITABLE_CROWD_TITLE, mEtMutipleInputTitle.getText().toString().trim().replace("\n", ""));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 增加或删除条目的回调
     *
     * @param position 删除的位置
     * @param flag     true 为增加，false 为删除
     */
    @Override
    public void onCallBack(int position, boolean flag) {
        // Hides the keyboard before the row list changes.
        KeyBoardUtils.hideInputForce(this);
        if (flag) {
            //增加
            if (suitableCrowdBeans.size() != 10) {
                SuitableCrowdBean bean = new SuitableCrowdBean();
                bean.content = "";
                suitableCrowdBeans.add(bean);
                // After the add, the count minus one is the index of the new last row.
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
            }
        } else {
            //删除
            Debug.log(BaseActivity.TAG, "删除第" + position + "个数据");
            // position must be a valid index into the list; a full refresh follows so that the
            // later rows are redrawn at their shifted positions.
            suitableCrowdBeans.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                saveDate();
                break;
            default:
                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Supplies only the module-title field's id to the EditTextActivity hook.
        return new int[]{R.id.et_mutiple_input_title};
    }
}
