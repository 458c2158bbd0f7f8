// Stand-in for Picasso's RequestCreator under the shrunk name the app uses.
package com.d.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class x {
    private final t picasso;
    private final String url;
    private final int resourceId;
    private int targetWidth;
    private int targetHeight;
    private ImageView.ScaleType scaleType;
    private int placeholderId;
    private int errorId;

    x(t picasso, String url, int resourceId) {
        this.picasso = picasso;
        this.url = url;
        this.resourceId = resourceId;
    }

    /** resizeDimen(int, int) */
    public x a(int widthDimen, int heightDimen) {
        targetWidth = picasso.context.getResources().getDimensionPixelSize(widthDimen);
        targetHeight = picasso.context.getResources().getDimensionPixelSize(heightDimen);
        return this;
    }

    /** centerCrop() */
    public x b() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    /** centerInside() */
    public x c() {
        scaleType = ImageView.ScaleType.CENTER_INSIDE;
        return this;
    }

    /** placeholder(int) */
    public x a(int drawableId) {
        placeholderId = drawableId;
        return this;
    }

    /** error(int) */
    public x b(int drawableId) {
        errorId = drawableId;
        return this;
    }

    /** into(ImageView) */
    public void a(ImageView target) {
        picasso.targets.put(target, this);
        if (scaleType != null) {
            target.setScaleType(scaleType);
        }
        if (url == null || url.isEmpty()) {
            int shown = resourceId != 0 ? resourceId : errorId != 0 ? errorId : placeholderId;
            if (shown != 0) {
                target.setImageResource(shown);
            }
            return;
        }
        if (placeholderId != 0) {
            target.setImageResource(placeholderId);
        } else {
            target.setImageDrawable(null);
        }
        picasso.executor.execute(() -> {
            Bitmap bitmap = fetch();
            picasso.mainHandler.post(() -> {
                if (picasso.targets.get(target) != this) {
                    return;
                }
                picasso.targets.remove(target);
                if (bitmap != null) {
                    target.setImageBitmap(bitmap);
                } else if (errorId != 0) {
                    target.setImageResource(errorId);
                }
            });
        });
    }

    private Bitmap fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null && targetWidth > 0 && targetHeight > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                }
                return bitmap;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
