package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmAttributeOnchange_Id extends StringId<CmAttributeOnchange> {

    /**
     * Must stay equal to CmAttributeOnchange_POJO_Id.FIELD_SIZE, since both describe the same key
     * column.
     */
    public static final int FIELD_SIZE = 12;

    public static final CmAttributeOnchange_Id NULL = new CmAttributeOnchange_Id("");

    public CmAttributeOnchange_Id(String onchangeId) {
        super(onchangeId);
    }

    /**
     * This constructor can be used when constructing the Id from a XML structure. 
     * @param valuePairs the map that contains all value pairs
     */
    @SuppressWarnings("rawtypes")
    public CmAttributeOnchange_Id(Map valuePairs) {
        super(valuePairs);
    }

    /**
     * @see com.norritec.base.api.datatypes.KeyBase#getFieldName()
     */
    @Override
    public String getFieldName() {
        // Same column name as CmAttributeOnchange_POJO_Id.getFieldName(). The two must change
        // together.
        return "ONCHANGE_ID";
    }

    /**
     * @see com.norritec.base.api.datatypes.KeyBase#getEntityName()
     */
    @Override
    public String getEntityName() {
        // Lower-camel entity name, identical to the one returned by CmAttributeOnchange_POJO_Id.
        return "cmAttributeOnchange";
    }

    /**
     * @see com.norritec.base.api.datatypes.Id#fieldSize()
     */
    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }

    /**
     * Returns the internal hibernate user type which will be associated to
     * this Id instance.
     */
    @Override
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    /**
     * Returns whether the StringId is a VARCHAR or NVARCHAR.
     * True if VARCHAR
     * */
    @Override
    protected boolean isVarChar() {
        return true;
    }

    @Override
    public Class<CmAttributeOnchange> getEntityInterface() {
        return CmAttributeOnchange.class;
    }

}
