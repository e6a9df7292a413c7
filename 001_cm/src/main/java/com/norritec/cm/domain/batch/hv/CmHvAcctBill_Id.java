/*
 * String key type for the account-bill entity. It holds a badge number, declares a field size of
 * 30, maps through StringIdType, and binds to the CmHvAcctBill interface and the entity name
 * cmHvAcctBill.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmHvAcctBill_Id
	extends StringId<CmHvAcctBill> {                                             

    public static final int FIELD_SIZE = 30;
    final public static CmHvAcctBill_Id NULL = new CmHvAcctBill_Id("");  //$NON-NLS-1$

    public CmHvAcctBill_Id(
        String badgeNo) {
        super(badgeNo);
    }

    public CmHvAcctBill_Id(Map valuePairs) {
        super(valuePairs);
        
    }

    @Override
    public String getFieldName() {
        // The field name BADGE_NBR matches the column from which the upload reads the badge number
        // it uses as this key.
        return "BADGE_NBR";  //$NON-NLS-1$
    }
    
    public String getEntityName() {
        return "cmHvAcctBill";  //$NON-NLS-1$
    }
    
	/**
	 *@return the field size
	 */
	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}
    
    @SuppressWarnings("unchecked")
    @Override
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }
    
	/**
	 *@return the entity interface that this ID is bound to.
	 */
	@Override
	public Class<CmHvAcctBill> getEntityInterface() {
		return CmHvAcctBill.class;
	}
}
