/*
 * String id for cmPancardGroup, keyed by the PAN_GRP_ID field with a field size of 10 and mapped
 * through StringIdType.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmPancardGroup_Id extends StringId<CmPancardGroup>{
	
  public static final int FIELD_SIZE = 10;
  
	public static final CmPancardGroup_Id NULL = new CmPancardGroup_Id("");
	public CmPancardGroup_Id(String panGrpId){
		super(panGrpId);
	}
	/**
	 * Builds the id from a map of field values, which is handled by StringId.
	 */
	public CmPancardGroup_Id(Map valuePairs){
		super(valuePairs);
	}
	public String getFieldName(){
		return "PAN_GRP_ID";
	}
	public String getEntityName(){
		return "cmPancardGroup";
	}
	@Override
	public int fieldSize(){
		return FIELD_SIZE;
	}
	@Override
	protected Class getUserTypeClass(){
		return StringIdType.class;
	}
	public Class<CmPancardGroup> getEntityInterface(){
		return CmPancardGroup.class;
	}
}
