/*
 * Runs when a to-do case enters a status and fills in part-payment amounts on the case. invoke
 * reads the arrear and supply type from case characteristics and derives a registration fee. It
 * then picks the payable amount, either zero or the account's summed financial transactions, and
 * writes the fee, payable amount, down payment and remaining amount back as case characteristics.
 * When the account's division maps to a To Do type, it also creates a To Do entry carrying the
 * down payment and completes it at once. setCase must be called before invoke, and the methods
 * share state through instance fields that invoke fills in order.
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

/**
 * @BusinessComponent
 */
public class CmPartpayRegAmt_Impl extends CmPartpayRegAmt_Gen implements
		EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory
			.getLogger(CmPartpayRegAmt_Impl.class);

	/**
	 * Set by createToDo and read by completeToDO, so it must hold the new entry before completion
	 * runs.
	 */
	ToDoEntry toDoEntry = null;

	/**
	 * Case given through setCase; invoke dereferences it straight away, so it must be set
	 * beforehand.
	 */
	ToDoCase toDoCase = null;

	CCBUtils ccbUtils = null;

	/**
	 * Fee as a decimal string, at least 1500; reused for the down payment, CM_REGFE and the
	 * remaining amount.
	 */
	String processFee = null;

	/**
	 * Fee plus payable amount; must be set before createToDo, which copies it into the PRTPYAMT
	 * characteristic.
	 */
	String cmDownPayment = null;

	/**
	 * Stays null unless getToDoType matches one of its four division codes, and a null value skips
	 * To Do handling.
	 */
	String to_do_typ = null;

	Account account = null;
	/**
	 * Value of the CMSTCD case characteristic; getOutstngAmnt reads it, so invoke sets it before
	 * the payable amount is computed.
	 */
	String stTypeCode=null;
	/**
	 * @BusinessComponent
	 */

	@Override
	public String getNextCaseStatus() {
		// Returns null, as do the transition condition and auto-transition getters below.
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
	public void setCase(ToDoCase theCase) {
		this.toDoCase = theCase;

	}

	/**
	 * The original status is ignored; no field keeps it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {

		logger.info("***--- Start Of Invoke Method ---***");

		// A new helper is created on each invoke; every characteristic read and write below goes
		// through it.
		ccbUtils = new CCBUtils();

		// * Calculating Process Fees *//

		account = toDoCase.getAccountId().getEntity();

		// The arrear comes from the CM_UTAMT characteristic as a string and must parse as a
		// decimal, since it is converted here and again for the remaining amount.
		String arrear = ccbUtils
				.getCaseCharVal(
						new CharacteristicType_Id("CM_UTAMT")
								.getEntity(),
						toDoCase);
		logger.info("***---Arrear Amount Fetched ---***" + arrear);
		// The fee is one twentieth of the arrear at two decimals, with a floor of 1500 applied
		// next. An arrear of 40000 gives 2000.00, while 10000 gives 500.00 and is raised to
		// "1500".
		BigDecimal proccFee = new BigDecimal(arrear).divide(
				new BigDecimal(20)).setScale(2);
		stTypeCode= ccbUtils.getCaseCharVal(
				new CharacteristicType_Id("CMSTCD").getEntity(),
				toDoCase);
		logger.info("********Supply Type ************"+stTypeCode);
		if (proccFee.compareTo(new BigDecimal("1500")) < 0) {
			processFee = "1500";
		} else {
			processFee = proccFee.toString();
		}

		logger.info("***---processFee Fetched ---***" + processFee);

		// * Adding characteristics into Adhoc Characteristic *//

		BigDecimal cmPYAMTAf31 = new BigDecimal("0.00");
		// The payable amount is zero when the CM_BRREQ characteristic is "Y" or the account has a
		// qualifying BX transaction. Otherwise it is the total from getOutstngAmnt. getBXExist
		// runs only when the characteristic is not "Y", because || short-circuits.
		if (ccbUtils.getCaseCharVal(
				new CharacteristicType_Id("CM_BRREQ")
						.getEntity(), toDoCase).equalsIgnoreCase("Y") || getBXExist(account.getId().getIdValue())) {
			ccbUtils.addCaseChars(toDoCase, "CM_PYAMT", cmPYAMTAf31.toString(),
					BigInteger.ONE, "ADV");
		} else {
			cmPYAMTAf31 = getOutstngAmnt(account.getId().getIdValue());
			ccbUtils.addCaseChars(toDoCase, "CM_PYAMT", cmPYAMTAf31.toString(),
					BigInteger.ONE, "ADV");
		}
		logger.info("***---Amnt Payable after 31st OCt 2019---***"
				+ cmPYAMTAf31.toString());
		// * Calculating DownPayment amount *//

		cmDownPayment = (new BigDecimal(processFee).add(cmPYAMTAf31)).toString();
		// The down payment is the fee plus the payable amount: a fee of 2000.00 with 350.00
		// payable stores 2350.00.
		ccbUtils.addCaseChars(toDoCase, "CM_DOWNP", cmDownPayment,
				BigInteger.ONE, "ADV");
			logger.info("***---DownPayement Amount---***" + cmDownPayment);
		// getToDoType must run before createToDo, which builds its To Do type from to_do_typ.
		getToDoType();
		logger.info("***---ToDoType Fetched ---***" + to_do_typ);
		if (notNull(to_do_typ)) {
			// Creation followed by completion leaves the entry in completed status within this one
			// call.
			createToDo();
			logger.info("***---toDoEntry Fetched ---***"
					+ toDoEntry.getId().getIdValue());
			completeToDO();
			logger.info("***---ToDoEntry Completed ---***");
		}

		// Adding Characteristic in case
		ccbUtils.addCaseChars(toDoCase, "CM_REGFE", processFee, BigInteger.ONE,
				"ADV");

		BigDecimal arrearAmt = new BigDecimal(arrear);
		BigDecimal regAmount = new BigDecimal(processFee);

		// The remaining amount is the arrear minus the fee at two decimals: 40000 less 2000.00
		// gives 38000.00, and 10000 less 1500 gives 8500.00.
		ccbUtils.addCaseChars(toDoCase, "CM_REMAM", arrearAmt.subtract(
				regAmount).setScale(2).toString(), BigInteger.ONE, "ADV");

	}

	/**
	 * Sums the current amounts of the account's financial transactions, returning zero when none
	 * match because the query wraps the sum in nvl. Both branches query service agreements with
	 * status flags 10 through 50, and transactions of type BS or AD with a bill, or of type BX or
	 * AX. They differ only in the creation-date cutoff, which the supply type code selects.
	 */
	@Override
	public BigDecimal getOutstngAmnt(String accountId) {
		// Relies on stTypeCode being set by invoke; codes 50, 51 and 52 take the later cutoff.
		if(stTypeCode.trim().equalsIgnoreCase("50".trim()) || stTypeCode.trim().equalsIgnoreCase("51".trim()) || stTypeCode.trim().equalsIgnoreCase("52".trim())){
			logger.info("***----getting total amount when value of case CMSTCD char  found 50/51/52---***");
			PreparedStatement preparedStatement = null;
			BigDecimal totalAmnt = null;
			preparedStatement = this
					.createPreparedStatement("select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where sa_id in  (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') )  and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) OR ft.ft_type_flg in ('BX', 'AX')) and to_date(ft.CRE_DTTM) > to_date('31-JAN-2020','DD-MON-YYYY')");
			preparedStatement.bindString("acctId", accountId,
					"acct_id");
			// The aggregate returns a single row, so the loop leaves totalAmnt as that row's sum.
			List<SQLResultRow> sqlRowList = preparedStatement.list();
			for (SQLResultRow row : sqlRowList) {
				totalAmnt = row.getBigDecimal("CUR_AMT");
			}
			logger.info("***---getOutstngAmnt for Account " + accountId
					+ " is ---***" + totalAmnt);
			return totalAmnt;
		}
		else{	
		
		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;
		preparedStatement = this
				.createPreparedStatement("select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where sa_id in  (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') )  and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) OR ft.ft_type_flg in ('BX', 'AX')) and to_date(ft.CRE_DTTM) > to_date('31-OCT-2019','DD-MON-YYYY')");
		preparedStatement.bindString("acctId", accountId,
				"acct_id");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");
		}
		logger.info("***---getOutstngAmnt for Account " + accountId
				+ " is ---***" + totalAmnt);
		return totalAmnt;
		}
	}
	
	/**
	 * Returns true when at least one BX transaction with a non-blank bill id exists after the
	 * earlier cutoff on the account's service agreements with status flags 10 through 50. The loop
	 * sets the flag for any returned row.
	 */
	@Override
	public boolean getBXExist(String accountId) {
		
		PreparedStatement preparedStatement = null;
		boolean totalAmnt = false;
		preparedStatement = this
				.createPreparedStatement("select ft.ft_id cur_amt from ci_ft ft where sa_id in  (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') )  and ( (ft.ft_type_flg ='BX' and trim(ft.bill_id) is not null))  and to_date(ft.CRE_DTTM) > to_date('31-OCT-2019','DD-MON-YYYY')");
		preparedStatement.bindString("acctId", accountId,
				"acct_id");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = true;
		}
		logger.info("***---getOutstngAmnt for Account " + accountId
				+ " is --BX Stat -***" + totalAmnt);
		return totalAmnt;
	}	
	// Completes the To Do entry created for the case
	private void completeToDO() {
		logger.debug("Complete Todo");
		ToDoEntry_DTO toDoDto = toDoEntry.getDTO();
		toDoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
		toDoDto.setCompletedByUserId(getActiveContextUser().getId());
		toDoDto.setCompletedDatetime(getSystemDateTime());
		toDoEntry.setDTO(toDoDto);
		saveChanges();
	}

	// Picks the To Do type from the account's division
	private void getToDoType() {

		// Each check compares the trimmed division code case-insensitively; with no match,
		// to_do_typ keeps its prior value.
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

	/*
	 * Creating TODo Entry for the case
	 */
	private void createToDo() {
		// Builds an entry of type to_do_typ, in being-worked-on status, assigned to and by the
		// current user under role CM-PRTPAY. It then adds a drill key holding the case id, a sort
		// key holding the account id, a created history log and two characteristics before saving.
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
			// A failure creating the entity is printed and rethrown, so nothing below runs.
			try {
				toDoEntry = dto.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}

		if (notNull(toDoEntry)) {

			ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues()
					.newChildDTO();
			drillKeyDto.setKeyValue(toDoCase.getId().getIdValue().trim());
			toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);

			ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues()
					.newChildDTO();
			sortKeyDto.setKeyValue(toDoCase.getAccountId().getEntity().getId()
					.getIdValue().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);

			ToDoEntryTransactionHistory_DTO transHist_DTO = toDoEntry
					.getTransactionHistories().newChildDTO();

			transHist_DTO.setLogDateTime(getSystemDateTime());
			transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
			transHist_DTO.setUserId(getActiveContextUser().getId());
			toDoEntry.getTransactionHistories().add(transHist_DTO,
					BigInteger.TEN);

			// Adding todo entry characteristic
			ToDoEntryCharacteristic_Id toDoEntryChar_Id = new ToDoEntryCharacteristic_Id(
					toDoEntry.getId(), new CharacteristicType_Id("ACCOUNT"),
					BigInteger.TEN);

			// The account characteristic at sequence 10 holds the trimmed account id as its
			// foreign key value.
			ToDoEntryCharacteristic_DTO toDoEntryChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntryChar_DTO.setId(toDoEntryChar_Id);
			toDoEntryChar_DTO.setCharacteristicValueForeignKey1(account.getId()
					.getIdValue().trim());
			toDoEntryChar_DTO.newEntity();

			ToDoEntryCharacteristic_Id toDoEntryChar = new ToDoEntryCharacteristic_Id(
					toDoEntry.getId(), new CharacteristicType_Id("PRTPYAMT"),
					new BigInteger("20"));

			// The PRTPYAMT characteristic at sequence 20 carries the down payment computed in
			// invoke.
			ToDoEntryCharacteristic_DTO toDoEntChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntChar_DTO.setId(toDoEntryChar);
			toDoEntChar_DTO.setAdhocCharacteristicValue(cmDownPayment);
			toDoEntChar_DTO.newEntity();
			// Persists the entry's children and characteristics before completeToDO changes its
			// status.
			saveChanges();

		}

	}
}
