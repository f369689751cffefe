package A3;

import app.core.ActionDispatcher;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;

/**
 * Delayed step of the splash ad flow. Kind 5 runs when remote config names no splash ad: the
 * splash that the dispatcher carries moves on to the next screen.
 */
public final class SplashNextScreenRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public SplashNextScreenRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing. target must be an ActionDispatcher whose own target is the
        // SplashActivity, or the casts throw.
        if (kind == 5) {
            ((SplashActivity) ((ActionDispatcher) target).target).navigateToNextScreen();
        }
    }
}
