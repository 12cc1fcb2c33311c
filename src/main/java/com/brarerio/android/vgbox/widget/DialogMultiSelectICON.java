/*
 * Bottom-anchored, full-width dialog that lists IconDialogMultiSelectBean entries with an optional
 * title and a cancel text. Rows whose type is "01" become voice rows with a record button and a
 * local-voice picker; all other rows show icon, content and sub-content. The item click listener
 * is passed straight to the ListView, and the voice listeners are read when each voice row is
 * built. initView runs only in the two constructors that take a source list.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.widget.voice.RecorderButton;

import java.util.List;

public class DialogMultiSelectICON extends Dialog {

    /**
     * Used for all inflation; in the two-context constructor it can differ from the dialog's own
     * context.
     */
    private Context context;
    private String title;
    private List<IconDialogMultiSelectBean> source;
    private ListView list;
    private AdapterView.OnItemClickListener onItemClickListener;
    public OnSelectVoiceClickListener mOnSelectVoiceClickListener;
    public OnAudioRecordFinishListener mAudioRecordFinishListener;

    /**
     * View type ids must lie in 0 to TYPE_SIZE - 1 for ListView row recycling.
     */
    private int TYPE_NORMAL = 0;
    private int TYPE_VOICE = 1;
    private int TYPE_SIZE = 2;

    BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return source.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the bean, so click handlers must read beans from their own
            // list.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_SIZE;
        }

        @Override
        public int getItemViewType(int position) {
            // TextUtils.equals also handles a null type, so any type other than "01" gives a
            // normal row.
            if (TextUtils.equals("01", source.get(position).getType())) {
                return TYPE_VOICE;
            }
            return TYPE_NORMAL;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rootView;
            // convertView is ignored, so each call inflates a fresh row.
            if (getItemViewType(position) == TYPE_VOICE) {
                rootView = LayoutInflater.from(context).inflate(R.layout.list_item_dialog_muliti_type_voice, parent, false);
                RecorderButton rbRecordVoice = rootView.findViewById(R.id.rb_record_voice);
                ImageView mIvSelectLocalVoice = rootView.findViewById(R.id.iv_select_local_voice);

                // Listeners are read when the row is built, so they must be set before the list
                // draws; a later setter reaches only rows built afterwards.
                if (mAudioRecordFinishListener != null) {
                    rbRecordVoice.setAudioRecordFinishListener(new RecorderButton.OnAudioRecordFinishListener() {
                        @Override
                        public void finish(float timeLength, String filePath) {
                            mAudioRecordFinishListener.finish(timeLength, filePath);
                        }
                    });
                }

                if (mOnSelectVoiceClickListener != null) {
                    mIvSelectLocalVoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnSelectVoiceClickListener.selectVoice();
                        }
                    });
                }

            } else {
                rootView = LayoutInflater.from(context).inflate(R.layout.list_item_dialog_muliti_icon_select, parent, false);
                ImageView imgIcon = rootView.findViewById(R.id.img_icon);
                TextView tvItemContent = rootView.findViewById(R.id.tv_item_content);
                TextView tvItemSubContent = rootView.findViewById(R.id.tv_item_sub_content);
                IconDialogMultiSelectBean item = source.get(position);
                // A null bean leaves the row's layout defaults in place.
                if (item != null) {
                    imgIcon.setImageResource(item.getIconId());
                    tvItemContent.setText(item.getItemContent());
                    tvItemSubContent.setText(item.getSubItemContent());
                }
            }
            return rootView;
        }
    };

    public void setAudioRecordFinishListener(OnAudioRecordFinishListener audioRecordFinishListener) {
        mAudioRecordFinishListener = audioRecordFinishListener;
    }

    /**
     * Uses the default dialog theme, does not call initView, and leaves source, title and the
     * click listener null.
     */
    public DialogMultiSelectICON(@NonNull Context context,Context mContext) {
        super(context);
        this.context = mContext;
    }

    private void initView() {
        // With a null root, layout params from the XML root are dropped; width and height are set
        // on the window below instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_multi_select, null);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        list = (ListView) inflate.findViewById(R.id.listview);
        // An empty or null title leaves tv_title with the visibility set in its layout.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
        list.setAdapter(adapter);
        // A null listener leaves list rows unclickable through the dialog.
        list.setOnItemClickListener(onItemClickListener);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMultiSelectICON.this.dismiss();
            }
        });
        setContentView(inflate);
        // Window setup follows setContentView.
        Window window = getWindow();
        //底部显示
        window.setGravity(Gravity.BOTTOM);
        // 设置Dilog 布局参数 宽度 高度
        // 得到当前Window 的 布局参数
        WindowManager.LayoutParams attributes = window.getAttributes();
        //宽度
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        //高度
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //消除边距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Attribute changes take effect only after being set back on the window.
        window.setAttributes(attributes);
    }

    public void setOnSelectVoiceClickListener(OnSelectVoiceClickListener onSelectVoiceClickListener) {
        mOnSelectVoiceClickListener = onSelectVoiceClickListener;
    }

    public DialogMultiSelectICON(Context context, String title, List<IconDialogMultiSelectBean> source
            , AdapterView.OnItemClickListener onItemClickListener) {
        // Both list constructors use the transdialog theme and build the view at once.
        super(context, R.style.transdialog);
        this.title = title;
        this.context = context;
        this.source = source;
        this.onItemClickListener = onItemClickListener;
        initView();
    }

    /**
     * Same as the constructor above but with no title, so tv_title keeps its layout visibility.
     */
    public DialogMultiSelectICON(Context context, List<IconDialogMultiSelectBean> source,
                                 AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.source = source;
        this.onItemClickListener = onItemClickListener;
        initView();
    }

    public interface OnSelectVoiceClickListener {
        /**
         * Called when the local-voice icon in a voice row is tapped.
         */
        void selectVoice();
    }

    public interface OnAudioRecordFinishListener {
        /**
         * Receives the recording length and file path reported by the voice row's RecorderButton.
         */
        void finish(float timeLength, String filePath);
    }

    public interface OnDeleteVoiceClickListener {
        void deleteVoice();
    }
}
