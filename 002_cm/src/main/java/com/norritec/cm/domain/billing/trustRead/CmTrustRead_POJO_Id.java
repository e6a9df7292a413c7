/*
 * Identifier for CmTrustRead_POJO that carries the string key plus the metadata the
 * HibernatePOJOStringId base asks for.
 */
package com.norritec.cm.domain.billing.trustRead;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

@SuppressWarnings("serial")
public class CmTrustRead_POJO_Id extends HibernatePOJOStringId{

    /**
     * The size, field name and entity name here equal those of CmTrustRead_Id, so the two classes
     * must change together.
     */
    public static final int FIELD_SIZE = 12;

    public CmTrustRead_POJO_Id(String cmTrustReadId){
        super(cmTrustReadId);
    }

    public String getFieldName() {
        return "TRUST_READ_ID";
    }

    public int fieldSize() {
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "cmTrustRead";
    }

    public String getSimpleIdClassName() {
        return "CmTrustRead_Id";
    }

}
