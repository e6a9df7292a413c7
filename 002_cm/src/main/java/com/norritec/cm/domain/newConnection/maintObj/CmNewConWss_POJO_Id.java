package com.norritec.cm.domain.newConnection.maintObj;

/**
 * Java representation of the POJO ID for this table.
 */

public class CmNewConWss_POJO_Id extends com.norritec.base.api.datatypes.HibernatePOJOStringId {
    /**
     * Constructor with the single application number.
     */
    public CmNewConWss_POJO_Id(String applicationNumber) {
        // The application number is passed to the base class as given.
        super(applicationNumber);
    }

    /**
     * Size of the application number field.
     */
    public static final int FIELD_SIZE = 20;

    /**
     * Getter for FieldName
     */
    public String getFieldName() {
        // This must equal CmNewConWss_Id.getFieldName(), so both id forms name the same column.
        return "APPLICATION_NUMBER";
    }

    /**
     * Gets the size of this field
     */
    public int fieldSize() {
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "cmNewConWss";
    }

    public String getSimpleIdClassName() {
        // Names the matching entity id class. It must track any rename of CmNewConWss_Id.
        return "CmNewConWss_Id";
    }
}
