package mixer.app.ui.main.handlers;

/**
 * The first-track row picked last; 0 is "None".
 */
public class SelectionState {
    public static int selectedPosition, playCount;
}
