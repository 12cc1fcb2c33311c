/*
 * Shows consult-call records in a RecyclerView, one item_consult_nomal row per ConsultCallBean in
 * the list given to the constructor. Full binds and payload binds both go through loadData. It
 * fills avatar, nickname, phone, last call time, source label, the optional detail block and the
 * sex/age pair, choosing text, placeholder or hidden for each. A full bind also wires the edit
 * button to the OnEditCallBack set through SetOnEditClickListener, passing the row's position. A
 * payload bind only refreshes the data and keeps the listener attached by the last full bind.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ConsultCallBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class ConsultCallAdapter extends  RecyclerView.Adapter  {

    /**
     * Kept by reference, and read on every count and bind, so changes made by the caller show up
     * after a notify.
     */
    private List<ConsultCallBean> consultCallBeans;
    private Context context;

    private OnEditCallBack onEditCallBack;//编辑回调

    public ConsultCallAdapter(@NonNull List<ConsultCallBean> consultCallBeans, @NonNull Context context) {
        this.consultCallBeans = consultCallBeans;
        this.context = context;
    }

    /**
     * Must be called before any edit button is tapped, because the click handler calls the
     * callback without a null check.
     */
    public void SetOnEditClickListener(OnEditCallBack onEditCallBack){
        this.onEditCallBack = onEditCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated against the RecyclerView without attaching, so the root layout
        // params of item_consult_nomal are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_consult_nomal,parent,false);
        return  new consultNomalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns a consultNomalViewHolder for every
        // viewType.
        consultNomalViewHolder viewHolder = (consultNomalViewHolder) holder;

        final ConsultCallBean bean = consultCallBeans.get(position);

        loadData(bean,viewHolder);

        // A new listener replaces any earlier one on a recycled row. The reported position is
        // therefore the one this row was last fully bound with.
        viewHolder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEditCallBack.onEditClick(position);
            }
        });
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        // With no payloads the full bind runs, listener included. With payloads only the data is
        // reloaded, and the edit listener from the last full bind stays in place.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else {
            ConsultCallBean testINFO_Bean = consultCallBeans.get(position);
            consultNomalViewHolder viewHolder = (consultNomalViewHolder)holder;
            loadData(testINFO_Bean,viewHolder);
        }
    }

    /**
     * Each optional view gets its visibility set both ways, because a recycled holder may still
     * show the previous record's state.
     */
    private void loadData(ConsultCallBean bean,consultNomalViewHolder holder){

        String img = bean.getSpicurl();//头像
        String nickname = bean.getRandnick();//昵称
        String phone = bean.getPhone();//手机
        String createTime = bean.getLastphonetime();
        String source = bean.getComefrom();//来源渠道
        String realName = bean.getRealname();//姓名
        String skw = bean.getBackup();//备注

        String kidname = bean.getNickname();//小名
        String sex = bean.getSex();//性别
        String age = bean.getAge();//年龄

        PicassoUtil.showImageWithDefault(context,StringUtils.handleString(img),holder.mRvAvantar,R.mipmap.default_avatar);

        // Nickname and phone fall back to placeholder text instead of being hidden.
        if(TextUtils.isEmpty(nickname)){
            holder.mTvNickname.setText("游客");
        }else{
            holder.mTvNickname.setText(nickname + "");
        }

        if(TextUtils.isEmpty(phone)){
            holder.mTvPhone.setText("暂无手机号");
        }else{
            holder.mTvPhone.setText(phone + "");
        }

        // A missing last call time hides the time view instead of showing placeholder text.
        if(TextUtils.isEmpty(createTime)){
            holder.mTvCreatetime.setVisibility(View.GONE);
        }else{
            holder.mTvCreatetime.setVisibility(View.VISIBLE);
            holder.mTvCreatetime.setText(TimeUtil.InformationTime(createTime)+"");
        }

        if(TextUtils.isEmpty(source)){
            holder.mTvResource.setVisibility(View.GONE);
        }else{
            holder.mTvResource.setVisibility(View.VISIBLE);
            // The label gets a leading middle dot. For example, source "01" is mapped by
            // getComefromLabel and shown as "·" followed by that label.
            holder.mTvResource.setText("·"+getComefromLabel(source)+"");
        }

        // sex is rewritten to a display word: Constants.SEX_WOMAN gives 女, and any other non-empty
        // value gives 男. An empty value stays empty, so the later checks still treat it as
        // missing.
        if(!TextUtils.isEmpty(sex)){
            if(Constants.SEX_WOMAN.equals(sex)){
                sex = "女";
            }else{
                sex = "男";
            }
        }

        // When all five fields are empty, the detail block and the sex, age and divider views are
        // hidden together.
        if(TextUtils.isEmpty(realName)&&TextUtils.isEmpty(skw)&&
                TextUtils.isEmpty(kidname)&& TextUtils.isEmpty(sex)&&TextUtils.isEmpty(age)){
            holder.mLlBackup.setVisibility(View.GONE);
            holder.mTvAge.setVisibility(View.GONE);
            holder.mTvSex.setVisibility(View.GONE);
            holder.mLine.setVisibility(View.GONE);
        }else{
            // The detail container shows if any of real name, child name or note is present. Each
            // of those three texts is then shown or hidden on its own with its label prefix.
            if(TextUtils.isEmpty(realName)&&TextUtils.isEmpty(kidname)&& TextUtils.isEmpty(skw)){
                holder.mLlBackup.setVisibility(View.GONE);
            }else{
                holder.mLlBackup.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(realName)){
                holder.mTvRealname.setVisibility(View.GONE);
            }else{
                holder.mTvRealname.setVisibility(View.VISIBLE);
                holder.mTvRealname.setText("姓名："+realName+"");
            }

            if(TextUtils.isEmpty(kidname)){
                holder.mTvKidname.setVisibility(View.GONE);
            }else{
                holder.mTvKidname.setVisibility(View.VISIBLE);
                holder.mTvKidname.setText("小名："+kidname+"");
            }

            if(TextUtils.isEmpty(skw)){
                holder.mTvBackup.setVisibility(View.GONE);
            }else{
                holder.mTvBackup.setVisibility(View.VISIBLE);
                holder.mTvBackup.setText("备注："+skw+"");
            }

        }

        // Sex, age and the divider show only as a pair. For example, a non-empty sex with an empty
        // age hides all three views.
        if(!TextUtils.isEmpty(sex)&& !TextUtils.isEmpty(age)){

            if(!TextUtils.isEmpty(sex)){
                holder.mTvSex.setVisibility(View.VISIBLE);
                holder.mTvSex.setText(sex+"");
            }else{
                holder.mTvSex.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(age)){
                holder.mTvAge.setVisibility(View.VISIBLE);
                // Age gets the 岁 suffix; for example, "7" is shown as "7岁".
                holder.mTvAge.setText(age+"岁");
            }else{
                holder.mTvAge.setVisibility(View.GONE);
            }


            if(!TextUtils.isEmpty(sex)&& !TextUtils.isEmpty(age)){
                holder.mLine.setVisibility(View.VISIBLE);
            }

        }else{
            holder.mTvSex.setVisibility(View.GONE);
            holder.mTvAge.setVisibility(View.GONE);
            holder.mLine.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a source code to its display label. Null and any code outside 00, 01, 02, 03 and 05
     * return the same fallback label.
     */
    String getComefromLabel(String comefrom){
        if(comefrom==null){
            return "其他";
        }
        switch (comefrom) {
            case "00":
                return "晨光导航";
            case "01":
                return "微信";
            case "02":
                return "微博";
            case "03":
                return "QQ";
            case "05":
                return "晨光学堂";
        }
        return "其他";
    }

    @Override
    public int getItemCount() {
        return consultCallBeans.size();
    }

    /**
     * Static, so it holds no reference to the adapter. Its fields stay package-private so the view
     * binding class can assign them.
     */
    static class consultNomalViewHolder  extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_createtime)
        TextView mTvCreatetime;//创建时间
        @BindView(R.id.rv_avantar)
        RoundImageViewEdge mRvAvantar;//头像
        @BindView(R.id.tv_nickname)
        TextView mTvNickname;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;//电话
        @BindView(R.id.tv_resource)
        TextView mTvResource;//来源渠道
        @BindView(R.id.ll_backup)
        LinearLayout mLlBackup;
        @BindView(R.id.tv_realname)
        TextView mTvRealname;
        @BindView(R.id.tv_backup)
        TextView mTvBackup;
        @BindView(R.id.tv_kidname)
        TextView mTvKidname;
        @BindView(R.id.tv_sex)
        TextView mTvSex;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;//编辑
        @BindView(R.id.line)
        View mLine;


        consultNomalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    /**
     * Implemented by the host to react to the edit button. pos is the position captured at the
     * row's last full bind.
     */
    public interface OnEditCallBack{
        void onEditClick(int pos);
    }
}
