/*
 * Carries a single int, visgpscnt, which reads 0 until its setter is called.
 */
package com.brarerio.android.vgbox.bean;

public class HomePageUpdateVisgpscntBean extends ResponseData {
	private int visgpscnt;

	public int getVisgpscnt() {
		return visgpscnt;
	}

	public void setVisgpscnt(int visgpscnt) {
		this.visgpscnt = visgpscnt;
	}
	
	

}
