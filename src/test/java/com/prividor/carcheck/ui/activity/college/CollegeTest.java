/*
 * Exercises the college tab. Its video list leads either to a lesson's sections and their details
 * or to a picture-and-text lesson, and the live tab's single entry opens a details screen. The
 * search box narrows the list and restores it when emptied. Each test signs in and switches the
 * bottom bar to the college tab through openCollege. It then reaches the nested list fragments
 * with the two-level fragment lookup and opens rows through clickItem, which forces a layout
 * first.
 */
package com.prividor.carcheck.ui.activity.college;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.prividor.carcheck.ui.fragment.college.LiveFragment;
import com.prividor.carcheck.ui.fragment.college.VideoFragment;
import com.prividor.carcheck.ui.fragment.main.CollegeFragment;

import org.junit.Test;

/**
 * Job 10: the college tab's videos, picture-and-text lessons and lives, and its search.
 */
public class CollegeTest extends JobTest {

    @Test
    public void videoLessonPictureTextAndLive() {
        MainActivity main = openCollege();
        RecyclerView videos = list(fragment(main, VideoFragment.class));
        // The seed holds two lessons. Row 0 is a video course opening VideoSubActivity, and row 1
        // opens ImageTxtActivity.
        await(() -> videos.getAdapter().getItemCount() == 2);

        clickItem(videos, 0);
        VideoSubActivity lessons = next(main, VideoSubActivity.class);
        RecyclerView sections = lessons.findViewById(R.id.recycler);
        await(() -> sections.getAdapter().getItemCount() == 2);
        clickItem(sections, 1);
        VideoDetailsActivity section = next(lessons, VideoDetailsActivity.class);
        // The details screen fills in its title after loading, so the second section's name is
        // awaited rather than asserted.
        await(() -> text(section, R.id.tvName).equals("第二节 传感器编程"));

        clickItem(videos, 1);
        ImageTxtActivity pictureText = next(main, ImageTxtActivity.class);
        await(() -> text(pictureText, R.id.tvName).equals("传感器安装图解"));

        // The lives list is taken before its page is selected. Its single row is awaited only
        // after the college pager moves to page 1.
        RecyclerView lives = list(fragment(main, LiveFragment.class));
        ViewPager tabs = fragment(main, CollegeFragment.class).requireView().findViewById(R.id.vpCollegePager);
        tabs.setCurrentItem(1);
        await(() -> lives.getAdapter().getItemCount() == 1);
        clickItem(lives, 0);
        VideoDetailsActivity live = next(main, VideoDetailsActivity.class);
        await(() -> text(live, R.id.tvName).equals("传感器学习实操直播"));
    }

    @Test
    public void searchNarrowsTheLessons() {
        MainActivity main = openCollege();
        RecyclerView videos = list(fragment(main, VideoFragment.class));
        await(() -> videos.getAdapter().getItemCount() == 2);
        EditText search = fragment(main, CollegeFragment.class).requireView().findViewById(R.id.etSearch);
        search.setText("图解");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword leaves one of the two lessons, the picture-and-text one, as the
        // ImageTxtActivity opened from row 0 shows.
        await(() -> videos.getAdapter().getItemCount() == 1);
        clickItem(videos, 0);
        next(main, ImageTxtActivity.class);

        // An empty keyword, again sent with the search action, brings both lessons back.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> videos.getAdapter().getItemCount() == 2);
    }

    private MainActivity openCollege() {
        MainActivity main = next(signIn("13800000001", "123456"), MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.pnbtlMainTab)).getChildAt(1).performClick();
        return main;
    }

    private static RecyclerView list(Fragment fragment) {
        // Every list fragment here keeps its RecyclerView under the same id, recycler.
        return fragment.requireView().findViewById(R.id.recycler);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lays the list out and clicks its row, as a finger would. */
    private static void clickItem(RecyclerView list, int position) {
        // Measures and lays the list out at exactly 1080 by 1920 so that view holders exist for
        // the rows that fit. Without the layout, findViewHolderForAdapterPosition returns null and
        // the click throws a NullPointerException. A row beyond that height fails the same way.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Searches the top-level fragments and then one level of each one's child fragments, returning
     * the first match of the type. Fragments nested deeper are not searched and end in an
     * AssertionError.
     */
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
