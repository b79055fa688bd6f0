package unnamed;

/**
 * Posted when the monitor's file store can no longer write to storage.
 */
public class StorageDisabledEvent {
}
