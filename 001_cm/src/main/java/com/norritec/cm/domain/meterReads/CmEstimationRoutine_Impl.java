/*
 * Estimates a register reading for a meter read on a service point and agreement, as a plug-in
 * spot for a meter-read estimation algorithm. The caller sets the register, service point,
 * agreement, unit of measure, trend data and read date through the setters, calls invoke, then
 * reads the results through the getters. invoke first runs validate, which turns configurable
 * parameters into lookup ids. It then takes the last billed or installation reading as a base and
 * adds consumption chosen by bill basis, meter status, last read type, characteristics and past
 * bill segment reads. The billing helpers share instance state (register, sp, sa, uom, tou,
 * readDateTime and the option arrays), so every input setter must run before invoke.
 */
package com.norritec.cm.domain.meterReads;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.ccb.api.lookup.EstimateAlgorithmLookup;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_DTO;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation.MeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantities;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Holds all estimation inputs and outputs as instance fields. invoke reads the fields filled by
 * the setters, and the getters return what invoke computed, so one instance carries one estimation
 * from setting through to reading.
 */
public class CmEstimationRoutine_Impl extends CmEstimationRoutine_Gen 
			implements MeterReadEstimationAlgorithmSpot 
{
	private Logger logger = LoggerFactory.getLogger(CmEstimationRoutine_Impl.class);
	public CmEstimationRoutine_Impl() {
 
	}
 
	/**
	 * Each getter logs the field it returns and has no other effect; the values are the ones
	 * invoke last assigned, or the field initialisers if invoke returned early or was not called.
	 */
	public ConsumptionTypeLookup getConsumptionTypeLookup(){
		logger.info("Output ConsumptionTypeLookup: "+consumptiontype);
		return consumptiontype;
	}
 
	public BigDecimal getEstimatedRawUsage(){
		logger.info("Output EstimatedRawUsage: "+estimatedRawUsage);
		return estimatedRawUsage;
	}
 
	public BigDecimal getEstimatedRegisterReading(){
		logger.info("Output EstimatedRegisterReading: "+estimatedRegisterReading);
		return estimatedRegisterReading;
	}
 
	/**
	 * Returns null in every case, so callers get no algorithm lookup from this routine.
	 */
	public EstimateAlgorithmLookup getEstimateAlgorithm() {
	  return null;
	}
 
	/**
	 * Reports FALSE on every call, whatever inputs were set.
	 */
	public Bool getIsEstimateImpossible(){
		logger.info("Output IsEstimateImpossible: ");
		return Bool.FALSE;
	}
 
	public DateTime getLatestReadDateTime(){
		logger.info("Output LatestReadDateTime: "+latestReadDateTime);
		return latestReadDateTime;
	}
 
	public BigDecimal getLatestRegisterReading(){
		logger.info("Output LatestRegisterReading: "+latestRegisterReading);
		return latestRegisterReading;
	}
 
	public Bool getMeasuresPeakQuantity(){
		 
		logger.info("Output MeasuresPeakQuantity: "+measuresPeakQuantity);
		return measuresPeakQuantity;
	}
 
	public BigInteger getNumberOfDigitsLeft(){
		logger.info("Output NumberOfDigitsLeft: "+numberOfDigitsLeft);
		return numberOfDigitsLeft;
	}
 
	public BigInteger getNumberOfDigitsRight(){
		logger.info("Output NumberOfDigitsRight: "+numberOfDigitsRight);
		return numberOfDigitsRight;
	}
 
	public BigInteger getNumberOfReads(){
		logger.info("Output NumberOfReads: "+numberOfReads);
		return numberOfReads;
	}
 
	/**
	 * Returns registerConstant, which invoke copies from the register; the value passed to
	 * setRegisterConstant goes to the separate registerConstatnt field instead.
	 */
	public BigDecimal getRegisterConstant(){
		logger.info("Output RegisterConstant: "+registerConstant);
		return registerConstant;
	}
 
	/**
	 * After invoke this is no longer the value given to setRegisterReading, because invoke
	 * replaces registerReading with the last billed end reading or the installation reading.
	 */
	public BigDecimal getRegisterReading(){
		logger.info("Output RegisterReading: "+registerReading);
		return registerReading;
	}
 
	public TimeOfUse getTimeOfUse() {
		logger.info("Output TimeOfUse: "+tou);
		return tou;
	}
 
	public TrendArea getTrendArea(){
		logger.info("Output TrendArea: "+trendArea);
		return trendArea;
	}
 
	public TrendClass getTrendClass(){
		logger.info("Output TrendClass: "+trendClass);
		return trendClass;
	}
 
	public UnitOfMeasure getUnitOfMeasure(){
		logger.info("Output UnitOfMeasure: "+uom);
		return uom;
	}
 
	/**
	 * The log line dereferences the argument, so a null lookup stores null and then throws
	 * NullPointerException.
	 */
	public void setConsumptionType(ConsumptionTypeLookup consumptionTypeLookup){
		this.consumptiontype = consumptionTypeLookup;
		logger.info("Input ConsumptionTypeLookup: "+consumptiontype.getLookupValue().toString());
	}
 
	/**
	 * Whatever is stored here is replaced with "HILO" at the end of invoke.
	 */
	public void setEstimationType(String estimationTypeValue){
		this.estimationType =estimationTypeValue;
		logger.info("Input EstimationType: "+estimationType);
	}
 
	/**
	 * A null argument is stored and then makes the toString call in the log throw.
	 */
	public void setMeasuresPeakQuantity(Bool peakQuantity){
		this.measuresPeakQuantity = peakQuantity;
		logger.info("Input MeasuresPeakQuantity: "+measuresPeakQuantity.toString());
  
	}
 
	/**
	 * The digit counts set here and in setNumberOfDigitsRight are overwritten by invoke with the
	 * register's own values.
	 */
	public void setNumberOfDigitsLeft(BigInteger digitsLeft){
		numberOfDigitsLeft=digitsLeft;
		logger.info("Input NumberOfDigitsLeft: "+numberOfDigitsLeft.intValue());
	}
 
	public void setNumberOfDigitsRight(BigInteger digitsRight){
		numberOfDigitsRight=digitsRight;
		logger.info("Input NumberOfDigitsRight: "+numberOfDigitsRight.intValue());
	}
 
	/**
	 * Logs before storing, so a null count throws before numberOfReads changes; invoke later takes
	 * the value from the trend class.
	 */
	public void setNumberOfReads(BigInteger readCount){
		logger.info("Input NumberOfReads: "+readCount.intValue());
		 
		this.numberOfReads = readCount;
	}
 
	/**
	 * readDateTime is the date being estimated; every day count in the billing helpers runs from
	 * the last billed read date up to this value, so it must be set before invoke.
	 */
	public void setReadDateTime(DateTime dateTime){
		this.readDateTime = dateTime;
		logger.info("Input ReadDateTime: "+readDateTime);
	}
 
	/**
	 * The register drives nearly every query in invoke and the helpers (unit of measure, time of
	 * use, meter configuration, read history), so it must be set before invoke; a null register
	 * throws here on the log line.
	 */
	public void setRegister(Register reg){
		this.register = reg;
		logger.info("Input Register: "+reg.getId().getIdValue());
	}
 
	/**
	 * Stores into registerConstatnt, which is separate from registerConstant; invoke and
	 * retriveConsumption use the register's own constant.
	 */
	public void setRegisterConstant(BigDecimal constant){
		this.registerConstatnt = constant;
		logger.info("Input RegisterConstant: "+this.registerConstatnt.floatValue());
	}
 
	public void setRegisterReading(BigDecimal reading){
		this.registerReading = reading;
		logger.info("Input RegisterReading: "+this.registerReading.floatValue());
	}
 
	public void setServiceAgreement(ServiceAgreement agreement){
		this.sa = agreement;
		logger.info("Input ServiceAgreement: "+sa);
	}
 
	public void setServicePoint(ServicePoint point){
		this.sp = point;
		logger.info("Input ServicePoint: "+sp.getId().getIdValue());
	}
 
	/**
	 * A null time of use is ignored and the earlier tou is kept; when tou stays null the bill
	 * segment read lookups bind TimeOfUse_Id.NULL.
	 */
	public void setTimeOfUse(TimeOfUse timeOfUse){
  
		
		if(notNull(timeOfUse)){
			tou = timeOfUse;
		}
		logger.info("Input TOU: "+timeOfUse);
	}
 
	/**
	 * The log reads the area's id, so a null area is stored and then throws.
	 */
	public void setTrendArea(TrendArea area){
 
		this.trendArea = area;
		 
		logger.info("Input TrendArea: "+trendArea.getId().getIdValue());
	}
 
	/**
	 * trendClass must be non-null before invoke, which reads its number of reads at the end.
	 */
	public void setTrendClass(TrendClass trend){
		this.trendClass = trend;
		logger.info("Input TrendClass: "+trendClass.getId());
	}
 
	/**
	 * uom filters the bill segment read lookups in both getBsegEndReadOrInstlRead overloads and
	 * the KVA average list, while other queries use the register's own unit of measure.
	 */
	public void setUnitOfMeasure(UnitOfMeasure unit){
		this.uom = unit;
		logger.info("Input UOM: "+uom.getId());
	}
 
	/**
	 * Becomes TRUE in invoke when the newest TEMPDISC service point characteristic has value "Y";
	 * a TRUE value makes the estimate equal the base reading with nothing added.
	 */
	private Bool checkTmpDisc = Bool.FALSE;
	/**
	 * Meter status and last read type are filled in invoke and are matched as a pair against the
	 * provisional and average option values.
	 */
	private MeterStatusLookup meterStatus;
	private ReadTypeLookup lastMtrReadType;
	/**
	 * Runs the estimation. After validate and the base reading, the supply type characteristic
	 * selects a feature option whose value is the bill basis. A basis other than "KVAH" chooses
	 * between provisional and average billing from meter status and last read type; "KVAH"
	 * branches on the register's unit of measure (KWH, KVAH or KVA) and uses a three-part priority
	 * string. All paths then fill the common outputs from the register's latest read and register
	 * data.
	 */
	public void invoke() {
		
		 
		System.out.println();
		logger.info("Inside CmEstimationRoutine_Impl logic execution...");
		
		// On a FALSE result every output keeps its initial or earlier value, since nothing below
		// runs.
		if(validate().equals(Bool.FALSE)){
			return;
		}
		
		// Every estimate except the KVA branch is built by adding consumption to this base
		// reading.
		registerReading = getBsegEndReadOrInstlRead();
		// CMSTCD holds the supply type code that keys the option lookup below; an absent
		// characteristic gives an empty string.
		String supplyType = getSACharacteristicValue(sa,"CMSTCD");
		
		System.out.println();
		
		if(supplyType == ""){
			addError(com.norritec.cm.domain.MessageRepository.billError());
			
		}
		
		FeatureConfiguration stTypeFeatureConfig = getStTypeFeatureConfig();
		// The option id combines the supply type feature configuration, the supply type as option
		// type and sequence 1, so exactly one option row is expected.
		FeatureConfigurationOption_Id stTypeOption = new FeatureConfigurationOption_Id(stTypeFeatureConfig.getId(),supplyType,BigInteger.ONE);
		Query<FeatureConfigurationOption> qryStTypeWfm = createQuery(" from FeatureConfigurationOption wfm  where wfm.id=:optionType ");
		qryStTypeWfm.bindId("optionType",stTypeOption);
		
		if(qryStTypeWfm.list().size()!=1){
			logger.info(sa+"SupplyType Invalid");
			addError(com.norritec.cm.domain.MessageRepository.billError());
			
		}
		// The option's value is the bill basis; only the exact trimmed text "KVAH" leads to the
		// unit-of-measure branch, any other value leads to the meter-status branch.
		FeatureConfigurationOption stTypeFC = qryStTypeWfm.firstRow();
		String billBasisKVAHOrKWH = stTypeFC.getValue();
		String UOM="",priority="";
		
		if(!billBasisKVAHOrKWH.trim().equals("KVAH")){
			meterStatus = register.getDTO().getMeterConfigurationId().getEntity().getMeter().getMeterStatus();
			//Find LastReadType
			PreparedStatement stmt=createPreparedStatement(
					"select regread.read_type_flg, mr.read_dttm from ci_mr mr, ci_reg_read regread  where regread.mr_id = mr.mr_id  and regread.reg_id=:regId  order by mr.read_dttm desc");
			stmt.bindId("regId", register.getId());
			// The statement orders reads newest first, so firstRow is the register's most recent
			// read and gives the last read type and its date.
			SQLResultRow row = stmt.firstRow();
			lastMtrReadType=row.getLookup("READ_TYPE_FLG", ReadTypeLookup.class);
			lastMtrReadDateTime=row.getDateTime("READ_DTTM");
			MeterConfiguration meterConfig=register.getMeterConfiguration();
			
			// Collects the values of every option in the estimate-type configuration whose option
			// type matches the provisional option type; the average list below is built the same
			// way.
			ArrayList<String> provisionalOptionVals_ = new ArrayList<String>();
			for(FeatureConfigurationOption wfmOpt:estimateTypeFeatureConfigurationName.getEntity().getOptions()){
				if(wfmOpt.fetchIdOptionType().equals(estimateFeatureOptionTypeProvisional.getOptionType())){
					
					provisionalOptionVals_.add(wfmOpt.getValue());
					
				}
			}
			// Each option value holds "meter status,last read type"
			for(int x=0;x<provisionalOptionVals_.size();x++){
				// A value with no comma splits into a one-element array, and the index 1
				// comparison in the matching loop would then throw ArrayIndexOutOfBoundsException.
				String[] y = provisionalOptionVals_.get(x).split(",");
				// provisionalOptions and averageOptions are instance lists that are appended to
				// and never cleared here.
				provisionalOptions.add(y);
			}
			
			ArrayList<String> averageOptionVals_ = new ArrayList<String>();
			for(FeatureConfigurationOption wfmOpt:estimateTypeFeatureConfigurationName.getEntity().getOptions()){
				if(wfmOpt.fetchIdOptionType().equals(estimateFeatureOptionTypeAverage.getOptionType())){
					
					averageOptionVals_.add(wfmOpt.getValue());
					
				}
			}
			for(int x=0;x<averageOptionVals_.size();x++){
				String[] y = averageOptionVals_.get(x).split(",");
				averageOptions.add(y);
			}
			// Both flags start FALSE and become TRUE when any option pair matches; a status and
			// read type pair can match both lists.
			Bool provisional = Bool.FALSE;
		Bool	average =Bool.FALSE;
			
			if (provisionalOptions.size()>0){
				for(String[] mtrStatus_ReadType :provisionalOptions ){
					
					// Both sides must match after trimming the lookup values; the option parts
					// themselves are compared untrimmed, so a space after the comma prevents a
					// match.
					if(meterStatus.value().trim().equals(mtrStatus_ReadType[0]) && lastMtrReadType.value().trim()
							.equals(mtrStatus_ReadType[1])){
						
						provisional = Bool.TRUE;
					}
				}
				
			}
			if (averageOptions.size()>0){
				for(String[] mtrStatus_ReadType :averageOptions ){
					
					if(meterStatus.value().trim().equals(mtrStatus_ReadType[0]) && lastMtrReadType.value().trim()
							.equals(mtrStatus_ReadType[1])){
						
						average = Bool.TRUE;
					}
				}
				
			}
			
			// Only TEMPDISC characteristics are kept so that the newest one decides whether the
			// point is treated as temporarily disconnected.
			ServicePointCharacteristics spChars = sp.getCharacteristics();
			List<ServicePointCharacteristic> theSpChars = new ArrayList<ServicePointCharacteristic>();
			
			for(ServicePointCharacteristic spChar: spChars){
				if (spChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("TEMPDISC")){
					theSpChars.add(spChar);
				}
			}
			if (theSpChars.size() > 0){
				// ShortChars orders by effective date descending, so index 0 is the characteristic
				// with the latest effective date.
				Collections.sort(theSpChars, new ShortChars());
				if (theSpChars.get(0).getCharacteristicValue().trim().equals("Y")){
					checkTmpDisc= Bool.TRUE;
				}
			}
			
			
			if(checkTmpDisc.equals(Bool.TRUE)){
				estimatedRegisterReading = registerReading.add(BigDecimal.ZERO);
				
				
			}else{
				// When both flags are TRUE, the average result assigned below replaces the
				// provisional one; when neither is TRUE, estimatedRegisterReading keeps its
				// earlier value, ZERO on a new instance.
				if (provisional.equals(Bool.TRUE)){
					estimatedRegisterReading = registerReading.add(provisionalBilling());
				}
				if (average.equals(Bool.TRUE)){
					estimatedRegisterReading = registerReading.add(averageBilling());
				}
				
				
				
			}
			
			
		}else{
			
			
			// In the "KVAH" bill basis the register's own unit of measure picks the method, and
			// each of the three blocks below applies only to its exact code.
			UOM = register.getUnitOfMeasure().getId().getIdValue().trim();
			
			if(UOM.equals("KWH")){
				// The priority value must hold three comma-separated parts: the number of
				// consecutive past reads to average, a second part that is not read below, and the
				// characteristic type for the per-day fallback.
				priority = getKWHPriority();
				String[] priorityValues = priority.split(",");
				if(priorityValues.length != 3){addError(com.norritec.cm.domain.MessageRepository.billError());}
				String threeCycAvg = priorityValues[0];
				String immmediateBseg = priorityValues[1];
				String basedOnCharType = priorityValues[2];
				List<SQLResultRow> estimateBSegRegisterReads = new ArrayList();
				
				BigDecimal oneDayConsumption = BigDecimal.ZERO;
				if (notNull(remarkCode.getEntity())){
					estimateBSegRegisterReads =retriveRowsForEstimation(sa,
							remarkCode.getEntity(),readTypeOfBSeg,sp,new BigInteger(priorityValues[0]));
				}else{
					logger.info("provided remarkCode doesn't exists with the system Please Provide!....");
				}
				
				// Example: priority "3,x,CC24" with three or more consecutive qualifying reads
				// uses their average consumption; with two or fewer it falls back to the per-day
				// method keyed by CC24.
				if(estimateBSegRegisterReads.size()>=new BigInteger(priorityValues[0]).intValue()){
					
					// getNewProvConsumption reads index 0 of the array it is given to find the
					// oldest row, so the count is copied in here; this changes the shared
					// provOptVal field.
					provOptVal[0] = new BigInteger(priorityValues[0]);
					estimatedRegisterReading = registerReading.add(getNewProvConsumption(estimateBSegRegisterReads,provOptVal));
					
				}else{
					// The per-day result already includes registerReading, so unlike the line
					// above it is assigned without adding the base.
					estimatedRegisterReading=getEstRegReadBasedOnPerDayConsumption(basedOnCharType);
				}
				
				
			}
			
				// Same flow as the KWH block, with the priority taken from getKVAHPriority.
				if(UOM.equals("KVAH")){
					priority = getKVAHPriority();
					String[] priorityValues = priority.split(",");
					if(priorityValues.length != 3){addError(com.norritec.cm.domain.MessageRepository.billError());}
					String threeCycAvg = priorityValues[0];
					String immmediateBseg = priorityValues[1];
					String basedOnCharType = priorityValues[2];
					List<SQLResultRow> estimateBSegRegisterReads = new ArrayList();
					
					BigDecimal oneDayConsumption = BigDecimal.ZERO;
					if (notNull(remarkCode.getEntity())){
						estimateBSegRegisterReads =retriveRowsForEstimation(sa,
								remarkCode.getEntity(),readTypeOfBSeg,sp,new BigInteger(priorityValues[0]));
					}else{
						logger.info("provided remarkCode doesn't exists with the system Please Provide!....");
					}
					
					System.out.println();
					
					if(estimateBSegRegisterReads.size()>=new BigInteger(priorityValues[0]).intValue()){
						
						provOptVal[0] = new BigInteger(priorityValues[0]);
						estimatedRegisterReading = registerReading.add(getNewProvConsumption(estimateBSegRegisterReads,provOptVal));
						
					}else{
						estimatedRegisterReading=getEstRegReadBasedOnPerDayConsumption(basedOnCharType);
					}
 
					
				}
				
				// For KVA the result is an averaged or single measured quantity converted through
				// retriveConsumption, not a reading added to the base.
				if(UOM.equals("KVA")){
					priority = getKVAPriority();
					String[] priorityValues = priority.split(",");
					if(priorityValues.length != 3){addError(com.norritec.cm.domain.MessageRepository.billError());}
					String threeCycAvg = priorityValues[0];
					String immmediateBseg = priorityValues[1];
					String basedOnCharType = priorityValues[2];
					List<SQLResultRow> estimateBSegRegisterReads = new ArrayList();
					List<QueryResultRow> bsegRegReadList = new ArrayList();
					BigDecimal oneDayConsumption = BigDecimal.ZERO;
					if (notNull(remarkCode.getEntity())){
						
						// The list holds every bill segment read for the point and the uom field,
						// newest first, without a time-of-use or status filter.
						bsegRegReadList= retriveAverageMeasureQuantityList(sp,uom);
					}else{
						logger.info("provided remarkCode doesn't exists with the system Please Provide!....");
					}
					
					if(bsegRegReadList.size()>=new BigInteger(priorityValues[0]).intValue()){
						
						// Example: first priority part 3 and quantities 30, 36, 42 on the newest
						// reads give 108 / 3 = 36, which retriveConsumption then divides by the
						// register and installation constants.
						estimatedRegisterReading = retriveAverageMeasureQuantity(bsegRegReadList,new BigInteger(priorityValues[0]));
						
					}else{
						
						// Fallback when there are too few reads: the newest bill segment read for
						// the register's unit of measure and time of use, ordered by end date
						// descending.
						Query quryForImmediateBseg = createQuery(" from BillSegmentRegisterRead bsegRead "
				  					+ "  where bsegRead.id.servicePointIdString=:spId  "
				  					+ " and  bsegRead.unitOfMeasureId=:uom "
										+ " and bsegRead.timeOfUseId=:tou "
				  					);
				  					quryForImmediateBseg.bindId("uom", register.getUnitOfMeasure().getId());
				  					quryForImmediateBseg.bindId("tou", register.getTimeOfUseId() == null ? TimeOfUse_Id.NULL:register.getTimeOfUseId());
				  					quryForImmediateBseg.bindId("spId", sp.getId());
				  					quryForImmediateBseg.addResult("endDate", "bsegRead.endReadDateTime");
				  					quryForImmediateBseg.addResult("id","bsegRead.id");
				  					quryForImmediateBseg.addResult("measuerQuantity", "bsegRead.measuredQuantity");
				  					quryForImmediateBseg.orderBy("endDate",-1);
				  					
						
						// With no such read the estimate becomes the sum of the agreement's
						// contract quantities whose type equals the third priority part; with none
						// matching it stays ZERO.
						if(quryForImmediateBseg.list().size() <= 0 ){
							ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
							BigDecimal allowedConsumption  = BigDecimal.ZERO;
							for(ServiceAgreementContractQuantity sacq : sacqs){
								if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals(basedOnCharType.trim())){
									allowedConsumption =  allowedConsumption.add(sacq.getContractQuantity());
								}
								
								
							}
							estimatedRegisterReading = allowedConsumption;
						}else{
							BigDecimal measuredQuantity = BigDecimal.ZERO;
							// The newest row's measured quantity is converted by
							// retriveConsumption in the same way as the average above.
							QueryResultRow row = (QueryResultRow) quryForImmediateBseg.firstRow();
							measuredQuantity = row.getBigDecimal("measuerQuantity");
							
							estimatedRegisterReading = retriveConsumption(measuredQuantity);
							
							
						}
						
						
							
					}
					
					
				}
				
			
			
			
		}

		
		// These outputs are filled on every path that got past validate, whatever branch produced
		// the estimate.
		consumptiontype = register.getConsumptionType();
		System.out.println(); 
		// Ordered newest first, so firstRow gives the latest read date and reading for the
		// register; a register with no reads would leave firstRow without a row.
		PreparedStatement latestReadStmt=createPreparedStatement(
				"select regread.reg_reading, mr.read_dttm from ci_mr mr, ci_reg_read regread  where regread.mr_id = mr.mr_id  and regread.reg_id=:registerId  order by mr.read_dttm desc");
		latestReadStmt.bindId("registerId",register.getId());
		latestReadDateTime = latestReadStmt.firstRow().getDateTime("READ_DTTM");
		latestRegisterReading = latestReadStmt.firstRow().getBigDecimal("REG_READING");
		latestReadStmt.close();
		measuresPeakQuantity = register.getUnitOfMeasure().getMeasuresPeakQuantity();
		registerConstant = register.getRegisterConstant();
		numberOfDigitsLeft = register.getNumberOfDigitsLeft();
		numberOfDigitsRight = register.getNumberOfDigitsRight();
		// numberOfReads is replaced by the trend class value, so trendClass must be non-null
		// before invoke.
		numberOfReads = trendClass.getNumberOfReads();
 
		estimationType = "HILO";
	}
	
	/**
	 * Estimates a reading from the daily use in the newest bill segment read. Example: start
	 * reading 1000, end 1300 over 30 days gives 10 a day; 12 days from the last billed read date
	 * to readDateTime gives 120, so the result is registerReading + 120. Without any bill segment
	 * read it adds the agreement characteristic named by the argument.
	 */
	private BigDecimal getEstRegReadBasedOnPerDayConsumption(String cc24CharType) {
		
		BigDecimal estRead = BigDecimal.ZERO;
		
		Query quryForImmediateBseg = createQuery(" from BillSegmentRegisterRead bsegRead "
					+ "  where bsegRead.id.servicePointIdString=:spId  "
					+ " and  bsegRead.unitOfMeasureId=:uom "
					+ " and bsegRead.timeOfUseId=:tou "
					);
					quryForImmediateBseg.bindId("uom", register.getUnitOfMeasure().getId());
					quryForImmediateBseg.bindId("tou", register.getTimeOfUseId() == null ? TimeOfUse_Id.NULL:register.getTimeOfUseId());
					quryForImmediateBseg.bindId("spId", sp.getId());
					quryForImmediateBseg.addResult("endDate", "bsegRead.endReadDateTime");
					quryForImmediateBseg.addResult("id","bsegRead.id");
					quryForImmediateBseg.orderBy("endDate",-1);
					// The query is ordered by end date descending, so the first row is the most
					// recent bill segment read for this unit of measure and time of use.
					if(quryForImmediateBseg.list().size() > 0){
						
						BigDecimal measuredQuantity = BigDecimal.ZERO;
						QueryResultRow row = (QueryResultRow) quryForImmediateBseg.firstRow();
						BillSegmentRegisterRead_Id bsegReadId = (BillSegmentRegisterRead_Id) row.get("id");
						
						
						com.norritec.base.api.datatypes.Date stDate= bsegReadId.getEntity().getStartReadDateTime().getDate() ;
						com.norritec.base.api.datatypes.Date endDate =  bsegReadId.getEntity().getEndReadDateTime().getDate();
						
						// Consumption is taken from the read's end and start register readings
						// rather than its stored measured quantity.
						measuredQuantity = bsegReadId.getEntity().getEndRegisterReading().subtract(
								bsegReadId.getEntity().getStartRegisterReading()
								);
						
						DateInterval daysInterval = endDate.difference(stDate);
						
						
						// A read whose start and end fall on the same date gives a zero day count,
						// and the division then throws ArithmeticException.
						BigDecimal perDayConsumption = measuredQuantity.divide(new BigDecimal(daysInterval.getDays()));
						// The day count for the estimate starts at the meter read picked by
						// getBsegEndReadOrInstlRead, which is not necessarily the bill segment
						// read used for the daily rate.
						MeterRead mtrRead = getBsegEndReadOrInstlRead("");
						com.norritec.base.api.datatypes.Date existingBillDate = mtrRead.getReadDateTime().getDate();
						com.norritec.base.api.datatypes.Date estimationBillDate = readDateTime.getDate();
						
						BigDecimal estimationDays = new BigDecimal(estimationBillDate.difference(existingBillDate).getTotalDays());
						
						BigDecimal newMeasuredQuantity = perDayConsumption.multiply(estimationDays);
						
						estRead = registerReading.add(newMeasuredQuantity);
						
					}else{
						// The characteristic value must parse as a number; a missing
						// characteristic or text that does not parse records an error and leaves
						// estRead at ZERO.
						String cc24Value = getSACharacteristicValue(sa,cc24CharType.trim());
						try{
							estRead = registerReading.add(new BigDecimal(cc24Value.trim()));
						}catch(Exception e){
							addError(com.norritec.cm.domain.MessageRepository.cc24ValueNoProper());
							e.printStackTrace();
						}
						
						
						
					}
					
					return estRead;
	}
	/**
	 * Assigned in invoke from the register's newest read alongside the last read type.
	 */
	private DateTime lastMtrReadDateTime = getSystemDateTime();
	/**
	 * Each element is one option value split on commas: index 0 is compared with the meter status,
	 * index 1 with the last read type.
	 */
	private ArrayList<String[]> provisionalOptions   = new ArrayList();
	private ArrayList<String[]> averageOptions   = new ArrayList();
	private UnitOfMeasure uom;
	private TimeOfUse tou;
	private ServicePoint sp;
	private ServiceAgreement sa;
	/**
	 * Starts as the caller's reading but invoke replaces it with the base reading from
	 * getBsegEndReadOrInstlRead.
	 */
	private BigDecimal registerReading = BigDecimal.ZERO;
	private BigDecimal registerConstatnt = BigDecimal.ZERO;//u can use getRegisterConstant() of register
	private Register register;
	private DateTime readDateTime;
	private BigInteger numberOfReads = BigInteger.ZERO;
	private BigInteger numberOfDigitsRight = BigInteger.ZERO;
	private BigInteger numberOfDigitsLeft = BigInteger.ZERO;
	private Bool measuresPeakQuantity = Bool.FALSE;
	private String estimationType;
	private ConsumptionTypeLookup consumptiontype;
	private BigDecimal estimatedRegisterReading = BigDecimal.ZERO;
	private DateTime latestReadDateTime = getSystemDateTime();
	private BigDecimal latestRegisterReading = BigDecimal.ZERO;
	private BigDecimal registerConstant = BigDecimal.ZERO;
	private TrendArea trendArea;
	private TrendClass trendClass;
	private Bool isEstimateImpossible = Bool.FALSE;
	private BigDecimal estimatedRawUsage;
	/**
	 * The feature configuration ids below are built by validate from the matching string
	 * parameters; invoke and the billing helpers read them without rebuilding.
	 */
	private FeatureConfiguration_Id estimateTypeFeatureConfigurationName;
	private FeatureConfigurationOption_Id estimateFeatureOptionTypeProvisional;
	private FeatureConfigurationOption_Id estimateFeatureOptionTypeAverage;
	private FeatureConfiguration_Id provisionalPriorityFeatureConfigurationName;
	private FeatureConfiguration_Id averagePriorityFeatureConfigurationName;
	/**
	 * Read type that qualifying past reads must have in the hierarchy query.
	 */
	private ReadTypeLookup readTypeOfBSeg;
	/**
	 * Remark code whose meter reads the hierarchy query leaves out; the retrieval runs only when
	 * this remark exists.
	 */
	private MeterReaderRemark_Id remarkCode;
	private CharacteristicType_Id supplyTypecode;
	private ReadTypeLookup provisionalReadType;
	private MeterReaderRemark_Id provisionalReadsRemark;
	private ReadTypeLookup averageReadType;
	private MeterReaderRemark_Id averageReadsRemark;
	private CaseType_Id todoCaseType;
	/**
	 * Each string field holds a parameter value or its default; validate replaces it with the
	 * result of the matching getter, or resets it to the same literal when the getter throws.
	 */
	private String estimateTypeFeatureConfigurationName_ = "";
	private String estimateFeatureOptionTypeProvisional_ = "";
	private String estimateFeatureOptionTypeAverage_ = "";
	private String provisionalPriorityFeatureConfigurationName_ = "";
	private String averagePriorityFeatureConfigurationName_ = "";
	private String readType_ = "60";
	private String remarkCode_ = "A";
	private String supplyTypesLMV9_ = "92";
	private String provisionalReadsReadType_ = "30";
	private String provisionalReadsRemark_ = "P";
	private String averageReadsReadType_ = "60";
	private String averageReadsRemark_ = "A";
	private String toDoType_ = "";
	private String tariffType;
	
	
	/**
	 * Fills every parameter field: each getter call is guarded, a thrown exception puts a default
	 * in place, and the result becomes an id or read type lookup. The ids must be set before
	 * invoke's branches run, which is why invoke calls this first and stops on FALSE.
	 */
	private Bool validate(){
		Bool retval = Bool.FALSE;
		try{
			estimateTypeFeatureConfigurationName_=getEstimateTypeFeatureConfigurationName();
		}
		catch(Exception e){
			estimateTypeFeatureConfigurationName_ = "CMESTIMATION";
			logger.info("putting SoftParam estimateTypeFeatureConfigurationName: "+estimateTypeFeatureConfigurationName_);
		}
		
		estimateTypeFeatureConfigurationName=new FeatureConfiguration_Id(estimateTypeFeatureConfigurationName_);
		// The feature configuration checks set retval to TRUE when their entity exists and never
		// reset it to FALSE.
		if (! isNull(estimateTypeFeatureConfigurationName.getEntity())){retval=Bool.TRUE;}
		
		try{
			estimateFeatureOptionTypeProvisional_=getEstimateFeatureOptionTypeProvisional();
		}
		catch(Exception e){
			estimateFeatureOptionTypeProvisional_ = "P";
			logger.info("putting SoftParam estimateFeatureOptionTypeProvisional: "+estimateFeatureOptionTypeProvisional_);
		}
		estimateFeatureOptionTypeProvisional=new FeatureConfigurationOption_Id(estimateTypeFeatureConfigurationName,estimateFeatureOptionTypeProvisional_.trim(),BigInteger.ONE);
		if (! isNull(estimateFeatureOptionTypeProvisional.getEntity())){retval=Bool.TRUE;}
		
		try{
			estimateFeatureOptionTypeAverage_=getEstimateFeatureOptionTypeAverage();
		}
		catch(Exception e){
			estimateFeatureOptionTypeAverage_ = "A";
			logger.info("putting SoftParam estimateFeatureOptionTypeAverage: "+estimateFeatureOptionTypeAverage_);
		}
		estimateFeatureOptionTypeAverage=new FeatureConfigurationOption_Id(estimateTypeFeatureConfigurationName,estimateFeatureOptionTypeAverage_.trim(),BigInteger.ONE);
		if (! isNull(estimateFeatureOptionTypeProvisional.getEntity())){retval=Bool.TRUE;}
			
		try{
			provisionalPriorityFeatureConfigurationName_ = getProvisionalPriorityFeatureConfigurationName();
		}
		catch(Exception e){
			provisionalPriorityFeatureConfigurationName_ = "CMPROVPRTY";
			logger.info("putting SoftParam provisionalPriorityFeatureConfigurationName: "+provisionalPriorityFeatureConfigurationName_);
		}
		provisionalPriorityFeatureConfigurationName = new FeatureConfiguration_Id(provisionalPriorityFeatureConfigurationName_);
		if(! isNull(provisionalPriorityFeatureConfigurationName.getEntity())){retval=Bool.TRUE;}
		
		try{
			averagePriorityFeatureConfigurationName_ = getAveragePriorityFeatureConfigurationName();
		}
		catch(Exception e){
			averagePriorityFeatureConfigurationName_ = "CMAVGPRTY";
			logger.info("putting SoftParam provisionalPriorityFeatureConfigurationName: "+averagePriorityFeatureConfigurationName_);
		}
		averagePriorityFeatureConfigurationName = new FeatureConfiguration_Id(averagePriorityFeatureConfigurationName_);
		if(! isNull(averagePriorityFeatureConfigurationName.getEntity())){retval=Bool.TRUE;}
		try{
			readType_ = getReadType();
		}
		catch(Exception e){
			readType_ = "60";
			logger.info("putting SoftParam readType: "+readType_);
		}
		// Unlike the remark codes, read type codes are not checked for existence; an unknown code
		// maps to REGULAR.
		readTypeOfBSeg=checkReadTypeLookup(readType_);
		
		try{
			remarkCode_ = getRemarkCode();
		}
		catch(Exception e){
			remarkCode_ = "A";
			logger.info("putting SoftParam remarkCode: "+remarkCode_);
		}
		
		// The remark code must name an existing meter reader remark; this and the other remark
		// checks assign retval both ways.
		remarkCode = new MeterReaderRemark_Id(remarkCode_);
		if(isNull(remarkCode.getEntity())){
		retval=Bool.FALSE;
		}else{
		retval=Bool.TRUE;
		}
		
		
		try{
			provisionalReadsReadType_ = getProvisionalReadsReadType();
		}
		catch(Exception e){
			provisionalReadsReadType_ = "30";
			logger.info("putting SoftParam ProvisionalReadsReadType: "+provisionalReadsReadType_);
		}
		provisionalReadType=checkReadTypeLookup(provisionalReadsReadType_);
		
		try{
			provisionalReadsRemark_ = getProvisionalReadsRemark();
		}
		catch(Exception e){
			provisionalReadsRemark_ = "P";
			logger.info("putting SoftParam provisionalReadsRemark: "+provisionalReadsRemark_);
		}
		
		provisionalReadsRemark = new MeterReaderRemark_Id(provisionalReadsRemark_);
		if(isNull(provisionalReadsRemark.getEntity())){
		retval=Bool.FALSE;
		}else{
		retval=Bool.TRUE;
		}
		
		try{
			averageReadsReadType_ = getAverageReadsReadType();
		}
		catch(Exception e){
			averageReadsReadType_ = "60";
			logger.info("putting SoftParam AverageReadsReadType: "+averageReadsReadType_);
		}
		
		averageReadType=checkReadTypeLookup(averageReadsReadType_);
		
		try{
			averageReadsRemark_ = getAverageReadsRemark();
		}
		catch(Exception e){
			averageReadsRemark_ = "A";
			logger.info("putting SoftParam provisionalReadsRemark: "+averageReadsRemark_);
		}
		averageReadsRemark = new MeterReaderRemark_Id(averageReadsRemark_);
		if(isNull(averageReadsRemark.getEntity())){
		retval=Bool.FALSE;
		}else{
		retval=Bool.TRUE;
		}
		
		return retval;
		
	}
	/**
	 * Maps a read type code to the matching lookup constant by comparing it with each constant's
	 * value in turn; an unknown code keeps REGULAR and logs that the default is in use.
	 */
	private ReadTypeLookup checkReadTypeLookup(String readType_) {
		ReadTypeLookup retLookup = ReadTypeLookup.constants.REGULAR;
		
		if(ReadTypeLookup.constants.BILLING_FORCE.value().equals(readType_)){
			retLookup = ReadTypeLookup.constants.BILLING_FORCE;
		}else if ( ReadTypeLookup.constants.CUSTOMER_READ.value().equals(readType_)){
			retLookup = ReadTypeLookup.constants.CUSTOMER_READ;
		}else if (ReadTypeLookup.constants.NO_READ.value().equals(readType_)){
			retLookup = ReadTypeLookup.constants.NO_READ;
		}else if (ReadTypeLookup.constants.OFFICE_ESTIMATE.value().equals(readType_)){
			retLookup = ReadTypeLookup.constants.OFFICE_ESTIMATE;
		}else if (ReadTypeLookup.constants.REGULAR.value().equals(readType_)){
			retLookup = ReadTypeLookup.constants.REGULAR;
		}else if (ReadTypeLookup.constants.SERVICE_PROVIDER_ESTIMATE.value().equals(readType_)){
			retLookup = ReadTypeLookup.constants.SERVICE_PROVIDER_ESTIMATE;
		}else if (ReadTypeLookup.constants.SYSTEM_ESTIMATE.value().equals(readType_)){
			retLookup = ReadTypeLookup.constants.SYSTEM_ESTIMATE;
		}else if (ReadTypeLookup.constants.SYSTEM_PRORATE.value().equals(readType_)){
			retLookup = ReadTypeLookup.constants.SYSTEM_PRORATE;
		}else if (ReadTypeLookup.constants.VERIFIED.value().equals(readType_)){
			retLookup = ReadTypeLookup.constants.VERIFIED;
		}else{
			logger.info("putting Default readType: "+retLookup.value());
		}
		return retLookup;
	}

	/**
	 * Index 0 is the number of consecutive past reads to use, index 1 a multiplier for the
	 * contract-quantity formula; both start at zero and are shared by invoke and the billing
	 * helpers.
	 */
	private BigInteger[] provOptVal={BigInteger.ZERO,BigInteger.ZERO};
	private BigInteger[] avgOptVal={BigInteger.ZERO,BigInteger.ZERO};
	private List<BigInteger[]> varProvPriority;
	/**
	 * The first row of the last hierarchy query, kept by retriveRowsForEstimation; its level
	 * starts the first window of rows.
	 */
	private SQLResultRow latestBSegData;
	/**
	 * Returns the consumption for a provisional estimate, which invoke adds to the base reading.
	 * The agreement type's SUPPLYTY characteristic keys an option in the provisional priority
	 * configuration whose value is "count" or "count,multiplier". For tariffs other than LMV9,
	 * enough consecutive past reads give an average daily use; fewer reads use the multiplier
	 * times the allowed consumption. LMV9 uses supply-type multipliers instead.
	 */
	private BigDecimal  provisionalBilling(){
		
		
		
		System.out.println();
		
		BigDecimal newProvConsumption = BigDecimal.ZERO;
		//Calculation-Start
		
		ServiceAgreementType_DTO saTypeDTO = sa.getServiceAgreementType().getDTO();
		// When several SUPPLYTY characteristics exist, the last one iterated sets tariffType.
		ServiceAgreementTypeCharacteristics saTypeChars = saTypeDTO.getEntity().getCharacteristics();
		Iterator<ServiceAgreementTypeCharacteristic> saCharsItr = saTypeChars.iterator();
		
		while(saCharsItr.hasNext()){
			ServiceAgreementTypeCharacteristic saTypeChar = saCharsItr.next();
			if(saTypeChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SUPPLYTY")){
				tariffType = saTypeChar.getCharacteristicValue();
			}
		}
		
		FeatureConfigurationOption_Id wfmConfOption = new FeatureConfigurationOption_Id(provisionalPriorityFeatureConfigurationName,tariffType,BigInteger.ONE);
		Query<FeatureConfigurationOption> qry = createQuery(" from FeatureConfigurationOption wfmOpt "
				+ " where wfmOpt.id=:optionType ");
				qry.bindId("optionType",wfmConfOption);
		
		// The option must exist for this tariff type; firstRow gives the single match for the full
		// option id.
		FeatureConfigurationOption wfmOpt = qry.firstRow();
		String[] str = wfmOpt.getValue().split(",");
		// Example: option value "3,2" sets provOptVal to {3, 2}; a value with one part leaves
		// index 1 at its earlier value.
		provOptVal[0]= new BigInteger(str[0]);
		if(str.length == 2){provOptVal[1]= new BigInteger(str[1]);}
		
		
		if(!tariffType.trim().equals("LMV9")){
			
			List<SQLResultRow> estimateBSegRegisterReads = new ArrayList();
			BigDecimal oneDayConsumption = BigDecimal.ZERO;
			Date existingBillDate = getSystemDateTime().getDate();
			if (notNull(remarkCode.getEntity())){
				estimateBSegRegisterReads=retriveRowsForEstimation(sa,
						remarkCode.getEntity(),readTypeOfBSeg,sp,provOptVal[0]);
			}else{
				logger.info("provided remarkCode doesn't exists with the system Please Provide!....");
			}
			
			
			
			// With no qualifying reads the formula is multiplier × allowed consumption × days ÷
			// 30. Example: multiplier 2, allowed 5, 45 days gives 2 × 5 × 45 ÷ 30 = 15.
			if(isNull(estimateBSegRegisterReads) || estimateBSegRegisterReads.isEmpty()){
				
				if(isNull(provOptVal[1])){addError(com.norritec.cm.domain.MessageRepository.billError());}
				// The multiplier passes through floatValue before becoming a decimal, so the
				// BigInteger is converted to a float on the way.
				BigDecimal provisionalCons = new BigDecimal(provOptVal[1].floatValue());
				ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
				
				BigDecimal allowedConsumption = getAllowedConsumption(sa);
				
				MeterRead mtrRead = getBsegEndReadOrInstlRead("");
				existingBillDate = mtrRead.getReadDateTime().getDate();
				
				// Days run from the date of the meter read picked by getBsegEndReadOrInstlRead up
				// to the date being estimated.
				DateInterval dateDiff = readDateTime.difference(existingBillDate);
				newProvConsumption = provisionalCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays())).divide(new BigDecimal(30));
				logger.info("new"+newProvConsumption);
				
			}else if(estimateBSegRegisterReads.size() < provOptVal[0].intValue()){
				
				// Too few consecutive reads: the same formula as above; the date that feeds the
				// day count is the one from getBsegEndReadOrInstlRead further down.
				SQLResultRow latestBillSegmentRead = getLatestBillSegmentRead(sp);
				if(isNull(latestBillSegmentRead)){
					//form meter Installation
					SQLResultRow installDataRow = getReadDateByMtrInstalation(sp,register);
					if(isNull(installDataRow)){
						//raise Error
						addError(com.norritec.cm.domain.MessageRepository.billError());
					}
					existingBillDate = installDataRow.getDate("READ_DTTM");
					
				}
				existingBillDate = latestBillSegmentRead.getDate("END_READ_DTTM");
				BigDecimal provisionalCons = new BigDecimal(provOptVal[1].floatValue());
				
				ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
				
				BigDecimal allowedConsumption = getAllowedConsumption(sa);
				
				
				MeterRead mtrRead = getBsegEndReadOrInstlRead("");
				existingBillDate = mtrRead.getReadDateTime().getDate();
				
				DateInterval dateDiff = readDateTime.difference(existingBillDate);
				newProvConsumption = provisionalCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays())).divide(new BigDecimal(30));
				
			}
			
			else{
				
				// Enough reads: the average daily use of the first count rows times the days since
				// the last billed read.
				newProvConsumption = getNewProvConsumption(estimateBSegRegisterReads,provOptVal);
			}
			
			logger.info(" Provisional Estimated Consumption : "+newProvConsumption.toString());
			System.out.println("TEST");
		}else if (tariffType.trim().equals("LMV9")){//LMV9 SpecialCalculation
			
			// LMV9 path: the agreement's CMSTCD characteristic keys an option in the provisional
			// priority configuration whose value holds two comma-separated multipliers.
			String supplyType = "";
			Date existingBillDate = getSystemDateTime().getDate();
			ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
			for(ServiceAgreementCharacteristic saChar:saChars){
				if(saChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("CMSTCD")){
					supplyType = saChar.getCharacteristicValue().trim();
				}
			}
			if(supplyType == ""){
				addError(com.norritec.cm.domain.MessageRepository.billError());
				
			}
			FeatureConfigurationOption_Id provWfmConfOption = new FeatureConfigurationOption_Id(provisionalPriorityFeatureConfigurationName,supplyType,BigInteger.ONE);
			Query<FeatureConfigurationOption> wfmQry = createQuery(" from FeatureConfigurationOption wfmOpt "
					+ " where wfmOpt.id=:optionType ");
					wfmQry.bindId("optionType",provWfmConfOption);
			
			FeatureConfigurationOption provWfmOpt = wfmQry.firstRow();
			BigDecimal provisionalCons= BigDecimal.ONE;
			
			String provisionalCon = provWfmOpt.getValue();
			// A supply type equal to getSupplyTypesLMV9() takes the first part, any other supply
			// type takes the second. Example: value "2,3" gives 2 or 3.
			if (supplyType.equals(getSupplyTypesLMV9())){
				provisionalCons = new BigDecimal(provisionalCon.split(",")[0] );
			}else{
				provisionalCons = new BigDecimal(provisionalCon.split(",")[1]);
			}
			
			ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
			BigDecimal allowedConsumption = getAllowedConsumption(sa);
			
			
			MeterRead mtrRead = getBsegEndReadOrInstlRead("");
			existingBillDate = mtrRead.getReadDateTime().getDate();
			
			DateInterval dateDiff = readDateTime.difference(existingBillDate);
			// Same formula as the other paths. Example: multiplier 3, allowed 10, 20 days gives 3
			// × 10 × 20 ÷ 30 = 20.
			newProvConsumption = provisionalCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays())).divide(new BigDecimal(30));
			
		}
//Calculation-End
		newProvConsumption = newProvConsumption.setScale(5, BigDecimal.ROUND_HALF_EVEN);
		// The value has just been rounded to 5 decimal places with ties to the even digit, so
		// 1.234565 becomes 1.23456.
		return newProvConsumption;
	}
	/**
	 * Returns the consumption for an average estimate, which invoke adds to the base reading. As
	 * in provisionalBilling, the SUPPLYTY tariff keys an option, here in the average priority
	 * configuration, with a read count and a multiplier. A non-zero CC24 agreement characteristic
	 * often replaces the calculation; LMV1 and LMV10 use getNewAverageConsLmvOneten; LMV9 uses
	 * only CC24.
	 */
	private BigDecimal  averageBilling(){
		
		System.out.println();
		System.out.println();
		
		BigDecimal newAvgConsumption = BigDecimal.ZERO;
		
		ServiceAgreementTypeCharacteristics satChars = sa.getServiceAgreementType().getCharacteristics();
		for(ServiceAgreementTypeCharacteristic satChar:satChars){
			if(satChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("SUPPLYTY")){
				tariffType = satChar.getCharacteristicValue().trim();
			}
		}
		
		FeatureConfigurationOption_Id avgWfmOpt = new FeatureConfigurationOption_Id(averagePriorityFeatureConfigurationName,tariffType,BigInteger.ONE);
		Query<FeatureConfigurationOption> qry = createQuery(" from FeatureConfigurationOption wfmOpt "
				+ " where wfmOpt.id=:optionType ");
				qry.bindId("optionType",avgWfmOpt);
		
		FeatureConfigurationOption wfmOpt = qry.firstRow();
		String[] str = wfmOpt.getValue().split(",");
		// Example: "6,2" sets avgOptVal to {6, 2}; a single part leaves index 1 at its earlier
		// value.
		avgOptVal[0]= new BigInteger(str[0]);
		if(str.length == 2){avgOptVal[1]= new BigInteger(str[1]);}
		
		if(!tariffType.trim().equals("LMV9")){
			
			BigDecimal oneDayConsumption = BigDecimal.ZERO;
			Date existingBillDate = getSystemDateTime().getDate();
			List<SQLResultRow> estimateBSegRegisterReads = new ArrayList();
			if (notNull(remarkCode.getEntity())){
				estimateBSegRegisterReads=retriveRowsForEstimation(sa,
						remarkCode.getEntity(),readTypeOfBSeg,sp,avgOptVal[0]);
			}else{
				logger.info("provided remarkCode doesn't exists with the system Please Provide!....");
			}
			
			// Some qualifying reads exist: enough of them give the average daily use; fewer fall
			// back to a formula that depends on the tariff.
			if(!isNull(estimateBSegRegisterReads) && !estimateBSegRegisterReads.isEmpty()){
				
				if(estimateBSegRegisterReads.size() < avgOptVal[0].intValue()){
					
					// Tariffs other than LMV1 and LMV10 prefer CC24 and otherwise use multiplier ×
					// allowed consumption × days ÷ 30.
					if(!tariffType.equals("LMV1") && !tariffType.equals("LMV10")){
						
						BigDecimal averageCons = new BigDecimal(avgOptVal[1].floatValue());
						BigDecimal cc24 = BigDecimal.ZERO;
						ServiceAgreementCharacteristics saChars_ = sa.getCharacteristics();
						for(ServiceAgreementCharacteristic saChar_:saChars_){
							// The CC24 value is taken from the adhoc characteristic value and must
							// parse as a number; the last matching characteristic wins.
							if(saChar_.getId().getCharacteristicType().getId().getIdValue().trim().equals("CC24")){
								String cc24_ = saChar_.getAdhocCharacteristicValue();
								cc24 = new BigDecimal(cc24_);
							}
						}
						// A non-zero CC24 characteristic is used directly as the consumption
						if(!cc24.equals(BigDecimal.ZERO)){
							newAvgConsumption = cc24;
							return newAvgConsumption;
						}
						
						SQLResultRow latestBillSegmentRead = getLatestBillSegmentRead(sp);
						if(isNull(latestBillSegmentRead)){
							//form meter Installation
							SQLResultRow installDataRow = getReadDateByMtrInstalation(sp,register);
							if(isNull(installDataRow)){
								//raise Error
								addError(com.norritec.cm.domain.MessageRepository.billError());
							}
							existingBillDate = installDataRow.getDate("READ_DTTM");
						}
						existingBillDate = latestBillSegmentRead.getDate("END_READ_DTTM");
						
						// Example: multiplier 2, allowed 12, 30 days gives 2 × 12 × 30 ÷ 30 = 24.
						ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
						BigDecimal allowedConsumption = getAllowedConsumption(sa);
						
						MeterRead mtrRead = getBsegEndReadOrInstlRead("");
						existingBillDate = mtrRead.getReadDateTime().getDate();
						
						DateInterval dateDiff = readDateTime.difference(existingBillDate);
						newAvgConsumption = averageCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays())).divide(new BigDecimal(30));
						
					}else{
						// LMV1 and LMV10 use their own two-constant formula when too few reads
						// exist.
						newAvgConsumption = getNewAverageConsLmvOneten(sa);
					}
					
				}else{
					// Enough consecutive reads: getNewProvConsumption with the average option
					// array, whose index 0 selects the oldest row.
					newAvgConsumption = getNewProvConsumption(estimateBSegRegisterReads,avgOptVal);
				}
				
			}else if(!isNull(avgOptVal[1]) && !avgOptVal[1].equals(new BigInteger("0"))){
				
				BigDecimal provisionalCons = new BigDecimal(avgOptVal[1].floatValue());
				BigDecimal cc24 = BigDecimal.ZERO;
				ServiceAgreementCharacteristics saChars_ = sa.getCharacteristics();
				for(ServiceAgreementCharacteristic saChar_:saChars_){
					if(saChar_.getId().getCharacteristicType().getId().getIdValue().trim().equals("CC24")){
						String cc24_ = saChar_.getAdhocCharacteristicValue();
						cc24 = new BigDecimal(cc24_);
					}
				}
				if(!cc24.equals(BigDecimal.ZERO)){
					newAvgConsumption = cc24;
					return newAvgConsumption;
				}
				
				ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
				BigDecimal allowedConsumption = getAllowedConsumption(sa);
				
				MeterRead mtrRead = getBsegEndReadOrInstlRead("");
				existingBillDate = mtrRead.getReadDateTime().getDate();
				
				DateInterval dateDiff = readDateTime.difference(existingBillDate);
				newAvgConsumption = provisionalCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays())).divide(new BigDecimal(30));
				
			}else{
				
				// No reads and no multiplier: tariffs other than LMV1 and LMV10 record an error,
				// then the LMV1/LMV10 formula runs for every tariff.
				if(!tariffType.equals("LMV1") && !tariffType.equals("LMV10")){
					addError(com.norritec.cm.domain.MessageRepository.billError());
				}
				newAvgConsumption = getNewAverageConsLmvOneten(sa);
			}
			
			logger.info(" Provisional Average Consumption : "+newAvgConsumption.toString());
		}else if (tariffType.trim().equals("LMV9")){
			
			BigDecimal cc24 = BigDecimal.ZERO;
			ServiceAgreementCharacteristics saChars_ = sa.getCharacteristics();
			for(ServiceAgreementCharacteristic saChar_:saChars_){
				if(saChar_.getId().getCharacteristicType().getId().getIdValue().trim().equals("CC24")){
					String cc24_ = saChar_.getAdhocCharacteristicValue();
					cc24 = new BigDecimal(cc24_);
				}
			}
			if(!cc24.equals(BigDecimal.ZERO)){
				newAvgConsumption = cc24;
				return newAvgConsumption;
			}
		}
		
		// Early returns of CC24 skip this rounding, so those values keep their own scale.
		newAvgConsumption = newAvgConsumption.setScale(5, BigDecimal.ROUND_HALF_EVEN);
		return newAvgConsumption;
	}
	// Walks the chain of bill segment reads backwards (up to 10 levels) from the latest one for the register
	private String hierQuery = "  select hier.bseg_id, "
			+ "hier.start_reg_read_id, "
			+ "hier.start_read_dttm, "
			+ "bsegread.start_reg_reading, "
			+ "hier.end_reg_read_id, "
			+ "hier.end_read_dttm, "
			+ "bsegread.end_reg_reading, "
			+ "hier.hier_level,"
			+ "hier.seqno, "
			+ "hier.register_id  "
			+ "from ci_bseg bseg, ci_bseg_read bsegread, "
			+ "    ci_reg_read regread, ci_mr_rem mrrem, "
			+ "    ( select distinct a.bseg_id, "
			+ "        a.start_reg_read_id, "
			+ "        a.start_read_dttm, "
			+ "        a.end_reg_read_id, "
			+ "        a.end_read_dttm, "
			+ "        connect_by_root a.end_reg_read_id, "
			+ "        level hier_level, "
			+ "        a.seqno, "
			+ "        (select reg_id from ci_reg_read x "
			+ "          where x.reg_read_id=a.end_reg_read_id) as register_id "
			+ "from ci_bseg_read a "
			+ "      where a.sp_id =:spId "
			+ "      connect by a.end_reg_read_id=prior a.start_reg_read_id and level<=10 "
			+ "start with a.end_reg_read_id= "
			+ "(select end_reg_read_id from ci_bseg_read x "
			+ "        where x.sp_id =:spId "
			+ "        and x.uom_cd = (select reg.uom_cd from ci_reg reg where reg_id=:regId)"
			+ "		   and x.tou_cd = (select reg.tou_cd from ci_reg reg where reg_id=:regId)"
			+ "        and end_read_dttm = (select MAX(end_read_dttm)  "
			+ "							FROM ci_bseg_read m, ci_bseg n  "
			+ "							where m.sp_id = :spId  "
			+ "							and m.bseg_id=n.bseg_id "
			+ "								and n.bseg_stat_flg IN ('50', '70')"
			+ "								)"
			+ "        AND EXISTS (SELECT 1 FROM CI_BSEG z "
			+ "        where z.bseg_id = x.bseg_id)) "
			+ "        order by level asc) hier "
			+ "  where bsegread.sp_id=:spId "
			+ " and bsegread.end_reg_read_id=regread.reg_read_id and regread.reg_read_id = hier.end_reg_read_id "
			+ " and regread.read_type_flg=:readTypeFlg "
			+ " and regread.mr_id= mrrem.mr_id(+) "
			+ " and mrrem.reader_rem_cd(+)<>:remId"
			+ "	and bseg.sa_id=:saId"
			+ "	and bseg.bseg_id=bsegread.bseg_id "
			+ " and bseg.bseg_stat_flg IN ('50', '70')";
	
	// Returns the first run of rowCnt consecutive hierarchy levels found in the query result
private List<SQLResultRow> retriveRowsForEstimation(ServiceAgreement sa,
			MeterReaderRemark rem, ReadTypeLookup readType,
			ServicePoint sp, BigInteger rowCnt) {
		
		// Builds a window of rowCnt rows whose levels run in unbroken sequence. Example with
		// levels 1, 2, 4, 5, 6 and rowCnt 3: the window 1..3 collects levels 1 and 2; level 4
		// falls outside with only two rows, so the list restarts at 4 with window 4..6 and
		// collects 4, 5 and 6. A row in range but not at the expected level is skipped while the
		// expected level still advances.
		List<SQLResultRow> returnEstimationRows = new ArrayList();
		
		PreparedStatement stmt = createPreparedStatement(hierQuery);
		stmt.bindId("saId", sa.getId());
		stmt.bindId("remId", rem.getId());
		stmt.bindLookup("readTypeFlg", readType);
		stmt.bindId("spId", sp.getId());
		stmt.bindId("regId",  register.getId());
		List<SQLResultRow> estimateRows = new ArrayList<SQLResultRow>();
		
		try{
			// A failing query returns an empty list, which callers treat the same as having no
			// past reads.
			estimateRows = stmt.list();
		}catch(Exception e){
			
			return returnEstimationRows;
			
		}
		
		// The statement is listed a second time to test for an empty result.
		if(stmt.list().size() == 0){
			return returnEstimationRows;
		}
		
		latestBSegData = stmt.firstRow();
		System.out.println();
		BigInteger startLevel = latestBSegData.getBigDecimal("HIER_LEVEL").toBigInteger();
		BigInteger endLevel = getLastLevel(startLevel,rowCnt);
		BigInteger compareLevel = startLevel;
		
		for(int i = 0;i<estimateRows.size();i++ ){
			
			SQLResultRow row = estimateRows.get(i);
			
			
			BigInteger level = row.getBigDecimal("HIER_LEVEL").toBigInteger();
			if(level.compareTo(startLevel) >=0 && level.compareTo(endLevel)<=0){
				if(level.compareTo(compareLevel)==0){
					
					returnEstimationRows.add(row);
				}
				
			}else{
				// A completed window is returned as soon as a row lies beyond it; an incomplete
				// window is discarded and counting restarts at that row's level.
				if(level.compareTo(endLevel)>0 &&returnEstimationRows.size()== rowCnt.intValue()){
					return returnEstimationRows;
				}
				startLevel = level;
				endLevel = getLastLevel(startLevel,rowCnt);
				compareLevel =  startLevel;
				returnEstimationRows.clear();
				returnEstimationRows.add(row);
			}
			compareLevel = compareLevel.add(BigInteger.ONE);
			
		}
	
		
		// The result can hold fewer than rowCnt rows, so each caller compares its size with the
		// count it needs.
		return returnEstimationRows;
		
	}
	/**
	 * Last level of a window. Example: start 4 and count 3 give 4 + 3 − 1 = 6.
	 */
	private BigInteger getLastLevel(BigInteger startLevel, BigInteger rowCnt) {
		
		return startLevel.add(rowCnt).subtract(BigInteger.ONE);
	}

	/**
	 * Newest bill segment read for the service point by end date, over all units of measure and
	 * times of use and every bill segment status.
	 */
	private SQLResultRow getLatestBillSegmentRead(ServicePoint sp) {
		PreparedStatement bsegReadStmt = createPreparedStatement(
				"select * from ci_bseg_read  where sp_id=:spId order by end_read_dttm desc");
		bsegReadStmt.bindId("spId",sp.getId());
		SQLResultRow row = bsegReadStmt.firstRow();
		
		return row;
	}
	/**
	 * Finds the date of the meter read recorded on the service point meter event for this point
	 * and meter configuration.
	 */
	private SQLResultRow getReadDateByMtrInstalation(ServicePoint sp,Register rs) {
		
		PreparedStatement installStmt = createPreparedStatement(
				" SELECT READ_DTTM FROM CI_MR WHERE MR_ID =( "
				+"  SELECT MR_ID FROM CI_SP_MTR_EVT WHERE SP_MTR_EVT_FLG='I' AND  "
				+" SP_MTR_HIST_ID =(SELECT SP_MTR_HIST_ID FROM CI_SP_MTR_HIST  " 
				+" WHERE  SP_ID=:spId  "
				+"  AND MTR_CONFIG_ID=:mtrConfigId))");
		
		installStmt.bindId("spId",sp.getId());
		installStmt.bindId("mtrConfigId", rs.getMeterConfiguration().getId());
		
		return installStmt.firstRow();
	}


	/**
	 * Sums the agreement's contract quantities of types SANCBHP, SANCKW and SANCKVA, each
	 * converted by the factor in its branch. Several entries of one type all add to the total, and
	 * other types are ignored, so an agreement with none of them gives zero.
	 */
	private BigDecimal getAllowedConsumption(ServiceAgreement sa) {
		ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
		BigDecimal allowedConsumption  = BigDecimal.ZERO;
		for(ServiceAgreementContractQuantity sacq : sacqs){
			
			
			if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP")){
				allowedConsumption=allowedConsumption.add(sacq.getContractQuantity().multiply(new BigDecimal(0.746)));
				
			}
				
				if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW")){
				allowedConsumption=allowedConsumption.add(sacq.getContractQuantity());	
			}
				
				if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA")){
					allowedConsumption=allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));	
				}
			
			
			
		}
		// Rounding mode 0 in this BigDecimal class is ROUND_UP, so any fraction goes up to the
		// next whole number: 7.2 becomes 8.
		return allowedConsumption.setScale(0, 0);
	}
	/**
	 * Allowed consumption scaled by two constants read from the LMV1/LMV10 feature configuration
	 * option keyed by the CMSTCD supply type. The formula is first constant × allowed × days ÷ 30
	 * ÷ second constant. Example: constants 2 and 4, allowed 10, 30 days gives 2 × 10 × 30 ÷ 30 =
	 * 20, then 20 ÷ 4 = 5.
	 */
	private BigDecimal getNewAverageConsLmvOneten(ServiceAgreement sa) {
		BigDecimal newAvgConsumption = BigDecimal.ZERO;
		Date existingBillDate = getSystemDateTime().getDate();
		
		BigDecimal allowedConsumption = getAllowedConsumption(sa);
		logger.info(sa+" allowed consumption@LMV1/LMV10-empty estimateBSEG "+allowedConsumption);
		
		String supplyType = "";
		ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
		
		for(ServiceAgreementCharacteristic saChar:saChars){
			if(saChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("CMSTCD")){
				supplyType = saChar.getCharacteristicValue().trim();
			}
		}
		
		if(supplyType == ""){
			addError(com.norritec.cm.domain.MessageRepository.billError());
			
		}
		FeatureConfiguration lmvOneTenFc = getLMVOneTenFeatureConfig() ;
		FeatureConfigurationOption_Id lmvOneTenOption = new FeatureConfigurationOption_Id(lmvOneTenFc.getId(),supplyType,BigInteger.ONE);
		Query<FeatureConfigurationOption> qryLmvOneTenWfm = createQuery(" from FeatureConfigurationOption wfm  where wfm.id=:optionType ");
		qryLmvOneTenWfm.bindId("optionType",lmvOneTenOption);
		
		// Exactly one option row is expected for the supply type.
		if(qryLmvOneTenWfm.listSize()!=1){
			logger.info(sa+"SupplyType Invalid");
			addError(com.norritec.cm.domain.MessageRepository.billError());
			
		}
		FeatureConfigurationOption lmvOneTenWfmOpt = qryLmvOneTenWfm.firstRow();
		
		BigDecimal lmvOneTenConstOne = BigDecimal.ZERO;
		BigDecimal lmvOneTenConstTwo = BigDecimal.ZERO;
		
		String lmvOneTenFcValue = lmvOneTenWfmOpt.getValue();
		String[] lmvOneTenValues = lmvOneTenFcValue.split(",");
		// A value without two parts is only logged, and reading index 1 of a one-part value then
		// throws ArrayIndexOutOfBoundsException.
		if(lmvOneTenValues.length != 2){logger.info("raise error ");}
		lmvOneTenConstOne = new BigDecimal(lmvOneTenValues[0]);
		lmvOneTenConstTwo = new BigDecimal(lmvOneTenValues[1]);
		
		
		
		MeterRead mtrRead = getBsegEndReadOrInstlRead("");
		existingBillDate = mtrRead.getReadDateTime().getDate();
		
		DateInterval dateDiff = readDateTime.difference(existingBillDate);
		newAvgConsumption = lmvOneTenConstOne.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays())).divide(new BigDecimal(30));
		// A second constant of zero makes this division throw ArithmeticException.
		newAvgConsumption = newAvgConsumption.divide(lmvOneTenConstTwo);
		
		
		
		return newAvgConsumption;
	}
/**
 * Returns the base reading. The newest bill segment read in status 50 or 70 for the point, uom and
 * tou is used when its end register read belongs to this register. If that read belongs to another
 * register, or there is no bill segment read at all, the reading recorded for this register at the
 * meter installation event is used.
 */
private BigDecimal  getBsegEndReadOrInstlRead (){
		System.out.println();
		BigDecimal regRead = BigDecimal.ZERO;
		PreparedStatement bsegReadStmt= createPreparedStatement(
				"select bseg.end_reg_reading,bseg.end_reg_read_id  from ci_bseg_read bseg "
				+ ", ci_bseg bs where bseg.sp_id=:spId  and bseg.bseg_id= bs.bseg_id and bs.bseg_stat_flg in ('50','70') and bseg.uom_cd=:uom  and bseg.tou_cd=:tou  order by bseg.end_read_dttm desc"); 
		System.out.println();
		bsegReadStmt.bindId("spId", sp.getId());
		bsegReadStmt.bindId("uom", uom.getId());
		bsegReadStmt.bindId("tou", tou == null ? TimeOfUse_Id.NULL:tou.getId());
		
		if(bsegReadStmt.list().size() > 0){
			SQLResultRow bsegRow = bsegReadStmt.firstRow();
			String regReadId = (String) bsegRow.get("END_REG_READ_ID");
			RegisterRead_Id readId = new RegisterRead_Id(regReadId.trim());
			
			// Register ids are compared after trimming, since they are fixed-width strings.
			if(readId.getEntity().getRegister().getId().getIdValue().trim().equals(register.getId().getIdValue().trim())){
				regRead = bsegRow.getBigDecimal("END_REG_READING");
			}else{ // IF Register ID not Matched
				// The installation lookup goes through the service point meter history for this
				// point and meter configuration, then the meter read on its installation event.
				bsegReadStmt = createPreparedStatement(
						" SELECT REG_READING from CI_REG_READ where MR_ID =(  SELECT MR_ID FROM CI_SP_MTR_EVT WHERE SP_MTR_EVT_FLG='I' AND   SP_MTR_HIST_ID = "
						+ "(SELECT SP_MTR_HIST_ID FROM CI_SP_MTR_HIST   WHERE  SP_ID=:spId  AND MTR_CONFIG_ID=:mtrConfigId )  ) AND REG_ID=:regId "); 
						bsegReadStmt.bindId("spId", sp.getId());
						bsegReadStmt.bindId("mtrConfigId",register.getMeterConfiguration().getId());
						bsegReadStmt.bindId("regId", register.getId());
				
				regRead = bsegReadStmt.firstRow().getBigDecimal("REG_READING");
			}
			
		}else{
			
			bsegReadStmt =  createPreparedStatement(	" SELECT REG_READING from CI_REG_READ where MR_ID =(  "
					+ "SELECT MR_ID FROM CI_SP_MTR_EVT WHERE SP_MTR_EVT_FLG='I' AND   SP_MTR_HIST_ID = "
					+ "(SELECT SP_MTR_HIST_ID FROM CI_SP_MTR_HIST   WHERE  SP_ID=:spId  "
					+ "AND MTR_CONFIG_ID=:mtrConfigId )  ) AND REG_ID=:regId "); 
					bsegReadStmt.bindId("spId", sp.getId());
					bsegReadStmt.bindId("mtrConfigId",register.getMeterConfiguration().getId());
					bsegReadStmt.bindId("regId", register.getId());
			
			regRead = bsegReadStmt.firstRow().getBigDecimal("REG_READING");
			
		}
		
		logger.info(register+" 's End registerRead:"+registerReading);
		bsegReadStmt.close();
		return regRead;
		
	}
/**
 * Same search as the overload above, but returns the meter read entity whose date starts every
 * estimation day count. The String argument only selects this overload.
 */
private MeterRead  getBsegEndReadOrInstlRead (String s){
		
		System.out.println();
		BigDecimal regRead = BigDecimal.ZERO;
		MeterRead mtrReadEntity= null;
		PreparedStatement bsegReadStmt= createPreparedStatement(
				"select bseg.end_reg_reading,bseg.end_reg_read_id  from ci_bseg_read bseg "
				+ ", ci_bseg bs where bseg.sp_id=:spId  and bseg.bseg_id= bs.bseg_id and bs.bseg_stat_flg in ('50','70') and bseg.uom_cd=:uom  and bseg.tou_cd=:tou  order by bseg.end_read_dttm desc"); 
		bsegReadStmt.bindId("spId", sp.getId());
		bsegReadStmt.bindId("uom", uom.getId());
		bsegReadStmt.bindId("tou", tou == null ? TimeOfUse_Id.NULL:tou.getId());
	
		if(bsegReadStmt.list().size() > 0){
			SQLResultRow bsegRow = bsegReadStmt.firstRow();
			String regReadId = (String) bsegRow.get("END_REG_READ_ID");
			RegisterRead_Id readId = new RegisterRead_Id(regReadId.trim());
			
			if(readId.getEntity().getRegister().getId().getIdValue().trim().equals(register.getId().getIdValue().trim())){
				regRead = bsegRow.getBigDecimal("END_REG_READING");
				// The register read's meter read is the one whose read date bounds the estimate.
				mtrReadEntity = (MeterRead) (readId.getEntity()).getMeterRead();
			}else{ // IF Register ID not Matched
				bsegReadStmt = createPreparedStatement(
						" SELECT REG_READING, MR_ID  from CI_REG_READ where MR_ID =(  SELECT MR_ID FROM CI_SP_MTR_EVT WHERE SP_MTR_EVT_FLG='I' AND   SP_MTR_HIST_ID = "
						+ "(SELECT SP_MTR_HIST_ID FROM CI_SP_MTR_HIST   WHERE  SP_ID=:spId  AND MTR_CONFIG_ID=:mtrConfigId )  ) AND REG_ID=:regId "); 
						bsegReadStmt.bindId("spId", sp.getId());
						bsegReadStmt.bindId("mtrConfigId",register.getMeterConfiguration().getId());
						bsegReadStmt.bindId("regId", register.getId());
				
				regRead = bsegReadStmt.firstRow().getBigDecimal("REG_READING");
				// The MR_ID column added to the installation query gives the meter read entity
				// here.
				mtrReadEntity =(new MeterRead_Id(bsegReadStmt.firstRow().getString("MR_ID"))).getEntity();
			}
			
		}else{
			
			bsegReadStmt =  createPreparedStatement(	" SELECT REG_READING, MR_ID from CI_REG_READ where MR_ID =(  "
					+ "SELECT MR_ID FROM CI_SP_MTR_EVT WHERE SP_MTR_EVT_FLG='I' AND   SP_MTR_HIST_ID = "
					+ "(SELECT SP_MTR_HIST_ID FROM CI_SP_MTR_HIST   WHERE  SP_ID=:spId  "
					+ "AND MTR_CONFIG_ID=:mtrConfigId )  ) AND REG_ID=:regId "); 
					bsegReadStmt.bindId("spId", sp.getId());
					bsegReadStmt.bindId("mtrConfigId",register.getMeterConfiguration().getId());
					bsegReadStmt.bindId("regId", register.getId());
			
			regRead = bsegReadStmt.firstRow().getBigDecimal("REG_READING");
			mtrReadEntity =(new MeterRead_Id(bsegReadStmt.firstRow().getString("MR_ID"))).getEntity();
			
		}
		
		logger.info(register+" 's End registerReadDTO:"+mtrReadEntity.getDTO());
		bsegReadStmt.close();
		return mtrReadEntity;
		
	}

	/**
	 * Average daily consumption over the first count rows, times the days since the last billed
	 * read. Example: with count 3, the newest end reading is 5000 and the third row's start
	 * reading is 4100 over 90 days, giving 10 a day; 20 days to readDateTime then give 200, which
	 * callers add to the base reading.
	 */
	private BigDecimal getNewProvConsumption(List<SQLResultRow> estimateBSegRegisterReads,
			BigInteger[] avgProvOptVal) {
		
			BigDecimal newProvConsumption = BigDecimal.ZERO;
			BigDecimal oneDayConsumption = BigDecimal.ZERO;
			Date existingBillDate = getSystemDateTime().getDate();
				
				String latestRegread_ = estimateBSegRegisterReads.get(0).getString("END_REG_READ_ID");
				// Index 0 of the array is the row count, so the list must hold at least that many
				// rows; each caller checks the list size before calling.
				String oldestRegread_ = estimateBSegRegisterReads.get(avgProvOptVal[0].intValue()-1).getString("START_REG_READ_ID");
				
				DateTime latestRegread_dttm = estimateBSegRegisterReads.get(0).getDateTime("END_READ_DTTM");
				DateTime oldestRegread_dttm = estimateBSegRegisterReads.get(avgProvOptVal[0].intValue()-1).getDateTime("START_READ_DTTM");
				RegisterRead latestRegread = new RegisterRead_Id(latestRegread_).getEntity();
				RegisterRead oldestRegread = new RegisterRead_Id(oldestRegread_).getEntity();
				
				// Equations Start here
				BigDecimal totalRegisterReading =  BigDecimal.ZERO;
				BigDecimal totalReadingDays = BigDecimal.ZERO;
				
				// Consumption is the difference between the latest and oldest register readings
				// taken through their ids, not the sum of the segments' quantities.
				totalRegisterReading = latestRegread.getRegisterReading().subtract(oldestRegread.getRegisterReading());
				DateInterval totalReadingDays_ = latestRegread_dttm.difference(oldestRegread_dttm);
				
				totalReadingDays = new BigDecimal(totalReadingDays_.getDays());
				
				logger.info("Total register readings for calculation:" + totalRegisterReading.toString());
				logger.info("Total number of days for calculation: " + totalReadingDays_.getDays() );
				
				// A zero day span between the oldest start and latest end makes this division
				// throw ArithmeticException.
				oneDayConsumption =totalRegisterReading.divide(totalReadingDays);
				
				
				 
				logger.info("One day consumption: " + oneDayConsumption.floatValue());
				
				MeterRead mtrRead = getBsegEndReadOrInstlRead("");
				existingBillDate = mtrRead.getReadDateTime().getDate();
				Date estimationBillDate = readDateTime.getDate();
				// The estimation days run from the date of the meter read picked by
				// getBsegEndReadOrInstlRead up to the date being estimated.
				BigDecimal estimationDays = new BigDecimal(estimationBillDate.difference(existingBillDate).getTotalDays());
				newProvConsumption = oneDayConsumption.multiply(estimationDays);
			
			return newProvConsumption;
		}
	
	
	/**
	 * Returns the value of the agreement characteristic of the given type, taking the foreign-key,
	 * adhoc or predefined value according to the characteristic type. The checks run in that
	 * order, so a later matching kind overrides an earlier one, and a later matching
	 * characteristic overrides an earlier one. No match returns an empty string.
	 */
	private String getSACharacteristicValue(ServiceAgreement sa, String charType) {
		String charValue = "";
		
		
		ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
		for (ServiceAgreementCharacteristic saChar:saChars){
			
			
			if(saChar.getId().getCharacteristicType().getId().getIdValue().trim().equals(charType)){
				
				if(saChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue()){
					
					charValue = saChar.getCharacteristicValueForeignKey1();
					
				}
				
				if(saChar.fetchIdCharacteristicType().getCharacteristicType().isAdhocValue()){
					charValue = saChar.getAdhocCharacteristicValue().trim();
				}
				if(saChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()){
					charValue = saChar.getCharacteristicValue().trim();
				}
				
			}
			
		}
		
		return charValue;
	}
	
	/**
	 * Measured quantity of the bill segment read for the point, register unit of measure and time
	 * of use that has the latest start date; zero when there is none.
	 */
	private BigDecimal getImmediateBsegQuantity(){
		
		 BigDecimal bsegMeasuredQuant = BigDecimal.ZERO;	
		
		
		 
		 Query quryForImmediateBseg = createQuery(" from BillSegmentRegisterRead bsegRead "
				+ "  where bsegRead.id.servicePointIdString=:spId  "
				+ " and  bsegRead.unitOfMeasureId=:uom "
				+ " and bsegRead.timeOfUseId=:tou "
				);
				quryForImmediateBseg.bindId("uom", register.getUnitOfMeasure().getId());
				// The time-of-use id is bound as it stands here, without the TimeOfUse_Id.NULL
				// substitute used in the other lookups.
				quryForImmediateBseg.bindId("tou", register.getTimeOfUseId() );
				quryForImmediateBseg.bindStringProperty("spId", BillSegmentRegisterRead.properties.servicePointIdString,sp.getId().getIdValue().trim());
				quryForImmediateBseg.addResult("startDate", "bsegRead.startReadDateTime");				
				quryForImmediateBseg.addResult("id","bsegRead.id");
				quryForImmediateBseg.addResult("measuerQuantity", "bsegRead.measuredQuantity");
				quryForImmediateBseg.orderBy("startDate",-1);
				if(quryForImmediateBseg.list().size() > 0){
					QueryResultRow row = (QueryResultRow) quryForImmediateBseg.firstRow();
					bsegMeasuredQuant = row.getBigDecimal("measuerQuantity");
				}
				return bsegMeasuredQuant;
		
	}
	// Orders service point characteristics by effective date, newest first
	class ShortChars implements Comparator{
		
		
	
/**
 * The arguments are compared in reverse order, so the sort is descending: a later effective date
 * comes first.
 */
public int compare(Object first, Object second) {
		
		
		ServicePointCharacteristic char1 = null;
		ServicePointCharacteristic char2 = null;
		char1 = (ServicePointCharacteristic) first;
		char2 = (ServicePointCharacteristic) second;
		return char2.getId().getEffectiveDate().compareTo(char1.getId().getEffectiveDate());
	}
}
/**
 * Lists measured quantity and end date for every bill segment read of the point and unit of
 * measure, newest first; a KVA caller compares its size with the number of cycles to average.
 */
private List<QueryResultRow>  retriveAverageMeasureQuantityList(ServicePoint servicePoint,UnitOfMeasure unitOfMeasure){
	
	
	Query<QueryResultRow> bsegRegReadQuery = createQuery(" from BillSegmentRegisterRead bsegRegRead "
	  					+ " where bsegRegRead.id.servicePointIdString=:servicePointIdString  and bsegRegRead.unitOfMeasureId=:unitOfMeasureId ");
	  						bsegRegReadQuery.bindStringProperty("servicePointIdString", BillSegmentRegisterRead.properties.servicePointIdString,servicePoint.getId().getIdValue().trim());
	  						bsegRegReadQuery.bindId("unitOfMeasureId", unitOfMeasure.getId());
	  						
							bsegRegReadQuery.addResult("MeasuredQuantity", "bsegRegRead.measuredQuantity");  
							
							bsegRegReadQuery.addResult("endReadDateTime", "bsegRegRead.endReadDateTime");	
							bsegRegReadQuery.orderBy("endReadDateTime",-1);
							List<QueryResultRow> bsegList = bsegRegReadQuery.list();
							
							
							return bsegList;
							
}
/**
 * Averages the measured quantities of the first cycAvg rows and converts them through
 * retriveConsumption. A list shorter than cycAvg gives ZERO.
 */
private BigDecimal retriveAverageMeasureQuantity(List list, BigInteger cycAvg) {
	BigDecimal quantity = BigDecimal.ZERO;
	List<QueryResultRow> bsegList = list;
	
		if (bsegList.size() > cycAvg.intValue()-1){
			int count = 0;
			BigDecimal measureQuantity = BigDecimal.ZERO;
			for(QueryResultRow row : bsegList){
				// Quantities pass through String.valueOf, so a null measured quantity becomes the
				// text "null" and fails to parse.
				measureQuantity = measureQuantity.add(new BigDecimal(String.valueOf((Object) row.get("MeasuredQuantity"))));
				count++;
				if(count == cycAvg.intValue()){break;}
			}
			// A cycAvg of zero passes the size check, the loop never stops early, and this
			// division by zero throws ArithmeticException.
			quantity = retriveConsumption(measureQuantity.divide(new BigDecimal(cycAvg))
					);
			return quantity;
		}
		
	return quantity;
}
/**
 * Divides a measured quantity by the register constant times the installation constant from the
 * point's meter history. Example: 36 with register constant 1 and installation constant 2 gives 36
 * ÷ 2 = 18.
 */
private BigDecimal retriveConsumption(BigDecimal measuredQuantity) {
	BigDecimal instConst = new BigDecimal(0);
	BigDecimal quantity = BigDecimal.ZERO;
	
	Query query = createQuery("from ServicePointMeterHistory spMeterHist where spMeterHist.servicePoint=:sp and spMeterHist.meterConfiguration=:meterconfig");
	query.bindEntity("meterconfig", (SimpleKeyedBusinessEntity) register.getMeterConfiguration());
	query.bindEntity("sp", (SimpleKeyedBusinessEntity) sp);
	query.addResult("InstConstnt", "spMeterHist.installationConstant");
	
	if(query.listSize()>0){
		
		// With one result column firstRow yields the installation constant itself, which is why it
		// can be cast to BigDecimal.
		instConst = (BigDecimal) query.firstRow();
	}
	
	// With no meter history row the installation constant stays 0, and the division then throws
	// ArithmeticException.
	quantity = measuredQuantity.divide(register.getRegisterConstant().multiply(instConst));
	
	return  quantity;
}
}
