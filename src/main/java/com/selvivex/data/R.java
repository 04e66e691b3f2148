package com.selvivex.data;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_horoskop_fische = 2131231178;
        public static final int ic_horoskop_jungfrau = 2131231179;
        public static final int ic_horoskop_krebs = 2131231180;
        public static final int ic_horoskop_loewe = 2131231181;
        public static final int ic_horoskop_schuetze = 2131231182;
        public static final int ic_horoskop_skorpion = 2131231183;
        public static final int ic_horoskop_steinbock = 2131231184;
        public static final int ic_horoskop_stier = 2131231185;
        public static final int ic_horoskop_waage = 2131231186;
        public static final int ic_horoskop_wassermann = 2131231187;
        public static final int ic_horoskop_widder = 2131231188;
        public static final int ic_horoskop_zwillinge = 2131231189;

        private drawable() {}
    }
}
