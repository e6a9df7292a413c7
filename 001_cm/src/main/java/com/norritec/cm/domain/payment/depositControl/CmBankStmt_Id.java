/*
 * Typed string key for bank statements, stored under field name STMT_ID with a field size of 12.
 * NULL is a shared instance that CmBankStmt_Per passes as its null id when DTO values are set.
 * getUserTypeClass names StringIdType as the Hibernate type used to map the id.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmBankStmt_Id extends StringId<CmBankStmt> {
  public static final int FIELD_SIZE = 12;
  public static final CmBankStmt_Id NULL = new CmBankStmt_Id("");
  public CmBankStmt_Id(String stmtId) {
    super(stmtId);
  }
  public CmBankStmt_Id(Map valuePairs){
    super(valuePairs);
  }
  public String getFieldName(){
    return "STMT_ID";
  }
  public String getEntityName(){
    return "cmBankStmt";
  }
  public int fieldSize(){
    return FIELD_SIZE;
  }
  protected Class getUserTypeClass(){
    return StringIdType.class;
  }
  public Class<CmBankStmt> getEntityInterface(){
    return CmBankStmt.class;
  }
}
