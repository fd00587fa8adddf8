/*
 * Holds an int result code and a string value, both set in the constructor. The fields are
 * package-visible, so code in this package can change them directly.
 */
package com.brimenex.savime.model.eventbus;

public class GlobalEvent {

    int mResult;
    String mResultValue;

    public GlobalEvent(int mResult, String mResultValue) {
        this.mResult = mResult;
        this.mResultValue = mResultValue;
    }

    public int getResult() {
        return mResult;
    }

    public String getResultValue() {
        return mResultValue;
    }

}
