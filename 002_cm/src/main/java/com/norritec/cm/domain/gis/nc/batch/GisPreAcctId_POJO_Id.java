/*
 * Account id wrapper built on HibernatePOJOStringId; its metadata methods report column ACCT_ID,
 * entity gisPreAcctId, simple id class name GisPreAcctId_Id and a field size of 10.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class GisPreAcctId_POJO_Id extends HibernatePOJOStringId {
    

    public GisPreAcctId_POJO_Id( java.lang.String acctId ) {
        super( acctId );
    }

    public String getFieldName() {
        return "ACCT_ID";
    }

    public int fieldSize() {
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "gisPreAcctId";
    }

    public String getSimpleIdClassName() {
        return "GisPreAcctId_Id";
    }

    public static final int FIELD_SIZE = 10;
}
