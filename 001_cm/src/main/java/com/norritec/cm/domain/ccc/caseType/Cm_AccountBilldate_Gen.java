package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters in order: 0 comments, 1 bill-after date, 2 action. Each holds a characteristic
 * type code that invoke matches against the case's characteristics.
 */
public abstract class Cm_AccountBilldate_Gen extends AbstractAlgorithmComponent implements Cm_AccountBilldate {
	  //Comments parameter method definition
	  public final String getComments(){
	    String result = getSoftParameter(0);
	    return result;
	  }

	  //Bill After Date parameter method definition
	  public final String getBillAfterDate(){
	    String result = getSoftParameter(1);
	    return result;
	  }

	  //Action parameter method definition
	  public final String getAction(){
	    String result = getSoftParameter(2);
	    return result;
	  }

	  /**
	   * Only reads each parameter; no type check is made beyond that.
	   */
	  protected final void validateParameterTypes(){
	    //Comments parameter validation
	    getComments();
	    //Bill After Date parameter validation
	    getBillAfterDate();
	    //Action parameter validation
	    getAction();
	  }

}
