/*
 * Displays one bundled bitmap resource in a ScaleImageView, fitted with CENTER_INSIDE scaling.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.bcweneri.molop.camrot.R;

import render.ScaleImageView;

import xyz.soltetix.ImageBaseActivity;
import xyz.soltetix.ScaleMode;

public class ImageActivity extends ImageBaseActivity {
    private ScaleImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a5);

        imageView = (ScaleImageView) findViewById(R.id.g3);
        // The view is handed to the base activity through bindView before any image is set on it,
        // so registration comes before content.
        bindView(imageView);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.b);
        imageView.setImage(bitmap, ScaleMode.CENTER_INSIDE);
    }

}
