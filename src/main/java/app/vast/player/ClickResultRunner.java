/*
 * Reports a link-open outcome to the wrapped presenter: mode 0 calls onClickSuccess, and every
 * other mode calls onClickFailure.
 */
package app.vast.player;

public final class ClickResultRunner implements Runnable {

    public final PresenterTarget owner;
    public final int mode;

    public ClickResultRunner(PresenterTarget obj, int mode) { this.mode = mode; this.owner = obj; }

    @Override
    public void run() {
        if (mode == 0) {
            owner.presenter.onClickSuccess();
            return;
        }
        owner.presenter.onClickFailure();
    }
}
