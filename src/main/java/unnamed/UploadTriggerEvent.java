package unnamed;

/**
 * Asks the upload scheduler to upload the next pending file.
 */
public class UploadTriggerEvent {
}
