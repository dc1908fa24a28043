package shared.common.ui.widget.toolbar.action;

/**
 * What a tap on the title bar's action does.
 */
public abstract class ClickAction {

    public abstract void onClick();
}
