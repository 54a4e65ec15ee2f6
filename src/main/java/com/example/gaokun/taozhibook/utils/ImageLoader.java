/*
 * Fetches an image with Volley's ImageRequest and puts the bitmap into the given view, queueing
 * through WebUtils' shared queue.
 */
package com.example.gaokun.taozhibook.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

/**
 * 加载网络图片
 */
public class ImageLoader {

    //下载url的图片并显示到imageView
    public static void displayImage(String url, final ImageView imageView) {
        ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        }, 0, 0, imageView.getScaleType(), Bitmap.Config.ARGB_8888, null);
        WebUtils.doPost(request);
    }
}
