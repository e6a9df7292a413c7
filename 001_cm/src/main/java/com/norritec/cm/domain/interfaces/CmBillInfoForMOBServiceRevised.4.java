package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmBillInfoForMOBServiceRevised extends CmBillInfoForMOBServiceRevised_Gen {
	Logger logger = LoggerFactory.getLogger(CmBillInfoForMOBServiceRevised.class);
	/**
	 * These readings are instance fields, not locals, so a value set for one entry or by an
	 * earlier call stays in place until another install read overwrites it.
	 */
	String pREVKWH = null;
	String pREVKVAH = null;
	String pREVKVA = null;
	String pREVPF = null;

	// Computes the meter-change assessed units for a service point, from
	// removed and installed meter configurations and their register reads.
	public Map<String, BigDecimal> getMeterChangedAssesdUnits(ServicePoint sp) {
		
		Date lastNonProvBsegDt = this.getSystemDateTime().getDate();
		Map<String, BigDecimal> valueMap = new HashMap<>();
		List<Object[]> spMtrHist_mtrCfg_mtrList = new ArrayList<Object[]>();
		String lastBillMtrConfigId = null;
		BigDecimal meterChngUnitsKWH = BigDecimal.ZERO;
		BigDecimal meterChngUnitsKVAH = BigDecimal.ZERO;
		BigDecimal totmeterChngUnitsKWH = BigDecimal.ZERO;
		BigDecimal totmeterChngUnitsKVAH = BigDecimal.ZERO;
		BigDecimal meterChngUnitsKWHStart = BigDecimal.ZERO;
		BigDecimal meterChngUnitsKVAHStart = BigDecimal.ZERO;
		BigDecimal totalmtrChangedUnbilledMrKWH = BigDecimal.ZERO;
		BigDecimal totalmtrChangedUnbilledMrKVAH = BigDecimal.ZERO;
		BigDecimal meterChngUnitsKWHMatchStart = BigDecimal.ZERO;
		BigDecimal meterChngUnitsKVAHMatchStart = BigDecimal.ZERO;
		BigDecimal meterChagbilledConsumptionKWH = BigDecimal.ZERO;
		BigDecimal meterChagbilledConsumptionKVAH = BigDecimal.ZERO;
		BigDecimal mtrChgTotUnitsKWHBD = BigDecimal.ZERO;
		List<BigDecimal> meterChngUnitsKVAMDI = new ArrayList<>();
		DateTime regDateTime = null;
		// These strings are used only for logging.
		String mtrChgTotUnitsKWH = "0";
		String mtrChgTotUnitsKVAH = "0.00";

		Query<QueryResultRow> extractMeterConf;
		extractMeterConf = this.createQuery("from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr "
				+ " where spMtrHist.servicePoint=:sp "
				+ " and mtrCfg.id = spMtrHist.meterConfiguration.id "
				+ " and mtr.meterStatus in (:mtrStatus1, :mtrStatus2, :mtrStatus3) and mtrCfg.meter.id=mtr.id "
				+ " and (spMtrHist.removalDateTime is null or spMtrHist.removalDateTime>:installOrSbmDateTime)");

		// Retired meters are fetched but add nothing, since only ACTIVE and FAULTY have branches
		// below.
		extractMeterConf.bindEntity("sp", ((SimpleKeyedBusinessEntity) sp));
		extractMeterConf.bindLookup("mtrStatus1", MeterStatusLookup.constants.ACTIVE);
		extractMeterConf.bindLookup("mtrStatus2", MeterStatusLookup.constants.FAULTY);
		extractMeterConf.bindLookup("mtrStatus3", MeterStatusLookup.constants.RETIRED);
		// Midnight of today is the cutoff, so the query keeps histories still installed or removed
		// at any time after today began.
		DateTime installOrSbmDateTime_ = new DateTime(lastNonProvBsegDt.getYear(), lastNonProvBsegDt.getMonth(),
				lastNonProvBsegDt.getDay(), 0, 0, 0);
		extractMeterConf.bindDateTime("installOrSbmDateTime", installOrSbmDateTime_);
		extractMeterConf.addResult("spmtrHist", "spMtrHist");
		extractMeterConf.addResult("mtrConfig", "mtrCfg");
		extractMeterConf.addResult("meter", "mtr");
		extractMeterConf.addResult("removalDateTime", "spMtrHist.removalDateTime");
		// Ascending removal date fixes the order that the get(row) lookups depend on.
		extractMeterConf.orderBy("removalDateTime", 1);

		List<QueryResultRow> resultRows = extractMeterConf.list();
		int row = 0;
	
		for (final QueryResultRow resultRow : resultRows) {
			final List<Object> resultObject = new ArrayList<Object>();
			resultObject.add((ServicePointMeterHistory) resultRow.get("spmtrHist"));
			resultObject.add((MeterConfiguration) resultRow.get("mtrConfig"));
			resultObject.add((Meter) resultRow.get("meter"));
			// Index order is fixed at 0 history, 1 configuration, 2 meter; the casts below depend
			// on it.
			spMtrHist_mtrCfg_mtrList.add(resultObject.toArray());
		}

		for (Object[] spMtrHistMtrCfgMtr : spMtrHist_mtrCfg_mtrList) {
			row++;
			ServicePointMeterHistory spMtrHist = (ServicePointMeterHistory) spMtrHistMtrCfgMtr[0];
			MeterConfiguration mtrCfg = (MeterConfiguration) spMtrHistMtrCfgMtr[1];
			Meter mtr = (Meter) spMtrHistMtrCfgMtr[2];
			if (spMtrHist.getRemovalDateTime() != null && isNull(spMtrHist.getRemovalDateTime())
					&& !mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)) {
				mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY);
			}

			// Returns the latest frozen bill segment read for this configuration, leaving out
			// system-estimated reads.
			Query<QueryResultRow> bsRegReadQuery = this.createQuery(
					" from BillSegmentRegisterRead bsRegRead, BillSegment bseg where bsRegRead.endRegisterReadingId "
					+ " in(select rr.id from RegisterRead rr " + " 	where rr.readType <> :readType and "
					+ " rr.meterRead in (select mr.id from MeterRead mr "
					+ " 		where rr.meterRead =mr.id " + "  and mr.meterConfiguration=:meterConfiguration )) and bseg.id = bsRegRead.id.billSegment.id"
					+ " and bseg.billSegmentStatus=:bsegStatus ");
			bsRegReadQuery.bindId("meterConfiguration", mtrCfg.getId());
			bsRegReadQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
			bsRegReadQuery.bindLookup("readType", ReadTypeLookup.constants.SYSTEM_ESTIMATE);
			bsRegReadQuery.addResult("BillSegmentRegisterRead_Id", "bsRegRead.id");
			bsRegReadQuery.addResult("endReadDateTime", "bsRegRead.endReadDateTime");
			bsRegReadQuery.orderBy("endReadDateTime", -1);
			// Descending end date makes firstRow the most recent billed read.
			QueryResultRow resultRow = (QueryResultRow) bsRegReadQuery.firstRow();
			if (notNull(resultRow)) {
				BillSegmentRegisterRead_Id registerRead_Id = (BillSegmentRegisterRead_Id) resultRow.get("BillSegmentRegisterRead_Id");				
				regDateTime = ((BillSegmentRegisterRead)registerRead_Id.getEntity()).getEndReadDateTime();
				MeterRead mtrRead = ((RegisterRead)(((BillSegmentRegisterRead)registerRead_Id.getEntity()).getEndRegisterReadingId()).getEntity()).getMeterRead();
				lastBillMtrConfigId = mtrRead.getMeterConfiguration().getId().getIdValue();

			} else {
				logger.info("***getting latest meter Install MeterRead as PREVMR and date as MRDTTM****");
				// The install event ('I') read of this configuration supplies the starting
				// readings.
				PreparedStatement mtrEvtMrQuery = createPreparedStatement(
						"select mtrEvt.mr_id  from ci_sp_mtr_evt mtrEvt,  ci_sp_mtr_hist mtrHist " 
							+ " where mtrevt.sp_mtr_hist_id=mtrhist.sp_mtr_hist_id "
							+ "and mtrhist.mtr_config_id=:mtrCnfg "
							+ " and mtrevt.sp_mtr_evt_flg='I' ");
				mtrEvtMrQuery.bindId("mtrCnfg", mtrCfg.getId());
				QueryResultRow installRead = (QueryResultRow) mtrEvtMrQuery.firstRow();
				mtrEvtMrQuery.close();
				if(notNull(installRead)) {
					MeterRead_Id mRead_IdEvt = new MeterRead_Id(installRead.getString("MR_ID"));
					MeterReadRegisterReads mtrChgStRead = ((MeterRead)mRead_IdEvt.getEntity()).getRegisterReads();
					for (RegisterRead mtChgStartRegRead : mtrChgStRead) {
						// Unit codes are trimmed before comparison. KVA and KW both count as the
						// demand reading.
						if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
							pREVKWH = mtChgStartRegRead.getRegisterReading().toString();
						}
						if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
							pREVKVAH = mtChgStartRegRead.getRegisterReading().toString();
						}
						if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA") 
								|| mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
							pREVKVA = mtChgStartRegRead.getRegisterReading().toString();
						}
						if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("PF")) {
							pREVPF = mtChgStartRegRead.getRegisterReading().toString();
						}
					}
				}
			}

			// This compares dates, so it is stricter than the query's midnight cutoff. A meter
			// removed earlier today is returned by the query but fails this check.
			if (spMtrHist.getRemovalDateTime() != null && spMtrHist.getRemovalDateTime().getDate()
					.isAfter(lastNonProvBsegDt)) {

				// code for removed meter
				Query<QueryResultRow> bsRegReadQuerymtrChg = this.createQuery(
						" from BillSegmentRegisterRead bsRegRead, BillSegment bseg where bsRegRead.endRegisterReadingId "
						+ " in(select rr.id from RegisterRead rr " + " 	where rr.readType <> :readType and "
						+ "  rr.meterRead in (select mr.id from MeterRead mr "
						+ " 		where  rr.meterRead =mr.id " + "  and mr.meterConfiguration=:meterConfiguration )) and bseg.id = bsRegRead.id.billSegment.id"
						+ " and bseg.billSegmentStatus=:bsegStatus ");
				bsRegReadQuerymtrChg.bindId("meterConfiguration", mtrCfg.getId());
				bsRegReadQuerymtrChg.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
				bsRegReadQuerymtrChg.bindLookup("readType", ReadTypeLookup.constants.SYSTEM_ESTIMATE);
				bsRegReadQuerymtrChg.addResult("BillSegmentRegisterRead_Id", "bsRegRead.id");
				bsRegReadQuerymtrChg.addResult("endReadDateTime", "bsRegRead.endReadDateTime");
				bsRegReadQuerymtrChg.orderBy("endReadDateTime", -1);
				QueryResultRow resultRowbillSeg = (QueryResultRow) bsRegReadQuerymtrChg.firstRow();
				if (notNull(resultRowbillSeg)) {
					BillSegmentRegisterRead_Id registerRead_Id = (BillSegmentRegisterRead_Id) resultRowbillSeg.get("BillSegmentRegisterRead_Id");
					regDateTime = ((BillSegmentRegisterRead)registerRead_Id.getEntity()).getEndReadDateTime();
					MeterRead mtrRead = ((RegisterRead)(((BillSegmentRegisterRead)registerRead_Id.getEntity()).getEndRegisterReadingId()).getEntity()).getMeterRead();
					lastBillMtrConfigId = mtrRead.getMeterConfiguration().getId().getIdValue();

				}
				// lastBillMtrConfigId is never reset between entries, so it holds the
				// configuration of the latest frozen billed read found so far. This branch runs
				// only when this removed configuration is that one.
				if (mtrCfg.getId().getIdValue().equals(lastBillMtrConfigId)) {
					MeterRead_Id mrId = spMtrHist.fetchRemovalMeterRead().getId();
					MeterRead firstRemovedMtr = (MeterRead) mrId.getEntity();
					MeterReadRegisterReads firstRemovedMtrRegRead = firstRemovedMtr.getRegisterReads();

					if (mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)) {
						for (RegisterRead mtChgStartRegReadMatch : firstRemovedMtrRegRead) {
							if (mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
									.equals("KWH")) {
								meterChngUnitsKWHMatchStart = mtChgStartRegReadMatch.getRegisterReading();
							}
							if (mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
									.equals("KVAH")) {
								meterChngUnitsKVAHMatchStart = mtChgStartRegReadMatch.getRegisterReading();
							}
							if (mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
									.equals("KVA") || mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId()
									.getIdValue().trim().equals("KW")) {
								meterChngUnitsKVAMDI.add(mtChgStartRegReadMatch.getRegisterReading());
							}
						}

						// pREVKWH and pREVKVAH come from the install read captured above for a
						// configuration with no frozen billed read, possibly on an earlier entry.
						// For example, a removal read of 1500 against an install read of 1200
						// gives 300 billed units.
						meterChagbilledConsumptionKWH = meterChngUnitsKWHMatchStart
								.subtract(new BigDecimal(pREVKWH));
						meterChagbilledConsumptionKVAH = meterChngUnitsKVAHMatchStart
								.subtract(new BigDecimal(pREVKVAH));
					} else if (mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) {// covers faulty meter
																									// consumption
						PreparedStatement identifyFieldActivity = createPreparedStatement("select fa.FA_ID from ci_fa fa, ci_fa_char fachar "
								+ " where fa_type_cd='MTRREP' " + " and sp_id=:spId " + " and fa_status_flg='C' "
								+ " and fachar.char_type_cd='METERID' " + " and faChar.char_val_fk1=:meterId "
								+ " and fa.fa_id=fachar.fa_id " + " order by cre_dttm desc");

						identifyFieldActivity.bindId("spId", sp.getId());
						// row was already incremented for this entry, so get(row) reads the
						// following entry in removal-date order, taken as the meter installed in
						// place of this faulty one.
						Object[] nextInstallMtr = spMtrHist_mtrCfg_mtrList.get(row);
						Meter instlMtr = (Meter) nextInstallMtr[2];
						identifyFieldActivity.bindId("meterId", instlMtr.getId());
						FieldActivity fa = null;

						if (notNull(identifyFieldActivity.firstRow())) {
							fa = (FieldActivity) new FieldActivity_Id(
									((SQLResultRow) identifyFieldActivity.firstRow()).getString("FA_ID")).getEntity();
							if (notNull(fa)) {
								// Characteristic values are summed into the unbilled totals. A
								// value that is not numeric makes the BigDecimal constructor throw
								// NumberFormatException.
								for (FieldActivityCharacteristic faChar : fa.getCharacteristics()) {
									if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KWH")) {
										totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH
												.add(new BigDecimal(
														faChar.getAdhocCharacteristicValue().trim()));
									} else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
											.equals("CC12KVAH")) {
										totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH
												.add(new BigDecimal(
														faChar.getAdhocCharacteristicValue().trim()));
									} else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
											.equals("CC12KVA") || faChar.getId().getCharacteristicTypeId().getIdValue()
											.trim().equals("CC12KW")) {
										meterChngUnitsKVAMDI
												.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
									}
								}
							}
						}
					}
				} else {
					if (mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)) {
						MeterRead_Id mrId = spMtrHist.fetchRemovalMeterRead().getId();
						MeterRead firstRemovedMtr = (MeterRead) mrId.getEntity();
						MeterReadRegisterReads otherRemovedMtrRegReads = firstRemovedMtr.getRegisterReads();

						// For a removed configuration that is not the last billed one, units are
						// its removal read minus its own install read.
						PreparedStatement mtrEvtMrQuery = createPreparedStatement(
								"select mtrEvt.mr_id  from ci_sp_mtr_evt mtrEvt,  ci_sp_mtr_hist mtrHist " 
										+ " where mtrevt.sp_mtr_hist_id=mtrhist.sp_mtr_hist_id "
										+ "and mtrhist.mtr_config_id=:mtrCnfg " 
										+ " and mtrevt.sp_mtr_evt_flg='I' ");
						mtrEvtMrQuery.bindId("mtrCnfg", mtrCfg.getId());
						QueryResultRow resultRow2 = (QueryResultRow) mtrEvtMrQuery.firstRow();
						mtrEvtMrQuery.close();
						if (notNull(resultRow2)) {
							MeterRead_Id mRead_IdEvt = new MeterRead_Id(resultRow2.getString("MR_ID"));
							MeterReadRegisterReads mtrChgStRead = ((MeterRead) mRead_IdEvt.getEntity())
									.getRegisterReads();
							for (RegisterRead mtChgStartRegRead : mtrChgStRead) {
								if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
										.equals("KWH")) {
									meterChngUnitsKWHStart = mtChgStartRegRead.getRegisterReading();
								}
								if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
										.equals("KVAH")) {
									meterChngUnitsKVAHStart = mtChgStartRegRead.getRegisterReading();
								}
								if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
										.equals("KVA") || mtChgStartRegRead.getRegister().getUnitOfMeasure().getId()
										.getIdValue().trim().equals("KW")) {
									meterChngUnitsKVAMDI.add(mtChgStartRegRead.getRegisterReading());
								}
							}
						}
						for (RegisterRead mtChgRegRead : otherRemovedMtrRegReads) {
							if (mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
									.equals("KWH")) {
								meterChngUnitsKWH = mtChgRegRead.getRegisterReading();
							}
							if (mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
									.equals("KVAH")) {
								meterChngUnitsKVAH = mtChgRegRead.getRegisterReading();
							}
							if (mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
									.equals("KVA") || mtChgRegRead.getRegister().getUnitOfMeasure().getId()
									.getIdValue().trim().equals("KW")) {
								meterChngUnitsKVAMDI.add(mtChgRegRead.getRegisterReading());
							}

						}
						// For example, a removal read of 850 minus an install read of 100 adds
						// 750. The start values stay at zero, or at an earlier entry's value, when
						// no install read is found.
						totmeterChngUnitsKWH = meterChngUnitsKWH.subtract(meterChngUnitsKWHStart);
						totmeterChngUnitsKVAH = meterChngUnitsKVAH.subtract(meterChngUnitsKVAHStart);
						totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(totmeterChngUnitsKWH);
						totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH.add(totmeterChngUnitsKVAH);

					} else {
						if (mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) {
							PreparedStatement identifyFieldActivity = createPreparedStatement("select fa.FA_ID from ci_fa fa , ci_fa_char  faChar "
									+ " where fa_type_cd='MTRREP' " + " and sp_id=:spId " + " and fa_status_flg='C' "
									+ " and fachar.char_type_cd='METERID' " + " and faChar.char_val_fk1=:meterId "
									+ " and fa.fa_id=fachar.fa_id " + " order by cre_dttm desc");

							identifyFieldActivity.bindId("spId", sp.getId());
							Object[] nextInstallMtr = spMtrHist_mtrCfg_mtrList.get(row);
							Meter instlMtr = (Meter) nextInstallMtr[2];
							identifyFieldActivity.bindId("meterId", instlMtr.getId());
							FieldActivity fa = null;

							if (notNull(identifyFieldActivity.firstRow())) {
								fa = (FieldActivity) new FieldActivity_Id(
										((SQLResultRow) identifyFieldActivity.firstRow()).getString("FA_ID")).getEntity();
								if (notNull(fa)) {
									for (FieldActivityCharacteristic faChar : fa.getCharacteristics()) {
										if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
												.equals("CC12KWH")) {
											totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH
													.add(new BigDecimal(
															faChar.getAdhocCharacteristicValue().trim()));
										} else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
												.equals("CC12KVAH")) {
											totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH
													.add(new BigDecimal(
															faChar.getAdhocCharacteristicValue().trim()));
										} else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
												.equals("CC12KVA") || faChar.getId().getCharacteristicTypeId()
												.getIdValue().trim().equals("CC12KW")) {
											meterChngUnitsKVAMDI
													.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Total KWH is the unbilled units from all removed meters plus the billed consumption from
		// the last billed configuration.
		mtrChgTotUnitsKWHBD = totalmtrChangedUnbilledMrKWH.add(meterChagbilledConsumptionKWH);
		// Rounding mode 3 is floor at scale 2, so 12.349 becomes 12.34 and -12.341 becomes -12.35.
		mtrChgTotUnitsKWH = mtrChgTotUnitsKWHBD.setScale(2, 3).toString();
		mtrChgTotUnitsKVAH = totalmtrChangedUnbilledMrKVAH.add(meterChagbilledConsumptionKVAH)
				.setScale(2, 3).toString();

		logger.info("****Total Meter Change KWH units: " + mtrChgTotUnitsKWH);
		logger.info("****Total Meter Change KVAH units: " + mtrChgTotUnitsKVAH);
		// Both map values are floored to two decimals, the same as the logged strings.
		valueMap.put("ASSUNKWH", mtrChgTotUnitsKWHBD.setScale(2, 3));
		valueMap.put("ASSUNKVAH",
				totalmtrChangedUnbilledMrKVAH.add(meterChagbilledConsumptionKVAH).setScale(2, 3));
		return valueMap;

	}
}
