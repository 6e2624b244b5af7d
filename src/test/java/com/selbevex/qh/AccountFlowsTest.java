/*
 * Drives the account screens end to end under Robolectric, reading results from the toasts,
 * dialogs and started intents the screens leave behind. Helpers build a fresh LoginActivity for
 * each login or registration, fill in the phone and password fields, click the button, and idle
 * the main looper so posted work runs before assertions. Within a test, accounts and the logged-in
 * user carry over from one activity to the next. Several tests depend on order: register before
 * logging in, and log in before removing or renaming.
 */
package com.selbevex.qh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selbevex.qh.activity.AdviceActivity;
import com.selbevex.qh.activity.BrowserActivity;
import com.selbevex.qh.activity.CleanAccountActivity;
import com.selbevex.qh.activity.LoginActivity;
import com.selbevex.qh.activity.ModifyNickActivity;
import com.selbevex.qh.activity.RegisterActivity;
import com.selbevex.qh.bean.UserInfo;
import com.selbevex.qh.utils.SharedPrefUtils;
import com.selbevex.qh.widget.FixWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, registration, account removal, nickname, feedback and the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowsTest {

    /**
     * The browser screen must load exactly this URL when the agreement link is tapped.
     */
    private static final String AGREEMENT_URL = "file:///android_asset/agree_rule.html";

    @Test
    public void agreementPopupOnFirstStart() {
        // 退出 closes the login screen and leaves the agreement unanswered.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit));
        assertTrue(first.isFinishing());

        // Exit stored no answer, so a second start must show the popup again.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());

        // The 《用户协议》 link in the popup opens the agreement in the browser screen.
        tapLink(popup.findViewById(R.id.tv_agreement), "《用户协议》");
        Intent browserIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browserIntent.getComponent().getClassName());
        // The intent from the link is replayed into a real BrowserActivity so the URL it loaded
        // can be checked.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, browserIntent).setup().get();
        WebView web = innerWebView(browser);
        assertEquals(AGREEMENT_URL, shadowOf(web).getLastLoadedUrl());
        // The title bar takes its text from the page title, so the chrome client callback is
        // called by hand to stand for the page reporting it.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "用户协议");
        assertEquals("用户协议", ((TextView) browser.findViewById(R.id.tv_title)).getText().toString());

        // 同意 closes the popup and is remembered: the next start shows none.
        click(popup.findViewById(R.id.tv_ok));
        assertFalse(popup.isShowing());
        assertFalse(login.isFinishing());
        Robolectric.buildActivity(LoginActivity.class).setup();
        // assertSame shows that the third start created no dialog: the latest one is still the
        // earlier popup.
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void registerThenLogIn() {
        RegisterActivity register = openRegister();
        // An empty form is refused on the phone field.
        click(register.findViewById(R.id.login_btn));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        register(register, "13800000001", "pw1");
        assertEquals("账号注册成功，请到登录页登录。", ShadowToast.getTextOfLatestToast());
        // A successful registration closes the register screen instead of logging in, so logIn
        // opens a new login screen.
        assertTrue(register.isFinishing());
        assertStarted(MainActivity.class, logIn("13800000001", "pw1"));

        // Registering the same phone again is refused, even with the same password.
        register(openRegister(), "13800000001", "pw1");
        assertEquals("该账号已经存在，无需重新注册。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInWithTestAccountAndLeave() {
        // The test account with a wrong password gets an error toast and no screen starts.
        LoginActivity wrong = logIn("13000000000", "654321");
        assertEquals("账号或密码错误，请重新输入。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wrong).getNextStartedActivity());

        // Back twice in quick succession leaves.
        wrong.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());
        // The clock is not advanced between the two presses, so the second one falls inside the
        // exit window and finishes the screen.
        wrong.onBackPressed();
        assertTrue(wrong.isFinishing());

        LoginActivity login = logIn("13000000000", "123456");
        assertStarted(MainActivity.class, login);
        assertTrue(login.isFinishing());

        // Logged in: the next start goes straight on to the home screen.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Skipping the form here rests on the login stored in the previous step.
        assertStarted(MainActivity.class, next);
        assertTrue(next.isFinishing());
    }

    @Test
    public void removeAccount() {
        // Removal applies to the logged-in account, so the test registers and logs in first.
        register(openRegister(), "13800000002", "pw2");
        assertStarted(MainActivity.class, logIn("13800000002", "pw2"));

        CleanAccountActivity clean = confirmRemoval("pw2");
        assertStarted(LoginActivity.class, clean);
        assertNull(SharedPrefUtils.get(UserInfo.class));
        // The removed credentials no longer log in, so the account record is gone, not just the
        // session.
        LoginActivity login = logIn("13800000002", "pw2");
        assertEquals("账号或密码错误，请重新输入。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        assertStarted(MainActivity.class, logIn("13000000000", "123456"));
        // The built-in test account is refused after confirming: a toast appears and nothing
        // navigates back to login.
        CleanAccountActivity test = confirmRemoval("123456");
        assertEquals("测试账号无法注销", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(test).getNextStartedActivity());
    }

    @Test
    public void changeNickname() {
        assertStarted(MainActivity.class, logIn("13000000000", "123456"));
        // Needs a logged-in user, because the new nickname is saved into the stored UserInfo.
        ModifyNickActivity nick = Robolectric.buildActivity(ModifyNickActivity.class).setup().get();
        TextView edit = nick.findViewById(R.id.tv_edit);

        edit.setText("小明");
        click(nick.findViewById(R.id.tv_ok));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", SharedPrefUtils.get(UserInfo.class).nickName);

        // An empty name is refused and the earlier nickname stays stored.
        edit.setText("");
        click(nick.findViewById(R.id.tv_ok));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", SharedPrefUtils.get(UserInfo.class).nickName);
    }

    @Test
    public void sendFeedback() {
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        TextView content = advice.findViewById(R.id.advice_content_et);
        TextView count = advice.findViewById(R.id.count_tv);
        View commit = advice.findViewById(R.id.commit_tv);

        // Submitting with no content is refused.
        click(commit);
        assertEquals("请先输入建议内容", ShadowToast.getTextOfLatestToast());

        // With 101 characters, the counter shows the length and a warning toast appears as the
        // text passes 100, before any submit.
        content.setText(repeat('题', 101));
        assertEquals("101", count.getText().toString());
        assertEquals("字数已经超过了100", ShadowToast.getTextOfLatestToast());
        click(commit);
        assertEquals("字数超过100了，请修改后重新提交！", ShadowToast.getTextOfLatestToast());

        // Four characters pass. A successful submit clears the field and resets the counter to 0.
        content.setText("题目很好");
        assertEquals("4", count.getText().toString());
        click(commit);
        assertEquals("建议提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void browserBackAndAppLinks() {
        Intent intent = new Intent().putExtra(BrowserActivity.URL, "https://example.com/a");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = innerWebView(browser);

        // Back walks the page history before closing (the shadow WebView keeps as history the
        // pages it is told were visited).
        shadowOf(web).pushEntryToHistory("https://example.com/a");
        web.loadUrl("https://example.com/b");
        shadowOf(web).pushEntryToHistory("https://example.com/b");
        // The first back press goes to the earlier history entry instead of closing.
        browser.onBackPressed();
        assertEquals("https://example.com/a", web.getUrl());
        assertFalse(browser.isFinishing());
        // With no earlier entry left, back finishes the screen.
        browser.onBackPressed();
        assertTrue(browser.isFinishing());

        // A link into another app asks first and leaves only on 确定.
        String link = "tbopen://m.taobao.com/tbopen/index.html";
        // Returning true keeps the WebView from loading the app link itself, and the screen shows
        // a confirm dialog instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("即将打开\"手机淘宝\"。",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Nothing starts before the user confirms.
        assertNull(shadowOf(browser).getNextStartedActivity());
        // Confirming starts an ACTION_VIEW intent that carries the link unchanged.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent leave = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, leave.getAction());
        assertEquals(link, leave.getDataString());

        // Full-screen video is shown over the page until the page hides it again.
        View video = new View(browser);
        // The callback is an empty lambda because the test checks only the layout.
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> { });
        assertTrue(video.isShown());
        shadowOf(web).getWebChromeClient().onHideCustomView();
        // Hiding removes the video from its parent and makes the page view visible again.
        assertNull(video.getParent());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.web_view).getVisibility());
    }

    @Test
    public void accountsAreMatchedWhole() {
        // Only the whole password opens an account, not its beginning.
        LoginActivity login = logIn("13000000000", "12345");
        // A leading part of the real password still fails, so the password is compared in full.
        assertEquals("账号或密码错误，请重新输入。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // A registered phone is not registered again under another password.
        register(openRegister(), "13000000000", "654321");
        assertEquals("该账号已经存在，无需重新注册。", ShadowToast.getTextOfLatestToast());

        // A phone that ends another one's number is an account of its own, and removing it
        // leaves the other account in place.
        register(openRegister(), "3000000000", "123456");
        assertEquals("账号注册成功，请到登录页登录。", ShadowToast.getTextOfLatestToast());
        assertStarted(MainActivity.class, logIn("3000000000", "123456"));
        // Removing the shorter phone's account must leave the longer one intact, and that one
        // still logs in afterwards.
        assertStarted(LoginActivity.class, confirmRemoval("123456"));
        assertStarted(MainActivity.class, logIn("13000000000", "123456"));
    }

    /**
     * Registration is reached only through the link on the login screen, so the helper follows
     * that intent.
     */
    private static RegisterActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.register_tv));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records a started intent, so it is handed to a new activity by hand.
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static void register(RegisterActivity register, String phone, String password) {
        fill(register, phone, password);
        click(register.findViewById(R.id.login_btn));
    }

    /**
     * Returns the login screen, asserting nothing, so the caller can read the toast or the started
     * intent.
     */
    private static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, phone, password);
        click(login.findViewById(R.id.login_btn));
        return login;
    }

    /** Asks to remove the logged-in account (its phone is filled in) and confirms with 确定. */
    private static CleanAccountActivity confirmRemoval(String password) {
        CleanAccountActivity clean = Robolectric.buildActivity(CleanAccountActivity.class).setup().get();
        ((TextView) clean.findViewById(R.id.login_password_et)).setText(password);
        click(clean.findViewById(R.id.login_btn));
        // The confirm dialog appears first, and the account is removed only after its ok button is
        // clicked.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("确定注销当前账号？", ((TextView) tips.findViewById(R.id.desc)).getText().toString());
        click(tips.findViewById(R.id.ok));
        return clean;
    }

    private static void fill(Activity screen, String phone, String password) {
        ((TextView) screen.findViewById(R.id.login_phone_et)).setText(phone);
        ((TextView) screen.findViewById(R.id.login_password_et)).setText(password);
    }

    private static void assertStarted(Class<?> expected, Activity from) {
        // getNextStartedActivity consumes the intent it returns, so each started screen can be
        // asserted only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    private static WebView innerWebView(BrowserActivity browser) {
        // The layout id points to a FixWebView wrapper, and the shadow tracks the real WebView
        // inside it.
        return ((FixWebView) browser.findViewById(R.id.web_view)).getWebView();
    }

    /** Runs the ClickableSpan under the given link text, as a tap on it would. */
    private static void tapLink(TextView view, String linkText) {
        Spanned text = (Spanned) view.getText();
        int start = text.toString().indexOf(linkText);
        // Looks for spans covering the link's first character. Exactly one must match so the tap
        // has a single target.
        ClickableSpan[] spans = text.getSpans(start, start + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // performClick returns false when no listener is set, so a view without a handler fails
        // here.
        assertTrue(view.performClick());
        // Idling the main looper runs work the click posted, such as dialogs or started screens,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds text of a given length, used to go past the feedback limit.
     */
    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(c);
        return sb.toString();
    }
}
