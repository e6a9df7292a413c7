package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoCreator;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 
 * Service to Genrate OffCycle Bill at Security Deposit SA
 *  
 * 
 **/
public class CmOffCycleGenBs extends CmOffCycleGenBs_Gen {

	Logger				logger			= LoggerFactory.getLogger(CmOffCycleGenBs.class);
	/**
	 * Response element returned by read; BILL_ID is put here only when the whole generation path
	 * runs through.
	 */
	DataElement			root			= new DataElement();
	/**
	 * Set by setDepositFee to the first matching cash-deposit agreement; if it is still null
	 * afterwards, the account has none, and read reports that as an error.
	 */
	ServiceAgreement	depositSA		= null;
	/**
	 * To Do type chosen by getToDoType from the account's division; it stays null when no division
	 * code matches, and then no To Do is created.
	 */
	String				to_do_typ		= null;
	/**
	 * Entry created by createToDo and later updated by completeToDO, which therefore must run
	 * after it.
	 */
	ToDoEntry			toDoEntry		= null;

	/**
	 * Read Method to generate the off Cycle Bill
	 * 
	 * @param header
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		logger.info("***---Start of Read Function ---***");

		// The trimmed account id is passed as a string to every step, and each step builds its own
		// Account_Id or query binding from it.
		String acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(new StringBuilder("***---acctId Fetched ---***").append(acctId).toString());

		// A non-blank FLD_VAL2 is treated as a bill already having been generated, so nothing is
		// changed and only an error is added.
		if (StringUtilities.isBlankOrNull(getInputHeader().get(STRUCTURE.HEADER.FLD_VAL2))) {

			// FLD_VAL1 holds the amount as text; it is added to the deposit agreement's total and
			// also stored on the To Do as the PRTPYAMT characteristic.
			String amount = getInputHeader().get(STRUCTURE.HEADER.FLD_VAL1).trim();
			setDepositFee(amount, acctId);

			if (!isNull(depositSA)) {
				logger.info(new StringBuilder("***---Deposit Sa Fetched ---***").append(depositSA.getId().getIdValue()).toString());
				// The generator is created as PENDING and then moved to COMPLETE with a second
				// dispatcher call; the bill lookup below relies on both calls having run.
				String offCyclBillId = generateOffCycleBill(acctId);
				logger.info(new StringBuilder("***---offCyclBillId Generated ---***").append(offCyclBillId).toString());
				completeOffCycleBill(acctId, offCyclBillId);
				logger.info(new StringBuilder("***---offCyclBillId Completed ---***").append(offCyclBillId).toString());
				// The To Do is created and completed only when the division maps to a type;
				// otherwise the bill is still generated and recorded in the review table.
				getToDoType(acctId);
				if (notNull(to_do_typ)) {
					createToDo(acctId, amount);
					completeToDO();
				}
				// The bill produced for this generator is found through its
				// offCycleBillGeneratorId, and the first row is taken, so at least one bill must
				// carry that id.
				StringBuilder queryText = new StringBuilder("");
				queryText.append(new StringBuilder("from Bill bill where bill.offCycleBillGeneratorId = '").append(offCyclBillId.trim()).append("'").toString());
				Query<Bill> query = createQuery(queryText.toString());
				String billId = query.firstRow().getId().getIdValue();
				// The review table receives the string form of the bill's own bill date, read from
				// the entity rather than from the system date used in the request.
				updateRecord(billId, new Bill_Id(billId).getEntity().getBillDate().toString(), acctId);
				root.put(STRUCTURE.BILL_ID, billId);
			} else {
				logger.info("***---Deposit Sa not Found---***");
				addError(MessageRepository.securityDepositReqd());
			}

		} else {
			logger.info("***---OffCycle Bill already generated---***");
			addError(MessageRepository.wrongOffPayBill());
		}

		return root;
	}

	private void completeToDO() {

		logger.debug("Complete Todo");
		ToDoEntry_DTO toDoDto = toDoEntry.getDTO();
		toDoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
		toDoDto.setCompletedByUserId(new User_Id(getActiveContextUser().getId().getIdValue().trim()));
		toDoDto.setCompletedDatetime(getSystemDateTime());
		toDoEntry.setDTO(toDoDto);
		saveChanges();
	}

	/**
	 * Builds a To Do of type to_do_typ that is assigned by and to the current user under the
	 * CM-PRTPAY role, with the account as a foreign-key characteristic and the requested amount as
	 * an ad hoc characteristic.
	 */
	private void createToDo(String acctId, String amount) {

		ToDoType_Id toDoType = new com.norritec.base.domain.todo.toDoType.ToDoType_Id(to_do_typ);
		logger.info("***---Create To Do Entry ---***");
		BigInteger messageNo = new BigInteger("90109");
		MessageCategory_Id messageCategory_Id = new MessageCategory_Id(new BigInteger("90000"));
		User_Id user_Id = new User_Id(getActiveContextUser().getId().getIdValue().trim());
		ToDoCreator td = ToDoCreator.Factory.newInstance();
		ToDoEntry_DTO dto = new ToDoEntry_DTO();
		dto.setToDoTypeId(toDoType.getEntity().getId());
		// The entry starts as being worked on; completeToDO later moves it to completed in a
		// separate save.
		dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
		dto.setCreationDateTime(getSystemDateTime());
		dto.setAssignedByUserId(user_Id);
		dto.setAssignedToUserId(user_Id);
		dto.setAssignedDateTime(getSystemDateTime());
		dto.setToDoRoleId(new Role_Id("CM-PRTPAY"));
		td.setToDoDTO(dto);
		td.addForeignKeyCharacteristic(new CharacteristicType_Id("ACCOUNT").getEntity(), new Account_Id(acctId).getEntity());
		td.addAdhocCharacteristic(new CharacteristicType_Id("PRTPYAMT").getEntity(), amount);
		dto.setMessageId(new Message_Id(messageCategory_Id, messageNo));

		// Any failure from create is logged and rethrown, so read stops before the bill lookup and
		// the review-table update.
		try {
			toDoEntry = td.create();
			logger.info(new StringBuilder("***---To Do entry Generated---***").append(toDoEntry.getId().getIdValue()).toString());
		} catch (Exception e)
		{
			logger.info(new StringBuilder("***---To Do entry Error---***").append(e.getMessage()).toString());
			e.printStackTrace();
			throw e;
		}

		// After creation, the account id is added as a sort key value and a CREATED log entry for
		// the current user is written, both at sequence 10, and then both are saved.
		if (notNull(toDoEntry)) {
			ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
			sortKeyDto.setKeyValue(acctId);
			toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);
			User_Id currentUser_Id = getActiveContextUser().getId();
			ToDoEntryTransactionHistory_DTO transHist_DTO = toDoEntry.getTransactionHistories().newChildDTO();
			transHist_DTO.setLogDateTime(getSystemDateTime());
			transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
			transHist_DTO.setUserId(currentUser_Id);
			toDoEntry.getTransactionHistories().add(transHist_DTO, BigInteger.TEN);
			saveChanges();
		}
	}

	/**
	 * Maps the account's division code to a To Do type, trimming it and comparing
	 * case-insensitively; for example, a division of 'pvvnl ' gives CM-PVPRT. The four codes are
	 * distinct, so at most one check matches, and any other division leaves to_do_typ as it was.
	 */
	private void getToDoType(String acctId) {

		Account account = new Account_Id(acctId).getEntity();

		if (account.getDivisionId().getIdValue().trim().equalsIgnoreCase("MVVNL")) {
			to_do_typ = "CM-MVPRT";
		}
		if (account.getDivisionId().getIdValue().trim().equalsIgnoreCase("PVVNL")) {
			to_do_typ = "CM-PVPRT";
		}
		if (account.getDivisionId().getIdValue().trim().equalsIgnoreCase("DVVNL")) {
			to_do_typ = "CM-DVPRT";
		}
		if (account.getDivisionId().getIdValue().trim().equalsIgnoreCase("PUVNL")) {
			to_do_typ = "CM-PUPRT";
		}
		logger.info(new StringBuilder("***---Fetching To Do type---***").append(to_do_typ).toString());
	}

	/**
	 * Writes the bill id and bill date into the review table for the account, using named bind
	 * parameters. The column names contain spaces, so they must stay double-quoted. Every row with
	 * this account id is updated, and no row is updated when there is none.
	 */
	private void updateRecord(String billId, String BillDate, String acctId) {

		logger.info("***---Into updateRecord Method---***");
		StringBuilder updateSql = new StringBuilder("");
		updateSql.append(new StringBuilder("UPDATE CM_ASD_Review_FY1819").append(" SET ").append(" \"Off cycle bill no\" = :billId")
				.append(" ,").append(" \"ASD Off cycle bill date\" = :billDate").append(" WHERE ").append("\"Account Id\" = :acctId")
				.append(" ").toString());
		PreparedStatement prepStatement = createPreparedStatement(updateSql.toString());
		prepStatement.bindString("billId", billId, null);
		prepStatement.bindString("billDate", BillDate, null);
		prepStatement.bindString("acctId", acctId, null);
		prepStatement.executeUpdate();

	}

	/**
	 * Adds a C1-OffCycleBillGenerator business object in PENDING status for the deposit agreement
	 * alone, with cutoff, accounting and bill dates all set to today and estimates disallowed. It
	 * returns the offCycleBillGeneratorId read back from the dispatcher's response, and it needs
	 * depositSA to be set by setDepositFee first.
	 */
	private String generateOffCycleBill(String acctId) {

		logger.info("***---Into generateOffCycleBill Method---***");
		String offCycleGeneratorId = null;
		try {
			DateFormat dateFormat = new DateFormat("yyyy-mm-dd");
			Document offCycleBillDocReq = DocumentHelper.createDocument();
			Document offCycleBillDocRes = DocumentHelper.createDocument();
			Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
			Element bo = reqRoot.addElement("bo");
			bo.addText("C1-OffCycleBillGenerator");
			Element accountId = reqRoot.addElement("accountId");
			accountId.addText(acctId);
			Element boStatus = reqRoot.addElement("boStatus");
			boStatus.addText("PENDING");
			Element statateTime = reqRoot.addElement("statateTime");
			statateTime.addText(getSystemDateTime().toString());
			Element saInfo = reqRoot.addElement("saInfo");
			Element saList = saInfo.addElement("saList");
			Element saId = saList.addElement("saId");
			saId.addText(depositSA.getId().getIdValue());
			Element generateInfo = reqRoot.addElement("generateInfo");
			Element cutoffDate = generateInfo.addElement("cutoffDate");
			cutoffDate.addText(getSystemDateTime().getDate().toString());
			Element accountingDate = generateInfo.addElement("accountingDate");
			accountingDate.addText(getSystemDateTime().getDate().toString());
			Element allowEstimate = generateInfo.addElement("allowEstimate");
			allowEstimate.addText(Bool.FALSE.toString());
			Element billingOption = generateInfo.addElement("billingOption");
			billingOption.addText(Bool.TRUE.toString());
			Element billDate = generateInfo.addElement("billDate");
			billDate.addText(getSystemDateTime().getDate().toString());
			// The add call returns a new document that replaces the empty one created above; if
			// the response has no offCycleBillGeneratorId child, dom4j's elementText gives null.
			offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
			Element updaterequestRoot = offCycleBillDocRes.getRootElement();
			offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
			logger.info(new StringBuilder("***---offCycle bill id ---***").append(offCycleGeneratorId).toString());
		} catch (Exception e) {
			logger.info(new StringBuilder("***---Into Exception of Generating Offcycle ---***").append(e.getMessage()).toString());
			throw e;

		}

		return offCycleGeneratorId;
	}

	/**
	 * Updates the same generator, identified by its id, to COMPLETE; any failure is printed and
	 * rethrown, so read does not go on to the bill lookup.
	 */
	private void completeOffCycleBill(String acctId, String offCycleGeneratorId) {

		logger.info("***---Into completeOffCycleBill Method---***");
		try {
			Document completeOffCycBillreq = DocumentHelper.createDocument();
			Document completeOffCycBillres = DocumentHelper.createDocument();
			Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
			updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("accountId").addText(acctId);
			updateRequestRoot.addElement("boStatus").addText("COMPLETE");
			updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
			completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
			System.out.println("Response Element -->" + completeOffCycBillres.asXML());
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		logger.info("offCycle bill Completed");

	}

	/**
	 * Finds the account's first service agreement with service type M (case-insensitive) and a
	 * cash-deposit special role, stores it in depositSA and raises its total amount to bill by the
	 * requested amount in INR. For example, a current total of 1000 and an input of 500 give a new
	 * total of 1500. The loop stops at the first match, and with no match depositSA stays null.
	 */
	private void setDepositFee(String totalDepAmount, String acctId) {
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", (SimpleKeyedBusinessEntity) new Account_Id(acctId).getEntity());
		for (ServiceAgreement sa : saQuery.list()) {
			if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")) {
				if (sa.getServiceAgreementType().getSpecialRole().isCashDeposit()) {
					depositSA = sa;
					BigDecimal SDpaid = depositSA.getTotalAmountToBill().getAmount();
					ServiceAgreement_Id saId = new ServiceAgreement_Id(depositSA.getId().getIdValue());
					ServiceAgreement_DTO sadto = saId.getEntity().getDTO();
					// A non-numeric amount makes the BigDecimal constructor throw before the
					// agreement's total is changed.
					Money depAmt = new Money(new BigDecimal(totalDepAmount).add(SDpaid), new Currency_Id("INR"));
					sadto.setTotalAmountToBill(depAmt);
					saId.getEntity().setDTO(sadto);
					break;
				}
			}
		}
	}
}
