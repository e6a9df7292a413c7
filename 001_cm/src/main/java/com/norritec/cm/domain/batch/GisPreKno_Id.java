package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 *  Id class for entity GisPreKno
 */
public class GisPreKno_Id extends StringId<GisPreKno> {
  /**
   * Declared width of the KNO key, returned by fieldSize. GisPreKno_POJO_Id repeats the same 10,
   * so the two values must change together.
   */
  public static final int FIELD_SIZE = 10;
  /**
   * Shared sentinel that GisPreKno_Per.setAbstractDTOValues passes as this entity's null id.
   */
  public static final GisPreKno_Id NULL = new GisPreKno_Id("");

  public GisPreKno_Id(String KNO) {
    super(KNO);
  }

  public GisPreKno_Id(Map valuePairs) {
    super(valuePairs);
  }

  /**
   *  Specifies the name of the ID field
   */
  public String getFieldName() {
    return "KNO";
  }

  /**
   *  Specifies the name of entity
   */
  public String getEntityName() {
    return "gisPreKno";
  }

  /**
   *  Specifies the size of the ID field
   */
  public int fieldSize() {
    return FIELD_SIZE;
  }

  /**
   *  Specifies the class of the user type for this Id object
   */
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  /**
   *  Indicates if this is a varchar or char type.
   */
  protected boolean isVarChar() {
    // true means the KNO key is declared as a variable-length column, not a fixed-length char.
    return true;
  }

  /**
   *  Returns this ID's entity interface class
   */
  public Class<GisPreKno> getEntityInterface() {
    return GisPreKno.class;
  }

}
