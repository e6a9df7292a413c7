/*
 * Key class for the sdochangestg bean, built from a BigInteger and reporting the same column name,
 * size 10 and entity name as Sdochangestg_Id, whose simple class name it returns.
 */
package com.norritec.cm.domain.sdochangestg;

import com.norritec.base.api.datatypes.HibernatePOJOIntegerId;

import java.math.BigInteger;

@SuppressWarnings("serial")
public class Sdochangestg_POJO_Id extends HibernatePOJOIntegerId {

  public static final int FIELD_SIZE = 10;

  public Sdochangestg_POJO_Id(BigInteger stgreqid) {
    super(stgreqid);
  }

  @Override
  public String getFieldName() {
    return "STG_REQ_ID";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  public String getEntityName() {
    return "sdochangestg";
  }

  @Override
  public String getSimpleIdClassName() {
    return "Sdochangestg_Id";
  }

}
