/*
 * Robolectric tests for the helpers the screens call: stored accounts and user, avatar Base64
 * encoding, the alert and tips popups, the spring interpolator and error toast texts. Account
 * tests check SharedPrefUtils results and the latest toast text. Popup tests build a popup on a
 * bare activity, show it, check which views are visible, then tap a button through click(), which
 * idles the main looper so the listener and dismissal run before the assertions.
 */
package com.selbevex.qh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selbevex.qh.bean.UserInfo;
import com.selbevex.qh.pop.AlertPopup;
import com.selbevex.qh.pop.TipsPopup;
import com.selbevex.qh.utils.FToast;
import com.selbevex.qh.utils.ImageLoader;
import com.selbevex.qh.utils.SharedPrefUtils;
import com.selbevex.qh.utils.SpringScaleInterpolator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules and branches of the library calls the screens rest on: the stored user list and
 * user, the avatar encoding, the popups, the spring interpolator and the error toast texts.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Entries are stored as "phone_password;" and this test account is always the first.
     */
    private static final String TEST_ACCOUNT = "13000000000_123456;";

    private Activity activity;

    @Before
    public void setUp() {
        // A plain resumed activity is the context every popup here is built on.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void userListAddsOnceAndKeepsTheTestAccount() {
        // A fresh store already holds the test account.
        assertEquals(TEST_ACCOUNT, SharedPrefUtils.getUserList());

        SharedPrefUtils.addUser("13800000000", "abc123");
        assertEquals(TEST_ACCOUNT + "13800000000_abc123;", SharedPrefUtils.getUserList());

        // A second add with the same phone but another password is refused with a toast, and the
        // list does not change.
        SharedPrefUtils.addUser("13800000000", "other");
        assertEquals("该账号已存在！", ShadowToast.getTextOfLatestToast());
        assertEquals(TEST_ACCOUNT + "13800000000_abc123;", SharedPrefUtils.getUserList());

        // The test account cannot be removed: the call returns false and toasts instead.
        assertFalse(SharedPrefUtils.removeUser("13000000000", "123456"));
        assertEquals("测试账号无法注销", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPrefUtils.removeUser("13800000000", "abc123"));
        assertEquals(TEST_ACCOUNT, SharedPrefUtils.getUserList());
    }

    @Test
    public void agreementFlagAndUserAreStoredUntilExit() {
        // The flag is false until it has been saved.
        assertFalse(SharedPrefUtils.getShowAgreement());
        SharedPrefUtils.saveShowAgreement(true);
        assertTrue(SharedPrefUtils.getShowAgreement());

        // With no user saved, get() returns null.
        assertNull(SharedPrefUtils.get(UserInfo.class));
        UserInfo user = new UserInfo();
        user.phone = "13800000000";
        user.password = "abc123";
        user.nickName = "小明";
        assertTrue(SharedPrefUtils.save(user, UserInfo.class));
        UserInfo stored = SharedPrefUtils.get(UserInfo.class);
        assertEquals("13800000000", stored.phone);
        assertEquals("abc123", stored.password);
        assertEquals("小明", stored.nickName);

        // exit() clears the stored user, so a later get() returns null again.
        SharedPrefUtils.exit();
        assertNull(SharedPrefUtils.get(UserInfo.class));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarSurvivesBase64RoundTrip() {
        Bitmap avatar = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        avatar.eraseColor(Color.RED);

        Bitmap back = ImageLoader.base64ToBitmap(ImageLoader.bitmapToBase64(avatar));
        assertEquals(8, back.getWidth());
        assertEquals(6, back.getHeight());
        int pixel = back.getPixel(3, 3);
        // Ranges instead of exact values leave room for lossy compression in the encoding.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 15 && Color.blue(pixel) < 15);

        // A null bitmap encodes to null rather than throwing.
        assertNull(ImageLoader.bitmapToBase64(null));
    }

    @Test
    public void alertPopupWithTitleAndOkListener() {
        boolean[] ok = {false};
        // Given a title and an OK listener, the popup shows the title and submit, and hides
        // cancel.
        AlertPopup popup = new AlertPopup(activity, "提示", "确定退出？", () -> ok[0] = true);
        popup.show();

        assertEquals(View.VISIBLE, popup.findViewById(R.id.alert_popup_tv_title).getVisibility());
        assertEquals("提示", text(popup, R.id.alert_popup_tv_title));
        assertEquals("确定退出？", text(popup, R.id.alert_popup_tv_desc));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.alert_popup_tv_submit).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.alert_popup_tv_cancel).getVisibility());

        click(popup, R.id.alert_popup_tv_submit);
        assertTrue(ok[0]);
        assertFalse(popup.isShow());
    }

    @Test
    public void alertPopupWithoutTitleShowsCancelOrKeepsSubmitToClose() {
        boolean[] cancelled = {false};
        // Without a title the title view is hidden; a cancel listener makes cancel show in place
        // of submit.
        AlertPopup withCancel = new AlertPopup(activity, "确定退出？");
        withCancel.setOnCancelListener(() -> cancelled[0] = true);
        withCancel.show();
        assertEquals(View.GONE, withCancel.findViewById(R.id.alert_popup_tv_title).getVisibility());
        assertEquals(View.VISIBLE, withCancel.findViewById(R.id.alert_popup_tv_cancel).getVisibility());
        assertEquals(View.GONE, withCancel.findViewById(R.id.alert_popup_tv_submit).getVisibility());
        click(withCancel, R.id.alert_popup_tv_cancel);
        assertTrue(cancelled[0]);
        assertFalse(withCancel.isShow());

        // With no listener submit stays, so the popup can still be closed.
        AlertPopup noListener = new AlertPopup(activity, "已保存");
        noListener.show();
        assertEquals(View.GONE, noListener.findViewById(R.id.alert_popup_tv_cancel).getVisibility());
        assertEquals(View.VISIBLE, noListener.findViewById(R.id.alert_popup_tv_submit).getVisibility());
        click(noListener, R.id.alert_popup_tv_submit);
        assertFalse(noListener.isShow());
    }

    @Test
    public void tipsPopupOkRunsListenerAndCloses() {
        boolean[] ok = {false};
        TipsPopup popup = new TipsPopup(activity, "确定注销当前账号？", () -> ok[0] = true);
        popup.show();
        assertEquals("确定注销当前账号？", text(popup, R.id.desc));

        click(popup, R.id.ok);
        assertTrue(ok[0]);
        assertFalse(popup.isShow());
    }

    @Test
    public void springInterpolatorStartsAtZeroAndSettlesAtOne() {
        SpringScaleInterpolator spring = new SpringScaleInterpolator(0.4f);
        assertEquals(0f, spring.getInterpolation(0f), 1e-5f);
        // At the end of the animation the value settles near 1 within 0.01.
        assertEquals(1f, spring.getInterpolation(1f), 0.01f);
    }

    @Test
    public void errorToastTranslatesNetworkMessages() {
        // Each pair is a raw error message and the toast text it must become; text that matches no
        // rule is shown unchanged.
        String[][] cases = {
                {"timeout", "网络连接超时"},
                {"Unable to resolve host \"api.service.example\"", "网络好像不顺畅呢"},
                {"Failed to connect to /10.0.0.1:80", "请检查您的网络"},
                {"java.lang.IllegalStateException: Expected BEGIN_OBJECT", "数据有误"},
                {"Use JsonReader.setLenient(true) to accept malformed JSON", "数据有误"},
                {"账号或密码错误，请重新输入。", "账号或密码错误，请重新输入。"},
        };
        for (String[] c : cases) {
            FToast.error(c[0]);
            // The raw message is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a popup button and lets the main looper run what the tap posted. */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
