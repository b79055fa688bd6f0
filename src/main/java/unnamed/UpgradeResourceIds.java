/*
 * Holds the resource ids the upgrade dialog and download code look up, as int constants grouped
 * into layouts, views, drawables and strings. Each value must equal the id generated for the app's
 * resource; a stale one fetches the wrong resource or throws Resources.NotFoundException. The
 * compiler inlines these static final ints into callers, so a change needs those callers rebuilt.
 */
package unnamed;

public final class UpgradeResourceIds {


    /**
     * The single layout of the upgrade dialog.
     */
    public static final class UpgradeLayoutIds {

        public final static int update_dialog = 2130903483;
    }


    /**
     * Views in that dialog: title, description texts, left, center and right buttons, and the
     * progress bar with its text, current and percent views.
     */
    public final static class UpgradeViewIds {

        public final static int ll_update_apk_now = 2131429277;

        public final static int pb_update_now_progress = 2131429279;

        public static final int update_dialog_centerbutton = 2131429285;

        public static final int update_dialog_leftbutton = 2131429284;

        public static final int update_dialog_rightbutton = 2131429286;

        public final static int update_dialog_title = 2131429275;

        public final static int update_dialog_desc1 = 2131429276;

        public final static int update_force_dialog_fail_text = 2131429282;

        public final static int tv_update_now_text = 2131429278;

        public final static int tv_update_now_current = 2131429280;

        public final static int tv_update_now_percent = 2131429281;

        public static final int update_force_dialog_desc2 = 2131429283;
    }

    /**
     * The drawable named for the upgrade notification icon.
     */
    public final static class UpgradeDrawableIds {

        public static final int upgrade_notification_icon = 2130838322;
    }

    /**
     * Texts for the download flow: prompts, progress, failures such as no room, no SD card or a
     * signature error, install and logout messages.
     */
    public final static class UpgradeStringIds {

        public static final int upgrade_background_text = 2131035471;

        public static final int upgrade_cance_download_text = 2131035472;

        public static final int upgrade_download_des2 = 2131035473;

        public static final int upgrade_download_fail_text = 2131035475;

        public static final int upgrade_download_later = 2131035476;

        public static final int upgrade_download_no_room = 2131035478;

        public static final int upgrade_download_no_sdcard = 2131035479;

        public static final int upgrade_download_now = 2131035480;

        public static final int upgrade_download_sign_error = 2131035483;

        public static final int upgrade_download_zero_percent = 2131035484;

        public static final int upgrade_logout_application = 2131035485;
        public static final int upgrade_logout_des2 = 2131035486;

        public static final int upgrade_now_download = 2131035488;

        public static final int upgrade_offline_map_size = 2131035489;

        public static final int upgrade_pre_download = 2131035490;

        public static final int upgrade_retry_download = 2131035491;

        public static final int upgrade_download_fail = 2131035474;

        public static final int upgrade_download_ok = 2131035481;

        public static final int upgrade_download_pre_install = 2131035482;

        public static final int upgrade_logout_totast = 2131035487;
    }
}
