/*
 * Contract of a service agreement activation algorithm component that is given a service agreement
 * and then invoked.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.serviceAgreementType.algorithm.saActivation.SaTypeSaActivationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface CmSAActiveDateOnSaChars
		extends
			BusinessComponent,
			SaTypeSaActivationAlgorithmSpot {

	@Override
	public void setServiceAgreement(ServiceAgreement serviceAgreement);

	@Override
	public void invoke();

}
