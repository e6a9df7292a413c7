package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface TcodopttypflgLookup extends Lookup {
    
    /**
     * @generated
     */
    public static final Constants constants = new Constants();
    
    /**
     * @generated
     */
    public static class Constants {
        /**
         * @generated
         */
        public TcodopttypflgLookup TYPCONORDERDATE;
        
        /**
         * @generated
         */
        public void initialize() {

			TYPCONORDERDATE = LookupHelper.getLookupInstance(TcodopttypflgLookup.class, "TYOD");
        }
    }
    
    /**
     * @generated
     */
    public boolean isTypconorderdate();
    
}
