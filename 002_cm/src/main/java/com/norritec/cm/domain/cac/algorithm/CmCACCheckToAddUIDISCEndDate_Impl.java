/*
 * On entry to a case status, this algorithm finds the service point for the case's account and
 * updates two of its characteristics. setCase stores the case, and invoke then does all the work.
 * If the service point has a disconnect-flag characteristic of the configured type, the flag may
 * be rewritten to a configured value. An end-date characteristic is then added or overwritten with
 * the current system date-time. No next status or transition is reported back to the caller.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;

/**
 * Implements the enter-status spot, so the case engine calls setCase and then invoke, and results
 * are seen only as changes to the service point.
 */
public class CmCACCheckToAddUIDISCEndDate_Impl extends
		CmCACCheckToAddUIDISCEndDate_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * These fields hold working state for one invoke call and are overwritten on each run; none of
	 * them carries meaning between cases.
	 */
	ToDoCase toDoCase;
	Account_Id account_Id;
	ServicePoint servicePoint;
	ServicePoint_Id servicePoint_Id;
	ServicePointCharacteristic spCharacteristicDiscFlagValue;
	ServicePointCharacteristic spCharDiscFlag;
	ServicePointCharacteristic_DTO spCharDTO;
	String spCharValueDiscFlag = null;

	public CmCACCheckToAddUIDISCEndDate_Impl() {
		super();
	}

	/**
	 * The three transition getters return null and setCaseOriginalStatus ignores its argument, so
	 * this algorithm never drives a status change itself.
	 */
	@Override
	public String getNextCaseStatus() {

		return null;
	}

	@Override
	public String getNextTransCondition() {

		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {

		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
	
		// A case without an account skips everything, so no service point is touched.
		account_Id = toDoCase.getAccountId();

		if (notNull(account_Id)) {
			// The service point id comes from the account through the shared retrieval component,
			// and the entity is then loaded from that id.
			CmCACRetrieveServicePoint_Impl retrieveServicePoint =
				new CmCACRetrieveServicePoint_Impl();

			servicePoint_Id = retrieveServicePoint.getServicePointId(account_Id);
			servicePoint = servicePoint_Id.getEntity();

			// The configured characteristic type is reduced to its trimmed id value and rebuilt as
			// an id, which is then bound as an entity in the filter below.
			CharacteristicType_Id spDiscFlagCharType = new CharacteristicType_Id(
					getCharTypediscFlag().getId().getIdValue().toString()
							.trim());

			// Filters the service point's characteristics to the flag type. If no row matches,
			// neither the flag change nor the end-date step runs.
			ListFilter spDiscFlagCharValue = servicePoint
					.getCharacteristics().createFilter(
							"where this.id.characteristicType = :spdiscflag");
			spDiscFlagCharValue.bindEntity("spdiscflag",
					(SimpleKeyedBusinessEntity) spDiscFlagCharType.getEntity());

			if (notNull(spDiscFlagCharValue.firstRow())) {
				spCharacteristicDiscFlagValue = (ServicePointCharacteristic) spDiscFlagCharValue
						.firstRow();				
				
				// If the SP disconnect flag differs from the configured value,
				// change it to the configured new value; else nothing.
				if (spDiscFlagCharType.getEntity()
						.getCharacteristicType().isPredefinedValue()) {
					
					// The stored value is trimmed and compared case-insensitively, so a stored "y
					// " equals a configured "Y" and is left unchanged.
					spCharValueDiscFlag = spCharacteristicDiscFlagValue
							.getCharacteristicValue().trim();
					
					if (!spCharValueDiscFlag.equalsIgnoreCase(getDiscFlagCharValueNotEqualTo())) {
							
							// The rewrite goes through the effective characteristic, not the
							// filtered first row, and takes effect only when the edited DTO is
							// written back with setDTO.
							spCharDiscFlag = servicePoint
									.getEffectiveCharacteristic(spDiscFlagCharType
											.getEntity());
							spCharDTO = spCharDiscFlag.getDTO();
							
							// The new value goes into the field that matches the characteristic
							// type's kind: predefined, foreign key, or otherwise ad hoc.
							if ((spDiscFlagCharType
									.getEntity()).getCharacteristicType()
									.isPredefinedValue()) {
								spCharDTO.setCharacteristicValue(getChangeDiscFlagCharValueTo());
							} else if ((spDiscFlagCharType
									.getEntity()).getCharacteristicType()
									.isForeignKeyValue()) {
								spCharDTO.setCharacteristicValueForeignKey1(getChangeDiscFlagCharValueTo());
							} else {
								spCharDTO.setAdhocCharacteristicValue(getChangeDiscFlagCharValueTo());
							}
							spCharDiscFlag.setDTO(spCharDTO);
						}
				}

				// Only the date part is kept here, and it is used as the effective date when a new
				// end-date characteristic is added.
				Date effectiveDate = getSystemDateTime().getDate();

				// Add or update the disconnect end date characteristic
				CharacteristicType_Id spDiscFlagEndDateCharType =
					new CharacteristicType_Id(
							getCharTypeDiscEndDateFlag().getId().getIdValue().toString().trim());

				CharacteristicType spCharType = spDiscFlagEndDateCharType.getEntity();
				// A null result means the service point has no end-date characteristic in effect
				// now, so a new one is added; otherwise the existing one is overwritten.
				ServicePointCharacteristic spChar = servicePoint.getEffectiveCharacteristic(spCharType);
				
				if (isNull(spChar)) {
					
					// The value stored is the full system date-time as a trimmed string, placed in
					// the field that matches the type's kind.
					ServicePointCharacteristic_DTO spCharDTO = servicePoint.getCharacteristics().newChildDTO();
					
					if (spCharType.getCharacteristicType().isPredefinedValue()) {
						spCharDTO.setCharacteristicValue(getSystemDateTime().toString().trim());
					} else if (spCharType.getCharacteristicType().isForeignKeyValue()) {
						spCharDTO.setCharacteristicValueForeignKey1(getSystemDateTime().toString().trim());
					} else {
						spCharDTO.setAdhocCharacteristicValue(getSystemDateTime().toString().trim());
					}
					
					// Adds the characteristic under the end-date type, effective from today's
					// date.
					servicePoint.getCharacteristics().add(spCharDTO, spDiscFlagEndDateCharType, effectiveDate);					
					
				} else 
				{
					
					// The existing characteristic keeps its effective date; only its value is
					// replaced with the current date-time.
					ServicePointCharacteristic_DTO spCharDTO = spChar.getDTO();
					
					if (spCharType.getCharacteristicType().isPredefinedValue()) {
						spCharDTO.setCharacteristicValue(getSystemDateTime().toString().trim());
					} else if (spCharType.getCharacteristicType().isForeignKeyValue()) {
						spCharDTO.setCharacteristicValueForeignKey1(getSystemDateTime().toString().trim());
					} else {
						spCharDTO.setAdhocCharacteristicValue(getSystemDateTime().toString().trim());
					}
					
					spChar.setDTO(spCharDTO);
				}
				
			}
		}

	}
}
