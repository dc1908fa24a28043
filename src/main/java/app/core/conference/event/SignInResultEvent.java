package app.core.conference.event;

/**
 * A live sign-in has been made (signed true) or refused.
 */
public class SignInResultEvent {
    public final boolean signed;

    public SignInResultEvent(boolean signed) {
        this.signed = signed;
    }
}
