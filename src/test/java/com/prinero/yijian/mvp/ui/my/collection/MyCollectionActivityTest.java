/*
 * Opens MyCollectionActivity and works through both tabs by finding the RecyclerView of a given
 * fragment type anywhere in the fragment tree. The course list belongs to a
 * MyCollectionCourseListFragment that is nested as a child fragment, so find searches child
 * managers recursively. list returns null until that fragment and its view exist, which is why
 * each wait checks for null before reading texts. The activity field is shared between the test
 * and list.
 */
package com.prinero.yijian.mvp.ui.my.collection;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.college.encycloped.EncyclopediaDetailActivity;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.my.MyTestSupport;
import com.prinero.yijian.mvp.ui.my.collection.fragment.MyCollectionArticleTabFragment;
import com.prinero.yijian.mvp.ui.my.collection.fragment.MyCollectionCourseListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My collections list the collected courses of a category and the collected articles; the collect mark of a
 * course un-collects it and it leaves the list, and an article opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    private MyCollectionActivity activity;

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void coursesAndArticlesAndUncollect() {
        activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().visible().get();
        // The null check must come first, because texts would throw on a null list while the
        // nested fragment is still being created.
        MyTestSupport.waitFor(() -> list(MyCollectionCourseListFragment.class) != null
                && MyTestSupport.texts(list(MyCollectionCourseListFragment.class)).contains("晨跑热身课"));
        // Taps the collect mark on the first row. The course disappearing from the list is the
        // proof that it was un-collected.
        list(MyCollectionCourseListFragment.class).getChildAt(0).findViewById(R.id.iv_item_collect).performClick();
        MyTestSupport.waitFor(() -> !MyTestSupport.texts(list(MyCollectionCourseListFragment.class)).contains("晨跑热身课"));

        // Switching to the article tab creates its fragment, so this wait again starts with a null
        // check.
        activity.findViewById(R.id.collection_tab_article_tv).performClick();
        MyTestSupport.waitFor(() -> list(MyCollectionArticleTabFragment.class) != null
                && MyTestSupport.texts(list(MyCollectionArticleTabFragment.class)).contains("跑前热身怎么做"));
        list(MyCollectionArticleTabFragment.class).getChildAt(0).performClick();
        assertEquals(EncyclopediaDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tab pager container must still be shown after the article opens.
        assertTrue(activity.findViewById(R.id.container_vp).isShown());
    }

    /** The list of the first shown fragment of the type (fragments nest in the course tab). */
    private RecyclerView list(Class<? extends Fragment> type) {
        Fragment fragment = find(activity.getSupportFragmentManager().getFragments(), type);
        // A fragment that does not exist yet, or has no view, gives null instead of throwing.
        View view = fragment == null ? null : fragment.getView();
        return view == null ? null : (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    /**
     * Depth-first search that checks each fragment before its children and returns the first
     * instance of the type, or null if none is found.
     */
    private static Fragment find(java.util.List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            // Only added fragments are searched into; fragments that are not added are skipped.
            Fragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
