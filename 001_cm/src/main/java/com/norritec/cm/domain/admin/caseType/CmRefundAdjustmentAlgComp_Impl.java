package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.util.StringTokenizer;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.billing.billableCharge.entity.BillableCharge;
import com.norritec.ccb.domain.billing.billableCharge.entity.BillableChargeLine;
import com.norritec.ccb.domain.billing.billableCharge.entity.BillableCharge_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 
 * Refund Adjustment
 * CCB  - Algorithm Component 
 * 
 */
public class CmRefundAdjustmentAlgComp_Impl
extends CmRefundAdjustmentAlgComp_Gen 
implements EnterStatusAlgorithmSpot{

	/**
	 * These fields carry results between the helpers of invoke. serviceAgreement, lccAdjustment
	 * and slcAdjustment are set only when matching account and service agreement type
	 * characteristics are found.
	 */
	ToDoCase toDoCase; 
	Account account;
	AccountCharacteristic accountCharacteristic;
	ServiceAgreement serviceAgreement;
	Adjustment lccAdjustment;
	Adjustment slcAdjustment;
	AdjustmentType adjustmentType;
	String customerType;
	Money lccAdjustmentAmount;
	Money slcAdjustmentAmount;
	ServiceAgreement depositSA;
	CaseCharacteristic caseCharacteristic;
	Bool billableChargeStatus = Bool.FALSE;
    /**
     * Stays 0 unless a payment is found, and 0 falls in the 75% band.
     */
    long noOfDays;

	public CmRefundAdjustmentAlgComp_Impl() {
		super();
	}
	
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}
	
	/**
	 * The order matters. The account characteristics pick the service agreement and adjustments,
	 * the payment date sets noOfDays and the LCC amount, and the billable charge path reuses that
	 * noOfDays.
	 */
	public void invoke() {

		/**
		 * Here retrieving the account information based on the case.
		 * The case characteristic AUGMENT decides whether the LCC amount
		 * is taken from the latest billable charge.
		 */
		account = toDoCase.getAccountId().getEntity();
		billableChargeStatus = retrieveCaseCharacteristicValues(account);
		retrieveAccountCharacteristicValues(account); 
		// lccAdjustmentAmount is set here only when the account has at least one payment.
		if(notNull(lccAdjustment)){
			retrieveLastPaymentDate(lccAdjustment);
		}
		if(notNull(slcAdjustment)){
			slcAdjustmentAmount = slcAdjustment.getCurrentAmount();
		}
		// When AUGMENT is Y, the LCC amount is recomputed from the latest billable charges,
		// replacing any amount derived from the LCCHRG adjustment.
		if(billableChargeStatus.isTrue()){
			/**
			 * Retrieving the latest billable charge details so as to find the 
			 * Last Customer Contribution Amount (LCC) , we will retrieve the 
			 * Billable Charge amount value and will pass it as the amount to 
			 * retrieveAdjustmentAmount() method.
			 */
			lccAdjustmentAmount = Money.ZERO;
			retrieveBillableServiceAgreement(account);
		}
		// Without a qualifying service agreement there is nothing to post the refund to.
		if(!notNull(serviceAgreement)){
			return;
		}
		createAdjustment(lccAdjustmentAmount,slcAdjustmentAmount);
		// Runs after the adjustment request has been dispatched.
		initatePendingSA();
		
	}

	/**
	 * we are retrieving the case characteristic values and checking
	 * whether the AUGMENT characteristic has the value Y.
	 * 
	 */
	private Bool retrieveCaseCharacteristicValues(Account account) {
		// Any case characteristic of type AUGMENT with value Y sets the flag, using trimmed,
		// case-insensitive matching. No characteristics gives FALSE.
		Set accountCharSet = toDoCase.getCharacteristics().asSet();
		Iterator accountCharIterator = accountCharSet.iterator();
		Bool status = Bool.FALSE;
		while (accountCharIterator.hasNext()) {
			caseCharacteristic = (CaseCharacteristic)accountCharIterator.next();
			if((caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("AUGMENT"))&&
			  (caseCharacteristic.getCharacteristicValue().trim().equalsIgnoreCase("Y"))){
				status = Bool.TRUE;
			}
		}
		return status;
	}
	
	/**
	 * we are retrieving the account characteristic values and checking
	 * the corresponding values against the algorithm parameter values.
	 * 
	 */

	private void retrieveAccountCharacteristicValues(Account account) {

		Set accountCharSet = account.getCharacteristics().asSet();
		Iterator accountCharIterator = accountCharSet.iterator();
		while (accountCharIterator.hasNext()) {
			accountCharacteristic = (AccountCharacteristic)accountCharIterator.next();		
			// The service agreement search runs once per account characteristic of the configured
			// type whose value differs from customerType. Later runs overwrite earlier results.
			if ((accountCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getAccountCharType().getId().getIdValue().trim())) &&
					!(accountCharacteristic.getCharacteristicValue().trim().equalsIgnoreCase(getCustomerType().trim()))){
					retrieveServiceAgreement(account);
			}
		}
	}
	/**
	 * Method is used for retrieve the detailed information about
	 * the Service agreement. Only service agreements of service type M
	 * without a special role, whose service agreement type characteristic
	 * PROCFEE is NO, are processed.
	 */

	private void retrieveServiceAgreement(Account acct) {

		if(notNull(acct)){

			Query<ServiceAgreement> serviceAgreementQuery = 
				createQuery(" from ServiceAgreement sa where sa.account=:acct ");
			serviceAgreementQuery.bindEntity("acct", acct);
			List<ServiceAgreement> serviceagreementList = serviceAgreementQuery.list();
		if(notNull(serviceagreementList)){
			for(ServiceAgreement serviceAgreement :serviceagreementList){
				// Only service type M with a blank special role qualifies here.
				if((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M"))&&
				   serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()){
					/**                                                                                                      
					 * serviceAgreementType object creation and traversing that object for getting the required characteristic 
					 */

				ServiceAgreementType_Id serviceAgreementType_Id= 
					new ServiceAgreementType_Id(serviceAgreement.getServiceAgreementType().fetchIdDivision().getId()
							,serviceAgreement.getServiceAgreementType().fetchIdSaType().toString());
				
				
				ServiceAgreementType serviceAgreementType=serviceAgreementType_Id.getEntity();
				ServiceAgreementTypeCharacteristics serviceAgreementTypeCharacteristics = serviceAgreementType.getCharacteristics();
				Iterator<ServiceAgreementTypeCharacteristic> serviceagreementTypeChar = 
									serviceAgreementTypeCharacteristics.iterator();
				while(serviceagreementTypeChar.hasNext()){
				ServiceAgreementTypeCharacteristic serviceagreementtypechar = 
									serviceagreementTypeChar.next();
				// Only a service agreement type with PROCFEE set to NO qualifies. The last
				// qualifying service agreement becomes the one the refund is posted to.
				if((serviceagreementtypechar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE"))&&
				   (serviceagreementtypechar.getCharacteristicValue().trim().equalsIgnoreCase("NO"))){
					this.serviceAgreement = serviceAgreement;
					Query<Adjustment> adjustmentQuery= createQuery(" from Adjustment adj where adj.serviceAgreement=:serviceAgreement ");
					adjustmentQuery.bindEntity("serviceAgreement", serviceAgreement);
					List<Adjustment> adjustmentList = adjustmentQuery.list();
					
					// If several adjustments share a type, the last one in list order is kept. The
					// query sets no ordering.
					for(Adjustment adjustment:adjustmentList){
						/**
						 * Here we are checking whether the service agreement has an adjustment
						 * of the LCCHRG adjustment type parameter; if so it is kept as lccAdjustment.
						 * An adjustment of the SLCCHA adjustment type parameter is kept as
						 * slcAdjustment.
						 */
						if((adjustment.getAdjustmentType().getId().getIdValue().trim().equalsIgnoreCase(getLcchrgAdjustmentType().getId().getIdValue().trim()))){
							lccAdjustment= adjustment;
							}
						if((adjustment.getAdjustmentType().getId().getIdValue().trim().equalsIgnoreCase(getSlcchaAdjustmentType().getId().getIdValue().trim()))){
							slcAdjustment= adjustment;
						}
					}
				}
			}
		   }
		  }
	  	}	
	 }
		
	}

	/**
	 * Method is used for summing the lines of the latest billable charge
	 * of the account's billable charge service agreements of service type M,
	 * and passing that sum to retrieveAdjustmentAmount().
	 */

	private void retrieveBillableServiceAgreement(Account acct) {

		/**
		 * initializing the billableChargeLineAmount object
		 * for adding each billable charge line value to this
		 * billableChargeLineAmount and this billableChargeLineAmount will
		 * be passed as amount to retrieveAdjustmentAmount() 
		 */
		Money billableChargeLineAmount= Money.ZERO;
		if(notNull(acct)){

			Query<ServiceAgreement> serviceAgreementQuery = 
				createQuery(" from ServiceAgreement sa where sa.account=:acct ");
			serviceAgreementQuery.bindEntity("acct", acct);
			List<ServiceAgreement> serviceagreementList = serviceAgreementQuery.list();
			if(notNull(serviceagreementList)){
				for(ServiceAgreement serviceAgreement :serviceagreementList){
					/**
					 * Based on service agreement, service type and special role
					 * retrieving the right service agreement associated with
					 * billable charge
					 */
					if((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M"))&&
					   serviceAgreement.getServiceAgreementType().getSpecialRole().isBillableCharge()){

					// Per service agreement, only the billable charge with the latest start date
					// is used. Its line amounts are added to a total across all qualifying service
					// agreements.
					Query<QueryResultRow> chargeServiceAgrementQuery = 
														createQuery(" from BillableCharge billChg where billChg.serviceAgreement=:serviceAgreement ");
					chargeServiceAgrementQuery.bindEntity("serviceAgreement", serviceAgreement);
					chargeServiceAgrementQuery.addResult("startDate", "billChg.startDate");
					chargeServiceAgrementQuery.addResult("BillableChargeId", "billChg.id");
					chargeServiceAgrementQuery.orderBy("startDate",-1);
					// A service agreement with no billable charge adds nothing to the total.
					if(notNull(chargeServiceAgrementQuery.firstRow())){
						QueryResultRow queryResultRow  = chargeServiceAgrementQuery.firstRow();
						BillableCharge_Id billableChageId = (BillableCharge_Id) queryResultRow.get("BillableChargeId");
						Set billableChageLineSet =billableChageId.getEntity().
								getLines().asSet();
						Iterator billableChageLineIterator = billableChageLineSet.iterator();
						while(billableChageLineIterator.hasNext()){
							BillableChargeLine billableChargeLine=(BillableChargeLine) billableChageLineIterator.next();
							billableChargeLineAmount = billableChargeLineAmount.add(billableChargeLine.getChargeAmount());
						}
					}
				}
			}
		}
		}
		// Runs even if nothing matched, so a zero total yields a zero LCC amount.
		retrieveAdjustmentAmount(billableChargeLineAmount,noOfDays);
		
		
	}
	/**
	 * Method is used for retrieve the days (noOfDays) between
	 * the last payment done by the customer and the current 
	 * system date.
	 * noOfDays is used for retrieving the actual amount.
	 */
	private void retrieveLastPaymentDate(Adjustment adjustment) {

		/**
		 * The account will retrieved from adjustment(LCCHRG) object and
		 * based on the account the latest payment will be retrieved and 
		 * will be stored in this queryResultRow.
		 * PaymentId will be retrieved from that row and 
		 * used to load the Payment for 
		 * retrieving the exact Payment details like payment date.
		 */
		Account account = adjustment.getServiceAgreement().getAccount();	
		// Finds the account's most recent payment by payment event date.
		Query<QueryResultRow> queryPayment =
			createQuery("from Payment pay,PaymentEvent event  where pay.account=:acct and  pay.paymentEvent=event.id ");
		queryPayment.bindEntity("acct", account);
		queryPayment.addResult("paymentDate", "event.paymentDate");
		queryPayment.addResult("Payment", "pay.id");
		queryPayment.orderBy("paymentDate",-1);
		if(notNull(queryPayment.firstRow()))
		{
			QueryResultRow queryResultRow  = queryPayment.firstRow();
			Payment_Id payment_Id = (Payment_Id) queryResultRow.get("Payment");
			Date lastPayDate= payment_Id.getEntity().getPaymentEvent().getPaymentDate();
			Date toDayDate = getSystemDateTime().getDate();
			// Whole days from the last payment to today. For example, a payment 20 days ago gives
			// 20, which falls in the 50% band.
			noOfDays = toDayDate.difference(lastPayDate).getTotalDays(); 
			Money amount = adjustment.getCurrentAmount();
			retrieveAdjustmentAmount(amount,noOfDays);
		}
	}
	/**
	 * Method is used for retrieve the LCC adjustment amount based on the
	 * number of days since the last payment, truncated to two decimals.
	 */
	private void retrieveAdjustmentAmount(Money amount, long noOfDays) {

		Currency_Id currency_Id=amount.getCurrencyId();
		BigDecimal amt =amount.getAmount();
		BigDecimal day15 = new BigDecimal("0.75");
		BigDecimal day30 = new BigDecimal("0.50");
		BigDecimal day60 = new BigDecimal("0.25");
		BigDecimal dayMore60 = new BigDecimal("0.00");
		String totalAmount = null;
		String beforeDecimal = null;
		String afterDecimal = null;
		if((noOfDays >= 0) && (noOfDays <= 15)){
			totalAmount=amt.multiply(day15).toString();
		}
		if((noOfDays > 15) && (noOfDays <= 30)){
			totalAmount=amt.multiply(day30).toString();
		}
		if((noOfDays > 30) && (noOfDays <= 60)){
			totalAmount=amt.multiply(day60).toString();
		}
		if (noOfDays > 60){
			totalAmount=amt.multiply(dayMore60).toString();
		}
		// The product is split at the decimal point and cut to two fractional digits, which
		// truncates rather than rounds. For example, 123.4567 × 0.75 = 92.592525 becomes 92.59.
		StringTokenizer  st = new StringTokenizer(totalAmount,".");
		while(st.hasMoreTokens())
		{
			beforeDecimal  = st.nextToken();
			afterDecimal  = st.nextToken(".");
		}
		// Every factor has two decimal places, so the product has at least two fractional digits
		// to cut.
		afterDecimal = afterDecimal.substring(0, 2);
		totalAmount = beforeDecimal+"."+afterDecimal;
		lccAdjustmentAmount = new Money(totalAmount,currency_Id);
	}

	/**
	 * In this method we will create the refund adjustment for the sum of
	 * both amounts, negated, through C1-CreateAdjustmentWithAppr.
	 */

	private void createAdjustment(Money amt1 , Money amt2) {

		// The sum is negated before sending, so 100.00 plus 40.00 is requested as -140.00.
		Money adjustmentAmount= notNull(amt1) ? (notNull(amt2) ? amt1.add(amt2) : amt1) : (notNull(amt2) ? amt2 : Money.ZERO);
		Document request = null;
		request = DocumentHelper.createDocument();
		Element rootElement = request.addElement("C1-CreateAdjustmentWithAppr");
		// The target is the service agreement chosen in retrieveServiceAgreement.
		ServiceAgreement serviceagreement= serviceAgreement;
		Element serviceAgrementId = rootElement.addElement("saId");
		serviceAgrementId.addText(serviceagreement.getId().getIdValue());			
		Element adjustmentType= rootElement.addElement("adjustmentType");	
		adjustmentType.addText(getAdjustmentType().getId().getIdValue().trim());
		Element adjustmentAmountElement= rootElement.addElement("adjustmentAmount");
		adjustmentAmountElement.addText(adjustmentAmount.getAmount().negate().toString());
		Document responseDocument = BusinessServiceDispatcher.execute(request);
		rootElement = responseDocument.getRootElement();

	}

	/**
	 * Every cash deposit service agreement of service type M on the account is set to pending
	 * stop. depositSA keeps the last one.
	 */
	private void initatePendingSA() {
		Query<ServiceAgreement> serviceAgreementQuery =createQuery("from ServiceAgreement sa where sa.account=:acct");
		serviceAgreementQuery.bindEntity("acct", account);
		for(ServiceAgreement serviceAgreement :serviceAgreementQuery.list()){
			if((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M"))&&
					serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()){
				depositSA = serviceAgreement;
				/**
				 * After the completion of the refund Adjustment
				 * the cash deposit service agreement will be set to 
				 * pending stop. this modification is
				 * done through the DTO
				 */
				ServiceAgreement_DTO sadto=serviceAgreement.getId().getEntity().getDTO();
				sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_STOP);
				sadto.getEntity().setDTO(sadto);
			}
		}
	}

}
