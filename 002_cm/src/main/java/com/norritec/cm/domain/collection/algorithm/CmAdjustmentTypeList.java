package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentType.AdjustmentTypeFinancialTransactionCreationAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.SADistributionOverrideData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.FinancialTransactionGeneralLedgerData;

import java.util.List;

/**
 * Business interface of an adjustment type's FT creation algorithm. invoke reads the adjustment
 * given to setAdjustment, so that must be set first. The getters then return what invoke computed.
 */
public interface CmAdjustmentTypeList extends BusinessComponent, AdjustmentTypeFinancialTransactionCreationAlgorithmSpot {
	//BEGIN_GENERATED
	/**
	* This method returns a value for the <code>currentAmount</code> variable.
	* @return	The value for the <code>currentAmount</code> variable.
	*/
	public Money getCurrentAmount();

	/**
	* This method returns a collection of values for the <code>financialTransactionGeneralLedgerData</code> variable.
	* @return	The collection of <code>FinancialTransactionGeneralLedgerData</code>
	*/
	public List<FinancialTransactionGeneralLedgerData> getFinancialTransactionGeneralLedgerData();

	/**
	* This method returns a value for the <code>shouldShowOnBill</code> variable.
	* @return	The value for the <code>shouldShowOnBill</code> variable.
	*/
	public Bool getShouldShowOnBill();

	/**
	* This method returns a value for the <code>totalAmount</code> variable.
	* @return	The value for the <code>totalAmount</code> variable.
	*/
	public Money getTotalAmount();

	/**
	* This method sets a value to the <code>adjustment</code> variable.
	* @param	adjustment The value to be set to the variable.
	*/
	public void setAdjustment(Adjustment adjustment);

	/**
	* This method sets a collection of values to the <code>billSegmentCalculationHeaderData</code> variable.
	* @param	billSegmentCalculationHeaderData The collection of <code>BillSegmentCalculationHeaderData</code>
	*/
	public void setBillSegmentCalculationHeaderData(
		List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderData
		);

	/**
	* This method sets a collection of values to the <code>characteristicData</code> variable.
	* @param	characteristicData The collection of <code>CharacteristicData</code>
	*/
	public void setCharacteristicData(List<CharacteristicData> characteristicData);

	/**
	* This method sets a value to the <code>SADistributionOverrideData</code> variable.
	* @param	sADistributionOverrideData The value to be set to the variable.
	*/
	public void setSADistributionOverrideData(SADistributionOverrideData sADistributionOverrideData);

	/**
	* This method sets a value to the <code>shouldShowOnBill</code> variable.
	* @param	shouldShowOnBill The value to be set to the variable.
	*/
	public void setShouldShowOnBill(Bool shouldShowOnBill);

	/**
	 * Needs setAdjustment first. It fills the general ledger lines, the current amount and the
	 * total amount returned by the getters.
	 */
	public void invoke();
	
	/**
	 * Returns the newest electric SA of the account whose type is flagged by the masterSaTypeChar
	 * parameter. It adds an error unless that SA is active, stopped or pending stop, and returns
	 * null when no SA qualifies.
	 */
	public ServiceAgreement_Id getLatestMasterSA(Account_Id accountId);
	/**
	 * True only when the SA's type carries charType with value Y. Both are compared trimmed and
	 * case-insensitively.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType);
	//END_GENERATED
}
