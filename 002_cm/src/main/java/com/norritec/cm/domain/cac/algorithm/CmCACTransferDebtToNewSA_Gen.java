/*
 * Reads this algorithm's six positional soft parameters and checks each one. Indexes 0 to 2 name a
 * CIS division, a characteristic type and a service provider, each loaded as an entity and passed
 * to validateSoftEntityExists. Indexes 3 to 5 are plain strings that must be present.
 * validateParameterTypes calls every getter, so one call checks all six parameters.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider_Id;

public abstract class CmCACTransferDebtToNewSA_Gen extends AbstractAlgorithmComponent
		implements CmCACTransferDebtToNewSA {

	/**
	 * The string at index 0 becomes the ID; the entity found for it goes to
	 * validateSoftEntityExists, tagged with "cisDiv" and index 0.
	 */
	public final CisDivision getCisDiv() {
		String idValue = getSoftParameter(0);
		CisDivision_Id id = new CisDivision_Id(idValue);
		CisDivision cisDiv = (CisDivision) id.getEntity();
		validateSoftEntityExists("cisDiv", 0, (EntityId) id, cisDiv);
		return cisDiv;
	}

	public final CharacteristicType getCharTypeSAType() {
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType charTypeSAType = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("charTypeSAType", 1, (EntityId) id, charTypeSAType);
		return charTypeSAType;
	}

	public final ServiceProvider getServiceProviderName() {
		String idValue = getSoftParameter(2);
		ServiceProvider_Id id = new ServiceProvider_Id(idValue);
		ServiceProvider ServiceProviderName = (ServiceProvider) id.getEntity();
		validateSoftEntityExists("ServiceProviderName", 2, (EntityId) id, ServiceProviderName);
		return ServiceProviderName;
	}

	/**
	 * Index 3 holds a raw string, so the only check is that it exists. A null value is passed to
	 * reportRequiredParameter under the name "lpsSAType".
	 */
	public final String getLpsSAType() {
		String result = getSoftParameter(3);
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

	/**
	 * Each getter does its own check, so calling all six in index order checks parameters 0
	 * through 5.
	 */
	protected final void validateParameterTypes() {
		getCisDiv();
		getCharTypeSAType();
		getServiceProviderName();
		getLpsSAType();
		getEst_eSAType();
		getEst_neSAType();
	}
}
