/*
 * Stand-in for the host framework: the database routines the code calls that are not in the
 * repository (they live in the host's database), as H2 functions. db/30-routines.sql registers
 * them; H2Dialect turns "TABLE(CISADM.PKG.F(args))" into "PKG_F(args)" ("TABLE(F(args))": F).
 *
 * What the callers show is done: the columns each caller reads, and for CM_ACCT_BR_PROC the
 * account's amounts from its frozen financial transactions. A table function answers the rows of
 * the form a call names (RoutineForms: a query over the tables for each form the code calls), no
 * rows for a form the code never names. A procedure answers its OUT parameters as the columns of
 * one row (H2 reads OUT parameter i from column i).
 */
package com.norritec.base.support.persistence.query;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.h2.tools.SimpleResultSet;

public final class DatabaseRoutines {

	/** The columns of each table function: all that its callers read. */
	private static final Map<String, List<String>> COLUMNS = new HashMap<String, List<String>>();
	/** The columns (FUNCTION.COLUMN) that hold a number the callers' SQL computes with; the others are text. */
	private static final Set<String> NUMBERS = new HashSet<String>(Arrays.asList("CM_CALC_ACD_REFUND.TOTAL_INST_AMT",
			"CM_CALC_ACD_REFUND.TOT_NUMBER_OF_INST"));
	private static final String COLUMN_LIST_URL = "jdbc:columnlist:connection";

	static {
		// The database is opened (and these routines loaded) before any entity is read, so this is
		// where the child lists' filters get their translator.
		Queries.registerListFilters();
		columns("CM_ACD_REVIEW_F", "EXCP_FLG, EXCP_MSG, OPT_VAL1, OPT_VAL2, OPT_VAL3");
		columns("CM_AGRI_DWN", "ERROR_FLG, ERROR_MSG, ERROR_CODE, WIN_START_DT, PRE_CHK_ID, BILL_CYC_CD, SDO_ID, ACCT_ID, SA_ID, SA_TYPE_CD, SP_ID, "
				+ "LOAD_KW, LOAD_BHP, CUT_OFF_DT, BILL_DT, WIN_END_DT");
		columns("CM_AMR_UPLD_DTL", "EXCP_FLG, EXCP_MSG, INFO, UPLD_ID, ACCT_ID, BADGE_NBR, READ_DTTM, READER_REM_CD, MR_SOURCE_CD, MTR_CONFIG_ID, "
				+ "READ_SEQ, UOM_CD, TOU_CD, REG_READING");
		columns("CM_AUDIT_READ", "ERROR_FLG, ERROR_CODE, ERROR_MSG, ACCT_ID, MR_ID, MTR_ID, MTR_CONFIG_ID, MTR_STATUS_FLG, UOM_CD, TOU_CD, PREV_MR_ID, PREV_READ_DTTM, "
				+ "PREV_READING, READ_DTTM, CUR_READING, READER_REM_CD, MARK_RDF, LAST_BSEG_END_DT, FIRST_BILL");
		columns("CM_CALC_ACD_RECOVER_SBM", "VALIDATION_STATUS, ADJ_AMT");
		columns("CM_CALC_ACD_REFUND", "VALIDATION_STATUS, TOTAL_INST_AMT, TOT_NUMBER_OF_INST");
		columns("CM_CHECK_READ", "ERROR_FLG, ERROR_MSG, ERROR_CODE, PREV_READ_DTTM, PREV_MR_ID, PREV_READING, CUR_READ_DTTM, CUR_MR_ID, CUR_READING, "
				+ "UOM_CD, TOU_CD, MARK_IDF, MARK_RDF, REMARKS, MTR_STATUS_FLG, LOAD, PURPOSE_OF_SUPPLY, SA_ID, MTR_ID, MTR_TYPE_CD, MTR_CONFIG_TY_CD, "
				+ "MTR_CONFIG_ID, MF, CONSUMPTION, BILL_OPERAND, MTR_CHNG_FLG, OPT_VAL1, OPT_VAL2, OPT_VAL3, OPT_VAL4, OPT_VAL5");
		columns("CM_CHECK_UNMETERED", "EXCP_FLG, EXCP_MSG");
		columns("CM_DUE_DT_EXT_F", "EXCP_FLG, EXCP_MSG, ERROR_CODE, ACCT_ID, SDO_ID, GRP_CD, BILL_CYC_CD, BILL_ID, OLD_DUE_DT, NEW_DUE_DT, "
				+ "OLD_LATE_PAY_CHARGE_DT, NEW_LATE_PAY_CHARGE_DT, DDEX_ID");
		columns("CM_EBILL_VALIDATE", "EXCP_FLG, EXCP_MSG");
		columns("CM_ESTIMATION_DETAILS", "EXCP_FLG, EXCP_MSG, READ_INFO, BYPASS_SWITCH, REG_ID, UOM_CD, TOU_CD, REG_READING, CONSUMPTION, READ_DTTM, "
				+ "SOLAR_MTR_ID, SOLAR_MTR_TYPE_CD, SOLAR_MTR_STATUS_FLG, NET_MTR_ID, NET_MTR_TYPE_CD, NET_MTR_STATUS_FLG, SOLAR_MTR_CONFIG_ID, SOLAR_SP_ID, "
				+ "NET_MTR_CONFIG_ID, NET_SP_ID, ACCT_ID, LAST_OKAV_MR_SOLAR, LAST_OKAV_MR_NM, CURRENT_MR_SOLAR, CURRENT_MR_NM, PREV_READING_SOLAR, "
				+ "PREV_READING_NET, CURRENT_READING_SOLAR, CURRENT_READING_NET, BILL_ID");
		columns("CM_FETCH_BILLING_DATA", "ACCT_ID, ERROR_FLG, ERROR_MSG, ERROR_CODE, BYPASS_SWITCH, BILL_CYC_CD, WIN_START_DT, WIN_END_DT, EST_DT, "
				+ "ACCOUNTING_DT");
		columns("CM_FETCH_DATAA", "ERROR_FLG, ERROR_MSG");
		columns("CM_FETCH_QUERY_UNIT", "ACCT_ID");
		columns("CM_GET_BILLOPT", "EXCP_FLG, EXCP_MSG, OPT_VAL1");
		columns("CM_NM_DWN", "EXCP_FLG, EXCP_MSG, ERROR_CODE, CUT_OFF_DT, WIN_START_DT, BILL_DT, WIN_END_DT, PRE_CHK_ID, BILL_CYC_CD, SDO_ID, "
				+ "EXTR_ID, ACCT_ID, GRP_CD, LOAD, NAME, SA_ID, SA_TYPE_CD, MTR_CONFIG_ID_SOLAR, MTR_CONFIG_TY_CD_SOLAR, MTR_STATUS_FLG_SOLAR, BADGE_NBR_SOLAR, "
				+ "SERIAL_NBR_SOLAR, MTR_ID_SOLAR, MTR_TYPE_CD_SOLAR, SP_ID_SOLAR, MTR_CONFIG_ID_NM, MTR_CONFIG_TY_CD_NM, MTR_STATUS_FLG_NM, "
				+ "BADGE_NBR_NM, SERIAL_NBR_NM, MTR_ID_NM, MTR_TYPE_CD_NM, SP_ID_NM");
		columns("CM_REPORT_CHECK", "EXCP_FLG, EXCP_MSG");
		columns("CM_SBM_DOWNLOAD", "EXCP_FLG, EXCP_MSG");
		columns("CM_TDCO_POPULATE", "ERROR_FLG, ERROR_MSG, ACCT_ID, PERSONNAME, LATESTBILLDUEDT, DUE_AMT, DAYSELAPSEDSINCEDUE, PHONE, COURT_CASE");
		columns("CM_TDS_TCS_LEDGER_F", "EXCP_FLG, EXCP_MSG, BYPASS_FLG, TDS_TCS_FLG, TDS_TCS_AMT");
		columns("CM_UPLOAD", "EXCP_FLG, EXCP_MSG, FILE_ID, UOM_CD, READ_SEQ, MTR_CONFIG_ID");
		columns("CM_UPLOAD_PUPL_F", "ACCT_ID, EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID, TENDER_AMT, TENDER_TYPE_CD, MICR_ID, "
				+ "NAME, CHECK_NBR");
		columns("CM_VALIDATE_LOADCHANGE", "ERROR_FLG, ERROR_MSG, ERROR_CODE, SA_TYPE_CD, SP_TYPE_CD, SA_ID, CUST_CL_CD, SP_ID, BF_CD, VAL, "
				+ "CONTERM_TYPE_FLG");
		columns("CM_VALIDATE_NAMECHANGE", "ERROR_FLG, ERROR_MSG, ERROR_CODE");
		columns("CM_VALIDATE_NC", "ERROR_FLG, ERROR_MSG, ERROR_CODE");
		columns("CM_VALIDATE_NC_REV", "ERROR_FLG, ERROR_MSG, ERROR_CODE, INFO");
		columns("CM_VALIDATE_PAY", "EXCP_FLG, EXCP_MSG, OPT_VAL1");
		columns("CM_CMRI_DWN", "ERROR_FLG, ERROR_MSG, BINDER_INIT_DTTM, WIN_START_DT, WIN_END_DT, PRE_CHK_ID, BILL_CYC_CD, SDO_CODE, SDO_NAME, "
				+ "GRP_CD, LEGACY_NUMBER, ACCT_ID, CONSUMER_NAME, ADDRESS, MOBILE_NO, CATEGORY, LOAD, MTR_TYPE, MTR_PHASE, SP_ID, MTR_ID, BADGE_NBR, "
				+ "MFG_CD, SERIAL_NBR, MTR_CONFIG_ID, BSEG_END_RD_DT, MR_ID, OVERRIDE_SWITCH");
		columns("CM_CALC_HIGH_LOW_FUNC", "EXCP_FLG, EXCP_MSG, ERROR_CODE, PER_DAY_CONS, ACCT_ID, PRE_CHK_ID, MTR_CONFIG_ID, MR_ID, HIGH_LOW_FLG, "
				+ "LAST_OK_MR_ID, LAST_OK_READ_DTTM, LOCATION_TYPE, NORMATIVE_UNITS, NO_OF_BILLING_DAYS, LOAD, CONSUMPTION, BASE_UNITS, AUDIT_REGISTER, "
				+ "BILL_OPERAND, CUST_CL_CD, METER_FAULTY_FLG, METER_REPLACEMENT_FLG, NO_OF_MTR_REP, METER_REP_DAYS, READER_REM_CD, USAGE_TYPE");
		COLUMNS.put("CM_CALC_HIGH_LOW_FUNC_EXE", COLUMNS.get("CM_CALC_HIGH_LOW_FUNC"));
		columns("CM_POST_AUDIT", "EXCP_FLG, EXCP_MSG, BYPASS_FLG, HIGH_AMT_FLG, BILL_DAYS, BILL_OPERAND, CATEGORY, CL_KW, CURR_CYCLE_CHARGE, "
				+ "NET_BILLED_AMOUNT");
		columns("CM_NE_CHARGES_EBILL", "EXCP_FLG, EXCP_MSG, OPT_VAL1");
		columns("CM_OFFLINE_DWN", "EXCP_FLG, EXCP_MSG, WIN_START_DT, PRE_CHK_ID, BILL_CYC_CD, SDO_ID, GRP_CD");
		columns("CM_OFFLINE_EXTRACT", "EXCP_FLG, EXCP_MSG, ERROR_CODE, ACCT_ID, SA_ID, SP_ID, UOM_CD, REG_ID_KWH, REG_ID_KVAH, EXTR_ROW");
	}

	private DatabaseRoutines() {
	}

	private static void columns(String function, String names) {
		COLUMNS.put(function, Arrays.asList(names.split(",\\s*")));
	}

	// ---- the table functions (CM_APP_SERVICE_<name>)

	public static ResultSet acdReview(Connection c, String... args) throws SQLException {
		return table(c, "CM_ACD_REVIEW_F", args);
	}

	public static ResultSet agriDownload(Connection c, String... args) throws SQLException {
		return table(c, "CM_AGRI_DWN", args);
	}

	public static ResultSet amrUploadDetail(Connection c, String... args) throws SQLException {
		return table(c, "CM_AMR_UPLD_DTL", args);
	}

	public static ResultSet auditRead(Connection c, String... args) throws SQLException {
		return table(c, "CM_AUDIT_READ", args);
	}

	public static ResultSet calcAcdRecoverSbm(Connection c, String... args) throws SQLException {
		return table(c, "CM_CALC_ACD_RECOVER_SBM", args);
	}

	public static ResultSet calcAcdRefund(Connection c, String... args) throws SQLException {
		return table(c, "CM_CALC_ACD_REFUND", args);
	}

	public static ResultSet checkRead(Connection c, String... args) throws SQLException {
		return table(c, "CM_CHECK_READ", args);
	}

	public static ResultSet checkUnmetered(Connection c, String... args) throws SQLException {
		return table(c, "CM_CHECK_UNMETERED", args);
	}

	public static ResultSet dueDateExtension(Connection c, String... args) throws SQLException {
		return table(c, "CM_DUE_DT_EXT_F", args);
	}

	public static ResultSet ebillValidate(Connection c, String... args) throws SQLException {
		return table(c, "CM_EBILL_VALIDATE", args);
	}

	public static ResultSet estimationDetails(Connection c, String... args) throws SQLException {
		return table(c, "CM_ESTIMATION_DETAILS", args);
	}

	public static ResultSet fetchBillingData(Connection c, String... args) throws SQLException {
		return table(c, "CM_FETCH_BILLING_DATA", args);
	}

	public static ResultSet fetchData(Connection c, String... args) throws SQLException {
		return table(c, "CM_FETCH_DATAA", args);
	}

	public static ResultSet fetchQueryUnit(Connection c, String... args) throws SQLException {
		return table(c, "CM_FETCH_QUERY_UNIT", args);
	}

	public static ResultSet billOption(Connection c, String... args) throws SQLException {
		return table(c, "CM_GET_BILLOPT", args);
	}

	public static ResultSet netMeterDownload(Connection c, String... args) throws SQLException {
		return table(c, "CM_NM_DWN", args);
	}

	public static ResultSet reportCheck(Connection c, String... args) throws SQLException {
		return table(c, "CM_REPORT_CHECK", args);
	}

	public static ResultSet sbmDownload(Connection c, String... args) throws SQLException {
		return table(c, "CM_SBM_DOWNLOAD", args);
	}

	public static ResultSet tdcoPopulate(Connection c, String... args) throws SQLException {
		return table(c, "CM_TDCO_POPULATE", args);
	}

	public static ResultSet tdsTcsLedger(Connection c, String... args) throws SQLException {
		return table(c, "CM_TDS_TCS_LEDGER_F", args);
	}

	public static ResultSet upload(Connection c, String... args) throws SQLException {
		return table(c, "CM_UPLOAD", args);
	}

	public static ResultSet uploadPayments(Connection c, String... args) throws SQLException {
		return table(c, "CM_UPLOAD_PUPL_F", args);
	}

	public static ResultSet validateLoadChange(Connection c, String... args) throws SQLException {
		return table(c, "CM_VALIDATE_LOADCHANGE", args);
	}

	public static ResultSet validateNameChange(Connection c, String... args) throws SQLException {
		return table(c, "CM_VALIDATE_NAMECHANGE", args);
	}

	public static ResultSet validateNewConnection(Connection c, String... args) throws SQLException {
		return table(c, "CM_VALIDATE_NC", args);
	}

	public static ResultSet validateNewConnectionRevised(Connection c, String... args) throws SQLException {
		return table(c, "CM_VALIDATE_NC_REV", args);
	}

	public static ResultSet validatePayment(Connection c, String... args) throws SQLException {
		return table(c, "CM_VALIDATE_PAY", args);
	}

	public static ResultSet cmriDownload(Connection c, String... args) throws SQLException {
		return table(c, "CM_CMRI_DWN", args);
	}

	public static ResultSet highLow(Connection c, String... args) throws SQLException {
		return table(c, "CM_CALC_HIGH_LOW_FUNC", args);
	}

	public static ResultSet highLowExecute(Connection c, String... args) throws SQLException {
		return table(c, "CM_CALC_HIGH_LOW_FUNC_EXE", args);
	}

	public static ResultSet postAudit(Connection c, String... args) throws SQLException {
		return table(c, "CM_POST_AUDIT", args);
	}

	public static ResultSet nonEnergyCharges(Connection c, String... args) throws SQLException {
		return table(c, "CM_NE_CHARGES_EBILL", args);
	}

	public static ResultSet offlineDownload(Connection c, String... args) throws SQLException {
		return table(c, "CM_OFFLINE_DWN", args);
	}

	public static ResultSet offlineExtract(Connection c, String... args) throws SQLException {
		return table(c, "CM_OFFLINE_EXTRACT", args);
	}

	/** The rows of a table function: those of the form the call names. */
	static ResultSet table(Connection c, String function, String[] args) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		List<String> columns = COLUMNS.get(function);
		for (String column : columns) {
			if (NUMBERS.contains(function + "." + column)) {
				result.addColumn(column, Types.DECIMAL, 31, 6);
			} else {
				result.addColumn(column, Types.VARCHAR, 4000, 0);
			}
		}
		if (isColumnList(c)) {
			return result;
		}
		for (Object[] row : RoutineForms.rows(c, function, columns, args)) {
			result.addRow(row);
		}
		return result;
	}

	private static boolean isColumnList(Connection c) throws SQLException {
		return COLUMN_LIST_URL.equals(c.getMetaData().getURL());
	}

	// ---- procedures and scalar functions

	/**
	 * CM_ACCT_BR_PROC(account, OUT arrear, OUT LPSC, [OUT TCS, OUT fixed charges, OUT electricity
	 * duty, OUT minimum charges]): the sums of the current amounts of the account's frozen
	 * financial transactions, in all and on the agreements whose type names LPSC, TCS, FC, ED, MMC.
	 */
	public static ResultSet accountBillRevisionAmounts(Connection c, String... args) throws SQLException {
		String[] kinds = { null, "%LPSC%", "%TCS%", "%FC%", "%ED%", "%MMC%" };
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("ACCT_ID", Types.VARCHAR, 10, 0);
		for (int i = 1; i < args.length; i++) {
			result.addColumn("OUT" + (i + 1), Types.VARCHAR, 40, 0);
		}
		if (isColumnList(c)) {
			return result;
		}
		Object[] row = new Object[args.length];
		row[0] = args[0];
		for (int i = 1; i < args.length; i++) {
			String sql = "SELECT SUM(FT.CUR_AMT) FROM CI_FT FT, CI_SA SA WHERE FT.SA_ID = SA.SA_ID AND SA.ACCT_ID = ? AND FT.FREEZE_SW = 'Y'"
					+ (i - 1 < kinds.length && kinds[i - 1] != null ? " AND SA.SA_TYPE_CD LIKE ?" : "");
			try (PreparedStatement s = c.prepareStatement(sql)) {
				s.setString(1, args[0]);
				if (i - 1 < kinds.length && kinds[i - 1] != null) {
					s.setString(2, kinds[i - 1]);
				}
				try (ResultSet r = s.executeQuery()) {
					BigDecimal sum = r.next() ? r.getBigDecimal(1) : null;
					row[i] = (sum == null ? BigDecimal.ZERO : sum).toPlainString();
				}
			}
		}
		result.addRow(row);
		return result;
	}

	/** A procedure whose work is not in the code: no change; OUT parameters null (a number 0). */
	public static ResultSet noChange(Connection c, String... args) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		for (int i = 0; i < args.length; i++) {
			result.addColumn("P" + (i + 1), Types.VARCHAR, 4000, 0);
		}
		if (!isColumnList(c)) {
			result.addRow((Object[]) args);
		}
		return result;
	}

	/** A procedure whose work is not in the code and whose caller reads its OUT status (then message): no change; status 1, success. */
	public static ResultSet noChangeSucceeded(Connection c, String input, String status, String message) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("P1", Types.VARCHAR, 4000, 0);
		result.addColumn("STATUS", Types.INTEGER, 10, 0);
		result.addColumn("MESSAGE", Types.VARCHAR, 4000, 0);
		if (!isColumnList(c)) {
			result.addRow(input, 1, null);
		}
		return result;
	}

	/**
	 * CM_APP_SERVICE.CM_INSERT_PAYTNDR_CHAR(deposit control, tender deposit, OUT count): the deposit
	 * control's cash tenders in their tender control's balance and not yet deposited get the TD_ID
	 * characteristic naming the tender deposit (as CmRemitCrTndrDepNew links them); the count written.
	 */
	public static ResultSet insertPayTenderCharacteristics(Connection c, String depositControlId, String tenderDepositId, String count)
			throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("DEP_CTL_ID", Types.VARCHAR, 10, 0);
		result.addColumn("TNDR_DEP_ID", Types.VARCHAR, 12, 0);
		result.addColumn("COUNT", Types.INTEGER, 10, 0);
		if (isColumnList(c)) {
			return result;
		}
		try (PreparedStatement s = c.prepareStatement("INSERT INTO CI_PAY_TNDR_CHAR (PAY_TENDER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL, "
				+ "VERSION, CHAR_VAL_FK1, CHAR_VAL_FK2, CHAR_VAL_FK3, CHAR_VAL_FK4, CHAR_VAL_FK5, SRCH_CHAR_VAL) SELECT PT.PAY_TENDER_ID, ?, 1, ' ', ?, 1, "
				+ "' ', ' ', ' ', ' ', ' ', ? FROM CI_PAY_TNDR PT, CI_TNDR_CTL CTL WHERE CTL.TNDR_CTL_ID = PT.TNDR_CTL_ID AND CTL.DEP_CTL_ID = ? "
				+ "AND PT.TENDER_TYPE_CD = ? AND PT.INCL_TNDR_CTL_BAL_SW = ? AND NOT EXISTS (SELECT 1 FROM CI_PAY_TNDR_CHAR CH "
				+ "WHERE CH.PAY_TENDER_ID = PT.PAY_TENDER_ID AND CH.CHAR_TYPE_CD = ?)")) {
			Object[] values = { "TD_ID", tenderDepositId, tenderDepositId, depositControlId, "CASH", "Y", "TD_ID" };
			for (int i = 0; i < values.length; i++) {
				s.setObject(i + 1, values[i]);
			}
			result.addRow(depositControlId, tenderDepositId, s.executeUpdate());
		}
		return result;
	}

	/**
	 * sp_get_consumer_accountids(discom, GIS id of an asset, asset type, OUT cursor), a procedure of
	 * the GIS database (CmGetGISConn): the cursor's rows are the ids of the consumer accounts fed by
	 * the asset, from the GIS's consumer-asset links (the table GIS_CONSUMER_ASSET of this machine's
	 * database). The rows are the routine's result; DirectConnections gives them as the cursor.
	 */
	public static ResultSet consumerAccountIds(Connection c, String discom, String gisId, String assetType, String cursor)
			throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("ACCT_ID", Types.VARCHAR, 10, 0);
		if (isColumnList(c)) {
			return result;
		}
		try (PreparedStatement s = c.prepareStatement(
				"SELECT ACCT_ID FROM GIS_CONSUMER_ASSET WHERE DISCOM_ID = ? AND GIS_ID = ? AND ASSET_TYPE = ? ORDER BY ACCT_ID")) {
			s.setString(1, discom);
			s.setString(2, gisId);
			s.setString(3, assetType);
			try (ResultSet r = s.executeQuery()) {
				while (r.next()) {
					result.addRow(r.getString(1));
				}
			}
		}
		return result;
	}

	/** HR_FUN_CCB_LOAD(dt): the load in progress on a distribution transformer; none is recorded: 0. */
	public static String workInProgressLoad(String distributionTransformer) {
		return "0";
	}

	/** TO_CLOB(text): the text. */
	public static String toClob(String text) {
		return text;
	}

	/** TO_NUMBER(text [, format]): the number the text holds (blanks and a format's group commas ignored). */
	public static BigDecimal toNumber(String text, String... format) {
		if (text == null || text.trim().isEmpty()) {
			return null;
		}
		return new BigDecimal(text.trim().replace(",", ""));
	}
}
