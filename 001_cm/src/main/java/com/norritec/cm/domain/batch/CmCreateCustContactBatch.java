/*
 * Selects the accounts that have a review row with status RECOVERABLE and no notice number yet,
 * and gives each one postal customer contact of class GC and type ASDNOTICE, addressed to the
 * account's main customer. getJobWork runs the selection once and turns each distinct account ID
 * into a thread work unit. The worker's executeWorkUnit then creates the contact and writes the
 * contact ID and the process date back into the review rows of that account, so the account drops
 * out of a later selection.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Description Batch of track Table and Create Customer Contact.
 * 
 */

public class CmCreateCustContactBatch extends CmCreateCustContactBatch_Gen {
	/**
	 * Static, so the nested worker class writes through the same logger as the job.
	 */
	private final static Logger logger = LoggerFactory.getLogger(CmCreateCustContactBatch.class);

	public CmCreateCustContactBatch() {
	}

	// method to get job work
	public JobWork getJobWork() {
		logger.info("***---Into the GetJobWork Method ---***");

		// A missing notice number is matched in three forms, a single space, an empty string or
		// NULL, since any of them means no notice was recorded yet.
		StringBuilder str = new StringBuilder(
				// distinct so that each account is processed only once
				"SELECT DISTINCT(ACCT_ID) AS ACCTID  FROM CM_ASD_Review " + "WHERE ASD_STATUS = 'RECOVERABLE'  AND "
						+ "(ASD_NOTICE_NO = ' ' OR ASD_NOTICE_NO IS NULL  OR ASD_NOTICE_NO = '' )");

		PreparedStatement prepStatement = createPreparedStatement(str.toString());

		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		logger.info(new StringBuilder("***---LIST Size ---***").append(prepStatement.list().size()).toString());
		for (SQLResultRow node : prepStatement.list()) {
			// The ID is trimmed before it becomes an Account_Id, so padding in the column does not
			// reach the key.
			String acctId = node.getString("ACCTID").trim();
			logger.info(new StringBuilder("***---Into the GetJobWork Method LIST ---***").append(acctId).toString());
			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			// Only the account ID is carried in the unit, and the worker loads the account again
			// from it.
			threadWorkUnit.setPrimaryId(new Account_Id(acctId));
			threadWorkUnitList.add(threadWorkUnit);
		}

		// Each unit in this list is later handed to executeWorkUnit of the worker class named
		// below.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<CmCreateCustContactBatchWorker> getThreadWorkerClass() {
		return CmCreateCustContactBatchWorker.class;
	}

	public static class CmCreateCustContactBatchWorker extends CmCreateCustContactBatchWorker_Gen {
		public CmCreateCustContactBatchWorker() {
		}

		public ThreadExecutionStrategy createExecutionStrategy() {
			// Commit-every-unit strategy, so each account's contact creation and review update are
			// handled as one unit of work.
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Returns true only after both the contact creation and the table update have run without
		 * an exception, and any failure is logged before it is rethrown.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			logger.info("***---Into the executeWorkUnit Method ---***");
			Account_Id acctId = (Account_Id) unit.getPrimaryId();
			// one customer contact is created for the account
			try {

				logger.info("***---Into Customer Contact Creation ---***");
				// getEntity loads the Account for the ID set in getJobWork.
				CustomerContact_Id ccId = createCustomerContact(acctId.getEntity());
				logger.info(new StringBuilder("***---Customer Contact Id Generated ---***").append(ccId.getIdValue())
						.toString());

				// update CM_ASD_Review with ASDNoticeId and
				// ASDNoticeDateTime
				StringBuilder str = new StringBuilder("UPDATE CM_ASD_Review SET " + "ASD_NOTICE_NO = '"
						+ ccId.getIdValue().trim() + "' , " + "ASD_NOTICE_DTTM  = '"
						+ this.getProcessDateTime().getDate().toString() + "' " + "WHERE " + "ACCT_ID = '"
						+ acctId.getIdValue().trim() + "'");
				// The notice number is the trimmed new contact ID and the notice date is the date
				// part of the process date-time. The WHERE clause filters only on ACCT_ID, so
				// every review row of the account is updated, not only the recoverable ones.
				PreparedStatement prepStatement = createPreparedStatement(str.toString());

				logger.info(new StringBuilder("***---Updating Table ---***").append(str.toString()).toString());

				prepStatement.executeUpdate();
				prepStatement.close();

			} catch (Exception e) {
				logger.error(new StringBuilder("***---Into Exception Case ---***").append(e.getMessage()).toString(), e);
				// Unchecked exceptions are rethrown unchanged to keep their type, and only checked
				// ones are wrapped in a RuntimeException.
				if (e instanceof RuntimeException) {
					throw (RuntimeException) e;
				}
				throw new RuntimeException(e);
			}
			return true;
		}

		// method to create Cust Contact
		private CustomerContact_Id createCustomerContact(Account acct) {
			logger.info("***---Into Start createCustomerContact Function  ---***");
			// Builds the contact through a DTO with a fixed type and contact method, the person
			// taken from the account and the system time, and newEntity then yields the entity
			// whose ID is returned.
			CustomerContact_DTO customerContactDTO = createDTO(CustomerContact.class);

			// The contact type key is composite, class GC plus type ASDNOTICE, and getEntity loads
			// that type.
			CustomerContactClass_Id ccId = new CustomerContactClass_Id("GC");
			CustomerContactType custContType = new CustomerContactType_Id(ccId, "ASDNOTICE")
					.getEntity();

			customerContactDTO.setCustomerContactTypeId(custContType.getId());
			customerContactDTO.setPreferredContactMethod(ContactMethodLookup.constants.POSTAL);
			// pick the main customer of the account and pass that person to the customer contact
			AccountPersons accPers = acct.getPersons();

			Person_Id perId = null;
			// Every person flagged as main customer overwrites perId, so if there are several, the
			// last one iterated wins. If there are none, perId stays null and null is set on the
			// DTO.
			for (AccountPerson accPer : accPers) {
				if (accPer.getIsMainCustomer().isTrue()) {
					perId = accPer.fetchIdPerson().getId();
				}
			}
			logger.info(new StringBuilder("***---Person Id Fetched  ---***").append(perId).toString());
			customerContactDTO.setPersonId(perId);
			// The contact time is the system date-time, while the review update uses the process
			// date.
			customerContactDTO.setContactDateTime(getSystemDateTime());

			CustomerContact customerContact = customerContactDTO.newEntity();
			return customerContact.getId();
		}

	}

}
