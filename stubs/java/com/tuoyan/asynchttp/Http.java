// Replacement of the maker's own HTTP library (com.tuoyan.asynchttp), written from its callers; not the
// original library. Holds the one loopj client that every HttpRequest posts through.
package com.tuoyan.asynchttp;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

public class Http {

    /** The backend address setting: a system property, read on every request. */
    private static final String ADDRESS_PROPERTY = "backend.address";
    private static final String DEFAULT_ADDRESS = "http://127.0.0.1:8188";

    private static Http instance;
    private final AsyncHttpClient client = new AsyncHttpClient() {
        // loopj hands every request the same HttpContext, where the HTTP client keeps the request's
        // connection; requests running at once would read each other's. Each request gets its own.
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
                    responseHandler, context);
        }
    };

    private Http() {
    }

    public static synchronized Http getInstance() {
        if (instance == null) {
            instance = new Http();
        }
        return instance;
    }

    AsyncHttpClient getClient() {
        return client;
    }

    /** Cancels every request that was posted with this context. */
    public void cancelRequests(Context context) {
        client.cancelRequests(context, true);
    }

    /**
     * The app names fixed backend hosts (203.0.113.n, any port). Such a URL is rewritten to the
     * backend address setting, keeping path and query; any other URL is returned as it is.
     */
    public static String address(String url) {
        String base = System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS);
        return url.replaceFirst("^https?://203\\.0\\.113\\.\\d+(:\\d+)?", java.util.regex.Matcher.quoteReplacement(base));
    }
}
