/*
 * Part of the server stand-in (StubServer): the face register / check / sign-in paths.
 * face/check_user_info_before_create answers the logged-in user's details to confirm (name and
 * mobile from the user, title and unit from the seed's "faceProfiles", the note from
 * "faceRegister"); face/create makes an uploaded image (common/uploadImage) the user's face
 * (faceImageId, faceUrl); conference/scene_face_sign_in signs the face's owner in to a
 * conference of the seed, kept in "faceSceneSignIns". Telling whose face an image shows is the
 * server's face engine, which is not here: the stand-in takes it for the logged-in user's, once
 * that user has a face.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class FaceRoutes {
    private FaceRoutes() {
    }

    static void register(StubServer server) {
        server.routes.put("face/check_user_info_before_create", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            if (str(user, "name").isEmpty() || str(user, "mobile").isEmpty()) {
                throw new StubServer.Failure(400, "请先完善姓名和手机号");
            }
            JsonObject profile = profile(server, user);
            JsonObject info = new JsonObject();
            info.addProperty("userName", str(user, "name"));
            info.addProperty("mobile", str(user, "mobile"));
            info.addProperty("title", str(profile, "title"));
            info.addProperty("unitName", str(profile, "unitName"));
            info.addProperty("remark", str(server.data.getAsJsonObject("faceRegister"), "remark"));
            return info;
        });
        server.routes.put("face/create", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            String imageId = str(body, "imageId");
            if (imageId.isEmpty()) {
                throw new StubServer.Failure(400, "缺少人脸照片");
            }
            user.addProperty("faceImageId", imageId);
            user.addProperty("faceUrl", "http://" + headers.getFirst("Host") + "/files/" + imageId);
            return JsonNull.INSTANCE;
        });
        server.routes.put("conference/scene_face_sign_in", (body, headers) -> {
            JsonObject user = server.userOf(headers);
            String conferenceId = str(body, "conferenceId");
            String imageId = str(body, "imageId");
            boolean known = false;
            for (JsonElement conference : server.data.getAsJsonArray("conferences")) {
                known |= conferenceId.equals(str(conference.getAsJsonObject(), "id"));
            }
            if (!known) {
                throw new StubServer.Failure(404, "会议不存在");
            }
            if (imageId.isEmpty()) {
                throw new StubServer.Failure(400, "缺少人脸照片");
            }
            if (str(user, "faceUrl").isEmpty()) {
                throw new StubServer.Failure(400, "未找到匹配的人脸，请先完成人脸照片验证");
            }
            JsonArray signIns = server.data.getAsJsonArray("faceSceneSignIns");
            JsonObject signIn = new JsonObject();
            signIn.addProperty("conferenceId", conferenceId);
            signIn.addProperty("userId", str(user, "id"));
            signIn.addProperty("imageId", imageId);
            signIn.addProperty("time", System.currentTimeMillis());
            signIns.add(signIn);
            JsonObject profile = profile(server, user);
            JsonObject info = new JsonObject();
            info.addProperty("userName", str(user, "name"));
            info.addProperty("mobile", str(user, "mobile"));
            info.addProperty("title", str(profile, "title"));
            info.addProperty("unitName", str(profile, "unitName"));
            info.addProperty("headImageUrl", str(user, "faceUrl"));
            return info;
        });
    }

    /** The user's title and unit from the seed; empty when it has none. */
    private static JsonObject profile(StubServer server, JsonObject user) {
        JsonObject profiles = server.data.getAsJsonObject("faceProfiles");
        JsonElement profile = profiles.get(str(user, "id"));
        return profile != null && profile.isJsonObject() ? profile.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
