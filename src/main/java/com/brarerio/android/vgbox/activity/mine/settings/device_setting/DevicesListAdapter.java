/*
 * Shows the device list, one row per DevicesInfoListResponse.DataBean. It builds on
 * BaseRecyclerviewAdapter, which holds the list and calls the overrides here for the layout, the
 * holder and binding. The holder's refresh fills both the name and the last-login text. The
 * payload bind only resets the name, the one field that renameSuccess in the activity changes.
 */
package com.brarerio.android.vgbox.activity.mine.settings.device_setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.DevicesInfoListResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

class DevicesListAdapter extends BaseRecyclerviewAdapter<DevicesInfoListResponse.DataBean, DevicesListAdapter.DevicesListViewHolder> {

    public DevicesListAdapter(Context context, List<DevicesInfoListResponse.DataBean> list) {
        super(context, list);
    }

    @Override
    protected DevicesListViewHolder createViewHolder2(View itemView, int viewType) {
        return new DevicesListViewHolder(itemView,this);
    }

    @Override
    protected void bindViewHolderPartial(DevicesListViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolderPartial(holder, position, payloads);
        // items is the base class's list; the activity passes its mDataList instance, so position
        // indexes the list it updates in place.
        DevicesInfoListResponse.DataBean dataBean = items.get(position);
        holder.mTvDeviceName.setText(dataBean.getDeviceName());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_devices_setting_list;
    }

    public class DevicesListViewHolder extends BaseViewHolder<DevicesInfoListResponse.DataBean> {

        @BindView(R.id.tv_device_name)
        TextView mTvDeviceName;
        @BindView(R.id.tv_last_login)
        TextView mTvLastLogin;
        @BindView(R.id.img_arrow_down)
        ImageView mImgArrowDown;


        public DevicesListViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Binding runs in the constructor, so the three fields are set before refresh reads
            // them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<DevicesInfoListResponse.DataBean> list, int position) {
            super.refresh(list, position);
            DevicesInfoListResponse.DataBean dataBean = list.get(position);
            mTvDeviceName.setText(dataBean.getDeviceName());
            // TextUtils.isEmpty treats null and "" alike, so a missing lasttime shows the
            // placeholder, e.g. null gives "最后登录：暂无".
            mTvLastLogin.setText("最后登录："+(TextUtils.isEmpty(dataBean.lasttime)?"暂无":dataBean.lasttime));
        }
    }
}
