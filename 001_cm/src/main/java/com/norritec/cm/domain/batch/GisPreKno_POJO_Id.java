/*
 * Wraps the GisPreKno key as a Hibernate POJO string id, reporting the same field name, size and
 * entity name as GisPreKno_Id, and naming that class as its simple-id counterpart.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 *  POJO Id for entity: GisPreKno
 */
public class GisPreKno_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 10;

  public GisPreKno_POJO_Id(String KNO) {
    super(KNO);
  }

  public String getFieldName() {
    return "KNO";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "gisPreKno";
  }

  public String getSimpleIdClassName() {
    return "GisPreKno_Id";
  }

}
