/*
 * Declares the field and list names of the item maintenance data structure as typed constants,
 * grouped by nested interfaces: top-level fields directly in STRUCTURE, the header key in HEADER,
 * and one interface per list. The class holds no state or logic of its own. CmItemMaintExt extends
 * it to inherit both the AbstractMaintenanceExtension hooks and these constants. Each constant
 * wraps the field's name string, and its class records the value kind (string, lookup, date,
 * date-time, boolean, BigInteger or BigDecimal) in a plain or a row variant.
 */
package com.norritec.cm.domain.item.maintenanceExt;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * The class is package-private and abstract, so it cannot be instantiated and only classes in this
 * package, such as CmItemMaintExt, can extend it. The annotation silences every compiler warning
 * inside it.
 */
@SuppressWarnings("all")
abstract class CmItemMaintExt_Gen extends AbstractMaintenanceExtension {

    /**
     * Names repeat across the nested interfaces, so STRUCTURE.ITEM_ID, STRUCTURE.HEADER.ITEM_ID
     * and STRUCTURE.list_ITC.ITEM_ID are distinct constants even though all three carry the string
     * "ITEM_ID".
     */
    public interface STRUCTURE {
        
        public static final StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
            
        public static final StringField ITEM_INFO = new StringField("ITEM_INFO");
            
        public static final LookupField TRACK_LOC_FLG = new LookupField("TRACK_LOC_FLG");
            
        public static final DateTimeField INSTALL_DTTM = new DateTimeField("INSTALL_DTTM");
            
        public static final DateTimeField REMOVAL_DTTM = new DateTimeField("REMOVAL_DTTM");
            
        public static final DateField BUS_DT = new DateField("BUS_DT");
            
        public static final DateTimeField BUS_DTTM = new DateTimeField("BUS_DTTM");
            
        public static final StringField SP_INFO = new StringField("SP_INFO");
            
        public static final StringField SP_ID = new StringField("SP_ID");
            
        public static final StringField PREM_ID = new StringField("PREM_ID");
            
        /**
         * From here to RETIRE_RSN_CD the constants use row field types, while the ones above and
         * SVC_TYPE_CD and MODEL_CD_DESCR below use plain types. ITEM_ID is a StringRowField here
         * but a StringField in HEADER and list_IIH, so code must pick the constant whose type
         * matches where it is used.
         */
        public static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
            
        public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
            
        public static final StringRowField ITEM_TYPE_CD = new StringRowField("ITEM_TYPE_CD");
            
        public static final LookupRowField ITEM_STATUS_FLG = new LookupRowField("ITEM_STATUS_FLG");
            
        public static final StringRowField MFG_CD = new StringRowField("MFG_CD");
            
        public static final StringRowField MODEL_CD = new StringRowField("MODEL_CD");
            
        public static final StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");
            
        public static final DateRowField RECEIVE_DT = new DateRowField("RECEIVE_DT");
            
        public static final DateRowField RETIRE_DT = new DateRowField("RETIRE_DT");
            
        public static final StringRowField DESCR254 = new StringRowField("DESCR254");
            
        /**
         * VERSION is declared as a BigIntegerRowField here and again in list_ITC, list_ITM_EQ and
         * list_ITEM_LOC_HIST, and each interface keeps its own copy.
         */
        public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
            
        public static final StringRowField RETIRE_RSN_CD = new StringRowField("RETIRE_RSN_CD");
            
        public static final StringField SVC_TYPE_CD = new StringField("SVC_TYPE_CD");
            
        public static final StringField MODEL_CD_DESCR = new StringField("MODEL_CD_DESCR");
            



        // Header
        public interface HEADER {
                        /**
                         * The header holds only ITEM_ID, and as a plain StringField rather than
                         * the row type used in STRUCTURE.
                         */
                        public static final StringField ITEM_ID = new StringField("ITEM_ID");
                }
        
        /**
         * Characteristic list. Each entry has a type code, an effective date, and the value fields
         * CHAR_VAL, ADHOC_CHAR_VAL and CHAR_VAL_FK1 to CHAR_VAL_FK5, all as row fields. The
         * description and navigation fields after SORT_SEQ use plain types.
         */
        public interface list_ITC {
        
            public static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
                
            public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
                
            public static final DateRowField EFFDT = new DateRowField("EFFDT");
                
            public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
                
            public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
                
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
                
            public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
                
            public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
                
            public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
                
            public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
                
            public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
                
            public static final BigIntegerField SORT_SEQ = new BigIntegerField("SORT_SEQ");
                
            public static final StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
                
            public static final StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
                
            public static final StringField TBL_NAME = new StringField("TBL_NAME");
                
            public static final StringField INFO_PRG = new StringField("INFO_PRG");
                
            public static final LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
                
            public static final StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
                
            public static final StringField CHAR_VAL_FK_STR = new StringField("CHAR_VAL_FK_STR");
                
            public static final StringField CHAR_VAL_FK_INFO = new StringField("CHAR_VAL_FK_INFO");
                
            /**
             * COMP_PK_SW is the only BooleanField in the whole structure.
             */
            public static final BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
                
            public static final StringField COMP_PK_STR = new StringField("COMP_PK_STR");
                
            public static final StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");
                

            /**
             * Every list interface ends with a name constant. Here it is the ServiceListConstant
             * "ITC", kept apart from the field constants and, unlike them, written in lower case.
             */
            public static final ServiceListConstant name = new ServiceListConstant("ITC");
            
        }
            
        /**
         * This list uses only plain field types, none of the row variants that the other lists
         * use.
         */
        public interface list_IIH {
        
            public static final StringField ITEM_ID = new StringField("ITEM_ID");
                
            public static final DateTimeField INSTALL_DTTM = new DateTimeField("INSTALL_DTTM");
                
            public static final DateTimeField REMOVAL_DTTM = new DateTimeField("REMOVAL_DTTM");
                
            public static final StringField SP_ITEM_HIST_ID = new StringField("SP_ITEM_HIST_ID");
                
            public static final StringField SP_ID = new StringField("SP_ID");
                
            public static final StringField SP_INFO = new StringField("SP_INFO");
                

            public static final ServiceListConstant name = new ServiceListConstant("IIH");
            
        }
            
        /**
         * Each entry pairs ITEM_ID with ITEM_ID_EQ between INSTALL_DT and REMOVAL_DT. Every field
         * in this list uses a row type.
         */
        public interface list_ITM_EQ {
        
            public static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
                
            public static final StringRowField ITEM_ID_EQ = new StringRowField("ITEM_ID_EQ");
                
            public static final DateRowField INSTALL_DT = new DateRowField("INSTALL_DT");
                
            public static final DateRowField REMOVAL_DT = new DateRowField("REMOVAL_DT");
                
            /**
             * EQ_CNT is the only BigDecimal field in the structure.
             */
            public static final BigDecimalRowField EQ_CNT = new BigDecimalRowField("EQ_CNT");
                
            public static final StringRowField COMMENTSMED = new StringRowField("COMMENTSMED");
                
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
                
            public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
                
            public static final StringRowField ITEM_TYPE_DESCR = new StringRowField("ITEM_TYPE_DESCR");
                

            public static final ServiceListConstant name = new ServiceListConstant("ITM_EQ");
            
        }
            
        /**
         * STK_LOC_CD here carries the same name string that CmItemReplicatrMainExt reads from its
         * DataElement as a literal, so renaming the string would break that lookup.
         */
        public interface list_ITEM_LOC_HIST {
        
            public static final StringRowField ITEM_LOC_HIST_ID = new StringRowField("ITEM_LOC_HIST_ID");
                
            public static final StringRowField ITEM_ID = new StringRowField("ITEM_ID");
                
            public static final DateTimeRowField LOC_DTTM = new DateTimeRowField("LOC_DTTM");
                
            public static final LookupRowField LOC_HIST_TYP_FLG = new LookupRowField("LOC_HIST_TYP_FLG");
                
            public static final StringRowField SP_ITEM_HIST_ID = new StringRowField("SP_ITEM_HIST_ID");
                
            public static final StringRowField STK_LOC_CD = new StringRowField("STK_LOC_CD");
                
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
                
            /**
             * SLO_DESCR, SP_ID and SP_INFO are plain fields, while the rest of this list uses row
             * types.
             */
            public static final StringField SLO_DESCR = new StringField("SLO_DESCR");
                
            public static final StringField SP_ID = new StringField("SP_ID");
                
            public static final StringField SP_INFO = new StringField("SP_INFO");
                

            /**
             * The list name "ITEM_LOC_HIST" matches the interface name, unlike "ITC" and "IIH",
             * which differ from their interfaces only by the list_ prefix.
             */
            public static final ServiceListConstant name = new ServiceListConstant("ITEM_LOC_HIST");
            
        }
            

    }

}
