/*
 * Shows a centred dialog listing the existing group courses for one institution id and lets the
 * user join one of them. A caller builds it with newInstance, which packs three status flags and
 * the id into the arguments. initView reads those arguments back, creates the presenter and asks
 * it for the list. The presenter answers through the FindExistingCourseView callbacks, which
 * refill mDataList and refresh mAdapter. Close and attend taps go to the host activity through
 * OnViewClickListener, which onAttach requires and onDetach clears.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CollageExistBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseStuContract;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.CollageExistAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PriorityAttendCollageCourseDialog extends AppCompatDialogFragment implements View.OnClickListener ,CollageCourseStuContract.FindExistingCourseView{
    TextView tvTitle;
    ImageView imgClose;
    RecyclerView rvGroupList;
    LinearLayout llShareAndAttendGroup;
    LinearLayout llRefresh;

    private boolean mGroupOutTimeFlag;//是否过了拼团时间
    private boolean mGroupFullFlag;//是否已拼满
    private boolean mCloseFlag;//是否已关闭
    private String mNId;//机构id
    /**
     * List handed to mAdapter in initView; the presenter callbacks change this same list in place
     * and then call notifyDataSetChanged.
     */
    private List<InformationBean.DataBean.CollageBean> mDataList;
    private CollageExistAdapter mAdapter;
    private OnViewClickListener mListener;
    private CollageCourseStuContract.FindExistingCoursePresenter mPresenter;

    /**
     * Must be implemented by the activity hosting the dialog, since onAttach takes the listener
     * only from the attaching context.
     */
    public interface OnViewClickListener{
        void onCloseClick();
        void onAttendGroupClick(String isOpen,String attendGroupId);
    }

    @Override
    public void onAttach(Context context) {
        // Any other host makes attachment fail at once with a RuntimeException, before
        // super.onAttach runs.
        if(context instanceof OnViewClickListener){
            mListener = (OnViewClickListener)context;
        }else{
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built in onCreateDialog, or the theme is
        // not applied.
        setStyle(STYLE_NORMAL,R.style.dialogyuanjiao);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is non-null here only because the fragment is shown as a dialog; the window
        // background is cleared so the layout's own shape shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_priority_start_collage,container,false);
        initView(view);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void setPresenter(CollageCourseStuContract.FindExistingCoursePresenter findExistingCoursePresenter) {
        mPresenter = findExistingCoursePresenter;
    }

    @Override
    public boolean isViewFinished() {
        // Being detached counts as finished, so showLoading does nothing once the fragment has
        // left its activity.
        return isDetached();
    }

    @Override
    public void showLoading(boolean isLoading) {
        if(isViewFinished()) return;

        if(isLoading){
            llRefresh.setVisibility(View.VISIBLE);
        }else{
            llRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void getListDataSuccess(List<CollageExistBean.DataBean> dataList, boolean isLoadMore) {
        showLoading(false);
        // A first page (isLoadMore false) replaces the list; a further page is appended to what is
        // already shown.
        if(!isLoadMore) mDataList.clear();
        mDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getListDataFail(String msg) {
        showLoading(false);
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public void noData() {
        // An empty result clears any rows left from an earlier load.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public String getNid() {
        return mNId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, when the dialog window exists, so size and gravity set here
        // stick.
        Window window =getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Fixed height of 404 dp, converted to pixels for this context; the width follows the
        // content.
        attributes.height = SizeUtil.dip2px(getContext(),404);
        window.setAttributes(attributes);
    }


    private void initView(View view){
        // the presenter registers itself through setPresenter
        new CollageCourseStuPresenter(this);
        tvTitle  = (TextView)view.findViewById(R.id.tv_title);
        imgClose = (ImageView)view.findViewById(R.id.img_close);
        rvGroupList = (RecyclerView)view.findViewById(R.id.rv_group_list);
        llShareAndAttendGroup = (LinearLayout)view.findViewById(R.id.ll_share_and_attend_group);
        llRefresh = (LinearLayout)view.findViewById(R.id.ll_refresh);

        // Keys must match those written in newInstance; a missing flag reads as false and a
        // missing id as null.
        mGroupOutTimeFlag = getArguments().getBoolean("arg_attend_course_out_time_flag");
        mGroupFullFlag = getArguments().getBoolean("arg_attend_course_full_flag");
        mCloseFlag = getArguments().getBoolean("arg_attend_course_close_flag");
        mNId = getArguments().getString("arg_nid");

        mDataList = new ArrayList<>();
        // The third argument is true when any one status is set. For example, full false, out of
        // time true and closed false gives true.
        mAdapter = new CollageExistAdapter(getContext(),
                mDataList,
                mGroupFullFlag||mGroupOutTimeFlag||mCloseFlag,
                false);
        mAdapter.setShowProgressFlag(false);
        CommonUtil.initVerticalRecycleView(getContext(),rvGroupList,R.drawable.recycler_view_divider_bg_height_15);
        rvGroupList.setAdapter(mAdapter);

        imgClose.setOnClickListener(this);
        // The request uses getNid(), so mNId must already be read from the arguments above.
        mPresenter.findExistingCourseOnly(true);
        mAdapter.setOnItemClickListener(new CollageExistAdapter.OnItemClickListener() {
            @Override
            public void onShowDetailClick(View view, int position) {

            }

            @Override
            public void onCallPhoneClick(View view, String phoneNumber) {

            }

            @Override
            public void onAttendClick(View view, int position) {
                // Reads the row at the tapped position from mDataList and passes its update time
                // and its group id to the host.
                mListener.onAttendGroupClick(mDataList.get(position).getUpdatetime(),
                        mDataList.get(position).getGid());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference here is why onClick checks mListener for null.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.img_close:
                // The host is told first, then the dialog is dismissed even when no listener is
                // attached.
                if(mListener != null)  mListener.onCloseClick();
                dismiss();
                break;
        }
    }

    /**
     * Stores every value in the arguments Bundle, so initView can read it back after the fragment
     * is recreated.
     */
    public static PriorityAttendCollageCourseDialog newInstance(boolean groupOutTimeFlag,
                                                                boolean groupFullFlag,
                                                                boolean gourpCloseFlag,
                                                                String nid){
        PriorityAttendCollageCourseDialog dialog = new PriorityAttendCollageCourseDialog();
        Bundle args = new Bundle();
        args.putBoolean("arg_attend_course_out_time_flag",groupOutTimeFlag);
        args.putBoolean("arg_attend_course_full_flag",groupFullFlag);
        args.putBoolean("arg_attend_course_close_flag",gourpCloseFlag);
        args.putString("arg_nid",nid);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A show that throws IllegalStateException is ignored, so the dialog is not shown and the
        // caller gets no error.
        try{
            super.show(manager, tag);
        }catch (IllegalStateException e){

        }

    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try{
           // Returns -1 in place of the back-stack id when showing fails with
           // IllegalStateException.
           return super.show(transaction, tag);
        }catch (IllegalStateException e){
            return -1;
        }

    }
}
