package com.norritec.cm.domain.binderUpdt.maintenanceObj;

import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.support.hibernatetypes.IntegerIdType;

import java.math.BigInteger;
import java.util.Map;

/**
 * <p>
 * CmBinderUpdate_Id holds the ID of an instance of Binder Update.
 * </p>
 * 
 */
public class CmBinderUpdate_Id extends IntegerId<CmBinderUpdate> {
  /**
   * fieldSize() reports this value. CmBinderUpdate_POJO_Id declares the same 10, so change both
   * together.
   */
  public static final int FIELD_SIZE = 10;

  /**
   * Zero serves as the NULL id, so a real request must never be given the ID 0.
   */
  public static final CmBinderUpdate_Id NULL = new CmBinderUpdate_Id(BigInteger.ZERO);

  /**
   * <p>
   * Constructor from a request ID value.
   * </p>
   * 
   */
  public CmBinderUpdate_Id(BigInteger reqId) {
    super(reqId);
  }

  /**
   * <p>
   * Constructor where an instance of the entity is being instantiated by the persistence mechanism loading an entity
   * from the database.
   * </p>
   * 
   */
  public CmBinderUpdate_Id(Map valuePairs) {
    super(valuePairs);
  }

  /**
   * <p>
   * Returns the name of the field within the entity.
   * </p>
   * 
   */
  public String getFieldName() {
    // CmBinderUpdate_POJO_Id returns the same field name, and the two must stay identical.
    return "REQUEST_ID";
  }

  /**
   * <p>
   * Returns the name of the entity.
   * </p>
   * 
   */
  public String getEntityName() {
    return "cmBinderUpdate";
  }

  /**
   * <p>
   * Returns the field size.
   * </p>
   * 
   */
  public int fieldSize() {
    return FIELD_SIZE;
  }

  /**
   * <p>
   * Returns the user type class.
   * </p>
   * 
   */
  @SuppressWarnings("unchecked")
  protected Class getUserTypeClass() {
    return IntegerIdType.class;
  }

  /**
   * <p>
   * Returns the entity interface.
   * </p>
   * 
   */
  public Class<CmBinderUpdate> getEntityInterface() {
    return CmBinderUpdate.class;
  }

}
