/*
 * Copies one case characteristic to another. invoke takes the value for the source characteristic
 * type on the case passed to setCase and hands it to CCBUtils with the destination type, so the
 * value is written there.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmMoveCharVal_Impl extends CmMoveCharVal_Gen
  implements EnterStatusAlgorithmSpot
{
  /**
   * Set only by setCase and read by invoke, so setCase must come before invoke.
   */
  ToDoCase toDoCase;
  CCBUtils ccbUtil = null;
  public static Logger logger = LoggerFactory.getLogger(CmMoveCharVal_Impl.class);

  public String getNextCaseStatus()
  {
    return null;
  }
  
  public String getNextTransCondition()
  {
    return null;
  }
  
  public Bool getShouldAutoTransition()
  {
    return null;
  }
  
  public void setCase(ToDoCase toDoCase)
  {
	this.toDoCase = toDoCase;  
  }
  
  public void setCaseOriginalStatus(CaseStatus status)
  {
		
  }
  
  public void invoke() 
  {
	// A new helper is built on every call; the field holds only the latest one.
	ccbUtil = new CCBUtils();
	String sourchCharVal="";
	logger.info("Algo invoked >>>>>>>>");
    sourchCharVal = ccbUtil.getCaseCharVal(getSourceChar(),toDoCase);
    logger.info("Source Char Val  >>>>>>>>"+sourchCharVal);
    // Writes under the destination type, passing the fixed argument "1" and the value just read.
    ccbUtil.createCaseChar(getDestinationChar(),toDoCase,"1",sourchCharVal);
  }
}
