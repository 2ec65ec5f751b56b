// Stand-in for com.zendesk.service.ZendeskCallback of the Zendesk SDK (not served): the result
// callback that ProfileProvider.setVisitorInfo takes.
package com.zendesk.service;

/**
 * Lacks the abstract onError that Zendesk's class has.
 */
public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);
}
