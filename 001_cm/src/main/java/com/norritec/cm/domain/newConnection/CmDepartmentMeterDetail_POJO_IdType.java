/*
 * Type adapter whose returnedClass reports CmDepartmentMeterDetail_POJO_Id and whose getId wraps
 * each raw column string in a new CmDepartmentMeterDetail_POJO_Id.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmDepartmentMeterDetail_POJO_IdType
	extends HibernatePOJOStringIdType
{
	@Override
	public Class returnedClass()
	{
		return CmDepartmentMeterDetail_POJO_Id.class;
	}


  @Override
  protected HibernatePOJOStringId getId(String value) {
    return (new CmDepartmentMeterDetail_POJO_Id(value));
  }

}
