// Stand-in for CropView's helper (com.oginotihiro.cropview), which Maven Central does not serve:
// writes a cropped picture to a file URI as JPEG.
package com.oginotihiro.cropview;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CropUtil {

    private CropUtil() {
    }

    public static void saveOutput(Context context, Uri saveUri, Bitmap bitmap, int quality) {
        if (saveUri == null || bitmap == null) {
            return;
        }
        try (OutputStream out = ContentResolver.SCHEME_FILE.equals(saveUri.getScheme())
                ? new FileOutputStream(saveUri.getPath()) : context.getContentResolver().openOutputStream(saveUri)) {
            if (out != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
