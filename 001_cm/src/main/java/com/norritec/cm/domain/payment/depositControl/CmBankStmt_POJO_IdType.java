/*
 * Hibernate user type for CmBankStmt_POJO_Id. returnedClass reports that class, and getId wraps
 * each stored string value in a new instance of it.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmBankStmt_POJO_IdType extends HibernatePOJOStringIdType{
public Class returnedClass(){
  return CmBankStmt_POJO_Id.class;
  }
protected HibernatePOJOStringId getId(String value) {
  return new CmBankStmt_POJO_Id(value);
 }
}
