package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_DTO;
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
import java.util.Iterator;
import java.util.List;

/**
 * Batch extract that works out a provisional (estimated) consumption for a service agreement,
 * using either its past register reads or its contract quantities and a configured factor.
 */
public class CmExtractForSBM extends CmExtractForSBM_Gen {

	private static Logger logger = LoggerFactory.getLogger(CmExtractForSBM.class);

	/**
	 * Static, so readDateTime, the feature configuration and supplyTypeLMV9 are shared by every
	 * instance of this class; they must be set before provisionalBilling runs.
	 */
	private static DateTime readDateTime = null;
	private static FeatureConfiguration provisionalPriorityFeatureConfigurationName = null;
	private static String supplyTypeLMV9 = null;
	private Register register;
	

	// Member fields store provisional configuration options
	private BigInteger[] provOptVal = new BigInteger[] { BigInteger.ZERO,
			BigInteger.ZERO };
	private String tariffType;

	/**
	 * Returns the provisional consumption rounded to 5 decimals, or zero with no rounding when no
	 * supply type characteristic is found on the SA type.
	 */
	private BigDecimal provisionalBilling(ServiceAgreement sa,
			ServicePoint sp, MeterReaderRemark_Id remarkCode,
			ReadTypeLookup readTypeOfBSeg) {
		BigDecimal newProvConsumption = BigDecimal.ZERO;
		/* Starts Provisional Billing Calculation */
		/* Identify the tariff type */
		ServiceAgreementType_DTO saTypeDTO = sa.getServiceAgreementType().getDTO();
		ServiceAgreementTypeCharacteristics saTypeChars = ((ServiceAgreementType) saTypeDTO.getEntity())
				.getCharacteristics();
		Iterator <ServiceAgreementTypeCharacteristic> saCharsItr = saTypeChars.iterator();
		// If the SA type has more than one SUPPLYTY characteristic, the last one iterated wins.
		while(saCharsItr.hasNext()){
			ServiceAgreementTypeCharacteristic saTypeChar = saCharsItr.next();
			if(saTypeChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SUPPLYTY"))
				tariffType = saTypeChar.getCharacteristicValue();
		}
		if ((!isNull(tariffType)) && !tariffType.isEmpty()) {

			// The option is keyed by the feature configuration, the tariff type as option type,
			// and sequence 1.
			FeatureConfigurationOption_Id wfmConfOption = new FeatureConfigurationOption_Id(
					provisionalPriorityFeatureConfigurationName,
					tariffType, BigInteger.ONE);
			
			Query<FeatureConfigurationOption> qry = createQuery(" from FeatureConfigurationOption wfmOpt  where wfmOpt.id=:optionType ");
			qry.bindId("optionType", wfmConfOption); 
			FeatureConfigurationOption wfmOpt = qry.firstRow();
			
			//Assigning provisional configuration values in to respective variable
			String[] str = wfmOpt.getValue().split(",");
			provOptVal[0] = new BigInteger(str[0]);
			if(str.length==2 ){
				provOptVal[1] = new BigInteger(str[1]);
			}
			// Every tariff other than LMV9 estimates from reads when enough are present, and from
			// contract quantities otherwise.
			if(!"LMV9".equals(tariffType.trim())){
				/* Starts Estimation Logic for Rate Code Other than LMV9 */
				// To store consumption reads
				List<SQLResultRow> estimateBSegRegisterReads = new ArrayList<SQLResultRow>();	
				//To get one day consumption
				BigDecimal oneDayConsumption = BigDecimal.ZERO	;
				Date existingBillDate = this.getSystemDateTime().getDate();
				if(notNull(remarkCode)){
					if(notNull(remarkCode.getEntity())){
						estimateBSegRegisterReads = retriveRowsForEstimation(sa, remarkCode.getEntity(),
								readTypeOfBSeg,sp, provOptVal[0]);
					}
					else{
						logger.info("provided remarkCode doesn't exists with the system Please Provide!....");
					}
				}else{
					logger.info("provided remarkCode doesn't exists with the system Please Provide!....");
				}
				/* Check if no prior consumption reads present */
				if (isNull(estimateBSegRegisterReads) || estimateBSegRegisterReads.isEmpty()) {
					if(isNull(provOptVal[1])){
						addError(MessageRepository.billError());
					}
					BigDecimal provisionalCons = new BigDecimal (provOptVal[1].floatValue());
					
					/* Take Values of HP,KW,KVA and create the formula as per the below code */
					
					ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
					BigDecimal allowedConsumption = BigDecimal.ZERO;
					// Allowed load in kW is HP × 0.746 + kW + kVA ÷ 0.9. For example, 10 HP, 5 kW
					// and 9 kVA give about 7.46 + 5 + 10 = 22.46.
					for(ServiceAgreementContractQuantity sacq:sacqs){
						if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP"))
							allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().multiply(new BigDecimal(0.746)));
						if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW"))
								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
						if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA"))
								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));
					}
					// To get the day count from last read date
					PreparedStatement qry3 = createPreparedStatement("select bseg.end_dt from ci_bseg bseg "
							+ " where bseg.sa_id=:saId "
							+ " and bseg.bseg_stat_flg=:bsegStatus "
							+ " order by bseg.end_dt desc");
					qry3.bindId("saId", sa.getId());
					qry3.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
					SQLResultRow bseg = qry3.firstRow();
					// With no frozen segment yet, the meter installation read date stands in as
					// the last bill date.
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
					
					// For example, factor 2, load 22.46 and 60 days give 2 × 22.46 × 2 = 89.84.
					newProvConsumption = provisionalCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays()).divide(new BigDecimal(30)));
				
				} else if (estimateBSegRegisterReads.size() < provOptVal[0].intValue()) {
					/* Code to get latest bill segment read end date and time */
					SQLResultRow latestBillSegmentRead = this.getLatestBillSegmentRead(sp);

					/* Check if latest bill segment reads found */
					if (isNull(latestBillSegmentRead)) {

						SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);
							
						if (isNull(installDataRow)) {
							addError(MessageRepository.billError());
						}
						
						existingBillDate = installDataRow.getDate("READ_DTTM");
					} else {
						existingBillDate = latestBillSegmentRead.getDate("END_READ_DTTM");
					}

					BigDecimal provisionalCons = new BigDecimal (provOptVal[1].floatValue());
				
					/* Take Values of HP,KW,KVA and create the formula as per the below code */
					
					ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
					BigDecimal allowedConsumption = BigDecimal.ZERO;
					for(ServiceAgreementContractQuantity sacq:sacqs){
						if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP"))
							allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().multiply(new BigDecimal(0.746)));
						if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW"))
								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
						if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA"))
								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));
					}
				
					// To get the day count from last read date 
					PreparedStatement qry3 = createPreparedStatement("select bseg.end_dt from ci_bseg bseg "
							+ " where bseg.sa_id=:saId "
							+ " and bseg.bseg_stat_flg=:bsegStatus "
							+ " order by bseg.end_dt desc");
					qry3.bindId("saId", sa.getId());
					qry3.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
					SQLResultRow bseg = qry3.firstRow();
					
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
					
					newProvConsumption = provisionalCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getDays()).divide(new BigDecimal(30)));
				
				} else {
					/* Calculate if all reads present */

					/* Index 0 has latest reads and index last has oldest reads */

					/* Latest Register Reads and Time */
					String latestRegread_ = estimateBSegRegisterReads.get(0).getString("END_REG_READ_ID");
					/* Oldest Register Reads */
					String oldestRegread_ = estimateBSegRegisterReads.get(provOptVal[0].intValue() - 1).getString("START_REG_READ_ID");
					DateTime latestRegread_dttm = estimateBSegRegisterReads.get(0).getDateTime("END_READ_DTTM");
					DateTime oldestRegread_dttm = estimateBSegRegisterReads.get(provOptVal[0].intValue() - 1).getDateTime("START_READ_DTTM");
					
					RegisterRead latestRegread = new RegisterRead_Id(latestRegread_).getEntity();
					RegisterRead oldestRegread = new RegisterRead_Id(oldestRegread_).getEntity();
					
					
					
					BigDecimal totalRegisterReading = BigDecimal.ZERO;
					BigDecimal totalReadingDays = BigDecimal.ZERO;
					// Consumption over the window is the latest reading minus the oldest reading.
					totalRegisterReading = latestRegread.getRegisterReading().subtract(oldestRegread.getRegisterReading());

					//To get the day count     
					DateInterval totalReadingDays_ = latestRegread_dttm.difference(oldestRegread_dttm);
					totalReadingDays = new BigDecimal(totalReadingDays_.getDays());
	
					logger.info(new StringBuilder ("Total register readings for calculation:").append(totalRegisterReading.toString()).toString());

					logger.info(new StringBuilder("Total number of days for calculation: ").append(totalReadingDays_.getDays()).toString());

					/* One Day consumption  */
					oneDayConsumption = totalRegisterReading.divide(totalReadingDays);

					logger.info(new StringBuilder("One day consumption: ").append(oneDayConsumption.floatValue()).toString());
					
						
						// To get the day count from last read date 
		        PreparedStatement qry3 = createPreparedStatement("select bseg.end_dt from ci_bseg bseg "
		                          + " where bseg.sa_id=:saId "
		                          + " and bseg.bseg_stat_flg=:bsegStatus "
		                          + " order by bseg.end_dt desc");
		        qry3.bindId("saId", sa.getId());
		        qry3.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		        SQLResultRow bseg = qry3.firstRow();
		        
		        existingBillDate = bseg.getDate("END_DT"); 
				Date estimationBillDate = readDateTime.getDate();

		        // One-day consumption is applied to the days from the last frozen segment end to
		        // the read date; 10 per day over 30 days gives 300.
		        BigDecimal estimationDays = new BigDecimal(estimationBillDate.difference(existingBillDate).getTotalDays());
					newProvConsumption = oneDayConsumption.multiply(estimationDays);

				}
					logger.info(new StringBuilder(" Provisional Estimated Consumption : ").append(newProvConsumption.toString()).toString());
	    
			
			}else if ("LMV9".equals(tariffType.trim())){
				/* Starts Estimation Logic for Rate Code  LMV9 */
				String supplyType= "";
				Date existingBillDate = this.getSystemDateTime().getDate();
				ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
				for(ServiceAgreementCharacteristic saChar:saChars){
					// The supply type comes from the SA's CMSTCD characteristic; the last match
					// wins.
					if(saChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("CMSTCD"))
						supplyType = saChar.getCharacteristicValue();
				}
				if("".equals(supplyType)){
					addError(MessageRepository.billError());
				}
					/* Normal Logic for RATE Code LMV9*/
					FeatureConfigurationOption_Id provWfmConfOption = new FeatureConfigurationOption_Id(
						provisionalPriorityFeatureConfigurationName,
						supplyType, BigInteger.ONE);
					
					Query<FeatureConfigurationOption> wfmQry = createQuery(" from FeatureConfigurationOption wfmOpt  where wfmOpt.id=:optionType ");
					wfmQry.bindId("optionType", provWfmConfOption); 
					// This option is keyed by the supply type rather than the tariff type, and
					// again uses sequence 1.
					FeatureConfigurationOption provWfmOpt = wfmQry.firstRow();
					
					BigDecimal provisionalCons = BigDecimal.ONE;
					String provisionalCon = provWfmOpt.getValue();
					//Split on supplyLMV9 and store the value in provisionalCon
					if(supplyType == null ? supplyTypeLMV9 == null : supplyType.equals(supplyTypeLMV9)){
						provisionalCons = new BigDecimal(provisionalCon.split(",")[0]);
					}else {
					//Split on other supply types and store the value in provisionalCon
					provisionalCons = new BigDecimal(provisionalCon.split(",")[1]);
					}

					/* Take Values of HP,KW,KVA and create the formula as per the below code */

					ServiceAgreementContractQuantities sacqs = sa
								.getContractQuantities();
						BigDecimal allowedConsumption = BigDecimal.ONE;
						for (ServiceAgreementContractQuantity sacq : sacqs) {

						if (sacq
							.getId()
							.getContractQuantityType()
								.getId()
								.getIdValue()
								.trim().equals("SANCBHP"))
								allowedConsumption = allowedConsumption.add( sacq.getContractQuantity().multiply(new BigDecimal(0.746)));
							if (sacq
									.getId().getContractQuantityType()
									.getId().getIdValue()
									.trim().equals("SANCKW"))
									allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
								if (sacq
										.getId().getContractQuantityType()
										.getId().getIdValue()
										.trim().equals("SANCKVA"))
										allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));
								
					}

						// To get the day count from last read date 
		        PreparedStatement qry3 = createPreparedStatement("select bseg.end_dt from ci_bseg bseg "
		                          + " where bseg.sa_id=:saId "
		                          + " and bseg.bseg_stat_flg=:bsegStatus "
		                          + " order by bseg.end_dt desc");
		        qry3.bindId("saId", sa.getId());
		        qry3.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		        SQLResultRow bseg = qry3.firstRow();

					// Same fallback as the other branches: the installation read date is used when
					// there is no frozen segment.
					if (isNull(bseg)) {

						SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);
					

						if (isNull(installDataRow)) {
							addError(MessageRepository.billError());
						}

						existingBillDate = installDataRow.getDate("READ_DTTM");
					} else {
						existingBillDate = bseg.getDate("END_DT");
					}

					// To get the day count  								
					DateInterval dateDiff = readDateTime.difference(existingBillDate);
		
					// Same shape as the non-LMV9 formula: factor × load × days ÷ 30.
					newProvConsumption = provisionalCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays()).divide(new BigDecimal(30)));

			}

			// Half-even rounding to 5 places; for example, 1.234565 becomes 1.23456 and 1.234575
			// becomes 1.23458.
			newProvConsumption = newProvConsumption.setScale(5, BigDecimal.ROUND_HALF_EVEN);
			
		}
		/* BigDecimal newProvConsumption already Initialized */
		return newProvConsumption;		
	}

}
