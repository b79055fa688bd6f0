package unnamed;

/**
 * Owner of a platform dialog, handed to its button listeners.
 */
interface DialogOwner {
}
