/*
 * Typed string key for cmInstHdr, bound to the INST_ID field with a size of 12 and to StringIdType
 * as its user type.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmInstHdr_Id extends StringId<CmInstHdr> {

  public static final int FIELD_SIZE = 12;

  /**
   * Shared empty id. CmInstHdr_Per.setAbstractDTOValues passes it to validateIdOnAdd when a DTO
   * being added carries no id.
   */
  public static final CmInstHdr_Id NULL =
      new CmInstHdr_Id( "" );

  public CmInstHdr_Id(String instId ) {
    super( instId );
  }

  public CmInstHdr_Id( @SuppressWarnings("rawtypes")
  Map valuePairs ) {
    super( valuePairs );
  }

  public String getFieldName() {
    return "INST_ID";
  }

  public String getEntityName() {
    return "cmInstHdr";
  }

  @SuppressWarnings("rawtypes")
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public Class<CmInstHdr> getEntityInterface() {
    return CmInstHdr.class;
  }
}
