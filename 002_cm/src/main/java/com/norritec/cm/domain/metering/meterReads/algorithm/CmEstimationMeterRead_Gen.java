package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;

/**
 * Accessors for this algorithm's soft parameters, at positions 0 to 28. Each getter reads a fixed
 * position, so that position must match the parameter's place in the algorithm type's parameter
 * list. Reordering the list silently changes which value each getter returns. Entity parameters
 * are looked up and checked on every call. Plain string parameters are returned as read.
 */
public abstract class CmEstimationMeterRead_Gen extends AbstractAlgorithmComponent implements
		CmEstimationMeterRead {

	/*
	 * This method will get the value for parameter 'forceAverageCharTypeKVHI'.
	 */
	public final CharacteristicType getForceAverageCharTypeKVHI() {
		// Position 0. The id is built from the raw parameter text before any check, so an unset or
		// unknown code is caught only by the existence check that follows.
		String charType = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType forceAverageCharTypeKVHI = (CharacteristicType) id.getEntity();
		// The name and position passed here must be this getter's own, so that a failed lookup is
		// reported against the right parameter slot.
		validateSoftEntityExists("forceAverageCharTypeKVHI", 0, id, forceAverageCharTypeKVHI);
		return forceAverageCharTypeKVHI;
	}

	/*
	 * This method will get the value for parameter 'forceAverageCharTypeKWHI'.
	 */
	public final CharacteristicType getForceAverageCharTypeKWHI() {
		// Positions 1 to 3 follow the same pattern as position 0, one characteristic type per unit
		// name.
		String charType = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType forceAverageCharTypeKWHI = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("forceAverageCharTypeKWHI", 1, id, forceAverageCharTypeKWHI);
		return forceAverageCharTypeKWHI;
	}

	/*
	 * This method will get the value for parameter 'forceAverageCharTypeKWH'.
	 */
	public final CharacteristicType getForceAverageCharTypeKWH() {
		String charType = getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType forceAverageCharTypeKWH = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("forceAverageCharTypeKWH", 2, id, forceAverageCharTypeKWH);
		return forceAverageCharTypeKWH;
	}

	/*
	 * This method will get the value for parameter 'forceAverageCharTypeKVAH'.
	 */
	public final CharacteristicType getForceAverageCharTypeKVAH() {
		String charType = getSoftParameter(3);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType forceAverageCharTypeKVAH = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("forceAverageCharTypeKVAH", 3, id, forceAverageCharTypeKVAH);
		return forceAverageCharTypeKVAH;
	}

	/*
	 * This method will get the value for parameter 'charTypeContractValue'.
	 */
	public final CharacteristicType getCharTypeContractValue() {
		// Positions 4 to 20 are all characteristic types and are resolved and checked the same
		// way.
		String charType = getSoftParameter(4);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType charTypeContractValue = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("charTypeContractValue", 4, id, charTypeContractValue);
		return charTypeContractValue;
	}

	/*
	 * This method will get the value for parameter 'generalCharTypeUrban'.
	 */
	public final CharacteristicType getGeneralCharTypeUrban() {
		String charType = getSoftParameter(5);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType generalCharTypeUrban = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("generalCharTypeUrban", 5, id, generalCharTypeUrban);
		return generalCharTypeUrban;
	}

	/*
	 * This method will get the value for parameter 'generalCharTypeRural'.
	 */
	public final CharacteristicType getGeneralCharTypeRural() {
		String charType = getSoftParameter(6);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType generalCharTypeRural = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("generalCharTypeRural", 6, id, generalCharTypeRural);
		return generalCharTypeRural;
	}

	/*
	 * This method will get the value for parameter 'usageType1CharTypeRural'.
	 */
	public final CharacteristicType getUsageType1CharTypeRural() {
		String charType = getSoftParameter(7);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType usageType1CharTypeRural = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("usageType1CharTypeRural", 7, id, usageType1CharTypeRural);
		return usageType1CharTypeRural;
	}

	/*
	 * This method will get the value for parameter 'usageType1CharTypeUrban'.
	 */
	public final CharacteristicType getUsageType1CharTypeUrban() {
		String charType = getSoftParameter(8);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType usageType1CharTypeUrban = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("usageType1CharTypeUrban", 8, id, usageType1CharTypeUrban);
		return usageType1CharTypeUrban;
	}

	/*
	 * This method will get the value for parameter 'industryContinuousGroupUrban'.
	 */
	public final CharacteristicType getIndustryContinuousGroupUrban() {
		String charType = getSoftParameter(9);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType industryContinuousGroupUrban = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("industryContinuousGroupUrban", 9, id, industryContinuousGroupUrban);
		return industryContinuousGroupUrban;
	}

	/*
	 * This method will get the value for parameter 'industryContinuousGroupRural'.
	 */
	public final CharacteristicType getIndustryContinuousGroupRural() {
		String charType = getSoftParameter(10);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType industryContinuousGroupRural = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("industryContinuousGroupRural", 10, id, industryContinuousGroupRural);
		return industryContinuousGroupRural;
	}

	/*
	 * This method will get the value for parameter 'industryGeneralGroupUrban'.
	 */
	public final CharacteristicType getIndustryGeneralGroupUrban() {
		String charType = getSoftParameter(11);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType industryGeneralGroupUrban = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("industryGeneralGroupUrban", 11, id, industryGeneralGroupUrban);
		return industryGeneralGroupUrban;
	}

	/*
	 * This method will get the value for parameter 'industryGeneralGroupRural'.
	 */
	public final CharacteristicType getIndustryGeneralGroupRural() {
		String charType = getSoftParameter(12);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType industryGeneralGroupRural = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("industryGeneralGroupRural", 12, id, industryGeneralGroupRural);
		return industryGeneralGroupRural;
	}

	/*
	 * This method will get the value for parameter 'usageType2Urban'.
	 */
	public final CharacteristicType getUsageType2Urban() {
		String charType = getSoftParameter(13);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType usageType2Urban = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("usageType2Urban", 13, id, usageType2Urban);
		return usageType2Urban;
	}

	/*
	 * This method will get the value for parameter 'usageType2Rural'.
	 */
	public final CharacteristicType getUsageType2Rural() {
		String charType = getSoftParameter(14);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType usageType2Rural = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("usageType2Rural", 14, id, usageType2Rural);
		return usageType2Rural;
	}

	/*
	 * This method will get the value for parameter 'usageTypeCharType'.
	 */
	public final CharacteristicType getUsageTypeCharType() {
		String charType = getSoftParameter(15);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType usageTypeCharType = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("usageTypeCharType", 15, id, usageTypeCharType);
		return usageTypeCharType;
	}

	/*
	 * This method will get the value for parameter 'locationTypeChar'.
	 */
	public final CharacteristicType getLocationTypeChar() {
		String charType = getSoftParameter(16);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType locationTypeChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("locationTypeChar", 16, id, locationTypeChar);
		return locationTypeChar;
	}

	/*
	 * This method will get the value for parameter 'industrialTypeChar'.
	 */
	public final CharacteristicType getIndustrialTypeChar() {
		String charType = getSoftParameter(17);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType industrialTypeChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("industrialTypeChar", 17, id, industrialTypeChar);
		return industrialTypeChar;
	}

	/*
	 * This method will get the value for parameter 'HighLowChar'.
	 */
	public final CharacteristicType getHighLowChar() {
		// The parameter name keeps its leading capital letter. The reported name must match it
		// exactly as written.
		String charType = getSoftParameter(18);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType HighLowChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("HighLowChar", 18, id, HighLowChar);
		return HighLowChar;
	}

	/*
	 * This method will get the value for parameter 'CategoryChar'.
	 */
	public final CharacteristicType getCategoryChar() {
		String charType = getSoftParameter(19);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType CategoryChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("CategoryChar", 19, id, CategoryChar);
		return CategoryChar;
	}

	/*
	 * This method will get the value for parameter 'SDOCHAR'.
	 */
	public final CharacteristicType getSDOCHAR() {
		String charType = getSoftParameter(20);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType SDOCHAR = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("SDOCHAR", 20, id, SDOCHAR);
		return SDOCHAR;
	}

	/*
	 * This method will get the value for parameter 'minimumConsumptionDays'.
	 */
	public final String getMinimumConsumptionDays() {
		// Position 21 is returned as text, with no entity lookup and no required check. Callers
		// must handle null and convert the text themselves.
		String minimumConsumptionDays = getSoftParameter(21);
		return minimumConsumptionDays;
	}

	/*
	 * This method will get the value for the required parameter 'powerFactor'.
	 */
	public final String getPowerFactor() {
		String powerFactor = getSoftParameter(22);
		// Only null is reported. Any other text, including text that is not a number, is returned
		// unchanged. If reporting does not end execution, null is still returned.
		if (powerFactor == null) {
			reportRequiredParameter("powerFactor", 22);
		}
		return powerFactor;
	}

	/*
	 * This method will get the value for parameter 'KWBillFactor'.
	 */
	public final BillFactor getKWBillFactor() {
		// Positions 23 to 26 are bill factors rather than characteristic types. They are looked up
		// through BillFactor_Id and checked in the same way.
		String billFactor = getSoftParameter(23);
		BillFactor_Id id = new BillFactor_Id(billFactor);
		BillFactor KWBillFactor = (BillFactor) id.getEntity();
		validateSoftEntityExists("KWBillFactor", 23, id, KWBillFactor);
		return KWBillFactor;
	}

	/*
	 * This method will get the value for parameter 'KVABillFactor'.
	 */
	public final BillFactor getKVABillFactor() {
		String billFactor = getSoftParameter(24);
		BillFactor_Id id = new BillFactor_Id(billFactor);
		BillFactor KVABillFactor = (BillFactor) id.getEntity();
		validateSoftEntityExists("KVABillFactor", 24, id, KVABillFactor);
		return KVABillFactor;
	}

	/*
	 * This method will get the value for parameter 'BHPBillFactor'.
	 */
	public final BillFactor getBHPBillFactor() {
		String billFactor = getSoftParameter(25);
		BillFactor_Id id = new BillFactor_Id(billFactor);
		BillFactor BHPBillFactor = (BillFactor) id.getEntity();
		validateSoftEntityExists("BHPBillFactor", 25, id, BHPBillFactor);
		return BHPBillFactor;
	}

	/*
	 * This method will get the value for parameter 'CDBillFactor'.
	 */
	public final BillFactor getCDBillFactor() {
		String billFactor = getSoftParameter(26);
		BillFactor_Id id = new BillFactor_Id(billFactor);
		BillFactor CDBillFactor = (BillFactor) id.getEntity();
		validateSoftEntityExists("CDBillFactor", 26, id, CDBillFactor);
		return CDBillFactor;
	}

	/*
	 * This method will get the value for parameter 'peakLoadPercentageChar'.
	 */
	public final CharacteristicType getPeakLoadPercentageChar() {
		// Position 27 is a characteristic type again, after the bill factors. The list is ordered
		// by position, not grouped by kind, so new getters must use the next free position.
		String charType = getSoftParameter(27);
		CharacteristicType_Id id = new CharacteristicType_Id(charType);
		CharacteristicType peakLoadPercentageChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("peakLoadPercentageChar", 27, id, peakLoadPercentageChar);
		return peakLoadPercentageChar;
	}

	/*
	 * This method will get the value for parameter 'averageProvisionalCharVal'.
	 */
	public final String getAverageProvisionalCharVal() {
		// Position 28 is returned as text, with no validation, and may be null.
		String averageProvisionalCharVal = getSoftParameter(28);
		return averageProvisionalCharVal;
	}

	/**
	 * This method will validate the plug-in parameters. For parameters that reference an entity this method will also validate
	 * that the plugged entity exists in the database.
	 */
	protected final void validateParameterTypes() {
		// Each getter is called only for its side effects, and the results are discarded. This
		// triggers the existence checks for every entity parameter and the required check for
		// position 22. A new parameter must also be called here, or it is never validated.
		getForceAverageCharTypeKVHI();
		getForceAverageCharTypeKWHI();
		getForceAverageCharTypeKWH();
		getForceAverageCharTypeKVAH();
		getCharTypeContractValue();
		getGeneralCharTypeUrban();
		getGeneralCharTypeRural();
		getUsageType1CharTypeRural();
		getUsageType1CharTypeUrban();
		getIndustryContinuousGroupUrban();
		getIndustryContinuousGroupRural();
		getIndustryGeneralGroupUrban();
		getIndustryGeneralGroupRural();
		getUsageType2Urban();
		getUsageType2Rural();
		getUsageTypeCharType();
		getLocationTypeChar();
		getIndustrialTypeChar();
		getHighLowChar();
		getCategoryChar();
		getSDOCHAR();
		// These two calls check nothing, but they keep the list complete in parameter order.
		getMinimumConsumptionDays();
		getPowerFactor();
		getKWBillFactor();
		getKVABillFactor();
		getBHPBillFactor();
		getCDBillFactor();
		getPeakLoadPercentageChar();
		getAverageProvisionalCharVal();
	}

}
