/*
 * Runs when a to-do case enters a status. invoke reads the case's account, scans the account's
 * active service agreements for four configured SA types, and keeps one id per type in fields.
 * StopACDMeterScrtySAs then sets each kept SA to stopped. When genOCBFlag is Y, it also adds an
 * off-cycle bill generator for those SAs and updates it to COMPLETE. If the case type is listed in
 * CR_PDCO, stopping needs the ACDADJ case value Y, and end dates come from a master SA. The
 * methods share results through instance fields, so setCase must run before invoke.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCACCRPDCOToStopDEPAndMTRSecuritySA_Impl extends
		CmCACCRPDCOToStopDEPAndMTRSecuritySA_Gen implements
		EnterStatusAlgorithmSpot {
	
	private final static Logger logger = LoggerFactory
			.getLogger(CmCACCRPDCOToStopDEPAndMTRSecuritySA_Impl.class);
	
	/**
	 * Set by setCase; invoke, genOffCycleBill and setOffCycleBillStatus all read the account from
	 * it.
	 */
	ToDoCase toDoCase;
	Account_Id account_Id;
	Date date;
	ServiceAgreement serviceAgreement;
	/**
	 * This and the next three fields hold the last active SA found for each configured type, in
	 * query iteration order. They stay null when no SA matches.
	 */
	ServiceAgreement_Id acdE;
	ServiceAgreement_Id acdNE;
	ServiceAgreement_Id mtsE;
	ServiceAgreement_Id mtsNE;
	/**
	 * Master SA found by getMasterSA; it is looked up again for each SA stopped on the PDCO path.
	 */
	ServiceAgreement_Id mSA = null;
	/**
	 * invoke only ever sets this to TRUE, when the case type appears in the CR_PDCO list. It
	 * chooses both the stop condition and the end-date rule.
	 */
	Bool isCsPDCO = Bool.FALSE;
	/**
	 * Read from the add response in genOffCycleBill and sent back by setOffCycleBillStatus, so the
	 * add must come first.
	 */
	String offCycleGeneratorId = null;
	/**
	 * Collects the id value of each SA passed to the stop step; as a set it keeps one entry per
	 * id.
	 */
	Set<String> serviceagreeIdsSet = new HashSet<String>();
	String caseCharVal = null;

	/**
	 * Returns null, as do the next two getters.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase todocase) {
		this.toDoCase=todocase;
	}

	/**
	 * The original status passed in is ignored.
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	public void invoke() {
		CmCommonBusinessComp_Impl comp_Impl = new CmCommonBusinessComp_Impl();
		// CR_PDCO is trimmed and split by the shared business component. The trimmed case type id
		// is then matched with List.contains, which is exact and case-sensitive: "PDCO" does not
		// match "pdco".
		List crPDCO = comp_Impl.getSplitDataToList(getCR_PDCO().trim());
		String caseTypeIdValue = toDoCase.getCaseStatus().fetchIdCaseType()
				.getId().getIdValue().trim();
		if (crPDCO.contains(caseTypeIdValue)) {
			isCsPDCO = Bool.TRUE;
		}

		account_Id = toDoCase.getAccountId();
		// With no account on the case, no SA is searched or stopped.
		if (notNull(account_Id)) {
			Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
			query.bindEntity("accountId",
					(SimpleKeyedBusinessEntity) account_Id.getEntity());
			System.out.println("");
			Iterator<ServiceAgreement> saIterator = query.list().iterator();
			while (saIterator.hasNext()) {
				serviceAgreement = saIterator.next();
				// Only active SAs are considered. Each SA type id is trimmed and compared,
				// ignoring case, with all four parameters. One SA can fill several fields if
				// parameters share a value, and a later match replaces an earlier one.
				if (notNull(serviceAgreement)
						&& serviceAgreement.getStatus().isActive()) {
					if (serviceAgreement.getServiceAgreementType()
							.fetchIdSaType().toString().trim()
							.equalsIgnoreCase(getEnergyDepSAType())) {
						acdE = serviceAgreement.getId();
					}
					if (serviceAgreement.getServiceAgreementType()
							.fetchIdSaType().toString().trim()
							.equalsIgnoreCase(getNonEnergyDepSAType())) {
						acdNE = serviceAgreement.getId();
					}
					if (serviceAgreement.getServiceAgreementType()
							.fetchIdSaType().toString().trim()
							.equalsIgnoreCase(getEnergyMTRSecuritySAType())) {
						mtsE = serviceAgreement.getId();
					}
					if (serviceAgreement.getServiceAgreementType()
							.fetchIdSaType().toString().trim()
							.equalsIgnoreCase(getNonEnergyMTRSecuritySAType())) {
						mtsNE = serviceAgreement.getId();
					}
				}
			}
			// On the PDCO path the ACDADJ case value must equal Y, ignoring case. Any other case
			// type stops the SAs unconditionally.
			if(isCsPDCO.isTrue()){
				caseCharVal=comp_Impl.getCaseCharVal(getACDADJ(),toDoCase);
				caseCharVal=caseCharVal.trim();
				if(notNull(caseCharVal)&&caseCharVal.equalsIgnoreCase("Y")){
					StopACDMeterScrtySAs();
				}
			}else{
				StopACDMeterScrtySAs();
			}

		}
	}

	/**
	 * Stops the kept SAs in a fixed order: energy deposit, non-energy deposit, energy meter
	 * security, non-energy meter security. The bill generator is added before its status is
	 * updated because the update needs the id returned by the add.
	 */
	private void StopACDMeterScrtySAs() {

		if (notNull(acdE)) {
			statusSAFromActiveToStopped(acdE);
			serviceagreeIdsSet.add(acdE.getIdValue());
		}
		if (notNull(acdNE)) {
			statusSAFromActiveToStopped(acdNE);
			serviceagreeIdsSet.add(acdNE.getIdValue());
		}
		if (notNull(mtsE)) {
			statusSAFromActiveToStopped(mtsE);
			serviceagreeIdsSet.add(mtsE.getIdValue());
		}
		if (notNull(mtsNE)) {
			statusSAFromActiveToStopped(mtsNE);
			serviceagreeIdsSet.add(mtsNE.getIdValue());
		}
		if (getGenOCBFlag().trim().equalsIgnoreCase("Y")) {
			genOffCycleBill();
			setOffCycleBillStatus("COMPLETE");

		}

	}

	/**
	 * Queries the account's SAs with their start dates, sorted on start_date with direction -1. It
	 * returns the first SA whose service type is E and whose SA type passes isValidSAType for
	 * masterServAgree. The result is null when there are no rows or no SA qualifies.
	 */
	private ServiceAgreement_Id getMasterSA(Account_Id accId) {
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;
		String serviceType = null;

		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);

		if (saQuery.listSize() > 0) {

			List<QueryResultRow> rows = saQuery.list();

			for (QueryResultRow row : rows) {

				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity()
						.getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim();
				if ("E".equalsIgnoreCase(serviceType)) {

					if (isValidSAType(saId, getMasterServAgree())) {
						eligibleSAId = saId;
						break;
					}

				}
			}
			return eligibleSAId;
		}
		return eligibleSAId;
	}
	
	/**
	 * Walks the characteristics of the SA's type. It returns true at the first one whose type id
	 * matches charType (trimmed, ignoring case) and whose value trims to Y, ignoring case. For
	 * example, a value of " y " counts as true.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId,CharacteristicType charType) {
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = (saId
				.getEntity()).getServiceAgreementType().getCharacteristics()
				.asSet().iterator();

		while (saTypeCharItr.hasNext()) {
			ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr
					.next();
			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim()
					.equalsIgnoreCase(charType.getId().getIdValue().trim())
					&& saTypeChar.getCharacteristicValue().trim()
							.equalsIgnoreCase("Y")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * On the PDCO path the end date is the master SA's end date, looked up again for every SA
	 * stopped, or today's system date when there is no master SA or it has no end date.
	 * Otherwise the end date is today's system date.
	 */
	private void statusSAFromActiveToStopped(ServiceAgreement_Id sa_Id) {

		if(isCsPDCO.isTrue()){
			mSA= getMasterSA(account_Id);
			// A missing master SA and a master SA with a null end date both fall back to today's
			// system date below.
			date= notNull(mSA) ? mSA.getEntity().getEndDate() : null;
			if (date == null) {
				date = getSystemDateTime().getDate();
			}
		}else{
			date = getSystemDateTime().getDate();
		}
		ServiceAgreement stopServiceAgreement = sa_Id.getEntity();

		// Only an SA still active at this point is changed; any other status is left as it is.
		if (stopServiceAgreement.getStatus().isActive()) {
			
			// The SA is edited through a DTO copy that is written back with setDTO and then saved.
			ServiceAgreement_DTO serviceAgreement_DTO = stopServiceAgreement
					.getDTO();
			serviceAgreement_DTO.setEndDate(date);
			serviceAgreement_DTO
					.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
			stopServiceAgreement.setDTO(serviceAgreement_DTO);
			saveChanges();
			logger.info("Service Agreement Initiate Stop");
		}
	}

	/**
	 * Builds and adds a C1-OffCycleBillGenerator business object in PENDING status for the
	 * account. It lists one saList element per kept SA, in the same four-type order used for
	 * stopping. The cutoff, accounting and bill dates are all today's date, with allowEstimate
	 * false and billingOption true.
	 */
	private void genOffCycleBill() {
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();

		Element reqRoot = offCycleBillDocReq
				.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(
				toDoCase.getAccountId().getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(
				getSystemDateTime().toString());
		Element saList = null;
		Element saInfo = null;
		saInfo = reqRoot.addElement("saInfo");
		if (notNull(acdE)) {
			saList = saInfo.addElement("saList");
			saList.addElement("saId").addText(acdE.getIdValue());
		}
		if (notNull(acdNE)) {
			Element saList1 = saInfo.addElement("saList");
			saList1.addElement("saId").addText(acdNE.getIdValue());
		}
		if (notNull(mtsE)) {
			Element saList2 = saInfo.addElement("saList");
			saList2.addElement("saId").addText(mtsE.getIdValue());
		}
		if (notNull(mtsNE)) {
			Element saList3 = saInfo.addElement("saList");
			saList3.addElement("saId").addText(mtsNE.getIdValue());
		}
		
		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(
				getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(
				getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(
				getSystemDateTime().getDate().toString());

		// The dispatcher's response replaces the empty document created above; the generator id is
		// read from its root.
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);

		Element updaterequestRoot = ((Element) offCycleBillDocRes
				.getRootElement());
		offCycleGeneratorId = updaterequestRoot
				.elementText("offCycleBillGeneratorId");

	}

	/**
	 * Sends an update carrying the stored generator id, the account and the given status, then
	 * saves. Any exception is only logged with its message at info level, so invoke carries on
	 * after a failure.
	 */
	private void setOffCycleBillStatus(String boStatus) {

		try {
			Document offCycBillStatusReq = DocumentHelper.createDocument();
			Document offCycBillStatusRes = DocumentHelper.createDocument();

			Element reqRoot = offCycBillStatusReq
					.addElement("C1-OffCycleBillGenerator");
			reqRoot.addElement("offCycleBillGeneratorId").addText(
					offCycleGeneratorId);
			reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(
					toDoCase.getAccountId().getIdValue());
			reqRoot.addElement("boStatus").addText(boStatus);
			reqRoot.addElement("statusDateTime").addText(
					getSystemDateTime().toString());

			offCycBillStatusRes = BusinessObjectDispatcher
					.update(offCycBillStatusReq);
			saveChanges();
		} catch (Exception e) {
			logger.info("----------" + e.getMessage());
		}
	}

}
