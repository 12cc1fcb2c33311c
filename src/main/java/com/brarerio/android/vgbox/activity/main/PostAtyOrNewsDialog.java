/*
 * Presents a dialog of four publishing choices to the host activity, which must implement
 * OnItemSelectCallBack or attaching throws. Picking news, an event, a group course or an external
 * link calls back with index 0, 1, 2 or 3 and then dismisses; the close icon only dismisses. A
 * second bottom menu offers template or fresh editing of a campaign and starts the matching
 * activity itself. Both show overrides turn the IllegalStateException from showing into a no-op.
 */
package com.brarerio.android.vgbox.activity.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.campaign_custom.CreateCustomCampaignActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.CreateNewCampaignActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;

import java.util.ArrayList;
import java.util.List;

public class PostAtyOrNewsDialog extends AppCompatDialogFragment implements View.OnClickListener {

    private ImageView mImgClose;
    private LinearLayout mLlPostNews;
    private LinearLayout mLlPostEvents;
    private LinearLayout mLlCreateCollageCourse;
    private LinearLayout mllExternalLinks;


    private OnItemSelectCallBack mListener;
    private DropUpShowDialog dropUpShowDialog;

    /**
     * Registers this fragment as the click listener of every option, so all clicks are routed
     * through onClick.
     */
    private void initView(View root) {

        mImgClose = root.findViewById(R.id.img_close);
        mImgClose.setOnClickListener(this);

        mLlPostNews = root.findViewById(R.id.ll_post_news);
        mLlPostNews.setOnClickListener(this);

        mLlPostEvents = root.findViewById(R.id.ll_post_events);
        mLlPostEvents.setOnClickListener(this);

        mLlCreateCollageCourse = root.findViewById(R.id.ll_collage_course);
        mLlCreateCollageCourse.setOnClickListener(this);

        mllExternalLinks = root.findViewById(R.id.ll_external_links);
        mllExternalLinks.setOnClickListener(this);


    }

    public PostAtyOrNewsDialog() {
    }


    /**
     * Takes no arguments, so no state travels in the fragment's arguments bundle.
     */
    public static final PostAtyOrNewsDialog newInstance() {
        PostAtyOrNewsDialog newsDialog = new PostAtyOrNewsDialog();
        return newsDialog;
    }

    /**
     * Returns early while a menu is already showing, so repeated taps do not stack menus.
     * Positions follow the order the two views were added: 0 opens CreateNewCampaignActivity and 1
     * opens CreateCustomCampaignActivity. Any choice closes both the menu and this dialog.
     */
    private void showMenu() {
        if (dropUpShowDialog != null && dropUpShowDialog.isShowing()) {
            return;
        }
        dropUpShowDialog = new DropUpShowDialog(getActivity(), R.style.transdialog);
        dropUpShowDialog.setTvTitle("请选择使用哪种方式发布报名活动");
        List<View> l = new ArrayList<View>();
        l.add(DialogUtil.generateMiddleItemView(getActivity(), "使用模板编辑", R.mipmap.ico_recommend));
        l.add(DialogUtil.generateMiddleItemView(getActivity(), "全新编辑", -1));
        dropUpShowDialog.addViews(l);
        dropUpShowDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0: {
                        Intent intent = new Intent(getActivity(), CreateNewCampaignActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 1: {
                        Intent intent = new Intent(getActivity(), CreateCustomCampaignActivity.class);
                        startActivity(intent);
                    }
                    break;
                    default:
                        ;
                        break;
                }
                dropUpShowDialog.dismiss();
                dismiss();
            }
        });
        dropUpShowDialog.show();
    }

    /**
     * Showing commits a fragment transaction, which throws IllegalStateException once the host's
     * state is saved; the exception is swallowed and the dialog just does not appear.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Same guard; -1 is returned in place of a back stack id when showing fails.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (IllegalStateException e) {
            return -1;
        }
    }

    /**
     * Storing the host as listener before super.onAttach means a host without the interface fails
     * at attach time rather than on the first click.
     */
    @Override
    public void onAttach(Context context) {
        if (context instanceof OnItemSelectCallBack) {
            mListener = (OnItemSelectCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {

        // mListener is null after onDetach, hence the checks. Every option first reports and then
        // dismisses, in that order.
        switch (v.getId()) {

            case R.id.img_close:

                dismiss();
                break;

            case R.id.ll_post_news://发布新闻

                if (mListener != null) {
                    mListener.onItemSelect(0);
                }
                dismiss();
                break;

            case R.id.ll_post_events://发布活动
                if (mListener != null) {
                    mListener.onItemSelect(1);
                }
                dismiss();

                break;

            case R.id.ll_collage_course://创建拼课课程
                if (mListener != null) {
                    mListener.onItemSelect(2);
                }
                dismiss();

                break;

            // This case falls into default, which only breaks, so it ends like the others.
            case R.id.ll_external_links://外链
                if (mListener != null) {
                    mListener.onItemSelect(3);
                }
                dismiss();
            default:
                break;
        }
    }

    //回调
    public interface OnItemSelectCallBack {

        void onItemSelect(int position);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created in onCreateDialog, for it to
        // apply.
        setStyle(STYLE_NORMAL, R.style.dialogyuanjiao);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View rootView = inflater.inflate(R.layout.dialog_post_aty_or_news, container, false);

        initView(rootView);
        return rootView;

    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached host is no longer held or called.
        mListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

}
