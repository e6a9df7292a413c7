/*
 * Stand-in for the host framework: makes sessions.
 */
package com.norritec.base.support.context;

import com.norritec.base.api.service.RequestContext;

public class Context {

	/** A new session for the request's user, bound to the current thread. */
	public Session createThreadBoundSession(RequestContext requestContext) {
		FrameworkSession session = new FrameworkSession(HostSettings.databaseUrl(),
				requestContext.getUserId() == null ? HostSettings.user() : requestContext.getUserId());
		session.requestContext = requestContext;
		SessionHolder.setSession(session);
		return session;
	}
}
