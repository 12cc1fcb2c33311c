/*
 * Shows one course row in a RecyclerView list and reports taps on the row's delete icon and
 * long-presses on the whole row to callbacks supplied by the list's owner. The constructor wires
 * the two listeners once. bindItem runs every time the row is reused and fills in the logo, name,
 * introduction, difficulty and duration. Both listeners read the bean most recently bound, and
 * they read the row's position at the moment of the touch, so a row that has been reused or moved
 * reports its current data. Any text field that is null or empty shows the placeholder 暂无.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.bean.CourseListBean;

public class ClassIntroduceListViewHolder extends SimpleViewHolder<CourseListBean.ListBean> {

    /**
     * Starts as an empty bean so that a tap before the first bindItem still passes a non-null
     * object to the callbacks.
     */
    private CourseListBean.ListBean mData = new CourseListBean.ListBean();
    private DelClickCallBack callBack;
    private LongClickCallBack longClickCallBack;
    /**
     * Total course count passed in by the adapter when the holder is created. It is written into
     * the header text only for the first row.
     */
    private int nowClassSum;
    /**
     * Last index as of holder creation: 4 items give 3. The value is not refreshed when items are
     * later added or removed.
     */
    private int lastCount = 0;//最后元素的position
    @BindView(R.id.img_class_logo)
    ImageView imgClassLogo;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_classLevel_top)
    TextView tvClassLevelTop;
    @BindView(R.id.tv_classLevel_info)
    TextView tvClassLevelInfo;
    @BindView(R.id.tv_classLong_top)
    TextView tvClassLongTop;
    @BindView(R.id.tv_classLong_info)
    TextView tvClassLongInfo;
    @BindView(R.id.tv_classDetail_top)
    TextView tvClassDetailTop;
    @BindView(R.id.tv_classDetail_info)
    TextView tvClassDetailInfo;
    @BindView(R.id.ll_moveico)
    LinearLayout llMoveico;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;
    @BindView(R.id.tv_class_sum)
    TextView mTvClassSum;

    public interface DelClickCallBack {
        void delClick(CourseListBean.ListBean listBean, int adapterPosition);
    }

    public interface LongClickCallBack {
        void longClick(CourseListBean.ListBean listBean, int adapterPosition, ClassIntroduceListViewHolder holder);
    }

    public ClassIntroduceListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CourseListBean.ListBean> adapter,
                                        DelClickCallBack callBack, LongClickCallBack longClickCallBack, int nowClassSum) {
        // The super constructor receives the adapter, and the views must already be bound when it
        // returns, because imgDelete and relAll are used right after it.
        super(itemView, adapter);
        this.nowClassSum = nowClassSum;
        this.lastCount = adapter.getItemCount() - 1;
        this.callBack = callBack;
        this.longClickCallBack=longClickCallBack;
        // The listener captures the callBack parameter. A null callback only shows up when the
        // icon is tapped, as a NullPointerException.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION (-1)
                // while a removal is pending layout.
                callBack.delClick(mData, getAdapterPosition());
            }
        });
        relAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClassIntroduceListViewHolder.this.longClickCallBack.longClick(mData, getAdapterPosition(),ClassIntroduceListViewHolder.this);
                // Returning false leaves the long press unconsumed, so the view's normal click
                // handling can still follow it.
                return false;
            }
        });
    }

    /**
     * Reassigns mData first, so the listeners set up in the constructor act on this item from now
     * on.
     */
    @Override
    protected void bindItem(CourseListBean.ListBean data) {
        super.bindItem(data);
        mData = data;

        //设置item上方的课程总数
        if (getAdapterPosition() == 0) {
            mTvClassSum.setVisibility(View.GONE);
            // Only the row at position 0 gets the count text. For example, nowClassSum 12 gives
            // "课程·12".
            mTvClassSum.setText("课程·" + nowClassSum);
        } else {
            mTvClassSum.setVisibility(View.GONE);
        }

        //设置课程图标
        Glide.with(getContext()).load(data.logourl).error(R.mipmap.pre_default_image).centerCrop()
                .into(imgClassLogo);

        //设置名字
        if (TextUtils.isEmpty(data.name)) {
            // Null and empty names both fall back to the placeholder, because TextUtils.isEmpty
            // treats them the same way.
            tvClassName.setText("暂无");
        } else {
            tvClassName.setText(data.name);
        }

        //设置课程介绍
        //介绍为空时取picviddesc中的第一段描述
        if (TextUtils.isEmpty(data.introduction)) {
            // The fallback runs only when introduction is empty. It takes the first entry of
            // picviddesc, which is expected to be a JSON array of strings.
            String[] splits = null;
            String picviddesc = data.picviddesc;
            // The bracket check skips Gson for plain text. For example, "abc" never gets parsed
            // and falls straight through to the placeholder.
            if (!TextUtils.isEmpty(picviddesc) && picviddesc.startsWith("[") && picviddesc.endsWith("]")) {
                try {
                    splits = new Gson().fromJson(picviddesc, String[].class);
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is treated like having no description.
                    splits = null;
                }
            }
            // Given ["a","b"] the row shows "a". Given [] (length 0) or [null] (an empty first
            // entry), it shows the placeholder.
            if (splits == null || splits.length < 1 || TextUtils.isEmpty(splits[0])) {
                tvClassDetailInfo.setText("暂无");
            } else {
                tvClassDetailInfo.setText(splits[0]);
            }
        } else {
            tvClassDetailInfo.setText(data.introduction);
        }

        //设置难度
        if (TextUtils.isEmpty(data.difficulty)) {
            // Difficulty and duration use the same empty-to-placeholder rule as the name.
            tvClassLevelInfo.setText("暂无");
        } else {
            tvClassLevelInfo.setText(data.difficulty);
        }

        //设置时长
        if (TextUtils.isEmpty(data.duration)) {
            tvClassLongInfo.setText("暂无");
        } else {
            tvClassLongInfo.setText(data.duration);
        }

    }
}
