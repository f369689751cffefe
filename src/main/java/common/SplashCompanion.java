package common;

/**
 * The splash screen's companion object (SplashActivity.companion). Screens read it before
 * opening pickers, but it carries no state of its own.
 */
public final class SplashCompanion {
}
