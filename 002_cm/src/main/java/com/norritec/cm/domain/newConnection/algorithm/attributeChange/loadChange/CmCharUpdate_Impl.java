/*
 * Exit-status algorithm that copies the case's AVL_LOAD characteristic value into APLOAD. It
 * writes the value on the case, then on the account characteristic and the contract quantity of
 * the account's EST-NE service agreements. setCase must run before invoke; setNextCaseStatus
 * ignores its argument.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

/**
 * Copies the available load onto the AP load at case, account and SA level.
 */
public class CmCharUpdate_Impl extends CmCharUpdate_Gen implements ExitStatusAlgorithmSpot
{
  ToDoCase toDoCase;
  CmCommonBusinessComp_Impl commonBC = null;
  String avl_Load = null;
  public void setCase(ToDoCase toDoCase)
  {
    this.toDoCase = toDoCase;
  }

String apLoad = null;
  public void setNextCaseStatus(CaseStatus nextCaseStatus) {}
  
  public void invoke()
  {
	commonBC = new CmCommonBusinessComp_Impl();
	CharacteristicType_Id avaiCharTypeId1 = new CharacteristicType_Id("AVL_LOAD");
	avl_Load = commonBC.getCaseCharVal(avaiCharTypeId1.getEntity(), toDoCase);
	CharacteristicType_Id avaiCharTypeId = new CharacteristicType_Id("APLOAD");
	apLoad = commonBC.getCaseCharVal(avaiCharTypeId.getEntity(), toDoCase);
	// The available load becomes the case's APLOAD value through the common component's
	// add-or-update.
	commonBC.addUpdateCaseCharacteristic(toDoCase, avaiCharTypeId.getEntity(), avl_Load);
	
	// As a plain UPDATE, this changes only existing APLOAD rows of the account and inserts none
	// when the account lacks that characteristic.
	PreparedStatement accountUpdateQuery = createPreparedStatement("update CI_ACCT_CHAR set ADHOC_CHAR_VAL=:char_val where char_type_cd =:char_type_cd and acct_id=:acct_id");
	accountUpdateQuery.bindString("char_val", avl_Load, "CHAR_VAL");
	accountUpdateQuery.bindString("char_type_cd", avaiCharTypeId.getIdValue(), "CHAR_TYPE_CD");
	accountUpdateQuery.bindString("acct_id", toDoCase.getAccountId().getIdValue(), "ACCT_ID");
	accountUpdateQuery.executeUpdate();
	
	// Every contract quantity row of each EST-NE service agreement of the account receives the
	// same value.
	PreparedStatement saUpdateQuery = createPreparedStatement("update CI_SA_CONT_QTY set CONT_QTY=:contQty where sa_id in (select sa_id from ci_sa where acct_id=:acctId and sa_type_cd='EST-NE')");
    saUpdateQuery.bindString("contQty", avl_Load, "CONT_QTY");
    saUpdateQuery.bindString("acctId", toDoCase.getAccountId().getIdValue(), "ACCT_ID");
    saUpdateQuery.executeUpdate();
}
}
