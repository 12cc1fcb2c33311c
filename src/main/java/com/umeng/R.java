package com.umeng;

public final class R {

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131232067;
        public static final int umeng_socialize_btn_bg = 2131232068;
        public static final int umeng_socialize_copy = 2131232069;
        public static final int umeng_socialize_copyurl = 2131232070;
        public static final int umeng_socialize_delete = 2131232071;
        public static final int umeng_socialize_edit_bg = 2131232072;
        public static final int umeng_socialize_menu_default = 2131232074;
        public static final int umeng_socialize_more = 2131232075;
        public static final int umeng_socialize_share_music = 2131232078;
        public static final int umeng_socialize_share_video = 2131232079;
        public static final int umeng_socialize_share_web = 2131232080;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131494689;
        public static final int umeng_socialize_oauth_dialog = 2131494710;
        public static final int umeng_socialize_share = 2131494711;

        private layout() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131299258;
        public static final int root = 2131300119;
        public static final int socialize_image_view = 2131300389;
        public static final int socialize_text_view = 2131300390;
        public static final int umeng_back = 2131303339;
        public static final int umeng_del = 2131303340;
        public static final int umeng_image_edge = 2131303341;
        public static final int umeng_share_btn = 2131303342;
        public static final int umeng_share_icon = 2131303343;
        public static final int umeng_socialize_follow = 2131303344;
        public static final int umeng_socialize_follow_check = 2131303345;
        public static final int umeng_socialize_share_bottom_area = 2131303346;
        public static final int umeng_socialize_share_edittext = 2131303347;
        public static final int umeng_socialize_share_titlebar = 2131303348;
        public static final int umeng_socialize_share_word_num = 2131303349;
        public static final int umeng_socialize_titlebar = 2131303350;
        public static final int umeng_title = 2131303351;
        public static final int umeng_web_title = 2131303352;
        public static final int webView = 2131303559;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820599;
        public static final int umeng_socialize_sharetodouban = 2131821185;
        public static final int umeng_socialize_sharetolinkin = 2131821186;
        public static final int umeng_socialize_sharetorenren = 2131821187;
        public static final int umeng_socialize_sharetosina = 2131821188;
        public static final int umeng_socialize_sharetotencent = 2131821189;
        public static final int umeng_socialize_sharetotwitter = 2131821190;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131886480;
        public static final int umeng_socialize_popup_dialog = 2131886665;

        private style() {
        }
    }

    private R() {
    }

}
