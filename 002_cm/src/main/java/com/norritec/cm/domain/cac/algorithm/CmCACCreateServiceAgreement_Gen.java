/*
 * Reads the algorithm's eleven soft parameters by position and turns them into typed values for
 * the subclass. Positions 0 and 1 are raw comma-separated voltage lists. Positions 2 to 10 are id
 * strings resolved to characteristic type, division, service provider, SA relationship type and
 * bill factor entities. No getter caches its value, so each call by the subclass repeats the read
 * and the entity resolution. validateParameterTypes calls every getter once, so a missing or
 * unresolvable parameter is reported when the parameters are validated.
 */
package com.norritec.cm.domain.cac.algorithm;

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

@SuppressWarnings({ "unused", "serial" })
public abstract class CmCACCreateServiceAgreement_Gen extends
		AbstractAlgorithmComponent implements CmCACCreateServiceAgreement {

	/**
	 * Comma-separated voltage values accepted for HT consumers whose usage type is not ASFRM.
	*/
	public final String getVoltageRangeASFRM() {
		// The 0 is the parameter's position in the algorithm's parameter list. On null, the name
		// and position are passed to reportRequiredParameter. The getter itself then returns
		// whatever was read.
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("VoltageRangeASFRM", 0);
		}
		return result;
	}

	/**
	 * Comma-separated voltage values accepted for RAIL consumers whose usage type is not DMRCTL.
	*/
	public final String getVoltageRangeDMRCTL() {
		// This is the same required-value check for position 1. The subclass trims this list and
		// splits it on commas before comparing voltages numerically.
		String result = getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("VoltageRangeDMRCTL", 1);
		}
		return result;
	}

	/**
	 * Option of load KVAH
	*/
	public final CharacteristicType getOptionalKVAHChar() {
		String idValue = getSoftParameter(2);
		// The id string is wrapped in an id object and resolved with getEntity.
		// validateSoftEntityExists then gets the name, position, id and resolved entity, so a
		// parameter that names no existing record is reported against position 2. The getters for
		// positions 3 to 10 follow the same pattern.
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType OptionalKVAHChar = id.getEntity();
		validateSoftEntityExists("OptionalKVAHChar", 2, id, OptionalKVAHChar);
		return OptionalKVAHChar;
	}

	/**
	 * Applied Load Characteristic
	*/
	public final CharacteristicType getAppliedLoadChar() {
		String idValue = getSoftParameter(3);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType AppliedLoadChar = id.getEntity();
		validateSoftEntityExists("AppliedLoadChar", 3, id, AppliedLoadChar);
		return AppliedLoadChar;
	}

	/**
	 * Usage Type Characteristic
	*/
	public final CharacteristicType getUsageTypeChar() {
		String idValue = getSoftParameter(4);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType UsageTypeChar = id.getEntity();
		validateSoftEntityExists("UsageTypeChar", 4, id, UsageTypeChar);
		return UsageTypeChar;
	}

	/**
	 *  Voltage Characteristic
	*/
	public final CharacteristicType getVoltageChar() {
		String idValue = getSoftParameter(5);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType VoltageChar = id.getEntity();
		validateSoftEntityExists("VoltageChar", 5, id, VoltageChar);
		return VoltageChar;
	}

	/**
	 * Type of Consumer Category Characteristic
	*/
	public final CharacteristicType getTypeOfConsumerCategory() {
		String idValue = getSoftParameter(6);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypeOfConsumerCategory = id.getEntity();
		validateSoftEntityExists("TypeOfConsumerCategory", 6, id, TypeOfConsumerCategory);
		return TypeOfConsumerCategory;
	}

	/**
	 * CIS Division.
	*/
	public final CisDivision getCisDiv() {
		// The subclass combines this division with the master SA type code to build the SA type
		// id, so SA types are looked up only within this division.
		String idValue = getSoftParameter(7);
		CisDivision_Id id = new CisDivision_Id(idValue);
		CisDivision cisDiv = id.getEntity();
		validateSoftEntityExists("cisDiv", 7, id, cisDiv);
		return cisDiv;
	}

	/**
	 * Service Provider
	*/
	public final ServiceProvider getServiceProviderName() {
		String idValue = getSoftParameter(8);
		ServiceProvider_Id id = new ServiceProvider_Id(idValue);
		ServiceProvider ServiceProviderName = id.getEntity();
		validateSoftEntityExists("ServiceProviderName", 8, id, ServiceProviderName);
		return ServiceProviderName;
	}

	/**
	 * SA Relationship Type.
	*/
	public final ServiceAgreementRelationshipType getSARelationshipType() {
		// The subclass passes this relationship type, together with the service provider from
		// position 8, when it creates the relationship for the new master SA.
		String idValue = getSoftParameter(9);
		ServiceAgreementRelationshipType_Id id = new ServiceAgreementRelationshipType_Id(idValue);
		ServiceAgreementRelationshipType SARelationshipType = id.getEntity();
		validateSoftEntityExists("SARelationshipType", 9, id, SARelationshipType);
		return SARelationshipType;
	}

	/**
	 * Master SA Type Bill Factor Name
	*/
	public final BillFactor getMasterSATypeBillFactorName() {
		String idValue = getSoftParameter(10);
		BillFactor_Id id = new BillFactor_Id(idValue);
		BillFactor MasterSATypeBillFactorName = id.getEntity();
		validateSoftEntityExists("MasterSATypeBillFactorName", 10, id, MasterSATypeBillFactorName);
		return MasterSATypeBillFactorName;
	}

	@Override
	protected final void validateParameterTypes() {
		// Each getter is called once, in parameter order, only for its checks; the returned values
		// are discarded.
		getVoltageRangeASFRM();
		getVoltageRangeDMRCTL();
		getOptionalKVAHChar();
		getAppliedLoadChar();
		getUsageTypeChar();
		getVoltageChar();
		getTypeOfConsumerCategory();
		getCisDiv();
		getServiceProviderName();
		getSARelationshipType();
		getMasterSATypeBillFactorName();
	}
}
