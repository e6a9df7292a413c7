package com.norritec.cm.domain.CmSbmSiteInfo;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Id form used by the POJO. Its field name and size must stay in step with CmSbmSiteInfo_Id.
 */
public class CmSbmSiteInfo_POJO_Id extends HibernatePOJOStringId {

    public static final int FIELD_SIZE = 17;

    /**
     * Constructor
     *
     * @param sbmBillId - String fields to instantiate id object.
     */
    public CmSbmSiteInfo_POJO_Id(String sbmBillId) {
        super(sbmBillId);
    }

    /**
     * @return The String field name.
     */ 
    public String getFieldName() {
        return "SBM_BILL_ID";
    }

    /**
     * @return The String field size.
     */
    public int fieldSize() {
        return FIELD_SIZE;
    }

    /**
     * @return "cmSbmSiteInfo"
     */
    public String getEntityName() {
        return "cmSbmSiteInfo";
    }

    /**
     * @return The POJO simple Id class name.
     */
    public String getSimpleIdClassName() {
        // Must equal the simple name of CmSbmSiteInfo_Id. Renaming that class means updating this
        // string.
        return "CmSbmSiteInfo_Id";
    }
}
