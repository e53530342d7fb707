/* Stand-in for uCrop's UCropActivity (not served by any registry): crops the middle of the source
 * image to the aspect ratio, scales it into the max size and writes it to the output Uri. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        Intent intent = getIntent();
        new Thread(() -> {
            Intent result = new Intent();
            int code = RESULT_OK;
            try {
                Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                crop(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI), output,
                        intent.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0), intent.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0),
                        intent.getIntExtra(UCrop.EXTRA_MAX_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_Y, 0));
                // On success only the output Uri goes back; uCrop also returns the crop's aspect
                // ratio, size and offsets in the result.
                result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            } catch (Exception e) {
                code = UCrop.RESULT_ERROR;
                result.putExtra(UCrop.EXTRA_ERROR, e);
            }
            int resultCode = code;
            runOnUiThread(() -> {
                setResult(resultCode, result);
                finish();
            });
        }, "ucrop").start();
    }

    private void crop(Uri source, Uri output, float aspectX, float aspectY, int maxWidth, int maxHeight) throws IOException {
        Bitmap bitmap;
        try (InputStream in = file(source) ? new FileInputStream(source.getPath()) : getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            float ratio = aspectX / aspectY;
            if (width > height * ratio) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
        }
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        try (OutputStream out = file(output) ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            if (out == null) {
                throw new IOException("cannot write " + output);
            }
            // The format comes from the output path's extension here, PNG for .png and JPEG
            // otherwise; uCrop instead takes it from its options, which default to JPEG at quality
            // 90.
            boolean png = output.getPath() != null && output.getPath().toLowerCase().endsWith(".png");
            scaled.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static boolean file(Uri uri) {
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }
}
