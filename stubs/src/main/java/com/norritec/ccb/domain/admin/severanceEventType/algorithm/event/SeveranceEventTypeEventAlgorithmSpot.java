/*
 * Stand-in for the host framework: the algorithm spot SeveranceEventTypeEventAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.severanceEventType.algorithm.event;

import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEvent;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface SeveranceEventTypeEventAlgorithmSpot extends AlgorithmSpot {

	void setServiceAgreement(ServiceAgreement serviceAgreement);

	void setSeveranceEvent(SeveranceEvent severanceEvent);
}
