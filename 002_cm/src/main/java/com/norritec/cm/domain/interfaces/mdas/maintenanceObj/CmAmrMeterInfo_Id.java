/*
 * Wraps the string primary key of a meter-change record, giving the shared StringId code its
 * column name, its varchar width of 12, its user type class and the entity interface it
 * identifies.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmAmrMeterInfo_Id extends StringId<CmAmrMeterInfo> {

    public static final int FIELD_SIZE = 12;
    public static final CmAmrMeterInfo_Id NULL = new CmAmrMeterInfo_Id("");

    public CmAmrMeterInfo_Id(String mtrOnchangeId) {
        super(mtrOnchangeId);
    }

    public CmAmrMeterInfo_Id(Map valuePairs) {
        super(valuePairs);
    }

    public String getFieldName() {
        return "MTR_CHANGE_ID";
    }

    public String getEntityName() {
        return "cmAmrMeterInfo";
    }

    public int fieldSize() {
        return FIELD_SIZE;
    }

    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    /**
     * Returning true marks the key column as variable-length character data.
     */
    protected boolean isVarChar() {
        return true;
    }

    public Class<CmAmrMeterInfo> getEntityInterface() {
        return CmAmrMeterInfo.class;
    }
}
