// Stand-in for Zendesk Support SDK v2 com.zendesk.service.ErrorResponse, written for this
// project's callers. A support service is not rebuilt here: this is a plain stand-in.
package com.zendesk.service;

/**
 * Error handed to {@link ZendeskCallback#onError}. The app only receives it and calls none of its
 * members, and the stand-in providers never fail, so it declares nothing.
 */
public interface ErrorResponse {
}
