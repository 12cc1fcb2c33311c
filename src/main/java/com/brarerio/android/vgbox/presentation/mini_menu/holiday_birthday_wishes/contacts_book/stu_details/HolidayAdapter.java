/*
 * Lists a student's festival entries in a RecyclerView, one row per entry, each with the festival
 * text and a send-message icon. Only taps on the icon, not on the row, reach the optional
 * listener, together with the row position. The Context is captured when the first holder is
 * created.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.stu_details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ContactBookStuBean;

import java.util.List;

public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.ViewHolder>{

    private Context context;
    private List<ContactBookStuBean.DataBean.FestivalListBean> dataBeanList;
    private OnClickListener listener;

    public HolidayAdapter(List<ContactBookStuBean.DataBean.FestivalListBean> dataBeanList){
        this.dataBeanList=dataBeanList;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, and with zero items no row is bound, so onBindViewHolder
        // never reads a null list.
        if (dataBeanList==null){
            return 0;
        }
        return dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener=listener;
    }

    public interface OnClickListener{
        void onClickSendMsg(View v,int position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvHoliday.setText(dataBeanList.get(position).getFestival());
        // The icon is selected when msgcnt is above zero: 3 selects it, while 0 or a negative
        // count clears it, which also resets a recycled row.
        holder.mIvSendMsg.setSelected(dataBeanList.get(position).getMsgcnt()>0);
        // Each bind replaces the icon's click listener, so a recycled holder reports its new
        // position.
        holder.mIvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onClickSendMsg(view,position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context==null){
            context=parent.getContext();
        }
        View view=LayoutInflater.from(context).inflate(R.layout.list_item_holiday,parent,false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_holiday)
        TextView tvHoliday;
        @BindView(R.id.iv_send_msg)
        ImageView mIvSendMsg;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
