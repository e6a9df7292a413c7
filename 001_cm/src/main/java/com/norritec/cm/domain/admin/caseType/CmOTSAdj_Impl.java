package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmOTSAdj_Impl extends CmOTSAdj_Gen
		implements EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmOTSAdj_Impl.class);
	/**
	 * Set by generateOffCycleBill from the add response and read by completeOffCycleBill, so
	 * generate must run first.
	 */
	String offCycleGeneratorId;
	/**
	 * Stays null until invoke's frozen-adjustment query returns a row, and a non-null value is
	 * what lets the off-cycle bill steps run.
	 */
	Adjustment_Id adjId = null;
	/**
	 * Supplied through setCase; every step of invoke reads it, so setCase must come first.
	 */
	ToDoCase todoCase = null;
	private PreparedStatement selectStatement;
	Account_Id acct_id;
	ServiceAgreement serviceAgreement;
	/**
	 * Processing-fee service agreement chosen by getProcessFeeSA and bound into the
	 * frozen-adjustment query in invoke.
	 */
	ServiceAgreement ProcessSA;
	ServiceAgreement utilitySA;
	User_Id user_Id;
	ToDoType toDoType;
	PreparedStatement preparedStatement;
	/**
	 * To Do type code picked by getToDoType from the account's division; createToDo builds the
	 * type id from it.
	 */
	String to_do_typ;
	Account account;
	AccessGroup accessGroup;
	AccessGroupDataAccessRole accessGroupDataAccessRole;
	DataAccessRole dataAccessRole;
	DataAccessUser dataAccessUser;
	UserGroup userGroup;
	Role toDoRole;
	/**
	 * Created by createToDo and completed by completeToDO; it is left unset when the To Do type
	 * entity is not found.
	 */
	ToDoEntry toDoEntry;
	/**
	 * Returns null, so this algorithm supplies no next case status.
	 */
	@Override
	public String getNextCaseStatus() {

		return null;
	}

	/**
	 * Returns null, so no transition condition is supplied.
	 */
	@Override
	public String getNextTransCondition() {

		return null;
	}

	/**
	 * Returns null rather than a Bool value for auto transition.
	 */
	@Override
	public Bool getShouldAutoTransition() {

		return null;
	}

	/**
	 * The original status is ignored; nothing in this class reads it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void setCase(ToDoCase arg0) {
		this.todoCase = arg0;

	}

	@Override
	public void invoke() {
		acct_id = todoCase.getAccountId();
		account = acct_id.getEntity();
		// The trimmed id becomes the assigning, assigned and completing user of the To Do entry.
		user_Id = new User_Id(getActiveContextUser().getId().getIdValue().trim());

		// Creates the CMOTSREG adjustment before the frozen-adjustment lookup below runs.
		getSAType();
		// getProcessFeeSA already assigns the ProcessSA field inside the method; this assignment
		// stores the same value again.
		ProcessSA = getProcessFeeSA();

		// find the Adjustment
		Query q = this
				.createQuery("from Adjustment adj where  adj.serviceAgreement=:saID and adj.adjustmentStatus=:status");
		// Only FROZEN adjustments on ProcessSA match; if several match, firstRow takes the first
		// row returned.
		q.bindEntity("saID", ProcessSA);
		q.bindLookup("status", AdjustmentStatusLookup.constants.FROZEN);
		q.addResult("adjId", "adj.id");
		// With no frozen adjustment, adjId keeps whatever it already held; the off-cycle bill below
		// is generated and completed only when adjId is set.
		if (q.listSize() > 0) {
			adjId = (Adjustment_Id) q.firstRow();
		}
		// The net payable characteristic is written whether or not a frozen adjustment exists.
		setNetPaymntAmnt();
		if (notNull(adjId)) {
			generateOffCycleBill();
			completeOffCycleBill();
		}
		// calling this method to get correct todo
		getToDoType();
		createToDo();
		completeToDO();

	}

	/**
	 * Marks the entry COMPLETED by the trimmed context user at system time, and returns early when
	 * createToDo produced no entry; the DTO is written back before saveChanges so the new status
	 * is persisted.
	 */
	private void completeToDO() {
		logger.debug("Complete Todo");
		if (!notNull(toDoEntry)) {
			return;
		}
		ToDoEntry_DTO toDoDto = toDoEntry.getDTO();
		toDoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
		toDoDto.setCompletedByUserId(user_Id);
		toDoDto.setCompletedDatetime(getSystemDateTime());
		toDoEntry.setDTO(toDoDto);

		saveChanges();
	}

	/**
	 * Compares the account's division id, trimmed and case-insensitively, against four codes; if
	 * none matches, to_do_typ keeps its earlier value, which is null on first use.
	 */
	private void getToDoType() {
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

	}

	/**
	 * Adds a C1-OffCycleBillGenerator business object in PENDING for the case's account, with
	 * adjId as its only listed adjustment and with cutoff, accounting and bill dates all taken
	 * from the system date. adjId must be non-null, which invoke checks before calling this. The
	 * generator id from the response is kept for completeOffCycleBill.
	 */
	private void generateOffCycleBill() {
		logger.debug("Generate Off Cycle Bill");
		DateFormat premiseDateFormat = new DateFormat("yyyy-mm-dd");
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();

		// generate billgenerator id
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");

		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(todoCase.getAccountId().getIdValue());

		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

		Element saInfo = reqRoot.addElement("adjustmentInfo");
		Element saList = saInfo.addElement("adjustmentList");
		saList.addElement("adjustmentId").addText(adjId.getIdValue());

		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		// Estimates are not allowed, and billingOption gets the text of Bool.TRUE.
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());

		// The add response replaces the empty document created above, and only its generator id is
		// read.
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);

		// get the the generate ID
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");

	}

	/**
	 * Any exception here is rethrown, so invoke stops before the To Do steps if completion
	 * fails.
	 */
	private void completeOffCycleBill() {
		try {
			logger.debug("Complete OffCycle bill ");
			Document completeOffCycBillreq = DocumentHelper.createDocument();
			Document completeOffCycBillres = DocumentHelper.createDocument();

			Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");

			// Identifies the generator added by generateOffCycleBill, so this update moves that
			// same object from PENDING to COMPLETE.
			updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
			updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");

			updateRequestRoot.addElement("accountId").addText(todoCase.getAccountId().getIdValue());
			updateRequestRoot.addElement("boStatus").addText("COMPLETE");
			updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

			completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);

		} catch (Exception e) {

			throw new RuntimeException(e);

		}
	}

	/**
	 * Scans every service agreement of the case's account and keeps one whose type has a PROCFEE
	 * characteristic valued YES, service type M and a blank special role. A later match overwrites
	 * an earlier one, so the last match in list order wins. With no match, the ProcessSA field
	 * keeps its prior value. The result is both stored in ProcessSA and returned.
	 */
	private ServiceAgreement getProcessFeeSA() {

		Query<ServiceAgreement> saQuery = this.createQuery("from ServiceAgreement sa where sa.account=:account1");

		saQuery.bindEntity("account1", todoCase.getAccountId().getEntity());

		// This local variable shadows the serviceAgreement field, so the field is not changed
		// here.
		ServiceAgreement serviceAgreement = null;
		for (Iterator<ServiceAgreement> pageReader = saQuery.list().iterator(); pageReader.hasNext();) {

			serviceAgreement = pageReader.next();

			// Rebuilds the SA type id from its division and SA type key parts, which loads the
			// full type entity together with its characteristics.
			ServiceAgreementType_Id saTypeId = new ServiceAgreementType_Id(
					serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),
					serviceAgreement.getServiceAgreementType().fetchIdSaType().toString());
			ServiceAgreementType saType = saTypeId.getEntity();
			ServiceAgreementTypeCharacteristics saTypeChars = saType.getCharacteristics();

			for (Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator(); saTypeItr
					.hasNext();) {
				ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
				// The characteristic type code is trimmed and compared case-insensitively, and so
				// are the service type and the characteristic value below.
				if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE")) {
					if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString()
							.trim().equalsIgnoreCase("M")) {
				if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue() 
						&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {
							ProcessSA = serviceAgreement;
					}
				}
			}

			}

		}
		logger.debug(new StringBuilder().append("Sa Id: ").append(ProcessSA).toString());
		return ProcessSA;

	}

	/**
	 * Finds the account's service agreements whose type code contains AFEE and posts a CMOTSREG
	 * adjustment of 1000 on one of them. When several rows come back, the last row read supplies
	 * saID.
	 */
	private void getSAType() {
		String saID = "";

		this.selectStatement = this.createPreparedStatement(
				"select sa_id from ci_sa sa where sa.ACCT_ID =:acctId and sa.sa_type_cd like '%AFEE%'");

		this.selectStatement.bindId("acctId", acct_id);

		List<SQLResultRow> rows = this.selectStatement.list();

		if (rows.size() > 0) {
			for (SQLResultRow seqrow1 : rows) {
				saID = seqrow1.getString("SA_ID").toString().trim();
			}

		}

		// The amount 1000 is the same figure deducted in setNetPaymntAmnt and stored as PRTPYAMT
		// in createToDo.
		setAdjustment(saID, "CMOTSREG", "1000");
	}

	/**
	 * Runs the create-adjustment business service. The response is not read, and exceptions are
	 * rethrown.
	 */
	private void setAdjustment(String adjSA, String adjType, String adjFee) {
		try {

			logger.debug("Inside Adjustment CMOTSREG ");

			Document request = DocumentHelper.createDocument();
			// The request carries only the SA id, the adjustment type and the amount, all as text.
			Element root = request.addElement("C1-CreateAdjustmentWithAppr");
			root.addElement("saId").addText(adjSA);
			root.addElement("adjustmentType").addText(adjType);
			root.addElement("adjustmentAmount").addText(adjFee);

			Document result = BusinessServiceDispatcher.execute(request);

			root = result.getRootElement();

		} catch (Exception e) {

			throw new RuntimeException(e);

		}
	}

	/**
	 * Creates the To Do entry only when the type named by to_do_typ exists. The entry starts as
	 * BEING_WORKED_ON, is assigned by and to the trimmed context user, and uses role CM-PRTPAY
	 * with message 90109 of category 90000. When an entry exists, it adds the case id as drill
	 * key, the account id as sort key, a CREATED history row and two characteristics, then saves.
	 */
	private void createToDo() {
		
		ToDoType_Id toDoType = new ToDoType_Id(to_do_typ);
		logger.debug("Create To Do Entry ");
		BigInteger messageNo = new java.math.BigInteger("90109");
		MessageCategory_Id messageCategory_Id = new MessageCategory_Id(new BigInteger("90000"));
		
		if (notNull(toDoType.getEntity())) {
			ToDoEntry_DTO dto = new ToDoEntry_DTO();
			dto.setToDoTypeId(((ToDoType) toDoType.getEntity()).getId());
			dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			dto.setCreationDateTime(getSystemDateTime());
			dto.setAssignedByUserId(user_Id);
			dto.setAssignedToUserId(user_Id);
			dto.setAssignedDateTime(getSystemDateTime());
			dto.setToDoRoleId(new Role_Id("CM-PRTPAY"));
			dto.setMessageId(new Message_Id(messageCategory_Id, messageNo));
			try {
				// A failure is printed and rethrown, so invoke stops before completeToDO.
				toDoEntry = dto.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}

		if (notNull(toDoEntry)) {
			// Drill Key Values
			ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
			drillKeyDto.setKeyValue(todoCase.getId().getIdValue().trim());
			// Each child row here is added with sequence 10.
			toDoEntry.getDrillKeyValues().add(drillKeyDto, java.math.BigInteger.TEN);

			// Sort Key Values
			ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
			sortKeyDto.setKeyValue(todoCase.getAccountId().getEntity().getId().getIdValue().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, java.math.BigInteger.TEN);
			
			// The history row uses the untrimmed context user id, unlike the user_Id field.
			User_Id currentUser_Id = getActiveContextUser().getId();
			
			// Transaction History
			ToDoEntryTransactionHistory_DTO transHist_DTO = toDoEntry.getTransactionHistories().newChildDTO();
			transHist_DTO.setLogDateTime(getSystemDateTime());
			transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
			transHist_DTO.setUserId(currentUser_Id);
			toDoEntry.getTransactionHistories().add(transHist_DTO, java.math.BigInteger.TEN);
			
			//To Do Entity Characteristics
			
			ToDoEntryCharacteristic_Id toDoEntryChar_Id = new ToDoEntryCharacteristic_Id(toDoEntry.getId(),
					new CharacteristicType_Id("ACCOUNT"), java.math.BigInteger.TEN);
			
			// The ACCOUNT characteristic at sequence 10 holds the trimmed account id as a
			// foreign-key value, and newEntity creates it directly rather than through the entry's
			// collection.
			ToDoEntryCharacteristic_DTO toDoEntryChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntryChar_DTO.setId(toDoEntryChar_Id);
			toDoEntryChar_DTO.setCharacteristicValueForeignKey1(account.getId().getIdValue().trim());

			toDoEntryChar_DTO.newEntity();
			
			//To Do Entity Characteristics
			
			ToDoEntryCharacteristic_Id toDoEntryChar = new ToDoEntryCharacteristic_Id(toDoEntry.getId(),
					new CharacteristicType_Id("PRTPYAMT"), new BigInteger("20"));
			
			// The PRTPYAMT characteristic at sequence 20 holds the fixed text 1000 as an ad hoc
			// value.
			ToDoEntryCharacteristic_DTO toDoEntChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntChar_DTO.setId(toDoEntryChar);
			toDoEntChar_DTO.setAdhocCharacteristicValue("1000");

			toDoEntChar_DTO.newEntity();
			
			
			// One save runs after all child rows and characteristics are added.
			saveChanges();

			
		}
	}
	
	/**
	 * Net payable is the OTSAMOUN value, minus half the LPSCAMNT value, minus 1000, all read from
	 * the case's ad hoc characteristics. A missing characteristic counts as zero, a later
	 * duplicate overwrites an earlier one, and a non-numeric value makes the BigDecimal
	 * constructor throw NumberFormatException. For example, OTSAMOUN 5000 and LPSCAMNT 800 give
	 * 5000 − 400 − 1000 = 3600. The result is saved as the case's NTPYATOT characteristic at
	 * sequence 70.
	 */
	private void setNetPaymntAmnt(){
		
		BigDecimal netPayAmnt = BigDecimal.ZERO;
		
		BigDecimal lpscAmount = BigDecimal.ZERO;
		
		BigDecimal outSAmount= BigDecimal.ZERO;
		
		for(CaseCharacteristic caseChar : todoCase.getCharacteristics()){
			
			if(caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("LPSCAMNT")){
				
				// Dividing by 2 always gives a terminating decimal, so divide without a scale does
				// not throw here.
				lpscAmount = (new BigDecimal(caseChar.getAdhocCharacteristicValue())).divide(new BigDecimal("2"));				
			}	
			// This is logged once per characteristic, showing the LPSC half found so far.
			logger.debug(new StringBuilder().append("LPSC Entered by User ").append(lpscAmount).toString());
			
			if(caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("OTSAMOUN")){
				
				outSAmount = new BigDecimal(caseChar.getAdhocCharacteristicValue());				
			}
		}
		
		netPayAmnt = (outSAmount.subtract(lpscAmount)).subtract(new BigDecimal(1000));
		
		logger.debug(new StringBuilder().append("Net payable Amount ").append(netPayAmnt).toString());
		
		CharacteristicType_Id chartype = new CharacteristicType_Id("NTPYATOT");
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(chartype, todoCase.getId(), new BigInteger("70"));

		CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
		caseCharDto.setId(caseCharId);

		caseCharDto.setAdhocCharacteristicValue(netPayAmnt.toString());

		caseCharDto.newEntity();
		
		
	}

}
