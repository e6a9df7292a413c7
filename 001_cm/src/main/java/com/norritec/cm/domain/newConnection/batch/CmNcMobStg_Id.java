package com.norritec.cm.domain.newConnection.batch;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id stored in APP_ID, at most FIELD_SIZE (20) characters.
 */
public class CmNcMobStg_Id
  extends StringId<CmNcMobStg> {

  /**
   * The maximum size of the field this ID refers to.
   */
  public static final int FIELD_SIZE = 20;

  /**
   * A static Id representing a null or empty value.
   */
  public static final CmNcMobStg_Id NULL = new CmNcMobStg_Id("");

  /**
   * Constructs a new CmNcMobStg_Id setting the id
   * to the passed appId.
   */
  public CmNcMobStg_Id(String appId) {
    super(appId);
  }

  /**
   * Constructs a new CmNcMobStg_Id
   * using the value pairs to populate the id.
   */
  public CmNcMobStg_Id(Map valuePairs) {
    super(valuePairs);
  }

  /**
   * Returns the name of the field this class is encapsulating.
   */
  public String getFieldName() {
    return "APP_ID";
  }

  /**
   * Returns the metadata (SPL) name of the entity this ID is for.
   */
  public String getEntityName() {
    return "cmNcMobStg";
  }

  /**
   * Return the fields size of the field this class is encapsulating.
   */
  public int fieldSize() {
    return FIELD_SIZE;
  }

  /**
   * Returns the Hibernate user type class for this ID.
   */
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  /**
   * Treated as a variable-length column, so values are not padded to 20.
   */
  protected boolean isVarChar() {
    return true;
  }

  public Class<CmNcMobStg> getEntityInterface() {
    return CmNcMobStg.class;
  }
}
