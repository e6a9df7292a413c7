/*
 * Declares a field activity completion algorithm that receives a field activity and a to-do case
 * through setters and runs through invoke. Its multiplyingfactor returns an ICU BigDecimal rather
 * than java.math.BigDecimal.
 */
package com.norritec.cm.domain.fieldWork;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmMultiplyFactrUpd extends BusinessComponent, FieldActivityTypeFaCompletionAlgorithmSpot {

	 /**
	  * The return type is com.ibm.icu.math.BigDecimal, so callers expecting java.math.BigDecimal
	  * must convert.
	  */
	 public BigDecimal multiplyingfactor();
  
  public void setFieldActivity(FieldActivity fieldActivity);

  public void setCase(ToDoCase toDoCase);

  public void invoke();

}
