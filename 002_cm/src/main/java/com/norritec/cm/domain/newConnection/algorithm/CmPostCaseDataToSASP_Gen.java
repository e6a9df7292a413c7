/*
 * Resolves the 45 soft parameters of an algorithm, indexes 0 to 44, into typed values: most are
 * codes looked up as characteristic type or bill factor entities, one stays a plain string and two
 * are decimals. Each getter reads its slot through the inherited getSoftParameter or
 * getDecimalSoftParameter, converts it, and hands the result to an inherited check that is given
 * the parameter's label and index, so a problem is reported against the right slot.
 * validateParameterTypes calls every getter once in index order, so one call checks the whole
 * configuration. The getters share no state beyond what the base class returns for each index.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;

/**
 * Abstract and without fields: it only provides typed access to parameters, and a concrete
 * subclass provides the behaviour declared by CmPostCaseDataToSASP. Every getter is final, so a
 * subclass cannot change which type a slot index maps to.
 */
public abstract class CmPostCaseDataToSASP_Gen extends AbstractAlgorithmComponent implements CmPostCaseDataToSASP{
	
	/**
	 * Index 0 has no null shortcut. Every entity getter follows the same steps: read the raw code
	 * at its index, wrap it in an Id object, fetch the entity, then pass the label, index, Id and
	 * fetched entity to validateSoftEntityExists. That check gets both the Id and the result, so
	 * it can tell what was asked for apart from what was found. The label and index in that call
	 * must match the getSoftParameter index, or a message would name the wrong slot.
	 */
	public final CharacteristicType getNoOfSpansOfHTLTLine() {
		String id = getSoftParameter(0);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("NoOfSpansOfHTLTLine",0,idObj,result);
		return result;
	}
	public final CharacteristicType getTotalLoad() {
		String id = getSoftParameter(1);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("TotalLoad",1,idObj,result);
		return result;
	}
	public final CharacteristicType getLoadUnit() {
		String id = getSoftParameter(2);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("LoadUnit",2,idObj,result);
		return result;
	}
	/**
	 * Bill factor getters take the same steps with BillFactor_Id, so the codes at indexes 3, 4 and
	 * 5 are looked up as bill factors, not characteristic types.
	 */
	public final BillFactor getContractValueBillFactorBHP() {
		String id = getSoftParameter(3);
		BillFactor_Id idObj = new BillFactor_Id(id);
		BillFactor result = idObj.getEntity();
		validateSoftEntityExists("ContractValueBillFactorBHP",3,idObj,result);
		return result;
	}
	public final BillFactor getContractValueBillFactorKVA() {
		String id = getSoftParameter(4);
		BillFactor_Id idObj = new BillFactor_Id(id);
		BillFactor result = idObj.getEntity();
		validateSoftEntityExists("ContractValueBillFactorKVA",4,idObj,result);
		return result;
	}
	public final BillFactor getContractValueBillFactorKW() {
		String id = getSoftParameter(5);
		BillFactor_Id idObj = new BillFactor_Id(id);
		BillFactor result = idObj.getEntity();
		validateSoftEntityExists("ContractValueBillFactorKW",5,idObj,result);
		return result;
	}
	/**
	 * Indexes 6 to 11 are optional. When no value is configured, the getter returns null before
	 * any lookup or check, so callers of these six getters must handle null. A value that is set
	 * is still looked up and checked like the others.
	 */
	public final CharacteristicType getSubDivision() {
		String id = getSoftParameter(6);
		if(id == null) return null;
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("SubDivision",6,idObj,result);
		return result;
	}
	public final CharacteristicType getPTEquipment() {
		String id = getSoftParameter(7);
		if(id == null) return null;
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("PTEquipment",7,idObj,result);
		return result;
	}
	public final CharacteristicType getCTEquipment() {
		String id = getSoftParameter(8);
		if(id == null) return null;
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("CTEquipment",8,idObj,result);
		return result;
	}
	public final CharacteristicType getMeterType() {
		String id = getSoftParameter(9);
		if(id == null) return null;
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("MeterType",9,idObj,result);
		return result;
	}
	public final CharacteristicType getNameofSubstaion() {
		String id = getSoftParameter(10);
		if(id == null) return null;
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("NameofSubstaion",10,idObj,result);
		return result;
	}
	public final CharacteristicType getNameofDt() {
		String id = getSoftParameter(11);
		if(id == null) return null;
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("NameofDt",11,idObj,result);
		return result;
	}
	/**
	 * From index 12 on, the entity getters again have no early return, so the lookup and check run
	 * even when the slot holds no value. Only indexes 6 to 11 skip them.
	 */
	public final CharacteristicType getPoleNumber() {
		String id = getSoftParameter(12);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("PoleNumber",12,idObj,result);
		return result;
	}
	public final CharacteristicType getCustomerOwned() {
		String id = getSoftParameter(13);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("CustomerOwned",13,idObj,result);
		return result;
	}
	public final CharacteristicType getPreConnectionDetail() {
		String id = getSoftParameter(14);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("PreConnectionDetail",14,idObj,result);
		return result;
	}
	public final CharacteristicType getDistancePoleLengthOfWire() {
		String id = getSoftParameter(15);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("DistancePoleLengthOfWire",15,idObj,result);
		return result;
	}
	/**
	 * Index 16 is kept as a raw string with no entity lookup. When it is missing, the getter
	 * reports it as required by label and index, then returns what it read.
	 */
	public final String getEstablishmentSAType() {
		String result = getSoftParameter(16);
		if(result == null) reportRequiredParameter("EstablishmentSAType",16);
		return result;
	}
	public final CharacteristicType getAreaOfPremiseSqFt() {
		String id = getSoftParameter(17);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("AreaOfPremiseSqFt",17,idObj,result);
		return result;
	}
	public final CharacteristicType getUnauthorisedArea() {
		String id = getSoftParameter(18);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("UnauthorisedArea",18,idObj,result);
		return result;
	}
	public final CharacteristicType getMasterSATypeChar() {
		String id = getSoftParameter(19);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("MasterSATypeChar",19,idObj,result);
		return result;
	}
	public final CharacteristicType getTypeOfConsumerCategory() {
		String id = getSoftParameter(20);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("TypeOfConsumerCategory",20,idObj,result);
		return result;
	}
	public final BillFactor getUtilityAlwDispensationBillFactor() {
		String id = getSoftParameter(21);
		BillFactor_Id idObj = new BillFactor_Id(id);
		BillFactor result = idObj.getEntity();
		validateSoftEntityExists("UtilityAlwDispensationBillFactor",21,idObj,result);
		return result;
	}
	public final BillFactor getNumPeakLoadHrsBillFactor() {
		String id = getSoftParameter(22);
		BillFactor_Id idObj = new BillFactor_Id(id);
		BillFactor result = idObj.getEntity();
		validateSoftEntityExists("NumPeakLoadHrsBillFactor",22,idObj,result);
		return result;
	}
	public final CharacteristicType getCapInsDate() {
		String id = getSoftParameter(23);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("CapInsDate",23,idObj,result);
		return result;
	}
	public final CharacteristicType getCapRatingIndustrial() {
		String id = getSoftParameter(24);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("CapRatingIndustrial",24,idObj,result);
		return result;
	}
	public final CharacteristicType getCapRatingAgriculture() {
		String id = getSoftParameter(25);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("CapRatingAgriculture",25,idObj,result);
		return result;
	}
	public final CharacteristicType getConsumerOwnedCap() {
		String id = getSoftParameter(26);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("ConsumerOwnedCap",26,idObj,result);
		return result;
	}
	/**
	 * Indexes 27 and 29, like 21 and 22 above, resolve to bill factors in the same way as indexes
	 * 3 to 5. The neighbouring slots at 26, 28 and 30 are characteristic types, so each index must
	 * keep its Id class.
	 */
	public final BillFactor getContractDemandBillFactor() {
		String id = getSoftParameter(27);
		BillFactor_Id idObj = new BillFactor_Id(id);
		BillFactor result = idObj.getEntity();
		validateSoftEntityExists("ContractDemandBillFactor",27,idObj,result);
		return result;
	}
	public final CharacteristicType getContractDemand() {
		String id = getSoftParameter(28);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("ContractDemand",28,idObj,result);
		return result;
	}
	public final BillFactor getContractRiderBillFactor() {
		String id = getSoftParameter(29);
		BillFactor_Id idObj = new BillFactor_Id(id);
		BillFactor result = idObj.getEntity();
		validateSoftEntityExists("ContractRiderBillFactor",29,idObj,result);
		return result;
	}
	public final CharacteristicType getSolarHeaterInsDate() {
		String id = getSoftParameter(30);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("SolarHeaterInsDate",30,idObj,result);
		return result;
	}
	public final CharacteristicType getSolarHeaterInsCap() {
		String id = getSoftParameter(31);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("SolarHeaterInsCap",31,idObj,result);
		return result;
	}
	public final CharacteristicType getSolarRebate() {
		String id = getSoftParameter(32);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("SolarRebate",32,idObj,result);
		return result;
	}
	/**
	 * Index 33 is read as a decimal through getDecimalSoftParameter rather than as an entity code.
	 * The type is the ICU BigDecimal imported above, not java.math.BigDecimal, so any arithmetic
	 * on it uses the ICU class's methods. A missing value is reported as required, as for index
	 * 16.
	 */
	public final BigDecimal getNumPeakLoadHrsValue() {
		BigDecimal result = getDecimalSoftParameter(33);
		if(result == null) reportRequiredParameter("NumPeakLoadHrsValue",33);
		return result;
	}
	/**
	 * Index 34 follows the same rule as index 33: it is read as a decimal, and a missing value is
	 * reported as required.
	 */
	public final BigDecimal getUtilityAlwDispensationValue() {
		BigDecimal result = getDecimalSoftParameter(34);
		if(result == null) reportRequiredParameter("UtilityAlwDispensationValue",34);
		return result;
	}
	/**
	 * The parameter list returns to entity codes here and stays with characteristic types through
	 * index 44. No other bill factor or decimal slot appears after index 34.
	 */
	public final CharacteristicType getLocationTypeChar() {
		String id = getSoftParameter(35);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("LocationTypeChar",35,idObj,result);
		return result;
	}
	public final CharacteristicType getIndustryType() {
		String id = getSoftParameter(36);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("IndustryType",36,idObj,result);
		return result;
	}
	public final CharacteristicType getGovtFlag() {
		String id = getSoftParameter(37);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("GovtFlag",37,idObj,result);
		return result;
	}
	public final CharacteristicType getFCSATypeChar() {
		String id = getSoftParameter(38);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("FCSATypeChar",38,idObj,result);
		return result;
	}
	public final CharacteristicType getLTHTCharType() {
		String id = getSoftParameter(39);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("LTHTCharType",39,idObj,result);
		return result;
	}
	public final CharacteristicType getMCBCostCharType() {
		String id = getSoftParameter(40);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("MCBCostCharType",40,idObj,result);
		return result;
	}
	public final CharacteristicType getLTCTCharType() {
		String id = getSoftParameter(41);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("LTCTCharType",41,idObj,result);
		return result;
	}
	public final CharacteristicType getMeterBoxCharType() {
		String id = getSoftParameter(42);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("MeterBoxCharType",42,idObj,result);
		return result;
	}
	public final CharacteristicType getVoltage() {
		String id = getSoftParameter(43);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("Voltage",43,idObj,result);
		return result;
	}
	/**
	 * Index 44 is the last slot. A new parameter would take index 45, a getter of this form and a
	 * matching call in validateParameterTypes.
	 */
	public final CharacteristicType getEnergyNonEnergyChar() {
		String id = getSoftParameter(44);
		CharacteristicType_Id idObj = new CharacteristicType_Id(id);
		CharacteristicType result = idObj.getEntity();
		validateSoftEntityExists("EnergyNonEnergyChar",44,idObj,result);
		return result;
	}
	/**
	 * Calls each of the 45 getters once, in slot order, and discards the results. Its only effect
	 * is each getter's lookup together with its existence check or required-value report. Optional
	 * indexes 6 to 11 pass when unset, because their getters return null before checking. Any
	 * getter added above must also be called here, or this method leaves its slot unchecked.
	 */
	protected final void validateParameterTypes() {
		getNoOfSpansOfHTLTLine();
		getTotalLoad();
		getLoadUnit();
		getContractValueBillFactorBHP();
		getContractValueBillFactorKVA();
		getContractValueBillFactorKW();
		getSubDivision();
		getPTEquipment();
		getCTEquipment();
		getMeterType();
		getNameofSubstaion();
		getNameofDt();
		getPoleNumber();
		getCustomerOwned();
		getPreConnectionDetail();
		getDistancePoleLengthOfWire();
		// The only string parameter: the check here is presence, not that an entity exists.
		getEstablishmentSAType();
		getAreaOfPremiseSqFt();
		getUnauthorisedArea();
		getMasterSATypeChar();
		getTypeOfConsumerCategory();
		getUtilityAlwDispensationBillFactor();
		getNumPeakLoadHrsBillFactor();
		getCapInsDate();
		getCapRatingIndustrial();
		getCapRatingAgriculture();
		getConsumerOwnedCap();
		getContractDemandBillFactor();
		getContractDemand();
		getContractRiderBillFactor();
		getSolarHeaterInsDate();
		getSolarHeaterInsCap();
		getSolarRebate();
		// The two decimal parameters are checked for presence only, with no entity lookup.
		getNumPeakLoadHrsValue();
		getUtilityAlwDispensationValue();
		getLocationTypeChar();
		getIndustryType();
		getGovtFlag();
		getFCSATypeChar();
		getLTHTCharType();
		getMCBCostCharType();
		getLTCTCharType();
		getMeterBoxCharType();
		getVoltage();
		getEnergyNonEnergyChar();
	}
	
}
