/*
 * Persistence-side counterpart of CmGisData_Id, with the same GISID field, size 256 and entity
 * name. getSimpleIdClassName names that class only as a string, so renaming it requires updating
 * this method.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmGisData_POJO_Id
    extends
      HibernatePOJOStringId{

	  
	public CmGisData_POJO_Id(String newGisId){
		super(newGisId);
	}
	
	public String getFieldName() {
		return "GISID";
	}
	
    public static final int FIELD_SIZE = 256;

	public int fieldSize() {
		return FIELD_SIZE;
	}
	
	public String getSimpleIdClassName() {
		return "CmGisData_Id";
	}
    
	public String getEntityName(){ 
		return "cmGisData";
	}

  }
