package com.ixlevia.togglebutton;

public final class R {
    private R() {}

    public static final class attr {
        public static final int animate = 2130968621;
        public static final int border_Width = 2130968668;
        public static final int offBorderColor = 2130969140;
        public static final int offColor = 2130969141;
        public static final int onColor = 2130969142;
        public static final int spotColor = 2130969240;

        private attr() {}
    }

    public static final class styleable {
        public static final int[] ToggleButton = {
                2130968621, 2130968668, 2130969140, 2130969141, 2130969142, 2130969240
        };
        public static final int ToggleButton_animate = 0;
        public static final int ToggleButton_border_Width = 1;
        public static final int ToggleButton_offBorderColor = 2;
        public static final int ToggleButton_offColor = 3;
        public static final int ToggleButton_onColor = 4;
        public static final int ToggleButton_spotColor = 5;

        private styleable() {}
    }
}
