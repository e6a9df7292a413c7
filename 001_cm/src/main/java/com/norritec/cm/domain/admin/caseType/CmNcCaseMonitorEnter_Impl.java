/*
 * Enter-status case algorithm that runs each check whose YES/NO parameter is YES for the case's
 * account and adds an error for each failed condition, such as an unpaid balance, a missing or
 * inactive service agreement, a pending field activity or a missing meter read. The case must be
 * supplied through setCase before invoke. invoke first scans the account's agreements once and
 * keeps the deposit, billable, processing-fee and regisSA agreements in fields; checkStatuses then
 * runs the checks in a fixed order. Many checks look agreements up again through getSaId and read
 * the service point and start meter read that getServicePoint leaves in shared fields.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.billableChargeUpload.entity.BillableChargeUpload;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;

import java.util.Iterator;
import java.util.Set;

public class CmNcCaseMonitorEnter_Impl extends CmNcCaseMonitorEnter_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase;
	ToDoCase_Id caseId;
	Account_Id acctId;
	ServiceAgreement_Id saId;
	/**
	 * Whole-unit balance of the last agreement checked; intValue drops the fraction, so a balance
	 * of 0.75 is stored as 0.
	 */
	int curbal;
	ToDoCaseCharacteristics casechar;
	String caseToDoEntryId;
	ToDoEntry_Id toDoEntryId;
	/**
	 * Service point and start meter read set by getServicePoint; they start null and are not
	 * cleared between checks, so a check whose lookup finds nothing sees whatever an earlier check
	 * left.
	 */
	ServicePoint_Id spid = null;
	MeterRead_Id mrRead = null;
	ServiceAgreement serviceAgreement;
	/**
	 * Filled by getServiceAgreements and read by both the processing-fee and the revisit-fee
	 * checks.
	 */
	private ServiceAgreement_Id ProcessSA;
	private ServiceAgreement_Id depositSA;
	private ServiceAgreement_Id utilitySA;
	private ServiceAgreement_Id billableSA;
	private ServiceAgreement_Id regisSA;
	
	/**
	 * Must be called before invoke, because getSaId, getServiceAgreements and the case
	 * characteristic lookups all read the account and characteristics from this case.
	 */
	public void setCase(ToDoCase theCase) {	
		toDoCase = theCase;
	}
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {
	
	}
	/**
	 * Order matters: the agreement fields the fee checks read are filled only by
	 * getServiceAgreements. The saId field passed here is replaced inside checkStatuses before
	 * every use.
	 */
	public void invoke() {

		getServiceAgreements();
		checkStatuses(saId);
	}

	/**
	 * Scans every agreement of the case's account and returns the last one that matches, or null
	 * if none does. An agreement matches when its type code equals SAType exactly, or when its
	 * service type equals SAType ignoring case and SAType is E, or is M with a cash-deposit or
	 * blank special role. Also stores the case and account ids in fields.
	 */
	public ServiceAgreement_Id getSaId(String SAType) {

		saId = null;
		caseId = toDoCase.getId();
		acctId = toDoCase.getAccountId();
		String SAsForAc = "from ServiceAgreement as sa where sa.account=:acid";
		Query sasQuery = createQuery(SAsForAc);
		sasQuery.bindId("acid", acctId);
		Iterator saIterator = sasQuery.iterate();
		while (saIterator.hasNext()) {
			ServiceAgreement sa = (ServiceAgreement) saIterator.next();
			String acSaType = sa.getServiceAgreementType().getId().getSaType().trim();
			if (acSaType.equals(SAType)) {
				saId = sa.getId();
			}
			if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim()
					.equalsIgnoreCase(SAType.trim())) {
				// Only E and M get a service-type match; for any other SAType, only the exact
				// type-code test above can pick an agreement.
				if (SAType.trim().equals("E")) {
					saId = sa.getId();
				} else if (SAType.equals("M")) {
					if (sa.getServiceAgreementType().getSpecialRole().isCashDeposit()) {
						saId = sa.getId();
					} else if (sa.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
						saId = sa.getId();
					}
				}
			}
		}
		return saId;
	}

	
	/**
	 * Runs each enabled check in turn and reports problems only through addError, so one call can
	 * raise several errors. The parameter is overwritten inside every block before it is read.
	 */
	public void checkStatuses(ServiceAgreement_Id saId) {

		if (CommonUtils.CheckNull(getProcessingFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {
			saId = ProcessSA;
			if (checkSAId(saId)) {
				// A balance below one whole unit truncates to 0 and passes: 0.75 gives curbal 0
				// and no error.
				curbal = saId.getEntity().getCurrentBalance().getAmount().intValue();
				if (curbal > 0) {
					addError(MessageRepository.ncCaseExitMonitor("--ProcessingFEE not paid"));
				}
			} else {
				addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
			}
		}
		if (CommonUtils.CheckNull(getRevisitFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {
			// Revisit fees are checked against the same agreement as processing fees.
			saId = ProcessSA;
			if (checkSAId(saId)) {
				curbal = saId.getEntity().getCurrentBalance().getAmount().intValue();
				if (curbal > 0) {
					addError(MessageRepository.ncCaseExitMonitor("--RevisitFEE not paid"));
				}
			} else {
				addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
			}
		}
		if (CommonUtils.CheckNull(getDepositFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {
			saId = depositSA;
			if (checkSAId(saId)) {
				Money depositBal = saId.getEntity().getCurrentBalance();
				curbal = depositBal.getAmount().intValue();
				// The deposit test uses the sign of the exact amount, so 0.75 fails here, while
				// the message shows the truncated 0.
				if (depositBal.getAmount().signum() > 0) {
					addError(MessageRepository.ncCaseExitMonitor("--DEPOSITAMOUNT " + curbal + " not paid"));
				}
			} else {
				addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
			}
		}
		if (CommonUtils.CheckNull(getBillableFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {
			saId = billableSA;
			if (checkSAId(saId)) {
				int billableSaTotAmt = saId.getEntity().getCurrentBalance().getAmount().intValue();
				// Besides a positive whole balance, the agreement needs service type M and the
				// billable-charge role; getServiceAgreements picks billableSA on the role alone,
				// so a billable agreement of another service type is found but never flagged.
				if (billableSaTotAmt > 0
						&& saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")
						&& (saId.getEntity().getServiceAgreementType().getSpecialRole().isBillableCharge()) ) {
					addError(MessageRepository.ncCaseExitMonitor("--Line Charges not paid"));
				}
			} else {
				addError(MessageRepository.nccaseSARequired("Acct doesn't have Billable SA "));
			}
		}
		if (CommonUtils.CheckNull(getEstimateAugmYesOrNo()).trim().equalsIgnoreCase("YES")) {
			saId = regisSA;
			if (checkSAId(saId)) {
				curbal = saId.getEntity().getCurrentBalance().getAmount().intValue();
				if (curbal > 0) {
					addError(MessageRepository.ncCaseExitMonitor("--SLC Charge+LC not paid"));
				}
			} else {
				addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
			}
		}
		if (CommonUtils.CheckNull(getEstimateApproveYesOrNo()).trim().equalsIgnoreCase("YES")) {
			// Looks up the agreement of the configured SA type, then adds one error for every
			// billable charge upload on it whose status code is P, so three such uploads give
			// three identical errors.
			saId = getSaId(CommonUtils.CheckNull(getSAType()).trim());
			String billCharge = "from BillableChargeUpload as bcu where bcu.serviceAgreementId=:said";
			Query billChargeQuery = createQuery(billCharge);
			billChargeQuery.bindId("said", saId);
			Iterator billChargeIterator = billChargeQuery.iterate();
			while (billChargeIterator.hasNext()) {
				BillableChargeUpload bcu = (BillableChargeUpload) billChargeIterator.next();
				if (bcu.getBillableChargeUpStatus().getLookupValue().fetchIdFieldValue().trim().equals("P")) {
					addError(MessageRepository.ncCaseExitMonitor("--LC Charge not approved"));
				}
			}
		}
		if (CommonUtils.CheckNull(getToDoStatusYesOrNo()).trim().equalsIgnoreCase("YES")) {
			ToDoEntry_Id toDoId = null;
			// To do entry of the configured type that points back to this case
			Query query = createQuery(" from ToDoEntryCharacteristic todoEC , ToDoEntry todoE where todoEC.id.toDo.id=todoE.id  and todoEC.characteristicValueForeignKey1=:caseId and todoE.toDoType=:todoType");
			query.bindEntity("todoType", getToDoType().getId().getEntity());
			query.bindStringProperty("caseId", ToDoEntryCharacteristic.properties.characteristicValueForeignKey1,
					toDoCase.getId().getIdValue());
			query.addResult("todoId", "todoE.id");
			// Only the first matching entry is examined; with no entry there is no error, and any
			// comment other than Approve, ignoring case and outer spaces, fails.
			toDoId= (ToDoEntry_Id) query.firstRow();
			if (toDoId != null && !toDoId.isNull() && !toDoId.getEntity().getComments().trim().equalsIgnoreCase("Approve"))
				addError(MessageRepository.ncCaseExitMonitor("--To Do Entry Not Approved"));
		}
		if (CommonUtils.CheckNull(getSAActiveYesOrNo()).trim().equalsIgnoreCase("YES")) {
			saId = null;
			// The acctId printed below is the field getSaId has just set.
			saId = getSaId(CommonUtils.CheckNull(getActSAType1()).trim());
			System.out.println(acctId + "'s" + CommonUtils.CheckNull(getActSAType1()).trim() + "of type SA:"
					+ (saId == null ? null : saId.getIdValue()));
			if (checkSAId(saId)) {
				if (!saId.getEntity().getStatus().isActive()) {
					addError(
							MessageRepository.nccaseSARequired("SA:" + saId.getIdValue() + " not in active"));
				}
			} else {
				addError(MessageRepository
						.nccaseSARequired("Acct doesn't have SA with type" + getActSAType1()));
			}
		}
		if (CommonUtils.CheckNull(getAugmentCheckYesOrNo()).trim().equalsIgnoreCase("YES")) {
			// Only a characteristic value of N, in either case, fails this check.
			String augCheckVal = getCaseCharVlaue(toDoCase, "AUGMENT");
			if (CommonUtils.CheckNull(augCheckVal).trim().equalsIgnoreCase("N")) {
				addError(MessageRepository.ncAugCheckFail());
			}
		}
		if (CommonUtils.CheckNull(getOpAreaChkYesOrNo()).trim().equalsIgnoreCase("YES")) {
			// If no E agreement or no service point link is found, spid keeps what an earlier
			// check set, so the operation area test may run against that earlier service point.
			saId = getSaId("E");
			if (saId != null)
				getServicePoint(saId);
			System.out.println(spid + "-" + (spid == null || spid.isNull() ? 0 : spid.getEntity().getOperationAreas().asSet().size()));
			if (spid == null || spid.isNull() || spid.getEntity().getOperationAreas().asSet().size() == 0) {
				addError(MessageRepository.ncCaseExitMonitor("-Service Point does n't have OpArea"));
			}
		}
		if (CommonUtils.CheckNull(getFaMonitorChkYesOrNo()).trim().equalsIgnoreCase("YES")) {
			saId = null;
			saId = getSaId("E");
			if (saId != null) {
				getServicePoint(saId);
				FieldActivity_Id faid = null;
				// Any field activity of the configured type on that service point whose status is
				// not C counts as pending; faid keeps the last one, but only whether one exists
				// matters.
				Query q = createQuery(
						"from FieldActivity fa where fa.servicePoint=:spid and fa.fieldActivityType=:fatype and  fa.fieldActivityStatus <> 'C'");
				q.bindId("spid", spid);
				q.bindId("fatype", getFaType().getId());
				Iterator i = q.iterate();
				while (i.hasNext()) {
					FieldActivity fa = (FieldActivity) i.next();
					faid = fa.getId();
				}
				if (faid != null && !faid.isNull())
					addError(MessageRepository.ncCaseExitMonitor("FA Pending"));
			} else {
				addError(MessageRepository.nccaseSARequired("no UtilitySA to ACCT"));
			}
		}
		if (CommonUtils.CheckNull(getChkMRReadYesOrNo()).trim().equalsIgnoreCase("YES")) {
			// As in the operation area check, mrRead comes from the last link of the E agreement,
			// or from an earlier check when none is found.
			saId = getSaId("E");
			if (saId != null)
				getServicePoint(saId);
			if (mrRead == null || mrRead.isNull())
				addError(MessageRepository.ncCaseExitMonitor("SPstartMRRead notfound"));
		}
		if (CommonUtils.CheckNull(getChkFinalInstallYesOrNo()).trim().equalsIgnoreCase("YES")) {
			saId = getSaId("E");
			if (saId == null) {
				addError(MessageRepository.nccaseSARequired("no UtilitySA to ACCT"));
			} else {
				getServicePoint(saId);
				// Three independent tests follow, each adding its own error: no start meter read,
				// no rate schedule history, and no CMSTCD characteristic.
				Set rs = saId.getEntity().getRateScheduleHistories().asSet();
				Set saCharSet = saId.getEntity().getCharacteristics().asSet();
				String cmstcd = getSaCharValue(saCharSet);
				if (mrRead == null || mrRead.isNull())
					addError(MessageRepository.ncCaseExitMonitor(saId.getIdValue() + " SA start MRRead Missing"));
				if (rs.size() == 0)
					addError(MessageRepository.ncCaseExitMonitor(saId.getIdValue() + "SA RateMissed"));
				if (cmstcd == null)
					addError(MessageRepository.ncCaseExitMonitor(saId.getIdValue() + " SA charType'CMSTCD'missing"));
			}
		}
		if (CommonUtils.CheckNull(getTransferConnYesOrNo()).trim().equalsIgnoreCase("YES")) {

			// These locals hide the fields of the same names. The two M lookups run the same query
			// with the same argument and so return the same agreement; the error is raised when
			// either the E or the M lookup finds nothing.
			ServiceAgreement_Id utilitySA = getSaId("E");
			ServiceAgreement_Id depositSA = getSaId("M");
			ServiceAgreement_Id oneTimeSA = getSaId("M");

			if (!checkSAId(utilitySA) || !checkSAId(depositSA) || !checkSAId(oneTimeSA)) {
				addError(MessageRepository.ncCaseExitMonitor("Utility/DEP/OneTime SA Missing"));
			}

		}
		if (CommonUtils.CheckNull(getTempConnDateCheckYesOrNo()).trim().equalsIgnoreCase("YES")) {

			String stTypeCode = null;
			saId = getSaId("E");
			if (saId == null) {
				addError(MessageRepository.nccaseSARequired("no UtilitySA to ACCT"));
			} else {
				// Both spans run from the agreement's start date to its expire date.
				Long totDays = saId.getEntity().getDTO().getExpireDate()
						.difference(saId.getEntity().getDTO().getStartDate()).getDays();
				Long totYears = saId.getEntity().getDTO().getExpireDate()
						.difference(saId.getEntity().getDTO().getStartDate()).getYears();
				stTypeCode = CommonUtils.CheckNull(getCaseCharVlaue(toDoCase, "CMSTCD"));
				// Codes 90 and 91 are tested against 30 days and codes 91 and 92 against 2 years,
				// so a code 91 case is tested against both limits and can raise both errors.
				if ((stTypeCode.trim().equals("90".trim()) || stTypeCode.trim().equals("91".trim())) && totDays > 30)
					addError(MessageRepository.invalidDateTempUnmetered());
				if ((stTypeCode.trim().equalsIgnoreCase("91".trim()) || stTypeCode.trim().equalsIgnoreCase("92".trim()))
						&& totYears > 2)
					addError(MessageRepository.invalidDateTempmetered());
			}
		}
	}

	/**
	 * Returns the value of the last CMSTCD characteristic in the set, or null when there is none;
	 * the final installation check treats null as missing.
	 */
	private String getSaCharValue(Set saCharSet) {

		String sachar = null;
		Iterator i = saCharSet.iterator();
		while (i.hasNext()) {
			ServiceAgreementCharacteristic sac = (ServiceAgreementCharacteristic) i.next();
			if (sac.fetchIdCharacteristicType().getId().getIdValue().trim().equals("CMSTCD")) {
				sachar = sac.getCharacteristicValue();
			}
		}
		return sachar;
	}

	
	public void getCaseCharValues(Set casechars) {

		Iterator i = casechars.iterator();
		while (i.hasNext()) {
			CaseCharacteristic cc = (CaseCharacteristic) i.next();
			CharacteristicType_Id ccid = cc.getDTO().getId().getCharacteristicType().getId();
			String ct = ccid.getIdValue().trim();
			if (ct.equals("TODO_ID")) {
				toDoEntryId = new ToDoEntry_Id(cc.getCharacteristicValueForeignKey1());
				if (toDoEntryId.getEntity().getToDoType().getId().getIdValue().trim()
						.equals(getToDoType().getId().getIdValue().trim())) {
					caseToDoEntryId = cc.getCharacteristicValueForeignKey1();
				}
			}
		}
	}

	/**
	 * Returns the trimmed value of the last case characteristic of the given type, or null when
	 * the case has none.
	 */
	private String getCaseCharVlaue(ToDoCase toDoCase, String caseCharType) {

		String augCheckVal = null;
		ToDoCaseCharacteristics casechar = toDoCase.getCharacteristics();
		Set casechars = casechar.asSet();
		Iterator i = casechars.iterator();
		while (i.hasNext()) {
			CaseCharacteristic cc = (CaseCharacteristic) i.next();
			CharacteristicType_Id ccid = cc.getDTO().getId().getCharacteristicType().getId();
			String ct = ccid.getIdValue().trim();
			if (ct.equals(caseCharType.trim())) {
				augCheckVal = cc.getCharacteristicValue().trim();
			}
		}
		return augCheckVal;
	}

	
	// Keeps the service point and start meter read of the last SA/SP link found
	private void getServicePoint(ServiceAgreement_Id saId) {

		// Every link overwrites both fields, so with several service points only the last one
		// iterated is kept; with none, the fields keep their earlier values.
		Iterator spiter = saId.getEntity().getServicePoints().asSet().iterator();
		while (spiter.hasNext()) {
			ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) spiter.next();
			spid = sasp.getServicePoint().getId();
			mrRead = sasp.getStartMeterReadId();
		}
	}

	
	/**
	 * True exactly when a lookup returned an id, false for null.
	 */
	public boolean checkSAId(ServiceAgreement_Id saId) {
		if (saId == null)
			return false;

		return true;
	}

	
	// Picks the deposit, billable, registration and processing fee SAs of the case's account
	private void getServiceAgreements() {
		// Binds the account entity, where getSaId binds the account id; each branch below runs per
		// agreement, and a later match replaces an earlier one.
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", toDoCase.getAccountId().getEntity());
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			this.serviceAgreement = serviceAgreement;
			if (CommonUtils.CheckNull(getDepositFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {
				if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")) {
					if (serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit())
						depositSA = serviceAgreement.getId();
				}
			}
			if (CommonUtils.CheckNull(getBillableFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {
				if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBillableCharge()) {
					billableSA = serviceAgreement.getId();
					System.out.println("utilitySA" + utilitySA);
				}
			}
			if (CommonUtils.CheckNull(getEstimateAugmYesOrNo()).trim().equalsIgnoreCase("YES")) {
				
				if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")) {
					if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
						// Loads the agreement type by its division and type code to read its
						// characteristics; the agreement is kept as regisSA when PROCFEE is NO.
						ServiceAgreementTypeCharacteristics saTypeChars = (new ServiceAgreementType_Id(
								serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),
								serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()).getEntity())
								.getCharacteristics();
						Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
						while (saTypeItr.hasNext()) {
							ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();

							if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
									.equalsIgnoreCase("PROCFEE")
									&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("NO")) {

								regisSA = serviceAgreement.getId();
								System.out.println("RegistrationSA" + regisSA);
							}
						}

					}
				}
			}
			
			// Processing-fee agreement: service type M, blank special role and an agreement type
			// characteristic PROCFEE of YES, the opposite PROCFEE value to the one that selects
			// regisSA above.
			if ((CommonUtils.CheckNull(getProcessingFeeYesOrNo()).trim().equalsIgnoreCase("YES")
					|| (CommonUtils.CheckNull(getRevisitFeeYesOrNo()).trim().equalsIgnoreCase("YES")))) {

				ServiceAgreementTypeCharacteristics saTypeChars = (new ServiceAgreementType_Id(
						serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),
						serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()).getEntity())
						.getCharacteristics();

				Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
				while (saTypeItr.hasNext()) {
					ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();

					if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
							.equalsIgnoreCase("PROCFEE")
							&& serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")
							&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
							&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {

						ProcessSA = serviceAgreement.getId();

					}
				}
			}
		}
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

}
