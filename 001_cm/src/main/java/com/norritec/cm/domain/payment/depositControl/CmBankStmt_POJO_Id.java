/*
 * String id for the plain holder class, with the same field name STMT_ID, size 12 and entity name
 * as CmBankStmt_Id. getSimpleIdClassName names that entity id class as its counterpart.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmBankStmt_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 12;
  public CmBankStmt_POJO_Id(String stmtId) {
    super(stmtId);
  }
  public String getFieldName(){
    return "STMT_ID";
  }

  public int fieldSize(){
    return FIELD_SIZE;
  }
  public String getEntityName(){
    return "cmBankStmt";
  }
  
  public String getSimpleIdClassName() {
    return "CmBankStmt_Id";
  }
}
