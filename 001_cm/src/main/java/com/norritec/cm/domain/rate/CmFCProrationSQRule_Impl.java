/*
 * Computes a month count for a bill segment and stores it as a service quantity keyed by the unit
 * of measure, time of use and service quantity identifier given to this rule. Callers set the
 * apply-rate data, the service quantity list and those ids before calling invoke. invoke reads a
 * feature configuration option, then takes the month count from the account's newest pending, sent
 * or approved bill revision that is not adjustment-only. Without such a revision, it counts
 * first-of-month days in the consumption period through computeMonths or
 * computeMonthsForNotBillRevision. findMatch and populateServiceQuantity then write the count into
 * the shared list, replacing a matching row or appending one.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceQuantityLookup;
import com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;
import com.norritec.ccb.domain.admin.serviceQuantityRule.MessageRepository;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevision_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmFCProrationSQRule_Impl extends GenericBusinessComponent implements CmFCProrationSQRule,ServiceQuantityRuleComponent{
	private static final Logger logger = LoggerFactory
			.getLogger(CmFCProrationSQRule_Impl.class);

	/**
	 * Inclusive day count of the consumption period, set only by computeDays.
	 */
	private BigDecimal daysBetween;
	/**
	 * Month count written as both the billable and the initial quantity. The counting methods add
	 * to it from zero, or replace it outright.
	 */
	private BigDecimal monthsBetween=BigDecimal.ZERO;
	private ApplyRateData applyRateData;
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	/**
	 * Ids taken from the setters. findMatch compares existing rows against them, and
	 * populateServiceQuantity builds the new row's id from them, writing an empty string for a
	 * null id.
	 */
	private UnitOfMeasure_Id uomIdBase;
	private TimeOfUse_Id touIdBase;
	private ServiceQuantityIdentifier_Id sqiIdBase;
	/**
	 * Account of the apply-rate data's service agreement. invoke sets it, and both account-level
	 * queries bind it.
	 */
	Account billRevFCAccount;
	BigInteger noOfMonths=BigInteger.ZERO;
	/**
	 * Starts as a single space. When the feature configuration option does not exist, the trimmed
	 * value is empty and the parsed status stays zero.
	 */
	String featureConfigurationOptionValue=" ";
	private List<BillSegmentItemData> billSegmentItemData;
	private List<BillSegmentReadData> billSegmentReadData;
	

	/**
	 * applyRateData and the service quantity list must be set first: the account lookup
	 * dereferences the rate data and findMatch iterates the list.
	 */
	public void invoke() {
		BigInteger brApprovedStatus=BigInteger.ZERO;
		// Sequence 1 of option type BRST in feature configuration CMBRFC. Its value is read only
		// when that entity exists.
		FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(new FeatureConfiguration_Id("CMBRFC"), "BRST", BigInteger.ONE);
		if (notNull(featureConfigurationOption_Id.getEntity())) {
			Query<FeatureConfigurationOption> fcOptionQuery = this.createQuery(" from FeatureConfigurationOption fcOption " +
					" where fcOption.id=:featureConfigurationOptionId ");
			fcOptionQuery.bindId("featureConfigurationOptionId", (EntityId)featureConfigurationOption_Id);
			FeatureConfigurationOption featureConfigurationOption=fcOptionQuery.firstRow();
			featureConfigurationOptionValue = featureConfigurationOption.getValue();
		}
		// A blank option value keeps the default of zero. Otherwise it must hold an integer after
		// trimming, or the BigInteger constructor throws NumberFormatException.
		if (featureConfigurationOptionValue.trim().length() > 0) {
			brApprovedStatus=new BigInteger(featureConfigurationOptionValue.trim());
		}
		
		
		billRevFCAccount=applyRateData.getServiceAgreement().getAccount();
		//Get the latest non-adjustment-only bill revision of the account.
		 Query<BillRevision> billRevQuery=createQuery(" from BillRevision billRev " +
					" where billRev.account=:accountId " +
					" and billRev.isBrAdjOnly=:isAdjOnly" +
					" and billRev.brStatus in ( :status1, :status2, :status3 ) ");
			billRevQuery.bindEntity("accountId", billRevFCAccount);
			billRevQuery.bindStringProperty("isAdjOnly", BillRevision.properties.isBrAdjOnly, "false");
			billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
			billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
			billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);
			// Sorting on creation time descending puts the newest qualifying revision in the first
			// row. Its stored months become the quantity with no date counting.
			billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
			billRevQuery.addResult("BillRevisionId", "billRev.id");
			billRevQuery.orderBy("billRevCreationDateTime",-1);
	            if(notNull(billRevQuery.firstRow())){
	            	QueryResultRow resultRow=(QueryResultRow)billRevQuery.firstRow();
	            	BillRevision_Id billRevision_Id=(BillRevision_Id)resultRow.get("BillRevisionId");
	            	BillRevision billRevision=billRevision_Id.getEntity();
	            	monthsBetween=new BigDecimal(billRevision.getBillRevisionMonths());
	            }else{
			// Only reached when no qualifying revision exists. Finds frozen bill segments that
			// start before this segment's period, on the account's service agreements whose type
			// has service type E. Finding any selects computeMonths, which counts the consumption
			// start day; finding none selects computeMonthsForNotBillRevision, which starts a day
			// later.
			Query bsegQuery=createQuery(" from BillSegment bseg,ServiceAgreement sa,ServiceAgreementType saTyp "
					    +" where bseg.serviceAgreement = sa.id "
						+" and sa.serviceAgreementType.id.saType = saTyp.id.saType "
						+" and saTyp.serviceType = :serviceType "
						+" and sa.account = :acctId "
						+" and bseg.billSegmentStatus=:statusFlag "
						+" and bseg.startDate<:startDt ");
				bsegQuery.bindEntity("acctId", billRevFCAccount);
				bsegQuery.bindDate("startDt", applyRateData.getBillSegmentPeriodStart());
				bsegQuery.bindLookup("statusFlag", BillSegmentStatusLookup.constants.FROZEN);
				bsegQuery.bindId("serviceType", new ServiceType_Id("E"));
				bsegQuery.addResult("bsegId", "bseg.id");
				if(bsegQuery.listSize()>0){
				computeMonths();
				}else{
					computeMonthsForNotBillRevision();
				}
	        }
	            
		
		
		// Replace a matching service quantity, otherwise add a new one.
		int serviceQuantityIndex=findMatch();
		// Overwrites the first row with the same three ids. Otherwise it appends while the list
		// holds fewer than 200 rows; past that it raises the overflow error and adds nothing.
		if(serviceQuantityIndex >= 0 ) {
			billSegmentServiceQuantityData.set(serviceQuantityIndex,populateServiceQuantity());
		}else if((billSegmentServiceQuantityData.size() < 200)){
			billSegmentServiceQuantityData.add(populateServiceQuantity());
		}else{
			addError(MessageRepository.serviceQuantityCollectionComputationOverflow());
		}
	}
	
	 /**
	  * Returns the index of the first row whose id matches all three rule ids, or -1. Rows with a
	  * null id are passed over. If any rule id is null, no row can match, so invoke appends.
	  */
	 private int findMatch() {
			Iterator iter=getBillSegmentServiceQuantityData().iterator();
			int i=0;			
			while (iter.hasNext()){
				
				BillSegmentServiceQuantityData billSegSqData=(BillSegmentServiceQuantityData)iter.next();
				BillSegmentServiceQuantity_DTO billSegmentSQDto=billSegSqData.getBillSegmentServiceQuantityDto();
				BillSegmentServiceQuantity_Id id=billSegmentSQDto.getId();
				if(id!=null&&matchUOM(id)&&matchTOU(id)&&matchSQI(id)){
					return i;
				}
				i++;
			}		
			// no match
			return -1;
		}

		/**
		 * Each matcher needs both values non-null and compares them after trimming, so a padded
		 * code such as "AB " equals "AB".
		 */
		private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
			if(notNull(id.getUnitOfMeasure())&&notNull(uomIdBase)&&id.getUnitOfMeasure().trim().equals(uomIdBase.getIdValue().trim())){
				return true;
			}
			return false;
		}
		private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
			if(notNull(id.getTimeOfUse())&&notNull(touIdBase)&&id.getTimeOfUse().trim().equals(touIdBase.getIdValue().trim())){
				return true;
			}
			return false;
		}
		private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
			if(notNull(id.getServiceQuantityIdentifier())&&notNull(sqiIdBase)&&id.getServiceQuantityIdentifier().trim().equals(sqiIdBase.getIdValue().trim())){
				return true;
			}
			return false;
		}
		
		/**
		 * Counts, inclusively, the days from the day after consumption start through consumption
		 * end whose day of month is 1. For 1 January to 15 March it visits 2 January to 15 March
		 * and adds 2, for 1 February and 1 March.
		 */
		private void computeMonthsForNotBillRevision(){
			Date start=null,end=null;
			start = getApplyRateData().getConsumptionPeriodStart().addDays(1);
			end = getApplyRateData().getConsumptionPeriodEnd();
			
			for (Date dy = start ; end.compareTo(dy) >= 0 ; dy = dy.addDays(1)) {
				if (dy.getDay() == 1) {
					monthsBetween=monthsBetween.add(BigDecimal.ONE);
				}			 
			}
			// With no month boundary in the period, the quantity depends on the service
			// agreement's bill segments. It becomes 1 when none is OK, incomplete, frozen or
			// freezable, and 0 when at least one is.
			if(monthsBetween.equals(BigDecimal.ZERO)) {
				Bool checkCondition = Bool.FALSE;
				ServiceAgreement sa = applyRateData.getServiceAgreement();
				Query<BillSegment> bsegResult = createQuery(" from BillSegment bseg where bseg.serviceAgreement=:sa and bseg.billSegmentStatus in ( :look1, :look2, :look3, :look4) ");
				bsegResult.bindEntity("sa", sa);
				bsegResult.bindLookup("look1", BillSegmentStatusLookup.constants.OK);
				bsegResult.bindLookup("look2", BillSegmentStatusLookup.constants.INCOMPLETE);
				bsegResult.bindLookup("look3", BillSegmentStatusLookup.constants.FROZEN);
				bsegResult.bindLookup("look4", BillSegmentStatusLookup.constants.FREEZABLE);
				if(bsegResult.list().size()>0){
					checkCondition = Bool.TRUE;
				}else{
					checkCondition = Bool.FALSE;
				}
				if(checkCondition.equals(Bool.FALSE)){
					monthsBetween=BigDecimal.ONE;
				}else{
					monthsBetween=BigDecimal.ZERO;
				}
			}
			logger.info("monthsBetween: "+monthsBetween);
		}
		/**
		 * Same counting as computeMonthsForNotBillRevision, except the consumption start day
		 * itself is included. For 1 January to 15 March it finds 1 January, 1 February and 1
		 * March, giving 3.
		 */
		private void computeMonths(){
			Date start=null,end=null;

			start = getApplyRateData().getConsumptionPeriodStart();
			end = getApplyRateData().getConsumptionPeriodEnd();
			
			for (Date dy = start ; end.compareTo(dy) >= 0 ; dy = dy.addDays(1)) {
				if (dy.getDay() == 1) {
					monthsBetween=monthsBetween.add(BigDecimal.ONE);
				}			 
			}
			// Applies the same zero-month fallback as computeMonthsForNotBillRevision: 1 if the
			// agreement has no OK, incomplete, frozen or freezable segment, else 0.
			if(monthsBetween.equals(BigDecimal.ZERO)) {
				Bool checkCondition = Bool.FALSE;
				ServiceAgreement sa = applyRateData.getServiceAgreement();
				Query<BillSegment> bsegResult = createQuery(" from BillSegment bseg where bseg.serviceAgreement=:sa and bseg.billSegmentStatus in ( :look1, :look2, :look3, :look4) ");
				bsegResult.bindEntity("sa", sa);
				bsegResult.bindLookup("look1", BillSegmentStatusLookup.constants.OK);
				bsegResult.bindLookup("look2", BillSegmentStatusLookup.constants.INCOMPLETE);
				bsegResult.bindLookup("look3", BillSegmentStatusLookup.constants.FROZEN);
				bsegResult.bindLookup("look4", BillSegmentStatusLookup.constants.FREEZABLE);
				if(bsegResult.list().size()>0){
					checkCondition = Bool.TRUE;
				}else{
					checkCondition = Bool.FALSE;
				}
				if(checkCondition.equals(Bool.FALSE)){
					monthsBetween=BigDecimal.ONE;
				}else{
					monthsBetween=BigDecimal.ZERO;
				}
			}
			logger.info("monthsBetween: "+monthsBetween);
		}
		
		private void computeDays(){
			//Compute days
			Date start = getApplyRateData().getConsumptionPeriodStart();
			Date end = getApplyRateData().getConsumptionPeriodEnd();
			// difference gives the whole days between the dates, and adding one counts both ends,
			// so 1 to 31 January gives 30 + 1 = 31.
			long days= end.difference(start).getTotalDays()+1;
			daysBetween=BigDecimal.valueOf(days);
			
		}
		/**
		 * Always builds a fresh row rather than editing a matched one. Its id carries
		 * BillSegment_Id.NULL as the bill segment, and both quantities hold monthsBetween, so the
		 * count must be final before this runs.
		 */
		private BillSegmentServiceQuantityData populateServiceQuantity(){
			BillSegmentServiceQuantityData billSegmentSqData=	BillSegmentServiceQuantityData.Factory.newInstance();
			BillSegmentServiceQuantity_DTO billSegSqDto=(BillSegmentServiceQuantity_DTO) createDTO(BillSegmentServiceQuantity.class);
			billSegSqDto.setId(new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL,uomIdBase==null?"":uomIdBase.getIdValue().trim(),
					touIdBase==null?"":touIdBase.getIdValue().trim(),sqiIdBase==null?"":sqiIdBase.getIdValue().trim()));
			billSegSqDto.setBillableServiceQuantity(monthsBetween);
			billSegSqDto.setInitialServiceQuantity(monthsBetween);
			billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
			return billSegmentSqData;
		}
	public ApplyRateData getApplyRateData() {
		return applyRateData;
	}

	/**
	 * Besides the rate data, service quantity list, time of use and unit of measure, every getter
	 * here returns null. That covers the item, read and characteristic lists, all ten rule
	 * parameters, the service quantity identifier, the lookup and the billing-error flag.
	 */
	public List<BillSegmentItemData> getBillSegmentItemData() {
		return null;
	}

	public List<BillSegmentReadData> getBillSegmentReadData() {
		return null;
	}

	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return billSegmentServiceQuantityData;
	}

	public List<CharacteristicData> getCharacteristicData() {
		return null;
	}

	public String getSQRuleParameter1() {
		return null;
	}

	public String getSQRuleParameter10() {
		return null;
	}

	public String getSQRuleParameter2() {
		return null;
	}

	public String getSQRuleParameter3() {
		return null;
	}

	public String getSQRuleParameter4() {
		return null;
	}

	public String getSQRuleParameter5() {
		return null;
	}

	public String getSQRuleParameter6() {
		return null;
	}

	public String getSQRuleParameter7() {
		return null;
	}

	public String getSQRuleParameter8() {
		return null;
	}

	public String getSQRuleParameter9() {
		return null;
	}

	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId() {
		return null;
	}

	public ServiceQuantityLookup getServiceQuantityLookup() {
		return null;
	}

	public Bool getShouldCreateBillingError() {
		return null;
	}

	public TimeOfUse_Id getTimeOfUseId() {
		return touIdBase;
	}

	public UnitOfMeasure_Id getUnitOfMeasureId() {
		return uomIdBase;
	}

	public void setApplyRateData(ApplyRateData applyRateData) {
		this.applyRateData=applyRateData;
	}

	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData) {
		this.billSegmentItemData = billSegmentItemData;
	}

	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData) {
		this.billSegmentReadData = billSegmentReadData;
	}

	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
	}

	/**
	 * Characteristic data, the ten rule parameters, the lookup and the billing-error flag are
	 * accepted and dropped, so setting them has no effect on invoke.
	 */
	public void setCharacteristicData(List<CharacteristicData> characteristicData) {
	}

	public void setSQRuleParameter1(String sqRuleParameter1) {
	}

	public void setSQRuleParameter10(String sqRuleParameter10) {
	}

	public void setSQRuleParameter2(String sqRuleParameter2) {
	}

	public void setSQRuleParameter3(String sqRuleParameter3) {
	}

	public void setSQRuleParameter4(String sqRuleParameter4) {
	}

	public void setSQRuleParameter5(String sqRuleParameter5) {
	}

	public void setSQRuleParameter6(String sqRuleParameter6) {
	}

	public void setSQRuleParameter7(String sqRuleParameter7) {
	}

	public void setSQRuleParameter8(String sqRuleParameter8) {
	}

	public void setSQRuleParameter9(String sqRuleParameter9) {
	}

	/**
	 * This identifier is the one matchSQI compares and populateServiceQuantity writes into a new
	 * row's id.
	 */
	public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
		sqiIdBase=serviceQuantityIdentifierId;
	}

	public void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup) {
	}

	public void setShouldCreateBillingError(Bool shouldCreateBillingError) {
	}

	/**
	 * Time of use and unit of measure drive both matching and the new row's id. A null value makes
	 * every row fail findMatch and leaves that part of the id empty.
	 */
	public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {
		touIdBase=timeOfUseId;
	}

	public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
		uomIdBase=unitOfMeasureId;
	}
}
