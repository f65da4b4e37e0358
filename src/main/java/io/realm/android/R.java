package io.realm.android;

public final class R {
    public static final class styleable {
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] RecyclerView = {android.R.attr.orientation, 0x010100F1, 0x7F0101C2, 0x7F0101C3, 0x7F0101C4, 0x7F0101C5, 0x7F0101C6, 0x7F0101C7, 0x7F0101C8, 0x7F0101C9, 0x7F0101CA};
    }
    public static final class id {
        public static final int item_touch_helper_previous_elevation = 0x7f0f0009;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0900a3;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0900a4;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0900a5;
    }
    public static final class attr {
        public static final int layoutManager = 0x7f0101c2;
        public static final int reverseLayout = 0x7f0101c4;
        public static final int spanCount = 0x7f0101c3;
        public static final int stackFromEnd = 0x7f0101c5;
    }
}
