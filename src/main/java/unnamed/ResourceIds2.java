/*
 * Holds two int constants in nested layout and id classes. As static final primitives, their
 * values are inlined wherever they are used.
 */
package unnamed;

public final class ResourceIds2 {
    public static final class LayoutRes {
        public static final int plugin_update_layout = 2130903378;
    }

    public static final class IdRes2 {
        public static final int update_dot = 2131428993;
    }
}
