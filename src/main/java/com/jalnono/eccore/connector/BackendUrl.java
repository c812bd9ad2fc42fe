package com.jalnono.eccore.connector;

import com.android.volley.toolbox.HurlStack;

/**
 * Points the backend hosts (https://&lt;name&gt;.example/) at the base URL of the system property
 * "backend.url", e.g. http://127.0.0.1:8080; unset, URLs go out as written.
 */
public class BackendUrl {

    public static final HurlStack.UrlRewriter REWRITER = BackendUrl::rewrite;

    public static String rewrite(String url) {
        String base = System.getProperty("backend.url");
        if (base == null || url == null) return url;
        return url.replaceFirst("^https?://[A-Za-z0-9.-]+\\.example/", base.replaceAll("/+$", "") + "/");
    }
}
