package ads;

/**
 * An AfterAdAction whose action is written as runAction (the merged dispatcher classes).
 */
public interface ActionCallback extends AfterAdAction {

    void runAction();

    @Override
    default void run() {
        // Whether the action is started through run or onAdFinished, it ends in runAction.
        runAction();
    }
}
