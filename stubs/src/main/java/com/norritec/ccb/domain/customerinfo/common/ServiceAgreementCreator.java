/*
 * Stand-in for the host framework: the host's component that adds a service agreement.
 */
package com.norritec.ccb.domain.customerinfo.common;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementCreatorData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;

public interface ServiceAgreementCreator extends BusinessComponent {

	public ServiceAgreement addServiceAgreement(ServiceAgreement_DTO serviceAgreement, ServiceAgreementCreatorData data);

	public static class Factory {

		public static ServiceAgreementCreator newInstance() {
			return SessionHolder.getSession().getBusinessComponent(ServiceAgreementCreator.class);
		}
	}
}
