/*
 * Holds four int counters (inside, classmate, perimeter and fans), each starting at zero and
 * changed only through plain setters with no range check, so negative values are stored as given.
 * No total is kept.
 */
package com.brarerio.android.vgbox.bean;

public class SchoolCircleNewNoticeBean {
	/**
	 * "inside" : 2, "classmate" : 0, "perimeter" : 0, "fans" : 0
	 */

	private int inside=0;
	private int classmate=0;
	private int perimeter=0;
	private int fans=0;

	public int getClassmate() {
		return classmate;
	}

	public int getFans() {
		return fans;
	}

	public int getInside() {
		return inside;
	}

	public int getPerimeter() {
		return perimeter;
	}

	public void setClassmate(int classmate) {
		this.classmate = classmate;
	}

	public void setFans(int fans) {
		this.fans = fans;
	}

	public void setInside(int inside) {
		this.inside = inside;
	}

	public void setPerimeter(int perimeter) {
		this.perimeter = perimeter;
	}
}
