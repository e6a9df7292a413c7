package com.norritec.cm.domain.spotBillingMachine.extract.param;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String key for the extract-parameter entity, mapped to column EXTR_PRM_ID and limited to
 * FIELD_SIZE characters.
 */
public class CmSbmExtrPrm_Id extends StringId<CmSbmExtrPrm> {
  
  /**
   * Maximum length of the ID value.
   */
  public final static int FIELD_SIZE = 10;
  
  /**
   * This value is used to provide a NULL entity ID object. Note that this value should NEVER be null.
   */
  public final static CmSbmExtrPrm_Id NULL = new CmSbmExtrPrm_Id("");
  
  /**
   * Constructor accepting a fully-defined entity ID.
   * 
   * @param extrPrmId
   */
  public CmSbmExtrPrm_Id(String extrPrmId) {
    super(extrPrmId);
  }
  
  /**
   * This constructor is used to create an instance of an ID using the values defined in a Map.
   * 
   * @param valuePairs
   *          - Map containing String key/value pairs, with key = field label and value = field value.
   */
  public CmSbmExtrPrm_Id(Map valuePairs) {
    super(valuePairs);
  }
  
  /**
   * Return the physical name of the column that this ID is mapped using.
   */
  public String getFieldName() {
    // Must stay identical to the column name returned by CmSbmExtrPrm_POJO_Id.
    return "EXTR_PRM_ID";
  }
  
  /**
   * Return the entity name which represents the ID to this object.
   */
  
  public String getEntityName() {
    return "cmSbmExtrPrm";
  }
  
  /**
   * Return the maximum length of the ID value.
   */
  public int fieldSize() {
    return FIELD_SIZE;
  }
  
  /**
   * Return the user type class which is used to represent the ID in persistence.
   */
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }
  
  /**
   * Return the entity interface which this ID represents.
   */
  
  public Class<CmSbmExtrPrm> getEntityInterface() {
    return CmSbmExtrPrm.class;
  }
  
}
