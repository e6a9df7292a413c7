package com.norritec.cm.domain.dueDateExtension.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Due Date Extension
 *
 *
 */
public class CmDueDtExt_POJO_Id extends HibernatePOJOStringId {

   public CmDueDtExt_POJO_Id(String dueDateExtention){
      super(dueDateExtention);
   }

  /**
  * Returns the name of the field which is the key attribute. This method is overridden by geenrated code.
  * @return A non-null, non-empty string.
  */
  public String getFieldName() {
      return "DDEX_ID";
  }

  /**
   * Must match CmDueDtExt_Id.FIELD_SIZE, since both describe DDEX_ID.
   */
  public static  final  int  FIELD_SIZE = 12;

  public int fieldSize(){
    return  FIELD_SIZE;
  }

  /**
  * This method returns the Entity Name. This method is overridden by generated code.
  * @return A non-null, valid entity name.
  */
  public String getEntityName() {
      return "cmDueDtExt";
  }

  public String getSimpleIdClassName() {
      // Class name as a literal string: renaming CmDueDtExt_Id does not update it, so edit it by
      // hand.
      return "CmDueDtExt_Id";
  }
}
