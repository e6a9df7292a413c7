/*
 * Abstract base for CmStockLocSearchMaitExt. It holds no logic, only the STRUCTURE constants,
 * which name the fields of the stock location maintenance data: the main row, the page header and
 * the STK_LOC_CHAR characteristic list. Each constant wraps the field name as a string, and its
 * class type tells row fields apart from plain fields.
 */
package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Declared without public, so only classes in this package can extend it directly, as the
 * extension above does.
 */
abstract class CmStockLocSearchMaitExt_Gen extends
		AbstractMaintenanceExtension {
	
	 /**
	  * Main-row fields. The stock location code, its parent code, the hold flag, the version and
	  * the language and description columns are declared as row fields.
	  */
	 static public interface STRUCTURE
	  {
	    static public final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
	    static public final StringRowField STK_LOC_CD = new StringRowField("STK_LOC_CD");
	    static public final StringRowField PARENT_STK_LOC_CD = new StringRowField("PARENT_STK_LOC_CD");
	    static public final LookupRowField HOLD_INVENTORY_FLG = new LookupRowField("HOLD_INVENTORY_FLG");
	    static public final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
	    static public final StringRowField LANGUAGE_CD = new StringRowField("LANGUAGE_CD");
	    static public final StringRowField DESCR = new StringRowField("DESCR");
	    static public final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
	    /**
	     * These two descriptions are plain StringFields, unlike the code columns above, so they
	     * belong to the element rather than to its row.
	     */
	    static public final StringField STK_LOC_DESCR = new StringField("STK_LOC_DESCR");
	    static public final StringField PARENT_STK_LOC_DESCR = new StringField("PARENT_STK_LOC_DESCR");
	    
	    /**
	     * Header keys. These are the location code and a copy-to code, and afterCopy in the
	     * subclass receives a from-header and a to-header built on them.
	     */
	    public static interface HEADER
	    {
	      public static final StringField STK_LOC_CD = new StringField("STK_LOC_CD");
	      public static final StringField COPY_TO_STK_LOC_CD = new StringField("COPY_TO_STK_LOC_CD");
	    }
	    
	    /**
	     * Characteristic list columns. Type, effective date, value, adhoc value, five foreign-key
	     * values, search value and version are row fields, and the rest are plain fields that
	     * describe or navigate the value.
	     */
	    public static interface list_STK_LOC_CHAR
	    {
	      public static final StringRowField STK_LOC_CD = new StringRowField("STK_LOC_CD");
	      public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
	      public static final DateRowField EFFDT = new DateRowField("EFFDT");
	      public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
	      public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
	      public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
	      public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
	      public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
	      public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
	      public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
	      public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
	      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
	      public static final StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
	      public static final StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
	      public static final StringField TBL_NAME = new StringField("TBL_NAME");
	      public static final StringField INFO_PRG = new StringField("INFO_PRG");
	      public static final LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
	      public static final StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
	      public static final StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");
	      public static final StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");
	      public static final BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
	      public static final StringField COMP_PK_STR = new StringField("COMP_PK_STR");
	      /**
	       * Names the list as STK_LOC_CHAR. List hooks such as afterPopulateList and afterSaveList
	       * receive a list name that identifies it.
	       */
	      public static final ServiceListConstant name = new ServiceListConstant("STK_LOC_CHAR");
	    }
	  }

}
