/*
 * Wraps the string key of a CmOnlinePayment in StringId, naming the column ONLINE_PAY_ID, the
 * field size 12, the entity cmOnlinePayment, and StringIdType as the class returned by
 * getUserTypeClass.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**Generated ID Class for PK 1-CM_ONLINE_PAYMENT*/
public class CmOnlinePayment_Id extends StringId<CmOnlinePayment> {

    /**
     * The size that fieldSize reports for the key column.
     */
    public static final int FIELD_SIZE = 12;
    public CmOnlinePayment_Id(String onlinePayId) {
        super(onlinePayId);
    }

    public CmOnlinePayment_Id(Map valuePairs){
        super(valuePairs);
    }

    public String getFieldName() {
        return "ONLINE_PAY_ID";
    }

    public int fieldSize(){
        return FIELD_SIZE;
    }

    public static final CmOnlinePayment_Id NULL = new CmOnlinePayment_Id("");

    public String getEntityName() {
        return "cmOnlinePayment";
    }

    protected Class getUserTypeClass(){
        return StringIdType.class;
    }

    public Class<CmOnlinePayment> getEntityInterface(){
        return CmOnlinePayment.class;
    }
}
