/*
 * Typed string key for cmDepIntTds, built from a single dwnldId string or from a map of values. It
 * reports DWNLD_ID as its field name, FIELD_SIZE as its size, varchar storage and StringIdType as
 * its user type, and ties itself to the CmDepIntTds interface.
 */
package com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmDepIntTds_Id extends StringId<CmDepIntTds> {

    public static final int FIELD_SIZE = 12;

public CmDepIntTds_Id(String dwnldId) {
        super(dwnldId);
    }
    




 public CmDepIntTds_Id(Map valuePairs) {
        super(valuePairs);
    }

 public String getFieldName() {
                return "DWNLD_ID";
            }

 public String getEntityName() {
            return "cmDepIntTds";
        }

    public int fieldSize() {
        return FIELD_SIZE;
    }

    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    public static final CmDepIntTds_Id NULL = new CmDepIntTds_Id("");

    protected boolean isVarChar() {
        return true;
    }

    public Class<CmDepIntTds> getEntityInterface() {
        return CmDepIntTds.class;
    }
}
