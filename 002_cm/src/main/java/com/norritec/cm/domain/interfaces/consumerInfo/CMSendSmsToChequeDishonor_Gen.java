package com.norritec.cm.domain.interfaces.consumerInfo;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Reads soft parameters by fixed position 0 to 7. Moving a position means changing the algorithm
 * configuration to match.
 */
public abstract class CMSendSmsToChequeDishonor_Gen 
				extends
				AbstractAlgorithmComponent
				implements CMSendSmsToChequeDishonor
{

	public CMSendSmsToChequeDishonor_Gen() {
		super();
	}

	/**
	 * Get the case type. 
	 */
	public final String getCaseType(){
		// Positions 0, 1, 4, 5, 6 and 7 are required. A null value is passed to
		// reportRequiredParameter with its name and position.
		String result=getSoftParameter(0);
		if((result==null) ){
			reportRequiredParameter("caseType",0);
		}
		return result;
	}

	/**
	 * Get the message number. 
	 */
	public final String getMessageNo(){
		String result=getSoftParameter(1);
		if((result==null) ){
			reportRequiredParameter("messageNo",1);
		}
		return result;
	}

	/**
	 * Get the First wild card message. 
	 */
	public final String getWildCardMessg1(){
		// Positions 2 and 3 are optional and may return null.
		String result=getSoftParameter(2);
		return result;
	}

	/**
	 * Get the Second wild card. 
	 */
	public final String getWildCardMessg2(){
		String result=getSoftParameter(3);
		return result;
	}

	/**
	 * Get char type cheque number. 
	 */
	public final String getCharTypeChequeNo(){
		String result=getSoftParameter(4);
		if((result==null) ){
			reportRequiredParameter("charTypeChequeNo",4);
		}
		return result;
	}

	/**
	 * Get char type for disputed bill ID. 
	 */
	public final String getDisBillChar(){
		String result=getSoftParameter(5);
		if((result==null) ){
			reportRequiredParameter("disBillChar",5);
		}
		return result;
	}

	/**
	 * Get char type for cheque amount. 
	 */
	public final String getPayAmountChar(){
		String result=getSoftParameter(6);
		if((result==null) ){
			reportRequiredParameter("payAmountChar",6);
		}
		return result;
	}

	/**
	 * Get char type for cheque date. 
	 */
	public final String getCharTypeChequeDate(){
		String result=getSoftParameter(7);
		if((result==null) ){
			reportRequiredParameter("charTypeChequeDate",7);
		}
		return result;
	}

	/**
	 * Calls every getter so that a missing required parameter is reported when the algorithm is
	 * validated, not on first use.
	 */
	protected final void validateParameterTypes(){
		  getCaseType();
		  getMessageNo();
		  getWildCardMessg1();
		  getWildCardMessg2();
		  getCharTypeChequeNo();
		  getDisBillChar();
		  getPayAmountChar();
		  getCharTypeChequeDate();
	}
}
