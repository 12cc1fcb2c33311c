/*
 * Feeds a RecyclerView with at most four square image thumbnails taken from a list of image
 * strings, each loaded through PicassoUtil with a default placeholder. Cell size comes from the
 * screen width, and the fourth cell carries a label with the total count. Taps and long presses
 * are forwarded to a listener of RecordImgAdapter's OnItemClickListener type.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.RecordImgAdapter;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.List;

public class CommentImgAdapter extends RecyclerView.Adapter<CommentImgAdapter.RecordImgHolder> {

	private LayoutInflater mInflater;
	private List<String> mImgDatas;
	/**
	 * Typed as RecordImgAdapter's listener, not the interface nested in this class, so callers
	 * must pass that type.
	 */
	private RecordImgAdapter.OnItemClickListener mOnItemClickLitener;
	private Context context;

	public CommentImgAdapter(Context context, List<String> mImgDatas){
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.mImgDatas = mImgDatas;
	}

	@Override
	public int getItemCount() {
		// Caps the grid at four cells: three images give 3, seven images give 4.
		return mImgDatas.size() <= 4 ? mImgDatas.size() : 4;
	}

	public void setOnItemClickListener(RecordImgAdapter.OnItemClickListener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	@Override
	public void onBindViewHolder(final RecordImgHolder holder, int position) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.container.getLayoutParams();
		// Each side is a quarter of the screen width left after 89 dp; for a 1080 px screen where
		// 89 dp is 267 px, that is (1080 - 267) * 0.25 = 203 px after truncation.
		params.width  = (int) ((SizeUtil.getPhoneWidth(context) - SizeUtil.dip2px(context, 89))* 0.25);
		params.height = params.width;
		holder.container.setLayoutParams(params);

		// Only the fourth visible cell gets the count, so with seven images it reads 7 even though
		// three images are not shown.
		if (position == 3 && mImgDatas.size() >= 3){
			holder.numText.setText("共" + mImgDatas.size() + "张");
			holder.numText.setVisibility(View.VISIBLE);
		}
		PicassoUtil.showImageWithDefault(context,mImgDatas.get(position),holder.image, R.mipmap.ico_joblink_growthrecord);

		if (mOnItemClickLitener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Position is read when the tap happens, not captured at bind time, so it
					// stays right after items move.
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemClick(holder.itemView, pos);
				}
			});

			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
					// Returning false leaves the long press unconsumed.
					return false;
				}
			});
		}
	}

	@Override
	public RecordImgHolder onCreateViewHolder(ViewGroup parent, int arg1) {
		return new RecordImgHolder(mInflater.inflate(R.layout.list_item_comment_img, parent, false));
	}

	class RecordImgHolder extends RecyclerView.ViewHolder {
		TextView numText;
		ImageView image;
		RelativeLayout container;
		public RecordImgHolder(View arg0) {
			super(arg0);
			numText = arg0.findViewById(R.id.tv_num);
			image = arg0.findViewById(R.id.img);
			container = arg0.findViewById(R.id.rl);
		}
	}

	public interface OnItemClickListener
	{
		void onItemClick(View view, int position);
		void onItemLongClick(View view, int position);
	}
}
