/*
 * Moves an account's first to-do case to a configured status once a final bill exists, and logs
 * the change. invoke starts from the account of the bill given to setBill, so setBill must be
 * called first. For each of that account's service agreements whose service type id is "E", it
 * calls isBilGenerated to look for a completed bill with a closing segment. When one is found, it
 * loads the account's to-do cases. If native SQL also finds an open CUSTREDISC or UTILFORCEPD case
 * on the account, it sets the first to-do case's status to the nextStatus parameter within that
 * case's type. createCaseLog then adds a status-transition log and calls saveChanges.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillInformationFormatLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CMpostBillCompletionAlg_Impl extends CMpostBillCompletionAlg_Gen implements CustomerClassPostBillCompletionAlgorithmSpot
{

	private static final Logger logger = LoggerFactory.getLogger(CMpostBillCompletionAlg_Impl.class);

	/**
	 * Set by setBill and dereferenced at the start of invoke.
	 */
	Bill bill;

	Bill_Id bill_Id;

	String nextStatus;

	CaseStatus caseStatus;
	Bool status;

	@Override
	public String getBillInformation()
	{

		return null;
	}

	@Override
	public void setBill(Bill bill)
	{

		this.bill = bill;
	}

	@Override
	public void setBillInformationFormat(BillInformationFormatLookup billInformationFormat)
	{

	}

	@Override
	public void invoke()
	{
		Account account = bill.getAccount();

		Account_Id account_Id = account.getId();

		ToDoCase todocase = null;
		Query toDoCaseQuery = null;

		Query<ServiceAgreement> sAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
		sAQuery.bindId("accId", (StringId) account_Id);
		List<ServiceAgreement> saList = sAQuery.list();
		String sType = "";

		for (ServiceAgreement sa : saList)
		{
			// The id is trimmed before the comparison, so a padded value such as "E   " still
			// matches, in either letter case.
			sType = sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim();

			// Because of &&, the bill query in isBilGenerated runs only for agreements of service
			// type E.
			if (sType.equalsIgnoreCase("E") && isBilGenerated(sa))
			{
				try
				{
					toDoCaseQuery = createQuery(" from ToDoCase cas " + " where cas.accountId =:acctId");
					toDoCaseQuery.bindId("acctId", (StringId) account_Id);
					logger.info("ToDoCaseStatus List Size:" + toDoCaseQuery.list().size());
				}
				catch (Exception e)
				{
					logger.info("Error (CMpostBillCompletionAlg_Impl):" + e.getMessage());
				}

				if (toDoCaseQuery.list().size() > 0)
				{
					// The query has no ordering, so when the account has several cases, the one
					// taken depends on the order the list returns.
					todocase = (ToDoCase) toDoCaseQuery.list().get(0);

					CaseStatus caseStatus = todocase.getCaseStatus();
					CaseType_Id caseType_Id = caseStatus.getId().getCaseTypeId();

					// This check looks for any open case of either type on the account, not
					// necessarily the case taken from the list above.
					String satotamtQuery = "select * from ci_case where acct_id=:accId and (case_type_cd='CUSTREDISC' "
								+ "or case_type_cd='UTILFORCEPD') and CASE_COND_FLG='OPEN'";

					PreparedStatement preparedStatement = createPreparedStatement(satotamtQuery);
					preparedStatement.bindId("accId", (StringId) account_Id);
					List<SQLResultRow> caseList = preparedStatement.list();
					if (caseList.size() > 0)
					{
						nextStatus = getNextStatus().trim();
						// The target status pairs the case's current case type with the nextStatus
						// code, so that code must be a status defined for the same case type.
						caseStatus = new CaseStatus_Id(todocase.getCaseStatus().fetchIdCaseType().getId(), nextStatus).getEntity();
						// A case whose type has no such status is left as it is, without a log.
						if (isNull(caseStatus))
						{
							continue;
						}
						// The status is changed by round-tripping the DTO: read it, set the new
						// status id, then write it back to the case.
						ToDoCase_DTO toDoCaseDto = todocase.getDTO();
						toDoCaseDto.setCaseStatusId(caseStatus.getId());
						todocase.setDTO(toDoCaseDto);
						status = Bool.TRUE;
						// Each qualifying agreement repeats these steps, so an account with two
						// such agreements has the same case set to nextStatus and logged twice.
						createCaseLog(todocase, caseType_Id);

					}
				}
			}
		}

	}

	/**
	 * Returns true when at least one bill with status COMPLETE has a bill segment for this
	 * agreement that is flagged as the closing segment.
	 */
	private boolean isBilGenerated(ServiceAgreement sa)
	{
		logger.info("Inside isBilGenerated(ServiceAgreement sa) method.");
		boolean flag = false;
		// Bill Status is Complete
		// AND Is the Closing Bill Segment is checked
		// so that final bill can be generated.
		Query<BillSegment> bsQuery = createQuery(" from Bill bill " + " where bill.id in (select bs.billId"
					+ " from BillSegment bs " + " where bs.serviceAgreement=:saId " + " and bs.isClosingBillSegment=:closingBS"
					+ " ) and bill.billStatus=:billStatus");
		bsQuery.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
		bsQuery.bindBoolean("closingBS", Bool.TRUE);
		bsQuery.bindEntity("saId", sa);

		if (bsQuery.list().size() > 0)
			flag = true;

		return flag;
	}

	/**
	 * The new log's sequence is one more than that of the last log the iterator returns; if that
	 * log's sequence is 3, the new log gets 4.
	 */
	private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId)
	{
		logger.info("Inside createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId) method.");
		CaseLog caseStatus = null;
		ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
		Iterator caseLogIterator = toDoCaseLogs.iterator();
		while (caseLogIterator.hasNext())
		{
			// After the loop, caseStatus holds the last log returned; despite its name, the
			// variable holds a log, not a status.
			caseStatus = (CaseLog) caseLogIterator.next();
			logger.info(caseStatus.getId());

		}

		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, caseStatus.getId().getSequence().add(BigInteger.ONE));

		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser().getId());
		// The log records the case's current status, which the caller has just set to nextStatus.
		caseLogDto.setCaseStatusId(toDoCase.getCaseStatus().getId());
		caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
		caseLogDto.setLongDescription("Status changed to Final bill generated");
		caseLogDto.newEntity();

		// saveChanges runs after newEntity, once for each case log created.
		saveChanges();

	}

}
