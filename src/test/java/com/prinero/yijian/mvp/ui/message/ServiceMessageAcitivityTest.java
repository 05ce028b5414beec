/*
 * Covers the customer-service chat: the server's greeting is shown, a text is sent with the
 * keyboard's send action, and a picked picture goes to object storage and is sent as a message
 * holding its address. setUp starts the app server and an OssServer, points the "oss.endpoint"
 * property at it, and registers MIME types for jpg and png. sendPicture writes a tiny image and
 * delivers it as a gallery result, and it is shared by the JPEG and PNG tests.
 */
package com.prinero.yijian.mvp.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.my.MyTestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import server.OssServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer-service chat shows the replies, sends a text, and sends a picked picture through the object
 * storage (stand-in) as its address.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceMessageAcitivityTest {

    private OssServer oss;

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
        oss = OssServer.start();
        // The property is set before any activity is built, so the upload goes to this storage
        // server.
        System.setProperty("oss.endpoint", oss.url());
        // Robolectric's MimeTypeMap starts empty. Without these mappings, looking up "jpg" or
        // "png" finds no type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
    }

    @Test
    public void sendTextAndPicture() throws Exception {
        ServiceMessageAcitivity activity = Robolectric.buildActivity(ServiceMessageAcitivity.class).setup().visible().get();
        MyTestSupport.waitFor(() -> MyTestSupport.texts(activity.getRecyclerView()).contains("您好，有什么可以帮您？"));

        EditText input = activity.findViewById(R.id.et_input);
        input.setText("跑步机无法启动");
        // onEditorAction with IME_ACTION_SEND runs the same path as pressing send on the keyboard.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        MyTestSupport.waitFor(() -> MyTestSupport.texts(activity.getRecyclerView()).contains("跑步机无法启动"));
        // The input is cleared once the text is sent.
        assertEquals("", input.getText().toString());

        File picture = sendPicture(activity, "pick.jpg", Bitmap.CompressFormat.JPEG, 80);
        // The last entry in "lists" is the newest message, and its content holds the picture's
        // address.
        JSONArray sent = new JSONObject(SportTestSupport.server.get("bracelet/getFeedbackList")).getJSONArray("lists");
        String url = sent.getJSONObject(sent.length() - 1).getString("content");
        // The path of that address is the object's key in storage. The stored bytes match the
        // local file's length, so the picture was uploaded whole.
        assertEquals(picture.length(), oss.get(Uri.parse(url).getPath()).length);
    }

    @Test
    public void sendPngPicture() throws Exception {
        ServiceMessageAcitivity activity = Robolectric.buildActivity(ServiceMessageAcitivity.class).setup().visible().get();
        MyTestSupport.waitFor(() -> MyTestSupport.texts(activity.getRecyclerView()).contains("您好，有什么可以帮您？"));

        // Bitmap.compress ignores quality for PNG, so 100 only fills the parameter.
        sendPicture(activity, "pick.png", Bitmap.CompressFormat.PNG, 100);
    }

    /** Picks a small picture in this format from the gallery and waits until it is sent as a picture message */
    private static File sendPicture(ServiceMessageAcitivity activity, String name, Bitmap.CompressFormat format,
            int quality) throws Exception {
        File picture = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 bitmap keeps the file small while still being a valid image in the chosen
            // format.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(format, quality, out);
        }
        activity.findViewById(R.id.iv_send_img_video).performClick();
        // The picker never runs under Robolectric, so the result is handed in directly with
        // request code 188, RESULT_OK and the file's Uri.
        activity.onActivityResult(188, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Type 2 marks a picture message. Waiting for it means the upload finished and the address
        // was sent.
        MyTestSupport.waitFor(() -> SportTestSupport.server.get("bracelet/getFeedbackList").contains("\"type\":2"));
        return picture;
    }
}
