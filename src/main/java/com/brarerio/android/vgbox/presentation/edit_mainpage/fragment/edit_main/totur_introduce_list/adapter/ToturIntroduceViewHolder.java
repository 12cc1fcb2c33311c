/*
 * Shows one teacher row: avatar, name, position, certificate and introduction, with a delete icon
 * and a long press on the whole row. Click listeners are set once in the constructor but read the
 * mData field when fired, so they act on the item most recently passed to bindItem. Empty text
 * fields show a placeholder, and long positions are shortened.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class ToturIntroduceViewHolder extends SimpleViewHolder<EditTeacherListBean.ListBean> {
    /**
     * Set to the adapter's item count minus one when the holder is created.
     */
    private int lastCount = 0;
    @BindView(R.id.user_logo)
    CircleImageView userLogo;
    @BindView(R.id.totur_name)
    TextView toturName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.rel_username)
    RelativeLayout relUsername;
    @BindView(R.id.tv_seniority_top)
    TextView tvSeniorityTop;
    @BindView(R.id.tv_seniority_info)
    TextView tvSeniorityInfo;
    @BindView(R.id.tv_sel_introduce_top)
    TextView tvSelIntroduceTop;
    @BindView(R.id.tv_sel_introduce_info)
    TextView tvSelIntroduceInfo;
    @BindView(R.id.ll_moveico)
    LinearLayout llMoveico;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;
    private DeletClickCallBack callBack;
    /**
     * Starts as an empty bean, so the field is non-null before the first bind.
     */
    private EditTeacherListBean.ListBean mData = new EditTeacherListBean.ListBean();
    private LongClickCallBack longClickCallBack;

    public ToturIntroduceViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<EditTeacherListBean.ListBean> adapter, DeletClickCallBack callBack, LongClickCallBack longClickCallBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.longClickCallBack = longClickCallBack;

        // Uses the callback given to the constructor, not any value set on the adapter later.
        relAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickCallBack.longClick(mData, getAdapterPosition(), ToturIntroduceViewHolder.this);
                // Returning false marks the long press as not consumed.
                return false;
            }
        });

        lastCount = adapter.getItemCount() - 1;

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so it reflects moves made since
                // binding. It returns NO_POSITION if the row is being removed.
                callBack.delClick(mData, getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindItem(EditTeacherListBean.ListBean mData) {
        super.bindItem(mData);
        // Stored before any view update so the listeners pick up this item.
        this.mData = mData;
        //标签与当前头像地址不同时先显示默认头像
        String uri = (String) userLogo.getTag();

        // TextUtils.equals treats two nulls as equal. A null tag with a set URL counts as
        // different and resets the image.
        if (!TextUtils.equals(mData.logosurl, uri)) {
            userLogo.setImageResource(R.mipmap.teachers);
        }

        // Requests a 60 by 60 load with R.mipmap.teachers passed for both drawable arguments.
        BitmapUtil.setGlideImage(getContext(), mData.logosurl, R.mipmap.teachers, R.mipmap.teachers, 60, 60, userLogo);

        if (!TextUtils.isEmpty(mData.name)) {
            toturName.setText(mData.name);
        } else {
            // Cleared explicitly because a recycled row would otherwise keep the previous
            // teacher's name.
            toturName.setText("");
        }

        if (!TextUtils.isEmpty(mData.certificate)) {
            tvSeniorityInfo.setText(mData.certificate);
        } else {
            tvSeniorityInfo.setText("无");
        }

        if (!TextUtils.isEmpty(mData.introduction)) {
            tvSelIntroduceInfo.setText(mData.introduction);
        } else {
            tvSelIntroduceInfo.setText("无");
        }

        if (!TextUtils.isEmpty(mData.position)) {
            // Eight or more characters keep the first seven plus an ellipsis: "ABCDEFGH" shows
            // "ABCDEFG...", while a seven-character title is shown whole.
            if (mData.position.length() >= 8) {
                tvType.setText(mData.position.substring(0, 7) + "...");
            } else {
                tvType.setText(mData.position);
            }
        } else {
            tvType.setText("无");
        }
    }

    public interface DeletClickCallBack {
        void delClick(EditTeacherListBean.ListBean data, int position);
    }

    public interface LongClickCallBack {
        void longClick(EditTeacherListBean.ListBean data, int position, ToturIntroduceViewHolder holder);
    }
}
