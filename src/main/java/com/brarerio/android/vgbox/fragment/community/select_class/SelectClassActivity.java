/*
 * Lets the user choose between visible-to-all and visible only to selected classes, and returns
 * the choice to the caller. A class map passed in the "selectClass" extra starts the screen in
 * part-visible mode. The presenter loads the class list; the adapter then marks the saved classes
 * and reports every change back through onSelectValue. The two option rows toggle the checkmarks
 * and the list's visibility. The right top-bar button's selected state shows whether saving is
 * allowed. Saving returns RESULT_OK with a "data" extra holding the chosen map, or an empty map
 * for visible-to-all.
 */
package com.brarerio.android.vgbox.fragment.community.select_class;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.SelectClassData;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SelectClassActivity extends BaseActivity implements SelectClassAdapter.OnSelectChangeListener,SelectClassContact.SelectClassView {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.btn_top_bar_left)
    ImageButton mBtnTopBarLeft;
    @BindView(R.id.iv_selected_public)
    ImageView mIvSelectedPublic;
    @BindView(R.id.ll_select_public)
    LinearLayout mLlSelectPublic;
    @BindView(R.id.iv_selected_no_public)
    ImageView mIvSelectedNoPublic;
    @BindView(R.id.ll_select_part_visiable)
    LinearLayout mLlSelectPartVisiable;
    @BindView(R.id.rv_select)
    RecyclerView mRvSelect;
    SelectClassAdapter classAdapter;
    List<OrgClassSimpleData.DataBean> classList;
    /**
     * After the first selection change this field points at the adapter's own map, so later taps
     * in the list show up here directly.
     */
    TreeMap<String, String> selectedClassMap; //修改班级可见时，已经保存的班级数据


    private SelectClassContact.SelectClassPresenter selectClassPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_class);
        ButterKnife.bind(this);
        // Must run before initView, which reads selectedClassMap to pick the starting mode.
        parseIntentData();
        // The presenter field is assigned only in setPresenter, so the request at the end of
        // onCreate depends on setPresenter having run by then.
        new SelectClassPresenterImpl(this);
        initView();
        selectClassPresenter.getSimpleClassDate(); //请求班级数据
    }

    private void parseIntentData(){
        Intent intent = getIntent();
        SelectClassData data = (SelectClassData) intent.getSerializableExtra("selectClass");
        if (null != data) {
            selectedClassMap = data.getTreeMap();
        }
    }

    private void initView(){
        mTxtTitle.setText("选择班级");
        mBtnTopBarRight.setText("确认");

        initRecyclerView();

        if (null != selectedClassMap && selectedClassMap.size() > 0) {//修改保存的可见班级
            clickPart();
        }else {
            clickPubclic();
        }
    }

    private void initRecyclerView(){
        //默认没有选数据

        classList = new ArrayList<>();
        // The adapter holds this same list object, so onLoadDataResult refills it in place instead
        // of replacing it.
        classAdapter = new SelectClassAdapter(classList,this);
        classAdapter.setOnSelectChangeListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration decoration = new DividerDecoration(this);
        mRvSelect.addItemDecoration(decoration);
        mRvSelect.setLayoutManager(manager);
        mRvSelect.setAdapter(classAdapter);
    }

    /**
     * 判断保存按钮的颜色
     */
    private void judgeSaveBtnColor(){
        // The button is selected when visible-to-all is chosen, or when part-visible is chosen
        // with at least one class. For example, part-visible with an empty map leaves it
        // unselected.
        if (null != selectedClassMap  &&  selectedClassMap.size() > 0 && mIvSelectedNoPublic.isSelected()){
            mBtnTopBarRight.setSelected(true);
        }else if (mIvSelectedPublic.isSelected()){
            mBtnTopBarRight.setSelected(true);
        }else {
            mBtnTopBarRight.setSelected(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.ll_select_public, R.id.ll_select_part_visiable})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left: //返回
                onBackPressed();
                break;
            case R.id.btn_top_bar_right: //保存选择的数据
                saveSelectData();
                break;
            case R.id.ll_select_public:  //全体可见
                    clickPubclic();
                break;
            case R.id.ll_select_part_visiable: //部分可见
                clickPart();
                break;
            default:
                break;
        }
    }

    private void clickPubclic(){
        mIvSelectedPublic.setSelected(true);
        mIvSelectedNoPublic.setSelected(false);
        mRvSelect.setVisibility(View.GONE);
        judgeSaveBtnColor();
    }

    private void clickPart(){
        // If no classes are loaded yet, choosing part-visible asks the presenter again. The list
        // fills in later through onLoadDataResult.
        if (null == classList || classList.size() == 0) {
            selectClassPresenter.getSimpleClassDate();//请求班级数据
        }
        mIvSelectedPublic.setSelected(false);
        mIvSelectedNoPublic.setSelected(true);
        mRvSelect.setVisibility(View.VISIBLE);
        judgeSaveBtnColor();
    }

    private void saveSelectData(){
        // With part-visible chosen and no class picked, the screen shows a prompt and stays open.
        if (mIvSelectedNoPublic.isSelected()){
            if (null == selectedClassMap || selectedClassMap.size() == 0){
                ToastUtil.toastCenter(this, "请选择班级");
                return;
            }
        }
        Intent intent = new Intent();
        // Visible-to-all sends an empty map, so the caller drops the classes it passed in. A null
        // map returns RESULT_OK with no "data" extra.
        if (null != selectedClassMap){
            SelectClassData data = new SelectClassData();
            data.setTreeMap(mIvSelectedNoPublic.isSelected() ? selectedClassMap : new TreeMap<String, String>());
            intent.putExtra("data",data);
        }
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void setPresenter(SelectClassContact.SelectClassPresenter presenter) {
        selectClassPresenter = presenter;
    }

    @Override
    public void onLoadDataResult(boolean success, List<OrgClassSimpleData.DataBean> dataBeen) {
        // A failed or empty result leaves the current list and selection untouched.
        if (success && dataBeen.size() > 0) {
            classList.clear();
            classList.addAll(dataBeen);
            // Passing the saved map to the adapter also fires onSelectValue. That points
            // selectedClassMap at the adapter's copy and updates the save button.
            if (null != selectedClassMap && selectedClassMap.size() > 0) {
                //选择树形框的数据
                classAdapter.setSelectData(selectedClassMap);
            }
            classAdapter.notifyDataSetChanged();

        }

    }



    @Override
    public void onSelectValue(TreeMap<String, String> selectMap) {
        Debug.log(d, "选择的数据改变");
        // Stores the adapter's live map rather than a copy, so saving returns exactly what is
        // checked in the list.
        selectedClassMap = selectMap;
        judgeSaveBtnColor();
    }
}
