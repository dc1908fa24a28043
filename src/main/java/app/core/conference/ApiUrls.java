package app.core.conference;

/**
 * The academic conferences' server paths that the screens post to (PostEngine).
 */
public class ApiUrls {
    /** A live sign-in with a checked face image. */
    public static final String FACE_SIGN_IN = "/conference/live_face_sign_in";
    /** A sign-in with an uploaded photo. */
    public static final String SIGN_IN = "/conference/sign_in";
    /** The live sign-in made by the live screen inside a sign window. */
    public static final String LIVE_AUTO_SIGN_IN = "/conference/live_auto_sign_in";
    /** The conference's live state as it is now. */
    public static final String CONFERENCE_LIVE_INFO = "/conference/live/info";
    /** Whether the user may sign up (live or scene). */
    public static final String JOIN_CHECK = "/conference/join/check";
    public static final String CONFERENCE_APPLY_JOIN = "/conference/apply/join";
    /** The order of a paid sign-up. */
    public static final String CONFERENCE_ORDER_CREATE = "/conference/order/create";
    /** The user's credit application of a conference. */
    public static final String CREDIT_RECORD = "/conference/apply_credit_record/query";
    public static final String STUDY_FILE_LIST = "/conference/study_file/query";
    /** The address that a certificate or other item (id, type) opens. */
    public static final String REDIRECT_URL = "/common/redirect_url";
}
