/*
 * Pairs the two sides of the search screen. ISearchPresenter loads and saves the query history and
 * fetches result pages, and ISearchView receives results, failures and history edits.
 */
package com.brarerio.android.vgbox.activity.search;

import com.brarerio.android.vgbox.bean.ConcernOrgBean;

import java.util.List;

public class ISearchContact {
	public interface ISearchPresenter{
		public List<String> getSearchHistory();
		
		public void getSearch(String keySearch,int pageNum);
		
		public void saveSearchHistory(List<String> history);
	}
	
	public interface ISearchView{
		public void toGetSearch(String keySearch);
		
		public void toGetSearchSucess(ConcernOrgBean data);
		
		public void toGetSearchfailed(String msg);
		
		public void removeHistory(List<String> history);
		
		public void toHideFooter();
	}
	
	
}
