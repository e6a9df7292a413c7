/*
 * Stand-in for the host framework: the service points of a service agreement (rows of CI_SA_SP
 * with its key).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.SimpleEntityList;

public interface ServiceAgreementServicePoints extends SimpleEntityList<ServiceAgreementServicePoint> {

	public ServiceAgreement getOwner();

	public ServiceAgreementServicePoint_DTO newChildDTO();
}
