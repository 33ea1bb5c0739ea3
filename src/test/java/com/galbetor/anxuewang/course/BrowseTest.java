/*
 * Covers finding courses: the category tab's categories, sub-types and recommended banner; the
 * search screen and its stored keyword history; the paged course list with its filters and keyword
 * box; and the search API read directly. The UI tests sign in, open a main-screen tab with setTab,
 * and wait on adapter counts filled from the test server's store. The last test calls the course
 * search endpoint through Steps and compares the returned ids, which pins down page sizes, totals,
 * the company and category rules, and how searches feed the popular keywords.
 */
package com.galbetor.anxuewang.course;

import static com.galbetor.anxuewang.course.Steps.call;
import static com.galbetor.anxuewang.course.Steps.click;
import static com.galbetor.anxuewang.course.Steps.ids;
import static com.galbetor.anxuewang.course.Steps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.view.inputmethod.EditorInfo;

import androidx.viewpager.widget.ViewPager;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.KeCActivity;
import com.galbetor.anxuewang.activity.SearchActivity;
import com.galbetor.anxuewang.activity.TabListActivity;
import com.galbetor.anxuewang.bean.HomeCompany;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** Course categories, search, the course list and the rules of its search. */
public class BrowseTest extends AppTest {

    /**
     * Signs in before building the main screen, then switches the screen to tab i.
     */
    private static MainActivity tab(int i) {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setTab(i);
        return main;
    }

    private static int count(ListView list) {
        // Returns -1 while no adapter is set, so a wait can poll before the first load without a
        // null dereference.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void pickingACategoryReloadsItsSubTypesAndRecommendedCourses() {
        MainActivity main = tab(1);
        View tab2 = main.getSupportFragmentManager().getFragments().get(1).getView();
        ListView categories = tab2.findViewById(R.id.ls_view);
        GridView subTypes = tab2.findViewById(R.id.gd_view);
        // The banner's pager is the banner view's first child.
        ViewPager banner = (ViewPager) ((ViewGroup) tab2.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> categories.getCount() == 4 && banner.getAdapter() != null);
        assertEquals(3, subTypes.getCount());
        assertEquals(2, banner.getAdapter().getCount());

        categories.performItemClick(null, 1, 1);
        // Category 1 has one recommended course and two sub-types, against two and three for
        // category 0.
        waitFor(() -> banner.getAdapter().getCount() == 1);
        assertEquals(2, subTypes.getCount());
        banner.getChildAt(0).performClick();
        // The lone banner page opens the course screen for course 104.
        assertEquals("104", next(main, KeCActivity.class).getIntent().getStringExtra("classId"));

        subTypes.performItemClick(null, 0, 0);
        TabListActivity list = next(main, TabListActivity.class);
        ListView courses = list.findViewById(R.id.xListView);
        waitFor(() -> "1个课程".equals(text(list, R.id.tv_num)));
        assertEquals("职业病危害因素识别", ((HomeCompany.RecordsBean) courses.getAdapter().getItem(0)).getCourseName());
    }

    @Test
    public void searchOpensTheMatchingCoursesAndKeepsTheNewestKeywordFirst() {
        TabListActivity.instance = null; // no list screen is open in a fresh app
        // The stored history is a JSON array string, newest first.
        CApplication.sInstance.setKeyList("[\"急救\",\"消防\"]");
        MainActivity main = tab(1);
        click(main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.ll_search));
        SearchActivity search = next(main, SearchActivity.class);
        GridView popular = search.findViewById(R.id.my_gridview1);
        waitFor(() -> popular.getCount() == 6);
        assertEquals("消防", popular.getAdapter().getItem(0));

        EditText box = search.findViewById(R.id.et_search);
        box.setText("消防");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching a keyword already in the history moves it to the front instead of adding it a
        // second time.
        assertEquals("[\"消防\",\"急救\"]", CApplication.sInstance.getKeyList());
        TabListActivity list = next(search, TabListActivity.class);
        waitFor(() -> "1个课程".equals(text(list, R.id.tv_num)));
        // The search also raised the keyword's popular count in the store to 31.
        assertEquals(31, server.store.find("coursePopularKeywords", "keyword", "消防").get("count").getAsInt());

        click(search.findViewById(R.id.ll_clear));
        // Clearing stores an empty array and hides the history section.
        assertEquals("[]", CApplication.sInstance.getKeyList());
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void courseListPagesAndFiltersByKeywordAndType() {
        MainActivity main = tab(0);
        click(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_more));
        TabListActivity list = next(main, TabListActivity.class);
        ListView courses = list.findViewById(R.id.xListView);
        waitFor(() -> "11个课程".equals(text(list, R.id.tv_num)));
        // There are 11 matches but a first page of 10; the footer load brings the eleventh.
        assertEquals(10, count(courses));
        list.onFooterRefresh(null);
        waitFor(() -> count(courses) == 11);

        ListView systemTypes = list.findViewById(R.id.my_listview);
        waitFor(() -> count(systemTypes) == 3);
        click(list.findViewById(R.id.tv_shaixuan));
        // Builds row 0, the first system type, to reach its grid, then picks that type's second
        // sub-type.
        View safety = systemTypes.getAdapter().getView(0, null, systemTypes);
        ((GridView) safety.findViewById(R.id.my_gridview)).performItemClick(null, 1, 1);
        click(list.findViewById(R.id.tv_submit));
        waitFor(() -> "1个课程".equals(text(list, R.id.tv_num)));
        // Submitting the filter narrows the list to course 102 alone.
        assertEquals("102", ((HomeCompany.RecordsBean) courses.getAdapter().getItem(0)).getId());

        // After the reset the keyword search below no longer carries the type filter.
        click(list.findViewById(R.id.tv_reset));
        EditText box = list.findViewById(R.id.et_search);
        box.setText("急救");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "1个课程".equals(text(list, R.id.tv_num))
                && "106".equals(((HomeCompany.RecordsBean) courses.getAdapter().getItem(0)).getId()));
        courses.performItemClick(null, 0, 0);
        // A list row opens the course screen with the course's id as classId.
        assertEquals("106", next(list, KeCActivity.class).getIntent().getStringExtra("classId"));
    }

    @Test
    public void courseSearchPagesAndFiltersBySourceCompanyTypeAndKeyword() {
        signIn("13800000001");
        // size=4 splits the 11 courses into pages of 4, 4 and 3; page 4 is empty, while the total
        // stays 11.
        String search = "api/share/course/v2/search?size=4&current=";
        assertEquals(Arrays.asList("101", "102", "103", "104"), ids(search + "1", "id"));
        assertEquals(Arrays.asList("109", "110", "111"), ids(search + "3", "id"));
        assertEquals(11, call("GET", search + "3", null).getAsJsonObject("data").get("total").getAsInt());
        assertEquals(Arrays.asList(), ids(search + "4", "id"));
        // Company courses: the user's company only (112 belongs to another company).
        assertEquals(Arrays.asList("110", "111"), ids("api/share/course/v2/search?courseSource=1", "id"));
        assertEquals(Arrays.asList("110", "111"), ids("api/share/course/v2/search?companyId=1", "id"));
        // A category stands for its sub-types.
        assertEquals(Arrays.asList("101", "102", "103", "108", "109"), ids("api/share/course/v2/search?courseTypes=1", "id"));
        // A comma list matches courses of any listed sub-type: 12 and 21 give 102 and 104.
        assertEquals(Arrays.asList("102", "104"), ids("api/share/course/v2/search?courseTypes=12,21", "id"));
        // The keyword and courseSource combine, and this search leaves only course 106.
        assertEquals(Arrays.asList("106"), ids("api/share/course/v2/search?keyword=%E6%80%A5%E6%95%91&courseSource=0", "id"));
        // Only a first-page search counts towards the popular keywords; a new one joins them.
        ids("api/share/course/v2/search?keyword=%E5%8F%89%E8%BD%A6&current=1", "id");
        ids("api/share/course/v2/search?keyword=%E5%8F%89%E8%BD%A6&current=2", "id");
        // Two searches of the same keyword, on pages 1 and 2, leave a count of 1.
        assertEquals(1, server.store.find("coursePopularKeywords", "keyword", "叉车").get("count").getAsInt());
        JsonArray popular = call("GET", "api/share/classpopularsearch/page", null).getAsJsonArray("data");
        assertEquals("消防", popular.get(0).getAsString());
        // The new keyword, with its count of 1, sits last.
        assertEquals("叉车", popular.get(popular.size() - 1).getAsString());
    }
}
