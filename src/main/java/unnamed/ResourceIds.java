/*
 * Integer ids for the one-title two-button views and the tip and edit layouts, grouped by kind in
 * two nested classes.
 */
package unnamed;

public final class ResourceIds {
    public static final class ViewIds {
        public static final int onetitle_twobutton_title;
        public static final int onetitle_twobutton_leftbutton;
        public static final int onetitle_twobutton_rightbutton;

        static {
            // Assigned in a static block, so these are not compile-time constants: they cannot
            // serve as switch case labels, and the first read initialises the class.
            onetitle_twobutton_title = 2131427923;
            onetitle_twobutton_leftbutton = 2131427924;
            onetitle_twobutton_rightbutton = 2131427925;
        }
    }

    public static final class LayoutIds {
        public static final int aspectj_edit_window;
        public static final int aspectj_tip_window;

        static {
            aspectj_edit_window = 2130903144;
            aspectj_tip_window = 2130903145;
        }
    }

}
