package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Identifier for the cmCmriUpDtlO business object
 */
public class CmCmriUpDtlO_Id extends StringId<CmCmriUpDtlO> {

    /**
     * The id is at most 16 characters.
     */
    public static final int FIELD_SIZE = 16;

    /**
     * This is a single shared instance used for the absent id.
     */
    public static final CmCmriUpDtlO_Id NULL = new CmCmriUpDtlO_Id("");

    /**
     * All arg constructor.
     * @param cmriExtrId the CMRI extract id
     */
    public CmCmriUpDtlO_Id(String cmriExtrId) {
        super(cmriExtrId);
    }

    /**
     * A constructor from a Map of value pairs
     */
    public CmCmriUpDtlO_Id(Map valuePairs) {
        super(valuePairs);
    }

    /**
     * Returns the field name used to store this entity's value.
     */
    public String getFieldName() {
        // This names the key column. It must stay in step with FIELD_SIZE and the entity name.
        return "CMRI_EXTR_ID";
    }
    
    /**
     * Returns the name of this entity.
     */
    public String getEntityName() {
        return "cmCmriUpDtlO";
    }
    
    /**
     * Returns the maximum number of characters needed to store this entity's value.
     */
    public int fieldSize() {
        return FIELD_SIZE;
    }

    /**
     * Base Type for the ID
     */
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    public Class<CmCmriUpDtlO> getEntityInterface() {
        return CmCmriUpDtlO.class;
    }

    
}
