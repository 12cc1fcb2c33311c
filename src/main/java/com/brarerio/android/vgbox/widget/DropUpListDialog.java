/*
 * Shows a list of strings in a dialog pinned to the bottom edge of the screen, spanning its full
 * width with a rising animation. Every constructor runs initDialog, which inflates the layout,
 * finds the title, cancel and list views and makes cancel dismiss the dialog. The addViews
 * overloads pass non-empty lists to one of two initListView variants. These build an adapter,
 * limit the list to half the screen height once it passes eight items, and send taps to the
 * DialogItemClickListener.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 向上滑动的dialog,使用于从手机底部向上指出内容，内部的内容是listView
 * 用法： 第一步——初始化dropup
 *         第二步——让弹出框显示
 *         dialog.show();
 *         第三步——设置数据
 *          方法一： 直接调用dialog本身的初始化数据方法
 */
public class DropUpListDialog extends Dialog{

    /**
     * Filled only by getViews, which replaces it with a new list on every call.
     */
    private List<View> views;
    private TextView tvTitle;
    private TextView tvCancel;
    private LinearLayout llContent;
    private DialogItemClickListener dialogItemClickListener;
    /**
     * Row height handling goes through its setIsNeedMeasure and setListViewHeight calls in
     * initListView.
     */
    private MyListView listView;


    public DropUpListDialog(@NonNull Context context) {
        super(context);
        initDialog();
    }


    public DropUpListDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initDialog();
    }

    protected DropUpListDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initDialog();
    }

    private void initDialog() {
        // Inflates through the static PreferenceUtil.context, not the constructor's context, so
        // that field must be set before any dialog is constructed.
        LayoutInflater layoutInflater = (LayoutInflater)PreferenceUtil.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.dialog_dropup_list_view, null);
        setContentView(inflate);
        // These lookups must follow setContentView, because before it the dialog has no views to
        // search.
        listView = (MyListView) findViewById(R.id.lv_dropdialog_content);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_dropdown_title);
        tvCancel = (TextView) findViewById(R.id.tv_dialog_dropup_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The attributes are read, changed and written back with setAttributes. Without that
        // write, the full width and wrapped height would not reach the window.
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
    }

    public void setTvTitleVisibility(int visibility){
        tvTitle.setVisibility(visibility);
    }

    /**
     * 底部的取消按钮布局的高度
     * @param height
     */
    public void setCancelLayoutHeight(int height){
        // The argument is taken in dp and turned into pixels by SizeUtil.dip2px with the shared
        // context.
        tvCancel.setHeight(SizeUtil.dip2px(PreferenceUtil.context, height));
    }


    @NonNull
    public void setTvTitle(String title) {
        // When StringUtils.isEmptyString rejects the title, the earlier text stays in place.
        if(!StringUtils.isEmptyString(title)){
            tvTitle.setText(title);
        }
    }


    /**
     * A null or empty list leaves the current rows as they are. Selection -1 matches no row
     * position, so every row gets the default color.
     */
    public void addViews(List<String> strings, int[] iconIds) {
        if(strings != null && strings.size() > 0){
            initListView(strings, -1);
        }
    }

    public void addViews(List<String> strings) {
        addViews(strings, new int[0]);
    }

    /**
     * The row whose position equals selectPosition gets the highlight color. A value outside the
     * list highlights nothing.
     */
    public void addViews(List<String> strings, int[] iconIds, int selectPosition) {
        if(strings != null && strings.size() > 0){
            initListView(strings, selectPosition);
        }
    }

    /**
     * ListView keeps child views only for the rows it has laid out, so with a long, scrolled list
     * this returns fewer views than there are strings.
     */
    public List<View> getViews() {
        views = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            views.add(listView.getChildAt(i));
        }
        return views;
    }

    public void setDialogItemClickListener(DialogItemClickListener dialogItemClickListener) {
        this.dialogItemClickListener = dialogItemClickListener;
    }

    /**
     * itemHeight is each row's height in dp. Like the other overloads, it ignores null or empty
     * lists.
     */
    public void addViews(List<String> strings, int itemHeight) {
        if(strings != null && strings.size() > 0){
            initListView(strings, -1, itemHeight);
        }
    }

    public interface DialogItemClickListener{
        /**
         * Receives the tapped position and the string shown at that position.
         */
        void onClick(int pos, String content);
    }


    private void initListView(List<String> views, int selectedPos, int itemHeight) {
        // With more than eight strings, the list stops measuring itself and gets a fixed height of
        // half the phone height. For example, nine strings on a 1920 px screen give a 960 px list
        // that scrolls. Eight or fewer keep the measuring mode.
        if(views.size() > 8){
            listView.setIsNeedMeasure(false);
            listView.setListViewHeight(SizeUtil.getPhoneHeight(PreferenceUtil.context) / 2);
        }else {
            listView.setIsNeedMeasure(true);
        }
        listView.setDivider(PreferenceUtil.context.getResources().getDrawable(R.drawable.list_view_divider_bg_height_0_5));
        BaseAdapter adapter = new MyBaseAdapter<String> (views, PreferenceUtil.context){

            // Reads the list held by the MyBaseAdapter superclass, and this name hides the method
            // parameter of the same name inside the adapter.
            List<String> views = list;

            @Override
            protected MyViewHolder createViewHolder(View convertView, int position) {
                // Runs once for each newly inflated row, so the two lookups are not repeated when
                // a row is recycled.
                ViewHolder holder = new ViewHolder();
                holder.content = convertView.findViewById(R.id.tv_dialog_dropdown_content);
                holder.itemLayout = convertView.findViewById(R.id.ll_item);
                return holder;
            }

            @Override
            protected void bindViewHolder(MyViewHolder holder, int position) {
                ViewHolder myViewHolder = (ViewHolder)holder;
                myViewHolder.content.setText(views.get(position));
                ViewGroup.LayoutParams params = myViewHolder.itemLayout.getLayoutParams();
                // A row not yet attached to a parent can have no layout params, so full-width,
                // wrap-height params are made before the height is replaced.
                if(params == null){
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                //重置高度，默认使用传递过来的值
                params.height = SizeUtil.dip2px(context, itemHeight);
                myViewHolder.itemLayout.setLayoutParams(params);
                //是否设置为现在的颜色
                if(selectedPos == position){
                    // Both branches set a color on every bind, because recycled rows would
                    // otherwise keep the highlight from the position they last showed.
                    myViewHolder.content.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
                }else {
                    myViewHolder.content.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_101));
                }
                // Runs after the selection color, so a row whose text contains 删除 always takes
                // this color, even when it is the selected row.
                if(myViewHolder.content.getText().toString().contains("删除")){
                    myViewHolder.content.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                }
            }

            @Override
            protected int getItemLayoutId(int position) {
                // Every position uses the same item layout.
                return R.layout.dialog_dropup_list_item_view;
            }

            class ViewHolder extends MyViewHolder{
                TextView content;
                LinearLayout itemLayout;
            }

        };
        // The click handler reads dialogItemClickListener when a tap happens, so the listener can
        // be set before or after addViews.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter was built from. With no listener
                // set through setDialogItemClickListener a tap does nothing.
                if(dialogItemClickListener != null){
                    dialogItemClickListener.onClick(position, views.get(position));
                }
            }
        });
        // Asks the list to redraw from the adapter it has just been given.
        adapter.notifyDataSetChanged();
    }


    /**
     * Same as the three-argument variant, except that each row is fixed at 45 dp. The addViews
     * overloads without itemHeight use this one.
     */
    private void initListView(List<String> views, int selectedPos) {
        if(views.size() > 8){
            listView.setIsNeedMeasure(false);
            listView.setListViewHeight(SizeUtil.getPhoneHeight(PreferenceUtil.context) / 2);
        }else {
            listView.setIsNeedMeasure(true);
        }
        listView.setDivider(PreferenceUtil.context.getResources().getDrawable(R.drawable.list_view_divider_bg_height_0_5));
        BaseAdapter adapter = new MyBaseAdapter<String> (views, PreferenceUtil.context){

            List<String> views = list;

            @Override
            protected MyViewHolder createViewHolder(View convertView, int position) {
                ViewHolder holder = new ViewHolder();
                holder.content = convertView.findViewById(R.id.tv_dialog_dropdown_content);
                holder.itemLayout = convertView.findViewById(R.id.ll_item);
                return holder;
            }

            @Override
            protected void bindViewHolder(MyViewHolder holder, int position) {
                ViewHolder myViewHolder = (ViewHolder)holder;
                myViewHolder.content.setText(views.get(position));
                ViewGroup.LayoutParams params = myViewHolder.itemLayout.getLayoutParams();
                if(params == null){
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Fixed row height of 45 dp, used in place of a height from the caller.
                params.height = SizeUtil.dip2px(context, 45);
                myViewHolder.itemLayout.setLayoutParams(params);
                //是否设置为现在的颜色
                if(selectedPos == position){
                    myViewHolder.content.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
                }else {
                    myViewHolder.content.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_101));
                }
                // Checked after the selection color, so the 删除 color wins over it.
                if(myViewHolder.content.getText().toString().contains("删除")){
                    myViewHolder.content.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                }
            }

            @Override
            protected int getItemLayoutId(int position) {
                return R.layout.dialog_dropup_list_item_view;
            }

            class ViewHolder extends MyViewHolder{
                TextView content;
                LinearLayout itemLayout;
            }

        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(dialogItemClickListener != null){
                    // Both position and views refer to the same list the adapter was built from. A
                    // tap does nothing until a listener is set.
                    dialogItemClickListener.onClick(position, views.get(position));
                }
            }
        });
        adapter.notifyDataSetChanged();
    }
}
