/*
 * On entering a case status, moves the case's account to the bill cycle configured for PDCO
 * binders. invoke derives an SDO id from the account's access group and looks up CM_BINDER_DETAIL
 * by that id and binder type "PDCO". The bill cycle from the first row is written into the
 * account's DTO and saved. When no row matches, an error naming the SDO id is added instead.
 * setCase must run before invoke, and the next-status getters all return null.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmCACBinderShiftForPDCO_Impl extends CmCACBinderShiftForPDCO_Gen
		implements EnterStatusAlgorithmSpot {
	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	Account_Id account_Id;
	Account account;
	String accessGroupCode = null;
	String five = null;
	String SDOID = null;
	String sqlQueryBillCycleCode = null;
	String binderTypePDCO = "PDCO";
	private static final Logger logger = LoggerFactory.getLogger(CmCACBinderShiftForPDCO_Impl.class);
	PreparedStatement prepareStatement = null;

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase caseParm) {
		toDoCase = caseParm;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatusParm) {
	}

	@Override
	public void invoke() {
		case_Id = toDoCase.getId();
		account_Id = toDoCase.getAccountId();
		// Account entity loaded once here and reused below when its bill cycle is changed.
		account = notNull(account_Id) ? account_Id.getEntity() : null;
		if (notNull(account_Id)) {
			AccessGroup accessGroup = account_Id.getEntity().getAccessGroup();
			accessGroupCode = accessGroup.getId().getIdValue().toString().trim();
			// SDO id is "SDO" followed by the first five characters of the access group code
			five = accessGroupCode.substring(0, 5);
			SDOID = (new StringBuilder("SDO")).append(five).toString();
			// Named parameters are bound below: the derived SDO id and the fixed binder type
			// "PDCO".
			sqlQueryBillCycleCode = " SELECT BILL_CYC_CD FROM CM_BINDER_DETAIL " + "WHERE SDO_ID = :sdoId "
					+ " AND BINDER_TYPE = :binderType ";
			prepareStatement = createPreparedStatement(sqlQueryBillCycleCode);
			prepareStatement.bindString("sdoId", SDOID, "SDO_ID");
			prepareStatement.bindString("binderType", binderTypePDCO, "BINDER_TYPE");
			prepareStatement.execute();
			List<SQLResultRow> rowcases = prepareStatement.list();
			if (rowcases.size() > 0) {
				// only the first binder row is used
				Iterator iterator = rowcases.iterator();
				if (iterator.hasNext()) {
					SQLResultRow row = (SQLResultRow) iterator.next();

					String billCycleCodePDCO = row.getString("BILL_CYC_CD");

					// The bill cycle is changed by copying the account's DTO, setting the cycle
					// code from the row and writing the DTO back; saveChanges then persists it.
					BillCycle_Id billCycleId = new BillCycle_Id(billCycleCodePDCO);
					Account_DTO accountDTO = account.getDTO();
					accountDTO.setBillCycleId(billCycleId);
					account.setDTO((DataTransferObject) accountDTO);
					saveChanges();
				}
			} else if (rowcases.size() == 0) {
				// With no binder row for this SDO and binder type, an error carrying the SDO id is
				// added and the account is left unchanged.
				addError(MessageRepository.noPDCOBinderShift(SDOID));
			}
			// Reached after either branch; the statement is only created when the case has an
			// account.
			if (prepareStatement != null) {
				prepareStatement.close();
			}
		}
	}
}
