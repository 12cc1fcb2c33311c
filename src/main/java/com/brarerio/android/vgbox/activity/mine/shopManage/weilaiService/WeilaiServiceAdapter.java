/*
 * RecyclerView adapter over a list of CustmServiceBean.DataBean entries passed in by the caller,
 * whose item count follows that list's size. Each row inflates list_item_weilai_service, and its
 * ViewHolder finds the avatar, name, last-login, description and call views once, when the row is
 * created.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.weilaiService;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CustmServiceBean;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class WeilaiServiceAdapter extends RecyclerView.Adapter<WeilaiServiceAdapter.ViewHolder>{

    private Context context;
    /**
     * Holds the caller's list object rather than a copy, so getItemCount reflects later changes to
     * it.
     */
    private List<CustmServiceBean.DataBean> dataList;
    public WeilaiServiceAdapter(List<CustmServiceBean.DataBean> dataList) {
        this.dataList=dataList;
    }

    @Override
    public WeilaiServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused to inflate every later row.
        if(context==null){
            context=parent.getContext();
        }
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.list_item_weilai_service,
                parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WeilaiServiceAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looking the views up once per inflated row spares any binding code from repeated
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        CircleImageView headImage;
        TextView nameText,lastLoginText,describeText;
        ImageView callButton;
        ViewHolder(View itemView) {
            super(itemView);
            headImage= (CircleImageView) itemView.findViewById(R.id.img_head);
            nameText= (TextView) itemView.findViewById(R.id.tv_name);
            lastLoginText= (TextView) itemView.findViewById(R.id.tv_last_login);
            callButton= (ImageView) itemView.findViewById(R.id.img_call);
            describeText= (TextView) itemView.findViewById(R.id.tv_describe);
        }
    }
   
}
