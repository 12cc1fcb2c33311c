/*
 * Asks the user to confirm switching a student's course back to reading, and lets them pick
 * classes when the course has several. The constructor inflates and binds the layout, fills the
 * message and the class list, then sizes the window. The right button joins the adapter's selected
 * ids and hands them to the caller's OnClickListener, while the left button only closes. The first
 * class is selected up front, so a single-class course, whose list stays hidden, still yields that
 * class id.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.on_reading_dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OnReadingClassBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

/**
 * 描述：确认报读课程的提示弹窗
 */
public class OnReadingDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;

    private OnClickListener listener;
    private Context context;
    private String stuName;
    private String courseName;
    private List<OnReadingClassBean.DataBean> dataBeanList;
    private OnReadingClassAdapter mAdapter;

    private String id;

    public OnReadingDialog(@NonNull Context context,
                           String stuName,
                           String courseName,
                           List<OnReadingClassBean.DataBean> dataBeans) {
        super(context, R.style.transdialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Views are bound on this inflated view before setContentView, so initView can already
        // fill them; initView must also run before initListener, which uses the adapter that
        // initView creates.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_on_reading, null, false);
        ButterKnife.bind(this, view);
        this.context = context;
        this.stuName = stuName;
        this.courseName = courseName;
        this.dataBeanList = dataBeans;

        initView();
        initListener();

        setContentView(view);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Fixed width of 320 dp converted to pixels for the device density, with the height
        // following the content.
        lp.width = ViewUtils.dp2px(context, 320);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Clearing the decor view padding lets the content fill the whole 320 dp window width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    private void initListener() {
        // The empty listener still matters: the adapter attaches row click handlers only when a
        // listener is set, so without it taps would not toggle selections.
        mAdapter.setOnClickListener(new OnReadingClassAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    private void initView() {
        mTvContent.setText("课程改为在读后，系统将恢复课程中已纳入非课消收入的剩余学费、已失效课时费用。您确定将"
                + "【" + stuName + "】" + "报读的"
                + "【" + courseName + "】" + "改为在读吗？");
        //有多个班级时才显示班级选择
        mLlClass.setVisibility(dataBeanList != null && dataBeanList.size() > 1 ? View.VISIBLE : View.GONE);

        mAdapter = new OnReadingClassAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        //默认选中第一个班级
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            mAdapter.setSelectedId(dataBeanList.get(0).id);
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                dismiss();
                // With every class deselected nothing is sent; TextUtils.isEmpty treats a null and
                // an empty joined string alike.
                id = CommonUtil.listToString(mAdapter.getSelectedIdList(), ",");
                if (listener != null && !TextUtils.isEmpty(id)) {
                    listener.onSureClick(id);
                }
                break;
            default:
                break;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onSureClick(String classIds);
    }
}
