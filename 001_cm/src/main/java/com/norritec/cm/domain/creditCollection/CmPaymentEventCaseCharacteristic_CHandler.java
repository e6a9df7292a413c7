/*
 * Validates a characteristic when it is added to a to-do case, using one custom rule whose nested
 * class holds the checks. For an initiated CUSTREDISC case, the payment event in a DCLRCPT
 * characteristic must equal the latest frozen payment event on one of the account's active service
 * agreements whose service type is E. For a CM_INTSCHE22 case, a CM_NBEMI characteristic sets the
 * allowed number of installments when the CM_UTAMT amount on the same case is above 0 and at most
 * 100000. Both checks report failures through addError.
 */
package com.norritec.cm.domain.creditCollection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmPaymentEventCaseCharacteristic_CHandler extends
		AbstractChangeHandler<CaseCharacteristic> {
	
	private static final Logger logger = LoggerFactory
			.getLogger(CmPaymentEventCaseCharacteristic_CHandler.class);
	
	public CmPaymentEventCaseCharacteristic_CHandler() {

}

	/**
	 * Runs its checks when a characteristic is added; change-only validation simply defers to the
	 * superclass.
	 */
	public static class validateBillAndPayment extends AbstractCustomValidation<CaseCharacteristic> {

		@Override
		public void validateChangeOnly(CaseCharacteristic caseChar, DataTransferObject<CaseCharacteristic> dtoValue) {
			super.validateChangeOnly(caseChar, dtoValue);
		}

		@Override
		public void validateAdd(CaseCharacteristic caseChar) {
			logger.info("Inside Validate add method>>>>>>>>");
			ToDoCase todoCase = null;
			Account acc=null;
			CCBUtils ccbUtils= new CCBUtils();
			ServiceAgreement seragrmt = null;
			
			PaymentEvent_Id paymentEventId=null;
			String paymentEvent=null;
			todoCase = caseChar.fetchIdToDoCase();
			logger.info("Case type&&&&***************"+todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim());
			logger.info("Case status&&&&***************"+todoCase.getCaseStatus().getId().getStatus().trim());
			
			if(todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("CUSTREDISC")
					&& todoCase.getCaseStatus().getId().getStatus().trim().equalsIgnoreCase("INITIATED"))
			{
			if(caseChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("DCLRCPT"))
				{
					// The payment event id is taken from the first foreign-key value of the
					// DCLRCPT characteristic.
					paymentEvent=caseChar.getCharacteristicValueForeignKey1().trim();
				}
			// paymentEvent stays null when the characteristic type is not DCLRCPT. In that case
			// the method returns here, so neither the installment check nor super.validateAdd runs
			// for this case type and status.
			if(isNull(paymentEvent))
				{
				logger.info("Bill_Id is not availabe as case characteristic");
				return;
				}
			acc = todoCase.getAccountId().getEntity();
			Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:account ");
			saQuery.bindEntity("account", acc);
			List<ServiceAgreement> saList = saQuery.list();
			
			// Only active agreements whose service type is E qualify, and each one runs its own
			// payment query. seragrmt keeps the last qualifying agreement seen.
			for (ServiceAgreement sa : saList) {
			
				if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E") 
						&& sa.getStatus().isActive()) {
				   seragrmt = sa;
				
			if (notNull(seragrmt)) {
					// Latest frozen payment event of the account on this service agreement
					Query<QueryResultRow> payQuery = createQuery(" from PaymentEvent payEvt,"
							+ "Payment pay,PaymentSegment paySeg "
							+ " where payEvt.id=pay.paymentEvent "
							+ " and pay.id=paySeg.payment "
							+ " and pay.account=:account "
							+ " and paySeg.serviceAgreement=:serviceAgreement "
							+ " and pay.paymentStatus=:paymentStatusLookUp ");
					payQuery.bindEntity("account",acc);
					payQuery.bindEntity("serviceAgreement", seragrmt);
					payQuery.bindLookup("paymentStatusLookUp", PaymentStatusLookup.constants.FROZEN);
					payQuery.addResult("creationDateTime", "payEvt.creationDateTime");
					payQuery.addResult("PaymentEvent", "payEvt.id");
					// Sorting by creation time in descending order makes firstRow the most recent
					// frozen payment event.
					payQuery.orderBy("creationDateTime", -1);
					if(notNull(payQuery.firstRow()))
					{
						QueryResultRow row = payQuery.firstRow();
						paymentEventId = (PaymentEvent_Id) row.get("PaymentEvent");
					}
					
					if (notNull(paymentEventId)) {
						// A match, compared after trimming and ignoring case, accepts the
						// characteristic and ends validation with no error.
						if (paymentEventId.getIdValue().trim().equalsIgnoreCase(paymentEvent.trim())) {
							logger.info("paymentEvent_Id matched");
							return;
						} else {
							logger.info("paymentEvent_Id not matched");
							}
						}
				}
				}
			}
			// This point is reached only when no qualifying agreement's latest frozen event
			// matched. A non-null seragrmt means at least one qualifying agreement existed. When
			// the account has none, no error is raised.
			if (notNull(seragrmt)) {
				this.addError(MessageRepository.invalidpayEventId(paymentEvent.trim()));
			}
			}
			if (todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("CM_INTSCHE22")) 
			{
				String noOfInstallment = null;
					String utilityAmt;
					BigDecimal principalBigDeciAmt =  BigDecimal.ZERO;
					logger.info("inside case type>>>>>>>");
					if (caseChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CM_NBEMI")) {
						noOfInstallment = caseChar.getCharacteristicValue().trim();
						logger.info("NO OF INSTALLMENT>>>>>>"+ noOfInstallment);
											
						// The principal comes from the CM_UTAMT characteristic on the same case
						// and is parsed as a decimal.
						utilityAmt = ccbUtils.getCaseCharVal(new CharacteristicType_Id("CM_UTAMT").getEntity(), todoCase);
							principalBigDeciAmt = new BigDecimal(utilityAmt);
						// compareTo returns 1 when the amount is greater, so only amounts in the
						// range (0, 100000] limit installments. For example, 50000 is checked,
						// while 0 or 150000 skip the limit.
						if (((principalBigDeciAmt).compareTo(new BigDecimal("0")) == 1)
								&& (principalBigDeciAmt.compareTo(new BigDecimal("100000")) <= 0)) {
								logger.info("Principal amount is upto 100000"+ principalBigDeciAmt);

							// This is a string comparison. Requiring length 1 and a value from "2"
							// to "6" accepts 2 through 6. "7" fails the comparison, "1" fails it
							// too, and "10" fails the length test.
							if (noOfInstallment.length() == 1 && (noOfInstallment.compareTo("2") >= 0)
									&& (noOfInstallment.compareTo("6") <= 0)) {
									logger.info("No. of installment is 2 or 6 or between them");
								} else {
									logger.info("ERROR MSG>>>>>>>>>>>");
									this.addError(MessageRepository.InvalidInstalment());
								}
							}
						}
						
					}
			// This runs whenever the DCLRCPT check did not return early.
			super.validateAdd(caseChar);
		}

		@Override
		public Property[] getValidatedProperties() {
			return null;
		}

	}

	@Override
	public ValidationRule[] getValidationRules() {
		// The handler exposes one rule, which binds the nested validation class.
		return new ValidationRule[] { cmTest()};
}
		public static ValidationRule cmTest() {

			return new CustomRule("Check Bill Id ",
					"Check PaymentEvent Id",
					validateBillAndPayment.class);
	    }
}
