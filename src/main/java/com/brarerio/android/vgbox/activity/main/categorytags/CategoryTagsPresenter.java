/*
 * Loads a category tree from a JSON asset on an IO thread and picks the top-level entry whose lid
 * matches the requested category, which defaults to "S01". It fills two lists: parent groups on
 * the left and the hobbies of the chosen group on the right. Tapping a left row swaps the contents
 * of the shared right-hand list in place. Selected tags are mirrored into an ExpandableLayout
 * supplied by the view, and its line changes switch the view between single-line and multi-line
 * scrolling. Selections are read back from the sub adapter and joined into intent extras.
 */
package com.brarerio.android.vgbox.activity.main.categorytags;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.activity.main.category_queue.CategoryChangeQueueActivity;
import com.brarerio.android.vgbox.bean.CateV2Bean;
import com.brarerio.android.vgbox.widget.ExpandableLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CategoryTagsPresenter implements CategoryTagsContract.IPresenter, ExpandableLayout.LinesChangedListener {

	private Context context;
	private CategoryTagsContract.IView iView;

	private ListView listViewLeft;
	private ListView listViewRight;

	private FatCategoriesAdapter fatAdapter;
	private SubCategoriesAdapter subAdapter;

	private KProgressHUD kProgressHUD;


	//region json从txt分析出来的数据
	private List<CateV2Bean> cateDatas;
	/**
	 * Groups of the matched top-level entry; null until the background load finds a match, and
	 * replaced by an empty list on error.
	 */
	private List<CateV2Bean.DescBean> fatDatas;
	/**
	 * Created in onStart and filled in onNext before initListViews hands it to subAdapter; later
	 * group switches clear and refill this same instance instead of reassigning it.
	 */
	private List<CateV2Bean.DescBean.HobbiesBean> subDatas;
	//endregion

	//与 ctivity产生交集的数据
	private String selectedIds;
	private String selectedNames;
	/**
	 * Last joined ids and names; they persist across calls, so an empty selection leaves the
	 * earlier values in the outgoing intent.
	 */
	private String feedBackIds;
	private String feedBackNames;
	private String selectedcCate;


	/**
	 * Index of the left row whose hobbies are shown; starts at 0 to match the first group emitted
	 * by initActivity.
	 */
	private int fatPositionNow = 0;

	/**
	 * Makes afterLineAdded and afterLineDeleted notify the view only when the mode actually
	 * changes.
	 */
	private boolean hasExpand = false;

	//通过RxJava的方式来绑定数据
	private void initActivity() {

		kProgressHUD.show();
		// Parsing and group lookup run on Schedulers.io(), and results are delivered on the main
		// thread because the callbacks touch the list views; any exception thrown inside flatMap
		// reaches onError instead of onNext.
		Observable.just("cate.txt")
				.flatMap(new Func1<String,Observable<List<CateV2Bean.DescBean.HobbiesBean>>>() {
					@Override
					public Observable<List<CateV2Bean.DescBean.HobbiesBean>> call( String s) {

						//需要的数据序列化
						cateDatas = new Gson().fromJson(getDataFromAssets(s), new TypeToken<List<CateV2Bean>>(){}.getType());
						for (int i = 0; i < cateDatas.size(); i++) {
							if(TextUtils.equals(cateDatas.get(i).lid, selectedcCate)){
								fatDatas = cateDatas.get(i).desc;
								break;
							}
						}
						// Only the first group's hobbies are emitted, so the right list initially
						// shows group 0.
						return Observable.just(fatDatas.get(0).hobbies);
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<List<CateV2Bean.DescBean.HobbiesBean>>() {
					@Override
					public void onStart() {
						super.onStart();
						// onStart runs before any emission, so subDatas exists when onNext appends
						// to it.
						if(subDatas == null){
							subDatas = new ArrayList<>();
						}
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						kProgressHUD.dismiss();
						// Falls back to an empty group list so both adapters can still be built
						// and the lists show empty.
						if(fatDatas == null){
							fatDatas = new ArrayList<>();
						}
						initListViews();
					}

					@Override
					public void onNext(List<CateV2Bean.DescBean.HobbiesBean> hobbiesBeen) {
						//数据准备好了，可以给appadapter

						subDatas.addAll(hobbiesBeen);

						kProgressHUD.dismiss();
						initListViews();
					}
				});
	}

	private void initListViews() {

		fatAdapter = new FatCategoriesAdapter(fatDatas,context);
		subAdapter = new SubCategoriesAdapter(subDatas,context,this,iView.getMaxSelectNum());
		// Pre-checks tags from the comma-joined ids passed to the constructor, if any were given.
		if(!TextUtils.isEmpty(selectedIds)){
			subAdapter.initTags(selectedIds);
		}

		listViewLeft.setAdapter(fatAdapter);
		listViewRight.setAdapter(subAdapter);

		listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

				// Example: tapping row 2 replaces the right rows with fatDatas.get(2).hobbies and
				// redraws row 2 as highlighted on the left.
				fatPositionNow = position;
				subDatas.clear();
				subDatas.addAll(fatDatas.get(position).hobbies);
				subAdapter.notifyDataSetChanged();
				fatAdapter.notifyDataSetChanged(fatPositionNow);
			}
		});
	}


	public CategoryTagsPresenter(Context context, CategoryTagsContract.IView iView, String selectedIds, String selectedNames,String category) {

		// A null or empty category falls back to "S01" as the lid looked up in the asset.
		String cate = TextUtils.isEmpty(category) ? "S01" : category;
		this.context = context;
		this.iView = iView;
		this.selectedcCate = cate;
		listViewLeft = iView.getListViewLeft();
		listViewRight = iView.getListViewRight();
		layoutTags = iView.getExpandableLayout();


		// Must be created before initActivity, which shows it immediately.
		kProgressHUD = HUDUtils.create(context);
		this.selectedIds = selectedIds;
		this.selectedNames = selectedNames;
		initActivity();
	}

	private ExpandableLayout layoutTags;


	@Override
	public ExpandableLayout getLayoutTags() {
		return layoutTags;
	}

	@Override
	public void addNewChildViews(List<View> viewList) {
		layoutTags.addNewChildViews(viewList);
	}

	@Override
	public View addAView(View view) {
		return layoutTags.addANewChildView(view, this);
	}

	@Override
	public void removeAView(View view) {

		layoutTags.removeChildView(view);
	}

	@Override
	public void clearAllChildViews() {

		layoutTags.clearAllChildViews();
	}

	@Override
	public int getChildViewIndex(View view) {

		return layoutTags.getChildViewIndex(view);
	}

	@Override
	public boolean hasCategoryInfo() {

		// True only when the sub adapter exists and reports at least one selected id.
		return subAdapter != null && subAdapter.getSelectedIds() != null && subAdapter.getSelectedIds().size() != 0;
	}

	@Override
	public Intent getFeedBackData() {

		// Ids are joined with "," and names with "、", then the trailing separator is cut: ids
		// ["12","15"] give "12,15," and then "12,15".
		Intent intent = new Intent();
		StringBuilder sb = new StringBuilder();
		for (String s : subAdapter.getSelectedIds()) {
			sb.append(s);
			sb.append(",");
		}

		if (!sb.toString().isEmpty()) {
			feedBackIds = sb.toString().substring(0, sb.length() - 1);
		}

		sb.delete(0, sb.length());
		for (String s : subAdapter.getSelectedNames()) {
			sb.append(s);
			sb.append("、");
		}

		if (!sb.toString().isEmpty()) {
			feedBackNames = sb.toString().substring(0, sb.length() - 1);
		}

		intent.putExtra("feedBackIds", feedBackIds);
		intent.putExtra("feedBackNames", feedBackNames);

		return intent;
	}

	@Override
	public Intent getFeedData() {

		// Same joining as getFeedBackData, but the intent targets CategoryChangeQueueActivity.
		Intent intent = new Intent(context, CategoryChangeQueueActivity.class);
		StringBuilder sb = new StringBuilder();

		for (String s : subAdapter.getSelectedIds()) {
			sb.append(s);
			sb.append(",");
		}

		if (!sb.toString().isEmpty()) {
			feedBackIds = sb.toString().substring(0, sb.length() - 1);
		}

		sb.delete(0, sb.length());
		for (String s : subAdapter.getSelectedNames()) {
			sb.append(s);
			sb.append("、");
		}

		if (!sb.toString().isEmpty()) {
			feedBackNames = sb.toString().substring(0, sb.length() - 1);
		}

		intent.putExtra("feedBackIds", feedBackIds);
		intent.putExtra("feedBackNames", feedBackNames);

		return intent;
	}

	//region 从assets读取文件，json的数据读取
	public String getDataFromAssets(String fileName) {

		// Lines are concatenated without newlines, which leaves JSON intact; any read failure
		// prints the stack trace and returns null.
		StringBuilder builder = null;
		BufferedReader reader = null;

		try {
			InputStreamReader isr = new InputStreamReader(context.getResources().getAssets().open(fileName));
			reader = new BufferedReader(isr);

			builder = new StringBuilder();
			String line = "";

			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
		} catch (Exception ex) {

			ex.printStackTrace();
			return null;
		} finally {
			// Closes the reader, and the asset stream under it, on both success and failure;
			// errors from close are ignored.
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ignored) {
				}
			}
		}

		return builder.toString();
	}
	//endregion

	@Override
	public void afterLineAdded() {

		// More than one child in the tag layout switches the view to multi-line scrolling;
		// hasExpand stops this from repeating.
		if(!hasExpand && layoutTags.getChildCount() > 1){
			iView.setScrollViewMultiLines();
			hasExpand = true;
		}

	}

	@Override
	public void afterLineDeleted() {

		// Dropping back to exactly one child switches the view to single-line mode.
		if(hasExpand && layoutTags.getChildCount() == 1){
			iView.setScrollViewSingleLine();
			hasExpand = false;
		}
	}
}
