package base.data.model.type;

/**
 * The kinds of exam registration; their order (ordinals 0-3) is the server's type code.
 */
public enum RegistrationType {
    NURSE, HEALTH, MEDICAL, ADVANCE
}
