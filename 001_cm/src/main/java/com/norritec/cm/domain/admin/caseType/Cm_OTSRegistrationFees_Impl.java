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
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class Cm_OTSRegistrationFees_Impl extends Cm_OTSRegistrationFees_Gen
		implements EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory
			.getLogger(Cm_OTSRegistrationFees_Impl.class);

	/**
	 * Set by createToDo and read by completeToDO, so the two must run in that order.
	 */
	ToDoEntry toDoEntry = null;

	ToDoCase toDoCase = null;

	CCBUtils ccbUtils = null;

	/**
	 * String form of proccFee; invoke parses it again for the down payment and the remaining
	 * amount and stores it as CM_REGFE.
	 */
	String processFee = null;

	/**
	 * Fee plus payable amount; createToDo copies it into the entry's PRTPYAMT characteristic, so
	 * it must be set before the to-do is built.
	 */
	String cmDownPayment = null;

	/**
	 * Filled by getToDoType; if the division matches none of the four codes it keeps its earlier
	 * value, and while null no to-do is created.
	 */
	String to_do_typ = null;

	Account account = null;

	String stTypeCode = null;

	BigDecimal proccFee;

	public Cm_OTSRegistrationFees_Impl() {
		super();
	}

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
	public void setCase(ToDoCase paramToDoCase) {
		// Stored for invoke, which reads the account and all case characteristics through it.
		this.toDoCase = paramToDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	/*
	 * Algorithm to calculate Processing fee Add CM_BRREQ cm_pyamt characterstcs
	 * with value =0 cm_DOWNP add CMSTCD
	 */

	@Override
	public void invoke() {
		logger.info("***--- Start Of Invoke Method-----***");
		ccbUtils = new CCBUtils();
		// Loaded first because getBXExist, getOutstngAmnt, getToDoType and createToDo all read the
		// account.
		account = toDoCase.getAccountId().getEntity();

		String arrear = ccbUtils
				.getCaseCharVal(
						new CharacteristicType_Id(
								"CM_UTAMT").getEntity(), toDoCase);

		// CM_UTAMT holds the arrear as text and is parsed here; a value that is not a decimal
		// number makes the constructor throw before anything is written.
		BigDecimal principlamt = new BigDecimal(arrear);

		logger.info("***---Arrear Amount Fetched ---***" + arrear);

		String category = ccbUtils.getCaseCharVal(
				new CharacteristicType_Id("PUROFSUP")
						.getEntity(), toDoCase);
		// The fee is the arrear capped by category: LMV5 caps at 500, and LMV1 and LMV2 cap at
		// 2000. For example, an arrear of 350 under LMV5 gives 350, and 2600 under LMV1 gives
		// 2000. Any other category is not eligible.
		if (category.equalsIgnoreCase("LMV5")) {
			if (principlamt.compareTo(new BigDecimal(500)) <= 0) {
				proccFee = principlamt;
				processFee = proccFee.toString();
			} else {
				proccFee = new BigDecimal(500);
				processFee = proccFee.toString();
			}
		} else if (category.equalsIgnoreCase("LMV1")
				|| category.equalsIgnoreCase("LMV2")) {
			if (principlamt.compareTo(new BigDecimal(2000)) <= 0) {
				proccFee = principlamt;
				processFee = proccFee.toString();
			} else {
				proccFee = new BigDecimal(2000);
				processFee = proccFee.toString();
			}
		} else {
			addError(MessageRepository.ncCaseExitMonitor("Not eligible for OTS Scheme"));
		}

		// CMSTCD is read only for the log line below.
		stTypeCode = ccbUtils.getCaseCharVal(
				new CharacteristicType_Id("CMSTCD")
						.getEntity(), toDoCase);
		logger.info("********Supply Type ************" + stTypeCode);

		// Stays 0.00 on the first branch; the second replaces it with the queried outstanding sum.
		BigDecimal cmPYAMTAf31 = new BigDecimal("0.00");

		// If CM_BRREQ is Y, or the account has a billed BX transaction, CM_PYAMT is recorded as
		// 0.00; otherwise it is the outstanding sum. Because of short-circuit evaluation, the BX
		// query runs only when CM_BRREQ is not Y.
		if (ccbUtils.getCaseCharVal(new CharacteristicType_Id(
				"CM_BRREQ").getEntity(), toDoCase).equalsIgnoreCase("Y")
				|| getBXExist(account.getId().getIdValue())) {
			ccbUtils.addCaseChars(toDoCase, "CM_PYAMT",
					cmPYAMTAf31.toString(), BigInteger.ONE, "ADV");
		} else {
			cmPYAMTAf31 = getOutstngAmnt(account.getId().getIdValue());
			ccbUtils.addCaseChars(toDoCase, "CM_PYAMT",
					cmPYAMTAf31.toString(), BigInteger.ONE, "ADV");
		}
		logger.info("***---Amnt Payable after 31st OCt 2019---***"
				+ cmPYAMTAf31.toString());

		// Down payment is fee plus payable: a fee of 500 and a payable of 1200.50 give 1700.50.
		cmDownPayment = new BigDecimal(processFee).add(cmPYAMTAf31).toString();
		ccbUtils.addCaseChars(toDoCase, "CM_DOWNP", cmDownPayment,
				BigInteger.ONE, "ADV");
		logger.info("***---DownPayement Amount---***" + cmDownPayment);
		getToDoType();
		logger.info("***---ToDoType Fetched ---***" + to_do_typ);

		// completeToDO uses the entry made by createToDo, so the to-do is created and closed
		// within this one call.
		if (notNull(to_do_typ)) {
			createToDo();
			logger.info("***---toDoEntry Fetched ---***"
					+ toDoEntry.getId().getIdValue());

			completeToDO();

			logger.info("***---ToDoEntry Completed ---***");
		}
		ccbUtils.addCaseChars(toDoCase, "CM_REGFE", processFee, BigInteger.ONE,
				"ADV");

		// Remaining amount after the registration fee

		BigDecimal arrearAmt = new BigDecimal(arrear);
		BigDecimal regAmount = new BigDecimal(processFee);

		// Remaining amount is the arrear less the fee, at two decimals: an arrear of 2600 under
		// LMV1 has a fee of 2000 and leaves "600.00".
		ccbUtils.addCaseChars(toDoCase, "CM_REMAM", arrearAmt
				.subtract(regAmount).setScale(2).toString(), BigInteger.ONE,
				"ADV");

	}

	/**
	 * Sums cur_amt over financial transactions created after a fixed cutoff, on the account's
	 * service agreements in the listed statuses. It counts bill and adjustment segments that carry
	 * a bill id, plus BX and AX transactions. nvl turns an empty set into 0, and the aggregate
	 * yields one row, so the loop assigns once.
	 */
	private BigDecimal getOutstngAmnt(String accountId) {

		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;
		preparedStatement = this
				.createPreparedStatement("select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where sa_id in "
						+ " (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd "
						+ "and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' "
						+ "or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'"
						+ "or sa.SA_STATUS_FLG='50') ) "
						+ " and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) OR ft.ft_type_flg in ('BX', 'AX')) and to_date(ft.CRE_DTTM) > to_date('31-AUG-2021','DD-MON-YYYY')");
		// The account id is bound rather than concatenated into the SQL text.
		preparedStatement.bindString("acctId", accountId, "acct_id");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");
		}

		logger.info("***---getOutstngAmnt for Account " + accountId + " is ---***"
				+ totalAmnt);
		return totalAmnt;
	}

	/**
	 * Returns true when at least one BX transaction with a bill id exists after the same cutoff,
	 * on the same service agreements; any returned row sets the flag, so row count and content do
	 * not matter.
	 */
	private boolean getBXExist(String accountId) {

		PreparedStatement preparedStatement = null;
		boolean totalAmnt = false;
		preparedStatement = this
				.createPreparedStatement("select ft.ft_id cur_amt from ci_ft ft where sa_id in "
						+ " (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd "
						+ "and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' "
						+ "or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'"
						+ "or sa.SA_STATUS_FLG='50') ) "
						+ " and ( (ft.ft_type_flg ='BX' and trim(ft.bill_id) is not null)) "
						+ " and to_date(ft.CRE_DTTM) > to_date('31-AUG-2021','DD-MON-YYYY')");
		preparedStatement.bindString("acctId", accountId, "acct_id");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = true;
		}

		logger.info("***---getOutstngAmnt for Account " + accountId
				+ " is --BX Stat -***" + totalAmnt);
		return totalAmnt;
	}

	private void completeToDO() {
		logger.debug("Complete Todo");
		ToDoEntry_DTO toDoDto = toDoEntry.getDTO();
		toDoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
		toDoDto.setCompletedByUserId(getActiveContextUser().getId());
		toDoDto.setCompletedDatetime(getSystemDateTime());
		toDoEntry.setDTO((DataTransferObject) toDoDto);
		saveChanges();

	}

	/**
	 * Maps the account's division code, trimmed and compared without case, to a to-do type; the
	 * checks are independent ifs, and at most one can match a given code.
	 */
	private void getToDoType() {
		if (account.getDivisionId().getIdValue().trim()
				.equalsIgnoreCase("MVVNL"))
			to_do_typ = "CM-MVPRT";
		if (account.getDivisionId().getIdValue().trim()
				.equalsIgnoreCase("PVVNL"))
			to_do_typ = "CM-PVPRT";
		if (account.getDivisionId().getIdValue().trim()
				.equalsIgnoreCase("DVVNL"))
			to_do_typ = "CM-DVPRT";
		if (account.getDivisionId().getIdValue().trim()
				.equalsIgnoreCase("PUVNL"))
			to_do_typ = "CM-PUPRT";
	}

	/**
	 * Creates a to-do entry in BEING_WORKED_ON status, assigned by and to the current user under
	 * role CM-PRTPAY, with a fixed message. It then adds the case id as drill key, the account id
	 * as sort key and a CREATED history row. Two characteristics follow: ACCOUNT at sequence 10
	 * and PRTPYAMT at sequence 20, the latter holding the down payment. Any failure while creating
	 * the entity is printed and rethrown.
	 */
	private void createToDo() {

		ToDoType_Id toDoType = new ToDoType_Id(to_do_typ);
		logger.debug("Create To Do Entry ");

		BigInteger messageNo = new BigInteger("90109");
		MessageCategory_Id messageCategory_Id = new MessageCategory_Id(
				new BigInteger("90000"));
		if (notNull(toDoType)) {
			ToDoEntry_DTO dto = new ToDoEntry_DTO();
			dto.setToDoTypeId(((ToDoType) toDoType.getEntity()).getId());
			dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			dto.setCreationDateTime(getSystemDateTime());
			dto.setAssignedByUserId(getActiveContextUser().getId());
			dto.setAssignedToUserId(getActiveContextUser().getId());
			dto.setAssignedDateTime(getSystemDateTime());
			dto.setToDoRoleId(new Role_Id("CM-PRTPAY"));
			dto.setMessageId(new Message_Id(messageCategory_Id, messageNo));
			try {
				toDoEntry = dto.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}
		// Child rows need the new entry's id, so they are added only after newEntity succeeds.
		if (notNull(toDoEntry)) {
			ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues()
					.newChildDTO();
			drillKeyDto.setKeyValue(toDoCase.getId().getIdValue().trim());
			toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);
			ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues()
					.newChildDTO();
			sortKeyDto.setKeyValue((toDoCase.getAccountId()
					.getEntity())
					.getId()
					.getIdValue()
					.toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);
			ToDoEntryTransactionHistory_DTO transHist_DTO = toDoEntry
					.getTransactionHistories().newChildDTO();
			transHist_DTO.setLogDateTime(getSystemDateTime());
			transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
			transHist_DTO.setUserId(getActiveContextUser().getId());
			toDoEntry.getTransactionHistories().add(transHist_DTO,
					BigInteger.TEN);
			// The two characteristics use sequences 10 and 20 so that both keys stay distinct
			// under the same entry id.
			ToDoEntryCharacteristic_Id toDoEntryChar_Id = new ToDoEntryCharacteristic_Id(
					toDoEntry.getId(), new CharacteristicType_Id("ACCOUNT"),
					BigInteger.TEN);
			ToDoEntryCharacteristic_DTO toDoEntryChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntryChar_DTO.setId((EntityId) toDoEntryChar_Id);
			toDoEntryChar_DTO.setCharacteristicValueForeignKey1(account.getId()
					.getIdValue().trim());
			toDoEntryChar_DTO.newEntity();

			// Down Payemt Amount
			ToDoEntryCharacteristic_Id toDoEntryChar = new ToDoEntryCharacteristic_Id(
					toDoEntry.getId(), new CharacteristicType_Id("PRTPYAMT"),
					new BigInteger("20"));
			ToDoEntryCharacteristic_DTO toDoEntChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntChar_DTO.setId((EntityId) toDoEntryChar);
			toDoEntChar_DTO.setAdhocCharacteristicValue(cmDownPayment);
			toDoEntChar_DTO.newEntity();

			saveChanges();
		}
	}
}
