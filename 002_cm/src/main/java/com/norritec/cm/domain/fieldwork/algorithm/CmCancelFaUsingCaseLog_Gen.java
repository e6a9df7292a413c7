package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

/**
 *This algorithm cancels the FAs of the configured type when the matching case log status arrives
 *
 */
public abstract class CmCancelFaUsingCaseLog_Gen extends AbstractAlgorithmComponent implements CmCancelFaUsingCaseLog {

	  /**
	   * Meter replacement not required status for case
	   */
	  public final String getMtrRepNotReqSts() {
	    // Parameters 0 and 1 are case status codes. Invoke compares them, trimmed and ignoring
	    // case, with the status found in the case log.
	    String result = (String) getSoftParameter(0);
	    if (result == null) {
	      reportRequiredParameter("mtrRepNotReqSts", 0);
	    }
	    return result;
	  }

	  /**
	   * Meter replacement required staus for case
	   */
	  public final String getMeterRepReqSts() {
	    String result = (String) getSoftParameter(1);
	    if (result == null) {
	      reportRequiredParameter("meterRepReqSts", 1);
	    }
	    return result;
	  }

	  /**
	   * Meter replacement required FA
	   */
	  public final FieldActivityType getFatTypeMtrRepReq() {
	    // Parameters 2 and 3 are field activity type codes. validateSoftEntityExists reports an
	    // error when no such type exists.
	    String idValue = (String) getSoftParameter(2);
	    FieldActivityType_Id id = new FieldActivityType_Id(idValue);
	    FieldActivityType fatTypeMtrRepReq = (FieldActivityType) id.getEntity();
	    validateSoftEntityExists("fatTypeMtrRepReq", 2, (EntityId) id, fatTypeMtrRepReq);
	    return fatTypeMtrRepReq;
	  }

	  /**
	   * Meter replacement not required FA
	   */
	  public final FieldActivityType getFaTypeMtrRepNotReq() {
	    String idValue = (String) getSoftParameter(3);
	    FieldActivityType_Id id = new FieldActivityType_Id(idValue);
	    FieldActivityType faTypeMtrRepNotReq = (FieldActivityType) id.getEntity();
	    validateSoftEntityExists("faTypeMtrRepNotReq", 3, (EntityId) id, faTypeMtrRepNotReq);
	    return faTypeMtrRepNotReq;
	  }

	  /**
	   * This implementation validates that parameters are valid. Do not modify this method.
	   */
	  protected final void validateParameterTypes() {
	    // Reading every parameter here makes missing or unknown values fail at validation rather
	    // than during invoke.
	    getMtrRepNotReqSts();
	    getMeterRepReqSts();
	    getFatTypeMtrRepReq();
	    getFaTypeMtrRepNotReq();

	  }
	}
