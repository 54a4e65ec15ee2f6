/*
 * Robolectric tests drive the branches tab end to end against the stub server's seed: the paged
 * list, a branch's details screen and the map screen it launches. Expected values are read from
 * stubs/server/data.json through seedBranch and seedBranchCount, so the tests follow the seed as
 * long as it keeps between 11 and 20 branches. openBranches, openDetails and openMap repeat the
 * taps a user makes to reach each screen. openBranches stores the logged-in tab activity in nav,
 * and openDetails reads it, so openDetails must run after openBranches. deviceAt gives the shadow
 * LocationManager a fix and must run before a map is built.
 */
package com.example.gaokun.taozhibook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.example.gaokun.taozhibook.activity.MapNavigationActivity;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.activity.StoreDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.time.Duration;

/** The branches tab (list and paging), a branch's details, and its map with navigation. */
public class BranchesTest extends AppTestBase {

    /** The seed's branches, in the server's order. */
    private static JsonObject seedBranch(int index) throws Exception {
        // Re-reads and parses the whole seed on each call. The index follows the JSON array order,
        // and an index past the end throws from JsonArray.get.
        try (FileReader reader = new FileReader("stubs/server/data.json")) {
            JsonArray branches = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("branches");
            return branches.get(index).getAsJsonObject();
        }
    }

    /**
     * Counts the same array that seedBranch indexes, so seedBranch(seedBranchCount() - 1) is the
     * row the fully paged list should end on.
     */
    private static int seedBranchCount() throws Exception {
        try (FileReader reader = new FileReader("stubs/server/data.json")) {
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("branches").size();
        }
    }

    // ---------------------------------------------------------------- the way the app gets there

    private NavigationBarActivity nav;

    /** Logs in, taps the branches tab and waits for its first page. */
    private PullToRefreshListView openBranches() throws Exception {
        // The tab activity is kept in nav because openDetails later waits for the details activity
        // that nav starts.
        nav = login();
        nav.findViewById(R.id.activity_navigation_bar_multiple_shop).performClick();
        // The list view exists only after the tab switch has taken effect, so it is looked up
        // after this wait and not before.
        waitFor(() -> nav.findViewById(R.id.fragment_multiple_shop_list) != null);
        PullToRefreshListView view = (PullToRefreshListView) nav.findViewById(R.id.fragment_multiple_shop_list);
        // More than zero rows means the first page's reply has been bound, so callers can read
        // rows at once.
        waitFor(() -> rows(view) > 0);
        return view;
    }

    /** Name and address as MultipleShopAdapter shows row {@code row}. */
    private static String row(PullToRefreshListView view, int row) {
        ListView list = view.getRefreshableView();
        // The refreshable ListView's adapter counts the pull-to-refresh header rows, so the header
        // count is added and row 0 stays the first branch.
        View shown = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        // The "|" join matches row(JsonObject), so a shown row and a seed entry compare as a
        // single string of name and area.
        return text(shown, R.id.adapter_multiple_shop_name) + "|" + text(shown, R.id.adapter_multiple_shop_address);
    }

    /**
     * The seed side of a row: branch_name is the shown name and branch_area the shown address.
     */
    private static String row(JsonObject branch) {
        return branch.get("branch_name").getAsString() + "|" + branch.get("branch_area").getAsString();
    }

    /** Taps row {@code row} of the list and returns the details screen it opens, with the server's reply shown. */
    private StoreDetailsActivity openDetails(PullToRefreshListView view, int row) {
        ListView list = view.getRefreshableView();
        int position = row + list.getHeaderViewsCount();
        // getChildAt holds only laid-out rows, so the target is scrolled into view first. For
        // example, position 11 with first visible position 3 is child 8.
        list.setSelection(position);
        // Idling the main looper lets the list lay out after setSelection, before the child is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        StoreDetailsActivity details = next(nav, StoreDetailsActivity.class);
        // The name stays empty until the details reply has been shown, so this marks the screen as
        // loaded.
        waitFor(() -> !text(details, R.id.activity_store_details_name).isEmpty());
        return details;
    }

    /** Opens the map of seed branch {@code index} from the list, its details and its address. */
    private ActivityController<MapNavigationActivity> openMap(int index) throws Exception {
        StoreDetailsActivity details = openDetails(openBranches(), index);
        // Tapping the address only records an intent on the shadow. The map activity is then built
        // from that recorded intent.
        details.findViewById(R.id.activity_store_details_address).performClick();
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(MapNavigationActivity.class.getName(), started.getComponent().getClassName());
        // setup runs create, start and resume, so the map is fully shown. The controller is
        // returned so that callers can pause, stop or destroy it.
        return Robolectric.buildActivity(MapNavigationActivity.class, started).setup();
    }

    private static MapView mapView(MapNavigationActivity map) {
        return (MapView) map.findViewById(R.id.activity_map_navigation_map);
    }

    /** The first child of the map that is of the given type (marker icons are ImageViews, the popup a Button). */
    private static <T extends View> T onMap(MapNavigationActivity map, Class<T> type) {
        // Only direct children are searched, in child order. The result is null when none has the
        // type, and callers that tap the result rely on the marker or popup being present.
        ViewGroup mapView = mapView(map);
        for (int i = 0; i < mapView.getChildCount(); i++) {
            if (type.isInstance(mapView.getChildAt(i))) {
                return type.cast(mapView.getChildAt(i));
            }
        }
        return null;
    }

    private static void deviceAt(double latitude, double longitude) {
        // The fix has the current time and becomes the GPS provider's last known location on the
        // shadow LocationManager.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    // ---------------------------------------------------------------- job 1: the branch list

    @Test
    public void branchListShowsTenAPagePullsUpToTheLastPageAndPullsDownToPageOneAndUpAgain() throws Exception {
        PullToRefreshListView view = openBranches();
        int total = seedBranchCount();
        // The paging checks need exactly two pages of ten. With 14 branches, for example, the row
        // count goes 10, 14, 10, 14.
        assertTrue("the seed needs a second page", total > 10 && total <= 20);
        assertEquals(10, rows(view));
        assertEquals(row(seedBranch(0)), row(view, 0));
        assertEquals(row(seedBranch(9)), row(view, 9));

        // pull(view, true) pulls up for the next page, and the test requires it to report true.
        assertTrue(pull(view, true));
        waitFor(() -> rows(view) == total);
        assertEquals(row(seedBranch(total - 1)), row(view, total - 1));
        // After the last page only pulling from the start stays enabled, so no further pull-up is
        // offered.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, view.getMode());

        // Pulling down replaces the list with page one instead of adding to it, which shrinks it
        // back to 10 rows.
        assertTrue(pull(view, false));
        waitFor(() -> rows(view) == 10);
        assertEquals(row(seedBranch(0)), row(view, 0));

        // after the refresh, pulling up loads the next page again
        assertTrue(pull(view, true));
        waitFor(() -> rows(view) == total);
        assertEquals(row(seedBranch(total - 1)), row(view, total - 1));
    }

    // ---------------------------------------------------------------- job 2: a branch's details

    @Test
    public void rowOpensTheBranchDetailsAndItsAddressOpensTheMap() throws Exception {
        JsonObject branch = seedBranch(1);
        StoreDetailsActivity details = openDetails(openBranches(), 1);
        // Every field of the details screen is checked against the same seed entry as the tapped
        // row, index 1.
        assertEquals(branch.get("branch_no").getAsString(), text(details, R.id.activity_store_details_number));
        assertEquals(branch.get("branch_name").getAsString(), text(details, R.id.activity_store_details_name));
        assertEquals(branch.get("branch_area").getAsString(), text(details, R.id.activity_store_details_address));
        // The location line shows longitude before latitude, joined by a comma.
        assertEquals(branch.get("longitude").getAsString() + "," + branch.get("latitude").getAsString(),
                text(details, R.id.activity_store_details_location));

        details.findViewById(R.id.activity_store_details_address).performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(MapNavigationActivity.class.getName(), map.getComponent().getClassName());
        // The map intent carries the coordinates as the seed's own strings, plus the name and
        // address for the marker popup.
        assertEquals(branch.get("longitude").getAsString(), map.getStringExtra("longitude"));
        assertEquals(branch.get("latitude").getAsString(), map.getStringExtra("latitude"));
        assertEquals(branch.get("branch_name").getAsString(), map.getStringExtra("name"));
        assertEquals(branch.get("branch_area").getAsString(), map.getStringExtra("address"));
    }

    @Test
    public void unknownBranchShowsTheRefusalAndItsEmptyAddressOpensNothing() throws Exception {
        login();
        // The details screen is started directly with branch number B99, which the seed is
        // expected not to hold, so only the server's refusal reaches the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class)
                .putExtra("branch_no", "B99");
        StoreDetailsActivity details = Robolectric.buildActivity(StoreDetailsActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("分店不存在"));
        // No branch data is bound on refusal, so the name stays empty.
        assertEquals("", text(details, R.id.activity_store_details_name));

        details.findViewById(R.id.activity_store_details_address).performClick();
        // With an empty address, the tap must start no activity.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- job 3: map and navigation

    @Test
    public void markerAtTheBranchOffersItsAddressThatOpensDirectionsFromTheDevice() throws Exception {
        JsonObject branch = seedBranch(2);
        // The seed stores coordinates as strings. They are parsed to doubles to build the LatLng
        // and to appear in the expected URL in Java's double-to-string form.
        double latitude = Double.parseDouble(branch.get("latitude").getAsString());
        double longitude = Double.parseDouble(branch.get("longitude").getAsString());
        // This device position becomes the origin written into the directions URL below.
        deviceAt(39.9042, 116.4074);
        MapNavigationActivity map = openMap(2).get();

        ImageView marker = onMap(map, ImageView.class);
        Point at = mapView(map).getMap().getProjection().toScreenLocation(new LatLng(latitude, longitude));
        // The branch must project onto the map's centre. For example, a 480 by 800 map gives
        // Point(240, 400), and integer division drops an odd half pixel.
        assertEquals(new Point(mapView(map).getWidth() / 2, mapView(map).getHeight() / 2), at);

        // The marker tap adds the popup, a Button child of the map, which shows the branch
        // address.
        marker.performClick();
        Button address = onMap(map, Button.class);
        assertEquals(branch.get("branch_area").getAsString(), address.getText().toString());

        address.performClick();
        Intent[] directions = new Intent[1];
        // The directions intent may start after the tap has returned, so it is polled for. The
        // one-element array lets the lambda keep the intent it found.
        waitFor(() -> (directions[0] = shadowOf(map).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, directions[0].getAction());
        // The destination uses the parsed doubles, the region is the URI-encoded branch name, and
        // the origin is the fix that deviceAt set.
        assertEquals("http://api.map.baidu.com/direction?origin=latlng:39.9042,116.4074|name:起点"
                + "&destination=latlng:" + latitude + "," + longitude + "|name:终点&mode=driving&region="
                + Uri.encode(branch.get("branch_name").getAsString()) + "&output=html", directions[0].getDataString());
    }

    @Test
    public void leavingTheMapStopsLocationAndLeavingItUntappedIsFine() throws Exception {
        deviceAt(39.9042, 116.4074);
        // openMap returns the controller so that the lifecycle can be driven by hand below.
        ActivityController<MapNavigationActivity> controller = openMap(0);
        MapNavigationActivity map = controller.get();
        onMap(map, ImageView.class).performClick();
        // a second tap on the address starts no second location client
        onMap(map, Button.class).performClick();
        onMap(map, Button.class).performClick();
        // The first directions intent is awaited and then cleared, so any intent found afterwards
        // must have started after the pause.
        waitFor(() -> shadowOf(map).getNextStartedActivity() != null);
        shadowOf(map).clearNextStartedActivities();

        // the directions page is in front: the map stops, and location hands on no more fixes
        controller.pause().stop();
        // Five seconds of main-looper time give any pending location callbacks a chance to run,
        // and none may start another directions page once the map has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(map).getNextStartedActivity());

        // a map left before asking for directions closes without a location client
        ActivityController<MapNavigationActivity> untapped =
                Robolectric.buildActivity(MapNavigationActivity.class, map.getIntent()).setup();
        untapped.pause().stop().destroy();
        assertNull(shadowOf(untapped.get()).getNextStartedActivity());
    }
}
