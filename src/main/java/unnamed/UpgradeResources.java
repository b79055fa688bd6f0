/*
 * Holds fixed Android string resource ids for the upgrade dialog's title and its late, upgrade and
 * quit actions.
 */
package unnamed;

public final class UpgradeResources {
    public final static class UpgradeStringIds {
        public static final int common_action_late = 2131034358;
        public static final int common_action_upgrade = 2131034359;
        public static final int common_update_quit = 2131034364;
        public static final int common_upgrade_title = 2131034366;
    }
}
