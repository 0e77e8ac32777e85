package app.dropdown;

/**
 * A touch-exploration listener that DropdownTouchListener hands the platform's calls for.
 */
public interface TouchExplorationListener {
}
