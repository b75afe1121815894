package net.zentara.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the manifest's launcher activity against the API
 * stand-in with a fix in the city given as -Dcity (none: no fix), saves target/start.png and
 * prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		initNativeConstants();
		String city = System.getProperty("city", "广州市");
		if (!city.equals("none")) {
			setFix(23.13, 113.26, city);
		}
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		final Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		idleUntil(() -> home.findViewById(cn.belvazo.app.R.id.compLoading).getVisibility() != View.VISIBLE);
		Thread.sleep(500);
		idleUntil(() -> true);

		View root = home.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// AQuery fades each picture in from its first draw; the looper's clock only moves when told to.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		root.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved: " + png.getAbsolutePath());
		System.out.println("toast: " + lastToast());
		printTexts(root);
	}

	/**
	 * Native graphics looks up the classes behind its JniConstants once, on the first call that
	 * needs them (e.g. a decode from a file descriptor), through a JNIEnv kept in one global that
	 * every such call sets to its own first. AQuery decodes the promo pictures, from the files it
	 * downloads them to, on several threads; when two of them make the first such calls at once,
	 * the lookups can run on the other thread's JNIEnv, fail and abort the JVM ("Class not found:
	 * java/nio/FloatBuffer"). Decoding a picture by its file descriptor here, as AQuery does, makes
	 * the lookups on the main thread before AQuery's threads start.
	 */
	private static void initNativeConstants() throws IOException {
		File file = new File(app().getCacheDir(), "start-init.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		try (FileInputStream in = new FileInputStream(file)) {
			BitmapFactory.decodeFileDescriptor(in.getFD());
		}
		file.delete();
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
