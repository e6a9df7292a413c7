/*
 * Change handler that checks a bill id added as a case characteristic against the latest bill of
 * the case's account. It registers one custom rule, whose validateAdd acts only for cases of type
 * CUSTREDISC in status INITIATED and only for characteristics of type DCLSBILL. For each active
 * agreement of service type "E", it finds the bill of the frozen or OK segment that sorts first by
 * end date. A match with the given id ends validation quietly. Otherwise an invalidBillId error is
 * added, provided such an agreement exists.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Class used to check the Bill Id is available in the case characteristics or not and compare with latest bill of the account. If it does not match, throw validation error
 */
public class CmValidateBillIdAsCaseCharacteristic_CHandler extends AbstractChangeHandler<CaseCharacteristic> {
	
	/**
	 * The rule names the inner validation class, which the framework runs through
	 * getValidationRules.
	 */
	public static ValidationRule cmTest() {
		return new CustomRule("Check Bill Id ", "Check PaymentEvent Id", validateBillAndPayment.class);
	}
	
	static public class validateBillAndPayment extends AbstractCustomValidation<CaseCharacteristic> {

		public void validateAdd(CaseCharacteristic caseCharacteristic) {
			ToDoCase toDoCase=null;
			Account account=null;
			ServiceAgreement serviceAgreement=null;
			Bill_Id bill_Id=null;
			String billId=null;			
			toDoCase=caseCharacteristic.fetchIdToDoCase();
			
			// Case type and status are compared trimmed and case-insensitively; any other case
			// skips straight to super.validateAdd.
			if(toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("CUSTREDISC") && toDoCase.getCaseStatus().getId().getStatus().trim().equalsIgnoreCase("INITIATED")){
				if(caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("DCLSBILL")) {
					billId=caseCharacteristic.getCharacteristicValueForeignKey1().trim();
				}
				// Characteristics of other types leave billId null and return here, which also
				// skips super.validateAdd.
				if(isNull(billId)) {
					logger.info("Bill_Id is not availabe as case characteristic");
					return;
				}
				account=toDoCase.getAccountId().getEntity();
				Query<ServiceAgreement> saQuery=createQuery(" from ServiceAgreement sa where sa.account=:account ");
				saQuery.bindEntity("account", account);
				List<ServiceAgreement> saList=saQuery.list();
				for(ServiceAgreement agreement:saList) {
					if(agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E") && agreement.getStatus().isActive()) {
						serviceAgreement=agreement;
						if(notNull(serviceAgreement)) {
							//Check for latest bill of the service agreement
							Query<QueryResultRow> billQuery=createQuery(" from Bill bill,BillSegment bseg where bill.id=bseg.billId " +
																 " and bill.account=:account " +
																 " and bseg.serviceAgreement=:serviceAgreement " +
																 " and bseg.billSegmentStatus in(:statusLookUp1,:statusLookUp2) ");
							billQuery.bindEntity("account", account);
							billQuery.bindEntity("serviceAgreement", serviceAgreement);
							billQuery.bindLookup("statusLookUp1", BillSegmentStatusLookup.constants.FROZEN);
							billQuery.bindLookup("statusLookUp2",BillSegmentStatusLookup.constants.OK);
							billQuery.addResult("endDate", "bseg.endDate");
							billQuery.addResult("Bill", "bill.id");
							// The first row after ordering by end date is taken as the latest bill
							// for this agreement.
							billQuery.orderBy("endDate", -1);
							if(notNull(billQuery.firstRow())) {
								QueryResultRow resultRow=billQuery.firstRow();
								// If this agreement yields no row, bill_Id keeps the value found
								// for an earlier agreement.
								bill_Id=(Bill_Id)resultRow.get("Bill");
							}							
							if(notNull(bill_Id)) {
								// A match on any agreement returns at once, so neither the error
								// nor super.validateAdd runs.
								if(bill_Id.getIdValue().trim().equalsIgnoreCase(billId.trim())) {
									logger.info("Bill_Id matched");
									return;
								}else {
									logger.info("Bill_Id not matched");
								}
							}
						}
					}
				}
				// The error needs at least one active "E" agreement; an account with none passes
				// without error.
				if(notNull(serviceAgreement)) {
					addError(MessageRepository.invalidBillId(billId.trim()));
				}
			}
			super.validateAdd(caseCharacteristic);
		}

		public void validateChangeOnly(CaseCharacteristic caseCharacteristic,
				DataTransferObject<CaseCharacteristic> dto) {
			super.validateChangeOnly(caseCharacteristic, dto);
		}

		public Property[] getValidatedProperties() {
			// Returns null, so no specific properties are declared as validated.
			return null;
		}

	}	
	
	private final static Logger logger = LoggerFactory.getLogger(CmValidateBillIdAsCaseCharacteristic_CHandler.class);
	
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] {cmTest()};
	}
	
}
