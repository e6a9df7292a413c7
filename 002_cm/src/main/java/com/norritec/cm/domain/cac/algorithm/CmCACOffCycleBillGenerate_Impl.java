package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Case enter status algorithm that generates an off cycle bill for the adjustment ids stored on the case,
 * optionally including the meter security SA, and stores the generated off cycle bill generator id on the case.
 */
public class CmCACOffCycleBillGenerate_Impl extends CmCACOffCycleBillGenerate_Gen implements EnterStatusAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmCACOffCycleBillGenerate_Impl.class);
	
	ToDoCase toDoCase;
	ToDoCase_Id case_Id;
	Account_Id account_Id;
	CaseCharacteristic caseCharacteristicadjId;
	ServiceAgreement_Id meterSecuritySA_Id = null;
	ServiceAgreement serviceAgreement;
	/**
	 * A set, so a repeated adjustment id is sent only once.
	 */
	Set<String> adjustmentIdsSet = new HashSet<String>();
	String offCycleGeneratorId = null;

	CaseCharacteristic caseCharacteristicMtrSecUp;
	CaseCharacteristic caseCharacteristicConOwnMtr;
	/**
	 * The generator is added as PENDING and then updated to COMPLETE.
	 */
	String STATUS_PENDING = "PENDING";
	String STATUS_COMPLETE = "COMPLETE";
	CaseCharacteristic_DTO caseCharacteristic_DTO = null;
	String caseCharMtrSecUpValue = null;
	String caseCharConOwnMeterValue = null;

	@ Override
	public String getNextCaseStatus() {
		// Returns null: entering this status triggers no transition.
		return null;
	}

	@ Override
	public String getNextTransCondition() {
		return null;
	}

	@ Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@ Override
	public void setCase(ToDoCase case1) {
		this.toDoCase = case1;
	}

	@ Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@ Override

	/**
	 * Collects the adjustment ids stored on the case and, when the meter security update is requested,
	 * the meter security SA of the account, generates an off cycle bill, moves it to the complete status
	 * and stores the generated off cycle bill generator id on the case.
	 *
	 *
	 */

	public void invoke() {

		case_Id = toDoCase.getId();

		account_Id = toDoCase.getAccountId();

		//Characteristic type holding the adjustment ids on the case
		CharacteristicType_Id adjustmentIdChar = new CharacteristicType_Id(getAdjustmentIdChar().getId().getIdValue().toString().trim());

		// Without an account nothing is generated and no id is stamped on the case.
		if (notNull(account_Id)) {

			// This code is used to get adjustment id details stamped in the case characteristic.
			ListFilter < CaseCharacteristic > adjustIdCharValue = toDoCase.getCharacteristics().createFilter("where this.id.characteristicType = :adjId");
			adjustIdCharValue.bindEntity("adjId", adjustmentIdChar.getEntity());

			for (CaseCharacteristic caseCharacteristicadjId: adjustIdCharValue.list()) {

				// Only foreign key characteristic values are collected. Other value types add no
				// adjustment ids.
				if (notNull(caseCharacteristicadjId) && adjustmentIdChar.getEntity().getCharacteristicType().isForeignKeyValue()) {
					adjustmentIdsSet.add(caseCharacteristicadjId.getCharacteristicValueForeignKey1().toString().trim());
				}

			}

			logger.info("account id is :" +
				account_Id);
			Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
			query.bindEntity("accountId", account_Id.getEntity());
			Iterator < ServiceAgreement > saIterator = query.list().iterator();
			// If several SAs on the account have the configured type, the last one returned is
			// used.
			while (saIterator.hasNext()) {
				serviceAgreement = saIterator.next();
				if (notNull(serviceAgreement) && (serviceAgreement.getServiceAgreementType().fetchIdSaType().toString().trim())
					.equalsIgnoreCase(getMeterSecuritySAType())) {
					meterSecuritySA_Id = serviceAgreement.getId();
				}
			}

			//Consume own meter characteristic of the case.

			CharacteristicType_Id consumeOwnMeterChar = new CharacteristicType_Id(getCharTypeCOMeter().getId().getIdValue().toString().trim());
			ListFilter cometerCharValue = toDoCase.getCharacteristics().createFilter("where this.id.characteristicType = :conownmtr");
			cometerCharValue.bindEntity("conownmtr", consumeOwnMeterChar.getEntity());

			// Only the first matching consume own meter characteristic is read.
			caseCharacteristicConOwnMtr = (CaseCharacteristic) cometerCharValue.firstRow();

			// The value is read only for predefined value types. Otherwise it stays null and the
			// meter security step is skipped.
			if (notNull(caseCharacteristicConOwnMtr) && consumeOwnMeterChar.getEntity().getCharacteristicType().isPredefinedValue())
			{
				caseCharConOwnMeterValue = caseCharacteristicConOwnMtr.getCharacteristicValue().trim();
			}

			/*
			 * This is used to get the meter security update characteristic value of the case.
			 */

			if (notNull(caseCharConOwnMeterValue) && (caseCharConOwnMeterValue).equalsIgnoreCase("N"))

			{

				//Meter security update characteristic of the case.

				CharacteristicType_Id mtrSecUpdateChar = new CharacteristicType_Id(getCharTypeMTRSECUP().getId().getIdValue().toString().trim());
				ListFilter
					mtrSecUpCharValue = toDoCase.getCharacteristics().createFilter("where this.id.characteristicType = :mtrSecUp");
				mtrSecUpCharValue.bindEntity("mtrSecUp", mtrSecUpdateChar.getEntity());

				// The meter security update value is read only when consume own meter is N. Any
				// other value, or none, leaves it null, and no SA is added to the bill.
				caseCharacteristicMtrSecUp = (CaseCharacteristic) mtrSecUpCharValue.firstRow();
				if (caseCharacteristicMtrSecUp != null) {


					if (mtrSecUpdateChar.getEntity().getCharacteristicType().isPredefinedValue()) {

						caseCharMtrSecUpValue = caseCharacteristicMtrSecUp.getCharacteristicValue().trim();


					}

				}
			}


			// Order matters: the generator must be added first, since its id is needed for the
			// status update and for the case characteristic.
			genOffCycleBill();

			// Failures here are logged and rethrown, so the generator id is not stamped on the case.
			setOffCycleBillStatus();

			// The id comes from the add response. If it is absent, the case is left unchanged.
			if (notNull(offCycleGeneratorId)) {
				addUpdateCaseCharacteristic(offCycleGeneratorId);
			}
		}
	}

	/**
	 * This method is used to store generated off cycle bill generator id in the off cycle bill id characteristic of the case.
	 * 
	 * @param offCycleGeneratorId
	 */
	private void addUpdateCaseCharacteristic(String offCycleGeneratorId) {

		CharacteristicType characteristicType = getOffCycleBillIdChar();

		// Sequence 1: the id lives in a single row, which a later run overwrites rather than
		// adding a new one.
		CaseCharacteristic_Id caseCharacteristic_Id = new CaseCharacteristic_Id(characteristicType, toDoCase, new BigInteger("1"));

		// Creates the row when it is absent, otherwise updates it in place.
		if (isNull(caseCharacteristic_Id.getEntity())) {
			// If the characteristic is not present on the case, add the
			// characteristic
			caseCharacteristic_DTO = new CaseCharacteristic_DTO();
			caseCharacteristic_DTO.setId((EntityId) caseCharacteristic_Id);
			// The id goes into whichever field matches the value kind of the characteristic type.
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				caseCharacteristic_DTO.setAdhocCharacteristicValue(offCycleGeneratorId);
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				caseCharacteristic_DTO.setCharacteristicValue(offCycleGeneratorId);
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				caseCharacteristic_DTO.setCharacteristicValueForeignKey1(offCycleGeneratorId);
			}
			caseCharacteristic_DTO.newEntity();
		} else {
			// Get the existing characteristic, and update that
			caseCharacteristic_DTO =
				caseCharacteristic_Id.getEntity().getDTO();
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				caseCharacteristic_DTO.setAdhocCharacteristicValue(offCycleGeneratorId);
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				caseCharacteristic_DTO.setCharacteristicValue(offCycleGeneratorId);
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				caseCharacteristic_DTO.setCharacteristicValueForeignKey1(offCycleGeneratorId);
			}
			caseCharacteristic_Id.getEntity().setDTO((DataTransferObject) caseCharacteristic_DTO);
		}

	}

	/**
	 * This method is used to generate off cycle bill.
	 */

	private void genOffCycleBill() {

		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();

		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		// Names the business object that BusinessObjectDispatcher.add creates.
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(toDoCase.getAccountId().getIdValue());
		// Created as PENDING. setOffCycleBillStatus later moves it to COMPLETE.
		reqRoot.addElement("boStatus").addText(STATUS_PENDING);
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		Element adjInfo = reqRoot.addElement("adjustmentInfo");

		// An empty set still sends an empty adjustmentInfo element.
		if (adjustmentIdsSet.size() > 0)
		{
			for (String adjId: adjustmentIdsSet) {
				Element adjList = adjInfo.addElement("adjustmentList");
				adjList.addElement("adjustmentId").addText(adjId);
			}
		}

		// The SA list is added only when meter security update is Y and a meter
		// security SA was found for the account.
		if (notNull(caseCharMtrSecUpValue) && (caseCharMtrSecUpValue).equalsIgnoreCase("Y") && notNull(meterSecuritySA_Id)) {
			Element saInfo = reqRoot.addElement("saInfo");

			Element saList = saInfo.addElement("saList");
			saList.addElement("saId").addText(meterSecuritySA_Id.getIdValue());
		}

		Element generateInfo = reqRoot.addElement("generateInfo");
		// Cutoff, accounting and bill dates all take the current system date.
		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		// Estimates are not allowed. The billing option is sent as true.
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());


		// The created document from the dispatcher replaces the empty response document.
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		// Null when the response has no offCycleBillGeneratorId element.
		offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");

		}




	/**
	 * This method is used to move the generated off cycle bill generator to the complete status.
	 */
	private void setOffCycleBillStatus() {

		try {
			Document offCycBillStatusReq = DocumentHelper.createDocument();
			Document offCycBillStatusRes = DocumentHelper.createDocument();
			Element reqRoot = offCycBillStatusReq.addElement("C1-OffCycleBillGenerator");
			// Identifies the generator to update. The account matches the one used when adding it.
			reqRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
			reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(toDoCase.getAccountId().getIdValue());
			reqRoot.addElement("boStatus").addText(STATUS_COMPLETE);
			reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

			offCycBillStatusRes = BusinessObjectDispatcher.update(offCycBillStatusReq);

		} catch (Exception e) {
			// Any exception is logged at info level and rethrown.
			logger.info("----------" + e.getMessage());
			throw e;
		}
	}

}
