package unnamed;

public final class R {
    public static final class integer {
        public static final int page_animation_duration = 0x7f0c0003;
    }
    public static final class anim {
        public static final int slide_top_in = 0x7f040032;
        public static final int slide_bottom_out = 0x7f040029;
        public static final int slide_top_out = 0x7f040033;
        public static final int slide_bottom_in = 0x7f040028;
        public static final int slide_left_in = 0x7f04002c;
        public static final int slide_left_out = 0x7f04002d;
        public static final int slide_right_in = 0x7f040030;
        public static final int slide_right_out = 0x7f040031;
        public static final int fade_in = 0x7f040014;
        public static final int fade_out = 0x7f040015;
    }
    public static final class id {
        public static final int fragment_container = 0x7f0300d3;
    }
}
