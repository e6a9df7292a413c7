/*
 * Supplies the approval-authority algorithm's ten soft parameters. Parameter 0 names the supply
 * type characteristic type, and parameters 1 to 9 hold, for templates 1, 2 and 3 in turn, a lookup
 * field id, a "min,max" sanctioned-load range and a next status code. Each getter reads its
 * parameter by position and reports it as required when it is null. validateParameterTypes calls
 * all ten getters, so every missing parameter is reported. The enter-status spot methods that have
 * no logic here are left for subclasses to override.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMoveToApprovalAuthorityAlgoComp_Gen extends
		AbstractAlgorithmComponent implements
		CmMoveToApprovalAuthorityAlgoComp {

	/**
	 * Default constructor.
	 */
	public CmMoveToApprovalAuthorityAlgoComp_Gen (){

		// Do nothing.
	}
	/**
	 * CHAR_TYPE_CD of the Supply Type Code Characteristic
	 */
	public final CharacteristicType getSupplyTypeCodeCharTypeCode() {

		// Parameter 0 is the characteristic type code, held as a string.
		String idValue = (String) this.getSoftParameter(0);

		if (idValue == null) {
			this.reportRequiredParameter("SupplyTypeCodeCharTypeCode", 0);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);

		// The code is turned into an id and resolved to its entity. validateSoftEntityExists then
		// reports the parameter when no such characteristic type exists.
		CharacteristicType entity = (CharacteristicType) id.getEntity();

		validateSoftEntityExists("SupplyTypeCodeCharTypeCode", 0, (EntityId) id, entity);

		return entity;
	}

	/**
	 * LOOKUP_FLD_ID of Template01
	 */
	public final String getTMPL01_Lookup() {

		String result;

		// Parameters 1, 4 and 7 each name a lookup field whose values are the supply type codes
		// accepted by that template.
		result = (String) this.getSoftParameter(1);

		if (result == null) {
			this.reportRequiredParameter("TMPL01_Lookup", 1);
		}
		return result;

	}

		/**
	 * Sanctioned load range (min,max) of Template01
	 */
	public final String getTMPL01_SLKWRange() {

		String result;

		// The value is two numbers separated by a comma, lower bound first, such as "0,50". The
		// implementation splits it and compares against both bounds inclusively.
		result = (String) this.getSoftParameter(2);

		if (result == null) {
			this.reportRequiredParameter("TMPL01_SLKWRange", 2);
		}
		return result;

	}
	
		/**
	 * NEXT_STATUS of Template01
	 */
	public final String getTMPL01_NextStatus() {

		String result;

		// Parameters 3, 6 and 9 are status codes of the business object being processed, applied
		// when their template matches.
		result = (String) this.getSoftParameter(3);

		if (result == null) {
			this.reportRequiredParameter("TMPL01_NextStatus", 3);
		}
		return result;

	}

	/**
	 * LOOKUP_FLD_ID of Template02
	 */
	public final String getTMPL02_Lookup() {

		String result;

		// Template 2 uses parameters 4 to 6, in the same lookup, range, next status order as
		// template 1.
		result = (String) this.getSoftParameter(4);

		if (result == null) {
			this.reportRequiredParameter("TMPL02_Lookup", 4);
		}
		return result;

	}

		/**
	 * Sanctioned load range (min,max) of Template02
	 */
	public final String getTMPL02_SLKWRange() {

		String result;

		result = (String) this.getSoftParameter(5);

		if (result == null) {
			this.reportRequiredParameter("TMPL02_SLKWRange", 5);
		}
		return result;

	}
		/**
	 * NEXT_STATUS of Template02
	 */
	public final String getTMPL02_NextStatus() {

		String result;

		result = (String) this.getSoftParameter(6);

		if (result == null) {
			this.reportRequiredParameter("TMPL02_NextStatus", 6);
		}
		return result;

	}
	
	/**
	 * LOOKUP_FLD_ID of Template03
	 */
	public final String getTMPL03_Lookup() {

		String result;

		result = (String) this.getSoftParameter(7);

		if (result == null) {
			this.reportRequiredParameter("TMPL03_Lookup", 7);
		}
		return result;

	}

		/**
	 * Sanctioned load range (min,max) of Template03
	 */
	public final String getTMPL03_SLKWRange() {

		String result;

		result = (String) this.getSoftParameter(8);

		if (result == null) {
			this.reportRequiredParameter("TMPL03_SLKWRange", 8);
		}
		return result;

	}
	
		/**
	 * NEXT_STATUS of Template03
	 */
	public final String getTMPL03_NextStatus() {

		String result;

		result = (String) this.getSoftParameter(9);

		if (result == null) {
			this.reportRequiredParameter("TMPL03_NextStatus", 9);
		}
		return result;

	}

	/**
	 * Finishes validating the parameters. Default implementation validates that
	 * all required parameters were provided.
	 */
	protected final void validateParameterTypes() {
		// Calling each getter runs its null check, plus the entity lookup for parameter 0, so
		// validation covers all ten parameters in index order.
		this.getSupplyTypeCodeCharTypeCode();
		this.getTMPL01_Lookup();
		this.getTMPL01_SLKWRange();
		this.getTMPL01_NextStatus();
		this.getTMPL02_Lookup();
		this.getTMPL02_SLKWRange();
		this.getTMPL02_NextStatus();
		this.getTMPL03_Lookup();
		this.getTMPL03_SLKWRange();
		this.getTMPL03_NextStatus();
	
	}

	/**
	 * @see com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot#setAction(BusinessObjectActionLookup)
	 */
	public void setAction(BusinessObjectActionLookup boAction) {

		// No implementation. Override this method to customize.
	}

	/**
	 * @see com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot#getStatusChangeReasonId()
	 */
	public BusinessObjectStatusReason_Id getStatusChangeReasonId() {

		// No implementation. Override this method to customize.
		return null;
	}

	/**
	 * @see com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot#getForcePostProcessing()
	 */
	public boolean getForcePostProcessing() {

		// No implementation. Override this method to customize.
		return false;
	}

}
