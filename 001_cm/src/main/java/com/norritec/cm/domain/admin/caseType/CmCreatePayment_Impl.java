/*
 * Records a security deposit for an existing case whose account already has service. It runs as an
 * enter-status algorithm: setCase stores the to-do case, and invoke reads the case characteristics
 * into fields, finds the account's electric service agreement and branches on the deposit-paid
 * flag. When the deposit was paid, it sets the deposit SA's amount to bill, generates and
 * completes an off-cycle bill, and creates and balances a deposit control, a tender control and a
 * payment, then sets their dates to the deposit date. When it was not paid, it works out the
 * deposit from the load and a configured rate and only bills it.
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
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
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
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCreatePayment_Impl extends CmCreatePayment_Gen implements EnterStatusAlgorithmSpot{
	
	/**
	 * Case under processing, stored by setCase; invoke and every helper read it, so setCase must
	 * run before invoke.
	 */
	ToDoCase todoCase;
	/**
	 * Shared by getCaseData, getPurposeofSupplySA and getPersConsumerType, each of which replaces
	 * it with its own statement.
	 */
	PreparedStatement selectStatement;
	
	String tenderType;
	/**
	 * The amount fields hold the trimmed text of case characteristics as read by getCaseData; they
	 * stay null when the characteristic is absent.
	 */
	String chequeAmount;
	String draftAmount;
	String cashAmount;
	String chequeNumber;
	String totalDepAmount;
	String secDepPaid;
	Date sdDate;
	/**
	 * Tender type codes from TENDERTY characteristics, in query order; addTenders emits one tender
	 * per entry.
	 */
	List<String> tendrs;
	DepositControl depositControl;
	TenderControl tenderControl; 
	/**
	 * Resolved once when the object is built, from the active context; used as creator and
	 * balancing user of the controls.
	 */
	User user = getActiveContextUser();
	/**
	 * Deposit SA is found by setDepositFee; utilitySA and uSA both end up holding the account's
	 * electric SA found by getServiceAgreements.
	 */
	ServiceAgreement depositSA;
	ServiceAgreement utilitySA;
	ServiceAgreement uSA;
	List<String> tenders = new ArrayList<String>();
	/**
	 * Id returned when the off-cycle bill generator is added; completeOffCycleBill needs it, so
	 * generation must come first.
	 */
	String offCycleGeneratorId;
	String accountId;
	String payEventFlag;
	PaymentEvent payEvnt;
	String totLoad;
	String loadUnit;
	private CMFeatureConfigurationValue_Impl featureConfigValue;
	
	/**
	 * Getter method for Algorithm Spot Next Status
	 */
	@Override
	public String getNextCaseStatus() {
		// Returns null; nothing in this class chooses a next status, transition condition or
		// auto-transition flag.
		return null;
	}
	
	/**
	 * Getter method for Algorithm Spot Next Transition Condition
	 */
	@Override
	public String getNextTransCondition() {
		return null;
	}
	
	/**
	 * Getter method for Algorithm Spot shouldAutoTransition
	 */
	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}
	
	/**
	 * Set case to variable
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		// Must be called before invoke, which reads the case's account and characteristics through
		// this field.
		todoCase = toDoCase;
	}
	
	/**
	 * Set original status
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}
	
	
	/**
	 * Create Payment,Deposit & Tender Control records based on case creation
	 */
	public void invoke(){
	
		// The account id is kept as text because createPayment writes it straight into the payment
		// request.
		accountId = todoCase.getAccountId().getIdValue();
		// Distribution action sent with the payment request as payEventAction.
		payEventFlag = DistributeActionLookup.constants.DISTRIBUTEAND_FREEZE_IF_OK.toString().trim();
		// Fills the amount, date, flag and tender fields before any of them is read below.
		getCaseData();
		// Needed before the deposit date check, which compares against this SA's start date, and
		// later by getPurposeofSupplySA.
		uSA = getServiceAgreements();
		if(isNull(uSA))
			addError(MessageRepository.utilSANotFound());
		
		if(notNull(sdDate)){
			// The deposit date must fall between the electric SA's start date and today, both ends
			// allowed.
			if(sdDate.isBefore(uSA.getStartDate()) || sdDate.isAfter(getSystemDateTime().getDate())){
				addError(MessageRepository.invalidOldCaseSDPaymentDate());
			}	
		}
		// The SDEP characteristic drives the branch: YES records a payment already made, NO only
		// bills a computed deposit; any other value does neither.
		if (notNull(secDepPaid)) {
			
			if (secDepPaid.equalsIgnoreCase("YES")) {
			      // Checks that cash, draft and cheque amounts add up to the total deposit amount.
			      validateTenderAmount();
			      validateTenderAmount();
			      if (notNull(totalDepAmount)) {
			    	  // Also sets depositSA, which the off-cycle bill, the SYNC adjustment lookup
			    	  // and the null check below rely on.
			    	  setDepositFee(totalDepAmount);
			      } else{
			    	  addError(MessageRepository.secDepAmntRequired());
			      }
			      
			      if (notNull(depositSA)) {
			    	  generateOffCycleBill();
			      } else{
			    	  addError(MessageRepository.securityDepositReqd());
			      }
			      // Completes the generator created just above, using the id it stored in
			      // offCycleGeneratorId.
			      completeOffCycleBill();
			      // Saves the pending SA, bill and other changes before the adjustment, deposit
			      // control and tender control steps.
			      saveChanges();
			      cancelSYNCAdjustment();
			      // Fills the depositControl field, which the following steps read rather than the
			      // return value.
			      createDepositControl();

			      if (notNull(depositControl)) {
			        createTenderControl(depositControl);
			      } else {
			        addError(MessageRepository.depositContrlreqd());
			      }

			      if (notNull(tenderControl)) {
			        updateCaseCharwithTenderControl(tenderControl);
			      } else
			        addError(MessageRepository.tenderContrlreqd());
			        
			      // Sets payEvnt, whose id is used on the next line to attach the new tender
			      // control to each payment tender.
			      createPayment();
			      updatePaymentwithTenderControl(payEvnt.getId(), tenderControl);
			      // Each control moves to balancing in progress first and then to balanced; the
			      // tender's in-progress step also creates its per-tender ending balances.
			      changeDepositStatusbBalanceinProgress(depositControl);
			      changeTenderStatusbBalanceinProgress(tenderControl);
			      changeTenderStatusBalance(tenderControl);
			      changeDepositStatusBalance(depositControl);
			      // Runs last, writing the deposit date as creation and balance time on both
			      // controls.
			      updateDate(depositControl, tenderControl);
			}
			
			if (secDepPaid.equalsIgnoreCase("NO")) {
				// The computed fee becomes the amount to bill; generateOffCycleBill replaces
				// sdDate with today on this path.
				setDepositFee(Double.toString(getDepositFeeOptionValue()));
			    generateOffCycleBill();
			    completeOffCycleBill();
			}
		}else{
			// SDEP missing from the case leaves secDepPaid null.
			addError(MessageRepository.sdPaymentStatus());
		}
	}
	
	/**
	 * Get parameter data of the case from Case Characteristics
	 */	
	private void getCaseData() {
	    tendrs = new ArrayList();
	    // Joins each case characteristic with its type so the rows for this case can be dispatched
	    // by CHAR_TYPE_CD below.
	    selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_VAL_FK1,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId ");
	    selectStatement.bindId("caseId", todoCase.getId());
	    List<SQLResultRow> rows = selectStatement.list();
	    // Each row is matched against every code below; for a code that appears more than once,
	    // the last row wins, except TENDERTY, which accumulates.
	    for (SQLResultRow seqrow : rows) {
	      seqrow.getString("CHAR_TYPE_FLG").toString().trim();
	      // Characteristics with predefined values (SDEP, LOADUNIT) are read from CHAR_VAL,
	      // free-text ones from ADHOC_CHAR_VAL and tender types from CHAR_VAL_FK1.
	      String preValue = seqrow.getString("CHAR_VAL").toString().trim();
	      String adhocValue = seqrow.getString("ADHOC_CHAR_VAL").toString().trim();
	      String fkValue = seqrow.getString("CHAR_VAL_FK1").toString().trim();

	      if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TENDERTY")) {
	    	  tendrs.add(fkValue);
	      }

	      if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CHKTDAMT")) {
	    	  this.chequeAmount = adhocValue;
	    	  if (isNull(this.chequeAmount)) {
		          addError(MessageRepository.chkAmntRequired());
		      }
	      }
	      

	      if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DRFTDAMT")) {
	    	  this.draftAmount = adhocValue;
	    	  if (isNull(this.draftAmount)) {
		          addError(MessageRepository.drftAmntRequired());
		      }
	      }
	     

	      if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CASTDAMT")) {
	    	  this.cashAmount = adhocValue;
	    	  if(isNull(this.cashAmount)){
	    		  addError(MessageRepository.cashAmntRequired());
	    	  }
	      }
	      

	      // CHKNO and DFTNO both write chequeNumber, so the field holds whichever was read last;
	      // addTenders looks each number up again by its own type.
	      if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CHKNO")) {
	    	  this.chequeNumber = adhocValue;
	    	  if(isNull(this.chequeNumber)){
	    		  addError(MessageRepository.chkNoRequired());
	    	  }
	      }
	      
	      if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DFTNO")) {
	    	  this.chequeNumber = adhocValue;
	    	  if(isNull(this.chequeNumber)){
	    		  addError(MessageRepository.chkNoRequired());
	    	  }
	      }
	      

	      if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TPAYAMNT")) {
	    	  this.totalDepAmount = adhocValue;
	    	  if(isNull(this.totalDepAmount)){
	    		  addError(MessageRepository.totalDepAmntRequired());
	    	  }
	      }
	      

	      if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("SDDATE")) {
	        // Splits the text on hyphens and passes the parts in reverse order, so a value shaped
	        // A-B-C becomes Date(C, B, A).
	        this.sdDate = new Date(new BigInteger(adhocValue.split("-")[2]).intValue(), new BigInteger(adhocValue.split("-")[1]).intValue(), new BigInteger(adhocValue.split("-")[0]).intValue());

	        if (isNull(this.sdDate)) {
	          addError(MessageRepository.secDepDateRequired());
	        }
	      }
	      

	      if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("SDEP")) {
	        this.secDepPaid = preValue;
	        if (isNull(this.secDepPaid)) {
	          addError(MessageRepository.secDepAmntRequired());
	        }
	      }
	      

	      if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TOTLOAD")) {
	        this.totLoad = adhocValue;
	        if (isNull(this.totLoad)) {
	          addError(MessageRepository.totLoadRequired());
	        }
	      }
	      

	      if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("LOADUNIT")) {
	        this.loadUnit = preValue;
	        if (isNull(this.loadUnit)) {
	          addError(MessageRepository.loadUnitRequired());
	        }
	      }
	    }
	  }
	  
	/**
	 * Add the case's tenders to the payment request
	 */	
	private void addTenders(Element root) {
	    Element tendersList = null;
	    // Builds one tendersUI element per tender code; the amount and number for each are chosen
	    // by the code.
	    for (Iterator itrs = this.tendrs.iterator(); itrs.hasNext(); ) {
	      String element = (String)itrs.next();
	      tendersList = root.addElement("tendersUI");

	      tendersList.addElement("tenderType").addText(element);
	      // CASH carries only an amount, BNKD and CHEK also carry a check number; any other code
	      // gets only its tenderType element.
	      if (element.equals("CASH")) {
	        tendersList.addElement("tenderedAmount").addText(this.cashAmount);
	      } else if (element.equals("BNKD")) {
	        tendersList.addElement("tenderedAmount").addText(this.draftAmount);
	        // The draft number is read from the DFTNO characteristic and the cheque number from
	        // CHKNO, not from the shared chequeNumber field.
	        tendersList.addElement("checkNumber").addText(getChequeNumber("DFTNO").trim());
	      }
	      else if (element.equals("CHEK")) {
	        tendersList.addElement("tenderedAmount").addText(this.chequeAmount);
	        tendersList.addElement("checkNumber").addText(getChequeNumber("CHKNO").trim());
	      }
	    }
	}
	
	/**
	 * Get chequenumber or dfnumber from case
	 */	
	private String getChequeNumber(String charTypeId) {
	    String chequeNumber = null;
	    // Selects the free-text value of the given characteristic type on this case; the result
	    // stays null when the case has none.
	    Query getChequeNumber = createQuery(" from CaseCharacteristic caseChar , CharacteristicType charType  where caseChar.id.characteristicType.id =:charType  and caseChar.id.toDoCase =:caseId ");
	    getChequeNumber.bindEntity("caseId",todoCase);
	    getChequeNumber.bindId("charType", new CharacteristicType_Id(charTypeId));
	    getChequeNumber.addResult("chequeNo","caseChar.adhocCharacteristicValue");
	    // Only the first row is used if several exist.
	    if (getChequeNumber.listSize() > 0L) {
	      chequeNumber = (String)getChequeNumber.firstRow();
	    }
	    return chequeNumber;
	}
	
	/**
	 * Generate, freeze and complete a bill for the account
	 */	
	private void generateBill(){

		Account account = todoCase.getAccountId().getEntity();

		BillGenerationData bgenData= new BillGenerationData_Impl();

		bgenData.setAccountingDate(getSystemDateTime().getDate());
		bgenData.setAreEstimatesAllowed(Bool.FALSE);
		bgenData.setCutoffDate(sdDate);
		bgenData.setHasBillingOption(Bool.TRUE);
		bgenData.setWindowEndDate(sdDate);

		Bill bill = account.generateAndFreezeBill(bgenData);
		BillCompletionInputData billData = new BillCompletionInputData_Impl();
		billData.setBillDate(sdDate);

		bill.complete( billData);

	}
	
	/**
	 * Create off-cycle bill for the security deposit service agreement
	 */	
	private void generateOffCycleBill() {

		  DateFormat sdf = new DateFormat("yyyy-mm-dd");
		  Document offCycleBillDocReq = DocumentHelper.createDocument();
		  Document offCycleBillDocRes = DocumentHelper.createDocument();

		  // On the NO path there is no paid date, so the bill's cutoff and bill date become today.
		  if (this.secDepPaid.equalsIgnoreCase("NO"))
		  {
		    this.sdDate = getSystemDateTime().getDate();
		  }

		  try
		  {
		    // Adds the off-cycle bill generator in PENDING status for only the deposit SA, with
		    // cutoff and bill date both set to sdDate.
		    Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		    reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		    reqRoot.addElement("accountId").addText(this.todoCase.getAccountId().getIdValue());
		    reqRoot.addElement("boStatus").addText("PENDING");
		    reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

		    Element saInfo = reqRoot.addElement("saInfo");
		    Element saList = saInfo.addElement("saList");
		    saList.addElement("saId").addText(this.depositSA.getId().getIdValue());

		    Element generateInfo = reqRoot.addElement("generateInfo");
		    generateInfo.addElement("cutoffDate").addText(this.sdDate.toString());
		    generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		    generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		    generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		    generateInfo.addElement("billDate").addText(this.sdDate.toString());

		    // The add returns the stored object, from which the new generator id is read for
		    // completeOffCycleBill.
		    offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		    Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		    this.offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
		  } catch (Exception e) {
		    e.printStackTrace();
		    // Any failure is rethrown unchecked after printing, so the rest of invoke does not
		    // run.
		    throw new RuntimeException(e);
		  }
		}
	
	/**
	 * Complete the off-cycle bill generated
	 */	
	private void completeOffCycleBill() {
		  try
		  {
		    Document completeOffCycBillreq = DocumentHelper.createDocument();
		    Document completeOffCycBillres = DocumentHelper.createDocument();

		    Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
		    // Same business object and id as the add in generateOffCycleBill; the status changes
		    // from PENDING to COMPLETE.
		    updateRequestRoot.addElement("offCycleBillGeneratorId").addText(this.offCycleGeneratorId);

		    updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		    updateRequestRoot.addElement("accountId").addText(this.todoCase.getAccountId().getIdValue());
		    updateRequestRoot.addElement("boStatus").addText("COMPLETE");
		    updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

		    completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
		  } catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e);
		  }
		}
	
	/**
	 * Change the deposit fee amount of security deposit service agreement of the account based on the deposit amount paid
	 */		
	private void setDepositFee(String totalDepAmount) 
	{

	    // Searches all SAs of the case account for the deposit SA.
	    Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
	    saQuery.bindEntity("account", todoCase.getAccountId().getEntity());

	    for (ServiceAgreement serviceAgreement : saQuery.list()) 
	    {
	      // The first SA whose service type is M and whose special role is cash deposit is taken;
	      // the loop stops there, so later matches are ignored, and with no match depositSA keeps
	      // its previous value.
	      if (!serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") || !serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit())
	        continue;
	      this.depositSA = serviceAgreement;
	      ServiceAgreement_Id said = new ServiceAgreement_Id(this.depositSA.getId().getIdValue());
	      ServiceAgreement_DTO sadto = said.getEntity().getDTO();
	      // The amount text is parsed as INR money and stored as the SA's total amount to bill.
	      Money depAmt = new Money(totalDepAmount, new Currency_Id("INR"));
	      sadto.setTotalAmountToBill(depAmt);
	      said.getEntity().setDTO(sadto);
	      break;
	    }
	}
	
	/**
	 * Create Tender control record for the deposit control created.
	 */	
	
	private TenderControl createTenderControl(DepositControl dectl) {
	    String tenderSource = null;
	    // Scans the user's CM-TNDR characteristic, but the source set on the control below is the
	    // fixed OLDDEP.
	    Set userCharSet = this.user.getCharacteristics().asSet();
	    Iterator userCharIterator = userCharSet.iterator();

	    while (userCharIterator.hasNext()) {
	      UserCharacteristic userCharacteristic = (UserCharacteristic)userCharIterator.next();

	      if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("CM-TNDR")) {
	        tenderSource = userCharacteristic.getAdhocCharacteristicValue().trim();
	      }
	    }
	    try {
	      TenderControl_DTO tenderDTO = new TenderControl_DTO();
	      // Creation time combines the deposit date with the current time of day, as do the other
	      // backdated timestamps in this class.
	      tenderDTO.setCreationDateTime(new DateTime(this.sdDate, getSystemDateTime().getTime()));
	      
	      tenderDTO.setCurrencyId(new Currency_Id("INR"));
	      // Links the tender control to the deposit control just created, so createDepositControl
	      // must run first.
	      tenderDTO.setDepositControlId(dectl.getId());
	      tenderDTO.setTenderSourceId(new TenderSource_Id("OLDDEP"));

	      tenderDTO.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.OPEN);
	      tenderDTO.setUserId(this.user.getId());
	      // If creation throws, the exception is printed and the field keeps its earlier value;
	      // invoke checks the field for null.
	      this.tenderControl = ((TenderControl)tenderDTO.newEntity());
	    } catch (Exception e) {
	      System.out.println(e);
	    }
	    return this.tenderControl;
	}
	
	/**
	 * Create deposit control record
	 */	
	private DepositControl createDepositControl() {
	    String depCtlId = null;
	  
	    String charType = "DIVISION"; 
	    String charVal = null;
	    int seqNo = 10;
	    int version = 1;
	    try {
	      // The deposit control is created OPEN, for online cashiering, in INR, commented OLD, and
	      // backdated to sdDate.
	      DepositControl_DTO depositDTO = new DepositControl_DTO();
	      depositDTO.setCreationDateTime(new DateTime(this.sdDate, getSystemDateTime().getTime()));
	      depositDTO.setDepositControlStatus(DepositControlStatusLookup.constants.OPEN);
	      depositDTO.setCurrencyId(new Currency_Id("INR"));
	      depositDTO.setTenderSourceType(TenderSourceTypeLookup.constants.ONLINE_CASHIERING);
	      depositDTO.setUserId(this.user.getId());
	      depositDTO.setComments("OLD");
	      this.depositControl = ((DepositControl)depositDTO.newEntity());
	      // The id is kept so the DIVISION characteristic row below can reference it.
	      depCtlId = this.depositControl.getId().getIdValue().trim();
	    } catch (Exception e) {
	      System.out.println(e);
	    }
	    
	    Set userCharSet = this.user.getCharacteristics().asSet();
	    Iterator userCharIterator = userCharSet.iterator();

	    // Copies the user's DIVISION characteristic value onto the deposit control; with several,
	    // the last one seen wins.
	    while (userCharIterator.hasNext()) {
	      UserCharacteristic userCharacteristic = (UserCharacteristic)userCharIterator.next();
	      if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("DIVISION")) {
	        charVal = userCharacteristic.getCharacteristicValue().trim();
	      }
	    }
	    
	    // Inserted with plain SQL with sequence 10 and version 1, storing the value in both
	    // CHAR_VAL and SRCH_CHAR_VAL.
	    PreparedStatement createDepChar = createPreparedStatement(" insert into ci_dep_ctl_char " + 
	      "  (dep_ctl_id,char_type_cd,seq_num,char_val,version,srch_char_val) " + 
	      " values (:depCtlId,:charType,:seqNo,:charVal,:version,:charVal) ");
	    // String.valueOf turns a null id or division value into the text null, which is what gets
	    // bound then.
	    createDepChar.bindString("depCtlId", String.valueOf(depCtlId), "DEP_CTL_ID");
	    createDepChar.bindString("charType", charType, "CHAR_TYPE_CD");
	    createDepChar.bindBigInteger("seqNo", BigInteger.valueOf(seqNo));
	    createDepChar.bindString("charVal", String.valueOf(charVal), "CHAR_VAL");
	    createDepChar.bindBigInteger("version", BigInteger.valueOf(version));

	    createDepChar.executeUpdate();

	    return this.depositControl;
	}
	
	/**
	 * Update tender control status to BALANCING_IN_PROGRESS and create tender ending balances for the cash, draft and cheque amounts
	 */	
	private void changeTenderStatusbBalanceinProgress(TenderControl tender) {
		// Sets the staging status and total ending balance on the tender control passed in.
		TenderControl_DTO tdto = tender.getDTO();
		tdto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCING_IN_PROGRESS);
		tdto.setEndingBalance(new Money(this.totalDepAmount.trim()));
		tender.setDTO(tdto);

		// Saves the status change before ending-balance records that reference the control are
		// created.
		saveChanges();
		// One ending balance per tender type with a non-blank amount, keyed on the tenderControl
		// field; invoke passes that same field as the argument.
		if (!isNullOrBlank(this.cashAmount)) {
			TenderEndingBalance_Id tenderEndingBalanceCash = new TenderEndingBalance_Id(this.tenderControl, new TenderType_Id("CASH").getEntity());
			TenderEndingBalance_DTO tnderEndingBallanceCashdto = new TenderEndingBalance_DTO();
			tnderEndingBallanceCashdto.setId(tenderEndingBalanceCash);
			tnderEndingBallanceCashdto.setEndingAmount(new Money(this.cashAmount));

			tnderEndingBallanceCashdto.newEntity();
		}

		if (!isNullOrBlank(this.draftAmount)) {
			TenderEndingBalance_Id tenderEndingBalanceBank = new TenderEndingBalance_Id(this.tenderControl, new TenderType_Id("BNKD").getEntity());

			TenderEndingBalance_DTO tnderEndingBallanceBankdto = new TenderEndingBalance_DTO();

			tnderEndingBallanceBankdto.setEndingAmount(new Money(this.draftAmount));
			tnderEndingBallanceBankdto.setId(tenderEndingBalanceBank);
			tnderEndingBallanceBankdto.newEntity();
		}

		if (!isNullOrBlank(this.chequeAmount)) {
			TenderEndingBalance_Id tenderEndingBalanceCheque = new TenderEndingBalance_Id(this.tenderControl, new TenderType_Id("CHEK")
					.getEntity());

			TenderEndingBalance_DTO tnderEndingBallanceChequedto = new TenderEndingBalance_DTO();
			tnderEndingBallanceChequedto.setEndingAmount(new Money(
					this.chequeAmount));
			tnderEndingBallanceChequedto.setId(tenderEndingBalanceCheque);
			tnderEndingBallanceChequedto.newEntity();
		}
	}
	
	/**
	 * Update deposit control to BALANCING_IN_PROGRESS status
	 */	
	private void changeDepositStatusbBalanceinProgress(DepositControl deposit) {

	    // Only moves the deposit control to balancing in progress with the total amount; unlike
	    // the tender step it creates no child records.
	    DepositControl_DTO dpto = deposit.getDTO();
	    dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);
	    dpto.setEndingBalance(new Money(this.totalDepAmount.trim()));
	    deposit.setDTO(dpto);
	}
	
	/**
	 * Set the tender control ending balance and update tender control to BALANCED status
	 */
	private void changeTenderStatusBalance(TenderControl tender) {
	    TenderControl_DTO tndto = tender.getDTO();
	    // Balancing is stamped with the deposit date, the current time of day and the active user.
	    tndto.setBalancedDateTime(new DateTime(this.sdDate, getSystemDateTime().getTime()));
	    tndto.setBalancedUserId(this.user.getId());
	    tndto.setEndingBalance(new Money(this.totalDepAmount.trim()));
	    tndto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCED);
	    tender.setDTO(tndto);
	  }
	
	/**
	 * Update deposit control to BALANCED status
	 */	
	private void changeDepositStatusBalance(DepositControl deposit) {
	    DepositControl_DTO dpto = deposit.getDTO();
	    dpto.setBalancedDateTime(new DateTime(this.sdDate, getSystemDateTime().getTime()));
	    dpto.setBalancedUserId(this.user.getId());
	    dpto.setEndingBalance(new Money(this.totalDepAmount.trim()));
	    dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCED);
	    deposit.setDTO(dpto);
	}
	
	/**
	 * Update old deposit and tender control created date to old sd date
	 */	
	private void updateDate(DepositControl depositControl,TenderControl tendercontrol) {
	    // Plain SQL overwrites the creation and balance times with the deposit date and current
	    // time of day, and resets the deposit control's user.
	    PreparedStatement updateDepositControl = createPreparedStatement(" update ci_dep_ctl set cre_dttm=:date , balanced_dttm=:date ,  user_id=:user  where dep_ctl_id=:depCntrl ");
	    updateDepositControl.bindDateTime("date", new DateTime(this.sdDate, getSystemDateTime().getTime()));
	    updateDepositControl.bindId("depCntrl", depositControl.getId());
	    updateDepositControl.bindId("user", this.user.getId());

	    updateDepositControl.executeUpdate();

	    // The tender control gets the same date but no user change.
	    PreparedStatement updateTenderControl = createPreparedStatement(" update ci_tndr_ctl set cre_dttm=:date , balanced_dttm=:date where tndr_ctl_id=:tndrCntrl ");
	    updateTenderControl.bindDateTime("date", new DateTime(this.sdDate, getSystemDateTime().getTime()));
	    updateTenderControl.bindId("tndrCntrl", tendercontrol.getId());

	    updateTenderControl.executeUpdate();
	}
	
	private void updatePaymentwithTenderControl(PaymentEvent_Id payEventId, TenderControl tenderControl) 
	  {
	    // Finds every tender of the new payment event and points each at the tender control,
	    // linking the payment to the deposit and tender controls.
	    Query paymentTenders = createQuery(" from PaymentTender payTender where payTender.paymentEvent=:payEventId ");
	    paymentTenders.bindEntity("payEventId", payEventId.getEntity());

	    for (Iterator tenderPayment = paymentTenders.list().iterator(); tenderPayment.hasNext(); ) {
	      PaymentTender payTndr = (PaymentTender)tenderPayment.next();
	      PaymentTender_DTO payTndrDTO = payTndr.getDTO();
	      payTndrDTO.setTenderControlId(tenderControl.getId());
	      payTndr.setDTO(payTndrDTO);
	    }
	}
	

	/**
	 * Create payment for the old case Created
	 */	
	private PaymentEvent createPayment() {
	    Document request = DocumentHelper.createDocument();
	    // All three inputs are needed for the request text below.
	    if (isNull(this.accountId) || isNull(this.totalDepAmount) || isNull(this.sdDate))
	      addError(MessageRepository.dataRequiredcmCreatePayment());
	    // Request for the add-payment service: payor account, total amount, deposit date,
	    // distribution action and one entry per tender.
	    Element root = request.addElement("C1-AddPayEvent");
	    root.addElement("payorAccountId").addText(this.accountId);
	    root.addElement("paymentAmount").addText(this.totalDepAmount);
	    root.addElement("paymentDate").addText(this.sdDate.toString().trim());
	    root.addElement("payEventAction").addText(this.payEventFlag);

	    addTenders(root);
	    try
	    {
	      // On success root becomes the response root; if the call throws, root stays the request
	      // root, which has no payEventId element.
	      Document result = BusinessServiceDispatcher.execute(request);
	      root = result.getRootElement();
	    }
	    catch (Exception e)
	    {
	      System.out.println(e);
	    }
	    // The id returned by the service identifies the payment event to backdate.
	    String paymentEventID = root.elementText("payEventId");
	    if (isNull(paymentEventID))
	      addError(MessageRepository.paymentEventIdRequired());
	    PaymentEvent_Id payemntEventId = new PaymentEvent_Id(paymentEventID);
	    if (notNull(payemntEventId.getEntity())) {
	      PaymentEvent_DTO paymentEventDTO = payemntEventId.getEntity().getDTO();
	      // Backdates the payment's creation time to the deposit date with the current time of day
	      // and keeps the entity in payEvnt.
	      paymentEventDTO.setCreationDateTime(new DateTime(this.sdDate, getSystemDateTime().getTime()));
	      payemntEventId.getEntity().setDTO(paymentEventDTO);
	      this.payEvnt = payemntEventId.getEntity();
	    } else { addError(MessageRepository.paymentEventIdRequired());
	    }
	    return this.payEvnt;
	}
	
	/**
	 * Update Case Charcteristics to store the Tender control ID for old case created
	 */	
	private void updateCaseCharwithTenderControl(TenderControl tndrControl) {
	    CaseCharacteristic_DTO caseCharacteristic_Dto = new CaseCharacteristic_DTO();
	    // Stores the tender control id on the case as a TENDERCN characteristic with sequence 10.
	    CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(new CharacteristicType_Id("TENDERCN"), this.todoCase.getId(),BigInteger.TEN);
	    caseCharacteristic_Dto.setId(caseCharId);
	    caseCharacteristic_Dto.setCharacteristicValueForeignKey1(tndrControl.getId().getIdValue());
	    caseCharacteristic_Dto.newEntity();
	}
	
	/**
	 * Compute the security deposit from the configured rate for the purpose of supply and the sanctioned load in KW
	 */
	private double getDepositFeeOptionValue() {
	    // Fee = configured per-kW rate × sanctioned load in kW. With 10 KVA the load is 9 kW; a
	    // rate of 500 then gives 4500.
	    Double sanctionLoad = Double.valueOf(0.0D);
	    String ConType = getPersConsumerType();
	    String SD = null;
	    double OptionValue = 0.0D;
	    this.featureConfigValue = new CMFeatureConfigurationValue_Impl();

	    String ps = getPurposeofSupplySA();

	    // Loads not given in KW are converted; a unit that is neither KVA nor BHP converts to 0,
	    // which makes the fee 0.
	    if (!this.loadUnit.trim().equalsIgnoreCase("KW")) {
	      sanctionLoad = Double.valueOf(new com.ibm.icu.math.BigDecimal(convertKVABHPtoKW(this.loadUnit.trim(), this.totLoad)).doubleValue());
	    }
	    else {
	      sanctionLoad = Double.valueOf(Double.valueOf(this.totLoad).doubleValue());
	    }

	    // The first branch that matches picks the rate code, so a BPL consumer with at most 1 kW
	    // under LMV1 gets SDC1 and every other LMV1 case gets SDC2.
	    if ((sanctionLoad.doubleValue() <= 1.0D) && (ConType.trim().equals("BPL")) && (ps.trim().equalsIgnoreCase("LMV1"))) {
	      SD = "SDC1";
	    }
	    else if (ps.trim().equalsIgnoreCase("LMV1")) {
	      SD = "SDC2";
	    }
	    else if ((ps.trim().equalsIgnoreCase("LMV5")) || (ps.trim().equalsIgnoreCase("LMV5"))) {
	      SD = "SDC3";
	    }
	    else if ((ps.trim().equalsIgnoreCase("LMV2")) || (ps.trim().equalsIgnoreCase("LMV4"))) {
	      SD = "SDC4";
	    }
	    else if ((ps.trim().equalsIgnoreCase("LMV6")) || (ps.trim().equalsIgnoreCase("LMV8")) || (ps.trim().equalsIgnoreCase("HV1")) || (ps.trim().equalsIgnoreCase("HV4")))
	    {
	      SD = "SDC5";
	    }
	    else if ((ps.trim().equalsIgnoreCase("LMV7")) || (ps.trim().equalsIgnoreCase("HV2")) || (ps.trim().equalsIgnoreCase("HV3")) || (ps.trim().equalsIgnoreCase("LMV3")))
	    {
	      SD = "SDC6";
	    }
	    else if ((ConType.trim().equals("DEPARTMENTAL")) && (ps.trim().equalsIgnoreCase("LMV10"))) {
	      SD = "SDC1";
	    }

	    if ((ps.trim().equalsIgnoreCase("LMV10")) && (ConType.trim() == "DEPARTMENTAL")) {
	      addError(MessageRepository.invalidPurphaseofSupply());
	    }
	    // The rate for the chosen code is read from the NC-SECR-DEP feature option and parsed as a
	    // number.
	    if (SD != null)
	      OptionValue = Double.parseDouble(this.featureConfigValue.getOptionValue("NC-SECR-DEP", SD));
	    else {
	      addError(MessageRepository.invalidPurphaseofSupply());
	    }
	    // For these purposes the configured rate is divided by 0.9 before use; a rate of 450
	    // becomes 500.
	    if ((ps.trim().equalsIgnoreCase("LMV7")) || (ps.trim().equalsIgnoreCase("HV2")) || (ps.trim().equalsIgnoreCase("HV3")))
	    {
	      OptionValue = new com.ibm.icu.math.BigDecimal(convertKVARateTOKWRate(OptionValue)).doubleValue();
	    }

	    // For LMV5 the rate is divided by 0.746 before use.
	    if ((ps.trim().equalsIgnoreCase("LMV5")) || (ps.trim().equalsIgnoreCase("LMV5"))) {
	      OptionValue = new com.ibm.icu.math.BigDecimal(convertHPRateTOKWRate(OptionValue)).doubleValue();
	    }
	    // The rate is multiplied by the load in kW; a missing rate code leaves the rate at 0.
	    return OptionValue * sanctionLoad.doubleValue();
	}
	
	/**
	 * KVA is multiplied by 0.9 and BHP by 0.746; other units give 0. For example 10 BHP gives
	 * 7.46.
	 */
	private double convertKVABHPtoKW(String UType, String load) {
	    double tLoad = new com.ibm.icu.math.BigDecimal(load).doubleValue();
	    double totLoadKW = 0.0D;

	    if (UType.trim().equalsIgnoreCase("KVA")) {
	      totLoadKW = tLoad * 0.9D;
	    }
	    if (UType.trim().equalsIgnoreCase("BHP")) {
	      totLoadKW = tLoad * 0.746D;
	    }
	    return totLoadKW;
	}
	
	/**
	 * Divides a rate by 0.9, the inverse of the KVA load factor above.
	 */
	private double convertKVARateTOKWRate(double amount) {
	    double amontPerKW = amount / 0.9D;
	    return amontPerKW;
	}

	/**
	 * Divides a rate by 0.746, the inverse of the BHP load factor above.
	 */
	private double convertHPRateTOKWRate(double amount) {
	    double amontPerKW = amount / 0.746D;
	    return amontPerKW;
	}
	
	private String getPurposeofSupplySA() {
	    String pSupply = null;
	    // Reads the PUROFSUP characteristic of the electric SA found in invoke; with several rows,
	    // only the first is returned.
	    this.selectStatement = createPreparedStatement("select CHAR_VAL from CI_SA_CHAR where CHAR_TYPE_CD=:chartype and  SA_ID=:saId");
	    this.selectStatement.bindString("chartype", "PUROFSUP", "CHAR_TYPE_CD");
	    this.selectStatement.bindId("saId", this.uSA.getId());
	    if (((List)this.selectStatement.list()).size() > 0) {
	      pSupply = this.selectStatement.firstRow().getString("CHAR_VAL");
	    }
	    else {
	      addError(MessageRepository.purphaseofSupplyRequired());
	    }
	    return pSupply;
	}
	
	
	private String getPersConsumerType() {
	    String perType = null;
	    // Reads the account's CONST characteristic together with its type flag, which decides the
	    // column holding the value.
	    this.selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,acct.CHAR_VAL,acct.ADHOC_CHAR_VAL ,acct.CHAR_TYPE_CD from CI_ACCT_CHAR acct ,CI_CHAR_TYPE charType where (acct.CHAR_TYPE_CD=:charTypeCd AND acct.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and acct.ACCT_ID =:acctId ");

	    this.selectStatement.bindId("acctId", this.todoCase.getAccountId());
	    this.selectStatement.bindString("charTypeCd", "CONST", "CHAR_TYPE_CD");
	    List<SQLResultRow> rows = this.selectStatement.list();
	    if (rows.size() > 0) {
	      for (SQLResultRow seqrow1 : rows) {
	        String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();

	        // Flag ADV means the value is in ADHOC_CHAR_VAL and DFV in CHAR_VAL; with several
	        // rows, the last one wins.
	        if (charFlg.equalsIgnoreCase("ADV")) {
	          perType = seqrow1.getString("ADHOC_CHAR_VAL");
	        }
	        if (charFlg.equalsIgnoreCase("DFV"))
	          perType = seqrow1.getString("CHAR_VAL");
	      }
	    }
	    else{
	      addError(MessageRepository.personConsumerTypeRequired());
	    }
	    return perType;
	}
	

	  private ServiceAgreement getServiceAgreements()
	  {
	    // Looks through all SAs of the case account for the electric one.
	    Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
	    saQuery.bindEntity("account1", this.todoCase.getAccountId().getEntity());
	    for (ServiceAgreement serviceAgreement : saQuery.list())
	    {
	      // Keeps SAs with service type E and a blank special role; the loop does not stop, so the
	      // last match wins, and with none the field keeps its previous value.
	      if (!serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") || !serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())
	        continue;
	      this.utilitySA = serviceAgreement;
	    }

	    return this.utilitySA;
	  }

	  private void cancelSYNCAdjustment() {
	    // Looks for SYNC adjustments on the deposit SA, so setDepositFee must have set depositSA
	    // first.
	    Query<Adjustment> qry = createQuery(" from Adjustment adj  where adj.adjustmentType = :adjType  and adj.serviceAgreement = :saId ");
	    qry.bindId("adjType", new AdjustmentType_Id("SYNC"));
	    qry.bindId("saId", this.depositSA.getId());
	    // Only the first adjustment found is considered; it is canceled with reason INAD unless
	    // already canceled.
	    if (qry.listSize() > 0L) {
	      Adjustment adj = qry.firstRow();
	      if (!adj.getAdjustmentStatus().isCanceled())
	        adj.cancel(new AdjustmentCancelReason_Id("INAD").getEntity());
	    }
	}

	  private void validateTenderAmount() {
		    // Adds the non-blank cash, draft and cheque amounts as decimals. Cash 500, draft 300
		    // and cheque 200 sum to 1000.
		    BigDecimal totTenderAmt = new com.ibm.icu.math.BigDecimal(0);
		    if (!isBlankOrNull(this.cashAmount)) {
		      totTenderAmt = totTenderAmt.add(new com.ibm.icu.math.BigDecimal(this.cashAmount.trim()));
		    }

		    if (!isBlankOrNull(this.draftAmount)) {
		      totTenderAmt = totTenderAmt.add(new com.ibm.icu.math.BigDecimal(this.draftAmount.trim()));
		    }

		    if (!isBlankOrNull(this.chequeAmount)) {
		      totTenderAmt = totTenderAmt.add(new com.ibm.icu.math.BigDecimal(this.chequeAmount.trim()));
		    }

		    // compareTo compares the values numerically, so a total of 1000 matches the 1000
		    // above; any other total, or a blank total, reports an error.
		    if (notNull(this.totalDepAmount) && new com.ibm.icu.math.BigDecimal(this.totalDepAmount).compareTo(totTenderAmt) != 0)
		      addError(MessageRepository.nonValidTenderAmnt());
		  }


}
