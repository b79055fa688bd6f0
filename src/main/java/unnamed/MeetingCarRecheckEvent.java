package unnamed;

/**
 * Asks the home map to check the meeting car and party car offers again.
 */
public class MeetingCarRecheckEvent {
}
