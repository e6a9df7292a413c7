package com.norritec.cm.domain.dueDateExtension.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Due Date Extension
 *
 * 
 */
public class CmDueDtExt_Id extends StringId<CmDueDtExt> {

	/**
	 * Width of DDEX_ID, reported by fieldSize(). CmDueDtExt_POJO_Id repeats 12, so change both
	 * together.
	 */
	public final static int FIELD_SIZE = 12;

/**
 * Due Date Extension
 *
 * ID for this entity.
 * @param dueDateExtention valid string.
 */
public CmDueDtExt_Id(String dueDateExtention){
  		  		super(dueDateExtention);
}

  /**
   Creates the id using a map which should contain all unique values that identify the BO instance. The value pairs will 
   have key as the BO field name and the corresponding value. For keys referring a foreign entity, the type of the 
   value must be the ID class of that entity.
   For eg.Priority Key's value pairs can be <<Priority}, (NORMAL))>
   @param valuePairs - Map of BO fields for the primary key along with their value. 
   */
  public CmDueDtExt_Id(Map valuePairs){
  		  super(valuePairs);
  }

  /**
  * Returns the name of the field which is the key attribute. This method is overridden by geenrated code.
  *
  * @return A non-null, non-empty string.
  */
  public String getFieldName() {
      // Same key field name as CmDueDtExt_POJO_Id.getFieldName(); the two id classes must agree.
      return "DDEX_ID";
  }

  /**
  * This method returns the Entity Name. This method is overridden by generated code.
  * @return A non-null, valid entity name.
  */
  public String getEntityName() {
      return "cmDueDtExt";
  }
  public int fieldSize(){
		return FIELD_SIZE;
	}
  /**
  * {@inheritDoc}
  */
  protected Class getUserTypeClass() {
      // Hibernate maps this id through StringIdType, so the key is handled as a string value.
      return StringIdType.class;
  }
  /**
  * {@inheritDoc}
  */
  public Class<CmDueDtExt> getEntityInterface(){
	  return CmDueDtExt.class;
  }

  /**
   * Built once when the class loads and shared by every caller.
   */
  public final static CmDueDtExt_Id NULL = new CmDueDtExt_Id("");
}
