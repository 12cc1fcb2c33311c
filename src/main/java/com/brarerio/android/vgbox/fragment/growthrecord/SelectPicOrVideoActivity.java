/*
 * Lets the user choose what kind of media to upload and returns the choice to the calling
 * activity. onCreate binds the views, fills source with two rows and attaches listAdapter. A tap
 * maps the row position to a SelectMediaType string, which is returned as the result intent's type
 * with RESULT_OK before the activity finishes.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;

import java.util.ArrayList;
import java.util.List;

public class SelectPicOrVideoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Hold the same strings as the SelectMediaType members.
     */
    public static final String TYPE_LOCAL_PIC = "本地图片";
    public static final String TYPE_LOCAL_VIDEO = "本地视频";
    public static final String TYPE_VIDEO_LINK = "视频链接";
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.listview)
    ListView mListview;
    private List<IconDialogMultiSelectBean> source = new ArrayList<>();

    /**
     * Inflates a fresh row on every call instead of reusing convertView. getItem returns the
     * position, not the bean.
     */
    BaseAdapter listAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return source.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = getLayoutInflater().inflate(R.layout.list_item_dialog_muliti_icon_select, parent, false);
            ImageView imgIcon = v.findViewById(R.id.img_icon);
            TextView tvItemContent = v.findViewById(R.id.tv_item_content);
            TextView tvItemSubContent = v.findViewById(R.id.tv_item_sub_content);
            IconDialogMultiSelectBean iconDialogMultiSelectBean = source.get(position);
            // A null entry leaves the row's views at their layout defaults.
            if (iconDialogMultiSelectBean != null) {
                imgIcon.setImageResource(iconDialogMultiSelectBean.getIconId());
                tvItemContent.setText(iconDialogMultiSelectBean.getItemContent());
                tvItemSubContent.setText(iconDialogMultiSelectBean.getSubItemContent());
            }
            return v;
        }
    };


    private void initDialogBeans() {
        // Row order must match the position switch in onItemClick: 0 is the local picture and 1 is
        // the local video. Only the video row has a subtitle, which states a five-minute limit.
        source.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, SelectMediaType.LOCAL_PIC, ""));
        source.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, SelectMediaType.LOCAL_VIDEO, "视频时长最多为5分钟"));
    }

    private void loadView() {
        mListview.setAdapter(listAdapter);
        mListview.setOnItemClickListener(this);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_pic_or_video);
        ButterKnife.bind(this);
        mTvTitle.setText("上传");
        initDialogBeans();
        loadView();
    }

    /**
     * The finish icon behaves like the back key.
     */
    @OnClick({R.id.iv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        String type;
        // Positions 0 to 2 map to the three constants. With the two rows added, only 0 and 1
        // occur; any other position falls back to LOCAL_PIC.
        switch (i) {
            case 0:
                type = SelectMediaType.LOCAL_PIC;
                break;
            case 1:
                type = SelectMediaType.LOCAL_VIDEO;
                break;
            case 2:
                type = SelectMediaType.VIDEO_LINK;
                break;
            default:
                type = SelectMediaType.LOCAL_PIC;
                break;
        }
        // The caller must read the choice with Intent.getType(); no extras are set.
        intent.setType(type);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * An annotation type used only as a holder for string constants.
     */
    public @interface SelectMediaType {
        String LOCAL_PIC = "本地图片";
        String LOCAL_VIDEO = "本地视频";
        String VIDEO_LINK = "视频链接";
    }

}
