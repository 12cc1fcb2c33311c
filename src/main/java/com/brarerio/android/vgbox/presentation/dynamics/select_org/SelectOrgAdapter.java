/*
 * Shows organisations in a multi-select list. Each row shows a name, an address and a tick whose
 * selected state follows whether the row's orgid is in the base adapter's selected-id set. Tapping
 * a row toggles that id in the set and redraws the row. The base class owns the set, the layout
 * inflation and the list, which the caller passes in and may change in place.
 */
package com.brarerio.android.vgbox.presentation.dynamics.select_org;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.base.BaseSelectIdRecyclerviewAdapter;
import com.brarerio.android.vgbox.bean.OrgListResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

public class SelectOrgAdapter extends BaseSelectIdRecyclerviewAdapter<String, OrgListResponse.OrgListBean, BaseViewHolder<OrgListResponse.OrgListBean>> {
    public SelectOrgAdapter(Context c, List<OrgListResponse.OrgListBean> dataBeans){
        super(c,dataBeans);
    }

    @Override
    protected BaseViewHolder<OrgListResponse.OrgListBean> createViewHolder2(View view, int viewType) {
        return new ViewHolder(view,this);
    }

    /**
     * Returning true lets several organisations stay selected at once instead of each choice
     * replacing the last.
     */
    @Override
    protected boolean isMultiSelect() {
        return true;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_select_org;
    }

    /**
     * Binds one organisation row; getSelectIds, removeSelectId and setSelcetedId come from the
     * base holder and act on the selection shared by the adapter.
     */
    class ViewHolder extends BaseViewHolder<OrgListResponse.OrgListBean>{

        private TextView tvOrgName;
        private TextView tvAddress;
        private ImageView imgSelect;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            tvOrgName=itemView.findViewById(R.id.tv_org_name);
            tvAddress=itemView.findViewById(R.id.tv_address);
            imgSelect=itemView.findViewById(R.id.img_select);
        }

        @Override
        protected void refresh(List<OrgListResponse.OrgListBean> data, int position) {
            super.refresh(data, position);
            OrgListResponse.OrgListBean bean=data.get(position);
            tvOrgName.setText(bean.oname);
            tvAddress.setText(bean.address);

            // Set from the shared ids on every bind, because a recycled holder would otherwise
            // keep the tick of the row it showed before.
            imgSelect.setSelected(getSelectIds().contains(bean.orgid));

            // The listener is replaced on each bind and captures this bean and position, so a
            // click acts on the row last bound to this holder.
            itemView.setOnClickListener(v -> {
                String orgId=bean.orgid;
                if(getSelectIds().contains(orgId)){
                    imgSelect.setSelected(false);
                    removeSelectId(orgId);
                }else{
                    imgSelect.setSelected(true);
                    setSelcetedId(orgId);
                }
               // Passing the position as a payload asks for only this row to be redrawn; the tick
               // was already flipped above, so it changes at once.
               adapter.notifyItemChanged(position,position);
            });
        }
    }
}
