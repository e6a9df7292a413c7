/*
 * Decides whether a contracted-demand change case may be registered when it enters a status, and
 * adds an error for the first rule that fails. setCase must supply the case before invoke runs.
 * invoke then gathers what the rules need into instance fields: the account's master electric
 * service agreement, its latest CD and KW contract values, temporary and net-meter markers, any
 * other open case of the configured types, and the requested new CD from the CONTDMD case
 * characteristic. It tests these in a fixed order and ends with a billing-in-progress check
 * against the bill cycle's latest binder record. Helper lookups can add their own errors besides
 * the one from the rule chain.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the enter-status spot, but only setCase and invoke carry behaviour: the getters
 * return null and setCaseOriginalStatus ignores its input.
 */
public class CmCdChangeCaseRegisterValidation_Impl extends CmCdChangeCaseRegisterValidation_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * CD change case registration validation algorithm.
	 *
	 */
	
	private static final Logger logger = LoggerFactory.getLogger(CmCdChangeCaseRegisterValidation_Impl.class);
	/**
	 * Set by setCase and read throughout invoke and chkCaseOpenSts; invoke dereferences it at
	 * once, so setCase has to be called first.
	 */
	ToDoCase todoCase = null;
	Account_Id accountId = null;
	String custClass = null;
	ToDoCase_Id caseId = null;
	String caseType = null;
	String typeOfConnection = "";
	AccountCharacteristic accountCharacteristic=null;
	BigDecimal oldkwVal = new BigDecimal(0);
	BigDecimal oldcdVal = new BigDecimal(0);
	String accCharType=null;
	String accCharValue=null;
	/**
	 * Stays null unless chkCaseOpenSts finds another open case of the configured types; a non-null
	 * value makes invoke reject the registration.
	 */
	String openCaseId=null;
	BillCycle_Id billCyclcd=null;
	Cmchkpradt_Id cmchkpradt_Id=null;
	ServiceAgreement_Id masterSA=null;
	
	BinderStatusLookup         binderLookUp      = null;
	String                     binderStatus      = null;
	QueryResultRow row = null;
	String typeOfConn = null;
	List<Account_Id> acctList = null;
	String newCD = null;
	String BillStatus = null;
	List<String> customerClassList = null;
	List<String> caseTypeCDList = null;	
	Map<String, String> bfcdValues = null;
	Boolean tempacct=false;
	Boolean isExist=false;
	Boolean isTmpAcctExst=false;
	Boolean isNtMtrAcctExst = false;
	
	CharacteristicType_Id masterSaChar= new CharacteristicType_Id("MASTERSA");
	/**
	 * This algorithm supplies no auto-transition, next condition or next status, so each of these
	 * getters returns null.
	 */
	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}


	@Override
	public String getNextTransCondition() {
		return null;
	}


	@Override
	public String getNextCaseStatus() {
		return null;
	}


	/**
	 * The checks in invoke do not depend on the original status, so the value is ignored.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
	}

	@Override
	public void invoke() {
		// Fetch the account details and customer class list
		accountId=todoCase.getAccountId();
		logger.info("accountId is:"+accountId);
		caseId=todoCase.getId();
		logger.info("caseId is:"+caseId);
		
		// The bill cycle may be null; that is handled at the end of the rule chain, where a
		// missing cycle lets the case pass.
		billCyclcd=accountId.getEntity().getBillCycleId();
		logger.info("billCyclcd is:"+billCyclcd);
		
		custClass=accountId.getEntity().getCustomerClass().getId().getIdValue().trim();
		logger.info("custClass is:"+custClass);

		// The parameter is split on commas without trimming each entry, so a value written as "A,
		// B" yields " B", which never equals the trimmed customer class.
		String[] listCustClassSoft= getCustomerClass().trim().split(",");
		customerClassList =  Arrays.asList(listCustClassSoft);
		logger.info("customerClassList is:"+customerClassList);
		
		String[] listCaseTypeCD=getCaseTypeCd().trim().split(",");
		caseTypeCDList= Arrays.asList(listCaseTypeCD);	
		logger.info("caseTypeCDList is:"+ caseTypeCDList);
		
		caseType=caseId.getEntity().getDTO().getCaseStatusId().getCaseType().getId().toString();
		logger.info("caseType for an Acct is:"+caseType);
	
        // masterSA is null when no SA qualifies; the lookups below still run with it, and the rule
        // chain tests for null only afterwards.
        masterSA=getEligibleSA(accountId);
        logger.info("masterSA for an Acct is:"+masterSA);
		
		// chkTempAcct may add its own errors about the CM-EX-TC count; these are independent of
		// the single error chosen by the chain below.
		isTmpAcctExst=chkTempAcct(masterSA);
		// Works through the openCaseId field rather than its return value.
		chkCaseOpenSts(accountId);	
		 // When no contract value exists for a factor, getSaContermDtls adds a required-values
		 // error and returns zero, so a missing KW makes the load/0.9 ceiling zero.
		 oldcdVal = getSaContermDtls(masterSA,
				new BillFactor_Id("CD"));
		logger.info("OlDCdValue is::"+oldcdVal);

		oldkwVal = getSaContermDtls(masterSA,new BillFactor_Id("KW"));
		logger.info("oldkwVal is::"+oldkwVal);
		
		CharacteristicType_Id contDmd=new CharacteristicType_Id("CONTDMD");
		CharacteristicType contDmdChar=contDmd.getEntity();
		// Returns an empty string when the case has no CONTDMD characteristic.
		String newCdVal =getCaseCharVal(contDmdChar,todoCase);
		
		// Parsed before any rule runs, so a non-numeric or empty CONTDMD value throws
		// NumberFormatException here instead of producing a validation message.
		BigDecimal newCDValue=new BigDecimal(newCdVal);
		
		logger.info("(oldcdVal.compareTo(newCDValue)==0)::"+(oldcdVal.compareTo(newCDValue)==0));
		logger.info("oldkwVal.divide(new BigDecimal(0.9)))"+oldkwVal.divide(new BigDecimal("0.9")));
		logger.info("newCDValue is::"+newCDValue);
		
		 isNtMtrAcctExst=chkNetMtAccts(accountId);			
		// Rules are tested in this order and only the first failing one adds its error; for
		// example, a temporary account whose new CD equals the old one reports only the
		// temporary-account message.
		if (isNull(masterSA)) 
		{
			logger.info("MasterSA not found case cannot ne registerd"+masterSA);
			addError(MessageRepository.invalid("MasterSA not found case cannot be registerd"+masterSA));
		} 
		else if (isTmpAcctExst) 
		{
			logger.info("Account is Temporary case cannot be registered"+isTmpAcctExst);
			addError(MessageRepository.invalid("Account is Temporary case cannot be registered"));		
		} 
		else if (isNtMtrAcctExst)
		{
			logger.info("**ThrowErrorNetMeter   "+isNtMtrAcctExst);
			addError(MessageRepository.invalid(" NetMeterAccount Case can't be registered "));		
		} 
		
		else if (notNull(openCaseId)) 
		{
			addError(MessageRepository.caseAlreadyOpenforAccount(openCaseId,todoCase.getAccountId().getIdValue()));//Another case of the configured types is open on the account
		} 
		
		else if (customerClassList.contains(custClass)) 
		{
			logger.info("case cannot be registered"+custClass);
			addError(MessageRepository.invalid( "case cannot be registered"+custClass));
					
		} 

		else if (oldcdVal.compareTo(newCDValue) == 0) 
		{
			logger.info("New Cd can’t be equal to Old Cd Value");
			addError(MessageRepository.invalid(" New Cd can’t be equal to Old Cd Value "));
		}
		else if (newCDValue.compareTo(BigDecimal.ZERO)<=0) 
		{
			logger.info("New Cd can’t be less than or equal to Zero");
			addError(MessageRepository.invalid(" New Cd can’t be less than or equal to Zero "));
		} 
		else if (newCDValue.compareTo(oldkwVal.divide(new BigDecimal("0.9"))) > 0) 
		{
			logger.info("New Cd can’t be greater than load/0.9");
			addError(MessageRepository.invalid(" New Cd can’t be greater than load/0.9 "));
		}
		
		else if(billCyclcd!=null)
		{
			PreparedStatement getBinderStatus = null;
			DateTime binderinitdt=null;
			
				// Picks the CM_CHK_PRADT row with the newest binder initiation time for this bill
				// cycle; the cycle code is bound both in the subquery and in the outer filter, so
				// rows from other cycles with the same time are excluded.
				getBinderStatus = createPreparedStatement(
						"SELECT PRADT.BINDER_STATUS, PRADT.BINDER_INIT_DTTM FROM CM_CHK_PRADT PRADT "
						+ "WHERE PRADT.BINDER_INIT_DTTM= "
						+ "(SELECT MAX(PRADT.BINDER_INIT_DTTM )"
						+"FROM CM_CHK_PRADT PRADT "
						+ "WHERE PRADT.BILL_CYC_CD =:BILL_CYC_CD) AND PRADT.BILL_CYC_CD=:BILL_CYC_CD");
			
				getBinderStatus.bindId("BILL_CYC_CD", (StringId) billCyclcd );

				SQLResultRow getBinderStatusResult = getBinderStatus.firstRow();
				if(getBinderStatusResult !=null)
				{
				logger.info("billCyclcd= "+billCyclcd);
				binderStatus = getBinderStatusResult.getString("BINDER_STATUS");
				binderinitdt = getBinderStatusResult.getDateTime("BINDER_INIT_DTTM");
				logger.info("BINDER STATUS= "+binderStatus); 
				logger.info("BINDER INIT DTTM= "+binderinitdt);
				
				// A completed bill with a frozen segment, created at or after the binder start,
				// shows that billing for that binder has finished.
				isExist=isRecentBillExist(accountId,binderinitdt);			
				if(isExist)
				{
				logger.info("RecentBillonAccountId Exists & case can be Registered"+isExist);
				}
				else
				{
				logger.info("Recent Bill does not Exists or billsts is incomplete"+isExist);
				addError(MessageRepository.invalid("Billing is in Progress can't be registerd"));
				
				}
				}
				else
				{
					logger.info("AccountId data entry not found in table case can be registered ");
				}	
		}
		else
		{
			logger.info("AccountId does not have any billCycCd but case can get registered "+billCyclcd);	
			
		}
		
	}


	/**
	 * Reads the account's LTHT characteristic at its latest effective date and treats HTNM or NM,
	 * in any letter case, as net-metered. A null account or a missing row gives false. If several
	 * rows share that date, firstRow decides which one is read.
	 */
	private Boolean chkNetMtAccts(Account_Id accountId) {
	

		Boolean ntMtrAcct = false;
		String nmCharval = null;
		if (!isNull(accountId)) {

			StringBuffer qryBuffer1 = new StringBuffer();							
			qryBuffer1.append("SELECT char_val FROM CI_ACCT_CHAR WHERE ACCT_ID=:acctid AND CHAR_TYPE_CD='LTHT' and effdt= (select max(effdt) from ci_acct_char WHERE ACCT_ID=:acctid AND CHAR_TYPE_CD='LTHT')");
			PreparedStatement preparedStatement = createPreparedStatement(qryBuffer1.toString());
			preparedStatement.bindId("acctid", (StringId) accountId);
			SQLResultRow row = preparedStatement.firstRow();

			if (!isNull(row)) {
				nmCharval = row.getString("CHAR_VAL").trim();
				logger.info("............nmCharval........" +nmCharval);
				if (nmCharval.equalsIgnoreCase("HTNM") || nmCharval.equalsIgnoreCase("NM")) {
					ntMtrAcct = true;
					logger.info("............ntMtrAcct is True........"+ntMtrAcct);
				}
			}
		}
			logger.info("............ntMtrAcct is False........"+ntMtrAcct);
		return ntMtrAcct;
		
	}


	/**
	 * Joins bills to their segments and returns true when the account has a COMPLETE bill created
	 * at or after binderinitdt with at least one FROZEN segment. The ordering by creation time
	 * does not change the yes-or-no result.
	 */
	public Boolean isRecentBillExist(Account_Id accountId,DateTime binderinitdt) {
		logger.info("isRecentBillExist");
		Bill_Id latestBill=null;
		BillSegment_Id latestBsegId=null;
		Boolean flag=false;
		Query<QueryResultRow> getLatestBillId=createQuery("FROM Bill bill, BillSegment bseg "
				+ "where bill.account= :acct AND " 
				+ "bill.billStatus = :status AND "
				+ "bseg.billId = bill.id AND bill.creationDateTime >=:Date AND "
				+ "bseg.billSegmentStatus = :bsegStatus "
				);
		getLatestBillId.bindEntity("acct", (SimpleKeyedBusinessEntity)accountId.getEntity());
		getLatestBillId.bindDateTime("Date", binderinitdt);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
getLatestBillId.addResult("billid", "bill.id" );
getLatestBillId.addResult("creationDateTime", "bill.creationDateTime" );
		getLatestBillId.orderBy("creationDateTime", -1);
		if(!isNull(getLatestBillId.firstRow())){
			flag=true;
		}
		logger.info("isRecentBillExist= "+flag);
		return flag;

	}

	
	/**
	 * Reports a temporary account when the SA's rate schedule history has a code ending in T. For
	 * such an account it also requires exactly one CM-EX-TC characteristic and adds an error for
	 * none or for more than one; the return value stays true in those cases too, and a null SA
	 * gives false.
	 */
	private boolean chkTempAcct(ServiceAgreement_Id masterSA) {
		Boolean tempAcct = false;

		if (!isNull(masterSA)) {
			tempAcct = isTempAcct(masterSA);
			logger.info("insidechk TempAcct  on this Temp acct");
			if (tempAcct) {
				Query<String> adhocvalue = getAdhocValue(accountId);
				if (adhocvalue.listSize() <1) {
					logger.info("There should be CM-EX-TC chartype present on this Temp acct");
					addError(MessageRepository.invalid("There should be CM-EX-TC chartype present on this Temp acct"));
				}
			else if (adhocvalue.listSize() > 1)
			{
				logger.info("Error: More than one expiry date exists on Account, contact system administrator");
				addError(MessageRepository.invalid("Error: More than one expiry date exists on Account, contact system administrator"));
			}
			else 
				{
					tempAcct = true;
				}
			} 
			else 
				{
					logger.info("Not a temporary acct");
				}
		}
		return tempAcct;
	}


	/**
	 * Builds a query over the account's CM-EX-TC characteristics; the caller uses only its row
	 * count, one row per characteristic entry.
	 */
	private Query<String> getAdhocValue(Account_Id accountId) 
	{
		Query<String> getAdhoc = null;
		StringBuffer query = new StringBuffer();
		logger.info("inside getAdhocValue= "+accountId);
		if (!isNull(accountId)) {
			query.append(" from AccountCharacteristic ac where ac.id.characteristicType='CM-EX-TC' and ac.id.account='"+ accountId.getIdValue().trim() + "'");
			getAdhoc = createQuery(query.toString());
			getAdhoc.addResult("ADHOC_CHAR_VAL", "ac.adhocCharacteristicValue");
		}
		
		logger.info("getAdhocValue size= "+getAdhoc.listSize());
		return getAdhoc;

	}
	

	/**
	 * Any history row for the SA whose trimmed rate schedule code ends with T counts, for instance
	 * a code such as ABT; no row gives false.
	 */
	private Boolean isTempAcct(ServiceAgreement_Id masterSA) {
		if (!isNull(masterSA)) {		
			logger.info("inside isTempAcct= "+masterSA);
			StringBuffer qryBuffer = new StringBuffer();
			qryBuffer.append("select * from ci_sa_rs_hist where sa_id=:said and trim(rs_cd) like '%T'");
			PreparedStatement preparedStatement = createPreparedStatement(qryBuffer.toString());
			preparedStatement.bindId("said", (StringId) masterSA);
			final SQLResultRow row = preparedStatement.firstRow();
			if (!isNull(row)) {
				return true;
			}
		}
		return false;
	}	
	
	
	/**
	 * Lists the account's SAs that are pending start, active, pending stop or stopped, newest
	 * start date first. It returns the first one whose service type is E and whose SA type is
	 * flagged MASTERSA, or null when none qualifies. Because of the ordering, a newer stopped
	 * master SA wins over an older active one.
	 */
	private ServiceAgreement_Id getEligibleSA(Account_Id accountId)
	{
		
		final StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3,:statusFlg4)");
		final Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", (StringId)accountId);
		qry.bindLookup("statusFlg4",ServiceAgreementStatusLookup.constants.PENDING_START);
		qry.bindLookup("statusFlg1",ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("statusFlg2",ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("statusFlg3",ServiceAgreementStatusLookup.constants.STOPPED);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
		qry.orderBy("startDttm", -1);
		final List<QueryResultRow> saList = qry.list();
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSaId = null;
		QueryResultRow qRow = null;
		if (saList.size() > 0) 
		{
			final Iterator<QueryResultRow> saIterater = saList.iterator();
			while (saIterater.hasNext()) 
			{
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id)qRow.get("saId");
			    // The service type is trimmed before comparison, so padded codes still match E.
			    if("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim()))//electric service type only
					{ 
					  if(isMasterServiceAgreement(saId))
					  {
				
				eligibleSaId = saId;
				
				break;
			}
				}
			}//end while block		
			if (isNull(eligibleSaId)) 
			{
				logger.info("Eligible SA id not Found for Accont Id= "+accountId.getIdValue());
			    return eligibleSaId;
			}
			else
			{
				logger.info("Eligible SA id ="+eligibleSaId.getIdValue()+" for Accont Id= "+accountId.getIdValue());
			    return eligibleSaId;
			}
		}//end if block
		return eligibleSaId;	
		
	}
	
	//check if master sa
	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) 
	{				
		// Returns true as soon as any SA type characteristic has type MASTERSA and value Y after
		// trimming; the type id itself is compared untrimmed and case-sensitively.
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeCharistic;
		while (saTypeCharIterator.hasNext()) 
		{
			saTypeCharistic = saTypeCharIterator.next();
			if(("MASTERSA".equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue())) && ("Y".equals(saTypeCharistic.getCharacteristicValue().trim())))
			{
				return true;
			}
		}
		return false;
	}		
	
	
	//Case Char retrieval 
	
	
	private String getCaseCharVal(CharacteristicType characteristicType,ToDoCase todoCase) 
	{
		// Finds the first case characteristic whose type matches, ignoring case and padding. It
		// reads the field that fits the type's kind: adhoc, predefined or foreign-key value. With
		// no match, the empty string is returned.
		String charValue = "";
		Set caseCharSet=todoCase.getCharacteristics().asSet();
		Iterator caseCharItr= caseCharSet.iterator();
		while(caseCharItr.hasNext())
		{
			CaseCharacteristic caseCharacteristic= (CaseCharacteristic) caseCharItr.next();
			
			String charType=caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
			if(charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) 
			{
				
				if (characteristicType.getCharacteristicType().isAdhocValue()) 
				{
					charValue = caseCharacteristic.getAdhocCharacteristicValue().trim();
				} 
				else if (characteristicType.getCharacteristicType().isPredefinedValue()) 
				{
					charValue = caseCharacteristic.getCharacteristicValue().trim();
				} 
				else if (characteristicType.getCharacteristicType().isForeignKeyValue()) 
				{
					charValue = caseCharacteristic.getCharacteristicValueForeignKey1().trim();
				}
				
			
				break;
			}
			
					
		}
		return charValue;
	}
	
	
	//get fetch CD and KW values
	
	
	private BigDecimal getSaContermDtls(ServiceAgreement_Id masterSA,
			BillFactor_Id billFactorID) {
		// retrieve the latest contract term on the service agreement
		BigDecimal loadValue = new BigDecimal(0);
		// Selects contract-value terms for this SA and bill factor, latest start date first, so
		// the value read comes from the newest term.
		StringBuilder getBfQuery = new StringBuilder(" from ServiceAgreementContractTerm sac where ");
		getBfQuery.append(" sac.id.serviceAgreement=:saId  ");
		getBfQuery.append(" and sac.id.billFactor=:billFactor  ");
		getBfQuery.append(" and sac.id.contractTermType=:contFlag ");
		final Query<QueryResultRow> bfQuery = createQuery(getBfQuery.toString());
		bfQuery.bindId("saId", (StringId) masterSA);
		bfQuery.bindId("billFactor", (StringId) billFactorID);
		bfQuery.bindLookup("contFlag", ContractTermTypeLookup.constants.CONTRACT_VALUE);
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");		
		bfQuery.orderBy("start_date", -1);
		// When no term exists, the method adds a required-values error and returns zero, and
		// invoke then compares zero as if it were the old value.
		if (bfQuery.firstRow() != null) {
			final QueryResultRow resultRow = bfQuery.firstRow();
			loadValue = (BigDecimal) resultRow.get("val");
			
		} else {
			logger.info("Bill Factor does not exist *******************");
			addError(MessageRepository.requiredValues(" OLD CD/KW not present, Kindly update CD/KW from attribute correction "));
		}
		return loadValue;
	}
	
	//case typwise status
	private  String chkCaseOpenSts(Account_Id accountId) {		
	

		// getSplitData turns the comma-separated case type parameter into text placed directly
		// inside the IN clause, so its output must be valid query syntax.
		final CmCommonBusinessComp_Impl commonCompObj = new CmCommonBusinessComp_Impl();
		final String caseTypeData = commonCompObj.getSplitData(getCaseTypeCd().trim());
		logger.info("caseTypeData>>>>>>>>>>>>" +caseTypeData);
		
		final Query caseQuery = createQuery(" from ToDoCase Case, CaseStatus castat  " +
				" where Case.accountId=:AccId  " +
				" and Case.caseStatus.id.caseType.id = castat.id.caseType  " +
				" and Case.caseCondition=:caseTypeFlag  " +
				" and Case.caseStatus.id.status = castat.id.status  " +
				" and castat.id.caseType in("+caseTypeData.trim()+")");
		// Binds the case's own account rather than the accountId parameter; invoke passes that
		// same account, so the two agree there.
		caseQuery.bindId("AccId", (StringId) todoCase.getAccountId());
		caseQuery.bindLookup("caseTypeFlag", CaseConditionLookup.constants.OPEN);
		caseQuery.addResult("open_case_id", "Case.id");
		// The case being validated is itself open and of a configured type, so it is skipped by id
		// comparison; the first other open case found is recorded in openCaseId.
		if (caseQuery.listSize() > 0) 
		{
			final List<ToDoCase_Id> rows = caseQuery.list();
			for (ToDoCase_Id todoCaseId : rows) 
			{
				if (!todoCaseId.getIdValue().trim().equalsIgnoreCase(todoCase.getId().getIdValue().trim())) 
				{
					openCaseId=todoCaseId.getIdValue();
					logger.info("openCaseId>>>>>>>>>>>>" +openCaseId);
					break;
				}
			}
		}
		logger.info("return openCaseId>>>>>>>>>>>>" +openCaseId);
		return openCaseId;
	}

}
