/*
 * Hibernate custom type that turns a stored string key into a CmPancardGroup_POJO_Id, the class
 * that returnedClass reports.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

@SuppressWarnings({"rawtypes", "unchecked"})
public class CmPancardGroup_POJO_IdType extends HibernatePOJOStringIdType {
 
 public Class returnedClass() {
  return CmPancardGroup_POJO_Id.class;
 }
 
 // Wraps the raw string value in a new id object on each call.
 protected HibernatePOJOStringId getId(String value) {
  return new CmPancardGroup_POJO_Id(value);
 }
}
