/*
 * Supplies the image picker library's ImageLoader with Fresco-backed views and loading.
 * createImageView and createFakeImageView both return SimpleDraweeView instances. bindImage loads
 * a URI into such a view through a Fresco controller, downsampling it when a target size is given.
 */
package com.brarerio.android.vgbox.util.fresco;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.imnjh.imagepicker.ImageLoader;

public class FrescoImageLoader implements ImageLoader {

    @Override
    public void bindImage(ImageView imageView, Uri uri, int width, int height) {
        // Only views from createImageView or createFakeImageView pass this cast; a plain ImageView
        // throws ClassCastException.
        DraweeView draweeView = (DraweeView) imageView;

        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        final ImageRequest request;
        // Resizing applies only when both sizes are positive. For example, 200×0 loads at full
        // size, while 200×150 lets Fresco decode a smaller bitmap.
        if(width > 0 && height > 0)
           request =  builder.setResizeOptions(new ResizeOptions(width,height)).build();
        else
            request = builder.build();

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setImageRequest(request);

        draweeView.setController(controllerBuilder.build());
    }

    @Override
    public void bindImage(ImageView imageView, Uri uri) {
        // 0 and 0 fail the size check, so this overload never resizes.
        bindImage(imageView, uri, 0, 0);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }

    @Override
    public ImageView createFakeImageView(Context context) {
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        // CENTER_CROP scales the image to fill the view and crops whatever overflows.
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        return imageView;
    }
}
