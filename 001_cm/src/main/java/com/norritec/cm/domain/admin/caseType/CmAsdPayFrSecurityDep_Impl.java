/*
 * Runs as an enter-status algorithm on a to-do case and records a security deposit payment against
 * the account's cash-deposit service agreement. invoke first loads amounts, cheque and draft
 * numbers and tender types from the case characteristics into fields. It then sets the deposit
 * SA's total amount to bill to the new deposit amount, and generates and completes an off-cycle
 * bill for that SA. Next it cancels any SYNC adjustment on the deposit SA, creates an open deposit
 * control and tender control, and records the tender control on the case. It then adds a payment
 * event for the new amount minus the previous one, sends the whole payment to the deposit SA,
 * freezes it, links its tenders to the tender control and rewrites the control timestamps to the
 * cut-off date. The steps share state through instance fields, so each depends on the fields
 * filled by the ones before it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.ccb.api.lookup.ActionFlagLookup;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource_Id;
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
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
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
 * @BusinessComponent CMAsdPayFrSecurityDep
 */
public class CmAsdPayFrSecurityDep_Impl extends
		CmAsdPayFrSecurityDep_Gen implements EnterStatusAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmAsdPayFrSecurityDep_Impl.class);
	
	/**
	 * The case being processed, supplied through setCase; every query and request in invoke reads
	 * its id or account from here.
	 */
	ToDoCase todoCase;
	
	@Override
	public String getNextCaseStatus() {
		// Returns null, so this algorithm names no next case status.
		return null;
	}

	@Override
	public String getNextTransCondition() {
		// Returns null, so no transition condition is supplied.
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		// Returns null rather than a true or false auto-transition flag.
		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}
	
	/**
	 * The fields below carry state from one step of invoke to the next. getCaseData fills the case
	 * values, setDepositFee fills depositSA and SDpaid, and the create methods fill
	 * depositControl, tenderControl and payEvnt.
	 */
	CCBUtils ccbUtils = null;
	PreparedStatement selectStatement;
	String tenderType;
	String chequeAmount;
	String draftAmount;
	String cashAmount;
	String chequeNumber;
	String totalDepAmount;
	String secDepPaid;
	String correctAmnt;
	List<String> tendrs;
	DepositControl depositControl;
	TenderControl tenderControl ;
	/**
	 * The active context user, read when the object is built; it owns the new controls, and its
	 * characteristics supply the DIVISION value.
	 */
	User user = getActiveContextUser();
	ServiceAgreement depositSA;
	ServiceAgreement utilitySA;
	ServiceAgreement uSA;
	List<String> tenders = new ArrayList<String>();
	String offCycleGeneratorId;
	String accountId;
	String payEventFlag;
	PaymentEvent payEvnt;
	String totLoad;
	String loadUnit;
	/**
	 * The deposit SA's total amount to bill before it is overwritten; it stays 0 when no
	 * cash-deposit SA is found.
	 */
	BigDecimal SDpaid=new BigDecimal(0);
	/**
	 * One day before the process date, set in invoke; the bill dates, the payment date and the
	 * control timestamps all use it.
	 */
	Date cutOffDate = null;
	private CMFeatureConfigurationValue_Impl featureConfigValue;
	
	public void invoke() {
			
			// The payor account for the payment request; createPayment reports an error when this
			// is null.
			accountId = todoCase.getAccountId().getIdValue();
			// Must run before any other step, because the amounts, numbers and tender types it
			// reads from the case feed setDepositFee, correctAmnt and addTenders.
			getCaseData();
			
			
			ccbUtils = new CCBUtils();
			// The last active or reactivated electric SA on the account; null when there is none.
			uSA = getServiceAgreements();
			
			logger.info("Utility SA :"+uSA);
			
			if(isNull(uSA)){
				addError(MessageRepository.utilSANotFound());
			}
			
			// Set before any bill, control or payment is built, because all of them stamp their
			// dates from this value.
			cutOffDate = getProcessDateTime().addDays(-1).getDate();
			
			// setDepositFee both finds depositSA and overwrites its total to bill, so the
			// depositSA check below depends on this call.
			if(notNull(totalDepAmount)){
				setDepositFee(totalDepAmount);
			}else{
				addError(MessageRepository.secDepAmntRequired());
			}
			
			if(notNull(depositSA)){
				// Both amounts are set to scale 0 with rounding mode 0, which rounds away from
				// zero. For example, with a total of "5000" and SDpaid of 1200.40, SDpaid becomes
				// 1201 and correctAmnt becomes "3799". The payment covers only this difference.
				correctAmnt = (new Money(new BigDecimal(totalDepAmount).setScale(0,0),new Currency_Id("INR")).getAmount().subtract(SDpaid.setScale(0,0))).setScale(0,0).toString();
				generateOffCycleBill();
				
			}else{
				addError(MessageRepository.securityDepositReqd());
			}
			
			// This uses offCycleGeneratorId from generateOffCycleBill. If that call failed, its
			// exception has already stopped the run before this point.
			completeOffCycleBill();
			saveChanges();
			// Needs depositSA, which is set only when setDepositFee found a cash-deposit SA.
			cancelSYNCAdjustment();
			// The created control is kept in the depositControl field, which the null check below
			// reads; the return value is not used here.
			createDepositControl();
			
			if(notNull(depositControl)){
				createTenderControl(depositControl);	
			}else{
				addError(MessageRepository.depositContrlreqd());
			}
			
			
			if(notNull(tenderControl)){
				updateCaseCharwithTenderControl(tenderControl);	
			}else{
				addError(MessageRepository.tenderContrlreqd());
			}
			
			createPayment();
			
			// Runs after createPayment because it reads payEvnt, which createPayment sets only
			// when the payment event id resolves to an entity.
			updatePaymentwithTenderControl(payEvnt.getId(),tenderControl);
			// Runs last, so the SQL-set creation and balanced timestamps replace the ones given
			// when the controls were created.
			updateDate(depositControl,tenderControl);
	}
	
	private void getCaseData(){
		tendrs = new ArrayList<String>();
		// Joins each case characteristic with its characteristic type, so each row carries the
		// type flag next to the predefined, ad hoc and foreign-key values.
		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_VAL_FK1,case.CHAR_TYPE_CD"
			+" from CI_CASE_CHAR case" 
			+" ,CI_CHAR_TYPE charType"
			+" where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD"
			+" and case.CASE_ID =:caseId "
			);
		selectStatement.bindId("caseId",(StringId) todoCase.getId());
		
		List<SQLResultRow> rows = selectStatement.list();
		for(SQLResultRow seqrow : rows){
			String charFlag = seqrow.getString("CHAR_TYPE_FLG").toString().trim();
			String preValue = seqrow.getString("CHAR_VAL").toString().trim();
			String adhocValue = seqrow.getString("ADHOC_CHAR_VAL").toString().trim();
			String fkValue = seqrow.getString("CHAR_VAL_FK1").toString().trim();
			
			
			// Every TENDERTY row adds its foreign-key value, so several tender types can build up
			// in tendrs. For each of the other codes, a later row replaces the value set by an
			// earlier one.
			if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TENDERTY")){
				tendrs.add(fkValue);
			}
			
			if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CHKTDAMT")){
				chequeAmount=adhocValue;
				if(isNull(chequeAmount)){
					addError(MessageRepository.chkAmntRequired());
				}
			}
			
			if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DRFTDAMT")){
				draftAmount=adhocValue;
				if(isNull(draftAmount)){
					addError(MessageRepository.drftAmntRequired());
				}
			}
			
			if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CASTDAMT")){
				cashAmount=adhocValue;
				if(isNull(cashAmount)){
					addError(MessageRepository.cashAmntRequired());
				}
			}
			
			if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CHKNO")){
				chequeNumber=adhocValue;
				if(isNull(chequeNumber)){
					addError(MessageRepository.chkNoRequired());
				}
			}
			
			// A draft number goes into the same chequeNumber field as a cheque number, whichever
			// row comes last.
			if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DFTNO")){
				chequeNumber=adhocValue;
				if(isNull(chequeNumber)){
					addError(MessageRepository.chkNoRequired());
				}
			}
			
			if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TPAYAMNT")){
				totalDepAmount=adhocValue;
				
				if(isNull(totalDepAmount)){
					addError(MessageRepository.totalDepAmntRequired());
				}
			}
			
			if(seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("SDEP")){
				// Taken from the predefined value rather than the ad hoc value used for the other
				// amounts.
				secDepPaid=preValue;
				
				if(isNull(secDepPaid)){
					addError(MessageRepository.secDepAmntRequired());
				}
			}
			
						
		}
	}
	
	/**
	 * Adds one tendersUI element per collected tender type. CASH carries cashAmount. BNKD carries
	 * draftAmount and the DFTNO number, and CHEK carries chequeAmount and the CHKNO number. Any
	 * other code gets only its tenderType element.
	 */
	private void addTenders(Element root){
		Element tendersList = null;
		Iterator itrs = tendrs.iterator();
            while (itrs.hasNext()) {
                String element = (String) itrs.next();
                tendersList = root.addElement("tendersUI");
                tendersList.addElement("tenderType").addText(element);
                if (element.equals("CASH")) {
                    tendersList.addElement("tenderedAmount").addText(cashAmount);
                } else if (element.equals("BNKD")) {
                    tendersList.addElement("tenderedAmount").addText(draftAmount);
                    // Looks up the number again by characteristic type instead of using the shared
                    // chequeNumber field, so a case with both a cheque and a draft gets the right
                    // number for each.
                    String draftNumber = getChequeNumber("DFTNO");
                    if (isNull(draftNumber)) {
                        addError(MessageRepository.chkNoRequired());
                    }
                    tendersList.addElement("checkNumber").addText(draftNumber.trim());
                }else if (element.equals("CHEK")) {
                    tendersList.addElement("tenderedAmount").addText(chequeAmount);
                    String chequeNo = getChequeNumber("CHKNO");
                    if (isNull(chequeNo)) {
                        addError(MessageRepository.chkNoRequired());
                    }
                    tendersList.addElement("checkNumber").addText(chequeNo.trim());
                }
            }
	}
	
	/**
	 * Returns the ad hoc value of the first case characteristic of the given type on this case, or
	 * null when the case has none.
	 */
	private String getChequeNumber(String chdfftno){
		
		String chequeNumber = null;
		
		Query getChequeNumber = createQuery(
		" from CaseCharacteristic caseChar , CharacteristicType charType " +
		" where caseChar.id.characteristicType.id =:charType" +
		" and caseChar.id.toDoCase =:caseId " );
		getChequeNumber.bindEntity("caseId",todoCase);
		getChequeNumber.bindId("charType",new CharacteristicType_Id(chdfftno));
		
		getChequeNumber.addResult("chequeNo", "caseChar.adhocCharacteristicValue");
		if(getChequeNumber.listSize()>0){
			chequeNumber =(String)  getChequeNumber.firstRow();
		}
		
		return chequeNumber;
		
	}
	
	/**
	 * This creates the off-cycle bill generator in PENDING status for the deposit SA alone. Its
	 * cut-off, accounting and bill dates are all the cut-off date. The generated id is kept for
	 * completeOffCycleBill. Any exception is logged and thrown again.
	 */
	private void generateOffCycleBill()
	{
		try {
			DateFormat df = new DateFormat("yyyy-mm-dd");

			Document offCycleBillDocReq = DocumentHelper.createDocument();
			Document offCycleBillDocRes = DocumentHelper.createDocument();
			Element updaterequestRoot = null;
			Element reqRoot = offCycleBillDocReq
					.addElement("C1-OffCycleBillGenerator");
			reqRoot.addElement("bo").addText(
					"C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(
					todoCase.getAccountId().getIdValue());
			reqRoot.addElement("boStatus").addText("PENDING");
			// Both this timestamp and the one in completeOffCycleBill combine the cut-off date
			// with the current system time of day.
			reqRoot.addElement("statateTime").addText(
					new DateTime(cutOffDate, getSystemDateTime().getTime())
							.toString());
			// Add saInfo element
			Element saInfo = reqRoot.addElement("saInfo");
			Element saList = saInfo.addElement("saList");
			saList.addElement("saId").addText(depositSA.getId().getIdValue());
			// Generate Info
			Element generateInfo = reqRoot.addElement("generateInfo");
			generateInfo.addElement("cutoffDate").addText(
					cutOffDate.toString());
			generateInfo.addElement("accountingDate").addText(
					cutOffDate.toString());
			generateInfo.addElement("allowEstimate").addText(
					Bool.FALSE.toString());
			generateInfo.addElement("billingOption").addText(
					Bool.TRUE.toString());
			generateInfo.addElement("billDate").addText(
					cutOffDate.toString());
			offCycleBillDocRes = (Document) BusinessObjectDispatcher
					.add(offCycleBillDocReq);
			updaterequestRoot = offCycleBillDocRes.getRootElement();
			// The id read from the add response is kept in a field so that completeOffCycleBill
			// can update the same generator.
			offCycleGeneratorId = updaterequestRoot
					.elementText("offCycleBillGeneratorId");
			logger.info("offCycle bill id :" + offCycleGeneratorId);
			System.out.println("offCycle bill id " + offCycleGeneratorId);
		} catch (Exception e) {
			logger.info("***--- Exception in generating Offcycle ---***" + e.getMessage());
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Moves the generator created by generateOffCycleBill to COMPLETE through a business object
	 * update for the same account. As in generation, an exception is logged and rethrown,
	 * unchanged if it is a runtime exception and wrapped otherwise.
	 */
	private void completeOffCycleBill()
	{
		try{
			Document completeOffCycBillreq = DocumentHelper.createDocument();

			Document completeOffCycBillres = DocumentHelper.createDocument();

			Element updateRequestRoot = completeOffCycBillreq
					.addElement("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("offCycleBillGeneratorId").addText(
					offCycleGeneratorId);
			updateRequestRoot.addElement("bo").addText(
					"C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("accountId").addText(
					todoCase.getAccountId().getIdValue());
			updateRequestRoot.addElement("boStatus").addText("COMPLETE");
			updateRequestRoot.addElement("statusDateTime").addText(
					new DateTime(cutOffDate, getSystemDateTime().getTime()).toString());
			
			completeOffCycBillres = (Document) BusinessObjectDispatcher.update(completeOffCycBillreq);
			System.out.println("Response Element -->"
					+ completeOffCycBillres.asXML());
		}catch (Exception e) {
			logger.info("***--- Exception in generating Offcycle ---***" + e.getMessage());
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
		logger.info("offCycle bill Completed");
	}
	
	/**
	 * Picks the first SA on the account whose service type is "M" and whose special role is cash
	 * deposit. Its current total to bill is stored in SDpaid, and then it is overwritten with the
	 * new amount in INR. If no SA matches, depositSA stays null and SDpaid stays 0.
	 */
	private void setDepositFee(String totalDepAmount){
		
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", todoCase.getAccountId().getEntity());
		for(ServiceAgreement serviceAgreement:saQuery.list()){
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")){
				if(serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()){
					depositSA=serviceAgreement;
					
					// Read before the DTO update below, so SDpaid keeps the earlier deposit amount
					// that invoke subtracts from the new total.
					SDpaid = depositSA.getTotalAmountToBill().getAmount();
					
					ServiceAgreement_Id said = new ServiceAgreement_Id(depositSA.getId().getIdValue());
					ServiceAgreement_DTO sadto = said.getEntity().getDTO();
					// set Security Deposit Amount
					Money depAmt = new Money(totalDepAmount,new Currency_Id("INR"));
					sadto.setTotalAmountToBill(depAmt);
					said.getEntity().setDTO(sadto);
					
					// Stops at the first match, so other cash-deposit SAs on the account are left
					// unchanged.
					break;
				}
			}
		}
	}
	
	/**
	 * Creates an open INR tender control under the given deposit control, owned by the context
	 * user and stamped at the cut-off date. The result is stored in the tenderControl field and
	 * also returned. On an exception the stack trace is printed and the field keeps its earlier
	 * value, which is null in a fresh run.
	 */
	private TenderControl createTenderControl(DepositControl dectl){
		
		String tenderSource = null;
		
		// Get Tender Source ID From User Characteristics
		Set userCharSet = user.getCharacteristics().asSet();
		Iterator userCharIterator = userCharSet.iterator();
		while (userCharIterator.hasNext()) {
			UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
			// When the user has several CM-TNDR characteristics, the last one read by the iterator
			// wins.
			if(userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("CM-TNDR")){
				tenderSource = userCharacteristic.getAdhocCharacteristicValue().trim();
			}
		}
		//Create Tender Control
		
		try {
			
			TenderControl_DTO tenderDTO = new TenderControl_DTO();
			tenderDTO.setCreationDateTime(new DateTime(cutOffDate, getSystemDateTime().getTime()));
			tenderDTO.setCurrencyId(new Currency_Id("INR"));
			tenderDTO.setDepositControlId(dectl.getId());
			tenderDTO.setTenderSourceId(new TenderSource_Id("OLDDEP"));
			tenderDTO.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.OPEN);
			tenderDTO.setUserId(user.getId());
			tenderControl = tenderDTO.newEntity();
	
			System.out.println("Tender Control Id"+tenderControl.getId());
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tenderControl;
		
		
	}
	
	/**
	 * This creates an open online-cashiering deposit control, then inserts its DIVISION
	 * characteristic directly with SQL at sequence 10 and version 1. If creation throws, the stack
	 * trace is printed and no characteristic is inserted; invoke then reports the missing control.
	 */
	private DepositControl createDepositControl()
	{
		String depCtlId = null;
		String charType ="DIVISION";
		String charVal=null;
		int seqNo=10;
		int version =1;
		
		try {

			DepositControl_DTO depositDTO = new DepositControl_DTO();
			depositDTO.setCreationDateTime(new DateTime(cutOffDate,getSystemDateTime().getTime()));
			depositDTO.setDepositControlStatus(DepositControlStatusLookup.constants.OPEN);
			depositDTO.setCurrencyId(new Currency_Id("INR"));
			depositDTO.setTenderSourceType(TenderSourceTypeLookup.constants.ONLINE_CASHIERING);
			depositDTO.setUserId(user.getId());
			depositDTO.setComments("OLD");
			depositControl = depositDTO.newEntity();
			depCtlId = depositControl.getId().getIdValue().trim();
			System.out.println("Deposit Control Id "+depCtlId);
		} catch (Exception e) {
			e.printStackTrace();
			return depositControl;
		}
		
		// Create Dep CHAR
		
		Set userCharSet = user.getCharacteristics().asSet();
		Iterator userCharIterator = userCharSet.iterator();
		while (userCharIterator.hasNext()) {
			UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
			// When the user has several DIVISION characteristics, the last one read wins; with
			// none, charVal stays null.
			if(userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("DIVISION")){
				charVal = userCharacteristic.getCharacteristicValue().trim();
			}
		}
		
		PreparedStatement createDepChar = createPreparedStatement(
		" insert into ci_dep_ctl_char "+
		"  (dep_ctl_id,char_type_cd,seq_num,char_val,version,srch_char_val) "+
		" values (:depCtlId,:charType,:seqNo,:charVal,:version,:srchCharVal) "
		);
		// String.valueOf on a null reference gives the text "null", so the id and value columns
		// always receive a non-null string.
		createDepChar.bindString("depCtlId", String.valueOf(depCtlId), "DEP_CTL_ID");
		createDepChar.bindString("charType", charType, "CHAR_TYPE_CD");
		createDepChar.bindBigInteger("seqNo", BigInteger.valueOf(seqNo));
		createDepChar.bindString("charVal", String.valueOf(charVal), "CHAR_VAL");
		createDepChar.bindBigInteger("version", BigInteger.valueOf(version));
		createDepChar.bindString("srchCharVal", String.valueOf(charVal), "SRCH_CHAR_VAL");
		
		createDepChar.executeUpdate();
		
		return depositControl;
	}
	
	/**
	 * Sets the creation and balanced timestamps of both controls to the cut-off date plus the
	 * current time of day, and makes the context user the owner of the deposit control. Both
	 * updates go through SQL.
	 */
	private void updateDate(DepositControl depositControl,TenderControl tendercontrol)
	{
		
		PreparedStatement updateDepositControl =createPreparedStatement(
		" update ci_dep_ctl set cre_dttm=:date , balanced_dttm=:date ," +
		"  user_id=:user  where dep_ctl_id=:depCntrl " );
		
		updateDepositControl.bindDateTime("date",new DateTime(cutOffDate,getSystemDateTime().getTime()));
		updateDepositControl.bindId("depCntrl",depositControl.getId());
		updateDepositControl.bindId("user",user.getId());
		updateDepositControl.executeUpdate();
		
		PreparedStatement updateTenderControl =createPreparedStatement(
		" update ci_tndr_ctl set cre_dttm=:date , balanced_dttm=:date " +
		" where tndr_ctl_id=:tndrCntrl " );
		updateTenderControl.bindDateTime("date",new DateTime(cutOffDate,getSystemDateTime().getTime()));
		updateTenderControl.bindId("tndrCntrl",tendercontrol.getId());
		updateTenderControl.executeUpdate();
	}
	
	/**
	 * Points each payment tender of the given event at the tender control, so the payment is
	 * counted under the controls created in this run.
	 */
	private void updatePaymentwithTenderControl(PaymentEvent_Id payEventId,TenderControl tenderControl)
	{
		Query paymentTenders = createQuery(
		" from PaymentTender payTender" +
		" where payTender.paymentEvent=:payEventId ");
		paymentTenders.bindEntity("payEventId",payEventId.getEntity());
		Iterator tenderPayment = paymentTenders.list().iterator();
		while(tenderPayment.hasNext()) {
			PaymentTender payTndr = (PaymentTender) tenderPayment.next();
			PaymentTender_DTO payTndrDTO = payTndr.getDTO();
			payTndrDTO.setTenderControlId(tenderControl.getId());
			payTndr.setDTO(payTndrDTO);
		}
	}
	
	/**
	 * Adds a payment event through the C1-AddPayEvent business service for correctAmnt on the
	 * cut-off date. It then finds the event's payment, distributes it and replaces its segments
	 * with one deposit SA segment. Finally it freezes the payment with the cut-off date as the
	 * scheduled distribution and extract date.
	 */
	private PaymentEvent createPayment(){
		
		Document request = DocumentHelper.createDocument();
		
		if(isNull(accountId) || isNull(correctAmnt)){
			addError(MessageRepository.dataRequiredcmCreatePayment());
		}
		
		Element root = request.addElement("C1-AddPayEvent");
		root.addElement("payorAccountId").addText(accountId);
		root.addElement("paymentAmount").addText(correctAmnt);
		// The payment date uses the yyyy-MM-dd pattern with a capital MM for the month.
		root.addElement("paymentDate").addText(cutOffDate.toString(new DateFormat("yyyy-MM-dd")));
		root.addElement("payEventAction").addText(DistributeActionLookup.constants.MANUAL_DISTRIBUTION.toString().trim());
		root.addElement("shouldDoManualOverrideAuth").addText(Bool.TRUE.toString());
		
		// Adds the tender elements under the same root, so the tenders must match the tender types
		// read from the case.
		addTenders(root);
		
		Document result;
			
		try {
				result = BusinessServiceDispatcher.execute(request);
				// From here on, root points to the response, which is where payEventId is read.
				root = result.getRootElement();
				} catch (Exception e) {
				e.printStackTrace();
		}
		// If execute threw, root is still the request root. It has no payEventId child, so dom4j
		// returns null here.
		String paymentEventID = root.elementText("payEventId");
		
		PaymentEvent_Id payemntEventId = new PaymentEvent_Id(paymentEventID);

		if (notNull(payemntEventId.getEntity())) {
			PaymentEvent_DTO paymentEventDTO = (payemntEventId.getEntity())
					.getDTO();
			// The event's creation timestamp is moved back to the cut-off date to match the bill
			// and controls.
			paymentEventDTO.setCreationDateTime(new DateTime(cutOffDate,getSystemDateTime().getTime()));
			(payemntEventId.getEntity()).setDTO(paymentEventDTO);
			payEvnt =payemntEventId.getEntity();

		} else {
			addError(MessageRepository.paymentEventIdRequired());
		}
		
		//Distribute Payment and Create Payment Segment
		
		Query q = createQuery("from Payment payment  where payment.paymentEvent=:payEvent");
		q.bindEntity("payEvent",payemntEventId.getEntity());
		q.addResult("pay","payment");
		// If the event has no payment, distribution, segment replacement and freezing are all
		// skipped, and the event is returned as it is.
		if(q.listSize() >0){
			Payment payment =(Payment) q.firstRow();
			
		//Distribute payment
		PaymentOnlineDriverParameters paymentOnlineDriverParameters = new PaymentOnlineDriverParameters_Impl();
		paymentOnlineDriverParameters.setPayment(payment);
		paymentOnlineDriverParameters.setPaymentAction(ActionFlagLookup.constants.DISTRIBUTE);
		// Distribution runs first so the payment exists in distributed form. The segments it
		// creates are then removed and replaced before the freeze.
		payment.distributePayment(paymentOnlineDriverParameters);
		
		System.out.println("Paymentid :"+payment.getId().getIdValue());
		
		for (PaymentSegment paySegment : payment.getSegments()) {
			System.out.println("old paysegment: " + paySegment.getId().getIdValue());
		}
		
		
		// Removes every distributed segment so that after the freeze the whole amount lies on the
		// deposit SA alone.
		payment.getSegments().removeAll();
		
		// Get Deposit SA to create Payment Segment
		
		PaymentSegment_DTO segment_DTO = new PaymentSegment_DTO(); 
		segment_DTO.setServiceAgreementId(depositSA.getId());
		// Rounded the same way as correctAmnt, which is already a whole number, so the segment
		// equals the payment amount.
		segment_DTO.setPaySegmentAmount(new Money(new BigDecimal(correctAmnt).setScale(0,0),new Currency_Id("INR")));
		segment_DTO.setPaymentId(payment.getId());
		segment_DTO.setCurrencyId(new Currency_Id("INR"));
		payment.getSegments().add(segment_DTO);
		
		for (PaymentSegment paySegment : payment.getSegments()) {
			System.out.println("new paysegment: " + paySegment.getId().getIdValue());
		}
		
		PaymentOnlineDriverParameters payOnlineDriverParameters = new PaymentOnlineDriverParameters_Impl();
		payOnlineDriverParameters.setPayment(payment);
		// Freezing comes after the new segment is added, so the frozen payment carries only the
		// deposit SA segment.
		payOnlineDriverParameters.setPaymentAction(ActionFlagLookup.constants.FREEZE);
		payOnlineDriverParameters.setScheduledDistributionDate(cutOffDate);
		payOnlineDriverParameters.setScheduledExtractDate(cutOffDate);
		payment.freezePayment(payOnlineDriverParameters);
		
				
		}
		return payEvnt;
	}
	
	/**
	 * Adds a TENDERCN characteristic to the case at sequence 10 whose first foreign-key value is
	 * the tender control id, which ties the case to the tender control.
	 */
	private void updateCaseCharwithTenderControl(
	TenderControl tndrControl){
		
		CaseCharacteristic_DTO caseCharacteristic_Dto = new CaseCharacteristic_DTO();

		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(
		new CharacteristicType_Id("TENDERCN"), todoCase.getId(),
		BigInteger.TEN);

		caseCharacteristic_Dto.setId(caseCharId);

		caseCharacteristic_Dto.setCharacteristicValueForeignKey1(tndrControl
		.getId().getIdValue());
		caseCharacteristic_Dto.newEntity();

	}
	
	
/**
 * Returns the security deposit as a configured rate multiplied by the sanctioned load in kW. The
 * purpose of supply and consumer type choose which option key is read from the NC-SECR-DEP feature
 * configuration.
 */
private double getDepositFeeOptionValue() {
		
		double  OptionValue = 0 ;
		Double sanctionLoad = 0.0;
		String ConType = getPersConsumerType();
		String SD = null;
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		String ps = getPurposeofSupplySA();
		
		// A KVA or BHP load is turned into kW; any other non-KW unit converts to 0 in
		// convertKVABHPtoKW.
		if (!(loadUnit.trim().equalsIgnoreCase("KW"))) {
			sanctionLoad = new BigDecimal(convertKVABHPtoKW(loadUnit.trim(), totLoad)).doubleValue();
		} else {
			sanctionLoad = new Double(totLoad).doubleValue();
		}

		
		// The branches are checked in order, and the first match fixes the option key. For
		// example, an LMV1 supply with consumer type BPL and a load of 0.8 kW gets SDC1, while
		// LMV1 with a load of 2 kW gets SDC2.
		if(sanctionLoad<=1 && ConType.trim().equals("BPL") && ps.trim().equalsIgnoreCase("LMV1")){
			SD = "SDC1";
		}else if(ps.trim().equalsIgnoreCase("LMV1")){
			SD = "SDC2"; 
		}else if(ps.trim().equalsIgnoreCase("LMV5") || ps.trim().equalsIgnoreCase("LMV5")){
			SD = "SDC3"; 
		}else if(ps.trim().equalsIgnoreCase("LMV2") || ps.trim().equalsIgnoreCase("LMV4")){
			SD = "SDC4";
		}else if(ps.trim().equalsIgnoreCase("LMV6") || ps.trim().equalsIgnoreCase("LMV8") || ps.trim().equalsIgnoreCase("HV1") || ps.trim().equalsIgnoreCase("HV4")){
			SD = "SDC5";
		}else if(ps.trim().equalsIgnoreCase("LMV7") || ps.trim().equalsIgnoreCase("HV2") || ps.trim().equalsIgnoreCase("HV3") || ps.trim().equalsIgnoreCase("LMV3") ){
			SD = "SDC6";
		}else if(ConType.trim().equals("DEPARTMENTAL") && ps.trim().equalsIgnoreCase("LMV10")){
			SD = "SDC1";
		} 
		
		if(ps.trim().equalsIgnoreCase("LMV10") && ConType.trim() == "DEPARTMENTAL"){
			addError(MessageRepository.invalidPurphaseofSupply());
		}
			
		if(SD!=null){
			// The option value is text and is parsed as a double; a value that is not numeric
			// throws NumberFormatException.
			OptionValue = Double.parseDouble(featureConfigValue.getOptionValue("NC-SECR-DEP", SD));
		}else{
			addError(MessageRepository.invalidPurphaseofSupply());
		}
			
			
			// For these supplies the configured rate is per kVA, so dividing by 0.9 turns it into
			// a per-kW rate. For example, a rate of 300 on a 10 KVA load gives 333.33 per kW on 9
			// kW, which is about 3000.
			if(ps.trim().equalsIgnoreCase("LMV7") || ps.trim().equalsIgnoreCase("HV2") || ps.trim().equalsIgnoreCase("HV3")){
				OptionValue = new BigDecimal(convertKVARateTOKWRate(OptionValue)).doubleValue();
			}
			
			// The configured rate here is per HP, so dividing by 0.746 turns it into a per-kW
			// rate.
			if(ps.trim().equalsIgnoreCase("LMV5")|| ps.trim().equalsIgnoreCase("LMV5")){
				OptionValue = new BigDecimal(convertHPRateTOKWRate(OptionValue)).doubleValue();
			}

		
		OptionValue = OptionValue * sanctionLoad;

		return OptionValue;
	}
	
	/**
	 * Converts a load to kW using 0.9 for KVA and 0.746 for BHP; any other unit returns 0. For
	 * example, 10 BHP gives 7.46 kW.
	 */
	private double convertKVABHPtoKW(String UType, String load) {
		double tLoad = 0;
		tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0;
		
		if (UType.trim().equalsIgnoreCase("KVA")) {
			totLoadKW = tLoad * 0.9;
		}
		
		if (UType.trim().equalsIgnoreCase("BHP")) {
			totLoadKW = tLoad * 0.746;
		}
		
		return totLoadKW;
	}
	
	private double convertKVARateTOKWRate(double amount) {
		double amontPerKW = 0;
		amontPerKW = amount/0.9;
		return amontPerKW;
	}

	private double convertHPRateTOKWRate(double amount) {
		double amontPerKW = 0;
		amontPerKW = amount/0.746;
		return amontPerKW;
	}
	
	
	/**
	 * Reads the PUROFSUP characteristic of the utility SA in uSA, so it needs invoke to have set
	 * uSA. It returns the first row's value, or reports an error and returns null when there is no
	 * row.
	 */
	private String getPurposeofSupplySA(){
		String pSupply = null;
		selectStatement = createPreparedStatement("select CHAR_VAL from CI_SA_CHAR where CHAR_TYPE_CD=:chartype and  SA_ID=:saId");
		selectStatement.bindString("chartype", "PUROFSUP", "CHAR_TYPE_CD");
		selectStatement.bindId("saId", uSA.getId());
		if(selectStatement.list().size()>0){
			pSupply = selectStatement.firstRow().getString("CHAR_VAL");
			System.out.println("Purphase of Supply" + pSupply);
		}else{
			addError(MessageRepository.purphaseofSupplyRequired());
		}
		return pSupply;
	}
	
	/**
	 * Reads the account's CONST characteristic. The value comes from the ad hoc column when the
	 * type flag is ADV and from the predefined column when it is DFV. Across several rows the last
	 * match wins, and with no rows an error is reported.
	 */
	private String getPersConsumerType(){
		
		String perType = null;
		selectStatement = createPreparedStatement(
				"select charType.CHAR_TYPE_FLG,acct.CHAR_VAL,acct.ADHOC_CHAR_VAL ,acct.CHAR_TYPE_CD" + 
				" from CI_ACCT_CHAR acct" + 
				" ,CI_CHAR_TYPE charType" + 
				" where (acct.CHAR_TYPE_CD=:charTypeCd AND acct.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD)"+
				" and acct.ACCT_ID =:acctId " 
				);
				selectStatement.bindId("acctId", todoCase.getAccountId());
				selectStatement.bindString("charTypeCd", "CONST", "CHAR_TYPE_CD");
				
				List<SQLResultRow> rows = selectStatement.list();
				if(rows.size()>0){
					for(SQLResultRow seqrow1 : rows){
						String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
						if(charFlg.equalsIgnoreCase("ADV")){
							perType = seqrow1.getString("ADHOC_CHAR_VAL");
						}
						if(charFlg.equalsIgnoreCase("DFV")){
							perType = seqrow1.getString("CHAR_VAL");
						}
					}
				}else{
					addError(MessageRepository.personConsumerTypeRequired());
				}
				
		return perType;
	}
	
	/**
	 * There is no break, so when several SAs qualify the last one returned by the query becomes
	 * utilitySA. The result is also kept in that field.
	 */
	private ServiceAgreement getServiceAgreements(){
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", todoCase.getAccountId().getEntity());
		for(ServiceAgreement serviceAgreement:saQuery.list()){
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")){
				if(serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()){
					if(serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated()){
						utilitySA = serviceAgreement;
					}
				}
			}
		}
		
		return utilitySA;
	}
		
	/**
	 * Looks at only the first SYNC adjustment on the deposit SA and cancels it with reason INAD
	 * unless it is already canceled. When none exists, it only logs that fact.
	 */
	private void cancelSYNCAdjustment()
	{
		
		Query<Adjustment> qry = createQuery(" from Adjustment adj " +
				" where adj.adjustmentType = :adjType " +
				" and adj.serviceAgreement = :saId ");
		
		qry.bindId("adjType", new AdjustmentType_Id("SYNC"));
		qry.bindId("saId", depositSA.getId());
		Adjustment adj;
		logger.info("Adjustment is Checking" );
		if(qry.listSize()>0){
			 adj = qry.firstRow();
			 logger.info("Adjustment is exist and Id :"+adj.getId().getIdValue() );
			if(!adj.getAdjustmentStatus().isCanceled()){
				 adj.cancel(new AdjustmentCancelReason_Id("INAD").getEntity());
			}
		}else{
			logger.info("Adjustment is not exist ");
		}
		
	}
	
}
