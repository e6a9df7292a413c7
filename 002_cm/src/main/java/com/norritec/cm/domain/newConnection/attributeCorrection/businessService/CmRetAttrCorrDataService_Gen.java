/*
 * Defines the field names and the per-list callback routing for a query-based maintenance service
 * built on QueryPageMaintenance. The nested STRUCTURE interface names every header field, every
 * top-level field and the fields of seven named lists, and each constant wraps its element name in
 * a typed field object. Framework callbacks for adding, changing, deleting, populating, copying,
 * creating and saving arrive with a list name. Final dispatchers compare that name against seven
 * string literals and forward it to one hook per list, or to invalidList when nothing matches. The
 * hooks are either empty or delegate to privateCopyList and privateCopyEntity, so a subclass
 * overrides only the hooks it needs.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and package-private, so the service must be a subclass declared in this same package.
 * Every dispatcher is final: a subclass cannot change which hook a list name reaches, only what
 * the non-final hook behind it does. Each dispatcher recognises the same seven list names, except
 * afterSaveList, which recognises none.
 */
abstract class CmRetAttrCorrDataService_Gen extends QueryPageMaintenance {
    
    /**
     * Field constants are reached by qualified names such as STRUCTURE.CM_LOAD or
     * STRUCTURE.list_CM_REG_LIST.FULL_SCALE. The wrapper class of each constant fixes how its
     * value is typed. Most are StringField, and dates, decimals, integers and lookups use
     * DateField, BigDecimalField, BigIntegerField and LookupField. Each constant is a single
     * static instance, created once when the interface is initialised and shared by all users.
     */
    public interface STRUCTURE {
        /**
         * Header fields use StringHeaderField rather than StringField. CASE_ID and ACCT_ID are
         * also declared directly under STRUCTURE, and CM_ATTR_NAME and CM_ATTR_TYPE are also
         * declared inside list_CM_ATT_CORR_LIST. These are separate objects in separate
         * interfaces, so code picks the header or the body field by qualifying the name, for
         * example STRUCTURE.HEADER.CASE_ID versus STRUCTURE.CASE_ID.
         */
        public interface HEADER {
            public static final StringHeaderField CM_ATTR_NAME = new StringHeaderField("CM_ATTR_NAME");
    		public static final StringHeaderField CM_ATTR_TYPE = new StringHeaderField("CM_ATTR_TYPE");
    
            public static final StringHeaderField CASE_ID = new StringHeaderField("CASE_ID");
    
            public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
        }
    
        /**
         * No method in this class reads or writes any STRUCTURE field. The constants are only
         * referenced by subclasses and callers, so adding, removing or reordering one changes no
         * behavior in the dispatchers or hooks below.
         */
        public static final StringField ONLOADFLG = new StringField("ONLOADFLG");
    
    	/**
    	 * Many fields come in pairs of a code and a matching _DESCR field, as with CM_BUC_CON and
    	 * CM_BUC_CON_DESCR. The two are independent constants, and nothing here keeps their values
    	 * in step, so code that sets one has to set the other itself.
    	 */
    	public static final StringField CM_BUC_CON = new StringField("CM_BUC_CON");
    
    	public static final StringField CM_BUC_CON_DESCR = new StringField("CM_BUC_CON_DESCR");
    
    	public static final StringField CM_INDFDR_CON = new StringField("CM_INDFDR_CON");
    
    	public static final StringField CM_INDFDR_CON_DESCR = new StringField("CM_INDFDR_CON_DESCR");
    
    	public static final StringField CM_HSIIDC_CON = new StringField("CM_HSIIDC_CON");
    
    	public static final StringField CM_HSIIDC_CON_DESCR = new StringField("CM_HSIIDC_CON_DESCR");
    
    	public static final StringField CM_GOVT_CON = new StringField("CM_GOVT_CON");
    
    	public static final StringField CM_GOVT_CON_DESCR = new StringField("CM_GOVT_CON_DESCR");
    
    	/**
    	 * CM_MTRRNT has no _DESCR partner, although CM_MTR_RNT_COM and CM_MTR_RNT_MTYPE each have
    	 * one. A description field cannot be assumed to exist for every code field.
    	 */
    	public static final StringField CM_MTRRNT = new StringField("CM_MTRRNT");
    
    	public static final StringField CM_MTR_RNT_COM = new StringField("CM_MTR_RNT_COM");
    
    	public static final StringField CM_MTR_RNT_COM_DESCR = new StringField("CM_MTR_RNT_COM_DESCR");
    
    	public static final StringField CM_MTR_RNT_MTYPE = new StringField("CM_MTR_RNT_MTYPE");
    
    	public static final StringField CM_MTR_RNT_MTYPE_DESCR = new StringField("CM_MTR_RNT_MTYPE_DESCR");
    
    	public static final StringField CM_ISGREN = new StringField("CM_ISGREN");
    
    	public static final StringField CM_ISGREN_DESCR = new StringField("CM_ISGREN_DESCR");
    
    	public static final StringField CM_SOLAR_WHCP = new StringField("CM_SOLAR_WHCP");
    
    	public static final StringField CM_SOLAR_WHCP_DESCR = new StringField("CM_SOLAR_WHCP_DESCR");
    
    	public static final StringField CM_SOLAR_RBT = new StringField("CM_SOLAR_RBT");
    
    	public static final StringField CM_SOLAR_RBT_DESCR = new StringField("CM_SOLAR_RBT_DESCR");
    
    	public static final StringField CM_WOMEN_RBT = new StringField("CM_WOMEN_RBT");
    
    	public static final StringField CM_WOMEN_RBT_DESCR = new StringField("CM_WOMEN_RBT_DESCR");
    
    	public static final StringField CM_NUM_PLUGS_AP = new StringField("CM_NUM_PLUGS_AP");
    
    	public static final StringField CM_NUM_PLUGS_AP_DESCR = new StringField("CM_NUM_PLUGS_AP_DESCR");
    
    	public static final StringField CM_CHQ_DISHNR = new StringField("CM_CHQ_DISHNR");
    
    	public static final StringField CM_CHQ_DISHNR_DESCR = new StringField("CM_CHQ_DISHNR_DESCR");
    
    	public static final StringField CM_KVAH_BILL_OPT = new StringField("CM_KVAH_BILL_OPT");
    
    	public static final StringField CM_KVAH_BILL_OPT_DESCR = new StringField("CM_KVAH_BILL_OPT_DESCR");
    
    	/**
    	 * CM_ID_TYPE_NEW and CM_ID_TYPE_OLD are the first of several _NEW/_OLD pairs. Others are
    	 * CM_CAT, USAGE_TYPE, PHASE, VOLTAGE, LOAD and KVAH_BILL_OPT. Each half is its own string
    	 * field, and this class never compares the two halves.
    	 */
    	public static final StringField CM_ID_TYPE_NEW = new StringField("CM_ID_TYPE_NEW");
    
    	public static final StringField CM_ID_TYPE_OLD = new StringField("CM_ID_TYPE_OLD");
    
    	public static final StringField CM_VOLTAGE_SUPPLY = new StringField("CM_VOLTAGE_SUPPLY");
    
    	public static final StringField CM_VOLTAGE_SUPPLY_DESCR = new StringField("CM_VOLTAGE_SUPPLY_DESCR");
    
    	public static final StringField CM_PEAK_LD_CHRG = new StringField("CM_PEAK_LD_CHRG");
    
    	public static final StringField CM_PEAK_LD_CHRG_DESCR = new StringField("CM_PEAK_LD_CHRG_DESCR");
    
    	public static final StringField CM_FORCE_AVG_KVAH = new StringField("CM_FORCE_AVG_KVAH");
    
    	public static final StringField CM_FORCE_AVG_KVAH_DESCR = new StringField("CM_FORCE_AVG_KVAH_DESCR");
    
    	public static final StringField CM_FORCE_AVG_KWH = new StringField("CM_FORCE_AVG_KWH");
    
    	public static final StringField CM_FORCE_AVG_KWH_DESCR = new StringField("CM_FORCE_AVG_KWH_DESCR");
    
    	public static final StringField CM_GRENTYPE = new StringField("CM_GRENTYPE");
    
    	public static final StringField CM_GRENTYPE_DESCR = new StringField("CM_GRENTYPE_DESCR");
    
    	/**
    	 * CM_1YROLDCONN stands alone without a _DESCR partner, unlike most fields around it.
    	 */
    	public static final StringField CM_1YROLDCONN = new StringField("CM_1YROLDCONN");
    
    	public static final StringField CM_OPT_TOU = new StringField("CM_OPT_TOU");
    
    	public static final StringField CM_OPT_TOU_DESCR = new StringField("CM_OPT_TOU_DESCR");
    
    	public static final StringField CM_CAP_INST = new StringField("CM_CAP_INST");
    
    	public static final StringField CM_CAP_INST_DESCR = new StringField("CM_CAP_INST_DESCR");
    
    	public static final StringField CM_CORTCASE = new StringField("CM_CORTCASE");
    
    	public static final StringField CM_CORTCASE_DESCR = new StringField("CM_CORTCASE_DESCR");
    
    	/**
    	 * CM_EX_DATE, CM_EXTN_EXDT and their descriptions are StringField, as is BS_END_DT, so
    	 * their values are handled as text. In this structure only START_DT and the EFFDT fields
    	 * inside the lists are DateField.
    	 */
    	public static final StringField CM_EX_DATE = new StringField("CM_EX_DATE");
    
    	public static final StringField CM_EX_DATE_DESCR = new StringField("CM_EX_DATE_DESCR");
    
    	public static final StringField CM_EXTN_EXDT = new StringField("CM_EXTN_EXDT");
    
    	public static final StringField CM_EXTN_EXDT_DESCR = new StringField("CM_EXTN_EXDT_DESCR");
    
    	/**
    	 * CM_CAP_INST_OPT is declared here and again inside list_CM_PREM_CHAR_LIST. The two
    	 * constants are distinct, and the one to use depends on whether the value sits at the top
    	 * level or in a CM_PREM_CHAR_LIST row.
    	 */
    	public static final StringField CM_CAP_INST_OPT = new StringField("CM_CAP_INST_OPT");
    
    	public static final StringField CM_TCON = new StringField("CM_TCON");
    
    	public static final StringField CM_CAT_NEW = new StringField("CM_CAT_NEW");
    
    	public static final StringField CM_CAT_OLD = new StringField("CM_CAT_OLD");
    
    	public static final StringField CM_DU = new StringField("CM_DU");
    
    	public static final StringField CM_LOAD = new StringField("CM_LOAD");
    
    	public static final StringField CM_LOAD_DESCR = new StringField("CM_LOAD_DESCR");
    
    	public static final StringField CM_M_TAX = new StringField("CM_M_TAX");
    
    	public static final StringField CM_M_TAX_DESCR = new StringField("CM_M_TAX_DESCR");
    
    
        /**
         * Fields of the CM_ACT_CHAR_LIST list.
         */
        public interface list_CM_ACT_CHAR_LIST {
            /**
             * The name constant holds the same text that every dispatcher below compares as a
             * literal. The dispatchers do not read this constant, so renaming the list means
             * changing this string and all of those literals together. If they drift apart,
             * callbacks for the list fall through to invalidList.
             */
            public static final ServiceListConstant name = new ServiceListConstant("CM_ACT_CHAR_LIST");
        	/**
        	 * Five lists declare CHAR_TYPE_CD, CHAR_VAL, ADHOC_CHAR_VAL, DESCR and EFFDT:
        	 * CM_ACT_CHAR_LIST, CM_EQP_LIST, CM_MTR_CHAR_LIST, CM_PREM_CHAR_LIST and
        	 * CM_SP_CHAR_LIST. Each interface holds its own instances, in a slightly different
        	 * order, and only CM_PREM_CHAR_LIST adds a sixth field.
        	 */
        	public static final StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");
    
        	public static final StringField CHAR_VAL = new StringField("CHAR_VAL");
    
        	public static final StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");
    
        	public static final StringField DESCR = new StringField("DESCR");
        	/**
        	 * EFFDT is the only DateField in this list; its other four fields are strings.
        	 */
        	public static final DateField EFFDT = new DateField("EFFDT");
    
    }
    
        /**
         * Fields of the CM_ATT_CORR_LIST list.
         */
        public interface list_CM_ATT_CORR_LIST {
            /**
             * Unlike the five characteristic lists, this list has no EFFDT, and every field in it
             * is a StringField, including CM_NEW_VAL and CM_OLD_VAL.
             */
            public static final ServiceListConstant name = new ServiceListConstant("CM_ATT_CORR_LIST");
        	public static final StringField CM_ATTR_NAME = new StringField("CM_ATTR_NAME");
    
        	public static final StringField CM_ATTR_TYPE = new StringField("CM_ATTR_TYPE");
    
        	public static final StringField CM_NEW_VAL = new StringField("CM_NEW_VAL");
    
        	public static final StringField CM_OLD_VAL = new StringField("CM_OLD_VAL");
    
        	public static final StringField DESCR = new StringField("DESCR");
    
    }
    
        /**
         * Top-level STRUCTURE fields resume here after the nested list interface. Java lets member
         * interfaces and constants interleave, and the split has no effect on access, since all of
         * them are reached as STRUCTURE.NAME.
         */
        public static final StringField NPA_FLG = new StringField("NPA_FLG");
    	public static final StringField SP_ID = new StringField("SP_ID");
    
    	public static final StringField PREM_ID = new StringField("PREM_ID");
    
    	public static final StringField PROPERTY_ID = new StringField("PROPERTY_ID");
    
    	public static final StringField ACCT_ID = new StringField("ACCT_ID");
    
    	public static final StringField CASE_ID = new StringField("CASE_ID");
    
    	/**
    	 * START_DT is the only top-level DateField. Every other top-level field, BS_END_DT
    	 * included, is a StringField.
    	 */
    	public static final DateField START_DT = new DateField("START_DT");
    
    	public static final StringField ROW_COUNT_SRL_NBR = new StringField("ROW_COUNT_SRL_NBR");
    
    	public static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");
    
    	public static final StringField USAGE_TYPE_NEW = new StringField("USAGE_TYPE_NEW");
    
    	public static final StringField USAGE_TYPE_OLD = new StringField("USAGE_TYPE_OLD");
    
    	public static final StringField PHASE_NEW = new StringField("PHASE_NEW");
    
    	public static final StringField PHASE_OLD = new StringField("PHASE_OLD");
    
    	public static final StringField VOLTAGE_NEW = new StringField("VOLTAGE_NEW");
    
    	public static final StringField VOLTAGE_OLD = new StringField("VOLTAGE_OLD");
    
    	public static final StringField LOAD_NEW = new StringField("LOAD_NEW");
    
    	public static final StringField LOAD_OLD = new StringField("LOAD_OLD");
    
    	public static final StringField LOAD_UNIT = new StringField("LOAD_UNIT");
    
    	public static final StringField KVAH_BILL_OPT_NEW = new StringField("KVAH_BILL_OPT_NEW");
    
    	public static final StringField KVAH_BILL_OPT_OLD = new StringField("KVAH_BILL_OPT_OLD");
    
    	public static final StringField MTR_CONFIG_TY_CD = new StringField("MTR_CONFIG_TY_CD");
    
    	public static final StringField SM_FLG = new StringField("SM_FLG");
    
    	public static final StringField ROW_COUNT_FOR_BADGE = new StringField("ROW_COUNT_FOR_BADGE");
    
    	public static final StringField BADGE_NBR = new StringField("BADGE_NBR");
    
    	/**
    	 * REG_ID also appears inside list_CM_REG_LIST. The top-level constant and the list
    	 * constant are separate objects that share an element name.
    	 */
    	public static final StringField REG_ID = new StringField("REG_ID");
    
    	public static final StringField MTR_TYPE_CD = new StringField("MTR_TYPE_CD");
    
    	public static final StringField MTRL_FLG = new StringField("MTRL_FLG");
    
    	public static final StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
    
    	public static final StringField MFG_CD = new StringField("MFG_CD");
    
    
        /**
         * Fields of the CM_EQP_LIST list.
         */
        public interface list_CM_EQP_LIST {
            public static final ServiceListConstant name = new ServiceListConstant("CM_EQP_LIST");
        	public static final StringField CHAR_VAL = new StringField("CHAR_VAL");
    
        	public static final StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");
    
        	public static final StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");
    
        	public static final StringField DESCR = new StringField("DESCR");
        	public static final DateField EFFDT = new DateField("EFFDT");
    
    }
    
        /**
         * Fields of the CM_MTR_CHAR_LIST list.
         */
        public interface list_CM_MTR_CHAR_LIST {
            public static final ServiceListConstant name = new ServiceListConstant("CM_MTR_CHAR_LIST");
        	public static final StringField CHAR_VAL = new StringField("CHAR_VAL");
    
        	public static final StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");
    
        	public static final StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");
    
        	public static final StringField DESCR = new StringField("DESCR");
        	public static final DateField EFFDT = new DateField("EFFDT");
    
    }
    
        public static final StringField USGTYP = new StringField("USGTYP");
    
        public static final StringField BILL_CYC_CD = new StringField("BILL_CYC_CD");
    
        public static final StringField STATE = new StringField("STATE");
    
    	public static final StringField BINDER_STATUSUI = new StringField("BINDER_STATUSUI");
    
    	public static final StringField BS_END_DT = new StringField("BS_END_DT");
    
        public static final StringField CM_ISTODMTR = new StringField("CM_ISTODMTR");
    
        /**
         * Here each code is paired with a description whose name is abbreviated differently, such
         * as CM_CT_EQUIPMNT with CM_CT_EQP_DESCR. The _DESCR partner therefore cannot be derived
         * by appending a suffix to the code field's name.
         */
        public static final StringField CM_CT_EQUIPMNT = new StringField("CM_CT_EQUIPMNT");
        public static final StringField CM_CT_EQP_DESCR = new StringField("CM_CT_EQP_DESCR");
    
        public static final StringField CM_PT_EQUIPMNT = new StringField("CM_PT_EQUIPMNT");
        public static final StringField CM_PT_EQP_DESCR = new StringField("CM_PT_EQP_DESCR");
    
        public static final StringField CM_LTCT_EQUIPMNT = new StringField("CM_LTCT_EQUIPMNT");
        public static final StringField CM_LTCT_EQP_DESCR = new StringField("CM_LTCT_EQP_DESCR");
    
        public static final StringField CM_MTR_PT = new StringField("CM_MTR_PT");
        public static final StringField CM_MTR_PT_DESCR = new StringField("CM_MTR_PT_DESCR");
    
        public static final StringField CM_MTR_CONFIG = new StringField("CM_MTR_CONFIG");
    
    
        /**
         * Fields of the CM_PREM_CHAR_LIST list.
         */
        public interface list_CM_PREM_CHAR_LIST {
            /**
             * This list has six fields, one more than the other characteristic lists:
             * CM_CAP_INST_OPT sits alongside the shared five.
             */
            public static final ServiceListConstant name = new ServiceListConstant("CM_PREM_CHAR_LIST");
        	public static final StringField CHAR_VAL = new StringField("CHAR_VAL");
    
        	public static final StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");
    
        	public static final StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");
    
        	/**
        	 * This constant shares its element name with the top-level STRUCTURE.CM_CAP_INST_OPT
        	 * but is a different object, used for values held in this list's rows.
        	 */
        	public static final StringField CM_CAP_INST_OPT = new StringField("CM_CAP_INST_OPT");
    
        	public static final StringField DESCR = new StringField("DESCR");
        	public static final DateField EFFDT = new DateField("EFFDT");
    
    }
    
    	public static final StringField CM_ISTEMPACCT = new StringField("CM_ISTEMPACCT");
    
        public static final StringField CM_DIAL_PT = new StringField("CM_DIAL_PT");
        public static final StringField CM_DIAL_PT_DESCR = new StringField("CM_DIAL_PT_DESCR");
    
        public static final StringField CM_DIAL_CT = new StringField("CM_DIAL_CT");
        public static final StringField CM_DIAL_CT_DESCR = new StringField("CM_DIAL_CT_DESCR");
    
        public static final StringField CM_LINE_PT = new StringField("CM_LINE_PT");
        public static final StringField CM_LINE_PT_DESCR = new StringField("CM_LINE_PT_DESCR");
    
        public static final StringField CM_LINE_CT = new StringField("CM_LINE_CT");
        public static final StringField CM_LINE_CT_DESCR = new StringField("CM_LINE_CT_DESCR");
    
    	public static final StringField CM_MF = new StringField("CM_MF");
    
        public static final StringField CM_MTR_CT = new StringField("CM_MTR_CT");
        public static final StringField CM_MTR_CT_DESCR = new StringField("CM_MTR_CT_DESCR");
    
        public static final StringField CM_SECRTY_DEPOSIT = new StringField("CM_SECRTY_DEPOSIT");
    
    
        /**
         * Fields of the CM_REG_LIST list.
         */
        public interface list_CM_REG_LIST {
            /**
             * This is the only list whose fields include lookup, decimal and integer types: one
             * lookup-typed flag, one BigDecimalField and two BigIntegerField, beside three
             * strings. Like CM_ATT_CORR_LIST, it has no EFFDT.
             */
            public static final ServiceListConstant name = new ServiceListConstant("CM_REG_LIST");
        	/**
        	 * Typed with ConsumptionTypeLookup, so values read or written through this constant
        	 * are handled as that lookup type rather than as raw strings.
        	 */
        	public static final LookupField<ConsumptionTypeLookup> CONSUM_SUB_FLG = new LookupField<ConsumptionTypeLookup>("CONSUM_SUB_FLG");
    
        	/**
        	 * FULL_SCALE uses BigDecimal and can carry a fractional part. The two digit-count
        	 * fields that follow use BigInteger and carry whole numbers only.
        	 */
        	public static final BigDecimalField FULL_SCALE = new BigDecimalField("FULL_SCALE");
    
        	public static final BigIntegerField NBR_OF_DGTS_LFT = new BigIntegerField("NBR_OF_DGTS_LFT");
    
        	public static final BigIntegerField NBR_OF_DGTS_RGT = new BigIntegerField("NBR_OF_DGTS_RGT");
    
        	public static final StringField PROTOCOL_CD = new StringField("PROTOCOL_CD");
    
        	public static final StringField REG_ID = new StringField("REG_ID");
    
        	public static final StringField UOM_CD = new StringField("UOM_CD");
    
    }
    
        public static final StringField CM_MTR_SECRTY = new StringField("CM_MTR_SECRTY");
    
        public static final StringField CM_CUR_MTR_SECRTY = new StringField("CM_CUR_MTR_SECRTY");
    
    	public static final StringField BINDER_TYPE = new StringField("BINDER_TYPE");
    
        public static final StringField CM_TPHSE = new StringField("CM_TPHSE");
        public static final StringField CM_TPHSE_DESCR = new StringField("CM_TPHSE_DESCR");
    
    	public static final StringField CM_CONTRACT_DMND = new StringField("CM_CONTRACT_DMND");
    
    	public static final StringField CM_CONTRACT_DMND_DESCR = new StringField("CM_CONTRACT_DMND_DESCR");
    
        public static final StringField CM_ERROR_CD = new StringField("CM_ERROR_CD");
    
    
        /**
         * Fields of the CM_SP_CHAR_LIST list.
         */
        public interface list_CM_SP_CHAR_LIST {
            /**
             * This list has the same five-field shape as CM_ACT_CHAR_LIST, CM_EQP_LIST and
             * CM_MTR_CHAR_LIST, with its own constant instances.
             */
            public static final ServiceListConstant name = new ServiceListConstant("CM_SP_CHAR_LIST");
        	public static final StringField CHAR_VAL = new StringField("CHAR_VAL");
    
        	public static final StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");
    
        	public static final StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");
    
        	public static final StringField DESCR = new StringField("DESCR");
        	public static final DateField EFFDT = new DateField("EFFDT");
    
    }
    
        /**
         * The remaining top-level fields run down to CM_COC. ADDRESS1 to ADDRESS4 are four
         * separate string fields rather than a list, so each address line is set and read on its
         * own.
         */
        public static final StringField FATHERNM = new StringField("FATHERNM");
    
        public static final StringField MTR_ID = new StringField("MTR_ID");
    
        public static final StringField CM_MTR_VOLTAGE = new StringField("CM_MTR_VOLTAGE");
        public static final StringField CM_MTR_VOLTAGE_DESCR = new StringField("CM_MTR_VOLTAGE_DESCR");
    
        public static final StringField ENTITY_NAME = new StringField("ENTITY_NAME");
    
    	public static final StringField PAYOR_ACCT_NAME = new StringField("PAYOR_ACCT_NAME");
    
    	public static final StringField STATUS_FLAG = new StringField("STATUS_FLAG");
    
    	public static final StringField ADDRESS1 = new StringField("ADDRESS1");
    
    	public static final StringField ADDRESS2 = new StringField("ADDRESS2");
    
    	public static final StringField ADDRESS3 = new StringField("ADDRESS3");
    
    	public static final StringField ADDRESS4 = new StringField("ADDRESS4");
    
    	public static final StringField CITY = new StringField("CITY");
    
    	public static final StringField CM_COC = new StringField("CM_COC");
    }
    	
    /**
     * DEFAULTS declares no members, so no default values are supplied through it.
     */
    public interface DEFAULTS {
        }

    /**
     * Routes the before-add callback by list name. Comparing the literal to listName, rather than
     * listName to the literal, means a null name causes no NullPointerException here and simply
     * reaches invalidList. Matching is exact and case-sensitive. For "CM_EQP_LIST" the third test
     * succeeds, beforeAddElement_CM_EQP_LIST runs and the return stops all further tests, while
     * "cm_eqp_list" matches nothing.
     */
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDTO) {
        if ("CM_ACT_CHAR_LIST".equals(listName)) {
            beforeAddElement_CM_ACT_CHAR_LIST(sourceElement, newDTO);
            // Each branch returns at once, so at most one hook runs per call, and invalidList is
            // reached only when all seven tests fail. The same pattern holds in every dispatcher
            // below.
            return;
            }
        if ("CM_ATT_CORR_LIST".equals(listName)) {
            beforeAddElement_CM_ATT_CORR_LIST(sourceElement, newDTO);
            return;
            }
        if ("CM_EQP_LIST".equals(listName)) {
            beforeAddElement_CM_EQP_LIST(sourceElement, newDTO);
            return;
            }
        if ("CM_MTR_CHAR_LIST".equals(listName)) {
            beforeAddElement_CM_MTR_CHAR_LIST(sourceElement, newDTO);
            return;
            }
        if ("CM_PREM_CHAR_LIST".equals(listName)) {
            beforeAddElement_CM_PREM_CHAR_LIST(sourceElement, newDTO);
            return;
            }
        if ("CM_REG_LIST".equals(listName)) {
            beforeAddElement_CM_REG_LIST(sourceElement, newDTO);
            return;
            }
        if ("CM_SP_CHAR_LIST".equals(listName)) {
            beforeAddElement_CM_SP_CHAR_LIST(sourceElement, newDTO);
            return;
            }
        // Reached for any name outside the seven lists, including null. What happens next is
        // decided by invalidList in the superclass, not here.
        invalidList(listName);
    }

    /**
     * Routes the pre-delete callback together with the entity id. All seven default hooks are
     * empty, so a delete passes through with no added handling unless a subclass overrides the
     * hook for that list.
     */
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId theId) {
        if ("CM_ACT_CHAR_LIST".equals(listName)) {
            aboutToDeleteElement_CM_ACT_CHAR_LIST(sourceElement, theId);
            return;
            }
        if ("CM_ATT_CORR_LIST".equals(listName)) {
            aboutToDeleteElement_CM_ATT_CORR_LIST(sourceElement, theId);
            return;
            }
        if ("CM_EQP_LIST".equals(listName)) {
            aboutToDeleteElement_CM_EQP_LIST(sourceElement, theId);
            return;
            }
        if ("CM_MTR_CHAR_LIST".equals(listName)) {
            aboutToDeleteElement_CM_MTR_CHAR_LIST(sourceElement, theId);
            return;
            }
        if ("CM_PREM_CHAR_LIST".equals(listName)) {
            aboutToDeleteElement_CM_PREM_CHAR_LIST(sourceElement, theId);
            return;
            }
        if ("CM_REG_LIST".equals(listName)) {
            aboutToDeleteElement_CM_REG_LIST(sourceElement, theId);
            return;
            }
        if ("CM_SP_CHAR_LIST".equals(listName)) {
            aboutToDeleteElement_CM_SP_CHAR_LIST(sourceElement, theId);
            return;
            }
        invalidList(listName);
    }

    /**
     * Routes the post-populate list callback, passing the matching data elements, the source
     * entity list and the owning entity through unchanged. Every default hook body is empty, so a
     * populated list is left exactly as the framework built it.
     */
    protected final void afterPopulateList(String listName, ItemList<DataElement> matchingList, SimpleEntityList sourceList,
            BusinessEntity sourceEntity) {
        if ("CM_ACT_CHAR_LIST".equals(listName)) {
            afterPopulateList_CM_ACT_CHAR_LIST(matchingList, sourceList, sourceEntity);
            return;
            }
        if ("CM_ATT_CORR_LIST".equals(listName)) {
            afterPopulateList_CM_ATT_CORR_LIST(matchingList, sourceList, sourceEntity);
            return;
            }
        if ("CM_EQP_LIST".equals(listName)) {
            afterPopulateList_CM_EQP_LIST(matchingList, sourceList, sourceEntity);
            return;
            }
        if ("CM_MTR_CHAR_LIST".equals(listName)) {
            afterPopulateList_CM_MTR_CHAR_LIST(matchingList, sourceList, sourceEntity);
            return;
            }
        if ("CM_PREM_CHAR_LIST".equals(listName)) {
            afterPopulateList_CM_PREM_CHAR_LIST(matchingList, sourceList, sourceEntity);
            return;
            }
        if ("CM_REG_LIST".equals(listName)) {
            afterPopulateList_CM_REG_LIST(matchingList, sourceList, sourceEntity);
            return;
            }
        if ("CM_SP_CHAR_LIST".equals(listName)) {
            afterPopulateList_CM_SP_CHAR_LIST(matchingList, sourceList, sourceEntity);
            return;
            }
        invalidList(listName);
    }

    /**
     * Routes query binding for a list. Every default bindListQuery hook leaves the query
     * untouched, so nothing is bound here, and any bind values a list's query uses come from a
     * subclass override.
     */
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity sourceEntity) {
        if ("CM_ACT_CHAR_LIST".equals(listName)) {
            bindListQuery_CM_ACT_CHAR_LIST(query, sourceEntity);
            return;
            }
        if ("CM_ATT_CORR_LIST".equals(listName)) {
            bindListQuery_CM_ATT_CORR_LIST(query, sourceEntity);
            return;
            }
        if ("CM_EQP_LIST".equals(listName)) {
            bindListQuery_CM_EQP_LIST(query, sourceEntity);
            return;
            }
        if ("CM_MTR_CHAR_LIST".equals(listName)) {
            bindListQuery_CM_MTR_CHAR_LIST(query, sourceEntity);
            return;
            }
        if ("CM_PREM_CHAR_LIST".equals(listName)) {
            bindListQuery_CM_PREM_CHAR_LIST(query, sourceEntity);
            return;
            }
        if ("CM_REG_LIST".equals(listName)) {
            bindListQuery_CM_REG_LIST(query, sourceEntity);
            return;
            }
        if ("CM_SP_CHAR_LIST".equals(listName)) {
            bindListQuery_CM_SP_CHAR_LIST(query, sourceEntity);
            return;
            }
        invalidList(listName);
    }
    /**
     * Routes the before-change callback. Unlike beforeAddElement, it also hands the hook the
     * source entity, so an override can compare the incoming DTO with the entity's current state.
     * The default hooks use neither.
     */
    protected final void beforeChangeElement(DataElement sourceElement, String listName,
            DataTransferObject newDTO, BusinessEntity sourceEntity) {
        if ("CM_ACT_CHAR_LIST".equals(listName)) {
    
            beforeChangeElement_CM_ACT_CHAR_LIST(sourceElement, newDTO, sourceEntity);
            return;
            }
        if ("CM_ATT_CORR_LIST".equals(listName)) {
    
            beforeChangeElement_CM_ATT_CORR_LIST(sourceElement, newDTO, sourceEntity);
            return;
            }
        if ("CM_EQP_LIST".equals(listName)) {
    
            beforeChangeElement_CM_EQP_LIST(sourceElement, newDTO, sourceEntity);
            return;
            }
        if ("CM_MTR_CHAR_LIST".equals(listName)) {
    
            beforeChangeElement_CM_MTR_CHAR_LIST(sourceElement, newDTO, sourceEntity);
            return;
            }
        if ("CM_PREM_CHAR_LIST".equals(listName)) {
    
            beforeChangeElement_CM_PREM_CHAR_LIST(sourceElement, newDTO, sourceEntity);
            return;
            }
        if ("CM_REG_LIST".equals(listName)) {
    
            beforeChangeElement_CM_REG_LIST(sourceElement, newDTO, sourceEntity);
            return;
            }
        if ("CM_SP_CHAR_LIST".equals(listName)) {
    
            beforeChangeElement_CM_SP_CHAR_LIST(sourceElement, newDTO, sourceEntity);
            return;
            }
        invalidList(listName);
    }

    /**
     * Takes a single target element, whereas afterPopulateList takes the whole matching list. Both
     * route by the same seven names, and both sets of default hooks are empty.
     */
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        if ("CM_ACT_CHAR_LIST".equals(listName)) {
            afterPopulateElement_CM_ACT_CHAR_LIST(targetElement, sourceEntity);
            return;
            }
        if ("CM_ATT_CORR_LIST".equals(listName)) {
            afterPopulateElement_CM_ATT_CORR_LIST(targetElement, sourceEntity);
            return;
            }
        if ("CM_EQP_LIST".equals(listName)) {
            afterPopulateElement_CM_EQP_LIST(targetElement, sourceEntity);
            return;
            }
        if ("CM_MTR_CHAR_LIST".equals(listName)) {
            afterPopulateElement_CM_MTR_CHAR_LIST(targetElement, sourceEntity);
            return;
            }
        if ("CM_PREM_CHAR_LIST".equals(listName)) {
            afterPopulateElement_CM_PREM_CHAR_LIST(targetElement, sourceEntity);
            return;
            }
        if ("CM_REG_LIST".equals(listName)) {
            afterPopulateElement_CM_REG_LIST(targetElement, sourceEntity);
            return;
            }
        if ("CM_SP_CHAR_LIST".equals(listName)) {
            afterPopulateElement_CM_SP_CHAR_LIST(targetElement, sourceEntity);
            return;
            }
        invalidList(listName);
    }

    /**
     * Routes the after-change callback with the changed element and its target entity. Every
     * default hook does nothing.
     */
    protected final void afterChangeElement(DataElement targetElement, String listName,
            BusinessEntity targetEntity) {
        if ("CM_ACT_CHAR_LIST".equals(listName)) {
    
            afterChangeElement_CM_ACT_CHAR_LIST(targetElement, targetEntity);
            return;
            }
        if ("CM_ATT_CORR_LIST".equals(listName)) {
    
            afterChangeElement_CM_ATT_CORR_LIST(targetElement, targetEntity);
            return;
            }
        if ("CM_EQP_LIST".equals(listName)) {
    
            afterChangeElement_CM_EQP_LIST(targetElement, targetEntity);
            return;
            }
        if ("CM_MTR_CHAR_LIST".equals(listName)) {
    
            afterChangeElement_CM_MTR_CHAR_LIST(targetElement, targetEntity);
            return;
            }
        if ("CM_PREM_CHAR_LIST".equals(listName)) {
    
            afterChangeElement_CM_PREM_CHAR_LIST(targetElement, targetEntity);
            return;
            }
        if ("CM_REG_LIST".equals(listName)) {
    
            afterChangeElement_CM_REG_LIST(targetElement, targetEntity);
            return;
            }
        if ("CM_SP_CHAR_LIST".equals(listName)) {
    
            afterChangeElement_CM_SP_CHAR_LIST(targetElement, targetEntity);
            return;
            }
        invalidList(listName);
    }

    /**
     * Routes the after-add callback. The hooks receive the target entity as well as the element,
     * unlike the before-add hooks, which see only the element and the new DTO.
     */
    protected final void afterAddElement(DataElement targetElement, String listName, BusinessEntity targetEntity) {
        if ("CM_ACT_CHAR_LIST".equals(listName)) {
    
            afterAddElement_CM_ACT_CHAR_LIST(targetElement, targetEntity);
            return;
            }
        if ("CM_ATT_CORR_LIST".equals(listName)) {
    
            afterAddElement_CM_ATT_CORR_LIST(targetElement, targetEntity);
            return;
            }
        if ("CM_EQP_LIST".equals(listName)) {
    
            afterAddElement_CM_EQP_LIST(targetElement, targetEntity);
            return;
            }
        if ("CM_MTR_CHAR_LIST".equals(listName)) {
    
            afterAddElement_CM_MTR_CHAR_LIST(targetElement, targetEntity);
            return;
            }
        if ("CM_PREM_CHAR_LIST".equals(listName)) {
    
            afterAddElement_CM_PREM_CHAR_LIST(targetElement, targetEntity);
            return;
            }
        if ("CM_REG_LIST".equals(listName)) {
    
            afterAddElement_CM_REG_LIST(targetElement, targetEntity);
            return;
            }
        if ("CM_SP_CHAR_LIST".equals(listName)) {
    
            afterAddElement_CM_SP_CHAR_LIST(targetElement, targetEntity);
            return;
            }
        invalidList(listName);
    }

    /**
     * Routes list copying. Unlike most callbacks, every default copyList hook does real work: it
     * delegates to privateCopyList with the same four arguments. Copying therefore behaves the
     * same for all seven lists unless a subclass overrides one of them.
     */
    protected final void copyList(BusinessEntity originalEntity, BusinessEntity copyEntity, Map<String, Object> padData,
            ListDefinition listDefinition, String listName) {
        if ("CM_ACT_CHAR_LIST".equals(listName)) {
            copyList_CM_ACT_CHAR_LIST(originalEntity, copyEntity, padData, listDefinition);
            return;
            }
        if ("CM_ATT_CORR_LIST".equals(listName)) {
            copyList_CM_ATT_CORR_LIST(originalEntity, copyEntity, padData, listDefinition);
            return;
            }
        if ("CM_EQP_LIST".equals(listName)) {
            copyList_CM_EQP_LIST(originalEntity, copyEntity, padData, listDefinition);
            return;
            }
        if ("CM_MTR_CHAR_LIST".equals(listName)) {
            copyList_CM_MTR_CHAR_LIST(originalEntity, copyEntity, padData, listDefinition);
            return;
            }
        if ("CM_PREM_CHAR_LIST".equals(listName)) {
            copyList_CM_PREM_CHAR_LIST(originalEntity, copyEntity, padData, listDefinition);
            return;
            }
        if ("CM_REG_LIST".equals(listName)) {
            copyList_CM_REG_LIST(originalEntity, copyEntity, padData, listDefinition);
            return;
            }
        if ("CM_SP_CHAR_LIST".equals(listName)) {
            copyList_CM_SP_CHAR_LIST(originalEntity, copyEntity, padData, listDefinition);
            return;
            }
        invalidList(listName);
    }

    /**
     * A generic dispatcher that returns the copied entity typed as E. Each default hook delegates
     * to privateCopyEntity. For an unmatched name it calls invalidList and then returns null, so a
     * caller sees null only if invalidList returns normally.
     */
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> padData, EntityId<E> copyId,
            DataElementDefinition listDefinition, String listName) {
        if ("CM_ACT_CHAR_LIST".equals(listName)) {
            return copyEntity_CM_ACT_CHAR_LIST(original, padData, copyId, listDefinition);
            }
        if ("CM_ATT_CORR_LIST".equals(listName)) {
            return copyEntity_CM_ATT_CORR_LIST(original, padData, copyId, listDefinition);
            }
        if ("CM_EQP_LIST".equals(listName)) {
            return copyEntity_CM_EQP_LIST(original, padData, copyId, listDefinition);
            }
        if ("CM_MTR_CHAR_LIST".equals(listName)) {
            return copyEntity_CM_MTR_CHAR_LIST(original, padData, copyId, listDefinition);
            }
        if ("CM_PREM_CHAR_LIST".equals(listName)) {
            return copyEntity_CM_PREM_CHAR_LIST(original, padData, copyId, listDefinition);
            }
        if ("CM_REG_LIST".equals(listName)) {
            return copyEntity_CM_REG_LIST(original, padData, copyId, listDefinition);
            }
        if ("CM_SP_CHAR_LIST".equals(listName)) {
            return copyEntity_CM_SP_CHAR_LIST(original, padData, copyId, listDefinition);
            }
        invalidList(listName);
        // Required because the method must return a value on every path, and the compiler cannot
        // know whether invalidList returns.
        return null;
    }


    /**
     * Unlike the other dispatchers, this one tests no list name. Every call, for any of the seven
     * lists or any other name, goes straight to invalidList, and no afterSaveList hook exists for
     * any list.
     */
    protected final void afterSaveList(String listName, ItemList<DataElement> matchingList, SimpleEntityList sourceList, BusinessEntity sourceEntity) {
        invalidList(listName);
    }

    /**
     * Takes the list name from sourceList.getName() rather than from a parameter, so the incoming
     * list itself decides which hook runs. Only the five-argument hooks, which receive lastInfo,
     * are called from here; the deprecated four-argument overloads below are never reached through
     * this dispatcher.
     */
    protected final void createList(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition, ListLastInfo lastInfo) {
        // A null result from getName() fails every literal test and falls through to invalidList.
        String listName = sourceList.getName();
        if ("CM_ACT_CHAR_LIST".equals(listName)) {
            createList_CM_ACT_CHAR_LIST(sourceList, targetElement, targetEntity, listDataElementDefinition,lastInfo);
            return;
            }
        if ("CM_ATT_CORR_LIST".equals(listName)) {
            createList_CM_ATT_CORR_LIST(sourceList, targetElement, targetEntity, listDataElementDefinition,lastInfo);
            return;
            }
        if ("CM_EQP_LIST".equals(listName)) {
            createList_CM_EQP_LIST(sourceList, targetElement, targetEntity, listDataElementDefinition,lastInfo);
            return;
            }
        if ("CM_MTR_CHAR_LIST".equals(listName)) {
            createList_CM_MTR_CHAR_LIST(sourceList, targetElement, targetEntity, listDataElementDefinition,lastInfo);
            return;
            }
        if ("CM_PREM_CHAR_LIST".equals(listName)) {
            createList_CM_PREM_CHAR_LIST(sourceList, targetElement, targetEntity, listDataElementDefinition,lastInfo);
            return;
            }
        if ("CM_REG_LIST".equals(listName)) {
            createList_CM_REG_LIST(sourceList, targetElement, targetEntity, listDataElementDefinition,lastInfo);
            return;
            }
        if ("CM_SP_CHAR_LIST".equals(listName)) {
            createList_CM_SP_CHAR_LIST(sourceList, targetElement, targetEntity, listDataElementDefinition,lastInfo);
            return;
            }
        invalidList(listName);
    }

	/**
	 * Routes list saving. The hooks take sourceList as their last argument, in the same order as
	 * this method. Each default hook body is empty, so this class does nothing for a list's save
	 * unless its hook is overridden.
	 */
	protected final void saveList(String listName, DataElement targetElement, BusinessEntity targetEntity,
			DataElementDefinition listDataElementDefinition, ItemList<DataElement> sourceList) {
		if ("CM_ACT_CHAR_LIST".equals(listName)) {
			saveList_CM_ACT_CHAR_LIST(targetElement, targetEntity, listDataElementDefinition, sourceList);
			return;
		}
		if ("CM_ATT_CORR_LIST".equals(listName)) {
			saveList_CM_ATT_CORR_LIST(targetElement, targetEntity, listDataElementDefinition, sourceList);
			return;
		}
		if ("CM_EQP_LIST".equals(listName)) {
			saveList_CM_EQP_LIST(targetElement, targetEntity, listDataElementDefinition, sourceList);
			return;
		}
		if ("CM_MTR_CHAR_LIST".equals(listName)) {
			saveList_CM_MTR_CHAR_LIST(targetElement, targetEntity, listDataElementDefinition, sourceList);
			return;
		}
		if ("CM_PREM_CHAR_LIST".equals(listName)) {
			saveList_CM_PREM_CHAR_LIST(targetElement, targetEntity, listDataElementDefinition, sourceList);
			return;
		}
		if ("CM_REG_LIST".equals(listName)) {
			saveList_CM_REG_LIST(targetElement, targetEntity, listDataElementDefinition, sourceList);
			return;
		}
		if ("CM_SP_CHAR_LIST".equals(listName)) {
			saveList_CM_SP_CHAR_LIST(targetElement, targetEntity, listDataElementDefinition, sourceList);
			return;
		}
		invalidList(listName);
	}

    /**
     * Left empty, so CM_ACT_CHAR_LIST rows stay exactly as populated. A subclass overrides this to
     * post-process matchingList.
     */
    protected void afterPopulateList_CM_ACT_CHAR_LIST(ItemList<DataElement> matchingList, SimpleEntityList sourceList, BusinessEntity sourceEntity) {

    }

    /**
     * The default copy for CM_ACT_CHAR_LIST passes its arguments straight to privateCopyList. An
     * override replaces that copy entirely unless it calls super.
     */
    protected void copyList_CM_ACT_CHAR_LIST(BusinessEntity originalEntity, BusinessEntity copyEntity,
            Map<String, Object> padData, ListDefinition listDefinition) {
        privateCopyList(originalEntity, copyEntity, padData, listDefinition);
    }

    protected void afterPopulateElement_CM_ACT_CHAR_LIST(DataElement targetElement, BusinessEntity sourceEntity) {		
    }

    /**
     * The before-change hook for this list ignores the element, the DTO and the entity alike.
     */
    protected void beforeChangeElement_CM_ACT_CHAR_LIST(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity sourceEntity) {}

    /**
     * The before-add hook sees only the source element and the new DTO, and by default leaves the
     * DTO as given.
     */
    protected void beforeAddElement_CM_ACT_CHAR_LIST(DataElement sourceElement, DataTransferObject newDTO) {

    }

    protected void afterChangeElement_CM_ACT_CHAR_LIST(DataElement targetElement, BusinessEntity targetEntity) {
    	//no op     
    }

    protected void afterAddElement_CM_ACT_CHAR_LIST(DataElement targetElement, BusinessEntity targetEntity) {
        
    }

    /**
     * Casts the result of privateCopyEntity to E. Because of erasure the cast is unchecked, so a
     * wrong runtime type shows up as a ClassCastException where the caller assigns the result, not
     * inside this method.
     */
    protected <E extends BusinessEntity> E copyEntity_CM_ACT_CHAR_LIST(	E original, Map<String, Object> padData, EntityId<E> copyId, 	DataElementDefinition listDefinition) {
        return (E) privateCopyEntity(original, padData, copyId, listDefinition);
        }

    /**
     * The delete hook for this list is empty, so deletes of CM_ACT_CHAR_LIST rows get no added
     * handling from this class.
     */
    protected void aboutToDeleteElement_CM_ACT_CHAR_LIST(DataElement targetElement, EntityId theId) {}

    /**
     * Binds nothing to the CM_ACT_CHAR_LIST query; sourceEntity is unused.
     */
    protected void bindListQuery_CM_ACT_CHAR_LIST(BindableQuery query, BusinessEntity sourceEntity) {
    }

    /**
     * The current create hook, called by createList with lastInfo. Its default body is empty.
     */
    protected void createList_CM_ACT_CHAR_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition, ListLastInfo lastInfo) {
        }

    /**
     * Final and deprecated, so a subclass cannot override it, and the createList dispatcher never
     * calls it. It differs from the hook above only by lacking lastInfo.
     */
    @Deprecated
    protected final void createList_CM_ACT_CHAR_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDefinition) {
        }

    /**
     * The save hook, with an empty default. sourceList arrives last, just as saveList passes it.
     */
    protected void saveList_CM_ACT_CHAR_LIST(DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition,
			ItemList<DataElement> sourceList) {
		}

    /**
     * CM_ATT_CORR_LIST uses the same defaults as the other lists, and this hook leaves its
     * populated rows untouched.
     */
    protected void afterPopulateList_CM_ATT_CORR_LIST(ItemList<DataElement> matchingList, SimpleEntityList sourceList, BusinessEntity sourceEntity) {

    }

    /**
     * Copies CM_ATT_CORR_LIST rows through privateCopyList, exactly as the other six lists do by
     * default.
     */
    protected void copyList_CM_ATT_CORR_LIST(BusinessEntity originalEntity, BusinessEntity copyEntity,
            Map<String, Object> padData, ListDefinition listDefinition) {
        privateCopyList(originalEntity, copyEntity, padData, listDefinition);
    }

    protected void afterPopulateElement_CM_ATT_CORR_LIST(DataElement targetElement, BusinessEntity sourceEntity) {		
    }

    /**
     * Receives the row's DataElement, the incoming DTO and the entity, and ignores all three. No
     * DTO value, such as CM_NEW_VAL or CM_OLD_VAL, is inspected here.
     */
    protected void beforeChangeElement_CM_ATT_CORR_LIST(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity sourceEntity) {}

    /**
     * Adding a CM_ATT_CORR_LIST row passes through this empty hook, so the new DTO reaches the
     * framework unchanged by this class.
     */
    protected void beforeAddElement_CM_ATT_CORR_LIST(DataElement sourceElement, DataTransferObject newDTO) {

    }

    /**
     * Like every afterChangeElement hook here, it does nothing once a CM_ATT_CORR_LIST row has
     * changed.
     */
    protected void afterChangeElement_CM_ATT_CORR_LIST(DataElement targetElement, BusinessEntity targetEntity) {
    	//no op     
    }

    protected void afterAddElement_CM_ATT_CORR_LIST(DataElement targetElement, BusinessEntity targetEntity) {
        
    }

    /**
     * Performs the same unchecked cast of privateCopyEntity's result as the other copyEntity
     * hooks.
     */
    protected <E extends BusinessEntity> E copyEntity_CM_ATT_CORR_LIST(	E original, Map<String, Object> padData, EntityId<E> copyId, 	DataElementDefinition listDefinition) {
        return (E) privateCopyEntity(original, padData, copyId, listDefinition);
        }

    /**
     * No extra handling runs before a CM_ATT_CORR_LIST row is deleted.
     */
    protected void aboutToDeleteElement_CM_ATT_CORR_LIST(DataElement targetElement, EntityId theId) {}

    /**
     * Binds nothing to the CM_ATT_CORR_LIST query, so it runs with whatever bindings the framework
     * already supplies.
     */
    protected void bindListQuery_CM_ATT_CORR_LIST(BindableQuery query, BusinessEntity sourceEntity) {
    }

    protected void createList_CM_ATT_CORR_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition, ListLastInfo lastInfo) {
        }

    /**
     * Deprecated, final and never called by createList; it exists only as the four-argument
     * overload.
     */
    @Deprecated
    protected final void createList_CM_ATT_CORR_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDefinition) {
        }

    /**
     * The default save for CM_ATT_CORR_LIST does nothing with the target element, entity,
     * definition or sourceList.
     */
    protected void saveList_CM_ATT_CORR_LIST(DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition,
			ItemList<DataElement> sourceList) {
		}

    /**
     * The default post-populate for CM_EQP_LIST does nothing with matchingList, sourceList or
     * sourceEntity.
     */
    protected void afterPopulateList_CM_EQP_LIST(ItemList<DataElement> matchingList, SimpleEntityList sourceList, BusinessEntity sourceEntity) {

    }

    /**
     * Delegates the CM_EQP_LIST copy to privateCopyList without changing any argument.
     */
    protected void copyList_CM_EQP_LIST(BusinessEntity originalEntity, BusinessEntity copyEntity,
            Map<String, Object> padData, ListDefinition listDefinition) {
        privateCopyList(originalEntity, copyEntity, padData, listDefinition);
    }

    /**
     * Runs for a single populated CM_EQP_LIST element and leaves it as filled.
     */
    protected void afterPopulateElement_CM_EQP_LIST(DataElement targetElement, BusinessEntity sourceEntity) {		
    }

    protected void beforeChangeElement_CM_EQP_LIST(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity sourceEntity) {}

    /**
     * The add hook receives the source element and the new DTO but no entity, matching
     * beforeAddElement's signature. The default leaves the DTO as given.
     */
    protected void beforeAddElement_CM_EQP_LIST(DataElement sourceElement, DataTransferObject newDTO) {

    }

    protected void afterChangeElement_CM_EQP_LIST(DataElement targetElement, BusinessEntity targetEntity) {
    	//no op     
    }

    /**
     * Nothing happens after a CM_EQP_LIST row is added.
     */
    protected void afterAddElement_CM_EQP_LIST(DataElement targetElement, BusinessEntity targetEntity) {
        
    }

    /**
     * Returns privateCopyEntity's result cast to E; a type mismatch surfaces at the caller.
     */
    protected <E extends BusinessEntity> E copyEntity_CM_EQP_LIST(	E original, Map<String, Object> padData, EntityId<E> copyId, 	DataElementDefinition listDefinition) {
        return (E) privateCopyEntity(original, padData, copyId, listDefinition);
        }

    /**
     * Deleting a CM_EQP_LIST row triggers nothing here.
     */
    protected void aboutToDeleteElement_CM_EQP_LIST(DataElement targetElement, EntityId theId) {}

    /**
     * Binds nothing to the CM_EQP_LIST query.
     */
    protected void bindListQuery_CM_EQP_LIST(BindableQuery query, BusinessEntity sourceEntity) {
    }

    /**
     * The create hook the dispatcher actually calls for CM_EQP_LIST, with lastInfo. It is empty by
     * default.
     */
    protected void createList_CM_EQP_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition, ListLastInfo lastInfo) {
        }

    /**
     * Final and deprecated, so it cannot be overridden, and the dispatcher never calls it.
     */
    @Deprecated
    protected final void createList_CM_EQP_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDefinition) {
        }

    /**
     * The empty default save for CM_EQP_LIST.
     */
    protected void saveList_CM_EQP_LIST(DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition,
			ItemList<DataElement> sourceList) {
		}

    /**
     * CM_MTR_CHAR_LIST rows are left as populated; the hook's three arguments are unused.
     */
    protected void afterPopulateList_CM_MTR_CHAR_LIST(ItemList<DataElement> matchingList, SimpleEntityList sourceList, BusinessEntity sourceEntity) {

    }

    /**
     * The default copy for CM_MTR_CHAR_LIST delegates to privateCopyList.
     */
    protected void copyList_CM_MTR_CHAR_LIST(BusinessEntity originalEntity, BusinessEntity copyEntity,
            Map<String, Object> padData, ListDefinition listDefinition) {
        privateCopyList(originalEntity, copyEntity, padData, listDefinition);
    }

    /**
     * Nothing is changed on a single populated CM_MTR_CHAR_LIST element.
     */
    protected void afterPopulateElement_CM_MTR_CHAR_LIST(DataElement targetElement, BusinessEntity sourceEntity) {		
    }

    /**
     * The before-change hook for CM_MTR_CHAR_LIST ignores its arguments.
     */
    protected void beforeChangeElement_CM_MTR_CHAR_LIST(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity sourceEntity) {}

    /**
     * The before-add hook for CM_MTR_CHAR_LIST ignores the source element and leaves the new DTO
     * as given.
     */
    protected void beforeAddElement_CM_MTR_CHAR_LIST(DataElement sourceElement, DataTransferObject newDTO) {

    }

    protected void afterChangeElement_CM_MTR_CHAR_LIST(DataElement targetElement, BusinessEntity targetEntity) {
    	//no op     
    }

    /**
     * Nothing runs after a CM_MTR_CHAR_LIST row is added.
     */
    protected void afterAddElement_CM_MTR_CHAR_LIST(DataElement targetElement, BusinessEntity targetEntity) {
        
    }

    /**
     * An unchecked cast of privateCopyEntity's result, as for every list here.
     */
    protected <E extends BusinessEntity> E copyEntity_CM_MTR_CHAR_LIST(	E original, Map<String, Object> padData, EntityId<E> copyId, 	DataElementDefinition listDefinition) {
        return (E) privateCopyEntity(original, padData, copyId, listDefinition);
        }

    /**
     * No handling runs before a CM_MTR_CHAR_LIST row is deleted.
     */
    protected void aboutToDeleteElement_CM_MTR_CHAR_LIST(DataElement targetElement, EntityId theId) {}

    /**
     * Binds nothing to the CM_MTR_CHAR_LIST query.
     */
    protected void bindListQuery_CM_MTR_CHAR_LIST(BindableQuery query, BusinessEntity sourceEntity) {
    }

    /**
     * The dispatcher calls this create hook for CM_MTR_CHAR_LIST; it is empty by default.
     */
    protected void createList_CM_MTR_CHAR_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition, ListLastInfo lastInfo) {
        }

    /**
     * Final, deprecated and unreachable from the createList dispatcher.
     */
    @Deprecated
    protected final void createList_CM_MTR_CHAR_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDefinition) {
        }

    /**
     * The empty default save for CM_MTR_CHAR_LIST.
     */
    protected void saveList_CM_MTR_CHAR_LIST(DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition,
			ItemList<DataElement> sourceList) {
		}

    /**
     * CM_PREM_CHAR_LIST rows are left as populated, including their extra CM_CAP_INST_OPT field.
     */
    protected void afterPopulateList_CM_PREM_CHAR_LIST(ItemList<DataElement> matchingList, SimpleEntityList sourceList, BusinessEntity sourceEntity) {

    }

    /**
     * The default copy for CM_PREM_CHAR_LIST delegates to privateCopyList, the same as for the
     * lists without CM_CAP_INST_OPT.
     */
    protected void copyList_CM_PREM_CHAR_LIST(BusinessEntity originalEntity, BusinessEntity copyEntity,
            Map<String, Object> padData, ListDefinition listDefinition) {
        privateCopyList(originalEntity, copyEntity, padData, listDefinition);
    }

    /**
     * Nothing is changed on a single populated CM_PREM_CHAR_LIST element.
     */
    protected void afterPopulateElement_CM_PREM_CHAR_LIST(DataElement targetElement, BusinessEntity sourceEntity) {		
    }

    /**
     * The before-change hook for CM_PREM_CHAR_LIST ignores the element, the DTO and the entity.
     */
    protected void beforeChangeElement_CM_PREM_CHAR_LIST(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity sourceEntity) {}

    /**
     * The before-add hook for CM_PREM_CHAR_LIST leaves the new DTO untouched.
     */
    protected void beforeAddElement_CM_PREM_CHAR_LIST(DataElement sourceElement, DataTransferObject newDTO) {

    }

    /**
     * Nothing runs after a CM_PREM_CHAR_LIST row changes.
     */
    protected void afterChangeElement_CM_PREM_CHAR_LIST(DataElement targetElement, BusinessEntity targetEntity) {
    	//no op     
    }

    /**
     * Nothing runs after a CM_PREM_CHAR_LIST row is added.
     */
    protected void afterAddElement_CM_PREM_CHAR_LIST(DataElement targetElement, BusinessEntity targetEntity) {
        
    }

    /**
     * Casts privateCopyEntity's result to E without a runtime check.
     */
    protected <E extends BusinessEntity> E copyEntity_CM_PREM_CHAR_LIST(	E original, Map<String, Object> padData, EntityId<E> copyId, 	DataElementDefinition listDefinition) {
        return (E) privateCopyEntity(original, padData, copyId, listDefinition);
        }

    /**
     * Deleting a CM_PREM_CHAR_LIST row triggers nothing here.
     */
    protected void aboutToDeleteElement_CM_PREM_CHAR_LIST(DataElement targetElement, EntityId theId) {}

    /**
     * Binds nothing to the CM_PREM_CHAR_LIST query.
     */
    protected void bindListQuery_CM_PREM_CHAR_LIST(BindableQuery query, BusinessEntity sourceEntity) {
    }

    /**
     * The create hook reached by the dispatcher for CM_PREM_CHAR_LIST, with lastInfo. It is empty
     * by default.
     */
    protected void createList_CM_PREM_CHAR_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition, ListLastInfo lastInfo) {
        }

    /**
     * Final and deprecated; the dispatcher never calls this overload.
     */
    @Deprecated
    protected final void createList_CM_PREM_CHAR_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDefinition) {
        }

    /**
     * The empty default save for CM_PREM_CHAR_LIST.
     */
    protected void saveList_CM_PREM_CHAR_LIST(DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition,
			ItemList<DataElement> sourceList) {
		}

    /**
     * CM_REG_LIST rows, with their lookup, decimal and integer fields, are left as populated.
     */
    protected void afterPopulateList_CM_REG_LIST(ItemList<DataElement> matchingList, SimpleEntityList sourceList, BusinessEntity sourceEntity) {

    }

    /**
     * The default copy for CM_REG_LIST delegates to privateCopyList; no typed field is handled
     * specially here.
     */
    protected void copyList_CM_REG_LIST(BusinessEntity originalEntity, BusinessEntity copyEntity,
            Map<String, Object> padData, ListDefinition listDefinition) {
        privateCopyList(originalEntity, copyEntity, padData, listDefinition);
    }

    /**
     * Nothing is changed on a single populated CM_REG_LIST element; FULL_SCALE and the digit
     * counts are not read.
     */
    protected void afterPopulateElement_CM_REG_LIST(DataElement targetElement, BusinessEntity sourceEntity) {		
    }

    /**
     * The before-change hook for CM_REG_LIST ignores its arguments.
     */
    protected void beforeChangeElement_CM_REG_LIST(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity sourceEntity) {}

    /**
     * The before-add hook for CM_REG_LIST leaves the new DTO as given.
     */
    protected void beforeAddElement_CM_REG_LIST(DataElement sourceElement, DataTransferObject newDTO) {

    }

    /**
     * Nothing runs after a CM_REG_LIST row changes.
     */
    protected void afterChangeElement_CM_REG_LIST(DataElement targetElement, BusinessEntity targetEntity) {
    	//no op     
    }

    /**
     * Nothing runs after a CM_REG_LIST row is added.
     */
    protected void afterAddElement_CM_REG_LIST(DataElement targetElement, BusinessEntity targetEntity) {
        
    }

    /**
     * The same unchecked cast of privateCopyEntity's result as the other lists.
     */
    protected <E extends BusinessEntity> E copyEntity_CM_REG_LIST(	E original, Map<String, Object> padData, EntityId<E> copyId, 	DataElementDefinition listDefinition) {
        return (E) privateCopyEntity(original, padData, copyId, listDefinition);
        }

    /**
     * No handling runs before a CM_REG_LIST row is deleted.
     */
    protected void aboutToDeleteElement_CM_REG_LIST(DataElement targetElement, EntityId theId) {}

    /**
     * Binds nothing to the CM_REG_LIST query.
     */
    protected void bindListQuery_CM_REG_LIST(BindableQuery query, BusinessEntity sourceEntity) {
    }

    /**
     * The create hook the dispatcher calls for CM_REG_LIST; it is empty by default.
     */
    protected void createList_CM_REG_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition, ListLastInfo lastInfo) {
        }

    /**
     * Final, deprecated and never called by the createList dispatcher.
     */
    @Deprecated
    protected final void createList_CM_REG_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDefinition) {
        }

    /**
     * The empty default save for CM_REG_LIST.
     */
    protected void saveList_CM_REG_LIST(DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition,
			ItemList<DataElement> sourceList) {
		}

    /**
     * CM_SP_CHAR_LIST, the last of the seven lists, also leaves its populated rows untouched.
     */
    protected void afterPopulateList_CM_SP_CHAR_LIST(ItemList<DataElement> matchingList, SimpleEntityList sourceList, BusinessEntity sourceEntity) {

    }

    /**
     * The default copy for CM_SP_CHAR_LIST delegates to privateCopyList.
     */
    protected void copyList_CM_SP_CHAR_LIST(BusinessEntity originalEntity, BusinessEntity copyEntity,
            Map<String, Object> padData, ListDefinition listDefinition) {
        privateCopyList(originalEntity, copyEntity, padData, listDefinition);
    }

    /**
     * Nothing is changed on a single populated CM_SP_CHAR_LIST element.
     */
    protected void afterPopulateElement_CM_SP_CHAR_LIST(DataElement targetElement, BusinessEntity sourceEntity) {		
    }

    /**
     * The before-change hook for CM_SP_CHAR_LIST ignores the element, the DTO and the entity.
     */
    protected void beforeChangeElement_CM_SP_CHAR_LIST(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity sourceEntity) {}

    /**
     * The before-add hook for CM_SP_CHAR_LIST leaves the new DTO as given.
     */
    protected void beforeAddElement_CM_SP_CHAR_LIST(DataElement sourceElement, DataTransferObject newDTO) {

    }

    /**
     * Nothing runs after a CM_SP_CHAR_LIST row changes.
     */
    protected void afterChangeElement_CM_SP_CHAR_LIST(DataElement targetElement, BusinessEntity targetEntity) {
    	//no op     
    }

    /**
     * Nothing runs after a CM_SP_CHAR_LIST row is added.
     */
    protected void afterAddElement_CM_SP_CHAR_LIST(DataElement targetElement, BusinessEntity targetEntity) {
        
    }

    /**
     * Casts privateCopyEntity's result to E; the cast is unchecked.
     */
    protected <E extends BusinessEntity> E copyEntity_CM_SP_CHAR_LIST(	E original, Map<String, Object> padData, EntityId<E> copyId, 	DataElementDefinition listDefinition) {
        return (E) privateCopyEntity(original, padData, copyId, listDefinition);
        }

    /**
     * Deleting a CM_SP_CHAR_LIST row triggers nothing here.
     */
    protected void aboutToDeleteElement_CM_SP_CHAR_LIST(DataElement targetElement, EntityId theId) {}

    /**
     * Binds nothing to the CM_SP_CHAR_LIST query.
     */
    protected void bindListQuery_CM_SP_CHAR_LIST(BindableQuery query, BusinessEntity sourceEntity) {
    }

    /**
     * The create hook reached by the dispatcher for CM_SP_CHAR_LIST, with lastInfo. It is empty by
     * default.
     */
    protected void createList_CM_SP_CHAR_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition, ListLastInfo lastInfo) {
        }

    /**
     * Final and deprecated; the createList dispatcher never calls this overload.
     */
    @Deprecated
    protected final void createList_CM_SP_CHAR_LIST(ItemList<DataElement> sourceList, DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDefinition) {
        }

    /**
     * The empty default save for CM_SP_CHAR_LIST, the last hook the saveList dispatcher can reach.
     */
    protected void saveList_CM_SP_CHAR_LIST(DataElement targetElement, BusinessEntity targetEntity, DataElementDefinition listDataElementDefinition,
			ItemList<DataElement> sourceList) {
		}

    
}
