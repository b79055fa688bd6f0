/*
 * Runnable that, when run, delivers a stored ImageContainer to an ImageListener by calling
 * onResponse with isImmediate false.
 */
package unnamed;

final class ResponseRunnable implements Runnable {
    final ImageListener listener;
    final BitmapLoader.ImageContainer response;

    ResponseRunnable(ImageListener listener, BitmapLoader.ImageContainer imgContainer) {
        this.listener = listener;
        this.response = imgContainer;
    }

    @Override
    public final void run() {
        this.listener.onResponse(this.response, false);
    }
}
