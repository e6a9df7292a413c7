package com.norritec.cm.domain.newConnection.attributeCorrection.bussComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

/**
 * This business component holds the helper operations for attribute correction. Obtain instances
 * through Factory, not by constructing an implementation. isErrStsEAcct and isRecentBillExist
 * return the Boolean wrapper, not the primitive boolean. The getAllowable methods each return a
 * single String.
 */
public interface CmAttrCorrBusinessComp extends BusinessComponent {

	/**
	 * This method will create tender controll.
	 * @param toDoCase
	 * @param singlePharseValue
	 * @param currencyCD
	 * @param reasonCode
	 */
	void createTenderControll(ToDoCase toDoCase, String singlePharseValue, String currencyCD, String reasonCode);

	/**
	 * This method will return allowed values for Category characteristic.
	 */
	String getAllowableCategory();

	/**
	 * This method will return allowed values for SA type characteristic.
	 */
	String getAllowableSaType();

	/**
	 * This method will return allowed values for Load Range characteristic.
	 */
	String getAllowableLoadRange();

	/**
	 * This method will return allowed values for Phase characteristic.
	 */
	String getAllowablePhase();

	/**
	 * This method will return allowed values for Voltage characteristic.
	 */
	String getAllowableVoltage();

	/**
	 * This method will return allowed values for Meter type characteristic.
	 */
	String getAllowableMeterType();

	/**
	 * This method will return allowed values for Meter configuration characteristic.
	 */
	String getAllowableMeterConfigType();

	/**
	 * This method will return allowed values for UOM type characteristic.
	 */
	String getAllowableUom();

	/**
	 * This method will return allowed values for KVAH Billing Option characteristic.
	 */
	String getAllowableKvahBillingOption();

	/**
	 * This method will return allowed values for Usage Type characteristic.
	 */
	String getAllowableUsageType();

	/**
	 * This method will fetch Master Service Agreement Id.
	 * @param accountId
	 * @return serviceAgreementId
	 */
	ServiceAgreement_Id getMasterSaForAccount(Account_Id accountId) ;

	/**
	 * This method will check the binder status of the account.
	 * @param accId
	 * @return boolean
	 */
	boolean checkBinderStatus(Account_Id accId);

	/**
	 * This method will return the value of the given characteristic.
	 * @param charMetadata
	 * @param charFromInput
	 * @return String
	 */
	String getCharVal(String charMetadata, String charFromInput);

	/**
	 * This method will parse comma separated string into list value.
	 * @param string
	 * @return list
	 */
	List<String> parseCommaSeparatedString(String string);

	/**
	 * This will match input string with regex pattern.
	 * @param input
	 * @param regex
	 * @return boolean
	 */
	boolean isStringMatching(final String input, final String regex);

	/**
	 * This method will check if the account level statuses are matching or not.
	 * If matching it will return true.
	 * @param accId
	 * @return boolean
	 */
	public boolean checkBinderStatusNew(final Account_Id accId) ;

	/**
	 * This method will check if the account has an error status.
	 * @param objAcc
	 * @return Boolean
	 */
	Boolean isErrStsEAcct(Account objAcc);
	
	/**
	 * This method will check for any successful bill outside specific date range.
	 * @param objAcc
	 * @param maxBillDate
	 */
	Boolean isRecentBillExist(Account objAcc, DateTime maxBillDate);

	/**
	 * Factory is the supported way to get the component. It resolves the implementation registered
	 * for this interface.
	 */
	public static class Factory {

		/**
		 * This method will create instance of CmAttrCorrBusinessComp business component.
		 * @return instance of business component.
		 */
		public static CmAttrCorrBusinessComp newInstance() {
			// The lookup goes through SessionHolder.getSession(), so it can only be called where a
			// session is available. The cast relies on the session returning an implementation of
			// this interface.
			return (CmAttrCorrBusinessComp) SessionHolder.getSession().getBusinessComponent(CmAttrCorrBusinessComp.class);
		}
	}
}
