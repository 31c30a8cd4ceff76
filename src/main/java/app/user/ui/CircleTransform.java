/*
 * Glide transformation that crops an image to a centered square and draws it as an anti-aliased
 * circle onto a pooled or newly created ARGB_8888 bitmap.
 */
package app.user.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

// 实现圆形图片
public class CircleTransform extends BitmapTransformation {
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }

        // 裁剪
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // Centers the crop: a 300x200 image gives size 200, x = 50, y = 0.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        // Output size comes from the source's shorter side; outWidth and outHeight are not used.
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

        // 生成一个 ARGB_8888、宽高均为 size 的 Bitmap，待会将 squared 画在这张图片中
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        // Center and radius are both size/2, so the circle touches all four edges of the square.
        canvas.drawCircle(r, r, r, paint);

        return result;
    }

    // Glide 4 缓存键
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is a constant, so every instance yields the same cache key and Glide treats them
        // as one transformation.
        messageDigest.update("app.user.ui.CircleTransform".getBytes());
    }
}
