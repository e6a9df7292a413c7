/*
 * Declares the component that builds a business service request from a map of values and
 * dispatches it. Factory.newInstance looks up the registered implementation in the current
 * session.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import java.util.HashMap;

import org.dom4j.Document;

public interface ExecuteBusinessService extends BusinessComponent {

		public Document executeBS(String serviceName,HashMap<String, String> rootElements);
		public void loadRoot(HashMap<String, String> rootElements);
		public boolean ifAcctIDExists(String serviceName,HashMap<String, String> rootElements);
	    public static class Factory {

	    	/**
	    	 * Call this only while a session is set up; the returned object comes from that
	    	 * session's component lookup.
	    	 */
	    	public static ExecuteBusinessService newInstance() {
	    		return (ExecuteBusinessService) SessionHolder.getSession().getBusinessComponent(ExecuteBusinessService.class);
	    	}
	    }
}
