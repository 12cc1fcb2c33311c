/*
 * Lets the user reorder classes by long-press drag and then submit the new order. The list comes
 * from the "arg_data" extra that start puts in, is shown by SortClassAdapter and is reordered in
 * place by the ItemTouchHelper callback, and getClassSort turns the current order into JSON. The
 * confirm button asks the presenter to commit; success shows a toast and closes with RESULT_OK,
 * while failure only shows a toast.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.sort_class;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.CourseClassContract;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SortClassActivity extends BaseActivity implements CourseClassContract.SortClassView {
    CourseClassContract.SortClassPresenter presenter;
    private SortClassAdapter adapter;
    KProgressHUD progressHud;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.btn_top_bar_left)
    ImageButton mBtnTopBarLeft;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    //需要排序的班级数据
    private List<ClassOneToOneBean.DataBean> dataBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_sort);
        ButterKnife.bind(this);
        // getIntentData runs before initView, which hands dataBeanList to the adapter, and
        // initView runs before initListener, which attaches drag handling to the bound
        // RecyclerView.
        getIntentData();
        new SortClassPresenterImpl(this);
        initView();
        initListener();
    }

    private void getIntentData() {
        // Requires the "arg_data" extra; a bean whose data is null is allowed, since initView then
        // substitutes an empty list.
        dataBeanList = ((ClassOneToOneBean) getIntent().getSerializableExtra("arg_data")).data;
    }

    private void initListener() {
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag works in all four directions; the swipe flags are 0, so no swipe ever
                // reaches onSwiped.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                        0);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int startPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                target.itemView.setElevation(3);//设置移动时item的高度
                target.itemView.setZ(4);

                // The list and the rows move together: dragging position 0 onto 2 in [A,B,C,D]
                // removes A to give [B,C,D], then reinserts it at 2, giving [B,C,A,D].
                ClassOneToOneBean.DataBean startItem = dataBeanList.remove(startPosition);
                dataBeanList.add(toPosition, startItem);
                //更新位置
                adapter.notifyItemMoved(startPosition, toPosition);

                // Returning true tells the helper the move was applied, so dragging further keeps
                // producing moves.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Once the drag ends, the raised look is reset and all rows are rebound at their
                // final positions.
                viewHolder.itemView.setElevation(0);
                viewHolder.itemView.setZ(0);
                adapter.notifyDataSetChanged();
            }
        });
        helper.attachToRecyclerView(mRecyclerView);

    }

    private void initView() {
        mTxtTitle.setText("自定义排序");
        mBtnTopBarRight.setText("确定");
        mBtnTopBarRight.setSelected(true);
        progressHud = HUDUtils.create(this, "正在设置");
        if (dataBeanList == null) dataBeanList = new ArrayList<>();
        adapter = new SortClassAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public String getClassSort() {
        // Each item's current index becomes its sort value, so after the drag above this yields
        // [{"claid":"B","customsort":0},{"claid":"C","customsort":1},...]; an empty list gives
        // "[]".
        List<ClassSortBean> objects = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            objects.add(new ClassSortBean(dataBeanList.get(i).claid, i));
        }
        return new Gson().toJson(objects);
    }

    /**
     * 提交数据
     */
    private void commit() {
        presenter.commit();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean show) {
        // Does nothing once the activity is finishing, so a late callback never shows or dismisses
        // the HUD on a closing window.
        if (isViewFinished()) return;
        if (show) progressHud.show();
        else progressHud.dismiss();
    }

    @Override
    public void onSuccess() {
        ToastUtil.toastCenter(this, "设置成功");
        // RESULT_OK is returned to whatever started this for a result, such as the fragment passed
        // to start.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(CourseClassContract.SortClassPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed() {
        // The screen stays open with the current order, so confirm can be pressed again.
        ToastUtil.toastCenter(this, "设置失败");
    }

    public static void start(FragmentBase fragment, ClassOneToOneBean dataBeans, int requestCode) {
        // Starting through the fragment sends the result to that fragment's onActivityResult with
        // requestCode.
        Intent intent = new Intent(fragment.getActivity(), SortClassActivity.class);
        intent.putExtra("arg_data", dataBeans);
        fragment.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes without setting a result, so the caller sees RESULT_CANCELED and no
            // order is sent.
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                commit();
                break;
            default:
                break;
        }
    }
}
