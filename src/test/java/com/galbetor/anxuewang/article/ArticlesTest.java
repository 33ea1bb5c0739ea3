/*
 * Exercises the articles tab of the main screen against the test server's store: its three child
 * pages, paging, the category and date filters, opening an article in WebX5Activity, text zoom,
 * sharing, and the home tab's history line. Helpers sign in, open the tab and wait for a child
 * page fragment, read rows straight from the list adapters, and add articles to the store's
 * knowledgeArticles array before the screen loads them. The main field is set by articlesTab and
 * read by later next calls, so articlesTab must run first in each test.
 */
package com.galbetor.anxuewang.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galbetor.anxuewang.AppTest;
import com.galbetor.anxuewang.MainActivity;
import com.galbetor.anxuewang.R;
import com.galbetor.anxuewang.activity.WebX5Activity;
import com.galbetor.anxuewang.bean.Tab4Bean;
import com.galbetor.anxuewang.fragment.Tab41Fragment;
import com.galbetor.anxuewang.fragment.Tab42Fragment;
import com.galbetor.anxuewang.fragment.Tab43Fragment;
import com.galbetor.anxuewang.fragment.Tab4Fragment;
import com.galbetor.anxuewang.view.PullToRefreshView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/** The articles tab, reading and sharing an article. */
public class ArticlesTest extends AppTest {

    /**
     * Set by articlesTab; the tests hand it to next to reach the screens started from the tab.
     */
    private MainActivity main;

    /**
     * Signs in, builds the main screen and taps the fourth tab button, so the fragment at index 3
     * of the activity's fragment manager is then the articles tab.
     */
    private Tab4Fragment articlesTab() {
        signIn("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab4).performClick();
        return (Tab4Fragment) main.getSupportFragmentManager().getFragments().get(3);
    }

    private static <T extends Fragment> T page(Tab4Fragment tab, Class<T> type) {
        // A child page may not exist yet when the tab is shown, so this waits until one of the
        // requested type is present before scanning for it.
        waitFor(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError();
    }

    private static ListView list(Fragment page) {
        return page.getView().findViewById(R.id.my_listview);
    }

    private static String title(ListView list, int i) {
        return ((Tab4Bean.RecordsBean) list.getAdapter().getItem(i)).getTitle();
    }

    private static void clickRow(AdapterView<?> list, int i) {
        // Inflates a fresh row as the clicked view and passes the position as both the position
        // and the row id.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** The first view under root showing this text. */
    static View withText(View root, String text) {
        // The search is depth-first and pre-order: a matching view is returned before its children
        // are searched, and the children of a group are tried in order, so the first match wins;
        // the method returns null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Adds n articles of a type to the server's store, titled title + their index. */
    private static void addArticles(String type, String title, int n) {
        for (int i = 0; i < n; i++) {
            JsonObject a = new JsonObject();
            // articleId is the type followed by the index, for example micro_reading0 to
            // micro_reading19 for twenty articles.
            a.addProperty("articleId", type + i);
            a.addProperty("type", type);
            a.addProperty("title", title + i);
            server.store.array("knowledgeArticles").add(a);
        }
    }

    private static String fetch(String url) throws Exception {
        // try-with-resources closes the stream, and readAllBytes reads the whole response, which
        // is then decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void articlesTabLoadsItsPagesFiltersByCategoryAndDateAndOpensAnArticle() {
        addArticles("micro_reading", "微阅读", 20);
        Tab4Fragment tab = articlesTab();
        AdapterView<?> strip = tab.getView().findViewById(R.id.hs_listview);
        Tab43Fragment microPage = page(tab, Tab43Fragment.class);
        ListView micro = list(microPage);
        // Four categories on the strip and a first page of 20 rows.
        waitFor(() -> strip.getAdapter().getCount() == 4 && micro.getAdapter().getCount() == 20);
        ((PullToRefreshView) microPage.getView()).footerRefreshing();
        // The footer load appends the remaining 6 rows after the first 20, which makes 26.
        waitFor(() -> micro.getAdapter().getCount() == 26);

        // The category strip: 全部 first, then the dictionary; picking one after paging narrows
        // micro-reading from its first page.
        strip.performItemClick(null, 2, 2);
        // Picking strip item 2 replaces the 26 loaded rows with only the two in that category.
        waitFor(() -> micro.getAdapter().getCount() == 2);
        assertEquals("一起有限空间作业中毒事故的教训", title(micro, 0));

        // Today in history: the calendar's 22 November lists that day's events.
        tab.getView().findViewById(R.id.tv_two).performClick();
        Tab42Fragment historyPage = page(tab, Tab42Fragment.class);
        View calendar = historyPage.getView().findViewById(R.id.calendarView);
        // Steps the calendar forward one month per click until it shows November. Because m % 12 +
        // 1 wraps December to January, it clicks twice from September, eleven times from December,
        // and not at all in November.
        for (int m = LocalDate.now().getMonthValue(); m != 11; m = m % 12 + 1) {
            withText(calendar, "›").performClick();
        }
        withText(calendar, "22").performClick();
        ListView history = list(historyPage);
        waitFor(() -> history.getAdapter().getCount() == 1 && title(history, 0).equals("2013年：青岛输油管道发生泄漏爆炸事故"));
        assertEquals("历史上11月22日都发生了什么？", ((TextView) historyPage.getView().findViewById(R.id.tv_ls)).getText().toString());

        tab.getView().findViewById(R.id.tv_three).performClick();
        ListView safe5 = list(page(tab, Tab41Fragment.class));
        waitFor(() -> safe5.getAdapter().getCount() == 3);

        // A micro-reading row opens its page.
        clickRow(micro, 0);
        WebX5Activity article = next(main, WebX5Activity.class);
        assertEquals("微阅读", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(Shadows.shadowOf((android.webkit.WebView) article.findViewById(R.id.wb_bridge)).getLastLoadedUrl()
                .endsWith("/h5/detail?id=m3"));
    }

    @Test
    public void anArticleZoomsItsTextAndSharingToWeChatCompletesTheShareTask() throws Exception {
        Tab4Fragment tab = articlesTab();
        tab.getView().findViewById(R.id.tv_three).performClick();
        ListView safe5 = list(page(tab, Tab41Fragment.class));
        waitFor(() -> safe5.getAdapter().getCount() == 3);
        // Row 1 of the Tab41 page has id s2, which ends the loaded URL below.
        clickRow(safe5, 1);
        WebX5Activity article = next(main, WebX5Activity.class);
        assertEquals("安全5分钟", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        android.webkit.WebView web = article.findViewById(R.id.wb_bridge);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url.endsWith("/h5/detail?id=s2"));
        // The page holds the article's text; a banner's page is at its id; an unknown id is not there.
        assertTrue(fetch(url).contains("两米以上高处作业必须系好安全带"));
        assertTrue(fetch(url.replace("s2", "1")).contains("全国安全生产月"));
        // getResponseCode reports the 404 instead of throwing, as openStream would for an error
        // status.
        assertEquals(404, ((HttpURLConnection) new URL(url.replace("s2", "x9")).openConnection()).getResponseCode());

        // Text zoom: the size panel steps by 10%.
        article.findViewById(R.id.img_right).performClick();
        assertEquals(View.VISIBLE, article.findViewById(R.id.ll_size).getVisibility());
        article.findViewById(R.id.tv_size2).performClick();
        assertEquals("110%", ((TextView) article.findViewById(R.id.tv_size3)).getText().toString());
        assertEquals(110, web.getSettings().getTextZoom());

        // Sharing to a WeChat chat: the SDK is called (no WeChat here) and the tab completes the task.
        article.findViewById(R.id.img_search).performClick();
        assertEquals(View.VISIBLE, article.findViewById(R.id.rl_click).getVisibility());
        article.findViewById(R.id.tv_wx).performClick();
        // Waits for exactly one completed task record for user 1, of type article_share and dated
        // the store's today, so a second completion from the same tap would fail the count.
        waitFor(() -> server.store.where("pointTaskDone", d -> "1".equals(d.get("userId").getAsString())
                && "article_share".equals(d.get("taskType").getAsString())
                && server.store.today.toString().equals(d.get("day").getAsString())).size() == 1);
    }

    @Test
    public void articlesComeInPagesOfTwentyAndHistoryReadsEitherDateFormAndOpensFromHome() {
        // Twenty-two added articles plus the three already on the Tab41 page make 25: a first page
        // of 20 and a footer page of 5.
        addArticles("safe_5m", "班前五分钟", 22);
        JsonObject today = new JsonObject();
        today.addProperty("articleId", "today");
        today.addProperty("type", "today_in_history");
        today.addProperty("title", "今天的事");
        // Today's month and day, each zero-padded to two digits.
        today.addProperty("eventDate", String.format("%02d-%02d", LocalDate.now().getMonthValue(), LocalDate.now().getDayOfMonth()));
        // Drops any stored article that already has today's date, so the history page lists
        // exactly this one.
        server.store.where("knowledgeArticles", a -> today.get("eventDate").equals(a.get("eventDate"))).forEach(server.store.array("knowledgeArticles")::remove);
        server.store.array("knowledgeArticles").add(today);

        Tab4Fragment tab = articlesTab();
        tab.getView().findViewById(R.id.tv_three).performClick();
        Tab41Fragment safe5Page = page(tab, Tab41Fragment.class);
        ListView safe5 = list(safe5Page);
        waitFor(() -> safe5.getAdapter().getCount() == 20);
        PullToRefreshView pull = (PullToRefreshView) safe5Page.getView();
        assertTrue(pull.isEnablePullTorefresh());
        pull.footerRefreshing();
        waitFor(() -> safe5.getAdapter().getCount() == 25);
        // A short second page (5 rows where a full page holds 20) turns pull-up loading off.
        assertTrue(!pull.isEnablePullTorefresh());
        // Row 24, the last row, is the last article added, index 21.
        assertEquals("班前五分钟21", title(safe5, 24));

        // The history page asks for today as "MM-dd", the home tab as "M-d"; its line opens the page.
        ListView history = list(page(tab, Tab42Fragment.class));
        waitFor(() -> history.getAdapter().getCount() == 1);
        assertEquals("今天的事", title(history, 0));
        main.findViewById(R.id.tv_tab1).performClick();
        TextView line = main.findViewById(R.id.tv_data);
        waitFor(() -> line.getText().toString().equals("历史上的今天：今天的事"));
        line.performClick();
        assertTrue(tab.isVisible());
        // Tapping the line switches to the articles tab and moves its pager to page 1, the history
        // page.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) tab.getView().findViewById(R.id.vpager_four)).getCurrentItem());
    }
}
