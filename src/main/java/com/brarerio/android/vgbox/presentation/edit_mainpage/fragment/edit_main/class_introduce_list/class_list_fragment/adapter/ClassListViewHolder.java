/*
 * Binds one class entry to a row and reports long presses on it. bindData fills the logo, name,
 * level, duration and detail text, putting the placeholder text 暂无 in place of each empty value.
 * It also stores the bound entry in mData. The long-press listener set up in the constructor then
 * passes that entry, the current adapter position and this holder to the callback.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.adapter;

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
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;

public class ClassListViewHolder  extends SimpleViewHolder<ClassListBean.ListBean>{

    @BindView(R.id.tv_class_sum)
    TextView mTvClassSum;
    @BindView(R.id.img_class_logo)
    ImageView mImgClassLogo;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.img_delete)
    ImageView mImgDelete;
    @BindView(R.id.tv_classLevel_top)
    TextView mTvClassLevelTop;
    @BindView(R.id.tv_classLevel_info)
    TextView mTvClassLevelInfo;
    @BindView(R.id.tv_classLong_top)
    TextView mTvClassLongTop;
    @BindView(R.id.tv_classLong_info)
    TextView mTvClassLongInfo;
    @BindView(R.id.tv_classDetail_top)
    TextView mTvClassDetailTop;
    @BindView(R.id.tv_classDetail_info)
    TextView mTvClassDetailInfo;
    @BindView(R.id.ll_moveico)
    LinearLayout mLlMoveico;
    @BindView(R.id.view_bottom)
    View mViewBottom;
    @BindView(R.id.rel_all)
    RelativeLayout mRelAll;

    /**
     * Starts as an empty entry, so a long press before any bind still passes a non-null object.
     * Every bindData call replaces it.
     */
    private ClassListBean.ListBean mData = new ClassListBean.ListBean();
    private LongClickCallBack mLongClickCallBack;

    public ClassListViewHolder(View view, @Nullable SimpleRecyclerAdapter<ClassListBean.ListBean> owner, LongClickCallBack longClickCallBack) {
        // The bound views must be in place once the superclass constructor returns, because
        // mRelAll is used on the next line.
        super(view, owner);
        mLongClickCallBack = longClickCallBack;
        mRelAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read when the press happens, not when the row was bound, so it
                // follows moves in the list. RecyclerView returns NO_POSITION (-1) when the holder
                // is no longer tied to an item.
                mLongClickCallBack.longClick(mData, getAdapterPosition(),ClassListViewHolder.this);
                // Returning false leaves the long press unconsumed, so normal click handling on
                // the row can still follow.
                return false;
            }
        });
    }

    @Override
    protected void bindData(ClassListBean.ListBean mData) {
        super.bindData(mData);
        this.mData = mData;
        if (getAdapterPosition() == 0){
            mTvClassSum.setVisibility(View.GONE);
        }else{
            mTvClassSum.setVisibility(View.GONE);
        }

        // If the load fails or the URL is empty, the default image is shown instead. centerCrop
        // scales the image to fill the view and trims the overflow.
        Glide.with(getContext()).load(mData.logourl)
                .error(R.mipmap.pre_default_image)
                .centerCrop().into(mImgClassLogo);

        if (TextUtils.isEmpty(mData.name)){
            mTvClassName.setText("暂无");
        }else{
            mTvClassName.setText(mData.name);
        }

        // With no introduction, the detail line falls back to the first string of picviddesc, read
        // as a JSON array. For ["Intro","b"] it shows Intro. Text without surrounding brackets,
        // [], an empty first element or malformed JSON all end in the placeholder, because the
        // caught JsonSyntaxException leaves urlsArr null.
        if (TextUtils.isEmpty(mData.introduction)){
            String[] urlsArr = null;
            String urls = mData.picviddesc;
            if (!TextUtils.isEmpty(urls) && urls.startsWith("[") && urls.endsWith("]")) {
                try {
                    Gson gson =new Gson();
                    urlsArr = gson.fromJson(urls, String[].class);
                } catch (JsonSyntaxException e) {
                }
            }

            if ((urlsArr == null || urlsArr.length < 1) || TextUtils.isEmpty(urlsArr[0])) {
                mTvClassDetailInfo.setText("暂无");
            } else {
                mTvClassDetailInfo.setText(urlsArr[0]);
            }

        }else{
            mTvClassDetailInfo.setText(mData.introduction);
        }

        if (TextUtils.isEmpty(mData.difficulty)){
            mTvClassLevelInfo.setText("暂无");
        }else{
            mTvClassLevelInfo.setText(mData.difficulty);
        }

        if (TextUtils.isEmpty(mData.duration)){
            mTvClassLongInfo.setText("暂无");
        }else{
            mTvClassLongInfo.setText(mData.duration);
        }

    }

    /**
     * Implemented by whoever sets it on ClassListAdapter. It receives the entry, its position and
     * the holder, so the caller can act on the pressed row.
     */
    public interface LongClickCallBack{
        void longClick(ClassListBean.ListBean data, int position, ClassListViewHolder longClickView);
    }
}
