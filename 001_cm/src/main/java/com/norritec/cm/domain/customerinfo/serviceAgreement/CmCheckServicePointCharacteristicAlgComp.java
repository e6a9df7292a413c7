/*
 * Contract of a severance criteria algorithm component. Callers set the service agreement,
 * severance process template and criteria priority lookup, call invoke, then read the outcome from
 * getIsCriteriaSatisfied.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CriteriaPriorityLookup;
import com.norritec.ccb.domain.admin.serviceAgreementType.algorithm.severanceCriteria.SaTypeSeveranceCriteriaAlgorithmSpot;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface CmCheckServicePointCharacteristicAlgComp
		extends
			BusinessComponent,
			SaTypeSeveranceCriteriaAlgorithmSpot {

	@Override
	public Bool getIsCriteriaSatisfied();

	@Override
	public void setCriteriaPriorityLookup(CriteriaPriorityLookup criteriaPriorityLookup);

	@Override
	public void setServiceAgreement(ServiceAgreement serviceAgreement);

	@Override
	public void setSeveranceProcessTemplate(SeveranceProcessTemplate severanceProcessTemplate);

	@Override
	public void invoke();

}
