/*
 * Identifies a ledger by a single string key, held in the LEDGER_ID field with a width of 12, and
 * maps it through StringIdType.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmTcsTdsLedger_Id extends StringId<CmTcsTdsLedger>
{
  public static final int FIELD_SIZE = 12;

  /**
   * A shared instance built with an empty key.
   */
  public static final CmTcsTdsLedger_Id NULL = new CmTcsTdsLedger_Id("");

  public CmTcsTdsLedger_Id(String ledgerId)
  {
    super(ledgerId);
  }

  /**
   * Hands the value-pair map straight to StringId.
   */
  public CmTcsTdsLedger_Id(Map valuePairs)
  {
    super(valuePairs);
  }

  public String getFieldName()
  {
    return "LEDGER_ID";
  }

  public String getEntityName()
  {
    return "cmTcsTdsLedger";
  }

  /**
   * Returns the literal 12 rather than FIELD_SIZE, so the two must be changed together.
   */
  public int fieldSize()
  {
    return 12;
  }

  protected Class getUserTypeClass()
  {
    return StringIdType.class;
  }

  public Class<CmTcsTdsLedger> getEntityInterface()
  {
    return CmTcsTdsLedger.class;
  }
}
