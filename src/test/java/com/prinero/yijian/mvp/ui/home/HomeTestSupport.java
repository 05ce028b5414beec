package com.prinero.yijian.mvp.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.AppServer;
import server.LiveSocketServer;

/**
 * 首页/课程/直播测试：服务器替身和直播长连接替身，已登录的测试账号，装 fragment 的页面
 */
public final class HomeTestSupport {

    /**
     * Holds SportTestSupport's server after start has run and stays null before then.
     */
    public static AppServer server;

    private HomeTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts both stand-ins, points the app at them and signs the test account in. */
    public static void start() throws Exception {
        // serve must run first, because the next line copies the server it creates.
        SportTestSupport.serve(null);
        server = SportTestSupport.server;
        System.setProperty("app.socket", LiveSocketServer.start().url());
        UMShareAPI.get(context());
        SportTestSupport.signIn();
    }

    /** The activity the app would start next (null when none). */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Shows a fragment in a plain screen, as a tab of the main screen shows it. */
    public static <F extends Fragment> F show(F fragment) {
        // The host is fully set up (created, started and resumed) before the fragment is added to
        // it.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Marking the fragment visible mimics a selected tab, which lets fragments that load their
        // data on becoming visible start their requests.
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores a tap until its last one is handled). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view of that id in the showing dialog that has it and not the other id (null when none). */
    public static View inDialog(int id, int... without) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            boolean other = false;
            // If any excluded id is found in the dialog, other becomes true and that dialog is
            // skipped.
            for (int w : without) {
                other |= dialog.findViewById(w) != null;
            }
            // Dialogs are tried in the order they were shown, and the first dialog that is showing
            // and matches wins.
            if (dialog.isShowing() && !other && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    /** The view of that id in the showing dialog that also has the marker id (null when none). */
    public static View inDialogWith(int id, int marker) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only the marker chooses the dialog, so the result is null when that dialog has no
            // view with the given id.
            if (dialog.isShowing() && dialog.findViewById(marker) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    /** The view showing the text, searched under root (null when none). */
    public static View findText(View root, String text) {
        // contentEquals compares against the CharSequence, so styled text matches as well.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The search is depth-first in child order, and the first view found is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows the text (null when none). */
    public static View rowWithText(RecyclerView list, String text) {
        // getChildCount counts only the attached rows, so a row that is outside the laid-out range
        // is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the server holds the live as booked (a booking flips its is_mark in v5/live/list). */
    public static boolean liveBooked(int id) {
        try {
            // The live list is read back from the server's stored JSON, where each entry of lists
            // carries live_id and is_mark.
            JSONArray lives = new JSONObject(server.get("v5/live/list")).getJSONArray("lists");
            for (int i = 0; i < lives.length(); i++) {
                if (lives.getJSONObject(i).getInt("live_id") == id) {
                    return lives.getJSONObject(i).getBoolean("is_mark");
                }
            }
            // An id that is missing from the list counts as not booked.
            return false;
        } catch (JSONException e) {
            // A JSON error becomes an assertion failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (HTTP answers, socket messages) until the condition holds, at most 10 s. */
    public static void waitFor(SportTestSupport.Condition condition) {
        SportTestSupport.waitFor(condition);
    }

    /** A plain screen to hold one fragment. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that AppCompat already has it when the
            // window is created.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}
