/*
 * Part of the server stand-in (StubServer): the paths of the work conferences (ConferenceApi),
 * on the "workConferences" of the seed. Each conference holds its managers, participants (with
 * their sign-in), sign-in windows, attachments and votes (with their ballots).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

final class ConfWorkRoutes {
    private ConfWorkRoutes() {
    }

    /** How long a sign-in QR code can be scanned; the app fetches a new one every 5 minutes. */
    static final long QR_CODE_LIFE = 10 * 60 * 1000;

    private static final AtomicInteger ids = new AtomicInteger();

    static void register(StubServer server) {
        // code -> {workConferenceId, userId, issued}
        Map<String, JsonObject> qrCodes = new HashMap<>();

        // one conference (UNIQUE), or those whose title holds the filter (PAGINATION, LIST)
        server.routes.put("workConference/query", (body, headers) -> {
            JsonObject user = userOrNull(server, headers);
            String type = str(body, "resultType");
            if ("unique".equals(type)) {
                return detail(conference(server, str(body, "id")), user);
            }
            if (!"pagination".equals(type) && !"list".equals(type)) {
                throw new StubServer.Failure(400, "不支持的查询类型: " + type);
            }
            String title = str(body, "title");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.data.getAsJsonArray("workConferences")) {
                JsonObject conf = element.getAsJsonObject();
                if (empty(title) || conf.getAsJsonObject("baseInfo").get("title").getAsString().contains(title.trim())) {
                    found.add(conf);
                }
            }
            // pinned first, then the newest
            found.sort(Comparator.<JsonObject, Boolean>comparing(c -> !c.get("showTop").getAsBoolean())
                    .thenComparing(c -> -c.getAsJsonObject("baseInfo").get("beginDate").getAsLong()));
            JsonArray details = new JsonArray();
            for (JsonObject conf : found) {
                details.add(detail(conf, user));
            }
            return "list".equals(type) ? details : page(details, body);
        });
        server.routes.put("workConference/management/info", (body, headers) -> {
            JsonObject conf = conference(server, str(body, "id"));
            requireManager(conf, server.userOf(headers));
            JsonObject baseInfo = conf.getAsJsonObject("baseInfo");
            JsonObject info = new JsonObject();
            info.add("title", baseInfo.get("title"));
            info.add("sponsor", baseInfo.get("sponsor"));
            info.add("beginDate", baseInfo.get("beginDate"));
            info.add("endDate", baseInfo.get("endDate"));
            int signed = 0;
            for (JsonElement p : conf.getAsJsonArray("participants")) {
                if (p.getAsJsonObject().get("signedIn").getAsBoolean()) {
                    signed++;
                }
            }
            info.addProperty("participantCount", conf.getAsJsonArray("participants").size());
            info.addProperty("signedParticipantCount", signed);
            return info;
        });
        // whether the user may manage the conference
        server.routes.put("workConference/auth", (body, headers) -> {
            requireManager(conference(server, str(body, "id")), server.userOf(headers));
            return new JsonPrimitive(true);
        });

        server.routes.put("workConference/signTime/query", (body, headers) ->
                conference(server, str(body, "workConferenceId")).getAsJsonArray("signInTimeList"));
        server.routes.put("workConference/signTime/create", (body, headers) -> {
            JsonObject conf = conference(server, str(body, "workConferenceId"));
            requireManager(conf, server.userOf(headers));
            if (!body.has("beginDate") || body.get("beginDate").isJsonNull() || !body.has("endDate") || body.get("endDate").isJsonNull()) {
                throw new StubServer.Failure(400, "请选择签到开始和结束时间");
            }
            long begin = body.get("beginDate").getAsLong();
            long end = body.get("endDate").getAsLong();
            if (end <= begin) {
                throw new StubServer.Failure(400, "签到结束时间必须晚于开始时间");
            }
            JsonObject window = new JsonObject();
            window.addProperty("id", "st-" + ids.incrementAndGet());
            window.addProperty("beginDate", begin);
            window.addProperty("endDate", end);
            JsonArray windows = conf.getAsJsonArray("signInTimeList");
            windows.add(window);
            List<JsonElement> sorted = new ArrayList<>();
            windows.forEach(sorted::add);
            sorted.sort(Comparator.comparingLong(w -> w.getAsJsonObject().get("beginDate").getAsLong()));
            JsonArray replaced = new JsonArray();
            sorted.forEach(replaced::add);
            conf.add("signInTimeList", replaced);
            return window;
        });
        server.routes.put("workConference/signTime/delete", (body, headers) -> {
            String id = str(body, "id");
            JsonObject user = server.userOf(headers);
            for (JsonElement element : server.data.getAsJsonArray("workConferences")) {
                JsonObject conf = element.getAsJsonObject();
                JsonArray windows = conf.getAsJsonArray("signInTimeList");
                for (int i = 0; i < windows.size(); i++) {
                    if (windows.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                        requireManager(conf, user);
                        windows.remove(i);
                        return JsonNull.INSTANCE;
                    }
                }
            }
            throw new StubServer.Failure(404, "签到时间不存在");
        });

        // the sign-in records: signed or not, by sign-in type and name
        server.routes.put("workConference/participant/query", (body, headers) -> {
            JsonObject conf = conference(server, str(body, "workConferenceId"));
            requireManager(conf, server.userOf(headers));
            boolean signedIn = body.has("signedIn") && body.get("signedIn").getAsBoolean();
            String signInType = str(body, "signInType");
            String userName = str(body, "userName");
            JsonArray found = new JsonArray();
            for (JsonElement element : conf.getAsJsonArray("participants")) {
                JsonObject p = element.getAsJsonObject();
                if (p.get("signedIn").getAsBoolean() != signedIn) {
                    continue;
                }
                if (!empty(signInType) && !(p.has("signInType") && p.get("signInType").getAsString().equals(signInType))) {
                    continue;
                }
                if (!empty(userName) && !p.get("userName").getAsString().contains(userName.trim())) {
                    continue;
                }
                found.add(p);
            }
            return page(found, body);
        });
        server.routes.put("workConference/photo/signIn", (body, headers) -> {
            JsonObject conf = conference(server, str(body, "workConferenceId"));
            JsonObject user = server.userOf(headers);
            JsonObject p = participant(conf, user.get("id").getAsString());
            if (p == null) {
                throw new StubServer.Failure(403, "您不在本次会议的参会名单中");
            }
            if (empty(str(body, "imageId"))) {
                throw new StubServer.Failure(400, "请上传签到照片");
            }
            if (p.get("signedIn").getAsBoolean()) {
                throw new StubServer.Failure(400, "您已签到，请勿重复签到");
            }
            signIn(p, "photo");
            p.addProperty("signInImageId", str(body, "imageId"));
            return record(p, "success");
        });
        // the user's own code, for a manager to scan
        server.routes.put("workConference/signIn/qrcode", (body, headers) -> {
            JsonObject conf = conference(server, str(body, "workConferenceId"));
            JsonObject user = server.userOf(headers);
            JsonObject p = participant(conf, user.get("id").getAsString());
            if (p == null) {
                throw new StubServer.Failure(403, "您不在本次会议的参会名单中");
            }
            String code = "WCS-" + UUID.randomUUID();
            JsonObject issued = new JsonObject();
            issued.add("workConferenceId", conf.get("id"));
            issued.add("userId", p.get("userId"));
            issued.addProperty("issued", System.currentTimeMillis());
            qrCodes.put(code, issued);
            JsonObject answer = new JsonObject();
            answer.addProperty("signQRCode", code);
            answer.add("userName", p.get("userName"));
            answer.add("headImageJSON", p.get("defaultImage"));
            return answer;
        });
        // a manager scans a participant's code: "success", or "repeat" when already signed in
        server.routes.put("workConference/qrcode/signIn", (body, headers) -> {
            JsonObject conf = conference(server, str(body, "workConferenceId"));
            JsonObject manager = server.userOf(headers);
            requireManager(conf, manager);
            JsonObject issued = qrCodes.get(str(body, "signQRCode"));
            if (issued == null) {
                throw new StubServer.Failure(400, "无效的签到二维码");
            }
            if (!issued.get("workConferenceId").getAsString().equals(conf.get("id").getAsString())) {
                throw new StubServer.Failure(400, "该二维码不是本会议的签到码");
            }
            if (System.currentTimeMillis() - issued.get("issued").getAsLong() > QR_CODE_LIFE) {
                throw new StubServer.Failure(400, "签到二维码已过期");
            }
            JsonObject p = participant(conf, issued.get("userId").getAsString());
            if (p.get("signedIn").getAsBoolean()) {
                return record(p, "repeat");
            }
            signIn(p, "qrcode");
            p.add("signedBy", manager.get("id"));
            return record(p, "success");
        });

        // a conference's votes (LIST), or one of them (UNIQUE, by id)
        server.routes.put("workConferenceVote/query", (body, headers) -> {
            if ("unique".equals(str(body, "resultType"))) {
                return voteView(vote(server, str(body, "id")));
            }
            JsonArray votes = new JsonArray();
            for (JsonElement v : conference(server, str(body, "workConferenceId")).getAsJsonArray("votes")) {
                votes.add(voteView(v.getAsJsonObject()));
            }
            return votes;
        });
        // the vote to show now: the running one, else the last that ran; none before the first
        server.routes.put("workConferenceVote/getVote", (body, headers) -> {
            JsonObject last = null;
            for (JsonElement v : conference(server, str(body, "workConferenceId")).getAsJsonArray("votes")) {
                JsonObject vote = v.getAsJsonObject();
                String status = status(vote);
                if ("voting".equals(status)) {
                    return voteView(vote);
                }
                if ("voted".equals(status) && (last == null
                        || vote.get("voteEndDate").getAsLong() > last.get("voteEndDate").getAsLong())) {
                    last = vote;
                }
            }
            return last == null ? JsonNull.INSTANCE : voteView(last);
        });
        server.routes.put("workConferenceVote/createVote", (body, headers) -> {
            JsonObject conf = conference(server, str(body, "workConferenceId"));
            requireManager(conf, server.userOf(headers));
            JsonObject vote = new JsonObject();
            vote.addProperty("id", "v-" + ids.incrementAndGet());
            vote.addProperty("status", "created");
            vote.add("ballots", new JsonArray());
            fillVote(vote, body);
            conf.getAsJsonArray("votes").add(vote);
            return new JsonPrimitive(vote.get("id").getAsString());
        });
        server.routes.put("workConferenceVote/modifyVote", (body, headers) -> {
            JsonObject vote = vote(server, str(body, "voteId"));
            requireManager(conferenceOf(server, vote), server.userOf(headers));
            if (!"created".equals(status(vote))) {
                throw new StubServer.Failure(400, "投票已开始，不能修改");
            }
            fillVote(vote, body);
            return JsonNull.INSTANCE;
        });
        server.routes.put("workConferenceVote/startVote", (body, headers) -> {
            JsonObject vote = vote(server, str(body, "voteId"));
            JsonObject conf = conferenceOf(server, vote);
            requireManager(conf, server.userOf(headers));
            if (!"created".equals(status(vote))) {
                throw new StubServer.Failure(400, "该投票已开始过");
            }
            for (JsonElement other : conf.getAsJsonArray("votes")) {
                if ("voting".equals(status(other.getAsJsonObject()))) {
                    throw new StubServer.Failure(400, "已有投票正在进行");
                }
            }
            long now = System.currentTimeMillis();
            vote.addProperty("status", "voting");
            vote.addProperty("voteBeginDate", now);
            vote.addProperty("voteEndDate", now + vote.get("votingTimeSecond").getAsLong() * 1000);
            return JsonNull.INSTANCE;
        });
        server.routes.put("workConferenceVote/deleteVote", (body, headers) -> {
            JsonObject vote = vote(server, str(body, "voteId"));
            JsonObject conf = conferenceOf(server, vote);
            requireManager(conf, server.userOf(headers));
            conf.getAsJsonArray("votes").remove(vote);
            return JsonNull.INSTANCE;
        });
        // a participant's choices (option names joined by commas), once per subject
        server.routes.put("workConferenceVote/submitVote", (body, headers) -> {
            JsonObject vote = vote(server, str(body, "voteId"));
            JsonObject user = server.userOf(headers);
            String userId = user.get("id").getAsString();
            if (participant(conferenceOf(server, vote), userId) == null) {
                throw new StubServer.Failure(403, "您不在本次会议的参会名单中");
            }
            String status = status(vote);
            if ("created".equals(status)) {
                throw new StubServer.Failure(400, "投票尚未开始");
            }
            if (!"voting".equals(status)) {
                throw new StubServer.Failure(400, "投票已结束");
            }
            JsonArray items = body.has("submitVotes") && body.get("submitVotes").isJsonArray() ? body.getAsJsonArray("submitVotes") : new JsonArray();
            if (items.size() == 0) {
                throw new StubServer.Failure(400, "请选择投票选项");
            }
            JsonArray ballots = new JsonArray();
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                String subjectId = empty(str(item, "subjectId")) ? str(body, "subjectId") : str(item, "subjectId");
                JsonObject subject = subject(vote, subjectId);
                for (JsonElement b : vote.getAsJsonArray("ballots")) {
                    JsonObject ballot = b.getAsJsonObject();
                    if (ballot.get("userId").getAsString().equals(userId) && ballot.get("subjectId").getAsString().equals(subjectId)) {
                        throw new StubServer.Failure(400, "您已投过票，请勿重复投票");
                    }
                }
                Set<String> names = new LinkedHashSet<>();
                for (JsonElement o : subject.getAsJsonArray("subjectOptions")) {
                    names.add(o.getAsJsonObject().get("optionName").getAsString());
                }
                Set<String> choices = new LinkedHashSet<>();
                for (String choice : (empty(str(item, "choicesOption")) ? "" : str(item, "choicesOption")).split(",")) {
                    if (!choice.trim().isEmpty()) {
                        if (!names.contains(choice.trim())) {
                            throw new StubServer.Failure(400, "无效的投票选项: " + choice.trim());
                        }
                        choices.add(choice.trim());
                    }
                }
                long max = "single_select".equals(subject.get("voteType").getAsString()) ? 1 : subject.get("maxChoicesCount").getAsLong();
                if (choices.isEmpty()) {
                    throw new StubServer.Failure(400, "请选择投票选项");
                }
                if (choices.size() > max) {
                    throw new StubServer.Failure(400, "最多可选" + max + "项");
                }
                JsonObject ballot = new JsonObject();
                ballot.addProperty("userId", userId);
                ballot.addProperty("subjectId", subjectId);
                JsonArray chosen = new JsonArray();
                choices.forEach(chosen::add);
                ballot.add("choices", chosen);
                ballots.add(ballot);
            }
            vote.getAsJsonArray("ballots").addAll(ballots);
            return JsonNull.INSTANCE;
        });
        // per subject of every vote that has run: who may vote, who did, each option's count
        server.routes.put("workConferenceVote/voteResult", (body, headers) -> {
            JsonObject conf = conference(server, str(body, "workConferenceId"));
            JsonArray results = new JsonArray();
            for (JsonElement v : conf.getAsJsonArray("votes")) {
                JsonObject vote = v.getAsJsonObject();
                if ("created".equals(status(vote))) {
                    continue;
                }
                for (JsonElement s : vote.getAsJsonArray("subjects")) {
                    JsonObject subject = s.getAsJsonObject();
                    String subjectId = subject.get("subjectId").getAsString();
                    Map<String, Integer> counts = new HashMap<>();
                    int voted = 0;
                    for (JsonElement b : vote.getAsJsonArray("ballots")) {
                        JsonObject ballot = b.getAsJsonObject();
                        if (ballot.get("subjectId").getAsString().equals(subjectId)) {
                            voted++;
                            for (JsonElement choice : ballot.getAsJsonArray("choices")) {
                                counts.merge(choice.getAsString(), 1, Integer::sum);
                            }
                        }
                    }
                    JsonArray options = new JsonArray();
                    for (JsonElement o : subject.getAsJsonArray("subjectOptions")) {
                        JsonObject option = o.getAsJsonObject();
                        JsonObject optionResult = new JsonObject();
                        optionResult.add("optionName", option.get("optionName"));
                        optionResult.add("optionValue", option.get("optionValue"));
                        optionResult.addProperty("count", counts.getOrDefault(option.get("optionName").getAsString(), 0));
                        options.add(optionResult);
                    }
                    JsonObject result = new JsonObject();
                    result.add("subjectName", subject.get("subjectName"));
                    result.addProperty("totalCount", conf.getAsJsonArray("participants").size());
                    result.addProperty("votedCount", voted);
                    result.add("optionResults", options);
                    results.add(result);
                }
            }
            return results;
        });
    }

    /** A conference as the app sees it, with what the user may do there. */
    private static JsonObject detail(JsonObject conf, JsonObject user) {
        JsonObject detail = conf.deepCopy();
        detail.remove("managerIds");
        detail.remove("participants");
        detail.remove("votes");
        String userId = user == null ? null : user.get("id").getAsString();
        JsonObject p = userId == null ? null : participant(conf, userId);
        boolean manager = userId != null && isManager(conf, userId);
        boolean voted = false;
        for (JsonElement v : conf.getAsJsonArray("votes")) {
            voted |= !"created".equals(status(v.getAsJsonObject()));
        }
        detail.addProperty("vote", voted);
        detail.addProperty("manager", manager);
        detail.addProperty("canWatchLive", conf.getAsJsonObject("baseInfo").get("live").getAsBoolean() && (p != null || manager));
        JsonObject button = new JsonObject();
        button.addProperty("buttonType", "type_sign");
        if (p != null && p.get("signedIn").getAsBoolean()) {
            button.addProperty("buttonName", "已签到");
            button.addProperty("clickType", "disabled");
        } else {
            button.addProperty("buttonName", "签到");
            button.addProperty("clickType", p != null ? "click" : "show");
            if (p == null) {
                button.addProperty("message", user == null ? "请先登录" : "您不在本次会议的参会名单中");
            }
        }
        JsonArray buttons = new JsonArray();
        buttons.add(button);
        detail.add("buttonDTOList", buttons);
        return detail;
    }

    /** Checks and takes a vote's name, duration and subjects; the server names the options A, B, ... */
    private static void fillVote(JsonObject vote, JsonObject body) throws StubServer.Failure {
        String voteName = str(body, "voteName");
        if (empty(voteName)) {
            throw new StubServer.Failure(400, "投票名称不能为空");
        }
        if (!body.has("votingTimeSecond") || body.get("votingTimeSecond").isJsonNull() || body.get("votingTimeSecond").getAsLong() <= 0) {
            throw new StubServer.Failure(400, "投票持续时间必须大于0");
        }
        JsonArray subjects = body.has("subjects") && body.get("subjects").isJsonArray() ? body.getAsJsonArray("subjects") : new JsonArray();
        if (subjects.size() == 0) {
            throw new StubServer.Failure(400, "请填写投票选项");
        }
        JsonArray kept = new JsonArray();
        for (JsonElement element : subjects) {
            JsonObject subject = element.getAsJsonObject();
            String voteType = str(subject, "voteType");
            if (!"single_select".equals(voteType) && !"multi_select".equals(voteType)) {
                throw new StubServer.Failure(400, "投票类型不正确");
            }
            JsonArray options = new JsonArray();
            JsonArray given = subject.has("subjectOptions") && subject.get("subjectOptions").isJsonArray() ? subject.getAsJsonArray("subjectOptions") : new JsonArray();
            for (JsonElement o : given) {
                String value = str(o.getAsJsonObject(), "optionValue");
                if (!empty(value)) {
                    JsonObject option = new JsonObject();
                    option.addProperty("optionName", String.valueOf((char) ('A' + options.size())));
                    option.addProperty("optionValue", value.trim());
                    options.add(option);
                }
            }
            if (options.size() < 2) {
                throw new StubServer.Failure(400, "投票选项不能少于两个");
            }
            long max = subject.has("maxChoicesCount") && !subject.get("maxChoicesCount").isJsonNull() ? subject.get("maxChoicesCount").getAsLong() : 0;
            if ("single_select".equals(voteType) ? max != 1 : max < 1 || max > options.size()) {
                throw new StubServer.Failure(400, "最多可选项不正确");
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("subjectId", "s-" + ids.incrementAndGet());
            stored.addProperty("subjectName", empty(str(subject, "subjectName")) ? voteName.trim() : str(subject, "subjectName"));
            stored.addProperty("voteType", voteType);
            stored.addProperty("maxChoicesCount", max);
            stored.add("subjectOptions", options);
            kept.add(stored);
        }
        vote.addProperty("voteName", voteName.trim());
        vote.addProperty("votingTimeSecond", body.get("votingTimeSecond").getAsLong());
        vote.add("subjects", kept);
    }

    /** created, voting, or voted (also once a running vote's time is up). */
    private static String status(JsonObject vote) {
        if ("voting".equals(vote.get("status").getAsString()) && vote.get("voteEndDate").getAsLong() <= System.currentTimeMillis()) {
            vote.addProperty("status", "voted");
        }
        return vote.get("status").getAsString();
    }

    /** A vote without its ballots. */
    private static JsonObject voteView(JsonObject vote) {
        status(vote);
        JsonObject view = vote.deepCopy();
        view.remove("ballots");
        return view;
    }

    private static JsonObject subject(JsonObject vote, String subjectId) throws StubServer.Failure {
        for (JsonElement s : vote.getAsJsonArray("subjects")) {
            if (s.getAsJsonObject().get("subjectId").getAsString().equals(subjectId)) {
                return s.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "投票议题不存在");
    }

    private static JsonObject record(JsonObject p, String result) {
        JsonObject record = new JsonObject();
        JsonObject images = new JsonObject();
        images.add("default", p.get("defaultImage"));
        record.add("specImageMap", images);
        record.add("userName", p.get("userName"));
        record.add("workUnit", p.get("workUnit"));
        record.add("title", p.get("title"));
        record.add("mobile", p.get("mobile"));
        record.addProperty("signInResult", result);
        return record;
    }

    private static void signIn(JsonObject p, String how) {
        p.addProperty("signedIn", true);
        p.addProperty("signInType", how);
        p.addProperty("signInDate", System.currentTimeMillis());
    }

    private static JsonObject conference(StubServer server, String id) throws StubServer.Failure {
        for (JsonElement element : server.data.getAsJsonArray("workConferences")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "会议不存在");
    }

    private static JsonObject vote(StubServer server, String id) throws StubServer.Failure {
        for (JsonElement element : server.data.getAsJsonArray("workConferences")) {
            for (JsonElement v : element.getAsJsonObject().getAsJsonArray("votes")) {
                if (v.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return v.getAsJsonObject();
                }
            }
        }
        throw new StubServer.Failure(404, "投票不存在");
    }

    private static JsonObject conferenceOf(StubServer server, JsonObject vote) {
        for (JsonElement element : server.data.getAsJsonArray("workConferences")) {
            if (element.getAsJsonObject().getAsJsonArray("votes").contains(vote)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("vote without conference");
    }

    private static JsonObject participant(JsonObject conf, String userId) {
        for (JsonElement element : conf.getAsJsonArray("participants")) {
            if (element.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isManager(JsonObject conf, String userId) {
        return conf.getAsJsonArray("managerIds").contains(new JsonPrimitive(userId));
    }

    private static void requireManager(JsonObject conf, JsonObject user) throws StubServer.Failure {
        if (!isManager(conf, user.get("id").getAsString())) {
            throw new StubServer.Failure(403, "您没有该会议的管理权限");
        }
    }

    private static JsonObject userOrNull(StubServer server, Headers headers) {
        try {
            return server.userOf(headers);
        } catch (StubServer.Failure notLoggedIn) {
            return null;
        }
    }

    /** The page pageNo (from 1) of pageSize items: {pageNo, pageSize, totalCount, list}. */
    private static JsonObject page(JsonArray all, JsonObject body) {
        int pageNo = body.has("pageNo") && !body.get("pageNo").isJsonNull() ? Math.max(1, body.get("pageNo").getAsInt()) : 1;
        int pageSize = body.has("pageSize") && !body.get("pageSize").isJsonNull() ? Math.max(1, body.get("pageSize").getAsInt()) : 10;
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", all.size());
        page.add("list", list);
        return page;
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
