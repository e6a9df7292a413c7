package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

/**
 * Six soft parameters by position. 0 and 3 are required, 1 must name an existing adjustment type,
 * and 2, 4 and 5 may be null.
 */
public abstract class CmCreateAdjOLPrebate_Gen extends AbstractAlgorithmComponent implements
		CmCreateAdjOLPrebate {
	//BEGIN_GENERATED
	/**
	* This method allows the parameter "externalSource" to be retrieved.
	* @return	The value of the parameter
	*/
	public final String getExternalSource() {
		String result = getSoftParameter(0);
		if (result==null){
			reportRequiredParameter("externalSource", 0);
		}
		return result;
	}
	/**
	* This method allows the parameter "adjType" to be retrieved.
	* @return	The value of the parameter
	*/
	public final AdjustmentType getAdjType() {
		String idValue = getSoftParameter(1);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType adjType = (AdjustmentType)id.getEntity();
		validateSoftEntityExists("adjType", 1, (EntityId) id, adjType);
		return adjType;
	}
	/**
	* This method allows the parameter "rebatePercent" to be retrieved.
	* @return	The value of the parameter
	*/
	public final String getRebatePercent() {
		// Optional, so it may return null. It is kept as text and no number check is made here.
		String result = getSoftParameter(2);
		return result;
	}
	/**
	* This method allows the parameter "cappedAmt" to be retrieved.
	* @return	The value of the parameter
	*/
	public final String getCappedAmt() {
		// Required, but returned as text. Turning it into a number is left to the caller.
		String result = getSoftParameter(3);
		if (result==null){
			reportRequiredParameter("cappedAmt", 3);
		}
		return result;
	}
	/**
	* This method allows the parameter "flatChargeAmount" to be retrieved.
	* @return	The value of the parameter
	*/
	public final String getFlatChargeAmount() {
		String result = getSoftParameter(4);
		return result;
	}
	/**
	* This method allows the parameter "expiryDate" to be retrieved.
	* @return	The value of the parameter
	*/
	public final Date getExpiryDate() {
		// Optional date, which may be null.
		Date result = getDateSoftParameter(5);
		return result;
	}

	/**
	 * Calls every getter so the required and existence checks all run up front.
	 */
	protected final void validateParameterTypes() {
		getExternalSource();
		getAdjType();
		getRebatePercent();
		getCappedAmt();
		getFlatChargeAmount();
		getExpiryDate();
	}
	//END_GENERATED
}
