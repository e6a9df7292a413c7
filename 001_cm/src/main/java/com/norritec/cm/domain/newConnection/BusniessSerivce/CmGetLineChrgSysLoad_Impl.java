/*
 * Computes a line charge and a system loading charge from input header values and returns both as
 * strings in a new DataElement. read takes the account id, sanctioned load and purchase supply
 * from the header and loads the account's service agreements into fields when an account id is
 * given. It then chooses a line-charge option code from header flags and load slabs, and looks its
 * rate up in the feature configuration. Next it chooses a system loading rate the same way and
 * multiplies it by the load. Each stage has its own try block that writes the exception message to
 * the error description, so a failure in one stage still returns the other's value.
 */
package com.norritec.cm.domain.newConnection.BusniessSerivce;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmGetLineChrgSysLoad_Impl extends CmGetLineChrgSysLoad_Impl_Gen {
	

	/**
	 * Account id from the header, trimmed; when blank the service-agreement lookup is skipped.
	 */
	private String accountIdStr = null;
	/**
	 * Set by getServiceAgreements to the last agreement of the account whose type's special role
	 * is billable charge; stays null when none matches.
	 */
	ServiceAgreement	billableSA	= null;
	/**
	 * Set by getServiceAgreements to the last agreement with service type M, a blank special role
	 * and a PROCFEE characteristic of NO on its type.
	 */
	ServiceAgreement	regisSA		= null;
	/**
	 * Output element, created anew at the start of each read.
	 */
	DataElement rootElement = null;
	/**
	 * System loading charge; replaced only when the computed charge is above zero, so a zero
	 * result leaves the earlier value (ZERO on a new instance).
	 */
	BigDecimal	sysLoadChgBigDeci	= BigDecimal.ZERO;
	/**
	 * Line charge rate from feature configuration, rounded to two places in read.
	 */
	BigDecimal loadCharge = BigDecimal.ZERO;

	
	/**
	 * Feature configuration accessor, recreated at the start of each option lookup.
	 */
	private CMFeatureConfigurationValue_Impl	featureConfigValue;

	private static final Logger logger = LoggerFactory.getLogger(CmGetLineChrgSysLoad_Impl.class);

	/**
	 * Steps run in a fixed order: agreements, then line charge, then system loading charge. Both
	 * output values are put after the two try blocks, so a failed stage reports the value its
	 * field held before, such as ZERO.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("***---Start of read function ---***");
		rootElement = new DataElement();		
		
		accountIdStr = this.getInputHeader()
				.get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
		String sancLoad = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.SANCLOAD).trim();
		// Parsed outside the try blocks, so a non-numeric load throws out of read before any
		// charge is computed.
		Double sancLoadVal= Double.parseDouble(sancLoad);
		String purphaseSupply = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.PURCHASE_SUPP).trim();
		String excpMsg = "";
		
		try{
			if(!isBlankOrNull(accountIdStr))
			{
				// Fills billableSA and regisSA by scanning every agreement on the account.
				getServiceAgreements(new Account_Id(accountIdStr));
			}
			// Any exception from the lookup or from parsing the configured value is caught below
			// and its message stored as the error description.
			loadCharge=getLCOptionValue(sancLoadVal);
			if(notNull(loadCharge))
			{
				// Half-up at two places, e.g. 1234.565 becomes 1234.57 and 1234.564 becomes
				// 1234.56.
				loadCharge = loadCharge.setScale(2, BigDecimal.ROUND_HALF_UP);
			}
			logger.info("***---loadCharge value ---***" + loadCharge);
		}
		catch(Exception e){
			// Both catch blocks put to the same ERROR_DESCR key, so a failure in the second stage
			// is written after one from the first.
			excpMsg=e.getMessage().trim();
			rootElement.put(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.ERROR_DESCR ,excpMsg);
		}
		
		
		// get System Loading Charge Value from Feature Configuration
		try{
		// The return value is not used; the result is read from sysLoadChgBigDeci, which the
		// method sets.
		getSLCOptionValue(sancLoadVal,purphaseSupply);
		
		logger.info("***---sysCharge value---***"+sysLoadChgBigDeci.toString());		
		
		}
		catch(Exception e){
			excpMsg=e.getMessage().trim();
			rootElement.put(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.ERROR_DESCR ,excpMsg);
			
		}
		rootElement.put(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.LINE_CHARGE, loadCharge.toString());
		rootElement.put(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.CM_SYSTEM_CHARGE, sysLoadChgBigDeci.toString());
		return rootElement;
	}

	/**
	 * 
	 *Gets the Line Charge Value from Feature Configuration
	 * */
	private BigDecimal getLCOptionValue(double sanctionLoad) {
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		
		String LC = null;
		String lineTypeChar = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.LINE_TYPE_CHAR).trim();
		BigDecimal optionValue = BigDecimal.ZERO;
		double load = sanctionLoad;
		this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.ADJ_TYPE_CD).trim();
		this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.GET_LOAD_ENHCMENT).trim();
		String typeOfCable = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.TYPE_OF_CABLE).trim();
		String metered = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.CM_METERED).trim();
		String loadEnhancement = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.LOAD_ENHCMENT).trim();
		String custOwnMtr = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.CUST_OWN_MTR).trim();
		String typeplace = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.TYPE_LBL).trim();
		String typeOfConnection = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.TYPE_OF_CONN).trim();
		String purphaseSupply = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.PURCHASE_SUPP).trim();
		String transformerInstallation=this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.TRANSFORM_INST).trim();
		String customerMeter = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.CUST_MTR).trim();
		String phase = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.CM_PHASE).trim();
		String lineInstalled = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.LINE_INSTALL).trim();
		
		
		// An unmetered connection ("N") forces customerMeter to Y, overriding the CUST_MTR header
		// value.
		if(notNull(metered)&& metered.trim().equalsIgnoreCase("N")){
			customerMeter="Y";
		}
		// Load enhancement Y with cust own meter N/A also forces customerMeter to Y.
		if(notNull(loadEnhancement) && loadEnhancement.equalsIgnoreCase("Y") && custOwnMtr.trim().equalsIgnoreCase("N/A")){
			customerMeter="Y";
		}
		
		// Each missing value is reported through addError with a required-field message naming it.
		if (transformerInstallation == null) {
			addError(MessageRepository.caseCharLCRequired("Trans Ins Details(Y/N)"));
		}

		if (customerMeter == null) {
			addError(MessageRepository.caseCharLCRequired("cust Own Meter(Y/N)"));
		}
		
		if (phase == null) {
			addError(MessageRepository.caseCharLCRequired("Type of Phase"));
		}
		
		if (lineInstalled == null) {
			addError(MessageRepository.caseCharLCRequired("Line Ins Details"));
		}
		if (typeplace == null) {
			addError(MessageRepository.caseCharLCRequired("Type of Place"));
		}
		logger.info("Line Type value >>>>> "+ lineTypeChar);
		String lineChargeForLMV1 = null;

		// LMV1 with a load from 1 to 5 inclusive on a non-prepaid connection takes its own slab
		// table, keyed under SLC_LMV1; no LC code is set on this path, so a null slab ends in the
		// Line Charges error.
		if (purphaseSupply.equalsIgnoreCase("LMV1") && load>=1 && load<=5 && notNull(typeOfConnection) && !typeOfConnection.trim().equalsIgnoreCase("PREPAID")) {
			lineChargeForLMV1=calculateLineChargeForLMV1(load,purphaseSupply,typeplace,typeOfCable);
			logger.info("Line Charge Slab for LMV1 Consumer >>> "+lineChargeForLMV1);
			
		} else if (notNull(typeOfConnection) && !typeOfConnection.trim().equalsIgnoreCase("PREPAID")) 
			{
				// Example: LMV5, transformer N, meter N, 3-PH, load 4 gives LC5; LMV2, RURAL,
				// meter Y, load 1.5 gives LC25, while the same case in URBAN falls through to
				// LC10.
				if(notNull(lineTypeChar) && lineTypeChar.trim().equalsIgnoreCase("NC-LINE-CHRG")){
				if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("Y")) && customerMeter.equalsIgnoreCase("N")) {
					LC = "LC1";
				} 
				else if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("Y")) && customerMeter.equalsIgnoreCase("Y")) {
					LC = "LC2";
				}
				else if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("N")) && customerMeter.equalsIgnoreCase("N")
						&& phase.equalsIgnoreCase("1-PH") && load<=5.18) {
					LC = "LC4";
				}
				else if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("N")) && customerMeter.equalsIgnoreCase("N")
						&& phase.equalsIgnoreCase("3-PH") && load<=5.18) {
					LC = "LC5";
				}
				else if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("N")) && customerMeter.equalsIgnoreCase("N")
						&& load > 5.18) {
					LC = "LC3";
				}
				else if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("N")) && customerMeter.equalsIgnoreCase("Y")
						&& load > 5.18) {
					LC = "LC6";
				}
				else if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("N")) && customerMeter.equalsIgnoreCase("Y")
						&& phase.equalsIgnoreCase("3-PH") && load<=5.18) {
					LC = "LC7";
				}
				else if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("N")) && customerMeter.equalsIgnoreCase("Y")
						&& phase.equalsIgnoreCase("1-PH") && load<=5.18) {
					LC = "LC24";
				}
				else if ((purphaseSupply.equalsIgnoreCase("LMV1") || purphaseSupply.equalsIgnoreCase("LMV2")) && typeplace.equalsIgnoreCase("RURAL")
						&& (customerMeter.equalsIgnoreCase("Y")) && (load<=2) ){
					LC = "LC25";
				}
				else if ((purphaseSupply.equalsIgnoreCase("LMV1") || purphaseSupply.equalsIgnoreCase("LMV2")) && (typeplace.equalsIgnoreCase("RURAL"))
						&& (customerMeter.equalsIgnoreCase("N")) && (load<=2)) {
					LC = "LC8";
				} 
				
				else if (customerMeter.equalsIgnoreCase("N") && load < 5) {
					LC = "LC9";
				} else if (customerMeter.equalsIgnoreCase("Y") && load < 5) {
					LC = "LC10";
				}
				else if (customerMeter.trim().equalsIgnoreCase("N") && load >= 5 && load < 25) {
					LC = "LC11";
				} else if (customerMeter.trim().equalsIgnoreCase("Y") && load >= 5 && load < 25) {
					LC = "LC12";
				}
				else if (load >= 25 && load <= 50 ) {
					LC = "LC13";
				} else if (lineInstalled.equalsIgnoreCase("LICENSEE") && load > 50 && load <= 180 ) {
					LC = "LC14";
				} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 50 && load <= 180) {
					LC = "LC15";
				} else if (lineInstalled.equalsIgnoreCase("LICENSEE")  && load > 180 && load <= 900) {
					LC = "LC16";
				} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 180 && load <= 900) {
					LC = "LC17";
				} else if (lineInstalled.equalsIgnoreCase("LICENSEE") && load > 900 && load <= 2700) {
					LC = "LC18";
				} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 900 && load <= 2700) {
					LC = "LC19";
				} else if (lineInstalled.equalsIgnoreCase("LICENSEE") && load > 2700 && load <= 3600 ) {
					LC = "LC20";
				} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 2700 && load <= 3600 ) {
					LC = "LC21";
				} else if (lineInstalled.equalsIgnoreCase("LICENSEE") && load > 3600  && load <= 9000) {
					LC = "LC22";
				} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 3600  && load <= 9000) {
					LC = "LC23";
				}
			}
				else if(notNull(lineTypeChar) && lineTypeChar.trim().equalsIgnoreCase("NC-ULIN-CHRG")){
					if (customerMeter.trim().equalsIgnoreCase("N") && load < 5) {
						LC = "UL1";
					} else if (customerMeter.trim().equalsIgnoreCase("Y") && load < 5) {
						LC = "UL2";
					} 
					else if (customerMeter.trim().equalsIgnoreCase("N") && load >= 5 && load < 25) {
						LC = "UL3";
					} else if (customerMeter.trim().equalsIgnoreCase("Y") && load >= 5 && load < 25) {
						LC = "UL4";
					}
					else if (lineInstalled.equalsIgnoreCase("LICENSEE") && load >= 25 && load <= 50 ) {
						LC = "UL5";
					} else if (lineInstalled.equalsIgnoreCase("LICENSEE")  && load > 50 && load <= 180) {
						LC = "UL6";
					} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 50 && load <= 180) {
						LC = "UL7";
					} else if (lineInstalled.equalsIgnoreCase("LICENSEE")  && load > 180 && load <= 900) {
						LC = "UL8";
					} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 180 && load <= 900) {
						LC = "UL9";
					} else if (lineInstalled.equalsIgnoreCase("LICENSEE") && load > 900 && load <= 2700) {
						LC = "UL10";
					} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 900 && load <= 2700) {
						LC = "UL11";
					} else if (lineInstalled.equalsIgnoreCase("LICENSEE") && load > 2700 && load <= 3600 ) {
						LC = "UL12";
					} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 2700 && load <= 3600 ) {
						LC = "UL13";
					} else if (lineInstalled.equalsIgnoreCase("LICENSEE") && load > 3600  && load <= 9000) {
						LC = "UL14";
					} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 3600  && load <= 9000) {
						LC = "UL15";
					} else if( load > 9000  ){
						LC = "UL16";
					}
				}
			}
			else if (notNull(lineTypeChar) && lineTypeChar.trim().equalsIgnoreCase("NC-LI-OV-PRE"))
			{
				if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("N")) && customerMeter.equalsIgnoreCase("N")
						&& phase.equalsIgnoreCase("1-PH") && load<=5.18) {
					LC = "OP4";
				}
				else if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("N")) && customerMeter.equalsIgnoreCase("N")
						&& phase.equalsIgnoreCase("3-PH") && load<=5.18) {
					LC = "OP5";
				}
				else if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("N")) && customerMeter.equalsIgnoreCase("N")
						&& load > 5.18) {
					LC = "OP3";
				}
				else if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("N")) && customerMeter.equalsIgnoreCase("Y")
						&& load > 5.18) {
					LC = "OP6";
				}
				else if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("N")) && customerMeter.equalsIgnoreCase("Y")
						&& phase.equalsIgnoreCase("3-PH") && load<=5.18) {
					LC = "OP7";
				}
				else if (purphaseSupply.equalsIgnoreCase("LMV5") && (transformerInstallation.equals("N")) && customerMeter.equalsIgnoreCase("Y")
						&& phase.equalsIgnoreCase("1-PH") && load<=5.18) {
					LC = "OP24";
				}
				else if ((purphaseSupply.equalsIgnoreCase("LMV1") || purphaseSupply.equalsIgnoreCase("LMV2")) && typeplace.equalsIgnoreCase("RURAL")
				&& (customerMeter.equalsIgnoreCase("Y")) && (load<=2) ){
					LC = "OP25";
				}
				else if ((purphaseSupply.equalsIgnoreCase("LMV1") || purphaseSupply.equalsIgnoreCase("LMV2")) && (typeplace.equalsIgnoreCase("RURAL"))
						&& (customerMeter.equalsIgnoreCase("N")) && (load<=2)) {
					LC = "OP8";
				}
				else if (customerMeter.equalsIgnoreCase("N") && load < 5) {
					LC = "OP9";
				} else if (customerMeter.equalsIgnoreCase("Y") && load < 5) {
					LC = "OP10";
				}
				else if (customerMeter.trim().equalsIgnoreCase("N") && load >= 5 && load < 25) {
					LC = "OP11";
				} else if (customerMeter.trim().equalsIgnoreCase("Y") && load >= 5 && load < 25) {
					LC = "OP12";
				}
			}
			else if (notNull(lineTypeChar) && lineTypeChar.trim().equalsIgnoreCase("NC-LI-UN-PRE"))
			{
				if (customerMeter.trim().equalsIgnoreCase("N") && load < 5) {
					LC = "UL1";
				} else if (customerMeter.trim().equalsIgnoreCase("Y") && load < 5) {
					LC = "UL2";
				} 
				else if (customerMeter.trim().equalsIgnoreCase("N") && load >= 5 && load < 25) {
					LC = "UL3";
				} else if (customerMeter.trim().equalsIgnoreCase("Y") && load >= 5 && load < 25) {
					LC = "UL4";
				}
		}
			
		// The configured option value is parsed as a decimal, so a non-numeric value throws and is
		// caught in read; when no code is found, ZERO is returned after the error is added.
		if (LC != null && notNull(lineTypeChar)) {
			optionValue = new BigDecimal(featureConfigValue.getOptionValue(lineTypeChar, LC));

		} else if(notNull(lineChargeForLMV1)) {
			optionValue = new BigDecimal(featureConfigValue.getOptionValue("SLC_LMV1", lineChargeForLMV1));
		} else{
			addError(MessageRepository.optionTypeRequired("Line Charges"));
		}
		return optionValue;
	}

	/**
	 * The four checks are separate ifs rather than an else-if chain, so a later match would
	 * replace an earlier one. Loads are compared exactly: load 2 with CC-WA in RURAL gives SL02;
	 * load 5 with CC-WOC gives SL04; load 4 with CC-WA in URBAN gives SL01; load 2.5 in RURAL or
	 * load 5 with CC-WA gives null.
	 */
	private String calculateLineChargeForLMV1(double sanctionLoad,String ps, String typeplace, String typeOfCable) {
		String lineChargeForLMV1=null;
		
		if (ps.trim().equalsIgnoreCase("LMV1") && (typeOfCable.equalsIgnoreCase("CC-WA")|| typeOfCable.equalsIgnoreCase("CC-WUA")||typeOfCable.equalsIgnoreCase("CC-WOC"))
				&&  (sanctionLoad>=1 && sanctionLoad<=4) && typeplace.equalsIgnoreCase("URBAN")){
			lineChargeForLMV1 = "SL01";
		}
		if (ps.trim().equalsIgnoreCase("LMV1") && (typeOfCable.equalsIgnoreCase("CC-WOC")) && sanctionLoad == 5.0 && (typeplace.equalsIgnoreCase("URBAN") || typeplace.equalsIgnoreCase("RURAL"))){
			lineChargeForLMV1 = "SL04";
		}
		if (ps.trim().equalsIgnoreCase("LMV1") && (typeOfCable.equalsIgnoreCase("CC-WA")|| typeOfCable.equalsIgnoreCase("CC-WUA")||typeOfCable.equalsIgnoreCase("CC-WOC"))
				&& (sanctionLoad == 1.0 || sanctionLoad == 2.0) && typeplace.equalsIgnoreCase("RURAL")){
			lineChargeForLMV1 = "SL02";
		}
		if (ps.trim().equalsIgnoreCase("LMV1") && (typeOfCable.equalsIgnoreCase("CC-WA")|| typeOfCable.equalsIgnoreCase("CC-WUA")||typeOfCable.equalsIgnoreCase("CC-WOC"))
				&& (sanctionLoad == 3.0 || sanctionLoad == 4.0) && typeplace.equalsIgnoreCase("RURAL")){
			lineChargeForLMV1 = "SL03";
		}
		return lineChargeForLMV1;
	}

	/**
	 * Returns the summed current amount of adjustments of the given type on saType, plus the
	 * earlier billable charge total of billableSA when one is given. Both parts are converted with
	 * intValue, so fractions are dropped: 100.75 and 50.9 give 150.
	 */
	private int getLCLoadEnhancementHVFee(ServiceAgreement saType, String adjType, ServiceAgreement billableSA) {
		int perviouAdjSLCNAug = 0;
		int perviouAdjSLCAug = 0;
		int perviouAdjSLCTotal = 0;
		AdjustmentType_Id adjid = new AdjustmentType_Id(adjType);
		Query qry = createQuery(
				" from Adjustment adj where adj.adjustmentType = :adjType and adj.serviceAgreement = :saId ");
		qry.bindId("adjType", adjid);
		qry.bindId("saId", saType.getId());
		qry.addResult("adjamount", "SUM(adj.currentAmount)");
		// The first row holds the SUM result, read only when the query reports rows.
		if (qry.listSize() > 0) {
			Money adjAmnt = (Money) qry.firstRow();
			perviouAdjSLCNAug = adjAmnt.getAmount().intValue();
		}

		if (billableSA != null) {
			perviouAdjSLCAug = getOldBillableChargeAmount(billableSA);

		}
		perviouAdjSLCTotal = perviouAdjSLCNAug + perviouAdjSLCAug;
		return perviouAdjSLCTotal;
	}

	/**
	 * Sums the charge line amounts of the agreement's billable charges that start before its
	 * latest billable charge start date. Charges on that latest date are left out, so an agreement
	 * whose charges all share one start date sums no lines.
	 */
	private int getOldBillableChargeAmount(ServiceAgreement billableSA) {
		int billableamnt = 0;
		Query bcharge = createQuery(
				"from BillableChargeLine bl,BillableCharge bch where bch.id = bl.id.billableCharge.id and bch.serviceAgreement.id = :said and bch.startDate < (select max(bch2.startDate) from BillableCharge bch2 where bch2.serviceAgreement.id = :said ) ");
		bcharge.bindId("said", billableSA.getId());
		bcharge.addResult("sumCalcAmt", "SUM(bl.chargeAmount)");
		Money qrow = (Money) bcharge.firstRow();
		billableamnt = qrow.getAmount().intValue();
		return billableamnt;
	}

	
	/**
	 * Rates are taken for LMV6, or for any supply when the load is outside 1 to 5. Otherwise the
	 * rate stays 0, the charge is 0 and sysLoadChgBigDeci keeps its earlier value. For supplies
	 * other than LMV6 only loads below 1 or above 5 reach the slabs, so SLC3 to SLC5 apply only to
	 * LMV6.
	 */
	private BigDecimal getSLCOptionValue(double sanctionLoad, String ps) {
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		String cosumerType = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.CM_CONSUMER_TYPE).trim();
		String SLC = null;
		String locTypeCharVal = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.TYPE_LBL).trim();
		// Unlike the other header values this one is not trimmed here; it is null-checked and
		// trimmed before each comparison.
		String voltage = this.getInputHeader().get(CmGetLineChrgSysLoad_Impl_Gen.STRUCTURE.HEADER.VOLTAGELEVEL);

		double systemLoadingCharge = 0;
		double OptionValue = 0;
		if (ps.trim().equalsIgnoreCase("LMV6") || !(sanctionLoad >= 1 && sanctionLoad <= 5)) {

			// Voltage levels 132, 220 and 250 use SLC8 whatever the load, converted with the 0.9
			// divisor.
			if (notNull(voltage)
					&& ((voltage.trim().equalsIgnoreCase("132") || voltage.trim().equalsIgnoreCase("220")
							|| voltage.trim().equalsIgnoreCase("250")))) {
				OptionValue = Double.parseDouble(featureConfigValue.getOptionValue("NC-SLC", "SLC8"));
				OptionValue = new BigDecimal(convertKVARateTOKWRate(OptionValue)).doubleValue();
			} else {
				// The BPL consumer type takes SLC1 only for loads up to 1; other consumer types at
				// that load take SLC2.
				if (sanctionLoad <= 1 && notNull(cosumerType) && cosumerType.trim().equals("BPL")) {
					SLC = "SLC1";
				} else if (sanctionLoad <= 1) {
					SLC = "SLC2";
				} else if (sanctionLoad == 2) {
					SLC = "SLC3";
				} else if ((sanctionLoad > 2 && sanctionLoad < 5) && locTypeCharVal.trim().equals("RURAL")) {
					SLC = "SLC4";
				} else if ((sanctionLoad > 2 && sanctionLoad < 5) && locTypeCharVal.trim().equals("URBAN")) {
					SLC = "SLC5";
				} else if (sanctionLoad >= 5 && sanctionLoad <= 50) {
					SLC = "SLC6";
				} else if (sanctionLoad > 50 && sanctionLoad <= 9000) {
					SLC = "SLC7";
				}

				if (SLC != null) {
					OptionValue = Double.parseDouble(featureConfigValue.getOptionValue("NC-SLC", SLC));
				} else {
					addError(MessageRepository.optionTypeRequired("SLC"));
				}
				// getting per KW SLC charge
				if (SLC.trim().equalsIgnoreCase("SLC7")) {
					OptionValue = new BigDecimal(convertKVARateTOKWRate(OptionValue)).doubleValue();

				}
			}
		}

		// Example: load 10 with an SLC6 rate of 500 gives 5000.00 after half-up rounding to two
		// places.
		systemLoadingCharge = OptionValue * sanctionLoad;
		if (systemLoadingCharge > 0) {
			this.sysLoadChgBigDeci= new BigDecimal(systemLoadingCharge)
				.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		
		return sysLoadChgBigDeci;

	}

	/**
	 * Scans every agreement on the account; when several qualify, the last one in list order is
	 * kept in each field.
	 */
	private void getServiceAgreements(Account_Id accId) {
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", accId.getEntity());
		for (ServiceAgreement sa : saQuery.list()) {
			if (sa.getServiceAgreementType().getSpecialRole().isBillableCharge()) {
				this.billableSA = sa;
				logger.info("***--- Billable Service Agreement Id ---***" + billableSA.getId());
			}
			// For service type M with a blank special role, the type is loaded again by division
			// and type code so its characteristics can be checked.
			if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")
					&&sa.getServiceAgreementType().getSpecialRole().isBlankLookupValue()){
				ServiceAgreementTypeCharacteristics saTypeChars = 
						new ServiceAgreementType_Id(sa.getServiceAgreementType().fetchIdDivision().getId(), sa.getServiceAgreementType().fetchIdSaType().toString()).getEntity().getCharacteristics();
				for (Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator(); saTypeItr.hasNext();) {
					ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
					if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE") && saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("NO")) {
						this.regisSA = sa;
						logger.info("***--- regisSA Service Agreement Id ---***" + regisSA.getId());
					}
				}
			}
		}
	}

	/**
	 * Divides by a fixed 0.9, e.g. 90 becomes 100.
	 */
	private double convertKVARateTOKWRate(double amount) {
		double powerFactor = 0.9;
		double amontPerKW = 0;
		amontPerKW = amount / powerFactor;
		return amontPerKW;
	}

}
