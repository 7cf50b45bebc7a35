// Stand-in for the sign-in SDK's UI-thread step that ClickHandler posts (sign-in is not served here): runs nothing.
package app.ads;

public final class UiThreadTask implements Runnable {
    public final int type;
    public final Object owner;

    public UiThreadTask(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
