/*
 * Walks the main screen's tabs after reaching MainActivity, either through the login form or by
 * storing a UserInfo so that the login screen forwards straight on. Each step clicks a real view,
 * idles the main looper, then reads the intent the owning activity recorded, building the next
 * activity from that intent when its contents matter. The main controller field is set by the
 * login helpers and must be filled before openTab runs. Lists are laid out very tall so that their
 * rows exist as children before they are read.
 */
package com.selbevex.qh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selbevex.qh.activity.AboutUsActivity;
import com.selbevex.qh.activity.AdviceActivity;
import com.selbevex.qh.activity.ChapterActivity;
import com.selbevex.qh.activity.ExamActivity;
import com.selbevex.qh.activity.LoginActivity;
import com.selbevex.qh.activity.ModifyNickActivity;
import com.selbevex.qh.activity.QuestionActivity;
import com.selbevex.qh.activity.SettingsActivity;
import com.selbevex.qh.activity.ZiXunDetailActivity;
import com.selbevex.qh.adapter.MainPagerAdapter;
import com.selbevex.qh.bean.UserInfo;
import com.selbevex.qh.pop.AboutUsAgreementPopup;
import com.selbevex.qh.pop.ChooseAvatarPopup;
import com.selbevex.qh.utils.SharedPrefUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's four tabs and the screens they open, after a login. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Tab indexes, in the order the tab layout is expected to hold the tabs.
     */
    private static final int HOME = 0, ZIXUN = 1, PK = 2, MINE = 3;

    /**
     * A fresh folder for each test, deleted afterwards, holds the generated avatar image.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by followToMain. It is kept as a controller so the lifecycle can be driven later, as the
     * settings test does by pausing, stopping and restarting it.
     */
    private ActivityController<MainActivity> main;

    @Test
    public void homeTabOpensChapterPracticePastPapersAndMockPapers() {
        loginThroughForm();
        TabLayout tabs = main.get().findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"首页", "资讯", "排行", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }

        View home = openTab(HOME);
        Intent chapter = clickAndNextStarted(home.findViewById(R.id.tv_chapter));
        assertEquals(ChapterActivity.class.getName(), chapter.getComponent().getClassName());
        Intent history = clickAndNextStarted(home.findViewById(R.id.tv_history));
        assertEquals(ExamActivity.class.getName(), history.getComponent().getClassName());
        // Both exam entries start the same activity and differ only in the EXAM_TYPE extra.
        assertEquals("HISTORY", history.getStringExtra(ExamActivity.EXAM_TYPE));
        Intent simulation = clickAndNextStarted(home.findViewById(R.id.tv_simulation));
        assertEquals(ExamActivity.class.getName(), simulation.getComponent().getClassName());
        assertEquals("SIMULATION", simulation.getStringExtra(ExamActivity.EXAM_TYPE));
    }

    @Test
    public void newsTabListsTheDatabaseArticlesAndOpensOne() {
        List<String[]> articles = new ArrayList<>();
        // The expected articles are read straight from the bundled database, ordered by id, so
        // they can be compared with the list row by row in that order.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File("src/main/assets/qh.db").getAbsolutePath(),
                null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT title, time, content FROM zixun ORDER BY id", null)) {
            while (c.moveToNext()) {
                articles.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
            }
        }
        // An empty table would let the row loop pass without checking anything, so it is ruled out
        // first.
        assertFalse(articles.isEmpty());

        loginWithStoredUser("13000000000", null);
        List<View> rows = rows(openTab(ZIXUN));
        // Row count can equal article count only because rows() lays the list out tall enough to
        // bind them all.
        assertEquals(articles.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(articles.get(i)[0], text(rows.get(i), R.id.title));
            assertEquals(articles.get(i)[1], text(rows.get(i), R.id.time_tv));
        }

        // The third row is opened so that the detail screen is checked for a row other than the
        // first.
        Intent open = clickAndNextStarted(rows.get(2));
        ZiXunDetailActivity detail = Robolectric.buildActivity(ZiXunDetailActivity.class, open).setup().get();
        assertEquals(articles.get(2)[0], text(detail, R.id.title));
        assertEquals(articles.get(2)[1], text(detail, R.id.time_tv));
        assertEquals(articles.get(2)[2], text(detail, R.id.content_tv));
    }

    @Test
    public void rankingTabSwitchesBetweenCountAndAccuracyOrder() {
        loginWithStoredUser("13000000000", null);
        View pk = openTab(PK);
        // The ranking starts in count order. tab_two_tv switches to accuracy order and
        // tab_today_tv switches back, and each view holds ten rows.
        assertFirstOfTen(pk, "13800000001", "2561道题");

        click(pk.findViewById(R.id.tab_two_tv));
        assertFirstOfTen(pk, "13800000002", "99.5%正确率");

        click(pk.findViewById(R.id.tab_today_tv));
        assertFirstOfTen(pk, "13800000001", "2561道题");
    }

    @Test
    public void mineTabShowsUserAndOpensWrongQuestionsAboutFeedbackAndLogsOut() {
        loginWithStoredUser("13912345678", "小明");
        View mine = openTab(MINE);
        assertEquals("13912345678", text(mine, R.id.text_phone));
        assertEquals("小明", text(mine, R.id.tv_nick_name));

        Intent wrong = clickAndNextStarted(mine.findViewById(R.id.wrong_con));
        assertEquals(QuestionActivity.class.getName(), wrong.getComponent().getClassName());
        assertEquals("55", wrong.getStringExtra(QuestionActivity.EXAM_ID));

        Intent about = clickAndNextStarted(mine.findViewById(R.id.con_mine));
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("版本 v1.2 (12)", text(aboutUs, R.id.version_tv));
        click(aboutUs.findViewById(R.id.agreement_tv));
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // popupOf takes the first child of the dialog's content frame, which is the popup view
        // itself, so its type can be checked.
        assertTrue(popupOf(agreement) instanceof AboutUsAgreementPopup);
        assertTrue(text(agreement.findViewById(R.id.tv_agreement)).contains("《用户协议》及《隐私政策》"));

        Intent advice = clickAndNextStarted(mine.findViewById(R.id.advise_con));
        assertEquals(AdviceActivity.class.getName(), advice.getComponent().getClassName());

        click(mine.findViewById(R.id.con_exit));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("确定退出当前账号？", text(ask.findViewById(R.id.desc)));
        // Confirming logs out: the login screen is started, the stored user is cleared and
        // MainActivity is finishing.
        Intent login = clickAndNextStarted(ask.findViewById(R.id.ok));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(SharedPrefUtils.get(UserInfo.class));
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void settingsChangeNicknameAndAvatarShownOnMineTab() throws Exception {
        loginWithStoredUser("13912345678", "小明");
        View mine = openTab(MINE);
        Intent settingsIntent = clickAndNextStarted(mine.findViewById(R.id.image_settings));
        // MainActivity is paused and stopped while settings is in front, so that the later restart
        // and resume go through the same lifecycle steps as a real return to it.
        main.pause().stop();
        ActivityController<SettingsActivity> settingsController =
                Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup();
        SettingsActivity settings = settingsController.get();

        // Nickname: the row opens ModifyNickActivity, and a saved nickname shows on 我的.
        Intent nickIntent = clickAndNextStarted(settings.findViewById(R.id.nick_con));
        assertEquals(ModifyNickActivity.class.getName(), nickIntent.getComponent().getClassName());
        ModifyNickActivity modify = Robolectric.buildActivity(ModifyNickActivity.class, nickIntent).setup().get();
        TextView edit = modify.findViewById(R.id.tv_edit);
        edit.setText("新昵称");
        // The toast is the only direct sign of the save here; the new nickname is checked later on
        // the mine tab.
        click(modify.findViewById(R.id.tv_ok));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Avatar: the row shows the popup, 从相册选择 starts the picker, and its result is saved.
        click(settings.findViewById(R.id.avatar_con));
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose.isShowing());
        assertTrue(popupOf(choose) instanceof ChooseAvatarPopup);
        Intent picker = clickAndNextStarted(choose.findViewById(R.id.tv_local));
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());

        // A real 24 by 18 PNG is written so that decoding the avatar yields a bitmap whose size
        // can be checked at the end.
        File png = tmp.newFile("avatar.png");
        ImageIO.write(new BufferedImage(24, 18, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia media = new LocalMedia();
        // The picker crops and compresses as PictureSelectorHelper asks; the file is small, so the
        // compressed file is the cropped one.
        media.setPath(png.getAbsolutePath());
        media.setCut(true);
        media.setCutPath(png.getAbsolutePath());
        media.setCompressed(true);
        media.setCompressPath(png.getAbsolutePath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // receiveResult hands settings the picker's result as if the picker had returned RESULT_OK
        // with the media packed by PictureSelector.putIntentResult.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        UserInfo saved = SharedPrefUtils.get(UserInfo.class);
        // Only the presence of a non-empty saved icon string is checked; its exact form is not
        // asserted.
        assertNotNull(saved.iconStr);
        assertFalse(saved.iconStr.isEmpty());

        settingsController.pause().stop().destroy();
        // Restart and resume bring MainActivity back to the front, and idling then runs any posted
        // work before the mine view is read.
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新昵称", text(mine, R.id.tv_nick_name));
        Drawable avatar = ((ImageView) mine.findViewById(R.id.image_icon)).getDrawable();
        assertTrue(avatar instanceof BitmapDrawable);
        // A size of 24 by 18, matching the written PNG, shows that the displayed bitmap came from
        // the picked file.
        assertEquals(24, ((BitmapDrawable) avatar).getBitmap().getWidth());
        assertEquals(18, ((BitmapDrawable) avatar).getBitmap().getHeight());
    }

    // --- helpers ---

    /** Logs in with the built-in test account through the login form and follows to MainActivity. */
    private void loginThroughForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_phone_et)).setText("13000000000");
        ((TextView) login.findViewById(R.id.login_password_et)).setText("123456");
        // The login button's click is expected to start MainActivity directly.
        followToMain(clickAndNextStarted(login.findViewById(R.id.login_btn)));
    }

    /** Stores a logged-in user; starting the app's login screen then goes straight to MainActivity. */
    private void loginWithStoredUser(String phone, String nickName) {
        UserInfo user = new UserInfo();
        user.phone = phone;
        user.password = "123456";
        user.nickName = nickName;
        SharedPrefUtils.save(user, UserInfo.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a user stored, the login screen starts MainActivity during setup, so the next
        // started intent is read without any click.
        followToMain(shadowOf(login).getNextStartedActivity());
    }

    private void followToMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // MainActivity is built from the exact intent the login screen started, so any extras on
        // it reach the activity.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Taps the tab as a user would and returns the page's view. */
    private View openTab(int index) {
        TabLayout tabs = main.get().findViewById(R.id.tab_layout);
        click(tabs.getTabAt(index).view);
        ViewPager pager = main.get().findViewById(R.id.view_pager);
        // The pager must have moved to the tapped tab. The returned view is that of the fragment
        // the adapter gives for the same index.
        assertEquals(index, pager.getCurrentItem());
        Fragment page = ((MainPagerAdapter) pager.getAdapter()).getItem(index);
        return page.getView();
    }

    private void assertFirstOfTen(View pk, String title, String desc) {
        List<View> rows = rows(pk);
        // Each ranking order is expected to show exactly ten rows, with rank 1 at the top.
        assertEquals(10, rows.size());
        assertEquals("1", text(rows.get(0), R.id.text_num));
        assertEquals(title, text(rows.get(0), R.id.title));
        assertEquals(desc, text(rows.get(0), R.id.desc));
    }

    /** Lays the page's list out tall enough for every row and returns the rows. */
    private static List<View> rows(View page) {
        RecyclerView rv = page.findViewById(R.id.recycler_view);
        // An exact layout 20000 px tall lets the RecyclerView bind rows up to that height, and its
        // children are then collected in layout order.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    private static View popupOf(Dialog dialog) {
        return ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void click(View view) {
        // performClick returns false when no click listener is set, so a view that is not wired
        // fails here. Idling then runs the work the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent clickAndNextStarted(View view) {
        click(view);
        Activity activity = activityOf(view);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A null intent means the click started nothing, and this fails with a message instead of
        // a later null pointer.
        assertNotNull("nothing started", next);
        return next;
    }

    private static Activity activityOf(View view) {
        android.content.Context c = view.getContext();
        // A view's context may be a ContextWrapper around the activity, for example inside a
        // dialog. Unwrapping base contexts until an Activity appears finds the one whose started
        // intents are recorded.
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
