package com.norritec.cm.domain.cac.algorithm;

/**
 * Gives typed access to six positional soft parameters. Entity parameters 0 to 2 are checked to
 * resolve, and string parameters 3 to 5 are required.
 */
public abstract class CmCACCreatePDCOServiceAgree_Gen
	extends com.norritec.base.support.algorithm.AbstractAlgorithmComponent
	implements CmCACCreatePDCOServiceAgree {

	/**
	 * This method returns the value of the 'cisDiv' Algorithm Soft Parameter.
	 * @return com.norritec.ccb.domain.admin.cisDivision.CisDivision
	 */
	public final com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision getCisDiv() {

		// Position 0. The value is read as an ID and resolved to its entity.
		String idValue = getSoftParameter(0);
		com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id id = new com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id(
			idValue);
		com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision cisDiv = id
			.getEntity();

		// Reports the parameter name and position when the ID does not resolve to an entity.
		validateSoftEntityExists("cisDiv", 0, id, cisDiv);

		return cisDiv;
	}

	/**
	 * This method returns the value of the 'charTypeSAType' Algorithm Soft Parameter.
	 * @return com.norritec.base.domain.common.characteristicType.CharacteristicType
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getCharTypeSAType() {

		String idValue = getSoftParameter(1);
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
			idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType charTypeSAType = id
			.getEntity();

		validateSoftEntityExists("charTypeSAType", 1, id, charTypeSAType);

		return charTypeSAType;
	}

	/**
	 * This method returns the value of the 'ServiceProviderName' Algorithm Soft Parameter.
	 * @return com.norritec.ccb.domain.admin.serviceProvider.ServiceProvider
	 */
	public final com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider getServiceProviderName() {

		String idValue = getSoftParameter(2);
		com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider_Id id = new com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider_Id(
			idValue);
		com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider ServiceProviderName = id
			.getEntity();

		validateSoftEntityExists("ServiceProviderName", 2, id,
			ServiceProviderName);

		return ServiceProviderName;
	}

	/**
	 * This method returns the value of the 'lpsSAType' Algorithm Soft Parameter.
	 * @return java.lang.String
	 */
	public final java.lang.String getLpsSAType() {
		String result = (String) getSoftParameter(3);
		
		// An absent value is reported as a required parameter.
		if (result == null) {
			reportRequiredParameter("lpsSAType", 3);
		}
		
		return result;

	}

	/**
	 * This method returns the value of the 'est-eSAType' Algorithm Soft Parameter.
	 * @return java.lang.String
	 */
	public final java.lang.String getEst_eSAType() {
		String result = (String) getSoftParameter(4);
		
		if (result == null) {
			reportRequiredParameter("est-eSAType", 4);
		}
		
		return result;

	}

	/**
	 * This method returns the value of the 'est-neSAType' Algorithm Soft Parameter.
	 * @return java.lang.String
	 */
	public final java.lang.String getEst_neSAType() {
		String result = (String) getSoftParameter(5);
		
		if (result == null) {
			reportRequiredParameter("est-neSAType", 5);
		}
		
		return result;

	}

	/**
	 * Reads every soft parameter in position order, so each entity and required-value check runs
	 * once.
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
