/*
 * Business-component contract with one operation: cancelling a payment given its id. The nested
 * Factory returns the implementation registered for this interface in the current session.
 */
package com.norritec.cm.domain.payCancellation;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

public interface CMPayCancelComponent extends BusinessComponent {
	
	public void paymentCancel(String payReqId);
	
	static class Factory{
        /**
         * Returns a new instance of the main business component interface.
         */
		public static CMPayCancelComponent newInstance() {
            // Relies on an active session from SessionHolder, because the component is resolved
            // through that session by interface class.
            return (CMPayCancelComponent)SessionHolder.getSession().
            getBusinessComponent(CMPayCancelComponent.class);
        }
	}

}
