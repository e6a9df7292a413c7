/*
 * Batch job that creates a to-do case for each account listed in CM_TMP_CONS_DISCON. getJobWork
 * runs once before the worker threads. It calls a stored procedure with the
 * caseTypeShouldNotBeOpen parameter, then selects the account ids from that table and turns each
 * id into a ThreadWorkUnit, capped by recordToProcessCount. The nested Worker handles one account
 * per unit: it finds the main customer and the premise of the account's service point, then asks
 * CaseCreator for a case of the configured type and status. A failed case creation is written into
 * the account's data area, and the unit still completes.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.CaseCreator;
import com.norritec.ccb.domain.todo.toDoCase.CaseCreatorData;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CmInitDiscCaseforExpiredTNC extends CmInitDiscCaseforExpiredTNC_Gen {

	private final static Logger logger = LoggerFactory.getLogger(CmInitDiscCaseforExpiredTNC.class);
	private static Account_Id accountId;
	static String caseId = "";
	private static Account account;
	private static CaseStatus caseStatus;
	private static CaseType caseType;
	/**
	 * Trimmed caseTypeShouldNotBeOpen parameter; it is set at the start of getJobWork and bound as
	 * the only argument of the stored procedure call.
	 */
	String caseTypeShouldNotBeOpen = null;
	BigInteger seq=BigInteger.ONE;
	String  caseTypeToInitiate=null;
	private static CaseType_Id caseTypeId;
	private static List<SQLResultRow> sqlResultList=null;
	private static String CASE_STATUS_INITIATE = "";
	private static final Date ExpiryDate=null;
	private static final String CASE_STATUS_PENDING = "PENDING";

	String  userId=null;	
	CallableStatement proc_stmt = null;
	ToDoCase toDocase;
	AccountCharacteristic accountCharacteristic=null;
	/**
	 * Characteristics passed with every case; nothing in this class adds to the list, so cases are
	 * created with none.
	 */
	private static List<CaseCharacteristic_DTO> caseCharListDto= new ArrayList<CaseCharacteristic_DTO>();
	SQLResultRow accounts=null;


	public JobWork getJobWork() {

		logger.info("*** Start in getJobWork()1 *******");

		QueryIterator<SQLResultRow> iterator = null;
		ThreadWorkUnit threadWorkUnit = null;
		Account_Id acct_Id;
		int countofrecord=0;

		caseTypeShouldNotBeOpen = getParameters().getCaseTypeShouldNotBeOpen().trim();
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();


		Connection con = FrameworkSession.getConnection((FrameworkSession) SessionHolder.getSession());

		try {
			// JDBC escape syntax for a stored procedure call with one IN parameter, run by
			// executeUpdate before the select below; a SQLException is only printed, so the job
			// still goes on to read the table.
			proc_stmt = con.prepareCall("{ call HR_PKG_TMP_CONS_DISCON.PRC_TMP_CONS_DISCON(?) }");
			
			proc_stmt.setString(1, caseTypeShouldNotBeOpen);			
			proc_stmt.executeUpdate();	

		} catch (SQLException e) {
			
			e.printStackTrace();
		}




		// These reads also fill the static caseTypeId and CASE_STATUS_INITIATE, but the Worker
		// reads the same parameters again itself rather than using these fields.
		caseTypeToInitiate = getParameters().getCaseTypeToInitiate().trim();
		CASE_STATUS_INITIATE = getParameters().getCaseStatusToInitiate().trim();
		caseTypeId= new CaseType_Id(caseTypeToInitiate);

		StringBuilder strQuery = new StringBuilder();
		PreparedStatement preparedStatement = null;
		try {
			strQuery.append("select ACCT_ID from CM_TMP_CONS_DISCON");

			preparedStatement = null;
			preparedStatement = createPreparedStatement(strQuery.toString());
			
			iterator = null;
			iterator = preparedStatement.iterate();
			// A record count of zero (or none given) means no limit
			BigInteger recordCount = getParameters().getRecordToProcessCount();
			// Example: with recordToProcessCount 3 and ten rows, units are made for the first
			// three rows, the fourth row is read, and then the loop breaks; with 0 or no value,
			// every row gets a unit.
			countofrecord = recordCount == null ? 0 : recordCount.intValue();
			int count=0;
			while (iterator.hasNext()) 
			{
				if(countofrecord!=0) {
					accounts=iterator.next();
					acct_Id = new Account_Id(accounts.getString("ACCT_ID"));
					logger.info("*** AccountId *******" + acct_Id);
					if(count<countofrecord) {
						threadWorkUnit = new ThreadWorkUnit();
						threadWorkUnit.setPrimaryId(acct_Id);
						threadWorkUnitList.add(threadWorkUnit);
						count++;
					}else {
						break;
					}
				}else
				{
					accounts=iterator.next();
					acct_Id = new Account_Id(accounts.getString("ACCT_ID"));
					logger.info("*** AccountId *******" + acct_Id);
					threadWorkUnit = new ThreadWorkUnit();
					threadWorkUnit.setPrimaryId(acct_Id);
					threadWorkUnitList.add(threadWorkUnit);
				}
			}
		} catch (Exception e) {
			logger.error("");
		} finally {
			if (notNull(preparedStatement)) {
				iterator.close();
				preparedStatement.close();
			}
		}
		// An empty list, as when the table has no rows or the query threw, gives a job with no
		// work units.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<CmInitDiscCaseforExpiredTNC.Worker> getThreadWorkerClass() {

		return Worker.class;
	}

	public static class Worker extends CmInitDiscCaseforExpiredTNCWorker_Gen {



		/**
		 * Commits after every work unit, so each account is handled in its own transaction.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Returns true for every unit that reaches the end, including one where case creation
		 * failed and was recorded on the account, since createCase catches that failure itself.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			Person mainPerson=null;
			Account_Id acctId = (Account_Id) unit.getPrimaryId();
			Account acct = acctId.getEntity();
			logger.info("*** Start in executeWork() *******" + acctId);


			
			mainPerson = getMainPerson(acct);

			CmCACRetrieveServicePoint_Impl retrieveServicePoint_Id = new CmCACRetrieveServicePoint_Impl();
			// The premise comes from the service point that CmCACRetrieveServicePoint_Impl returns
			// for the account, not from the account itself.
			ServicePoint_Id servicePoint_Id = retrieveServicePoint_Id.getServicePointId(acctId);
			ServicePoint servicePoint=servicePoint_Id.getEntity();
			Premise_Id premId = servicePoint.getPremise().getId();


			createCase(acct,premId,mainPerson);

			return true;

		}

		/**
		 * Builds the case DTO and hands it to CaseCreator; the status id pairs the
		 * caseStatusToInitiate value with the caseTypeToInitiate type, and the main person is set
		 * as both the case person and the contact.
		 */
		private void createCase(Account acct,Premise_Id premId, Person person) {
			ToDoCase toDocase = null ;
			try {			
			CaseCreator caseCreator = CaseCreator.Factory.newInstance();
			CaseCreatorData caseCreatorData = CaseCreatorData.Factory.newInstance();

			ToDoCase_DTO caseDto = createDTO(ToDoCase.class);

			caseDto.setAccountId(acct.getId());
			caseDto.setPremiseId(premId);
			caseDto.setCaseStatusId(new CaseStatus_Id(new CaseType_Id(getParameters().getCaseTypeToInitiate().trim()),getParameters().getCaseStatusToInitiate().trim()));
			caseDto.setPersonId(person.getId());
			caseDto.setContactPersonId(person.getId());

			// The case's user is the user of the active context the batch thread runs under.
			caseDto.setUserId(getActiveContextUser().getId());

			caseCreatorData.setToDoCaseDTO(caseDto);
			caseCreatorData.setCaseCharacteristics(caseCharListDto);


			caseCreatorData = caseCreator.createCase(caseCreatorData);
			toDocase = caseCreatorData.getCaseId().getEntity();
			logger.info("*** caseId *******" + toDocase.getId());}	
			
			catch(RuntimeException e) {
				e.printStackTrace();
				String msg = e.getMessage();
				String timeStamp = getSystemDateTime().toString();

				// Record the failure on the account's data area
				String caseCLOB = "<batchExceptionData>\n" + "  <batchCd>CmInitDiscCaseforExpiredTNC</batchCd>\n"
						+ "  <timeStamp>" + timeStamp + "</timeStamp>\n" + "  <errorMsg>" + msg + "</errorMsg>\n"
						+ "</batchExceptionData>";


				// Example: a failure with message X gives a batchExceptionData element holding
				// batchCd CmInitDiscCaseforExpiredTNC, the current system time and X; it replaces
				// the whole account data area rather than adding to it.
				Account_DTO acctDto = acct.getDTO();
				acctDto.setAccountDataArea(caseCLOB);
				// setDTO writes the changed DTO back to the account entity; without it the new
				// data area would stay on the DTO only.
				acct.setDTO(acctDto);
			}



		}

		/**
		 * Returns the person of the first account-person link flagged as main customer, or null
		 * when no link is flagged.
		 */
		private Person getMainPerson(Account account) {

			for (AccountPerson person : account.getPersons()) {
				if (person.getIsMainCustomer().isTrue()) {
					return person.fetchIdPerson();
				}
			}
			return null;
		}

	

	}
}
