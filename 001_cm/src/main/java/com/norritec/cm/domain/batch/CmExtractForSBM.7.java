package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantities;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CmExtractForSBM extends CmExtractForSBM_Gen {

	private static Logger logger = LoggerFactory.getLogger(CmExtractForSBM.class);

	/**
	 * Shared by all instances. It must be set before averageBilling runs, which uses it as the end
	 * of every estimation period.
	 */
	private static DateTime readDateTime = null;

	private static FeatureConfiguration averagePriorityFeatureConfigurationName = null;
	
	/**
	 * This is an instance field, so values persist between averageBilling calls on the same
	 * object.
	 */
	private BigInteger[] avgOptVal = new BigInteger[] { BigInteger.ZERO, BigInteger.ZERO };
	private String tariffType;

	private Register register;

	/**
	 * Picks an estimate by the SUPPLYTY tariff type. LMV9 uses only the CC24 value. Other tariffs
	 * take one of three paths by how many reads retriveRowsForEstimation returns: none, fewer than
	 * avgOptVal[0], or enough. A non-zero CC24 is returned unrounded; every other result is scaled
	 * to 5 decimals.
	 */
	private BigDecimal averageBilling(ServiceAgreement sa, ServicePoint sp, MeterReaderRemark_Id remarkCode, ReadTypeLookup readTypeOfBSeg) {

		BigDecimal newAvgConsumption = BigDecimal.ZERO;

		ServiceAgreementTypeCharacteristics satChars = sa.getServiceAgreementType().getCharacteristics();
		for (ServiceAgreementTypeCharacteristic satChar : satChars) {

			// The last matching characteristic wins. If none match, tariffType keeps its value
			// from an earlier call.
			if (satChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("SUPPLYTY")) {
				tariffType = satChar.getCharacteristicValue().trim();
			}

		}

		// The tariff type is the option type and the sequence is always 1.
		FeatureConfigurationOption_Id avgWfmOpt = new FeatureConfigurationOption_Id(averagePriorityFeatureConfigurationName, tariffType, BigInteger.ONE);

		Query<FeatureConfigurationOption> qry = createQuery(" from FeatureConfigurationOption wfmOpt " + " where wfmOpt.id=:optionType ");
		qry.bindId("optionType", avgWfmOpt);

		FeatureConfigurationOption wfmOpt = qry.firstRow();
		// The option value is "count" or "count,factor", for example "3,2". avgOptVal[0] sets how
		// many reads are needed and avgOptVal[1] is the provisional factor.
		String[] optionValues = wfmOpt.getValue().split(",");

		avgOptVal[0] = new BigInteger(optionValues[0]);

		// With a single value, avgOptVal[1] keeps whatever an earlier call on this instance left
		// there, starting at zero.
		if (optionValues.length == 2) {
			avgOptVal[1] = new BigInteger(optionValues[1]);
		}

		if (!tariffType.trim().equals("LMV9")) {

			BigDecimal oneDayConsumption = BigDecimal.ZERO;
			Date existingBillDate = getSystemDateTime().getDate();

			List<SQLResultRow> estimateBSegRegisterReads = new ArrayList<SQLResultRow>();

			if (notNull(remarkCode)) {

				if (notNull(remarkCode.getEntity())) {

					estimateBSegRegisterReads = retriveRowsForEstimation(sa, (MeterReaderRemark) remarkCode.getEntity(), readTypeOfBSeg, sp, avgOptVal[0]);
				} else {
					logger.info("provided remarkCode doesn't exists with the system Please Provide!....");
				}
				System.out.println();
			} else {
				logger.info("provided remarkCode doesn't exists with the system Please Provide!....");
			}

			if (isNull(estimateBSegRegisterReads) || estimateBSegRegisterReads.isEmpty()) {

				// With no factor, tariffs other than LMV1 and LMV10 raise a bill error, then all
				// fall back to getNewAverageConsLmvOneten.
				if (isNull(avgOptVal[1]) || avgOptVal[1].equals(new BigInteger("0"))) {

					if (!tariffType.equals("LMV1") && !tariffType.equals("LMV10")) {
						addError(MessageRepository.billError());
					}

					newAvgConsumption = getNewAverageConsLmvOneten(sa, sp);

				} else {

					// spread the provisional consumption over the days since the last frozen bill, per 30 days

					BigDecimal provisionalCons = new BigDecimal(avgOptVal[1].floatValue());

					ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
					BigDecimal allowedConsumption = BigDecimal.ZERO;

					for (ServiceAgreementContractQuantity sacq : sacqs) {

						// Sanctioned load is summed in kW: 10 BHP gives 7.46, 10 kW gives 10, 9
						// kVA gives 10.
						if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP")) {

							allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().multiply(new BigDecimal(0.746)));
						}

						if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW")) {
							allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
						}

						if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA")) {
							allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));
						}
					}

					// Sorted by end date descending, so firstRow is the newest frozen segment.
					PreparedStatement bsegQuery = createPreparedStatement("select bseg.end_dt" + " from ci_bseg bseg " + " where bseg.sa_id=:saId "
							+ " and bseg.bseg_stat_flg=:bsegStatus " + " order by bseg.end_dt desc");

					bsegQuery.bindId("saId", sa.getId());
					bsegQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);

					SQLResultRow bseg = bsegQuery.firstRow();

					// With no frozen segment, the period starts at the meter installation read
					// date.
					if (isNull(bseg)) {
						SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);

						if (isNull(installDataRow)) {
							addError(MessageRepository.billError());

						}
						existingBillDate = installDataRow.getDate("READ_DTTM");

					} else {
						existingBillDate = bseg.getDate("END_DT");
					}

					System.out.println();
					DateInterval dateDiff = readDateTime.difference(existingBillDate);
					// A factor of 2, 10 kW allowed and 60 days gives 2 × 10 × (60 / 30) = 40.
					newAvgConsumption = provisionalCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays()).divide(new BigDecimal(30)));
				}
			}

			else if (estimateBSegRegisterReads.size() < avgOptVal[0].intValue()) {

				if (tariffType.equals("LMV1") || tariffType.equals("LMV10")) {
					newAvgConsumption = getNewAverageConsLmvOneten(sa, sp);
				} else {
					BigDecimal averageCons = new BigDecimal(avgOptVal[1].floatValue());

					BigDecimal cc24 = BigDecimal.ZERO;
					ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
					for (ServiceAgreementCharacteristic saChar : saChars) {

						if (saChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("CC24")) {
							String cc24Value = saChar.getAdhocCharacteristicValue();
							cc24 = new BigDecimal(cc24Value);
						}
					}

					// A non-zero CC24 replaces the calculation and skips the 5-decimal scaling at
					// the end.
					if (!cc24.equals(BigDecimal.ZERO)) {

						newAvgConsumption = cc24;
						return newAvgConsumption;
					} else {

						SQLResultRow latestBillSegmentRead = getLatestBillSegmentRead(sp);

						if (isNull(latestBillSegmentRead)) {
							SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);

							if (isNull(installDataRow)) {
								addError(MessageRepository.billError());

							}
							existingBillDate = installDataRow.getDate("READ_DTTM");
						} else {
							// The value set here is replaced below by the frozen bill segment date
							// or the install date.
							existingBillDate = latestBillSegmentRead.getDate("END_READ_DTTM");
						}

						ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
						BigDecimal allowedConsumption = BigDecimal.ZERO;
						for (ServiceAgreementContractQuantity sacq : sacqs) {

							if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP")) {

								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().multiply(new BigDecimal(0.746)));
							}

							if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW")) {

								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
							}

							if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA")) {

								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));
							}
						}

						PreparedStatement bsegQuery = createPreparedStatement("select bseg.end_dt" + " from ci_bseg bseg " + " where bseg.sa_id=:saId "
								+ " and bseg.bseg_stat_flg=:bsegStatus " + " order by bseg.end_dt desc");

						bsegQuery.bindId("saId", sa.getId());
						bsegQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);

						SQLResultRow bseg = bsegQuery.firstRow();

						if (isNull(bseg)) {
							SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);

							if (isNull(installDataRow)) {
								addError(MessageRepository.billError());

							}
							existingBillDate = installDataRow.getDate("READ_DTTM");

						} else {
							existingBillDate = bseg.getDate("END_DT");
						}

						DateInterval dateDiff = readDateTime.difference(existingBillDate);
						// Same formula as the no-reads path: factor × allowed load × days / 30.
						newAvgConsumption = averageCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays()).divide(new BigDecimal(30)));
					}

				}

			}
			else {

				// Rows are taken newest first, so index avgOptVal[0]-1 is the oldest row in the
				// window. With avgOptVal[0]=3, rows 0..2 span from row 2's start read to row 0's
				// end read.
				String latestRegread_ = estimateBSegRegisterReads.get(0).getString("END_REG_READ_ID");
				String oldestRegread_ = estimateBSegRegisterReads.get(0 + avgOptVal[0].intValue() - 1).getString("START_REG_READ_ID");

				DateTime latestRegread_dttm = estimateBSegRegisterReads.get(0).getDateTime("END_READ_DTTM");
				DateTime oldestRegread_dttm = estimateBSegRegisterReads.get(0 + avgOptVal[0].intValue() - 1).getDateTime("START_READ_DTTM");

				RegisterRead latestRegread = (RegisterRead) new RegisterRead_Id(latestRegread_).getEntity();
				RegisterRead oldestRegread = (RegisterRead) new RegisterRead_Id(oldestRegread_).getEntity();

				BigDecimal totalRegisterReading = BigDecimal.ZERO;
				BigDecimal totalReadingDays = BigDecimal.ZERO;

				totalRegisterReading = latestRegread.getRegisterReading().subtract(oldestRegread.getRegisterReading());
				DateInterval totalReadingDays_ = latestRegread_dttm.difference(oldestRegread_dttm);

				totalReadingDays = new BigDecimal(totalReadingDays_.getTotalDays());

				logger.info(new StringBuilder().append("Total register readings for calculation:").append(totalRegisterReading.toString()).toString());
				logger.info(new StringBuilder().append("Total number of days for calculation: ").append(totalReadingDays_.getDays()).toString());

				// Reading 1500 minus 1200 over 60 days gives 5 per day.
				oneDayConsumption = totalRegisterReading.divide(totalReadingDays);

				logger.info(new StringBuilder().append("One day consumption: ").append(oneDayConsumption.floatValue()).toString());

				PreparedStatement bsegQuery = createPreparedStatement("select bseg.end_dt" + " from ci_bseg bseg " + " where bseg.sa_id=:saId "
						+ " and bseg.bseg_stat_flg=:bsegStatus " + " order by bseg.end_dt desc");

				bsegQuery.bindId("saId", sa.getId());
				bsegQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);

				SQLResultRow bseg = bsegQuery.firstRow();

				// This branch has no meter-install fallback, so a frozen bill segment is expected
				// to exist.
				existingBillDate = bseg.getDate("END_DT");

				Date estimationBillDate = readDateTime.getDate();

				BigDecimal estimationDays = new BigDecimal(estimationBillDate.difference(existingBillDate).getTotalDays());

				// 5 per day over 30 days since the last frozen bill end gives 150.
				newAvgConsumption = oneDayConsumption.multiply(estimationDays);
			}

			logger.info(new StringBuilder().append(" Provisional Average Consumption : ").append(newAvgConsumption.toString()).toString());
		} else if (tariffType.trim().equals("LMV9")) {

			// For LMV9 only CC24 counts. Without it the result stays zero.
			BigDecimal cc24 = BigDecimal.ZERO;
			ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
			for (ServiceAgreementCharacteristic saChar : saChars) {

				if (saChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("CC24")) {
					String cc24Value = saChar.getAdhocCharacteristicValue();
					cc24 = new BigDecimal(cc24Value);
				}
			}

			if (!cc24.equals(BigDecimal.ZERO)) {
				newAvgConsumption = cc24;
				return newAvgConsumption;
			}

		}

		// Only results that reach this line are rounded half-even to 5 decimals.
		newAvgConsumption = newAvgConsumption.setScale(5, BigDecimal.ROUND_HALF_EVEN);

		return newAvgConsumption;
	}

}
