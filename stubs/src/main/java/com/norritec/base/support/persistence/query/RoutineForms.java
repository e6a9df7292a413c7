/*
 * Stand-in for the host framework: the forms of the installation's table functions
 * (DatabaseRoutines), each a query over the tables, written from its callers: the form's name
 * (the mode argument), the arguments they give and the columns they read. A validation answers
 * its flag from the rows (ERROR_FLG / EXCP_FLG 'Y' with a message and an error code where a check
 * fails, else 'N'); a fetch answers the rows it finds. In a query, :1, :2, ... are the function's
 * arguments (trimmed; blank is null) and :today is the session's process date.
 */
package com.norritec.base.support.persistence.query;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

final class RoutineForms {

	/** The argument (from 1) that names the form, by function; a function not listed has one form. */
	private static final Map<String, Integer> MODE_ARGUMENT = new HashMap<String, Integer>();
	/** The query of each form, by FUNCTION.MODE (FUNCTION. for the one form, FUNCTION.* for any other mode). */
	private static final Map<String, String> FORMS = new HashMap<String, String>();
	private static final Pattern PARAMETER = Pattern.compile(":(\\d+|today)\\b");

	// ---- pieces the forms share ("%s" is the SQL of an account, an agreement or a register read)

	/**
	 * The account's master agreement, as the code finds it (CmCommonUtilsPreAdt.getEligibleSA): its latest
	 * started one, active or pending stop, of service type E, whose type has the characteristic MASTERSA Y.
	 */
	private static String masterSa(String account) {
		return "(SELECT S.SA_ID FROM CI_SA S JOIN CI_SA_TYPE T ON T.CIS_DIVISION = S.CIS_DIVISION AND T.SA_TYPE_CD = S.SA_TYPE_CD"
				+ " WHERE S.ACCT_ID = " + account + " AND S.SA_STATUS_FLG IN ('20', '30') AND TRIM(T.SVC_TYPE_CD) = 'E' AND EXISTS (SELECT 1"
				+ " FROM CI_SA_TYPE_CHAR C WHERE C.CIS_DIVISION = T.CIS_DIVISION AND C.SA_TYPE_CD = T.SA_TYPE_CD AND C.CHAR_TYPE_CD = 'MASTERSA'"
				+ " AND TRIM(C.CHAR_VAL) = 'Y') ORDER BY S.START_DT DESC, S.SA_ID FETCH FIRST 1 ROW ONLY)";
	}

	/** The agreement's load: its latest contract quantity in effect (of a type ending in the unit given, if any). */
	private static String load(String sa, String unit) {
		return "(SELECT Q.CONT_QTY FROM CI_SA_CONT_QTY Q WHERE Q.SA_ID = " + sa + " AND Q.EFFDT <= :today AND Q.CONT_QTY <> 0"
				+ (unit == null ? "" : " AND TRIM(SUBSTR(Q.CONT_QTY_TYPE_CD, 5)) = '" + unit + "'") + " ORDER BY Q.EFFDT DESC FETCH FIRST 1 ROW ONLY)";
	}

	/** The agreement's bill option: the STTP feature option of its supply type (characteristic CMSTCD), as the code reads it. */
	private static String billOption(String sa) {
		return "(SELECT O.WFM_OPT_VAL FROM CI_SA_CHAR C JOIN CI_WFM_OPT O ON O.WFM_NAME = 'STTP' AND O.EXT_OPT_TYPE = TRIM(C.CHAR_VAL)"
				+ " AND O.SEQ_NUM = 1 WHERE C.SA_ID = " + sa + " AND C.CHAR_TYPE_CD = 'CMSTCD' ORDER BY C.EFFDT DESC FETCH FIRST 1 ROW ONLY)";
	}

	/** The primary name of the account's main customer (alias MC: the caller's own P names the account). */
	private static String mainName(String account) {
		return "(SELECT MIN(N.ENTITY_NAME) FROM CI_ACCT_PER MC JOIN CI_PER_NAME N ON N.PER_ID = MC.PER_ID AND N.PRIM_NAME_SW = 'Y'"
				+ " WHERE MC.ACCT_ID = " + account + " AND MC.MAIN_CUST_SW = 'Y')";
	}

	/** The first phone of the account's main customer. */
	private static String mainPhone(String account) {
		return "(SELECT MIN(H.PHONE) FROM CI_ACCT_PER MC JOIN CI_PER_PHONE H ON H.PER_ID = MC.PER_ID WHERE MC.ACCT_ID = " + account
				+ " AND MC.MAIN_CUST_SW = 'Y')";
	}

	/** The meters installed at the service points of the account's agreements in effect. */
	private static String installedMeters(String account) {
		return "SELECT S.ACCT_ID, S.SA_ID, SS.SP_ID, H.MTR_CONFIG_ID, H.INSTALL_CONST, C.MTR_CONFIG_TY_CD, M.MTR_ID, M.BADGE_NBR, M.SERIAL_NBR,"
				+ " M.MFG_CD, M.MTR_TYPE_CD, M.MTR_STATUS_FLG FROM CI_SA S JOIN CI_SA_SP SS ON SS.SA_ID = S.SA_ID AND SS.STOP_DTTM IS NULL"
				+ " JOIN CI_SP_MTR_HIST H ON H.SP_ID = SS.SP_ID AND H.REMOVAL_DTTM IS NULL JOIN CI_MTR_CONFIG C ON C.MTR_CONFIG_ID = H.MTR_CONFIG_ID"
				+ " JOIN CI_MTR M ON M.MTR_ID = C.MTR_ID WHERE S.ACCT_ID = " + account + " AND S.SA_STATUS_FLG IN ('20', '30')";
	}

	/**
	 * The register readings of meter reads, each with the latest earlier reading of the same register
	 * that can be used on a bill (as CmMeterReadMaintenanceExtension looks it up), the read's remarks,
	 * and MARK_RDF 'Y' where the reading fell below it without a dial-over (DO) remark.
	 */
	private static String readingsWithPrevious(String readFilter) {
		return "SELECT R.*, PR.READ_DTTM PREV_READ_DTTM, PRR.REG_READING PREV_READING,"
				+ " CASE WHEN R.CUR_READING < PRR.REG_READING AND COALESCE(R.REMARKS, ' ') NOT LIKE '%DO%' THEN 'Y' ELSE 'N' END MARK_RDF,"
				+ " CASE WHEN COALESCE(R.REMARKS, ' ') LIKE '%IDF%' THEN 'Y' ELSE 'N' END MARK_IDF"
				+ " FROM (SELECT MR.MR_ID, MR.MTR_CONFIG_ID, MR.READ_DTTM, RR.REG_ID, RR.REG_READING CUR_READING, G.UOM_CD, G.TOU_CD,"
				+ " COALESCE(G.REG_CONST, 1) REG_CONST, (SELECT LISTAGG(TRIM(K.READER_REM_CD), ',') WITHIN GROUP (ORDER BY K.READER_REM_CD)"
				+ " FROM CI_MR_REM K WHERE K.MR_ID = MR.MR_ID) REMARKS, (SELECT P.MR_ID FROM CI_REG_READ PR2 JOIN CI_MR P ON P.MR_ID = PR2.MR_ID"
				+ " WHERE PR2.REG_ID = RR.REG_ID AND P.READ_DTTM < MR.READ_DTTM AND P.USE_ON_BILL_SW = 'Y' ORDER BY P.READ_DTTM DESC"
				+ " FETCH FIRST 1 ROW ONLY) PREV_MR_ID FROM CI_MR MR JOIN CI_REG_READ RR ON RR.MR_ID = MR.MR_ID JOIN CI_REG G ON G.REG_ID = RR.REG_ID"
				+ " WHERE " + readFilter + ") R LEFT JOIN CI_MR PR ON PR.MR_ID = R.PREV_MR_ID"
				+ " LEFT JOIN CI_REG_READ PRR ON PRR.MR_ID = R.PREV_MR_ID AND PRR.REG_ID = R.REG_ID";
	}

	/** The binder of a bill cycle: its latest pre-audit check (CM_CHK_PRADT) and its binder detail. */
	private static String binder(String billCycle) {
		return "SELECT CASE WHEN D.BILL_CYC_CD IS NULL OR K.PRE_CHK_ID IS NULL THEN 'Y' ELSE 'N' END FLG,"
				+ " CASE WHEN D.BILL_CYC_CD IS NULL THEN 'Bill cycle ' || P.BILL_CYC_CD || ' has no binder detail'"
				+ " WHEN K.PRE_CHK_ID IS NULL THEN 'No binder is initiated for bill cycle ' || P.BILL_CYC_CD END MSG,"
				+ " CASE WHEN D.BILL_CYC_CD IS NULL THEN 'B-01' WHEN K.PRE_CHK_ID IS NULL THEN 'B-02' END ERROR_CODE,"
				+ " K.BINDER_INIT_DTTM, K.WIN_START_DT, K.WIN_END_DT, K.PRE_CHK_ID, P.BILL_CYC_CD, D.SDO_ID, D.SDO_ID SDO_CODE, D.GRP_CD,"
				+ " (SELECT MIN(L.DESCR) FROM CI_CHAR_VAL_L L WHERE L.CHAR_TYPE_CD = 'SDOFICE' AND TRIM(L.CHAR_VAL) = D.SDO_ID) SDO_NAME"
				+ " FROM (SELECT CAST(" + billCycle + " AS VARCHAR(4)) BILL_CYC_CD) P LEFT JOIN CM_BINDER_DETAIL D ON D.BILL_CYC_CD = P.BILL_CYC_CD"
				+ " LEFT JOIN CM_CHK_PRADT K ON K.PRE_CHK_ID = (SELECT C.PRE_CHK_ID FROM CM_CHK_PRADT C WHERE C.BILL_CYC_CD = P.BILL_CYC_CD"
				+ " ORDER BY C.BINDER_INIT_DTTM DESC NULLS LAST, C.PRE_CHK_ID DESC FETCH FIRST 1 ROW ONLY)";
	}

	/**
	 * The billing dates of an account in a binder: the window of the pre-audit check and its bill cycle
	 * schedule, the bill date (the process date) and the cut-off (the window's end); checked: the account
	 * is of the bill cycle, the check is the bill cycle's, the schedule exists, and the account has no
	 * bill in the window yet.
	 */
	private static final String BILLING_DATES = "SELECT CASE WHEN E.CODE IS NULL THEN 'N' ELSE 'Y' END FLG, CASE WHEN E.CODE IS NOT NULL THEN E.MSG END MSG, E.CODE ERROR_CODE,"
			+ " H.WIN_START_DT, H.WIN_END_DT, CAST(:today AS DATE) BILL_DT, H.WIN_END_DT CUT_OFF_DT FROM (SELECT A.ACCT_ID, K.PRE_CHK_ID, H.WIN_START_DT,"
			+ " CASE WHEN A.ACCT_ID IS NULL OR A.BILL_CYC_CD <> P.BILL_CYC_CD THEN 'V-01' WHEN K.PRE_CHK_ID IS NULL THEN 'V-02'"
			+ " WHEN H.WIN_START_DT IS NULL THEN 'V-03' WHEN EXISTS (SELECT 1 FROM CI_BILL B WHERE B.ACCT_ID = A.ACCT_ID"
			+ " AND B.BILL_DT BETWEEN H.WIN_START_DT AND H.WIN_END_DT) THEN 'V-04' END CODE,"
			+ " CASE WHEN A.ACCT_ID IS NULL OR A.BILL_CYC_CD <> P.BILL_CYC_CD THEN 'Account ' || P.ACCT_ID || ' is not of bill cycle ' || P.BILL_CYC_CD"
			+ " WHEN K.PRE_CHK_ID IS NULL THEN 'Pre-audit check ' || P.PRE_CHK_ID || ' is not of bill cycle ' || P.BILL_CYC_CD"
			+ " WHEN H.WIN_START_DT IS NULL THEN 'Bill cycle ' || P.BILL_CYC_CD || ' has no schedule for the window of ' || P.PRE_CHK_ID"
			+ " ELSE 'Account ' || P.ACCT_ID || ' is already billed in the window' END MSG"
			+ " FROM (SELECT CAST(:2 AS VARCHAR(10)) ACCT_ID, CAST(:3 AS VARCHAR(4)) BILL_CYC_CD, CAST(:4 AS VARCHAR(12)) PRE_CHK_ID) P"
			+ " LEFT JOIN CI_ACCT A ON A.ACCT_ID = P.ACCT_ID LEFT JOIN CM_CHK_PRADT K ON K.PRE_CHK_ID = P.PRE_CHK_ID AND K.BILL_CYC_CD = P.BILL_CYC_CD"
			+ " LEFT JOIN CI_BILL_CYC_SCH H ON H.BILL_CYC_CD = P.BILL_CYC_CD AND H.WIN_START_DT = K.WIN_START_DT) E"
			+ " LEFT JOIN CI_BILL_CYC_SCH H ON H.BILL_CYC_CD = CAST(:3 AS VARCHAR(4)) AND H.WIN_START_DT = E.WIN_START_DT";

	/** The next number after the highest numeric value of a key column, zero-padded to 12. */
	private static String nextKey(String table, String column) {
		return "(SELECT LPAD(COALESCE(MAX(CASE WHEN REGEXP_LIKE(" + column + ", '^[0-9]+$') THEN CAST(" + column + " AS BIGINT) END), 0) + 1,"
				+ " 12, '0') FROM " + table + ")";
	}

	/** An application staged by a CSV job: 'Y' when its number is loaded already. */
	private static String applicationLoaded(String table, String column, String what) {
		return "SELECT CASE WHEN W.N > 0 THEN 'Y' ELSE 'N' END ERROR_FLG, CASE WHEN W.N > 0 THEN '" + what + " application ' || :2"
				+ " || ' is already loaded' END ERROR_MSG, CASE WHEN W.N > 0 THEN 'B-01' END ERROR_CODE"
				+ " FROM (SELECT COUNT(*) N FROM " + table + " WHERE " + column + " = :2) W";
	}

	static {
		// The bill cycle downloads: the binder (FETCHCOMMOMCHAR), the account (FETCHACCTDETAILS), the last reads
		// (FETCHLASTREAD) and the billing dates (VALIDATEACCT).
		MODE_ARGUMENT.put("CM_CMRI_DWN", 1);
		form("CM_CMRI_DWN", "FETCHCOMMOMCHAR", "SELECT B.*, FLG ERROR_FLG, MSG ERROR_MSG FROM (" + binder(":3") + ") B");
		form("CM_CMRI_DWN", "FETCHACCTDETAILS", "SELECT CASE WHEN X.CODE IS NULL THEN 'N' ELSE 'Y' END ERROR_FLG, CASE X.CODE"
				+ " WHEN 'A-01' THEN 'Account ' || X.ACCT_ID || ' has no service agreement in effect'"
				+ " WHEN 'A-02' THEN 'No meter is installed for account ' || X.ACCT_ID END ERROR_MSG, X.* FROM (SELECT P.ACCT_ID,"
				+ " CASE WHEN SA.SA_ID IS NULL THEN 'A-01' WHEN I.MTR_ID IS NULL THEN 'A-02' END CODE, COALESCE(SA.OLD_ACCT_ID, P.ACCT_ID) LEGACY_NUMBER,"
				+ " COALESCE(" + mainName("P.ACCT_ID") + ", ' ') CONSUMER_NAME, COALESCE(TRIM(PR.ADDRESS1 || ' ' || PR.ADDRESS2 || ' ' || PR.CITY), ' ') ADDRESS,"
				+ " COALESCE(" + mainPhone("P.ACCT_ID") + ", ' ') MOBILE_NO, COALESCE(A.CUST_CL_CD, ' ') CATEGORY, COALESCE(" + load("SA.SA_ID", null)
				+ ", 0) LOAD, COALESCE(I.MTR_TYPE_CD, ' ') MTR_TYPE, I.MTR_CONFIG_TY_CD MTR_PHASE, I.SP_ID, I.MTR_ID, I.BADGE_NBR,"
				+ " COALESCE(I.MFG_CD, ' ') MFG_CD, COALESCE(I.SERIAL_NBR, ' ') SERIAL_NBR, I.MTR_CONFIG_ID, COALESCE((SELECT MAX(G.END_DT) FROM CI_BSEG G"
				+ " WHERE G.SA_ID = SA.SA_ID AND G.BSEG_STAT_FLG = '50'), SA.START_DT) BSEG_END_RD_DT"
				+ " FROM (SELECT CAST(:2 AS VARCHAR(10)) ACCT_ID) P LEFT JOIN CI_ACCT A ON A.ACCT_ID = P.ACCT_ID"
				+ " LEFT JOIN CI_SA SA ON SA.SA_ID = " + masterSa("P.ACCT_ID") + " LEFT JOIN (" + installedMeters("CAST(:2 AS VARCHAR(10))")
				+ ") I ON I.SA_ID = SA.SA_ID LEFT JOIN CI_SP SP ON SP.SP_ID = I.SP_ID LEFT JOIN CI_PREM PR ON PR.PREM_ID = SP.PREM_ID) X");
		// the last read of each meter, overriding the billed one when it can be used on a bill and was read after
		// the end of the agreement's last frozen bill segment
		form("CM_CMRI_DWN", "FETCHLASTREAD", "SELECT L.MR_ID, CASE WHEN L.USE_ON_BILL_SW = 'Y' AND L.READ_DTTM > COALESCE((SELECT MAX(G.END_DT)"
				+ " FROM CI_BSEG G WHERE G.SA_ID = I.SA_ID AND G.BSEG_STAT_FLG = '50'), DATE '1900-01-01') THEN 'Y' ELSE 'N' END OVERRIDE_SWITCH,"
				+ " 'N' ERROR_FLG, NULL ERROR_MSG FROM (" + installedMeters("CAST(:2 AS VARCHAR(10))") + ") I JOIN CI_MR L ON L.MR_ID ="
				+ " (SELECT R.MR_ID FROM CI_MR R WHERE R.MTR_CONFIG_ID = I.MTR_CONFIG_ID ORDER BY R.READ_DTTM DESC FETCH FIRST 1 ROW ONLY)");

		MODE_ARGUMENT.put("CM_AGRI_DWN", 1);
		form("CM_AGRI_DWN", "FETCHCOMMOMCHAR", "SELECT B.*, FLG ERROR_FLG, MSG ERROR_MSG FROM (" + binder(":3") + ") B");
		form("CM_AGRI_DWN", "FETCHACCTDETAILS", "SELECT CASE WHEN X.ERROR_CODE IS NULL THEN 'N' ELSE 'Y' END ERROR_FLG, CASE X.ERROR_CODE"
				+ " WHEN 'A-01' THEN 'Account ' || X.ACCT_ID || ' has no service agreement in effect'"
				+ " WHEN 'A-03' THEN 'Agreement ' || X.SA_ID || ' has no service point' END ERROR_MSG, X.* FROM (SELECT P.ACCT_ID, SA.SA_ID,"
				+ " SA.SA_TYPE_CD, SS.SP_ID, CASE WHEN SA.SA_ID IS NULL THEN 'A-01' WHEN SS.SP_ID IS NULL THEN 'A-03' END ERROR_CODE,"
				+ " COALESCE(" + load("SA.SA_ID", "KW") + ", 0) LOAD_KW, COALESCE(" + load("SA.SA_ID", "BHP") + ", 0) LOAD_BHP"
				+ " FROM (SELECT CAST(:2 AS VARCHAR(10)) ACCT_ID) P LEFT JOIN CI_SA SA ON SA.SA_ID = " + masterSa("P.ACCT_ID")
				+ " LEFT JOIN CI_SA_SP SS ON SS.SA_ID = SA.SA_ID AND SS.STOP_DTTM IS NULL) X");
		form("CM_AGRI_DWN", "VALIDATEACCT", "SELECT V.*, FLG ERROR_FLG, MSG ERROR_MSG FROM (" + BILLING_DATES + ") V");

		MODE_ARGUMENT.put("CM_NM_DWN", 1);
		form("CM_NM_DWN", "FETCHCOMMOMCHAR", "SELECT B.*, FLG EXCP_FLG, MSG EXCP_MSG FROM (" + binder(":3") + ") B");
		form("CM_NM_DWN", "VALIDATEACCT", "SELECT V.*, FLG EXCP_FLG, MSG EXCP_MSG FROM (" + BILLING_DATES + ") V");
		// a net metered account: its solar meter (one with a solar register, KWHS KVHS KVAS KWS, as the estimation
		// algorithm names them) and its net meter (the other one installed)
		String solar = "EXISTS (SELECT 1 FROM CI_REG G WHERE G.MTR_ID = I.MTR_ID AND G.UOM_CD IN ('KWHS', 'KVHS', 'KVAS', 'KWS'))";
		form("CM_NM_DWN", "FETCHACCTDETAILS", "SELECT CASE WHEN X.ERROR_CODE IS NULL THEN 'N' ELSE 'Y' END EXCP_FLG, CASE X.ERROR_CODE"
				+ " WHEN 'A-01' THEN 'Account ' || X.ACCT_ID || ' has no service agreement in effect'"
				+ " WHEN 'A-04' THEN 'No net meter is installed for account ' || X.ACCT_ID"
				+ " WHEN 'A-05' THEN 'No solar meter is installed for account ' || X.ACCT_ID END EXCP_MSG, X.* FROM (SELECT P.ACCT_ID, SA.SA_ID,"
				+ " SA.SA_TYPE_CD, " + nextKey("CM_NM_BILLING", "EXTR_ID") + " EXTR_ID, COALESCE(" + mainName("P.ACCT_ID") + ", ' ') NAME,"
				+ " K.PRE_CHK_ID, D.SDO_ID, COALESCE(D.GRP_CD, ' ') GRP_CD, A.BILL_CYC_CD, COALESCE(" + load("SA.SA_ID", null) + ", 0) LOAD,"
				+ " CASE WHEN SA.SA_ID IS NULL THEN 'A-01' WHEN N.MTR_ID IS NULL THEN 'A-04' WHEN S.MTR_ID IS NULL THEN 'A-05' END ERROR_CODE,"
				+ " N.SP_ID SP_ID_NM, N.MTR_ID MTR_ID_NM, N.MTR_TYPE_CD MTR_TYPE_CD_NM, N.MTR_CONFIG_ID MTR_CONFIG_ID_NM,"
				+ " N.MTR_CONFIG_TY_CD MTR_CONFIG_TY_CD_NM, N.MTR_STATUS_FLG MTR_STATUS_FLG_NM, N.BADGE_NBR BADGE_NBR_NM,"
				+ " COALESCE(N.SERIAL_NBR, ' ') SERIAL_NBR_NM, S.SP_ID SP_ID_SOLAR, S.MTR_ID MTR_ID_SOLAR, S.MTR_TYPE_CD MTR_TYPE_CD_SOLAR,"
				+ " S.MTR_CONFIG_ID MTR_CONFIG_ID_SOLAR, S.MTR_CONFIG_TY_CD MTR_CONFIG_TY_CD_SOLAR, S.MTR_STATUS_FLG MTR_STATUS_FLG_SOLAR,"
				+ " S.BADGE_NBR BADGE_NBR_SOLAR, COALESCE(S.SERIAL_NBR, ' ') SERIAL_NBR_SOLAR"
				+ " FROM (SELECT CAST(:2 AS VARCHAR(10)) ACCT_ID) P LEFT JOIN CI_ACCT A ON A.ACCT_ID = P.ACCT_ID"
				+ " LEFT JOIN CI_SA SA ON SA.SA_ID = " + masterSa("P.ACCT_ID") + " LEFT JOIN CM_BINDER_DETAIL D ON D.BILL_CYC_CD = A.BILL_CYC_CD"
				+ " LEFT JOIN CM_CHK_PRADT K ON K.PRE_CHK_ID = (SELECT C.PRE_CHK_ID FROM CM_CHK_PRADT C WHERE C.BILL_CYC_CD = A.BILL_CYC_CD"
				+ " ORDER BY C.BINDER_INIT_DTTM DESC NULLS LAST FETCH FIRST 1 ROW ONLY)"
				+ " LEFT JOIN (SELECT * FROM (" + installedMeters("CAST(:2 AS VARCHAR(10))") + ") I WHERE NOT " + solar + ") N ON 1 = 1"
				+ " LEFT JOIN (SELECT * FROM (" + installedMeters("CAST(:2 AS VARCHAR(10))") + ") I WHERE " + solar + ") S ON 1 = 1) X");

		MODE_ARGUMENT.put("CM_OFFLINE_DWN", 1);
		form("CM_OFFLINE_DWN", "FETCHCOMMOMCHAR", "SELECT B.*, FLG EXCP_FLG, MSG EXCP_MSG FROM (" + binder(":2") + ") B");
		// the offline billing extract of an account: its agreement, service point, bill option and main registers
		form("CM_OFFLINE_EXTRACT", "", "SELECT CASE WHEN X.ERROR_CODE IS NULL THEN 'N' ELSE 'Y' END EXCP_FLG, CASE X.ERROR_CODE"
				+ " WHEN 'A-01' THEN 'Account ' || X.ACCT_ID || ' has no service agreement in effect'"
				+ " WHEN 'A-02' THEN 'No meter is installed for account ' || X.ACCT_ID END EXCP_MSG,"
				+ " X.ACCT_ID || ',' || COALESCE(X.NAME, ' ') || ',' || X.SA_ID || ',' || X.SP_ID || ',' || X.BADGE_NBR || ',' || COALESCE(X.UOM_CD, ' ')"
				+ " EXTR_ROW, X.* FROM (SELECT P.ACCT_ID, SA.SA_ID, I.SP_ID, I.BADGE_NBR, " + mainName("P.ACCT_ID") + " NAME,"
				+ " CASE WHEN SA.SA_ID IS NULL THEN 'A-01' WHEN I.MTR_ID IS NULL THEN 'A-02' END ERROR_CODE, " + billOption("SA.SA_ID") + " UOM_CD,"
				+ " (SELECT MIN(G.REG_ID) FROM CI_REG G WHERE G.MTR_ID = I.MTR_ID AND G.UOM_CD = 'KWH' AND TRIM(G.TOU_CD) IS NULL) REG_ID_KWH,"
				+ " (SELECT MIN(G.REG_ID) FROM CI_REG G WHERE G.MTR_ID = I.MTR_ID AND G.UOM_CD = 'KVAH' AND TRIM(G.TOU_CD) IS NULL) REG_ID_KVAH"
				+ " FROM (SELECT CAST(:1 AS VARCHAR(10)) ACCT_ID) P LEFT JOIN CI_SA SA ON SA.SA_ID = " + masterSa("P.ACCT_ID")
				+ " LEFT JOIN (" + installedMeters("CAST(:1 AS VARCHAR(10))") + ") I ON I.SA_ID = SA.SA_ID) X");

		// the accounts of a bill cycle (of a customer class, if given) with an open case of the type given, whose
		// frozen balance is above the low and (when above 0) below the high bound, with their latest due date
		MODE_ARGUMENT.put("CM_TDCO_POPULATE", 1);
		form("CM_TDCO_POPULATE", "FETCHCOMMOMCHAR", "SELECT 'N' ERROR_FLG, NULL ERROR_MSG, X.*, COALESCE(" + mainName("X.ACCT_ID")
				+ ", ' ') PERSONNAME, COALESCE(" + mainPhone("X.ACCT_ID") + ", 'Not Available') PHONE, DATEDIFF(DAY, X.LATESTBILLDUEDT, :today)"
				+ " DAYSELAPSEDSINCEDUE, CASE WHEN EXISTS (SELECT 1 FROM CI_CASE C WHERE C.ACCT_ID = X.ACCT_ID AND C.CASE_TYPE_CD = 'DISPCC')"
				+ " THEN 'Y' ELSE 'N' END COURT_CASE FROM (SELECT A.ACCT_ID, (SELECT MAX(B.DUE_DT) FROM CI_BILL B WHERE B.ACCT_ID = A.ACCT_ID"
				+ " AND B.BILL_STAT_FLG = 'C') LATESTBILLDUEDT, (SELECT COALESCE(SUM(F.CUR_AMT), 0) FROM CI_FT F JOIN CI_SA S ON S.SA_ID = F.SA_ID"
				+ " WHERE S.ACCT_ID = A.ACCT_ID AND F.FREEZE_SW = 'Y') DUE_AMT FROM CI_ACCT A WHERE A.BILL_CYC_CD = :2"
				+ " AND (CAST(:3 AS VARCHAR(8)) IS NULL OR A.CUST_CL_CD = :3) AND EXISTS (SELECT 1 FROM CI_CASE C WHERE C.ACCT_ID = A.ACCT_ID AND C.CASE_TYPE_CD = :4"
				+ " AND C.CASE_COND_FLG = 'OPEN')) X WHERE X.LATESTBILLDUEDT < :today AND X.DUE_AMT > COALESCE(CAST(:5 AS NUMBER), 0)"
				+ " AND (COALESCE(CAST(:6 AS NUMBER), 0) <= 0 OR X.DUE_AMT < CAST(:6 AS NUMBER)) ORDER BY X.ACCT_ID");

		// the TDS or TCS of the account's latest ledger row (TDS where the consumer has a TAN); bypassed without a
		// row or when it is exempt
		MODE_ARGUMENT.put("CM_TDS_TCS_LEDGER_F", 1);
		form("CM_TDS_TCS_LEDGER_F", "FETCHCONSINFO", "SELECT 'N' EXCP_FLG, NULL EXCP_MSG, CASE WHEN L.ACCT_ID IS NULL OR L.TDS_TCS_EXEMPT_FLAG = 'Y'"
				+ " THEN 'Y' ELSE 'N' END BYPASS_FLG, CASE WHEN L.ACCT_ID IS NULL THEN NULL WHEN TRIM(L.TAN_NO) IS NOT NULL THEN 'TDS' ELSE 'TCS' END"
				+ " TDS_TCS_FLG, L.TDS_TCS_AMT FROM (SELECT CAST(:3 AS VARCHAR(10)) ACCT_ID) P LEFT JOIN CM_TCS_TDS_LEDGER L"
				+ " ON L.LEDGER_ID = (SELECT T.LEDGER_ID FROM CM_TCS_TDS_LEDGER T WHERE T.ACCT_ID = P.ACCT_ID ORDER BY T.CRE_DTTM DESC NULLS LAST,"
				+ " T.LEDGER_ID DESC FETCH FIRST 1 ROW ONLY)");

		// the AMR upload: the staged accounts (GETACCTS), and the readings of one for its meter's registers (GETDTLS)
		MODE_ARGUMENT.put("CM_AMR_UPLD_DTL", 1);
		form("CM_AMR_UPLD_DTL", "GETACCTS", "SELECT CASE WHEN C.MTR_CONFIG_ID IS NULL THEN 'NOMETER' ELSE 'ACCTDTLS' END INFO, D.UPLD_ID,"
				+ " D.ACCT_ID, D.BADGE_NBR, D.READ_DTTM, D.READER_REM_CD, D.MR_SOURCE_CD, C.MTR_CONFIG_ID FROM CM_AMRUP_DTL D"
				+ " LEFT JOIN CI_MTR M ON M.BADGE_NBR = D.BADGE_NBR LEFT JOIN CI_MTR_CONFIG C ON C.MTR_CONFIG_ID = (SELECT F.MTR_CONFIG_ID"
				+ " FROM CI_MTR_CONFIG F WHERE F.MTR_ID = M.MTR_ID ORDER BY F.EFF_DTTM DESC NULLS LAST FETCH FIRST 1 ROW ONLY)"
				+ " WHERE D.UPD_STATUS = 'P' AND EXISTS (SELECT 1 FROM CM_AMRUP_HDR H WHERE H.UPLD_ID = D.UPLD_ID) ORDER BY D.UPLD_ID, D.ACCT_ID");
		form("CM_AMR_UPLD_DTL", "GETDTLS", "SELECT CASE WHEN X.REG_ID IS NULL OR X.REG_READING IS NULL THEN 'Y' ELSE 'N' END EXCP_FLG,"
				+ " CASE WHEN X.REG_ID IS NULL THEN 'No register of meter ' || X.BADGE_NBR || ' is found' WHEN X.REG_READING IS NULL"
				+ " THEN 'No reading of register ' || X.UOM_CD || ' ' || COALESCE(X.TOU_CD, ' ') || ' in upload ' || X.UPLD_ID END EXCP_MSG, X.*"
				+ " FROM (SELECT D.UPLD_ID, D.BADGE_NBR, G.REG_ID, G.READ_SEQ, G.UOM_CD, G.TOU_CD, CASE WHEN TRIM(G.TOU_CD) IS NULL THEN CASE G.UOM_CD"
				+ " WHEN 'KWH' THEN D.REG_READ_KWH WHEN 'KW' THEN D.REG_READ_KW WHEN 'KVAH' THEN D.REG_READ_KVAH WHEN 'KVA' THEN D.REG_READ_KVA END"
				+ " ELSE CASE G.UOM_CD || (SELECT COUNT(*) FROM CI_REG T WHERE T.MTR_ID = G.MTR_ID AND T.UOM_CD = G.UOM_CD AND TRIM(T.TOU_CD) IS NOT NULL"
				+ " AND T.READ_SEQ <= G.READ_SEQ) WHEN 'KWH1' THEN D.REG_READ_KWH_TOD1 WHEN 'KWH2' THEN D.REG_READ_KWH_TOD2"
				+ " WHEN 'KWH3' THEN D.REG_READ_KWH_TOD3 WHEN 'KWH4' THEN D.REG_READ_KWH_TOD4 WHEN 'KWH5' THEN D.REG_READ_KWH_TOD5"
				+ " WHEN 'KWH6' THEN D.REG_READ_KWH_TOD6 WHEN 'KWH7' THEN D.REG_READ_KWH_TOD7 WHEN 'KWH8' THEN D.REG_READ_KWH_TOD8"
				+ " WHEN 'KVAH1' THEN D.REG_READ_KVAH_TOD1 WHEN 'KVAH2' THEN D.REG_READ_KVAH_TOD2 WHEN 'KVAH3' THEN D.REG_READ_KVAH_TOD3"
				+ " WHEN 'KVAH4' THEN D.REG_READ_KVAH_TOD4 WHEN 'KVAH5' THEN D.REG_READ_KVAH_TOD5 WHEN 'KVAH6' THEN D.REG_READ_KVAH_TOD6"
				+ " WHEN 'KVAH7' THEN D.REG_READ_KVAH_TOD7 WHEN 'KVAH8' THEN D.REG_READ_KVAH_TOD8 WHEN 'KVA1' THEN D.REG_READ_KVA_TOD1"
				+ " WHEN 'KVA2' THEN D.REG_READ_KVA_TOD2 WHEN 'KVA3' THEN D.REG_READ_KVA_TOD3 WHEN 'KVA4' THEN D.REG_READ_KVA_TOD4"
				+ " WHEN 'KVA5' THEN D.REG_READ_KVA_TOD5 WHEN 'KVA6' THEN D.REG_READ_KVA_TOD6 WHEN 'KVA7' THEN D.REG_READ_KVA_TOD7"
				+ " WHEN 'KVA8' THEN D.REG_READ_KVA_TOD8 END END REG_READING FROM CM_AMRUP_DTL D LEFT JOIN CI_MTR M ON M.BADGE_NBR = D.BADGE_NBR"
				+ " LEFT JOIN CI_REG G ON G.MTR_ID = M.MTR_ID WHERE D.UPLD_ID = :2 AND D.ACCT_ID = :3) X ORDER BY X.READ_SEQ");

		// the read checks: of the account's latest reads, for billing (CM_CHECK_READ), and of one read when it is
		// saved (CM_AUDIT_READ): each register's reading against its previous one
		MODE_ARGUMENT.put("CM_CHECK_READ", 1);
		form("CM_CHECK_READ", "BILLING", "WITH R AS (SELECT CASE WHEN X.MARK_RDF = 'Y' THEN 'Y' ELSE 'N' END ERROR_FLG,"
				+ " CASE WHEN X.MARK_RDF = 'Y' THEN 'Current reading ' || X.CUR_READING || ' of ' || X.UOM_CD || ' is less than the previous reading '"
				+ " || X.PREV_READING END ERROR_MSG, CASE WHEN X.MARK_RDF = 'Y' THEN 'R-01' END ERROR_CODE, X.PREV_READ_DTTM, X.PREV_MR_ID,"
				+ " X.PREV_READING, X.READ_DTTM CUR_READ_DTTM, X.MR_ID CUR_MR_ID, X.CUR_READING, X.UOM_CD, X.TOU_CD, X.MARK_IDF, X.MARK_RDF,"
				+ " X.REMARKS, I.MTR_STATUS_FLG, " + load("I.SA_ID", null) + " LOAD, (SELECT MIN(C.CHAR_VAL) FROM CI_SA_CHAR C WHERE C.SA_ID = I.SA_ID"
				+ " AND C.CHAR_TYPE_CD = 'CMSTCD') PURPOSE_OF_SUPPLY, I.SA_ID, I.MTR_ID, I.MTR_TYPE_CD, I.MTR_CONFIG_TY_CD, I.MTR_CONFIG_ID,"
				+ " COALESCE(I.INSTALL_CONST, 1) * X.REG_CONST MF, (X.CUR_READING - X.PREV_READING) * COALESCE(I.INSTALL_CONST, 1) * X.REG_CONST"
				+ " CONSUMPTION, " + billOption("I.SA_ID") + " BILL_OPERAND, CASE WHEN X.PREV_MR_ID IS NULL THEN 'Y' ELSE 'N' END MTR_CHNG_FLG"
				+ " FROM (" + installedMeters("CAST(:3 AS VARCHAR(10))") + ") I JOIN (" + readingsWithPrevious("MR.MR_ID IN (SELECT L.MR_ID FROM CI_MR L"
				+ " WHERE L.MR_ID = (SELECT T.MR_ID FROM CI_MR T WHERE T.MTR_CONFIG_ID = L.MTR_CONFIG_ID ORDER BY T.READ_DTTM DESC FETCH FIRST 1 ROW ONLY))")
				+ ") X ON X.MTR_CONFIG_ID = I.MTR_CONFIG_ID) SELECT * FROM R UNION ALL SELECT 'Y' ERROR_FLG, 'No meter read is found for account '"
				+ " || :3 ERROR_MSG, 'R-02' ERROR_CODE, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL,"
				+ " NULL, NULL, NULL, NULL, NULL, NULL, NULL FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM R)");
		form("CM_AUDIT_READ", "", "WITH R AS (SELECT CASE WHEN X.PREV_MR_ID IS NULL THEN 'Y' ELSE 'N' END ERROR_FLG, CASE WHEN X.PREV_MR_ID IS NULL"
				+ " THEN 'R-03' END ERROR_CODE, CASE WHEN X.PREV_MR_ID IS NULL THEN 'No previous read of register ' || X.UOM_CD || ' '"
				+ " || COALESCE(X.TOU_CD, ' ') END ERROR_MSG, X.MTR_CONFIG_ID, C.MTR_ID, M.MTR_STATUS_FLG, X.UOM_CD, X.TOU_CD, X.PREV_MR_ID,"
				+ " X.PREV_READ_DTTM, X.PREV_READING, X.MR_ID, X.READ_DTTM, X.CUR_READING, X.REMARKS READER_REM_CD, X.MARK_RDF,"
				+ " COALESCE((SELECT MAX(B.END_DT) FROM CI_BSEG B WHERE B.SA_ID = S.SA_ID AND B.BSEG_STAT_FLG = '50'), S.START_DT) LAST_BSEG_END_DT,"
				+ " S.ACCT_ID, CASE WHEN EXISTS (SELECT 1 FROM CI_BSEG B WHERE B.SA_ID = S.SA_ID AND B.BSEG_STAT_FLG = '50') THEN 'N' ELSE 'Y' END FIRST_BILL"
				+ " FROM (" + readingsWithPrevious("MR.MR_ID = :3") + ") X JOIN CI_MTR_CONFIG C ON C.MTR_CONFIG_ID = X.MTR_CONFIG_ID"
				+ " JOIN CI_MTR M ON M.MTR_ID = C.MTR_ID LEFT JOIN CI_SP_MTR_HIST H ON H.MTR_CONFIG_ID = X.MTR_CONFIG_ID AND H.REMOVAL_DTTM IS NULL"
				+ " LEFT JOIN CI_SA_SP SS ON SS.SP_ID = H.SP_ID AND SS.STOP_DTTM IS NULL LEFT JOIN CI_SA S ON S.SA_ID = SS.SA_ID)"
				+ " SELECT * FROM R UNION ALL SELECT 'Y', 'R-04', 'Meter read ' || :3 || ' has no register reading', NULL, NULL, NULL, NULL, NULL,"
				+ " NULL, NULL, NULL, CAST(:3 AS VARCHAR(12)), NULL, NULL, NULL, NULL, NULL, NULL, NULL FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM R)");

		// provisional billing: the accounts whose bill cycle's window holds the process date and that have no bill
		// in it yet (CUSTOM), and an account's window (VALIDATEACCT; bypassed when it is billed in it already)
		MODE_ARGUMENT.put("CM_FETCH_BILLING_DATA", 1);
		String window = "JOIN CI_BILL_CYC_SCH H ON H.BILL_CYC_CD = A.BILL_CYC_CD AND :today BETWEEN H.WIN_START_DT AND H.WIN_END_DT";
		String billed = "EXISTS (SELECT 1 FROM CI_BILL B WHERE B.ACCT_ID = A.ACCT_ID AND B.BILL_DT BETWEEN H.WIN_START_DT AND H.WIN_END_DT)";
		form("CM_FETCH_BILLING_DATA", "CUSTOM", "SELECT M.ACCT_ID FROM CM_ACCT_MASTER M JOIN CI_ACCT A ON A.ACCT_ID = M.ACCT_ID " + window
				+ " WHERE NOT " + billed + " ORDER BY M.ACCT_ID");
		form("CM_FETCH_BILLING_DATA", "VALIDATEACCT", "SELECT X.*, CASE WHEN X.ERROR_CODE IS NULL THEN 'N' ELSE 'Y' END ERROR_FLG,"
				+ " CASE WHEN X.ERROR_CODE = 'P-03' THEN 'Y' ELSE 'N' END BYPASS_SWITCH, CASE X.ERROR_CODE"
				+ " WHEN 'P-01' THEN 'Account ' || X.ACCT_ID || ' is not found' WHEN 'P-02' THEN 'Bill cycle ' || COALESCE(X.BILL_CYC_CD, ' ')"
				+ " || ' has no window open on the process date' WHEN 'P-03' THEN 'Account ' || X.ACCT_ID || ' is billed in the window already' END ERROR_MSG"
				+ " FROM (SELECT P.ACCT_ID, A.BILL_CYC_CD, H.WIN_START_DT, H.WIN_END_DT, CAST(:today AS DATE) EST_DT, COALESCE(H.ACCOUNTING_DT, :today)"
				+ " ACCOUNTING_DT, CASE WHEN A.ACCT_ID IS NULL THEN 'P-01' WHEN H.WIN_START_DT IS NULL THEN 'P-02' WHEN " + billed + " THEN 'P-03' END"
				+ " ERROR_CODE FROM (SELECT CAST(:2 AS VARCHAR(10)) ACCT_ID) P LEFT JOIN CI_ACCT A ON A.ACCT_ID = P.ACCT_ID LEFT "
				+ window + ") X");

		// the generic batch's custom units: the accounts of the SDO, division, discom or bill cycle the code names
		MODE_ARGUMENT.put("CM_FETCH_QUERY_UNIT", 1);
		form("CM_FETCH_QUERY_UNIT", "CUSTOM", "SELECT M.ACCT_ID FROM CM_ACCT_MASTER M WHERE :2 IN (M.SDO_CODE, M.DIV_CODE, M.DISCOM, M.BILL_CYC_CD)"
				+ " ORDER BY M.ACCT_ID");

		// due date extension: the bills of an extension (DDEXBATCH), of every approved one not expired (CUSTOMBATCH),
		// and one bill's new dates (VALIDATEBILLBATCH)
		MODE_ARGUMENT.put("CM_DUE_DT_EXT_F", 1);
		String extensionBills = "SELECT B.BILL_ID, B.ACCT_ID, X.DDEX_ID FROM CM_DUE_DATE_EXTENSION X JOIN CI_BILL B ON B.BILL_STAT_FLG = 'C'"
				+ " AND (B.BILL_ID = X.BILL_ID OR X.BILL_ID IS NULL AND (B.ACCT_ID = X.ACCT_ID OR X.ACCT_ID IS NULL AND B.BILL_CYC_CD = X.BILL_CYC_CD)"
				+ " AND B.BILL_DT BETWEEN COALESCE(X.FROM_DT, B.BILL_DT) AND COALESCE(X.TO_DT, B.BILL_DT))";
		form("CM_DUE_DT_EXT_F", "DDEXBATCH", extensionBills + " WHERE X.DDEX_ID = :7 ORDER BY B.BILL_ID");
		form("CM_DUE_DT_EXT_F", "CUSTOMBATCH", extensionBills + " WHERE TRIM(X.APPROVED_USER_ID) IS NOT NULL AND (X.EXPIRE_DTTM IS NULL"
				+ " OR X.EXPIRE_DTTM > :today) ORDER BY X.DDEX_ID, B.BILL_ID");
		form("CM_DUE_DT_EXT_F", "VALIDATEBILLBATCH", "SELECT X.*, CASE WHEN X.ERROR_CODE IS NULL THEN 'N' ELSE 'Y' END EXCP_FLG, CASE X.ERROR_CODE"
				+ " WHEN 'D-02' THEN 'Bill ' || X.BILL_ID || ' or extension ' || COALESCE(:7, ' ') || ' is not found'"
				+ " WHEN 'D-03' THEN 'Bill ' || X.BILL_ID || ' is not complete' WHEN 'D-04' THEN 'New due date ' || X.NEW_DUE_DT"
				+ " || ' is not after the due date ' || X.OLD_DUE_DT || ' of bill ' || X.BILL_ID END EXCP_MSG"
				+ " FROM (SELECT P.BILL_ID, E.DDEX_ID, B.ACCT_ID, COALESCE(E.SDO_ID, M.SDO_CODE) SDO_ID, COALESCE(E.GRP_CD, D.GRP_CD) GRP_CD,"
				+ " COALESCE(B.BILL_CYC_CD, A.BILL_CYC_CD) BILL_CYC_CD, B.DUE_DT OLD_DUE_DT, E.NEW_DUE_DT, B.LATE_PAY_CHARGE_DT OLD_LATE_PAY_CHARGE_DT,"
				+ " COALESCE(E.NEW_LATE_PAY_CHARGE_DT, DATEADD(DAY, DATEDIFF(DAY, B.DUE_DT, E.NEW_DUE_DT), B.LATE_PAY_CHARGE_DT)) NEW_LATE_PAY_CHARGE_DT,"
				+ " CASE WHEN B.BILL_ID IS NULL OR E.DDEX_ID IS NULL THEN 'D-02' WHEN B.BILL_STAT_FLG <> 'C' THEN 'D-03'"
				+ " WHEN E.NEW_DUE_DT IS NULL OR E.NEW_DUE_DT <= B.DUE_DT THEN 'D-04' END ERROR_CODE"
				+ " FROM (SELECT CAST(:9 AS VARCHAR(12)) BILL_ID) P LEFT JOIN CI_BILL B ON B.BILL_ID = P.BILL_ID"
				+ " LEFT JOIN CM_DUE_DATE_EXTENSION E ON E.DDEX_ID = :7 LEFT JOIN CI_ACCT A ON A.ACCT_ID = B.ACCT_ID"
				+ " LEFT JOIN CM_ACCT_MASTER M ON M.ACCT_ID = B.ACCT_ID LEFT JOIN CM_BINDER_DETAIL D ON D.BILL_CYC_CD = A.BILL_CYC_CD) X");

		// payment upload: the pending pay tender staging rows (PUPL), and those of the deposit controls transmitted
		// on the date given (the reconciliation's filter modes)
		MODE_ARGUMENT.put("CM_UPLOAD_PUPL_F", 1);
		String pendingTenders = "SELECT T.EXT_SOURCE_ID, T.EXT_TRANSMIT_ID, T.EXT_BATCH_ID, COALESCE(T.EXT_REFERENCE_ID, ' ') EXT_REFERENCE_ID,"
				+ " T.CUST_ID ACCT_ID, T.TENDER_AMT, T.TENDER_TYPE_CD, COALESCE(T.MICR_ID, ' ') MICR_ID, COALESCE(T.NAME1, ' ') NAME,"
				+ " COALESCE(T.CHECK_NBR, ' ') CHECK_NBR FROM CI_PAY_TNDR_ST T WHERE T.PAY_TND_STG_ST_FLG = '10'";
		form("CM_UPLOAD_PUPL_F", "PUPL", pendingTenders + " ORDER BY T.EXT_SOURCE_ID, T.EXT_TRANSMIT_ID, T.EXT_BATCH_ID, T.EXT_REFERENCE_ID");
		form("CM_UPLOAD_PUPL_F", "*", pendingTenders + " AND EXISTS (SELECT 1 FROM CI_DEP_CTL_ST D WHERE D.EXT_SOURCE_ID = T.EXT_SOURCE_ID"
				+ " AND D.EXT_TRANSMIT_ID = T.EXT_TRANSMIT_ID AND FORMATDATETIME(D.TRANSMIT_DTTM, 'yyyy-MM-dd') = LEFT(:4, 10))"
				+ " ORDER BY T.EXT_SOURCE_ID, T.EXT_TRANSMIT_ID, T.EXT_BATCH_ID, T.EXT_REFERENCE_ID");

		// the SBM upload: a file's id and its pre-audit check (VALIDATEPRECHKID, FILEID), and one row's meter
		// registers (VALIDATERECORD)
		MODE_ARGUMENT.put("CM_UPLOAD", 1);
		String fileId = nextKey("CM_SBM_FILE_DTL", "FILE_ID") + " FILE_ID";
		form("CM_UPLOAD", "FILEID", "SELECT 'N' EXCP_FLG, NULL EXCP_MSG, " + fileId + " FROM DUAL");
		form("CM_UPLOAD", "VALIDATEPRECHKID", "SELECT CASE WHEN K.PRE_CHK_ID IS NULL THEN 'Y' ELSE 'N' END EXCP_FLG, CASE WHEN K.PRE_CHK_ID IS NULL"
				+ " THEN 'Pre-audit check ' || COALESCE(P.PRE_CHK_ID, ' ') || ' is not found' END EXCP_MSG, " + fileId
				+ " FROM (SELECT CAST(:2 AS VARCHAR(12)) PRE_CHK_ID) P LEFT JOIN CM_CHK_PRADT K ON K.PRE_CHK_ID = P.PRE_CHK_ID");
		form("CM_UPLOAD", "VALIDATERECORD", "SELECT CASE WHEN X.CODE IS NULL THEN 'N' ELSE 'Y' END EXCP_FLG, CASE X.CODE"
				+ " WHEN 'U-01' THEN 'Account ' || X.ACCT_ID || ' is not of the bill cycle of pre-audit check ' || COALESCE(X.PRE_CHK_ID, ' ')"
				+ " WHEN 'U-02' THEN 'Meter ' || COALESCE(X.BADGE_NBR, ' ') || ' is not installed for account ' || X.ACCT_ID END EXCP_MSG, NULL FILE_ID,"
				+ " X.UOM_CD, X.READ_SEQ, X.MTR_CONFIG_ID FROM (SELECT P.*, I.MTR_CONFIG_ID, G.UOM_CD, G.READ_SEQ, CASE WHEN K.PRE_CHK_ID IS NULL"
				+ " THEN 'U-01' WHEN I.MTR_ID IS NULL THEN 'U-02' END CODE FROM (SELECT CAST(:2 AS VARCHAR(12)) PRE_CHK_ID, CAST(:3 AS VARCHAR(10))"
				+ " ACCT_ID, CAST(:5 AS VARCHAR(16)) BADGE_NBR) P LEFT JOIN CI_ACCT A ON A.ACCT_ID = P.ACCT_ID LEFT JOIN CM_CHK_PRADT K"
				+ " ON K.PRE_CHK_ID = P.PRE_CHK_ID AND K.BILL_CYC_CD = A.BILL_CYC_CD LEFT JOIN (" + installedMeters("CAST(:3 AS VARCHAR(10))")
				+ ") I ON UPPER(I.BADGE_NBR) = P.BADGE_NBR LEFT JOIN CI_REG G ON G.MTR_ID = I.MTR_ID AND TRIM(G.TOU_CD) IS NULL AND K.PRE_CHK_ID IS NOT NULL) X"
				+ " ORDER BY X.READ_SEQ");

		// deposit control: 'Y' while the user has a deposit control, open or balancing in progress, opened before today
		MODE_ARGUMENT.put("CM_FETCH_DATAA", 1);
		form("CM_FETCH_DATAA", "CHECKDEPCTL", "SELECT CASE WHEN D.DEP_CTL_ID IS NULL THEN 'N' ELSE 'Y' END ERROR_FLG, CASE WHEN D.DEP_CTL_ID"
				+ " IS NOT NULL THEN 'Deposit control ' || D.DEP_CTL_ID || ' of ' || FORMATDATETIME(D.CRE_DTTM, 'yyyy-MM-dd') || ' is not balanced'"
				+ " END ERROR_MSG FROM DUAL LEFT JOIN CI_DEP_CTL D ON D.DEP_CTL_ID = (SELECT C.DEP_CTL_ID FROM CI_DEP_CTL C WHERE C.USER_ID = :2"
				+ " AND C.DEP_CTL_STATUS_FLG IN ('10', '20') AND C.CRE_DTTM < :today ORDER BY C.CRE_DTTM FETCH FIRST 1 ROW ONLY)");

		// the applications of the CSV jobs: not loaded yet (VALIDATEAPP), and once staged, their account or applicant
		MODE_ARGUMENT.put("CM_VALIDATE_LOADCHANGE", 1);
		form("CM_VALIDATE_LOADCHANGE", "VALIDATEAPP", applicationLoaded("CM_LOADCHANGE_WSS", "APPLICATION_NUMBER", "Load change"));
		form("CM_VALIDATE_LOADCHANGE", "VALIDATELOADCHANGE", "SELECT CASE WHEN X.ERROR_CODE IS NULL THEN 'N' ELSE 'Y' END ERROR_FLG,"
				+ " CASE X.ERROR_CODE WHEN 'W-02' THEN 'Application ' || :2 || ' is not staged' WHEN 'W-03' THEN 'Account ' || COALESCE(X.ACCT_ID, ' ')"
				+ " || ' has no service agreement in effect' END ERROR_MSG, X.* FROM (SELECT W.ACCT_ID, SA.SA_ID, SA.SA_TYPE_CD, SS.SP_ID, SP.SP_TYPE_CD,"
				+ " A.CUST_CL_CD, CASE WHEN W.APPLICATION_NUMBER IS NULL THEN 'W-02' WHEN SA.SA_ID IS NULL OR SS.SP_ID IS NULL THEN 'W-03' END ERROR_CODE"
				+ " FROM DUAL LEFT JOIN CM_LOADCHANGE_WSS W ON W.APPLICATION_NUMBER = :2 LEFT JOIN CI_ACCT A ON A.ACCT_ID = W.ACCT_ID"
				+ " LEFT JOIN CI_SA SA ON SA.SA_ID = " + masterSa("W.ACCT_ID") + " LEFT JOIN CI_SA_SP SS ON SS.SA_ID = SA.SA_ID AND SS.STOP_DTTM IS NULL"
				+ " LEFT JOIN CI_SP SP ON SP.SP_ID = SS.SP_ID) X");
		// the bill factors a new agreement of the type given takes: the terms in effect on the account's agreements of
		// that type, the load factor (the agreement type's ESTLDUNT characteristic, as CmEbillGenInfo reads it) at the
		// application's applied load
		form("CM_VALIDATE_LOADCHANGE", "ADDBF", "SELECT 'N' ERROR_FLG, NULL ERROR_MSG, T.BF_CD, T.CONTERM_TYPE_FLG, CASE WHEN T.BF_CD ="
				+ " (SELECT MIN(TRIM(C.CHAR_VAL)) FROM CI_SA_TYPE_CHAR C WHERE C.CIS_DIVISION = S.CIS_DIVISION AND C.SA_TYPE_CD = S.SA_TYPE_CD"
				+ " AND C.CHAR_TYPE_CD = 'ESTLDUNT') AND W.APPLIED_LOAD IS NOT NULL"
				+ " THEN W.APPLIED_LOAD ELSE T.VAL END VAL FROM CI_SA S JOIN CI_SA_CONTERM T ON T.SA_ID = S.SA_ID AND T.START_DT <= :today"
				+ " AND (T.END_DT IS NULL OR T.END_DT >= :today) LEFT JOIN CM_LOADCHANGE_WSS W ON W.APPLICATION_NUMBER = :2"
				+ " WHERE S.ACCT_ID = :3 AND S.SA_TYPE_CD = :12 ORDER BY T.BF_CD");
		form("CM_VALIDATE_LOADCHANGE", "MASTERSUBSAIDS", "SELECT 'N' ERROR_FLG, S.SA_ID FROM CI_SA S LEFT JOIN CI_SA_TYPE T"
				+ " ON T.CIS_DIVISION = S.CIS_DIVISION AND T.SA_TYPE_CD = S.SA_TYPE_CD WHERE S.SA_ID = :6 OR S.ACCT_ID = :3 AND T.SUB_SA_SW = 'Y'"
				+ " AND S.SA_STATUS_FLG NOT IN ('60', '70') ORDER BY S.SA_ID");
		MODE_ARGUMENT.put("CM_VALIDATE_NAMECHANGE", 1);
		form("CM_VALIDATE_NAMECHANGE", "VALIDATEAPP", applicationLoaded("CM_NAMECHANGE_WSS", "APPLICATION_NUMBER", "Name change"));
		form("CM_VALIDATE_NAMECHANGE", "VALIDATENAMECHANGE", "SELECT CASE WHEN X.ERROR_CODE IS NULL THEN 'N' ELSE 'Y' END ERROR_FLG,"
				+ " CASE X.ERROR_CODE WHEN 'W-02' THEN 'Application ' || :2 || ' is not staged' WHEN 'W-04' THEN 'Account ' || X.ACCT_ID"
				+ " || ' is not found' WHEN 'W-05' THEN 'The new name of application ' || :2 || ' is blank' END ERROR_MSG, X.ERROR_CODE"
				+ " FROM (SELECT W.ACCT_ID, CASE WHEN W.APPLICATION_NUMBER IS NULL THEN 'W-02' WHEN A.ACCT_ID IS NULL THEN 'W-04'"
				+ " WHEN TRIM(W.NAME) IS NULL THEN 'W-05' END ERROR_CODE FROM DUAL LEFT JOIN CM_NAMECHANGE_WSS W ON W.APPLICATION_NUMBER = :2"
				+ " LEFT JOIN CI_ACCT A ON A.ACCT_ID = TRIM(W.ACCT_ID)) X");
		MODE_ARGUMENT.put("CM_VALIDATE_NC", 1);
		form("CM_VALIDATE_NC", "VALIDATEAPP", applicationLoaded("CM_NEWCON_WSS", "APPLICATION_NUMBER", "New connection"));
		form("CM_VALIDATE_NC", "VALIDATENC", "SELECT CASE WHEN X.ERROR_CODE IS NULL THEN 'N' ELSE 'Y' END ERROR_FLG, CASE X.ERROR_CODE"
				+ " WHEN 'W-02' THEN 'Application ' || :2 || ' is not staged' WHEN 'W-06' THEN 'The applicant name of application ' || :2"
				+ " || ' is blank' WHEN 'W-07' THEN 'The load of application ' || :2 || ' is blank' END ERROR_MSG, X.ERROR_CODE FROM (SELECT CASE WHEN"
				+ " W.APPLICATION_NUMBER IS NULL THEN 'W-02' WHEN TRIM(W.NAME) IS NULL THEN 'W-06' WHEN TRIM(W.LOAD) IS NULL THEN 'W-07' END ERROR_CODE"
				+ " FROM DUAL LEFT JOIN CM_NEWCON_WSS W ON W.APPLICATION_NUMBER = :2) X");
		MODE_ARGUMENT.put("CM_VALIDATE_NC_REV", 1);
		form("CM_VALIDATE_NC_REV", "VALIDATEAPP", "SELECT V.*, NULL INFO FROM (" + applicationLoaded("CM_NC_MOB_STG", "APP_ID", "New connection")
				+ ") V");
		form("CM_VALIDATE_NC_REV", "VALIDATENC", "SELECT CASE WHEN X.ERROR_CODE IS NULL THEN 'N' ELSE 'Y' END ERROR_FLG, CASE X.ERROR_CODE"
				+ " WHEN 'W-02' THEN 'Application ' || :2 || ' is not staged' WHEN 'W-06' THEN 'The applicant name of application ' || :2"
				+ " || ' is blank' WHEN 'W-08' THEN 'Customer class ' || COALESCE(X.CUST_CL_CD, ' ') || ' of application ' || :2 || ' is not known'"
				+ " WHEN 'W-07' THEN 'The sanctioned load of application ' || :2 || ' is blank' END ERROR_MSG, X.ERROR_CODE, X.STATUS INFO"
				+ " FROM (SELECT W.CUST_CL_CD, W.STATUS, CASE WHEN W.APP_ID IS NULL THEN 'W-02' WHEN TRIM(W.PER_NAME) IS NULL THEN 'W-06'"
				+ " WHEN C.CUST_CL_CD IS NULL THEN 'W-08' WHEN TRIM(W.SANCTIONED_LOAD) IS NULL THEN 'W-07' END ERROR_CODE FROM DUAL"
				+ " LEFT JOIN CM_NC_MOB_STG W ON W.APP_ID = :2 LEFT JOIN CI_CUST_CL C ON C.CUST_CL_CD = W.CUST_CL_CD) X");

		// a payment at a tender control: 'Y' unless the tender control is of the tender source given and not balanced;
		// the tender type checks are bypassed (OPT_VAL1 'Y') for a user whose group (not expired) has access to the
		// application service CM_VALIDATE_PAY
		form("CM_VALIDATE_PAY", "", "SELECT CASE WHEN X.CODE IS NULL THEN 'N' ELSE 'Y' END EXCP_FLG, CASE X.CODE"
				+ " WHEN 'T-01' THEN 'Tender control ' || COALESCE(X.ID, ' ') || ' is not found' WHEN 'T-02' THEN 'Tender control ' || X.ID"
				+ " || ' is not of tender source ' || COALESCE(X.SRC, ' ') WHEN 'T-03' THEN 'Tender control ' || X.ID || ' is balanced' END EXCP_MSG,"
				+ " CASE WHEN EXISTS (SELECT 1 FROM SC_USR_GRP_USR U JOIN SC_USR_GRP_ACC G ON G.USR_GRP_ID = U.USR_GRP_ID"
				+ " AND G.APP_SVC_ID = 'CM_VALIDATE_PAY' WHERE U.USER_ID = :1 AND (U.EXPIRATION_DT IS NULL OR U.EXPIRATION_DT >= :today))"
				+ " THEN 'Y' ELSE 'N' END OPT_VAL1 FROM (SELECT P.ID, P.SRC, CASE WHEN T.TNDR_CTL_ID IS NULL THEN 'T-01'"
				+ " WHEN P.SRC IS NOT NULL AND T.TNDR_SOURCE_CD <> P.SRC THEN 'T-02' WHEN T.TNDR_CTL_ST_FLG = '30' THEN 'T-03' END CODE"
				+ " FROM (SELECT CAST(:4 AS VARCHAR(12)) ID, CAST(:2 AS VARCHAR(12)) SRC) P LEFT JOIN CI_TNDR_CTL T ON T.TNDR_CTL_ID = P.ID) X");

		// a report: 'Y' unless the user's group (not expired) has access to the report's application service
		form("CM_REPORT_CHECK", "", "SELECT CASE WHEN X.OK > 0 THEN 'N' ELSE 'Y' END EXCP_FLG, CASE WHEN X.OK = 0 THEN 'User ' || :1"
				+ " || ' has no access to report ' || :2 END EXCP_MSG FROM (SELECT COUNT(*) OK FROM CI_RPT_DEFN R JOIN SC_USR_GRP_ACC G"
				+ " ON G.APP_SVC_ID = R.APP_SVC_ID JOIN SC_USR_GRP_USR U ON U.USR_GRP_ID = G.USR_GRP_ID AND U.USER_ID = :1"
				+ " AND (U.EXPIRATION_DT IS NULL OR U.EXPIRATION_DT >= :today) WHERE R.REPORT_CD = :2) X");

		// an account's checks: downloadable for SBM (an agreement in effect), unmetered ('B' when no meter is installed)
		form("CM_SBM_DOWNLOAD", "", "SELECT CASE WHEN SA.SA_ID IS NULL THEN 'Y' ELSE 'N' END EXCP_FLG, CASE WHEN SA.SA_ID IS NULL THEN 'Account '"
				+ " || P.ACCT_ID || ' has no service agreement in effect' END EXCP_MSG FROM (SELECT CAST(:1 AS VARCHAR(10)) ACCT_ID) P"
				+ " LEFT JOIN CI_SA SA ON SA.SA_ID = " + masterSa("P.ACCT_ID"));
		form("CM_CHECK_UNMETERED", "", "SELECT CASE WHEN A.ACCT_ID IS NULL THEN 'Y' WHEN EXISTS (" + installedMeters("A.ACCT_ID") + ") THEN 'N'"
				+ " ELSE 'B' END EXCP_FLG, CASE WHEN A.ACCT_ID IS NULL THEN 'Account ' || P.ACCT_ID || ' is not found' WHEN NOT EXISTS ("
				+ installedMeters("A.ACCT_ID") + ") THEN 'Account ' || P.ACCT_ID || ' is unmetered' END EXCP_MSG FROM (SELECT CAST(:1 AS VARCHAR(10))"
				+ " ACCT_ID) P LEFT JOIN CI_ACCT A ON A.ACCT_ID = P.ACCT_ID");
		// the e-bill of an account in a binder: the pre-audit check is of the account's bill cycle, and the account
		// has a complete bill dated in its window
		form("CM_EBILL_VALIDATE", "", "SELECT CASE WHEN X.CODE IS NULL THEN 'N' ELSE 'Y' END EXCP_FLG, CASE X.CODE WHEN 'E-01' THEN"
				+ " 'Pre-audit check ' || X.PRE_CHK_ID || ' is not of the bill cycle of account ' || X.ACCT_ID WHEN 'E-02' THEN 'Account '"
				+ " || X.ACCT_ID || ' has no complete bill in the window of pre-audit check ' || X.PRE_CHK_ID END EXCP_MSG FROM (SELECT P.*,"
				+ " CASE WHEN K.PRE_CHK_ID IS NULL THEN 'E-01' WHEN NOT EXISTS (SELECT 1 FROM CI_BILL B WHERE B.ACCT_ID = P.ACCT_ID"
				+ " AND B.BILL_STAT_FLG = 'C' AND B.BILL_DT BETWEEN K.WIN_START_DT AND K.WIN_END_DT) THEN 'E-02' END CODE FROM (SELECT"
				+ " CAST(:1 AS VARCHAR(10)) ACCT_ID, CAST(:2 AS VARCHAR(12)) PRE_CHK_ID) P LEFT JOIN CI_ACCT A ON A.ACCT_ID = P.ACCT_ID"
				+ " LEFT JOIN CM_CHK_PRADT K ON K.PRE_CHK_ID = P.PRE_CHK_ID AND K.BILL_CYC_CD = A.BILL_CYC_CD) X");
		// an agreement's bill option
		form("CM_GET_BILLOPT", "", "SELECT CASE WHEN X.OPT_VAL1 IS NULL THEN 'Y' ELSE 'N' END EXCP_FLG, CASE WHEN X.OPT_VAL1 IS NULL"
				+ " THEN 'No bill option is configured for the supply type of agreement ' || :1 END EXCP_MSG, X.OPT_VAL1 FROM (SELECT "
				+ billOption("CAST(:1 AS VARCHAR(10))") + " OPT_VAL1 FROM DUAL) X");

		// the deposit (ACD) adjustments (types naming ACD): on a bill (its review), and an account's not yet frozen
		// ones, to charge (positive) or to refund (negative, one instalment each)
		String acd = "FROM CI_ADJ J JOIN CI_SA S ON S.SA_ID = J.SA_ID WHERE S.ACCT_ID = :1 AND J.ADJ_TYPE_CD LIKE '%ACD%'"
				+ " AND J.ADJ_STATUS_FLG NOT IN ('50', '60')";
		form("CM_ACD_REVIEW_F", "", "SELECT CASE WHEN X.OPT_VAL1 IS NULL THEN 'Y' ELSE 'N' END EXCP_FLG, CASE WHEN X.OPT_VAL1 IS NULL"
				+ " THEN 'Bill ' || :1 || ' has no ACD review' END EXCP_MSG, X.* FROM (SELECT MIN(J.ADJ_TYPE_CD) OPT_VAL1, SUM(F.CUR_AMT) OPT_VAL2,"
				+ " MIN(S.ACCT_ID) OPT_VAL3 FROM CI_FT F JOIN CI_ADJ J ON J.ADJ_ID = F.PARENT_ID JOIN CI_SA S ON S.SA_ID = F.SA_ID"
				+ " WHERE F.BILL_ID = :1 AND F.FT_TYPE_FLG IN ('AD', 'AX') AND J.ADJ_TYPE_CD LIKE '%ACD%') X");
		form("CM_CALC_ACD_RECOVER_SBM", "", "SELECT 'C' VALIDATION_STATUS, SUM(J.ADJ_AMT) ADJ_AMT " + acd + " AND J.ADJ_AMT > 0 HAVING COUNT(*) > 0");
		form("CM_CALC_ACD_REFUND", "", "SELECT 'C' VALIDATION_STATUS, -SUM(J.ADJ_AMT) TOTAL_INST_AMT, COUNT(*) TOT_NUMBER_OF_INST " + acd
				+ " AND J.ADJ_AMT < 0 HAVING COUNT(*) > 0");
		// an account's non-energy charges: the frozen balance of its agreements of another service type than E
		form("CM_NE_CHARGES_EBILL", "", "SELECT 'N' EXCP_FLG, NULL EXCP_MSG, COALESCE(SUM(F.CUR_AMT), 0) OPT_VAL1 FROM CI_FT F"
				+ " JOIN CI_SA S ON S.SA_ID = F.SA_ID JOIN CI_SA_TYPE T ON T.CIS_DIVISION = S.CIS_DIVISION AND T.SA_TYPE_CD = S.SA_TYPE_CD"
				+ " WHERE S.ACCT_ID = :1 AND F.FREEZE_SW = 'Y' AND COALESCE(T.SVC_TYPE_CD, ' ') <> 'E'");

		// the estimated reading of a solar register at a read time: its last usable reading before then plus its
		// average daily consumption between its last two such reads times the days since; bypassed with fewer reads
		form("CM_ESTIMATION_DETAILS", "", "SELECT CASE WHEN X.REG_ID IS NULL THEN 'Y' ELSE 'N' END EXCP_FLG, CASE WHEN X.REG_ID IS NULL THEN"
				+ " 'Register ' || :1 || ' is not found' END EXCP_MSG, CASE WHEN X.P1 IS NULL THEN 'NO READ' ELSE 'ESTIMATED' END READ_INFO,"
				+ " CASE WHEN X.P2 IS NULL THEN 'Y' ELSE 'N' END BYPASS_SWITCH, X.*, X.PREV_READING_SOLAR + X.CONSUMPTION REG_READING,"
				+ " X.PREV_READING_SOLAR + X.CONSUMPTION CURRENT_READING_SOLAR FROM (SELECT Q.*, ROUND((Q.R1 - Q.R2)"
				+ " / NULLIF(DATEDIFF(DAY, Q.D2, Q.D1), 0) * DATEDIFF(DAY, Q.D1, Q.READ_DTTM), 2) CONSUMPTION, Q.R1 PREV_READING_SOLAR,"
				+ " Q.P1 LAST_OKAV_MR_SOLAR FROM (SELECT G.REG_ID, G.UOM_CD, G.TOU_CD, CAST(:2 AS TIMESTAMP) READ_DTTM, M.MTR_ID SOLAR_MTR_ID,"
				+ " M.MTR_TYPE_CD SOLAR_MTR_TYPE_CD, M.MTR_STATUS_FLG SOLAR_MTR_STATUS_FLG, H.MTR_CONFIG_ID SOLAR_MTR_CONFIG_ID, H.SP_ID SOLAR_SP_ID,"
				+ " (SELECT MIN(S.ACCT_ID) FROM CI_SA_SP SS JOIN CI_SA S ON S.SA_ID = SS.SA_ID WHERE SS.SP_ID = H.SP_ID) ACCT_ID, L.P1, L.R1, L.D1,"
				+ " L.P2, L.R2, L.D2 FROM (SELECT CAST(:1 AS VARCHAR(10)) REG_ID) P LEFT JOIN CI_REG G ON G.REG_ID = P.REG_ID"
				+ " LEFT JOIN CI_MTR M ON M.MTR_ID = G.MTR_ID LEFT JOIN CI_SP_MTR_HIST H ON H.REMOVAL_DTTM IS NULL AND H.MTR_CONFIG_ID ="
				+ " (SELECT MIN(C.MTR_CONFIG_ID) FROM CI_MTR_CONFIG C WHERE C.MTR_ID = G.MTR_ID) LEFT JOIN (SELECT MAX(CASE WHEN N = 1 THEN MR_ID END) P1,"
				+ " MAX(CASE WHEN N = 1 THEN REG_READING END) R1, MAX(CASE WHEN N = 1 THEN READ_DTTM END) D1, MAX(CASE WHEN N = 2 THEN MR_ID END) P2,"
				+ " MAX(CASE WHEN N = 2 THEN REG_READING END) R2, MAX(CASE WHEN N = 2 THEN READ_DTTM END) D2 FROM (SELECT R.MR_ID, RR.REG_READING,"
				+ " R.READ_DTTM, ROW_NUMBER() OVER (ORDER BY R.READ_DTTM DESC) N FROM CI_REG_READ RR JOIN CI_MR R ON R.MR_ID = RR.MR_ID"
				+ " WHERE RR.REG_ID = :1 AND R.USE_ON_BILL_SW = 'Y' AND R.READ_DTTM < CAST(:2 AS TIMESTAMP))) L ON 1 = 1) Q) X");

		// the high/low audit of an account's latest read: each main KWH/KVAH register's consumption since its
		// previous usable read against the base units (the previous period's daily consumption times the days):
		// HIGH above twice, LOW below half, else NORMAL; the normative units are the load for 24 hours a day
		String highLow = "SELECT 'N' EXCP_FLG, NULL EXCP_MSG, NULL ERROR_CODE, Y.*, CASE WHEN Y.BASE_UNITS IS NULL THEN 'NORMAL'"
				+ " WHEN Y.CONSUMPTION > 2 * Y.BASE_UNITS THEN 'HIGH' WHEN Y.CONSUMPTION < Y.BASE_UNITS / 2 THEN 'LOW' ELSE 'NORMAL' END HIGH_LOW_FLG,"
				+ " Y.CONSUMPTION / NULLIF(Y.NO_OF_BILLING_DAYS, 0) PER_DAY_CONS FROM (SELECT I.ACCT_ID, K.PRE_CHK_ID, X.MTR_CONFIG_ID, X.MR_ID,"
				+ " X.PREV_MR_ID LAST_OK_MR_ID, X.PREV_READ_DTTM LAST_OK_READ_DTTM, X.UOM_CD AUDIT_REGISTER, X.REMARKS READER_REM_CD,"
				+ " (X.CUR_READING - X.PREV_READING) * X.REG_CONST CONSUMPTION, DATEDIFF(DAY, X.PREV_READ_DTTM, X.READ_DTTM) NO_OF_BILLING_DAYS,"
				+ " ROUND((X.PREV_READING - (SELECT RR.REG_READING FROM CI_REG_READ RR JOIN CI_MR R ON R.MR_ID = RR.MR_ID WHERE RR.REG_ID = X.REG_ID"
				+ " AND R.USE_ON_BILL_SW = 'Y' AND R.READ_DTTM < X.PREV_READ_DTTM ORDER BY R.READ_DTTM DESC FETCH FIRST 1 ROW ONLY)) * X.REG_CONST"
				+ " / NULLIF(DATEDIFF(DAY, (SELECT MAX(R.READ_DTTM) FROM CI_REG_READ RR JOIN CI_MR R ON R.MR_ID = RR.MR_ID WHERE RR.REG_ID = X.REG_ID"
				+ " AND R.USE_ON_BILL_SW = 'Y' AND R.READ_DTTM < X.PREV_READ_DTTM), X.PREV_READ_DTTM), 0) * DATEDIFF(DAY, X.PREV_READ_DTTM, X.READ_DTTM))"
				+ " BASE_UNITS, " + load("I.SA_ID", null) + " LOAD, " + load("I.SA_ID", null) + " * 24 * DATEDIFF(DAY, X.PREV_READ_DTTM, X.READ_DTTM)"
				+ " NORMATIVE_UNITS, A.CUST_CL_CD, (SELECT MIN(C.CHAR_VAL) FROM CI_SA_CHAR C WHERE C.SA_ID = I.SA_ID AND C.CHAR_TYPE_CD = 'CMSTCD')"
				+ " USAGE_TYPE, SP.MTR_LOC_CD LOCATION_TYPE, " + billOption("I.SA_ID") + " BILL_OPERAND, CASE WHEN TRIM(I.MTR_STATUS_FLG) = 'F' OR"
				+ " X.MARK_RDF = 'Y' THEN 'Y' ELSE 'N' END METER_FAULTY_FLG, (SELECT COUNT(*) - 1 FROM CI_SP_MTR_HIST H WHERE H.SP_ID = I.SP_ID)"
				+ " NO_OF_MTR_REP, CASE WHEN (SELECT COUNT(*) FROM CI_SP_MTR_HIST H WHERE H.SP_ID = I.SP_ID) > 1 THEN 'Y' ELSE 'N' END"
				+ " METER_REPLACEMENT_FLG, (SELECT DATEDIFF(DAY, MAX(H.REMOVAL_DTTM), :today) FROM CI_SP_MTR_HIST H WHERE H.SP_ID = I.SP_ID)"
				+ " METER_REP_DAYS FROM (" + installedMeters("CAST(:1 AS VARCHAR(10))") + ") I JOIN CI_ACCT A ON A.ACCT_ID = I.ACCT_ID"
				+ " JOIN CI_SP SP ON SP.SP_ID = I.SP_ID LEFT JOIN CM_CHK_PRADT K ON K.PRE_CHK_ID = (SELECT C.PRE_CHK_ID FROM CM_CHK_PRADT C"
				+ " WHERE C.BILL_CYC_CD = A.BILL_CYC_CD ORDER BY C.BINDER_INIT_DTTM DESC NULLS LAST FETCH FIRST 1 ROW ONLY) JOIN ("
				+ readingsWithPrevious("MR.MR_ID IN (SELECT L.MR_ID FROM CI_MR L WHERE L.MR_ID = (SELECT T.MR_ID FROM CI_MR T"
						+ " WHERE T.MTR_CONFIG_ID = L.MTR_CONFIG_ID ORDER BY T.READ_DTTM DESC FETCH FIRST 1 ROW ONLY))")
				+ ") X ON X.MTR_CONFIG_ID = I.MTR_CONFIG_ID AND X.UOM_CD IN ('KWH', 'KVAH') AND TRIM(X.TOU_CD) IS NULL AND X.PREV_MR_ID IS NOT NULL) Y";
		form("CM_CALC_HIGH_LOW_FUNC_EXE", "", highLow + " ORDER BY Y.AUDIT_REGISTER DESC");
		MODE_ARGUMENT.put("CM_CALC_HIGH_LOW_FUNC", 2);
		form("CM_CALC_HIGH_LOW_FUNC", "", highLow + " ORDER BY Y.AUDIT_REGISTER DESC");
		form("CM_CALC_HIGH_LOW_FUNC", "PERDAYCONS", "SELECT * FROM (" + highLow + ") H WHERE H.AUDIT_REGISTER = 'KWH'");

		// the post audit of a bill: its current charge against the account's previous complete bill (HIGH_AMT_FLG
		// above twice that), bypassed for the first bill
		form("CM_POST_AUDIT", "", "SELECT CASE WHEN B.BILL_ID IS NULL THEN 'Y' ELSE 'N' END EXCP_FLG, CASE WHEN B.BILL_ID IS NULL THEN 'Bill '"
				+ " || :2 || ' of account ' || :1 || ' is not found' END EXCP_MSG, CASE WHEN X.PREV_CHARGE IS NULL THEN 'Y' ELSE 'N' END BYPASS_FLG,"
				+ " CASE WHEN X.CURR_CYCLE_CHARGE > 2 * X.PREV_CHARGE THEN 'Y' ELSE 'N' END HIGH_AMT_FLG, X.*, A.CUST_CL_CD CATEGORY,"
				+ " " + load("SA.SA_ID", null) + " CL_KW, " + billOption("SA.SA_ID") + " BILL_OPERAND, (SELECT MAX(DATEDIFF(DAY, G.START_DT, G.END_DT))"
				+ " FROM CI_BSEG G WHERE G.BILL_ID = B.BILL_ID) BILL_DAYS FROM (SELECT CAST(:2 AS VARCHAR(12)) BILL_ID) P LEFT JOIN CI_BILL B"
				+ " ON B.BILL_ID = P.BILL_ID AND B.ACCT_ID = :1 LEFT JOIN CI_ACCT A ON A.ACCT_ID = B.ACCT_ID LEFT JOIN CI_SA SA ON SA.SA_ID = "
				+ masterSa("B.ACCT_ID") + " LEFT JOIN (SELECT (SELECT SUM(F.CUR_AMT) FROM CI_FT F WHERE F.BILL_ID = :2 AND F.FT_TYPE_FLG IN ('BS', 'BX'))"
				+ " CURR_CYCLE_CHARGE, (SELECT SUM(F.CUR_AMT) FROM CI_FT F WHERE F.BILL_ID = :2) NET_BILLED_AMOUNT, (SELECT SUM(F.CUR_AMT) FROM CI_FT F"
				+ " WHERE F.BILL_ID = (SELECT Q.BILL_ID FROM CI_BILL Q, CI_BILL C WHERE C.BILL_ID = :2 AND Q.ACCT_ID = C.ACCT_ID AND Q.BILL_STAT_FLG = 'C'"
				+ " AND Q.BILL_DT < C.BILL_DT ORDER BY Q.BILL_DT DESC FETCH FIRST 1 ROW ONLY) AND F.FT_TYPE_FLG IN ('BS', 'BX')) PREV_CHARGE FROM DUAL)"
				+ " X ON 1 = 1");
	}

	private RoutineForms() {
	}

	private static void form(String function, String mode, String sql) {
		FORMS.put(function + "." + mode, sql);
	}

	/**
	 * The rows of the form a call names, each with the function's columns (those the form does not
	 * give are null); no rows when the function has no such form.
	 */
	static List<Object[]> rows(Connection c, String function, List<String> columns, String[] args) throws SQLException {
		List<Object[]> rows = new ArrayList<Object[]>();
		Integer modeArgument = MODE_ARGUMENT.get(function);
		String mode = modeArgument == null ? "" : argument(args, modeArgument);
		String sql = FORMS.get(function + "." + (mode == null ? "" : mode.toUpperCase(Locale.ROOT)));
		if (sql == null && modeArgument != null) {
			sql = FORMS.get(function + ".*");
		}
		if (sql == null) {
			return rows;
		}
		List<String> parameters = new ArrayList<String>();
		Matcher m = PARAMETER.matcher(sql);
		StringBuffer text = new StringBuffer();
		while (m.find()) {
			parameters.add(m.group(1));
			m.appendReplacement(text, "?");
		}
		m.appendTail(text);
		try (PreparedStatement s = c.prepareStatement(text.toString())) {
			for (int i = 0; i < parameters.size(); i++) {
				if ("today".equals(parameters.get(i))) {
					s.setDate(i + 1, java.sql.Date.valueOf(
							((FrameworkSession) SessionHolder.getSession()).getProcessDateTime().getDate().toLocalDate()));
				} else {
					s.setString(i + 1, argument(args, Integer.parseInt(parameters.get(i))));
				}
			}
			try (ResultSet r = s.executeQuery()) {
				ResultSetMetaData meta = r.getMetaData();
				Set<String> given = new HashSet<String>();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					given.add(meta.getColumnLabel(i).toUpperCase(Locale.ROOT));
				}
				while (r.next()) {
					Object[] row = new Object[columns.size()];
					for (int i = 0; i < row.length; i++) {
						String column = columns.get(i).toUpperCase(Locale.ROOT);
						row[i] = given.contains(column) ? r.getString(column) : null;
					}
					rows.add(row);
				}
			}
		}
		return rows;
	}

	/** The argument at a position (from 1), trimmed; blank or absent is null. */
	private static String argument(String[] args, int position) {
		if (position > args.length || args[position - 1] == null) {
			return null;
		}
		String value = args[position - 1].trim();
		return value.isEmpty() ? null : value;
	}
}
