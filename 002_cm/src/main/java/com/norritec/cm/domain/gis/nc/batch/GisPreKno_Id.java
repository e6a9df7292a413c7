/*
 * String identifier for gisPreKno records, keyed on the field KNO with a size of 100 and mapped as
 * a varchar through StringIdType; getEntityInterface ties it to GisPreKno.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class GisPreKno_Id extends StringId<GisPreKno> {
	
	  public static final int FIELD_SIZE = 100;
	  
	  /**
	   * Shared constant that GisPreKno_Per hands to validateIdOnAdd when an added DTO carries no
	   * id.
	   */
	  public static final GisPreKno_Id NULL = new GisPreKno_Id("");

	  public GisPreKno_Id(String KNO) {
	    super(KNO);
	  }

	  public GisPreKno_Id(Map valuePairs) {
	    super(valuePairs);
	  }

	  public String getFieldName() {
	    return "KNO";
	  }

	  public String getEntityName() {
	    return "gisPreKno";
	  }

	  public int fieldSize() {
	    return FIELD_SIZE;
	  }

	  @SuppressWarnings("rawtypes")
	  protected Class getUserTypeClass() {
	    return StringIdType.class;
	  }

	  protected boolean isVarChar() {
	    return true;
	  }
	  
	  public Class<GisPreKno> getEntityInterface() {
			return GisPreKno.class;
		}

}
