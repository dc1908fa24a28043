/*
 * Checks the conference list and the managed-conferences screen, each opened by its router path
 * against a stub server. The list test logs in, asserts every listed title, then sets the keyword
 * field and presses search so only the matching title remains. The manager test first opens its
 * route while logged out and expects a jump to the login screen with the manager screen finishing.
 * It then logs in and expects only the conferences this account manages. Login happens inside each
 * test rather than in setUp, because one test needs the logged-out state first.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.calvera.conference.ui.ConferenceMainActivity;
import com.calvera.conference.ui.ConferenceManagerActivity;
import com.calvera.user.ui.common.LoginActivity;
import router.FragmentRouter;
import stubs.server.StubServer;

/** Academic conferences: the list with its search, and the managed conferences (会议管理). */
@RunWith(RobolectricTestRunner.class)
public class ConferenceTest {

    @Before
    public void setUp() throws Exception {
        StubServer.stop();
        // Unlike the sign-up tests, setUp does not log in.
        Screens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        StubServer.stop();
    }

    @Test
    public void listShowsTheConferencesAndSearchFiltersThemByTitle() {
        Screens.login("doctor");
        FragmentRouter.build("calvera://biz/conference/main").start(RuntimeEnvironment.getApplication());
        ConferenceMainActivity list = (ConferenceMainActivity) Screens.followStarted();
        Screens.idle();
        assertNotNull(Screens.find("2026年江苏省心血管病学术年会"));
        assertNotNull(Screens.find("南京国际会议中心"));
        assertNotNull(Screens.find("基层糖尿病规范诊疗线上培训"));
        assertNotNull(Screens.find("儿科呼吸疾病诊治新进展研讨会"));

        // The keyword goes straight into the field; the search click starts the filtered load and
        // idle lets it finish before the checks.
        list.keywordsEdit.setText("儿科");
        Screens.click("搜索");
        Screens.idle();
        assertNotNull(Screens.find("儿科呼吸疾病诊治新进展研讨会"));
        // Titles without the keyword must be gone, not just moved down the list.
        assertNull(Screens.find("2026年江苏省心血管病学术年会"));
        assertNull(Screens.find("基层糖尿病规范诊疗线上培训"));
    }

    @Test
    public void managerListsTheConferencesTheUserManagesAndSendsALoggedOutUserToLogin() {
        FragmentRouter.build("calvera://biz/conference/account/manager").start(RuntimeEnvironment.getApplication());
        // Logged out, the manager screen still starts, then launches login and finishes itself.
        ConferenceManagerActivity loggedOut = (ConferenceManagerActivity) Screens.followStarted();
        // The second followStarted returns the activity the manager screen launched.
        assertEquals(LoginActivity.class, Screens.followStarted().getClass());
        assertTrue(loggedOut.isFinishing());

        Screens.login("doctor");
        FragmentRouter.build("calvera://biz/conference/account/manager").start(RuntimeEnvironment.getApplication());
        assertEquals(ConferenceManagerActivity.class, Screens.followStarted().getClass());
        Screens.idle();
        assertNotNull(Screens.find("会议管理"));
        assertNotNull(Screens.find("2026年江苏省心血管病学术年会"));
        assertNotNull(Screens.find("儿科呼吸疾病诊治新进展研讨会"));
        // The online training is in the main list but is not one this account manages, so it must
        // not appear here.
        assertNull(Screens.find("基层糖尿病规范诊疗线上培训"));
    }
}
