package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.billing.billSegment.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * This b class contains all common methods/db calls that are used in multiple
 * places in the application.
 * 
 *
 */
public class CommonMethods extends GenericBusinessComponent {

	/**
	 * Logger instance.
	 *
	 */

	private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);

	/**
	 * Method to fetch meter change details
	 * 
	 * @param latestActiveMeterConfigId
	 * @param lastFrozenMasterEnergyOKAVGBillSeg
	 * @param servicePoint_Id
	 * @param masterSAID
	 */

	public WeakHashMap<String, Object> fetchMeterChangeDetails(MeterConfiguration_Id latestActiveMeterConfigId,
			BillSegment_Id lastFrozenMasterEnergyOKAVGBillSeg, ServicePoint_Id servicePoint_Id,
			ServiceAgreement_Id masterSAID, BillSegment_Id lastFrozenMasterEnergyOKAVGPROVBillSeg) {
		logger.info("fetchMeterChangeDetails(" + latestActiveMeterConfigId + "," + lastFrozenMasterEnergyOKAVGBillSeg
				+ "," + servicePoint_Id + "," + masterSAID + "," + lastFrozenMasterEnergyOKAVGPROVBillSeg + ")");

		String finalUOM = "KWH";
		RegisterRead_Id finalRegisterReadIdKWH = null;
		RegisterRead_Id finalRegisterReadIdKVAH = null;
		String meterChange = "N";
		DateTime endRegisterDateTimeKWH = null;
		DateTime endRegisterDateTimeTempKWH = null;
		DateTime endRegisterDateTimeKVAH = null;
		DateTime endRegisterDateTimeTempKVAH = null;

		WeakHashMap<String, Object> returnMap = null;
		String lastfrozenEnergyBillBasisOKAVGPROV = "NA";

		try {

			returnMap = new WeakHashMap<String, Object>();
			// With a segment, the newest end register read per unit of measure decides the answer.
			// Without one, only the service point's meter history count decides it.
			if (notNull(lastFrozenMasterEnergyOKAVGBillSeg)) {
				BillSegment billSegment = lastFrozenMasterEnergyOKAVGBillSeg.getEntity();
				Iterator<BillSegmentRegisterRead> billSegmentRegisterReadsIterator = billSegment.getRegisterReads()
						.iterator();
				while (billSegmentRegisterReadsIterator.hasNext()) {
					BillSegmentRegisterRead billSegmentRegisterRead = billSegmentRegisterReadsIterator.next();
					if (billSegmentRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
						endRegisterDateTimeTempKWH = billSegmentRegisterRead.getEndReadDateTime();
						if (notNull(endRegisterDateTimeKWH)) {
							// The comparison is strict, so when two reads share an end time, the
							// one met first is kept.
							if (endRegisterDateTimeTempKWH.isAfter(endRegisterDateTimeKWH)) {
								endRegisterDateTimeKWH = endRegisterDateTimeTempKWH;
								finalRegisterReadIdKWH = billSegmentRegisterRead.getEndRegisterReadingId();
							}
						} else {
							endRegisterDateTimeKWH = endRegisterDateTimeTempKWH;
							finalRegisterReadIdKWH = billSegmentRegisterRead.getEndRegisterReadingId();
						}
					}
					if (billSegmentRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
						endRegisterDateTimeTempKVAH = billSegmentRegisterRead.getEndReadDateTime();
						if (notNull(endRegisterDateTimeKVAH)) {
							if (endRegisterDateTimeTempKVAH.isAfter(endRegisterDateTimeKVAH)) {
								endRegisterDateTimeKVAH = endRegisterDateTimeTempKVAH;
								finalRegisterReadIdKVAH = billSegmentRegisterRead.getEndRegisterReadingId();
							}
						} else {
							endRegisterDateTimeKVAH = endRegisterDateTimeTempKVAH;
							finalRegisterReadIdKVAH = billSegmentRegisterRead.getEndRegisterReadingId();
						}
						// Set whenever any KVAH read is present, whether or not it became the
						// newest.
						finalUOM = "KVAH";
					}
				}
				// Only the KWH read's configuration is compared with the active one. A KVAH read
				// never decides the meter change.
				MeterConfiguration_Id oldMeterConfiguration_Id = finalRegisterReadIdKWH.getEntity().getRegister()
						.getMeterConfiguration().getId();
				logger.info("oldMeterConfiguration_Id=" + oldMeterConfiguration_Id);
				if (notNull(oldMeterConfiguration_Id)) {
					if (oldMeterConfiguration_Id.equals(latestActiveMeterConfigId)) {
						meterChange = "N";
					}

					else {
						// A configuration different from the active one is a change only if the
						// history count for this read is at least 1.
						if (servicePointMeterHistoryDetailsCountNew(servicePoint_Id, finalRegisterReadIdKWH) < 1) {
							meterChange = "N";
							logger.info("Scenario1 meterChange=" + meterChange);

						} else {
							meterChange = "Y";
							logger.info("Scenario2 meterChange=" + meterChange);
						}

					}
				}
			} else {
				// More than one history entry means the meter was swapped at least once.
				if (servicePointMeterHistoryDetailsCount(servicePoint_Id) > 1) {
					meterChange = "Y";
				}
			}
			// Set before any detail lookup, so it is present even if a later step throws.
			returnMap.put("Meter_Changed", meterChange);

			// The previous read date is added only for a meter change with a provisional segment.
			// It comes from that segment's newest KWH end read and is converted from yyyy-MM-dd to
			// dd/MM/yyyy.
			if (notNull(lastFrozenMasterEnergyOKAVGPROVBillSeg) && meterChange.equals("Y")) {
				BillSegment billSegmentOKAVGPROV = lastFrozenMasterEnergyOKAVGPROVBillSeg.getEntity();
				Iterator<BillSegmentRegisterRead> billSegmentRegisterReadsOKAVGPROVIterator = billSegmentOKAVGPROV
						.getRegisterReads().iterator();
				DateTime endRegisterDateTimeOKAVGPROVKWH = null;
				DateTime endRegisterDateTimeOKAVGPROVTempKWH = null;
				RegisterRead_Id finalRegisterReadIdOKAVGPROVKWH = null;

				while (billSegmentRegisterReadsOKAVGPROVIterator.hasNext()) {
					BillSegmentRegisterRead billSegmentRegisterReadOKAVGPROV = billSegmentRegisterReadsOKAVGPROVIterator
							.next();
					if (billSegmentRegisterReadOKAVGPROV.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
						endRegisterDateTimeOKAVGPROVTempKWH = billSegmentRegisterReadOKAVGPROV.getEndReadDateTime();
						if (notNull(endRegisterDateTimeOKAVGPROVKWH)) {
							if (endRegisterDateTimeOKAVGPROVTempKWH.isAfter(endRegisterDateTimeOKAVGPROVKWH)) {
								endRegisterDateTimeOKAVGPROVKWH = endRegisterDateTimeOKAVGPROVTempKWH;
								finalRegisterReadIdOKAVGPROVKWH = billSegmentRegisterReadOKAVGPROV
										.getEndRegisterReadingId();
							}
						} else {
							endRegisterDateTimeOKAVGPROVKWH = endRegisterDateTimeOKAVGPROVTempKWH;
							finalRegisterReadIdOKAVGPROVKWH = billSegmentRegisterReadOKAVGPROV
									.getEndRegisterReadingId();
						}
					}
				}
				returnMap.put("Prev_Read_Date", convertDate("yyyy-MM-dd", "dd/MM/yyyy", finalRegisterReadIdOKAVGPROVKWH
						.getEntity().getMeterRead().getReadDateTime().toString()));

			}

			// The basis stays "NA" without a provisional segment, so the PR details below are
			// merged only when that segment exists and its bill has basis "PR".
			if (meterChange.equals("Y")) {
				if (notNull(lastFrozenMasterEnergyOKAVGPROVBillSeg)) {
					lastfrozenEnergyBillBasisOKAVGPROV = fetchLastBillBasis(
							lastFrozenMasterEnergyOKAVGPROVBillSeg.getEntity().getBillId());
				}

				// Later putAll calls replace entries with the same key, so PR details take
				// precedence over these.
				returnMap.putAll(meterChangeDetailInfo(servicePoint_Id, finalRegisterReadIdKWH, finalRegisterReadIdKVAH,
						masterSAID));

				if (notNull(lastfrozenEnergyBillBasisOKAVGPROV)
						&& lastfrozenEnergyBillBasisOKAVGPROV.equals("PR")) {
					returnMap.putAll(fetchMeterChangeDetailsPR(latestActiveMeterConfigId,
							lastFrozenMasterEnergyOKAVGPROVBillSeg, servicePoint_Id, masterSAID));
				}

				// Refers to the frozen segment's newest KWH read, not the provisional one.
				returnMap.put("last_frozen_bseg_mrId", finalRegisterReadIdKWH.getEntity().getMeterRead().getId());

				MeterRead_Id initialMeterRead_Id = fetchInitialRead(servicePoint_Id);
				WeakHashMap<String, Object> initialReadDetailsMap = new WeakHashMap<String, Object>();
				initialReadDetailsMap = fetchReadDetails(initialMeterRead_Id);

				// The initial read's unit of measure decides whether a KVAH reading is added next
				// to the KWH reading.
				if (initialReadDetailsMap.get(SbmConstants.UOMCODE).equals("KWH")) {
					returnMap.put("Meter_Chang_IR_KWH",
							(BigDecimal) initialReadDetailsMap.get(SbmConstants.KWHREADING));
				} else {
					returnMap.put("Meter_Chang_IR_KWH",
							(BigDecimal) initialReadDetailsMap.get(SbmConstants.KWHREADING));
					returnMap.put("Meter_Chang_IR_KVAH",
							(BigDecimal) initialReadDetailsMap.get(SbmConstants.KVAHREADING));
				}

			}
		} catch (Exception e) {
			// Any failure is only logged. The caller gets whatever entries were put before it.
			logger.error("Exception from fetchMeterChangeDetails for servicePoint_Id " + servicePoint_Id + " is: "
					+ e.getLocalizedMessage());
		}
		return returnMap;
	}

	/**
	 * Runs the same meter change check on the provisional segment, but a differing meter
	 * configuration counts as a change only when the service point has at least two meter history
	 * entries. Results go under PR-specific keys so they can be merged into the caller's map.
	 */
	public WeakHashMap<String, Object> fetchMeterChangeDetailsPR(MeterConfiguration_Id latestActiveMeterConfigId,
			BillSegment_Id lastFrozenMasterEnergyOKAVGBillSegPR, ServicePoint_Id servicePoint_Id,
			ServiceAgreement_Id masterSAID) {
		logger.info("fetchMeterChangeDetailsPR(" + latestActiveMeterConfigId + "," + lastFrozenMasterEnergyOKAVGBillSegPR
				+ "," + servicePoint_Id + "," + masterSAID + ")");

		String finalUOM = "KWH";
		RegisterRead_Id finalRegisterReadIdKWH = null;
		RegisterRead_Id finalRegisterReadIdKVAH = null;
		String meterChange = "N";
		DateTime endRegisterDateTimeKWH = null;
		DateTime endRegisterDateTimeTempKWH = null;
		DateTime endRegisterDateTimeKVAH = null;
		DateTime endRegisterDateTimeTempKVAH = null;

		WeakHashMap<String, Object> returnMap = null;
		// Fixed to "PR" because this method is only reached for bills with that basis. It is
		// passed on to meterChangeDetailInfoPR.
		String lastfrozenEnergyBillBasisOKAVGPROV = "PR";

		try {

			returnMap = new WeakHashMap<String, Object>();
			if (notNull(lastFrozenMasterEnergyOKAVGBillSegPR)) {
				BillSegment billSegment = lastFrozenMasterEnergyOKAVGBillSegPR.getEntity();
				Iterator<BillSegmentRegisterRead> billSegmentRegisterReadsIterator = billSegment.getRegisterReads()
						.iterator();
				while (billSegmentRegisterReadsIterator.hasNext()) {
					BillSegmentRegisterRead billSegmentRegisterRead = billSegmentRegisterReadsIterator.next();
					if (billSegmentRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
						endRegisterDateTimeTempKWH = billSegmentRegisterRead.getEndReadDateTime();
						if (notNull(endRegisterDateTimeKWH)) {
							if (endRegisterDateTimeTempKWH.isAfter(endRegisterDateTimeKWH)) {
								endRegisterDateTimeKWH = endRegisterDateTimeTempKWH;
								finalRegisterReadIdKWH = billSegmentRegisterRead.getEndRegisterReadingId();
							}
						} else {
							endRegisterDateTimeKWH = endRegisterDateTimeTempKWH;
							finalRegisterReadIdKWH = billSegmentRegisterRead.getEndRegisterReadingId();
						}
					}
					if (billSegmentRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
						endRegisterDateTimeTempKVAH = billSegmentRegisterRead.getEndReadDateTime();
						if (notNull(endRegisterDateTimeKVAH)) {
							if (endRegisterDateTimeTempKVAH.isAfter(endRegisterDateTimeKVAH)) {
								endRegisterDateTimeKVAH = endRegisterDateTimeTempKVAH;
								finalRegisterReadIdKVAH = billSegmentRegisterRead.getEndRegisterReadingId();
							}
						} else {
							endRegisterDateTimeKVAH = endRegisterDateTimeTempKVAH;
							finalRegisterReadIdKVAH = billSegmentRegisterRead.getEndRegisterReadingId();
						}
						finalUOM = "KVAH";
					}
				}

				MeterConfiguration_Id oldMeterConfiguration_Id = finalRegisterReadIdKWH.getEntity().getRegister()
						.getMeterConfiguration().getId();
				if (notNull(oldMeterConfiguration_Id)) {
					if (oldMeterConfiguration_Id.equals(latestActiveMeterConfigId)) {
						meterChange = "N";
					}

					else {
						// Unlike the non-PR check, this uses the service point's total history
						// count and needs at least two entries.
						if (servicePointMeterHistoryDetailsCount(servicePoint_Id) < 2) {
							meterChange = "N";
						} else {
							meterChange = "Y";
						}

					}
				}
			}

			else {
				if (servicePointMeterHistoryDetailsCount(servicePoint_Id) > 1) {
					meterChange = "Y";
				}
			}
			// Uses a separate key so merging into the non-PR map keeps "Meter_Changed" intact.
			returnMap.put("Meter_Changed_PR", meterChange);

			if (meterChange.equals("Y")) {
				returnMap.putAll(meterChangeDetailInfoPR(servicePoint_Id, finalRegisterReadIdKWH,
						finalRegisterReadIdKVAH, masterSAID, lastfrozenEnergyBillBasisOKAVGPROV));

			}

		} catch (Exception e) {
			logger.error("Exception from fetchMeterChangeDetails for servicePoint_Id " + servicePoint_Id + " is: "
					+ e.getLocalizedMessage());
		}
		return returnMap;
	}

}
