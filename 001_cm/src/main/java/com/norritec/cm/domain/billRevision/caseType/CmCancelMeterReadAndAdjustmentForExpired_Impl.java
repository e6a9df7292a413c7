/*
 * Enter-status algorithm that undoes a bill revision named on the case. It finds the revision id
 * in the case characteristic whose type is soft parameter 1. It then deletes the revision's
 * arrear, misc and LPSC adjustments that are neither frozen nor canceled. For each meter read on
 * the revision, it deletes the read and marks the meter FAULTY when the active meter's BRID
 * characteristic names this revision. In the same loop it sets the account's utility agreement
 * CEILLIMT flag from N to Y when that agreement's BRID also names the revision. Finally it sets
 * the use-on-bill switch through CMMRUpdate; setCase must precede invoke.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristics;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevisionMeterRead;
import com.norritec.cm.domain.billRevision.BillRevisionMeterReads;
import com.norritec.cm.domain.billRevision.BillRevision_Id;
import com.norritec.cm.domain.businesscomponent.CMCeilFlgAndMtrStatus;
import com.norritec.cm.domain.businesscomponent.CMCeilFlgAndMtrStatus_Impl;
import com.norritec.cm.domain.businesscomponent.CMMRUpdate;
import com.norritec.cm.domain.businesscomponent.CMMRUpdate_Impl;

import java.util.List;

public class CmCancelMeterReadAndAdjustmentForExpired_Impl extends CmCancelMeterReadAndAdjustmentForExpired_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * Values kept on the instance during invoke: brIdValue is the matched revision id, and the
	 * three adjustment ids come from the revision's DTO.
	 */
	ToDoCase toDoCase = null;
	String brIdValue = null;
	String arrearAdjId = null;
	String miscAdjId = null;
	String lpscAdjId = null;

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;

	}

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	/**
	 * Helper used below both to mark a meter FAULTY and to set an agreement's ceiling flag.
	 */
	CMCeilFlgAndMtrStatus mtrStatAndCeil = new CMCeilFlgAndMtrStatus_Impl();
	public void invoke() {
		// get BR Id
		for (CaseCharacteristic caseCharacteristic : this.toDoCase
				.getCharacteristics()) {
			// Characteristic type codes are compared trimmed and without regard to case, and the
			// first match supplies the revision id.
			if (caseCharacteristic
					.fetchIdCharacteristicType()
					.getId()
					.getIdValue()
					.trim()
					.equalsIgnoreCase(
							this.getBillRevisionIdCharTypeName().getId()
									.getIdValue().trim())) {
				this.brIdValue = caseCharacteristic
						.getAdhocCharacteristicValue().trim();
				break;
			}
		}
		// Nothing below runs unless the id resolves to an existing bill revision.
		if (notNull(new BillRevision_Id(this.brIdValue).getEntity())) {
			BillRevision br = new BillRevision_Id(this.brIdValue).getEntity();
			// 1. get Arrear adjustment
			this.arrearAdjId = (new BillRevision_Id(
					this.brIdValue).getEntity()).getDTO().getArrearAdj_Id();
			if (!isBlankOrNull(this.arrearAdjId)) {
				Adjustment_Id arradjid = new Adjustment_Id(this.arrearAdjId);
				// An adjustment is deleted only if it exists and is neither frozen nor canceled. A
				// failed delete is printed, and the algorithm carries on with the next adjustment.
				if (notNull(arradjid.getEntity())
						&& !arradjid.getEntity()
								.getAdjustmentStatus().isFrozen()
						&& !arradjid.getEntity()
								.getAdjustmentStatus().isCanceled()) {
					try {
						arradjid.getEntity().deleteThis();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

			// 2. Get Misc Adjustment
			this.miscAdjId = (new BillRevision_Id(this.brIdValue)
					.getEntity()).getDTO().getMiscAdj_Id();
			// Same rule as the arrear adjustment: a blank id, a missing entity, or a frozen or
			// canceled adjustment leaves it in place.
			if (!isBlankOrNull(this.miscAdjId)) {
				Adjustment_Id adjustment_Id = new Adjustment_Id(this.miscAdjId);
				if (notNull(adjustment_Id.getEntity())
						&& !adjustment_Id.getEntity()
								.getAdjustmentStatus().isFrozen()
						&& !adjustment_Id.getEntity()
								.getAdjustmentStatus().isCanceled()) {
					try {
						adjustment_Id.getEntity().deleteThis();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

			// 3. Get LPSC Adjustment
			this.lpscAdjId = (new BillRevision_Id(this.brIdValue)
					.getEntity()).getDTO().getLpscAdj_Id();

			// Same rule again for the LPSC adjustment, and the last of the three checks.
			if (!isBlankOrNull(this.lpscAdjId)) {
				Adjustment_Id adjustment_Id = new Adjustment_Id(this.lpscAdjId);

				if (notNull(adjustment_Id.getEntity())
						&& !adjustment_Id.getEntity()
								.getAdjustmentStatus().isFrozen()
						&& !adjustment_Id.getEntity()
								.getAdjustmentStatus().isCanceled()) {
					try {
						adjustment_Id.getEntity().deleteThis();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
			// Delete meter reads and update ceiling limit status

			BillRevisionMeterReads brMrs = br.getMeterReads();
			// A single date, the revision's current meter read date, is used for the use-on-bill
			// update after the loop.
			Date mrDate = br.getCurMeterReadDttm().getDate();
			String badgeNum=null;
			for (BillRevisionMeterRead brmr : brMrs) {
				MeterRead mr = new MeterRead_Id(brmr.getMeterReadId()).getEntity();
				// badgeNum is set before the null check on the read, so after the loop it holds
				// the badge number of the last revision read, even if that read's entity was
				// missing.
				badgeNum = brmr.getMeterBadgeNumber();
				try {	
				
				// Each read is handled inside its own try block, so an error on one read is
				// printed and the loop moves on to the next read.
				if(!isNull(mr)){
				Meter mtr = mr.getMeterConfiguration().getMeter();
				
				MeterCharacteristics mtrChars = mtr.getCharacteristics();
				
				String brIdOnSA = null;
				// Only the first BRID characteristic on the meter is used.
				for(MeterCharacteristic mtrChar: mtrChars)
					{
					if(mtrChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("BRID"))
						{
							brIdOnSA = mtrChar.getAdhocCharacteristicValue().trim();
							break;
						}
					}
				if(!isBlankOrNull(brIdOnSA) )
					{
						// The meter is marked FAULTY only when it is active and its BRID matches
						// this revision's id. A meter with no BRID, or a BRID for another
						// revision, keeps its status.
						if(mtr.getMeterStatus().isActive()){
							
						if(brIdOnSA.equalsIgnoreCase(br.getId().getIdValue().trim()))
							mtrStatAndCeil.setMtrStatus(mtr.getId(), "FAULTY");
						}
					}
				
					// The read is deleted whether or not the meter was marked FAULTY.
					mr.delete();
				}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				// Ceiling Limit Status update
				ServiceAgreement_Id utilSaId = getActiveUtilitySA(br.getAccount().getId());
				// This runs once per revision meter read, outside the try block. A null result,
				// after getActiveUtilitySA has added its error, skips the ceiling update.
				if(!isNull(utilSaId))
					{
					ServiceAgreementCharacteristics saChars = utilSaId.getEntity().getCharacteristics();
					String ceilFlgVal=null;
					String brIdOnSA=null;
					// There is no break in this loop, so if CEILLIMT or BRID appears more than
					// once, the last value wins, unlike the meter loop above. CEILLIMT is read as
					// a characteristic value and BRID as an adhoc value.
					for(ServiceAgreementCharacteristic saChar:saChars)
						{
						if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CEILLIMT"))
							{
								ceilFlgVal = saChar.getCharacteristicValue().trim();
							}
						if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("BRID"))
							{
								brIdOnSA = saChar.getAdhocCharacteristicValue().trim();
							}
						}
					if(!isBlankOrNull(ceilFlgVal) && !isBlankOrNull(brIdOnSA) )
						{
							// Only an N flag on an agreement whose BRID matches this revision is
							// changed to Y. Blank values, or a flag that is already Y, leave the
							// agreement as it is.
							if(ceilFlgVal.equalsIgnoreCase("N"))
								{
								if(brIdOnSA.equalsIgnoreCase(br.getId().getIdValue().trim()))
									mtrStatAndCeil.setCeilingFlag(utilSaId, "Y");
								}
						}
					}
				}
		CMMRUpdate updateMR = new CMMRUpdate_Impl();
		// With no revision reads, badgeNum stays null and the use-on-bill update is skipped. Its
		// failure is printed, not rethrown.
		if(!isNull(mrDate) && !isBlankOrNull(badgeNum))
			{
			try {
				// Update the use-on-bill switch for the last meter badge number
				updateMR.setUseOnBillSw(badgeNum, mrDate);
			} catch (Exception e) {
				e.printStackTrace();
			}
			}
		}
	}

	/**
	 * Loads every service agreement of the account and returns the id of the first one, in query
	 * order, with service type code E and status ACTIVE or REACTIVATED. If none matches, it adds
	 * the utilSANotFound error and returns null.
	 */
	protected ServiceAgreement_Id getActiveUtilitySA(Account_Id accountId) {
		Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
		SAQuery.bindId("accId", (StringId) accountId);
		List<ServiceAgreement> saList = SAQuery.list();
		ServiceAgreement_Id saId = null;
		for (ServiceAgreement sa : saList) {
			ServiceType serviceType = sa.getServiceAgreementType().getServiceType();
			// The service type code is trimmed and compared without regard to case, and the status
			// is compared by lookup value.
			if (serviceType.getId().getIdValue().trim().equalsIgnoreCase("E")) {
				if (sa.getStatus().getLookupValue()
						.equals(ServiceAgreementStatusLookup.constants.ACTIVE
								.getLookupValue())
						|| sa.getStatus()
								.getLookupValue()
								.equals(ServiceAgreementStatusLookup.constants.REACTIVATED
										.getLookupValue())) {
					saId = sa.getId();
					break;
				}
			}
		}
		if (isNull(saId)) {
			addError(MessageRepository.utilSANotFound());
		}
		return (saId);
	}

}
