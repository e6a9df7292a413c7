/*
 * Hibernate user type that turns a stored key string into a CmGisData_POJO_Id, the class it
 * reports from returnedClass.
 */
package com.norritec.cm.domain.gis.nc.mo;

public class CmGisData_POJO_IdType
    extends
      com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType{
  public Class returnedClass(){
    return CmGisData_POJO_Id.class;
  }

  protected com.norritec.base.api.datatypes.HibernatePOJOStringId getId(String fieldValue){
    return new CmGisData_POJO_Id(fieldValue);
  }
}
