/*
 * Runs at bill completion and flags a bill whose utility service point has stayed temporarily
 * disconnected for more than six months with no later reconnection. invoke needs setBillData
 * first, since it takes the account and bill id from that data. It then finds the service point
 * through the account's utility service agreements and reads three characteristics through
 * getLatestCharValue: disconnection status, disconnection date and reconnection date. It compares
 * the disconnection date with the start date of the bill's first segment. When every condition
 * holds, it stores a bill segment exception, adds an error and switches getAllowBillReopen to
 * FALSE.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.ccb.api.lookup.BillCompletionActionLookup;
import com.norritec.ccb.api.lookup.BillSegmentExceptionTypeLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentException_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentException_Id;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.List;

public class CmBillAfterSixMonthsOfTemporayDisconnection_Impl extends
		CmBillAfterSixMonthsOfTemporayDisconnection_Gen
		implements CustomerClassBillCompletionAlgorithmSpot {

	/**
	 * Temp disconnection for more than 6 months and there is no reconnection:
	 * a bill segment exception is raised and an error is added.
	 * */

	private BillData billData;
	/**
	 * Latest temporary disconnection status value, trimmed; only "Y" can raise the exception.
	 */
	private String tdStatus;
	/**
	 * True when the service point's source status reports disconnected, which stops the exception
	 * from being raised.
	 */
	boolean spSrcStatus;
	private ServicePointCharacteristics spChars;
	private ServicePoint sp;
	private Date tdDate;
	private Date rcDate;
	private Date stDate;
	/**
	 * Raw reconnection date text, expected as dd-mm-yyyy.
	 */
	private String reconnDate;
	/**
	 * Returned by getAllowBillReopen; it starts TRUE and invoke only ever sets it to FALSE, never
	 * back.
	 */
	private Bool bool = Bool.TRUE;
	private BillCompletionActionLookup billCompletionActionLookup;

	public Bool getAllowBillReopen() {
		return bool;
	}

	public BillData getBillData() {
		return billData;
	}

	public void setAccountingDate(Date accountingDate) {
	}

	/**
	 * Must be set before invoke, which reads the account and the bill id from this data.
	 */
	public void setBillData(BillData billData) {
		this.billData = billData;
	}

	public void setBillDate(Date billDate) {
	}

	public void setCurrency(Currency currency) {
	}

	@Override
	public Bool getAllowReopeningOfBills() {
		return null;
	}

	@Override
	public BillCompletionActionLookup getBillCompletionAction() {
		return billCompletionActionLookup;
	}

	@Override
	public ServerMessage getServerMessage() {
		return null;
	}

	@Override
	public void setAccount(Account account) {

	}

	@Override
	public void setAllowReopeningOfBills(Bool allowReopeningOfBills) {

	}

	@Override
	public void setBill(Bill bill) {

	}

	@Override
	public void setBillSegments(List<BillSegment> billSegments) {

	}

	@Override
	public void setCreditNoteForBill(Bill creditNoteForBill) {

	}

	@SuppressWarnings({ "unchecked", "null" })
	@Override
	public void invoke() {
		long tdTime = 0L;
		Date tempConnEffDt = null;
		Date tempConnStsEffDt = null;
		Date reconEffDt = null;
		String tdDt = null;
		Query<BillSegment> bsQry = null;
		boolean reconnStatus = false;
		// Completion always carries on; a qualifying bill is reported through addError and the
		// segment exception instead.
		billCompletionActionLookup = BillCompletionActionLookup.constants.CARRYONWITH_BILL_COMPLETION;

		// 1. Get service agreement for UTILITY actype
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct",
				(SimpleKeyedBusinessEntity) billData.getBillDTO().fetchAccount());
		List<ServiceAgreement> saList = saQry.list();
		// Get service pnt
		for (ServiceAgreement agreement : saList) {
			if (agreement.getServiceAgreementType().getServiceType().getId()
					.getIdValue().trim()
					.equals(getUtilitySAServiceType().getId().getIdValue().trim())) {
				ServiceAgreementServicePoints sasps = agreement.getServicePoints();
				for (ServiceAgreementServicePoint sasp : sasps) {
					sp = sasp.getServicePoint();
				}
			}
		}

		// 2. Get Service point characteristics
		if (sp != null) {
			spSrcStatus = sp.getServicePointSourceStatus().isDisconnected();
			spChars = sp.getCharacteristics();
			// The effective date passed for each type is that of the previous row of the same
			// type, so the first row of a type passes null and its value is always taken.
			for (ServicePointCharacteristic spChar : spChars) {

				if (spChar.fetchIdCharacteristicType().getId().getIdValue()
						.equals(getTempDisconnectionStatusCharType().getId().getIdValue()
								.trim())) {

					tdStatus = getLatestCharValue(spChar, tempConnStsEffDt).trim();
					tempConnStsEffDt = spChar.fetchIdEffectiveDate();
				}
				if (spChar.fetchIdCharacteristicType().getId().getIdValue()
						.equals(getTempDisconnectionDateCharType().getId().getIdValue()
								.trim())) {

					tdDt = getLatestCharValue(spChar, tempConnEffDt).trim();
					tempConnEffDt = spChar.fetchIdEffectiveDate();
				}
				if (spChar.fetchIdCharacteristicType().getId().getIdValue()
						.equals(getReconnectionDateCharType().getId().getIdValue().trim())) {
					reconnDate = getLatestCharValue(spChar, reconEffDt).trim();
					reconEffDt = spChar.fetchIdEffectiveDate();
				}
			}
		}

		// 3. Dates are stored as dd-mm-yyyy
		if (tdStatus != null && tdDt != null) {
			// The parts are used in the order year, month, day; "05-02-2020" splits into 05, 02,
			// 2020 and gives year 2020, month 2, day 5.
			tdDate = new Date(new BigInteger(tdDt.split("-")[2]).intValue(),
					new BigInteger(tdDt.split("-")[1]).intValue(),
					new BigInteger(tdDt.split("-")[0]).intValue());
			if (reconnDate != null) {
				rcDate = new Date(new BigInteger(reconnDate.split("-")[2]).intValue(),
						new BigInteger(reconnDate.split("-")[1]).intValue(),
						new BigInteger(reconnDate.split("-")[0]).intValue());

				// Only a reconnection strictly after the disconnection date counts; a reconnection
				// on the same day leaves reconnStatus false.
				if (rcDate.isAfter(tdDate)) {
					reconnStatus = true;
				}

			}
			// 4. Months between the temp disconnection and the bill segment start
			bsQry = createQuery("from BillSegment bs where bs.billId=:billId");
			bsQry.bindId("billId", (StringId) billData.getBillDTO().getId());
			// The start date is taken from the bill's first segment; with no segments tdTime stays
			// 0 and the six-month check cannot pass.
			if(bsQry.firstRow()!=null){
				stDate = bsQry.firstRow().getStartDate();
			}
			if(bsQry.firstRow()!=null){
				// Whole months between the disconnection date and the segment start, as computed
				// by difference; a result of 7 passes the check, 6 does not.
				tdTime = stDate.difference(tdDate).getTotalMonths();
			}
			
			// All four conditions must hold: status "Y", source status not disconnected, more than
			// six months, and no later reconnection.
			if (tdStatus.equals("Y") && !spSrcStatus && tdTime > 6 && !reconnStatus) {
				bool = Bool.FALSE;
				BillSegmentException_DTO bsegErr = new BillSegmentException_DTO();
				bsegErr.setCreationDateTime(getSystemDateTime());
				bsegErr.setBillSegmentExceptionType(
						BillSegmentExceptionTypeLookup.constants.BILL_SEGMENT_ERROR);
				// The exception is keyed by the id of the bill's first segment, found by the same
				// query.
				bsegErr.setId(new BillSegmentException_Id(
						bsQry.firstRow().getId()));
				bsegErr.setMessageId(new Message_Id(new MessageCategory_Id(new BigInteger("90000")),
						new BigInteger("90316")));
				// The bill id is passed as the first message parameter.
				bsegErr.setMessageParameter1(billData.getBillDTO().getId().getIdValue());
				bsegErr.setUserId(getActiveContextUser().getId());
				bsegErr.setComments(" Bill after 6 months of temporary disconnection ");
				// A failure while creating the exception entity is printed and then ignored, so
				// addError below still runs.
				try {
					bsegErr.newEntity();
				} catch (Exception e) {
					e.printStackTrace();
				}
				addError(MessageRepository.isBillAfterMonthsOfTD());
			}
		}
	}

	// 5. Value of the characteristic if it is newer than effDt, otherwise null
	private String getLatestCharValue(ServicePointCharacteristic spChar, Date effDt) {
		String charValue = null;
		if (effDt == null) {
			if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equals(getTempDisconnectionStatusCharType().getId().getIdValue()
							.trim())) {
				charValue = spChar.getCharacteristicValue().trim();
			}
			if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equals(getTempDisconnectionDateCharType().getId().getIdValue()
							.trim())) {
				charValue = spChar.getAdhocCharacteristicValue();
			}
			if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equals(getReconnectionDateCharType().getId().getIdValue().trim())) {
				charValue = spChar.getAdhocCharacteristicValue();
			}
		} else {
			if (spChar.fetchIdEffectiveDate().isAfter(effDt)) {
				if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim()
						.equals(getTempDisconnectionStatusCharType().getId().getIdValue()
								.trim())) {
					charValue = spChar.getCharacteristicValue().trim();
				}
				if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim()
						.equals(getTempDisconnectionDateCharType().getId().getIdValue()
								.trim())) {
					charValue = spChar.getAdhocCharacteristicValue();
				}
				if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim()
						.equals(getReconnectionDateCharType().getId().getIdValue()
								.trim())) {
					charValue = spChar.getAdhocCharacteristicValue();
				}
			}
		}
		return charValue;
	}
}
