/*
 * Runs after a bill completes and copies a billable quantity from one of the bill's segments, made
 * non-negative, into an ad hoc characteristic of a service agreement on that bill. setBill must be
 * called before invoke, because invoke and setSaCharValue both bind the stored bill's id into
 * their queries. invoke picks the first bill segment row returned for the bill and scans its
 * service quantities for identifier X-EXUNIT or X-EXUN. It then passes the derived value to
 * setSaCharValue, which writes it as text into the first SOLAR_IN characteristic found among the
 * service agreements billed on the bill.
 */
package com.norritec.cm.domain.billRevision.billSegment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmUpdateSQIValInSAChar_Impl extends CmUpdateSQIValInSAChar_Gen implements CustomerClassPostBillCompletionAlgorithmSpot {

	ServiceAgreement sa = null;
	/**
	 * Bill handed in through setBill; it is null until then, and both queries in this class read
	 * its id.
	 */
	private Bill bill = null;
	ServiceAgreementCharacteristic_Id saCharId = null;
	private final static Logger logger = LoggerFactory.getLogger(CmUpdateSQIValInSAChar_Impl.class);

	@Override
	public void setBill(Bill arg0) {
		this.bill = arg0;
	}

	@Override
	public void invoke() {

		logger.info(" invoke() method Called >>>>>>>>>>>>>>>>>");

		BillSegment_Id bsegId = null;
		String SqIdCode = "X-EXUNIT";
		String SqIdCode1 = "X-EXUN";
		Iterator billSegmentIterator = null;
		BillSegmentServiceQuantity bsegsq = null;
		String serviceQuantityIdentifierValue = null;
		BigDecimal billableServiceQuantityValue = BigDecimal.ZERO;

		// The query has no ordering, so when the bill has several segments the row taken below is
		// whichever one the database returns first.
		Query billQuery = createQuery("from BillSegment bs  where bs.billId=:billId");
		billQuery.bindId("billId", (StringId) bill.getId());
		billQuery.addResult("billSegId", "bs.id");

		if (notNull(billQuery) && notNull(billQuery.list()) && billQuery.list().size() > 0) {
			bsegId = (BillSegment_Id) billQuery.firstRow();
			logger.info("Bill Segment Id >>>>>>>>>>> " + bsegId);
		}

		// With no segment found, no characteristic is written.
		if (notNull(bsegId)) {
			billSegmentIterator = bsegId.getEntity().getServiceQuantities().asSet().iterator();

			while (billSegmentIterator.hasNext()) {
				bsegsq = (BillSegmentServiceQuantity) billSegmentIterator.next();

				serviceQuantityIdentifierValue = bsegsq.fetchIdServiceQuantityIdentifier().trim();

				// Identifiers are trimmed and compared ignoring case, and the loop stops at the
				// first quantity matching either code; the set gives no fixed order, so a segment
				// holding both codes may yield either one.
				if (SqIdCode.equalsIgnoreCase(serviceQuantityIdentifierValue)) {
					billableServiceQuantityValue = bsegsq.getBillableServiceQuantity();
					logger.info("billableServiceQuantityValue SqIdCode >>>>>>>>>>>>>>" + billableServiceQuantityValue);
					break;
				} else if (SqIdCode1.equalsIgnoreCase(serviceQuantityIdentifierValue)) {
					billableServiceQuantityValue = bsegsq.getBillableServiceQuantity();
					logger.info("billableServiceQuantityValue SqIdCode1 >>>>>>>>>>>>>>" + billableServiceQuantityValue);
					break;
				}

			}

			// Zero and positive quantities, and the default zero when no matching quantity exists,
			// store 0; a negative one is stored as its magnitude, so -125.5 becomes 125.5 and 40
			// becomes 0.
			if (billableServiceQuantityValue.compareTo(BigDecimal.ZERO) >= 0) {
				setSaCharValue(BigDecimal.ZERO);
			} else {
				setSaCharValue(billableServiceQuantityValue.negate());
			}

		}

	}

	@Override
	public void setSaCharValue(BigDecimal val) {

		String saCharType = null;
		ServiceAgreementCharacteristic sachar = null;
		ServiceAgreementCharacteristic_DTO saChar_Dto = null;

		// Covers characteristics of every service agreement that has a segment on the bill, not
		// only the agreement of the segment chosen in invoke.
		Query<ServiceAgreementCharacteristic> query = createQuery(
				" from ServiceAgreementCharacteristic sachar where   sachar.id.serviceAgreement in (select bs.serviceAgreement from BillSegment bs  where bs.billId=:billId) ");
		query.bindId("billId", (StringId) bill.getId());
		QueryIterator<ServiceAgreementCharacteristic> saCharIterator = query.iterate();

		while (saCharIterator.hasNext()) {

			sachar = saCharIterator.next();

			saCharType = sachar.fetchIdCharacteristicType().getId().getIdValue().trim();

			if ("SOLAR_IN".equalsIgnoreCase(saCharType)) {
				saChar_Dto = sachar.getDTO();
				saChar_Dto.setAdhocCharacteristicValue(val.toString());
				sachar.setDTO((DataTransferObject) saChar_Dto);
				// The iterator is closed here because the loop leaves early after the first
				// SOLAR_IN match, so any later SOLAR_IN characteristics keep their values.
				saCharIterator.close();
				break;
			}
		}
	}
}
