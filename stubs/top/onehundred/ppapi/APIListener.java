/*
 * Stand-in for the HTTP library top.onehundred.ppapi, which no registry serves: written from the
 * app's calls, with only the members it uses.
 */
package top.onehundred.ppapi;

/**
 * A listener that needs only the result: onStart and onFinish do nothing unless overridden.
 */
public abstract class APIListener implements PPAPIListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
