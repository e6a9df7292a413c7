package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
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

public class Cm_RegistrationFeeForInstallment_Impl extends Cm_RegistrationFeeForInstallment_Gen
implements EnterStatusAlgorithmSpot {


public static Logger logger = LoggerFactory.getLogger(Cm_RegistrationFeeForInstallment_Impl.class);

ToDoEntry toDoEntry=null;
ToDoCase toDoCase = null;
CCBUtils ccbUtils = null;

String processFee = null;
/**
 * Holds the down payment computed in invoke; createToDo later stores it as the PRTPYAMT
 * characteristic.
 */
BigDecimal cmDownPayment = BigDecimal.ZERO;
/**
 * Stays null unless getToDoType matches the account's division, and a null value stops to do
 * creation.
 */
String to_do_typ = null;
Account account=null;
String stTypeCode = null;
BigDecimal principalBigDeciAmt =  BigDecimal.ZERO;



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
public void setCase(ToDoCase todoCase) {
	this.toDoCase = todoCase;

}

@Override
public void setCaseOriginalStatus(CaseStatus caseStatus) {

}

@Override
public void invoke() {
	logger.info("***--- Start Of Invoke Method ---***");
	
	ccbUtils = new CCBUtils();
	account =  toDoCase.getAccountId().getEntity();

	// The arrear text must be numeric, because it is parsed with new BigDecimal here and again for
	// CM_REMAM.
	String arrear =ccbUtils.getCaseCharVal( new CharacteristicType_Id("CM_UTAMT").getEntity(),toDoCase);
	logger.info("***---Arrear Amount Fetched ---***"+arrear );
	
	principalBigDeciAmt = new BigDecimal(arrear);
	
	// The fee is fixed at zero. As a result, CM_REGFE is written as "0", the down payment equals
	// the payable amount, and CM_REMAM equals the arrear.
	BigDecimal proccFee = new BigDecimal(0);
	
	processFee = proccFee.toString();
	logger.info("***---processFee Fetched ---***"+processFee);
	
	stTypeCode = ccbUtils.getCaseCharVal( new CharacteristicType_Id("CMSTCD").getEntity(),toDoCase);
	logger.info("********Supply Type ************"+stTypeCode);
	
	
	BigDecimal cmPYAMTAf31=new BigDecimal("0.00");	
	
	// A CM_BRREQ value of Y, in any letter case, or any BX transaction on the account since the
	// query's cutoff fixes the payable amount at 0.00.
	if(ccbUtils.getCaseCharVal( new CharacteristicType_Id("CM_BRREQ").getEntity(),toDoCase).equalsIgnoreCase("Y")||getBXExist(account.getId().getIdValue())){
		
		ccbUtils.addCaseChars(toDoCase, "CM_PYAMT", cmPYAMTAf31.toString(), BigInteger.ONE, "ADV");
		
	} else {
	
	
// The payable amount is the outstanding billed sum plus the summed payment transactions.
// setScale(2) has no rounding mode, so it throws if a sum carries more than two decimals. For
// example, 1200.50 outstanding with payments summing to -200.00 gives 1000.50, which is stored as
// CM_PYAMT.
cmPYAMTAf31 = getOutstngAmnt(account.getId().getIdValue()). add(getPaymenyAmount(account.getId().getIdValue())).setScale(2);
	if(cmPYAMTAf31.compareTo(BigDecimal.ZERO)>0) {
		logger.info("payment after 31 is greater than zero >>"+cmPYAMTAf31);
		ccbUtils.addCaseChars(toDoCase, "CM_PYAMT", cmPYAMTAf31.toString(), BigInteger.ONE, "ADV");
	}else {
		logger.info("payment after 31 is less than zero >>"+cmPYAMTAf31);
		ccbUtils.addCaseChars(toDoCase, "CM_PYAMT", "0", BigInteger.ONE, "ADV");
	}
	
	}	
	logger.info("***---amount Payable after 3oth SEP 2021---***"+cmPYAMTAf31.toString());
	// A negative payable amount gives a negative down payment here, which the branch below stores
	// as "0".
	cmDownPayment = new BigDecimal(processFee).add(cmPYAMTAf31);

	if(cmDownPayment.compareTo(BigDecimal.ZERO)>0) {
		ccbUtils.addCaseChars(toDoCase,  "CM_DOWNP", cmDownPayment.toString(), BigInteger.ONE, "ADV");
		logger.info("***---DownPayement Amount---***"+cmDownPayment);
	}else {
		ccbUtils.addCaseChars(toDoCase, "CM_DOWNP", "0", BigInteger.ONE, "ADV");
		logger.info("***---DownPayement Amount---***"+"zero");
	}
	ccbUtils.addCaseChars(toDoCase, "CM_REGFE", processFee, BigInteger.ONE, "ADV");
	BigDecimal arrearAmt = new BigDecimal(arrear);
	BigDecimal regAmount = new BigDecimal(processFee);
	
	// The remaining amount is the arrear less the fee, at two decimals; for example, an arrear of
	// 5000 gives 5000.00.
	ccbUtils.addCaseChars(toDoCase, "CM_REMAM", arrearAmt.subtract(regAmount).setScale(2).toString(), BigInteger.ONE, "ADV");
	
	getToDoType();
	logger.info("***---ToDoType Fetched ---***"+to_do_typ);
	// The down payment must be strictly above 1, so 1.00 creates no to do while 1.01 does.
	if(cmDownPayment.compareTo(new BigDecimal(1))>0 && to_do_typ != null) {
		logger.info("*****create todo****");
		createToDo();
		logger.info("***---toDoEntry Fetched ---***"+ toDoEntry.getId().getIdValue());
		completeToDO();
		logger.info("***---ToDoEntry Completed ---***");
	}else {
		logger.info("**no todo creation*****");
	}
}

/**
 * Sums cur_amt of ci_ft rows created on or after the query's cutoff on the account's SA records in
 * statuses 10 to 50. It counts types BS and AD when they carry a bill id, plus types BX and AX.
 * Rows whose bill, dated since the cutoff, has an off-cycle generator id are left out. The
 * aggregate always yields one row and nvl turns an empty sum into 0, so the loop runs once and the
 * result is not null.
 */
private BigDecimal getOutstngAmnt(String accountId) {
	PreparedStatement preparedStatement = null;
	BigDecimal totalAmnt =  null;
	preparedStatement = createPreparedStatement(" select nvl(sum(cur_amt),0) cur_amt from ci_ft ft "+ 
			"where sa_id in (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat "+
			" where sa.acct_id=:acctId "+
			" and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20'  or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') " + 
	")  and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null)  OR ft.ft_type_flg in ('BX', 'AX')) "+
			" and to_date(ft.CRE_DTTM) >= to_date('30-APR-2022','DD-MON-YYYY') "+
	" AND NOT EXISTS (SELECT 1 FROM CI_BILL BILL WHERE BILL.BILL_ID=trim(ft.bill_id) "+ 
" AND BILL.BILL_DT>='30-APR-2022' AND TRIM(OFFCYC_BGEN_ID) IS NOT NULL) ");
	
	
	preparedStatement.bindString("acctId", accountId , "acct_id");
	List<SQLResultRow> sqlRowList = preparedStatement.list();
	for (SQLResultRow row : sqlRowList) { 
			totalAmnt= row.getBigDecimal("CUR_AMT");
			
		
	    }
	logger.info("***---bill after 30 september for Account "+accountId +" is ---***"  + totalAmnt);
	
	
	return totalAmnt;
}private boolean getBXExist(String accountId) {
	// Returns true when at least one BX row with a bill id exists on those SA records since the
	// cutoff; the loop only records that a row was seen.
	PreparedStatement preparedStatement = null;
	boolean totalAmnt = false;
	preparedStatement = createPreparedStatement("select ft.ft_id cur_amt from ci_ft ft "+ 
			"where sa_id in  (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat "+
			"where sa.acct_id=:acctId " +
			"and sat.sa_type_cd = sa.sa_type_cd and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') " + 
	")  and ( (ft.ft_type_flg ='BX' and trim(ft.bill_id) is not null)) "+
			" and to_date(ft.CRE_DTTM) >= to_date('30-APR-2022','DD-MON-YYYY')"
	);
	
	
	preparedStatement.bindString("acctId", accountId , "acct_id");
	List<SQLResultRow> sqlRowList = preparedStatement.list();
	for (SQLResultRow row : sqlRowList) { 
			totalAmnt= true;
			
		
	    }
	logger.info("***---getOutstngAmnt for Account "+accountId +" is --BX Stat -***"  + totalAmnt);
	
	
	return totalAmnt;
}

	private void completeToDO()
	{
		logger.debug("Complete Todo");
		ToDoEntry_DTO toDoDto = toDoEntry.getDTO();
		toDoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
		toDoDto.setCompletedByUserId(getActiveContextUser().getId());
		toDoDto.setCompletedDatetime(getSystemDateTime());
		toDoEntry.setDTO(toDoDto);
		saveChanges();
	}
		


	/**
	 * Maps the trimmed division code, ignoring case, to a to do type. The four checks are
	 * independent, and an unmatched division leaves the field unchanged.
	 */
	private void getToDoType()
	{
		if(account.getDivisionId().getIdValue().trim().equalsIgnoreCase("MVVNL")){
			to_do_typ="CM-MVPRT";
		}
		if(account.getDivisionId().getIdValue().trim().equalsIgnoreCase("PVVNL")){
			to_do_typ="CM-PVPRT";
		}
		if(account.getDivisionId().getIdValue().trim().equalsIgnoreCase("DVVNL")){
			to_do_typ="CM-DVPRT";
		}
		if(account.getDivisionId().getIdValue().trim().equalsIgnoreCase("PUVNL")){
			to_do_typ="CM-PUPRT";
		}
	}
	
	
	/**
	 * Builds a to do entry of the mapped type, assigned by and to the current user with role
	 * CM-PRTPAY. It adds the case id as a drill key, the account id as a sort key, a CREATED
	 * history row, and two characteristics: ACCOUNT at sequence 10 and PRTPYAMT at sequence 20,
	 * which holds the down payment.
	 */
	private void createToDo()
	{
		ToDoType_Id toDoType;
		toDoType = new ToDoType_Id(to_do_typ);
		
		logger.debug("Create To Do Entry ");
		BigInteger messageNo= new BigInteger("90109");
		MessageCategory_Id messageCategory_Id = new MessageCategory_Id(new BigInteger("90000"));
		
		if (notNull(toDoType))
		{
			ToDoEntry_DTO dto = new ToDoEntry_DTO();
			dto.setToDoTypeId(toDoType.getEntity().getId());
			dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			dto.setCreationDateTime(getSystemDateTime());
			dto.setAssignedByUserId(getActiveContextUser().getId());
			dto.setAssignedToUserId(getActiveContextUser().getId());
			dto.setAssignedDateTime(getSystemDateTime());
			dto.setToDoRoleId(new Role_Id("CM-PRTPAY"));
			dto.setMessageId(new Message_Id(messageCategory_Id,messageNo));
			try {
				toDoEntry = dto.newEntity();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if (notNull(toDoEntry))
		{
			//Adding Case Id
			ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
			drillKeyDto.setKeyValue(toDoCase.getId().getIdValue().trim());
			toDoEntry.getDrillKeyValues().add(drillKeyDto,BigInteger.TEN);
			
			//Adding Account Id
			ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
			sortKeyDto.setKeyValue(toDoCase.getAccountId().getEntity().getId().getIdValue().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto,BigInteger.TEN);

			ToDoEntryTransactionHistory_DTO transHist_DTO = toDoEntry.getTransactionHistories().newChildDTO();
			transHist_DTO.setLogDateTime(getSystemDateTime());
			transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
			transHist_DTO.setUserId(getActiveContextUser().getId());
			toDoEntry.getTransactionHistories().add(transHist_DTO,BigInteger.TEN);
			
			ToDoEntryCharacteristic_Id toDoEntryChar_Id = new ToDoEntryCharacteristic_Id(toDoEntry.getId(), new CharacteristicType_Id("ACCOUNT"), BigInteger.TEN);
			ToDoEntryCharacteristic_DTO toDoEntryChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntryChar_DTO.setId((EntityId)toDoEntryChar_Id);
			toDoEntryChar_DTO.setCharacteristicValueForeignKey1(account.getId().getIdValue().trim());
			toDoEntryChar_DTO.newEntity();
			
			ToDoEntryCharacteristic_Id toDoEntryChar =  new ToDoEntryCharacteristic_Id(toDoEntry.getId(), new CharacteristicType_Id("PRTPYAMT"), new BigInteger("20"));
			ToDoEntryCharacteristic_DTO toDoEntChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntChar_DTO.setId((EntityId)toDoEntryChar);
			toDoEntChar_DTO.setAdhocCharacteristicValue(cmDownPayment.toString());
			toDoEntChar_DTO.newEntity();
			saveChanges();
		}
	}

	
	/**
	 * Sums PS and PX transaction amounts created since the cutoff on the account's SA records in
	 * any status other than 70; nvl makes the result 0 when no rows match.
	 */
	private BigDecimal getPaymenyAmount(String accountId) {
		PreparedStatement preparedStatement = null;
		BigDecimal totalPayAmnt = BigDecimal.ZERO;
		preparedStatement = createPreparedStatement(" select nvl(sum(cur_amt),0) cur_amt from ci_ft ft "+ 
				"where sa_id in (select sa.sa_id from ci_sa sa, ci_sa_type sat "+
				" where sa.acct_id=:acctId "+
				" and sat.sa_type_cd = sa.sa_type_cd and sa.sa_status_flg <> '70')  and ( (ft.ft_type_flg in ('PS'))  OR ft.ft_type_flg in ('PX')) "+
				 " and to_date(ft.CRE_DTTM) >= to_date('30-APR-2022','DD-MON-YYYY') "
			);

		preparedStatement.bindString("acctId", accountId , "acct_id");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) { 
				totalPayAmnt= row.getBigDecimal("CUR_AMT");


		    }
		logger.info("***---total paid amount for Account "+accountId +" is ---***"  + totalPayAmnt);


		return totalPayAmnt;
	}




}
