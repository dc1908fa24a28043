/*
 * Tests the search-bar base activity's keyword history through a minimal subclass that names its
 * history table and records each keyword its search callback receives. search drives the toolbar's
 * action icon twice per keyword. history reloads the stored keywords into the view model. Together
 * they let the test compare what was stored with what the callback was given. Storage trims
 * keywords and moves a repeat to the front, while the callback gets each keyword as typed.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.module.bind.view.toolbar.model.HistoryItem;
import app.module.oa.ui.search.ResultCallback;
import app.module.oa.ui.search.SearchState;

import com.calvera.oa.hainan.ui.BaseBindToolbarSearchTabActivity;

/** OA: the search bar keeps its keywords, newest first, six at most. */
@RunWith(RobolectricTestRunner.class)
public class OaFlowSearchHistoryTest {

    /** A screen on the search-bar base, as a module's list would be. */
    public static class SearchScreen extends BaseBindToolbarSearchTabActivity {
        /**
         * Every keyword that reached onSearch, in order and untrimmed.
         */
        final List<String> searched = new ArrayList<>();

        @Override
        public String getTableName() {
            // The table under which the base class stores this screen's keywords.
            return "oa_search_history";
        }

        @Override
        public ResultCallback getResultCallback() {
            // Only onSearch records anything; submit and back do nothing on this screen.
            return new ResultCallback() {
                @Override
                public void onSubmit(SearchState state) {
                }

                @Override
                public void onBack(SearchState state) {
                }

                @Override
                public void onSearch(SearchState state) {
                    searched.add(state.keyword.get());
                }
            };
        }
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    private static void search(SearchScreen screen, String keyword) {
        screen.binding.toolbar.keywordText.setText(keyword);
        // the action icon: first into search mode, then the search itself
        screen.createSearchListener().onActionClick(screen.searchViewModel, screen.getResultCallback());
        screen.createSearchListener().onActionClick(screen.searchViewModel, screen.getResultCallback());
        // Leaves search mode so the next call again begins with the first action tap.
        screen.searchViewModel.searching.set(false);
    }

    private static List<String> history(SearchScreen screen) {
        // Reloads the stored keywords into searchViewModel.historyItems, which is read right
        // after.
        BaseBindToolbarSearchTabActivity.loadHistory(screen, "");
        List<String> keywords = new ArrayList<>();
        for (HistoryItem item : screen.searchViewModel.historyItems) {
            keywords.add(item.keyword.get());
        }
        return keywords;
    }

    @Test
    public void keywordsNewestFirstWithoutRepeats() throws Exception {
        SearchScreen screen = Robolectric.buildActivity(SearchScreen.class).setup().get();
        search(screen, "安全");
        // The short sleeps put each search at a later time, so newest-first order does not rest on
        // equal timestamps.
        Thread.sleep(5);
        search(screen, "值班");
        Thread.sleep(5);
        search(screen, " 安全 ");
        // " 安全 " is stored trimmed as a repeat, moving 安全 to the front instead of adding a row,
        // while the callback got all three as typed.
        assertEquals(List.of("安全", "值班"), history(screen));
        assertEquals(List.of("安全", "值班", " 安全 "), screen.searched);
        // a quote in a keyword is a value, not SQL
        search(screen, "x' or '1'='1");
        // The quoted keyword is stored as typed and comes first as the newest.
        assertEquals(List.of("x' or '1'='1", "安全", "值班"), history(screen));
    }
}
