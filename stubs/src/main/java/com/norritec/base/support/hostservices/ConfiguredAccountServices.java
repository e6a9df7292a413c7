/*
 * Stand-in for the host framework: the installation's configured business services and service
 * scripts about accounts, bills, payments and rates (see ConfiguredServices), computed from the rows
 * (bills, financial transactions, payments, rate components) and writing the rows they make.
 */
package com.norritec.base.support.hostservices;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.program.RowMaintenance;
import com.norritec.ccb.domain.adjustment.adjustment.CreateFrozenAdjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

final class ConfiguredAccountServices {

	private ConfiguredAccountServices() {
	}

	/**
	 * CMACCTBILLPAYHIST: the account's (ACCT_ID) completed bills (BILL; a credit note CRNT) with the sum
	 * of their financial transactions, and, unless TXN_FLTR_TYPE_FLG is BILL, its frozen payments (PAYM)
	 * with their amount, dated within TRANS_DT_FM..TRANS_DT_TO (either bound optional), latest first:
	 * one ABP_HIST entry each (TXN_FLTR_TYPE_FLG, BILL_ID or PAY_ID, TRANS_DT, TOT_AMT, ACTIVITY_INFO).
	 */
	static void billPaymentHistory(Element root) {
		String account = ConfiguredServices.text(root, "ACCT_ID");
		java.sql.Date from = sqlDate(ConfiguredServices.text(root, "TRANS_DT_FM"));
		java.sql.Date to = sqlDate(ConfiguredServices.text(root, "TRANS_DT_TO"));
		boolean billsOnly = "BILL".equals(ConfiguredServices.text(root, "TXN_FLTR_TYPE_FLG"));
		List<Object[]> entries = new ArrayList<Object[]>();
		for (Object[] row : ConfiguredServices.rows("SELECT B.BILL_ID, B.BILL_DT, B.CR_NOTE_FR_BILL_ID, (SELECT COALESCE(SUM(F.CUR_AMT), 0) FROM CI_FT F"
				+ " WHERE F.BILL_ID = B.BILL_ID) FROM CI_BILL B WHERE B.ACCT_ID = ? AND B.BILL_STAT_FLG = 'C' AND B.BILL_DT >= COALESCE(?, B.BILL_DT)"
				+ " AND B.BILL_DT <= COALESCE(?, B.BILL_DT)", account, from, to)) {
			boolean creditNote = row[2] != null && !row[2].toString().trim().isEmpty();
			if (!creditNote || !billsOnly) {
				entries.add(new Object[] { creditNote ? "CRNT" : "BILL", "BILL_ID", row[0], ConfiguredServices.date(row[1]), row[3], (creditNote ? "Credit note " : "Bill ") + row[0] });
			}
		}
		if (!billsOnly) {
			for (Object[] row : ConfiguredServices.rows("SELECT P.PAY_ID, E.PAY_DT, P.PAY_AMT FROM CI_PAY P, CI_PAY_EVENT E WHERE P.ACCT_ID = ?"
					+ " AND E.PAY_EVENT_ID = P.PAY_EVENT_ID AND P.PAY_STATUS_FLG = '50' AND E.PAY_DT >= COALESCE(?, E.PAY_DT)"
					+ " AND E.PAY_DT <= COALESCE(?, E.PAY_DT)", account, from, to)) {
				entries.add(new Object[] { "PAYM", "PAY_ID", row[0], ConfiguredServices.date(row[1]), row[2], "Payment " + row[0] });
			}
		}
		entries.sort(Comparator.comparing((Object[] entry) -> entry[3].toString()).reversed());
		for (Object[] entry : entries) {
			ConfiguredServices.entry(root, "ABP_HIST", "TXN_FLTR_TYPE_FLG", entry[0], entry[1], entry[2], "TRANS_DT", entry[3], "TOT_AMT",
					entry[4], "ACTIVITY_INFO", entry[5]);
		}
	}

	/**
	 * CMGetCurrBillAmt: the amounts of the bill (billId) from the financial transactions on it and on
	 * the account's earlier completed bills: begningBalance (the earlier bills' total), totalPayments
	 * (PS, PX), totalAdjustments (AD, AX), totalCorr (BX and corrections), totalCurrCharges (the other
	 * bill segments) and endingBal (the beginning balance and all of the bill's).
	 */
	static void billAmounts(Element root) {
		String bill = ConfiguredServices.text(root, "billId");
		for (Object[] row : ConfiguredServices.rows("SELECT (SELECT COALESCE(SUM(F.CUR_AMT), 0) FROM CI_FT F, CI_BILL P WHERE F.BILL_ID = P.BILL_ID"
				+ " AND P.ACCT_ID = B.ACCT_ID AND P.BILL_STAT_FLG = 'C' AND (P.BILL_DT < B.BILL_DT OR P.BILL_DT = B.BILL_DT AND P.BILL_ID < B.BILL_ID)),"
				+ " COALESCE(SUM(CASE WHEN F.FT_TYPE_FLG IN ('PS', 'PX') THEN F.CUR_AMT END), 0),"
				+ " COALESCE(SUM(CASE WHEN F.FT_TYPE_FLG IN ('AD', 'AX') THEN F.CUR_AMT END), 0),"
				+ " COALESCE(SUM(CASE WHEN F.FT_TYPE_FLG = 'BX' OR F.FT_TYPE_FLG = 'BS' AND F.CORRECTION_SW = 'Y' THEN F.CUR_AMT END), 0),"
				+ " COALESCE(SUM(CASE WHEN F.FT_TYPE_FLG = 'BS' AND COALESCE(F.CORRECTION_SW, 'N') <> 'Y' THEN F.CUR_AMT END), 0),"
				+ " COALESCE(SUM(F.CUR_AMT), 0) FROM CI_BILL B LEFT JOIN CI_FT F ON F.BILL_ID = B.BILL_ID WHERE B.BILL_ID = ? GROUP BY B.BILL_ID, B.ACCT_ID, B.BILL_DT",
				bill)) {
			BigDecimal beginning = (BigDecimal) row[0];
			ConfiguredServices.put(root, "begningBalance", beginning);
			ConfiguredServices.put(root, "totalPayments", row[1]);
			ConfiguredServices.put(root, "totalAdjustments", row[2]);
			ConfiguredServices.put(root, "totalCorr", row[3]);
			ConfiguredServices.put(root, "totalCurrCharges", row[4]);
			ConfiguredServices.put(root, "endingBal", beginning.add((BigDecimal) row[5]));
		}
	}

	/** CM-GETPAYOFF: the payoff balance of the service agreement (saId) in results/payOffAmount. */
	static void payoffBalance(Element root) {
		String sa = ConfiguredServices.text(root, "saId");
		ServiceAgreement serviceAgreement = sa == null ? null : new ServiceAgreement_Id(sa).getEntity();
		if (serviceAgreement != null) {
			ConfiguredServices.entry(root, "results", "payOffAmount", serviceAgreement.getPayoffBalance().getAmount());
		}
	}

	/**
	 * CM-AccountSearchByAccountId: the account (accountID) when the session's user may see it (a data
	 * access role of the user, not expired, is one of the account's access group): a Results entry
	 * (accountId, division) first in the answer, as the service's schema puts it.
	 */
	static void accountSearch(Element root) {
		List<Object[]> rows = ConfiguredServices.rows("SELECT A.ACCT_ID, A.CIS_DIVISION FROM CI_ACCT A WHERE A.ACCT_ID = ? AND EXISTS (SELECT 1"
				+ " FROM CI_ACC_GRP_DAR G, CI_DAR_USR U WHERE G.ACCESS_GRP_CD = A.ACCESS_GRP_CD AND U.DAR_CD = G.DAR_CD AND U.USER_ID = ?"
				+ " AND (U.EXPIRE_DT IS NULL OR U.EXPIRE_DT >= ?))", ConfiguredServices.text(root, "accountID"), ConfiguredServices.session().getUserId(),
				sqlDate(ConfiguredServices.session().getProcessDateTime().getDate().toString()));
		for (int i = rows.size() - 1; i >= 0; i--) {
			Element results = DocumentHelper.createElement("Results");
			results.addElement("accountId").setText(rows.get(i)[0].toString().trim());
			results.addElement("division").setText(rows.get(i)[1] == null ? "" : rows.get(i)[1].toString().trim());
			root.content().add(0, results);
		}
	}

	/**
	 * CM_WAIVER_DT: for the account (acctId) of the government subsidy scheme, from its financial
	 * transactions: the principal (totalPrincipalAmount: the balance of its service agreements but the
	 * late payment surcharge ones; principalAmountSOP, principalAmountED, principalAmountMTax: of those
	 * whose type names SOP, ED, MT), its payments since the scheme's default date (totalPayments) and
	 * the consumption billed since then (consumption: the kWh of its frozen bill segments).
	 */
	static void waiverData(Element root) {
		String account = ConfiguredServices.text(root, "acctId");
		List<Object[]> scheme = ConfiguredServices.rows("SELECT MIN(DEFAULT_DT) FROM CM_GOVT_SUBSIDY_DATA_DT WHERE ACCT_ID = ?", account);
		Object since = scheme.get(0)[0];
		BigDecimal total = BigDecimal.ZERO;
		BigDecimal sop = BigDecimal.ZERO;
		BigDecimal ed = BigDecimal.ZERO;
		BigDecimal mtax = BigDecimal.ZERO;
		for (Object[] row : ConfiguredServices.rows("SELECT SA.SA_TYPE_CD, SUM(F.CUR_AMT) FROM CI_SA SA, CI_FT F WHERE SA.ACCT_ID = ? AND F.SA_ID = SA.SA_ID"
				+ " AND F.FREEZE_SW = 'Y' GROUP BY SA.SA_TYPE_CD", account)) {
			String type = row[0] == null ? "" : row[0].toString();
			BigDecimal amount = (BigDecimal) row[1];
			if (type.contains("LPS")) {
				continue;
			}
			total = total.add(amount);
			if (type.contains("SOP")) {
				sop = sop.add(amount);
			} else if (type.contains("ED")) {
				ed = ed.add(amount);
			} else if (type.contains("MT") && !type.contains("MT-S-E")) {
				mtax = mtax.add(amount);
			}
		}
		List<Object[]> payments = ConfiguredServices.rows("SELECT COALESCE(-SUM(F.CUR_AMT), 0) FROM CI_SA SA, CI_FT F WHERE SA.ACCT_ID = ? AND F.SA_ID = SA.SA_ID"
				+ " AND F.FT_TYPE_FLG IN ('PS', 'PX') AND F.FREEZE_SW = 'Y' AND F.ACCOUNTING_DT >= COALESCE(?, F.ACCOUNTING_DT)", account, since);
		List<Object[]> consumption = ConfiguredServices.rows("SELECT COALESCE(SUM(Q.BILL_SQ), 0) FROM CI_SA SA, CI_BSEG B, CI_BSEG_SQ Q WHERE SA.ACCT_ID = ?"
				+ " AND B.SA_ID = SA.SA_ID AND B.BSEG_STAT_FLG = '50' AND Q.BSEG_ID = B.BSEG_ID AND Q.UOM_CD = 'KWH' AND B.END_DT >= COALESCE(?, B.END_DT)",
				account, since);
		ConfiguredServices.put(root, "consumption", consumption.get(0)[0]);
		ConfiguredServices.put(root, "totalPrincipalAmount", total);
		ConfiguredServices.put(root, "totalPayments", payments.get(0)[0]);
		ConfiguredServices.put(root, "principalAmountED", ed);
		ConfiguredServices.put(root, "principalAmountSOP", sop);
		ConfiguredServices.put(root, "principalAmountMTax", mtax);
	}

	/**
	 * CM-CreatePaymentArrangement with create true: a new active payment arrangement service agreement
	 * of the account (saType, cisDivision, currency, started on the process date) with its recurring
	 * charge (recurringChargeAmount) from the process date; each PASACollection/saArrears amount moves
	 * from its service agreement to the new one by a frozen transfer adjustment of the type XFER
	 * (CreateFrozenAdjustment: an adjustment on each side, each with its financial transaction). Its key
	 * comes back in paSaId. Other requests (a break) are answered with the request.
	 */
	static void paymentArrangement(Element root) {
		if (!"true".equalsIgnoreCase(ConfiguredServices.text(root, "create"))) {
			return;
		}
		java.sql.Date today = sqlDate(ConfiguredServices.session().getProcessDateTime().getDate().toString());
		String currency = ConfiguredServices.text(root, "currency");
		String sa = nextKey("CI_SA", "SA_ID", 10);
		ConfiguredServices.execute("INSERT INTO CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, CURRENCY_CD, START_DT, SA_STATUS_FLG) VALUES (?, ?, ?, ?, ?, ?, '20')",
				sa, ConfiguredServices.text(root, "accountId"), ConfiguredServices.text(root, "cisDivision"), ConfiguredServices.text(root, "saType"), currency, today);
		String charge = ConfiguredServices.text(root, "recurringChargeAmount");
		if (charge != null) {
			ConfiguredServices.execute("INSERT INTO CI_SA_RCHG_HIST (SA_ID, EFFDT, RECURRING_CHG_AMT) VALUES (?, ?, ?)", sa, today, new BigDecimal(charge));
		}
		for (Element collection : root.elements("PASACollection")) {
			for (Element arrears : collection.elements("saArrears")) {
				CreateFrozenAdjustmentData transfer = CreateFrozenAdjustmentData.Factory.newInstance();
				transfer.setServiceAgreement(new ServiceAgreement_Id(ConfiguredServices.text(arrears, "saId")).getEntity());
				transfer.setAdjustmentType(new AdjustmentType_Id("XFER").getEntity());
				transfer.setAdjustmentAmount(new Money(ConfiguredServices.text(arrears, "arrearsAmount"), new Currency_Id(currency)));
				transfer.setTransferServiceAgreement(new ServiceAgreement_Id(sa).getEntity());
				CreateFrozenAdjustment.Factory.newInstance().createFrozenAdjustment(transfer);
			}
		}
		ConfiguredServices.put(root, "paSaId", sa);
	}

	/**
	 * CmFeeMtrRegFee: the fee of the kind (input/meterFeeType: REGISTRATIONFEE, MTRTESTCHG) for the
	 * account (input/accountID) with its taxes, as the project's CM_CalculateGSTAmount works it out
	 * (output/totalPayableAmount).
	 */
	static void meterFee(Element root) {
		AbstractPageMaintenance page;
		try {
			page = Class.forName("com.norritec.cm.domain.billing.businessService.CM_CalculateGSTAmount").asSubclass(AbstractPageMaintenance.class)
					.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make the page service CM_CalculateGSTAmount", e);
		}
		DataElement input = new DataElement();
		input.put("ACCT_ID", ConfiguredServices.text(root, "input/accountID"));
		input.put("CHAR_FLD6", ConfiguredServices.text(root, "input/meterFeeType"));
		ConfiguredServices.put(root, "output/totalPayableAmount", page.perform("read", input).get("CHAR_FLD7"));
	}

	/**
	 * CM-RATE-CAL: prices the measured quantities (regRead: uomCd, touCd or sqiCd with msrQty) with the
	 * rate schedule's (rsCd) version in effect on endDt (CI_RV): one calcHdr (headerSeq 1, hdrRsCd,
	 * descrOnBill, startDt, endDt) with a calcLines entry per rate component (CI_RC by RC_SEQ: rcSeq,
	 * descOnBill, billSq the quantities matching the parts it names, or 1 when it names none, calcAmount
	 * its value times billSq).
	 */
	static void rateCalculation(Element root) {
		String schedule = ConfiguredServices.text(root, "rsCd");
		List<Object[]> version = ConfiguredServices.rows("SELECT MAX(EFFDT) FROM CI_RV WHERE RS_CD = ? AND EFFDT <= ?", schedule,
				sqlDate(ConfiguredServices.text(root, "endDt")));
		if (version.get(0)[0] == null) {
			return;
		}
		Element header = ConfiguredServices.entry(root, "calcHdr", "headerSeq", 1, "hdrRsCd", schedule, "descrOnBill", schedule, "startDt",
				ConfiguredServices.text(root, "startDt"), "endDt", ConfiguredServices.text(root, "endDt"));
		for (Object[] component : ConfiguredServices.rows("SELECT RC_SEQ, UOM_CD, TOU_CD, SQI_CD, VALUE_AMT, DESCR_ON_BILL FROM CI_RC WHERE RS_CD = ?"
				+ " AND EFFDT = ? ORDER BY RC_SEQ", schedule, version.get(0)[0])) {
			String[] parts = { blank(component[1]), blank(component[2]), blank(component[3]) };
			BigDecimal quantity = parts[0] == null && parts[1] == null && parts[2] == null ? BigDecimal.ONE : BigDecimal.ZERO;
			if (quantity.signum() == 0) {
				for (Element read : root.elements("regRead")) {
					String[] given = { ConfiguredServices.text(read, "uomCd"), ConfiguredServices.text(read, "touCd"), ConfiguredServices.text(read, "sqiCd") };
					if (matches(parts[0], given[0]) && matches(parts[1], given[1]) && matches(parts[2], given[2])) {
						quantity = quantity.add(new BigDecimal(ConfiguredServices.text(read, "msrQty")));
					}
				}
			}
			BigDecimal value = component[4] == null ? BigDecimal.ZERO : (BigDecimal) component[4];
			ConfiguredServices.entry(header, "calcLines", "rcSeq", component[0], "descOnBill", component[5], "billSq", quantity, "calcAmount",
					value.multiply(quantity).setScale(2, RoundingMode.HALF_UP));
		}
	}

	private static boolean matches(String wanted, String given) {
		return wanted == null || wanted.equals(given);
	}

	private static String blank(Object value) {
		return value == null || value.toString().trim().isEmpty() ? null : value.toString().trim();
	}

	/**
	 * CMTRUSTRD with input/flag BILLACCOUNT: generates and completes a bill of the account
	 * (input/acctId) and marks the trust read (input/trustReadId) billed (status C, its bill and time):
	 * output/excpFlg N and output/billId; excpFlg Y with errorCode and excpMsg when the account is not
	 * found.
	 */
	static void trustReadBill(Element root) {
		String account = ConfiguredServices.text(root, "input/acctId");
		Account entity = account == null ? null : new Account_Id(account).getEntity();
		if (entity == null) {
			ConfiguredServices.put(root, "output/excpFlg", "Y");
			ConfiguredServices.put(root, "output/errorCode", "C-01");
			ConfiguredServices.put(root, "output/excpMsg", "Account " + account + " not found");
			return;
		}
		if ("BILLACCOUNT".equals(ConfiguredServices.text(root, "input/flag"))) {
			Bill generated = entity.generateAndFreezeBill(null);
			generated.complete(null);
			String bill = generated.getId().getIdValue();
			ConfiguredServices.execute("UPDATE CM_TRUST_READ SET STATUS_FLG = 'C', BILL_ID = ?, BILL_DTTM = ? WHERE TRUST_READ_ID = ?", bill,
					Timestamp.valueOf(ConfiguredServices.session().getSystemDateTime().toLocalDateTime()), ConfiguredServices.text(root, "input/trustReadId"));
			ConfiguredServices.put(root, "output/billId", bill);
		}
		ConfiguredServices.put(root, "output/excpFlg", "N");
	}

	/**
	 * CM_BILL_GEN: generates and completes a bill of the account (acctId) up to cutOffDt (billId), and
	 * gives the account's latest pre-audit check not yet on a bill (CM_CHK_PRADT_RD, preChkId).
	 */
	static void generateBill(Element root) {
		String account = ConfiguredServices.text(root, "acctId");
		List<Object[]> check = ConfiguredServices.rows("SELECT PRE_CHK_ID FROM CM_CHK_PRADT_RD WHERE ACCT_ID = ? AND BILL_ID IS NULL ORDER BY CRE_DTTM DESC",
				account);
		BillGenerationData data = BillGenerationData.Factory.newInstance();
		String cutoff = ConfiguredServices.text(root, "cutOffDt");
		data.setCutoffDate(cutoff == null ? null : Date.fromString(cutoff));
		Bill bill = new Account_Id(account).getEntity().generateAndFreezeBill(data);
		bill.complete(null);
		ConfiguredServices.put(root, "billId", bill.getId());
		if (!check.isEmpty()) {
			ConfiguredServices.put(root, "preChkId", check.get(0)[0]);
		}
	}

	/**
	 * CMPAYUPLOAD: the payment upload of one staged tender (CI_PAY_TNDR_ST of extSourceId and extTransmitId
	 * whose CUST_ID is acctId): a deposit control and a tender control for it (open, the session's user, the
	 * tender source whose EXT_SOURCE_ID it is), and a pay event with the tender and the account's payment of its
	 * amount, match type PUPL, distributed and frozen (C1-AddPayEvent, on its ACCOUNTING_DT): excpFlg N with
	 * depCtlId, tndrCtlId, payTenderId, payId, payEventId and matchVal (the account); excpFlg Y with errorCode
	 * and errorMsg when the account or the staged tender is not found.
	 */
	static void uploadTender(Element root) {
		String account = ConfiguredServices.text(root, "acctId");
		String source = ConfiguredServices.text(root, "extSourceId");
		String transmit = ConfiguredServices.text(root, "extTransmitId");
		List<Object[]> tenders = ConfiguredServices.rows("SELECT T.TENDER_TYPE_CD, T.TENDER_AMT, T.CHECK_NBR, T.MICR_ID, T.EXT_REFERENCE_ID, T.ACCOUNTING_DT,"
				+ " A.CURRENCY_CD FROM CI_PAY_TNDR_ST T, CI_ACCT A WHERE T.EXT_SOURCE_ID = ? AND T.EXT_TRANSMIT_ID = ? AND T.CUST_ID = ? AND A.ACCT_ID = T.CUST_ID"
				+ " ORDER BY T.EXT_BATCH_ID, T.EXT_REFERENCE_ID", source, transmit, account);
		if (tenders.isEmpty()) {
			ConfiguredServices.put(root, "excpFlg", "Y");
			ConfiguredServices.put(root, "errorCode", "C-01");
			ConfiguredServices.put(root, "errorMsg", ConfiguredServices.rows("SELECT 1 FROM CI_ACCT WHERE ACCT_ID = ?", account).isEmpty()
					? "Account " + account + " not found" : "No staged tender of account " + account + " in " + source + " " + transmit);
			return;
		}
		Object[] tender = tenders.get(0);
		Timestamp now = Timestamp.valueOf(ConfiguredServices.session().getSystemDateTime().toLocalDateTime());
		String user = ConfiguredServices.session().getUserId();
		List<Object[]> tenderSource = ConfiguredServices.rows("SELECT TNDR_SOURCE_CD FROM CI_TNDR_SRCE WHERE EXT_SOURCE_ID = ? ORDER BY 1", source);
		String depositControl = nextKey("CI_DEP_CTL", "DEP_CTL_ID", 10);
		ConfiguredServices.execute("INSERT INTO CI_DEP_CTL (DEP_CTL_ID, DEP_CTL_STATUS_FLG, CRE_DTTM, CURRENCY_CD, USER_ID, EXT_SOURCE_ID, EXT_TRANSMIT_ID)"
				+ " VALUES (?, '10', ?, ?, ?, ?, ?)", depositControl, now, tender[6], user, source, transmit);
		String tenderControl = nextKey("CI_TNDR_CTL", "TNDR_CTL_ID", 10);
		ConfiguredServices.execute("INSERT INTO CI_TNDR_CTL (TNDR_CTL_ID, DEP_CTL_ID, TNDR_SOURCE_CD, EXT_TRANSMIT_ID, TNDR_CTL_ST_FLG, CRE_DTTM, CURRENCY_CD,"
				+ " USER_ID) VALUES (?, ?, ?, ?, '10', ?, ?, ?)", tenderControl, depositControl, tenderSource.isEmpty() ? source : tenderSource.get(0)[0],
				transmit, now, tender[6], user);
		Element request = DocumentHelper.createDocument().addElement("C1-AddPayEvent");
		ConfiguredServices.put(request, "payorAccountId", account);
		ConfiguredServices.put(request, "paymentAmount", tender[1]);
		ConfiguredServices.put(request, "paymentDate", ConfiguredServices.date(tender[5]));
		ConfiguredServices.put(request, "payEventAction", "DSFZ");
		ConfiguredServices.put(request, "matchType", "PUPL");
		ConfiguredServices.put(request, "tenderControlId", tenderControl);
		ConfiguredServices.entry(request, "tendersUI", "tenderType", tender[0], "tenderedAmount", tender[1], "checkNumber", tender[2], "micrCode", tender[3],
				"externalReferenceId", tender[4]);
		String event = PaymentEvents.add(request.getDocument()).getRootElement().elementTextTrim("payEventId");
		ConfiguredServices.put(root, "excpFlg", "N");
		ConfiguredServices.put(root, "depCtlId", depositControl);
		ConfiguredServices.put(root, "tndrCtlId", tenderControl);
		ConfiguredServices.put(root, "payTenderId", ConfiguredServices.rows("SELECT PAY_TENDER_ID FROM CI_PAY_TNDR WHERE PAY_EVENT_ID = ?", event).get(0)[0]);
		ConfiguredServices.put(root, "payId", ConfiguredServices.rows("SELECT PAY_ID FROM CI_PAY WHERE PAY_EVENT_ID = ?", event).get(0)[0]);
		ConfiguredServices.put(root, "payEventId", event);
		ConfiguredServices.put(root, "matchVal", account);
	}

	private static java.sql.Date sqlDate(String text) {
		return text == null ? null : java.sql.Date.valueOf(text.substring(0, 10));
	}

	private static String nextKey(String table, String column, int length) {
		try {
			return RowMaintenance.nextKey(table, column, length);
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot make a key of " + table, e);
		}
	}
}
