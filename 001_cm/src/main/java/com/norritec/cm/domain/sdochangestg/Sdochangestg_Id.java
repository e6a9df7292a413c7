/*
 * Integer key for sdochangestg rows, wrapping a BigInteger and telling the base IntegerId its
 * column name, its width of 10 and IntegerIdType as the mapping class.
 */
package com.norritec.cm.domain.sdochangestg;

import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.support.hibernatetypes.IntegerIdType;

import java.math.BigInteger;
import java.util.Map;

public class Sdochangestg_Id
    extends
    IntegerId<com.norritec.cm.domain.sdochangestg.Sdochangestg> {

  public static final int FIELD_SIZE = 10;

  public static final com.norritec.cm.domain.sdochangestg.Sdochangestg_Id NULL = new com.norritec.cm.domain.sdochangestg.Sdochangestg_Id(
      BigInteger.ZERO);

  public Sdochangestg_Id(BigInteger stgreqid) {
    super(stgreqid);
  }

  /**
   * Alternative constructor that hands a map of values to the base IntegerId instead of a single
   * BigInteger.
   */
  public Sdochangestg_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "STG_REQ_ID";
  }

  public String getEntityName() {
    return "sdochangestg";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return IntegerIdType.class;
  }

  /**
   * Links the key back to the entity interface it identifies.
   */
  public Class<Sdochangestg> getEntityInterface() {
    return Sdochangestg.class;
  }

}
