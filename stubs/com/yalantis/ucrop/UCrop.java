/*
 * Stand-in for uCrop's builder (the library is not served by a registry): only the members the app
 * calls. start() opens UCropActivity with the source and output Uri and the options; the result
 * comes back under REQUEST_CROP with the output Uri.
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    /**
     * The stub's crop screen returns the exception under this key with RESULT_CANCELED. uCrop's
     * own screen returns it with its own result code RESULT_ERROR (96).
     */
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.getOptionBundle());
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
    }

    public void start(android.app.Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Crop screen settings; the stand-in applies the compression format and keeps the rest. */
    public static class Options {
        public static final String EXTRA_COMPRESSION_FORMAT_NAME = "com.yalantis.ucrop.CompressionFormatName";
        private final Bundle bundle = new Bundle();

        public Bundle getOptionBundle() {
            return bundle;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name());
        }

        public void setMaxBitmapSize(int size) {
            bundle.putInt("com.yalantis.ucrop.MaxBitmapSize", size);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            bundle.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", multiplier);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show);
        }

        public void setCropGridColumnCount(int count) {
            bundle.putInt("com.yalantis.ucrop.CropGridColumnCount", count);
        }

        public void setCropGridRowCount(int count) {
            bundle.putInt("com.yalantis.ucrop.CropGridRowCount", count);
        }

        public void setRootViewBackgroundColor(int color) {
            bundle.putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor", color);
        }
    }
}
