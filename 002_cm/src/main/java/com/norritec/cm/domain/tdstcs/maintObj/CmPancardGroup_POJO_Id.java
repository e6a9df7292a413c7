/*
 * String id for the POJO form of cmPancardGroup, keyed by PAN_GRP_ID with field size 10, the same
 * as CmPancardGroup_Id.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmPancardGroup_POJO_Id extends HibernatePOJOStringId{

	public static final int FIELD_SIZE = 10;
		//Constructor with parameters.
	public CmPancardGroup_POJO_Id(String panGrpId){
		super(panGrpId);
	}

	@Override
	public String getFieldName(){
		return "PAN_GRP_ID";
	}

	@Override
	public int fieldSize(){
		return FIELD_SIZE;
	}
	public String getEntityName(){
		return "cmPancardGroup";
	}
	/**
	 * Returns the entity id class name as text, which links this id to CmPancardGroup_Id.
	 */
	public String getSimpleIdClassName(){
		return "CmPancardGroup_Id";
	}

}
