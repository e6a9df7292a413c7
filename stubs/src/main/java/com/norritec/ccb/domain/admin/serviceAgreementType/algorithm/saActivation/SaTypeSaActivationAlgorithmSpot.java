/*
 * Stand-in for the host framework: the algorithm spot SaTypeSaActivationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.algorithm.saActivation;

import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface SaTypeSaActivationAlgorithmSpot extends AlgorithmSpot {

	void setServiceAgreement(ServiceAgreement serviceAgreement);
}
