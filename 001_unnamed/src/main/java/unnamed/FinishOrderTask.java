package unnamed;

final class FinishOrderTask implements Runnable {
    final CancelOrderCallback owner;

    FinishOrderTask(CancelOrderCallback paramCancelOrderCallback) {
        this.owner = paramCancelOrderCallback;
    }

    @Override
    public final void run() {
        EventBus.getInstance().post(new CancelSuccessEvent());
        this.owner.activity.finish();
    }
}
