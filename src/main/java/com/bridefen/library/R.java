package com.bridefen.library;

public final class R {
    public static final class anim {
        public static final int dialog_in_anim = 2131034131;
        public static final int dialog_out_anim = 2131034132;
    }

    public static final class color {
        public static final int app_text_white = 2131689507;
        public static final int colorAccent = 2131689533;
        public static final int colorPrimary = 2131689534;
        public static final int colorPrimaryDark = 2131689535;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131361817;
        public static final int activity_vertical_margin = 2131361872;
    }

    public static final class drawable {
        public static final int choose_bg = 2130837656;
        public static final int wheel_bg = 2130837709;
        public static final int wheel_val = 2130837710;
    }

    public static final class id {
        public static final int btn = 2131755308;
        public static final int id_area = 2131755963;
        public static final int id_area_child = 2131755964;
        public static final int id_area_child2 = 2131755965;
        public static final int tv = 2131755529;
        public static final int tv_cancel = 2131755961;
        public static final int tv_ok = 2131755962;
    }

    public static final class layout {
        public static final int activity_main = 2130968679;
        public static final int dialog_select_area = 2130968809;
    }

    public static final class string {
        public static final int app_name = 2131296457;
        public static final int cancel = 2131296471;
        public static final int ok = 2131296677;
    }

    public static final class style {
        public static final int Dialog_animstyle = 2131427599;
        public static final int transparentFrameWindowStyle = 2131427808;
    }
}
