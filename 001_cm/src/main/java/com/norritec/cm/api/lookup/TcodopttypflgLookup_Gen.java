package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class TcodopttypflgLookup_Gen extends AbstractComponentLookup<TcodopttypflgLookup> {
    /**
     * @generated
     */
    public String fieldName() {
        return "TCOD_OPT_TYP_FLG              ";
    }
    
    /**
     * @generated
     */
    public boolean isTypconorderdate() {
        return ((TcodopttypflgLookup) getLookup()).equals(TcodopttypflgLookup.constants.TYPCONORDERDATE);
    }
    
}
