/*
 * Exercises ConferenceRepository directly, without any screen. Each call receives a
 * MutableLiveData that the repository fills with a Resource, and Screens.idle() runs before the
 * value is read so the asynchronous answer has arrived. The tests cover paging and filtering of
 * conferences, and a detail load whose attachment is fetched over HTTP. They also cover vote
 * creation with validation and named options, and creating, listing and deleting sign-in windows.
 * Tests that write data log in as "doctor" first.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.conferencework.model.entity.Multimedia;
import com.calvera.conferencework.model.entity.WorkConfDetail;
import com.calvera.conferencework.model.entity.WorkConfDetailSignInTimeDTO;
import com.calvera.conferencework.model.entity.WorkConfVoteDetail;
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectOptionsDTO;
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectsDTO;

/** The work-conference data layer: ConferenceRepository against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConfWorkDataTest {

    /**
     * Built in setUp on the shared ApiClient instance, after the server is running.
     */
    private ConferenceRepository repository;

    @Before
    public void setUp() throws Exception {
        Screens.startServer();
        repository = new ConferenceRepository(ApiClient.getInstance());
        Screens.idle();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    /** Logs in as the program does, through the login screen. */

    /** A single-choice subject with these option texts. */
    private static List<WorkConfVoteProjectSubjectsDTO> subject(String... values) {
        // One option DTO per given text, in the given order; only the option value is set, and the
        // option names are left for the server to assign.
        List<WorkConfVoteProjectSubjectOptionsDTO> options = new ArrayList<>();
        for (String value : values) {
            WorkConfVoteProjectSubjectOptionsDTO option = new WorkConfVoteProjectSubjectOptionsDTO();
            option.setOptionValue(value);
            options.add(option);
        }
        WorkConfVoteProjectSubjectsDTO subject = new WorkConfVoteProjectSubjectsDTO();
        // A single-select subject allowing one choice; this list is exactly what createVote sends.
        subject.setVoteType("single_select");
        subject.setMaxChoicesCount(1);
        subject.setSubjectOptions(options);
        List<WorkConfVoteProjectSubjectsDTO> subjects = new ArrayList<>();
        subjects.add(subject);
        return subjects;
    }

    @Test
    public void pageQueryFiltersByTitleAndDetailLoadsByIdWithItsAttachment() throws Exception {
        MutableLiveData<Resource<Pagination<WorkConfDetail>>> page = new MutableLiveData<>();
        repository.getWorkConfPage(1, "护理", page);
        // Before idling, the LiveData already holds a loading Resource, so the loading state is
        // set during the call itself.
        assertTrue(page.getValue().isLoading());
        Screens.idle();
        assertTrue(page.getValue().getMessage(), page.getValue().isSucceed());
        // Page 1 with the keyword matches exactly one conference.
        assertEquals(1, page.getValue().getData().getTotalCount());
        assertEquals("护理工作季度例会", page.getValue().getData().getList().get(0).getBaseInfo().getTitle());

        // no filter: all of them, the pinned one first
        repository.getWorkConfPage(1, null, page);
        Screens.idle();
        // Three conferences in all; isLastPage holds because they all fit on the first page.
        assertEquals(3, page.getValue().getData().getTotalCount());
        assertTrue(page.getValue().getData().getList().get(0).isShowTop());
        assertTrue(page.getValue().getData().isLastPage());

        MutableLiveData<Resource<WorkConfDetail>> detail = new MutableLiveData<>();
        repository.getWorkConf("wc1", detail);
        Screens.idle();
        WorkConfDetail conf = detail.getValue().getData();
        assertEquals("2026年度医院工作会议", conf.getBaseInfo().getTitle());
        assertEquals(2, conf.getSignInTimeList().size());
        // The first window's begin date lies before its end date, as parsed from the server's
        // answer.
        assertTrue(conf.getSignInTimeList().get(0).getBeginDate().before(conf.getSignInTimeList().get(0).getEndDate()));
        // not logged in: the sign-in button only shows the server's message
        assertEquals("show", conf.getButtonDTOList().get(0).getClickType());
        Multimedia agenda = conf.getMediaList().get(0);
        // Fetches the attachment from its url with plain java.net.URL; the byte count must equal
        // the size the server reports in storageInfoMap.
        try (InputStream in = new URL(agenda.getUrl()).openStream()) {
            assertEquals(agenda.getStorageInfoMap().getSize(), in.readAllBytes().length);
        }

        // An unknown id yields a failed Resource carrying the server's message instead of data.
        repository.getWorkConf("none", detail);
        Screens.idle();
        assertTrue(detail.getValue().isFailed());
        assertEquals("会议不存在", detail.getValue().getMessage());
    }

    @Test
    public void voteIsRefusedWithoutTitleOrTwoOptionsThenStoredWithNamedOptions() {
        // Vote creation runs as a logged-in user; both refusals below arrive as failed Resources
        // holding the server's message.
        Screens.login("doctor");
        MutableLiveData<Resource<Object>> result = new MutableLiveData<>();
        // An empty name with two valid options is refused on the name alone.
        repository.createVote("", "wc1", 60, subject("同意", "不同意"), result);
        Screens.idle();
        assertTrue(result.getValue().isFailed());
        assertEquals("投票名称不能为空", result.getValue().getMessage());

        // A named vote with a single option is refused on the option count.
        repository.createVote("只有一个选项", "wc1", 60, subject("同意"), result);
        Screens.idle();
        assertEquals("投票选项不能少于两个", result.getValue().getMessage());

        // nanoTime keeps the name unique, so the lookup below finds this vote and not one created
        // earlier with the same text.
        String name = "临时动议表决 " + System.nanoTime();
        repository.createVote(name, "wc1", 60, subject("同意", "不同意"), result);
        Screens.idle();
        assertTrue(result.getValue().getMessage(), result.getValue().isSucceed());

        MutableLiveData<Resource<List<WorkConfVoteDetail>>> votes = new MutableLiveData<>();
        repository.getVoteList("wc1", votes);
        Screens.idle();
        WorkConfVoteDetail stored = null;
        // Scans the whole list and keeps the last vote whose name matches.
        for (WorkConfVoteDetail vote : votes.getValue().getData()) {
            if (name.equals(vote.getVoteName())) {
                stored = vote;
            }
        }
        assertNotNull(stored);
        assertEquals("created", stored.getStatus());
        // Boxed to Long so both sides are Long objects compared by equals.
        assertEquals(Long.valueOf(60), stored.getVotingTimeSecond());
        // the server names the options, which a ballot then sends
        List<WorkConfVoteProjectSubjectOptionsDTO> options = stored.getSubjects().get(0).getSubjectOptions();
        // The first option comes back named "A" although only its value was sent.
        assertEquals("A", options.get(0).getOptionName());
        assertEquals("不同意", options.get(1).getOptionValue());

        MutableLiveData<Resource<WorkConfVoteDetail>> one = new MutableLiveData<>();
        // Loads the same vote again by its server id together with the conference id.
        repository.getVoteDetail(stored.getId(), "wc1", one);
        Screens.idle();
        assertEquals(name, one.getValue().getData().getVoteName());
    }

    @Test
    public void signInWindowIsRefusedWhenItEndsBeforeItStartsThenStoredAndDeleted() {
        Screens.login("doctor");
        // One hour ahead (3,600,000 ms), so the window lies in the future.
        long start = System.currentTimeMillis() + 3_600_000L;
        MutableLiveData<Resource<Object>> result = new MutableLiveData<>();
        // An end one minute (60,000 ms) before the start is refused with the server's message.
        repository.createSignTime("wc2", new Date(start), new Date(start - 60_000L), result);
        Screens.idle();
        assertTrue(result.getValue().isFailed());
        assertEquals("签到结束时间必须晚于开始时间", result.getValue().getMessage());

        // An end 30 minutes (1,800,000 ms) after the start is accepted.
        repository.createSignTime("wc2", new Date(start), new Date(start + 1_800_000L), result);
        Screens.idle();
        assertTrue(result.getValue().getMessage(), result.getValue().isSucceed());

        MutableLiveData<Resource<List<WorkConfDetailSignInTimeDTO>>> windows = new MutableLiveData<>();
        repository.getSignInTimes("wc2", windows);
        Screens.idle();
        WorkConfDetailSignInTimeDTO stored = null;
        for (WorkConfDetailSignInTimeDTO window : windows.getValue().getData()) {
            // Matched by exact begin time in milliseconds, so the dates must round-trip without
            // losing precision; the stored end must then be start plus 30 minutes.
            if (window.getBeginDate().getTime() == start) {
                stored = window;
            }
        }
        assertNotNull(stored);
        assertEquals(start + 1_800_000L, stored.getEndDate().getTime());

        // Deletes by the id the listing returned; the reload must then no longer contain that id.
        repository.deleteSignTime(stored.getId(), result);
        Screens.idle();
        assertTrue(result.getValue().isSucceed());
        repository.getSignInTimes("wc2", windows);
        Screens.idle();
        for (WorkConfDetailSignInTimeDTO window : windows.getValue().getData()) {
            assertFalse(window.getId().equals(stored.getId()));
        }
    }
}
