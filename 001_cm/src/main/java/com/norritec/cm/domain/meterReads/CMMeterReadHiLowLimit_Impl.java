/*
 * Computes low and high acceptance limits for a meter register reading, then runs a meter read
 * estimation for that reading. The caller supplies inputs through the setters, calls invoke, and
 * reads the limits, the estimated reading, the trend area and the trend class back through the
 * getters; all of these are instance fields. Invoke finds the latest earlier read on the same
 * meter configuration and picks a feature configuration option that matches the agreement type's
 * supply characteristic. It scales that option's low and high factors by time-of-use percentage
 * and by contract quantity, and adds the result to the previous register reading. It then sends a
 * request document to a business service and passes register data to the estimation algorithm of a
 * fixed trend area.
 */
package com.norritec.cm.domain.meterReads;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.api.lookup.EstimateTypeLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation.MeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation.TrendAreaMeterReadEstimationData;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea_Id;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass_Id;
import com.norritec.ccb.domain.common.installation.algorithm.meterReadHigh.MeterReadHighLowLimitsAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * The algorithm parameters come from the generated superclass: the excluded units list, the
 * feature configuration, and up to three time-of-use entries.
 */
public class CMMeterReadHiLowLimit_Impl extends CMMeterReadHiLowLimit_Gen
		implements MeterReadHighLowLimitsAlgorithmSpot {
	
	Logger logger = LoggerFactory.getLogger(CMMeterReadHiLowLimit_Impl.class);
	ServicePoint servicePoint;
	ServiceAgreement serviceAgreement;
	ServiceAgreement_Id serviceAgreementId;
	DateTime readDateTime;
	Register register;
	/**
	 * Both limits stay null until invoke reaches the contract-quantity branch. They are not
	 * cleared when invoke skips that branch.
	 */
	BigDecimal lowLimit;
	BigDecimal highLimit;
	/**
	 * Stays zero unless invoke runs the estimation algorithm, which happens only for the estimate
	 * types checked at the end of invoke.
	 */
	BigDecimal estiRegRead = BigDecimal.ZERO;
	String featureConfName;
	String[] unitOfMesureArray;
	/**
	 * Starts true. Invoke sets it to false when the register's unit of measure appears in the
	 * excluded list, and limits are computed only while it is true.
	 */
	Boolean uomBoolean = true;
	ReadTypeLookup readTypeLookup;
	TrendArea trendArea;
	TrendClass trendClass;
	EstimateTypeLookup estimateTypeLookup;
	BigInteger numberOfReads = BigInteger.ZERO;

	@Override
	public BigDecimal getEstimatedRegisterReading() {
		return estiRegRead;
	}

	@Override
	public BigDecimal getHighLimit() {
		// Returns null when invoke computed no limits.
		logger.info("Output highLimit: " + highLimit);
		return highLimit;
	}

	@Override
	public BigDecimal getLowLimit() {
		logger.info("Output lowLimit: " + lowLimit);
		return lowLimit;
	}

	@Override
	public BigInteger getNumberOfReads() {
		return numberOfReads;
	}

	@Override
	public TrendArea getTrendArea() {
		return trendArea;
	}

	@Override
	public TrendClass getTrendClass() {
		return trendClass;
	}

	@Override
	public void setEstimateType(EstimateTypeLookup estimateType) {
		estimateTypeLookup = estimateType;
		logger.info("Input EstimateTypeLookup: " + estimateTypeLookup);
	}

	@Override
	public void setNumberOfReads(BigInteger numberOfReadsValue) {
		numberOfReads = numberOfReadsValue;
		logger.info("Input numberOfReads: " + numberOfReads);
	}

	@Override
	public void setReadDateTime(DateTime readDateTimeValue) {
		readDateTime = readDateTimeValue;
		logger.info("Input ReadDateTime: " + readDateTime);
	}

	@Override
	public void setReadType(ReadTypeLookup readType) {
		readTypeLookup = readType;
		logger.info("input ReadTypeLookup: " + readTypeLookup);
	}

	@Override
	public void setRegister(Register registerValue) {
		register = registerValue;
		logger.info("Input Register: " + register);
	}

	@Override
	public void setServiceAgreement(ServiceAgreement serviceAgreementValue) {
		serviceAgreement = serviceAgreementValue;
		logger.info("Input ServiceAgreement: " + serviceAgreement);
	}

	@Override
	public void setServicePoint(ServicePoint servicePointValue) {
		servicePoint = servicePointValue;
		logger.info("Input ServicePoint: " + servicePoint);
	}

	@Override
	public void setTrendArea(TrendArea trendAreaValue) {
		this.trendArea = trendAreaValue;
		logger.info("Input TrendArea: " + trendArea);
	}

	@Override
	public void setTrendClass(TrendClass trendClassValue) {
		trendClass = trendClassValue;
		logger.info("Input TenderClass:" + trendClass);
	}

	/**
	 * Needs the register, the read date/time and the estimate type set before it is called,
	 * because each of them is dereferenced unconditionally. The service point is needed when a
	 * previous read exists.
	 */
	@Override
	public void invoke() {
		System.out.println();
		String stringSql;
		Query query;
		QueryIterator queryIterator;
		DateTime prevReadDateTime = null;
		MeterRead_Id mrid = null;
		BigDecimal regReading;
		Double lowVal, hiVal, unroundedLimit;
		String timeOfUse="";
		
		MeterConfiguration_Id meterConfiguration_Id = register
				.getMeterConfiguration().getId();
		String unitOfMesure = register.getUnitOfMeasure().getId().getIdValue()
				.trim();
		logger.info("Unit  Of Mesure :" + unitOfMesure);
		
		// Registers without a time-of-use keep an empty string, which later matches no time-of-use
		// parameter.
		if(register.getTimeOfUseId()!=null) {
		   timeOfUse = register.getTimeOfUseId().getIdValue().trim();
		logger.info("Time Of Use :" + timeOfUse);
		}
		// Only the whole list is trimmed, not each entry. An entry such as " KWH" after a comma
		// therefore does not match "KWH".
		unitOfMesureArray = getUnitOfMeasure().trim().split(",");
		for (int count = 0; count < unitOfMesureArray.length; count++) {
			if (unitOfMesure.equals(unitOfMesureArray[count]))

			{
				uomBoolean = false;
			}
		}
		
		if (uomBoolean) {
			// Selects reads on the same meter configuration strictly before this read's date/time.
			// Sorting them newest first lets the first row be the most recent earlier read.
			stringSql = "from MeterRead mr where mr.meterConfiguration=:meterConfiguration and mr.readDateTime<:readDateTime";
			query = createQuery(stringSql);
			query.bindId("meterConfiguration", meterConfiguration_Id);
			query.bindDateTime("readDateTime", readDateTime);
			query.addResult("readDateTime", "mr.readDateTime");
			query.addResult("id", "mr.id");
			query.orderBy("readDateTime", -1);
			logger.info("Read Date Time :" + readDateTime);
			queryIterator = query.iterate();
			// Only the first row is read. With no earlier read, prevReadDateTime stays null and
			// all limit work is skipped.
			if (queryIterator.hasNext()) {
				QueryResultRow queryResultRow = (QueryResultRow) queryIterator
						.next();

				DateTime dateTime = (DateTime) queryResultRow
						.get("readDateTime");
				mrid = (MeterRead_Id) queryResultRow.get("id");
				prevReadDateTime = dateTime;
				logger.info("Date Time :" + dateTime + " Meter Read Id :" + mrid
						+ " ReadDateTime :" + readDateTime);
				System.out.println("Date Time :" + dateTime + " Meter Read Id :"
						+ mrid + " ReadDateTime :" + readDateTime);
			}
			queryIterator.close();

			if (!isNull(prevReadDateTime)) {
				stringSql = "from ServiceAgreementServicePoint sasp where sasp.servicePoint =:servicePoint";
				query = createQuery(stringSql);
				query.bindEntity("servicePoint",
						(SimpleKeyedBusinessEntity) servicePoint);
				query.addResult("serviceAgreement", "sasp.serviceAgreement");
				queryIterator = query.iterate();
				// A row is taken only when no agreement was passed in through the setter. The
				// query sets no order, so with several agreements the chosen one is not fixed.
				while (isNull(serviceAgreement) && queryIterator.hasNext()) {
					serviceAgreement = (ServiceAgreement) queryIterator.next();
				}
				queryIterator.close();

				logger.info("Service Agreement : " + serviceAgreement);
				// Counts whole days between the previous read and this one; the count feeds both
				// limit formulas below.
				long diffDays = readDateTime.difference(prevReadDateTime)
						.getDays();
				ServiceAgreementType_Id satid = serviceAgreement
						.getServiceAgreementType().getId();
				ServiceAgreementType serviceAT = satid.getEntity();
				Set charSet = serviceAT.getCharacteristics().asSet();
				Iterator iterator = charSet.iterator();
				String supplyType, supplyValue = null;
				// Takes the value of the first characteristic whose type is "SUPPLYTY" in set
				// iteration order. If none matches, supplyValue stays null.
				while (iterator.hasNext()) {
					ServiceAgreementTypeCharacteristic satc = (ServiceAgreementTypeCharacteristic) iterator
							.next();
					supplyType = satc.fetchIdCharacteristicType().getId()
							.getIdValue().trim();
					System.out.println(supplyType);
					if (supplyType.equals("SUPPLYTY"))
					{
						supplyValue = satc.fetchCharacteristicValue()
								.fetchIdCharacteristicValue().trim();
						break;
					}
				}
				logger.info("supply Type : " + supplyValue);
				featureConfName = getFeatureConfName().getId().getIdValue()
						.trim();
				logger.info("Feature Configuration Name : " + featureConfName);
				FeatureConfiguration_Id fc = new FeatureConfiguration_Id(
						featureConfName);
				FeatureConfiguration fcEntity = fc.getEntity();
				Set setOptions = fcEntity.getOptions().asSet();
				Iterator iteratorOptions = setOptions.iterator();
				FeatureConfigurationOption featureConfigurationOption;
				String fcoValue="";
				// Compares each option type's trimmed text against the supply value, ignoring
				// case, and stops at the first match. A null supply value never matches, so
				// fcoValue stays empty.
				while (iteratorOptions.hasNext()) {
					featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions
							.next();
					if (featureConfigurationOption.fetchIdOptionType()
							.toString().trim().equalsIgnoreCase(supplyValue)) {
						fcoValue = featureConfigurationOption.getValue();
						break;

					}

				}
				logger.info("Feature Configuration Value : " + fcoValue);

				// An empty option value means no matching option was found, and then no limits are
				// computed.
				if (fcoValue.length() != 0)

				{
					// option value is "low,high"
					String[] hilowVal = fcoValue.split(",");
					// For an option value "0.5,2", lowVal is 0.5 and hiVal is 2.
					lowVal = new Double(hilowVal[0]);
					hiVal = new Double(hilowVal[1]);
					
					Double timeOfUseDouble1=0.0, timeOfUseDouble2=0.0, timeOfUseDouble3=0.0;
					String timeOfUseString1="",timeOfUseString2="",timeOfUseString3="";
					
					// Each time-of-use parameter is a "name,percentage" pair, for example "T1,40".
					// An unset parameter leaves an empty name and 0 percent.
					if(getTimeOfUse1()!=null)
					{
					String []timeOfUseArr = getTimeOfUse1().split(",");
					if(timeOfUseArr.length!=2)
						addError(
								MessageRepository.acRequiredFields("Algorithm value Mandatory "));
					timeOfUseString1 = timeOfUseArr[0];
					timeOfUseDouble1 = new Double(timeOfUseArr[1]);
				    }	
					
					if(getTimeOfUse2()!=null)
					{
					String []timeOfUseArr = getTimeOfUse2().split(",");
					if(timeOfUseArr.length!=2)
						addError(
								MessageRepository.acRequiredFields("Algorithm value Mandatory"));
					
					timeOfUseString2 = timeOfUseArr[0];
					timeOfUseDouble2 = new Double(timeOfUseArr[1]);
					}	
					
					
					if(getTimeOfUse3()!=null)
					{
					String []timeOfUseArr = getTimeOfUse3().split(",");
					if(timeOfUseArr.length!=2)
						addError(
								MessageRepository.acRequiredFields("Algorithm value Mandatory"));
					
					timeOfUseString3 = timeOfUseArr[0];
					timeOfUseDouble3 = new Double(timeOfUseArr[1]);
					}	
					
					
					// Percentages of unset time-of-use parameters count as 0, so the three set
					// ones must sum to 100, give or take the rounding of the fractions.
					if(Math.abs(timeOfUseDouble1+timeOfUseDouble2+timeOfUseDouble3-100) > 1e-9)
					{
						addError(
								MessageRepository.acRequiredFields("Time of Use Total must be 100%"));
					}
					
					// Scales both factors by the percentage of the parameter whose name matches
					// the register's time-of-use, ignoring case. For "T1,40" with factors 0.5 and
					// 2, the results are 0.2 and 0.8. If several parameters share the name, the
					// scaling is applied once for each of them.
					if(timeOfUse.length()!=0 && timeOfUse.equalsIgnoreCase(timeOfUseString1)) {
						hiVal = (hiVal * timeOfUseDouble1)/ 100;
						lowVal = (lowVal * timeOfUseDouble1)/100;
					}
					if(timeOfUse.length()!=0 && timeOfUse.equalsIgnoreCase(timeOfUseString2)) {
						hiVal = (hiVal * timeOfUseDouble2)/ 100;
						lowVal = (lowVal * timeOfUseDouble2)/ 100;
							}
					if(timeOfUse.length()!=0 && timeOfUse.equalsIgnoreCase(timeOfUseString3)) {
						hiVal = (hiVal * timeOfUseDouble3)/ 100;
						lowVal = (lowVal * timeOfUseDouble3)/ 100;
							}
					
					// A factor that reaches 0.0 after scaling, for example from a 0 percentage,
					// raises the same error as a missing option value.
					if (lowVal == 0.0 || hiVal == 0.0) {
						logger.info(
								"Please enter Hilow FeatureConfiguration Value");
						addError(
								MessageRepository.acRequiredFields("Please enter Hilow FeatureConfiguration Value"));
					}

					Set contractSet = serviceAgreement.getContractQuantities()
							.asSet();
					ServiceAgreementContractQuantity SAContractQuantity;
					String quantityTypeString;
					Date recentDate = null, contractDate = null;
					Iterator contractIterator = contractSet.iterator();
					Double estimateConsumption = 0.0;
					int i = 0;
					// The first pass finds the latest effective date among all contract
					// quantities. The first entry seeds recentDate, and any later date replaces
					// it.
					while (contractIterator.hasNext()) {
						SAContractQuantity = (ServiceAgreementContractQuantity) contractIterator
								.next();
						contractDate = SAContractQuantity.getId()
								.getEffectiveDate();
						if (i == 0) {
							recentDate = contractDate;
						}
						if (contractDate.isAfter(recentDate))
							recentDate = contractDate;

						i++;
					}
					contractIterator = contractSet.iterator();
					while (contractIterator.hasNext()) {
						SAContractQuantity = (ServiceAgreementContractQuantity) contractIterator
								.next();
						quantityTypeString = SAContractQuantity
								.fetchIdContractQuantityType().getId()
								.getIdValue().trim();
						contractDate = SAContractQuantity.getId()
								.getEffectiveDate();
						System.out.println(quantityTypeString);
						// Because recentDate is the maximum date, only quantities effective on
						// that latest date are summed.
						if (contractDate.isSameOrAfter(recentDate)) {
							// Each quantity type converts differently: "SANCBHP" is multiplied by
							// 0.746, "SANCKW" is added as is, and "SANCKVA" is divided by 0.9. For
							// example, 10 of "SANCBHP" adds 7.46. Other types add nothing.
							if (quantityTypeString.equalsIgnoreCase("SANCBHP"))
								estimateConsumption = estimateConsumption
										+ SAContractQuantity
												.getContractQuantity()
												.multiply(new BigDecimal(
														0.746)).doubleValue();
							if (quantityTypeString.equalsIgnoreCase("SANCKW"))
								estimateConsumption = estimateConsumption
										+ SAContractQuantity
												.getContractQuantity()
												.doubleValue();
							if (quantityTypeString.equalsIgnoreCase("SANCKVA"))
								estimateConsumption = estimateConsumption
										+ SAContractQuantity
												.getContractQuantity()
												.divide(new BigDecimal(0.9))
												.doubleValue();

						}
					}
					logger.info("Contract Quantity in KW : "
							+ estimateConsumption);
					// With no matching contract quantity the sum stays 0.0, and the limits are not
					// computed.
					if (estimateConsumption != 0.0) {
						// Looks up this register's reading on the previous meter read found above.
						stringSql = "from RegisterRead rr where rr.meterRead =:meterRead and rr.register=:register";
						query = createQuery(stringSql);

						query.bindEntity("meterRead", mrid.getEntity());
						query.bindEntity("register", register);
						query.addResult("registerReading",
								"rr.registerReading");
						queryIterator = query.iterate();
						regReading = null;
						// If several rows come back, the last one iterated is kept.
						while (queryIterator.hasNext()) {
							regReading = (BigDecimal) queryIterator.next();
						}
						queryIterator.close();
						logger.info("Previous Register Reading : " + regReading);
						unroundedLimit = 0.0;

						// The low limit adds consumption × days × 24 × lowVal to the whole-number
						// part of the previous reading. For consumption 10, 30 days, lowVal 0.1
						// and a previous reading of 500, this gives 720 + 500 = 1220. With a full
						// scale of 999, that wraps to 221.
						unroundedLimit = (estimateConsumption * diffDays * 24 * lowVal)
								+ regReading.intValue();
						// register rolls over past full scale
						if (unroundedLimit > register.getFullScale().doubleValue()) {
							unroundedLimit = unroundedLimit
									- register.getFullScale().doubleValue();
						}
						lowLimit = new BigDecimal(unroundedLimit.doubleValue());
						// Rounds half up to two places, so 1220.125 becomes 1220.13.
						lowLimit = lowLimit.setScale(2, BigDecimal.ROUND_HALF_UP);
						// The high limit spreads hiVal per 30 days. For consumption 10, hiVal 2
						// and 30 days, it gives 10 × 2 × 1 + 500 = 520, then wraps past full scale
						// the same way as the low limit.
						unroundedLimit = (estimateConsumption * hiVal * (diffDays / 30.0))
								+ regReading.intValue();
						if (unroundedLimit > register.getFullScale().doubleValue()) {
							unroundedLimit = unroundedLimit
									- register.getFullScale().doubleValue();
						}
						highLimit = new BigDecimal(unroundedLimit.doubleValue());
						// Unlike the low limit, this rounds half to even, so 1220.125 becomes
						// 1220.12.
						highLimit = highLimit.setScale(2, BigDecimal.ROUND_HALF_EVEN);
						logger.info("Low Limit is : " + lowLimit);
						logger.info("High Limit is : " + highLimit);

					}
				}
			}
		}
		// Runs whether or not limits were computed, with the agreement possibly taken from the
		// service point lookup above.
		if (notNull(serviceAgreement) && notNull(servicePoint)) {
		
			org.dom4j.Document reqCLimit = DocumentHelper.createDocument();
			org.dom4j.Document resCLimit = DocumentHelper.createDocument();
		
			// Builds a "CEILLIMIT" request from the read date/time, the register id, the service
			// point id and the agreement id.
			Element rootLpsc = reqCLimit.addElement("CEILLIMIT");
			DateFormat dateFormat = new DateFormat("yyyy-MM-dd-hh.mm.ss");
			rootLpsc.addElement("readDateTime").addText(readDateTime.toString(dateFormat));
			rootLpsc.addElement("registerId").addText(register.getId().getIdValue());
			rootLpsc.addElement("servicePointId").addText(servicePoint.getId().getIdValue());
			rootLpsc.addElement("saId").addText(serviceAgreement.getId().getIdValue());
			System.out.println();
			logger.info(reqCLimit.asXML());
			
			// A failing dispatch is logged and does not stop the method. The response then stays
			// the empty document created above.
			try {
				resCLimit = BusinessServiceDispatcher
						.execute(reqCLimit);
				
			} catch (Exception e) {
				logger.info("Caught Exception in execution of LPSC");
				e.printStackTrace();
			}
				logger.info(resCLimit.asXML());
			}
		
		// Replaces any trend area and trend class passed in through the setters with fixed
		// entities. The getters return these fixed entities after invoke.
		TrendArea_Id taId = new TrendArea_Id("N/A");
		TrendArea trendAreaForKWHThreshold = taId.getEntity();
		TrendClass_Id tcId = new TrendClass_Id("NATRDCLS");
		TrendClass trendClassEntity = tcId.getEntity();
		trendArea = trendAreaForKWHThreshold;
		trendClass = trendClassEntity;
		logger.info("passing default TrendArea for Estimation"+trendArea);
		logger.info("passing default TrendClass for Estimation"+trendClass);
		TrendAreaMeterReadEstimationData.Factory.newInstance();
		// The estimation component is taken from the estimation algorithm configured on the fixed
		// trend area.
		MeterReadEstimationAlgorithmSpot estAlgoComp = (MeterReadEstimationAlgorithmSpot) trendAreaForKWHThreshold
				.getMeterReadEstimationAlgorithm().getAlgorithmComponent(
						MeterReadEstimationAlgorithmSpot.class);

		estAlgoComp.setConsumptionType(register.getConsumptionType());
		// This throws if no estimate type was set, even when the estimation itself is later
		// skipped.
		estAlgoComp.setEstimationType(estimateTypeLookup.toString());
		estAlgoComp.setMeasuresPeakQuantity(register.getUnitOfMeasure()
				.getMeasuresPeakQuantity());
		estAlgoComp.setNumberOfDigitsLeft(register.getNumberOfDigitsLeft());
		estAlgoComp.setNumberOfDigitsRight(register.getNumberOfDigitsRight());
		estAlgoComp.setReadDateTime(readDateTime);
		estAlgoComp.setRegister(register);
		estAlgoComp.setRegisterConstant(register.getRegisterConstant());
		estAlgoComp.setServiceAgreement(serviceAgreement);
		estAlgoComp.setServicePoint(servicePoint);
		
		// The time-of-use is passed only when the register has one.
		if(notNull(register.getTimeOfUseId()))
		estAlgoComp.setTimeOfUse(register.getTimeOfUseId().getEntity());
		estAlgoComp.setTrendArea(trendArea);
		estAlgoComp.setTrendClass(trendClass);
		estAlgoComp.setUnitOfMeasure(register.getUnitOfMeasure());

		// Estimation runs when the estimate type's value, up to the first "&", is "EST", or when
		// the value equals the estimate-and-high-low constant.
		if (estimateTypeLookup.value().split("&")[0].trim().equals("EST")
				|| estimateTypeLookup.value()
						.equals(EstimateTypeLookup.constants.ESTIMATE_AND_HIGH_LOW
								.toString())) {
			estAlgoComp.invoke();

			// The estimated reading is rounded to a whole number, so 1234.5 becomes 1235.
			estiRegRead = new BigDecimal(Math.round(estAlgoComp
					.getEstimatedRegisterReading().doubleValue()));

			estAlgoComp.getConsumptionTypeLookup();
			estAlgoComp.getNumberOfDigitsLeft();

			estAlgoComp.getNumberOfDigitsRight();
			estAlgoComp.getRegisterConstant();

			estAlgoComp.getRegisterReading();
		}
	}
}
