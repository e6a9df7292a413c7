/*
 * Holds the string key of CmAttributeOnchange_POJO, giving the HibernatePOJOStringId base its
 * column name, size, entity name and the simple name of the matching entity Id class.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * This is the Id class for CmAttributeOnchange_POJO
 */
public class CmAttributeOnchange_POJO_Id extends HibernatePOJOStringId {

    /**
     * Same value as CmAttributeOnchange_Id.FIELD_SIZE, so both key classes report one length.
     */
    public static final int FIELD_SIZE = 12;

    public CmAttributeOnchange_POJO_Id(String onchangeId) {
        super(onchangeId);
    }

    public String getFieldName() {
        return "ONCHANGE_ID";
    }

    public int fieldSize() {
        return FIELD_SIZE;
    }

    /**
     * @see com.norritec.base.api.datatypes.HibernatePOJOStringId#getEntityName()
     */
    public String getEntityName() {
        return "cmAttributeOnchange";
    }

    /**
     * @see com.norritec.base.api.datatypes.HibernatePOJOStringId#getSimpleIdClassName()
     */
    public String getSimpleIdClassName() {
        // CmAttributeOnchange_Id reports the same field name and entity name.
        return "CmAttributeOnchange_Id";
    }
}
