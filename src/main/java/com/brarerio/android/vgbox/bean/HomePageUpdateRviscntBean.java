/*
 * Carries a single int, rviscnt, which reads 0 until its setter is called.
 */
package com.brarerio.android.vgbox.bean;

public class HomePageUpdateRviscntBean extends ResponseData {
	private int rviscnt;
	public int getRviscnt() {
		return rviscnt;
	}
	public void setRviscnt(int rviscnt) {
		this.rviscnt = rviscnt;
	}
	
	
}
