/*
 * Stand-in for the host framework: the installation's configured business services and service
 * scripts about cases, to do entries, orders and the applications of the self service portal (see
 * ConfiguredServices), computed from the rows and writing the rows they make.
 */
package com.norritec.base.support.hostservices;

import java.math.BigInteger;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.dom4j.Element;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.base.support.program.RowMaintenance;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_DTO;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;

final class ConfiguredCaseServices {

	private ConfiguredCaseServices() {
	}

	/**
	 * CM_CASE_UPDATE: moves the case (caseID) from its status caseStatusCd to nextStatusCd, a status of
	 * its case type; when the case is not in caseStatusCd or the type has no such status, the case
	 * stays and autoTransExcMsg tells why.
	 */
	static void caseTransition(Element root) {
		String caseId = ConfiguredServices.text(root, "caseID");
		String current = ConfiguredServices.text(root, "caseStatusCd");
		String next = ConfiguredServices.text(root, "nextStatusCd");
		ToDoCase toDoCase = caseId == null ? null : new ToDoCase_Id(caseId).getEntity();
		if (toDoCase == null) {
			ConfiguredServices.put(root, "autoTransExcMsg", "Case " + caseId + " not found");
			return;
		}
		CaseStatus_Id status = toDoCase.getCaseStatus().getId();
		if (current != null && !current.equals(status.getStatus().trim())) {
			ConfiguredServices.put(root, "autoTransExcMsg", "Case " + caseId + " is in status " + status.getStatus().trim() + ", not " + current);
			return;
		}
		CaseStatus_Id target = new CaseStatus_Id(status.getCaseTypeId(), next == null ? "" : next);
		if (target.getEntity() == null) {
			ConfiguredServices.put(root, "autoTransExcMsg", "Case type " + status.getCaseTypeId().getIdValue().trim() + " has no status " + next);
			return;
		}
		toDoCase.autoTransitionCase(target.getEntity(), null, null);
	}

	/**
	 * CM-GETSTATUS: the case's (input/caseId) status (output/currStatus) and the label of that status
	 * (CI_CASE_STATUS_L.STATUS_LBL, output/portalCaseStatus; none when the status has no label).
	 */
	static void caseStatus(Element root) {
		for (Object[] row : ConfiguredServices.rows("SELECT C.CASE_STATUS_CD, L.STATUS_LBL FROM CI_CASE C LEFT JOIN CI_CASE_STATUS_L L"
				+ " ON L.CASE_TYPE_CD = C.CASE_TYPE_CD AND L.CASE_STATUS_CD = C.CASE_STATUS_CD AND L.LANGUAGE_CD = 'ENG' WHERE C.CASE_ID = ?",
				ConfiguredServices.text(root, "input/caseId"))) {
			ConfiguredServices.put(root, "output/currStatus", row[0]);
			if (row[1] != null && !row[1].toString().trim().isEmpty()) {
				ConfiguredServices.put(root, "output/portalCaseStatus", row[1]);
			}
		}
	}

	/**
	 * CM_TODOCREATE: a to do entry of the type (todoType) assigned to the user (userId), being worked
	 * on, with the comma separated keyValue as its drill keys; its key comes back in todoEntryId.
	 */
	static void createToDo(Element root) {
		ToDoEntry_DTO dto = new ToDoEntry_DTO();
		dto.setToDoTypeId(new ToDoType_Id(ConfiguredServices.text(root, "todoType")));
		String user = ConfiguredServices.text(root, "userId");
		dto.setToDoEntryStatus(user == null ? ToDoEntryStatusLookup.constants.OPEN : ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
		dto.setCreationDateTime(ConfiguredServices.session().getSystemDateTime());
		if (user != null) {
			dto.setAssignedToUserId(new User_Id(user));
			dto.setAssignedDateTime(ConfiguredServices.session().getSystemDateTime());
		}
		ToDoEntry entry = dto.newEntity();
		String keys = ConfiguredServices.text(root, "keyValue");
		int sequence = 0;
		for (String key : keys == null ? new String[0] : keys.split(",")) {
			ToDoDrillKeyValue_DTO drillKey = entry.getDrillKeyValues().newChildDTO();
			drillKey.setKeyValue(key.trim());
			entry.getDrillKeyValues().add(drillKey, BigInteger.valueOf(++sequence));
		}
		ConfiguredServices.put(root, "todoEntryId", entry.getId());
	}

	/** CM-RetrievePartPyToDo: the completed to do entries of the type (toDoType) whose ACCOUNT characteristic is the account (results/todoId). */
	static void partPaymentToDos(Element root) {
		for (Object[] row : ConfiguredServices.rows("SELECT E.TD_ENTRY_ID FROM CI_TD_ENTRY E WHERE E.TD_TYPE_CD = ? AND E.ENTRY_STATUS_FLG = ?"
				+ " AND EXISTS (SELECT 1 FROM CI_TD_ENTRY_CHA C WHERE C.TD_ENTRY_ID = E.TD_ENTRY_ID AND C.CHAR_TYPE_CD = 'ACCOUNT' AND C.CHAR_VAL_FK1 = ?)"
				+ " ORDER BY E.TD_ENTRY_ID", ConfiguredServices.text(root, "toDoType"), ToDoEntryStatusLookup.constants.COMPLETED.trimmedValue(),
				ConfiguredServices.text(root, "accountId"))) {
			ConfiguredServices.entry(root, "results", "todoId", row[0]);
		}
	}

	/**
	 * CM-OpenHDepCtrl: the number of open deposit controls (status 10) of the user's division, the
	 * SDO1 characteristic of the session's user and of the deposit control (rowCount).
	 */
	static void openDepositControls(Element root) {
		List<Object[]> count = ConfiguredServices.rows("SELECT COUNT(*) FROM CI_DEP_CTL D, CI_DEP_CTL_CHAR C, SC_USER_CHAR U WHERE D.DEP_CTL_STATUS_FLG = '10'"
				+ " AND C.DEP_CTL_ID = D.DEP_CTL_ID AND C.CHAR_TYPE_CD = 'SDO1' AND U.USER_ID = ? AND U.CHAR_TYPE_CD = 'SDO1'"
				+ " AND TRIM(C.ADHOC_CHAR_VAL) = TRIM(U.ADHOC_CHAR_VAL)", ConfiguredServices.session().getUserId());
		ConfiguredServices.put(root, "rowCount", count.get(0)[0]);
	}

	/**
	 * CMNCWSS, CMLCWSS: the name or load change application (applicationNumber, a row of the staging
	 * table) starts a case of its type on the application's account, for the account's main customer:
	 * statusFlag C with acctId, caseId and perId; statusFlag E with errorCode and errorMsg when the
	 * application or its account is not found.
	 */
	static void changeApplication(Element root, String table, String caseType) {
		String application = ConfiguredServices.text(root, "applicationNumber");
		List<Object[]> rows = ConfiguredServices.rows("SELECT ACCT_ID FROM " + table + " WHERE APPLICATION_NUMBER = ?", application);
		String account = rows.isEmpty() || rows.get(0)[0] == null ? null : rows.get(0)[0].toString().trim();
		if (account == null || ConfiguredServices.rows("SELECT ACCT_ID FROM CI_ACCT WHERE ACCT_ID = ?", account).isEmpty()) {
			ConfiguredServices.put(root, "statusFlag", "E");
			ConfiguredServices.put(root, "errorCode", "C-01");
			ConfiguredServices.put(root, "errorMsg", rows.isEmpty() ? "Application " + application + " not found" : "Account " + account + " not found");
			return;
		}
		List<Object[]> person = ConfiguredServices.rows("SELECT PER_ID FROM CI_ACCT_PER WHERE ACCT_ID = ? AND MAIN_CUST_SW = 'Y'", account);
		String perId = person.isEmpty() ? null : person.get(0)[0].toString().trim();
		ConfiguredServices.put(root, "statusFlag", "C");
		ConfiguredServices.put(root, "acctId", account);
		ConfiguredServices.put(root, "caseId", startCase(caseType, account, perId));
		ConfiguredServices.put(root, "perId", perId);
	}

	/**
	 * CMNEWCONWSS: the new connection application (applicationNumber: a row of CM_NEWCON_WSS, else of
	 * CM_NC_MOB_STG) gets its person (the applicant's name, e-mail and mobile), an account with that
	 * person as main customer, an order and a case of type CMNCPORTAL on the account: errorFlg N with
	 * acctId, caseId and enrlId; errorFlg Y with errorCode and errorMsg when the application is not found.
	 */
	static void newConnectionApplication(Element root) {
		String application = ConfiguredServices.text(root, "applicationNumber");
		List<Object[]> rows = ConfiguredServices.rows("SELECT NAME, EMAIL_ID, MOBILE_NO, NULL, NULL FROM CM_NEWCON_WSS WHERE APPLICATION_NUMBER = ?"
				+ " UNION ALL SELECT PER_NAME, EMAILID, PHONE_NBR, CIS_DIVISION, CUST_CL_CD FROM CM_NC_MOB_STG WHERE APP_ID = ?", application, application);
		if (rows.isEmpty()) {
			ConfiguredServices.put(root, "errorFlg", "Y");
			ConfiguredServices.put(root, "errorCode", "C-01");
			ConfiguredServices.put(root, "errorMsg", "Application " + application + " not found");
			return;
		}
		Object[] row = rows.get(0);
		String person = nextKey("CI_PER", "PER_ID", 10);
		ConfiguredServices.execute("INSERT INTO CI_PER (PER_ID, EMAILID, PER_OR_BUS_FLG, LANGUAGE_CD) VALUES (?, ?, 'P', 'ENG')", person, row[1]);
		ConfiguredServices.execute("INSERT INTO CI_PER_NAME (PER_ID, SEQ_NUM, ENTITY_NAME, ENTITY_NAME_UPR, PRIM_NAME_SW, NAME_TYPE_FLG) VALUES (?, 1, ?, UPPER(?), 'Y', 'PRIM')",
				person, row[0], row[0]);
		if (row[2] != null) {
			ConfiguredServices.execute("INSERT INTO CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE) VALUES (?, 1, ?)", person, row[2]);
		}
		String account = newAccount(person, (String) row[3], (String) row[4]);
		String order = nextKey("CI_ENRL", "ENRL_ID", 10);
		ConfiguredServices.execute("INSERT INTO CI_ENRL (ENRL_ID, ACCT_ID, PER_ID, CIS_DIVISION, CUST_CL_CD, EMAILID, START_DT) VALUES (?, ?, ?, ?, ?, ?, ?)",
				order, account, person, row[3], row[4], row[1], processDate());
		ConfiguredServices.put(root, "errorFlg", "N");
		ConfiguredServices.put(root, "acctId", account);
		ConfiguredServices.put(root, "caseId", startCase("CMNCPORTAL", account, person));
		ConfiguredServices.put(root, "enrlId", order);
	}

	/** CMSETPACK: the package of the campaign (CI_CAMP_PKG, the first by key when it has several) in packageId. */
	static void campaignPackage(Element root) {
		for (Object[] row : ConfiguredServices.rows("SELECT PACKAGE_ID FROM CI_CAMP_PKG WHERE CAMPAIGN_CD = ? ORDER BY PACKAGE_ID",
				ConfiguredServices.text(root, "campaign"))) {
			ConfiguredServices.put(root, "packageId", row[0]);
			return;
		}
	}

	/**
	 * CMORDER: completes the order (orderId, CI_ENRL): its account, made when the order has none (the
	 * order's person as main customer, its division and customer class), comes back in acctId and is
	 * kept on the order, whose status becomes complete (C). The order changes through its entity, so
	 * an instance of it that the caller holds sees the account. Each service agreement type of the
	 * package (packageId, CI_PKG_SA_TYPE) starts a pending start agreement on the account, of the
	 * order's division, premise and start date.
	 */
	static void completeOrder(Element root) {
		String orderId = ConfiguredServices.text(root, "orderId");
		for (Object[] row : ConfiguredServices.rows("SELECT ACCT_ID, PER_ID, CIS_DIVISION, CUST_CL_CD, PREM_ID, START_DT FROM CI_ENRL WHERE ENRL_ID = ?", orderId)) {
			String account = row[0] == null || row[0].toString().trim().isEmpty() ? newAccount((String) row[1], (String) row[2], (String) row[3])
					: row[0].toString().trim();
			for (Object[] type : ConfiguredServices.rows("SELECT SA_TYPE_CD FROM CI_PKG_SA_TYPE WHERE PACKAGE_ID = ? ORDER BY SA_TYPE_CD",
					ConfiguredServices.text(root, "packageId"))) {
				ConfiguredServices.execute("INSERT INTO CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, CHAR_PREM_ID, START_DT, SA_STATUS_FLG, CURRENCY_CD)"
						+ " SELECT ?, ACCT_ID, ?, ?, ?, ?, '10', CURRENCY_CD FROM CI_ACCT WHERE ACCT_ID = ?", nextKey("CI_SA", "SA_ID", 10), row[2], type[0],
						row[4], row[5], account);
			}
			Order order = new Order_Id(orderId).getEntity();
			Order_DTO dto = order.getDTO();
			dto.set("accountId", new Account_Id(account));
			dto.set("orderStatus", "C");
			order.setDTO(dto);
			ConfiguredServices.put(root, "acctId", account);
		}
	}

	/** A new account set up on the process date in the installation's currency, with the person (when given) as main customer. */
	private static String newAccount(String person, String division, String customerClass) {
		String account = nextKey("CI_ACCT", "ACCT_ID", 10);
		ConfiguredServices.execute("INSERT INTO CI_ACCT (ACCT_ID, SETUP_DT, CURRENCY_CD, CIS_DIVISION, CUST_CL_CD) VALUES (?, ?, ?, ?, ?)", account,
				processDate(), HostSettings.currency(), division, customerClass);
		if (person != null) {
			ConfiguredServices.execute("INSERT INTO CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW, FIN_RESP_SW) VALUES (?, ?, 'Y', 'Y')", person.trim(), account);
		}
		return account;
	}

	/** A new open case of the type in the type's initial status, with its creation logged; its key. */
	static String startCase(String caseType, String account, String person) {
		List<Object[]> initial = ConfiguredServices.rows("SELECT CASE_STATUS_CD FROM CI_CASE_STATUS WHERE CASE_TYPE_CD = ? AND STATUS_COND_FLG = 'INIT' ORDER BY SORT_SEQ5",
				caseType);
		if (initial.isEmpty()) {
			throw new IllegalStateException("The case type " + caseType + " has no initial status");
		}
		String caseId = nextKey("CI_CASE", "CASE_ID", 10);
		Timestamp now = Timestamp.valueOf(ConfiguredServices.session().getSystemDateTime().toLocalDateTime());
		String user = ConfiguredServices.session().getUserId();
		ConfiguredServices.execute("INSERT INTO CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID, PER_ID, CONTACT_PER_ID, USER_ID, CRE_DTTM)"
				+ " VALUES (?, ?, ?, 'OPEN', ?, ?, ?, ?, ?)", caseId, caseType, initial.get(0)[0], account, person, person, user, now);
		ConfiguredServices.execute("INSERT INTO CI_CASE_LOG (CASE_ID, SEQNO, CASE_TYPE_CD, CASE_STATUS_CD, LOG_DTTM, CASE_LOG_TYPE_FLG, USER_ID) VALUES (?, 1, ?, ?, ?, 'CREA', ?)",
				caseId, caseType, initial.get(0)[0], now, user);
		return caseId;
	}

	private static java.sql.Date processDate() {
		Date date = ConfiguredServices.session().getProcessDateTime().getDate();
		return java.sql.Date.valueOf(date.toLocalDate());
	}

	private static String nextKey(String table, String column, int length) {
		try {
			return RowMaintenance.nextKey(table, column, length);
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot make a key of " + table, e);
		}
	}
}
