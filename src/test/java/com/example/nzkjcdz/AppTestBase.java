package com.example.nzkjcdz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.utils.SPUtils;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in on a free loopback port, points the app at it through its own settings and restarts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    protected App app;

    @Before
    public void startServer() {
        server = StubServer.start(0, "stubs/server/seed.json");
        app = (App) RuntimeEnvironment.getApplication();
        SPUtils.setSharedStringData(app, "url", "127.0.0.1");
        SPUtils.setSharedStringData(app, "port", String.valueOf(server.port()));
        app.onCreate();
    }

    @After
    public void stopServer() throws Exception {
        settle();
        server.stop();
    }

    /** Lets the requests in flight answer, and the replies they lead to, on the main looper. */
    protected void settle() throws Exception {
        Field client = HttpSocket.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) break;
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server stand-in's state, to set up a case the seed lacks. */
    protected State state() throws Exception {
        Field f = StubServer.class.getDeclaredField("state");
        f.setAccessible(true);
        return (State) f.get(server);
    }

    /** Idles the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.call());
    }

    /** Waits until the latest toast has the given text. */
    protected void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected void waitForText(final TextView view, final String text) throws Exception {
        waitFor(() -> view.getText().toString().contains(text));
    }

    /** A tap: ButterKnife's click debouncing is released first, as the main looper would after a frame. */
    protected void click(View view) throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the next start of this screen, passing over others (such as a permission request). */
    protected Intent nextStarted(Class<?> cls) throws Exception {
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null && i[0].getComponent() != null
                && i[0].getComponent().getClassName().equals(cls.getName()));
        return i[0];
    }

    /** Logs a seeded member in through the server's code login and saves the token as LoginActivity does. */
    protected String login(String phone) throws Exception {
        post("idCodeTwo", "{\"memberNo\":\"" + phone + "\",\"busType\":\"Login\"}");
        String reply = post("vcodeLogin", "{\"memberNo\":\"" + phone + "\",\"idcode\":\"" + server.lastCode(phone) + "\"}");
        String token = new JsonParser().parse(reply).getAsJsonObject().get("token").getAsString();
        SPUtils.setSharedStringData(app, "token", token);
        app.setToken(token);
        return token;
    }

    /** A request straight to the server stand-in, as another client would send it. */
    protected String post(String interfaceName, String json) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + interfaceName)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
