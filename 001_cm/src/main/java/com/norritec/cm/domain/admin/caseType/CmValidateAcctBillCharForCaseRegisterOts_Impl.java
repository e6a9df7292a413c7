/*
 * Runs three independent checks on the case's account when a case enters a status, and each
 * failure adds its own error. First, the most recent completed bill must not carry the value PROV
 * for the characteristic type given by the soft parameter. Second, the account must have no open
 * case whose type is in the fixed list. Third, every agreement of service type E must have at
 * least one service point that is not abolished. setCase must be called before invoke; the
 * original status passed in is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * Algorithm to check Bill Characteristic should not have PROV bill basis value and CST code validation is added
 *
 */
public class CmValidateAcctBillCharForCaseRegisterOts_Impl extends CmValidateAcctBillCharForCaseRegisterOts_Gen implements EnterStatusValidationAlgorithmSpot {

	ToDoCase toDoCase = null;
	Logger logger = LoggerFactory.getLogger(CmValidateAcctBillCharForCaseRegisterOts_Impl.class);
	@Override
	public void setCase(ToDoCase paramToDoCase) {

		toDoCase = paramToDoCase;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	public void invoke() {
		logger.info("*** start of the Invoke function , latest changes made on 3/3/21 ***");

		ServicePoint_Id servicePoint_Id = null;

		//Acc bill check
		Query<SQLResultRow> query = createQuery(" from Bill bill "
				+ " where bill.account=:acctId "
				+ " and bill.billStatus=:billStatus "
				);
		query.bindId("acctId", (StringId) toDoCase.getAccountId());
		query.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
		query.addResult("billComptDate", "bill.completedDatetime");
		query.addResult("billId", "bill.id");
		// The completion time is added as a result column so it can drive the ordering; firstRow
		// below takes the bill at the head of that order.
		query.orderBy("billComptDate", -1);
		com.norritec.ccb.domain.billing.bill.entity.Bill_Id bill_id = null;
		// Guards firstRow; an account with no completed bills skips the PROV check entirely.
		if(query.listSize() >0)
		{
			QueryResultRow resultRow = (QueryResultRow)query.firstRow();
			bill_id = (com.norritec.ccb.domain.billing.bill.entity.Bill_Id)resultRow.get("billId");
			if(notNull(bill_id.getEntity()))
			{
				// Only the first bill's characteristics are checked; a PROV value on any older
				// bill does not raise the error.
				Query q = createQuery("from BillCharacteristic billChar "
						+ " where billChar.id.bill.id=:billId "
						+ " and billChar.id.characteristicType=:billBasicsCType "
						+ " and billChar.characteristicValue=:billBasicsValue ");
				q.bindId("billId", (StringId) bill_id);
				q.bindEntity("billBasicsCType", getBillBasicsCharType());
				// The match needs the configured characteristic type and the exact value PROV
				// together.
				q.bindStringProperty("billBasicsValue", BillCharacteristic.properties.characteristicValue, "PROV");
				if(q.listSize() >0)
				{
					addError(MessageRepository.provisionalBillAlert());
				}
			}
		}

		//CST code validation
		Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "
				+ " where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseCondition=:casetypeflag "
				+ " and todoCase.caseStatus.id.status = castat.id.status "
				+ " and castat.id.caseType in ('MV_NC_PERM','DV_NC_PERM','PV_NC_PERM','PU_NC_PERM' "
				+ ",'MV-NCTEM','DV-NCTEM','PV-NCTEM','PU-NCTEM' "
				+ ",'MV_NC_PERM-T','DV_NC_PERM-T','PV_NC_PERM-T','PU_NC_PERM-T' "
				+ ",'MV-NC-TEM-TA','DV-NC-TEM-TA','PV-NC-TEM-TA','PU-NC-TEM-TA','MV_OLD_CASE','PU_OLD_CASE','DV_OLD_CASE','PV_OLD_CASE', 'MV_NC_CAMP','DV_NC_CAMP','PU_NC_CAMP','PV_NC_CAMP')"
				);
		// Joins each of the account's cases to its CaseStatus on case type and status, and keeps
		// open cases of a listed type; a single such case is enough for the error.
		caseQuery.bindId("AccId", (StringId) toDoCase.getAccountId());
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
		if (caseQuery.listSize() > 0) {
			addError(MessageRepository.inValidCaseReg());
		}
		// All of the account's agreements are fetched regardless of their status; only the service
		// type filter below narrows them.
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa " +
				"where sa.account=:acct");
		saQry.bindEntity("acct", (SimpleKeyedBusinessEntity) toDoCase.fetchAccount());

		for(ServiceAgreement sa : saQry.list())
		{
			// Trimmed before the comparison so a padded service type id still equals E.
			if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E"))
			{
				if(notNull(sa))
				{
					// The flag starts true, so an agreement with no service points passes. Each
					// abolished point sets it false, and the first non-abolished point sets it
					// true and stops the loop. For example, points [abolished, abolished] fail,
					// while [abolished, in service] pass.
					boolean okForLoadEnhancement = true;
					Iterator spiter = sa.getServicePoints().asSet().iterator();
					while (spiter.hasNext()) {
						ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint)spiter.next();

						servicePoint_Id = sasp
								.getServicePoint().getId();
						if (servicePoint_Id.getEntity()
								.getServicePointStatus().isAbolished()) {
							okForLoadEnhancement = false;
							logger.info("***validation is false*****");

						}
						else {
							okForLoadEnhancement = true;
							logger.info("***validation is true*****");
							break;
						}
					}
					// Raised once for each failing agreement, so two agreements whose points are
					// all abolished add the message twice.
					if(!okForLoadEnhancement){
						addError(MessageRepository
								.servicePointNotActiveAlert());						}

				}
			}
		}

	}

}
