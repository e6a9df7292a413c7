/*
 * Declares the checks applied to a prepaid payment before it is staged, from whole-record
 * validation down to single-field numeric and null tests, plus a way to write an error description
 * onto the entity.
 */
package com.norritec.cm.domain.cmPrepaidPayment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

public interface CmPrepaidPaymentValidation extends BusinessComponent{
	public boolean validateRecords(CmPrepaidPayment cmPrePaymentEntity);
	public boolean validateRowRecord(CmPrepaidPayment cmPrePaymentEntity);
	public boolean validateMicrId(String micr_Id);
	public boolean validateChequeNumber(String chequeNo);
	public boolean validatePaymentMode(String prePaymentType);
	public boolean validateAccountId(String accountId);
	public boolean checkNumericData(String str, int postion); //this is use for any substring value
	public boolean checkNumericData(String str); //this is use for entire value
	public boolean validateNotNullableString (String str);
	public Boolean ChkNullable(String stValue, Boolean bisNullable);
	public void updateErrorDescr(CmPrepaidPayment cmPrePaymentEntity, String errDesc);
	
	static class Factory{
		public static CmPrepaidPaymentValidation newInstance(){
			// The implementation is resolved through the current session's business component
			// lookup rather than constructed directly.
			return (CmPrepaidPaymentValidation) SessionHolder.getSession().getBusinessComponent(CmPrepaidPaymentValidation.class);
		}
	}
}
