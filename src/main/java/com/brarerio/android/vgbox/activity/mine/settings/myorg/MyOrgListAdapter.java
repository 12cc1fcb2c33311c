/*
 * Adapts the activity's organisation list to rows showing a logo, the organisation name and the
 * student name, with a toggle icon and a delete icon. The toggle icon is selected when the row's
 * flg is "00". Taps are not acted on here: each row forwards its position to the ClickCallBack set
 * by the activity, which decides what happens and then notifies the adapter.
 */
package com.brarerio.android.vgbox.activity.mine.settings.myorg;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NormalOrgListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

public class MyOrgListAdapter extends BaseRecyclerviewAdapter<NormalOrgListBean.FamilyOrgListBean, MyOrgListAdapter.ViewHolder> {
    /**
     * Null until setClickCallBack is called; taps before that are ignored.
     */
    ClickCallBack clickCallBack;

    public MyOrgListAdapter(Context context, List<NormalOrgListBean.FamilyOrgListBean> items) {
        super(context, items);
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_my_org_list;
    }

    @Override
    protected void bindViewHolderPartial(ViewHolder holder, int position, List<Object> payloads) {
        // When payloads are given, this override adds only the toggle selection from flg on top of
        // the base partial bind.
        super.bindViewHolderPartial(holder, position, payloads);
        if (payloads != null) {
            holder.mIvOpenOrClose.setSelected(items.get(position).flg.equals("00"));
        }
    }

    class ViewHolder extends BaseViewHolder<NormalOrgListBean.FamilyOrgListBean> {
        @BindView(R.id.iv_logo)
        RoundCornerImageView mIvLogo;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_invite_name)
        TextView mTvStuName;
        @BindView(R.id.iv_open_or_close)
        ImageView mIvOpenOrClose;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<NormalOrgListBean.FamilyOrgListBean> items, int position) {
            super.refresh(items, position);
            NormalOrgListBean.FamilyOrgListBean bean = items.get(position);
            mTvOrgName.setText(bean.oname);
            mTvStuName.setText("学员：" + bean.stname);
            PicassoUtil.showImage(itemView.getContext(), bean.logosurl, mIvLogo);
            // Selected means open: flg "00" selects the icon.
            mIvOpenOrClose.setSelected(MyOrgListAdapter.this.items.get(position).flg.equals("00"));
            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        // Sends the position this holder was last refreshed with.
                        clickCallBack.onDelete(position);
                    }
                }
            });
            mIvOpenOrClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        // Sends the opposite of the current selection, so a selected (open) row
                        // reports false, a request to close.
                        clickCallBack.onOpenOrClose(position, !mIvOpenOrClose.isSelected());
                    }
                }
            });
        }
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Implemented by MyOrgListActivity, which holds the guards and the confirmation dialogs.
     */
    public interface ClickCallBack {
        void onDelete(int position);

        void onOpenOrClose(int position, boolean isOpen);
    }
}
