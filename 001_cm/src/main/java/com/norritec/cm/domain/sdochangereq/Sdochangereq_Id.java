package com.norritec.cm.domain.sdochangereq;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class Sdochangereq_Id extends StringId<Sdochangereq> {
  
  /**
   * This is the width of REQ_ID. fieldSize() returns the same 12 as a separate literal, so change
   * both together.
   */
  public static final int FIELD_SIZE = 12;
  
  public static final Sdochangereq_Id NULL = new Sdochangereq_Id("");
  
  public String getFieldName() {
    // Same column name as the row field REQ_ID in CMSDOMaintenance_Gen.STRUCTURE.
    return "REQ_ID";
  }
  
  public String getEntityName() {
    return "sdochangereq";
  }
  
  public int fieldSize() {
    return 12;
  }
  
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }
  
  /** 
   * Creates an instance of this ID type for the field value provided.
   * 
   */
  public Sdochangereq_Id(final String requestId) {
    super(requestId);
  }
  
  /** 
   * Creates an instance of this ID type from values keyed by field name.
   * 
   */
  public Sdochangereq_Id(final Map valuePairs) {
    super(valuePairs);
  }
  
  public Class<Sdochangereq> getEntityInterface() {
    return Sdochangereq.class;
  }
}
