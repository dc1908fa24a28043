package app.core.conference.event;

/**
 * Whether the user has signed in to the live by face or by photo.
 */
public class SignStatusEvent {
    public final boolean faceSigned;
    public final boolean photoSigned;

    public SignStatusEvent(boolean faceSigned, boolean photoSigned) {
        this.faceSigned = faceSigned;
        this.photoSigned = photoSigned;
    }
}
