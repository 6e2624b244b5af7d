/*
 * Robolectric tests that drive the chapter, exam and question screens by real clicks and check
 * what their views show, plus direct DataHelper queries for row counts and field filling. Each
 * test first clears the DataHelper and AssetsDatabaseManager singletons so the bundled database is
 * opened again. Screen tests follow one path: an activity is built, a click records a started
 * intent, next() builds the target from that intent, and waitForQuestions() polls until the
 * question list has items. page() finds the shown question's row by parsing the counter text, so
 * tapOption() and the assertions act on the question the counter names.
 */
package com.selbevex.qh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selbevex.qh.activity.ChapterActivity;
import com.selbevex.qh.activity.ExamActivity;
import com.selbevex.qh.activity.QuestionActivity;
import com.selbevex.qh.bean.Chapter;
import com.selbevex.qh.bean.Exam;
import com.selbevex.qh.bean.Problem;
import com.selbevex.qh.bean.Section;
import com.selbevex.qh.data.AssetsDatabaseManager;
import com.selbevex.qh.data.DataHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The question bank read from assets/qh.db: chapters, sections, past and mock papers, the
 * wrong-question set, answering single and multiple choice questions and the answer sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    /**
     * Runs before every test; reflection reaches each class's private static mInstance field.
     */
    @Before
    public void freshDatabase() throws Exception {
        // Both singletons outlive a test's Application; start each test from the asset again.
        Field helper = DataHelper.class.getDeclaredField("mInstance");
        helper.setAccessible(true);
        DataHelper old = (DataHelper) helper.get(null);
        // The previous helper's database is closed before its reference is dropped, so no
        // connection from an earlier test stays open once the field is cleared.
        if (old != null && old.mDb != null) old.mDb.close();
        for (Class<?> c : new Class<?>[]{DataHelper.class, AssetsDatabaseManager.class}) {
            Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            // For a static field the first argument of set() is ignored; the second stores null.
            f.set(null, null);
        }
    }

    @Test
    public void chapterListOpensSectionsAndThenQuestions() {
        // setup() runs the activity through create, start and resume, so the chapter list is
        // already filled.
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class).setup().get();
        RecyclerView list = chapters.findViewById(R.id.recycler_view);
        // laidOut() must run before row(): findViewHolderForAdapterPosition returns null for rows
        // that were never laid out.
        assertEquals(3, laidOut(list).getAdapter().getItemCount());
        assertEquals("计算机基础知识", text(row(list, 0), R.id.title));
        assertEquals("共2节", text(row(list, 0), R.id.num_tv));
        assertEquals("计算机网络与安全", text(row(list, 2), R.id.title));

        // Clicking a chapter row only records an intent; next() checks it names ExamActivity and
        // builds that activity.
        row(list, 0).performClick();
        ExamActivity sections = (ExamActivity) next(chapters, ExamActivity.class);
        assertEquals("计算机基础知识", text(sections.getWindow().getDecorView(), R.id.title));
        RecyclerView sectionList = laidOut(sections.findViewById(R.id.recycler_view));
        assertEquals(2, sectionList.getAdapter().getItemCount());
        assertEquals("计算机的发展与组成", text(row(sectionList, 0), R.id.title));
        assertEquals("数制与信息编码", text(row(sectionList, 1), R.id.title));

        row(sectionList, 1).performClick();
        QuestionActivity questions = (QuestionActivity) next(sections, QuestionActivity.class);
        // The question list is still empty right after setup, so this polls before any counter or
        // page is read.
        waitForQuestions(questions);
        // The counter reads "type:current/total", here the first of three questions in the
        // section.
        assertEquals("单选题:1/3", counter(questions));
        assertEquals("十进制数25转换为二进制数是？", text(page(questions), R.id.question_group_tv_question));
    }

    @Test
    public void singleChoiceShowsTheAnswerAtOnce() {
        QuestionActivity q = openQuestions("1");
        // For a single choice question one tap is enough to reveal the answer block.
        tapOption(q, 0); // A, right
        View page = page(q);
        assertEquals(View.VISIBLE, page.findViewById(R.id.answer_ll).getVisibility());
        assertEquals("您的答案是: A (恭喜你，答对了！)", text(page, R.id.answer_tv));
        assertEquals("正确答案：A\n知识点：计算机发展史\n解析：ENIAC于1946年在美国宾夕法尼亚大学诞生。",
                text(page, R.id.right_answer));

        // Moving on must hide the answer block again for the new question's page.
        q.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals(View.GONE, page(q).findViewById(R.id.answer_ll).getVisibility());
        // The same option index now gives the wrong-answer text, because this question's right
        // answer is C.
        tapOption(q, 0); // A, the right one is C
        assertEquals("您的答案是: A (很抱歉，答错了。)", text(page(q), R.id.answer_tv));
        assertTrue(text(page(q), R.id.right_answer).startsWith("正确答案：C\n知识点：计算机硬件组成"));
    }

    @Test
    public void multipleChoiceWaitsForSubmit() {
        QuestionActivity q = openQuestions("1");
        View submit = q.findViewById(R.id.tv_submit);
        // Two next clicks from the first question land on the third, a multiple choice question.
        goTo(q, 2); // right answer A,C,D
        assertEquals("多选题:3/4", counter(q));
        tapOption(q, 0);
        // A multiple choice tap reveals submit instead of the answer, which stays hidden.
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertEquals(View.GONE, page(q).findViewById(R.id.answer_ll).getVisibility());
        tapOption(q, 0); // unticking the only choice hides submit again
        assertEquals(View.GONE, submit.getVisibility());
        tapOption(q, 0);
        tapOption(q, 3);
        // Submitting A and D against A,C,D gives the partly-right text, not the wrong-answer one.
        submit.performClick();
        idle();
        assertEquals("您的答案是: A,D (很遗憾，未全对。)", text(page(q), R.id.answer_tv));

        // One more next click from the third question reaches the fourth, because goTo counts
        // clicks from the current question.
        goTo(q, 3); // right answer A,B,C
        tapOption(q, 0);
        tapOption(q, 1);
        tapOption(q, 2);
        submit.performClick();
        idle();
        assertEquals("您的答案是: A,B,C (恭喜你，答对了！)", text(page(q), R.id.answer_tv));
    }

    @Test
    public void previousNextAndAnswerSheet() throws Exception {
        QuestionActivity q = openQuestions("1");
        View pre = q.findViewById(R.id.tv_pre), next = q.findViewById(R.id.tv_next);
        // On the first question pre is disabled; on the last, next is.
        assertFalse(pre.isEnabled());
        assertTrue(next.isEnabled());
        // Answering question 1 marks it in the answer sheet opened below.
        tapOption(q, 1);
        // Three next clicks move from 1/4 to 4/4.
        for (int i = 0; i < 3; i++) {
            next.performClick();
            idle();
        }
        assertEquals("多选题:4/4", counter(q));
        assertEquals(questionTitle(4), text(page(q), R.id.question_group_tv_question));
        assertFalse(next.isEnabled());
        assertTrue(pre.isEnabled());
        pre.performClick();
        idle();
        assertEquals("多选题:3/4", counter(q));
        assertTrue(next.isEnabled());

        // iv_menu opens the answer sheet as a Dialog, which getLatestDialog() returns.
        q.findViewById(R.id.iv_menu).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("答题情况：", text(sheet.getWindow().getDecorView(), R.id.dialog_answer_sheet_tv_title));
        RecyclerView grid = laidOut(sheet.findViewById(R.id.dialog_answer_sheet_rv_list));
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("1", text(row(grid, 0), R.id.tv_answer_status));
        // backgroundRes() compares drawable resource ids: the answered first cell differs from the
        // unanswered second one.
        assertEquals(R.drawable.bg_pink_gradient_shape, backgroundRes(row(grid, 0)));
        assertEquals(R.drawable.bg_grey_ece9e9_shape, backgroundRes(row(grid, 1)));

        // Tapping a cell closes the sheet and jumps to that question, here back to 1/4.
        row(grid, 0).performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertEquals("单选题:1/4", counter(q));
        assertEquals(questionTitle(1), text(page(q), R.id.question_group_tv_question));
    }

    @Test
    public void pastAndMockPapersAndWrongQuestions() {
        // The exam type extra picks both the screen title and which exams are listed.
        ExamActivity history = openExams("HISTORY");
        assertEquals("历年真题", text(history.getWindow().getDecorView(), R.id.title));
        RecyclerView list = laidOut(history.findViewById(R.id.recycler_view));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2024年上半年真题", text(row(list, 0), R.id.title));
        assertEquals("2024年下半年真题", text(row(list, 1), R.id.title));
        row(list, 1).performClick();
        QuestionActivity paper = (QuestionActivity) next(history, QuestionActivity.class);
        waitForQuestions(paper);
        assertEquals("单选题:1/4", counter(paper));
        assertEquals("二进制数1010转换为十进制数是？", text(page(paper), R.id.question_group_tv_question));

        ExamActivity mock = openExams("SIMULATION");
        assertEquals("模拟试卷", text(mock.getWindow().getDecorView(), R.id.title));
        list = laidOut(mock.findViewById(R.id.recycler_view));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("模拟试卷一", text(row(list, 0), R.id.title));

        // An exam id can open a question list directly, without going through the lists.
        QuestionActivity wrong = openQuestions("55");
        assertEquals("单选题:1/3", counter(wrong));
        assertEquals("计算机能直接识别和执行的语言是？", text(page(wrong), R.id.question_group_tv_question));
    }

    @Test
    public void dataHelperReadsTheDatabaseFigures() {
        DataHelper db = DataHelper.getInstance();
        // A null selection and argument returns every row of the table.
        List<Chapter> chapters = db.select(Chapter.class, null, null);
        assertEquals(3, chapters.size());
        assertEquals("操作系统与办公软件", chapters.get(1).title);
        // index is read from its column, not the list position: the second chapter has index 2.
        assertEquals(2, chapters.get(1).index);

        // selectChapter() must agree with the generic select on ids, titles and indexes.
        List<Chapter> plain = db.selectChapter();
        assertEquals(3, plain.size());
        assertEquals(3, plain.get(2).id);
        assertEquals("计算机网络与安全", plain.get(2).title);
        assertEquals(3, plain.get(2).index);

        List<Section> sections = db.select(Section.class, "chapter_id=?", "2");
        assertEquals(2, sections.size());
        assertEquals(3, sections.get(0).exam_id);
        assertEquals("Office办公软件", sections.get(1).title);
        // A type no exam has gives an empty list, not null.
        assertTrue(db.select(Exam.class, "type=?", "NONE").isEmpty());

        // With a null selection every row is counted.
        assertEquals(11, db.onCount(Exam.class, null, null));
        assertEquals(3, db.onCount(Problem.class, "exam_id=?", "55"));
        assertEquals(0, db.onCount(Problem.class, "exam_id=?", "99"));
        // A column that does not exist also counts 0 rather than throwing.
        assertEquals(0, db.onCount(Problem.class, "no_such_column=?", "1"));

        // Fields declared in a superclass and wrapper-typed fields are filled too.
        Option option = db.select(Option.class, "id=?", "5").get(0);
        // problem_id is read through the subclass's Integer field, so a boxed value is filled.
        assertEquals(Integer.valueOf(2), option.problem_id);
        assertEquals("A", option.value);
        assertEquals("控制器", option.answer);

        // get(2) is the third problem of exam 55, a multiple choice one.
        Problem p = db.select(Problem.class, "exam_id=?", "55").get(2);
        assertEquals("多选题", p.type);
        assertEquals("A,B,C", p.right_answer);
        assertEquals("解析：防火墙不能修复硬件故障。", p.explain);
    }

    // ---- helpers ----

    private static final String[] EXAM1 = {
            "世界上第一台电子计算机ENIAC诞生于哪一年？",
            "计算机中负责执行算术运算和逻辑运算的部件是？",
            "下列属于计算机输入设备的有？",
            "冯·诺依曼体系结构计算机的基本组成部分包括？"};

    /**
     * n is 1-based like the counter: questionTitle(4) returns EXAM1[3].
     */
    private static String questionTitle(int n) {
        return EXAM1[n - 1];
    }

    /**
     * Runs everything queued on the main looper, which Robolectric only runs when asked; clicks
     * and loads post work there.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ExamActivity openExams(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class)
                .putExtra(ExamActivity.EXAM_TYPE, type);
        return Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
    }

    /**
     * Opens the question screen for one exam id and waits for its questions.
     */
    private static QuestionActivity openQuestions(String examId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra(QuestionActivity.EXAM_ID, examId);
        QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        waitForQuestions(q);
        return q;
    }

    private static void waitForQuestions(QuestionActivity q) {
        RecyclerView rv = q.findViewById(R.id.rv_question);
        // At most 100 rounds of 50 ms, about five seconds, before the assertion below fails.
        for (int i = 0; i < 100 && rv.getAdapter().getItemCount() == 0; i++) {
            try {
                // The sleep gives loading time; idle() then runs what it posted to the main
                // looper.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
        assertTrue("questions loaded", rv.getAdapter().getItemCount() > 0);
        // Laying out here creates the first page's row for page() to find.
        laidOut(rv);
    }

    /** Starts the activity the last click asked for, as the system would. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity() consumes the recorded intent, so each click's intent can be
        // taken once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Measures at an exact 1080 by 1920 and lays out, so the RecyclerView binds rows for the
     * positions that fit.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A missing holder means the row was not laid out or the position is out of range.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The page of the question the counter shows. */
    private static View page(QuestionActivity q) {
        RecyclerView rv = laidOut(q.findViewById(R.id.rv_question));
        String counter = counter(q);
        // From "多选题:3/4" the text between ':' and '/' is "3", giving adapter position 2.
        int index = Integer.parseInt(counter.substring(counter.indexOf(':') + 1, counter.indexOf('/'))) - 1;
        return row(rv, index);
    }

    /**
     * index counts next clicks from the current question, idling after each.
     */
    private static void goTo(QuestionActivity q, int index) {
        for (int i = 0; i < index; i++) {
            q.findViewById(R.id.tv_next).performClick();
            idle();
        }
    }

    private static void tapOption(QuestionActivity q, int option) {
        // Options are rows of a nested list inside the current question's page.
        RecyclerView options = page(q).findViewById(R.id.rv_options);
        row(options, option).performClick();
        idle();
    }

    private static String counter(QuestionActivity q) {
        return text(q.getWindow().getDecorView(), R.id.tv_question_index);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int backgroundRes(View row) {
        // The shadow reports the resource id the background drawable was created from.
        return shadowOf(row.findViewById(R.id.tv_answer_status).getBackground()).getCreatedFromResId();
    }
}

/** An option row read into a subclass that declares problem_id again, as a wrapper type. */
class Option extends com.selbevex.qh.bean.Option {
    /**
     * Hides the parent's problem_id with a wrapper type; a test reads an option row into this
     * class.
     */
    public Integer problem_id;
}
