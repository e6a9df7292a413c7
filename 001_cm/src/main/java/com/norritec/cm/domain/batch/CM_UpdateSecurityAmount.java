/*
 * Runs a batch job that raises the cash security deposit of accounts listed as pending in the
 * custom table CM_UPDATE_SECURITY_AMT and records a matching cash payment against it. The job step
 * selects the qualifying rows, marks each account 'E', and turns each row into a work unit that
 * carries the account id, the differential amount and the proposed security amount as strings. For
 * each unit the worker compares the differential with the account's summed current amount and
 * finds the account's active cash-deposit service agreement. It then sets that agreement's amount
 * to bill, generates and completes an off-cycle bill, and may create and close a partial-payment
 * to-do. After that it builds a deposit control, a tender control and a cash payment, balances
 * both controls and marks the row 'C'. The worker's helpers pass state to one another through
 * instance fields, so they must run in the order executeWorkUnit calls them.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoCreator;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.api.lookup.ActionFlagLookup;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_DTO;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Supplies the job's work list and worker class. The two static fields hold the selection
 * statement and its rows only while getJobWork runs, and that method clears them before it
 * returns.
 */
public class CM_UpdateSecurityAmount extends CM_UpdateSecurityAmount_Gen {
	/**
	 * Shared by every instance of the job class because it is static. getJobWork assigns it,
	 * closes it and sets it back to null.
	 */
	static private PreparedStatement preparedStatement = null;
	static private List<SQLResultRow> sqlRowList;
	private final static Logger logger = LoggerFactory.getLogger(CM_UpdateSecurityAmount.class);

	/**
	 * Lists the candidate rows: existing security equals the existing payoff amount, the current
	 * balance is the text '0', and the status is 'P'. Each row becomes one work unit, and its
	 * account is set to 'E' at once. The worker sets the status to 'C' only when it runs to the
	 * end, so a row left at 'E' is not selected again by a later run. If no row matches, the
	 * returned job work has no units.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public JobWork getJobWork() {
		logger.info(">>>>>Inside Job Work>>>>>>>>>");
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		preparedStatement = createPreparedStatement(
				"select PROPOSED_DIFF_AMT,ACCT_ID,PROPOSED_SEC_AMT  from CM_UPDATE_SECURITY_AMT where EXISTING_SEC_AMT = EXISTING_PAYOFF_AMT and EXISTING_CURR_BAL='0' and STATUS='P'");
		sqlRowList = (List<SQLResultRow>) preparedStatement.list();
		logger.info(new StringBuilder("size of list").append(preparedStatement.list().size()).toString());
		if (!sqlRowList.isEmpty()) {
			String acctId = null;
			BigDecimal differentialAmt = null;
			CM_UpdateSecurityAmount_Id resultId = null;
			String differentialAmount = null;
			String securityamt = null;

			for (SQLResultRow row : sqlRowList) {
				acctId = row.getString("ACCT_ID");
				// Both amounts are rounded to two places, half up, before they are turned into
				// text. For example 1234.565 becomes 1234.57 and is carried as "1234.57".
				differentialAmt = row.getBigDecimal("PROPOSED_DIFF_AMT").setScale(2, BigDecimal.ROUND_HALF_UP);
				securityamt = row.getBigDecimal("PROPOSED_SEC_AMT").setScale(2, BigDecimal.ROUND_HALF_UP).toString();
				logger.info(new StringBuilder(" acctId >>>>>>>>>> ").append(acctId).toString());
				logger.info(new StringBuilder(" differentialAmt >>>>>>>>>> ").append(differentialAmt).toString());
				differentialAmount = differentialAmt.toString();
				logger.info(new StringBuilder(" securityamt >>>>>>>>>> ").append(securityamt).toString());

				// The update matches on acct_id alone, so every row for that account is set to
				// 'E', not only the current row. The row list was read before the loop, so two
				// rows with the same account still give two work units.
				PreparedStatement updateSta = createPreparedStatement(
						"update CM_UPDATE_SECURITY_AMT set STATUS= 'E',RUN_DATE=:Date where acct_id=:acctId");
				updateSta.bindDate("Date", getProcessDateTime().getDate());
				// The account id is trimmed for the bind, but the untrimmed value goes into the
				// work-unit id. The worker trims it again when it reads it.
				updateSta.bindId("acctId", new Account_Id(acctId.trim()));
				updateSta.executeUpdate();
				logger.info(">>>>>>Status updated>>>>>");

				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				// The amounts travel as strings inside the unit id. The worker parses them back
				// with BigDecimal and also reuses the strings as the payment, tender and balance
				// amounts.
				resultId = new CM_UpdateSecurityAmount_Id(acctId, differentialAmount, securityamt);
				threadWorkUnit.setPrimaryId(resultId);
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				row = null;
			}
		}
		// Closing the statement and nulling both static fields leaves no rows held after the work
		// list is built.
		preparedStatement.close();
		preparedStatement = null;
		sqlRowList = null;
		logger.info("Ending in getJobWork() method");
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Handles one account per work unit. The fields below are filled by the helper methods and
	 * read by the later steps of the same unit.
	 */
	public static class Worker extends CM_UpdateSecurityAmount_Gen.CM_UpdateSecurityAmountWorker_Gen {

		CM_UpdateSecurityAmount_Id CMUpdateSecurityAmountId = null;
		Account_Id acct = null;
		/**
		 * Set by createPayment and read by executeWorkUnit to link the payment's tenders to the
		 * tender control.
		 */
		PaymentEvent payEvnt;
		Date strDate = null;
		/**
		 * These fields belong to one worker, so a value set by one unit stays visible to the next
		 * unit of the same worker unless it is overwritten.
		 */
		private ServiceAgreement depositSA = null;
		/**
		 * Holds the id returned when the off-cycle bill generator is added. completeOffCycleBill
		 * uses it to move that same generator to COMPLETE.
		 */
		private String offCycleGeneratorId = "";
		/**
		 * Assigned by createDepositControl. createTenderControl, updateDate and the two deposit
		 * status steps then use it.
		 */
		private DepositControl depositControl;
		/**
		 * Assigned by createTenderControl. The payment-tender link, updateDate and the two tender
		 * status steps then read it.
		 */
		private TenderControl tenderControl;
		/**
		 * Reset and filled by getToDoType. An empty value tells executeWorkUnit to skip the to-do.
		 */
		private String to_do_typ = "";
		/**
		 * Assigned by createToDo and read by completeToDO right after it.
		 */
		private ToDoEntry toDoEntry = null;

		/**
		 * Each unit commits on its own under this strategy, so one account's deposit, payment and
		 * status change are committed apart from the other accounts.
		 */
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);

		}

		/**
		 * Every path shown returns true. Two cases return early: a differential of zero or less,
		 * and an account with no matching deposit agreement. In both cases the table row keeps the
		 * 'E' status that getJobWork set. The current amount is computed before the differential
		 * check, so that query runs even for units that return early.
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("**INSIDE EXE WORK UNIT***");
			String partsPayFlag = "F";

			CMUpdateSecurityAmountId = (CM_UpdateSecurityAmount_Id) unit.getPrimaryId();

			String acctId = CMUpdateSecurityAmountId.getAccountId().trim();
			String differentialAmount = CMUpdateSecurityAmountId.getDifferentialAmt().trim();
			String securityAmount = CMUpdateSecurityAmountId.getsecurityAmt().trim();
			BigDecimal diffAmt = new BigDecimal(differentialAmount);
			logger.info(new StringBuilder("**>>>>>>differentialAmt ***").append(differentialAmount).toString());

			acct = new Account_Id(acctId);
			// Sums the current amounts of all financial transactions across all of the account's
			// agreements; see getCurrentAmount.
			String curAmount = getCurrentAmount(acct).toString();
			// the below check is for partial payment of differential
			if (diffAmt.compareTo(new BigDecimal(curAmount)) == -1) {
				partsPayFlag = "T";
				logger.info("Eligible for partial payment(when differential amount<current amount)>>>>>>>>");
			}
			CisDivision cisDiv = acct.getEntity().fetchDivision();
			String discom = cisDiv.getId().getIdValue().trim();
			logger.info(new StringBuilder("**>>>>>>discom ***").append(discom).toString());
			// Handles a differential of zero or a negative value, for example -10.00: the unit
			// logs and ends here without touching any agreement, bill or payment.
			if (diffAmt.compareTo(new BigDecimal(0)) == 0 || diffAmt.compareTo(new BigDecimal(0)) == -1) {
				logger.info(">>>>>>Differential Amt <=0>>>>>>>>");
				return true;
			}

			// fetching cash deposite Service Agreement
			depositSA = null;
			Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
			saQuery.bindEntity("account", acct.getEntity());
			// The loop stops at the first active or reactivated SA whose service type is "M" and
			// whose SA type has the cash-deposit special role. Later matches are not looked at.
			for (ServiceAgreement serviceAgreement : saQuery.list()) {
				if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
						.equalsIgnoreCase("M")
						&& serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()
						&& (serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated())) {
					// The amount to bill is replaced with the proposed security amount, for
					// example "5000.00", in currency "INR". The change is written back by reading
					// the agreement's DTO, changing it and setting it on the entity again.
					depositSA = serviceAgreement;

					ServiceAgreement_Id said = new ServiceAgreement_Id(depositSA.getId().getIdValue());
					ServiceAgreement_DTO sadto = said.getEntity().getDTO();
					Money depAmt = new Money(securityAmount, new Currency_Id("INR"));

					sadto.setTotalAmountToBill(depAmt);
					said.getEntity().setDTO(sadto);

					break;
				}
			}
			// Without a matching agreement there is nothing to bill or pay into, so the unit ends
			// before any bill, control or payment is created.
			if (isNull(depositSA)) {
				logger.info(">>>>>>No active cash deposit SA>>>>>>>>");
				return true;
			}
			logger.info(new StringBuilder("created deposite id is ").append(depositSA.getId()).toString());
			strDate = depositSA.getStartDate();
			// The generator must be added first, because completing it needs the id that the add
			// returns.
			offCycleGeneratorId = generateOffCycleBill(acct.getIdValue(), depositSA.getId().getIdValue());
			completeOffCycleBill(acct.getIdValue(), offCycleGeneratorId);

			// begin todo creation and deposite-tender
			if (partsPayFlag.equalsIgnoreCase("T")) {
				logger.info("creating todo for partial payment");

				logger.info("fetching discom todo type ");
				getToDoType(acct.getEntity());
				logger.info(new StringBuilder("***---ToDoType Fetched ---***").append(to_do_typ).toString());
				if (!to_do_typ.isEmpty()) {
					logger.info("*****create todo****");
					createToDo(differentialAmount, acct);
					logger.info(new StringBuilder("***---toDoEntry Fetched ---***").append(toDoEntry.getId().getIdValue())
							.toString());

					completeToDO();
					logger.info("***---ToDoEntry Completed ---***");
				}

			}
			// The order matters here. The tender control needs the deposit control's id. The
			// payment must exist before its tenders can be linked. Each control goes to
			// balancing-in-progress before it goes to balanced.
			createDepositControl();
			createTenderControl(depositControl);
			createPayment(differentialAmount, acct.getIdValue());

			updatePaymentwithTenderControl(payEvnt.getId(), tenderControl);
			// Overwrites the creation and balanced times of both controls with plain SQL once the
			// entities exist.
			updateDate(depositControl, tenderControl);
			changeTenderStatusbBalanceinProgress(tenderControl, differentialAmount);
			changeTenderStatusBalance(tenderControl, differentialAmount);
			changeDepositStatusbBalanceinProgress(depositControl, differentialAmount);
			changeDepositStatusBalance(depositControl, differentialAmount);

			// creating tender and deposite control end
			// updating the record in custom table-CM_UPDATE_SECURITY_AMT status as complete and
			// run date
			PreparedStatement updateSta = createPreparedStatement(
					"update CM_UPDATE_SECURITY_AMT set STATUS= 'C',RUN_DATE=:Date where acct_id=:acctId");
			logger.info(new StringBuilder("update date in custom table>>>>>>").append(getProcessDateTime().getDate())
					.toString());
			updateSta.bindDate("Date", getProcessDateTime().getDate());
			updateSta.bindId("acctId", new Account_Id(acct.getIdValue().trim()));
			updateSta.executeUpdate();
			logger.info(">>>>>>Updated to C>>>>>>>>");

			logger.info(">>>>>>Differential Amt <=0>>>>>>>>");
			return true;
		}

		/**
		 * Builds the off-cycle bill generator with the single deposit SA. Cutoff, accounting and
		 * bill dates are all the process date, estimates are off, and the bill option is on. The
		 * returned generator id is also kept in the field offCycleGeneratorId.
		 */
		private String generateOffCycleBill(String acctId, String depSa) {
			logger.info("off cycle bill generates start");
			DateFormat dateFormat = new DateFormat("yyyy-mm-dd");
			Document offCycleBillDocReq = DocumentHelper.createDocument();

			Document offCycleBillDocRes = DocumentHelper.createDocument();

			// The request names the business object both as the root element and in the bo
			// element. The new generator starts in PENDING status.
			Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
			reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(acctId);
			reqRoot.addElement("boStatus").addText("PENDING");
			logger.info(new StringBuilder("off cycle bill status Date Time  >>>>>").append(getProcessDateTime().toString())
					.toString());
			reqRoot.addElement("statusDateTime").addText(getProcessDateTime().toString());

			Element saInfo = reqRoot.addElement("saInfo");
			Element saList = saInfo.addElement("saList");
			saList.addElement("saId").addText(depSa);

			Element generateInfo = reqRoot.addElement("generateInfo");
			logger.info(new StringBuilder("off cycle bill cutoffDate date >>>>>")
					.append(getProcessDateTime().getDate().toString()).toString());
			generateInfo.addElement("cutoffDate").addText(getProcessDateTime().getDate().toString());
			generateInfo.addElement("accountingDate").addText(getProcessDateTime().getDate().toString());
			generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
			generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
			generateInfo.addElement("billDate").addText(getProcessDateTime().getDate().toString());

			// Adds the generator through the business object dispatcher. The generator id is read
			// from the offCycleBillGeneratorId element of the response document.
			offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);

			Element updaterequestRoot = offCycleBillDocRes.getRootElement();
			offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
			logger.info(new StringBuilder("off cycle bill generates end ").append(offCycleGeneratorId).toString());
			return offCycleGeneratorId;
		}

		// complete offcycle bill
		private void completeOffCycleBill(String acctId, String offCycleGeneratorId) {
			logger.info("complete offcycle bill start");
			Document completeOffCycBillreq = DocumentHelper.createDocument();
			Document completeOffCycBillres = DocumentHelper.createDocument();

			Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);

			updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("accountId").addText(acctId);
			updateRequestRoot.addElement("boStatus").addText("COMPLETE");
			logger.info(new StringBuilder("off cycle bill completed date time>>>>>")
					.append(getProcessDateTime().toString()).toString());
			updateRequestRoot.addElement("statusDateTime").addText(getProcessDateTime().toString());

			completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);

			logger.info("complete offcycle bill end");
		}

		// creating deposite control
		private DepositControl createDepositControl() {
			logger.info("create deposite control start");
			String depCtlId = null;
			String charType = "DIVISION";
			String charVal = null;
			int seqNo = 10;
			int version = 1;

			DepositControl_DTO depositDTO = new DepositControl_DTO();

			logger.info(new StringBuilder("DepositControl creation date time").append(getSystemDateTime()).toString());
			depositDTO.setCreationDateTime(getSystemDateTime());
			depositDTO.setDepositControlStatus(DepositControlStatusLookup.constants.OPEN);
			depositDTO.setCurrencyId(new Currency_Id("INR"));
			depositDTO.setTenderSourceType(TenderSourceTypeLookup.constants.ONLINE_CASHIERING);
			depositDTO.setUserId(getActiveContextUser().getId());
			depositDTO.setComments("OLD");

			// Creating the entity gives it an id, and that id is needed for the characteristic
			// insert below.
			depositControl = depositDTO.newEntity();
			depCtlId = depositControl.getId().getIdValue().trim();

			PreparedStatement createDepChar;
			Set userCharSet = getActiveContextUser().getCharacteristics().asSet();
			Iterator userCharIterator = userCharSet.iterator();
			while (userCharIterator.hasNext()) {
				UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();

				if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
						.equalsIgnoreCase("DIVISION")) {

					charVal = userCharacteristic.getCharacteristicValue().trim();
				}
			}

			// The characteristic type, sequence number 10 and version 1 are written into the SQL
			// text as literals. Only the control id and the division value are bound.
			createDepChar = createPreparedStatement(
					new StringBuilder(" insert into ci_dep_ctl_char   (dep_ctl_id,char_type_cd,seq_num,char_val,version,srch_char_val)  values (:depCtlId,'")
							.append(charType).append("','").append(seqNo).append("',:charVal,'")
							.append(version).append("',:srchCharVal ) ")
							.toString());
			createDepChar.bindString("depCtlId", depCtlId, "DEP_CTL_ID");
			// a missing division value is stored as the text "null", as before
			createDepChar.bindString("charVal", String.valueOf(charVal), "CHAR_VAL");
			createDepChar.bindString("srchCharVal", String.valueOf(charVal), "SRCH_CHAR_VAL");

			createDepChar.executeUpdate();

			logger.info(new StringBuilder("create deposit Control End ").append(depositControl).toString());
			return depositControl;
		}

		/**
		 * Creates an open tender control in "INR" under the given deposit control, with the fixed
		 * tender source "OLDDEP" and the active user. The new entity is also kept in the
		 * tenderControl field.
		 */
		private TenderControl createTenderControl(DepositControl dectl) {
			logger.info("create Tender Control Start");

			String tenderSource = null;
			Set userCharSet = getActiveContextUser().getCharacteristics().asSet();
			Iterator userCharIterator = userCharSet.iterator();
			while (userCharIterator.hasNext()) {
				UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();

				if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
						.equalsIgnoreCase("CM-TNDR")) {
					tenderSource = userCharacteristic.getAdhocCharacteristicValue().trim();
				}
			}
			TenderControl_DTO tenderDTO = new TenderControl_DTO();

			logger.info(new StringBuilder("tender creation date time").append(getSystemDateTime()).toString());
			tenderDTO.setCreationDateTime(getSystemDateTime());
			tenderDTO.setCurrencyId(new Currency_Id("INR"));
			tenderDTO.setDepositControlId(dectl.getId());
			tenderDTO.setTenderSourceId(new TenderSource_Id("OLDDEP"));
			tenderDTO.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.OPEN);
			tenderDTO.setUserId(getActiveContextUser().getId());

			tenderControl = tenderDTO.newEntity();

			logger.info(new StringBuilder("create Tender Control End ").append(tenderControl).toString());
			return tenderControl;
		}

		/**
		 * Adds a payment event for the full differential with manual distribution and one CASH
		 * tender. It then stamps the event's creation time, takes the first payment of the event
		 * and distributes it. Next it replaces all of the payment's segments with a single segment
		 * on the deposit agreement found earlier, and finally freezes the payment with the process
		 * date as its scheduled distribution and extract dates.
		 */
		private PaymentEvent createPayment(String totalDepAmount, String acctId) {
			logger.info("Create payment start");
			Document request = DocumentHelper.createDocument();
			// Reassigns the worker's acct field from the given id string.
			acct = new Account_Id(acctId);

			if (isNull(acct.getEntity()) || isNull(totalDepAmount)) {
				addError(MessageRepository.dataRequiredcmCreatePayment());
			}

			Element root = request.addElement("C1-AddPayEvent");
			root.addElement("payorAccountId").addText(acctId);
			root.addElement("paymentAmount").addText(totalDepAmount);
			logger.info(new StringBuilder("set payment date>>>>").append(getProcessDateTime().getDate().toString().trim())
					.toString());
			root.addElement("paymentDate").addText(getProcessDateTime().getDate().toString().trim());

			root.addElement("payEventAction").addText(DistributeActionLookup.constants.MANUAL_DISTRIBUTION.toString().trim());
			addTenders(root, totalDepAmount);
			logger.info(new StringBuilder("request").append(request.asXML()).toString());
			logger.info(new StringBuilder("request3").append(request.getText()).toString());
			logger.info(new StringBuilder("request").append(request.asXML().toString()).toString());

			// Runs the add-payment-event service. The new event id is read from the payEventId
			// element of the result.
			Document result = BusinessServiceDispatcher.execute(request);

			root = result.getRootElement();
			String paymentEventID = root.elementText("payEventId");
			if (isNull(paymentEventID)) {
				addError(MessageRepository.paymentEventIdRequired());
			}

			PaymentEvent_Id payemntEventId = new PaymentEvent_Id(paymentEventID);
			if (notNull(payemntEventId.getEntity())) {
				PaymentEvent_DTO paymentEventDTO = payemntEventId.getEntity().getDTO();
				logger.info(
						new StringBuilder("set payment event Creation DateTime>>>>").append(getProcessDateTime()).toString());
				paymentEventDTO.setCreationDateTime(getProcessDateTime());

				payemntEventId.getEntity().setDTO(paymentEventDTO);
				payEvnt = payemntEventId.getEntity();
			} else {
				addError(MessageRepository.paymentEventIdRequired());
			}
			logger.info(new StringBuilder("Create payment end").append(payEvnt).toString());

			Query q = createQuery("from Payment payment  where payment.paymentEvent=:payEvent");
			q.bindEntity("payEvent", payemntEventId.getEntity());
			q.addResult("pay", "payment");

			// Only the first payment of the event is used.
			if (q.listSize() > 0) {
				Payment payment = (Payment) q.firstRow();

				PaymentOnlineDriverParameters paymentOnlineDriverParameters = new PaymentOnlineDriverParameters_Impl();
				paymentOnlineDriverParameters.setPayment(payment);
				paymentOnlineDriverParameters.setPaymentAction(ActionFlagLookup.constants.DISTRIBUTE);

				payment.distributePayment(paymentOnlineDriverParameters);

				logger.info(new StringBuilder("Paymentid :").append(payment.getId().getIdValue()).toString());

				for (PaymentSegment paySegment : payment.getSegments()) {
					logger.info(new StringBuilder("old paysegment: ").append(paySegment.getId().getIdValue()).toString());
				}

				// After distribution, the segments are cleared so that the payment ends with one
				// segment that points only at the deposit agreement.
				payment.getSegments().removeAll();

				logger.info(">>>>>Removed paySegment>>>");

				PaymentSegment_DTO segment_DTO = new PaymentSegment_DTO();
				segment_DTO.setServiceAgreementId(depositSA.getId());
				// Rounding with CEILING to two places leaves an amount that already has two places
				// unchanged. For example "1234.57" stays 1234.57, because getJobWork already
				// rounded it.
				segment_DTO.setPaySegmentAmount(
						new Money(new BigDecimal(totalDepAmount).setScale(2, BigDecimal.ROUND_CEILING), new Currency_Id("INR")));
				segment_DTO.setPaymentId(payment.getId());
				segment_DTO.setCurrencyId(new Currency_Id("INR"));

				payment.getSegments().add(segment_DTO);

				logger.info(">>>>>>deposit Sa updated>>>");

				for (PaymentSegment paySegment : payment.getSegments()) {
					logger.info(new StringBuilder("new paysegment: ").append(paySegment.getId().getIdValue()).toString());
				}

				PaymentOnlineDriverParameters payOnlineDriverParameters = new PaymentOnlineDriverParameters_Impl();
				payOnlineDriverParameters.setPayment(payment);
				payOnlineDriverParameters.setPaymentAction(ActionFlagLookup.constants.FREEZE);
				logger.info(
						new StringBuilder("set payOnlineDriverParameters ScheduledDistributionDate>>>>").append(getProcessDateTime().getDate()).toString());
				payOnlineDriverParameters.setScheduledDistributionDate(getProcessDateTime().getDate());
				logger.info(
						new StringBuilder("set payOnlineDriverParameters ScheduledExtractDate>>>>").append(getProcessDateTime().getDate()).toString());
				payOnlineDriverParameters.setScheduledExtractDate(getProcessDateTime().getDate());
				payment.freezePayment(payOnlineDriverParameters);

			}

			return payEvnt;
		}

		// add CASH in tenders in payment
		private void addTenders(Element root, String totalDepAmount) {
			Element tendersList = null;
			tendersList = root.addElement("tendersUI");
			tendersList.addElement("tenderType").addText("CASH");
			tendersList.addElement("tenderedAmount").addText(totalDepAmount);

		}

		/**
		 * Sets the creation and balanced times of both controls to the current system time with
		 * direct SQL. The deposit control's user is also set to the active user. Both controls
		 * must already exist.
		 */
		private void updateDate(DepositControl depositControl, TenderControl tendercontrol) {
			logger.info("updateDate Start");
			PreparedStatement updateDepositControl = createPreparedStatement(
					" update ci_dep_ctl set cre_dttm=:date , balanced_dttm=:date ,  user_id=:user  where dep_ctl_id=:depCntrl ");
			logger.info(new StringBuilder("update deposite control date time").append(getSystemDateTime()).toString());
			updateDepositControl.bindDateTime("date", getSystemDateTime());
			updateDepositControl.bindId("depCntrl", depositControl.getId());
			updateDepositControl.bindId("user", getActiveContextUser().getId());
			updateDepositControl.executeUpdate();
			PreparedStatement updateTenderControl = createPreparedStatement(
					" update ci_tndr_ctl set cre_dttm=:date , balanced_dttm=:date where tndr_ctl_id=:tndrCntrl ");
			logger.info(new StringBuilder("update tender control date time").append(getSystemDateTime()).toString());
			updateTenderControl.bindDateTime("date", getSystemDateTime());
			updateTenderControl.bindId("tndrCntrl", tendercontrol.getId());
			updateTenderControl.executeUpdate();
			logger.info("updateDate End");
		}

		// Changing status to BALANCING_IN_PROGRESS
		private void changeTenderStatusbBalanceinProgress(TenderControl tender, String totalDepAmount) {

			logger.info("changeTenderStatusbBalanceinProgress start");
			TenderControl_DTO tdto = tender.getDTO();
			tdto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCING_IN_PROGRESS);
			tdto.setEndingBalance(new Money(totalDepAmount.trim()));
			tender.setDTO(tdto);

			// from detail ending balance drilldown CASH
			TenderEndingBalance_Id tenderEndingBalanceCash = new TenderEndingBalance_Id(tender,
					new TenderType_Id("CASH").getEntity());

			// The existence check means a second call updates the CASH row instead of adding
			// another one.
			if (isNull(tenderEndingBalanceCash.getEntity())) {
				TenderEndingBalance_DTO tnderEndingBallanceCashdto = new TenderEndingBalance_DTO();
				tnderEndingBallanceCashdto.setId(tenderEndingBalanceCash);
				tnderEndingBallanceCashdto.setEndingAmount(new Money(totalDepAmount.trim()));

				tnderEndingBallanceCashdto.newEntity();
			} else {
				TenderEndingBalance_DTO tnderEndingBallanceCashdto = tenderEndingBalanceCash.getEntity().getDTO();
				tnderEndingBallanceCashdto.setEndingAmount(new Money(totalDepAmount.trim()));
				tenderEndingBalanceCash.getEntity().setDTO(tnderEndingBallanceCashdto);
			}
			logger.info("changeTenderStatusbBalanceinProgress End");
		}

		/**
		 * Moves the deposit control to balancing-in-progress and sets its ending balance to the
		 * amount. executeWorkUnit calls this before changeDepositStatusBalance.
		 */
		private void changeDepositStatusbBalanceinProgress(DepositControl deposit, String totalDepAmount) {
			logger.info("changeDepositStatusbBalanceinProgress Start");
			DepositControl_DTO dpto = deposit.getDTO();
			dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);
			dpto.setEndingBalance(new Money(totalDepAmount.trim()));
			deposit.setDTO(dpto);
			logger.info("changeDepositStatusbBalanceinProgress End");
		}

		// Changing status to BALANCED
		private void changeTenderStatusBalance(TenderControl tender, String totalDepAmount) {
			logger.info("changeTenderStatusBalance Start");
			TenderControl_DTO tndto = tender.getDTO();
			logger.info(new StringBuilder("Deposit Tender Balanced datetime").append(getSystemDateTime()).toString());
			tndto.setBalancedDateTime(getSystemDateTime());
			tndto.setBalancedUserId(getActiveContextUser().getId());
			tndto.setEndingBalance(new Money(totalDepAmount.trim()));
			tndto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCED);
			tender.setDTO(tndto);
			logger.info("changeTenderStatusBalance End");
		}

		/**
		 * Final deposit step: sets the balance time, the balancing user, the ending balance and
		 * the status BALANCED on the deposit control.
		 */
		private void changeDepositStatusBalance(DepositControl deposit, String totalDepAmount) {
			logger.info("changeDepositStatusBalance Start");
			DepositControl_DTO dpto = deposit.getDTO();
			logger.info(new StringBuilder("Deposit Status Balanced datetime").append(getSystemDateTime()).toString());
			dpto.setBalancedDateTime(getSystemDateTime());
			dpto.setBalancedUserId(getActiveContextUser().getId());
			dpto.setEndingBalance(new Money(totalDepAmount.trim()));
			dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCED);
			deposit.setDTO(dpto);
			logger.info("changeDepositStatusBalance End");
		}

		// Adding tender_control to payment
		private void updatePaymentwithTenderControl(PaymentEvent_Id payEventId, TenderControl tenderControl) {
			logger.info("updatePaymentwithTenderControl Start");
			Query paymentTenders = createQuery(
					" from PaymentTender payTender where payTender.paymentEvent=:payEventId ");
			paymentTenders.bindEntity("payEventId", payEventId.getEntity());

			for (Iterator tenderPayment = paymentTenders.list().iterator(); tenderPayment.hasNext();) {
				PaymentTender payTndr = (PaymentTender) tenderPayment.next();
				PaymentTender_DTO payTndrDTO = payTndr.getDTO();
				payTndrDTO.setTenderControlId(tenderControl.getId());
				payTndr.setDTO(payTndrDTO);
			}
			logger.info("updatePaymentwithTenderControl End");
		}

		/// getting todo type

		private void getToDoType(Account account) {
			to_do_typ = "";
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

			logger.info(new StringBuilder("final todo amount").append(to_do_typ).toString());

		}

		/// creating todo
		private void createToDo(String cmDownPayment, Account_Id acctId) {

			ToDoType_Id toDoType = new ToDoType_Id(to_do_typ);
			logger.info("Create To Do Entry ");
			logger.info(new StringBuilder("cmDownPayment>>").append(cmDownPayment).append("acctId>>>").append(acctId)
					.toString());
			BigInteger messageNo = new BigInteger("90109");
			MessageCategory_Id messageCategory_Id = new MessageCategory_Id(new BigInteger("90000"));
			logger.info(new StringBuilder(">>>>>>>toDoType>>>").append(toDoType).toString());
			if (notNull(toDoType)) {

				logger.info(new StringBuilder(">>>>>>>toDoType>>>").append(toDoType).toString());
				ToDoCreator toDochar = ToDoCreator.Factory.newInstance();
				ToDoEntry_DTO dto = new ToDoEntry_DTO();
				dto.setToDoTypeId(((ToDoType) toDoType.getEntity()).getId());
				dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
				logger.info(
						new StringBuilder("set todo Creation DateTime>>>>").append(getProcessDateTime()).toString());
				dto.setCreationDateTime(getProcessDateTime());

				dto.setAssignedByUserId(getActiveContextUser().getId());
				dto.setAssignedToUserId(getActiveContextUser().getId());
				dto.setAssignedDateTime(getProcessDateTime());
				dto.setToDoRoleId(new Role_Id("CM-PRTPAY"));
				toDochar.setToDoDTO(dto);
				toDochar.addForeignKeyCharacteristic(new CharacteristicType_Id("ACCOUNT").getEntity(),
						acctId.getEntity());
				toDochar.addAdhocCharacteristic(new CharacteristicType_Id("PRTPYAMT").getEntity(), cmDownPayment);
				dto.setMessageId(new Message_Id(messageCategory_Id, messageNo));

				toDoEntry = toDochar.create();

			} else {
				logger.info(">>>>>>>toDoType in else>>>" + toDoType);
			}
			// Once the entry exists, a sort key holding the account id and a CREATED history line
			// for the active user are added, each with sequence 10.
			if (notNull(toDoEntry)) {
				logger.info(">>>>>>>Todo entry1>>>>" + toDoEntry.getId());

				ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
				sortKeyDto.setKeyValue(acctId.toString());
				toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);


				ToDoEntryTransactionHistory_DTO transHist_DTO = toDoEntry.getTransactionHistories().newChildDTO();
				logger.info(
						new StringBuilder("set ToDoEntryTransactionHistory log date time").append(getProcessDateTime().toString()).toString());
				transHist_DTO.setLogDateTime(getProcessDateTime());
				transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
				transHist_DTO.setUserId(getActiveContextUser().getId());
				toDoEntry.getTransactionHistories().add(transHist_DTO, BigInteger.TEN);
				logger.info(">>>>>>>Todo entry3>>>>" + toDoEntry.getId());

			}
		}

		private void completeToDO() {
			logger.debug("Complete Todo");
			ToDoEntry_DTO toDoDto = toDoEntry.getDTO();
			toDoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
			toDoDto.setCompletedByUserId(getActiveContextUser().getId());
			logger.info(new StringBuilder("set todo completion DateTime>>>>").append(getProcessDateTime()).toString());
			toDoDto.setCompletedDatetime(getProcessDateTime());
			toDoEntry.setDTO(toDoDto);

		}

		/// get current amount
		private BigDecimal getCurrentAmount(Account_Id acctID) {
			logger.info(">>>>Inside getCurrentAmount>>>>>>");
			PreparedStatement preparedStatement1;
			BigDecimal curAmount = BigDecimal.ZERO;

			// This uses a local statement, not the outer class's static preparedStatement field.
			PreparedStatement preparedStatement = createPreparedStatement("select sa_id from ci_sa where acct_id =:acctIds");
			preparedStatement.bindId("acctIds", acctID);
			logger.info(new StringBuilder("*************").append(preparedStatement.toString()).toString());
			List<SQLResultRow> saIdList = (List<SQLResultRow>) preparedStatement.list();

			String saId;

			for (Iterator<SQLResultRow> iterat = saIdList.iterator(); iterat.hasNext();) {
				SQLResultRow row = iterat.next();
				saId = row.getString("SA_ID").trim();
				logger.info(new StringBuilder("******SAID***").append(saId).toString());

				preparedStatement1 = createPreparedStatement(
						"select nvl(sum(cur_amt),0) cur_amt from ci_ft where SA_ID =:saId");
				preparedStatement1.bindString("saId", saId, "SA_ID");
				logger.info(new StringBuilder("*************").append(preparedStatement1.toString()).toString());

				if (notNull(preparedStatement1.firstRow())) {
					SQLResultRow cumbill = preparedStatement1.firstRow();
					curAmount = curAmount.add((cumbill.getBigDecimal("CUR_AMT").setScale(2, BigDecimal.ROUND_HALF_UP)));
					logger.info(new StringBuilder("***curAmount***").append(curAmount).toString());
				}

			}
			return curAmount;

		}

	}

	/**
	 * Work-unit key that carries the account id, the differential and the security amount as
	 * strings from getJobWork to the worker. isNull always returns false, and appendContents adds
	 * nothing to the builder.
	 */
	private final static class CM_UpdateSecurityAmount_Id implements Id {

		String acctId = null;
		String differentialAmount = null;
		String security = null;

		public CM_UpdateSecurityAmount_Id(String acctId, String differentialAmount, String security) {
			this.setAccountId(acctId);
			this.setDifferentialAmt(differentialAmount);
			this.setsecurityAmt(security);

		}

		public String getAccountId() {
			return acctId;
		}

		public void setAccountId(String acctId) {
			this.acctId = acctId;
		}

		public String getDifferentialAmt() {
			return differentialAmount;
		}

		public void setDifferentialAmt(String differentialAmount) {
			this.differentialAmount = differentialAmount;
		}

		public String getsecurityAmt() {
			return security;
		}

		public void setsecurityAmt(String security) {
			this.security = security;
		}

		@Override
		public boolean isNull() {
			return false;
		}

		public void appendContents(StringBuilder arg0) {
		}
	}

}
