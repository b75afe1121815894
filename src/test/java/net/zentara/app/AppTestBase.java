package net.zentara.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import net.zentara.base.MyVC;
import net.zentara.stub.ApiServer;
import net.zentara.supersp.vc.VC__HOME;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app against the API stand-in: the server starts once per test class on a free port and
 * the app is pointed at it through app.api.root.
 */
public abstract class AppTestBase {

	private static ApiServer server;

	@Before
	public void startServer() throws Exception {
		if (server == null) {
			server = ApiServer.start(0);
			System.setProperty("app.api.root", server.root());
		}
	}

	@AfterClass
	public static void stopServer() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	public static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Gives the device a last known fix, and the geocoder the city named there (e.g. 佛山市). */
	public static void setFix(double lat, double lon, String city) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lon);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		AppShadowGeocoder.places.clear();
		if (city != null) {
			addPlace(city, lat, lon);
		}
	}

	/** Lets the geocoder find the place name (a city, a community, an address) at that point. */
	public static void addPlace(String name, double lat, double lon) {
		Address place = new Address(Locale.CHINA);
		place.setFeatureName(name);
		place.setLocality(name);
		place.setLatitude(lat);
		place.setLongitude(lon);
		AppShadowGeocoder.places.add(place);
	}

	/** Runs the main looper until the condition holds, while the requests of the screens run. */
	public static void idleUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Assert.assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Runs the main looper until the screen's request has been answered. */
	public static void idleLoaded(final MyVC vc) {
		idleUntil(() -> !vc.propVCProp.propLoading && vc.findViewById(vc.propVCProp.prop_res_compLoading).getVisibility() != View.VISIBLE);
	}

	/** Starts the home screen with a fix in city and waits for its promos. */
	public static VC__HOME startHome(String city) {
		return startHome(23.13, 113.26, city);
	}

	/** Starts the home screen with a fix at that point in city and waits for its promos. */
	public static VC__HOME startHome(double lat, double lon, String city) {
		setFix(lat, lon, city);
		final VC__HOME home = Robolectric.buildActivity(VC__HOME.class).setup().get();
		idleUntil(() -> home.propVCProp.propResult_json_arr != null && !home.propVCProp.propLoading);
		return home;
	}

	/** The next activity that the app started, checked to be of that class. */
	public static Intent nextStarted(Class<? extends Activity> cls) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Assert.assertNotNull("no activity started", intent);
		Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The params a screen was opened with. */
	public static JSONObject params(Intent intent) throws Exception {
		String json = intent.getStringExtra("EXTRA_PARAM_JSON");
		return json == null ? new JSONObject() : new JSONObject(json);
	}

	/** Opens the screen as the app would with this intent, waiting until its first load is done. */
	public static <T extends MyVC> T open(Class<T> cls, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		T vc = controller.get();
		idleLoaded(vc);
		return vc;
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
