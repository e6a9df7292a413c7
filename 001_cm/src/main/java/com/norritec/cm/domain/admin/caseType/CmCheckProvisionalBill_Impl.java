/*
 * Validation for entering a case status that adds an error when the most recently completed bill
 * of the case's account carries the configured characteristic type with the value PROV. The
 * framework passes the case in through setCase, and invoke reads that stored case's account id, so
 * setCase must come first. invoke lists the account's completed bills newest first, takes only the
 * first, and then looks for the matching bill characteristic. setOriginalCaseStatus is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCheckProvisionalBill_Impl extends CmCheckProvisionalBill_Gen implements
		EnterStatusValidationAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmCheckProvisionalBill_Impl.class);

	/**
	 * Case under validation; it stays null until setCase runs.
	 */
	ToDoCase toDoCase = null;

	public CmCheckProvisionalBill_Impl() {

	}

	@Override
	public void setCase(ToDoCase case1) {
		this.toDoCase = case1;

	}

	@Override
	public void setOriginalCaseStatus(CaseStatus arg0) {
		// N/A
	}

	@Override
	public void invoke() {

		logger.info("******************** entering  into invoke method of  CmCheckProvisionalBill_Impl   ******************* ");
		
		// Only bills in COMPLETE status are considered; bills of the account in any other status
		// are never looked at.
		final Query<SQLResultRow> latesBillQry = createQuery(" from Bill bill "
				+ " where bill.account=:acctId "
				+ " and bill.billStatus=:billStatus ");
		latesBillQry.bindId("acctId", (StringId) toDoCase.getAccountId());
		latesBillQry.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
		latesBillQry.addResult("billComptDate", "bill.completedDatetime");
		latesBillQry.addResult("billId", "bill.id");
		// latest completed bill first
		latesBillQry.orderBy("billComptDate", -1);

		Bill_Id billid = null;
		// An account with no completed bill produces no error.
		if (latesBillQry.listSize() > 0) {

			final QueryResultRow resultrow = (QueryResultRow) latesBillQry.firstRow();
			billid = (Bill_Id) (resultrow.get("billId"));

			logger.info("********************  last bill id fetched  ******************* " + billid);

			// The characteristic query runs only when the bill id still resolves to an entity.
			if (notNull(billid.getEntity())) {

				final Query q = createQuery("from BillCharacteristic billChar "
						+ " where billChar.id.bill.id=:billId "
						+ " and billChar.id.characteristicType=:billBasicsCType "
						+ " and billChar.characteristicValue=:billBasicsValue ");

				q.bindId("billId", (StringId) billid);
				q.bindEntity("billBasicsCType", (SimpleKeyedBusinessEntity) getBillBasicsCharType());
				// The value must equal PROV exactly; another value under the same characteristic
				// type does not trigger the error.
				q.bindStringProperty("billBasicsValue", BillCharacteristic.properties.characteristicValue, "PROV");

				if (q.listSize() > 0) {

					// One matching characteristic row is enough to add the error.
					addError(MessageRepository.provisionalBillAlert());

				}
			}
		}
	}
}
