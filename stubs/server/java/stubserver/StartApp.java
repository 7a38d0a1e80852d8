// The start (README): starts the server stand-in on 127.0.0.1, saves its address in the app's own settings (the
// keys the hidden page SetIP writes), restarts the app so that App.onCreate takes them, gives the location service
// a fix, launches the manifest's launcher activity in Robolectric (the app's host here) and prints what the first
// screen shows.
package stubserver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.nzkjcdz.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0, "stubs/server/seed.json");
        try {
            Application app = RuntimeEnvironment.getApplication();
            SPUtils.setSharedStringData(app, "url", "127.0.0.1");
            SPUtils.setSharedStringData(app, "port", String.valueOf(server.port()));
            app.onCreate();
            Location fix = new Location(LocationManager.GPS_PROVIDER);   // the device's fix, near the seeded stations
            fix.setLatitude(23.0853);
            fix.setLongitude(113.3301);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            for (int i = 0; i < 200; i++) {   // let the first replies arrive (about 2 s)
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            System.out.println("== " + launcher.getSimpleName() + " (server http://127.0.0.1:" + server.port() + "/) ==");
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);   // of a pager, only the page on screen
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) print(child);
            }
        }
    }
}
