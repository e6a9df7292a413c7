/*
 * Stand-in for the host framework: the algorithm spot SaTypeSeveranceCriteriaAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.algorithm.severanceCriteria;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CriteriaPriorityLookup;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface SaTypeSeveranceCriteriaAlgorithmSpot extends AlgorithmSpot {

	void setCriteriaPriorityLookup(CriteriaPriorityLookup criteriaPriorityLookup);

	void setServiceAgreement(ServiceAgreement serviceAgreement);

	void setSeveranceProcessTemplate(SeveranceProcessTemplate severanceProcessTemplate);

	Bool getIsCriteriaSatisfied();
}
