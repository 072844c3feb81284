/*
 * Fetches an image from a URL with Glide and reports the outcome through a callback. loadBitmap
 * builds one request, and its SimpleTarget forwards a failure to onBitmapFail and a loaded
 * drawable to onBitmapLoaded; neither the loader nor the target keeps state between calls.
 */
package app.player.listener;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapLoader{

  public void loadBitmap(String url, Context context, BitmapCallback callback) {

    RequestOptions requestOptions =
            new RequestOptions();
    // These options ask for immediate priority and no disk cache, and they are applied to the
    // request built below.
    requestOptions.priority(Priority.IMMEDIATE);
    requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);


    // Glide.with ties the request to the lifecycle of the given context.
    RequestManager mRequestManager = Glide.with(context);

    RequestBuilder<Drawable> request = mRequestManager.load(url)
            .apply(requestOptions);
    request.into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.onBitmapFail();
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The cast assumes Glide decoded a BitmapDrawable; any other Drawable type throws
                // ClassCastException here instead of reaching onBitmapFail.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                callback.onBitmapLoaded(bitmapDrawable);

            }

        });
  }

  /**
   * Receives the result of loadBitmap: the decoded drawable on success, or a bare failure signal
   * that carries no cause.
   */
  public interface BitmapCallback{
    void onBitmapLoaded(BitmapDrawable bitmap);
    void onBitmapFail();
  }
}
