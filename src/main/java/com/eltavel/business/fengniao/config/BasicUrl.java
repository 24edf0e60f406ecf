/*
 * Holds the fixed base addresses of the delivery platform, one set for the sandbox and one for
 * production; Config picks its server, open API and business API roots from here by its sandbox
 * flag.
 */
package com.eltavel.business.fengniao.config;

/**
 * 蜂鸟接口地址，分为沙箱环境和生产环境
 */
public class BasicUrl {
    /**
     * 用于沙箱环境（沙箱地址）
     */
    public static final String SANDBOX_SERVER = "https://exam-anubis.ele.me/";

    /**
     * 用于生产环境（线上地址）
     */
    public static final String PRODUCTION_SERVER = "https://open-anubis.ele.me/";

    /**
     * 用于获取授权
     */
    public static final class Oauth {
        /**
         * These are the authorization page addresses, which are kept apart from the API roots
         * below.
         */
        public static final String SANDBOX_AUTHORIZE = "https://exam-anubis.ele.me/app-auth";
        public static final String PRODUCTION_AUTHORIZE = "https://open-anubis.ele.me/app-auth";
    }

    /**
     * 用于获取Open Api （Open API接口地址）
     */
    public static final class OpenApi {
        public static final String SANDBOX_API = "https://exam-anubis.ele.me/anubis-webapi/openapi/";
        /**
         * The BIZ_URL_ values point at the v3 invoke path and feed Config.bizApiUrl, while the
         * plain values feed Config.oauthApiUrl; every root ends with a slash, so appending a path
         * needs no separator.
         */
        public static final String BIZ_URL_SANDBOX_API = "https://exam-anubis.ele.me/anubis-webapi/v3/invoke/";
        public static final String PRODUCTION_API = "https://open-anubis.ele.me/anubis-webapi/openapi/";
        public static final String BIZ_URL_PRODUCTION_API = "https://open-anubis.ele.me/anubis-webapi/v3/invoke/";
    }
}
