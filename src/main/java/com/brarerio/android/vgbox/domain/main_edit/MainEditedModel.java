/*
 * Contract for loading the edited main-page data for one stid, delivered asynchronously through a
 * BaseCallback as either a result or an error message.
 */
package com.brarerio.android.vgbox.domain.main_edit;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.MainEditedBean;

public interface MainEditedModel {

    void getMianEditedBean(String stid, BaseCallback<MainEditedBean> callback);
}
