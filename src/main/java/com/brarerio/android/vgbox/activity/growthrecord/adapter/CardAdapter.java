/*
 * Binds a list of family student records to cards in a RecyclerView. Each card shows a blurred
 * avatar, the name, sex and age, the first class name and a ScanClockInView. Taps on the clock-in
 * text and on the class area are forwarded to listeners the host registers. A CardAdapterHelper is
 * given each card's view both when it is created and when it is bound. The list is kept by
 * reference, and binding reads the listeners, so listeners must be set before rows bind.
 */
package com.brarerio.android.vgbox.activity.growthrecord.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.cardview.CardAdapterHelper;
import com.brarerio.android.vgbox.activity.space.BaseSpaceActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.ScanClockInView;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();
    /**
     * Built once in the constructor from the context and 5, then reused for every avatar load.
     */
    private BaseSpaceActivity.BlurTransformation blurTransformation;
    private OnClockInListener mOnClockInListener;
    private OnClassClickListener mOnClassClickListener;

    private Context mContext;
    /**
     * Assigned directly from the constructor argument, so any change the caller makes to this list
     * shows up in getItemCount and binding.
     */
    private List<User.FamilyListBean.StdListBean> mFamilyStdList;

    public CardAdapter(Context context, List<User.FamilyListBean.StdListBean> familyList){
        mContext = context;
        mFamilyStdList = familyList;
        blurTransformation = new BaseSpaceActivity.BlurTransformation(context, 5);
    }

    @Override
    public int getItemCount() {
        return mFamilyStdList.size();
    }

    public void setOnClassClickListener(OnClassClickListener listener){
        mOnClassClickListener = listener;
    }

    public void setOnClockInListener(OnClockInListener listener){
        mOnClockInListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The helper receives the card view, its position and the total count before any of the
        // card's content is filled in.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        User.FamilyListBean.StdListBean bean = mFamilyStdList.get(position);

        // With no picture URL the bundled students image is loaded. Otherwise the URL is loaded
        // and the same image is the error fallback. Both paths apply the shared blur.
        if (StringUtils.isEmptyString(bean.getPicurl())) {
            Picasso.get()
                    .load(R.mipmap.students)
                    .transform(blurTransformation)
                    .into(holder.avatar);
        } else {
            Picasso.get().
                    load(bean.getPicurl() + "")
                    .transform(blurTransformation)
                    .error(R.mipmap.students)
                    .into(holder.avatar);
        }

        // position % 5 cycles from 0 to 4, so position 7 passes 2; the whole student list is
        // passed as well.
        holder.scanClockIn.setImageViewStatus(position % 5, mFamilyStdList);

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // An empty name or sex clears the text the recycled view already shows.
        if (!StringUtils.isEmptyString(bean.getName()))
            holder.name.setText(bean.getName());
        else
            holder.name.setText("");
        // Sex is cleared first and is set only when the value equals one of the two constants. Any
        // other non-empty value also leaves the field blank.
        holder.sex.setText("");
        if (!StringUtils.isEmptyString(bean.getSex())){
            if (Constants.SEX_MAN.equals(bean.getSex())){
                holder.sex.setText("男");
            }
            if (Constants.SEX_WOMAN.equals(bean.getSex())){
                holder.sex.setText("女");
            }
        }
        // A missing age shows "-" rather than an empty field.
        if (!StringUtils.isEmptyString(bean.getAge()))
            holder.age.setText(bean.getAge());
        else
            holder.age.setText("-");

        // Several classes arrive comma-separated, and only the first is shown; for example, "A,B"
        // shows "A" with the arrow visible. A single class hides the arrow. No class at all shows
        // the not-yet-assigned text, also with the arrow hidden.
        if (!StringUtils.isEmptyString(bean.getClaname())){
            if (bean.getClaname().contains(",")){
                holder.classInfo.setText(bean.getClaname().split(",")[0]);
                holder.arrow.setVisibility(View.VISIBLE);

            }else{
                holder.classInfo.setText(bean.getClaname());
                holder.arrow.setVisibility(View.GONE);
            }
        } else {
            holder.classInfo.setText("暂未分配班级");
            holder.arrow.setVisibility(View.GONE);
        }

        // A handler is attached only if a listener was set when this row was bound. The listener
        // receives the position captured at bind time.
        if (mOnClockInListener != null) {
            holder.clockIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClockInListener.onClick(view, position);
                }
            });
        }

        if (mOnClassClickListener != null) {
             holder.classInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The listener is given the class text view, not the layout that was tapped.
               mOnClassClickListener.onClassClick(holder.classInfo,position);
            }
        });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_card_item, parent, false);
        // The helper sees the parent and the newly inflated view before the holder is built around
        // it.
        mCardAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    /**
     * Looks up each card view once per inflated layout, so rebinding a recycled card does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar, arrow;
        ScanClockInView scanClockIn;
        TextView name, age, sex, clockIn, classInfo;
        RelativeLayout classInfoLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView)itemView.findViewById(R.id.imageView);
            arrow = (ImageView)itemView.findViewById(R.id.iv_arrow);
            scanClockIn = (ScanClockInView)itemView.findViewById(R.id.scan_clock_in);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            age = (TextView) itemView.findViewById(R.id.tv_age);
            sex = (TextView) itemView.findViewById(R.id.tv_sex);
            clockIn = (TextView) itemView.findViewById(R.id.tv_clock_in);
            classInfo = (TextView)itemView.findViewById(R.id.tv_class_info);
            classInfoLayout = (RelativeLayout) itemView.findViewById(R.id.rl_class_info);
        }
    }


    public interface OnClockInListener {

        void onClick(View view, int position);
    }

    public interface OnClassClickListener {

        void onClassClick(View view, int position);
    }

}
