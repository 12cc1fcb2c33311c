/*
 * Displays one tile in the main-page image grid, which is either a default add tile or a chosen
 * image or video. Three listener objects are made once per holder and reused; each bind writes the
 * current item into them and reattaches them. At click time they forward to the listeners held by
 * the owning adapter. The tile is sized to a square a third of the screen width less 30dp, the
 * same as the carousel holder.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.bean.AddMainPageData;
import com.brarerio.android.vgbox.util.ViewUtils;

public class OrgBasicMainImageViewHolder extends SimpleViewHolder<AddMainPageData> {

    @BindView(R.id.img_mainpage)
    ImageView imgMainpage;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    private OrgBasicMainImageAdapter mAdapter;

    private ImgClickListener mImgClickListener;
    private ImgLongClickListener mImgLongClickListener;
    private DelClickListener mDelClickListener;

    public OrgBasicMainImageViewHolder(View itemView, @Nullable OrgBasicMainImageAdapter adapter) {
        super(itemView, adapter);
        mAdapter = adapter;
        mImgClickListener = new ImgClickListener();
        mImgLongClickListener = new ImgLongClickListener();
        mDelClickListener = new DelClickListener();

        ViewUtils.getScreenWidth(getContext());
        // For example, a screen 1080px wide at density 3 gives (1080 - 90) * 0.33 = 326.7,
        // truncated to 326px per side.
        int phoneWidth = ViewUtils.getPhoneWidth(getContext())- ViewUtils.dp2px(getContext(),30.0F);
        int b=(int) (phoneWidth*0.33);
        ViewGroup.LayoutParams params = imgMainpage.getLayoutParams();
        params.height=b;
        params.width=b;
        imgMainpage.setLayoutParams(params);
    }

    @Override
    protected void bindData(AddMainPageData data) {
        super.bindData(data);
        // Rewriting data on every bind keeps a recycled holder from reporting the item it showed
        // before.
        mImgClickListener.data = data;
        imgMainpage.setOnClickListener(mImgClickListener);
        if (data.isDefault) {
            imgDelete.setVisibility(View.GONE);
            // The add tile loads a bundled drawable, so both Glide caches are skipped, and it
            // never shows a delete or play icon.
            Glide.with(getContext()).load(Integer.valueOf(R.mipmap.add_ico_plussign)).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgMainpage);
            imgPlay.setVisibility(View.GONE);
        } else {
            // Real items always show the delete icon. A null or empty slideVideoUrl decides only
            // whether the play badge appears.
            if (TextUtils.isEmpty(data.slideVideoUrl)) {
                imgPlay.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.slidepicsurl).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgMainpage);
            } else {
                imgPlay.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.slidepicsurl).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgMainpage);
            }
        }
        mImgLongClickListener.data = data;
        mDelClickListener.data = data;
        imgMainpage.setOnLongClickListener(mImgLongClickListener);
        imgDelete.setOnClickListener(mDelClickListener);
    }

    class ImgClickListener implements View.OnClickListener {
        private AddMainPageData data;

        @Override
        public void onClick(View v) {
            // The default tile starts the add action with no item; any other tile passes its item
            // and holder.
            if (data.isDefault) {
                mAdapter.imgListener.onClickButton();
            } else {
                mAdapter.imgListener.onClickImg(data, OrgBasicMainImageViewHolder.this);
            }
        }
    }

    class ImgLongClickListener implements View.OnLongClickListener {
        private AddMainPageData data;

        @Override
        public boolean onLongClick(View v) {
            mAdapter.imgListener.onLongClick(data, OrgBasicMainImageViewHolder.this);
            // Returning true consumes the long press, so the plain click listener does not also
            // fire for it.
            return true;
        }
    }

    class DelClickListener implements View.OnClickListener {
        private AddMainPageData data;

        @Override
        public void onClick(View view) {
            mAdapter.delListener.onClick(data, OrgBasicMainImageViewHolder.this);
        }
    }
}
