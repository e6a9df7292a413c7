/*
 * Typed string key for cmPayUpload entities, reporting column PAY_UPLD_ID, a 12-character size and
 * StringIdType as its mapping type; CmPayUpload_Per treats a key whose isNull() is true as not yet
 * added.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmPayUpload_Id extends StringId<CmPayUpload> {

  public CmPayUpload_Id(String payUpldID) {
    super(payUpldID);
  }

  /**
   * Wraps an empty string; CmPayUpload_Per passes it to validateIdOnAdd when a DTO being added
   * carries no id.
   */
  public static final CmPayUpload_Id NULL = new CmPayUpload_Id("");

  public CmPayUpload_Id(Map valuePairs) {
    super(valuePairs);
  }

  // fieldName corresponds with the database table column name.
  public String getFieldName() {
    return "PAY_UPLD_ID";
  }

   public String getEntityName() {
    return "cmPayUpload";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  @SuppressWarnings("rawtypes")
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public final static int FIELD_SIZE = 12;

  /** Returns the business entity interface. **/
  public Class<CmPayUpload> getEntityInterface() {
    return CmPayUpload.class;
  }

}
