/*
 * Tests the nearby-shops map. locateAt sets the last GPS position the screen reads, and the screen
 * marks the shops in range and lists them in a sliding drawer. The map draws nothing here, so
 * markers reads the screen's private marker list by reflection. tap sends a touch down and up, so
 * the drawer handle receives touch input rather than a click.
 */
package com.activity.mapactivity;

import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.AppTestSupport;
import com.activity.ActivityCompany;
import com.amap.api.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OverlayMapTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    /** The device's last position, which the location stand-in reports. */
    public static void locateAt(Application app, double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        // The position is timestamped now and set on the shadow LocationManager for the GPS
        // provider only.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The titles of the shop markers the screen put on the map (the map draws nothing here, so they are read from it). */
    @SuppressWarnings("unchecked")
    private static List<String> markers(ActivityOverlayMap map) {
        List<String> titles = new ArrayList<>();
        try {
            Field field = ActivityOverlayMap.class.getDeclaredField("mPoiMarks");
            field.setAccessible(true);
            // The titles keep the order of the screen's own marker list, which the tests expect to
            // be nearest first.
            for (Marker m : (List<Marker>) field.get(map)) {
                titles.add(m.getTitle());
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or retyped field fails the test with the reflection error attached as the
            // cause.
            throw new AssertionError(e);
        }
        return titles;
    }

    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Takes the centre of the view in window coordinates; for example, a view at (100, 200)
        // sized 40 × 20 gives (120, 210).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, at the same point. Both are dispatched from the
        // root, so normal touch routing reaches the view.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void nearbyMapMarksAndListsTheNearShopsNearestFirstAndATapOpensTheShop() {
        locateAt(app, 44.9300, 127.1600);
        ActivityOverlayMap map = Robolectric.buildActivity(ActivityOverlayMap.class, new Intent(app, ActivityOverlayMap.class)).setup().get();
        // Two shops are in range of this position, and their markers come nearest first.
        waitFor(() -> markers(map).size() == 2);
        assertEquals(Arrays.asList("老李农产品有限公司", "五常稻花香米业"), markers(map));

        tap(map.findViewById(R.id.handle));
        waitFor(((SlidingDrawer) map.findViewById(R.id.wp))::isOpened);
        List<String> shown = texts(map);
        // Each row adds five texts after one leading text. Names sit at indexes 1 and 6, with
        // their distances just after at 2 and 7, shown as "612m" and "4.8km".
        assertEquals(shown.toString(), 1, shown.indexOf("老李农产品有限公司"));
        assertEquals("612m", shown.get(2));
        assertEquals(6, shown.indexOf("五常稻花香米业"));
        assertEquals("4.8km", shown.get(7));

        ((RecyclerView) map.findViewById(R.id.rvNav)).getChildAt(1).performClick();
        // Row 1 is the second-nearest shop, and tapping it opened the company screen with id "2".
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityCompany.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("id"));
    }

    @Test
    public void withNoShopInRangeTheMapSaysSoAndMarksNothing() {
        locateAt(app, 23.1064, 113.3245);
        ActivityOverlayMap map = Robolectric.buildActivity(ActivityOverlayMap.class, new Intent(app, ActivityOverlayMap.class)).setup().get();
        TextView look = map.findViewById(R.id.tv_look);
        // Far from every shop, the look text shows the no_data string and no marker is placed.
        waitFor(() -> look.getText().toString().equals(map.getString(R.string.no_data)));
        assertEquals(0, markers(map).size());
    }
}
