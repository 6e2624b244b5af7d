/*
 * Drives the product page under Robolectric. One class-wide HTTP server answers the page's product
 * API calls by acting as the JVM's HTTP proxy; it starts before all tests and stops after them.
 * Pages are built in one of two ways: by clicking a row on the main activity's list and replaying
 * the intent it started, or by starting ProdActivity directly with a GoodsItem loaded from the
 * bundled goods file. Views fed by the network are read only after waitFor has idled the main
 * looper until a condition holds, because answers are posted back from other threads. The error
 * test repoints the proxy port for a while and restores it in a finally block, so later tests
 * still reach the shared server.
 */
package com.selbevex.qh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selbevex.qh.activity.ProdActivity;
import com.selbevex.qh.bean.GoodsItem;
import com.selbevex.qh.bean.Status;
import com.selbevex.qh.network.ServiceCreator;
import com.selbevex.qh.utils.FileUtils;
import com.selbevex.qh.vm.ProdDataFragmentViewModel;
import com.sun.net.httpserver.HttpServer;
import com.youth.banner.Banner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import productapi.ProductApiServer;

/**
 * The book page: opened from a home-page row, filled from the book and from the product API
 * (answered by the stand-in server, reached as the HTTP proxy), and its buy / copy actions.
 */
@RunWith(RobolectricTestRunner.class)
public class BookPageTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and the port actually bound is read back from
        // getAddress for the proxy setting.
        server = ProductApiServer.start(0, Paths.get("stubs/server/products.json"));
        // Requests that honour these JVM-wide proxy properties are sent through the local server,
        // which answers them from products.json.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopServer() {
        // stop(0) closes at once without waiting for exchanges in flight. The properties are then
        // cleared so that later test classes in the same JVM do not send requests to a closed
        // port.
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void tappingBooksOnTheHomePageOpensTheirPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.recycler_view);
        // A RecyclerView creates no view holders until it has been measured and laid out, so a
        // 1080x1920 pass is forced here. Without it, findViewHolderForAdapterPosition in open
        // would find no holder to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);

        ProdActivity page = open(main, rows, 0);
        TextView oldPrice = page.findViewById(R.id.tv_price_old);
        assertEquals("39.00", text(page, R.id.tv_price));
        assertEquals("原价¥59.00", oldPrice.getText().toString());
        // Masking the paint flags with STRIKE_THRU_TEXT_FLAG gives a non-zero result only when the
        // old price is drawn struck through.
        assertTrue((oldPrice.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("销量1280", text(page, R.id.tv_count));
        assertEquals("计算机基础真题详解", text(page, R.id.tv_title));
        assertEquals("¥20元优惠券", text(page, R.id.tv_voucher));
        assertEquals("2026.12.01-2026.12.31", text(page, R.id.tv_time));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_time).getVisibility());
        assertEquals("收录近年真题和详细解析，适合考前集中刷题。", text(page, R.id.tv_recommend));

        // The second book has an empty short title, no coupon and no coupon time.
        page = open(main, rows, 1);
        assertEquals("计算机基础知识教程 零基础入门", text(page, R.id.tv_title));
        assertEquals("暂无优惠券", text(page, R.id.tv_voucher));
        // GONE rather than INVISIBLE is expected, so the time row takes no space when the book has
        // no coupon time.
        assertEquals(View.GONE, page.findViewById(R.id.tv_time).getVisibility());
    }

    @Test
    public void bannerShowsMainPictureThenServerPictures() {
        ProdActivity page = start(book(0));
        // The banner's adapter is filled only after the image request returns, so a page count of
        // 0 means no answer has been applied yet.
        waitFor(() -> pageCount(page) > 0);
        // Four images are expected: the book's main picture first, then three more, matching the
        // page count of 4 and the indicator text 1/4.
        assertEquals(Arrays.asList("http://img.example.com/book/600000000001.jpg",
                "http://img.example.com/book/600000000001_1.jpg",
                "http://img.example.com/book/600000000001_2.jpg",
                "http://img.example.com/book/600000000001_3.jpg"), bannerImages(page));
        assertEquals(4, pageCount(page));
        assertEquals("1/4", text(page, R.id.tv_indicator));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_indicator).getVisibility());
    }

    @Test
    public void bannerOfAnItemTheServerDoesNotKnowKeepsTheMainPicture() {
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(book(0)).getAsJsonObject();
        // Only the item id is replaced, through a Gson round trip to a JsonObject and back; every
        // other field stays as it is in the first book.
        json.addProperty("itemId", "600000000099");
        ProdActivity page = start(gson.fromJson(json, GoodsItem.class));
        waitFor(() -> pageCount(page) > 0);
        // For an id the server has no entry for, the banner holds one picture and the indicator
        // reads 1/1.
        assertEquals(Arrays.asList("http://img.example.com/book/600000000001.jpg_310x310.jpg"), bannerImages(page));
        assertEquals("1/1", text(page, R.id.tv_indicator));
    }

    @Test
    public void shopShowsSellerRatingsOrFallsBackToShopInfo() {
        ProdActivity page = start(book(0));
        // The wait keys on lt5 having text, which is taken as the sign that the shop answer has
        // been applied to the whole rating block.
        waitFor(() -> text(page, R.id.lt5).length() > 0);
        assertEquals("考试图书专营店", text(page, R.id.tv_shop_title));
        assertEquals("宝贝描述 4.8", text(page, R.id.lt1));
        assertEquals("高", text(page, R.id.lt2));
        assertEquals("卖家服务 4.8", text(page, R.id.lt3));
        assertEquals("物流服务 4.7", text(page, R.id.lt5));
        assertEquals("平", text(page, R.id.lt6));

        // No seller data for this book: the shop-info call's ratings are shown instead.
        ProdActivity fallback = start(book(1));
        waitFor(() -> text(fallback, R.id.lt5).length() > 0);
        assertEquals("学习书屋", text(fallback, R.id.tv_shop_title));
        // Unlike the seller-data path, the fallback texts end in a trailing space, so the exact
        // strings differ between the two paths.
        assertEquals("宝贝描述 4.9 ", text(fallback, R.id.lt1));
        assertEquals("高", text(fallback, R.id.lt2));
        assertEquals("卖家服务 4.8 ", text(fallback, R.id.lt3));
        assertEquals("物流服务 4.7 ", text(fallback, R.id.lt5));
        assertEquals("平", text(fallback, R.id.lt6));
    }

    @Test
    public void buyAndContextMenuCopyToTheClipboard() {
        ProdActivity page = start(book(0));
        // The buy button and the ll1 row go through the same checks. The clipboard is emptied
        // before each click so that the assertion proves this click wrote to it.
        for (int id : new int[]{R.id.c_buy, R.id.ll1}) {
            setClip("");
            page.findViewById(id).performClick();
            // Idling runs the work the click posted, so the toast and the dialog exist before they
            // are read.
            idle();
            assertEquals("sample_service", clip());
            assertEquals("已经复制微信客服号到粘贴板，请到微信上添加", ShadowToast.getTextOfLatestToast());
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(popup.isShowing());
            assertEquals("请到微信上联系客服领券购买，客服微信号：sample_service",
                    ((TextView) popup.findViewById(R.id.desc)).getText().toString());
            // Dismissing matters for the next round: if the second click showed no dialog,
            // getLatestDialog would return this dismissed one and the isShowing check would fail.
            popup.dismiss();
        }

        // RoboMenuItem(1) and RoboMenuItem(2) stand for context-menu items with those ids, which
        // the page maps to copying the title and the description. A true result means the page
        // handled the item.
        assertTrue(page.onContextItemSelected(new RoboMenuItem(1)));
        assertEquals("计算机基础真题详解", clip());
        assertEquals("标题已复制", ShadowToast.getTextOfLatestToast());
        assertTrue(page.onContextItemSelected(new RoboMenuItem(2)));
        assertEquals("收录近年真题和详细解析，适合考前集中刷题。", clip());
        assertEquals("文案已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productRequestsAnsweredWithAnHttpErrorReportAnError() throws Exception {
        // A second server on the loopback address, on a free port, answers every path with status
        // 500 and no body (length -1).
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        // Connections already pooled to the old proxy port could otherwise be reused, so the pool
        // is emptied after the port changes and again after it is restored.
        ServiceCreator.getInstance().getClient().connectionPool().evictAll();
        try {
            ProdDataFragmentViewModel model = new ProdDataFragmentViewModel();
            // Each of the three view-model calls returns LiveData. Each is awaited until it leaves
            // LOADING, and must then report ERROR.
            for (LiveData<? extends Status<?>> answer : Arrays.asList(model.getImages("600000000001"),
                    model.getShop("600000000001"), model.getShopInfo("600000000001"))) {
                waitFor(() -> answer.getValue().status != Status.LOADING);
                assertEquals(Status.ERROR, answer.getValue().status);
            }
        } finally {
            // Restoring the port in finally means a failed assertion still leaves later tests
            // pointed at the shared server.
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
            ServiceCreator.getInstance().getClient().connectionPool().evictAll();
            failing.stop(0);
        }
    }

    /**
     * Clicks the row at position, which must already be laid out, then reads the intent
     * MainActivity recorded and builds ProdActivity from it. The page therefore receives exactly
     * the extras the row put in.
     */
    private static ProdActivity open(MainActivity main, RecyclerView rows, int position) {
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProdActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ProdActivity.class, next).setup().get();
    }

    /**
     * Loads the goods list through FileUtils from the application context and returns the entry at
     * index. The tests use index 0 and index 1.
     */
    private static GoodsItem book(int index) {
        return FileUtils.getGoodsList(RuntimeEnvironment.getApplication(), FileUtils.FILE_NAME_GOODS).get(index);
    }

    /**
     * Builds the page as if it had been started with the item in the DATA_PROD extra, without
     * going through the home list.
     */
    private static ProdActivity start(GoodsItem item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProdActivity.class)
                .putExtra(ProdActivity.DATA_PROD, item);
        return Robolectric.buildActivity(ProdActivity.class, intent).setup().get();
    }

    /** Idles the main looper until the answer has been shown, at most 5 s. */
    private static void waitFor(BooleanSupplier shown) {
        // Worked example: each round idles, checks, then sleeps 20 ms, so a 5000 ms deadline
        // allows roughly 250 rounds before the test fails.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling first lets results posted from network threads run before each check.
            idle();
            if (shown.getAsBoolean()) return;
            // The deadline is checked after the condition, so an answer applied in the final round
            // still passes.
            assertTrue("timed out waiting for the server's answer", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed and looping
                // on.
                throw new AssertionError(e);
            }
        }
    }

    private static void idle() {
        // Runs every task queued on the paused main looper right now, which is how Robolectric
        // delivers posted UI work in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ProdActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int pageCount(ProdActivity page) {
        ViewPager pager = ((Banner) page.findViewById(R.id.banner)).getViewPager();
        // The pager may have no adapter until the images arrive, so 0 is returned then and waitFor
        // keeps polling.
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> bannerImages(ProdActivity page) {
        try {
            // Banner keeps its image list in a private field named images, read here by
            // reflection. Any lookup or access failure becomes a test failure.
            Field images = Banner.class.getDeclaredField("images");
            images.setAccessible(true);
            return (List<Object>) images.get(page.findViewById(R.id.banner));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static void setClip(String text) {
        clipboard().setPrimaryClip(android.content.ClipData.newPlainText("text", text));
    }

    private static String clip() {
        // Fails with an assertion when nothing was ever copied, instead of a null pointer on the
        // next line.
        assertNotNull(clipboard().getPrimaryClip());
        return clipboard().getPrimaryClip().getItemAt(0).getText().toString();
    }
}
