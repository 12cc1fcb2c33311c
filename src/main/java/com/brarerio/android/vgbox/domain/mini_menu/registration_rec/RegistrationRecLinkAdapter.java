/*
 * Supplies a RecyclerView adapter over StuRegistrationRec.DataBean rows that inflates
 * item_registration_by_link for every view type. Each item view is wrapped in a ByStuViewholder,
 * which the base adapter calls to bind rows.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuRegistrationRec;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

public class RegistrationRecLinkAdapter extends BaseRecyclerviewAdapter<StuRegistrationRec.DataBean,BaseViewHolder<StuRegistrationRec.DataBean>> {
    public RegistrationRecLinkAdapter(Context context, List<StuRegistrationRec.DataBean> objs) {
        super(context, objs);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // The viewType argument is ignored, so every row uses this single layout.
        return R.layout.item_registration_by_link;
    }

    @Override
    protected BaseViewHolder createViewHolder2(View view, int viewType) {
        return new ByStuViewholder(view,this);
    }

    class ByStuViewholder extends BaseViewHolder<StuRegistrationRec.DataBean>{

        public ByStuViewholder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
        }

        /**
         * No views are set here, so each row keeps the content of the inflated layout.
         */
        @Override
        protected void refresh(List<StuRegistrationRec.DataBean> objs, int pos) {

        }
    }

}
