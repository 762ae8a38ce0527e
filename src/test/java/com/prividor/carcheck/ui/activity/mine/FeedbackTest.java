/*
 * Exercises the feedback screens: submitting feedback and finding it in the user's own list,
 * filtering common questions by reply state, and searching the case list and opening a case. The
 * pager hosts several fragments in one activity, so fragmentView finds a fragment's view by its
 * class. items reads a list's rows from its RecyclerCommonAdapter on each call. Waits on
 * LoadingLayout make sure a list's first load has ended before the test acts on it.
 */
package com.prividor.carcheck.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.widget.LoadingLayout;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.entity.FeedRecordInfo;
import com.prividor.carcheck.ui.fragment.feed.CommonFeedFragment;
import com.prividor.carcheck.ui.fragment.feed.MyFeedFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTest extends JobTest {

    @Test
    public void submittedFeedbackShowsInMyFeedback() {
        // the login's start of the main screen is not this job's
        shadowOf(signIn("13800000001", "123456")).getNextStartedActivity();
        FeedRecordActivity record = launch(FeedRecordActivity.class);
        ((ViewPager) record.findViewById(R.id.vpRecordPager)).setCurrentItem(1);
        View myFeed = fragmentView(record, MyFeedFragment.class);
        RecyclerView mine = myFeed.findViewById(R.id.recycler);
        // The list's first load must end before the test leaves for the feedback screen.
        await(() -> !((LoadingLayout) myFeed.findViewById(R.id.includeLoadRefresh)).isLoading());
        // the title bar's right text: after the title "Feedback records", the one "Feedback"
        ArrayList<View> feedBackText = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case,
        // which is why the title matches as well.
        record.titleBar.findViewsWithText(feedBackText, record.getString(R.string.feedback_title), View.FIND_VIEWS_WITH_TEXT);
        feedBackText.get(feedBackText.size() - 1).performClick();
        FeedBackActivity feedBack = next(record, FeedBackActivity.class);

        click(feedBack, R.id.rtvSubmit);
        // An empty submit is refused with the prompt toast, and the screen stays open.
        assertEquals(feedBack.getString(R.string.http_input_fknr), ShadowToast.getTextOfLatestToast());
        assertFalse(feedBack.isFinishing());

        // nanoTime makes the text unique to this run, so the final check cannot match feedback
        // left by an earlier run.
        String info = "胎压灯常亮 " + System.nanoTime();
        ((TextView) feedBack.findViewById(R.id.retFeedBack)).setText(info);
        idle(600);
        click(feedBack, R.id.rtvSubmit);
        await(feedBack::isFinishing);
        // items is read again on every poll, so the new row is seen whether the adapter's data
        // list was refreshed in place or replaced.
        await(() -> items(mine).stream().anyMatch(item -> info.equals(item.getInfo())));
    }

    /** Common questions show those awaiting a reply; the filter switches to the replied ones, with the reply. */
    @Test
    public void commonQuestionsFilterByReply() {
        signIn("13800000001", "123456");
        FeedRecordActivity record = launch(FeedRecordActivity.class);
        View commonFeed = fragmentView(record, CommonFeedFragment.class);
        RecyclerView common = commonFeed.findViewById(R.id.recycler);
        await(() -> !((LoadingLayout) commonFeed.findViewById(R.id.includeLoadRefresh)).isLoading());
        // With the default filter, the seed gives an empty common list.
        assertTrue(items(common).isEmpty());

        // The filter opens a list of choices; position 1 is the replied questions.
        click(record, R.id.rtvFilter);
        RecyclerView choices = record.findViewById(R.id.rvList);
        // A RecyclerView creates view holders only after layout; the idle lets that layout run so
        // findViewHolderForAdapterPosition does not return null.
        idle(100);
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> items(common).size() == 1);
        idle(100);
        TextView state = common.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_state);
        // The state text is the item label string followed directly by the reply text.
        assertEquals(record.getString(R.string.feedrecord_item1) + "请确认传感器已唤醒并靠近 VCI。", state.getText().toString());
    }

    /** A search narrows the case list; a case opens with its title. */
    @Test
    public void caseSearchOpensCase() {
        shadowOf(signIn("13800000001", "123456")).getNextStartedActivity();
        CaseListActivity cases = launch(CaseListActivity.class);
        RecyclerView list = cases.findViewById(R.id.recycler);
        // Before any search, the unfiltered case list holds two cases.
        await(() -> list.getAdapter().getItemCount() == 2);
        TextView search = cases.findViewById(R.id.etSearch);
        search.setText("宝马");
        // onEditorAction with IME_ACTION_SEARCH runs the same handler as the keyboard's search
        // key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list.getAdapter().getItemCount() == 1);
        idle(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CaseInfoActivity info = next(cases, CaseInfoActivity.class);
        await(() -> ((TextView) info.findViewById(R.id.tvTitle)).getText().toString().equals("宝马X5 OBD 写入失败"));
    }

    /**
     * Returns the view of the first fragment of the given class held by the activity's support
     * fragment manager; a view can still be null if that fragment has none yet. If no fragment
     * matches, it throws AssertionError with the type's name, so the test fails at this point
     * instead of later with a null pointer.
     */
    private static View fragmentView(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static List<FeedRecordInfo> items(RecyclerView list) {
        // Unchecked cast: the list's adapter must be a RecyclerCommonAdapter of FeedRecordInfo.
        return ((RecyclerCommonAdapter<FeedRecordInfo>) list.getAdapter()).getData();
    }
}
