package com.norritec.cm.domain.CmSbmSiteInfo;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String key for CmSbmSiteInfo, up to FIELD_SIZE characters long.
 */
public class CmSbmSiteInfo_Id extends StringId<CmSbmSiteInfo> {

    /**
     * Keep this equal to CmSbmSiteInfo_POJO_Id.FIELD_SIZE, which is also 17.
     */
    public static final int      FIELD_SIZE  = 17;
    /**
     * A shared instance to use in place of a null id.
     */
    public static final CmSbmSiteInfo_Id NULL   = new CmSbmSiteInfo_Id("");

    /**
     * Constructor
     *
     * @param sbmBillId - String fields to instantiate id object.
     */
    public CmSbmSiteInfo_Id(String sbmBillId) {
        super(sbmBillId);
    }

    /**
     * Constructor
     *
     * @param valuePairs - Map of key-value pairs to instantiate id object.
     */
    public CmSbmSiteInfo_Id(Map valuePairs) {
        super(valuePairs);
    }

    /**
     * @return The String field name.
     */
    @Override
    public String getFieldName() {
         // The key column is named SBM_BILL_ID here, which differs from the "PK_SITE_INFO" passed
         // to IdProperty in the entity metadata.
         return "SBM_BILL_ID";
    }

    /**
     * @return The String bean entity name.
     */
    @Override
    public String getEntityName() {
    return "cmSbmSiteInfo";
    }
    
  /**
   * @return The String field size.
   */
    public int fieldSize() {
      return FIELD_SIZE;
    }

    @Override
    protected Class getUserTypeClass() {
      return StringIdType.class;
    }

    /**
     * Gets the entity interface
     */
  public Class<CmSbmSiteInfo> getEntityInterface() {
        return CmSbmSiteInfo.class;
    }
}
