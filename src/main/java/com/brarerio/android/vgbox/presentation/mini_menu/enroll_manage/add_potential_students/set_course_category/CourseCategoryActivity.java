/*
 * Lets the user choose up to three course sub-category names as labels and returns them to the
 * calling screen. Incoming labels and the organisation's category ids seed three lists that back
 * three RecyclerViews: chosen labels, parent categories and the selected parent's sub-categories.
 * The label list is one object that every handler edits in place before notifying the adapters. A
 * lone empty string in it is the undeletable placeholder chip and is stripped on save. Labels can
 * be reordered by long-press dragging or on LabelSortActivity, whose result replaces the list
 * contents.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_course_category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CateV2Bean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_course_category.label_sort.LabelSortActivity;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseCategoryActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;
    @BindView(R.id.rv_options_fat)
    RecyclerView mRvOptionsFat;
    @BindView(R.id.rv_options_sub)
    RecyclerView mRvOptionsSub;

    /**
     * Extra key used both ways: incoming as one comma-joined String, outgoing as a serialized List
     * of Strings.
     */
    public static final String LABEL_DATA = "label_data";
    private static final int SORT_CODE = 1;//排序

    /**
     * Chosen names in display order, or just "" when none; labelAdapter renders this same object,
     * so after initView it is mutated, never reassigned.
     */
    private List<String> dataBeanListLabel;  //标签数据
    private List<CateV2Bean.DescBean> dataBeanListFat; //父分类数据
    private List<CateV2Bean.DescBean.HobbiesBean> dataBeanListSub;  //子分类数据

    private CourseCategoryLabelAdapter labelAdapter;
    private CategoryFatAdapter fatAdapter;
    private CategorySubAdapter subAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_category);
        unbinder = ButterKnife.bind(this);

        // Order matters: the lists must exist before initView builds adapters on them, and the
        // adapters must exist before initListener attaches callbacks.
        getIntentData();
        initData();
        initView();
        initListener();
    }

    /**
     * 获取数据
     */
    private void getIntentData() {
        String label = getIntent().getStringExtra(LABEL_DATA);
        // A null or empty extra leaves the list null; initView then creates it holding the
        // placeholder.
        if (!TextUtils.isEmpty(label)) {
            dataBeanListLabel = CommonUtil.stringToList(label, ",");
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        dataBeanListFat = new ArrayList<>();
        dataBeanListSub = new ArrayList<>();

        // Both lists already exist here, so missing user data leaves them empty, not null.
        User user = UserRepository.getInstance().getUserBean();
        if (user == null || user.getOrgmap() == null || user.getOrgmap().getOtype() == null) {
            return;
        }

        String otype = user.getOrgmap().getOtype();
        String[] lid = otype.split(",");

        for (int i = 0; i < lid.length; i++) {
            // Each parent is listed once, in order of first appearance: for ids "a,b,c" where a
            // and b belong to P and c to Q, the list becomes [P, Q].
            if(i > 0 && dataBeanListFat.contains(CategoryUtil.getFatherCategoryByChildId(lid[i]))){
                continue;
            }
            CateV2Bean.DescBean bean = CategoryUtil.getFatherCategoryByChildId(lid[i]);

            // Ids with no known parent, or a parent without sub-categories, add nothing.
            if (bean == null || bean.hobbies == null) {
                continue;
            }

            dataBeanListFat.add(bean);
            //默认第一项为选中状态
            if (dataBeanListFat.size() == 1) {
                // Only the first listed parent fills the sub list.
                dataBeanListSub.clear();
                // Example: if P holds a, b and x, the sub list becomes [a, b].
                for (int j = 0; j < bean.hobbies.size(); j++) {
                    // Keeps only the sub-categories whose lid is one of the org's otype ids.
                    if (Arrays.asList(lid).contains(bean.hobbies.get(j).lid)) {
                        dataBeanListSub.add(bean.hobbies.get(j));
                    }
                }
            }
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        mTvTitle.setText("课程分类");
        mBtnTopBarRight.setText("保存");
        mBtnTopBarRight.setSelected(true);

        if (dataBeanListLabel == null) {
            dataBeanListLabel = new ArrayList<>();
        }
        //默认显示"标签项"
        if (dataBeanListLabel.size() == 0) {
            // labelAdapter draws the empty string as the placeholder chip without a delete icon,
            // so the strip is never blank.
            dataBeanListLabel.add("");
        }
        labelAdapter = new CourseCategoryLabelAdapter(dataBeanListLabel);
        LinearLayoutManager llmLabel = new LinearLayoutManager(this);
        llmLabel.setOrientation(LinearLayoutManager.HORIZONTAL);//设置RecyclerView 布局
        mRvLabel.setLayoutManager(llmLabel);
        mRvLabel.setAdapter(labelAdapter);

        if (dataBeanListFat == null) {
            dataBeanListFat = new ArrayList<>();
        }
        fatAdapter = new CategoryFatAdapter(dataBeanListFat);
        mRvOptionsFat.setLayoutManager(new LinearLayoutManager(this));
        mRvOptionsFat.setAdapter(fatAdapter);
        mRvOptionsFat.addItemDecoration(new DividerDecoration(this, 0, 0));

        if (dataBeanListSub == null) {
            dataBeanListSub = new ArrayList<>();
        }
        subAdapter = new CategorySubAdapter(dataBeanListSub);
        mRvOptionsSub.setLayoutManager(new LinearLayoutManager(this));
        mRvOptionsSub.setAdapter(subAdapter);
        //去掉局部刷新的动画
        ((SimpleItemAnimator) mRvOptionsSub.getItemAnimator()).setSupportsChangeAnimations(false);

        // subAdapter gets the label list too, and each handler below passes it again after a
        // change.
        subAdapter.setDataBeanListLabel(dataBeanListLabel);
    }

    /**
     * 设置监听器
     */
    private void initListener() {

        //标签的拖动排序
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag works in all four directions; swipe flags are 0, so onSwiped never runs.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;//拖拽
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                int fromPosition = viewHolder.getAdapterPosition();                //被拖拽item的位置
                int toPosition = target.getAdapterPosition();

                // Called for each slot the row passes; remove-then-insert moves one entry, e.g.
                // dragging 0 to 2 turns [A, B, C] into [B, C, A].
                String beanRemoved = dataBeanListLabel.remove(fromPosition);
                dataBeanListLabel.add(toPosition, beanRemoved);

                labelAdapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // notifyItemMoved does not rebind, so moved rows keep the position their delete
                // listener captured; a full rebind on drop gives each row its current index.
                labelAdapter.notifyDataSetChanged();
            }

        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRvLabel);


        //选择父分类
        fatAdapter.setOnClickListener(new CategoryFatAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                if (dataBeanListFat == null || dataBeanListFat.size() <= position) return;

                // The sub list is cleared and refilled in place, keeping the object passed to
                // subAdapter, with the clicked parent's subs filtered by the org ids as in
                // initData.
                String otype = UserRepository.getInstance().getUserBean().getOrgmap().getOtype();
                dataBeanListSub.clear();

                for (int j = 0; j < dataBeanListFat.get(position).hobbies.size(); j++) {
                    if (Arrays.asList(otype.split(",")).contains(dataBeanListFat.get(position).hobbies.get(j).lid)) {
                        dataBeanListSub.add(dataBeanListFat.get(position).hobbies.get(j));
                    }
                }

                fatAdapter.setSelectPosition(position);//已选中的父分类项
                fatAdapter.notifyDataSetChanged();
                subAdapter.notifyDataSetChanged();
            }
        });


        //选择子分类
        subAdapter.setOnClickListener(new CategorySubAdapter.OnClickListener() {
            @Override
            public void onAddClick(int position) {
                // Tapping a sub row toggles its name: a present name is removed by value, and the
                // placeholder returns if nothing is left.
                if (dataBeanListLabel.contains(dataBeanListSub.get(position).lname)) {
                    dataBeanListLabel.remove(dataBeanListSub.get(position).lname);
                    if (dataBeanListLabel.size() == 0) {
                        dataBeanListLabel.add("");//添加默认不可删除的标签item
                    }
                } else {
                    //控制标签数量，最多3项
                    if (dataBeanListLabel.size() >= 3) {
                        ToastUtil.toastCenter(CourseCategoryActivity.this, "最多只能选择3项");
                        return;
                    }

                    // The placeholder is dropped before adding the first real name ([""] becomes
                    // [name]); as it never sits beside real names, the size check allows three of
                    // them.
                    if (dataBeanListLabel.size() == 1 && TextUtils.isEmpty(dataBeanListLabel.get(0))) {
                        dataBeanListLabel.clear();
                    }

                    String s = dataBeanListSub.get(position).lname;
                    dataBeanListLabel.add(s);
                }

                subAdapter.setDataBeanListLabel(dataBeanListLabel);
                // Only the tapped sub row needs rebinding; the label strip is fully rebound so
                // delete positions stay current.
                subAdapter.notifyItemChanged(position);
                labelAdapter.notifyDataSetChanged();

            }
        });


        //移除标签
        labelAdapter.setOnClickListener(new CourseCategoryLabelAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // The index comes from the row's delete icon, which the placeholder row hides, so
                // the placeholder cannot be removed here.
                dataBeanListLabel.remove(position);

                if (dataBeanListLabel.size() == 0) {
                    dataBeanListLabel.add("");//添加默认不可删除的标签item
                }

                subAdapter.setDataBeanListLabel(dataBeanListLabel);
                // All sub rows refresh, since the removed name may belong to any of them.
                subAdapter.notifyDataSetChanged();
                labelAdapter.notifyDataSetChanged();
            }
        });


    }

    @OnClick({R.id.btn_top_bar_right, R.id.btn_top_bar_left,R.id.tv_edit_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                // Closes without setResult, so the caller gets RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.btn_top_bar_right:
                Intent intent = new Intent();
                // A placeholder-only list is cleared so the caller receives an empty list rather
                // than [""]; both branches send the same object.
                if (dataBeanListLabel.size() == 1 && TextUtils.isEmpty(dataBeanListLabel.get(0))) {
                    dataBeanListLabel.clear();
                    intent.putExtra(LABEL_DATA, (Serializable) dataBeanListLabel);
                }else{
                    intent.putExtra(LABEL_DATA, (Serializable) dataBeanListLabel);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_edit_sort:
                if (dataBeanListLabel != null && dataBeanListLabel.size() > 0) {
                    Intent intent1 = new Intent(this, LabelSortActivity.class);
                    intent1.putExtra(LABEL_DATA, (Serializable) dataBeanListLabel);
                    // The reordered list comes back in onActivityResult under SORT_CODE.
                    startActivityForResult(intent1, SORT_CODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case SORT_CODE:
                    // Replaced in place, not reassigned, because labelAdapter holds this list
                    // object; other result codes leave the labels unchanged.
                    dataBeanListLabel.clear();
                    dataBeanListLabel.addAll((List<String>)data.getSerializableExtra(LABEL_DATA));
                    labelAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
