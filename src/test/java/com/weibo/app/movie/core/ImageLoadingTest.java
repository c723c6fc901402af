/*
 * Serves a generated PNG from the local API server and checks that it reaches an ImageView through
 * Universal Image Loader. It also checks a NetworkImageView fed by the Volley ImageLoader that
 * ImageManager holds. A separate test checks that the manifest's application class started and set
 * up the shared state these loaders use. Both image tests poll the view's drawable until its
 * bitmap has the served image's proportions.
 */
package com.weibo.app.movie.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.image.ImageManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.Await;
import localserver.LocalApiServer;
import roboguice.RoboGuice;

/** The start of the application, and images from the local server shown through both image loaders. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {
    private LocalApiServer server;
    private Application app;

    @Before
    public void setUp() throws IOException {
        server = LocalApiServer.pointApp();
        server.reset();
        // The application Robolectric created from the manifest, not a plain Application.
        app = RuntimeEnvironment.getApplication();
        // A red 4x1 image: its 4:1 shape tells it from the 16x16 placeholder at any scale.
        BufferedImage image = new BufferedImage(4, 1, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            // 0xFF0000 is pure red in TYPE_INT_RGB, which has no alpha channel.
            image.setRGB(x, 0, 0xFF0000);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Registered after reset(), so every test can fetch it.
        server.page("/img/poster.png", png.toByteArray());
    }

    @Test
    public void applicationStartsFromTheManifest() {
        assertTrue(app.getClass().getName(), app instanceof MovieApplication);
        assertSame(app, MovieApplication.getAppContext());
        // shortSide is filled in during startup, so a positive value shows that startup ran.
        assertTrue(AppConfig.shortSide > 0);
        assertTrue(ImageLoader.getInstance().isInited());
        // RoboGuice hands out the same ImageManager as the static accessor.
        assertSame(ImageManager.getInstance(), RoboGuice.getInjector(app).getInstance(ImageManager.class));
    }

    @Test
    public void universalImageLoaderShowsServedImage() {
        final ImageView view = new ImageView(app);
        ImageLoader.getInstance().displayImage(server.baseUrl() + "/img/poster.png", view, MovieApplication.getDefaultDisplayOptions());
        Await.until(() -> showsServedImage(view.getDrawable()));
    }

    @Test
    public void volleyNetworkImageViewShowsServedImage() {
        final NetworkImageView view = new NetworkImageView(app);
        view.setImageUrl(server.baseUrl() + "/img/poster.png", ImageManager.getInstance().getImageLoader());
        // NetworkImageView starts its request on layout, so it needs a size first.
        view.layout(0, 0, 30, 20);
        // Volley's ImageLoader hands results over 100 ms after they arrive: let the main looper's clock run.
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return showsServedImage(view.getDrawable());
        });
        // The pixel reads back with full alpha, so red is 0xFFFF0000.
        assertEquals(0xFFFF0000, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0));
    }

    private static boolean showsServedImage(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // A 4x1 bitmap, or any 4:1 scaling of it such as 8x2, passes; a square placeholder never
        // does.
        return bitmap.getWidth() == 4 * bitmap.getHeight();
    }
}
