package com.ralnevel.cityConstruction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.android.volley.RequestQueue;
import com.google.gson.JsonObject;
import com.ralnevel.cityConstruction.modules.Home.adapter.CommunityListViewPagerAdapter;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import com.ralnevel.cityConstruction.modules.SplashActivity;
import com.ralnevel.cityConstruction.modules.user.LoginActivity;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.tools.net.request.JsonNetRequest;
import com.squareup.picasso.PicassoProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.Data;
import standin.StandIn;

/** What the job tests share: the stand-in backend, the app's start and login, and its screens' views. */
public final class Jobs {
    /** staff 1001 in stubs/server/data.json */
    public static final String PHONE = "13800000001", PASSWORD = "123456";
    private static StandIn server;
    /** the app's requests queued in this test and not yet finished (delivered, failed or cancelled); one
     *  that an earlier test sent and that ends now is not counted off against them */
    private static final Set<Object> open = ConcurrentHashMap.newKeySet();
    private static RequestQueue watched;

    private Jobs() {
    }

    /** The stand-in's rows of this table that pass the test, read under the lock its calls answer under, so that
     *  no call adds to them meanwhile (a wait polls them while the app's calls come). */
    public static List<JsonObject> where(String group, String table, Predicate<JsonObject> test) {
        synchronized (server) {
            return Data.where(server.data.arr(group, table), test);
        }
    }

    /** The stand-in backend, started once per JVM (per Robolectric sandbox), reset to data.json, all traffic
     *  routed to it. Call it first in each test (@Before). */
    public static StandIn server() throws Exception {
        if (server == null) server = StandIn.start();
        server.reset();
        server.routeAllTraffic();
        Robolectric.setupContentProvider(PicassoProvider.class); // the manifest's; Robolectric doesn't create it
        // FileProvider keeps its roots per authority in a static map: drop the last test's folders
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        RequestQueue queue = JsonNetRequest.getInstance().getRequestQueue(); // StringNetRequest's too
        open.clear();
        if (queue != watched) {
            watched = queue;
            queue.addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) open.add(request);
                if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) open.remove(request);
            });
        }
        return server;
    }

    /** Ends a test; call it last in each (@After). It drops the app's requests still under way, so that no reply
     *  comes after the test to screens that are gone: from the reset stand-in it would be a 401 that opens the
     *  login screen in the next test, or a layout of a window that runs while Robolectric sets the next test up.
     *  And it drops the event bus's subscribers: the test's screens are never destroyed, so they would stay
     *  registered and answer the next tests' events, each with requests of its own. */
    public static void end() throws Exception {
        JsonNetRequest.getInstance().getRequestQueue().cancelAll(request -> true); // StringNetRequest's too
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null); // getDefault() makes a new one
    }

    /** Runs the main looper until every request the app has sent is answered and handled: screens that
     *  load twice on opening (onCreate and onResume) are then settled. */
    public static void quiet() {
        shadowOf(Looper.getMainLooper()).idle(); // what is already posted may send more
        idleUntil("the app's requests answered", open::isEmpty);
    }

    /** Runs the main looper, 50 ms of its clock a turn, until the condition holds; fails after 20 s. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        for (long end = System.nanoTime() + 20_000_000_000L; !condition.getAsBoolean(); ) {
            if (System.nanoTime() > end) fail("timed out waiting for: " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5); // the network threads work meanwhile
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for this long (real time), so the replies that come meanwhile are delivered. */
    public static void idle(long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        idleUntil(millis + " ms", () -> System.nanoTime() > end);
    }

    /** Starts the app as the launcher does: SplashActivity. */
    public static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The next activity the app starts (others started before it are passed over), created and resumed. */
    public static <T extends Activity> T next(Class<T> type) {
        return started(type).get();
    }

    /** As next(type), through a controller that the test keeps to take the screen through its life. */
    public static <T extends Activity> ActivityController<T> started(Class<T> type) {
        Intent[] found = new Intent[1];
        idleUntil("the app to start " + type.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, found[0]).setup();
    }

    /** The next start of one of the app's activities (others, like permission requests, are passed over);
     *  null if none comes within millis. Not followed: see open(). */
    public static Intent nextIntent(long millis) {
        return nextIntent(millis, () -> false);
    }

    /** As nextIntent(millis), but also gives up (null) as soon as stop holds. */
    public static Intent nextIntent(long millis, BooleanSupplier stop) {
        long end = System.nanoTime() + millis * 1_000_000L;
        Intent[] found = new Intent[1];
        idleUntil("an activity start", () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) return (found[0] = i) != null;
            }
            return stop.getAsBoolean() || System.nanoTime() > end;
        });
        return found[0];
    }

    /** Creates and resumes the activity the intent names. */
    public static Activity open(Intent i) {
        try {
            return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the phone and password into LoginActivity's fields and taps its login button. */
    public static void login(Activity login, String phone, String password) {
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pswd, password);
        click(login, R.id.button_login);
    }

    /** From the launcher through Login (as this staff member) to Home. */
    public static HomeActivity home(String phone, String password) {
        launch();
        login(next(LoginActivity.class), phone, password);
        HomeActivity home = next(HomeActivity.class);
        // the tabs' first loads answered, as a user sees them before a tap: the knowledge tab tapped
        // before its categories come has no page to refresh and throws
        quiet();
        return home;
    }

    /** From the launcher through Login (as staff 1001) to Home. */
    public static HomeActivity home() {
        return home(PHONE, PASSWORD);
    }

    /** Saves a login as LoginActivity does after success, so the next launch logs in by itself. */
    public static void saveLogin(String phone, String password) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "phone", phone);
        SPUtils.put(RuntimeEnvironment.getApplication(), "pswd", password);
    }

    /** The view with this id on the activity's screen (fails if there is none). */
    public static <V extends View> V view(Activity a, int id) {
        V v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id) + " on " + a.getClass().getSimpleName(), v);
        return v;
    }

    /** Taps the view, which must be on show, as a user would. */
    public static void click(Activity a, int id) {
        shown(a, id).performClick();
    }

    /** Types into the field, which must be on show. */
    public static void type(Activity a, int id, String text) {
        ((TextView) shown(a, id)).setText(text);
    }

    private static View shown(Activity a, int id) {
        View v = view(a, id);
        assertTrue(a.getResources().getResourceEntryName(id) + " is not on show", v.isShown());
        return v;
    }

    /** The window of the newest dialog on show that has a view showing exactly this text (a loading dialog
     *  may open over a picker meanwhile), or null. */
    public static View dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View decor = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && withText(decor, text) != null) return decor;
        }
        return null;
    }

    /** The view under root showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row's view, once the list has it, scrolled to and laid out. */
    public static View row(RecyclerView list, int i) {
        idleUntil("row " + i, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        idleUntil("row " + i + " on show", () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list of the pager's current page (a CommunityListViewPagerAdapter's), or null before it is made. */
    public static RecyclerView currentList(ViewPager pager) {
        CommunityListViewPagerAdapter pages = (CommunityListViewPagerAdapter) pager.getAdapter();
        if (pages == null || pages.currentFragment == null || pages.currentFragment.getView() == null) return null;
        return pages.currentFragment.getView().findViewById(R.id.rv_article_list);
    }

    /** Scrolls to the end of the list and swipes up there, as a user asks for the next page. */
    public static void pullUpAtTheEnd(RecyclerView rv) {
        quiet(); // the first page may come twice (onCreate and onResume)
        row(rv, rv.getAdapter().getItemCount() - 1);
        swipeUp((View) rv.getParent());
    }

    /** The same on a list view, which may have no rows yet. */
    public static void pullUpAtTheEnd(ListView lv) {
        if (lv.getAdapter() != null) lv.setSelection(lv.getAdapter().getCount() - 1);
        idle(100);
        swipeUp((View) lv.getParent());
    }

    /** Swipes up over the pull view, as a user asks for the next page. */
    public static void swipeUp(View pull) {
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f, y = pull.getHeight() * 0.8f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 50 * i, actions[i], x, y - 100 * i, 0);
            pull.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** At the top of the list, a long pull down, as a user asks for the first page again. */
    public static void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        idle(200);
        View pull = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, action, 100, 50 + 95 * Math.min(i, 10), 0);
            pull.dispatchTouchEvent(e);
            e.recycle();
        }
        idle(100);
    }

    /** The network drops (the stand-in's proxy port no longer answers: every request fails to connect) or
     *  comes back. */
    public static void network(boolean up) throws Exception {
        if (up) {
            server.routeAllTraffic();
            return;
        }
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
    }

    /** Fails if one of these calls came to the stand-in over plain http, not TLS. */
    public static void overTls(String... paths) {
        for (String path : paths) assertFalse(path + " over plain http", server.plain.contains(path));
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether a toast with this text was shown in this test. */
    public static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Draws the activity's window into a PNG file (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity a, File png) throws Exception {
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
