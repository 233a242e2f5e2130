/*
 * Declares the asynchronous request operations an implementation must provide; each takes an
 * ICallback that receives the parsed result or the failure.
 */
package com.example.framwork.noHttp.core;

public abstract class AbstractRequest {


    public abstract void getAsync(final ICallback callback);

    public abstract void postAsync(final ICallback callback);

    public abstract void postBodyAsync(final ICallback callback);

    public abstract void uploadFiles(final ICallback callback);


    public abstract void getNewAsync(final ICallback callback);

    public abstract void postNewAsync(final ICallback callback);


    public abstract void postNewBodyAsync(final ICallback callback);
}
