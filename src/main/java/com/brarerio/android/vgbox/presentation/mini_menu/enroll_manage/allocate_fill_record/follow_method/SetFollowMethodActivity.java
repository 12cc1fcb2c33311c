/*
 * Shows the selectable list of follow methods, lets the user edit or delete custom entries, and
 * returns the chosen descriptions to the caller. The caller's comma-joined descriptions arrive in
 * the FOLLOW_METHOD extra and are matched against the fetched list to preselect rows. The
 * presenter reports list and delete results through the ListView callbacks. The adapter holds
 * selections as row positions, so every reload rebuilds those positions and every delete shifts
 * them. Adding or editing opens another screen for a result, a RESULT_OK from either reloads the
 * list, and save sends the selected descriptions back, joined by commas, under the same key.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.follow_method;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.FollowMethodBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;

import java.util.ArrayList;
import java.util.List;

public class SetFollowMethodActivity extends BaseActivity implements FollowMethodContact.ListView{

    /**
     * Request codes tell onActivityResult which screen returned; both lead to the same reload.
     */
    private static final int CUSTOM_CODE = 1;
    private static final int EDIT_CODE = 2;

    /**
     * Rows shown by the adapter; the adapter is built on this same list, so it is changed in place
     * and never replaced.
     */
    private List<FollowMethodBean.ListBean> dataBeanList;
    /**
     * Descriptions to preselect on the first load; save later reuses the list to build the result.
     */
    private List<String> methodList;
    /**
     * Row positions of the current picks, rebuilt on each load and again in save.
     */
    private List<Integer> positionList;
    /**
     * Row whose edit button was tapped last; the dialog, the edit screen, the delete request and
     * onSuccessDelete all act on it.
     */
    private int selectedPosition;
    private DropUpShowDialog customTagDialog;
    private FollowMethodAdapter adapter;
    private KProgressHUD mHud;
    private FollowMethodContact.Presenter presenter;

    @BindView(R.id.btn_top_bar_right)
    TextView btnTopBarRight;
    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    public static final String FOLLOW_METHOD = "follow_method";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_follow_mothod);
        unbinder = ButterKnife.bind(this);

        // The refresh layout serves as the loading state until setDataStatus hides it after the
        // first reply.
        llRefresh.setVisibility(View.VISIBLE);

        // initData must run first because getIntentData adds to methodList, and the listener and
        // the fetch need the presenter and adapter created by initData and initView.
        initData();

        getIntentData();

        initView();

        initListener();

        // The fetch comes last so onSuccessList finds the adapter and dataBeanList already in
        // place.
        presenter.getFollowMethodList();
    }

    private void initData(){
        presenter = new FollowMethodPresenter(this);
        ((FollowMethodPresenter) presenter).setView(this);
        mHud = HUDUtils.create(this);
        methodList = new ArrayList<>();
        positionList = new ArrayList<>();
    }

    private void getIntentData() {
        String method = getIntent().getStringExtra(FOLLOW_METHOD);
        if (!TextUtils.isEmpty(method)){
            // CommonUtil.stringToList splits the caller's value on commas into descriptions that
            // onSuccessList matches by equal text.
            methodList.addAll(CommonUtil.stringToList(method,","));
        }
    }

    private void initView(){
        tvTitle.setText("跟进方式及进展");
        btnTopBarRight.setText("确定");
        // Confirm starts unclickable and becomes clickable only when a load or a tap leaves at
        // least one row selected.
        btnTopBarRight.setClickable(false);

        dataBeanList = new ArrayList<>();
        adapter = new FollowMethodAdapter(dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Change animations are turned off below so the notifyItemRangeChanged after a delete
        // rebinds rows without a cross-fade.
        recyclerView.addItemDecoration(new DividerDecoration(this,12, 0));
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initListener(){
        adapter.setOnClickListener(new FollowMethodAdapter.OnClickListener() {
            @Override
            public void onEditClick(View view, int position) {
                selectedPosition = position;
                showCustomTagDialog();
            }

            @Override
            public void onItemClick(View view, int position) {
                // The button follows the adapter's selection count after the tap.
                btnTopBarRight.setSelected(adapter.getSelectedList().size() > 0);
                btnTopBarRight.setClickable(adapter.getSelectedList().size() > 0);
            }
        });
    }

    @Override
    public void onSuccessList(List<FollowMethodBean.ListBean> list) {
        // On a reload the current picks are kept by id, since an edit can change a description.
        boolean reload = dataBeanList.size() > 0;
        List<Object> selectedIds = new ArrayList<>();
        if (reload){
            for (Integer position : adapter.getSelectedList()){
                selectedIds.add(dataBeanList.get(position).getId());
            }
        }
        dataBeanList.clear();
        dataBeanList.addAll(list);

        // The indices are rebuilt on every load, from methodList first and from the current
        // picks on a reload, because positions from a previous list no longer line up.
        if (reload || methodList.size() > 0){
            positionList.clear();
            for (int i = 0; i < list.size(); i++) {
                // First load example: methodList ["A","C"] against rows A, B, C gives positions
                // [0,2]. Reload example: a pick with id 7 at old row 1 that now sits at row 2
                // gives [2].
                if (reload ? selectedIds.contains(list.get(i).getId()) : methodList.contains(list.get(i).getDescription())){
                    positionList.add(i);
                }
            }

            // The selection is replaced only inside this branch; on a first load with nothing to
            // preselect, the adapter keeps whatever selection it started with.
            adapter.setSelectedList(positionList);

            btnTopBarRight.setSelected(positionList.size() > 0);
            btnTopBarRight.setClickable(positionList.size() > 0);
        }

        adapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void onSuccessDelete() {
        // This dismisses the HUD that the delete confirmation showed.
        setDataStatus();
        ToastUtil.toastCenter(this,"删除成功");
        // Picks after the deleted row shift down by one, and the deleted row's own pick is
        // dropped. For example, picks [1,3,4] with row 3 deleted go to [1,4] after the removal and
        // then to [1,3].
        for (int i = 0; i < adapter.getSelectedList().size(); i++) {
            if (selectedPosition == adapter.getSelectedList().get(i)){
                // The Integer cast makes this remove(Object), so it drops the value equal to
                // selectedPosition rather than the entry at that index.
                adapter.getSelectedList().remove(((Integer) selectedPosition));
                // the next entry has moved into index i
                i--;
            }else if (selectedPosition < (int)adapter.getSelectedList().get(i)){
                adapter.getSelectedList().set(i,(int)adapter.getSelectedList().get(i) - 1);
            }
        }
        // The row is removed only after the picks are shifted, and the range change makes the rows
        // below rebind at their new positions.
        dataBeanList.remove(selectedPosition);
        adapter.notifyItemRemoved(selectedPosition);
        adapter.notifyItemRangeChanged(selectedPosition,dataBeanList.size());
    }

    @Override
    public void onFailDelete(String msg) {
        setDataStatus();
        ToastUtil.toastCenter(this,"删除自定义标签失败");
    }

    @Override
    public void onFailList(String msg) {
        ToastUtil.toastCenter(this,"获取跟进方式及进展列表失败");
        setDataStatus();
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.rl_add_custom_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
            case R.id.rl_add_custom_option:
                Intent intent = new Intent(SetFollowMethodActivity.this,AddCustomFollowMethodActivity.class);
                startActivityForResult(intent,CUSTOM_CODE);
                break;
        }
    }

    private void save() {
        // Both lists are rebuilt from the adapter's picks, so methodList now holds the chosen
        // descriptions in selection order instead of the caller's value.
        methodList.clear();
        positionList.clear();

        positionList.addAll(adapter.getSelectedList());
        for (int i = 0; i < positionList.size(); i++) {
            methodList.add(dataBeanList.get(positionList.get(i)).getDescription());
        }

        Intent intent = new Intent();
        // The result uses the same comma-joined form that getIntentData reads, so a caller can
        // pass it back in on a later visit.
        intent.putExtra(FOLLOW_METHOD,CommonUtil.listToString(methodList,","));
        setResult(RESULT_OK,intent);
        finish();
    }

    private void setDataStatus(){
        // Replies can arrive after finish(); in that case the views are left alone.
        if (isFinishing()){
            return;
        }
        llRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()){
            mHud.dismiss();
        }
    }

    private void showCustomTagDialog() {
        // Returns early when the dialog is already showing, so a second tap on the edit button
        // does not open a second dialog.
        if (customTagDialog != null && customTagDialog.isShowing()){
            return;
        }

        customTagDialog = new DropUpShowDialog(this,R.style.transdialog);

        customTagDialog.setTvTitle(dataBeanList.get(selectedPosition).getDescription());

        List<View> viewList = new ArrayList<>();
        viewList.add(DialogUtil.generateMiddleItemView(this,"编辑",-1));
        viewList.add(DialogUtil.generateMiddleItemView(this,"删除",-1));
        customTagDialog.addViews(viewList);
        customTagDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position){
                    case 0:
                        Intent intent = new Intent(SetFollowMethodActivity.this, EditCustomFollowMethodActivity.class);
                        // The edit screen gets the entry's id and current text; on RESULT_OK the
                        // list reloads, and the reload keeps picks by id while the new text shows.
                        intent.putExtra("id",dataBeanList.get(selectedPosition).getId());
                        intent.putExtra("content",dataBeanList.get(selectedPosition).getDescription());
                        startActivityForResult(intent,EDIT_CODE);
                        break;
                    case 1:
                        showDeleteDialog();
                        break;
                }
                // The dialog closes for either choice, and selectedPosition still points at the
                // row when the delete confirmation appears.
                customTagDialog.dismiss();
            }
        });
        customTagDialog.show();
    }

    private void showDeleteDialog() {
        DialogUtil.showCommonDialog(this, "删除提示", "确定要删除此自定义跟进方式？", "取消", "删除", null, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                mHud.setLabel("正在删除");
                mHud.show();
                // The id is read through selectedPosition when the user confirms, and
                // onSuccessDelete later removes the row at that same position.
                presenter.deleteFollowMethod(dataBeanList.get(selectedPosition).getId());
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK does nothing, and both request codes take the reload
        // path of onSuccessList so current picks survive.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case CUSTOM_CODE:
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getFollowMethodList();
                    break;
                case EDIT_CODE:
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getFollowMethodList();
                    break;
            }
        }
    }
}
