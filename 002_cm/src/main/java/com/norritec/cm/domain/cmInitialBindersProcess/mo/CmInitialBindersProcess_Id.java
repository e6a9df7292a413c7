package com.norritec.cm.domain.cmInitialBindersProcess.mo;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Holds the ids of the processes which will handle the creation of the Binders into a Status of New Binder Initiated.
 * 
  */

public class CmInitialBindersProcess_Id extends StringId<CmInitialBindersProcess> {

  /**
   * Maximum length of a process id. CmInitialBindersProcess_POJO_Id uses the same value, 10.
   */
  public static final int FIELD_SIZE = 10;

  /**
   * Constructs an entity identifier from the specified value.
   */
  public CmInitialBindersProcess_Id(String processId) {
    super(processId);
  }

  /**
   * Constructs an entity identifier from the specified values.
   */
  public CmInitialBindersProcess_Id(Map valuePairs) {
    super(valuePairs);
  }

  public static final CmInitialBindersProcess_Id NULL = new CmInitialBindersProcess_Id("");

  /**
   * Provides the internal name of the property that in turn holds the ID of this entity.
   */
  public String getFieldName() {
    // Must match the PROCESS_ID column named by the id property and by STRUCTURE.PROCESS_ID.
    return "PROCESS_ID";
  }

  /**
   * The unqualified name of the entity reference in which this entity's class can be derived.
   */
  public String getEntityName() {
    return "cmInitialBindersProcess";
  }

  /**
   * The maximum length of the primitive value.
   */
  public int fieldSize() {
    return FIELD_SIZE;
  }

  /**
   * @see com.norritec.base.api.datatypes.Id#getUserTypeClass()
   */
  protected Class getUserTypeClass() {
    // The id is persisted through StringIdType.
    return StringIdType.class;
  }

  /**
   * @see com.norritec.base.api.datatypes.Id#isVarChar()
   */
  protected boolean isVarChar() {
    // The key is stored as a variable-length character value.
    return true;
  }

  /**
   * Returns the interface class of the BusinessEntity that this EntityId refers to.
   */
  public Class<CmInitialBindersProcess> getEntityInterface() {
    return CmInitialBindersProcess.class;
  }
}
