/*
 * Declares, as typed constants, the field and list keys that an order maintenance extension works
 * with, all grouped under the nested interface STRUCTURE. The abstract, package-private class adds
 * no methods to AbstractMaintenanceExtension, so a subclass in this package inherits STRUCTURE and
 * can refer to any key as STRUCTURE.X. Each constant wraps a key string identical to its own Java
 * identifier. Its declared class (StringField, BooleanRowField, LookupField and so on) marks the
 * kind of value kept under that key and whether it is a row or plain field. The nested list_
 * interfaces gather the fields of each list and end with a ServiceListConstant carrying that
 * list's key.
 */
package com.norritec.cm.domain.newConnection.maintenanceExt;

import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

// THIS FILE IS GENERATED.  DO NOT MODIFY
/**
 * Extension Template for order BO.
 */
abstract class CmOrderMaintenanceExt_Impl_Gen extends AbstractMaintenanceExtension {

	
	/**
	 * Every field here is implicitly public, static and final because it sits in an interface.
	 * Each constant object is therefore built once, when STRUCTURE is first initialized, and is
	 * then shared by every user. Nested interfaces are implicitly static as well and are
	 * initialized on their own first use, not together with STRUCTURE. The string passed to each
	 * constructor is the key the constant carries, so renaming a Java identifier leaves the key
	 * alone, while editing a string argument changes which field is addressed.
	 */
	public interface STRUCTURE {

		/**
		 *	Admin: Default For Flag
		 */
		StringField DEFAULT_FOR_FLG = new StringField("DEFAULT_FOR_FLG");
		
		/**
		 * HEADER holds its own ENRL_ID, a plain StringField, beside the StringRowField
		 * STRUCTURE.ENRL_ID with the same key "ENRL_ID". Inside HEADER the simple name ENRL_ID
		 * resolves to this one. Code outside has to write HEADER.ENRL_ID or STRUCTURE.ENRL_ID, and
		 * that choice decides which field class is used for the same key.
		 */
		interface HEADER {
			/**
			 *	Enrollment ID
			 */
			StringField ENRL_ID = new StringField("ENRL_ID");
		}
	
		/**
		 *	Enrollment ID (use this for expert filtering)
		 */
		StringRowField ENRL_ID = new StringRowField("ENRL_ID");
		
		/**
		 *	Campaign Code
		 */
		StringRowField CAMPAIGN_CD = new StringRowField("CAMPAIGN_CD");
		
		/**
		 *	Package ID
		 */
		StringRowField PACKAGE_ID = new StringRowField("PACKAGE_ID");
		
		/**
		 *	Start Date
		 */
		DateRowField START_DT = new DateRowField("START_DT");
		
		/**
		 *	Enrollment Status Flag
		 */
		LookupRowField ENRL_STATUS_FLG = new LookupRowField("ENRL_STATUS_FLG");
		
		/**
		 *	Enrollment Call Back Reason Code
		 */
		StringRowField ENRL_CALLBK_RSN_CD = new StringRowField("ENRL_CALLBK_RSN_CD");
		
		/**
		 *	Date/Time
		 */
		DateTimeRowField ENRL_CALLBK_DTTM = new DateTimeRowField("ENRL_CALLBK_DTTM");
		
		/**
		 *	Assign To
		 */
		StringRowField ENRL_CBK_ROLE_ID = new StringRowField("ENRL_CBK_ROLE_ID");
		
		/**
		 *	User
		 */
		StringRowField ENRL_CBK_USER_ID = new StringRowField("ENRL_CBK_USER_ID");
		
		/**
		 *	Cancel Reason
		 */
		StringRowField ENRL_CAN_RSN_CD = new StringRowField("ENRL_CAN_RSN_CD");
		
		/**
		 *	Person
		 */
		StringRowField PER_ID = new StringRowField("PER_ID");
		
		/**
		 *	Person Version
		 */
		BigIntegerRowField PER_VERSION = new BigIntegerRowField("PER_VERSION");
		
		/**
		 *	Entity Type Flag (PER_ORG)
		 */
		LookupRowField PER_OR_BUS_FLG = new LookupRowField("PER_OR_BUS_FLG");
		
		/**
		 *	Email ID
		 */
		StringRowField EMAILID = new StringRowField("EMAILID");
		
		/**
		 *	Sort Log Dtim
		 */
		LookupRowField LS_SL_FLG = new LookupRowField("LS_SL_FLG");
		
		/**
		 *	Description (Short)
		 */
		StringRowField LS_SL_DESCR = new StringRowField("LS_SL_DESCR");
		
		/**
		 *	Account
		 */
		StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		
		/**
		 *	Entity Version
		 */
		BigIntegerRowField ACCT_VERSION = new BigIntegerRowField("ACCT_VERSION");
		
		/**
		 *	Customer Class Code
		 */
		StringRowField CUST_CL_CD = new StringRowField("CUST_CL_CD");
		
		/**
		 *	Account Mgmt Group Code
		 */
		StringRowField ACCT_MGMT_GRP_CD = new StringRowField("ACCT_MGMT_GRP_CD");
		
		/**
		 *	Billing Route Code
		 */
		StringRowField BILL_RTE_TYPE_CD = new StringRowField("BILL_RTE_TYPE_CD");
		
		/**
		 *	Bill Address Source Flag
		 */
		LookupRowField BILL_ADDR_SRCE_FLG = new LookupRowField("BILL_ADDR_SRCE_FLG");
		
		/**
		 *	Premise
		 */
		StringRowField PREM_ID = new StringRowField("PREM_ID");
		
		/**
		 *	Entity Version
		 */
		BigIntegerRowField PREM_VERSION = new BigIntegerRowField("PREM_VERSION");
		
		/**
		 *	Division
		 */
		StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
		
		/**
		 *	Premise Type
		 */
		StringRowField PREM_TYPE_CD = new StringRowField("PREM_TYPE_CD");
		
		/**
		 *	Trend Area Type Code
		 */
		StringRowField GEO_TYPE_CD = new StringRowField("GEO_TYPE_CD");
		
		/**
		 *	Geographic Value
		 */
		StringRowField GEO_VAL = new StringRowField("GEO_VAL");
		
		/**
		 *	Optimistic Lock Token Column
		 */
		BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		
		/**
		 *	Language Code
		 */
		StringRowField LANGUAGE_CD = new StringRowField("LANGUAGE_CD");
		
		/**
		 *	CM Info
		 */
		LookupRowField ENRL_PER_INFO_FLG = new LookupRowField("ENRL_PER_INFO_FLG");
		
		/**
		 *	Account Info Flag
		 */
		LookupRowField ENRL_ACCT_INFO_FLG = new LookupRowField("ENRL_ACCT_INFO_FLG");
		
		/**
		 *	CM Info
		 */
		LookupRowField ENRL_PREM_INFO_FLG = new LookupRowField("ENRL_PREM_INFO_FLG");
		
		/**
		 *	Enrollment Summary
		 */
		StringField ENRL_INFO = new StringField("ENRL_INFO");
		
		/**
		 *	Status Description
		 */
		StringField STATUS_DESCR = new StringField("STATUS_DESCR");
		
		/**
		 *	Enrollment Summary
		 */
		StringField STATUS_INFO = new StringField("STATUS_INFO");
		
		/**
		 *	Campaign Summary
		 */
		StringField CAMPAIGN_INFO = new StringField("CAMPAIGN_INFO");
		
		/**
		 *	Account Option Flag
		 */
		LookupField ACCT_OPT_FLG = new LookupField("ACCT_OPT_FLG");
		
		/**
		 *	Premise Option Flag
		 */
		LookupField PREM_OPT_FLG = new LookupField("PREM_OPT_FLG");
		
		/**
		 *	Package Summary
		 */
		StringField PACKAGE_INFO = new StringField("PACKAGE_INFO");
		
		/**
		 *	Package ID
		 */
		StringField W_PACKAGE_ID = new StringField("W_PACKAGE_ID");
		
		/**
		 *	Full Name
		 */
		StringField ENTITY_NAME = new StringField("ENTITY_NAME");
		
		/**
		 *	Campaign Code
		 */
		StringField PREV_CAMPAIGN_CD = new StringField("PREV_CAMPAIGN_CD");
		
		/**
		 *	Person
		 */
		StringField PREV_PER_ID = new StringField("PREV_PER_ID");
		
		/**
		 *	Account
		 */
		StringField PREV_ACCT_ID = new StringField("PREV_ACCT_ID");
		
		/**
		 *	Premise
		 */
		StringField PREV_PREM_ID = new StringField("PREV_PREM_ID");
		
		/**
		 *	Complete Navigation Option Code
		 */
		StringField COMPL_NAV_OPT_CD = new StringField("COMPL_NAV_OPT_CD");
		
		/**
		 *	Allow Complete With No Package Switch
		 */
		BooleanField ALW_COMPL_NOPKG_SW = new BooleanField("ALW_COMPL_NOPKG_SW");
		
		/**
		 *	Complete No Package Label
		 */
		StringField COMPL_NOPKG_LABEL = new StringField("COMPL_NOPKG_LABEL");
		
		/**
		 *	Call Back Reason Code
		 */
		StringField W_CALLBACK_RSN_CD = new StringField("W_CALLBACK_RSN_CD");
		
		/**
		 *	Call Back Date/Time
		 */
		DateTimeField W_CALLBACK_DTTM = new DateTimeField("W_CALLBACK_DTTM");
		
		/**
		 *	Assigned To Role ID
		 */
		StringField W_CALLBACK_ROLE_ID = new StringField("W_CALLBACK_ROLE_ID");
		
		/**
		 *	Assigned To User ID
		 */
		StringField W_CALLBACK_USER_ID = new StringField("W_CALLBACK_USER_ID");
		
		/**
		 *	To Do Role Description
		 */
		StringField TODO_ROLE_DESCR = new StringField("TODO_ROLE_DESCR");
		
		/**
		 *	User / Role Info
		 */
		StringField CBK_USER_INFO = new StringField("CBK_USER_INFO");
		
		/**
		 *	Note
		 */
		StringField W_CALLBACK_LOG_NOTE = new StringField("W_CALLBACK_LOG_NOTE");
		
		/**
		 *	Cancel Reason Code
		 */
		StringField W_CAN_RSN_CD = new StringField("W_CAN_RSN_CD");
		
		/**
		 *	Note
		 */
		StringField W_CANCEL_LOG_NOTE = new StringField("W_CANCEL_LOG_NOTE");
		
		/**
		 *	Person Info
		 */
		StringField PER_INFO = new StringField("PER_INFO");
		
		/**
		 *	Entity Name Search
		 */
		StringField ENTITY_NAME_SRCH = new StringField("ENTITY_NAME_SRCH");
		
		/**
		 *	Address 1 Search
		 */
		StringField ADDRESS1_SRCH = new StringField("ADDRESS1_SRCH");
		
		/**
		 *	City Search
		 */
		StringField CITY_SRCH = new StringField("CITY_SRCH");
		
		/**
		 *	Premise Info
		 */
		StringField PREM_INFO = new StringField("PREM_INFO");
		
		/**
		 *	Account ID Search
		 */
		StringField ACCT_ID_SRCH = new StringField("ACCT_ID_SRCH");
		
		/**
		 *	Account Info
		 */
		StringField ACCT_INFO = new StringField("ACCT_INFO");
		
		/**
		 *	Person Info
		 */
		StringField PER_INFO_POPUP = new StringField("PER_INFO_POPUP");
		
		/**
		 *	Account Info
		 */
		StringField ACCT_INFO_POPUP = new StringField("ACCT_INFO_POPUP");
		
		/**
		 *	Premise Info
		 */
		StringField PREM_INFO_POPUP = new StringField("PREM_INFO_POPUP");
		
		/**
		 *	Default Role For User
		 */
		StringField DFLT_ROLE_ID = new StringField("DFLT_ROLE_ID");
		
		/**
		 *	Current User ID Shadow Field
		 */
		StringField CURRENT_USER_ID = new StringField("CURRENT_USER_ID");
		
		/**
		 *	Current User Description Shadow Field
		 */
		StringField CURRENT_USER_INFO = new StringField("CURRENT_USER_INFO");
		
		/**
		 *	Quote Rate Schedule Code
		 */
		StringField QTE_RTE_TYPE_CD = new StringField("QTE_RTE_TYPE_CD");
		
		/**
		 *	Quote Rating Method Flag
		 */
		LookupField QTE_RTG_METH_FLG = new LookupField("QTE_RTG_METH_FLG");
		
		/**
		 *	Bill Rating Method Flag
		 */
		LookupField BILL_RTG_METH_FLG = new LookupField("BILL_RTG_METH_FLG");
		
		/**
		 *	Address Source Override
		 */
		StringField ADDR_SRCE_MSG = new StringField("ADDR_SRCE_MSG");
		
		/**
		 *	Show Package Button Clicked Switch
		 */
		BooleanField SHW_PKG_CLICKED_SW = new BooleanField("SHW_PKG_CLICKED_SW");
		
		/**
		 *	Complete Button Clicked Switch
		 */
		BooleanField CMPLT_CLICKED_SW = new BooleanField("CMPLT_CLICKED_SW");
		
		/**
		 *	Campaign Code Changed Switch
		 */
		BooleanField CAMP_CD_CHANGED_SW = new BooleanField("CAMP_CD_CHANGED_SW");
		
		/**
		 *	Enrollee Name Changed Switch
		 */
		BooleanField ENRL_NM_CHANGED_SW = new BooleanField("ENRL_NM_CHANGED_SW");
		
		/**
		 *	Enrollee Phone Changed Switch
		 */
		BooleanField ENRL_PH_CHANGED_SW = new BooleanField("ENRL_PH_CHANGED_SW");
		
		/**
		 *	Default For Flag Just Changed Switch
		 */
		BooleanField DFLT_FOR_ADD_SW = new BooleanField("DFLT_FOR_ADD_SW");
		
		/**
		 *	Enrollment To Do Message
		 */
		StringField ENRL_TODO_MSG = new StringField("ENRL_TODO_MSG");
		
		/**
		 *	Identifier Format
		 */
		StringField IDENTIFIER_FORMAT = new StringField("IDENTIFIER_FORMAT");
		
		/**
		 * From here on the constants have no Javadoc, and several reuse an earlier base name with
		 * a digit appended so that it stays unique within STRUCTURE. ENRL_ID2 has the key
		 * "ENRL_ID2", not "ENRL_ID", so it addresses a separate value and is not an alias of
		 * ENRL_ID.
		 */
		StringRowField ENRL_ID2 = new StringRowField("ENRL_ID2");
		
		/**
		 * ID_TYPE_CD, PER_ID_NBR and PRIM_SW sit with ENRL_ID2 and VERSION2 as one run of row
		 * fields. The plain address values start after it at COUNTRY.
		 */
		StringRowField ID_TYPE_CD = new StringRowField("ID_TYPE_CD");
		
		StringRowField PER_ID_NBR = new StringRowField("PER_ID_NBR");
		
		BooleanRowField PRIM_SW = new BooleanRowField("PRIM_SW");
		
		/**
		 * VERSION2 is a distinct key from VERSION, the optimistic lock token declared earlier.
		 * VERSION3 and VERSION4 further down are distinct keys again, so the four never stand for
		 * one another.
		 */
		BigIntegerRowField VERSION2 = new BigIntegerRowField("VERSION2");
		
		/**
		 * COUNTRY through IN_CITY_LIMIT form an address block of plain fields. The block from
		 * COUNTRY3 to IN_CITY_LIMIT2 lists the same base names in the same order with a 2
		 * appended. For example, ADDRESS1 lines up with ADDRESS12 and NUM2 with NUM22, so
		 * ADDRESS12 is the second block's first address line, not a twelfth one. COUNTRY lines up
		 * with COUNTRY3 because COUNTRY2 is already a different row field.
		 */
		StringField COUNTRY = new StringField("COUNTRY");
		
		StringField ADDRESS1 = new StringField("ADDRESS1");
		
		StringField ADDRESS2 = new StringField("ADDRESS2");
		
		StringField ADDRESS3 = new StringField("ADDRESS3");
		
		StringField ADDRESS4 = new StringField("ADDRESS4");
		
		StringField CITY = new StringField("CITY");
		
		StringField NUM1 = new StringField("NUM1");
		
		StringField NUM2 = new StringField("NUM2");
		
		/**
		 * HOUSE_TYPE is the only LookupField in this block, and IN_CITY_LIMIT the only
		 * BooleanField. The other members are StringFields.
		 */
		LookupField HOUSE_TYPE = new LookupField("HOUSE_TYPE");
		
		StringField COUNTY = new StringField("COUNTY");
		
		StringField STATE = new StringField("STATE");
		
		StringField POSTAL = new StringField("POSTAL");
		
		StringField GEO_CODE = new StringField("GEO_CODE");
		
		BooleanField IN_CITY_LIMIT = new BooleanField("IN_CITY_LIMIT");
		
		/**
		 * TREND_AREA_CD, PREM_STATE_DESCR, GEO_VAL_FORMAT and PREM_POSTAL have no counterpart in
		 * the second address block. That block ends with MAIL_STATE_DESCR and MAIL_POSTAL instead.
		 */
		StringField TREND_AREA_CD = new StringField("TREND_AREA_CD");
		
		StringField PREM_STATE_DESCR = new StringField("PREM_STATE_DESCR");
		
		StringField GEO_VAL_FORMAT = new StringField("GEO_VAL_FORMAT");
		
		StringField PREM_POSTAL = new StringField("PREM_POSTAL");
		
		/**
		 * COUNTRY2 opens a block of row fields. It has one BooleanRowField ending in _AVAIL per
		 * address element, then LANGUAGE_CD2 and DESCR, then one StringRowField ending in _LBL per
		 * element. Both groups follow the order ADDR1 to ADDR4, CITY, NUM1, NUM2, HOUSE_TYPE,
		 * COUNTY, STATE, POSTAL, IN_CITY_LIM, GEO_CODE. The key "COUNTRY2" differs from the
		 * "COUNTRY" StringField above, so the two are separate fields.
		 */
		StringRowField COUNTRY2 = new StringRowField("COUNTRY2");
		
		BooleanRowField ADDR1_AVAIL = new BooleanRowField("ADDR1_AVAIL");
		
		BooleanRowField ADDR2_AVAIL = new BooleanRowField("ADDR2_AVAIL");
		
		BooleanRowField ADDR3_AVAIL = new BooleanRowField("ADDR3_AVAIL");
		
		BooleanRowField ADDR4_AVAIL = new BooleanRowField("ADDR4_AVAIL");
		
		BooleanRowField CITY_AVAIL = new BooleanRowField("CITY_AVAIL");
		
		/**
		 * VERSION3 sits between CITY_AVAIL and NUM1_AVAIL. VERSION4 takes the same place in the
		 * repeated block, so the two blocks stay parallel line for line.
		 */
		BigIntegerRowField VERSION3 = new BigIntegerRowField("VERSION3");
		
		BooleanRowField NUM1_AVAIL = new BooleanRowField("NUM1_AVAIL");
		
		BooleanRowField NUM2_AVAIL = new BooleanRowField("NUM2_AVAIL");
		
		BooleanRowField HOUSE_TYPE_AVAIL = new BooleanRowField("HOUSE_TYPE_AVAIL");
		
		BooleanRowField COUNTY_AVAIL = new BooleanRowField("COUNTY_AVAIL");
		
		BooleanRowField STATE_AVAIL = new BooleanRowField("STATE_AVAIL");
		
		BooleanRowField POSTAL_AVAIL = new BooleanRowField("POSTAL_AVAIL");
		
		BooleanRowField IN_CITY_LIM_AVAIL = new BooleanRowField("IN_CITY_LIM_AVAIL");
		
		BooleanRowField GEO_CODE_AVAIL = new BooleanRowField("GEO_CODE_AVAIL");
		
		/**
		 * LANGUAGE_CD2 and DESCR separate the _AVAIL group from the _LBL group. LANGUAGE_CD2 has a
		 * key distinct from LANGUAGE_CD, and the repeated block uses LANGUAGE_CD3 and DESCR2 at
		 * the same spot.
		 */
		StringRowField LANGUAGE_CD2 = new StringRowField("LANGUAGE_CD2");
		
		StringRowField DESCR = new StringRowField("DESCR");
		
		/**
		 * Each _LBL lines up with the _AVAIL of the same stem above, for example CITY_LBL with
		 * CITY_AVAIL and IN_CITY_LIM_LBL with IN_CITY_LIM_AVAIL. The pairing rests only on the
		 * shared stem and nothing in this code enforces it, so both groups, and their copies in
		 * the repeated block, have to be edited together to stay in step.
		 */
		StringRowField ADDR1_LBL = new StringRowField("ADDR1_LBL");
		
		StringRowField ADDR2_LBL = new StringRowField("ADDR2_LBL");
		
		StringRowField ADDR3_LBL = new StringRowField("ADDR3_LBL");
		
		StringRowField ADDR4_LBL = new StringRowField("ADDR4_LBL");
		
		StringRowField CITY_LBL = new StringRowField("CITY_LBL");
		
		StringRowField NUM1_LBL = new StringRowField("NUM1_LBL");
		
		StringRowField NUM2_LBL = new StringRowField("NUM2_LBL");
		
		StringRowField HOUSE_TYPE_LBL = new StringRowField("HOUSE_TYPE_LBL");
		
		StringRowField COUNTY_LBL = new StringRowField("COUNTY_LBL");
		
		StringRowField STATE_LBL = new StringRowField("STATE_LBL");
		
		StringRowField POSTAL_LBL = new StringRowField("POSTAL_LBL");
		
		StringRowField IN_CITY_LIM_LBL = new StringRowField("IN_CITY_LIM_LBL");
		
		StringRowField GEO_CODE_LBL = new StringRowField("GEO_CODE_LBL");
		
		/**
		 * ACCT_MGMT_DESCR stands apart from the address constants. It is a plain StringField,
		 * while the related key ACCT_MGMT_GRP_CD declared earlier is a StringRowField.
		 */
		StringField ACCT_MGMT_DESCR = new StringField("ACCT_MGMT_DESCR");
		
		StringField COUNTRY3 = new StringField("COUNTRY3");
		
		StringField ADDRESS12 = new StringField("ADDRESS12");
		
		StringField ADDRESS22 = new StringField("ADDRESS22");
		
		StringField ADDRESS32 = new StringField("ADDRESS32");
		
		StringField ADDRESS42 = new StringField("ADDRESS42");
		
		StringField CITY2 = new StringField("CITY2");
		
		StringField NUM12 = new StringField("NUM12");
		
		StringField NUM22 = new StringField("NUM22");
		
		/**
		 * HOUSE_TYPE2 is declared as a StringField, whereas HOUSE_TYPE in the first block is a
		 * LookupField. The two are therefore handled through different field classes even though
		 * they hold matching positions.
		 */
		StringField HOUSE_TYPE2 = new StringField("HOUSE_TYPE2");
		
		StringField COUNTY2 = new StringField("COUNTY2");
		
		StringField STATE2 = new StringField("STATE2");
		
		StringField POSTAL2 = new StringField("POSTAL2");
		
		StringField GEO_CODE2 = new StringField("GEO_CODE2");
		
		BooleanField IN_CITY_LIMIT2 = new BooleanField("IN_CITY_LIMIT2");
		
		StringField MAIL_STATE_DESCR = new StringField("MAIL_STATE_DESCR");
		
		StringField MAIL_POSTAL = new StringField("MAIL_POSTAL");
		
		/**
		 * COUNTRY4 through GEO_CODE_LBL2 repeat the row-field block that began at COUNTRY2, name
		 * for name with a 2 appended. Where that name was already taken, the next free digit is
		 * used instead, giving COUNTRY4, VERSION4, LANGUAGE_CD3 and DESCR2.
		 */
		StringRowField COUNTRY4 = new StringRowField("COUNTRY4");
		
		BooleanRowField ADDR1_AVAIL2 = new BooleanRowField("ADDR1_AVAIL2");
		
		BooleanRowField ADDR2_AVAIL2 = new BooleanRowField("ADDR2_AVAIL2");
		
		BooleanRowField ADDR3_AVAIL2 = new BooleanRowField("ADDR3_AVAIL2");
		
		BooleanRowField ADDR4_AVAIL2 = new BooleanRowField("ADDR4_AVAIL2");
		
		BooleanRowField CITY_AVAIL2 = new BooleanRowField("CITY_AVAIL2");
		
		BigIntegerRowField VERSION4 = new BigIntegerRowField("VERSION4");
		
		BooleanRowField NUM1_AVAIL2 = new BooleanRowField("NUM1_AVAIL2");
		
		BooleanRowField NUM2_AVAIL2 = new BooleanRowField("NUM2_AVAIL2");
		
		BooleanRowField HOUSE_TYPE_AVAIL2 = new BooleanRowField("HOUSE_TYPE_AVAIL2");
		
		BooleanRowField COUNTY_AVAIL2 = new BooleanRowField("COUNTY_AVAIL2");
		
		BooleanRowField STATE_AVAIL2 = new BooleanRowField("STATE_AVAIL2");
		
		BooleanRowField POSTAL_AVAIL2 = new BooleanRowField("POSTAL_AVAIL2");
		
		BooleanRowField IN_CITY_LIM_AVAIL2 = new BooleanRowField("IN_CITY_LIM_AVAIL2");
		
		BooleanRowField GEO_CODE_AVAIL2 = new BooleanRowField("GEO_CODE_AVAIL2");
		
		StringRowField LANGUAGE_CD3 = new StringRowField("LANGUAGE_CD3");
		
		StringRowField DESCR2 = new StringRowField("DESCR2");
		
		StringRowField ADDR1_LBL2 = new StringRowField("ADDR1_LBL2");
		
		StringRowField ADDR2_LBL2 = new StringRowField("ADDR2_LBL2");
		
		StringRowField ADDR3_LBL2 = new StringRowField("ADDR3_LBL2");
		
		StringRowField ADDR4_LBL2 = new StringRowField("ADDR4_LBL2");
		
		StringRowField CITY_LBL2 = new StringRowField("CITY_LBL2");
		
		StringRowField NUM1_LBL2 = new StringRowField("NUM1_LBL2");
		
		StringRowField NUM2_LBL2 = new StringRowField("NUM2_LBL2");
		
		StringRowField HOUSE_TYPE_LBL2 = new StringRowField("HOUSE_TYPE_LBL2");
		
		StringRowField COUNTY_LBL2 = new StringRowField("COUNTY_LBL2");
		
		StringRowField STATE_LBL2 = new StringRowField("STATE_LBL2");
		
		StringRowField POSTAL_LBL2 = new StringRowField("POSTAL_LBL2");
		
		StringRowField IN_CITY_LIM_LBL2 = new StringRowField("IN_CITY_LIM_LBL2");
		
		StringRowField GEO_CODE_LBL2 = new StringRowField("GEO_CODE_LBL2");
		
		/**
		 * PER_OUT_OF_SYNC_SW, ACT_OUT_OF_SYNC_SW and PRM_OUT_OF_SYNC_SW are three separate plain
		 * BooleanField keys, so each one is set and read on its own.
		 */
		BooleanField PER_OUT_OF_SYNC_SW = new BooleanField("PER_OUT_OF_SYNC_SW");
		
		BooleanField ACT_OUT_OF_SYNC_SW = new BooleanField("ACT_OUT_OF_SYNC_SW");
		
		BooleanField PRM_OUT_OF_SYNC_SW = new BooleanField("PRM_OUT_OF_SYNC_SW");
		
		/**
		 * The PROT_ switches are plain BooleanFields like the ACTION_ switches that follow. Each
		 * carries its own key, so PROT_CANCEL_BTN_SW and ACTION_CANCEL_SW, for example, address
		 * different values.
		 */
		BooleanField PROT_SYNC_BTN_SW = new BooleanField("PROT_SYNC_BTN_SW");
		
		BooleanField PROT_ADR_SRC_SW = new BooleanField("PROT_ADR_SRC_SW");
		
		BooleanField PROT_CANCEL_BTN_SW = new BooleanField("PROT_CANCEL_BTN_SW");
		
		BooleanField PROT_CALLBK_BTN_SW = new BooleanField("PROT_CALLBK_BTN_SW");
		
		BooleanField PROT_SHOW_ELIG_SW = new BooleanField("PROT_SHOW_ELIG_SW");
		
		/**
		 * ACTION_SHOW_PKG_SW, ACTION_COMPLETE_SW, ACTION_CALLBACK_SW, ACTION_CANCEL_SW and
		 * ACTION_SYNC_SW are five independent switches. Nothing here ties them together or makes
		 * them exclude one another.
		 */
		BooleanField ACTION_SHOW_PKG_SW = new BooleanField("ACTION_SHOW_PKG_SW");
		
		BooleanField ACTION_COMPLETE_SW = new BooleanField("ACTION_COMPLETE_SW");
		
		BooleanField ACTION_CALLBACK_SW = new BooleanField("ACTION_CALLBACK_SW");
		
		BooleanField ACTION_CANCEL_SW = new BooleanField("ACTION_CANCEL_SW");
		
		BooleanField ACTION_SYNC_SW = new BooleanField("ACTION_SYNC_SW");
		
		/**
		 * MESSAGE_CAT_NBR, MESSAGE_NBR and MSG_TEXT at this level have the same key strings and
		 * field classes as the members of list_ENRL_MSG below, but they are different constant
		 * objects. Whether a caller names STRUCTURE.MSG_TEXT or STRUCTURE.list_ENRL_MSG.MSG_TEXT
		 * decides which of the two constants it passes.
		 */
		BigIntegerField MESSAGE_CAT_NBR = new BigIntegerField("MESSAGE_CAT_NBR");
		
		BigIntegerField MESSAGE_NBR = new BigIntegerField("MESSAGE_NBR");
		
		StringField MSG_TEXT = new StringField("MSG_TEXT");
		
		/**
		 * list_ENRL_NM, list_ENRL_PHN and list_ENRL_LOG each open with ENRL_ID and SEQ_NUM row
		 * fields and carry a VERSION row field. Each ends with a ServiceListConstant whose key
		 * matches the interface suffix, here "ENRL_NM". Writing public static final on that name
		 * repeats what every interface field already is.
		 */
		interface list_ENRL_NM {
			/**
			 * This ENRL_ID hides STRUCTURE.ENRL_ID inside the interface. list_ENRL_NM.ENRL_ID is
			 * therefore a distinct StringRowField that carries the same key "ENRL_ID".
			 */
			StringRowField ENRL_ID = new StringRowField("ENRL_ID");
			
			/**
			 *	Sequence
			 */
			BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			
			/**
			 *	Type Flag
			 */
			LookupRowField NAME_TYPE_FLG = new LookupRowField("NAME_TYPE_FLG");
			
			/**
			 *	Full Name
			 */
			StringRowField ENTITY_NAME = new StringRowField("ENTITY_NAME");
			
			/**
			 *	Entity Name
			 */
			StringRowField ENTITY_NAME_UPR = new StringRowField("ENTITY_NAME_UPR");
			
			/**
			 *	Primary Switch
			 */
			BooleanRowField PRIM_NAME_SW = new BooleanRowField("PRIM_NAME_SW");
			
			/**
			 *	Optimistic Lock Token Column
			 */
			BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			
			/**
			 *	List Constant
			 */
			public static final ServiceListConstant name = new ServiceListConstant("ENRL_NM");
		}
		
		/**
		 * Apart from the list name, PHONE_TYPE_FORMAT is the only plain field here; every other
		 * member is a row field. The list key is "ENRL_PHN".
		 */
		interface list_ENRL_PHN {
			StringRowField ENRL_ID = new StringRowField("ENRL_ID");
			
			/**
			 *	Sequence
			 */
			BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			
			/**
			 *	Phone Type
			 */
			StringRowField PHONE_TYPE_CD = new StringRowField("PHONE_TYPE_CD");
			
			/**
			 *	Phone
			 */
			StringRowField PHONE = new StringRowField("PHONE");
			
			/**
			 *	Extn
			 */
			StringRowField EXTENSION = new StringRowField("EXTENSION");
			
			/**
			 *	Optimistic Lock Token Column
			 */
			BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			
			/**
			 *	Phone Type Format
			 */
			StringField PHONE_TYPE_FORMAT = new StringField("PHONE_TYPE_FORMAT");
			
			/**
			 *	List Constant
			 */
			public static final ServiceListConstant name = new ServiceListConstant("ENRL_PHN");
		}
		
		/**
		 * Row fields come first, from ADHOC_CHAR_VAL to SORT_SEQ5, and plain fields follow, from
		 * SRCH_NAV_KEY to COL_REF_FK_SW. Unlike the other lists, ENRL_ID and SEQ_NUM come after
		 * the three value fields. The foreign key values take five row fields, VAL_FK1 to VAL_FK5,
		 * next to the single plain VAL_FK_STR. The list key is "ENRL_FLD".
		 */
		interface list_ENRL_FLD {
			/**
			 *	Characteristic Text Value (replaced spaces with underscore).
			 */
			StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
			
			/**
			 *	Characteristic Value (pre-formatted).
			 */
			StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
			
			/**
			 *	Column Reference Value
			 */
			StringRowField COL_REF_VAL = new StringRowField("COL_REF_VAL");
			
			/**
			 *	ENRL_ID
			 */
			StringRowField ENRL_ID = new StringRowField("ENRL_ID");
			
			/**
			 *	SEQ_NUM
			 */
			BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			
			/**
			 *	Foreign Key 1
			 */
			StringRowField VAL_FK1 = new StringRowField("VAL_FK1");
			
			/**
			 *	Foreign Key 2
			 */
			StringRowField VAL_FK2 = new StringRowField("VAL_FK2");
			
			/**
			 *	Foreign Key 3
			 */
			StringRowField VAL_FK3 = new StringRowField("VAL_FK3");
			
			/**
			 *	Foreign Key 4
			 */
			StringRowField VAL_FK4 = new StringRowField("VAL_FK4");
			
			/**
			 *	Foreign Key 5
			 */
			StringRowField VAL_FK5 = new StringRowField("VAL_FK5");
			
			/**
			 *	Optimistic Lock Token Column
			 */
			BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			
			/**
			 *	Campaign Field Type Flag.
			 */
			LookupRowField CAMP_FLD_TYPE_FLG = new LookupRowField("CAMP_FLD_TYPE_FLG");
			
			/**
			 *	Camp Field Prompt
			 */
			StringRowField CAMP_FLD_PROMPT = new StringRowField("CAMP_FLD_PROMPT");
			
			/**
			 *	Restrict Usage To Act/Per/Acctfld Switch
			 */
			LookupRowField CAMP_FLDTY_USG_FLG = new LookupRowField("CAMP_FLDTY_USG_FLG");
			
			/**
			 *	Dependant On New Connection Type Switch
			 */
			LookupRowField CAMP_FLDTY_DPN_FLG = new LookupRowField("CAMP_FLDTY_DPN_FLG");
			
			/**
			 *	Character Entity
			 */
			LookupRowField CAMP_CHAR_ENT_FLG = new LookupRowField("CAMP_CHAR_ENT_FLG");
			
			/**
			 *	Used In Package Flag
			 */
			LookupRowField PKG_FLD_USG_FLG = new LookupRowField("PKG_FLD_USG_FLG");
			
			/**
			 *	Characteristic Type
			 */
			StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
			
			/**
			 *	Column Reference Code
			 */
			StringRowField COL_REF_CD = new StringRowField("COL_REF_CD");
			
			/**
			 *	FK_REF_CD
			 */
			StringRowField FK_REF_CD = new StringRowField("FK_REF_CD");
			
			/**
			 *	Sort Sequence 5
			 */
			BigIntegerRowField SORT_SEQ5 = new BigIntegerRowField("SORT_SEQ5");
			
			/**
			 *	Search Menu Key
			 */
			StringField SRCH_NAV_KEY = new StringField("SRCH_NAV_KEY");
			
			/**
			 *	Navigation Option Code
			 */
			StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
			
			/**
			 *	Table Name
			 */
			StringField TBL_NAME = new StringField("TBL_NAME");
			
			/**
			 *	CI Information Program
			 */
			StringField INFO_PRG = new StringField("INFO_PRG");
			
			/**
			 *	Characteristic Type Flag
			 */
			LookupField CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");
			
			/**
			 *	Characteristic Value Description
			 */
			StringField CHAR_VAL_DESCR = new StringField("CHAR_VAL_DESCR");
			
			/**
			 *	Current Composite Foreign Key Value
			 */
			StringField VAL_FK_STR = new StringField("VAL_FK_STR");
			
			/**
			 *	FK Value Description
			 */
			StringField VAL_FK_INFO = new StringField("VAL_FK_INFO");
			
			/**
			 *	Composite PK Switch
			 */
			BooleanField COMP_PK_SW = new BooleanField("COMP_PK_SW");
			
			/**
			 *	Composite Primary Key Definition String
			 */
			StringField COMP_PK_STR = new StringField("COMP_PK_STR");
			
			/**
			 *	Column Reference Foreign Key Switch
			 */
			BooleanField COL_REF_FK_SW = new BooleanField("COL_REF_FK_SW");
			
			/**
			 *	List Constant
			 */
			public static final ServiceListConstant name = new ServiceListConstant("ENRL_FLD");
		}
		
		/**
		 * USER_INFO is the only plain field in this list. All other members, the
		 * C1_T_ALLOW_DELETE_SW switch included, are row fields. The list key is "ENRL_LOG".
		 */
		interface list_ENRL_LOG {
			StringRowField ENRL_ID = new StringRowField("ENRL_ID");
			
			/**
			 *	Sequence
			 */
			BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			
			/**
			 *	Optimistic Lock Token Column
			 */
			BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			
			/**
			 *	Date/Time
			 */
			DateTimeRowField ENRL_LOG_DTTM = new DateTimeRowField("ENRL_LOG_DTTM");
			
			/**
			 *	Type Flag
			 */
			LookupRowField ENRL_LOG_TYPE_FLG = new LookupRowField("ENRL_LOG_TYPE_FLG");
			
			/**
			 *	Description
			 */
			StringRowField DESCRLONG = new StringRowField("DESCRLONG");
			
			/**
			 *	User ID
			 */
			StringRowField USER_ID = new StringRowField("USER_ID");
			
			/**
			 *	Allow Delete Switch
			 */
			BooleanRowField C1_T_ALLOW_DELETE_SW = new BooleanRowField("C1_T_ALLOW_DELETE_SW");
			
			/**
			 *	User/Role Info
			 */
			StringField USER_INFO = new StringField("USER_INFO");
			
			/**
			 *	List Constant
			 */
			public static final ServiceListConstant name = new ServiceListConstant("ENRL_LOG");
		}
		
		/**
		 * list_PKI carries PACKAGE_ID and SEQ_NUM rather than ENRL_ID. ICON_TYPE_FLG and URL are
		 * its plain fields and the rest are row fields. Its LANGUAGE_CD shares the key
		 * "LANGUAGE_CD" with the STRUCTURE-level row field of that name but is a separate
		 * constant. The list key is "PKI".
		 */
		interface list_PKI {
			/**
			 *	Package ID
			 */
			StringRowField PACKAGE_ID = new StringRowField("PACKAGE_ID");
			
			/**
			 *	Sequence
			 */
			BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			
			/**
			 *	Display Icon Code
			 */
			StringRowField DISP_ICON_CD = new StringRowField("DISP_ICON_CD");
			
			/**
			 *	Sort Sequence 5
			 */
			BigIntegerRowField SORT_SEQ5 = new BigIntegerRowField("SORT_SEQ5");
			
			/**
			 *	Optimistic Lock Token Column
			 */
			BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
			
			/**
			 *	Language Code
			 */
			StringRowField LANGUAGE_CD = new StringRowField("LANGUAGE_CD");
			
			/**
			 *	Description (Long)
			 */
			StringRowField DESCR254 = new StringRowField("DESCR254");
			
			/**
			 *	Icon Type Flag
			 */
			LookupField ICON_TYPE_FLG = new LookupField("ICON_TYPE_FLG");
			
			/**
			 *	URL
			 */
			StringField URL = new StringField("URL");
			
			/**
			 *	List Constant
			 */
			public static final ServiceListConstant name = new ServiceListConstant("PKI");
		}
		
		/**
		 * All three members are plain fields, with no row field and no VERSION, which sets this
		 * list apart from the ENRL_ lists above. The list key is "ENRL_MSG".
		 */
		interface list_ENRL_MSG {
			/**
			 *	Message Param 1
			 */
			StringField MSG_TEXT = new StringField("MSG_TEXT");
			
			/**
			 *	Message Category
			 */
			BigIntegerField MESSAGE_CAT_NBR = new BigIntegerField("MESSAGE_CAT_NBR");
			
			/**
			 *	Message Number
			 */
			BigIntegerField MESSAGE_NBR = new BigIntegerField("MESSAGE_NBR");
			
			/**
			 *	List Constant
			 */
			public static final ServiceListConstant name = new ServiceListConstant("ENRL_MSG");
		}
		
		/**
		 * Every member of list_CI_CREATION is a plain field. CIS_DIVISION and PREM_ID reuse keys
		 * that STRUCTURE declares as StringRowFields, but here they are StringFields, so the field
		 * class depends on whether the list's constant or the top-level one is named.
		 * CI_CREATE_ACT_FLG is the only LookupField, ALLOW_SP_SW the only BooleanField, and
		 * REUSE_SA_SEQ_NUM and REUSE_SP_SEQ_NUM the only BigIntegerFields. The list key is
		 * "CI_CREATION".
		 */
		interface list_CI_CREATION {
			/**
			 *	Field
			 */
			LookupField CI_CREATE_ACT_FLG = new LookupField("CI_CREATE_ACT_FLG");
			
			/**
			 *	(CI=DIVISION)
			 */
			StringField CIS_DIVISION = new StringField("CIS_DIVISION");
			
			/**
			 *	Service Agreement Type
			 */
			StringField SA_TYPE_CD = new StringField("SA_TYPE_CD");
			
			/**
			 *	(CI=START_OPTION)
			 */
			StringField START_OPT_CD = new StringField("START_OPT_CD");
			
			/**
			 *	(CI=SP_TYPE)
			 */
			StringField SP_TYPE_CD = new StringField("SP_TYPE_CD");
			
			/**
			 *	Billable Charge Template Code.
			 */
			StringField BILL_CHG_TMPLT_CD = new StringField("BILL_CHG_TMPLT_CD");
			
			/**
			 *	Service Type
			 */
			StringField SVC_TYPE_CD = new StringField("SVC_TYPE_CD");
			
			/**
			 *	(CI=ALLOW_SP)
			 */
			BooleanField ALLOW_SP_SW = new BooleanField("ALLOW_SP_SW");
			
			/**
			 *	Service Agreement ID
			 */
			StringField SA_ID = new StringField("SA_ID");
			
			/**
			 *	Service Point ID
			 */
			StringField SP_ID = new StringField("SP_ID");
			
			/**
			 *	Premise Id
			 */
			StringField PREM_ID = new StringField("PREM_ID");
			
			/**
			 *	Billable Charge ID
			 */
			StringField BILLABLE_CHG_ID = new StringField("BILLABLE_CHG_ID");
			
			/**
			 *	Reuse Service Agreemt Sequence Number.
			 */
			BigIntegerField REUSE_SA_SEQ_NUM = new BigIntegerField("REUSE_SA_SEQ_NUM");
			
			/**
			 *	Reuse Service Point Sequence Number.
			 */
			BigIntegerField REUSE_SP_SEQ_NUM = new BigIntegerField("REUSE_SP_SEQ_NUM");
			
			/**
			 *	List Constant
			 */
			public static final ServiceListConstant name = new ServiceListConstant("CI_CREATION");
		}
	}
	
}
