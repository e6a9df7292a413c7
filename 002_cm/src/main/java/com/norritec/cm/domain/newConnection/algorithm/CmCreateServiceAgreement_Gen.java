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
 * Create SA algorithm.
 */
public abstract class CmCreateServiceAgreement_Gen extends AbstractAlgorithmComponent implements CmCreateServiceAgreement {

	/**
	* Algorithm parameter 'VoltageRangeASFRM'.
	 */
	public final String getVoltageRangeASFRM() {
		// Position 0 in this algorithm's eleven soft parameters. From OptionalKVAHChar on, the
		// indexes are shifted against CmCreateServiceAgreementWss_Gen, so AppliedLoadChar is 3
		// here and 2 there.
		String result = this.getSoftParameter(0);

		// A missing value is reported as a missing required parameter, but null is still returned.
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
	* Algorithm parameter 'OptionalKVAHChar'.
	* This role is used to resolve case characteristic value for Optional kVAh
	 */
	public final CharacteristicType getOptionalKVAHChar() {
		// OptionalKVAHChar and UsageTypeChar exist only in this parameter set, which shifts every
		// later index by two.
		String idValue = this.getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		// The lookup yields null for an unknown code. validateSoftEntityExists reports it under
		// the same name and index, which must stay in step with getSoftParameter.
		CharacteristicType OptionalKVAHChar = (CharacteristicType) id.getEntity();

		this.validateSoftEntityExists("OptionalKVAHChar", 2, id, OptionalKVAHChar);

		return OptionalKVAHChar;

	}

	/**
	* Algorithm parameter 'AppliedLoadChar'.
	* This role is used to resolve case characteristic value for Applied Load
	 */
	public final CharacteristicType getAppliedLoadChar() {
		String idValue = this.getSoftParameter(3);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType AppliedLoadChar = (CharacteristicType) id.getEntity();

		this.validateSoftEntityExists("AppliedLoadChar", 3, id, AppliedLoadChar);

		return AppliedLoadChar;

	}

	/**
	* Algorithm parameter 'UsageTypeChar'.
	* This role is used to resolve case characteristic value for Usage Type
	 */
	public final CharacteristicType getUsageTypeChar() {
		String idValue = this.getSoftParameter(4);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType UsageTypeChar = (CharacteristicType) id.getEntity();

		this.validateSoftEntityExists("UsageTypeChar", 4, id, UsageTypeChar);

		return UsageTypeChar;

	}

	/**
	* Algorithm parameter 'VoltageChar'.
	* This role is used to resolve case characteristic value for Voltage
	 */
	public final CharacteristicType getVoltageChar() {
		String idValue = this.getSoftParameter(5);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType VoltageChar = (CharacteristicType) id.getEntity();

		this.validateSoftEntityExists("VoltageChar", 5, id, VoltageChar);

		return VoltageChar;

	}

	/**
	* Algorithm parameter 'TypeOfConsumerCategory'.
	* This role is used to resolve case characteristic value for Type of Consumer Category
	 */
	public final CharacteristicType getTypeOfConsumerCategory() {
		String idValue = this.getSoftParameter(6);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypeOfConsumerCategory = (CharacteristicType) id.getEntity();

		this.validateSoftEntityExists("TypeOfConsumerCategory", 6, id, TypeOfConsumerCategory);

		return TypeOfConsumerCategory;

	}

	/**
	* Algorithm parameter 'cisDiv'.
	* This role is used to pass the cisdiv id
	 */
	public final CisDivision getCisDiv() {
		String idValue = this.getSoftParameter(7);
		CisDivision_Id id = new CisDivision_Id(idValue);
		CisDivision cisDiv = (CisDivision) id.getEntity();

		this.validateSoftEntityExists("cisDiv", 7, id, cisDiv);

		return cisDiv;

	}

	/**
	* Algorithm parameter 'ServiceProviderName'.
	* This role is used to pass the Service Provider Name
	 */
	public final ServiceProvider getServiceProviderName() {
		String idValue = this.getSoftParameter(8);
		ServiceProvider_Id id = new ServiceProvider_Id(idValue);
		ServiceProvider ServiceProviderName = (ServiceProvider) id.getEntity();

		this.validateSoftEntityExists("ServiceProviderName", 8, id, ServiceProviderName);

		return ServiceProviderName;

	}

	/**
	* Algorithm parameter 'SARelationshipType'.
	* This role is used to Pass the SA Relationship Type.
	 */
	public final ServiceAgreementRelationshipType getSARelationshipType() {
		String idValue = this.getSoftParameter(9);
		ServiceAgreementRelationshipType_Id id = new ServiceAgreementRelationshipType_Id(idValue);
		ServiceAgreementRelationshipType SARelationshipType = (ServiceAgreementRelationshipType) id.getEntity();

		this.validateSoftEntityExists("SARelationshipType", 9, id, SARelationshipType);

		return SARelationshipType;

	}

	/**
	* Algorithm parameter 'MasterSATypeBillFactorName'.
	 */
	public final BillFactor getMasterSATypeBillFactorName() {
		// Index 10 is the last position; adding a parameter means extending these indexes and the
		// validation list below.
		String idValue = this.getSoftParameter(10);
		BillFactor_Id id = new BillFactor_Id(idValue);
		BillFactor MasterSATypeBillFactorName = (BillFactor) id.getEntity();

		this.validateSoftEntityExists("MasterSATypeBillFactorName", 10, id, MasterSATypeBillFactorName);

		return MasterSATypeBillFactorName;

	}

	// Validate parameters
	protected final void validateParameterTypes() {
		// Each getter is called only for its checks on all eleven parameters; the returned values
		// are discarded.
		this.getVoltageRangeASFRM();
		this.getVoltageRangeDMRCTL();
		this.getOptionalKVAHChar();
		this.getAppliedLoadChar();
		this.getUsageTypeChar();
		this.getVoltageChar();
		this.getTypeOfConsumerCategory();
		this.getCisDiv();
		this.getServiceProviderName();
		this.getSARelationshipType();
		this.getMasterSATypeBillFactorName();
	}
}
