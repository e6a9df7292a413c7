/*
 * Runs a load-enhancement request for one account, reading the account and the requested load from
 * the page header. It gets adjustment amounts from CmGetWssDetails_Impl and creates adjustments,
 * sets the deposit service agreement's amount to bill, then generates and completes an off-cycle
 * bill for it. It then takes a cash payment for the total: it creates a deposit control and a
 * tender control, links the payment's tenders to the tender control and moves both controls to
 * balanced. Last, it updates the utility agreement's contract quantity and creates a case through
 * a business object. Instance fields carry ids and entities between these steps, so the call order
 * inside read matters.
 */
package com.norritec.cm.domain.wssLoadEnhancement;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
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
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Fields are written by one helper and read by later ones, so a single read call fills them in
 * order and an instance should not serve two requests at once.
 */
public class CmCaseInitiateForLoadEnhancement extends
		CmCaseInitiateForLoadEnhancement_Gen {
	Logger logger = LoggerFactory.getLogger(CmCaseInitiateForLoadEnhancement.class);
	/**
	 * Response element: invokeBoForCase adds the case id to it, and read adds the status flag and
	 * description.
	 */
	DataElement root = new DataElement();
	/**
	 * Filled by read with the first account person flagged as main customer; stays empty when none
	 * is flagged, and is then sent as empty text in the case request.
	 */
	String PersonID="";
	/**
	 * Stays empty when the account has no mailing premise.
	 */
	String premiseId ="";
	/**
	 * Set by createPayment to the payment event it created.
	 */
	PaymentEvent payEvnt;
	/**
	 * Set by createDepositControl and read by the tender, date and balancing steps that follow.
	 */
	DepositControl depositControl;
	/**
	 * Set by createTenderControl; stays null if tender creation throws, because that exception is
	 * caught there.
	 */
	TenderControl tenderControl;
	CCBUtils ccbUtils = new CCBUtils();	
	/**
	 * Set as a side effect of getServiceAgreeMents to the account's agreement whose type ends with
	 * -DEP, so that call must come before any use of this field.
	 */
	private ServiceAgreement_Id securityDepositId =null;
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {	
	logger.info("Inside read method*****************");
	// Extra condition appended by CCBUtils.getSAId to limit the utility agreement lookup to status
	// flags 20 and 50.
	String saQueryCondition =	" and CSA.SA_STATUS_FLG in ('20', '50')";
					
	CmGetWssDetails_Impl wssDetails_Impl = new CmGetWssDetails_Impl();
	    	
		//Get Account ID
	    String account = header.get(STRUCTURE.HEADER.ACCT_ID);
		Account_Id acct = new Account_Id(account);	
		logger.info(new StringBuilder().append("**ACCT_ID**").append(acct).toString());
		//Get Premise ID
		Premise_Id premise_Id =acct.getEntity().getMailingPremiseId();
		if (notNull(premise_Id)) {
			premiseId = premise_Id.getIdValue();
		} 
		logger.info(new StringBuilder().append("real premise Id ").append(premiseId).toString());
			
		//Get Person ID
		AccountPersons person =acct.getEntity().getPersons();			
		Iterator<AccountPerson> iterator = person.iterator();
		// Stops at the first person flagged as main customer, so with several flagged the first in
		// iteration order is used.
		while (iterator.hasNext()) {
		AccountPerson node = iterator.next();
		if(node.getIsMainCustomer()==Bool.TRUE) {
			PersonID =	node.getId().getPerson().getId().getIdValue();
			logger.info(new StringBuilder().append("real person Id ").append(PersonID).toString());
			break;
		}
		}
		
		String loadUnit = header.get(STRUCTURE.HEADER.CHAR_FLD1);			
		logger.info(new StringBuilder().append("**requestedLoad**").append(loadUnit).toString());
		
		// A null load field leaves the requested load at 0; non-numeric text makes
		// Double.parseDouble throw NumberFormatException.
		double requestedLoad = 0;
		if(notNull(loadUnit)) {
			requestedLoad = Double.parseDouble(loadUnit);
		}						
		logger.info(new StringBuilder().append("request Load unit>>>>>>>").append(requestedLoad).toString());
		String saId = ccbUtils.getSAId(new Account_Id(account).getEntity(), saQueryCondition);		
		logger.info(new StringBuilder().append("utility sa id is >>>>>>>>").append(saId).toString());
		ServiceAgreement sa =new ServiceAgreement_Id(saId).getEntity();
		// The agreement's current load feeds the amount calculation together with the requested
		// load.
		double currentLoadUnit = wssDetails_Impl.validateLoadUnit(sa);
		logger.info(new StringBuilder().append("current Load Unit is >>>>>>>>").append(currentLoadUnit).toString());
		
		// The result is a comma-separated list whose first three parts are, by the log labels,
		// processing fee, system loading charges and security fee. For example "100, 250, 500"
		// splits into three parts that trim gives back as 100, 250 and 500. Fewer than three parts
		// makes the index reads below throw ArrayIndexOutOfBoundsException.
		String adjustmentAmounts = wssDetails_Impl.callDetailAmount(account,requestedLoad,currentLoadUnit);
		String adjestmentArray[] = adjustmentAmounts.split(",");
		logger.info(new StringBuilder().append("adjestmentArray*****************").append(adjestmentArray).toString());
		logger.info(new StringBuilder().append("PROCESSING_FEE>>>>>>>>>>.").append(adjestmentArray[0].trim()).toString());
		logger.info(new StringBuilder().append("SYSTEM_LOADING_CHARGES>>>>>>>>>").append(adjestmentArray[1].trim()).toString());
		logger.info(new StringBuilder().append("SECURITY_FEE>>>>>>>>>>").append(adjestmentArray[2].trim()).toString());
		
		
		// Returns "processingFeeSA, oneTimeSA" and also sets securityDepositId, which the block
		// below relies on.
		String AdjServiceAgreement = getServiceAgreeMents(acct);
		// Passes the full amounts string along with the two adjustment type codes, so the amounts
		// and codes are matched by position.
		wssDetails_Impl.createAdjustMent(account,AdjServiceAgreement,"PROCEF, SLCCHA",adjustmentAmounts);							

		if (isNull(securityDepositId)) {
			addError(MessageRepository.securityDepositReqd());
		}
			// The deposit agreement's total to bill becomes the third amount, the security fee;
			// the off-cycle bill below bills only this agreement.
			ServiceAgreement_DTO secSaDto = securityDepositId.getEntity().getDTO();
			secSaDto.setTotalAmountToBill(new Money(adjestmentArray[2].trim()));				
			securityDepositId.getEntity().setDTO(secSaDto);
						 //Fetching the depositsa created and now going to fetch is ID
           logger.info("<<<<<<<<<updated tot balance of deposite sa>>>>>>>>>");
           String depositSa= secSaDto.getId().getIdValue();
           logger.info(new StringBuilder().append("depositSa>>>>>").append(depositSa).toString());

           // The generator is created as PENDING and must be moved to COMPLETE with the same id,
           // which the next call does.
           String offCycleId =generateOffCycleBill(acct,depositSa);
           logger.info(new StringBuilder().append("offCycleId>>>>>").append(offCycleId).toString());

		   completeOffCycleBill(acct,offCycleId);
		   // The requested load is passed as String.valueOf of a double, so a header value of "5"
		   // is sent as "5.0".
		   BigDecimal finalAmt = getPaymentAmounts(account,String.valueOf(requestedLoad));
		   logger.info(new StringBuilder().append("finalAmt>>>>>").append(finalAmt).toString());

                 /*This code Will crate the Deposite Control  */
                   createDepositControl();
                   if(notNull(depositControl)){
                         /*  This code Will crate the Tender Control  */
                          createTenderControl(depositControl);
                   }
                   
                   
                   // Pays the full final amount as one cash tender; its tenders are then pointed
                   // at the new tender control.
                   PaymentEvent p= createPayment(acct,finalAmt.toString());
                   updatePaymentwithTenderControl(p.getId(), tenderControl);

                   // Rewrites the creation and balanced timestamps of both control rows directly
                   // in the tables before the status changes below.
                   updateDate(depositControl, tenderControl);
                   // Each control goes through balancing-in-progress before balanced, both with
                   // the final amount as ending balance.
                   if(notNull(tenderControl)){
                         changeTenderStatusbBalanceinProgress(tenderControl,finalAmt.toString());
                         changeTenderStatusBalance(tenderControl, finalAmt.toString());
                   }
                   if(notNull(depositControl)){
                         changeDepositStatusbBalanceinProgress(depositControl, finalAmt.toString());
                         changeDepositStatusBalance(depositControl, finalAmt.toString());
                   }                              
                   
                   
            // Uses the raw header text, not the parsed double, so "5" sets the SANCKW quantity to
            // 5 rather than 5.0.
            updateServiceAgreementConQtyType(sa, "SANCKW",new BigDecimal(loadUnit));
            logger.info("load updated>>>>>>>>>>>>>>>>>");

            // Only case creation is guarded here; on failure the status fields report F/FAIL while
            // earlier updates stay in place.
            try{
                  invokeBoForCase("WSS_LOAD_ENH",account,loadUnit);									
            		root.put(STRUCTURE.STATUS_FLG, "S");
            		root.put(STRUCTURE.DESCR, "SUCCESS");
            }
               catch(Exception e){
                  logger.info(new StringBuilder().append("Exception*****").append(e).toString());
	            			root.put(STRUCTURE.STATUS_FLG, "F");
            		root.put(STRUCTURE.DESCR, "FAIL");
               }

       return root;		
	}
	
	private void invokeBoForCase(String caseType, String account,String requestedLoad){
		logger.info(" ------- invoking of BusinessObject------- " );
		
		Document createCaseReq = DocumentHelper.createDocument();        
		Document createCaseRes = DocumentHelper.createDocument();
		Element reqRoot = createCaseReq.addElement("CM-CASEINIT");	
		
		reqRoot.addElement("accountId").addText(account);
		reqRoot.addElement("caseTypeBO").addText(caseType);
		reqRoot.addElement("personId").addText(PersonID);
		reqRoot.addElement("premiseId").addText(premiseId);
		reqRoot.addElement("user").addText(getActiveContextUser().getId().getIdValue().trim());						
		
  Element charList = reqRoot.addElement("caseCharacteristic");
		charList.addElement("characteristicType").addText("TOTLOAD");
		// Receives the raw header text, so the characteristic holds the load exactly as requested,
		// apart from trimming.
		charList.addElement("adhocCharacteristicValue").addText(requestedLoad.trim());

  logger.info(new StringBuilder().append("request scheme").append(createCaseReq.asXML().toString()).toString());
  // The empty document created above is replaced by the dispatcher's response.
  createCaseRes = BusinessObjectDispatcher.add(createCaseReq);
		
  Element requestRoot = createCaseRes.getRootElement();
  String caseid = requestRoot.elementText("toDoCaseId");
  logger.info(new StringBuilder().append("case ID  ").append(caseid).toString());
  logger.info("++++++end of the program++++++");
		
		root.put(STRUCTURE.CASE_ID,caseid);

	}
	
	/**
	 * Loads every agreement of the account and classifies each by the suffix of its trimmed
	 * agreement type: -AFEE, -ONE or -DEP. When several agreements share a suffix, the last one in
	 * list order wins. The returned string joins the two ids with ", " and writes "null" for a
	 * missing one. For example, with only an -AFEE agreement "111" it returns "111, null".
	 */
	private String getServiceAgreeMents(Account_Id account) {
		logger.info("******Start getServiceAgreeMents Method **************");
		String oneTimeSA = null;
		String processingFee = null;
		/* Get all the service Agreement Object belong to Account and ending with -AFEE,-DEP,-ONE and store thier IDs in the new variable. */
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) account.getEntity());
		List<ServiceAgreement> saList = saQuery.list();
		if(notNull(saList)){
			for (ServiceAgreement agreement : saList) {
				if(agreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-AFEE")){
					processingFee = agreement.getId().getIdValue().trim();
				}
				if(agreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-ONE")){
					oneTimeSA = agreement.getId().getIdValue().trim();
				}
				if(agreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-DEP")){
				 securityDepositId= agreement.getId();
				}				
			}
		}
		logger.info(new StringBuilder().append("******End getServiceAgreeMents Method with return value(processingFee and oneTimeSA) :").append(processingFee).append(",").append(oneTimeSA).append("**************").toString());
		return (processingFee)+", "+(oneTimeSA);
	}
	
	/**
	 * Sets the contract quantity on every row of the given type, across all effective dates, not
	 * only the latest one. Each matching row is reloaded through an id rebuilt from the agreement
	 * id, the type and that row's effective date.
	 */
	private void updateServiceAgreementConQtyType(ServiceAgreement utilitySA, String contQType,BigDecimal load) {
         Iterator<ServiceAgreementContractQuantity> saCont = utilitySA.getContractQuantities().asSet().iterator();
         while (saCont.hasNext()) {
                ServiceAgreementContractQuantity saContQuant = saCont.next();
                // Both sides are trimmed before the comparison, so padded type ids still match.
                if (saContQuant.getId().getContractQuantityTypeId().getEntity().getId().getIdValue().toString().trim().equals(contQType.toString().trim())) {                     
                     ServiceAgreementContractQuantity_Id saCon = new ServiceAgreementContractQuantity_Id(
                                  new ServiceAgreement_Id(utilitySA.getId().getIdValue()), new ContractQuantityType_Id(contQType), saContQuant.fetchIdEffectiveDate());                      
                     ServiceAgreementContractQuantity_DTO saDto = saCon.getEntity().getDTO();
                     saDto.setContractQuantity(load);
                     saCon.getEntity().setDTO(saDto);
                }
           }
    }
	
	/**
	 * Adds a PENDING off-cycle bill generator for one agreement, with cutoff, accounting and bill
	 * dates all set to today and estimates disallowed, and returns the generator id read from the
	 * response.
	 */
	private String generateOffCycleBill(Account_Id acct, String saId){
		logger.info("off cycle bill generates start");
		DateFormat dateFormat = new DateFormat("yyyy-mm-dd");
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");	
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(acct.getIdValue());	
		reqRoot.addElement("boStatus").addText("PENDING");	
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());	
		Element saInfo = reqRoot.addElement("saInfo");
		Element saList = saInfo.addElement("saList");
		saList.addElement("saId").addText(saId);
		Element generateInfo = reqRoot.addElement("generateInfo");	
		// Each date is taken from a separate getSystemDateTime call.
		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());	
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());	
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());	
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());	
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());	
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
			Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		String offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");

		logger.info(new StringBuilder().append("off cycle bill generates end ").append(offCycleGeneratorId).toString());
		return offCycleGeneratorId;
	}
	
	/**
	 * Moves an existing generator to COMPLETE by updating it with the same id. Any exception is
	 * printed and swallowed, so read carries on to the payment even if the bill is not completed.
	 */
	private void completeOffCycleBill(Account_Id accountId, String offCycleGeneratorId){
		logger.info("complete offcycle bill start");
		
		try{Document completeOffCycBillreq = DocumentHelper.createDocument();

		Document completeOffCycBillres = DocumentHelper.createDocument();
		Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);	
		updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").addText(accountId.getIdValue());	
		updateRequestRoot.addElement("boStatus").addText("COMPLETE");	
		updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());	
		completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
		logger.info("complete offcycle bill end");
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	/**
	 * Executes C1-AddPayEvent with the distribute-and-freeze-if-OK action and one cash tender. It
	 * stamps the creation time on the new event and stores the event in payEvnt before returning
	 * it.
	 */
	private PaymentEvent createPayment(Account_Id acct, String paymentAmount){
		logger.info("Create payment start");
		Document request = DocumentHelper.createDocument();

		if (isNull(acct.getEntity()) || isNull(paymentAmount)){
			addError(MessageRepository.dataRequiredcmCreatePayment());
		}
		// This local root hides the response field of the same name, so the payment reply never
		// reaches the page response.
		Element root = request.addElement("C1-AddPayEvent");
		root.addElement("payorAccountId").addText(acct.getIdValue());
		root.addElement("paymentAmount").addText(paymentAmount);
		root.addElement("paymentDate").addText(getSystemDateTime().getDate().toString().trim());		
		root.addElement("payEventAction").addText(DistributeActionLookup.constants.DISTRIBUTEAND_FREEZE_IF_OK.toString().trim());
		addTenders(root, paymentAmount);
		logger.info(new StringBuilder().append("request").append(request.asXML()).toString());
		logger.info(new StringBuilder().append("request3").append(request.getText()).toString());
		logger.info(new StringBuilder().append("request").append(request.asXML().toString()).toString());
		// If the call throws, root still points at the request element, which has no payEventId,
		// so the id read below is null and the required-id error is added.
		try {
			Document result = BusinessServiceDispatcher.execute(request);
			root = result.getRootElement();
		} catch (Exception e) {
			System.out.println(e);
		}
		String paymentEventID =root.elementText("payEventId") ;
		logger.info(new StringBuilder().append("paymentEventID>>>>>").append(paymentEventID).toString());
		if (isNull(paymentEventID)) {
			addError(MessageRepository.paymentEventIdRequired());
		}
		PaymentEvent_Id payemntEventId = new PaymentEvent_Id(
				paymentEventID);
		if (notNull(payemntEventId.getEntity())) {
			PaymentEvent_DTO paymentEventDTO = (payemntEventId
					.getEntity()).getDTO();
			paymentEventDTO.setCreationDateTime(this.getSystemDateTime());
			payemntEventId.getEntity()
					.setDTO(paymentEventDTO);
			payEvnt = payemntEventId.getEntity();
		} else {
			addError(MessageRepository.paymentEventIdRequired());
		}
	

		logger.info(new StringBuilder().append("Create payment end").append(payEvnt).toString());
		return payEvnt;


}
	/**
	 * Adds one tendersUI entry of type CASH for the whole amount, so the payment always has a
	 * single tender.
	 */
	private void addTenders(Element root, String paymentAmount) {
		Element tendersList = null;

		tendersList = root.addElement("tendersUI");
		tendersList.addElement("tenderType").addText("CASH");
		tendersList.addElement("tenderedAmount").addText(paymentAmount);

}

	/**
	 * Creates an OPEN deposit control in currency INR for online cashiering, owned by the current
	 * user, rethrowing any failure as RuntimeException. It then inserts a DIVISION characteristic
	 * row for it through SQL, with sequence 10 and version 1.
	 */
	private DepositControl createDepositControl() {

		logger.info("create deposite control start");
		String depCtlId =null;
		String charType = "DIVISION";
		String charVal =null;
		int seqNo=10;
		int version=1;
		try {
			DepositControl_DTO depositDTO = new DepositControl_DTO();
			depositDTO.setCreationDateTime(this.getSystemDateTime());
			depositDTO
					.setDepositControlStatus(DepositControlStatusLookup.constants.OPEN);
			depositDTO.setCurrencyId(new Currency_Id("INR"));
			depositDTO
					.setTenderSourceType(TenderSourceTypeLookup.constants.ONLINE_CASHIERING);
			depositDTO.setUserId(this.getActiveContextUser().getId());
			depositDTO.setComments("OLD");
			depositControl = depositDTO.newEntity();
			depCtlId = depositControl.getId().getIdValue().trim();
		} catch (Exception e) {
			System.out.println(e);
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
		Set userCharSet = this.getActiveContextUser().getCharacteristics()
				.asSet();
		Iterator iter = userCharSet.iterator();
		// Matches the characteristic type case-insensitively; if the user has several DIVISION
		// rows the last one read wins.
		while (iter.hasNext()) {
			UserCharacteristic userCharacteristic = (UserCharacteristic) iter
					.next();
			if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
					.equalsIgnoreCase("DIVISION")) {
				charVal = 	userCharacteristic.getCharacteristicValue().trim();
			}
		}
		PreparedStatement createDepChar = createPreparedStatement(" insert into ci_dep_ctl_char   (dep_ctl_id,char_type_cd,seq_num,char_val,version,srch_char_val)  values " +
														 "  (:depCtlId, :charType, :seqNo, :charVal, :version, :srchCharVal) ");
		createDepChar.bindString("depCtlId", String.valueOf(depCtlId), "DEP_CTL_ID");
		createDepChar.bindString("charType", charType, "CHAR_TYPE_CD");
		createDepChar.bindString("seqNo", String.valueOf(seqNo), "SEQ_NUM");
		// String.valueOf turns a missing DIVISION value into the text "null", which is then stored
		// as both the value and the search value.
		createDepChar.bindString("charVal", String.valueOf(charVal), "CHAR_VAL");
		createDepChar.bindString("version", String.valueOf(version), "VERSION");
		createDepChar.bindString("srchCharVal", String.valueOf(charVal), "SRCH_CHAR_VAL");
		createDepChar.executeUpdate();	
		logger.info(new StringBuilder().append("create deposit Control End ").append(depositControl).toString());
		return depositControl;

	}
	/**
	 * Creates an OPEN tender control in INR under the given deposit control, with tender source
	 * OLDDEP and the current user.
	 */
	private TenderControl createTenderControl(DepositControl dectl) {
		logger.info("create Tender Control Start");
		String tenderSource =null;		
		Set userCharSet =this.getActiveContextUser().getCharacteristics().asSet();
		Iterator iter = userCharSet.iterator();

		while(iter.hasNext()){
		UserCharacteristic userCharacteristic = (UserCharacteristic) iter.next();
		if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
		.equalsIgnoreCase("CM-TNDR")) {
		tenderSource  = userCharacteristic.getAdhocCharacteristicValue().trim();
		}
		}


		try {
		TenderControl_DTO tenderDTO = new TenderControl_DTO();
		tenderDTO.setCreationDateTime(this.getSystemDateTime());
		tenderDTO.setCurrencyId(new Currency_Id("INR"));
		tenderDTO.setDepositControlId(dectl.getId());
		tenderDTO.setTenderSourceId(new TenderSource_Id("OLDDEP"));
		tenderDTO.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.OPEN);
		tenderDTO.setUserId(this.getActiveContextUser().getId());
		tenderControl = tenderDTO.newEntity();
		} catch (Exception e) {
		System.out.println(e);
		}

		logger.info(new StringBuilder().append("create Tender Control End ").append(tenderControl).toString());
		return tenderControl;
		}

	/**
	 * Points every tender of the payment event at the given tender control; the tender control
	 * must not be null when the event has tenders.
	 */
	private void updatePaymentwithTenderControl(PaymentEvent_Id payEventId,	TenderControl tenderControl) {
		logger.info("updatePaymentwithTenderControl Start");
		Query paymentTenders = createQuery(" from PaymentTender payTender where payTender.paymentEvent=:payEventId ");
		paymentTenders.bindEntity("payEventId", (SimpleKeyedBusinessEntity) payEventId.getEntity());
		Iterator tenderPayment = paymentTenders.list().iterator();
		while (tenderPayment.hasNext()) {
					PaymentTender payTndr = (PaymentTender) tenderPayment.next();
					PaymentTender_DTO payTndrDTO = payTndr.getDTO();
					payTndrDTO.setTenderControlId(tenderControl.getId());
					payTndr.setDTO(payTndrDTO);
			}
		logger.info("updatePaymentwithTenderControl End");

	}	
	
	
	
	
	/**
	 * Writes the current system time into cre_dttm and balanced_dttm of both control rows through
	 * SQL, and sets the deposit control's user. The single date binding serves both placeholders
	 * in each statement.
	 */
	private void updateDate(DepositControl depositControl,TenderControl tendercontrol) {
		logger.info("updateDate Start");
		
				PreparedStatement updateDepositControl = this.createPreparedStatement(" update ci_dep_ctl set cre_dttm=:date , balanced_dttm=:date ,  "
								+ " user_id=:user where dep_ctl_id=:depCntrl ");
				updateDepositControl.bindDateTime("date", getSystemDateTime());
				updateDepositControl.bindId("depCntrl", (StringId) depositControl.getId());
				updateDepositControl.bindId("user", (StringId) this.getActiveContextUser().getId());
				updateDepositControl.executeUpdate();

				PreparedStatement updateTenderControl = this.createPreparedStatement(" update ci_tndr_ctl set cre_dttm=:date , balanced_dttm=:date where tndr_ctl_id=:tndrCntrl ");
				updateTenderControl.bindDateTime("date", getSystemDateTime());
				updateTenderControl.bindId("tndrCntrl", (StringId) tendercontrol.getId());
				updateTenderControl.executeUpdate();
		logger.info("updateDate End");
				
			}	
	/**
	 * Runs the CMWSSLDENCH service with the account and load, using the field names exactly as the
	 * service defines them, and returns securityFee plus systemLoadingCharges plus totalCharge.
	 * For example, 500, 200 and 300 give 1000. An empty or non-numeric value makes the BigDecimal
	 * constructor throw.
	 */
	public BigDecimal getPaymentAmounts(String acctId, String load){
		BusinessServiceInstance bsInstance = BusinessServiceInstance
		.create("CMWSSLDENCH");
		bsInstance.getFieldAndMD("accoutnNo").setXMLValue(acctId.trim());
		bsInstance.getFieldAndMD("loadUnit").setXMLValue(load.trim());
		bsInstance = (BusinessServiceInstance)BusinessServiceDispatcher.execute(bsInstance);
		String securityFee = bsInstance.getFieldAndMDForPath("securityFee").getXMLValue();
		String systemLoadingCharges =bsInstance.getFieldAndMDForPath("systemLoadingCharges").getXMLValue();
		String totalCharge =bsInstance.getFieldAndMDForPath("totalCharge").getXMLValue();

		logger.info(new StringBuilder().append("securityFee>>").append(securityFee).append(" systemLoadingCharges>>>>").append(systemLoadingCharges).append(" totalCharge>>>").append(totalCharge).toString());
		BigDecimal finalAmount= (new BigDecimal(securityFee)).add((new BigDecimal(systemLoadingCharges).add((new BigDecimal(totalCharge)))));
		logger.info(new StringBuilder().append("finalAmount>>>").append(finalAmount).toString());
		return finalAmount;
	}
	
	/**
	 * Sets the tender control to balancing in progress with the given ending balance and saves,
	 * then creates or updates its CASH ending-balance row with the same amount.
	 */
	private void changeTenderStatusbBalanceinProgress(TenderControl tender, String totalDepAmount) {
		logger.info("changeTenderStatusbBalanceinProgress start");
		TenderControl_DTO tdto = tender.getDTO();
		tdto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCING_IN_PROGRESS);
		tdto.setEndingBalance(new Money(totalDepAmount.trim()));
		tender.setDTO(tdto);
		// Saves the status change before the ending-balance row keyed by this tender control is
		// looked up and written.
		this.saveChanges();
		TenderEndingBalance_Id tenderEndingBalanceCash = new TenderEndingBalance_Id(tender, new TenderType_Id("CASH").getEntity());
		if(isNull(tenderEndingBalanceCash.getEntity())){
			TenderEndingBalance_DTO tnderEndingBallanceCashdto = new TenderEndingBalance_DTO();
			tnderEndingBallanceCashdto.setId(tenderEndingBalanceCash);
			tnderEndingBallanceCashdto.setEndingAmount(new Money(totalDepAmount.trim()));
			tnderEndingBallanceCashdto.newEntity();
		}else{
			TenderEndingBalance_DTO tnderEndingBallanceCashdto =tenderEndingBalanceCash.getEntity().getDTO();
			tnderEndingBallanceCashdto.setEndingAmount(new Money(totalDepAmount.trim()));
			tenderEndingBalanceCash.getEntity().setDTO(tnderEndingBallanceCashdto);
		}
		logger.info("changeTenderStatusbBalanceinProgress End");
		}

		/**
		 * Sets the status and ending balance only; the change is flushed by later saves, such as
		 * the one in changeTenderStatusBalance.
		 */
		private void changeDepositStatusbBalanceinProgress(DepositControl deposit, String totalDepAmount) {
		logger.info("changeDepositStatusbBalanceinProgress Start");
		
		DepositControl_DTO dpto = deposit.getDTO();
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);
		dpto.setEndingBalance(new Money(totalDepAmount.trim()));
		deposit.setDTO(dpto);
		logger.info("changeDepositStatusbBalanceinProgress End");
		}

		/**
		 * Marks the tender control balanced, recording the current time and user, and saves.
		 */
		private void changeTenderStatusBalance(TenderControl tender, String totalDepAmount) {
		logger.info("changeTenderStatusBalance Start");
		
		TenderControl_DTO tndto = tender.getDTO();
		tndto.setBalancedDateTime(getSystemDateTime());
		tndto.setBalancedUserId(this.getActiveContextUser().getId());
		tndto.setEndingBalance(new Money(totalDepAmount.trim()));
		tndto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCED);
		tender.setDTO(tndto);
		this.saveChanges();
		logger.info("changeTenderStatusBalance End");
		}

		/**
		 * Marks the deposit control balanced with the current time, user and the given ending
		 * balance.
		 */
		private void changeDepositStatusBalance(DepositControl deposit, String totalDepAmount) {
		logger.info("changeDepositStatusBalance Start");
		
		DepositControl_DTO dpto = deposit.getDTO();
		dpto.setBalancedDateTime(getSystemDateTime());
		dpto.setBalancedUserId(this.getActiveContextUser().getId());
		dpto.setEndingBalance(new Money(totalDepAmount.trim()));
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCED);
		deposit.setDTO(dpto);
		logger.info("changeDepositStatusBalance End");
		}
	
    
}
