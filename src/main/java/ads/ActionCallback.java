package ads;

/**
 * A ToolAdapter whose action is written as runAction (the merged dispatcher classes).
 */
public interface ActionCallback extends ToolAdapter {

    void runAction();

    @Override
    default void run() {
        runAction();
    }
}
