/*
 * Takes the college tab's exam from end to end. startExam opens the exam page of the college
 * pager, waits for the notice, starts the exam and waits for question 1. answer ticks options
 * question by question and presses next, and the last press submits. The result screen then shows
 * pass or fail, the score and, when an answer was wrong, the entry to the wrong-answer list.
 * Answers are given as option numbers from 1 to 3, which OPTIONS maps onto the three checkbox ids.
 */
package com.prividor.carcheck.ui.activity.college;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prividor.carcheck.App;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.prividor.carcheck.ui.fragment.college.ExamFragment;
import com.prividor.carcheck.ui.fragment.main.CollegeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Job 11: the exam from the college tab: the notice, ten questions, the result and the wrong answers.
 */
public class ExamTest extends JobTest {

    /** The seed's questions: single choice by option number, multiple choice as several. */
    private static final int[][] RIGHT = {{2}, {1}, {1, 2}, {2}, {1}, {1, 2}, {1}, {2}, {1}, {1, 2}};
    /**
     * Indexed by option number minus one, so option 3 is ckAnswer3. A 0 or a number above 3 would
     * throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] OPTIONS = {R.id.ckAnswer1, R.id.ckAnswer2, R.id.ckAnswer3};

    @Test
    public void technicianPassesWithOneWrongAnswer() {
        ExamActivity exam = startExam("13800000004");
        // clone copies only the outer array. Replacing answers[1] with a new array still leaves
        // RIGHT unchanged for the other test.
        int[][] answers = RIGHT.clone();
        // Option 3 on question 2, whose right answer is option 1, makes exactly one wrong answer
        // in ten. Nine right at ten points each gives 90, and the error list has one row.
        answers[1] = new int[]{3};
        answer(exam, answers);

        ExamResultActivity result = next(exam, ExamResultActivity.class);
        assertEquals(string(R.string.exam_state_yes), text(result, R.id.tvState));
        assertEquals("90" + string(R.string.exam_fen), text(result, R.id.tvScore));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tvError).getVisibility());

        click(result, R.id.tvError);
        ExamErrorActivity errors = next(result, ExamErrorActivity.class);
        RecyclerView list = errors.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void unansweredQuestionHoldsAndAllWrongFails() {
        ExamActivity exam = startExam("13800000001");
        // Pressing next with nothing ticked shows the hint toast and stays on question 1. The
        // question number is read as the part of the topic name before the first dot.
        click(exam, R.id.rtvNext);
        assertEquals(string(R.string.exam_hint2), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Integer.parseInt(text(exam, R.id.tvTopicName).split("\\.")[0]));

        int[][] wrong = new int[10][];
        // Every slot shares one array holding option 3. No right answer in RIGHT is option 3
        // alone, so the score is 0 and the state shows the fail text.
        Arrays.fill(wrong, new int[]{3});
        idle(600);
        answer(exam, wrong);
        ExamResultActivity result = next(exam, ExamResultActivity.class);
        assertEquals(string(R.string.exam_state_no), text(result, R.id.tvState));
        assertEquals("0" + string(R.string.exam_fen), text(result, R.id.tvScore));
    }

    private ExamActivity startExam(String account) {
        MainActivity main = next(signIn(account, "123456"), MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.pnbtlMainTab)).getChildAt(1).performClick();
        ViewPager collegeTabs = fragment(main, CollegeFragment.class).requireView().findViewById(R.id.vpCollegePager);
        // Page 2 of the college pager is the exam notice.
        collegeTabs.setCurrentItem(2);
        View notice = fragment(main, ExamFragment.class).requireView();
        // The notice text comes from the server, and the 60 in it is taken as the sign that it has
        // arrived.
        await(() -> ((TextView) notice.findViewById(R.id.tvHint1)).getText().toString().contains("60"));
        notice.findViewById(R.id.rtvStartExam).performClick();
        ExamActivity exam = next(main, ExamActivity.class);
        await(() -> text(exam, R.id.tvTopicName).startsWith("1."));
        return exam;
    }

    /** Ticks each question's options and goes on (the last "next" submits). */
    private void answer(ExamActivity exam, int[][] answers) {
        // Each inner array is ticked option by option, and a 600 ms idle comes before next is
        // pressed.
        for (int[] options : answers) {
            for (int option : options) {
                click(exam, OPTIONS[option - 1]);
            }
            idle(600);
            click(exam, R.id.rtvNext);
        }
        // The exam screen finishes after the last question is submitted, and the caller waits for
        // that before looking for the result screen.
        await(() -> exam.isFinishing());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return App.getInstance().getString(id);
    }

    private static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
