/*
 * Stand-in for uCrop's crop screen (the library is not served by a registry). With no user
 * gesture to place the frame, it crops the centre of the picture to the requested aspect ratio
 * (a square by default), scales it down to the maximum result size, writes it to the output Uri
 * and returns RESULT_OK with that Uri; an unreadable picture returns RESULT_CANCELED with the error.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri input = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream is = "file".equals(input.getScheme())
                    ? new java.io.FileInputStream(input.getPath()) : getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(is);
            }
            if (source == null) throw new IllegalArgumentException("not a picture: " + input);
            float ax = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1f);
            float ay = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1f);
            int w = source.getWidth(), h = source.getHeight();
            int cw = w, ch = Math.round(w * ay / ax);
            if (ch > h) {
                ch = h;
                cw = Math.round(h * ax / ay);
            }
            Bitmap crop = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
            int maxW = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), maxH = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
            if (maxW > 0 && maxH > 0 && (cw > maxW || ch > maxH)) {
                float scale = Math.min(maxW / (float) cw, maxH / (float) ch);
                crop = Bitmap.createScaledBitmap(crop, Math.max(1, Math.round(cw * scale)), Math.max(1, Math.round(ch * scale)), true);
            }
            String format = in.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            try (OutputStream os = "file".equals(output.getScheme())
                    ? new java.io.FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
                crop.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format), 90, os);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(RESULT_CANCELED, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
