/*
 * Runs a batch that moves accounts to a new bill cycle (binder) listed in a comma-separated input
 * file. getJobWork reads the file once and turns each "account,binder" row into a work unit keyed
 * by AcctBinder_Id. Worker.executeWorkUnit then handles each unit on its own. For each account it
 * checks the account, bill cycle and binder detail, and stores the old bill cycle as an account
 * characteristic. It then switches the account's bill cycle, rewrites the person's LEGACTNO
 * identifier, finds or creates an access group built from the binder detail, assigns that group to
 * the account and sets the meter read route on the mailing premise's service points.
 * ApplicationErrors raised during the update lead to a To Do entry instead of a failed unit.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole_DTO;
import com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup_DTO;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmAcctBinderUpdate extends CmAcctBinderUpdate_Gen {

	private final static Logger logger = LoggerFactory.getLogger(CmAcctBinderUpdate.class);

	/*
	 * Reads "account,binder" rows from the input file and creates one work unit per valid row.
	 */
	public JobWork getJobWork() {
		logger.info("***Inside getJobWork of Account Binder Update  Batch");
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		FileInputStream fileInputStream = null;
		DataInputStream dataInputStream = null;
		BufferedReader bufferedReader = null;
		String filepath = "";
		String fileName = "";
		try {
			filepath = getParameters().getInputFilePath();
			fileName = getParameters().getInputFileName();
			
			// Path and name are joined with no separator, so InputFilePath must end with the path
			// separator, e.g. "/in/" + "acct.csv".
			fileInputStream = new FileInputStream(filepath + fileName);
			dataInputStream = new DataInputStream(fileInputStream);
			bufferedReader = new BufferedReader(new InputStreamReader(dataInputStream));
				String acctId = "";
				String binderCd = "";
				Bool invalidFileFormat = Bool.FALSE;
				// The loop runs while ready() reports input left to read, and each line yields at
				// most one work unit.
				while (bufferedReader.ready()) 
				{
					String dataRow = bufferedReader.readLine();
					// The limit of 2 splits only at the first comma, so "A1, B7" gives ["A1", "
					// B7"]. A line without a comma gives one element and is skipped, and any
					// further commas stay in the binder part.
					String[] dataColumn = dataRow.split(",", 2);
					if (dataColumn.length == 2) 
					{
						acctId = dataColumn[0].trim();
						binderCd = dataColumn[1].trim();
						// Both trimmed values are rejoined with a single comma, so "A1 , B7" is
						// stored as "A1,B7", which the worker splits again.
						AcctBinder_Id acctBnd_id = new AcctBinder_Id(acctId + "," + binderCd);
						ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
						threadWorkUnit.setPrimaryId(acctBnd_id);
						threadWorkUnitList.add(threadWorkUnit);
						threadWorkUnit = null;
						invalidFileFormat = Bool.TRUE;
					} 
					dataColumn = null;
				 }
			}
			catch (FileNotFoundException file)
			{
			// A missing file is reported through addError with the full joined path, and no rows
			// are read.
			logger.info("** File Not Found ....." + filepath + fileName);
			addError(MessageRepository.invalidFilePath(filepath + fileName));
			}
			catch (IOException e)
			{
			// Other read errors are only printed, and units collected before the error are still
			// returned.
			e.printStackTrace();
			}
		// An empty list, e.g. from a missing file or a file without comma rows, yields a job with
		// no work units.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Work unit key holding "account,binder".
	 */

	public static final class AcctBinder_Id implements Id {

		/**
		 * Holds the whole "account,binder" text, which Worker splits back on commas.
		 */
		String primaryKey = null;

		AcctBinder_Id(String id) {
			primaryKey = id;
		}

		/**
		 * Always reports the key as present, even when primaryKey is null.
		 */
		public boolean isNull() {

			return false;
		}

		/**
		 * The key's contents are the raw "account,binder" text.
		 */
		public void appendContents(StringBuilder builder) {
			builder.append(primaryKey);

		}

		public String getPrimaryKey() {
			return primaryKey;
		}

		public void setPrimaryKey(String primaryKey) {
			this.primaryKey = primaryKey;
		}
	}

	/**
	 * The Worker class is subclassed from CmAcctBinderUpdate_Gen.CmAcctBinderUpdateWorker_Gen. It provides a bridge between this extensible class
	 * and the base class.
	 */
	public static class Worker extends CmAcctBinderUpdate_Gen.CmAcctBinderUpdateWorker_Gen {

		private AcctBinder_Id primaryKey = null;

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Updates one account from its work unit key and always returns true. Only
		 * ApplicationErrors raised inside the try block are turned into a To Do entry; the checks
		 * before that block sit outside the catch.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("Start Inside CmAcctBinderUpdate executeWorkUnit(ThreadWorkUnit unit) method************");
			Account_Id acct_id = null;
			String oldBinderId = "";
			String newbill_cyc_cd = "";
			Account_DTO accountDto = null;
			BillCycle_Id billCycle_Id = null;
			Query binderCharQuery = null;
			String sdoId = "";
			String grpCd = "";
			String legecyBinderId = "";
			String newLANPerId = "";
			String newAccessGrpCd = "";
			PersonId_DTO personId_DTO = null;
			CmBinderDetail_Id binderDetail_Id = null;
			Person_Id person_Id = null;
			Account acct = null;
			AcctBinder_Id cmAcctBinderUpdate = (AcctBinder_Id) unit.getPrimaryId();
			// The split has no limit, so for the key "A1,B7,X" str[1] is "B7" and any later parts
			// are ignored.
			String[] str = cmAcctBinderUpdate.getPrimaryKey().split(",");
			String acctId = str[0].trim();
			newbill_cyc_cd = str[1].trim();
			acct_id = new Account_Id(acctId);
			if (isNull(acct_id.getEntity())) {
				logger.info(" Invalid Account  : "  + acctId);
				addError(MessageRepository.invalidAccountId(acctId));
			}
			acct = acct_id.getEntity();
			billCycle_Id = new BillCycle_Id(newbill_cyc_cd);
			if (isNull(billCycle_Id.getEntity())) {
				logger.info(" Invalid Binder : " + newbill_cyc_cd);
				addError(MessageRepository.invalidBinderId(newbill_cyc_cd));
			}
			// The account's current bill cycle is read before it is replaced below, and becomes
			// the value stored under the OldBinder characteristic.
			oldBinderId = acct_id.getEntity().getBillCycleId().getIdValue()
					.trim();
			if (isNull(getParameters().getOldBinder())) {
				logger.info("Char " + getParameters().getOldBinder()
						+ " not found at Account " + acctId);
				addError(MessageRepository.invalidAccountChar("OLDBINDR"
						+ "(" + acct_id.getIdValue() + ")"));
			}
			/*
			 * Binder Detail
			 */
			binderCharQuery = createQuery(" from CmBinderDetail binder  where binder.id.billCycle.id =:billCycCD ");
			// Only the first CmBinderDetail row whose key has this bill cycle is used. Its id then
			// loads the full entity, which supplies the SDO, group code and second binder
			// description.
			binderCharQuery.bindId("billCycCD", (StringId) billCycle_Id);
			binderCharQuery.addResult("binderId", "binder.id");
			binderCharQuery.addResult("sdoID", "binder.sdoID");
			if (notNull(binderCharQuery.firstRow())) {
				QueryResultRow resultRow = (QueryResultRow) binderCharQuery.firstRow();
				binderDetail_Id = (CmBinderDetail_Id) resultRow.get("binderId");
			}
			if (isNull(binderDetail_Id)) {
				logger.info(" Invalid Binder : " + newbill_cyc_cd);
				addError(MessageRepository.invalidBinderId(newbill_cyc_cd));
			}
			CmBinderDetail binderDetail = binderDetail_Id.getEntity();
			sdoId = binderDetail.getSdoID().trim();
			grpCd = binderDetail.getGroupCd().trim();
			legecyBinderId = binderDetail.getBinderDesc2().trim();

			// The second binder description is the legacy binder id used in both the new person
			// identifier and the access group code, so it must not be blank.
			if (isBlankOrNull(legecyBinderId))
			{
				logger.info("..NO Legacy BinderId found at corresponding Binder Id........" + newbill_cyc_cd);
				addError(MessageRepository.noLegacyBinderIdDef(newbill_cyc_cd));
			}
			Set<AccountPerson> acctPrsn = acct.getPersons().asSet();
			Iterator iterator = acctPrsn.iterator();
			// Only the first person the account's person set yields is used; the shown code puts
			// no order on that set.
			if (iterator.hasNext()) 
			{
				AccountPerson prsn = (AccountPerson) iterator.next();
				person_Id = prsn.getId().getPersonId();
			}

			// pId is the key of that person's LEGACTNO identifier, used later to rewrite the
			// identifier number if that row exists.
			PersonId_Id pId = new PersonId_Id(person_Id, new IdType_Id(
					"LEGACTNO"));
			Query perLegecy = createQuery(" from PersonId per  where per.id.person.id =:perId and per.id.idType=:idType");
			perLegecy.bindId("perId", (StringId) person_Id);
			perLegecy.bindId("idType", (StringId) new IdType_Id("LEGACTNO"));
			perLegecy.addResult("pNbr", "per.personIdNumber");
			String currentLANperId = "";
			String legecyAccountNo = "";
			if (notNull(perLegecy.firstRow())) 
			{
				// The code relies on firstRow yielding the single selected personIdNumber as a
				// String.
				currentLANperId = (String) perLegecy.firstRow();
			}
			if (isEmptyOrNull(currentLANperId)) 
			{
				logger.info("currentLANperId is Empty for corresponding Person Id .." + person_Id.getIdValue());
			} else {
				// Keeps the last four characters of the trimmed number, e.g. "LA0099123456" gives
				// "3456". The trimmed number needs at least four characters, or substring throws
				// StringIndexOutOfBoundsException.
				legecyAccountNo = currentLANperId.trim().substring(currentLANperId.trim().length() - 4, currentLANperId.trim().length()).trim();
			}
			// substring(3, 8) takes characters 3 to 7 of sdoId, so sdoId needs at least eight
			// characters. For example, sdoId "SDO40512", grpCd "G", legacy binder "07" and "3456"
			// give "40512G073456".
			newLANPerId = sdoId.substring(3, 8) + grpCd + legecyBinderId
					+ legecyAccountNo;
			// The access group code is the same prefix without the legacy account digits,
			// "40512G07" in that example.
			newAccessGrpCd = (sdoId.substring(3, 8) + grpCd + legecyBinderId)
					.trim();
			logger.info("newLANPerId -->" + newLANPerId
					+ " And  newAccessGrpCd " + newAccessGrpCd);
			/*
			 * code for adding Case Data of Old Binder
			 */
			try {
				// The old bill cycle id is stored under the OldBinder characteristic type,
				// effective today, before the account itself is changed.
				setCaseDataToAccountChar(oldBinderId,
						getParameters().getOldBinder(), acct.getId(),
						getSystemDateTime().getDate());
				/*
				 * Update DTO for Account
				 */
				accountDto = acct.getDTO();
				accountDto.setBillCycleId(billCycle_Id);
				acct.setDTO(accountDto);
				/*
				 * New LAN for Bill cycle change
				 */
				if (notNull(pId.getEntity())) {
					// The new number is written only when the person already has a LEGACTNO
					// identifier; otherwise none is created.
					personId_DTO = pId.getEntity().getDTO();
					personId_DTO.setPersonIdNumber(newLANPerId);
					pId.getEntity().setDTO(personId_DTO);
				}
				/*
				 * code for Adding  Access Grp Code 
				 */
				AccessGroup_Id accessGroup_Id = new AccessGroup_Id(
						newAccessGrpCd);
				AccessGroup_DTO accessGroup_DTO = new AccessGroup_DTO();
				// A missing access group is created together with a mapping to data access role
				// HSYS, while an existing group is reused unchanged.
				if (isNull(accessGroup_Id.getEntity())) {
					logger.info(" No Access Group Code against "
							+ newAccessGrpCd
							+ "  New Entry Required with Roles ..");
					accessGroup_DTO.setId(accessGroup_Id);
					// The description uses characters 3 to 6 of sdoId as the division, e.g. "4051"
					// for "SDO40512", then the five SDO characters and the full group code.
					accessGroup_DTO
							.setLanguageDescription("DIV:"
									+ sdoId.substring(3, 7) + "-SDO:"
									+ sdoId.substring(3, 8) + "-BOOK_NO:" + newAccessGrpCd);
					accessGroup_DTO.newEntity();
					// saveChanges runs after the group is added, before the role mapping and the
					// account refer to it.
					saveChanges();
					logger.info(" New newAccessGrpCd created succesfully...");
					logger.info("AccessRole{HSYS} and AccessGrpCd mapping Creating  In CI_ACC_GRP_DAR...");
					DataAccessRole_Id accessRole_Id = new DataAccessRole_Id(
							"HSYS");
					AccessGroupDataAccessRole_Id accessGroupDataAccessRole_Id = new AccessGroupDataAccessRole_Id(
							accessRole_Id, accessGroup_Id);
					AccessGroupDataAccessRole_DTO accessGroupDataAccessRole_DTO = new AccessGroupDataAccessRole_DTO();
					accessGroupDataAccessRole_DTO
							.setId(accessGroupDataAccessRole_Id);
					accessGroupDataAccessRole_DTO.newEntity();
					logger.info("AccessRole{HSYS} and AccessGrpCd mapping Done In CI_ACC_GRP_DAR...");
				}
				/*
				 * Update DTO
				 */
				Account_DTO account_DTO = acct.getDTO();
				// The DTO is read again here, so it already carries the bill cycle set above, and
				// the access group is added to it.
				account_DTO.setAccessGroupId(accessGroup_Id);
				acct.setDTO(account_DTO);
				// This runs last, so the service points change only if every earlier step in the
				// block completed without an ApplicationError.
				updateSPMtrCycCd(acct, newbill_cyc_cd);
			} catch (ApplicationError e) {
				logger.info("*** Error In CmAcctBinderUpdate executeWorkUnit***");
				// The unit still returns true after the To Do entry is attempted.
				createToDoEntries();
			}
			return true;
		}

		/**
		 * Inserting record in Account Characteristics
		 * 
		 */

		private void setCaseDataToAccountChar(String charValue,
				CharacteristicType charType, Account_Id account_Id,
				Date effectiveDate) {
			AccountCharacteristic_Id accountCharId = null;
			// The characteristic key is type, account and effective date, so a second run for the
			// same account and type on the same day builds the same key.
			accountCharId = new AccountCharacteristic_Id(
					new CharacteristicType_Id(charType.getId().getIdValue()
							.toString().trim()), account_Id, effectiveDate);
			AccountCharacteristic_DTO accountCharDTO = new AccountCharacteristic_DTO();
			accountCharDTO.setId(accountCharId);
			// The value is set only for ad hoc characteristic types; for other types this method
			// gives the row no value.
			if (charType.getCharacteristicType().isAdhocValue()) {
				accountCharDTO.setAdhocCharacteristicValue(charValue.trim());
			}
			accountCharDTO.newEntity();
			saveChanges();
		}

		/**
		 * Creating To do when the binder update fails
		 * @return false if the To do could not be created
		 */

		private boolean createToDoEntries() {
			logger.info("***Start To Do method***");
			// Stays true unless creating the entry throws; any Exception is caught, logged and
			// turned into false.
			boolean toCreation = true;
			try {
				ToDoEntry_DTO doEntry_DTO = new ToDoEntry_DTO();
				// The entry uses To Do type CMUPDBND and a fixed message from category 90002, and
				// links to this run through its batch control id and batch number.
				ToDoType_Id doType_Id = new ToDoType_Id("CMUPDBND");
				doEntry_DTO.setToDoTypeId(doType_Id);
				MessageCategory_Id category_Id = new MessageCategory_Id(
						BigInteger.valueOf(90002));
				Message_Id message_Id = new Message_Id(category_Id,
						BigInteger.valueOf(14915));
				doEntry_DTO.setMessageId(message_Id);
				doEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.OPEN);
				doEntry_DTO.setCreationDateTime(getSystemDateTime());
				doEntry_DTO.setBatchControlId(getBatchControlId());
				doEntry_DTO.setBatchNumber(getBatchNumber());
				doEntry_DTO.newEntity();
			} catch (Exception e) {
				logger.info("*** Error in creating To do ***"
						+ e.getMessage());
				toCreation = false;
				return toCreation;
			}
			logger.info("*** Todo generation done ***");
			return toCreation;
		}

		/**
		 * Sets the meter read route of every service point at the account's mailing premise to the
		 * new bill cycle code. The account needs a mailing premise, and a premise with no service
		 * points is left unchanged.
		 */
		private void updateSPMtrCycCd(Account acct, String newbill_cyc_cd) {
			Premise_Id premise_Id = acct.getMailingPremiseId();
			String premiseid = premise_Id.getIdValue();
			// A new Premise_Id is built from the id value and loaded as an entity, which the query
			// then binds.
			Premise_Id pmid = new Premise_Id(premiseid);
			Premise premise = pmid.getEntity();
			Query<ServicePoint> spointQuery = createQuery("from ServicePoint sp where sp.premise=:prem");
			spointQuery.bindEntity("prem", premise);
			List<ServicePoint> spointList = spointQuery.list();

			for (ServicePoint servicePointN : spointList) {
				ServicePoint_Id servicePoint_Id = servicePointN.getId();
				// Each service point is loaded again through its id, given the new route in its
				// DTO and written back with setDTO.
				ServicePoint_DTO point_DTO = (servicePoint_Id
						.getEntity()).getDTO();
				point_DTO.setMeterReadRoute(newbill_cyc_cd);
				servicePoint_Id.getEntity().setDTO(point_DTO);
				logger.info(" updateSPMtrCycCd SP id :: " + servicePoint_Id);
			}

		}

	}
}
