package com.quarebex;

import static org.junit.Assert.assertTrue;

import com.quarebex.http.HttpConfig;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.stub.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import xyz.doikki.videoplayer.player.VideoViewManager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import api.AccountApi;
import function.enums.PageType;

/**
 * Base of the tests that run screens against the API stand-in: a fresh stand-in on a free loopback port for
 * each test, the app's base URL pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's debounce is re-enabled by a post that an earlier test's looper may have dropped.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        server = new ApiServer();
        HttpConfig.setBaseUrl("http://127.0.0.1:" + server.start(0) + "/");
    }

    @After
    public void stopServer() throws Exception {
        // Runs what the test left queued, among it ButterKnife's re-enabling of clicks after the last one.
        ShadowLooper.idleMainLooper();
        // The players' registry and the default event bus are process-wide: this test's screens, never destroyed,
        // must not meet the next test's players and events.
        VideoViewManager.instance().removeAll();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on the main thread), at most 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Logs in as the given phone through the stand-in's SMS code, storing the token as the login screen does. */
    protected HttpResponse login(String phone) {
        AtomicReference<HttpResponse> sent = new AtomicReference<>();
        new AccountApi(AppContext.getInstance(), sent::set).sendCode(phone, PageType.登录.getValue(), "", "");
        waitUntil(() -> sent.get() != null);
        AtomicReference<HttpResponse> result = new AtomicReference<>();
        new AccountApi(AppContext.getInstance(), result::set).login(phone, server.getLastSmsCode(phone));
        waitUntil(() -> result.get() != null);
        assertTrue(result.get().message, HttpHelper.isSuccess(result.get()));
        AppContext.getInstance().getUserSession().setToken(result.get().data.optString("token"));
        return result.get();
    }
}
