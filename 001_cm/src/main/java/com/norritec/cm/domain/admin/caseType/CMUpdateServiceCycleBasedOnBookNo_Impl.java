/*
 * When the case's proposed category starts with "HV", this enter-status algorithm moves the case's
 * account and the service points on its premise onto a meter read cycle derived from the account's
 * division. setCase must be called before invoke, because invoke reads the account, premise and
 * characteristics from that case. invoke fills proposedCategory and bookNo from the case
 * characteristics and checks the book number against the account's access group. It then gets the
 * route through getServiceRoute and updates the account, its characteristics and each service
 * point. The fields pass values between these helpers during a call to invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRouteCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * @BusinessComponent
 */
public class CMUpdateServiceCycleBasedOnBookNo_Impl extends CMUpdateServiceCycleBasedOnBookNo_Gen
		implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase; invoke reads its account, premise and characteristics.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Trimmed value of the proposed-category characteristic; while it is null, invoke changes
	 * nothing.
	 */
	String proposedCategory = null;
	/**
	 * Trimmed adhoc value of the book-number characteristic, used as an access group id, as a
	 * route lookup key and as the value written onto the account.
	 */
	String bookNo = null;
	/**
	 * Route code found by getServiceRoute and written to every service point of the premise.
	 */
	String mrRoute = null;
	/**
	 * Built in invoke and used as both the bill cycle id and the meter read cycle id.
	 */
	String mtrCycleCd = null;

	/**
	 * Shared by retrieveAccountCharacteristicValues and invoke and reused for each characteristic
	 * updated or created.
	 */
	AccountCharacteristic_DTO accountCharacteristic_DTO;
	AccountCharacteristic_Id accountCharacteristic_Id;

	/**
	 * Returns null, so this algorithm names no next status.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	/**
	 * Returns null rather than a Bool value.
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		// We don't need this for our processing
	}

	public void invoke() {
		
		Account_Id account_Id = toDoCase.getAccountId();
		AccessGroup_Id accessGroup_Id = null;
		String accessGrpCd = null, bookNoToComp = null, accessGrpCdToComp = null;
		Account account = account_Id.getEntity();
		// Must run before the checks below, which read the proposedCategory and bookNo fields it
		// fills.
		getCaseCharData();

		if (notNull(proposedCategory)) {
			// Only the first two characters are compared; substring(0, 2) throws
			// StringIndexOutOfBoundsException for a value shorter than two characters.
			if (proposedCategory.substring(0, 2).equals("HV")) {
				
				
				if (notNull(bookNo)) {
					// Book number must be a 12-digit number
					if (!CommonUtils.isInteger(bookNo) || bookNo.length() != 12) {
						addError(MessageRepository.isNumber());
					}
					
                    // The book number is looked up as an access group id, and the update continues
                    // only if such a group exists.
                    accessGroup_Id = new AccessGroup_Id(bookNo);
					
					if (notNull(accessGroup_Id.getEntity())) {
						if (isNull(account_Id.getEntity().getAccessGroup())) {
							addError(MessageRepository.accessGroupNotFound());
						} else {
							
							// Replaces the book-number id with the account's own group, so
							// accessGrpCd holds the account's current group code for the
							// comparison below.
							accessGroup_Id = account_Id.getEntity().getAccessGroup().getId();
							accessGrpCd = accessGroup_Id.getIdValue().trim();
						}
						
						// Compares the first 7 characters of the book number and the account's
						// access group code, e.g. book "123456700012" matches group
						// "1234567000AB". A group code shorter than 7 characters never matches.
						bookNoToComp = bookNo.substring(0, 7);
						accessGrpCdToComp = accessGrpCd.length() < 7 ? accessGrpCd : accessGrpCd.substring(0, 7);
						
						if (bookNoToComp.equals(accessGrpCdToComp)) {
							
							
							// The first two characters of the division code plus "MH", e.g.
							// division "KA01" gives cycle "KAMH".
							mtrCycleCd = account.getDivisionId().getIdValue().trim().substring(0, 2).concat("MH");
							MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(mtrCycleCd);
							MeterReadCycle mrCycle = mrCycleId.getEntity();
							
							// Sets mrRoute from the route whose book-number characteristic equals
							// bookNo within this cycle.
							getServiceRoute(mrCycle);
							
							// The account gets the derived cycle as its bill cycle and the book
							// number as its access group.
							Account_DTO account_DTO = account.getDTO(); 
							account_DTO.setBillCycleId(new BillCycle_Id(mtrCycleCd));  
							
							account_DTO.setAccessGroupId(new AccessGroup_Id(bookNo));
							
							toDoCase.getAccountId().getEntity().setDTO(account_DTO);

							// If the account has no customer-type characteristic, a new one valued
							// "HV" is created, effective from the account's set-up date.
							if (retrieveAccountCharacteristicValues(account).isFalse()) {
								accountCharacteristic_DTO = new AccountCharacteristic_DTO();
								accountCharacteristic_Id = new AccountCharacteristic_Id(getCustomerTypeCharTypeName(), account, account.getSetUpDate());
								accountCharacteristic_DTO.setId(accountCharacteristic_Id);
								accountCharacteristic_DTO.setCharacteristicValue("HV");
								accountCharacteristic_DTO.newEntity();
							}

							// Every service point on the case's premise gets the same cycle and
							// route.
							Premise premise_Id = toDoCase.getPremiseId().getEntity();
							Query<ServicePoint> spointQuery = createQuery("from ServicePoint sp where sp.premise=:prem");
							spointQuery.bindEntity("prem", premise_Id);
							List<ServicePoint> spointList = spointQuery.list();
							if (spointList.size() > 0) {
								for (ServicePoint spList : spointList) {
									ServicePoint_Id servicePoint_Id = spList.getId();
									ServicePoint servicePoint = servicePoint_Id.getEntity();
									ServicePoint_DTO spDto = servicePoint.getDTO();
									spDto.setMeterReadCycleId(new MeterReadCycle_Id(mtrCycleCd));
									spDto.setMeterReadRoute(mrRoute);
									servicePoint.setDTO(spDto);
								}
							}

						} else {
							addError(MessageRepository.invalidBookNoSDOCombination());
						}

					} else {
						addError(MessageRepository.noBookNumberAvailable());
					}

				} else {
					addError(MessageRepository.noBookNumberAvailable());
				}
			}
		}

	}

	/**
	 * Matches each characteristic type code against the configured types, trimmed and
	 * case-insensitive; if a type occurs more than once, the last match wins.
	 */
	private void getCaseCharData() {
		for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getProposedCategoryCharTypeName().getId().getIdValue().trim())) {

				proposedCategory = caseChar.getCharacteristicValue().trim();
			}
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getBookNoCharTypeName().getId().getIdValue().trim())) {
				bookNo = caseChar.getAdhocCharacteristicValue().trim();

			}
		}
	}

	/**
	 * Finds route characteristics of the book-number type whose adhoc value equals bookNo and
	 * whose route belongs to mrCycle, returning only the route code.
	 */
	private void getServiceRoute(MeterReadCycle mrCycle) {
		Query serviceRoute = createQuery(" from MeterReadRouteCharacteristic as meterReadChar "
				+ " where meterReadChar.id.characteristicType=:bookType " + " and meterReadChar.adhocCharacteristicValue=:bookNo "
				+ " and meterReadChar.id.meterReadRoute.id.meterReadCycle=:mrCycle");

		serviceRoute.bindEntity("bookType", getBookNoCharTypeName());
		serviceRoute.bindEntity("mrCycle", mrCycle);
		serviceRoute.bindStringProperty("bookNo", MeterReadRouteCharacteristic.properties.adhocCharacteristicValue, bookNo);

		serviceRoute.addResult("serviceRoute", "meterReadChar.id.meterReadRoute.id.meterReadRoute");
		if (serviceRoute.listSize() == 0)
			addError(MessageRepository.invalidServiceCycleComb());

		// Only the first matching route is used.
		mrRoute = (String) serviceRoute.firstRow();
	}

	/**
	 * Sets customer-type characteristics to "HV", writes bookNo into book-number characteristics
	 * and removes characteristics of the SBM customer type. Returns TRUE when at least one
	 * customer-type characteristic was found.
	 */
	private Bool retrieveAccountCharacteristicValues(Account account) {
		Bool custTypeFlag = Bool.FALSE;
		Set acctCharSet = account.getCharacteristics().asSet();
		Iterator acctCharIterator = acctCharSet.iterator();
		while (acctCharIterator.hasNext()) {
			AccountCharacteristic accountCharacteristic = (AccountCharacteristic) acctCharIterator.next();
			if (accountCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getCustomerTypeCharTypeName().getId().getIdValue().trim())) {
				
				 AccountCharacteristic acctChar = accountCharacteristic.getId().getEntity();  
                 accountCharacteristic_DTO = acctChar.getDTO();
                 accountCharacteristic_DTO.setCharacteristicValue("HV");
                 acctChar.setDTO(accountCharacteristic_DTO); 

				// Set custTypeFlag=true because entry/characteristic
				// exists
				custTypeFlag = Bool.TRUE;
			}

			if (accountCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getBookNoCharTypeName().getId().getIdValue().trim())) {
				AccountCharacteristic acctChar = accountCharacteristic.getId().getEntity();  
				accountCharacteristic_DTO = acctChar.getDTO();
				accountCharacteristic_DTO.setAdhocCharacteristicValue(bookNo);
                acctChar.setDTO(accountCharacteristic_DTO); 
			}
			if (accountCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getSBMCustomerCharTypeName().getId().getIdValue().trim())) {
				account.getCharacteristics().remove(accountCharacteristic.getId());

			}
		}
		return custTypeFlag;

	}
}
