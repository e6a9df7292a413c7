/*
 * Runs as a case exit-status algorithm that gathers characteristic values for the case's account
 * and premise, then creates transfer adjustments between two service agreements of that account.
 * setCase must be called before invoke, because invoke reads the stored case. invoke also fills
 * the fromTransferSA and toTransferSA fields that getAdjustment later relies on. The usage type,
 * tCon, apLoad, kvahBillOpt and voltage values choose adjustment types through several independent
 * rule groups, so one invocation can request several adjustments. For each chosen type,
 * getAdjustment finds the newest frozen adjustment of the configured amount type on the from-SA
 * and, if one exists, has the common business component create a transfer adjustment carrying that
 * amount to the to-SA.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmTransferAdjustment_Impl extends
		CmTransferAdjustment_Gen implements ExitStatusAlgorithmSpot {

	/**
	 * Holds the case supplied by setCase; invoke dereferences it immediately, so it must be set
	 * first.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Set by invoke from the SA-type parameter; getAdjustment queries adjustments against it and
	 * uses it as the transfer source.
	 */
	ServiceAgreement_Id fromTransferSA = null;
	/**
	 * Set by invoke; getAdjustment uses it as the transfer target.
	 */
	ServiceAgreement_Id toTransferSA = null;
	/**
	 * Replaced by a new instance on every invoke call and shared with getAdjustment.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp = null;

	private final static Logger logger = LoggerFactory
			.getLogger(CmTransferAdjustment_Impl.class);

	 /****************************************************************************
	  * This Override method is used to set the Case Details
	  * @param toDoCase
	  ***************************************************************************/
	  
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	/**
	 * The next status is ignored; this algorithm never changes where the case goes next.
	 */
	@Override
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {

	}

	 /****************************************************************************
	  * This Override method is used to perform the following:
	  * 1. Getting the values of the To Do Case, its account and premise
	  * 2. Creating adjustment based on the transfer SA values.
	  ***************************************************************************/
	  
	@Override
	public void invoke() {

		// Holds the trimmed characteristic type id of the case characteristic currently examined
		// in the loop below.
		String CaseCharType = null;
		BigDecimal apLoad = null;
		BigDecimal voltage = null;
		String tCon = null;
		String usageType = null;
		// Stays true until a case characteristic of the apLoad type is found; the APLOAD required
		// check reads this flag instead of testing apLoad for null.
		boolean appFlag = true;
		logger.info("SA ID >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// Both service agreements are looked up within the case's account, one for each SA-type
		// parameter.
		fromTransferSA = commomBusinessComp.getServiceAgreementId(
				getSaTypeFromTransfer(), toDoCase.getAccountId());
		toTransferSA = commomBusinessComp.getServiceAgreementId(
				getSaTypeToTransfer(), toDoCase.getAccountId());

		 if (isNull(fromTransferSA)) {
		 
		 addError(MessageRepository.requiredValues(" From Transfer SA"));
		 
		 }
		 
		 if (isNull(toTransferSA)) {
		 
		 addError(MessageRepository.requiredValues(" To Transfer SA"));
		 
		 }
		logger.info("Getting values from case char >>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		Set<CaseCharacteristic> caseSet = toDoCase.getCharacteristics()
				.asSet();
		Iterator<CaseCharacteristic> caseIterator2 = caseSet.iterator();
		// No break in this loop, so if a characteristic type occurs more than once, the last one
		// the set yields wins.
		while (caseIterator2.hasNext()) {
			CaseCharacteristic caseCharacteristic = caseIterator2.next();
			CaseCharType = caseCharacteristic.fetchIdCharacteristicType()
					.getId().getIdValue().trim();
			// apLoad always comes from the case, whatever the NC flag, and is parsed from the ad
			// hoc text value.
			if (CaseCharType.equalsIgnoreCase(getApLoad().getId()
					.getIdValue().trim())) {
				apLoad = new BigDecimal(caseCharacteristic
						.getAdhocCharacteristicValue());
				appFlag = false;
			}
			// With the NC flag Y, tCon, voltage and usage type come from the case; with N they
			// come from the account, premise and master SA below; with any other value none of the
			// three is collected and each is later reported as missing.
			if (getNcFlag().trim().equalsIgnoreCase("Y")) {
				if (CaseCharType.equalsIgnoreCase(getTCon().getId()
						.getIdValue().trim())) {
					// tCon and usage type use the predefined characteristic value id, while
					// voltage and apLoad parse ad hoc text.
					tCon = caseCharacteristic.fetchCharacteristicValue()
							.fetchIdCharacteristicValue().trim();
				}
				if (CaseCharType.equalsIgnoreCase(getVoltage().getId()
						.getIdValue().trim())) {
					voltage = new BigDecimal(caseCharacteristic
							.getAdhocCharacteristicValue());
				}
				if (CaseCharType.equalsIgnoreCase(getUsageType().getId()
						.getIdValue().trim())) {
					usageType = caseCharacteristic.fetchCharacteristicValue()
							.fetchIdCharacteristicValue().trim();
				}
				
			}

		}
		// The billing option is always read from the premise, in both NC-flag paths.
		String kvahBillOpt = commomBusinessComp.getPremiseCharVal(
				getKvahBillingOpt(), toDoCase.getPremiseId());
		logger.info("Getting values from Account >>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		if (getNcFlag().trim().equalsIgnoreCase("N")) {
			AccountCharacteristic accountCharacteristic = null;
			String accCharType = null;
			String accCharTconValue = null;
			Account account = toDoCase.getAccountId().getEntity();

			Set<AccountCharacteristic> accountSet = account
					.getCharacteristics().asSet();
			Iterator<AccountCharacteristic> accountIterator = accountSet
					.iterator();

			// Only the first account characteristic whose type matches the tCon type is used; the
			// loop breaks on it.
			while (accountIterator.hasNext()) {
				accountCharacteristic = accountIterator.next();
				accCharTconValue = accountCharacteristic
						.getCharacteristicValue();
				accCharType = accountCharacteristic
						.fetchIdCharacteristicType().getId().getIdValue()
						.trim();
				if (accCharType.equalsIgnoreCase(getTCon().getId().getIdValue().trim())) {
					tCon = accountCharacteristic.fetchCharacteristicValue()
							.fetchIdCharacteristicValue().trim();
					break;
				}

			}

			// In this path the usage type comes from a premise characteristic, not from the case.
			usageType = commomBusinessComp.getPremiseCharVal(getUsageType(),
					toDoCase.getPremiseId());

			 // The master SA is resolved from the account and the master-SA characteristic type
			 // parameter.
			 ServiceAgreement_Id masterSA = commomBusinessComp.getMasterSA(toDoCase.getAccountId(), getMasterSA());
			 if(isNull(masterSA)){ addError(MessageRepository.requiredValues(" Master SA ")); }
			 Set<ServiceAgreementServicePoint> set = masterSA.getEntity().getServicePoints().asSet(); 
			 Iterator<ServiceAgreementServicePoint> iterator = set.iterator();
			 ServicePoint servicePoint = null; 
			 ServicePoint utilitySP = null;
			 ServiceAgreementServicePoint sasp = null; 
			 FieldActivityType_Id faType_Id = null;
			 
			 // Only the first service point the set's iterator returns is used as the voltage
			 // source.
			 if (iterator.hasNext()) {
			 sasp = iterator.next(); servicePoint = sasp.getServicePoint();
			 utilitySP = servicePoint;
			 }
			  // Voltage is taken from the first matching characteristic of the master SA's service point
			  Iterator<ServicePointCharacteristic> iterator1 =
			  utilitySP.getCharacteristics().asSet().iterator();
			  outer:
			  while(iterator1.hasNext()){ ServicePointCharacteristic spChar =
			  iterator1.next(); 
			  // Unlike the other comparisons here, the type ids are not trimmed; the value is
			  // trimmed before parsing.
			  if(spChar.fetchIdCharacteristicType().getId().getIdValue().equalsIgnoreCase(getVoltage().getId().getIdValue())){
			  voltage = new
					  BigDecimal(spChar.getCharacteristicValue().trim());
			  break outer; }
			 
			}
		}
		// These required-value checks run after either path, so each missing input adds its own
		// error.
		if (isNull(usageType)) {
			
			addError(MessageRepository.requiredValues(" USGTYP "));
			
			}
			
			if (isNull(tCon)) {
			
			addError(MessageRepository.requiredValues(" TCON "));
			
			}
			  if (appFlag) {
			  
			  addError(MessageRepository.requiredValues(" APLOAD "));
			  
			  }
			  
			  if (isNull(kvahBillOpt)) {
			  
			  addError(MessageRepository.requiredValues(" KVAHOPT "));
			  
			  }
			  
			  if (isNull(voltage)) {
			  
			  addError(MessageRepository.requiredValues(" VOLTAGE "));
			  
			  }

		logger.info("Creating Adjustment >>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		// At most one usage-type adjustment is requested, compared without regard to case.
		if (usageType != null && usageType.equalsIgnoreCase("ASFRM")) {
			getAdjustment(new AdjustmentType_Id("X12")
					.getEntity());
		} else if (usageType != null && usageType.equalsIgnoreCase("LIIR")) {
			getAdjustment(new AdjustmentType_Id("X19")
					.getEntity());
		} else if (usageType != null && usageType.equalsIgnoreCase("DMRCTL")) {
			getAdjustment(new AdjustmentType_Id("X34")
					.getEntity());
		} else if (usageType != null && usageType.equalsIgnoreCase("DMRCTL")) {
			getAdjustment(new AdjustmentType_Id("X34")
					.getEntity());
		}

		// This tCon group and each group below are separate if statements, so a usage-type
		// adjustment and a tCon-based adjustment can both be created in one run.
		if (tCon != null && tCon.equalsIgnoreCase("IHDL")) {
			getAdjustment(new AdjustmentType_Id("X6")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("BLDS")) {
			getAdjustment(new AdjustmentType_Id("X29")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("STRT")) {
			getAdjustment(new AdjustmentType_Id("X35")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("PWW")) {
			getAdjustment(new AdjustmentType_Id("X36")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("DS")) {
			getAdjustment(new AdjustmentType_Id("X37")
					.getEntity());
		}

		// For tCon NDS with billing option Y, the X7 adjustment is chosen without regard to
		// apLoad.
		if (tCon != null && tCon.equalsIgnoreCase("NDS")
				&& kvahBillOpt != null && kvahBillOpt.equalsIgnoreCase("Y")) {
			getAdjustment(new AdjustmentType_Id("X7")
					.getEntity());
		}

		// Ranges: 5 gives X1, 12 gives X2, 20 gives X2, 50 gives X3, and 50.5 gives X5.
		if (tCon != null && tCon.equalsIgnoreCase("NDS")
				&& kvahBillOpt != null && kvahBillOpt.equalsIgnoreCase("N")
				&& apLoad != null && apLoad.doubleValue() <= 5) {
			getAdjustment(new AdjustmentType_Id("X1")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("NDS")
				&& kvahBillOpt != null && kvahBillOpt.equalsIgnoreCase("N")
				&& apLoad != null && apLoad.doubleValue() > 5
				&& apLoad.doubleValue() <= 20) {
			getAdjustment(new AdjustmentType_Id("X2")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("NDS")
				&& kvahBillOpt != null && kvahBillOpt.equalsIgnoreCase("N")
				&& apLoad != null && apLoad.doubleValue() > 20
				&& apLoad.doubleValue() <= 50) {
			getAdjustment(new AdjustmentType_Id("X3")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("NDS")
				&& kvahBillOpt != null && kvahBillOpt.equalsIgnoreCase("N")
				&& apLoad != null && apLoad.doubleValue() > 50) {
			getAdjustment(new AdjustmentType_Id("X5")
					.getEntity());
		}

		// Voltage is matched by exact equality, so 11 gives X8, while a value such as 110 matches
		// no branch and no HT adjustment is created.
		if (tCon != null && tCon.equalsIgnoreCase("HT") && voltage != null
				&& voltage.doubleValue() == 11) {
			getAdjustment(new AdjustmentType_Id("X8")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("HT") && voltage != null
				&& voltage.doubleValue() == 33) {
			getAdjustment(new AdjustmentType_Id("X9")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("HT") && voltage != null
				&& (voltage.doubleValue() == 66 || voltage.doubleValue() == 132)) {
			getAdjustment(new AdjustmentType_Id("X10")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("HT") && voltage != null
				&& voltage.doubleValue() == 220) {
			getAdjustment(new AdjustmentType_Id("X11")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("HT") && voltage != null
				&& voltage.doubleValue() == 400) {
			getAdjustment(new AdjustmentType_Id("X13")
					.getEntity());

		}

		// With billing option N, apLoad 70 gives X17, while 71 falls outside every branch and
		// creates nothing.
		if (tCon != null && tCon.equalsIgnoreCase("LT")
				&& kvahBillOpt != null && kvahBillOpt.equalsIgnoreCase("N")
				&& apLoad != null && apLoad.doubleValue() <= 10) {
			getAdjustment(new AdjustmentType_Id("X14")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("LT")
				&& kvahBillOpt != null && kvahBillOpt.equalsIgnoreCase("N")
				&& apLoad != null && apLoad.doubleValue() > 10
				&& apLoad.doubleValue() <= 20) {
			getAdjustment(new AdjustmentType_Id("X15")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("LT")
				&& kvahBillOpt != null && kvahBillOpt.equalsIgnoreCase("N")
				&& apLoad != null && apLoad.doubleValue() > 20
				&& apLoad.doubleValue() <= 50) {
			getAdjustment(new AdjustmentType_Id("X16")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("LT")
				&& kvahBillOpt != null && kvahBillOpt.equalsIgnoreCase("N")
				&& apLoad != null && apLoad.doubleValue() > 50
				&& apLoad.doubleValue() <= 70) {
			getAdjustment(new AdjustmentType_Id("X17")
					.getEntity());

		}

		// With billing option Y, only apLoad above 20 and up to 50 selects X18; 15 or 60 creates
		// nothing from this group.
		if (tCon != null && tCon.equalsIgnoreCase("LT")
				&& kvahBillOpt != null && kvahBillOpt.equalsIgnoreCase("Y")
				&& apLoad != null && apLoad.doubleValue() > 20
				&& apLoad.doubleValue() <= 50) {
			getAdjustment(new AdjustmentType_Id("X18")
					.getEntity());

		}

		// The billing option is not checked here: apLoad 11.18 gives X20, and 11.19 gives X21.
		if (tCon != null && tCon.equalsIgnoreCase("AGRI")
				&& apLoad != null && apLoad.doubleValue() <= 11.18) {
			getAdjustment(new AdjustmentType_Id("X20")
					.getEntity());

		} else if (tCon != null && tCon.equalsIgnoreCase("AGRI")
				&& apLoad != null && apLoad.doubleValue() > 11.18) {

			getAdjustment(new AdjustmentType_Id("X21")
					.getEntity());

		}

		// Any voltage below 11 selects X24, for example 6.6; above that, only the exact values
		// listed match.
		if (tCon != null && tCon.equalsIgnoreCase("BULK") && voltage != null
				&& voltage.doubleValue() < 11) {
			getAdjustment(new AdjustmentType_Id("X24")
					.getEntity());
		} else if (tCon != null && tCon.equalsIgnoreCase("BULK") && voltage != null
				&& voltage.doubleValue() == 11) {
			getAdjustment(new AdjustmentType_Id("X25")
					.getEntity());

		} else if (tCon != null && tCon.equalsIgnoreCase("BULK") && voltage != null
				&& voltage.doubleValue() == 33) {
			getAdjustment(new AdjustmentType_Id("X26")
					.getEntity());

		} else if (tCon != null && tCon.equalsIgnoreCase("BULK") && voltage != null
				&& (voltage.doubleValue() == 66 || voltage.doubleValue() == 132)) {
			getAdjustment(new AdjustmentType_Id("X27")
					.getEntity());

		} else if (tCon != null && tCon.equalsIgnoreCase("BULK") && voltage != null
				&& voltage.doubleValue() == 220) {
			getAdjustment(new AdjustmentType_Id("X28")
					.getEntity());

		}

		// Only exact voltages 11, 33, 66, 132 and 220 select a rail adjustment; others create
		// nothing.
		if (tCon != null && tCon.equalsIgnoreCase("RAIL") && voltage != null
				&& voltage.doubleValue() == 11) {
			getAdjustment(new AdjustmentType_Id("X30")
					.getEntity());

		} else if (tCon != null && tCon.equalsIgnoreCase("RAIL")
				&& voltage != null && voltage.doubleValue() == 33) {
			getAdjustment(new AdjustmentType_Id("X31")
					.getEntity());

		} else if (tCon != null && tCon.equalsIgnoreCase("RAIL")
				&& voltage != null
				&& (voltage.doubleValue() == 66 || voltage.doubleValue() == 132)) {
			getAdjustment(new AdjustmentType_Id("X32")
					.getEntity());

		} else if (tCon != null && tCon.equalsIgnoreCase("RAIL")
				&& voltage != null && voltage.doubleValue() == 220) {
			getAdjustment(new AdjustmentType_Id("X33")
					.getEntity());
		}

	}

	 /****************************************************************************
	  * This private method is used to perform the function of creating Adjustment
	  * @param adjTypeforTrans
	  ***************************************************************************/
	  
	private void getAdjustment(AdjustmentType adjTypeforTrans) {
		Adjustment_Id adjId = null;
		// Starts at zero and is replaced only when an earlier adjustment is found.
		BigDecimal adjAmount = new BigDecimal(0);
		if(isNull(adjTypeforTrans)){ addError(MessageRepository.requiredValues(" Adjustment Type For transfer ")); }
		StringBuilder fetchAdj = new StringBuilder();
		// The query filters by the amount-type parameter, not by the type passed in; that type
		// only names the adjustment to create.
		fetchAdj.append(" from Adjustment adj where adj.serviceAgreement=:saId ");
		fetchAdj.append(" and adj.adjustmentStatus=:adjStatus ");
		fetchAdj.append(" and adj.adjustmentType=:adjType ");

		Query getAdjId = createQuery(fetchAdj.toString());
		getAdjId.bindEntity("saId",
				(SimpleKeyedBusinessEntity) fromTransferSA.getEntity());
		// Only frozen adjustments count as a source for the amount.
		getAdjId.bindLookup("adjStatus", AdjustmentStatusLookup.constants.FROZEN);
		getAdjId.bindEntity("adjType", (SimpleKeyedBusinessEntity) getAdjTypeForAmount());
		getAdjId.addResult("start_date", "adj.creDt");
		// The -1 direction sorts by creation date newest first, so the first row is the latest
		// adjustment.
		getAdjId.orderBy("start_date", -1);
		getAdjId.addResult("adjId", "adj.id");

		// Only the most recently created frozen adjustment is used
		if (getAdjId.listSize() > 0) {
			// The loop reads just the first row and breaks.
			List<QueryResultRow> rows = getAdjId.list();
			for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
				QueryResultRow row = (QueryResultRow) iterator.next();

				adjId = (Adjustment_Id) row.get("adjId");
				break;

			}
		}
		if (!isNull(adjId)) {
			// The amount comes from the found adjustment's current amount.
			adjAmount = adjId.getEntity().getCurrentAmount()
					.getAmount();
		}
		// With no earlier frozen adjustment, nothing is created for this type.
		if(!isNull(adjId)){
		// intValue drops the fraction, so an amount of 150.75 is passed as "150".
		commomBusinessComp.createTransferAdjustment(
				
				fromTransferSA.getEntity(),
				adjTypeforTrans.getId().getIdValue().trim(),
				Integer.toString(adjAmount.intValue()),
				toTransferSA.getEntity());
		}
	}
}
