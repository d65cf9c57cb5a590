/*
 * Checks the screens that show web content. Two of them must load a fixed address into their
 * WebView with a client set. Main7Activity instead fetches its page in the background through
 * getdata and loads a rewritten copy as data. That path is tested against a local HTTP server
 * serving a fixed page, and against a port with no listener. main7 waits for the background work
 * and then for the main-thread work it posts, so assertions see the finished state.
 */
package com.veltaria.yasiap2.tstv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    /**
     * The header, top block and author link are marked to be removed, the title and description to
     * be restyled, and the plain paragraph to be kept unchanged.
     */
    private static final String PAGE = "<html><body>"
            + "<header id=\"site-header\">HEADER</header>"
            + "<div class=\"page_top_block\">TOP</div>"
            + "<a class=\"feedpage-article__author-link\">AUTHOR</a>"
            + "<a class=\"feedpage-article__title\">TITLE</a>"
            + "<a class=\"feedpage-article__description\">DESCRIPTION</a>"
            + "<p>KEPT</p></body></html>";

    @Test
    public void main5AndMain6LoadTheirPages() {
        loads(Main5Activity.class, "https://www.kooora2day.com/matches-today");
        loads(Main6Activity.class, "https://hd.kora-live.tv/game/match");
    }

    @Test
    public void main7ShowsTheCleanedPage() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address, so parallel runs do not
        // clash.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The content length is the UTF-8 byte count written below, not the character count.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Main7Activity activity = main7("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // The rewritten page reaches the WebView through loadDataWithBaseURL, so its data is
            // what gets checked.
            String html = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
            for (String removed : new String[] {"HEADER", "TOP", "AUTHOR"}) {
                assertFalse(removed, html.contains(removed));
            }
            // The exact inline style attributes must appear directly before the title and
            // description text.
            assertTrue(html.contains("style=\"color:#ddd\">TITLE"));
            assertTrue(html.contains("style=\"display:inline;color:#c3c0c0;\">DESCRIPTION"));
            assertTrue(html.contains("KEPT"));
            // On success the progress bar is hidden; the failed-fetch test expects it to stay
            // visible.
            assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
            ViewGroup banner = activity.findViewById(R.id.banner_container);
            // A banner ad view must be added as the first child of the banner container.
            assertTrue(banner.getChildAt(0) instanceof AdView);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void main7FailedFetchLeavesPageEmptyAndItsClientLoadsOnlyItsPage() throws Exception {
        String url;
        // The socket is closed before use, so nothing listens on that port and the fetch fails to
        // connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            url = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        Main7Activity activity = main7(url);
        ShadowWebView web = shadowOf(activity.webView);
        // A failed fetch must never call loadDataWithBaseURL.
        assertNull(web.getLastLoadDataWithBaseURL());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());

        // The client claims any other URL without loading it, so no URL is recorded.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "http://127.0.0.1/other"));
        assertNull(web.getLastLoadedUrl());
        // For the screen's own URL the client also returns true, but loads it through loadUrl
        // itself.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, url));
        assertEquals(url, web.getLastLoadedUrl());
    }

    private static void loads(Class<? extends Activity> screen, String url) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview));
        assertEquals(url, web.getLastLoadedUrl());
        assertNotNull(web.getWebViewClient());
    }

    /** Starts Main7Activity on url and waits until getdata has finished. */
    private static Main7Activity main7(String url) throws InterruptedException {
        ActivityController<Main7Activity> controller = Robolectric.buildActivity(Main7Activity.class);
        // The URL is set before setup so it is already in place when the activity is created.
        controller.get().urToload = url;
        Main7Activity activity = controller.setup().get();
        // getdata runs on the serial executor, so this runs once it is done.
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so the countdown waits for
        // getdata's background work.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // Fails after 30 seconds instead of hanging if the background work never ends.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // Runs the main-thread work the task posted, so the page and progress bar reflect its
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
