package com.norritec.cm.domain.common;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.common.message.AbstractMessageRepository;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * @javabus.messages messageCategoryDescription="CUST Messages" messageCategoryLongDescription="Messages for CUST."
 *                   messageCategoryNumber="90002"
 * 
 * @javabus.message number="13401" severity="error" messageText="Navigate to Case service agreement and update the SA status(In Active) and add SA status remarks accordingly."
 * @javabus.message number="13402" severity="error" messageText="Discon Amt ,Proposed Con Load ,Proposed Nic Load ,Proposed Con Date,IsApplicable Relaxation is required."
 * @javabus.message number="13403" severity="error" messageText="Keep the field value here with '''{0}''' and proceed with System calculated penalty applicable days."
 * @javabus.message number="13404" severity="error" messageText="The following date '''{0}''' is not a valid date than String format '''{1}'''."
 * @javabus.message number="13405" severity="error" messageText="Please enter valid connection type for the service point."
 * @javabus.message number="13406" severity="error" messageText="Please enter valid user group."
 * @javabus.message number="13407" severity="error" messageText="Description is mandatory."
 * @javabus.message number="13408" severity="error" messageText="Valid Service Agreement Not Found."
 * @javabus.message number="13409" severity="error" messageText="Please enter the load application status"
 * @javabus.message number="13410" severity="error" messageText="Case not exists."
 * @javabus.message number="13411" severity="error" messageText="You are not eligible to provide ToDo entry, please contact admin."
 * @javabus.message number="13412" severity="error" messageText="{0}"
 * @javabus.message number="13413" severity="error" messageText="Load application approval is pending from nodal office"
 * @javabus.message number="13414" severity="error" messageText="There are no due in account"
 * @javabus.message number="13415" severity="error" messageText="Taskid not eligible for approval cancellation"
 * @javabus.message number="13416" severity="error" messageText="Table should not contain one or more records and one or more value should entered"
 * @javabus.message number="13417" severity="error" messageText="Update, Need to Check -> FA Status IN  ([''PEND'',''COMP'',''PNDCR''])"
 * @javabus.message number="13418" severity="error" messageText="In amount field has some value, but the other field values are zero"
 * @javabus.message number="13419" severity="error" messageText="Char Case not populated"
 * @javabus.message number="13420" severity="error" messageText="Invalid Order Field"
 * @javabus.message number="13421" severity="error" messageText="InValid ENRL_INFO_FLG"
 * @javabus.message number="13422" severity="error" messageText="Email address is invalid"
 * @javabus.message number="13423" severity="error" messageText="Order Start date is populated"
 * @javabus.message number="13424" severity="error" messageText="Simulation should have happened at MRREQG BS"
 * @javabus.message number="13425" severity="error" messageText="Please update the JE Proccessing(JEPRO) sucessful"
 * @javabus.message number="13426" severity="error" messageText="Timeofuse does not exists in the range"
 * @javabus.message number="13427" severity="error" messageText="Connection type not matching"
 * @javabus.message number="13428" severity="error" messageText="Domestic/Agri connection requires usage type 'D' only "
 * @javabus.message number="13429" severity="error" messageText="User entered adjustment type and the adjustment type on sum group corresponding to that SA is not matching"
 * @javabus.message number="13430" severity="error" messageText="Installation Remark Char is not populated"
 * @javabus.message number="13431" severity="error" messageText="Meter installation charge received is less than the total amount"
 * @javabus.message number="13432" severity="error" messageText="Suspected Account id is not mapped for Account"
 * @javabus.message number="13433" severity="error" messageText="Amount to Re-Distribute amount is not available with the total JE amount for the binder"
 * @javabus.message number="13434" severity="error" messageText="Amount should be > 0"
 * @javabus.message number="13435" severity="error" messageText="Transaction amount should be less than or equal to DPI amount"
 * @javabus.message number="13436" severity="error" messageText="Outstanding amount should be less than or equal to DPI amount"
 * @javabus.message number="13439" severity="error" messageText="Total working amount should be less than total amount"
 * @javabus.message number="13440" severity="error" messageText="Same meter cannot be sub divided for NA NIGAM Property Tax Record."
 * @javabus.message number="13441" severity="error" messageText="Meter is required for connection creation."
 * @javabus.message number="13442" severity="error" messageText="Current binder status not in Trans"
 * @javabus.message number="13443" severity="warning" messageText="Increaing the CL more than 4 times would attract insp. fee"
 * @javabus.message number="13445" severity="error" messageText="Max eligible load is max augmentable load with relaxation"
 * @javabus.message number="13446" severity="error" messageText="Save is available only for Relaxation"
 * @javabus.message number="16958" severity="error" messageText="Bill run not allow with running status"
 * @javabus.message number="13453" severity="warning" messageText="Prev and current temp meter should not be same"
 * @javabus.message number="13482" severity="error" messageText="More than 1 account with estimate status and less than 70 days"
 * @javabus.message number="13484" severity="error" messageText="Please pay demand note amount."
 * @javabus.message number="13485" severity="error" messageText="Please enter the desired  load."
 * @javabus.message number="13456" severity="warning" messageText="Enquiry if line already existing , then update at location characteristic"
 * @javabus.message number="13458" severity="warning" messageText="Current cleared load is Less than proposed load warning"
 * @javabus.message number="13457" severity="warning" messageText="Case id not exists"
 * @javabus.message number="13459" severity="error" messageText="Active SA is available , please rollover"
 *
 * @javabus.message number="13460" severity="error" messageText="Create service agreement and add to the assigned binder"
 * @javabus.message number="13471" severity="error" messageText="Consumer Category characteristic is mandatory"/>
 * @javabus.message number="13472" severity="error" messageText="Consumer Categroy is not defined in CM-CMRI parameter"/>
 * @javabus.message number="13473" severity="error" messageText="Duplicate Min and Max values for CMRI consumer category"/>
 * @javabus.message number="13474" severity="error" messageText="Expiry Date characteristic is mandatory"/>
 * @javabus.message number="13475" severity="Warning" messageText="CMRI file read error"/>
 * @javabus.message number="13464" severity="error" messageText="There is no reading exists in the CCB system for given previous meter reading and date."/>

 * @javabus.message number="13465" severity="error" messageText="Current binder should be in 'TRANS' status"/>
 * @javabus.message number="13466" severity="error" messageText="Consolidated amount should be matched with MR line Column PDC"/>
 * @javabus.message number="13469" severity="warning" messageText="SBM file read failure. Select the appropriate SBM file name"
 * @javabus.message number="13478" severity="error" messageText="Atleast one Meter Reading line need to have Meter number"/>
 * @javabus.message number="13479" severity="error" messageText="More than one Meter reading line is having meter number"/>
 * @javabus.message number="13495" severity="error" messageText="Augmentation request is pending from nodal officer"/>
 * @javabus.message number="16956" severity="Error" messageText="MSG: No Account Exist"/>
 * @javabus.message number="16957" severity="Error" messageText="MSG: Bill run not allow with BINDER BILL STATUS [BILL,PBILC]/[] in Account"/>
 * @javabus.message number="16960" severity="Error" messageText="MSG: Bill run not allow with Master SA status close"/>
 * @javabus.message number="17001" severity="Error" messageText="MSG: No meter configuration exists for selected Service Point."/>
 * @javabus.message number="17002" severity="Error" messageText="MSG: No meter reading exists for selected Meter."/>
 * @javabus.message number="17003" severity="Error" messageText="MSG: No master service agreement exists for the selected Service Point."/>
 * @javabus.message number="17004" severity="Error" messageText="MSG: No basic segment end reading exists for the selected Service Point."/>
 * @javabus.message number="17005" severity="Error" messageText="MSG: No valid service point exists for the selected Service Point."/>
 * @javabus.message number="13051" severity="Warning" messageText="Meter is already charged."/>
 * @javabus.message number="13501" severity="Error" messageText="SA Status on SA character not in Active."/>
 * @javabus.message number="16965" severity="Error" messageText="Billing should not be triggered till binder specified in the char value is closed"/>
 * @javabus.message number="13502" severity="Error" messageText="SA Type is not groupable for binder allocation"/>
 * @javabus.message number="13505" severity="Error" messageText="Error while checking group rights"/>
 * @javabus.message number="15921" severity="Warning" messageText="Multiple old Active SA is found and no such SA found in CCB."/>
 * @javabus.message number="15920" severity="Warning" messageText="Multiple old Active SA is found and one of the SA is mapped for LPSC calculation."/>
 * @javabus.message number="13515" severity="Error" messageText="Meter has to be connected at service point"/>
 * @javabus.message number="13516" severity="Error" messageText="Last meter reading date should be less than Proposed Connection Date"/>
 * @javabus.message number="13517" severity="Error" messageText="Meter has to be removed from service point"/>
  * @javabus.message number="13518" severity="Error" messageText="One of the test has to be completed"/>
 * @javabus.message number="13519" severity="Error" messageText="Meter Current reading  should be greater than Latest reaing at meter removal"/>
 * @javabus.message number="13520" severity="Error" messageText="Allocated Amount cannot be greater than the claim amount"/>
 */
public class Messages extends AbstractMessageRepository {

	/**
	 * Category handed to the base repository by the constructor. Every message number in this
	 * class is looked up inside this category, so the value has to stay equal to
	 * messageCategoryNumber in the class comment.
	 */
	public static final int MESSAGE_CATEGORY = 90002;

	/**
	 * 13401 is tagged with severity error in the class comment, although the name reads like a
	 * navigation hint.
	 */
	public static final int CASE_NAVIGATION_INFO = 13401;

	/**
	 * 13402 names five inputs in one text: disconnection amount, proposed connected load, proposed
	 * NIC load, proposed connection date and the relaxation flag. One message covers any of them
	 * being absent.
	 */
	public static final int REQUIRED_VALUES = 13402;

	/**
	 * The text of 13403 has exactly one placeholder, {0}. Callers pass a single parameter holding
	 * the value the field should keep.
	 */
	public static final int FEATURE_CONFIG_CHECK = 13403;

	/**
	 * 13404 takes two parameters, in order. {0} is the date string that failed and {1} is the
	 * format it was checked against.
	 */
	public static final int INVALID_DATE_FORMAT = 13404;

	public static final int INVALID_CONNECTION_TYPE = 13405;

	public static final int INVALID_USER_GRP = 13406;

	public static final int INVALID_DESC = 13407;

	public static final int VALID_SA_NOT_FOUND = 13408;

	public static final int MISSING_LOAD_APP_STATUS = 13409;

	public static final int CASE_ID_NOT_EXISTS = 13410;

	public static final int USER_NOT_ELIGIBLE_TD_ENTRY = 13411;

	/**
	 * The whole text of 13412 is the placeholder {0}. The first parameter the caller passes is the
	 * entire message the user sees.
	 */
	public static final int TO_DO_ENTRY_CMPT = 13412;

	public static final int LOAD_APPROVAL_PENDING = 13413;

	/**
	 * The text behind 13414 reports that the account has no dues. It does not report a bad
	 * characteristic.
	 */
	public static final int INVALID_ACCOUNT_CHAR = 13414;

	/**
	 * The text behind 13415 is about a task id that cannot have its approval cancelled.
	 */
	public static final int INVALID_ENTITY = 13415;

	public static final int DEMAND_CANCEL_VALIDATION = 13449;
	public static final int DUES_EXISTS = 13416;

	public static final int FA_PENDING = 13417;

	/**
	 * 13418 covers an amount field that holds a value while the other amount fields are zero.
	 */
	public static final int PAY_AMOUNT = 13418;
	
	public static final int NO_BILL_AFTER_MCO = 16965;

	/**
	 * 13446 is tagged with severity error, not warning. Its text limits saving to the relaxation
	 * case.
	 */
	public static final int AUGMENTATION_WARNING = 13446;

	public static final int MISSING_CASE_CHAR = 13419;

	public static final int INVALID_ORDER_FIELD = 13420;

	public static final int INVALID_ENRL_INFO_FLG = 13421;

	public static final int INVALID_EMAIL_ADDRESS = 13422;

	public static final int INVALID_ORDER_STARTDATE = 13423;

	/**
	 * The text behind 13426 is about a time-of-use value falling outside the range.
	 */
	public static final int INVALID_INT_RANGE = 13426;

	public static final int INVALID_TCON_LT = 13427;

	/**
	 * 13428 accepts usage type 'D' only for domestic and agricultural connections.
	 */
	public static final int INVALID_TCON_USGTYP = 13428;

	public static final int ADJ_TYPE_MISMATCH = 13429;

	/**
	 * The text behind 13430 refers to the installation remark characteristic.
	 */
	public static final int MISSING_PREMISE_CHAR = 13430;

	/**
	 * 13431 fires when the installation charge received is below the total amount. A received
	 * amount equal to the total does not match this text.
	 */
	public static final int INVALID_MTR_INSTAL_CHARGE = 13431;

	public static final int NO_SUSPECTED_ACCOUNT = 13432;

	public static final int REDISTRIBUTE_AMOUNT = 13433;

	/**
	 * The text of 13434 states a strict bound, so an amount of exactly 0 is covered by this
	 * message.
	 */
	public static final int INVALID_AMOUNT = 13434;

	/**
	 * The bound in 13435 is inclusive. A transaction amount equal to the DPI amount is allowed,
	 * and only a larger one matches this text.
	 */
	public static final int INVALID_TRANS_AMOUNT = 13435;

	/**
	 * The bound in 13436 is inclusive as well. For example, an outstanding amount of 500 against a
	 * DPI amount of 500 passes, and 501 does not.
	 */
	public static final int INVALID_OUSTANDING_AMT = 13436;

	/**
	 * The text of 13439 states a strict bound. A working amount equal to the total amount does not
	 * satisfy it.
	 */
	public static final int CHARGE_WAM =13439;
	/**
	 * 13440 forbids subdividing the same meter for a NA NIGAM property tax record.
	 */
	public static final int NA_NIGAM_MTR =13440;
	/**
	 * 13441 is raised when connection creation has no meter.
	 */
	public static final int REQ_CON_MTR =13441;
	/**
	 * 13442 is raised when the current binder is not in the Trans status.
	 */
	public static final int INVALID_BINDER_STATUS =13442;
	public static final int REMOVE_SUS_ACCT_ID = 13481;
	/**
	 * The text of 13482 needs two conditions together: more than one account in estimate status,
	 * and less than 70 days. One such account, or 70 days exactly, does not match it.
	 */
	public static final int MASTER_SA_STATUS_NEED_TO_CHECK = 13482;
	public static final int PAY_DEMAND_NOTE = 13484;
	/**
	 * The text of 13485 asks for the desired load.
	 */
	public static final int DT_LOAD = 13485;
	
	public static final int PHASE1_DTLOAD=13486;
	public static final int PHASE3_DTLOAD=13487;
	
	public static final int CLK_GIS_LINK = 13488;
	public static final int UH_OR_DH_DIVISION_REQ = 13489;
	public static final int INVALID_COMBINATION = 13490;
	public static final int MR_UP_HDR_ID_NOT_FOUND = 13491;
	public static final int MTR_RPLC_REQ = 12001;
	public static final int CHECK_SP_WAM = 12002;

	public static final int CHK_CHAR_CASE = 12003;
	
	public static final int CHECK_USER_TYPE = 12004;
	public static final int CHECK_SDO_TYPE = 12005;
	public static final int CHECK_USER_JE = 12006;
	public static final int CHECK_JE_SDO_TYPE = 12007;
	public static final int CHECK_BINDER_TYPE =12008 ;
	public static final int CHECK_BINDER_SDO_TYPE =12009 ;
	
	public static final int CATEGORY_MISSING = 12010 ;
	public static final int READ_AVAILABLE = 12011 ;
	public static final int NO_VALID_BILL_SEGMENT = 12014 ;
	public static final int SBM_TOTAL_AMT_INVALID = 12016 ;
	public static final int SBM_MR_MISMATCH_CCB_MR = 12013 ;
	
	public static final int CHECK_PROVBILL = 13002 ;
	
	/**
	 * * @doc Message Number: 11001
	 * * @doc Mismatch at Section and Binder Level!!!!
	 */
	public static final int SDOLEVEL = 11001;
	/**
	 * * @doc Message Number: 11002
	 * * @doc CCB insistence of one Batch per Divison!!!!
	 */
	public static final int BINDERLEVEL = 11002;

	/**
	 * * @doc Message Number: 11003
	 * * @doc Mismatch at Section and Binder Level!!!!
	 */
	public static final int SDO = 11003;

	/**
	 * * @doc Message Number: 11004
	 * * @doc Binder Level Validation Failed.
	 */
	public static final int BINDER = 11004;

	/**
	 * * @doc Message Number: 11005
	 * * @doc Binder should be active to determine Valid Subdivision/Section.
	 */
	public static final int BINDERLEVEL_SDO = 11005;

	/**
	 * * @doc Message Number: 11006
	 * * @doc Validation failure for Already Defined SA-SP Pair
	 */
	public static final int NOT_Y_N = 11006;

	/**
	 * * @doc Message Number: 11007
	 * * @doc Validation failure for Already Defined SA-SP Pair
	 */
	public static final int GHOST_BILL = 11007;

	/**
	 * * @doc Message Number: 11008
	 * * @doc Business Date is not Available.
	 */
	public static final int INVALID_BUSINESSDATE = 11008;
	/**
	 * * @doc Message Number: 11009
	 * * @doc Meter Configuration not Available.
	 */
	public static final int NO_REORD = 11009;

	/**
	 * @doc Message Number: 11010
	 * @doc Showing Exception name and message as per processs.
	 * @doc Exception, CM, &1, &2
	 */
	public static final int CM_EXCEPTION = 11010;

	/**
	 * @doc Message Number: 11011
	 * @doc Checking for Char Type and reading the fields accordingly.
	 * @doc &1 is Not of Number Format
	 */
	public static final int IS_NUMERIC = 11011;

	/**
	 * @javabus.message number="11012" severity="error" messageText="SA/SP pair defined by risk channel is not found"
	 */
	public static final int NOT_DEFINED_SA_SP = 11012;

	/**
	 * @javabus.message number="11013" severity="error" messageText="No Bill Id found with the Batch Number: &1"
	 */
	public static final int NO_BILL_ID_WITH_BR = 11013;

	/**
	 * @javabus.message number="11014" severity="error" messageText="Account Billed Consumption Period Code and Bill Cycle Code Must Match"
	 */
	public static final int CONSUMPTIONPERIOD = 11014;
	/**
	 * @javabus.message number="11015" severity="error" messageText="Mandatory characteristic ''{0}''
	 *                                not populated on Service Point: &1"
	 */
	public static final int INVALIDPREMISECHARVALUE = 11015;
	/**
	 * @javabus.message number="11016" severity="error" messageText="Factor Character not available for Service Point: &1"
	 */
	public static final int INVALID_BILLFACTOR = 11016;

	/**
	 * @javabus.message number="11017" severity="error" messageText="Char Type &1 not Added on Service Point: &2"
	 */
	public static final int CHAR_TYPE_NOT_FOUND = 11017;

	/**
	 * @javabus.message number="11018" severity="error" messageText="Invalid Special Read Period ID. Service Point: &1"
	 */
	public static final int INVALIDSOPRT = 11018;
	/**
	 * @javabus.message number="11019" severity="error" messageText="Consumer Average for
	 *                                ''{0}'' Configured less than expected on
	 *                                Service Point: &1"
	 */
	public static final int CONFIGUREHIGHLOW = 11019;
	/**
	* * @doc Message Number: 11020
	* * @doc Exception while fetch Bill Cycle Schdule Id
	* @doc &1 is Bill Cycle Schdule Id for which exception occurs.
	*/
	public static final int BILL_CYCLE_SCHEDULE_EXCEPTION = 11020;

	/**
	 * @javabus.message number="11021" severity="error" messageText="Exception while run Rate Check two"
	 */
	public static final int RATE_CHECK_EXCEPTION = 11021;
	
	/**
	 * @javabus.message number="11022" severity="error" messageText="Amount distribution not happen correctly. So account change amount field not populate with correct value. Please contact admin."
	 */
	public static final int RATE_CHECK_NET_AMOUNT = 11022;
	
	/**
	 * @doc Message Number: 11091
	 * * @doc Bill id not found on Message segment for which Case to do is created.
	 */
	public static final int NO_MSG_SEG_BILL_ID = 11091;
	/**
	 * * @doc Message Number: 11092
	 * * @doc BillCycleCode Map definition not available for above criteria.
	 */
	public static final int NO_BILL_CYC_CODE_DEF = 11092;
	/**
	 * * @doc Message Number: 11093
	 * * @doc Bill Cycle Schedule with above criteria is not Avaialable.
	 */
	public static final int NO_Bill_CYC_DT_AGAIST_BIL_DT = 11093;
	/**
	 * * @doc Message Number: 11094
	 * * @doc Bill Date does not matching any Binder Billed Date.
	 */
	public static final int NO_LEGACY_BINDER_ID_DEF = 11094;

	/**
	 * @javabus.message number="11095" severity="error" messageText="Only Domestic/Agricultural Service Point is allowed"
	 */
	public static final int INVALID_ACCOUNT = 11095;

	/**
	 * @javabus.message number="11096" severity="error" messageText="Binder ID not allowed for bulk upload. THJV Flag not set at service point."
	 */
	public static final int INVALID_BINDER_ID = 11096;

	/**
	 * @javabus.message number="11097" severity="error" messageText="Invalid Parameter-BS: &1 Field-&2 Key-&3"
	 */
	public static final int INVALID_FILE_PATH = 11097;
	/**
	 * @javabus.message number="11098" severity="error" messageText="Pre Audit id, Exception Path, Return Path and Upload Path are not match"
	 */
	public static final int RECORDS_MIS_MATCHED = 11098;
	/**
	 * @javabus.message number="11099" severity="error" messageText="Pre Audit Id cannot be more than 10 characters."
	 */
	public static final int INVALID_PRE_AUDT_ID = 11099;
	/**
	 * @javabus.message number="11100" severity="error" messageText="Record entry does not match with the pre audit id"
	 */
	public static final int MIS_MATCH_ENTRIES = 11100;
	
	public static final int NOTELIGIBLEFORBILLSEND = 10101;
	public static final int REREADFAILS = 10102;
	public static final int RSPFAILSFORISSUEDT = 10103;
	public static final int NOHILOREAD = 10104;
	
	/**
	 * @javabus.message number="11101" severity="error" messageText="No Valid Adjustment Type available with doc type &1"
	 */
	public static final int NO_VALID_ADJ = 11101;
	
	/**
	 * @javabus.message number="11102" severity="error" messageText="Service Agreement doesn't exists"
	 */
	public static final int NO_VALID_SA =11102;  
	
	/**
	 * @javabus.message number="11103" severity="error" messageText="Rate schedule &1 not valid"
	 */
	public static final int NO_VALID_MONTHLY_RATE =11103;
	
	/**
	 * @javabus.message number="11104" severity="error" messageText="Rate schedule &1 not valid"
	 */
	public static final int NO_VALID_BIMONTHLY_RATE =11104;
	
	/**
	 * @javabus.message number="11105" severity="error" messageText="No valid os amt &1"
	 */
	public static final int NO_VALID_LPSC_OS_AMT_CHAR =11105;  
   
    /**
   	 * @javabus.message number="11106" severity="error" messageText="No valid credit os amt &1"
   	 */
	public static final int NO_VALID_LPSC_CREDIT_OS_AMT_CHAR=11106;
   
	/**
   	 * @javabus.message number="11107" severity="error" messageText="No valid lpsc amt ,account - &1"
   	 */
	public static final int NO_VALID_LPSC_AMT_CHAR=11107;
   
	/**
   	 * @javabus.message number="11108" severity="error" messageText="No valid lpsc batch run &1"
   	 */
	public static final int NO_VALID_LPSC_BATCH_RUN_CHAR=11108;
   
	/**
   	 * @javabus.message number="11109" severity="error" messageText="This SA is not eligible for late payment surcharge. Master Service Agreement ID−&1"
   	 */
	public static final int NOT_A_ELIGIBLE_SA=11109;
	/**
   	 * @javabus.message number="11110" severity="error" messageText="you are not an Eligible User for creating LPSC TODO entry for this division &1"
   	 *            
   	 */
	public static final int NO_VALID_BINDERLEVEL=11110;
	
	/**
   	 * @javabus.message number="11113" severity="error" messageText="No charged Bill available for calculating lpsc, Account ID- &1, Master SA-&2"
   	 *            
   	 */
	public static final int NO_VALID_BILLID=11113;
	
	/**
   	 * @javabus.message number="11114" severity="error" messageText="Pre Check not completed, Master Service Agreement ID−&1"
   	 *            
   	 */
	public static final int NO_VALID_PRECHECKID=11114;
	
	/**
   	 * @javabus.message number="11118" severity="error" messageText="The SA is not eligible for LPSC calculation because of the bypass switch"
   	 *            
   	 */
	public static final int NO_VALID_BYPASSSWITCH=11118;
	
	public static final int EXCEPTION=90067;
	
	public static final int NO_VALID_BINDERID=11111;
	
	public static final int GET_EXCEPTION_IN_CATCH = 11119;
	
	public static final int REJECT_REASON_REQUIRED = 11121;

	public static final int NON_EN_ESTSA_MISSING = 11122;
	
	public static final int EN_ADJ_REQ_BRTWO = 11123;
	
	public static final int NO_BILL = 16951;
	
	public static final int BR_STATUS = 16952;
	
	public static final int BINDER_STATUS = 16953;
	
	public static final int PROVISIONAL_STATUS = 16954;
	
	public static final int NO_RECORD_BR3 = 16955;
	
	/**
	 * 16956 carries the text "MSG: No Account Exist", with the MSG prefix that all 169xx texts in
	 * the class comment share.
	 */
	public static final int NO_ACCT = 16956;
	
	/**
	 * The text of 16957 stops a bill run when the binder bill status is BILL or PBILC.
	 */
	public static final int NOT_ALLOWED_BR3 = 16957; 
	
	/**
	 * The text of 16958 stops a bill run while another run is in running status. The name suggests
	 * partial runs, but the text does not.
	 */
	public static final int NOT_ALLOW_PARTIALBR = 16958;
	
	public static final int NOT_ALLOWED_BR4 = 16959;
	
	/**
	 * 16960 stops a bill run when the master service agreement is closed.
	 */
	public static final int MASTER_SA_CLOSED = 16960;
	
	public static final int UIPDCO_FA_PENDING = 16961;
	public static final int MASTER_SA_STATUS_NOT_VALID = 16962;
	
	public static final int NO_BILL_EXISTS = 16963;
	
	public static final int OFF_CYC_BILL_NOT_GEN = 16964;
	
	public static final int CANCELING_DEMAND_NOTE = 13448;
	
	/**
   	 * @javabus.message number="10201" severity="error" messageText="Binder Level Not Configured."
   	 *            
   	 */
	public static final int NOT_VALID_SDO_LEVEL = 10201;
	
	/**
   	 * @javabus.message number="10202" severity="error" messageText="Not Valid Binder for this User."
   	 *            
   	 */
	public static final int NOT_VALID_BINDER_LEVEL = 10202;
	
	/**
   	 * @javabus.message number="10203" severity="error" messageText="SUBDIVISION does not exist in this Binder."
   	 *            
   	 */
	public static final int NOT_VALID_SDO = 10203;
	
	/**
   	 * @javabus.message number="10204" severity="error" messageText="Binder is not in Active state."
   	 *            
   	 */
	
	public static final int NOT_VALID_BINDER = 10204;
	
	/**
   	 * @javabus.message number="10205" severity="error" messageText="Configuration validation failed for SP/SA pair."
   	 *            
   	 */
	public static final int SOFT_PRM_VALIDATION_FAIL = 10205;

	
	/**
   	 * @javabus.message number="10206" severity="error" messageText="No Initial Binder Linked."
   	 *            
   	 */
	public static final int NO_INIT_BINDER = 10206;
	
	/**
   	 * @javabus.message number="10207" severity="error" messageText="Linen Binder not matched with current linked binder."
   	 *            
   	 */
	public static final int NO_SA_SP_ID = 10207;
	
	/**
   	 * @javabus.message number="10208" severity="error" messageText="Regular Read Already populated."
   	 *            
   	 */	
	public static final int NOT_POPULATED_RD = 10208;
	
	/**
   	 * @javabus.message number="10209" severity="error" messageText="No read available for billing."
   	 *            
   	 */
	public static final int NO_READ_AVAILABLE = 10209;
	
	/**
   	 * @javabus.message number="10210" severity="error" messageText="No REGID Line mapping to Current Cycle."
   	 *            
   	 */
	public static final int NO_METER_CONFIGURATION = 10210;
	
	/**
   	 * @javabus.message number="10211" severity="error" messageText="No Effective service point"
   	 *            
   	 */
	public static final int NO_EFFECTIVE_SP = 10211;
	
	/**
   	 * @javabus.message number="10212" severity="error" messageText="No Eligible SA present. Please add new SA"
   	 *            
   	 */
	public static final int NO_ELIGIBLE_SA = 10212;
	
	/**
   	 * @javabus.message number="10213" severity="error" messageText="No Account to Add in Binder"
   	 *            
   	 */
	public static final int NO_ACCOUNT_FOR_BINDER = 10213;
	
	/**
   	 * @javabus.message number="10214" severity="error" messageText="No RSP record present for this SA"
   	 *            
   	 */
	public static final int NO_RSP = 10214;
	
	/**
   	 * @javabus.message number="10215" severity="error" messageText="Binder Processing failure, please generate binder again"
   	 *            
   	 */
	public static final int BINDER_FAIL = 10215;
	
	/**
   	 * @javabus.message number="10216" severity="error" messageText="To do record not created, please generate binder again"
   	 *            
   	 */
	public static final int TO_DO_CREATION = 10216;
	
	/**
   	 * @javabus.message number="10217" severity="error" messageText="Processing failure."
   	 *            
   	 */
	public static final int NO_PASS_BINDER = 10217;
	
	/**
   	 * @javabus.message number="10218" severity="error" messageText="Current meter reading need to be calculated."
   	 *            
   	 */
	public static final int NO_MTR_READ = 10218;
	
	/**
   	 * @javabus.message number="10219" severity="error" messageText="Meter ID to be populated before current meter reading."
   	 *            
   	 */
	public static final int NO_PRE_MR_ID = 10219;
	
	/**
   	 * @javabus.message number="10220" severity="error" messageText="Validation failed, please raise for technical componant."
   	 *            
   	 */
	public static final int READ_VALIDATION_FAIL = 10220;
	
	/**
   	 * @javabus.message number="10221" severity="error" messageText="Mismatch of Current Meter Reading and remarks."
   	 *            
   	 */
	public static final int NO_CURR_MR_RMK = 10221;
	
	/**
   	 * @javabus.message number="10222" severity="error" messageText="Input file error, kindly resend with correct batch."
   	 *            
   	 */
	public static final int INVALID_INPUT = 10222;
	
	/**
	* @javabus.message number="10227" severity="error" messageText="Current Read/Meter ID is lesser than Bseg end Reading meter ID."
	*/
	public static final int CURR_READ_IS_BSEG_END_READ = 10227;
	
	public static final int XAI_ACCT_FIELD_MISSING = 10223;
	
	public static final int NO_AMR_OR_CMRI_BINDER_TYPE = 10224;
	public static final int NO_AMR_OR_CMRI_BINDER_INITIALIZED = 10225;
	
	public static final int NO_DATA_IN_UPLD_PRE_STG = 10226;
	public static final int NO_DATA_IN_ONCHANGE_ENTITY = 10228;
	public static final int NO_TDCOBILL_CHAR_ADDED = 10229;
	public static final int NO_STOP_READ_POPULATED = 10230;
	public static final int NO_MOB_FOUND = 10231;
	public static final int NO_FRT_CHAR_FOUND = 10232;
	
	/**
   	 * @javabus.message number="10301" severity="error" messageText="The binder selected is invalid."
   	 *            
   	 */
	public static final int BINDER_INVALID = 10301;
	
	/**
   	 * @javabus.message number="10302" severity="error" messageText="Multiple Remark found for Service Agreement, please verify"
   	 *            
   	 */
	public static final int MULTIPLE_REMARKS_AVAILABLE = 10302;
	
	/**
   	 * @javabus.message number="10303" severity="error" messageText="Electric SA not available, Need to add"
   	 *            
   	 */
	public static final int NO_ELECTRICSA_AVAILABLE = 10303;
	
	/**
   	 * @javabus.message number="10304" severity="error" messageText="Basic Segment End Reading, Not available"
   	 *            
   	 */
	public static final int NO_BSEG_AVAILABLE = 10304;
	
	/**
   	 * @javabus.message number="10305" severity="error" messageText="Instt Mr Reading, Not available"
   	 *            
   	 */
	public static final int NO_INSTT_MRREAD_AVAILABLE = 10305;
	
	/**
   	 * @javabus.message number="10306" severity="error" messageText="Start Mr Reading, Not available"
   	 *            
   	 */
	public static final int NO_START_MRREAD_AVAILABLE = 10306;
	
	/**
   	 * @javabus.message number="10307" severity="error" messageText="Mr Reading Remark, Not available"
   	 *            
   	 */
	public static final int NO_MRREAD_REMARK_AVAILABLE = 10307;
	
	/**
   	 * @javabus.message number="10308" severity="error" messageText="Mr Reading Revised, Not available for reading type REMOVAL or INSTT"
   	 *            
   	 */
	public static final int NO_REVISED_MRREAD_AVAILABLE = 10308;
	
	/**
   	 * @javabus.message number="10309" severity="error" messageText="Last Reading date found Greater than Current Reading date"
   	 *            
   	 */
	public static final int LASTMR_GREATER_CURRMR = 10309;
	
	/**
   	 * @javabus.message number="10310" severity="error" messageText="Last Bill Read date found Bigger in last bill remarks characteristic;Please verify and populate accordingly.<BR>If you want  to keep the old code, populate Yes in bypass switch and populate Yes in Force save in the Read Validation To Do"
   	 *            
   	 */
	public static final int LASTREAD_FOUND_BIGGER = 10310;
	
	
	/**
   	 * @javabus.message number="10311" severity="error" messageText="Correct Reading type not found, please check and update reading type"
   	 *            
   	 */
	public static final int READTYPE_FOUND_INCORR = 10311;
	
	/**
   	 * @javabus.message number="10312" severity="error" messageText="Remark for Installation reading not found"
   	 *            
   	 */
	public static final int REMARK_NOT_FOUND = 10312;
	
	/**
   	 * @javabus.message number="10313" severity="error" messageText="Remark should be singular for installation reading"
   	 *            
   	 */
	public static final int REMARKS_NOT_SINGLE = 10313;
	
	/**
   	 * @javabus.message number="10314" severity="error" messageText="Remark should be non estimate for installation reading"
   	 *            
   	 */
	public static final int REMARKS_NON_ESTIMATE = 10314;
	
	/**
   	 * @javabus.message number="10315" severity="error" messageText="Installation Remarks Code not changed"
   	 *            
   	 */
	public static final int REMARKS_NOT_CHANGED = 10315;
	
	/**
   	 * @javabus.message number="10316" severity="error" messageText="Installation reading not found in case char for &1"
   	 *            
   	 */
	public static final int INST_MRREAD_NOTFOUND = 10316;
	
	/**
   	 * @javabus.message number="10317" severity="error" messageText="Removal reading not found in case char for &1"
   	 *            
   	 */
	public static final int REMOVAL_MRREAD_NOTFOUND = 10317;
	
	/**
   	 * @javabus.message number="10318" severity="error" messageText="Removal reading remark not found in case char for &1"
   	 *            
   	 */
	public static final int REMOVAL_MRREADREM_NOTFOUND = 10318;
	/**
   	 * @javabus.message number="10319" severity="error" messageText="Installation reading remark not found in case char for &1"
   	 *            
   	 */
	public static final int INST_MRREADREM_NOTFOUND = 10319;
	/**
   	 * @javabus.message number="10320" severity="error" messageText="Non Turn On reading remark not found in case char for &1"
   	 *            
   	 */
	public static final int NREGREAD_MRREADREM_NOTFOUND = 10320;
	/**
   	 * @javabus.message number="10321" severity="error" messageText="Staging String char not found&1"
   	 *            
   	 */
	public static final int FAUPLOAD_STAGING_CHAR_NOTFOUND = 10321;
	
	/**
   	 * @javabus.message number="10322" severity="error" messageText="Multiple Remark found for Reading Type, please verify"
   	 *            
   	 */
	public static final int MULTIPLE_REMARK_FOUND = 10322;
	
	/**
   	 * @javabus.message number="10323" severity="error" messageText="FA Char not found on service point&1"
   	 *            
   	 */
	public static final int FACHAR_VALUE_NOTFOUND = 10323;
	
	/**
   	 * @javabus.message number="10324" severity="error" messageText="Incorrect/Outdated Load Addend Factor&1"
   	 *            
   	 */
	public static final int FACHAR_VALUE_NOTCORRECT = 10324;
	
	/**
   	 * @javabus.message number="10325" severity="error" messageText="Incorrect Connected meter&1"
   	 *            
   	 */
	public static final int MTRSERIAL_VALUE_NOTCORRECT = 10325;
	
	/**
   	 * @javabus.message number="10326" severity="error" messageText="Incorrect Current Meter Status&1"
   	 *            
   	 */
	public static final int MTRSTATUS_VALUE_NOTCORRECT = 10326;
	
	/**
   	 * @javabus.message number="10327" severity="error" messageText="Current Regular Reading date populated&1"
   	 *            
   	 */
	public static final int REGREAD_VALUE_NOTCORRECT = 10327;
	
	/**
   	 * @javabus.message number="10328" severity="error" messageText="Error while cancelling the Read Validation To Do&1"
   	 *            
   	 */
	public static final int ERROR_IN_CANCELLATION = 10328;
	
	/**
   	 * @javabus.message number="10329" severity="error" messageText="MeterType SP Type Entity missing&1"
   	 *            
   	 */
	public static final int MTRTYPESPTYPE_ENTITY_NOTFOUND = 10329;
	/**
   	 * @javabus.message number="10330" severity="error" messageText="FA Entity missing&1"
   	 *            
   	 */
	public static final int FA_ENTITY_NOTFOUND = 10330;
	/**
   	 * @javabus.message number="10331" severity="error" messageText="Service point - meter configurations metertype entity missing&1"
   	 *            
   	 */
	public static final int METER_ENTITY_NOTFOUND = 10331;
	
	/**
   	 * @javabus.message number="10337" severity="error" messageText="CMR found greater than system meter read &1"
   	 *            
   	 */
	public static final int CURRMR_GREATER_SYSTEMMR = 10337;
	
	/**
   	 * @javabus.message number="10338" severity="error" messageText="Removal meter reading found greater than configured current meter reading &1"
   	 *            
   	 */
	public static final int REMOVALRMR_GREATER_PREVMMR = 10338;
	
	/**
   	 * @javabus.message number="10339" severity="error" messageText="Open Metering Change To DO found on SA&1"
   	 *            
   	 */
	public static final int OPEN_MTRCHANGE_FOUND = 10339;

	/**
   	 * @javabus.message number="10340" severity="error" messageText="Open LoadChange To DO found on SA&1"
   	 *            
   	 */
	public static final int OPEN_LOADCHANGE_FOUND = 10340;
	
	/**
   	 * @javabus.message number="10341" severity="error" messageText="Open NameLoad To DO found on SA&1"
   	 *            
   	 */
	public static final int OPEN_NAMELOADCHANGE_FOUND = 10341;
	
	/**
   	 * @javabus.message number="10342" severity="error" messageText="Attached Meter MRREL found on Serial number&1"
   	 *            
   	 */
	public static final int ATTCHD_METER_FOUND = 10342;
	
	/**
   	 * @javabus.message number="10343" severity="error" messageText="ID not populated in MR Complaint to do&1"
   	 *            
   	 */
	public static final int MRID_ON_CASECHAR_NOT_FOUND = 10343;
	
	/**
   	 * @javabus.message number="10344" severity="error" messageText="Open UIDisConn To DO found on SA&1"
   	 *            
   	 */
	public static final int OPEN_UIDISCCHANGE_FOUND = 10344;

	/**
   	 * @javabus.message number="10345" severity="error" messageText="Incorrect BDG MsgID. Prev Stop byte not found&1"
   	 *            
   	 */
	public static final int METER_INVALIDBDG_MSG_ID = 10345;
	
	/**
   	 * @javabus.message number="10346" severity="error" messageText="Current and Prev meter reading diff is > 10 times previous meter reading &1"
   	 *            
   	 */
	public static final int CURR_PREV_TIME_DIFF = 10346;
	
	/**
   	 * @javabus.message number="10347" severity="error" messageText="Current and Prev meter reading diff is > 10 times system meter reading &1"
   	 *            
   	 */
	public static final int CURR_PREV_RESD_DIFF = 10347;

	/**
   	 * @javabus.message number="10349" severity="error" messageText="SP MR Char and MeterConfigure metetype mismatch found&1"
   	 *            
   	 */
	public static final int MTRTYPE_VALUE_NOTMATCHED = 10349;
	
	/**
   	 * @javabus.message number="10350" severity="error" messageText="Valid SACHARTYPE&1"
   	 *            
   	 */
	public static final int SACHARTYPE_VALUE_NOTMATCHED = 10350;
	
	/**
   	 * @javabus.message number="10351" severity="error" messageText="LT and HT binders mixed&1"
   	 *            
   	 */
	public static final int BIND_INIT_VAL_FAIL = 10351;
	
	/**
   	 * @javabus.message number="10352" severity="error" messageText="LT and HT binders mixed&1"
   	 *            
   	 */
	public static final int BIND_DWN_VAL_FAIL = 10352;
	
	/**
   	 * @javabus.message number="10353" severity="error" messageText="Group Accnt linking fail&1"
   	 *            
   	 */
	public static final int GRP_ACCT_COUNT_VAL_FAIL = 10353;
	
	/**
   	 * @javabus.message number="10354" severity="error" messageText="Binder Initialization accounts not present&1"
   	 *            
   	 */
	public static final int BIND_ACCT_COUNT_VAL_FAIL = 10354;
	
	/**
   	 * @javabus.message number="10355" severity="error" messageText="This option can do only on LT binders.&1"
   	 *            
   	 */
	public static final int GRP_WISE_OPT_FAIL = 10355;
	
	/**
   	 * @javabus.message number="10400" severity="error" messageText="Account Id On Case Character Can't leave Blank, User Can't Fill Account Id Manually On Case Character For Resolved Case"
   	 *            
   	 */
	public static final int CAN_NOT_LEAVE_BLANK = 10400;
	
	
	/**
   	 * @javabus.message number="13512" severity="error" messageText="As of now attach flag is no in database"
   	 *            
   	 */
	public static final int ALREADY_ATTACH = 13512;
	
	/**
   	 * @javabus.message number="13513" severity="error" messageText="As of now attach flag is YES in database"
   	 *            
   	 */
	public static final int NOT_ATTACH = 13513;
	
	/**
   	 * @javabus.message number="13514" severity="error" messageText="Already attach end date exists in data base, please check"
   	 *            
   	 */
	public static final int ALREADY_ATTACHE_END_DATE = 13514;
	/**
   	 * @javabus.message number="13515" severity="error" messageText="Attach and date does not sort properly, please check"
   	 *            
   	 */
	public static final int WRONG_DATE = 13515;
	
	/**
   	 * @javabus.message number="13516" severity="error" messageText="Attach end date does not sort properly, please check."
   	 *            
   	 */
	
	public static final int WRONG_END_DATE = 13516;
	/**
   	 * @javabus.message number="12701" severity="error" messageText="At least on false condition should satisfy"
   	 *            
   	 */
	public static final int PART_PAYMENT_APPROVAL_REQD =12701;
	/**
   	 * @javabus.message number="12702" severity="error" messageText="If partial payment, approval is yes then need Off Cycle Bill Id"
   	 *            
   	 */
	public static final int OFF_CYCLE_BILL_ID_REQD =12702;
	
	/**
   	 * @javabus.message number="12703" severity="error" messageText="Object name and value are required when object type entityonly"
   	 *            
   	 */
	public static final int DATA_FIELD_REQD =12703;
	
	/**
   	 * @javabus.message number="12704" severity="error" messageText="Payment Event ID populated is not eligible for Auto Cancellation of Tender Control"
   	 *            
   	 */
	public static final int PAY_EVENTID_REQD =12704;
	
	/**
   	 * @javabus.message number="12705" severity="error" messageText="You have mentioned Payment option has Cheque. so the field Bank name has to be mandatory."
   	 *            
   	 */
	public static final int BANK_NAME_MANDATORY =12705;
	
	/**
   	 * @javabus.message number="12706" severity="error" messageText="You have mentioned Payment option has Cheque. so the field Micr Id has to be mandatory. "
   	 *            
   	 */
	public static final int MICR_ID_MANDATORY =12706;
	
	/**
   	 * @javabus.message number="12707" severity="error" messageText="You have mentioned Payment option has Cheque. so the field Cheque no has to be mandatory. "
   	 *            
   	 */
	public static final int CHEQUE_NO_MANDATORY =12707;
	
	/**
   	 * @javabus.message number="12708" severity="error" messageText="Micr id should contain maximum of 9 characters and minimum of 1 character. Micr id is not validated. Please check"
   	 *            
   	 */
	public static final int MICR_ID_VAL =12708;
	
	/**
   	 * @javabus.message number="12709" severity="error" messageText="Cheque number should be maximum of 9 characters and minimum of 1 character. cheque number is not validated. Please enterd valid cheque number."
   	 *            
   	 */
	public static final int CHEQUE_NUM_VAL =12709;
	
	/**
   	 * @javabus.message number="12710" severity="error" messageText="Please enter valid payment option. "
   	 *            
   	 */
	public static final int INVALID_TENDER_TYPE =12710;
	/**
   	 * @javabus.message number="12713" severity="error" messageText="Missing data in stage entity id for Payment cancellationr equest"
   	 *            
   	 */
	public static final int DATA_NOT_AVAILABLE =12713;
	
	/**
   	 * @javabus.message number="12714" severity="error" messageText="Account doesn't exist."
   	 *            
   	 */
	public static final int INVALID_ACCT =12714;
	
	/**
   	 * @javabus.message number="12716" severity="error" messageText="Cheque Id doesn't exists.Please check the Cheque number and Cheque date"
   	 *            
   	 */
	public static final int CHEQUE_NUMBER_NOT_AVAILABLE =12716;
	
	/**
   	 * @javabus.message number="12717" severity="error" messageText="Received date does not match. please verify."
   	 *            
   	 */
	public static final int DATE_NOT_MACHED =12717;
	
	/**
   	 * @javabus.message number="12718" severity="error" messageText="only o n e DC/UidISC."
   	 *            
   	 */
	public static final int ONLY_ONE_DC =12718;
	
	/**
   	 * @javabus.message number="12719" severity="error" messageText="Demand Charge division and Notices division does not match."
   	 *            
   	 */
	public static final int DIVS_NOT_MATCH =12719;
	
	/**
   	 * @javabus.message number="12720" severity="error" messageText="Max days given by partial payment is Reached."
   	 *            
   	 */
	public static final int PART_PAY_DAYS_REQD =12720;
	
	/**
   	 * @javabus.message number="12721" severity="error" messageText="Open Demand charge doesn't verifed,please verify it."
   	 *            
   	 */
	public static final int DC_NOT_VERIFIED =12721;
	
	/**
   	 * @javabus.message number="12722" severity="error" messageText="You are trying to close Demand charge in equal amount date has to blank and vise versa."
   	 *            
   	 */
	public static final int DC_NOT_BALANCED =12722;
	
	/**
   	 * @javabus.message number="12723" severity="error" messageText="User does not belong to any division."
   	 *            
   	 */
	public static final int USER_DIV_REQD =12723;
	
	/**
   	 * @javabus.message number="12724" severity="error" messageText="Only head cashier can verify closed Tender control."
   	 *            
   	 */
	public static final int ONLY_HC_CAN_BAL =12724;
	
	/**
   	 * @javabus.message number="12725" severity="error" messageText="first open tender control, then try to add the payment."
   	 *            
   	 */
	public static final int TENDER_CONTROL_NOT_OPEN =12725;
	
	/**
   	 * @javabus.message number="12726" severity="error" messageText="The Tender control which you have open is younger than a day.so,please close all the older tender controls,then try to add the payment,"
   	 *            
   	 */
	public static final int TODAYS_TENDER_CONTROL_NOT_OPEN =12726;
	
	
	/**
   	 * @javabus.message number="12727" severity="error" messageText="more than one tender control is open so please close all the older tender controls except current tender control and then enter the payment."
   	 *            
   	 */
	public static final int MORE_THAN_ONE_TENDER_CONTROL_OPEN =12727;
	
	/**
   	 * @javabus.message number="12728" severity="warning" messageText="MICR ID must be come with in the 1 to 999999999"
   	 *            
   	 */
	public static final int MICR_ID_NUMERIC =12728;
	
	/**
   	 * @javabus.message number="12729" severity="warning" messageText="Cheque No must be come with in the 1 to 999999999"
   	 *            
   	 */
	public static final int CHEQUE_NO_NUMERIC =12729;
	
	/**
   	 * @javabus.message number="12730" severity="warning" messageText="it is advised to enter the cheque with in one week"
   	 *            
   	 */
	public static final int AMT_WARNING =12730;
	
	/**
   	 * @javabus.message number="12731" severity="error" messageText="you are not authorized to verify your self added dc."
   	 *            
   	 */
	public static final int CHEQUE_DISHOUNER =12731;
	
	/**
   	 * @javabus.message number="12732" severity="error" messageText="Remittance date is mandatory"
   	 *            
   	 */
	public static final int REMIT_DATE_MANDATORY =12732;
	
	/**
   	 * @javabus.message number="12733" severity="error" messageText="If payment option is DD, Draft is is Mandatory"
   	 *            
   	 */
	public static final int DRAFT_NO_MANDATORY =12733;
	
	
	/**
   	 * @javabus.message number="12734" severity="warning" messageText="Draft ID must be come with in the 1 to 999999999"
   	 *            
   	 */
	public static final int DRAFT_ID_NUMERIC =12734;
	
	/**
   	 * @javabus.message number="12735" severity="warning" messageText="Bankcode  must be come with in the 1 to 999999999"
   	 *            
   	 */
	public static final int BANKCODE_NO_NUMERIC =12735;
	
	/**
   	 * @javabus.message number="12736" severity="error" messageText="payment amount should be greater than one"
   	 *            
   	 */
	public static final int PAYMENT_MIN =12736;
	
	/**
   	 * @javabus.message number="12737" severity="warning" messageText="TenderContro not associated with bank,Do you want change tender control against this payment."
   	 *            
   	 */
	public static final int TNDR_DEPT_CONT =12737;
	
	/**
   	 * @javabus.message number="12738" severity="warning" messageText="Remittance date is in future.Braud Possability"
   	 *            
   	 */
	public static final int REMIT__NOT_IN_FUTURE_DATE =12738;
	
	/**
   	 * @javabus.message number="12739" severity="error" messageText="Payment name not available for creating payment"
   	 *            
   	 */
	public static final int NON_ENERGY_PAY_NOT_AVAIL =12739;
	
	/**
   	 * @javabus.message number="12740" severity="error" messageText="Payment batch name should be REMIT .So please change payment atch perform remittance"
   	 *            
   	 */
	public static final int NOT_REMIT =12740;
	
	/**
   	 * @javabus.message number="12741" severity="error" messageText="Payment with date and amount doesnot exists.Please verify the Payment data "
   	 *            
   	 */
	public static final int NO_PAYMENT_EXISTS_FOR_CANCELLATION =12741;
	
	/**
   	 * @javabus.message number="12742" severity="error" messageText="GL distribution is null."
   	 *            
   	 */
	public static final int GL_DISTRIBUTION_NULL =12742;
	
	/**
   	 * @javabus.message number="12743" severity="error" messageText="Adhoc char value is null."
   	 *            
   	 */
	public static final int ADOC_CHAR_VAL_NULL =12743;
	
	/**
   	 * @javabus.message number="12744" severity="error" messageText="Amount should be valid number."
   	 *            
   	 */
	public static final int TENDER_AMT_NOT_DECIMAL =12744;
	
	/**
   	 * @javabus.message number="12745" severity="error" messageText="Please verify tender part payment amount should be less than bill amount"
   	 *            
   	 */
	public static final int PATRT_PAYMENT_LESS =12745;
	
	/**
   	 * @javabus.message number="12746" severity="error" messageText="Cancellation can happen only with "
   	 *            
   	 */
	public static final int CHECK_HEADCASH_CHK =12746;
	
	/**
   	 * @javabus.message number="12747" severity="error" messageText="Cancellation can  be done in the same cashier where tender control is opened."
   	 *            
   	 */
	public static final int CHECK_CASHIER =12747;
	
	/**
   	 * @javabus.message number="12748" severity="error" messageText="Payment amount does not accept more than two decimal."
   	 *            
   	 */
	public static final int PATRT_PAYMENT_DECIMAL_VALUE_NOT_ALOW =12748;
	
	/**
   	 * @javabus.message number="12750" severity="error" messageText="Payment event id is not found in account bill characteristic"
   	 *            
   	 */
	public static final int NO_PAY_EVENT_ID_AT_BILL_CHAR =12750;

	/**
   	 * @javabus.message number="12751" severity="error" messageText="Division of the payment should be same as division of logged user."
   	 *            
   	 */
	public static final int USER_CHK_CANCEL_SUB_DIV =12751;
	
	/**
	 * 17001 to 17005 map in order to missing meter configuration, meter reading, master service
	 * agreement, basic segment end reading and valid service point. All are tagged Error.
	 */
	public static final int NO_METERCONFIG_EXISTS = 17001;
	public static final int NO_METERREAD_EXISTS = 17002;
	public static final int NO_MASTERSA_EXISTS = 17003;
	public static final int NO_BSEGENDREAD_EXISTS = 17004;
	public static final int NO_REQSP_EXISTS = 17005;
	
	public static final int FILE_ERROR = 15901;
	public static final int MAX_ERROR = 15902;
	public static final int GIVEN_ERROR = 15903;
	public static final int LATEST_ERROR = 15904;
	public static final int IS_MAX_ONE_ERROR = 15905;
	public static final int IS_MAX_TWO_ERROR = 15906;
	public static final int IS_MAX_THREE_ERROR = 15907;
	public static final int IS_MAX_FOUR_ERROR = 15908;
	/**
	 * Only the int value matters at lookup time. Renaming this constant changes callers, not the
	 * message.
	 */
	public static final int invalidTotalLoad = 15909;
	public static final int ONE_GETORDER_ERROR = 15910;
	public static final int TWO_GETENERGYSA_ERROR = 15911;
	public static final int THREE_SPSTATUS_ERROR = 15912;
	public static final int FOUR_SPOPAREA_ERROR = 15913;
	public static final int FIVE_MTRSTATUS_ERROR = 15914;
	/**
	 * 15920 is tagged Warning in the class comment. Its text is about several old active service
	 * agreements, one of them mapped for LPSC calculation, not about a missing bill id.
	 */
	public static final int NO_BILL_ID_AGAIST_SA = 15920;
	/**
	 * 15921 is also tagged Warning. Its text covers several old active service agreements where
	 * none is found in the billing system.
	 */
	public static final int RECON_PROCESS_STOP_DUE_TO_OLD_SA_NOT_CLOSED = 15921;
	
	/**
	 * This group is declared out of numeric order. Lookup is by value, so the order of
	 * declarations has no effect.
	 */
	public static final int ERROR_NONHTORLT = 14921;
	public static final int ERROR_FIVE_CRPDCO = 14920;
	public static final int ERROR_FOUR_DAYSELAP = 14919;
	public static final int ERROR_THREE_AMOUNT = 14918;
	public static final int ERROR_TWO_NODUPLIC = 14917;
	public static final int ERROR_ONE_AGRI = 14916;
	public static final int ERROR_THREE_AMOUNT_CRTDCO = 14922;
	public static final int ERROR_AMOUNT_CRPDCO = 14923;
	public static final int ERROR_FRT_CASEID = 14901;
	public static final int ERROR_SP = 14905;
	public static final int ERROR_SA = 14906;
	public static final int ERROR_NO_DEP_SA = 14907;
	public static final int TRANSFER_NOT_POSSIBLE = 14903;
	public static final int ENERGYSA_NOTEQUAL_PDCOSA = 14914;
	public static final int NOPDCOSA_TOTRANSFERMONEY = 14915;
	public static final int NO_USER_FOUND_FOR_TODO = 14908;
	public static final int NO_PDCO_BINDER = 14927;
	public static final int ERROR_SIX_PDCOBIN = 14931;
	public static final int TRANSIT_STATUS_BINDER = 14938;
	
	/**
	 * @javabus.message number="10109" severity="error" messageText="No Meter Configuration Record Available."
	 *            
	 */
	public static final int METER_CONFIG = 10109;
	
	/**
	 * @javabus.message number="13098" severity="error" messageText="Meter Type Not Configured."
	 *            
	 */
	public static final int METER_TYPE = 13098;
	
	/**
   	 * @javabus.message number="90096" severity="error" messageText="Batch (Demo Batch 1) Failed ."
   	 *            
   	 */
	public static final int BATCH_ERROR = 90096;
	
	/**
   	 * @javabus.message number="90099" severity="error" messageText="Batch (Demo Batch 1) Failed ."
   	 *            
   	 */
	public static final int REINIT_BINDER_ERROR = 90099;
	
	/**
   	 * @javabus.message number="90064" severity="error" messageText="Batch Failed due to no parameter."
   	 *            
   	 */
	public static final int CASE_BATCH_PARAM = 90064;
	
	/**
   	 * @javabus.message number="90091" severity="Error" messageText="Exception occurred. Error message : &1."
   	 *            
   	 */
	public static final int SMS_TXT1 = 90091;
	/**
   	 * @javabus.message number="90092" severity="Error" messageText="Transaction failed. Please contact with support."
   	 *            
   	 */
	public static final int SMS_TXT2 = 90092;
	
	/**
   	 * @javabus.message number="90095" severity="error" messageText="New service point not found for service agreement"
   	 *            
   	 */
	public static final int NEW_CONN_ERROR = 90095;
	
	/**
	 * @javabus.message number="13469" severity="warning" messageText="SBM file read failure. Select the appropriate SBM file name"
	 *            
	 */
	public static final int SBM_FILE_WARN = 13469;
	
	public static final int SBM_FILE_READ_ERROR = 13470;
	/**
	 * 13475 is tagged Warning in the class comment, even though the name says error.
	 */
	public static final int CMRI_FILE_READ_ERROR = 13475;
	/**
	 * 13471 covers the consumer category characteristic being absent. The name is generic, but the
	 * text is specific to that characteristic.
	 */
	public static final int CHAR_MISSING = 13471;
	/**
	 * 13472 is raised when the consumer category is not defined in the CM-CMRI parameter.
	 */
	public static final int CONSUMER_CATEGORY_NOT_DEFINED = 13472;
	/**
	 * 13473 is raised when the same minimum and maximum values appear twice for one CMRI consumer
	 * category.
	 */
	public static final int DUPLICATE_VALUES_FOR_CATEGORY = 13473;
	/**
	 * 13474 covers the expiry date characteristic being absent.
	 */
	public static final int INVALID_EXPIRY_DATE = 13474;
	public static final int PAY_HOLD = 13476;
	
	public static final int SERVER_ERROR = 13467;
	
	public static final int MF = 13464;
	
	/**
	 * The text of 13466 requires the consolidated amount to equal the PDC column of the meter
	 * reading line.
	 */
	public static final int ACD_AMOUNT = 13466;
	
	/**
	 * The text of 13465 requires the current binder to be in TRANS status.
	 */
	public static final int	BINDER_TRANSIT  = 13465;
	
	/**
	 * 13443 is tagged warning. Its text flags raising the connected load beyond four times, which
	 * attracts an inspection fee.
	 */
	public static final int DT_LOAD_INCUPTO_WARNING = 13443;
	
	/**
	* * @doc Message Number: 13444
	* * @doc Inorder not to increase the CL more than specified % than current L i.e restricting so that increased
	* * @doc CL is within assigned TOU range
	*/
	public static final int DT_LOAD_RCH_MAX_WARNING = 13444;
	
	/**
	* * @doc Message Number: 13445
	* * @doc Proposed CL is beyond the maximum capping limit and hence not able to save the no request
	*/
	public static final int DT_LOAD_RCH_BEYOND_CAP_WARNING = 13445 ;
	 
	/**
   	 * @javabus.message number="14932" severity="error" messageText="Effectivestartdate should be greater than current system date."
   	 *            
   	 */
	public static final int EFFEC_DATE= 14932;
	
	/**
   	 * @javabus.message number="14933" severity="error" messageText="Duplicate record present in crpdco master"
   	 *            
   	 */
	public static final int CRTDCODUP_CASE= 14933;
	
	/**
   	 * @javabus.message number="14934" severity="error" messageText="No of months should be greater than 1"
   	 *            
   	 */
	public static final int NO_OF_MON_NOT_GREATER= 14934;
	
	/**
   	 * @javabus.message number="14935" severity="error" messageText="Open case already being raised for this service agreement.Please go to that case and proceed"
   	 *            
   	 */
	public static final int CASE_DUPLICATE= 14935;
	
    /**
   	 * @javabus.message number="14943" severity="error" messageText="No binder link to the account"
   	 *            
   	 */
	public static final int NO_BINDER_LINK_TO_ACCOUNT= 14943;



	
	/**
	 * @javabus.message number="13451" severity="warning" messageText="Already the case is open for this linked account. Please go to that case and proceed"
	 *            
	 */
	public static final int CASE_OPEN_ALRAEDY_ACCT = 13451;
	
	/**
   	 * @javabus.message number="13452" severity="warning" messageText="The account is dued upto reconnection todo created. Please go to that case and proceed"
   	 *            
   	 */
	public static final int RECONN_ACCTDUE_CASEMONITOR = 13452;
	
	/**
	 * @javabus.message number="13453" severity="warning" messageText="Prev and Current temp meter reading no should not be same"
	 *            
	 */
	public static final int CASE_ACCOUNT_TEMP = 13453;
	
	public static final int PENDING_FA = 13454;
	
	public static final int PAYMENT_PENDING = 13455;
	
	/**
	 * 13456 is a warning. Its text points the user to the location characteristic when the line
	 * already exists.
	 */
	public static final int WAM_LINE = 13456;
	
	/**
	 * 13457 is the warning form of a missing case id. CASE_ID_NOT_EXISTS, 13410, is the error
	 * form.
	 */
	public static final int CASE_NOT_FOUND_WARNING = 13457;
	
	/**
	 * 13458 is a warning raised when the current cleared load is below the proposed load.
	 */
	public static final int LOAD_DIFF = 13458;
	
	/**
	 * 13459 is an error. Its text asks for a rollover because an active service agreement already
	 * exists.
	 */
	public static final int ACTIVE_SA = 13459;
	/**
	 * The text behind 13460 asks the user to create a service agreement and add it to the assigned
	 * binder.
	 */
	public static final int SA_STATUS = 13460;
	public static final int DOC_RECIEVE=13461;
	public static final int MASTER_SA=13467;
	
		/**
	* * @doc Message Number: 13499
	* * @doc New Connection Todo pending
	*/
	public static final int DAYS_EXTENSION_WARNING = 13499;
	
	
	/**
	 * @javabus.message number="90451" severity="Error" messageText="Invalid Parm Length for Key &1"
	 *            
	 */
	public static final int INVALID_PARM_LENGTH = 90451;
	
	public static final int DUE_DATE_NOT_EXTENDED = 11756;
	public static final int BILL_ID_MISMATCH = 11757;
	public static final int DUE_DATE_MISMATCH = 11758;
	public static final int REJECTION_REASON = 11759;
	public static final int NARRATION = 11760;
	public static final int REJECT_DUE_DATE = 11761;
	public static final int BLANK_NEW_DUE_DATE = 11762;
	public static final int EXPAIR_DUE_DATE_BINDER = 11763;
	public static final int IVALID_USR_SDO = 11764;
	public static final int INVALID_OLD_NEW_DUE_DT = 11765;
	public static final int DUPLICATE_ACCT_ID = 11766;
	public static final int UNAUTHORIZED_USER = 11767;
	public static final int BINDER_NOT_EXIST = 11768;
	public static final int NO_RECORD_ESXIST = 11769;
	public static final int DUE_DT_EXPAIRED = 11770;
	public static final int IS_HOLIDAY = 11771;
	public static final int DUPLICATE_BINDER = 11772;
	public static final int ERROR_DSNDS_MNTH = 11773;
	public static final int ERROR_DSNDS_BMNTH = 11774;
	public static final int ERROR_LT_MNTH = 11775;
	public static final int ERROR_HT_MNTH = 11776;
	public static final int ERROR_PWW_MNTH = 11777;
	public static final int ERROR_GOVT_MNTH = 11778;
	public static final int ERROR_BINDER_MAX_DAYS = 11779;
	public static final int REQUIRD_ACCOUNT_ID = 11780;
	public static final int REQUIRD_BINDER_ID = 11781;
	public static final int BILLING_INPROGRESS = 11782;
	
	/**
	 * The text of 13495 says an augmentation request is pending with the nodal officer.
	 */
	public static final int AUGMENTHT = 13495;
	public static final int METER_ID_WRONG = 13468;
	/**
	 * 13478 and 13479 together require exactly one meter reading line to carry a meter number.
	 * Zero lines raise 13478, and two or more raise 13479.
	 */
	public static final int NO_METER_ID = 13478;
	public static final int MULTIPLE_METER_ID = 13479;
	public static final int DT_LOAD_RCH_BEYOND_CAP_NON_AUG = 13492;
	public static final int DT_LOAD_RCH_BEYOND_CAP_GOV_CON = 13493;
	public static final int DT_LOAD_RCH_BEYOND_CAP_AUG = 13494;
	
	public static final int CUSTOM_MESSAGE = 10000;
	
	public static final int SA_AGG_STATUS_INVALID = 13497;
	
	/**
	 * The text of 13501 concerns the SA status held on an SA characteristic not being Active.
	 */
	public static final int SA_STATUS_IN_PD = 13501;
	
	/**
	 * The text of 13502 says the SA type cannot be grouped for binder allocation.
	 */
	public static final int SA_TYPE_NOT_IN_PARAMETER = 13502;
	
	public static final int INVALID_MESSAGE = 13498;
	
	public static final int INVALID = 13500;
	
	public static final int METER_SOURCE = 13515;
	public static final int METER_READING_DATE = 13516;
	/**
	 * 13517 requires the meter to be removed from the service point first.
	 */
	public static final int METER_REMOVAL_DATE = 13517;
	/**
	 * The text behind 13518 requires at least one test to be completed. The name suggests the
	 * opposite.
	 */
	public static final int TEST_ALREADY_DONE = 13518;
	/**
	 * 13519 requires the current reading to be greater than the latest reading taken at meter
	 * removal. An equal reading does not satisfy it.
	 */
	public static final int TEST_COMP_VAL = 13519;
	
	/**
   	 * @javabus.message number="90100" severity="error" messageText="Future dated ecs/online/merchand payments are not allowed"
   	 *            
   	 */
	public static final int FUTURE_DATE_NOT_ALLOWED = 90100;
	
	
	/**
   	 * @javabus.message number="13503" severity="error" messageText="Field &1 is Required"
   	 *            
   	 */
	public static final int Required = 13503;
	
	
	//MCO MESSAGE NUMBERS
	
	/**
   	 * @javabus.message number="1001" severity="error" messageText="Mandatory Inputs are missing"
   	 *            
   	 */
	public static final int MCO_INPUTS_MISSING = 1001;
		
	
	/**
   	 * @javabus.message number="1002" severity="error" messageText="Mandatory Inputs are blank"
   	 *            
   	 */
	public static final int MCO_INPUTS_BLANK = 1002;
	
	/**
   	 * @javabus.message number="1003" severity="error" messageText="Date format is incorrect"
   	 *            
   	 */
	public static final int MCO_DATE_FORMAT_INCORRECT = 1003;
	
	/**
   	 * @javabus.message number="1004" severity="error" messageText="Numeric value is incorrect"
   	 *            
   	 */
	public static final int MCO_NUMERIC_VALUE_INCORRECT = 1004;
	
	
	/**
   	 * @javabus.message number="1005" severity="error" messageText="There are multiple UOMs defined against this installation line"
   	 *            
   	 */
	public static final int MCO_MULTIPLE_UOM = 1005;

	
	/**
   	 * @javabus.message number="1006" severity="error" messageText="Multiple Accounts are linked to the SA"
   	 *            
   	 */
	public static final int MCO_ACCOUNT_METER_MISMATCH = 1006;
	
	
	/**
   	 * @javabus.message number="1007" severity="error" messageText="Multiple badges are linked to this MCO"
   	 *            
   	 */
	public static final int MCO_MULTIPLE_BADGE = 1007;
	
	
	/**
   	 * @javabus.message number="1008" severity="error" messageText="Line UOM definition is missing"
   	 *            
   	 */
	public static final int MCO_MISSING_UOM = 1008;
	
	/**
   	 * @javabus.message number="1009" severity="error" messageText="Read passed is less than previous read"
   	 *            
   	 */
	public static final int MCO_READ_LESS_THAN_PREVIOUS = 1009;

	/**
   	 * @javabus.message number="1010" severity="error" messageText="Invalid Directory Input"
   	 *            
   	 */
	public static final int MCO_INVALID_DIRECTORY = 1010;
	
	/**
   	 * @javabus.message number="1011" severity="error" messageText="Invalid TODO Role or TODO Type"
   	 *            
   	 */
	public static final int MCO_INVALID_TODOROLE_TODOTYPE = 1011;
	
	/**
   	 * @javabus.message number="1012" severity="error" messageText="Male functioning digit is invalid"
   	 *            
   	 */
	public static final int MCO_READ_MNF = 1012;
	
	/**
   	 * @javabus.message number="1013" severity="error" messageText="Incorrect Multiplication Factor"
   	 *            
   	 */
	public static final int MCO_INCORRECT_MF = 1013;
	
	/**
   	 * @javabus.message number="1014" severity="error" messageText="Incorrect Mandatory Inputs"
   	 *            
   	 */
	public static final int MCO_GENERIC = 1014;
	
	/**
   	 * @javabus.message number="1015" severity="error" messageText="Multiple SA/SPs are linked to this meter"
   	 *            
   	 */
	public static final int MCO_MULTI_SA_SP_LINKED = 1015;
	
	/**
   	 * @javabus.message number="1016" severity="error" messageText="SDO Char is missing"
   	 *            
   	 */
	public static final int MCO_SDO_CHAR_MISSING = 1016;
	
	/**
   	 * @javabus.message number="1017" severity="error" messageText="Line char is not found on the premise"
   	 *            
   	 */
	public static final int MCO_LINE_CHAR_NOT_FOUND = 1017;
	
	
	/**
   	 * @javabus.message number="1018" severity="error" messageText="DIGIR on left and right do not match for Full Scale Device"
   	 *            
   	 */
	public static final int MCO_DIGIR_ON_LEFT_RIGHT_DO_NOT_MATCH_FOR_FULL_SCALE =1018;
	
	
	/**
   	 * @javabus.message number="1019" severity="error" messageText="Service Point is linked to a meter of invalid meter type"
   	 *            
   	 */
	public static final int MCO_INVALID_METER_TYPE = 1019;
	
	/**
   	 * @javabus.message number="1025" severity="error" messageText="Missing REG ID details"
   	 *            
   	 */
	public static final int MCO_MISSING_REGID_DETAILS = 1025;
	
	
	//MR REQUEST
	
	/**
   	 * @javabus.message number="1101" severity="error" messageText="Invalid Binder in parm"
   	 *            
   	 */
	public static final int MRREQ_INVALID_BINDER_IN_PARM = 1101;
	
	/**
   	 * @javabus.message number="1102" severity="error" messageText="Start Date Can't be Less than End Date"
   	 *            
   	 */
	public static final int MRREQ_START_DATE_LESS_THAN_END_DATE = 1102;
	
	
	/**
   	 * @javabus.message number="1103" severity="error" messageText="Out message could not be created"
   	 *            
   	 */
	public static final int MRREQ_OUT_MESSAGE_COULD_NOT_BE_CREATED = 1103;
	
	/**
   	 * @javabus.message number="1104" severity="error" messageText="Out message could not be created - Missing field in message HDR"
   	 *            
   	 */
	public static final int MRREQ_OUT_MESSAGE_COULD_NOT_BE_CREATED_MISSING_FIELD_HDR = 1104;
	
	/**
   	 * @javabus.message number="1105" severity="error" messageText="Out message could not be created - Missing field in message DTL"
   	 *            
   	 */
	public static final int MRREQ_OUT_MESSAGE_COULD_NOT_BE_CREATED_MISSING_FIELD_DTL = 1105;
	
	/**
   	 * @javabus.message number="1106" severity="error" messageText="External System OUR name missing in Message parameters"
   	 *            
   	 */
	public static final int MRREQ_EXT_SYSTEM_OUR_NAME_MISSING = 1106;
	
	/**
   	 * @javabus.message number="10003" severity="error" messageText="Work Date For Meter Reading Change Should be more than SA Start Date"
   	 *            
   	 */
	public static final int WORK_DT_SHD_BE_GRT = 10003;

	/**
	 * Ties this repository to category 90002. Every number passed to the lookups below is read
	 * within that category.
	 */
	public Messages() {
		super(MESSAGE_CATEGORY);
	}

	/**
	 * Passes straight through to the base class and adds no behaviour.
	 */
	@Override
	protected MessageCategory_Id getCategoryId() {
		return super.getCategoryId();
	}

	/**
	 * Passes straight through. messageNumber is expected to be one of the constants declared
	 * above.
	 */
	@Override
	protected ServerMessageTemplate getDeclarativeMessage(int messageNumber, ServerMessageParameter[] parameters) {
		return super.getDeclarativeMessage(messageNumber, parameters);
	}

	/**
	 * Passes straight through. The parameters fill the placeholders of the chosen message, such as
	 * the two for 13404.
	 */
	@Override
	protected ServerMessage getMessage(int messageNumber, MessageParameters parameters) {
		return super.getMessage(messageNumber, parameters);
	}

	/**
	 * Overload without parameters. It suits texts with no placeholder, but not 13412, whose whole
	 * text is a placeholder.
	 */
	@Override
	protected ServerMessage getMessage(int messageNumber) {
		return super.getMessage(messageNumber);
	}
}
