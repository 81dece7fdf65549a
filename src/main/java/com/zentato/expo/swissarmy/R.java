package com.zentato.expo.swissarmy;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int vdx_share_sheet_custom_action = 0x7f080290;
        public static int vdx_share_sheet_lock = 0x7f080291;
    }

    public static final class xml {
        private xml() {}

        public static int vdx_share_sheet_file_paths = 0x7f150010;
    }
}
