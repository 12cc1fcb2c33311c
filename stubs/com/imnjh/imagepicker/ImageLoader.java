// Stand-in for the ImageLoader interface of the imnjh image picker (com.imnjh.imagepicker), which
// Maven Central does not serve: how the picker's grid makes and fills its image views.
package com.imnjh.imagepicker;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {

    void bindImage(ImageView imageView, Uri uri, int width, int height);

    void bindImage(ImageView imageView, Uri uri);

    ImageView createImageView(Context context);

    ImageView createFakeImageView(Context context);
}
