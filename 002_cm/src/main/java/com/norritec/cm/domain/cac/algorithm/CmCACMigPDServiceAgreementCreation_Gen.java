/*
 * Provides the enter-status algorithm's parameters, each getter reading one soft parameter by its
 * position from 0 to 5. Positions 0 to 2 become CisDivision, CharacteristicType and
 * ServiceProvider entities, each checked to exist. Positions 3 to 5 are plain strings that are
 * reported as required when absent. validateParameterTypes calls every getter, so all six are
 * checked together.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider_Id;

public abstract class CmCACMigPDServiceAgreementCreation_Gen
	extends
		AbstractAlgorithmComponent
	implements
		CmCACMigPDServiceAgreementCreation {

	public CmCACMigPDServiceAgreementCreation_Gen() {
	}

	public final CisDivision getCisDiv() {
		// The label and index passed to validateSoftEntityExists identify the parameter in its
		// report, so they must stay matched to the position read here.
		String idValue = getSoftParameter(0);
		CisDivision_Id id = new CisDivision_Id(idValue);
		CisDivision value = (CisDivision) id.getEntity();
		validateSoftEntityExists("cisDiv", 0, id, value);
		return value;
	}

	public final CharacteristicType getCharTypeSAType() {
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType value = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("charTypeSAType", 1, id, value);
		return value;
	}

	public final ServiceProvider getServiceProviderName() {
		String idValue = getSoftParameter(2);
		ServiceProvider_Id id = new ServiceProvider_Id(idValue);
		ServiceProvider value = (ServiceProvider) id.getEntity();
		validateSoftEntityExists("ServiceProviderName", 2, id, value);
		return value;
	}

	public final String getLpsSAType() {
		String result = getSoftParameter(3);
		// Only a null value triggers reportRequiredParameter; whether execution continues
		// afterwards depends on that call.
		if (result == null) {
			reportRequiredParameter("lpsSAType", 3);
		}
		return result;
	}

	public final String getEst_eSAType() {
		String result = getSoftParameter(4);
		if (result == null) {
			reportRequiredParameter("est-eSAType", 4);
		}
		return result;
	}

	public final String getEst_neSAType() {
		String result = getSoftParameter(5);
		if (result == null) {
			reportRequiredParameter("est-neSAType", 5);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		getCisDiv();
		getCharTypeSAType();
		getServiceProviderName();
		getLpsSAType();
		getEst_eSAType();
		getEst_neSAType();
	}
}
