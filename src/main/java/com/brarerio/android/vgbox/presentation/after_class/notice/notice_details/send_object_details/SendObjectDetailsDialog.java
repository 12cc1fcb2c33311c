/*
 * An activity shown as a dialog that lists which people have and have not read a notice. It reads
 * a serialized list of reader entries from the intent and keeps one comma-joined name string from
 * the entries flagged unread and one from the others. Each string is split into a list to get its
 * count, and its commas are replaced with 、 for display. Tapping the close icon or the outer
 * layout finishes it.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_details.send_object_details;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.NoticeDetailsBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

/**
 * 公告投递对像已读，未读学生详情
 */
public class SendObjectDetailsDialog extends BaseActivity {

    /**
     * Intent extra key for the reader list, which the caller must pass as a Serializable.
     */
    public static final String READ_INFO ="read_info";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_read_num)
    TextView mTvReadNum;
    @BindView(R.id.tv_read_people)
    TextView mTvReadPeople;
    @BindView(R.id.tv_unread_num)
    TextView mTvUnreadNum;
    @BindView(R.id.tv_unread_people)
    TextView mTvUnreadPeople;
    @BindView(R.id.ll_dialog)
    LinearLayout mLlDialog;

    private List<NoticeDetailsBean.DataBean.ReaderInfoBean> mAllReadInfoList;
    private List<String> mUnReadInfoList;
    private List<String> mReadedInfoList;
    private String mUnReadInfoName;
    private String mReadedInfoName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //21表示5.0
            Window window = getWindow();
            // On API 21 and above the status bar gets the given ARGB color; older versions keep
            // the default.
            window.setStatusBarColor(Color.parseColor("#99000000"));
        }
        setContentView(R.layout.dialog_send_object_details);
        unbinder=ButterKnife.bind(this);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        mAllReadInfoList = (List<NoticeDetailsBean.DataBean.ReaderInfoBean>) getIntent().getSerializableExtra(READ_INFO);
        // The extra must be present, because size() is called on it directly. Entries whose
        // readflg is "00" set the unread names and all other entries set the read names; when
        // several entries share a flag, the later entry's name replaces the earlier one.
        for (int i=0;i<mAllReadInfoList.size();i++){
            if (TextUtils.equals("00",mAllReadInfoList.get(i).readflg)){//未读
                   mUnReadInfoName=mAllReadInfoList.get(i).name;
            }else {//已读
                   mReadedInfoName=mAllReadInfoList.get(i).name;
            }
        }
    }

    private void initView() {
        mUnReadInfoList = CommonUtil.stringToList(mUnReadInfoName, ",");
        mReadedInfoList = CommonUtil.stringToList(mReadedInfoName, ",");
        // The counts come from the sizes of the lists split from the name strings, not from the
        // number of entries.
        mTvReadNum.setText(mReadedInfoList.size()+"人已读");
        mTvReadPeople.setVisibility(TextUtils.isEmpty(mReadedInfoName)?View.GONE:View.VISIBLE);
        // A name string such as "A,B" is shown as "A、B"; a null or empty string hides the view
        // instead.
        mTvReadPeople.setText(TextUtils.isEmpty(mReadedInfoName)?"":mReadedInfoName.replaceAll(",","、"));
        mTvUnreadNum.setText(mUnReadInfoList.size()+"人未读");
        mTvUnreadPeople.setVisibility(TextUtils.isEmpty(mUnReadInfoName)?View.GONE:View.VISIBLE);
        mTvUnreadPeople.setText(TextUtils.isEmpty(mUnReadInfoName)?"":mUnReadInfoName.replaceAll(",","、"));
    }

    /**
     * ll_dialog is bound too but gets no action, so taps on it leave the screen open, while
     * iv_close and rl_parent_layout close it.
     */
    @OnClick({R.id.iv_close,R.id.ll_dialog,R.id.rl_parent_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close||id == R.id.rl_parent_layout) {
            finish();
        }
    }

}
