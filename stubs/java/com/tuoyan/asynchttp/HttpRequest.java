// Replacement of the maker's own HTTP library (com.tuoyan.asynchttp), written from its callers; not the
// original library. Each screen's client extends it, posts forms with postRequest and reads the reply in
// onRequestSuccess(json, code).
//
// Reply envelope: {"succeed": code, "sucInfo": message, "dataInfo": ..., ...}.
// succeed "000" is success and "001" is a success that carries a notice (SureOrderOfGoods reads it inside
// its success callback); both go to onRequestSuccess(json, code) and then to
// INetResult.onRequestSuccess(code). Any other succeed is a failure the server reports:
// INetResult.onRequestError(code, succeed, sucInfo). An HTTP error status, or a reply that is not a JSON
// object, goes to onRequestFaild(status, body); no answer at all (no connection) goes to onNoConnect().
//
// Members are private (or package-private) on purpose: the subclasses are inner classes of screens and use
// many of their outer names unqualified.
package com.tuoyan.asynchttp;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tuoyan.asynchttp.interf.INetResult;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpRequest {

    private final Context mContext;
    private final INetResult mResult;

    public HttpRequest(Context context, INetResult iNetResult) {
        mContext = context;
        mResult = iNetResult;
    }

    /** Reads a success reply; runs on the main thread before INetResult.onRequestSuccess(requestCode). */
    public abstract void onRequestSuccess(JSONObject response, int requestCode) throws IOException;

    /**
     * Posts the form (multipart when it holds streams) to url, rewritten by Http.address, with this
     * request's context, so that Http.cancelRequests(context) cancels it. requestCode comes back in every
     * callback.
     */
    protected void postRequest(String url, RequestParams params, final int requestCode) {
        Http.getInstance().getClient().post(mContext, Http.address(url), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json;
                try {
                    json = new JSONObject(responseString);
                } catch (JSONException e) {
                    mResult.onRequestFaild(String.valueOf(statusCode), responseString);
                    return;
                }
                String succeed = json.optString("succeed");
                if ("000".equals(succeed) || "001".equals(succeed)) {
                    try {
                        HttpRequest.this.onRequestSuccess(json, requestCode);
                    } catch (IOException e) {
                        e.printStackTrace();
                        mResult.onRequestFaild(String.valueOf(statusCode), e.toString());
                        return;
                    }
                    mResult.onRequestSuccess(requestCode);
                } else {
                    mResult.onRequestError(requestCode, succeed, json.optString("sucInfo"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (statusCode == 0) {
                    mResult.onNoConnect();
                } else {
                    mResult.onRequestFaild(String.valueOf(statusCode),
                            responseString != null ? responseString : String.valueOf(throwable));
                }
            }
        });
    }
}
