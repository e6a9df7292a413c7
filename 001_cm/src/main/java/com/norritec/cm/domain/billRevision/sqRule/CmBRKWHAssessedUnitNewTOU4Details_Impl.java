/*
 * Works out a billed service quantity for a service agreement's account by adding up assessed
 * units from that account's bill revision data, then writes one quantity entry into the bill
 * segment's service-quantity list. The setters store the inputs in instance fields, and invoke
 * reads them. Invoke first loads the unit of measure and time of use from feature configuration,
 * then looks for an open fact linked to the account. With no fact, it sums units of the newest
 * bill revision entity. With a fact, it sums registers from that fact's business object. The total
 * is then placed into the caller's list, either replacing a matching entry or adding a new one.
 */
package com.norritec.cm.domain.billRevision.sqRule;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.fact.fact.Fact;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.ccb.api.lookup.ServiceQuantityLookup;
import com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;
import com.norritec.ccb.domain.admin.serviceQuantityRule.MessageRepository;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevisionUnits;
import com.norritec.cm.domain.billRevision.BillRevision_Id;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * State flows only through instance fields: the framework calls the setters, then invoke, then may
 * read the getters, so invoke depends on setApplyRateData and setBillSegmentServiceQuantityData
 * having been called first.
 */
public class CmBRKWHAssessedUnitNewTOU4Details_Impl extends GenericBusinessComponent
		implements CmBRKWHAssessedUnitNewTOU4Details, ServiceQuantityRuleComponent {

	@SuppressWarnings("unused")
	private static final Logger logger = LoggerFactory.getLogger(CmBRKWHAssessedUnitNewTOU4Details_Impl.class);
	private BigDecimal daysBetween;
	/**
	 * Holds the total that invoke computes, for populateServiceQuantity to read; it stays zero
	 * until invoke assigns it near its end.
	 */
	private BigDecimal returnAssessedUnits = BigDecimal.ZERO;

	/**
	 * Invoke dereferences this object's service agreement and account with no null check, so it
	 * must be set before invoke runs.
	 */
	private ApplyRateData applyRateData;
	/**
	 * The caller's own list: invoke either replaces one element in place or appends one, and never
	 * builds a new list.
	 */
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	
	/**
	 * Both base ids can come from the setters, but invoke overwrites them from feature
	 * configuration before they are used for matching or for building the new entry's id.
	 */
	private UnitOfMeasure_Id uomIdBase;
	private TimeOfUse_Id touIdBase;
	/**
	 * Set only through setServiceQuantityIdentifierId; while it is null matchSQI returns false, so
	 * findMatch finds nothing and invoke always appends.
	 */
	private ServiceQuantityIdentifier_Id sqiIdBase;

	String brStatus = " ";
	/**
	 * Raw option values kept untrimmed; every comparison and id built from them trims first.
	 */
	String uom = " ";
	String tou = " ";
	/**
	 * The account of the service agreement in applyRateData, set by invoke and passed to
	 * fetchBillRevisionId.
	 */
	Account billRevAccount;
	BigInteger noOfMonths = BigInteger.ZERO;
	String featureConfigurationOptionValue = "";
	private List<BillSegmentItemData> billSegmentItemData;
	private List<BillSegmentReadData> billSegmentReadData;

	/**
	 * Takes one of two paths depending on whether an open fact exists for the account, builds a
	 * single decimal total, and then updates the service-quantity list; a path that finds no
	 * qualifying data still writes an entry with quantity zero.
	 */
	@Override
	public void invoke() {

		// Starts at zero so that when no revision, no units or no matching register is found, the
		// result is a zero quantity rather than a missing one.
		BigDecimal assessedUnits = BigDecimal.ZERO;
   
   // Reads option "NT4" of feature configuration "ASSESSEDUNIT"; the helper returns an empty
   // string when that option row does not exist.
   tou = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "NT4");
   logger.info("**************************** TOU Value is*******************************" + tou);
	   // This replaces any time-of-use id passed in through setTimeOfUseId, so the configured
	   // value decides matching.
	   touIdBase = new TimeOfUse_Id(tou.trim());
   
   uom = retreiveFeatureConfigurationValue("ASSESSEDUNIT", "KWH");
   logger.info("****************************UOM Value is*******************************" + uom);
 
		       uomIdBase = new UnitOfMeasure_Id(uom.trim()); 
       
		
		// The account is the key for both lookups below: the fact search and the fallback bill
		// revision query.
		billRevAccount = applyRateData.getServiceAgreement().getAccount();
		logger.info("*************************************************Account ID is**************************************************" + billRevAccount);
		// An empty result means no fact with a qualifying status is linked to the account, which
		// sends control to the bill revision entity path.
		String factId = fetchBillRevisionId(billRevAccount);
		if (StringUtilities.isEmptyOrNull(factId)) { 
			logger.info("***--- This is an Old BR case as No fact Id found ---***");
			// Selects bill revisions for the account that are not adjustment-only and whose status
			// is one of the three bound values, returning the creation time and id.
			Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev " + 
					                                         " where billRev.account=:accountId " +  
					                                         " and billRev.isBrAdjOnly=:isAdjOnly" +
					                                         " and billRev.brStatus in ( :status1, :status2, :status3 ) ");

			// Old Bill Revision BR status values are Pending, Sent, and Approved.
			billRevQuery.bindEntity("accountId", billRevAccount);
			// The adjustment-only flag is a string property, so it is bound as the text "false"
			// rather than a boolean.
			billRevQuery.bindStringProperty("isAdjOnly", BillRevision.properties.isBrAdjOnly, "false");
			billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
			billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
			billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);
			billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
			billRevQuery.addResult("BillRevisionId", "billRev.id");
			// A direction of -1 sorts by creation time descending, so the first row is the most
			// recently created revision.
			billRevQuery.orderBy("billRevCreationDateTime", -1);
			
			// Only the newest revision is used; older ones are ignored even when they also match.
			if(notNull(billRevQuery.firstRow())) {
				QueryResultRow resultRow = billRevQuery.firstRow();
				BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow.get("BillRevisionId");
				BillRevision billRevision = billRevision_Id.getEntity();
				// Picks units rows of that revision whose unit of measure and time of use equal
				// the trimmed configured values.
				Query<BillRevisionUnits> billRevUnitQuery = createQuery(" from BillRevisionUnits billRevUnit" + 
				                                                        " where billRevUnit.id.billRevision_=:cmBillRevision" +
				                                                        " and billRevUnit.unitOfMeasure=:unitOfMeasure" + 
				                                                        " and billRevUnit.timeOfUse=:timeOfUse ");
				billRevUnitQuery.bindEntity("cmBillRevision", billRevision);
				billRevUnitQuery.bindStringProperty("unitOfMeasure", BillRevisionUnits.properties.unitOfMeasure,uom.trim());
				billRevUnitQuery.bindStringProperty("timeOfUse", BillRevisionUnits.properties.timeOfUse,tou.trim());
				List<BillRevisionUnits> billRevUnitList = billRevUnitQuery.list();
				// Adds every matching row, for example rows with 40 and 15 assessed units give 55;
				// with no rows the total stays zero.
				for(BillRevisionUnits units : billRevUnitList) {
					assessedUnits            = assessedUnits.add(units.getAssessedUnits());
				}
				
			}
		}
		else { 
			logger.info("***--- FACT ID FETCHED ---***" + factId );
			// The fact's business object id decides which structure is read; any id other than the
			// two handled below leaves the total at zero.
			Fact_Id fact_Id           = new Fact_Id(factId);
			Fact fact                 = fact_Id.getEntity();
			String factBo             = fact.getBusinessObject().getId().getIdValue().trim();
			logger.info("fetched bo type is" + factBo);
			// For this business object, only revision purposes AU, CC and PM lead to summing; any
			// other purpose keeps the total at zero.
			if(factBo.equalsIgnoreCase("CM_BILLREVISION") ) {
				logger.info("fetched bo type is" + factBo);
				// The instance is keyed by factId, and the read fills in its factDataArea group
				// used below.
				BusinessObjectInstance BoInstance       = BusinessObjectInstance.create("CM_BILLREVISION");
				BoInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				BoInstance = BusinessObjectDispatcher.read(BoInstance);
	
				if( BoInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU") ||
					BoInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC") || 
					BoInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("PM")	
				) 
				{
					logger.info("***** Bill revision Purpose is ********" + BoInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());	
					
					// Registers sit in the assessedregisters list inside the assessedRead group of
					// the fact data area.
					COTSInstanceNode assessedReadGrp                         = BoInstance.getGroup("factDataArea").getGroup("assessedRead");
					Iterator<COTSInstanceListNode> iterateAssessedReadBills  = assessedReadGrp.getList("assessedregisters").iterator();		
					String assessedUnit                                      = "";
					
					while ( iterateAssessedReadBills.hasNext() ) {
						
						COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();
						
						// Only uomCode is compared here, ignoring case, and registers are not
						// filtered by time of use; for example, registers holding 12.5 and 7.5
						// with a matching uomCode give 20.0, and a third with another code is
						// skipped.
						if (assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) &&
							notNull (assessedReadBillNode.getFieldAndMD("assessedUnits")) 	
							)
						{
							// A blank value adds nothing; a non-numeric value makes the BigDecimal
							// constructor below throw.
							assessedUnit    = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
							logger.info("***--- ASSESSED UNIT FETCHED ---***" + assessedUnit );
							if (StringUtilities.isEmptyOrNull(assessedUnit))
								continue;
	
							assessedUnits  = assessedUnits.add(new BigDecimal(assessedUnit));
	
						}
					}
				}
			}	
			else if ( factBo.equalsIgnoreCase("CM_NEWBILLREVISION") )
			{
				logger.info("fetched bo type is" + factBo);
				BusinessObjectInstance BoInstance       = BusinessObjectInstance.create("CM_NEWBILLREVISION");
				BoInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
				BoInstance = BusinessObjectDispatcher.read(BoInstance);
				
				if( BoInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("AU") ||
						BoInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim().equalsIgnoreCase("CC")
					)
				{
						logger.info("***** Bill revision Purpose is ********" + BoInstance.getGroup("factDataArea").getFieldAndMD("billRevisionPurpose").getXMLValue().trim());	
						
						COTSInstanceNode assessedReadGrp                         = BoInstance.getGroup("factDataArea").getGroup("assessedRead");
						Iterator<COTSInstanceListNode> iterateAssessedReadBills  = assessedReadGrp.getList("assessedregisters").iterator();		
						String assessedUnit                                      = "";
						
						while ( iterateAssessedReadBills.hasNext() ) {
							
							COTSInstanceListNode assessedReadBillNode = iterateAssessedReadBills.next();
							
							// Applies the same case-insensitive unit-of-measure filter, with no
							// time-of-use check, and the same skip of blank values as the first
							// business object branch.
							if (assessedReadBillNode.getFieldAndMD("uomCode").getXMLValue().trim().equalsIgnoreCase(uom.trim()) &&
								notNull (assessedReadBillNode.getFieldAndMD("assessedUnits")) 	
								)
							{
								assessedUnit    = assessedReadBillNode.getFieldAndMD("assessedUnits").getXMLValue().trim();
								logger.info("***--- ASSESSED UNIT FETCHED ---***" + assessedUnit );
								if (StringUtilities.isEmptyOrNull(assessedUnit))
									continue;
	
								assessedUnits  = assessedUnits.add(new BigDecimal(assessedUnit));
	
							}
						}
				}
			}
		}
	
		// Stored in a field because populateServiceQuantity takes no arguments and reads the total
		// from here.
		returnAssessedUnits = assessedUnits;
		// A non-negative index is the position of an entry with the same unit of measure, time of
		// use and identifier; -1 means there is none.
		int serviceQuantityIndex = findMatch();
		// Replacing a matching entry keeps one entry per key when the rule runs again; otherwise
		// an entry is appended while the list holds fewer than 200, and at 200 an overflow error
		// is added and the list is left unchanged.
		if (serviceQuantityIndex >= 0)
			billSegmentServiceQuantityData.set(serviceQuantityIndex, populateServiceQuantity());
		else if (billSegmentServiceQuantityData.size() < 200)
			billSegmentServiceQuantityData.add(populateServiceQuantity());
		else
			addError(MessageRepository.serviceQuantityCollectionComputationOverflow());

	}
	
/**
 * Builds the option key from the trimmed configuration name, the trimmed option name and sequence
 * 1, so only the first option row with that name is read; it returns the trimmed value, or an
 * empty string when that row is absent.
 */
private 	String retreiveFeatureConfigurationValue(String fcName , String optionName ) {
	String optionValue = "";
	FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(
			new FeatureConfiguration_Id(fcName.trim()) , optionName.trim(), BigInteger.ONE);
	// Checks that the option row exists before querying it, so that a missing option gives an
	// empty string rather than a failed read.
	if(notNull(featureConfigurationOption_Id.getEntity())) {
		Query<FeatureConfigurationOption> fcOptionQuery = createQuery(" from FeatureConfigurationOption fcOption" +
				" where fcOption.id=:featureConfigurationOptionId");
		fcOptionQuery.bindId("featureConfigurationOptionId", featureConfigurationOption_Id);
		FeatureConfigurationOption featureConfigurationOption = fcOptionQuery.firstRow();
		optionValue = featureConfigurationOption.getValue().trim();
	}
	return optionValue;

}
	
	
	/**
	 * Looks for facts whose characteristic foreign key value 1 is the account and whose status is
	 * not REJECT, EXPIRED or COMPLETE, and returns the trimmed id of the one with the latest
	 * status time, or an empty string when none qualifies.
	 */
	private String fetchBillRevisionId(Account account) {
		logger.info("***---Start of fetch Bill Revision Id Function ---***");
		String factIdStr     = "";
		Fact fact            = null;
		Fact_Id factId       = null;
		
		Query<QueryResultRow> billRevQuery = createQuery(" from FactCharacteristic factChar , Fact fact " +
	                                                       " where factChar.characteristicValueForeignKey1=:accountId "	+
	                                                       "and fact.id = factChar.id.fact.id and fact.status NOT IN ( 'REJECT' , 'EXPIRED' , 'COMPLETE')"	);

		billRevQuery.bindEntity("accountId", account);
		billRevQuery.addResult("statusUpdateTime","fact.statusDateTime");
		billRevQuery.addResult("factId","fact.id");
		// Descending order by status time puts the most recently updated fact first, and only that
		// first row is used.
		billRevQuery.orderBy("statusUpdateTime", -1);
		if(notNull(billRevQuery.firstRow())) {
			QueryResultRow resultRow = billRevQuery.firstRow();
			factId = (Fact_Id) resultRow.get("factId");
			fact = factId.getEntity();
			factIdStr                = factId.getIdValue().trim();
			resultRow.getDateTime("statusUpdateTime");
			

			logger.info("***---End of fetch Bill Revision Id Function ---***");
		}
		return factIdStr;
	}
		
	// find existing SQ entry
	private int findMatch() {
		// Returns the zero-based position of the first entry whose id matches all three base
		// values; for example, in a list where only the third entry matches, it returns 2.
		int i = 0;
		Iterator iter;
		BillSegmentServiceQuantityData billSegSqData;
		BillSegmentServiceQuantity_DTO billSegmentSQDto;

		// Walks the list given to setBillSegmentServiceQuantityData, so that setter must have run
		// first.
		for (iter = getBillSegmentServiceQuantityData().iterator(); iter.hasNext();) {
			billSegSqData = (BillSegmentServiceQuantityData) iter.next();
			billSegmentSQDto = billSegSqData.getBillSegmentServiceQuantityDto();
			BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();

			// Entries whose DTO has no id are skipped but still counted, so the returned index
			// stays aligned with the list.
			if (id != null && matchUOM(id) && matchTOU(id) && matchSQI(id)) {
				return i;
			}
			i++;
		}

		return -1;

	}

	// try to find a match on uom
	private boolean matchUOM(BillSegmentServiceQuantity_Id id) {
		// Both sides must be present, and they are compared after trimming with case-sensitive
		// equals, so " KWH" matches "KWH" but "kwh" does not; this differs from the
		// case-insensitive uomCode check in invoke.
		if (notNull(id.getUnitOfMeasure()) && notNull(uomIdBase) && id.getUnitOfMeasure().trim().equals(uomIdBase.getIdValue().trim()))
			return true;
		else
			return false;
	}

	// try to find a match on tou
	private boolean matchTOU(BillSegmentServiceQuantity_Id id) {
		// Uses the same rule as matchUOM for time of use: both values must be non-null, and
		// equality is tested after trimming, with case counted.
		if (notNull(id.getTimeOfUse()) && notNull(touIdBase) && id.getTimeOfUse().trim().equals(touIdBase.getIdValue().trim()))
			return true;
		else
			return false;

	}

	// try to find a match on sqi
	private boolean matchSQI(BillSegmentServiceQuantity_Id id) {
		// Uses the same rule for the identifier; because sqiIdBase comes only from its setter, a
		// rule run without it never matches.
		if (notNull(id.getServiceQuantityIdentifier()) && notNull(sqiIdBase) && id.getServiceQuantityIdentifier().trim().equals(sqiIdBase.getIdValue().trim()))
			return true;
		else
			return false;
	}

	// populate a SQ entry.
	private BillSegmentServiceQuantityData populateServiceQuantity() {

		// Builds a new data wrapper around a fresh DTO every time it is called; the set branch in
		// invoke replaces the old element with this new one rather than updating it.
		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
		BillSegmentServiceQuantity_DTO billSegSqDto = createDTO(BillSegmentServiceQuantity.class);
		// The entry is tied to BillSegment_Id.NULL, and each null base id becomes an empty string,
		// so the key never holds null parts.
		billSegSqDto.setId(new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL,
															 uomIdBase == null ? "" : uomIdBase.getIdValue().trim(),
															 touIdBase == null ? "" : touIdBase.getIdValue().trim(),
															 sqiIdBase == null ? "" : sqiIdBase.getIdValue().trim()));
		// Billable and initial quantities both receive the same computed total.
		billSegSqDto.setBillableServiceQuantity(returnAssessedUnits);
		billSegSqDto.setInitialServiceQuantity(returnAssessedUnits);
		billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
		return billSegmentSqData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getApplyRateData()
	 */
	@Override
	public ApplyRateData getApplyRateData() {
		// Returns the object given to setApplyRateData, which is unchanged by invoke.
		return applyRateData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getBillSegmentItemData()
	 */
	@Override
	public List<BillSegmentItemData> getBillSegmentItemData() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getBillSegmentReadData()
	 */
	@Override
	public List<BillSegmentReadData> getBillSegmentReadData() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getBillSegmentServiceQuantityData()
	 */
	@Override
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		// Returns the same list that invoke modifies, so after invoke it includes the replaced or
		// appended entry.
		return billSegmentServiceQuantityData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getCharacteristicData()
	 */
	@Override
	public List<CharacteristicData> getCharacteristicData() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getSQRuleParameter1()
	 */
	@Override
	public String getSQRuleParameter1() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getSQRuleParameter10()
	 */
	@Override
	public String getSQRuleParameter10() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getSQRuleParameter2()
	 */
	@Override
	public String getSQRuleParameter2() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getSQRuleParameter3()
	 */
	@Override
	public String getSQRuleParameter3() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getSQRuleParameter4()
	 */
	@Override
	public String getSQRuleParameter4() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getSQRuleParameter5()
	 */
	@Override
	public String getSQRuleParameter5() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getSQRuleParameter6()
	 */
	@Override
	public String getSQRuleParameter6() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getSQRuleParameter7()
	 */
	@Override
	public String getSQRuleParameter7() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getSQRuleParameter8()
	 */
	@Override
	public String getSQRuleParameter8() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getSQRuleParameter9()
	 */
	@Override
	public String getSQRuleParameter9() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getServiceQuantityIdentifierId()
	 */
	@Override
	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getServiceQuantityLookup()
	 */
	@Override
	public ServiceQuantityLookup getServiceQuantityLookup() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getShouldCreateBillingError()
	 */
	@Override
	public Bool getShouldCreateBillingError() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getTimeOfUseId()
	 */
	@Override
	public TimeOfUse_Id getTimeOfUseId() {
		// After invoke this is the id built from the configured NT4 option, not the value given to
		// setTimeOfUseId.
		return touIdBase ;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#getUnitOfMeasureId()
	 */
	@Override
	public UnitOfMeasure_Id getUnitOfMeasureId() {
		// After invoke this is the id built from the configured KWH option, not the value given to
		// setUnitOfMeasureId.
		return uomIdBase;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#setApplyRateData(com.norritec.ccb.domain.rate.data
	 * .ApplyRateData)
	 */
	@Override
	public void setApplyRateData(ApplyRateData applyRateData) {
		this.applyRateData = applyRateData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent#setBillSegmentItemData(java.util.List)
	 */
	@Override
	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData) {
		this.billSegmentItemData = billSegmentItemData;
	}

	/**
	 * This method sets the incoming list of BillSegmentReadData into the service quantity business object so that any
	 * desired manipulations can be performed on the list.
	 */
	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData) {
		this.billSegmentReadData = billSegmentReadData;
	}

	/**
	 * This method sets the incoming list of BillSegmentServiceQuantityData into the service quantity business object
	 * so that any desired manipulations can be performed on the list.
	 */
	@Override
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		// Stores the caller's reference, so invoke's set or add changes the caller's list
		// directly.
		this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;

	}

	@Override
	public void setCharacteristicData(List<CharacteristicData> characteristicData) {
	}

	@Override
	public void setSQRuleParameter1(String SQRuleParameter1) {
	}

	@Override
	public void setSQRuleParameter10(String SQRuleParameter10) {
	}

	@Override
	public void setSQRuleParameter2(String SQRuleParameter2) {
	}

	@Override
	public void setSQRuleParameter3(String SQRuleParameter3) {
	}

	@Override
	public void setSQRuleParameter4(String SQRuleParameter4) {
	}

	@Override
	public void setSQRuleParameter5(String SQRuleParameter5) {
	}

	@Override
	public void setSQRuleParameter6(String SQRuleParameter6) {
	}

	@Override
	public void setSQRuleParameter7(String SQRuleParameter7) {
	}

	@Override
	public void setSQRuleParameter8(String SQRuleParameter8) {
	}

	@Override
	public void setSQRuleParameter9(String SQRuleParameter9) {
	}

	/**
	 * This method sets the incoming value of ServiceQuantityIdentifierId into the service quantity business object so
	 * that any desired manipulations can be performed on the value.
	 */
	@Override
	public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
		// This is the only source of sqiIdBase; invoke does not replace it.
		sqiIdBase = serviceQuantityIdentifierId;
	}

	@Override
	public void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup) {
	}

	@Override
	public void setShouldCreateBillingError(Bool shouldCreateBillingError) {
	}

	/**
	 * This method sets the incoming value of TimeOfUseId into the service quantity business object so that any desired
	 * manipulations can be performed on the value.
	 */
	@Override
	public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {
		// Invoke replaces this value with the configured time of use before it is used.
		touIdBase =   timeOfUseId ;
	}

	/**
	 * This method sets the incoming value of UnitOfMeasureId into the service quantity business object so that any
	 * desired manipulations can be performed on the value.
	 */
	@Override
	public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
		// Invoke replaces this value with the configured unit of measure before it is used.
		uomIdBase = unitOfMeasureId;
	}

}
