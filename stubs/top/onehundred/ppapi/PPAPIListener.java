/*
 * Stand-in for the HTTP library top.onehundred.ppapi, which no registry serves: written from the
 * app's calls, with only the members it uses.
 */
package top.onehundred.ppapi;

/**
 * The callbacks of one request, all on the main thread: onStart before it, then onSuccess or
 * onFail, then onFinish.
 */
public interface PPAPIListener {

    void onStart();

    void onSuccess(String data);

    void onFail(int code, String message);

    void onFinish();
}
