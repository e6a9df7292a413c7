package com.norritec.cm.domain.cmInitialBindersProcess.mo;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * The entityId associated with "cmInitialBindersProcess".
 * 
  */
public class CmInitialBindersProcess_POJO_Id extends HibernatePOJOStringId {

  /**
   * Must equal CmInitialBindersProcess_Id.FIELD_SIZE so both id forms accept the same lengths.
   */
  public static final int FIELD_SIZE = 10;

  /**
   * Constructs an instance of this class from the given process id.
   * 
   * @param processId
   *            The process id value.
   */
  public CmInitialBindersProcess_POJO_Id(String processId) {
    super(processId);
  }

  public String getFieldName() {
    return "PROCESS_ID";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  /**
   * Returns the name of this entity, that is, 'cmInitialBindersProcess'.
   */
  public String getEntityName() {
    return "cmInitialBindersProcess";
  }

  /**
   * Names the matching entity id class, so it must stay equal to that class's simple name.
   */
  public String getSimpleIdClassName() {
    return "CmInitialBindersProcess_Id";
  }

}
