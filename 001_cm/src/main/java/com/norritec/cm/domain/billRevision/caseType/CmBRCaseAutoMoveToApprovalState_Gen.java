package com.norritec.cm.domain.billRevision.caseType;

/**
 * This is a generated class that encapsulates access to the parameters for an
 * Algorithm component.  See {@link CmBRCaseAutoMoveToApprovalState_Impl} for functionality provided by
 * the Algorithm.
 */
public  abstract class CmBRCaseAutoMoveToApprovalState_Gen extends com.norritec.base.support.algorithm.AbstractAlgorithmComponent implements CmBRCaseAutoMoveToApprovalState {

	/**
	 * Returns the value of character Type as bill revision ID
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getBillRevisionIdCharTypeCode()
	{
		// Parameter 0 is mandatory. A missing value is reported before any id is built from it.
		String idValue = getSoftParameter(0);
		if (idValue == null) {
			reportRequiredParameter("BillRevisionIdCharTypeCode", 0);
		}
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id =
			new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType BillRevisionIdCharTypeCode =
			id.getEntity();
		// The configured code must name an existing characteristic type, or validation reports it.
		validateSoftEntityExists("BillRevisionIdCharTypeCode", 0, id, BillRevisionIdCharTypeCode);
		return BillRevisionIdCharTypeCode;
	}
	/**
	 * Returns the value of character type as Supply Type Code
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getSupplyTypeCodeCharTypeCode()
	{
		String idValue = getSoftParameter(1);
		if (idValue == null) {
			reportRequiredParameter("SupplyTypeCodeCharTypeCode", 1);
		}
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id =
			new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType SupplyTypeCodeCharTypeCode =
			id.getEntity();
		validateSoftEntityExists("SupplyTypeCodeCharTypeCode", 1, id, SupplyTypeCodeCharTypeCode);
		return SupplyTypeCodeCharTypeCode;
	}
	/**
	 * Returns the value of Supply Type Lookup to be matched for TMPL01
	 */
	public final java.lang.String getTMPL01_Lookup()
	{
		// Name of the lookup field whose values are compared, ignoring case, with the account's
		// supply type code.
		String result = getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("TMPL01_Lookup", 2);
		}
		return result;
	}
	/**
	 * Returns the value of Range of Sanctioned Load Kw in TMPL01
	 */
	public final java.lang.String getTMPL01_SLKWRange()
	{
		// Text range "low,high", such as "0,10". Both bounds are inclusive once parsed.
		String result = getSoftParameter(3);
		if (result == null) {
			reportRequiredParameter("TMPL01_SLKWRange", 3);
		}
		return result;
	}
	/**
	 * Returns the value of Next Case Status for TMPL01
	 */
	public final java.lang.String getTMPL01_NextStatus()
	{
		// Status code that is resolved within the case's own case type.
		String result = getSoftParameter(4);
		if (result == null) {
			reportRequiredParameter("TMPL01_NextStatus", 4);
		}
		return result;
	}
	/**
	 * Returns the value of Supply Type Lookup to be matched for TMPL02
	 */
	public final java.lang.String getTMPL02_Lookup()
	{
		String result = getSoftParameter(5);
		if (result == null) {
			reportRequiredParameter("TMPL02_Lookup", 5);
		}
		return result;
	}
	/**
	 * Returns the value of Range of Sanctioned Load Kw in TMPL02
	 */
	public final java.lang.String getTMPL02_SLKWRange()
	{
		String result = getSoftParameter(6);
		if (result == null) {
			reportRequiredParameter("TMPL02_SLKWRange", 6);
		}
		return result;
	}
	/**
	 * Returns the value of Next Case Status for TMPL02
	 */
	public final java.lang.String getTMPL02_NextStatus()
	{
		String result = getSoftParameter(7);
		if (result == null) {
			reportRequiredParameter("TMPL02_NextStatus", 7);
		}
		return result;
	}
	/**
	 * Returns the value of Supply Type Lookup to be matched for TMPL03
	 */
	public final java.lang.String getTMPL03_Lookup()
	{
		String result = getSoftParameter(8);
		if (result == null) {
			reportRequiredParameter("TMPL03_Lookup", 8);
		}
		return result;
	}
	/**
	 * Returns the value of Range of Sanctioned Load Kw in TMPL03
	 */
	public final java.lang.String getTMPL03_SLKWRange()
	{
		String result = getSoftParameter(9);
		if (result == null) {
			reportRequiredParameter("TMPL03_SLKWRange", 9);
		}
		return result;
	}
	/**
	 * Returns the value of Next Case Status for TMPL03
	 */
	public final java.lang.String getTMPL03_NextStatus()
	{
		String result = getSoftParameter(10);
		if (result == null) {
			reportRequiredParameter("TMPL03_NextStatus", 10);
		}
		return result;
	}
	/**
	 * Validates that all parameters are of the appropriate type.
	 */
	protected final void validateParameterTypes()
	{
		// Retrieve all parameters to force validation.
		getBillRevisionIdCharTypeCode();
		// Calling every getter, for parameters 0 to 10, makes any missing or invalid value get
		// reported during validation.
		getSupplyTypeCodeCharTypeCode();
		getTMPL01_Lookup();
		getTMPL01_SLKWRange();
		getTMPL01_NextStatus();
		getTMPL02_Lookup();
		getTMPL02_SLKWRange();
		getTMPL02_NextStatus();
		getTMPL03_Lookup();
		getTMPL03_SLKWRange();
		getTMPL03_NextStatus();
	}	
}
