package com.obrevo.mobile.dx_captcha;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131755056;

        private string() {

        }
    }
}
