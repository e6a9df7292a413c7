/*
 * Stand-in for the host framework: inserts the service agreement of the DTO (CI_SA; a key is
 * made, the status is pending start unless the data says to keep the DTO's status) and, when the
 * data names a service point, links it (CI_SA_SP) from the agreement's start date.
 */
package com.norritec.ccb.domain.customerinfo.common;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementCreatorData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;

public class ServiceAgreementCreator_Impl extends GenericBusinessComponent implements ServiceAgreementCreator {

	public ServiceAgreement addServiceAgreement(ServiceAgreement_DTO serviceAgreement, ServiceAgreementCreatorData data) {
		boolean keepStatus = data != null && data.getShouldOverrideSAStatus() != null && data.getShouldOverrideSAStatus().isTrue();
		if (!keepStatus || serviceAgreement.getStatus() == null) {
			serviceAgreement.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		}
		ServiceAgreement added = serviceAgreement.newEntity();
		if (data != null && data.getServicePoint() != null) {
			ServiceAgreementServicePoint_DTO link = new ServiceAgreementServicePoint_DTO();
			link.setServiceAgreementId(added.getId());
			link.setServicePointId(data.getServicePoint().getId());
			if (serviceAgreement.getStartDate() != null) {
				link.setStartDateTime(serviceAgreement.getStartDate().startOfDay());
			}
			link.newEntity();
		}
		return added;
	}
}
