package cn.sharesdk.onekeyshare.themes.vgbox;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShareThemeImpl;

/**
 * The app's share panel: VgBoxPlatformPage lists the platforms, and the content picked for one is
 * shared to it at once (no edit page).
 */
public class VgBoxTheme extends OnekeyShareThemeImpl {

    @Override
    protected void showPlatformPage(Context context) {
        new VgBoxPlatformPage(this).show(context, null);
    }

    @Override
    protected void showEditPage(Context context, Platform platform, Platform.ShareParams sp) {
        platform.setPlatformActionListener(callback);
        platform.share(sp);
    }
}
