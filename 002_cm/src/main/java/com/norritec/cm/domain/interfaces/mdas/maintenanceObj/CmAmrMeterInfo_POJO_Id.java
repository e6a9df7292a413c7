/*
 * Wraps a string key as the typed ID of the cmAmrMeterInfo entity, naming MTR_CHANGE_ID as its
 * column, 12 as its field size and CmAmrMeterInfo_Id as its simple ID class name.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmAmrMeterInfo_POJO_Id extends HibernatePOJOStringId
{
	public static final int FIELD_SIZE = 12;

	public CmAmrMeterInfo_POJO_Id(String mtrOnchangeId)
	{
		super(mtrOnchangeId);
	}

	public String getFieldName()
	{
		return "MTR_CHANGE_ID";
	}

	public int fieldSize()
	{
		return FIELD_SIZE;
	}

	public String getEntityName()
	{
		return "cmAmrMeterInfo";
	}

	public String getSimpleIdClassName()
	{
		return "CmAmrMeterInfo_Id";
	}
}
