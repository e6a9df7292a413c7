/*
 * On entry to a case status, copies the master service agreement's contract value for one bill
 * factor onto an establishment SA as a contract quantity. invoke reads the case's establishment
 * characteristic (E or NE), finds the account's master SA, reads its contract term for the
 * configured bill factor and scales it to two decimals. It then picks the establishment SA by the
 * matching SA type parameter. addorUpdateContractQuantity reopens that SA to pending stop if it is
 * closed, then updates the contract quantity of the configured type at the effective date or adds
 * one. Results pass between the two methods through instance fields, so
 * addorUpdateContractQuantity depends on invoke having set them.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 * Contract Quantity (Type) of Connected Load must be updated to transacted kW of Establishment(s) linked with given
Master Service Agreement (MSA).
 * 
 */

public class CmCACRECONUpdateContractQuantityType_Impl extends CmCACRECONUpdateContractQuantityType_Gen
	implements
		EnterStatusAlgorithmSpot
		{

	/**
	 * Set by setCase; invoke reads the account and the case characteristics from it.
	 */
	ToDoCase todoCase;
	Account_Id account_Id = null;
	CmCommonBusinessComp_Impl commomBusinessComp;
	private static final Logger logger = LoggerFactory.getLogger(CmCACRECONUpdateContractQuantityType_Impl.class);
	CaseCharacteristic caseCharacteristicACD;
	String caseCharValueACD = null;
	ServiceAgreement masterSA;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreementContractTerm serviceAgreementContractTerm;
	/**
	 * contractValueRounded is the value written to the contract quantity. It keeps its earlier
	 * value, ZERO on a new instance, when no term value is read.
	 */
	BigDecimal contractValue = BigDecimal.ZERO;
	BigDecimal contractValueRounded = BigDecimal.ZERO;
	ServiceAgreement_Id establishmentSA_ID = null;
	ServiceAgreement eSA;
	ServiceAgreementContractQuantity_Id sacq_IdonCurrentDate;
	ServiceAgreementContractQuantity_Id sacq_IdonexistingDate;
	/**
	 * updateFlag starts FALSE on a new instance and is only ever set to TRUE, by a matching row in
	 * addorUpdateContractQuantity.
	 */
	Bool updateFlag = Bool.FALSE;
	Date date = null;
	Date effectiveDate = null;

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
		this.todoCase = toDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	public void invoke() {

		account_Id = todoCase.getAccountId();
		commomBusinessComp = new CmCommonBusinessComp_Impl();

		// Without an account on the case nothing is done, since the master and establishment SAs
		// are both looked up by account.
		if (notNull(account_Id)) {

			CharacteristicType_Id chargesACDChar = new CharacteristicType_Id(getCharTypeACDCH().getId().getIdValue().toString().trim());
			ListFilter chargesACDCharValue = this.todoCase.getCharacteristics().createFilter("where this.id.characteristicType = :acd");
			chargesACDCharValue.bindEntity("acd", (SimpleKeyedBusinessEntity) chargesACDChar.getEntity());
			caseCharacteristicACD = (CaseCharacteristic) chargesACDCharValue.firstRow();

			// The value is read only when the characteristic type has predefined values; the first
			// matching case characteristic supplies it.
			if (chargesACDChar.getEntity().getCharacteristicType().isPredefinedValue()) {
				caseCharValueACD = caseCharacteristicACD.getCharacteristicValue().trim();
			}

			//To get Master Service Agreement and its Contract Kw value
			CmCACRetrieveServicePoint_Impl retrieveServiceAgree_Id = new CmCACRetrieveServicePoint_Impl();
			// The master SA comes from a separate business component keyed only by the account.
			serviceAgreement_Id = retrieveServiceAgree_Id.getServiceAgreementId(account_Id);
			masterSA = serviceAgreement_Id.getEntity();

			BillFactor_Id billFactorKW = new BillFactor_Id(getBILL_FACTOR());
			// Only the first contract term for the configured bill factor is used.
			ListFilter contractKWValues = masterSA.getContractTerms().createFilter("where this.id.billFactor = :bfkw ");
			contractKWValues.bindEntity("bfkw", (SimpleKeyedBusinessEntity) billFactorKW.getEntity());
			serviceAgreementContractTerm = (ServiceAgreementContractTerm) contractKWValues.firstRow();
			// The term value is taken only when the bill factor has a value in contract terms;
			// otherwise the fields keep their earlier values.
			if (billFactorKW.getEntity().getHasValueInContractTerm().isTrue()) {
				contractValue = serviceAgreementContractTerm.getValue();
				// Scales the value to two decimal places, so a term value of 150 becomes 150.00.
				contractValueRounded = contractValue.setScale(2, 2);
			}
			//To get Establishment Service Agreement Id according Essa or NESA which caseType is.
			if (caseCharValueACD.equalsIgnoreCase("E")) {
				establishmentSA_ID = commomBusinessComp.getServiceAgreementId(getEstablishmentSA_TYPE_E().trim(), account_Id);

			} else if (caseCharValueACD.equalsIgnoreCase("NE")) {
				establishmentSA_ID = commomBusinessComp.getServiceAgreementId(getEstablishmentSA_TYPE_NE().trim(), account_Id);
			}

			addorUpdateContractQuantity();
		}
	}

	private void addorUpdateContractQuantity() {

		eSA = establishmentSA_ID.getEntity();

		// The SA's end date is used whenever one is set, even while the SA is open; the process
		// date is used only when there is none. The same date keys the contract quantity below.
		if (notNull(eSA.getEndDate())) {
			effectiveDate = eSA.getEndDate();
		} else {
			effectiveDate = getProcessDateTime().getDate();
		}

		// The SA is saved in its pending stop state before its contract quantities are read or
		// changed.
		if (eSA.getStatus().isClosed()) {
			//If the establishment SA is closed, set it back to pending stop with the effective date as end date
			ServiceAgreement_DTO serviceAgreement_DTO = eSA.getDTO();
			serviceAgreement_DTO.setEndDate(effectiveDate);
			serviceAgreement_DTO.setStatus(ServiceAgreementStatusLookup.constants.PENDING_STOP);
			eSA.setDTO(serviceAgreement_DTO);
			saveChanges();
			logger.info("Service Agreement reactivated");
		}
		//Add new Kw with effective date to establishment SA if previous date kw found then updated with new imported kw.
		ContractQuantityType_Id saContQuantId = new ContractQuantityType_Id(getCONT_QTY_TYPE_CD());
		ContractQuantityType saContQuanType = saContQuantId.getEntity();
		// This id stands for the row of the configured type at effectiveDate. It re-keys an
		// updated row and keys a new one.
		sacq_IdonCurrentDate = new ServiceAgreementContractQuantity_Id(eSA, saContQuanType, effectiveDate);
		Set<ServiceAgreementContractQuantity> contractQuantitySet = eSA.getContractQuantities().asSet();
		Iterator<ServiceAgreementContractQuantity> contractQuantityIterator = contractQuantitySet.iterator();

		while (contractQuantityIterator.hasNext()) {
			ServiceAgreementContractQuantity saContQuan = contractQuantityIterator.next();
			// A row matches when its type code equals the configured code ignoring case and its
			// effective date equals effectiveDate. For example, rows of this type dated before
			// effectiveDate do not match.
			if (saContQuan.getId().getContractQuantityTypeId().getIdValue().equalsIgnoreCase(saContQuantId.getIdValue())
					&& effectiveDate.equals(saContQuan.fetchIdEffectiveDate())) {
				Date existingDate = saContQuan.fetchIdEffectiveDate();
				sacq_IdonexistingDate = new ServiceAgreementContractQuantity_Id(eSA, saContQuanType, existingDate);
				// The matching row is reloaded through its own id so its DTO can be changed and
				// written back.
				ServiceAgreementContractQuantity_DTO saContQuan_DTO = (sacq_IdonexistingDate
						.getEntity()).getDTO();
				// The existing row of this type at effectiveDate is given the new value; rows of
				// this type at other dates are kept as they are.
				saContQuan_DTO.setId(sacq_IdonCurrentDate);
				saContQuan_DTO.setContractQuantity(contractValueRounded);
				sacq_IdonexistingDate.getEntity().setDTO(saContQuan_DTO);
				updateFlag = Bool.TRUE;
			}
		}
		// A new row is added only when no row of this type at effectiveDate was found on the SA.
		if (updateFlag.isFalse()) {
			ServiceAgreementContractQuantity_DTO saContQuan_DTO = new ServiceAgreementContractQuantity_DTO();
			saContQuan_DTO.setId(sacq_IdonCurrentDate);
			saContQuan_DTO.setContractQuantity(contractValueRounded);
			// The new row is added with the type id and effectiveDate, together with a DTO that
			// carries the same id and the scaled value.
			eSA.getContractQuantities().add(saContQuan_DTO, saContQuantId, effectiveDate);
		}
	}
}
