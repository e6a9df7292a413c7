/*
 * Runs when a case enters a status. It reads the case's arrear amount and takes 30% of it as a
 * processing fee. It adds any outstanding amount that SQL queries find on the account's financial
 * transactions, then stores the payable, down payment, fee and remaining amounts as case
 * characteristics. setCase must run before invoke, and invoke fills the instance fields that the
 * private helpers read. For accounts in one of four divisions it also creates a To Do entry
 * carrying the down payment and marks it completed at once.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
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
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class CmPartpayProcessPrincipleAmt_Impl extends
		CmPartpayProcessPrincipleAmt_Gen implements EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory
			.getLogger(CmPartpayProcessPrincipleAmt_Impl.class);
	ToDoEntry toDoEntry = null;
	ToDoCase toDoCase = null;
	CCBUtils ccbUtils = null;
	String processFee = null;
	String cmDownPayment = null;
	String to_do_typ = null;
	Account account = null;
	String stTypeCode = null;

	/**
	 * The three getters return null, so this algorithm supplies no next status, transition
	 * condition or auto-transition flag.
	 */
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
	public void setCase(ToDoCase caseToSet) {
		toDoCase = caseToSet;
	}

	/**
	 * The original status is ignored; only the case passed to setCase is used.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		logger.info("***--- Start Of Invoke Method of CmPartpayProcessPrincipleAmt_Impl , Latest Changes made on 25/2/21 ---***");
		ccbUtils = new CCBUtils();
		// The account loaded here is reused by the SQL helpers, the division check and the ACCOUNT
		// characteristic on the To Do entry.
		account = toDoCase.getAccountId().getEntity();
		// CM_UTAMT must hold a numeric string, since it is parsed into a BigDecimal below.
		String arrear = ccbUtils.getCaseCharVal((new CharacteristicType_Id(
				"CM_UTAMT")).getEntity(), toDoCase);
		logger.info("***---Arrear Amount Fetched ---***" + arrear);
		// Fee is arrear times 30, then divided by 100 at scale 2, e.g. arrear 1000 gives 30000.00
		// and then 300.00.
		BigDecimal proccFee = new BigDecimal(arrear)
				.multiply(new BigDecimal(30)).setScale(2);
		proccFee = proccFee.divide(new BigDecimal(100)).setScale(2);
		logger.info("***----30% of " + arrear + " is " + proccFee + "---****");
		processFee = proccFee.toString();
		logger.info("***---processFee Fetched ---***" + processFee);
		// The supply type is only logged and is not used in any calculation.
		stTypeCode = ccbUtils.getCaseCharVal((new CharacteristicType_Id(
				"CMSTCD")).getEntity(), toDoCase);
		logger.info("********Supply Type ************" + stTypeCode);
		// Starts at 0.00, so CM_PYAMT is written in both branches, holding zero when the query is
		// skipped.
		BigDecimal cmPYAMTAf31 = new BigDecimal("0.00");
		// The outstanding amount is payable only when CM_BRREQ is not "Y" and no BX bill exists
		if (!ccbUtils
				.getCaseCharVal((new CharacteristicType_Id(
						"CM_BRREQ")).getEntity(), toDoCase).equalsIgnoreCase(
				"Y")
				&& !getBXExist(account.getId().getIdValue())) {
			cmPYAMTAf31 = getOutstngAmnt(account.getId().getIdValue());
			ccbUtils.addCaseChars(toDoCase, "CM_PYAMT",
					cmPYAMTAf31.toString(), BigInteger.ONE, "ADV");
		} else {
			ccbUtils.addCaseChars(toDoCase, "CM_PYAMT",
					cmPYAMTAf31.toString(), BigInteger.ONE, "ADV");
		}
		logger.info("***---Amnt Payable after 31st OCt 2019---***"
				+ cmPYAMTAf31.toString());
		// Down payment is fee plus payable, e.g. 300.00 + 150.00 = 450.00, and is stored as
		// CM_DOWNP and later as the To Do's PRTPYAMT value.
		cmDownPayment = new BigDecimal(processFee).add(cmPYAMTAf31).toString();
		ccbUtils.addCaseChars(toDoCase, "CM_DOWNP", cmDownPayment,
				BigInteger.ONE, "ADV");

		logger.info("***---DownPayement Amount---***" + cmDownPayment);

		// Leaves to_do_typ unset when the division matches none of the four codes, which skips To
		// Do creation below.
		getToDoType();
		logger.info("***---ToDoType Fetched ---***" + to_do_typ);

		if (notNull(to_do_typ)) {
			createToDo();
			logger.info("***---toDoEntry Fetched ---***"
					+ toDoEntry.getId().getIdValue());
			completeToDO();
			logger.info("***---ToDoEntry Completed ---***");
		}
		ccbUtils.addCaseChars(toDoCase, "CM_REGFE", processFee, BigInteger.ONE,
				"ADV");
		BigDecimal arrearAmt = new BigDecimal(arrear);
		BigDecimal regAmount = new BigDecimal(processFee);
		// Remaining amount is arrear minus fee, e.g. 1000 - 300.00 = 700.00; the outstanding
		// payable is not subtracted.
		ccbUtils.addCaseChars(toDoCase, "CM_REMAM", arrearAmt.subtract(
				regAmount).setScale(2).toString(), BigInteger.ONE, "ADV");
	}

	// Get Outstanding Amount- Not Mattering Which Type of Bill
	private BigDecimal getOutstngAmnt(String accountId) {
		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;
		// Sums current amounts on the account's service agreements whose status flag is 10 through
		// 50, counting BS or AD transactions that carry a bill id plus all BX and AX transactions,
		// created after a fixed cutoff date; nvl turns an empty sum into 0.
		preparedStatement = createPreparedStatement("select nvl(sum(cur_amt),0) cur_amt from ci_ft ft "
				+ "where sa_id in  (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat "
				+ "where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') ) "
				+ " and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) OR ft.ft_type_flg in ('BX', 'AX')) "
				+ "and to_date(ft.CRE_DTTM) > to_date('31-JAN-2021','DD-MON-YYYY')");
		preparedStatement.bindString("acctId", accountId, "acct_id");

		List<SQLResultRow> sqlRowList = preparedStatement.list();
		// The aggregate query yields a single row, so the loop just takes its CUR_AMT.
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");

		}
		logger.info("***---getOutstngAmnt for Account "
				+ accountId
				+ " is "
				+ "---***"
				+ totalAmnt);
		return totalAmnt;
	}

	// Checking for BX Bill
	private boolean getBXExist(String accountId) {
		PreparedStatement preparedStatement = null;
		boolean totalAmnt = false;
		// Selects BX transactions that carry a bill id on the same service agreements and after
		// the same cutoff as getOutstngAmnt.
		preparedStatement = createPreparedStatement("select ft.ft_id cur_amt from ci_ft ft "
				+ "where sa_id in  (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat "
				+ "where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') ) "
				+ " and ( (ft.ft_type_flg ='BX' and trim(ft.bill_id) is not null))  "
				+ "and to_date(ft.CRE_DTTM) > to_date('31-JAN-2021','DD-MON-YYYY')");
		preparedStatement.bindString("acctId", accountId, "acct_id");

		List<SQLResultRow> sqlRowList = preparedStatement.list();
		// Any returned row sets the flag, so the result means at least one such BX transaction
		// exists.
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = true;

		}
		logger.info("***---getOutstngAmnt for Account "
				+ accountId
				+ " is --BX Stat -"
				+ "***"
				+ totalAmnt);
		return totalAmnt;
	}

	private void completeToDO() {
		logger.debug("Complete Todo");
		ToDoEntry_DTO toDoDto = toDoEntry.getDTO();
		// Marks the entry completed by the current user at the system time, and saveChanges
		// persists it.
		toDoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
		toDoDto.setCompletedByUserId(getActiveContextUser().getId());
		toDoDto.setCompletedDatetime(getSystemDateTime());
		this.toDoEntry.setDTO((DataTransferObject) toDoDto);
		saveChanges();

	}

	private void getToDoType() {
		

		// Each division code is trimmed and compared ignoring case, and each maps to its own To Do
		// type.
		if (account.getDivisionId().getIdValue().trim()
				.equalsIgnoreCase("MVVNL")) {
			to_do_typ = "CM-MVPRT";
		}
		if (account.getDivisionId().getIdValue().trim()
				.equalsIgnoreCase("PVVNL")) {
			to_do_typ = "CM-PVPRT";
		}
		if (account.getDivisionId().getIdValue().trim()
				.equalsIgnoreCase("DVVNL")) {
			to_do_typ = "CM-DVPRT";
		}
		if (account.getDivisionId().getIdValue().trim()
				.equalsIgnoreCase("PUVNL")) {
			to_do_typ = "CM-PUPRT";
		}
	}

	private void createToDo() {

		ToDoType_Id toDoType = new ToDoType_Id(to_do_typ);
		logger.debug("Create To Do Entry ");
		// Message category and number are fixed values used as the entry's message id.
		BigInteger messageNo = new BigInteger("90109");
		MessageCategory_Id messageCategory_Id = new MessageCategory_Id(
				new BigInteger("90000"));
		if (notNull(toDoType)) {
			ToDoEntry_DTO dto = new ToDoEntry_DTO();
			dto.setToDoTypeId(((ToDoType) toDoType.getEntity()).getId());
			// The entry starts as being worked on, assigned by and to the current user, under role
			// CM-PRTPAY.
			dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			dto.setCreationDateTime(getSystemDateTime());
			dto.setAssignedByUserId(getActiveContextUser().getId());
			dto.setAssignedToUserId(getActiveContextUser().getId());
			dto.setAssignedDateTime(getSystemDateTime());
			dto.setToDoRoleId(new Role_Id("CM-PRTPAY"));
			dto.setMessageId(new Message_Id(messageCategory_Id, messageNo));
			try {

				// A failure to create the entry is printed and rethrown, so invoke stops before
				// any characteristics are added.
				toDoEntry = dto.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}
		if (notNull(toDoEntry)) {
			ToDoDrillKeyValue_DTO drillKeyDto = this.toDoEntry
					.getDrillKeyValues().newChildDTO();
			// The drill key is the case id and the sort key is the account id, each added at
			// sequence 10.
			drillKeyDto.setKeyValue(toDoCase.getId().getIdValue().trim());
			this.toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);
			ToDoSortKeyValue_DTO sortKeyDto = this.toDoEntry
					.getSortKeyValues().newChildDTO();

			sortKeyDto.setKeyValue((toDoCase.getAccountId()
					.getEntity()).getId().getIdValue().toString());

			this.toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);

			ToDoEntryTransactionHistory_DTO transHist_DTO = this.toDoEntry
					.getTransactionHistories().newChildDTO();
			transHist_DTO.setLogDateTime(getSystemDateTime());
			transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
			transHist_DTO.setUserId(getActiveContextUser().getId());
			this.toDoEntry.getTransactionHistories().add(transHist_DTO,
					BigInteger.TEN);
			// Adds two characteristics: ACCOUNT at sequence 10 with the account id as a foreign
			// key value, and PRTPYAMT at sequence 20 with the down payment as free text.
			ToDoEntryCharacteristic_Id toDoEntryChar_Id = new ToDoEntryCharacteristic_Id(
					this.toDoEntry.getId(),
					new CharacteristicType_Id("ACCOUNT"), BigInteger.TEN);
			ToDoEntryCharacteristic_DTO toDoEntryChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntryChar_DTO.setId((EntityId) toDoEntryChar_Id);
			toDoEntryChar_DTO.setCharacteristicValueForeignKey1(account.getId()
					.getIdValue().trim());
			toDoEntryChar_DTO.newEntity();
			ToDoEntryCharacteristic_Id toDoEntryChar = new ToDoEntryCharacteristic_Id(
					this.toDoEntry.getId(),
					new CharacteristicType_Id("PRTPYAMT"), new BigInteger("20"));
			ToDoEntryCharacteristic_DTO toDoEntChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntChar_DTO.setId((EntityId) toDoEntryChar);
			toDoEntChar_DTO.setAdhocCharacteristicValue(cmDownPayment);
			toDoEntChar_DTO.newEntity();
			saveChanges();
		}

	}
	
}
