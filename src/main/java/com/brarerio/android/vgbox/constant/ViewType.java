/*
 * Holds string keys naming two campaign poster view styles, yellow and red.
 */
package com.brarerio.android.vgbox.constant;

public @interface ViewType {

    String CAMPAIGN_POSTER_YELLOW = "campaign_poster_yellow";

    String CAMPAIGN_POSTER_RED = "campaign_poster_red";

}
