package io.quasarel.player;

public final class R {

    /**
     * Prevent instantiation
     */
    private R() {
    }

    public static final class raw {

        /**
         * Prevent instantiation
         */
        private raw () {
        }

        public static final int player = 2132017175;

    }

    public static final class drawable {

        /**
         * Prevent instantiation
         */
        private drawable () {
        }

        public static final int ic_fast_forward = 2131231162;

        public static final int ic_pause = 2131231255;

        public static final int ic_play = 2131231260;

        public static final int ic_rewind = 2131231271;

        public static final int ic_skip_next = 2131231285;

        public static final int ic_skip_previous = 2131231286;

        public static final int ic_volume_up = 2131231305;

    }

}
