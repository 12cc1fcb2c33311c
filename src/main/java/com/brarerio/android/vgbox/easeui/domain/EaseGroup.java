/*
 * Wraps an EMGroup with an initial letter that is computed on first request. Equality, hashing and
 * toString all use only the group name, so group must be set before any of them runs.
 */
package com.brarerio.android.vgbox.easeui.domain;

import com.hyphenate.chat.EMGroup;
import com.brarerio.android.vgbox.easeui.utils.EaseCommonUtils;

public class EaseGroup {
	private EMGroup group;
	protected String initialLetter;

	public EMGroup getGroup() {
		return group;
	}
	public void setGroup(EMGroup group) {
		this.group = group;
	}
	public String getInitialLetter() {
		// A null letter is filled in by passing this object to
		// EaseCommonUtils.setGroupInitialLetter, and the field is then returned as it stands.
		if (initialLetter == null) {
			EaseCommonUtils.setGroupInitialLetter(this);
		}
		return initialLetter;
	}

	public void setInitialLetter(String initialLetter) {
		this.initialLetter = initialLetter;
	}

	@Override
	public int hashCode() {
		return group.getGroupName().hashCode() * 17;
	}

	@Override
	public boolean equals(Object o) {
		return (o != null && o instanceof EaseGroup) ? group.getGroupName().equals(((EaseGroup) o).group.getGroupName()) : false;
	}

	@Override
	public String toString() {
		return group.getGroupName();
	}
}
