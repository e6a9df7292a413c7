/*
 * Builds the bill-details response for one bill and one meter configuration. read first completes
 * a pending bill when none of its segments is in error. For a complete bill it then fills one
 * DataElement with customer, characteristic, amount, billed-unit, register-read, office, charge,
 * payment and meter-change values gathered by the helper methods below. Two helpers call other
 * business services through XML documents, and the rest run entity queries or SQL. The instance
 * fields hold previous and provisional reads, the current meter read and the previous read time.
 * read sets them in its register-read section, and later steps, including
 * getMeterChangedAssesdUnits, read them, so that section must run first.
 */
package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterReads;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.api.lookup.ServiceStatusFlagLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * The unqualified helpers used throughout (STRUCTURE, getInputHeader, createQuery,
 * createPreparedStatement, addError, notNull, isNull, getSystemDateTime) are reached through the
 * CmBillDetailsService_Gen superclass chain, since none are declared or imported here. The
 * instance fields at the end of the class carry reads from read into getMeterChangedAssesdUnits,
 * so one call's values stay on the object until a later step or call overwrites them.
 */
public class CmBillDetailsService extends
		CmBillDetailsService_Gen {

	/**
	 * Returns the response root on every path. A pending bill is completed first, and a failure
	 * there returns FAILURE and DESCR with empty lists. Only a bill whose status is complete after
	 * that step gets the full mapping; a missing or still incomplete bill returns the bare root.
	 * The order of the steps inside matters, because the register-read section sets instance
	 * fields that the remark, bounce-cheque, period and assessed-unit steps read afterwards.
	 */
	@Override
	protected DataElement read(PageHeader header)
			throws ApplicationError 
	{

		logger.info("Into the read method");
	
		// Pattern of day, month and four-digit year separated by dashes. It turns the previous and
		// provisional read date-times and the bill date into text, and those texts make up the
		// period description.
		DateFormat dateFormat = new DateFormat("dd-MM-yyyy");
		DataElement root = new DataElement();
		// The three lists are created before any check, so every returned root, including the
		// early FAILURE returns, carries them, empty when nothing was mapped. Billed-unit entries
		// are added in the unit loops, and current and previous read entries in the bill segment
		// section.
		ItemList<DataElement> billedUnitList = root.newList(STRUCTURE.list_billedUnitsDetails.name);
		ItemList<DataElement> currentReadList = root.newList(STRUCTURE.list_CURR_READ_DETAILS.name);
		ItemList<DataElement> prevReadList = root.newList(STRUCTURE.list_PREV_READ_DETAILS.name);

		// A fresh helper is made for each call. It is used only for the two service agreement
		// characteristic lookups further down.
		ccbUtils = new CCBUtils();
		// Starts as one space. When the main customer has Address1, the string is replaced by it;
		// otherwise the later parts are appended after the leading space. Each part except the
		// country id gets forSpace after it, so Address1 A, city C and country K give "A, C, K".
		String address = " ";
		Date dueDate =null;
		String personName = "";
		String categoryType = "";
		String suppyType = "";
		String personLoadSectionaed="";
		String forSpace = ", ";
		String billBasis ="";
		
		/*******Get input parameters ********/
		
		 String BillId = getInputHeader().get(STRUCTURE.HEADER.BILL_ID);
		 // The meter configuration id is kept twice: as text, which getMF needs, and wrapped in an
		 // id whose entity later supplies the meter status and the serial number.
		 String mtrConfigId = getInputHeader().get(STRUCTURE.HEADER.MTR_CONFIG_ID);		
		 MeterConfiguration_Id meterConfiguration_Id = new MeterConfiguration_Id(mtrConfigId);		 
		
		Bill_Id bill_Id = new Bill_Id(BillId);	
		Bill billEntity = bill_Id.getEntity();
		
		// Only a PENDING bill is completed here. A bill already in another status goes straight to
		// the completeness check below, and a null entity skips both blocks.
		if(notNull(billEntity) && billEntity.getBillStatus().equals(BillStatusLookup.constants.PENDING)){
			/*
			 * if any of the bill segments are in error, we should not complete bill.
			 */
			Query<BillSegment_Id> bsegIdQry = createQuery("FROM BillSegment bseg WHERE bseg.billId =:BILLID AND bseg.billSegmentStatus=:bsegStat ");
			bsegIdQry.bindId("BILLID", new Bill_Id(BillId));
			bsegIdQry.bindLookup("bsegStat", BillSegmentStatusLookup.constants.ERROR);
			bsegIdQry.addResult("bsegId", "bseg.id");


			if (bsegIdQry.list().size() > 0) {
				root.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
				root.put(STRUCTURE.DESCR, "bill segments are in error");
				
				return root;
			}
			// Completion is dated with today's system date. Any exception from complete is
			// printed, its message becomes DESCR alongside FAILURE, and the root is returned at
			// once without the details.
			BillCompletionInputData billComplete = BillCompletionInputData.Factory.newInstance();
			billComplete.setBillDate(getSystemDateTime().getDate());
			try {
				billEntity.complete(billComplete);
			} catch (Exception e) {
				e.printStackTrace();
				root.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
				root.put(STRUCTURE.DESCR, e.getMessage());
				return root;
			}
		}
		
		// A bill that is neither complete nor completed here, or that does not exist, gets back a
		// root with only the three empty lists and no status flag.
		if(notNull(billEntity) && billEntity.getBillStatus().isComplete())
		{
			logger.info("after the bill is completed");
			dueDate = billEntity.getDueDate();
			// Account and due date come from the completed bill. The service point id is taken
			// from the first row of getMtrConfigTypeCd's installed-meter query for this account.
			// It is used later to find the first-billing service agreement service point and to
			// load the meter-change history.
			Account account = billEntity.getAccount();
			String servicePointd = getMtrConfigTypeCd(account.getId().getIdValue().trim()).get("servicePointID").toString();
		
			/******************Retreive the customer address*******************/
		    for (AccountPerson acctPer : account.getPersons().asSet()) {
				
					  	if (acctPer.getIsMainCustomer().isTrue())
						{
							// Person address first. Address1 starts the text; then Address2 to
							// Address4, city, postal code and state are appended when non-blank,
							// each followed by a comma and a space. The country id, when present,
							// goes last without a separator.
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress1()))
							{
								address = acctPer.fetchIdPerson().getAddress1().concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress2()))
							{
								address = address.concat(acctPer.fetchIdPerson().getAddress2()).concat(forSpace);
				
							}
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress3()))
							{
								address = address.concat(acctPer.fetchIdPerson().getAddress3()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress4()))
							{
								address = address.concat(acctPer.fetchIdPerson().getAddress4()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCity()))
							{
								address = address.concat(acctPer.fetchIdPerson().getCity()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getPostal()))
							{
								address = address.concat(acctPer.fetchIdPerson().getPostal()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getState()))
							{
								address = address.concat(acctPer.fetchIdPerson().getState()).concat(forSpace);
							}
							if(notNull(acctPer.fetchIdPerson().getCountryId()) && StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCountryId().getIdValue()))
							{
								address = address.concat(acctPer.fetchIdPerson().getCountryId().getIdValue());
							}
							
							// First fallback: when the person gave no address, the same parts are
							// taken from the account's mailing premise, in the same order and with
							// the same separators.
							if(StringUtilities.isBlankOrNull(address) && notNull(acctPer.fetchIdAccount().fetchMailingPremise()))
							{
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress1()))
								{
								address = acctPer.fetchIdAccount().fetchMailingPremise().getAddress1().concat(forSpace);
								}
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress2()))
								{
									address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress2()).concat(forSpace);
				
								}
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress3()))
								{
									address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress3()).concat(forSpace);
								}
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress4()))
								{
									address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress4()).concat(forSpace);
								}
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getCity()))
								{
									address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getCity()).concat(forSpace);
								}
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getPostal()))
								{
									address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getPostal()).concat(forSpace);
								}
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getState()))
								{
									address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getState()).concat(forSpace);
								}
								if(notNull(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId()) && StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId().getIdValue()))
								{
									address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId().getIdValue());
								}
							}
							// Second fallback: when both the person and the mailing premise left
							// the address blank, the person address override keyed by this account
							// person supplies the parts, again in the same order.
							if(StringUtilities.isBlankOrNull(address))
							{
								PersonAddressOverride perOver = new PersonAddressOverride_Id(acctPer).getEntity();
								if(StringUtilities.notEmptyOrBlank(perOver.getAddress1()))
								{
								address = perOver.getAddress1().concat(forSpace);
								}
								if(StringUtilities.notEmptyOrBlank(perOver.getAddress2()))
								{
									address = address.concat(perOver.getAddress2()).concat(forSpace);
				
								}
								if(StringUtilities.notEmptyOrBlank(perOver.getAddress3()))
								{
									address = address.concat(perOver.getAddress3()).concat(forSpace);
								}
								if(StringUtilities.notEmptyOrBlank(perOver.getAddress4()))
								{
									address = address.concat(perOver.getAddress4()).concat(forSpace);
								}
								if(StringUtilities.notEmptyOrBlank(perOver.getCity()))
								{
									address = address.concat(perOver.getCity()).concat(forSpace);
								}
								if(StringUtilities.notEmptyOrBlank(perOver.getPostal()))
								{
									address = address.concat(perOver.getPostal()).concat(forSpace);
								}
								if(StringUtilities.notEmptyOrBlank(perOver.getState()))
								{
									address = address.concat(perOver.getState()).concat(forSpace);
								}
								if(notNull(perOver.getCountryId()) && StringUtilities.notEmptyOrBlank(perOver.getCountryId().getIdValue()))
								{
									address = address.concat(perOver.getCountryId().getIdValue());
								}
								
							}
							
						 // The name shown is the person's name row with sequence number one.
						 PersonName_Id personName_Id = new PersonName_Id(acctPer.fetchIdPerson(),BigInteger.ONE);
						 personName = personName_Id.getEntity().getEntityName();
					 }
			}
			    
				logger.info("person sddress is:"+address);
				logger.info("person name is:"+personName);
				
			   /****************************Retreive the chracteristic value of the service agreement:Category Type ***********************************/
				CharacteristicType_Id characteristicTypeForSA_Id1 = new CharacteristicType_Id("CMSTCD");
				CharacteristicType_Id characteristicTypeForSA_Id2 = new CharacteristicType_Id("PUROFSUP");
				
				// Resolves the single active service agreement of service type E for the account.
				// The id is null when the count is not exactly one, and the two characteristic
				// lookups below are then skipped.
				ServiceAgreement_Id utilitySAId =isActiveAndEnergySa(account.getId());
				if(notNull(utilitySAId))
				{
					if(notNull(characteristicTypeForSA_Id1.getEntity()))
					{
						categoryType=ccbUtils.getServiceAgreementCharacteristicValue(utilitySAId.getEntity(), characteristicTypeForSA_Id1.getEntity());
					}
					if(notNull(characteristicTypeForSA_Id2.getEntity()))
					{
						suppyType=ccbUtils.getServiceAgreementCharacteristicValue(utilitySAId.getEntity(), characteristicTypeForSA_Id2.getEntity());
					}
				}
					   /****************************Retreive the chracteristic value of the service agreement:END ***********************************/
					
					/****************************Retreive the chracteristic value of the Bill: sanctioned load and bill type ***********************************/
					CharacteristicType_Id characteristicType_Id1=new CharacteristicType_Id("PNSLOAD");
					CharacteristicType_Id characteristicType_Id2=new CharacteristicType_Id("PNSLBHP");
					CharacteristicType_Id characteristicType_Id3=new CharacteristicType_Id("PNSLKVA");
					CharacteristicType_Id characteristicType_Id4=new CharacteristicType_Id("BILLTYPE");

				
					if(notNull(billEntity))
					{
						// All three load types must exist as entities before the search; if any
						// one is missing, personLoadSectionaed stays empty.
						if(notNull(characteristicType_Id1.getEntity())&&(notNull(characteristicType_Id2.getEntity()))&&(notNull(characteristicType_Id3.getEntity())))
						{
							personLoadSectionaed =getAdhocCharactersticValue(characteristicType_Id1, characteristicType_Id2, characteristicType_Id3, billEntity);
						}
						if(notNull(characteristicType_Id4))
						{
							billBasis =getPreDefinedCharactersticValue(characteristicType_Id4, billEntity);
						}
					}

					 // Both helpers call other business services. On an exception each puts
					 // FAILURE and the error message into this same root. getAmountVal then
					 // returns zero INR for all four amounts and getBilledUnits returns an empty
					 // list, so the unit loops below do nothing.
					 HashMap<String, Money> amountRet = getAmountVal(account.getId(), billEntity.getId(), root);
					 List<Element> eleList= getBilledUnits(account.getId(), root);
					 
						 root.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.SUCCESS);
						 root.put(STRUCTURE.BILL_ID, BillId);
						 root.put(STRUCTURE.ACCT_ID,account.getId().getIdValue().trim());
						 // COMPLETE_DTTM is the current system date-time at the moment the
						 // response is built, not a value read from the bill.
						 root.put(STRUCTURE.COMPLETE_DTTM, getSystemDateTime());
						 root.put(STRUCTURE.DUE_DT, dueDate);
					     root.put(STRUCTURE.ENTITY_NAME, personName);
					     root.put(STRUCTURE.ADDRESS, address);
					     // Meter status comes from the meter of the input configuration, whatever
					     // meter is currently installed on the account's service point.
					     root.put(STRUCTURE.MTR_STATUS_FLG, meterConfiguration_Id.getEntity().getMeter().getMeterStatus());

					     
					     if(StringUtilities.notEmptyOrBlank("personLoadSectionaed"))
					     {
					    	root.put(STRUCTURE.ADHOC_CHAR_VAL, personLoadSectionaed);
					     }
					     
					     if(StringUtilities.notEmptyOrBlank("categoryType"))
					     {
					     root.put(STRUCTURE.CHAR_FLD1, categoryType);
					     }
					     
					     if(StringUtilities.notEmptyOrBlank("suppyType"))
					     {
					     root.put(STRUCTURE.CHAR_FLD2, suppyType);
					     }
					     
					     if(StringUtilities.notEmptyOrBlank("billBasis"))
					     {
					     root.put(STRUCTURE.CHAR_FLD3, billBasis);
					     }
					     // Amount keys filled by getAmountVal: total current charges, the ending
					     // balance less the DIS and SUB agreement amounts, the arrear from
					     // getCurrentMonthArrear, and the total corrections.
					     root.put(STRUCTURE.BILL_AMT, amountRet.get("totalBilledAmount"));
					     root.put(STRUCTURE.PAY_AMT, amountRet.get("totalPayableAmount"));
					     root.put(STRUCTURE.ARREAR_LAST_BILL, amountRet.get("currMonthArrear"));
					     root.put(STRUCTURE.CR_THR_AMT, amountRet.get("billCorrection"));
					     root.put(STRUCTURE.BILL_STAT_FLG, billEntity.getBillStatus());
					     
					     // Per-unit state for the two passes over the billDetails rows. The totals
					     // are filled in the first pass and the loop counters in the second, and
					     // an entry for a unit is written when its loop counter reaches its total.
					     DataElement bUnitElement = null;
					     int counter = 0;
					     
					     int totalKVAHCounter = 0;
					     int totalKWHCounter = 0;
					     int totalKWCounter = 0;
					     int totalKVACounter = 0;
					     int loopKVAHCounter= 0;
						 int loopKWHCounter = 0;
						 int loopKWCounter= 0;
					     int loopKVACounter= 0;
					     
					     
					     
					     // Energy units (KWH, KVAH) are summed, while demand units (KVA, KW) keep
					     // the largest value seen. Each starts at zero, so demand values of zero
					     // or below are reported as zero.
					     BigDecimal billedUnitKWH = BigDecimal.ZERO;
					     BigDecimal billedUnitKVAH = BigDecimal.ZERO;
					     BigDecimal billedUnitKVA = BigDecimal.ZERO;
					     BigDecimal billedUnitKW = BigDecimal.ZERO;
					     
					     
					     
					     // First pass: counts the rows carrying each unit of measure, over every
					     // row in the list whatever its billNumber. Rows with any other unit are
					     // ignored in both passes.
					     if(eleList.size()>0)
					     {
					    	 for(Element rowelement : eleList)
					    	 {
					    		
					    		 if(rowelement.elementText("unitOfMeasure").equals("KVAH"))
					    		 {
					    			totalKVAHCounter= totalKVAHCounter+1;
					    			}
					    		 
					    		 else if(rowelement.elementText("unitOfMeasure").equals("KWH"))
					    		 {
					    			 totalKWHCounter= totalKWHCounter+1;
					    		 }
					    		 
					    		 else if(rowelement.elementText("unitOfMeasure").equals("KVA"))
					    		 {
					    			 totalKVACounter= totalKVACounter+1;
					    		
								}
					    		 
					    		 else if(rowelement.elementText("unitOfMeasure").equals("KW"))
					    		 {
					    			 totalKWCounter= totalKWCounter+1;
					    		 }
					    		 
					    	 }
					    		 logger.info("total KVAH element are/is"+totalKVAHCounter);
					    		 logger.info("total KWH element are/is"+totalKWHCounter);
								 
					    		 logger.info("total KVA element are/is"+totalKVACounter);
								
					    		 logger.info("total KW element are/is"+totalKWCounter);
								
					    		 
					    		 // Second pass: only rows whose trimmed billNumber equals the
					    		 // input bill id are used. Example: three matching KWH rows of
					    		 // 100, 120 and 80 give one KWH entry of 300 when the third is
					    		 // reached, and KW rows of 5, 7 and 6 give one KW entry of 7.
					    		 for (Element row : eleList) 
							  		 {
							  			
										 counter = counter+1;
									 
						
										 String biledUnits = row.elementText("billedUnits");
										 
										 String biledUOM = row.elementText("unitOfMeasure");
										 
										 String billNumber = row.elementText("billNumber");
										 
									
									if(StringUtilities.notEmptyOrBlank(billNumber))
									{
										if(billNumber.trim().equals(BillId.trim()))
									    {
									    	
											 // billedUnits is parsed as an ICU decimal, so a
											 // non-numeric text in a matching row throws
											 // NumberFormatException.
											 BigDecimal billedUnit = new BigDecimal(biledUnits);
											 
										 if(biledUOM.equals("KWH"))
										 {
											 billedUnitKWH = billedUnitKWH.add(billedUnit);
											 loopKWHCounter= loopKWHCounter +1;
											 logger.info("loop for KWH"+loopKWHCounter);
											
											 if(loopKWHCounter==totalKWHCounter)
											 {
												 bUnitElement =  billedUnitList.newDataElement();		 
											 bUnitElement.put(STRUCTURE.list_billedUnitsDetails.UOM_CD, "KWH");
											 bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKWH);
											 
											 }
											 
											 }
										 
									 
										 else if(biledUOM.equals("KVAH"))
										 {
											 billedUnitKVAH = billedUnitKVAH.add(billedUnit);
											 loopKVAHCounter = loopKVAHCounter+1;
											 logger.info("loop for KVAH"+loopKVAHCounter);
											 if(loopKVAHCounter==totalKVAHCounter)
											 {
												 bUnitElement =  billedUnitList.newDataElement();		 
												 bUnitElement.put(STRUCTURE.list_billedUnitsDetails.UOM_CD, "KVAH");
												 bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKVAH);
												 
											 }
										 
											 
										 }
										 
										 else if(biledUOM.equals("KVA"))
										 {
											 // The ICU BigDecimal compareTo returns exactly 1 when
											 // the left value is larger, so this keeps the maximum
											 // KVA value; the KW branch below does the same.
											 if(billedUnit.compareTo(billedUnitKVA)== 1)
											 {
												 billedUnitKVA= billedUnit;
												 
											 }
											 loopKVACounter = loopKVACounter+1;
											 logger.info("loop for KVA"+loopKVACounter);
											 if(loopKVACounter==totalKVACounter)
											 {
												 bUnitElement =  billedUnitList.newDataElement();		 
												 bUnitElement.put(STRUCTURE.list_billedUnitsDetails.UOM_CD, "KVA");
												 bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKVA);
												 
											 }
										 
										 }
										 
										 else if(biledUOM.equals("KW"))
										 {
											 if(billedUnit.compareTo(billedUnitKW)== 1)
											 {
												 billedUnitKW= billedUnit;
												
											 }
											 loopKWCounter= loopKWCounter +1;
											 logger.info("loop for KW"+loopKWCounter);
											 
											 if(loopKWCounter==totalKWCounter)
											 {
												 bUnitElement =  billedUnitList.newDataElement();		 
												 bUnitElement.put(STRUCTURE.list_billedUnitsDetails.UOM_CD, "KW");
												 bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKW);
												 
											 }
										 }
										 
									    
									}
									}
									
							  		 }
					     }
					     
						
						 // Office details. The premise characteristic SDOFICE on the agreement's
						 // premise holds, as foreign key 1, the id of a service point whose
						 // premise names the office, and the first match ends the loop. Division,
						 // office and division code stay NA when there is no such characteristic.
						 String SDO_OFFICE="SDOFICE";
						 String sdofkRef="";
						 String division="NA";
						 String sdo="NA";
						 // The serial number comes from the meter of the input configuration, and
						 // discom is the account's division id.
						 String meterSerialNo =meterConfiguration_Id.getEntity().getMeter().getSerialNumber();
						 String discom = account.getDivisionId().getIdValue();
						 Premise_Id premise_Id =utilitySAId.getEntity().getPremiseId();
						 Premise saPremise=premise_Id.getEntity();
						 PremiseCharacteristics saPremChars = saPremise.getCharacteristics();
						 for(PremiseCharacteristic saPremChar : saPremChars)
						 {
							 if(saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(SDO_OFFICE))
							 {
								 sdofkRef=saPremChar.getCharacteristicValueForeignKey1();
								 break;
							}
							 
						 }
						
						 String divCode="NA";
						 if(!sdofkRef.equals(""))
						 {
						 // getSdoAndDiv returns the office name, the division name and the
						 // division code, in that order.
						 String[] sdoDiv =  getSdoAndDiv(sdofkRef);
						 sdo=sdoDiv[0];
						 division=sdoDiv[1];
						 divCode=sdoDiv[2];
						 }
						 
						 // MAX_DEMAND is set only when the meter configuration has at least one
						 // reading on a register whose how-to-use flag is P; the latest reading is
						 // used, trimmed.
						 SQLResultRow row = getMaxDemandRegisterDetails(meterConfiguration_Id);
						 if(notNull(row))
						 {
							 String maxDemand = row.get("REG_READING").toString().trim();
						     root.put(STRUCTURE.MAX_DEMAND, maxDemand);
						 }
						 
						 root.put(STRUCTURE.SERIAL_NBR, meterSerialNo);
						 root.put(STRUCTURE.DISCOM, discom);
						 root.put(STRUCTURE.DIVNAME, division);
						 root.put(STRUCTURE.DIVCODE, divCode);
						 root.put(STRUCTURE.SDO, sdo);
						 
										  /**********************************Start of mapping BILL SEG REGISTER READ*************************************/
						 
						 Query<QueryResultRow> extractLatestBillSegment = createQuery(" from BillSegment bseg  " + "where bseg.billSegmentStatus=:bsegStatus  " + "and bseg.serviceAgreement=:sa and  "
																											+ "bseg.billId=:billId");
																					extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
																					extractLatestBillSegment.bindEntity("sa", (SimpleKeyedBusinessEntity)utilitySAId.getEntity());
																					extractLatestBillSegment.bindEntity("billId", (SimpleKeyedBusinessEntity)billEntity);
																					extractLatestBillSegment.addResult("bsegId", "bseg.id");
																					extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
																					extractLatestBillSegment.orderBy("bsegEndDt", -1);
																	
																					// When no frozen segment exists, the
																					// noBsegExistsforAccount message is raised through
																					// addError.
																					if(isNull(extractLatestBillSegment.firstRow()))
																					{
																						addError(MessageRepository.noBsegExistsforAccount(account.getId().getIdValue()));
																					}
																					int count= 0;

																					boolean checkPreviousBucketFilledByBillSeg = false;
																					// The first-billing branch further down runs only
																					// when list() gives null. An empty list leaves both
																					// read lists empty and the pREV fields untouched by
																					// this section.
																					List<QueryResultRow> bsegIdResultRows = extractLatestBillSegment.list();
																					if(notNull(bsegIdResultRows))
																					{
																						logger.info("into the normal billing scenario");
																						bsegLoop:
																						for(QueryResultRow bsegIdResultRow : bsegIdResultRows)
																						{

																					BillSegment bseg =(BillSegment) ((BillSegment_Id)bsegIdResultRow.get("bsegId")).getEntity();
																					BillSegmentRegisterReads bsegRegisterReads = bseg.getRegisterReads();
																					// The reads are copied into a list so they can be
																					// sorted with BillSegmentRegisterReadSort, latest
																					// end read first.
																					ArrayList<BillSegmentRegisterRead> bsegRegReadList = new ArrayList<BillSegmentRegisterRead>();
																					for(BillSegmentRegisterRead bsegRegisterRead :bsegRegisterReads)
																					{
																						bsegRegReadList.add(bsegRegisterRead);
																					}
														
																					if (bsegRegReadList.size() > 0) {
																									    Collections.sort(bsegRegReadList,new BillSegmentRegisterReadSort());
																									  }

																					// registerCount counts the regular reads handled in
																					// this segment, starting at one, and is compared
																					// with the number of registers on each read's meter
																					// configuration.
																					int registerCount =1;
																					Bool isHavingAllRegularReadTypes = Bool.TRUE;
																					for(BillSegmentRegisterRead bsegRegisterRead :bsegRegReadList) 
																					{
																						if (isNull(bsegRegisterRead.getEndRegisterReadingId().getEntity()))
																						{
																							addError(MessageRepository.sbmEndRegReadOfBSegRegReadNull(account.getId().getIdValue()));
																						}
																						
																					// The type of the end reading picks the branch. Only
																					// the first, latest segment, where count is still
																					// zero, can fill the provisional fields.
																					// System-estimated reads in later segments match
																					// neither branch, but they are still added to the
																					// lists below.
																					regRdTypLookup = bsegRegisterRead.getEndRegisterReadingId().getEntity().getReadType();
																					
																					// A system-estimated end read marks the segment as
																					// not all regular, so a register-count overflow met
																					// later in this segment no longer ends the segment
																					// loop. It stores its end reading by unit, and its
																					// end date, as the provisional values.
																					if (regRdTypLookup.isSystemEstimate() && count == 0
																				      && regRdTypLookup.equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE)) 
																					{
																						isHavingAllRegularReadTypes= Bool.FALSE;
																						if((bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim()).equals("KWH"))
																						{
																						 provisionalKWH =	bsegRegisterRead.getEndRegisterReading().toString();
																					    logger.info("provisionalKWH >>> " + provisionalKWH );
																					     
																						}
																						 else if((bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim()).equals("KVAH"))
																						 {
																							 provisionalKVAH=	bsegRegisterRead.getEndRegisterReading().toString();
																							 logger.info("provisionalKVAH >>> " + provisionalKVAH );
																								 
																						 }
																						 else if((bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim()).equals("KVA"))
																						 {
																							 provisionalKVA=	bsegRegisterRead.getEndRegisterReading().toString();
																							 logger.info("provisionalKVA >>> " + provisionalKVA );
																								 
																						 }
																						 else if((bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim()).equals("PF"))
																						 {
																							 provisionalPF=	bsegRegisterRead.getEndRegisterReading().toString();
																							 logger.info("provisionalPF >>> " + provisionalPF );
																								 
																						 }
																						 provisionalReadDt  = bsegRegisterRead.getEndReadDateTime().toString(dateFormat);
																						
																					 } 
																					else if (!regRdTypLookup.equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE)) 
																					{
																						  if((bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim()).equals("KWH"))
																						  {
																							  pREVKWH= bsegRegisterRead.getEndRegisterReading().toString();
																						     logger.info("provisionalPF >>> " + pREVKWH );
																						     
																						  }
																							 else if((bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim()).equals("KVAH"))
																							 {
																								 pREVKVAH= bsegRegisterRead.getEndRegisterReading().toString();
																								 logger.info("provisionalPF >>> " + pREVKVAH );
																								
																							 }
																							 else if((bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim()).equals("KVA")||(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim()).equals("KW"))
																							 {
																								 pREVKVA= bsegRegisterRead.getEndRegisterReading().toString();
																								 logger.info("provisionalPF >>> " + pREVKVA );
																									 
																							 }
																							 else if((bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim()).equals("PF"))
																							 {
																								 pREVPF= bsegRegisterRead.getEndRegisterReading().toString();
																								 logger.info("provisionalPF >>> " + pREVPF );
																									
																							 }
																						  pREVREADDT = bsegRegisterRead.getStartReadDateTime().toString(dateFormat);
																						  // Once more regular reads than registers have been
																						  // seen, the segment is treated as filled. Example:
																						  // with three registers, registerCount goes 1, 2, 3,
																						  // 4 over the first three regular reads. The fourth
																						  // sees 3 < 4 and, if the segment had no system
																						  // estimate so far, leaves every segment before its
																						  // own list entries are written.
																						  if(bsegRegisterRead.getEndRegisterReadingId().getEntity().getRegister().getMeterConfiguration().getRegisters().size()<registerCount)
																						  {
																							  checkPreviousBucketFilledByBillSeg= true;
																							 if(isHavingAllRegularReadTypes.equals(Bool.TRUE))
																							 {
																								 break bsegLoop;
																							 }
																						  }
																						  else
																						  {
																							   registerCount = registerCount+1;
																						  }
																					 }
																					// Each read that gets here adds one current-read
																					// entry from its end reading and one previous-read
																					// entry from its start reading. currMeterRead and
																					// preMeterReadDttm are overwritten each time, so the
																					// last read handled decides the remark lookup and
																					// the start of the bounce-cheque window.
																					RegisterRead_Id registerRead_Id = bsegRegisterRead.getEndRegisterReadingId();
																					currMeterRead = registerRead_Id.getEntity().getMeterRead().getId();
																					preMeterReadDttm = bsegRegisterRead.getStartReadDateTime();
																				
																					DataElement pAltLineElement = currentReadList.newDataElement();
								
																					pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.UOM_CD, bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim());							
																					// Readings are converted through their text form
																					// into ICU decimals, and READ_SEQ is the sequence of
																					// the end register reading.
																					pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.REG_READING, new BigDecimal(bsegRegisterRead.getEndRegisterReading().toString()));					
																					pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READING_DTTM,bsegRegisterRead.getEndReadDateTime());		
																					pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READ_SEQ,bsegRegisterRead.getEndRegisterReadingId().getEntity().getSeq());							
																						
																														
																					DataElement pA2ltLineElement = prevReadList.newDataElement();					
																					pA2ltLineElement.put(STRUCTURE.list_PREV_READ_DETAILS.UOM, bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim());	
																					pA2ltLineElement.put(STRUCTURE.list_PREV_READ_DETAILS.READING_LBL, bsegRegisterRead.getStartRegisterReading().toString());
																					pA2ltLineElement.put(STRUCTURE.list_PREV_READ_DETAILS.READING_DTTM, bsegRegisterRead.getStartReadDateTime());
																							
																					}
																					// count advances once per segment, which limits the
																					// provisional branch to the first segment in the
																					// sorted order.
																					count++;

																				}
																				}
																				else 
																		        {
																			          logger.info("into the first billing scenario");	
																			          // First billing: the service agreement service point
																			          // joins the energy agreement to the installed-meter
																			          // service point, and its start meter read supplies
																			          // the current reads and the pREV values. No
																			          // previous-read entries are written in this branch.
																			          Query<ServiceAgreementServicePoint> extractServiceAgreementServicePoint =
																				        createQuery("from ServiceAgreementServicePoint sasp" + " where sasp.serviceAgreement=:sa" + " and sasp.servicePoint=:sp ");
																			         extractServiceAgreementServicePoint.bindEntity("sa", (SimpleKeyedBusinessEntity) utilitySAId.getEntity());
																			         
																			         extractServiceAgreementServicePoint.bindEntity("sp", (SimpleKeyedBusinessEntity) new ServicePoint_Id(servicePointd).getEntity());
																			         
																			         ServiceAgreementServicePoint_Id saspId = extractServiceAgreementServicePoint.firstRow().getId();
																			         ServiceAgreementServicePoint sasp = saspId.getEntity();
																			         MeterReadRegisterReads meterRegReads =  sasp.getStartMeterReadId().getEntity().getRegisterReads();
																			         currMeterRead = sasp.getStartMeterReadId().getEntity().getId();
																			         for(RegisterRead meterRegRead : meterRegReads)
																			         {

																					 DataElement pAltLineElement = currentReadList.newDataElement();
										
																					 // Here the unit and READ_SEQ come from the register
																					 // itself, and the reading date from the start meter
																					 // read.
																					 pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.UOM_CD, meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue() );							
																					 pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.REG_READING,new BigDecimal(meterRegRead.getRegisterReading().toString()));					
																					 pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READING_DTTM,meterRegRead.getMeterRead().getReadDateTime());		
																					 pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READ_SEQ,meterRegRead.getRegister().getSeq());							
																					  
																					 
																					 if(meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH"))
																					 {
																						 pREVKWH= meterRegRead.getRegisterReading().toString();
																						logger.info("pREVKWH >>>>>>>" + pREVKWH );
																					 }
																					 
																					 else if(meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH"))
																					 {
																						 pREVKVAH= meterRegRead.getRegisterReading().toString();
																						 logger.info("pREVKVAH >>>>>>>" + pREVKVAH );
																					}
																					
																					 else if(meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA")||meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW"))
																					 {
																						 pREVKVA= meterRegRead.getRegisterReading().toString();
																						 logger.info("pREVKVA >>>>>>>" + pREVKVA );
																						}
																					
																					 else if(meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("PF"))
																					 {
																						 pREVPF= meterRegRead.getRegisterReading().toString();
																						 logger.info("pREVPF >>>>>>>" + pREVPF );
																						}
																					  // Every register read of the start meter read sets
																					  // pREVREADDT to the same read date, so the period
																					  // description begins at the start read.
																					  pREVREADDT = meterRegRead.getMeterRead().getReadDateTime().toString(dateFormat);
																					  logger.info("Previous Read DTTM >>>>>>>>> " + pREVREADDT);
																			         }
																		        }
						 
						 /*****************************************************END OF MAPPING BILL SEG Register Read******************************************/
						            String bookNo = "";
									String consSCNumber = "";
									// The sanction load is the sum of the agreement's contract
									// quantities converted to KW; see getSanctionLoad.
									BigDecimal sancLoad = getSanctionLoad(utilitySAId.getIdValue().trim());
									String meterReadRem="";
									// The OK remark is the one code passed over when several meter
									// read remarks exist.
									MeterReaderRemark_Id meterReadRemark_Id = new MeterReaderRemark_Id("OK");
									String newMeterStMFConactVal="";
									boolean isConsSCNumberFound = false;
									BigDecimal bounceChkAmt =BigDecimal.ZERO;
									CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("PAYREB");
									String billCharVal ="";
									// Rebate and last payment default to zero INR and the last
									// payment date to null; they keep these values when the
									// lookups below find nothing.
									Money rebateAmtVal = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
									Money last_Pay_Amt_Ret = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
									Date last_Pay_Date_Ret = null;
									
									// Month and year of the bill date, without zero padding: a
									// month value of 3 gives "3/" followed by the four-digit year.
									String billMonth = String.valueOf((billEntity.getBillDate().getMonth()));
									String billYear = Integer.toString(billEntity.getBillDate().getYear());
									String BillMonthYear = billMonth.concat("/").concat(billYear);
									// The period starts at pREVREADDT, which one of the two read
									// branches above sets; without it the period starts blank.
									String billFromDate = notNull(pREVREADDT) ? pREVREADDT : "";
									// The period ends at the bill date, giving "<from> -to- <bill
									// date>" with both sides in the day-month-year pattern.
									String billToDate = billEntity.getBillDate().toString(dateFormat);
									String periodDesc = billFromDate.concat(" -to- ").concat(billToDate);
									// The disconnection date sent as STOP_DT is the bill due date
									// plus 55 days.
									Date discDt =  billEntity.getDueDate().addDays(new Integer(55));
									// BOOKNO is the ad hoc value of the first account
									// characteristic of that type; bookNo stays empty if the
									// account has none.
									Set<AccountCharacteristic> acctChar = account.getCharacteristics().asSet();
													for(AccountCharacteristic acctCharRow : acctChar)
													{
														if((acctCharRow.getId().getCharacteristicTypeId().getIdValue().trim()).equals("BOOKNO"))
														{
															bookNo=acctCharRow.getAdhocCharacteristicValue();
																break;
																
														}
													}
													
													logger.info("bookNO number  is: "+bookNo);
													
									// Consumer number: among the main customer's person ids the
									// SERVCENO type is preferred, and KNO is tried only when none
									// was found. The number is trimmed, and it stays empty when
									// neither type exists.
									for (AccountPerson acctPer : account.getPersons().asSet()) {
												if (acctPer.getIsMainCustomer().isTrue())
													{
														Set<PersonId> personIds =acctPer.getId().getPerson().getIds().asSet();
														for(PersonId personIdRow : personIds)
														{
															if((personIdRow.fetchIdIdType().getId().getIdValue().trim()).equals("SERVCENO"))
															{
																consSCNumber= personIdRow.getPersonIdNumber().trim();
																isConsSCNumberFound=true;
																	break;
																	
															}
														}
														if(!isConsSCNumberFound)
														{
															for(PersonId personIdRow : personIds)
															{
																if((personIdRow.fetchIdIdType().getId().getIdValue().trim()).equals("KNO"))
																{
																	consSCNumber= personIdRow.getPersonIdNumber().trim();
																	isConsSCNumberFound=true;
																	break;
																		
																}
															}
														}
														
													}
									} 
													
													logger.info("person identification number  is: "+consSCNumber);
													
													/*meter read remark and mf factor*/
								               		Set<MeterReadRemark> meterReadRemarks=	currMeterRead.getEntity().getRemarks().asSet();
													// The only codes taken when several remarks exist.
													Set<String> remarkSet = new HashSet<String>();
													remarkSet.add("ADF");
													remarkSet.add("IDF");
													remarkSet.add("RDF");
													remarkSet.add("DO");
													int meterReadRemarksSetLength = meterReadRemarks.size();
													logger.info("length of the meter read remark  is: "+meterReadRemarksSetLength);
													
													// With one remark, its code is used whatever it is.
													// With several, the result is the last code in set
													// iteration order that is in remarkSet and is not
													// OK, and it stays empty when none qualifies. With
													// no remark it also stays empty.
													if(meterReadRemarksSetLength==1)
													{

														   Iterator<MeterReadRemark> meterReadRemIterator = meterReadRemarks.iterator();
														   while(meterReadRemIterator.hasNext()) 
													       {
																	MeterReadRemark element = meterReadRemIterator.next();
																	 meterReadRem = element.getId().getMeterReaderRemark().getId().getIdValue().trim();
													        }
													}
													
												else if(meterReadRemarksSetLength>1)
													{
														
														Iterator<MeterReadRemark> meterReadRemMultiIterator = meterReadRemarks.iterator();
														while(meterReadRemMultiIterator.hasNext()) 
													    {
																MeterReadRemark element = meterReadRemMultiIterator.next();
																String tempRem = element.getId().getMeterReaderRemark().getId().getIdValue().trim();
														         if(!meterReadRemark_Id.getIdValue().trim().equals(tempRem)&&remarkSet.contains(tempRem))
																 {
																	meterReadRem = tempRem;
																 } 
													    }
													}
												   /*Retreive Multiblication Factor*/
												    BigDecimal mfFactor = getMF(mtrConfigId);
												   
												   // MR_REM is the remark code, a slash, then the
												   // installation constant from getMF. With no remark
												   // it begins with the slash, and when no history row
												   // is found the constant is zero.
												   newMeterStMFConactVal=meterReadRem.concat("/").concat(mfFactor.toString());
									                logger.info("value of the meter read remark and MF factor is: "+newMeterStMFConactVal);
									               
									               // The number of months is the initial service
									               // quantity for identifier FC on this bill's segment
									               // for the agreement, cut to a whole number by
									               // getSQIValue.
									               BigInteger totalBillMonths = getSQIValue(billEntity.getId(), utilitySAId, "FC");
												/*Bounce cheque Amount*/
									           if(notNull(preMeterReadDttm))
									           {
													bounceChkAmt = getbounceChqAmt(billEntity.getAccount().getId(),preMeterReadDttm.getDate(),billEntity.getBillDate());
									           }
												// Adjustments on this bill with the listed parent
												// ids are summed into OTH_CR_AMT. LPC_AMT is the sum
												// of AD transactions on LPS agreements for this
												// bill.
												Money totcreDebtAmt = getDebtCredtAmt(billEntity.getId());
												Money prevYearLPC=Money.ZERO;
												Money currYearLPC = newLpscCalculculate(billEntity.getId());
												
												/*Code for retreiving the payment rebate amount*/
											     if(notNull(characteristicType_Id.getEntity()))
											     {
											    	 
											    	 CharacteristicType charT =characteristicType_Id.getEntity();
											    	 billCharVal =getBillCharVal(charT, billEntity);
											     }
											     
											     if(StringUtilities.notEmptyOrBlank(billCharVal))
											     {
											    	 rebateAmtVal= new Money(new BigDecimal(billCharVal), new Currency_Id("INR"));
											     }
											    // The amount payable within the due date is the
											    // payable amount less the rebate; for example 1300
											    // payable with a 50 rebate gives 1250.
											    Money amtPayWithinDueDt = amountRet.get("totalPayableAmount").subtract(rebateAmtVal);
											    // The map is empty when the account has no frozen
											    // payment, and then the defaults above stay.
											    HashMap<String, Object> lasy_Pay_Val =  getLastPaymentDateandAmount(billEntity);
											    if(!lasy_Pay_Val.isEmpty())
											    {
											    	last_Pay_Amt_Ret = (Money) lasy_Pay_Val.get("payAmt");
											    	last_Pay_Date_Ret =(Date) lasy_Pay_Val.get("payDt");
											    }
											    
											    /*Code for Bsegcalcline to get the charges*/
											    
											    Map<String, Money> bsegCaLinesValue = getBsegCalLineVal(billEntity,utilitySAId);
											    
											    
											    /**********************Code for Assessed units and mtr change***********************************/
											    Map<String, BigDecimal> meterChangeUnits=getMeterChangedAssesdUnits(new ServicePoint_Id(servicePointd).getEntity());
												
										        root.put(STRUCTURE.DT, BillMonthYear);
												root.put(STRUCTURE.PERIOD_DESCR,periodDesc);
												root.put(STRUCTURE.SANCLOAD, sancLoad.toString());
												root.put(STRUCTURE.STOP_DT, discDt);
												root.put(STRUCTURE.BOOKNO, bookNo);
												
												
												root.put(STRUCTURE.PER_ID_NBR, consSCNumber);
												root.put(STRUCTURE.PER_ID_NBR, consSCNumber);
												root.put(STRUCTURE.MR_REM, newMeterStMFConactVal);
												
												
												root.put(STRUCTURE.NO_OF_MONTHS, totalBillMonths);
												root.put(STRUCTURE.ASSESSED_UNITS, meterChangeUnits.get("ASSUNKWH"));
												root.put(STRUCTURE.ASSESSED_UNITS_KVAH, meterChangeUnits.get("ASSUNKVAH"));
												// Each charge field takes the calc-line sum stored
												// under one map key. A rate component with no calc
												// line on the chosen segment reports zero INR.
												root.put(STRUCTURE.ENERGY_CHG_AMT, bsegCaLinesValue.get("ENECH"));
												root.put(STRUCTURE.DEMAND_CHG_AMT, bsegCaLinesValue.get("FIXENECH"));
												root.put(STRUCTURE.OTHER_BSEG_AMT, bsegCaLinesValue.get("REGUSURCH"));
												root.put(STRUCTURE.CHARGE_AMT, bsegCaLinesValue.get("MINCH"));
												root.put(STRUCTURE.PENALTY_AMT, bsegCaLinesValue.get("EXDMNDCH"));
												root.put(STRUCTURE.DFLT_AMT,  bsegCaLinesValue.get("ELECTDUTYCH"));
												root.put(STRUCTURE.PENALTY_PF_AMT, bsegCaLinesValue.get("LOWPFCH"));
												root.put(STRUCTURE.OTHER_AMT, bsegCaLinesValue.get("PWTREBATE"));
												
												
												root.put(STRUCTURE.CHEK_AMT, bounceChkAmt);
												
												root.put(STRUCTURE.OTH_CR_AMT, totcreDebtAmt);
												root.put(STRUCTURE.LPC_AMOUNT, prevYearLPC.getAmount());
												root.put(STRUCTURE.LPC_AMT, currYearLPC);
												root.put(STRUCTURE.REBATE_AMT, rebateAmtVal);
												root.put(STRUCTURE.AMTDUEDT,  amtPayWithinDueDt.getAmount());
												root.put(STRUCTURE.CMLAST_PAY_AMT, last_Pay_Amt_Ret);
												root.put(STRUCTURE.PAY_DT, last_Pay_Date_Ret);
										      
										return root;
											     
		}
		
		else
		{
			return root;
		}
		
		
	}
	
	
	/****
	 * 
	 * @param charType1, charType2, charType3 -> Characteristic Types of the Bill
	 * @param bill
	 * @return characterstic value of ADHOC type 
	 */
	public  String getAdhocCharactersticValue(CharacteristicType_Id charType1, CharacteristicType_Id charType2,CharacteristicType_Id charType3, Bill bill)
	{
		String charValue="";
		
		Iterator<BillCharacteristic> charIterator = bill.getCharacteristics().iterator();
		
        while(charIterator.hasNext())
        {
        	BillCharacteristic billCharacteristic =charIterator.next();
        	if((billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType1.getIdValue().trim()))||(billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType2.getIdValue().trim()))||(billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType3.getIdValue().trim())))
        	{
        		charValue=billCharacteristic.getAdhocCharacteristicValue().trim(); 
        		break;

        	}
        }
		return charValue;
		
	}
	
	/****
	 * 
	 * @param charType -> Charcteristic Type of the Bill
	 * @param bill
	 * @return characterstic value of Pre-Defined type 
	 */
	public  String getPreDefinedCharactersticValue(CharacteristicType_Id charType, Bill bill)
	{
		String charValue="";
		Iterator<BillCharacteristic> charIterator = bill.getCharacteristics().iterator();
		
        while(charIterator.hasNext())
        {
        	BillCharacteristic billCharacteristic =charIterator.next();
        	
        	if(billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType.getIdValue().trim()))
        	{
        		charValue=billCharacteristic.getCharacteristicValue().trim();
        		break;
        	}
        }
		return charValue;
			
	}
	
	
	/*************************************************************************************************************************************************************
	 *  @param acctId - Account Id
	 *  @return 	- Active and Energy type Service Agreement ID
	 **************************************************************************************************************************************************************/
	private ServiceAgreement_Id isActiveAndEnergySa(Account_Id acctId) {
		logger.info("Checking Active SA is avaiable of service type 'Energy' ");

		ServiceAgreement_Id serviceAgreement_Id = null;
		StringBuilder fetchServiceAgreement = new StringBuilder();
		// The second entity is joined on both type code and division, so the service type is
		// checked on the agreement's own type row.
		fetchServiceAgreement
				.append("  from ServiceAgreement sa , ServiceAgreementType sat  ")
				.append("where sa.account= :account  ")
				.append("and sa.serviceAgreementType.id.division=:division   ")
				.append("and sat.id.saType=sa.serviceAgreementType.id.saType   ")
				.append("and sat.id.division=sa.serviceAgreementType.id.division   ")
				.append("and sa.status = :saStatus   ")
				.append("and sat.serviceType=:serviceType ");//'E'
		Query<QueryResultRow> fetchSaForAccount = createQuery(fetchServiceAgreement
				.toString());
		fetchSaForAccount.bindEntity("account", (SimpleKeyedBusinessEntity) acctId.getEntity());
		fetchSaForAccount
				.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.ACTIVE);
		fetchSaForAccount.bindId("division", acctId.getEntity().getDivisionId());
		fetchSaForAccount.bindEntity("serviceType", (SimpleKeyedBusinessEntity)new ServiceType_Id("E").getEntity());
		fetchSaForAccount.addResult("saID", "sa.id");
		fetchSaForAccount.addResult("acctID", "sa.account");
		
			if (fetchSaForAccount.listSize() != 1) {
				logger.error("Unique Active and Energy type Service Agreement does not exists for account : "+ acctId.getIdValue().trim());
				addError(MessageRepository.notValidNoOfSa(acctId.toString().trim()));

			} else {
				serviceAgreement_Id = (ServiceAgreement_Id) fetchSaForAccount
						.firstRow().get("saID");
			}
			return serviceAgreement_Id;
	}

	
	/*************************************************************************************************************************************************************
	 *  @return 	- Billed Amount, Payable Amount, current month arrear and bill correction
	 **************************************************************************************************************************************************************/	
	
	public HashMap<String, Money> getAmountVal(Account_Id acctId, Bill_Id billId, DataElement rootElement) {
		
				String totalBillAmt = "";
				String totalPayableAmt = "";
				String currentMonthArrear="";
				String provBillCredit = "";
				String inoperativeSABal = "";
				 Money inoAmtBal= Money.ZERO;
				HashMap<String, Money> amtMap = new HashMap<String, Money>();
				Document requestForBillAmt = DocumentHelper.createDocument();
				Document responseForBillAmt = DocumentHelper.createDocument();
				Element root = requestForBillAmt.addElement("CMGetCurrBillAmt");
				// constructed request param
				root.addElement("canPageRead").addText("true");
				root.addElement("billId").addText(billId.getIdValue().trim());
				root.addElement("accountId").addText(acctId.getIdValue().trim());
				logger.info("document schema--->" + requestForBillAmt.asXML());
				// BusinessService call
				try {
					// On a service exception the root gets FAILURE and the message. All four map
					// entries are then zero INR, so the caller can still read every key.
					responseForBillAmt = BusinessServiceDispatcher.execute(requestForBillAmt);
				} catch (Exception e) {
					e.printStackTrace();
					rootElement.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
					rootElement.put(STRUCTURE.DESCR, e.getMessage());
					Money zeroAmt = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
					amtMap.put("totalBilledAmount", zeroAmt);
					amtMap.put("totalPayableAmount", zeroAmt);
					amtMap.put("currMonthArrear", zeroAmt);
					amtMap.put("billCorrection", zeroAmt);
					return amtMap;
				}
		         
				         // An empty result means the bill has no DIS or SUB agreement amount, so
				         // nothing is deducted.
				         inoperativeSABal = newInopAndSubsidyAmounr(billId);
				         
				         if(StringUtilities.isBlankOrNull(inoperativeSABal))
				         {
				        	 inoAmtBal= Money.ZERO;
				         }
				         else
				         {
				        	 inoAmtBal= new Money(inoperativeSABal, new Currency_Id("INR"));
				         }
				         
				         logger.info("Inoperatiove amount value is--->"+inoAmtBal);
				         
				         // The arrear comes back as text from getCurrentMonthArrear and is
				         // converted to INR below with the other values.
				         currentMonthArrear = getCurrentMonthArrear(acctId, billId);
				         
				         Element rootFromRes = responseForBillAmt.getRootElement();
				         
				         totalBillAmt = rootFromRes.valueOf("totalCurrCharges");
				         
				         totalPayableAmt = rootFromRes.valueOf("endingBal");
				         
				         provBillCredit=rootFromRes.valueOf("totalCorr"); 
				        				         
				          Money billedAmt = new Money(totalBillAmt, new Currency_Id("INR"));
				          
				          Money payableAmt = new Money(totalPayableAmt, new Currency_Id("INR")) ;
				          
				          Money currMonArr = new Money(currentMonthArrear, new Currency_Id("INR")) ;
				          
				          Money totBillCorr = new Money(provBillCredit, new Currency_Id("INR")) ;
				          
				          logger.info("Ending balance retreived from service is:"+payableAmt);
				          logger.info("billed amount is------>"+billedAmt+" Total outstanding amount is------->"+payableAmt.subtract(inoAmtBal)+ "current month arrear----->"+currentMonthArrear+"total Bill Correction----->"+totBillCorr);
				          amtMap.put("totalBilledAmount", billedAmt);
				          amtMap.put("totalPayableAmount", payableAmt.subtract(inoAmtBal));
				          amtMap.put("currMonthArrear", currMonArr);
				          amtMap.put("billCorrection", totBillCorr);
				          
			return amtMap;
	}
	
	/*************************************************************************************************************************************************************
	 *  @return 	- Billed units
	 **************************************************************************************************************************************************************/	
	
	public List<Element> getBilledUnits(Account_Id account_Id,DataElement rootMain)
	{

		List<Element> elementList = new ArrayList<Element>();
		Document requestForBilledUnits = DocumentHelper.createDocument();
		Document responseForBilledUnits = DocumentHelper.createDocument();
		 Element root = requestForBilledUnits.addElement("CMBLCONSUM");
		// constructed request param
		 root.addElement("accountId").addText(account_Id.getIdValue().trim());					 //Accountid
		 root.addElement("StartDate").addText(getSystemDateTime().getDate().toString());       //date
		 root.addElement("endDate").addText(getSystemDateTime().getDate().toString());        //date

		logger.info("document schema--->" + requestForBilledUnits.asXML());
		// BusinessService call
		try {
			responseForBilledUnits = BusinessServiceDispatcher.execute(requestForBilledUnits);
		} catch (Exception e) {
			e.printStackTrace();
			rootMain.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
			rootMain.put(STRUCTURE.DESCR, e.getMessage());
			return elementList;
		}          
		Element rootElement = responseForBilledUnits.getRootElement();
		elementList = rootElement.elements("billDetails");
		
		return elementList;
		
		}
	/*************************************************************************************************************************************************************
	 *  @param sdofkRef - SDO office service point id
	 *  @return 	- SDO name, division name and division code
	 **************************************************************************************************************************************************************/	
	private String[] getSdoAndDiv(String sdofkRef) {
		String[] sdoAndDiv = {"NA","NA","NA"};
		String DIV="DIV";
		ServicePoint_Id spId = new ServicePoint_Id(sdofkRef);
		sdoAndDiv[0] = spId.getEntity().getPremise().getAddress1();//sdoOficeName
		String divfkRef="";
		
		Iterator iterator = spId.getEntity().getCharacteristics().asSet().iterator();
		while (iterator.hasNext()) {
			ServicePointCharacteristic spChar = (ServicePointCharacteristic)iterator.next();
			if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(DIV))
			{
				divfkRef =spChar.getCharacteristicValueForeignKey1(); // divisionCode
				break;
			}
		}
		
		if(!divfkRef.equals(""))
		{
			spId = new ServicePoint_Id(divfkRef.trim());
			sdoAndDiv[1]=spId.getEntity().getPremise().getAddress1() ; //division name
		}
		sdoAndDiv[2]=divfkRef;
		
		return sdoAndDiv;
	}
	
	/*************************************************************************************************************************************************************
	 *  @param meterConfigID - Meter Configuration Id
	 *  @return 	- latest peak register reading of the meter configuration
	 **************************************************************************************************************************************************************/	
	public SQLResultRow getMaxDemandRegisterDetails(MeterConfiguration_Id meterConfigID)
	{
				PreparedStatement preparedStatement = createPreparedStatement(
					   " select regread.REG_READING,mr.MR_ID from ci_mr mr," +
					   "ci_reg_read regread,ci_reg reg "+
					   "where mr.mr_id=regread.mr_id and " +
					   "regread.reg_id = reg.reg_id " +
					   "and reg.how_to_use_flg='P' and " +
					   "mr.mtr_config_id=:mtrConfigId  " +
					   " order by read_dttm desc");   
				preparedStatement.bindString("mtrConfigId", meterConfigID.getIdValue().trim(), "MTR_CONFIG_ID");

				return preparedStatement.firstRow();
	}
	
	/*************************************************************************************************************************************************************
	 *  Sorts bill segment register reads by end read date/time, latest first
	 **************************************************************************************************************************************************************/	
	class BillSegmentRegisterReadSort implements Comparator {

		  @Override
		  public int compare(Object first, Object second) {

		    BillSegmentRegisterRead dt1 = null;
		    BillSegmentRegisterRead dt2 = null;

		    dt1 = (BillSegmentRegisterRead)first;
		    dt2 = (BillSegmentRegisterRead)second;

		    // Descending Order Of Sorting
		    return dt2.getEndReadDateTime().compareTo(dt1.getEndReadDateTime());
		    
		  }
		}
	/*************************************************************************************************************************************************************
	 *  @param acctId - Account Id
	 *  @return 	- meter configuration id and service point id of the currently installed meter
	 **************************************************************************************************************************************************************/	
	public HashMap<String, Object> getMtrConfigTypeCd(String acctId) {
		HashMap<String, Object> valuHashMap = new HashMap<String, Object>();
		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		String mtrConfigCd = null;
		String meterConfigId = null;
		String spId = null;
		String utilitySaId = null;

		sb.append(
				" SELECT MTRCFG.MTR_CONFIG_TY_CD MTR_CONFIG_TY_CD , MTRCFG.MTR_CONFIG_ID MTR_CONFIG_ID , SASP.SA_ID SA_ID ,SASP.SP_ID SP_ID"
						+ " FROM CI_MTR MTR , CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG"
						+ " WHERE ");
		sb.append(" SA.ACCT_ID =:acctId ");

		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");

		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");

		SQLResultRow sqlResultRow = preparedStatement
				.firstRow();

		if (notNull(sqlResultRow)) {
			mtrConfigCd = sqlResultRow.getString("MTR_CONFIG_TY_CD");

			meterConfigId = sqlResultRow.getString("MTR_CONFIG_ID");
			spId = sqlResultRow.getString("SP_ID");
			utilitySaId = sqlResultRow.getString("SA_ID");

		}
		
		valuHashMap.put("meterConfigId", meterConfigId);
		valuHashMap.put("servicePointID", spId);	

		return valuHashMap;
	}
	
    /**
     * Returns the first bill characteristic of the given type, with an exact match after trimming.
     * It reads the ad hoc, predefined or foreign key 1 value according to the type's value kind.
     * An empty string means no match, or a type of none of the three kinds.
     */
    public String retrieveBillCharacteristicValues(Bill bill, CharacteristicType characteristicType) {
		String charType =null;
		String billCharVal = "";
		Set<BillCharacteristic> billCharSet = bill.getCharacteristics().asSet();
		for (BillCharacteristic billChar : billCharSet) {
			charType=billChar.getId().getCharacteristicType().getId().getIdValue().trim();
			if (charType.equals(characteristicType.getId().getIdValue().trim())) {
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					billCharVal = billChar.getAdhocCharacteristicValue();
				} else if (characteristicType.getCharacteristicType()
						.isPredefinedValue()) {
					billCharVal = billChar.getCharacteristicValue();
				} else if (characteristicType.getCharacteristicType()
						.isForeignKeyValue()) {
					billCharVal = billChar.getCharacteristicValueForeignKey1();
				}
				break;
			}
		}

		return billCharVal;
	}
    
    /********************Code to get the sanction load******************/
    
    private BigDecimal getSanctionLoad(String serviceAgreeId)
    {
    	BigDecimal load = BigDecimal.ZERO;
    	PreparedStatement preparedStatement = null;
    	String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  "+
                                                    " FROM  CI_SA_CONT_QTY "+
                                                    "WHERE SA_ID =:saId "; 
    	preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());         
    	preparedStatement.bindString("saId", serviceAgreeId ,"SA_ID");                           
        List<SQLResultRow> contQtyList = preparedStatement.list();
        Iterator<SQLResultRow> iterator = contQtyList.iterator();
        SQLResultRow sqlResult = null;
        BigDecimal contQty = null;
        String constQtyType = null;
        while (iterator.hasNext()) {

        sqlResult = iterator.next();
        contQty = sqlResult.getBigDecimal("CONT_QTY");
        constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
        if (notNull(constQtyType)) {
        contQty = convertBHPandKVAToKW(constQtyType, contQty);
        if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
        load = load.add(contQty).setScale(1, BigDecimal.ROUND_HALF_UP);
        	}                  
          }
        }
     logger.info("Sanction Load is >>>>>  "+load);
   return load;
    }

	/**
	 * SANCKVA is multiplied by 0.9, SANCBHP by 0.7457, and SANCKW is kept as it is; the match
	 * ignores case. Any other code returns zero, which getSanctionLoad then skips.
	 */
	private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount) {
		BigDecimal amontPerKW = BigDecimal.ZERO;
		if (uom.equalsIgnoreCase("SANCKVA")) {
						amontPerKW = amount.multiply(new BigDecimal("0.9"));
					}else if (uom.equalsIgnoreCase("SANCBHP")) {
						amontPerKW = amount.multiply(new BigDecimal("0.7457"));
					}else if (uom.equalsIgnoreCase("SANCKW")) {
						amontPerKW = amount ;
					}
					return amontPerKW;
	}

	/**
	 * Returns the installation constant of the meter history row that holds this configuration and
	 * has no removal date, taking the first row if there are several; zero when there is none.
	 */
	private BigDecimal getMF(String meterConfigId) {
		MeterConfiguration_Id meterConfiguration_Id = new MeterConfiguration_Id(meterConfigId);
		BigDecimal instconstant = BigDecimal.ZERO;
		QueryResultRow queryResultRow =null;
		Query q = createQuery("from ServicePointMeterHistory spMtrHist  where spMtrHist.removalDateTime is null  " +
				"and spMtrHist.meterConfiguration=:mtrConfigId");
		q.bindId("mtrConfigId",meterConfiguration_Id);
		q.addResult("mtrconfigId", "spMtrHist.meterConfiguration");
		q.addResult("IntConst", "spMtrHist.installationConstant");

		if (q.listSize() > 0) {
			queryResultRow = (QueryResultRow) q.firstRow();
			instconstant = (BigDecimal) queryResultRow.get("IntConst");

			}
		
		return instconstant;
	}
    /********************Code to get the service quantity value of the bill segment**********************************************/
	
	public BigInteger getSQIValue(Bill_Id billid, ServiceAgreement_Id sAgreement_Id, String sqiVal)
	{
		logger.info("into the getSQIValue funcation");
		BigInteger sqiIntVal = BigInteger.ZERO;
				Query sqValQuery = createQuery(" FROM BillSegment bseg,BillSegmentServiceQuantity bseq " + 
				                                              "WHERE bseg.id=bseq.id.billSegment " + 
				                                              "AND bseg.billId=:billId  " + 
				                                              "AND bseg.serviceAgreement=:saId  " + 
				                                              "AND bseq.id.serviceQuantityIdentifier=:sqiCD ");
				sqValQuery.bindId("saId", sAgreement_Id);
				sqValQuery.bindId("billId", billid);
				
				sqValQuery.bindStringProperty("sqiCD", BillSegmentServiceQuantity.properties.serviceQuantityIdentifier, sqiVal);
				sqValQuery.addResult("INIT_SQ", "bseq.initialServiceQuantity");
				sqValQuery.addResult("bsegVal", "bseg.id");
				
				if(notNull(sqValQuery.firstRow()))
				{
					QueryResultRow sqiValRow = (QueryResultRow)sqValQuery.firstRow();	
					  BigDecimal tempVal= (BigDecimal) sqiValRow.get("INIT_SQ");
					  sqiIntVal=tempVal.toBigInteger();
				}
				
				logger.info("sqi amount value is: "+sqiIntVal);
				return  sqiIntVal;
	}
	
	
	  /********************Code to get the bounce cheque Amount**********************************************/
	public BigDecimal getbounceChqAmt(Account_Id acctId,Date startDate,Date endDate)
	{
		logger.info("into the getbounceChqAmt funcation values of the start date is:"+startDate+" and end date is:"+endDate);
		PreparedStatement preparedStatement = null;
		PreparedStatement preparedStatement2 = null;
		
		BigDecimal bounceCHQAmt =BigDecimal.ZERO;
		String payEvtId = "";
		// Step 1 : For a given account and dates in between bill dates.
		String payEvtChkQuery = " SELECT pevt.PAY_EVENT_ID,pevt.PAY_DT " +
				                                " FROM CI_PAY cpay,CI_PAY_EVENT pevt " + 
				                                " WHERE cpay.PAY_EVENT_ID=pevt.PAY_EVENT_ID " + 
				                                " AND cpay.ACCT_ID=:accountId " + 
				                                " AND pevt.PAY_DT>=:stDt " + 
				                                " AND pevt.PAY_DT<=:endDt " + 
				                                " ORDER BY pevt.CRE_DTTM desc "; 
		
		preparedStatement = createPreparedStatement(payEvtChkQuery.toString());
		preparedStatement.bindId("accountId", acctId);
		preparedStatement.bindDate("stDt", startDate);
		preparedStatement.bindDate("endDt", endDate);
		if(notNull(preparedStatement.firstRow()))
		{
			payEvtId = ((String)(preparedStatement.firstRow()).get("PAY_EVENT_ID"));
		}
		if(StringUtilities.notEmptyOrBlank(payEvtId))
		{
		PaymentEvent_Id paymentEvent_Id = new PaymentEvent_Id(payEvtId);		
		
		String payTndrChkQuery = " SELECT TENDER_AMT,PAY_EVENT_ID " +
				                                 " FROM CI_PAY_TNDR " + 
				                                 " WHERE PAY_EVENT_ID=:payEvtId " + 
				                                 " AND TENDER_TYPE_CD='CHEK' " + 
				                                 " AND CAN_RSN_CD IN ('CB','CBNS') "; 
		preparedStatement2 = createPreparedStatement(payTndrChkQuery.toString());
		preparedStatement2.bindId("payEvtId", paymentEvent_Id);
		
		
		if(notNull(preparedStatement2.firstRow()))
		{
			bounceCHQAmt  =((BigDecimal)(preparedStatement2.firstRow()).get("TENDER_AMT"));

		}
		}
		logger.info("bounce check amount value is: "+bounceCHQAmt);
		
		return bounceCHQAmt;
	}
	
/********************Code to get the sum of the debit/credit adjustment amounts of the bill**********************************************/
	
	public Money getDebtCredtAmt(Bill_Id bill_Id)
	{
		logger.info("into the getDebtCredtAmt funcation");
		Money currAmtSumValue = new Money(BigDecimal.ZERO,new Currency_Id("INR"));
				Query ftQuery = createQuery(" From FinancialTransaction ft " + 
				                              "Where ft.billId=:billId " + 
				                              " and ft.financialTransactionType=:ftType " + 
				                              " and ft.parentId IN ('MISCCHRG','CONVCR','DEBCRED','MISC')");
				ftQuery.bindId("billId", bill_Id);
				ftQuery.bindLookup("ftType", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
				
				ftQuery.addResult("CURAMT", "ft.currentAmount");
				ftQuery.addResult("billId", "ft.billId");
						
				if(ftQuery.listSize()>0)
				{
					List<QueryResultRow> resultRoqList =  ftQuery.list();
					for(QueryResultRow sqiValRow : resultRoqList)
					{
					     currAmtSumValue = currAmtSumValue.add((Money)(sqiValRow.get("CURAMT")));
					     
					}
					
				}	
				
				logger.info("total debitCredit amount  value is: "+currAmtSumValue);
				return  currAmtSumValue;
	}
	
	/********************Code to get the adjustment FT amount of the bill for the input parent id**********************************************/
	
	public Money getFTSumAginstAdjAmt(Bill_Id bill_Id,String AdjType)
	{
		logger.info("into the getFTSumAginstAdjAmt funcation");
		Money ftAmtValue = new Money(BigDecimal.ZERO,new Currency_Id("INR"));
		    QueryResultRow sqiValRow = null;
				Query ftQuery = createQuery(" From FinancialTransaction ft " + 
				                              "Where ft.billId=:billId " + 
				                              " and ft.financialTransactionType=:ftType " + 
				                              " and ft.parentId =:adjTypeCD ");
				ftQuery.bindId("billId", bill_Id);
				ftQuery.bindLookup("ftType", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
				
				ftQuery.bindStringProperty("adjTypeCD", FinancialTransaction.properties.parentId, AdjType);

				ftQuery.addResult("CURAMT", "ft.currentAmount");
				
				ftQuery.addResult("billId", "ft.billId");
				
				if(notNull(ftQuery.firstRow()))
				{
					sqiValRow = (QueryResultRow)ftQuery.firstRow();		
					 ftAmtValue  = (Money) sqiValRow.get("CURAMT");
				}
				
				logger.info("FT Amount against parent id"+AdjType+" value is: "+ftAmtValue);
				return  ftAmtValue;
	}
	
	/********************Code to get the bill characteristic value**********************************************/
	
	public String getBillCharVal( CharacteristicType characteristicType,Bill bill)
	{
		logger.info("into the get bill char funcation");
		String charValue="";
		String charType= "";
		Set billCharSet = bill.getCharacteristics().asSet();
		Iterator billCharItr = billCharSet.iterator();
		while (billCharItr.hasNext()) 
		{
			BillCharacteristic billCharacteristic = (BillCharacteristic) billCharItr.next();
			charType = billCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
			if (charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) 
			{
				if (characteristicType.getCharacteristicType().isAdhocValue())
                {
					charValue = billCharacteristic.getAdhocCharacteristicValue();
                } 
				else if (characteristicType.getCharacteristicType().isPredefinedValue()) 
				{
					charValue = billCharacteristic.getCharacteristicValue();
                }
                else if (characteristicType.getCharacteristicType().isForeignKeyValue())
                {
                    charValue = billCharacteristic.getCharacteristicValueForeignKey1();
                }
				break;
			}
		}
		logger.info("End of the get bill char funcation, Char value is:"+charValue);
		return  charValue;
	}
	
	
	/********************Code to get the last payment date and amount**********************************************/
	
	public HashMap<String, Object> getLastPaymentDateandAmount(Bill bill)
	{
		logger.info("into the getLastPaymentDateandAmount funcation");
		HashMap<String, Object> lastPayVal = new HashMap<String, Object>();
		Money lastPayAmtValue =  new Money(BigDecimal.ZERO,new Currency_Id("INR"));
		Date lastPayDate = null;
		   QueryResultRow queryResultRow = null;
		   Payment_Id payment_Id = null;
				Query<QueryResultRow> payQuery = createQuery("from Payment pay,PaymentEvent event " + 
				                                             " where pay.account=:acct " + 
				                                             " and pay.paymentEvent=event.id " + 
				                                             " and pay.paymentStatus=:payStFlg");
                payQuery.bindEntity("acct", (SimpleKeyedBusinessEntity)bill.getAccount());
        		payQuery.bindLookup("payStFlg", PaymentStatusLookup.constants.FROZEN);
        		payQuery.addResult("paymentDate", "event.paymentDate");
				payQuery.addResult("Payment", "pay.id");
				payQuery.orderBy("paymentDate",-1);
				if(notNull(payQuery.firstRow()))
				{
					queryResultRow = payQuery.firstRow();		
					payment_Id = (Payment_Id) queryResultRow.get("Payment");
					
					lastPayDate =payment_Id.getEntity().getPaymentEvent().getPaymentDate();
					lastPayAmtValue = payment_Id.getEntity().getPaymentAmount();
					
					lastPayVal.put("payAmt",lastPayAmtValue);
					lastPayVal.put("payDt",lastPayDate);
				}	
				
				logger.info(" last payment Amount is :"+lastPayAmtValue+"last payment date value is: "+lastPayDate);
				
				return  lastPayVal;
	}
	
	/********************Code to get the Bsegcalcline charges**********************************************/
	
	
	public Map<String,Money> getBsegCalLineVal(Bill bill,ServiceAgreement_Id serviceAgreement_Id)
	{
		Map<String, Money> calLineMap = new HashMap<String, Money>();
		BillSegment bseg = null;
				// Rate-component sequence numbers paired one to one with the map keys filled at
				// the end: 3000 ENECH, 1000 FIXENECH, 4055 REGUSURCH, 3500 MINCH, 4600 EXDMNDCH,
				// 4000 ELECTDUTYCH, 4700 LOWPFCH and 6080 PWTREBATE.
				BigInteger enrgyCharge = new BigInteger("3000");
				BigInteger fixedEnergyCharge = new BigInteger("1000");
				BigInteger regulatorySurcharge = new BigInteger("4055");
				BigInteger minimumCharge = new BigInteger("3500");
				BigInteger excessDemandPenalty = new BigInteger("4600");
				
				BigInteger electricityDuty = new BigInteger("4000");
				BigInteger lowPFSurcharge = new BigInteger("4700");
				BigInteger PWTRebate = new BigInteger("6080");
				
				Money enrCharge = Money.ZERO;
				Money fixedEneCharge = Money.ZERO;
				Money reguCharge = Money.ZERO;
				Money minCharge = Money.ZERO;
				Money excDemandCharge = Money.ZERO;
				Money electDutyCharge = Money.ZERO;
				Money lowPFCharge = Money.ZERO;
				Money pwtRebateAmt = Money.ZERO;
				
		Query<QueryResultRow> extractLatestBillSegment = createQuery(" from BillSegment bseg  " + "where bseg.billSegmentStatus=:bsegStatus  " + "and bseg.serviceAgreement=:sa and  "
				+ "bseg.billId=:billId");
				extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
				extractLatestBillSegment.bindEntity("sa", (SimpleKeyedBusinessEntity)serviceAgreement_Id.getEntity());
				extractLatestBillSegment.bindEntity("billId", (SimpleKeyedBusinessEntity)bill);
				extractLatestBillSegment.addResult("bsegId", "bseg.id");
				extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
				extractLatestBillSegment.orderBy("bsegEndDt", -1);

				// No frozen segment raises noBsegExistsforAccount, and bseg then stays null.
				if(isNull(extractLatestBillSegment.firstRow()))
				{
					addError(MessageRepository.noBsegExistsforAccount(bill.getAccount().getId().getIdValue()));
				}
				List<QueryResultRow> bsegIdResultRows = extractLatestBillSegment.list();
				if(notNull(bsegIdResultRows))
				{
					for(QueryResultRow bsegIdResultRow : bsegIdResultRows)
					{

				bseg =(BillSegment) ((BillSegment_Id)bsegIdResultRow.get("bsegId")).getEntity();
				
					}
				}
				
				
				if(notNull(bseg))
				{
				
		enrCharge = getCalLineVal(bseg,enrgyCharge);
				
		logger.info("energy charge value is: "+enrCharge);
		
		fixedEneCharge = getCalLineVal(bseg,fixedEnergyCharge);		
		
		logger.info("fixed energy charge value is: "+fixedEneCharge);
		
		reguCharge = getCalLineVal(bseg,regulatorySurcharge);
		
		logger.info("regulatory  charge value is: "+reguCharge);
		
		minCharge = getCalLineVal(bseg,minimumCharge);
		
		logger.info("minimum charge value is: "+minCharge);
		
		excDemandCharge = getCalLineVal(bseg,excessDemandPenalty);
		
		logger.info("excess demand  value is: "+excDemandCharge);
		
		
		electDutyCharge = getCalLineVal(bseg,electricityDuty);
		
		logger.info("electric duty value is: "+electDutyCharge);
		
		lowPFCharge = getCalLineVal(bseg,lowPFSurcharge);
		
		logger.info("low PF charge value is: "+lowPFCharge);
		
		pwtRebateAmt = getCalLineVal(bseg,PWTRebate);
		
		logger.info("6080 amt value is: "+pwtRebateAmt);
		
				}
		
		calLineMap.put("ENECH", enrCharge);
		calLineMap.put("FIXENECH", fixedEneCharge);
		calLineMap.put("REGUSURCH", reguCharge);
		calLineMap.put("MINCH", minCharge);
		calLineMap.put("EXDMNDCH", excDemandCharge);
		calLineMap.put("ELECTDUTYCH", electDutyCharge);
		calLineMap.put("LOWPFCH", lowPFCharge);
		calLineMap.put("PWTREBATE", pwtRebateAmt);
		
		return calLineMap;
	}
	
	/**
	 * Sums CALC_AMT over every calc line of the segment with the given rate-component sequence and
	 * wraps the total as INR; with no line the result is zero INR.
	 */
	public Money getCalLineVal(BillSegment billSegment,BigInteger rcSeqNO)
	{
		PreparedStatement preparedStatement = null;
		Money calcAmt =  Money.ZERO;
		BigDecimal tempCalcAmt = BigDecimal.ZERO;
		
		
		String extractBillSegmentCL = " SELECT calc.BSEG_ID,calc.RC_SEQ,calc.CALC_AMT,calc.DESCR_ON_BILL " +
                                              " FROM CI_BSEG_CALC_LN calc WHERE bseg_id=:bsegId" + 
                                              " AND RC_SEQ=:rcSeq"; 
		preparedStatement = createPreparedStatement(extractBillSegmentCL.toString());
		
		preparedStatement.bindEntity("bsegId", (SimpleKeyedBusinessEntity)billSegment);
		preparedStatement.bindBigInteger("rcSeq", rcSeqNO);
		if(notNull(preparedStatement.list()))
		{
			List<SQLResultRow> sqlResultRow = preparedStatement.list();
			for(SQLResultRow row : sqlResultRow)
			{
				 tempCalcAmt=tempCalcAmt.add((BigDecimal) row.get("CALC_AMT")) ;
				
			}
			
			
		}
		calcAmt = new Money(tempCalcAmt, new Currency_Id("INR"));
		
		return calcAmt;
	}
	
	/**********************CODE for NEw ASSessed and mtr units work******************************************/
	
	public Map<String, BigDecimal>getMeterChangedAssesdUnits(ServicePoint sp)
	{
		 // lastNonProvBsegDt is today's date. Its midnight is the cut-off for removal times in the
		 // history query, and the date itself is the cut-off for the removal branch.
		 Date lastNonProvBsegDt = getSystemDateTime().getDate();
		   Map<String, BigDecimal> valueMap= new HashMap<String, BigDecimal>();
		    //Query to retreive the ServicePointMeterHistory Configuration List between the last bill date to the date of removal
		            List<MeterConfiguration> meterConfigurationList = new ArrayList<MeterConfiguration>();
		    String lastBillMtrConfigId = null;
			//Total Meter Changes KWH
			BigDecimal meterChngUnitsKWH=BigDecimal.ZERO;
			//Total Meter Changes KVAH
			BigDecimal meterChngUnitsKVAH=BigDecimal.ZERO;
			//Meter Changed Total KWH Units
			BigDecimal totmeterChngUnitsKWH=BigDecimal.ZERO;
			//Meter Changed Total KVAH Units
			BigDecimal totmeterChngUnitsKVAH=BigDecimal.ZERO;
			//Meter Change Meter Reading KWH Start Range
			BigDecimal meterChngUnitsKWHStart=BigDecimal.ZERO;
			//Meter Change Meter Reading KVAH Start Range
			BigDecimal meterChngUnitsKVAHStart=BigDecimal.ZERO;
			//Meter Changes Unbilled Total Reading KWH Units
			BigDecimal totalmtrChangedUnbilledMrKWH=BigDecimal.ZERO;
			//Meter Changes Unbilled Total Reading KVAH Units
			BigDecimal totalmtrChangedUnbilledMrKVAH=BigDecimal.ZERO;
			//Meter Change Meter Reading KWH Units Start Range on Meter Match 
			BigDecimal meterChngUnitsKWHMatchStart=BigDecimal.ZERO;
			//Meter Change Meter Reading KVAH Units Start Range on Meter Match 
			BigDecimal meterChngUnitsKVAHMatchStart=BigDecimal.ZERO;
			//Meter Changes Billed Consumption KWH Units
			BigDecimal meterChagbilledConsumptionKWH=BigDecimal.ZERO;
			//Meter Changes Billed Consumption KVAH Units
			BigDecimal meterChagbilledConsumptionKVAH=BigDecimal.ZERO;
			
			BigDecimal mtrChgTotUnitsKWHBD = BigDecimal.ZERO;
			
			List<BigDecimal> meterChngUnitsKVAMDI = new ArrayList<BigDecimal>();
			
			DateTime regDateTime = null;
			String mtrChgTotUnitsKWH="0";
			String mtrChgTotUnitsKVAH="0.00";

		    getSystemDateTime().getDate();
		    
		                // History rows of the service point whose meter is ACTIVE, FAULTY or
		                // RETIRED and that are either still installed or removed after today's
		                // midnight, in ascending removal order. The faulty-meter branches take the
		                // next row's meter as the replacement meter.
		                Query<QueryResultRow> extractMeterConf = createQuery(" from ServicePointMeterHistory spMtrHist," +
		                                                                      " MeterConfiguration mtrCfg, Meter mtr                  " + 
		                                                                      " where spMtrHist.servicePoint=:sp                  " + 
		                                                                      " and mtrCfg.id = spMtrHist.meterConfiguration.id      " + 
		                                                                      " and mtr.meterStatus in (:mtrStatus1, :mtrStatus2, :mtrStatus3)                     " + 
		                                                                      " and mtrCfg.meter.id=mtr.id                       " + 
		                                                                      " and (spMtrHist.removalDateTime is null or spMtrHist.removalDateTime>" +
		                                                                                                                                          ":installOrSbmDateTime) " );
		                
		extractMeterConf.bindEntity("sp", (SimpleKeyedBusinessEntity)sp);
		                
		                extractMeterConf.bindLookup("mtrStatus1", MeterStatusLookup.constants.ACTIVE);
		                extractMeterConf.bindLookup("mtrStatus2", MeterStatusLookup.constants.FAULTY);
		                extractMeterConf.bindLookup("mtrStatus3", MeterStatusLookup.constants.RETIRED);                
		                DateTime installOrSbmDateTime_ = new DateTime(lastNonProvBsegDt.getYear(), lastNonProvBsegDt.getMonth(), lastNonProvBsegDt.getDay(), 0, 0, 0);
		                extractMeterConf.bindDateTime("installOrSbmDateTime", installOrSbmDateTime_);
		                
		                extractMeterConf.addResult("spmtrHist", "spMtrHist");
		                extractMeterConf.addResult("mtrConfig", "mtrCfg");
		                extractMeterConf.addResult("meter", "mtr");
		                extractMeterConf.addResult("removalDateTime", "spMtrHist.removalDateTime");
		                extractMeterConf.orderBy("removalDateTime", 1);
		                
                List<QueryResultRow> resultRows = extractMeterConf.list();



		            	// Each result row is unpacked into an array of history, configuration and
		            	// meter, so later entries can be read by position.
		            	List<Object[]> spMtrHist_mtrCfg_mtrList = new ArrayList<Object[]>();
		            	
		            	for(QueryResultRow resultRow : resultRows)
		            	{
		            		List<Object> resultObject =  new ArrayList<Object>();
		            		
		            		resultObject.add((ServicePointMeterHistory) resultRow.get("spmtrHist"));
		            		resultObject.add((MeterConfiguration) resultRow.get("mtrConfig"));
		            		resultObject.add((Meter) resultRow.get("meter"));
		            		
		            		spMtrHist_mtrCfg_mtrList.add(resultObject.toArray());
		            	}

		                // row is the one-based position of the current entry, so get(row) in the
		                // faulty branches returns the entry after it.
		                int row=0;
		                for(Object[] spMtrHistMtrCfgMtr : spMtrHist_mtrCfg_mtrList)
		                {
		                	row= row+1;
		                	ServicePointMeterHistory spMtrHist=(ServicePointMeterHistory)spMtrHistMtrCfgMtr[0];
		                	MeterConfiguration mtrCfg=(MeterConfiguration)spMtrHistMtrCfgMtr[1];
		                    Meter mtr=(Meter)spMtrHistMtrCfgMtr[2];
		                    if(spMtrHist.getRemovalDateTime() != null && isNull(spMtrHist.getRemovalDateTime()) && !mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)&&mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY))
		                    {
		                    }
		                    
		                    // Latest non-estimated register read on a frozen segment, for a meter
		                    // read of this configuration. When one is found, its configuration
		                    // becomes lastBillMtrConfigId.
		                    Query<QueryResultRow> bsRegReadQuery = createQuery(" from BillSegmentRegisterRead bsRegRead, BillSegment bseg " +       
		                                                           								" where bsRegRead.endRegisterReadingId  " + 
		                                                           								"in(select rr.id from RegisterRead rr " + 
		                                                           								"	where rr.readType <> :readType " +
		                                                           								" and  rr.meterRead in (select mr.id from MeterRead mr " +      
		                                                           								"	where rr.meterRead =mr.id " +      
		                                                           								" and mr.meterConfiguration=:meterConfiguration )) " + 
		                                                           " and bseg.id = bsRegRead.id.billSegment.id " + 
		                                                           " and bseg.billSegmentStatus=:bsegStatus ");
		                    bsRegReadQuery.bindId("meterConfiguration", mtrCfg.getId());                                                                                                                             
		                    bsRegReadQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		                    bsRegReadQuery.bindLookup("readType", ReadTypeLookup.constants.SYSTEM_ESTIMATE);
		                    bsRegReadQuery.addResult("BillSegmentRegisterRead_Id", "bsRegRead.id");
		                    bsRegReadQuery.addResult("endReadDateTime", "bsRegRead.endReadDateTime");
		                    bsRegReadQuery.orderBy("endReadDateTime", -1);
		                    QueryResultRow resultRow = null;
		                    QueryResultRow resultRowbillSeg = null;
		                    BillSegmentRegisterRead_Id registerRead_Id =null;
		                    resultRow= bsRegReadQuery.firstRow();
		                    
		                    if(notNull(resultRow)) {
		                          registerRead_Id = (BillSegmentRegisterRead_Id)resultRow.get("BillSegmentRegisterRead_Id");
		                          regDateTime = registerRead_Id.getEntity().getEndReadDateTime();  
		                    	MeterRead mtrRead=((registerRead_Id.getEntity().getEndRegisterReadingId()).getEntity()).getMeterRead();
		                    	lastBillMtrConfigId=mtrRead.getMeterConfiguration().getId().getIdValue();
		                    	} 
		                    else {	
		                    	// no such bseg reg reads: take the previous reads from the meter install read
		                    	logger.info("***getting latest meter Install MeterRead as PREVMR and date as MRDTTM****");
		                    	// The install event reads (flag I) of this configuration replace
		                    	// pREVKWH, pREVKVAH, pREVKVA and pREVPF. The values set in read
		                    	// can therefore change here, before the billed-consumption step
		                    	// uses them.
		                    	PreparedStatement mtrEvtMrQuery = createPreparedStatement("select mtrEvt.mr_id  from ci_sp_mtr_evt mtrEvt,  ci_sp_mtr_hist mtrHist "
		                    																												 + " where mtrevt.sp_mtr_hist_id=mtrhist.sp_mtr_hist_id and mtrhist.mtr_config_id=:mtrCnfg  "
		                    																												 + " and mtrevt.sp_mtr_evt_flg='I' ");
		                    	mtrEvtMrQuery.bindId("mtrCnfg", mtrCfg.getId());
		                    	QueryResultRow installRead = (QueryResultRow) mtrEvtMrQuery.firstRow();
		                    	mtrEvtMrQuery.close();
		                    	
		                    	if (notNull(installRead)) {
		                    			MeterRead_Id mRead_IdEvt = new MeterRead_Id(installRead.getString("MR_ID"));	
		                    			MeterReadRegisterReads mtrChgStRead = mRead_IdEvt.getEntity().getRegisterReads();
										for(RegisterRead mtChgStartRegRead : mtrChgStRead)
										{
											if((mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("KWH"))
											{
												pREVKWH =mtChgStartRegRead.getRegisterReading().toString();
											}

											if((mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("KVAH"))
											{
												pREVKVAH =mtChgStartRegRead.getRegisterReading().toString();
											}

											if((mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("KVA")||(mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("KW") )
											{
												pREVKVA =mtChgStartRegRead.getRegisterReading().toString();
											}

											if((mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("PF"))
											{
												pREVPF =mtChgStartRegRead.getRegisterReading().toString();
											}	
										}
		                    	}
		                    }
		                    
		                    // For a row removed after today, the last billed configuration is
		                    // looked up again for this configuration. A configuration different
		                    // from it sends the row to the unbilled-usage steps; otherwise nothing
		                    // is added for this row.
		                    if (spMtrHist.getRemovalDateTime() != null && spMtrHist.getRemovalDateTime().getDate().isAfter(lastNonProvBsegDt)) 
		                    {
		                    	//Meter Change on meter configurations mismatch
		                    	
		                    	Query<QueryResultRow> bsRegReadQuerymtrChg = createQuery(" from BillSegmentRegisterRead bsRegRead, BillSegment bseg " +       
		                                " where bsRegRead.endRegisterReadingId  " + 
		                                " in(select rr.id from RegisterRead rr " + 
		                                "	where rr.readType <> :readType  " +
		                                " and   rr.meterRead in (select mr.id from MeterRead mr  " + 
		                                "		where  rr.meterRead =mr.id  " + 
		                                " and mr.meterConfiguration=:meterConfiguration )) " +
		                                " and bseg.id = bsRegRead.id.billSegment.id " + 
		                                " and bseg.billSegmentStatus=:bsegStatus ");
		    bsRegReadQuerymtrChg.bindId("meterConfiguration", mtrCfg.getId());                                                                                                                             
		    bsRegReadQuerymtrChg.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		    bsRegReadQuerymtrChg.bindLookup("readType", ReadTypeLookup.constants.SYSTEM_ESTIMATE);
		    bsRegReadQuerymtrChg.addResult("BillSegmentRegisterRead_Id", "bsRegRead.id");
		    bsRegReadQuerymtrChg.addResult("endReadDateTime", "bsRegRead.endReadDateTime");
		    bsRegReadQuerymtrChg.orderBy("endReadDateTime", -1);
		    resultRowbillSeg= bsRegReadQuerymtrChg.firstRow();
		    
		    if(notNull(resultRowbillSeg)) {
                registerRead_Id = (BillSegmentRegisterRead_Id)resultRowbillSeg.get("BillSegmentRegisterRead_Id");
                regDateTime = registerRead_Id.getEntity().getEndReadDateTime();  
                MeterRead mtrRead=((registerRead_Id.getEntity().getEndRegisterReadingId()).getEntity()).getMeterRead();
                lastBillMtrConfigId=mtrRead.getMeterConfiguration().getId().getIdValue();
    }
			
		                    if(!mtrCfg.getId().getIdValue().equals(lastBillMtrConfigId))
		                    {
		                    if(mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE))
		                    {
		                    // Active meter: the install-event reading is the start and the removal
		                    // read the end for each energy unit, and the difference is added to
		                    // the unbilled totals. Example: an install KWH of 100 and a removal
		                    // KWH of 350 add 250. KVA and KW readings of both reads go only to
		                    // meterChngUnitsKVAMDI.
		                    MeterReadRegisterReads otherRemovedMtrRegReads = spMtrHist.fetchRemovalMeterRead().getId().getEntity().getRegisterReads();
		                    PreparedStatement mtrEvtMrQuery = createPreparedStatement("select mtrEvt.mr_id  from ci_sp_mtr_evt mtrEvt,  ci_sp_mtr_hist mtrHist "
                                                                                                    + " where mtrevt.sp_mtr_hist_id=mtrhist.sp_mtr_hist_id and mtrhist.mtr_config_id=:mtrCnfg  "
                                                                                                    + " and mtrevt.sp_mtr_evt_flg='I' ");
                                    mtrEvtMrQuery.bindId("mtrCnfg", mtrCfg.getId());
                                    QueryResultRow resultRow2 = (QueryResultRow) mtrEvtMrQuery.firstRow();
                                    mtrEvtMrQuery.close();
                                    if (notNull(resultRow2)) {
                                    		MeterRead_Id mRead_IdEvt = new MeterRead_Id(resultRow2.getString("MR_ID"));	
			                             	MeterReadRegisterReads mtrChgStRead = mRead_IdEvt.getEntity().getRegisterReads();
											for(RegisterRead mtChgStartRegRead : mtrChgStRead)
											{
												if((mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("KWH"))
												{
													meterChngUnitsKWHStart =mtChgStartRegRead.getRegisterReading();
												}

												if((mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("KVAH"))
												{
													meterChngUnitsKVAHStart =mtChgStartRegRead.getRegisterReading();
												}

												if((mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("KVA")||mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW"))
												{
													meterChngUnitsKVAMDI.add(mtChgStartRegRead.getRegisterReading());
												}
												
											}
				                            }
		                            
		                            
		                            for(RegisterRead mtChgRegRead : otherRemovedMtrRegReads)
		                            {
		                            	if((mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("KWH"))
										{
											meterChngUnitsKWH =mtChgRegRead.getRegisterReading();
										}

										if((mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("KVAH"))
										{
											meterChngUnitsKVAH =mtChgRegRead.getRegisterReading();
										}

										if((mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("KVA")||mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW"))
										{
											meterChngUnitsKVAMDI.add(mtChgRegRead.getRegisterReading());
										}
		                            }
		                            
		                            
		                            totmeterChngUnitsKWH = meterChngUnitsKWH.subtract(meterChngUnitsKWHStart);
		                            
		                            totmeterChngUnitsKVAH = meterChngUnitsKVAH.subtract(meterChngUnitsKVAHStart);
		                            //Total hard read usage
		                            
		                            totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(totmeterChngUnitsKWH);
		                            
		                            totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH.add(totmeterChngUnitsKVAH);
		                    }  
		                    
		                    		else if(((Object) mtr.getMeterStatus()).equals(MeterStatusLookup.constants.FAULTY))
												   {
													
													   // Faulty meter: the latest completed MTRREP field
													   // activity on this service point whose METERID
													   // characteristic names the next history row's meter
													   // supplies CC12KWH and CC12KVAH ad hoc values, which
													   // are added to the unbilled totals. CC12KVA and
													   // CC12KW go to the demand list.
													   PreparedStatement identifyFieldActivity = createPreparedStatement("select fa.FA_ID from ci_fa fa , ci_fa_char  faChar "
							                                                                                                             + " where fa_type_cd='MTRREP' " + " and sp_id=:spId "
							                                                                                                             + " and fa_status_flg='C' " + " and fachar.char_type_cd='METERID' "
							                                                                                                             + " and faChar.char_val_fk1=:meterId "
							                                                                                                             + " and fa.fa_id=fachar.fa_id  order by cre_dttm desc");
							                          				   identifyFieldActivity.bindId("spId", (StringId) sp.getId());
							                          				   // the replacement meter is the next entry in the history list
							                          				   Object[] nextInstallMtr = spMtrHist_mtrCfg_mtrList.get(row);
							                          				   Meter instlMtr = (Meter) nextInstallMtr[2];
							                          				   identifyFieldActivity.bindId("meterId", (StringId) instlMtr.getId());
															   
															   FieldActivity fa = null;
															   
															   if (notNull(identifyFieldActivity.firstRow())) {
																      fa = new FieldActivity_Id((identifyFieldActivity.firstRow().getString("FA_ID"))).getEntity();
					                     
					                           
					                            if (notNull(fa)) 
													   {
														   for (FieldActivityCharacteristic faChar : fa.getCharacteristics()) {
							                                    if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KWH" )) {
							                                        totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
							                                    } else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVAH" )) {
							                                        totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
							                                    } else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVA" )||(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KW" ))) {
							                                        meterChngUnitsKVAMDI.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
							                                    }
							                                }
					                            }
															   }
													   }
		                    
		                    
		                    			}
		                    
		                	else
		                	{
		                     // Other rows: the removal read of this history row is the end point.
		                     // For an active meter its KWH and KVAH readings minus pREVKWH and
		                     // pREVKVAH become the billed consumption, replacing any earlier value
		                     // instead of adding to it. Both previous values must be numeric text
		                     // at this point.
		                     MeterReadRegisterReads firstRemovedMtrRegRead = spMtrHist.fetchRemovalMeterRead().getId().getEntity().getRegisterReads();
		                   
		                     if(((Object) mtr.getMeterStatus()).equals(MeterStatusLookup.constants.ACTIVE))
							 {
		                     for(RegisterRead mtChgStartRegReadMatch : firstRemovedMtrRegRead)
								{
								if((mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("KWH"))
								{
									meterChngUnitsKWHMatchStart =mtChgStartRegReadMatch.getRegisterReading();
								}

										if((mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("KVAH"))
										{
											meterChngUnitsKVAHMatchStart =mtChgStartRegReadMatch.getRegisterReading();
										}

										if((mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equals("KVA")||mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW"))
										{
											meterChngUnitsKVAMDI.add(mtChgStartRegReadMatch.getRegisterReading());
										}
								}
							 
		                     meterChagbilledConsumptionKWH= meterChngUnitsKWHMatchStart.subtract(new BigDecimal(pREVKWH));
		                     meterChagbilledConsumptionKVAH= meterChngUnitsKVAHMatchStart.subtract(new BigDecimal(pREVKVAH));
		                     
		                     }	
							 else if(((Object) mtr.getMeterStatus()).equals(MeterStatusLookup.constants.FAULTY))
							 {
								
								   // Same field activity lookup as in the removal branch for a
								   // faulty meter, adding its characteristic values to the
								   // unbilled totals.
								   PreparedStatement identifyFieldActivity = createPreparedStatement("select fa.FA_ID from ci_fa fa, ci_fa_char fachar "
                                        + " where fa_type_cd='MTRREP' " 
                                        + " and sp_id=:spId " 
                                        + " and fa_status_flg='C' " 
                                        + " and fachar.char_type_cd='METERID' " 
                                        + " and faChar.char_val_fk1=:meterId "
                                        + " and fa.fa_id=fachar.fa_id  order by cre_dttm desc");
 identifyFieldActivity.bindId("spId", (StringId) sp.getId());
 // the replacement meter is the next entry in the history list
 Object[] nextInstallMtr = spMtrHist_mtrCfg_mtrList.get(row);
 Meter instlMtr = (Meter) nextInstallMtr[2];
 identifyFieldActivity.bindId("meterId", (StringId) instlMtr.getId());
 
 FieldActivity fa = null;
 
 if (notNull(identifyFieldActivity.firstRow())) {
      fa = new FieldActivity_Id((identifyFieldActivity.firstRow().getString("FA_ID"))).getEntity();
           
            if (notNull(fa)) 
 {
	   for (FieldActivityCharacteristic faChar : fa.getCharacteristics()) {
            if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KWH" )) {
                    totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
            } else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVAH" )) {
                    totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
            } else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVA" )||(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KW" ))) {
                    meterChngUnitsKVAMDI.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
            }
    }
 }
 }
 
							 
							 
		                	} 
		                    
		                }
		                }
		                
		                
		                
		                }
		                // Each total is unbilled usage plus billed consumption, floored to two
		                // places, so 250 plus 12.345 gives 262.34. The text forms are only logged;
		                // the map holds the decimals.
		                mtrChgTotUnitsKWHBD = totalmtrChangedUnbilledMrKWH.add(meterChagbilledConsumptionKWH);

		                mtrChgTotUnitsKWH = (mtrChgTotUnitsKWHBD).setScale(2, BigDecimal.ROUND_FLOOR).toString();
		                
		                mtrChgTotUnitsKVAH =(totalmtrChangedUnbilledMrKVAH.add(meterChagbilledConsumptionKVAH)).setScale(2, BigDecimal.ROUND_FLOOR).toString();
		                
		        logger.info("****Total Meter Change KWH units: "+mtrChgTotUnitsKWH );
		                
		        logger.info("****Total Meter Change KWH units: "+mtrChgTotUnitsKVAH );
		                
		                
		        valueMap.put("ASSUNKWH", mtrChgTotUnitsKWHBD.setScale(2, BigDecimal.ROUND_FLOOR));
		        
		        valueMap.put("ASSUNKVAH", (totalmtrChangedUnbilledMrKVAH.add(meterChagbilledConsumptionKVAH)).setScale(2, BigDecimal.ROUND_FLOOR));
		        
				return valueMap;
	}

/********************Code to get current month arrear amount**********************************************/	
	
private  String getCurrentMonthArrear(Account_Id acctId, Bill_Id billId) {
	logger.info("************* Inside getCurrentMonthArrear function****************** ");
	String currentMonthArrear="";
	PreparedStatement preStmnt = null;
	PreparedStatement preStmnt1 = null;
	String curMonthArQueryNew =  " SELECT sum(cur_Amt) CURAMT "+
									    " FROM cisadm.ci_ft ft, cisadm.ci_Sa sa "+
									    " WHERE sa.sa_id = ft.sa_id "+
									    " AND sa.acct_id =:P_ACCT_ID "+
									    " AND ft.freeze_sw = 'Y' "+
									    " AND (  SA.SA_TYPE_CD LIKE '%LV%' OR SA.SA_TYPE_CD LIKE '%HV%' OR SA.SA_TYPE_CD LIKE '%PA%' "+
										" OR SA.SA_TYPE_CD LIKE '%LPSC%' OR SA.SA_TYPE_CD LIKE '%MMC%' OR SA.SA_TYPE_CD LIKE '%FC%' "+
									" OR SA.SA_TYPE_CD LIKE '%EDC%' OR SA.SA_TYPE_CD LIKE '%EX%' OR SA.SA_TYPE_CD LIKE '%PA%' "+
									" OR SA.SA_TYPE_CD LIKE '%TCS%' OR SA.SA_TYPE_CD LIKE '%FEE%' "+
									" ) AND exists (SELECT 1 FROM cisadm.ci_bill cc WHERE cc.bill_id =:P_BILL_ID "+
									 " AND sa.acct_id = cc.acct_id and ft.bill_id = cc.bill_id) "+ 
									"  group by acct_id ";

	
	String curMonthArQuery =  "select arr.acct_id, arr.curamt - nvl(reb.reb_amt,0) NEW_ARR "+
									"		 from  ( "+
									"		 SELECT acct_id, sum(cur_Amt) CURAMT "+
									"            FROM cisadm.ci_ft ft, cisadm.ci_Sa sa "+
									"           WHERE sa.sa_id = ft.sa_id "+
									"             AND sa.acct_id = :P_ACCT_ID "+
									"             AND ft.freeze_sw = 'Y' "+
									"             AND ( SA.SA_TYPE_CD LIKE '%LV%' OR SA.SA_TYPE_CD LIKE '%HV%' OR SA.SA_TYPE_CD LIKE '%PA%' "+
									"                  OR SA.SA_TYPE_CD LIKE '%LPSC%' OR SA.SA_TYPE_CD LIKE '%MMC%' OR SA.SA_TYPE_CD LIKE '%FC%' "+
									"                  OR SA.SA_TYPE_CD LIKE '%EDC%' OR SA.SA_TYPE_CD LIKE '%EX%' OR SA.SA_TYPE_CD LIKE '%PA%' "+
									"                  OR SA.SA_TYPE_CD LIKE '%TCS%' OR SA.SA_TYPE_CD LIKE '%FEE%' "+
									"                  )"+
									"                  AND ft.ars_dt < (SELECT bill_Dt FROM cisadm.ci_bill cc WHERE cc.bill_id = :P_BILL_ID AND sa.acct_id = cc.acct_id) "+
									"             group by acct_id "+
									"             )arr,( "+
									" select  acct_id, abs(sum(Cur_Amt)) reb_amt  "+
									" from ci_Ft ft, ci_sa sa "+
									"    where ft.sa_id = sa.sa_id "+
									" and ft.bill_id = :P_BILL_ID "+
									" and ft.parent_id = 'CMPAYREB' "+
									" group by acct_id "+
									" )reb "+
									" where arr.acct_id = reb.acct_id(+) ";
			        
	preStmnt = createPreparedStatement(curMonthArQuery.toString());
	preStmnt.bindId("P_ACCT_ID", acctId);
	preStmnt.bindId("P_BILL_ID", billId);
	
	logger.info("preStmnt query ++++ "+preStmnt);
	
	if (notNull(preStmnt.firstRow())) {
		SQLResultRow sqlRow = preStmnt.firstRow();
		 currentMonthArrear = sqlRow.getBigDecimal("NEW_ARR").toString() ;
		logger.info("************* currentMonthArrear is ******************" + currentMonthArrear);
		
		}
	
	else
	{
	preStmnt1 = createPreparedStatement(curMonthArQueryNew.toString());
	preStmnt1.bindId("P_ACCT_ID", acctId);
	preStmnt1.bindId("P_BILL_ID", billId);

	if (notNull(preStmnt1.firstRow())) {
		SQLResultRow sqlRow1 = preStmnt1.firstRow();
		currentMonthArrear = sqlRow1.getBigDecimal("CURAMT").toString();
		logger.info("************* currentMonthArrear new is ******************" + currentMonthArrear);
		}
	}
	logger.info("************* Exiting getCurrentMonthArrear function****************** ");	
	return currentMonthArrear;
	
	}
/**************************************************************************************************************

This function is to get the inoperative amount for a given bill

**************************************************************************************************************/
private  String getInoperatioveSAAmount(Bill_Id billId) {
	logger.info("************* Inside getInoperatioveSAAmount function****************** ");

	String inoperativeSAAmt="";
	PreparedStatement preStmnt = null;
	 String inoperationAmtQuery = " select bill_sa.sa_id,bill_sa.bill_id,bill_sa.cur_amt "+ 
                                         " from ci_bill_sa bill_sa "+ 
                                         " where bill_id =:P_BILL_ID "+ 
                                         " and not exists (select 1 "+ 
                                         " from ci_sa sa "+ 
                                         " where bill_sa.sa_id = sa.sa_id "+ 
                                         " and sa_Type_Cd not like '%DIS%') ";

		
	 	preStmnt = createPreparedStatement(inoperationAmtQuery.toString());

	 	preStmnt.bindId("P_BILL_ID", billId);

		if (notNull(preStmnt.firstRow())) {
			SQLResultRow sqlRow = preStmnt.firstRow();
			 inoperativeSAAmt = (sqlRow.getBigDecimal("CUR_AMT")).toString();
			logger.info("************* inoperativeSAAmt is ******************" + inoperativeSAAmt);
			
			}
		logger.info("************* Exiting getInoperatioveSAAmount function****************** ");	
		return inoperativeSAAmt;
	
	}



/**************************************************************************************************************

This function is to get the inoperative and subsidy amount for a given bill

**************************************************************************************************************/
public String newInopAndSubsidyAmounr(Bill_Id billIdVal)
{
	String inopAmt = "";
	String qury = " select bill_id, sum(bill_sa.cur_amt) FINALAMT "+
                     "from ci_bill_sa bill_sa "+
                     "where bill_id =:P_BILL_ID "+
                     "and exists (select 1 "+
                      "            from ci_sa sa "+
                      "            where bill_sa.sa_id = sa.sa_id "+
                      "            and (sa_Type_Cd like '%DIS%' "+ 
                      "                 OR sa_Type_Cd like '%SUB%' "+
                      "                 )"+
                      "            )"+
                     "group by bill_id ";


	
 	PreparedStatement preStmnt = createPreparedStatement(qury.toString());
 	
 	logger.info("newInopAndSubsidyAmounr>>>>>"+preStmnt);
 	

 	preStmnt.bindId("P_BILL_ID", billIdVal);

	if (notNull(preStmnt.firstRow())) {
		SQLResultRow sqlRow = preStmnt.firstRow();
		 inopAmt = (sqlRow.getBigDecimal("FINALAMT")).toString();
		logger.info("************* final amount to be deducted******************" + inopAmt);
		
		}
	logger.info("************* Exiting  function****************** "+inopAmt);	
	return inopAmt;
}


/**************************************************************************************************************

This function is to get the new lpsc Amt

**************************************************************************************************************/

public Money newLpscCalculculate(Bill_Id billIdVal)
{
	Money lpcsAmt = Money.ZERO;

	String qury = " select  acct_id, sum(Cur_Amt) LPSC_AMT "+
                  " from ci_Ft ft, ci_sa sa "+
                  " where ft.sa_id = sa.sa_id "+
                  " and ft.bill_id = :P_BILL_ID "+
                  " and sa_type_cd like '%LPS%' "+
                  " and ft.ft_type_flg = 'AD' "+
                  " group by acct_id ";


	
 	PreparedStatement preStmnt = createPreparedStatement(qury.toString());
 	

 	preStmnt.bindId("P_BILL_ID", billIdVal);

	if (notNull(preStmnt.firstRow())) {
		SQLResultRow sqlRow = preStmnt.firstRow();
		 BigDecimal lpcsAmtBd = sqlRow.getBigDecimal("LPSC_AMT");
		logger.info("************* lpsc amount ******************" + lpcsAmtBd);
		 lpcsAmt = new Money(lpcsAmtBd);
		}
	logger.info("************* Exiting newLpscCalculculate function****************** "+lpcsAmt);	
	return lpcsAmt;
}

   Logger	logger = LoggerFactory.getLogger(CmBillDetailsService.class);
   private CCBUtils ccbUtils = null;
	/**
	 * Read type of the end reading being handled in read's segment loop, kept on the object
	 * between iterations.
	 */
	private ReadTypeLookup regRdTypLookup;
	/**
	 * Previous readings by unit, as text. read fills them from regular segment reads or from the
	 * first-billing start read. getMeterChangedAssesdUnits may replace them with install-event
	 * readings and subtracts pREVKWH and pREVKVAH. pREVREADDT opens the period description.
	 */
	String pREVKWH = null;
	String pREVKVAH = null;
	String pREVKVA = null;
	String pREVPF = null;
	String pREVREADDT = null;
	Date billAfterDate = null;
	/**
	 * Provisional readings and read date, filled only from system-estimated reads of the first
	 * sorted segment in read.
	 */
	String provisionalKWH = null;
	String provisionalKVAH = null;
	String provisionalKVA = null;
	String provisionalPF = null;
	String provisionalReadDt = "";
	String errorMsg = null;
	
		/**
		 * Meter read of the last register read handled in read; its remarks feed MR_REM.
		 */
		MeterRead_Id currMeterRead = null;
	
	/**
	 * Start read date-time of the last bill segment register read handled. Its date opens the
	 * bounce-cheque window, and when it is null that lookup is skipped.
	 */
	DateTime preMeterReadDttm = null;
	
}
