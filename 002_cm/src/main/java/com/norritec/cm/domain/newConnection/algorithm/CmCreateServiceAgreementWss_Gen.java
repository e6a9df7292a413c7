package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType_Id;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider_Id;

/**
 * Generated parameter accessors for the algorithm.
 * 
 * Create SA for WSS.
 */
public abstract class CmCreateServiceAgreementWss_Gen extends AbstractAlgorithmComponent implements CmCreateServiceAgreementWss {

	/**
	* Algorithm parameter 'VoltageRangeASFRM'.
	 */
	public final String getVoltageRangeASFRM() {
		// Index 0 is this parameter's position in the soft parameter list. The indexes here differ
		// from CmCreateServiceAgreement_Gen, so the same name can sit at another position there.
		String result = this.getSoftParameter(0);

		// A missing value is reported as a missing required parameter, but null is still returned
		// to the caller.
		if (result == null) {
			this.reportRequiredParameter("VoltageRangeASFRM", 0);
		}
		return result;

	}

	/**
	* Algorithm parameter 'VoltageRangeDMRCTL'.
	 */
	public final String getVoltageRangeDMRCTL() {
		String result = this.getSoftParameter(1);

		if (result == null) {
			this.reportRequiredParameter("VoltageRangeDMRCTL", 1);
		}
		return result;

	}

	/**
	* Algorithm parameter 'AppliedLoadChar'.
	* This role is used to resolve case characteristic value for Applied Load
	 */
	public final CharacteristicType getAppliedLoadChar() {
		String idValue = this.getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		// The lookup yields null for an unknown code. The next call reports that, using the
		// parameter name and an index that must match the getSoftParameter index above.
		CharacteristicType AppliedLoadChar = (CharacteristicType) id.getEntity();

		this.validateSoftEntityExists("AppliedLoadChar", 2, id, AppliedLoadChar);

		return AppliedLoadChar;

	}

	/**
	* Algorithm parameter 'VoltageChar'.
	* This role is used to resolve case characteristic value for Voltage
	 */
	public final CharacteristicType getVoltageChar() {
		String idValue = this.getSoftParameter(3);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType VoltageChar = (CharacteristicType) id.getEntity();

		this.validateSoftEntityExists("VoltageChar", 3, id, VoltageChar);

		return VoltageChar;

	}

	/**
	* Algorithm parameter 'TypeOfConsumerCategory'.
	* This role is used to resolve case characteristic value for Type of Consumer Category
	 */
	public final CharacteristicType getTypeOfConsumerCategory() {
		String idValue = this.getSoftParameter(4);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypeOfConsumerCategory = (CharacteristicType) id.getEntity();

		this.validateSoftEntityExists("TypeOfConsumerCategory", 4, id, TypeOfConsumerCategory);

		return TypeOfConsumerCategory;

	}

	/**
	* Algorithm parameter 'cisDiv'.
	* This role is used to pass the cisdiv id
	 */
	public final CisDivision getCisDiv() {
		String idValue = this.getSoftParameter(5);
		CisDivision_Id id = new CisDivision_Id(idValue);
		// This division is combined with the master SA type code to build the SA type key in
		// invoke.
		CisDivision cisDiv = (CisDivision) id.getEntity();

		this.validateSoftEntityExists("cisDiv", 5, id, cisDiv);

		return cisDiv;

	}

	/**
	* Algorithm parameter 'ServiceProviderName'.
	* This role is used to pass the Service Provider Name
	 */
	public final ServiceProvider getServiceProviderName() {
		String idValue = this.getSoftParameter(6);
		ServiceProvider_Id id = new ServiceProvider_Id(idValue);
		ServiceProvider ServiceProviderName = (ServiceProvider) id.getEntity();

		this.validateSoftEntityExists("ServiceProviderName", 6, id, ServiceProviderName);

		return ServiceProviderName;

	}

	/**
	* Algorithm parameter 'SARelationshipType'.
	* This role is used to Pass the SA Relationship Type.
	 */
	public final ServiceAgreementRelationshipType getSARelationshipType() {
		String idValue = this.getSoftParameter(7);
		ServiceAgreementRelationshipType_Id id = new ServiceAgreementRelationshipType_Id(idValue);
		ServiceAgreementRelationshipType SARelationshipType = (ServiceAgreementRelationshipType) id.getEntity();

		this.validateSoftEntityExists("SARelationshipType", 7, id, SARelationshipType);

		return SARelationshipType;

	}

	/**
	* Algorithm parameter 'MasterSATypeBillFactorName'.
	 */
	public final BillFactor getMasterSATypeBillFactorName() {
		String idValue = this.getSoftParameter(8);
		BillFactor_Id id = new BillFactor_Id(idValue);
		BillFactor MasterSATypeBillFactorName = (BillFactor) id.getEntity();

		this.validateSoftEntityExists("MasterSATypeBillFactorName", 8, id, MasterSATypeBillFactorName);

		return MasterSATypeBillFactorName;

	}

	// Validate parameters
	protected final void validateParameterTypes() {
		// Each getter is called only for its checks on all nine parameters; the returned values
		// are discarded.
		this.getVoltageRangeASFRM();
		this.getVoltageRangeDMRCTL();
		this.getAppliedLoadChar();
		this.getVoltageChar();
		this.getTypeOfConsumerCategory();
		this.getCisDiv();
		this.getServiceProviderName();
		this.getSARelationshipType();
		this.getMasterSATypeBillFactorName();
	}
}
