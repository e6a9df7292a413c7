/*
 * Gathers the int message numbers used by one message category and gives static access to a shared
 * repository that turns a number into a server message template. Callers pass a constant from here
 * as messageNumber to getMessage or getDeclarativeMessage, and the constructor binds the
 * repository to MESSAGE_CATEGORY through the base class. One MessageRepository object is created
 * on the first getInstance call, kept in a static field and reused by static helpers such as
 * requiredPhoneLength. The four overridden lookups forward to AbstractMessageRepository unchanged.
 * Several names carry the same number, so they hand the same int to a lookup.
 */
package com.norritec.cm.domain;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.common.message.AbstractMessageRepository;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Declares no instance fields of its own, so any state a Messages object has comes from the
 * AbstractMessageRepository constructor it calls.
 */
public class Messages extends AbstractMessageRepository {

	/**
	 * The category number handed to the base constructor; the message numbers below are looked up
	 * through a repository built with it, so changing it moves every lookup made by this class to
	 * another category at once.
	 */
	public static final int MESSAGE_CATEGORY = 90000;
	/**
	 * Like every constant in this class it is a static final int with a literal value, which Java
	 * copies into each caller at compile time; a changed number reaches a caller only after that
	 * caller is recompiled.
	 */
	public static final int CUSTOM_MESSAGE = 10000;
	/**
	 * 93933 to 93936 run consecutively over these four names; a new number placed here must not
	 * repeat one used further down, since nothing in the class checks for repeats.
	 */
	public static final int ERROR_OFFSEASONDATE = 93933;
	public static final int ERROR_MORETHANONENONZERO = 93934;
	public static final int ERROR_INPUTLOADERROR = 93935;
	public static final int ERROR_SEASONMAXIMUMDEMAND = 93936;
	/**
	 * 99401 to 99403 are distinct from ERROR_SANOTFOUND, ERROR_MOREUTILITYSA and
	 * ERROR_ActiveSANOTFOUND further down (93001, 93007, 93011), so the two sets of similar names
	 * pass different numbers to a lookup.
	 */
	public static final int SA_NOTFOUND = 99401;
	public static final int MORE_UTILITYSA = 99402;
	public static final int ACTIVE_SANOTAVAILABLE = 99403;
	public static final int NEW_CONNECTION_CASE_POSTAL_MAX_LENGTH_VALIDATION = 91115;
	public static final int FIELD_DESCR_CHECK = 90159;
	public static final int OTP_ERROR = 99918;
	/**
	 * LATEST_ERROR and the four IS_MAX constants that follow fill 90337 to 90341 in steps of one.
	 */
	public static final int LATEST_ERROR = 90337;
	public static final int IS_MAX_ONE_ERROR = 90338;
	public static final int IS_MAX_TWO_ERROR = 90339;
	public static final int IS_MAX_THREE_ERROR = 90340;
	public static final int IS_MAX_FOUR_ERROR = 90341;
	/**
	 * ARR_AMOUNT_EXISTS takes 90509 while the seven names after it take 90502 to 90508; 90500,
	 * 90501 and 90510 belong to NOSASTART_OPTION_FORSA, INVLID_CHAR_NEWMF_VAL and
	 * NOSP_OPTION_FORSA far below.
	 */
	public static final int ARR_AMOUNT_EXISTS = 90509;
	public static final int UTIL_AMOUNT_EXISTS = 90502;
	public static final int LAST_BILL_NOT_FOUND = 90503;
	public static final int NO_OF_LED_BLANK = 90504;
	public static final int NO_OF_LED_NOT_ELIGIBLE = 90505;
	public static final int BILL_NOT_PAID = 90506;
	public static final int COST_SHOULD_NUMERIC = 90507;
	public static final int CASE_INITIATED = 90508;
	/**
	 * Mixed-case names such as pending_stop, final_bill and invalidworkdate must be spelled
	 * exactly as declared, since Java identifiers are case-sensitive.
	 */
	public static final int pending_stop = 90160;
	public static final int MOBILE_ENTER = 90331;
	public static final int MOBILE_FORMAT = 90332;
	public static final int final_bill = 90249;
	public static final int pending_amnt = 90333;
	public static final int INVALD_SA_STOP = 90134;
	public static final int invalidworkdate = 90248;
	/**
	 * ACTIVE_SA to READ_TYPE cover 90888 to 90895, but 90894 is MTR_CONFIG_TYPE on the last line,
	 * so declaration order does not follow the number.
	 */
	public static final int ACTIVE_SA = 90888;
	public static final int ACTIVE_SP = 90889;
	public static final int ONE_SP = 90890;
	public static final int LEFT_VALUE = 90891;
	public static final int RIGHT_VALUE = 90892;
	public static final int SELECTED_REGISTER = 90893;
	public static final int READ_TYPE = 90895;
	public static final int MTR_CONFIG_TYPE = 90894;

	/**
	 * 98621 stands apart from every other number in the class; no other name here reuses it.
	 */
	public static final int INVALID_READOUTTYPE_VALUE = 98621;
	public static final int ERROR_MOREUTILITYSA = 93007;
	/**
	 * ERROR_SANOTFOUND, ERROR_MOREUTILITYSA and ERROR_ActiveSANOTFOUND sit at 93001, 93007 and
	 * 93011, apart from the 9940x names near the top.
	 */
	public static final int ERROR_SANOTFOUND = 93001;
	public static final int ERROR_ActiveSANOTFOUND = 93011;

	/**
	 * 90916 leaves a gap after the 90911 to 90914 run that follows; 90915 is used by no name in
	 * this class.
	 */
	public static final int IS_SEC_DEP_ZERO_OR_NEGETIVE = 90916; 
	public static final int IS_NUMBER_OR_DECIMAL = 90911;
	public static final int BADGE_NUM_LENGTH = 90912;
	public static final int SR_NUM_LENGTH = 90913; 
	public static final int ANY_NEW_CHAR_VALUE = 90914;

	/**
	 * 92228 and 92230 to 92234 are in use here, while 92229 is taken by no name in this class.
	 */
	public static final int NO_VALID_BILL_SEGMENT = 92228;
	public static final int NOT_VALID_SA = 92230;
	public static final int SITE_INFO_VALIDATION_FAILS = 92231;
	public static final int OFFLP_RECORD_VALIDATION_FAILS = 92232;
	public static final int NOT_VALID_USER = 92233;
	public static final int DUPLICATE_OFFL_PAY_ID = 92234;

	/**
	 * 90813 to 90819 are spread over these lines out of order; 90876 and 92503 break into the
	 * group but belong to other ranges.
	 */
	public static final int IS_NUMBER = 90815;
	public static final int BOOKNOSDOVAL_MISMATCH = 90816;
	public static final int ACESSGRP_NOTFOUND = 90817;
	public static final int NEWCONNOPEN_FOUND = 90818;
	public static final int CASE_NOT_ALLOWED = 90876;
	public static final int SERVICECYCLE_MISSMATCHED = 90819;
	/**
	 * 92503 continues 92501 and 92502, which are EQUAL_AMOUNT and CHAR_VALUE_MATCHED near the end
	 * of the class.
	 */
	public static final int TRANSFER_ADJ_AMT_THRESHOLD = 92503;
	public static final int CHARTYPEVAL_NOTFOUND = 90814;
	public static final int IS_NUMBER_OR_CHAR = 90813;

	/**
	 * Together with INVALID_SA_ADJ and ADJ_NOT_ALLOW (90066, 90067) and CREATE_BILL_FIRST (90073)
	 * further on, these names fill 90066 to 90073 without a gap.
	 */
	public static final int INVALID_NEW_TOWN = 90068;
	public static final int NOT_A_VALID_SEVICE_POINT = 90072;
	public static final int INVALID_NEW_BOOKNO = 90069;
	public static final int GROUP_ID_MISSING = 90070;
	public static final int SELECT_VALID_ACCOUNT = 90071;
	public static final int INVALID_MISC_ADJ_AMT = 90598;

	public static final int NOCONTACTNO_AVAILABLE = 90450;
	public static final int OUTDATED_METER_CONFIGURATION = 91144;

	/**
	 * 90617 to 90619 are declared in reverse; 90616 belongs to INVALD_TOWN_ENTRY much further
	 * down.
	 */
	public static final int INVALD_CATEGORY = 90619;
	public static final int INVALD_LPSC = 90617;
	public static final int INVALD_REG_DATE = 90618;

	public static final int INVALID_SA_ADJ = 90066;
	public static final int ADJ_NOT_ALLOW = 90067;

	/**
	 * 92009 down to 92004 run in descending order here; 92005 is ELIGIBILITY_INSTALMENT near the
	 * end, which completes 92004 to 92009.
	 */
	public static final int EXIST_SUPPLY_TYPE = 92009;
	public static final int SERV_NO_EXIST = 92008;
	public static final int SEV_PROCESS_ACTIVE = 92007;
	public static final int CASE_BATCH_PARAM = 92004;
	public static final int NO_UNIQUE_VALUE_FOR_CHARACTERSTIC_TYPE = 92006;

	public static final int SERVICE_CYCLE_NOT_ALLOWED = 90820;
	/* METER Reading for Closing Bill */
	public static final int CREATE_CLOSING_BILL = 90821;
	public static final int INVALID_CTPTRATIO = 93255;
	public static final int SELECT_CTPTRATIO = 93288;
	public static final int ERROR_BLANKVALUE = 93177;
	public static final int BILLAFTER_DATE = 93919;
	public static final int ADMINFLAG_STATUS = 93909;
	public static final int COMMENTSANDBILLWARNING = 93100;
	public static final int BILLAFTERDate_Validate = 93945;
	public static final int COMMENTS_Validate = 93955;
	public static final int ACTION_VALIDATE = 93109;
	public static final int INVALID_WORKDATEANDTIME = 93812;

	/**
	 * 99910 and 99911 join MACHINE_ID_ERROR to MACHINE_END_DATE_ERROR (99912 to 99917), OTP_ERROR
	 * (99918) and METER_IN_SERVICE (99919), declared elsewhere, to form one unbroken run.
	 */
	public static final int PAY_BANK_TWICE = 99910;
	public static final int CASH_TENDER_TWICE = 99911;
	public static final int MICR_ID_VAL = 90156;
	public static final int MICR_ID_MANDATORY = 90154;
	public static final int BANK_NAME_MANDATORY = 90155;
	public static final int EXT_REFERENCE_VAL = 99922;

	/* Case Augment */
	public static final int CASE_AUGMENT_INFO = 92001;
	/**
	 * 92001 and 92002 sit directly below CASE_BATCH_PARAM at 92004; 92003 is taken by no name in
	 * this class.
	 */
	public static final int CASE_NON_AUGMENT_INFO = 92002;

	/**
	 * 90802 to 90812 are spread across this block and METER_INVALIDMETERCONFIG_MSG_ID, with 90813
	 * and 90814 in the earlier IS_NUMBER group.
	 */
	public static final int METER_INVALID_FOUND = 90803;
	public static final int GRPID_NOTFOUND = 90807;
	public static final int GEOVAL_NOTFOUND = 90805;

	public static final int INVALID_ACCTENT = 90804;

	public static final int INVALD_ACCOUNTID = 91114;
	public static final int METER_INVALIDMETERCONFIG_MSG_ID = 90802;
	public static final int CASE_MOB_EXIT = 91112;
	public static final int CASE_MOB_LENGTH = 91113;
	public static final int USRCHAR_NOTFOUND = 90808;
	public static final int DAR_NOTFOUND = 90809;
	public static final int USRCHAR_Exist = 90810;
	public static final int CHAR_NotExist = 90811;
	public static final int INCORRECT_CONFIGURATION = 90812;
	/**
	 * 90147 to 90152 appear out of order with 90387 and 90388 mixed in; 90148 is
	 * OLD_TENDER_CONTROL further down.
	 */
	public static final int INVALID_ACCT = 90152;
	public static final int INCORRECT_TODO = 90151;
	public static final int DC_NOT_VERIFIED = 90388;
	public static final int DC_NOT_BALANCED = 90387;
	public static final int PVTOP_CHEK_ONLY = 90150;
	public static final int AMT_WARNING = 90147;
	public static final int CHEQUE_NUM_VAL = 90149;

	/**
	 * 90734 to 90738 run consecutively over the five required-field names;
	 * PARTIAL_PAY_AFTER_APPROVAL at 90109 belongs to the next group.
	 */
	public static final int TENDER_TYPE_REQUIRED = 90734;
	public static final int PAYMENT_AMOUNT_REQUIRED = 90735;
	public static final int SECDEP_DATE_REQUIRED = 90736;
	public static final int TENDER_AMOUNT_REQUIRED = 90737;
	public static final int CHKDFT_NUMBER_REQUIRED = 90738;
	public static final int PARTIAL_PAY_AFTER_APPROVAL = 90109;

	/**
	 * 90111 to 90124 run in order except that 90117 is skipped, then 90127 follows; 90125 and
	 * 90126 are taken by no name here.
	 */
	public static final int DIVISION_CHAR_REQD = 90111;
	public static final int PART_PAY_DAYS_REQD = 90112;
	public static final int CHEQUE_NO_MANDATORY = 90113;
	public static final int INVALID_TENDER_TYPE = 90114;
	public static final int NSF_CHARGES_REQD = 90115;
	public static final int ABOVE_CASH_LMT = 90116;
	public static final int CASH_ONLY_ACCOUNT = 90118;
	public static final int ONLY_HEADCASHIER_ACCESS = 90119;
	public static final int ONLY_AER_ACCESS = 90120;
	public static final int DIVS_NOT_MATCH = 90121;
	public static final int ONLY_HC_CAN_BAL = 90122;
	public static final int ONLY_ONE_DC = 90123;
	public static final int USER_DIV_REQD = 90124;
	public static final int OVERPAY_NOT_ALLOWED = 90127;

	/**
	 * 90129 to 90131 and 90145, 90146, 90148 fill gaps around the 90147 and 90149 to 90152 numbers
	 * declared earlier.
	 */
	public static final int INSTALLMENT_NUM = 90129;
	public static final int TODO_TO_AER = 90130;
	/*for NSF validation*/
	public static final int NSF_NOT_ALLOWED = 90131;
	public static final int LMV_TO_DO = 90145;
	public static final int HV_TO_DO = 90146;
	public static final int OLD_TENDER_CONTROL = 90148;

	/**
	 * 90177 is also DEMAND_REF_FWD further down, so either name passes the same int to a lookup.
	 */
	public static final int MTR_ID_REQD = 90177;
	/**
	 * 90578 to 90603 appear in no numeric order; 90580 and 90590 are NOSTYPE_CODE_DEFINED and
	 * NOORDER_FIELD_ACCOUNT in the 905x0 group, and 90600 is ADJ_PREVOIUS_AMT_REQUIRED.
	 */
	public static final int DATA_FIELD_REQD = 90589;
	public static final int CHK_AMNT_REQD = 90582;
	public static final int DRAFT_AMNT_REQD = 90591;
	public static final int CASH_AMNT_REQD = 90592;
	public static final int CHK_NO_REQD = 90593;
	public static final int DEP_AMNT_REQD = 90594;
	public static final int SEC_DEPAMNT_REQD = 90595;
	public static final int SEC_DEPDATE_REQD = 90596;
	public static final int PAY_EVENTID_REQD = 90597;
	public static final int SD_PAY_STATUS = 90578;
	public static final int SD_SA_REQD = 90579;
	public static final int SDO_VALUE_REQD_CASE = 90581;
	public static final int DEPST_CNTRL_REQD = 90601;
	public static final int ACCT_REQD = 90602;
	public static final int TENDER_CNTRL_REQD = 90603;

	public static final int ONLY_ONE_UTIL_SA = 90153;
	public static final int CHARACTERISTIC_BILLTYPE_CHECK = 90139;
	public static final int NUMOF_BILL_REVISED_MONTHS = 90137;
	public static final int CURR_METER_READ_MONTHS = 90138;

	public static final int ACT_SA_NOT_FOUND = 90755;
	public static final int BRID_NOT_FOUND = 90754;
	public static final int CORRECTION_NOTE_NOT_FOUND = 90141;

	/**
	 * 90373 and 90374 close the unbroken 90350 to 90374 range whose other members are INVALID_PS
	 * and the 90351 to 90372 block further down.
	 */
	public static final int INVALID_ARR_ADJ_AMT = 90373;
	public static final int INVALID_LPSC_ADJ_AMT = 90374;
	public static final int BR_EXISTS = 90377;
	public static final int DUE_DATE_IN_SAME_MONTH = 90378;
	public static final int DUE_DATE_LESS_THAN_CURRENT_DATE = 90379;
	public static final int DUE_DATE_GREATER_THAN_CURRENT_DATE = 90380;

	public static final int NUMOF_BILL_REVISED_MONTHS_NOT_BLANK = 90132;
	public static final int BILL_DUE_DATE_NOT_BLANK = 90133;

	/**
	 * 90162 to 90173 run in order over these twelve names, then INVALD_TO_DO_ASSIGN jumps to
	 * 90175.
	 */
	public static final int USER_PROPER_ID = 90162;
	public static final int JEUSER_PROPER_ID = 90163;
	public static final int SEUSER_PROPER_ID = 90164;
	public static final int EEUSER_PROPER_ID = 90165;
	public static final int MDUSER_PROPER_ID = 90166;
	public static final int CEUSER_PROPER_ID = 90167;
	public static final int SDOUSER_PROPER_ID = 90168;
	public static final int IMUSER_PROPER_ID = 90169;
	public static final int JEUSER_IMPROPER_FWD = 90170;
	public static final int NOTIFICATION_TO_DO = 90171;
	public static final int IMPORPER_FWD_JE = 90172;
	public static final int NC_INTIMATION = 90173;
	public static final int INVALD_TO_DO_ASSIGN = 90175;

	/**
	 * 91110 is also INPROPER_USER_TODO below, so the two names hand the same int to a lookup.
	 */
	public final static int FREEZABLE_BSEG_EXIST_FOR_ACCT = 91110;

	public final static int NOT_VALID_LOAD = 90708;

	public final static int NO_BILL_SEG = 90730;

	/**
	 * Several SBM-suffixed names here equal unsuffixed ones further down: NO_TARRIF_ST_CODE_SBM
	 * and NO_TARRIF_ST_CODE are both 90714, NO_LOC_TYPE_SBM and NO_LOC_TYPE 90715,
	 * NO_SBM_BILL_CYCLE_SBM and NO_SBM_BILL_CYCLE 90716, INVALID_CISDIV_SBM and INVALID_CISDIV
	 * 90702.
	 */
	public final static int INVLID_MTR_CONFIG_TYPE = 90383;
	public final static int ITEM_XFER_REMOVALDATE_CHECK = 90246;
	public final static int NO_TARRIF_ST_CODE_SBM = 90714;
	/**
	 * 90717 is also IS_SA_ID_CLOSED, whereas INVALID_MAX_RECORDS without the suffix is 90705, so
	 * the two MAX_RECORDS names pass different numbers.
	 */
	public final static int INVALID_MAX_RECORDS_SBM = 90717;
	public final static int NO_LOC_TYPE_SBM = 90715;
	public final static int INVALID_CISDIV_SBM = 90702;
	/**
	 * 91103 is also CC24_VALUE_NOT_PROVIDED below; either name selects the same number.
	 */
	public final static int LPSC_SA_ON_ACCT_NOT_EXIST = 91103;
	public final static int NO_SBM_BILL_CYCLE_SBM = 90716;
	public final static int TEST_MESSAGE = 90801;

	// Field Activity Messages
	public static final int NOT_VALID_LOC = 91576;
	/**
	 * 91086 to 91092 are split between this block and SP_CHAR_ITM_TYPE_CHECK below, which holds
	 * 91086.
	 */
	public final static int SP_CHAR_MTR_TYPE_CHECK = 91087;
	// PreValidation check for premises characteristic
	public final static int SP_PREMISE_CHAR_CHECK = 91088;
	public final static int INACTIVE_METER = 91089;
	public final static int METER_FA_COMBINATION_CHECK = 91090;
	public final static int MODEM_FA_COMBINATION_CHECK = 91091;
	public final static int MODEM_AVAILABLE_CHECK = 91092;
	//SP CHAR
	public static final int FASPCC_CONTACT_CREATE = 91096;
	public static final int FASPCC_SERV_POINT = 91097;
	public static final int FASPCC_CONTACT_TYPE = 91098;
	public static final int FASPCC_SOFT_PARM_NOT_VALID = 91099;
	
	public static final int METER_STATUS_CHECK_INCASE = 90220;
	public final static int INACTIVE_ITEM = 91100;
	public final static int ITEM_NOT_REQUIRED = 91101;
	public final static int SP_CHAR_ITM_TYPE_CHECK = 91086;
	public final static int FIELD_ACTIVITY_METER_CHECK = 91102;
		
	/**
	 * Shares 91103 with LPSC_SA_ON_ACCT_NOT_EXIST above.
	 */
	public static final int CC24_VALUE_NOT_PROVIDED = 91103;

	/**
	 * 91106 to 91111 run consecutively; 91110 is shared with FREEZABLE_BSEG_EXIST_FOR_ACCT.
	 */
	public static final int FILE_CURRENTLY_IN_UNIT = 91106;
	public static final int FILE_UPLOAD_MESSAGE = 91107;
	public static final int ADJ_TYPE_ENTITY_NOT_EXISTS = 91108;
	public static final int EXCEPTION_IN_EXECUTION = 91109;
	public static final int INPROPER_USER_TODO = 91110;
	public static final int SOFT_PARAM_SA_TYPE_INVALID = 91111;

	public static final int NO_OPERATION_AREA_SP = 90800;

	// Tatkal Error messages for business exception
	public static final int INVALD_DAT_TEMP_UNMTRD = 90687;
	/**
	 * 90685 to 90698 are spread over this block and the next; 90690 is also INV_PURPO_SUPPLY
	 * further on.
	 */
	public static final int INVALD_DAT_TEMP_MTRD = 90688;
	public static final int NO_ADJ_CREATED = 90695;
	public static final int NO_RATE_BAND_TATKAL = 90690;
	public static final int PREM_REQUIRED = 90685;
	public static final int SER_POINT_REQUIRED = 90686;

	public static final int LOAD_APP_CASE_CHAR_REQD = 90694;
	public static final int NONVALID_POS = 90697;
	public static final int NONVALID_STTYPE_CODE = 90698;
	/**
	 * Shares 90698 with NONVALID_STTYPE_CODE on the line above, so the two names are
	 * interchangeable at a call site.
	 */
	public static final int INVALID_ST_TYPE_CODE = 90698;
	
	public static final int NC_INFO = 90584;
	public static final int NC_WAM_EST_AMNT = 90693;
	public static final int XAI_PHONE_FORMAT_INVALID = 90219;
	public static final int INVALID_PARM_LENGTH = 90451;
	
	/**
	 * 90452 to 90473 run consecutively across these mixed-case names; applicationServRequired
	 * (90474) and RDFWARNING (90475) extend the run further down.
	 */
	public static final int houseNoRequired = 90452;
	public static final int correctNameRequired = 90453;
	public static final int ac_required_fields = 90454;
	/**
	 * utilitySA_exist and depositSA_exist share 90455 and 90456 with AC_ADDRESS_REQUIRED and
	 * AC_CORRECT_NAME_REQUIRED below.
	 */
	public static final int utilitySA_exist = 90455;
	public static final int depositSA_exist = 90456;
	public static final int utilitySA_required = 90457;
	public static final int depositSA_required = 90458;
	public static final int processSA_required = 90459;
	public static final int contractQty_required = 90460;
	public static final int consumerType_required = 90461;
	public static final int supplyType_required = 90462;
	public static final int pf_required = 90463;
	public static final int featureConfigure_check = 90464;
	public static final int sdc_required = 90465;
	public static final int utilitySA_active = 90466;
	public static final int sa_required = 90467;
	public static final int active_sp_required = 90468;
	public static final int subType_required = 90469;
	public static final int fa_required = 90470;
	public static final int processSA_exist = 90471;
	public static final int pending_fa = 90472;
	public static final int meterReadFaRequired = 90473;
	/**
	 * 25000 sits far outside the 9xxxx numbers around it.
	 */
	public static final int REQ_POSTAL_CODE = 25000;

	// Temporary error for exception
	public static final int IO_READ_ERROR = 6001;
	/**
	 * 6001 to 6005 run consecutively, well below the category number passed to the constructor.
	 */
	public static final int REQUIRED_FIELD_NULL = 6002;
	public static final int SQL_Exception = 6003;
	public static final int NULL_POINTER_Exception = 6004;
	public static final int EXCEPTION = 6005;

	/**
	 * 652 is one of the few small numbers here, alongside 851, 852, 301 and 302.
	 */
	public static final int BADG_NBR_VAL = 652;

	public static final int IS_SP_NULL = 90440;

	/**
	 * MONTH_YEAR shares 90324 with INVALD_DATE, and TO_FROM_DATE shares 90325 with
	 * INVALD_USER_DISCOM, both declared below.
	 */
	public static final int MONTH_YEAR = 90324;
	public static final int TO_FROM_DATE = 90325;
	
	public static final int MR_USED_IN_BILL = 90236;
	public static final int INVALID_ADJ = 90336;
	
	public static final int FIRST_BILL_ERROR = 90330;
	
	/**
	 * 90301 to 90305 run in order; BLANK_FIELD repeats 90305, so it and BLANK_FIELDS pass the same
	 * int.
	 */
	public static final  int No_CHEQUE_PAYMENT= 90301;
	public static final  int IF_NONCHAR_ENTRY= 90302;
	public static final  int IF_NONINT_ENTRY= 90303;
	public static final  int NON_VALID_VALUE= 90304;
	public static final  int BLANK_FIELDS= 90305;
	public static final  int BLANK_FIELD= 90305;
	/**
	 * 90308 to 90312 appear out of order across these names and NONVALID_LOAD; NONVALID_PHASELOAD
	 * takes 90315 further on.
	 */
	public static final  int NONVALID_STTYPE_CODE_LMV10= 90311;
	public static final  int NONVALID_STTYPE_CODE_LMV4= 90312;
	public static final  int NONVALID_STTYPE_CODE_LMV1= 90310;
	public static final  int NONVALID_PURPOSEOFSUPPLY= 90308;
	
	public static final  int NONVALID_LOAD= 90309;
	public static final  int BILL_AFTER6MONTHS_TD = 90316;
	public static final  int SAME_STRAT_END_DATE = 90317;
	public static final  int SUPPLY_DURATION = 90318;
	public static final   int INVALD_TYP_CON_SERVC = 90319;
	/**
	 * 90322 is also INVALD_CAPMAIGN_TYPE below, so either name selects the same number.
	 */
	public static final  int METER_STATUS = 90322;
	public static final  int INVALD_CUSTOMER_CLASS = 90320;
	public static final  int INVALD_CIS_DIVISION = 90321;
	
	public static final int INVALD_CONSUMER = 90323;
	public static final int INVALD_USER_DISCOM = 90325;
	
	public final static int EMAIL_FIELDPROPER_REQ = 90158;
	
	/**
	 * Shares 90324 with MONTH_YEAR above.
	 */
	public final static int INVALD_DATE = 90324;
	
	public final static int NONVALID_PHASELOAD = 90315;
	
	public final static int INVALD_DISCOM_TYPE = 90326;
	
	/**
	 * Shares 90322 with METER_STATUS above.
	 */
	public final static int INVALD_CAPMAIGN_TYPE = 90322;
	
	public final static int FIELD_INVALID = 851;
	public final static int MORE_THAN_ONE_BSEG = 852;

	public static final int REQ_PHN_LEN = 7002;

	public static final int validateChar1 = 301;
	public static final int validateChar2 = 302;

	public final static int EMAIL_ID_REQUIRED = 90107;
	public final static int EMAIL_ID_INVALID = 90108;
	/**
	 * The SBM names spread over 90224 to 90244 in no numeric order; INVALID_PATH at 90703 falls
	 * among them and equals INVALID_PATH_SBM further down.
	 */
	public static final int FAUPLOAD_MRDTTM_NOTBEFOR_PREVBSEG = 90180;
	public static final int SBM_MR_MISMATCH_CCB_MR = 90225;
	public static final int SBM_PREV_CCBBILL_INVALID = 90233;
	public static final int SBM_BSEG_NOTIN_CCB = 90229;
	public static final int SBM_BSEG_PERIOD_INVALID = 90232;
	public static final int SBM_BILLID_ONBILLCHAR_INVALID = 90230;
	public static final int SBM_MULT_BILLS_FOR_MONTH = 90224;
	public static final int SBM_SLKW_INVALID = 90239;
	public static final int SBM_STCODE_INVALID = 90240;
	public static final int INVALID_PATH = 90703;
	public static final int SBM_TOTADJAMT_INVALID = 90242;
	public static final int SBM_TOTPAYAMT_INVALID = 90243;
	public static final int SBM_TOTCORRAMT_INVALID = 90244;
	public static final int SBM_TARIFF_CAT_INVALID = 90241;
	public static final int SBM_BCLINES_MISMATCH_CCB_BCLINES = 90226;
	public static final int SBM_TOTAL_AMT_INVALID = 90234;
	/**
	 * 90201 to 90208 follow in order except that INVALID_USER_FOR_PAYPALN (90208) is declared
	 * before INVALID_SPSUBTYPE (90205).
	 */
	public static final int INVLID_AUTHORIZATION_LVLNBR = 90382;
	public static final int INVLID_CHAR_VALUE = 90381;
	public static final int CASECHAR_SA_REQUIRED = 90201;
	public static final int FOR_SA_ATLEAST_ONE_SP_REQUIRED = 90202;
	public static final int FOR_SP_ATLEAST_ONE_OPAREA_REQUIRED = 90203;
	public static final int INVALID_PAYPALN = 90204;
	public static final int INVALID_USER_FOR_PAYPALN = 90208;
	public static final int INVALID_SPSUBTYPE = 90205;
	public static final int REQ_OPAREA_OR_FSC = 90206;
	public static final int INVALID_CASEINITIAL_STATUS = 90207;

	public static final int USER_PARENT_STKLOC_NOTEXIST = 90222;
	public static final int INV_STKLOC_SEARCH = 90223;


	public static final int METERREAD_REMARK_REQUIRED =90900;
	public static final int VALIDATE_READDATE_TIME =90901;

	public static final int SOFTPARAM_MISSING = 90227;
	public static final int RECONN_ACCTDUE_CASEMONITOR = 90235;
	public static final int FA_NOT_COMPLETE = 90237;
	public static final int DVTST_RESCHANGE_NOTALLOWED = 90238;
	public static final int METER_FAULT_TSL = 90245;

	/**
	 * 90214 to 90217 run consecutively; the two names after them jump to 90385 and 90386.
	 */
	public static final int XAI_REQ_FIELD_MISSING = 90214;
	public static final int XAI_DMSREQ_FIELD_MISSING = 90215;
	public static final int XAI_INT_CONSTRAINT_VIOLATED = 90216;
	public static final int XAI_EXTPAY_REQ_MISSING = 90217;
	public static final int INVALID_USER_GRP=90385;
	public static final int INVALID_CHAR_VAL=90386;

	/**
	 * 90351 to 90372 run consecutively, one number per line, over these twenty-two names.
	 */
	public static final int INVALID_SERVICE_TYPE = 90351;
	public static final int REQ_FLD_SERV_CTRL = 90352;
	public static final int REQ_OP_AREA = 90353;
	public static final int REQ_SERVICE_POINT = 90354;
	public static final int INVALID_SP_SUB_TYPE = 90355;
	public static final int INACTIVE_SA=90356;
	public static final int INVALID_RC_SEQ_NUM=90357;
	public static final int INVALID_RATE_SCHEDULE=90358;
	public static final int INVALID_GSUB_SA_TYPE=90359;
	public static final int INVALID_GSUB_SERVICE_TYPE=90360;
	public static final int INACTIVE_GSUB_SA=90361;
	public static final int INVALID_DATE=90362;
	public static final int INVALID_MTR_ID=90363;
	public static final int INVLID_ITEM_ID=90364;
	public static final int ACTIVE_DISC_EXIST=90365;
	public static final int ACTIVE_SEVERANCE_EXIST=90366;
	public static final int ACTIVE_PENDINGSTOP_SA=90367;
	public static final int OPEN_CASE_EXIST_ACCT=90368;
	public static final int CHECK_ADJ_CREATED=90369;
	public static final int INVALID_SP_CHAR=90370;
	public static final int INVALID_BILL_ID=90371;
	public static final int INVALID_PAY_EVENT_ID=90372;
	/**
	 * 90605 to 90608 are declared with 90608 first and then 90605 to 90607.
	 */
	public static final int BILL_ERROR_MSG_ID = 90608;
	public static final int METER_INVALIDBDG_MSG_ID = 90605;
	public static final int METER_INVALIDRCVDDT_MSG_ID = 90606;
	public static final int METER_INVALIDRTRD_MSG_ID = 90607;


	public static final int METER_INVALIDQTY_MSG_ID = 90710;
	public static final int METER_INVALIDACTIVITY_MSG_ID = 90709;

	/**
	 * 90714 to 90721 appear here out of order; 90717 is also INVALID_MAX_RECORDS_SBM and 90718
	 * also CAS_REG_VAL_FOR_ACCT.
	 */
	public static final int ACCT_EXTRACTED_IN_CURRENT_MNTH = 90726;
	public static final int BOOKNODT_REQUIRED = 90725;
	public static final int INVALID_CISDIV = 90702; // for SBM
	/**
	 * Shares 90703 with INVALID_PATH above.
	 */
	public static final int INVALID_PATH_SBM = 90703;
	public static final int INVALID_NAME = 90704;
	public static final int NO_LOC_TYPE = 90715;
	public static final int NO_SBM_BILL_CYCLE = 90716;
	public static final int IS_SA_ID_CLOSED = 90717;
	public static final int IS_SA_ID_ZERO_LOAD = 90718;
	public static final int IS_SA_ID_NO_MTR_ST = 90719;
	public static final int NO_UTILITY_SA_ON_ACCOUNT = 90720;
	public static final int AC_REQUIRED_SBM = 90721;
	public static final int NO_TARRIF_ST_CODE=90714;
	public static final int AC_ALREADY_BILLED = 90723;
	public static final int NO_BSEG_ON_ACCT = 90728;
	public static final int DUPLICATE_CASE = 90701;
	public static final int EMPTY_SVC_PROC_ID_SBM = 90712;
	public static final int ZERO_ADJUSTMENT = 90713;
	public static final int INVALID_ACCT_ID = 90405;
	public static final int IS_SA_NULL = 90406;
	public static final int IS_DIS_SA = 90407;
	public static final int NO_USER_FOUND_FOR_TODO = 90442;

	/**
	 * 90999 is also COMND_EMPTY below, so the two names hand the same int to a lookup.
	 */
	public static final int METER_CHAR_VALUE_MSG_ID = 90999;

	/**
	 * Ten names use multiples of ten from 90500 to 90590, with NOORDER_FIELD_ACCOUNT taking 90590
	 * out of order; the four names after them fill 90585 to 90588.
	 */
	public static final int NOSASTART_OPTION_FORSA = 90500;
	public static final int NOSP_OPTION_FORSA = 90510;
	public static final int NOMTR_TYPE_DEFINE = 90520;
	public static final int NOAUGMNT_TYPE_DEFINE = 90530;
	public static final int NOORDER_FOR_ACCOUNT = 90540;
	public static final int NOORDER_FIELD_ACCOUNT = 90590;
	public static final int NOCONN_TYPE_DEFINED = 90550;
	public static final int NOTOT_LOAD_DEFINED = 90560;
	public static final int NOPUR_OFSUPP_DEFINED = 90570;
	public static final int NOSTYPE_CODE_DEFINED = 90580;
	public static final int STYPE_CODE_INVALID = 90585;
	public static final int SA_SP_COMBINATION = 90586;
	public static final int SA_EXTN_CHECK = 90587;
	public static final int CASE_NAVIGATION_INFO = 90588;
	/**
	 * 90209 to 90213 are declared in the order 90209, 90212, 90210, 90211, 90213.
	 */
	public final static int NC_CASE_EXIT_MONITOR = 90209;
	public final static int NC_CASE_SATYPE_REQUIRED = 90212;
	public final static int CASECHAR_REQUIRED = 90210;
	public final static int NC_RC_CASE_REQUIRED = 90211;
	public final static int NC_AUGCHECK_REQUIRED = 90213;

	public static final int DISPATCHFA_CHAR_REQUIRED = 90218;
	// Check for FA Types when same to xfer
	public static final int MTR_XFER_FA_CHECK = 90221;
	
	/**
	 * Shares 90455 and 90456 with utilitySA_exist and depositSA_exist above.
	 */
	public final static int AC_ADDRESS_REQUIRED = 90455;
	public final static int AC_CORRECT_NAME_REQUIRED = 90456;

	/**
	 * 90609 to 90679 are used here in no numeric order; several numbers in that span belong to
	 * names in later blocks.
	 */
	public static final int METER_INVALIDSRL_MSG_ID = 90614;
	public static final int INVALD_CASE_REG = 90615;
	public static final int INVALD_ORD_DATE =90613;
	public static final int INVALD_LU =90612;
	public static final int INACCTSECDEPREG =90609;
	public static final int INVALD_PL_SUPPLY = 90634;
	public static final int INVALD_MI = 90628;
	public static final int INVALD_TNDR_AMNT = 90631;
	public static final int INVALD_SD_AMNT = 90699;
	public static final int INVALD_USER_NC = 90637;
	public static final int INVALD_USER_ORDER = 90636;
	public static final int DATA_REQD = 90626;
	public static final int INVALD_MR = 90627;
	public static final int REQD_RS_CONFIG = 90679;
	public static final int INVALD_LOAD_VALUE = 90677;
	public static final int INVALD_LOAD_UNIT = 90678;
	public static final int CASE_OPEN_ALRAEDY_ACCT = 90676;
	public static final int INVALID_USER = 90641;
	public static final int USER_NOT_ASSNED_DISCOM = 90642;
	public static final int DATA_NOT_SELECT = 90643;
	public static final int INVALD_TNDER_AMOUND = 90649 ;
	public static final int INVALD_OLDCASE_START_DATE =90672;
	public static final int INVALD_OLDCASE_SD_DATE = 90674;
	public static final int INVALD_SDO = 90675;
	public static final int AMOUNT_MISMATCH =90995;
	/**
	 * 90661 to 90668 run consecutively over VALD_STTYPE_CODE to CREATE_LAST_BILL.
	 */
	public static final int VALD_STTYPE_CODE=90661;
	public static final int VALID_CC_PS =90662;
	public static final int VALD_ST_CC = 90663;
	public static final int VALID_LOAD_RANGE=90664;
	public static final int INVALD_LOAD = 90665;
	public static final int INFO_UNMETERED_SER = 90666;
	public static final int INVALD_CAT_CHNG_ENTRY = 90667;
	public static final int CREATE_LAST_BILL= 90668;
	/**
	 * Shares 90999 with METER_CHAR_VALUE_MSG_ID above.
	 */
	public static final int COMND_EMPTY = 90999;
	public static final int NO_ORDER_COMPLTD = 90653;
	public static final int CASE_ALREADY_EXIST = 90654;
	/**
	 * Shares 90718 with IS_SA_ID_ZERO_LOAD above.
	 */
	public static final int CAS_REG_VAL_FOR_ACCT = 90718;
	public static final int PRO_BILL_ALERT = 90657;
	public static final int SA_NOT_ACTIVE = 90658;
	public static final int SP_NOT_ACTIVE = 90659;
	public static final int CAS_REJECT_ALERT = 90655;
	
	/**
	 * Shares 90177 with MTR_ID_REQD above.
	 */
	public static final int DEMAND_REF_FWD = 90177;
	/**
	 * 90600 to 90660 step by ten over these seven names; no name in this class repeats any of
	 * those numbers.
	 */
	public static final int ADJ_PREVOIUS_AMT_REQUIRED = 90600;
	public static final int TYP_PREM_PLC_REQUIRED = 90610;
	public static final int LOAD_EN_OLDLOAD_REQUIRED = 90620;
	public static final int PURPHAS_SUPPLY_REQUIRED = 90630;
	public static final int SA_SANCTION_LOAD_REQUIRED = 90640;
	public static final int PER_CONS_TYPE_REQUIRED = 90650;
	public static final int FC_OPTION_TYP_REQUIRED = 90660;
	
	/**
	 * 93010 sits in the 930xx range of the ERROR_ names above, while the names that follow return
	 * to 9068x.
	 */
	public static final int BOOKNO_INVALID_SDO =93010;
	public static final int ACCT_ID_REQD = 90691;
	public static final int SA_REQUIRED = 90670;
	public static final int Adj_TYP_REQUIRED = 90680;
	public static final int LOAD_UNIT_REQUIRED = 90681;
	public static final int TOT_LOAD_REQUIRED = 90682;
	public static final int CON_TYPE_REQUIRED = 90683;
	public static final int LC_CASE_CHAR_REQUIRED = 90684;
	
	/**
	 * Shares 90690 with NO_RATE_BAND_TATKAL above.
	 */
	public static final int INV_PURPO_SUPPLY = 90690;
	
	public static final int INVALID_SERVICE = 90673;
	public static final int EMPTY_SVC_PROC_ID = 90644;
	public static final int WRONG_MONTH =95435;
	public static final int WRONG_PAY_OFF_BILL = 96435;
	public static final int NOT_LATEST_BILL = 97435;
	public static final int WRONG_BOOK_NUMER = 93435;
	/**
	 * 90350 opens the unbroken 90350 to 90374 range that the INVALID_SERVICE_TYPE block and
	 * INVALID_ARR_ADJ_AMT continue.
	 */
	public static final int INVALID_PS= 90350;
	public static final int INVALD_MTR_REPMNT = 90635;
	public static final int XAI_ACCT_FIELD_MISSING = 90418;
	/**
	 * Differs from INVALID_MAX_RECORDS_SBM (90717), so the suffixed and unsuffixed names select
	 * different numbers.
	 */
	public static final int INVALID_MAX_RECORDS = 90705;
	
	public static final int NOT_VALID_SOFT_PARAM = 90651;
	public static final int INVALD_NONJEUSER_UG = 90652;
	public static final int INVALD_JEUSER_UG = 90645;
	public static final int BOOK_NO_ALLOWED = 90669; 
	public static final int MR_REMARK_NOT_FOUND = 90671;
	public static final int INVALD_TOWN_ENTRY = 90616;
	public static final int applicationServRequired = 90474;
	public static final int INVALID_CHAR_TYPE = 91104;
	public static final int FA_CHARS_MISSING = 91105;
	public static final int GOV_SUBSIDY_NOT_ALLOWED = 96046;
	/**
	 * 99900 to 99907 are split over this block and the SBM names below, where 99902 to 99904,
	 * 99906 and 99907 are declared.
	 */
	public final static int SBM_BILL_GENERATION_ERROR = 99900;
	public final static int SBM_BILL_FREEZ_ERROR = 99901;
	public final static int SBM_INVALID_BILLID = 99905;
	public final static int ACCT_ID_INVALID = 90433;
	public final static int CASE_DUPLICATE = 90435;
	public final static int TOTALLOAD_INVALID = 90436;
	public final static int FILE_ERROR = 90334;
	public final static int MAX_ERROR = 90335;
	public final static int UTIL_SA_NOT_FOUND = 90142;
	public final static int LPSC_SA_NOT_FOUND = 90143;
	public final static int BR_NOT_ALLOWED = 90144;
	
	/**
	 * Together with 99900, 99901 and 99905 above, these SBM names complete 99900 to 99907.
	 */
	public final static int SBM_MTR_LOCATION_HISTORY_NULL = 99902;
	public final static int SBM_END_REG_READ_NULL = 99903;
	public final static int SBM_SERVICE_NUMBER_NULL = 99904;
	public final static int INVALID_CHAR_VAL_INPUT = 90178;
	public final static int SBM_IN_TEMP_DISC_STATE_AND_180_DAYS_OVER = 99906;
	public final static int SBM_IN_TEMP_DISC_STATE = 99907;
	public final static int SBM_UG_CONFIG_REQD = 90633;
	public final static int INVALD_USR_SBMEXTRT = 90632;
	public final static int RDFWARNING = 90475;
	public final static int ALERT_INFO = 90845;
	/**
	 * 99912 to 99917 run consecutively; they sit between CASH_TENDER_TWICE (99911) and OTP_ERROR
	 * (99918) declared elsewhere.
	 */
	public final static int MACHINE_ID_ERROR = 99912;
	public final static int MACHINE_ERROR = 99913;
	public final static int MACHINE_SPACE_ERROR = 99914;
	public final static int MACHINE_NOT_FOUND = 99915;
	public final static int MACHINE_ID_UPDATED = 99916;
	public final static int MACHINE_END_DATE_ERROR = 99917;
	public final static int TOTAL_AMOUNT_ZERO = 90136;
	public final static int AMOUNT_TO_NEGATE_NON_POSITIVE = 90140 ;
	public static final int AMOUNT_TO_NEGATE_EQUAL_TOT_AMNT = 90157;
	public final static int SA_NOT_VALID = 90483;
	public static final int METER_IN_SERVICE = 99919;
	public static final int INVLID_CHAR_NEWMF = 90389;
	public static final int INVLID_CHAR_NEWMF_VAL = 90501;
	public static final int ADJ_AMT_INVALID = 90599;
	public static final int METER_TYPE_INVALID = 93400;
	public static final int UPDATE_INVALID  = 90700;
	public static final int CURRENT_AMT_OF_DEPSA = 91729;
	public static final int DEP_SA_NOTACTIVE =91739;

	/**
	 * 99923 to 99925 are declared in descending order across these lines; 99926 is taken by no
	 * name in this class.
	 */
	public static final int CHECK_MTR_TYPE_FOR_PREPAID = 99925;
	public static final int TYPE_OF_CONNECTION_MANDATORY = 99924;
	
	public static final int TOTAL_LOAD_RANGE_PREPAID = 99923;
	public static final int TYPE_OF_CONNECTION = 90342;
	public static final int PREPAID_LOAD = 90343;
	public static final int INVALID_ACCT_ON_DIVISION = 90555;

	public static final int INVALID_ADHARNO = 99999;

	public static final int INVALID_CUST_TYPE_FOR_PREPAID = 99601;
	/**
	 * 99404 and 99405 continue the 99401 to 99403 names at the top; INVALID_OFFCYCLE_BILL and the
	 * 9940x names below carry the run up to 99412.
	 */
	public static final int NOT_A_SMART_MTR = 99404;
	public static final int INVALID_ACCT_FOR_BILLDISPLAY = 99405;
	
	//TC enhancement
	
	public static final int INV_REQ_FORTC = 99927;
	public static final int MISSING_CHARS_FORTC = 99928;
	public static final int INVALID_EXTDATE_FORTC = 99929;

	/**
	 * 99407 to 99411 appear here out of order, with 99408 first; 99406 and 99412 are on the lines
	 * after PENDING_ADJ_ID.
	 */
	public static final int CASE_CLOSE_ALRAEDY_ACCT = 99408;
	public static final int AMT_VAL_GEN = 99407;
	public static final int ADJ_VAL_GEN = 99409;
	public static final int AMT_VAL_GEN2 = 99410;
	public static final int AMT_VAL_GEN3 = 99411;
	public static final int PENDING_ADJ_ID = 99590;

	public static final int No_TEMPCONN_SMARTMTR = 99595;
	public static final int INVALID_OFFCYCLE_BILL = 99406;
	public static final int INVALID_REQ_FORBILLONHOLD = 99412;

	/**
	 * 99701 to 99715 are used across this block and the closing-bill names below, except 99707,
	 * which no name in this class takes.
	 */
	public static final int SECURITY_CASE_OPEN = 99701;
	public static final int BAL_SHLD_ZERO = 99702;
	public static final int DEPSA_PROP_BAL_CHK = 99703;
	public static final int PRIN_VAL_GEN = 99704;
	public static final int INVALID_SASP_CHECK = 99708;
	public static final int HOW_TO_USE_CHK = 99705;
	public static final int USAGE_TYPE_CHK = 99706;
	public static final int WAVEOF_ADJUSTMENT = 90731;
	public static final int PENDING_OFF_CYCLE_BILL = 96060;
	public static final int NOT_A_POSTPAID_MTR = 99709;
	public static final int INVALID_DT_OR_TM = 99713;
	
	public static final int NOT_ALLOWED_DEPCONTRL = 99865;
	
	// Bill revision
	public static final int BR_SELECT_BILL = 97899;
	public static final int BAD_REQUEST_RECEVD = 99710;
	
	public static final int NO_RECORDFOR_TCSTAX = 99517;
	public static final int BR_FROM_WSS_MSG = 98745;
	public static final int PENDING_DEFEERED_EMI = 99518;
	public static final int Audit_ALERT = 90689 ;
	public static final int STCODE_LOAD = 90647; // ST code and load combination.
	public static final int STCODE_VAL = 90646; // ST Code and circle code validation.
	
	// Closing bill
	public static final int  INVALID_TYPE_OF_CONNECTION = 99711;
	public static final int  NOT_SBM_BILLCYCLE = 99712;
	public static final int  CLOSING_BILL_EXIST = 99714;
	public static final int  CASE_CANT_COM = 99715;	
	
	public static final int  NO_REQ_SA_FOUND = 91222;	
	public static final int  NO_BILL_ID_FOUND = 91269;
	public static final int CHAR_NOT_FOUND = 99529;
	public static final int  NOT_AVG_CEIL_BILL = 96107;
	public final static int No_UPDATION= 99608;
	public static final int  No_Initiation_BR = 99622;
	public static final int  SA_DATE_UPTO = 92568;
	public static final int  SUPPLY_TYPE_NOT_PRESENT= 92561;
	public static final int   EQUAL_AMOUNT= 92501;
	public static final int   CHAR_VALUE_MATCHED= 92502;
	public static final int  NOT_VALID_INSTALLMENT= 98567;
	public static final int  INVALID_PAN_NUMBER= 99421;
	public static final int  INVALID_TRUST_ACCTOUNT= 99602;
	/**
	 * 99651 to 99659 are declared in an order that ends with VALIDATE_LOOM_CHAR_ERROR at 99651.
	 */
	public static final int  INVALID_SA_START_DT= 99658;
	public static final int INVALID_SA_START_BILL_DT = 99659;
	public static final int PAY_SECURITY_AMT = 99657;
	public static final int  HV_MF_ERROR_MSG =  99656;
	public static final int EXIST_SA_GT_TH_ERROR =  99655;
	public static final int VALIDATE_SUPPLY_TYPE_ERR =  99654;
	public static final int VALIDATE_MTR_CFG_TYPE_ERR =  99653;
	public static final int VALIDATE_MTR_TYPE_ERROR =  99652;

	public static final int VALIDATE_LOOM_CHAR_ERROR =  99651;
	public static final int NOT_A_VALID_USER_BR = 99837;
	public static final int BILL_REVISION_ERROR_MSG =  99530;
	/**
	 * 13445 and 13446 sit far below every other five-digit number in the class.
	 */
	public static final int SP_Found_Abolished = 13445;
	public static final int UNABLE_TO_REGISTER_CASE = 13446;
	public static final int ELIGIBILITY_INSTALMENT = 92005;
	public static final int CONSUMER_NOT_FOUND = 90829;
	public static final int UTILITY_LPSC_AMT_VAL_OTS = 91017;
	public static final int DWN_PAYAMT_VAL_OTS = 91019;
	public static final int NOT_ALLOWED_OLD_CASE = 90247;
	public static final int CREATE_BILL_FIRST  = 90073;
	/**
	 * 90045 to 90049 run consecutively over these five names.
	 */
	public static final int  INVALID_REQ_ST = 90045;
	public static final int  INVALID_REQ_CAT = 90046;
	public static final int  INVALID_REQ_CLASS = 90047;
	public static final int  INVALID_ACCT_SELECTED = 90048;
	public static final int  INVALID_MRSOURCE_SELECTED = 90049;
	public final static int INVALID_CUST_CLASS = 90823;

	/**
	 * Holds the repository shared by every static helper here; it stays null until the first
	 * getInstance call and is never reset afterwards.
	 */
	private static MessageRepository instance;

	/**
	 * Creates the MessageRepository on the first call and returns that same object on each later
	 * call, so every static helper works through one shared repository.
	 */
	private static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}

		return instance;
	}

	/**
	 * Returns a declarative template for message 7002, the value of REQ_PHN_LEN, with one
	 * parameter slot naming the offending property; the lookup goes through getInstance, so the
	 * first call also creates the shared repository.
	 */
	public static ServerMessageTemplate requiredPhoneLength(String phlen) {

		// A one-element array, so the template built for message 7002 carries exactly the
		// offending property name as its parameter.
		ServerMessageParameter[] messageParms = {
				ServerMessageParameter.OFFENDING_PROPERTY_NAME };
		return getInstance().getDeclarativeMessage(7002, messageParms);

	}

	/**
	 * Passes MESSAGE_CATEGORY (90000) to the base constructor, which ties every lookup made
	 * through this object to that category.
	 */
	public Messages() {
		super(MESSAGE_CATEGORY);
	}

	/**
	 * Declared here as protected, the override is reachable from other classes in
	 * com.norritec.cm.domain, since Java's protected access includes the declaring class's
	 * package; it returns the base class value unchanged.
	 */
	@Override
	protected MessageCategory_Id getCategoryId() {
		return super.getCategoryId();
	}

	/**
	 * Forwards the number and parameter array to the base class without change; declaring it here
	 * gives the same package-level protected access as the other overrides.
	 */
	@Override
	protected ServerMessageTemplate getDeclarativeMessage(int messageNumber,
			ServerMessageParameter[] parameters) {
		return super.getDeclarativeMessage(messageNumber, parameters);
	}

	/**
	 * Forwards the number and MessageParameters to the base implementation and returns its
	 * ServerMessage as is.
	 */
	@Override
	protected ServerMessage getMessage(int messageNumber,MessageParameters parameters) {
		return super.getMessage(messageNumber, parameters);
	}

	/**
	 * The no-parameter form of the lookup; it hands the number straight to the base class and
	 * returns its result unchanged.
	 */
	@Override
	protected ServerMessage getMessage(int messageNumber) {
		return super.getMessage(messageNumber);
	}
	
}
