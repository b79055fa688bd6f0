/*
 * Holds the resource ids the share code looks up, as int constants grouped into layouts, views,
 * strings and drawables. Each value must equal the id generated for the app's resource; a stale
 * value fetches the wrong resource or throws Resources.NotFoundException. Because they are static
 * final ints, the compiler inlines them into callers, so changing one means rebuilding those
 * callers.
 */
package unnamed;

public final class ShareResourceIds {

    /**
     * The share dialog layout and the layout of one grid cell.
     */
    public static final class ShareLayoutIds {
        public final static int share_activity_dialog = 2130903399;

        public final static int share_gridview_item = 2130903400;
    }

    /**
     * Views in those layouts: the grid, and each cell's image and text.
     */
    public static final class ShareViewIds {
        public final static int image = 2131427405;

        public final static int share_grid = 2131429055;

        public final static int text = 2131428825;
    }

    /**
     * Channel labels, plus the toast texts for share outcomes and Weibo sign-in.
     */
    public static final class ShareStringIds {
        public final static int share_cancel = 2131035334;

        public final static int share_channel_more = 2131035335;

        public final static int share_channel_qq = 2131035337;

        public final static int share_channel_qzone = 2131035338;

        public final static int share_channel_weibo = 2131035339;

        public final static int share_channel_weixin_circle = 2131035340;

        public final static int share_channel_weixin_friend = 2131035341;

        public final static int share_empty_tip = 2131035342;

        public final static int share_error = 2131035343;

        public final static int share_failed = 2131035345;

        public final static int share_no_weixin_client = 2131035353;

        public final static int share_success = 2131035358;

        public final static int share_weibosdk_auth_canceled = 2131035368;

        public final static int share_weibosdk_auth_failed = 2131035369;

        public final static int share_weibosdk_auth_success = 2131035370;
    }

    /**
     * One icon per channel, plus a default icon and the more-options icon.
     */
    public static final class ShareDrawableIds {
        public final static int share_default = 2130838220;

        public final static int share_more = 2130838225;

        public final static int share_qq = 2130838226;

        public final static int share_qzone = 2130838228;

        public final static int share_wechat = 2130838233;

        public final static int share_weibo = 2130838234;

        public final static int share_wxcircle = 2130838238;
    }

}
