// Stand-in for Zendesk Support SDK v2 com.zendesk.service.ZendeskCallback, written for this
// project's callers. A support service is not rebuilt here: this is a plain stand-in.
package com.zendesk.service;

/**
 * Result callback of the stand-in support providers. Callers subclass it anonymously.
 *
 * @param <T> type of a successful result
 */
public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
