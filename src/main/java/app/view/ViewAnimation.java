package app.view;

/**
 * A view's running animation, as ViewSupport keeps it.
 */
public final class ViewAnimation {
}
