// Replacement of the maker's own HTTP library (com.tuoyan.asynchttp), written from its callers; not the
// original library. The four results an HttpRequest reports to its screen.
package com.tuoyan.asynchttp.interf;

public interface INetResult {

    /** The server answered with success; the request's own onRequestSuccess(json, code) has already run. */
    void onRequestSuccess(int requestCode);

    /** The server answered with a failure code (succeed) and its message (sucInfo). */
    void onRequestError(int requestCode, String errorCode, String errorMessage);

    /** The HTTP exchange failed or the reply was not the expected JSON. */
    void onRequestFaild(String statusCode, String errorMessage);

    /** The backend could not be reached at all. */
    void onNoConnect();
}
