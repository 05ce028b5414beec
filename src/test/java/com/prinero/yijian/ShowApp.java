package com.prinero.yijian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.prinero.yijian.LaunchTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

/**
 * 启动应用(不是测试)：服务器替身 + 清单里的启动页，像用户一样走一遍：同意隐私协议、看广告、登录、进主页面。
 * 每个页面打印可见的控件；-Drobolectric.graphicsMode=NATIVE 时截图到 target/screenshot-N-页面.png，
 * 最后一页也存为 target/screenshot.png。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowApp {

    /**
     * Screen counter, used in the printed headers and in the screenshot file names.
     */
    private int mShot;

    @Test
    public void show() throws Exception {
        LaunchTestSupport.server();
        // Must come before any screen binds the treadmill service, because Robolectric does not
        // start a service on its own.
        LaunchTestSupport.serveTreadmillBinding();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the launcher activity from the manifest with a MAIN/LAUNCHER intent, as a home
        // screen would.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity splash = start(Class.forName(launcher.activityInfo.name), launch);
        show(splash);
        // The splash screen's consent dialog is the most recently shown dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        ((CheckBox) consent.findViewById(R.id.check_cb)).setChecked(true);
        consent.findViewById(R.id.submit_btn).performClick();
        // Polls until the ad view shows, because that happens only after the submit click's work
        // comes back.
        await(() -> splash.findViewById(R.id.ad_view).getVisibility() == View.VISIBLE);
        show(splash);
        // Moves the paused main looper's clock forward 5 s, so that delayed tasks due in that time
        // run, including the move off the splash screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity login = next(splash);
        show(login);
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("123456");
        login.findViewById(R.id.login_bt).performClick();
        // Login ends by finishing the activity, so a finishing login screen means that sign-in
        // completed.
        await(login::isFinishing);
        show(next(login));
    }

    private Activity start(Class<?> cls, Intent intent) {
        // setup() drives the activity to resumed before the settling loop runs.
        Activity activity = (Activity) Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
        // About one second of idling and sleeping in turns, so that results posted from background
        // threads reach the main looper and run.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return activity;
    }

    private Activity next(Activity from) throws ClassNotFoundException {
        // Takes the intent of the activity that this screen started; each call removes the intent
        // from the queue.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()), intent);
    }

    private void show(Activity activity) throws Exception {
        mShot++;
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + mShot + " " + name);
        View root = activity.getWindow().getDecorView();
        // The window height is the cutoff below which views are not printed.
        print(root, "  ", root.getHeight());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is included only if it is showing and owned by this activity, so a dialog from
        // an earlier screen is left out.
        View dialogRoot = dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity
                ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            System.out.println("  dialog:");
            print(dialogRoot, "    ", dialogRoot.getHeight());
        }
        // Without NATIVE graphics mode, only the text dump is produced.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return;
        }
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        if (dialogRoot != null) {
            canvas.drawColor(0x99000000);
            // Centers the dialog on the page: a 720 px wide root and a 600 px dialog give an x
            // offset of 60.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // Each screen is written under its own name and again under the fixed name, so the fixed
        // file ends up holding the last screen.
        for (String file : new String[]{"target/screenshot-" + mShot + "-" + name + ".png", "target/screenshot.png"}) {
            try (OutputStream os = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        }
    }

    /** Visible views inside the window (height), with id, text and bounds. */
    private static void print(View view, String indent, int height) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Skips views that are not visible or that start right of the root width or below the
        // cutoff; returning here also skips all of their children.
        if (view.getVisibility() != View.VISIBLE || at[0] >= view.getRootView().getWidth() || at[1] >= height) {
            return;
        }
        // Prints leaf views and any group with an id; groups without an id are passed over, but
        // their children are still visited at the same indent.
        if (!(view instanceof ViewGroup) || view.getId() != View.NO_ID) {
            String id = "";
            try {
                // Ids without a resource entry, such as generated ones, print as the bare number.
                id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
            } catch (android.content.res.Resources.NotFoundException e) {
                id = " #" + view.getId();
            }
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + text
                    + " [" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent, height);
            }
        }
    }
}
