/*
 * Moves the start dates of a new connection to the date of its first meter read. invoke gathers
 * the account's service agreements and picks the master, fixed-charge and FSA agreements by the
 * characteristic types configured as soft parameters, then picks a service point of the case's
 * premise. setSASPDate finds the read that started the master agreement on that service point.
 * Through updatedDates, it writes that date into agreement start dates, the install date,
 * characteristic and rate history effective dates, and contract value terms. The ids live in
 * instance fields, so invoke must run before either private method.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CMNCSyncDate_Impl extends CMNCSyncDate_Gen implements ExitStatusAlgorithmSpot {

	ServicePoint sp;
	ServiceAgreementServicePoint sasp;

	ServiceAgreement serviceAgreement;
	ServiceAgreement utilitySA;
	Account_Id accountId;
	ToDoCase todoCase;
	Premise_Id premiseID;

	PreparedStatement selectStatement;

	ServiceAgreementContractQuantity_Id serAgreConQty = null;

	String mrroute;
	String rateSch = null;
	String stCode = null;
	String custType = null;
	String charType = null;
	String bookNo = null;
	String seqNo = null;

	String cType = null;
	String loadUnittype = null;
	String contQType = null;
	BigDecimal sroute;

	CmPostCaseCharToEntityCharBusinessComp_Impl postCaseCharToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();

	/**
	 * Filled by invoke and read by setSASPDate and updatedDates. fixedChargeSAId and fsaSAId stay
	 * null when no agreement carries that characteristic, and every update on them is then
	 * skipped.
	 */
	ServiceAgreement_Id fixedChargeSAId = null;
	ServiceAgreement_Id fsaSAId = null;
	ServicePoint_Id servicePointId;
	ServicePoint_Id spId = null;
	ServiceAgreement_Id masterSAId = null;

	
	private static final Logger logger = LoggerFactory.getLogger(CMNCSyncDate_Impl.class);

	@Override
	public void setCase(ToDoCase theCase) {
		// The case is kept for invoke, which takes the account and premise from it.
		todoCase = theCase;
	}

	@Override
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {

	}

	CmCommonBusinessComp_Impl cmn = new CmCommonBusinessComp_Impl();
	
	@Override
	public void invoke() {
		accountId = todoCase.getAccountId();

		premiseID = todoCase.getPremiseId();

		List<ServiceAgreement_Id> saIdList = postCaseCharToEntityChar.getServiceAgreementIdList(todoCase.getAccountId());

		// A missing agreement list is reported as an error naming the trimmed account id.
		if (isNull(saIdList))
			addError(MessageRepository.validSANotFound(todoCase.getAccountId().toString().trim()));

		// The master agreement is the one matching the characteristic from soft parameter 2. Its
		// entity is loaded only when an id was found, so utilitySA stays null otherwise.
		masterSAId = postCaseCharToEntityChar.getEligibleSAId(saIdList, getMasterSATypeChar());
		utilitySA = isNull(masterSAId) ? null : masterSAId.getEntity();

		if (isNull(utilitySA))
			addError(MessageRepository.requiredValues("Master Service Agreement Id"));

		// The fixed-charge and FSA agreements are optional; a null id here only skips their
		// updates later.
		fixedChargeSAId = postCaseCharToEntityChar.getEligibleSAId(saIdList, getFCSATypeChar());

		fsaSAId = postCaseCharToEntityChar.getEligibleSAId(saIdList, getFSASATypeChar());

		Premise premise = todoCase.getPremiseId().getEntity();

		if (notNull(premise)) {
			List spIdList = postCaseCharToEntityChar.getServicePointIdList(premise);

			// the last service point of the premise is used
			if (spIdList.size() > 0) {
				Iterator<ServicePoint_Id> spListItr = spIdList.iterator();
				// Each pass overwrites spId. For example, with service points A, B and C in list
				// order, spId ends as C. If the premise is missing or has no service points, spId
				// keeps its earlier value, which is null on a fresh instance.
				while (spListItr.hasNext()) {
					servicePointId = spListItr.next();
					spId = servicePointId;
				}
			}
		} else
			logger.info("****************Premise Entity does not exists**************");

		if (isNull(spId))
			addError(MessageRepository.requiredValues("Service Point Id"));
		
		// All database changes happen here, using the ids gathered above.
		setSASPDate();

	}

	private void setSASPDate() {

		// Matches the service agreement service point row for spId and the master agreement,
		// joined to the meter read recorded as its start read, and returns that read's date-time
		// and the row's id.
		Query<QueryResultRow> saspDetail = createQuery("from " + "ServiceAgreementServicePoint sap, MeterRead mr where sap.startMeterReadId = mr.id and sap.servicePoint=:spId and sap.serviceAgreement=:saId ");
		saspDetail.bindId("spId", spId);
		saspDetail.bindId("saId", utilitySA.getId());
		saspDetail.addResult("meterReadDate", "mr.readDateTime");
		saspDetail.addResult("saspId", "sap.id");

		// Only the first row is used. With no matching start read, the method returns before any
		// update, so no dates change.
		QueryResultRow qryResult = saspDetail.firstRow();
		if (qryResult == null) {
			return;
		}

		DateTime startReaddDate = (DateTime) qryResult.get("meterReadDate");
		ServiceAgreementServicePoint_Id svspId = (ServiceAgreementServicePoint_Id) qryResult.get("saspId");

		PreparedStatement preparedStatement1 = null;
		// Only the date part of the read's date-time becomes the agreement start date: always for
		// the master agreement, and for the FSA and fixed-charge agreements when their ids were
		// found.
		preparedStatement1 = createPreparedStatement("update ci_sa set start_dt =:effdate where sa_id =:saId");
		preparedStatement1.bindDate("effdate", startReaddDate.getDate());
		preparedStatement1.bindId("saId", utilitySA.getId());
		preparedStatement1.executeUpdate();

		if (!isNull(fsaSAId)) {
			logger.info("fsaSAId " + fsaSAId);
			PreparedStatement preparedStatement7 = null;
			preparedStatement7 = createPreparedStatement("update ci_sa set start_dt =:effdate where sa_id =:saId");
			preparedStatement7.bindDate("effdate", startReaddDate.getDate());
			preparedStatement7.bindId("saId", fsaSAId);
			preparedStatement7.executeUpdate();
			
		}
		if (!isNull(fixedChargeSAId)) {
			PreparedStatement preparedStatement10 = null;
			preparedStatement10 = createPreparedStatement("update ci_sa set start_dt =:effdate where sa_id =:saId");
			preparedStatement10.bindDate("effdate", startReaddDate.getDate());
			preparedStatement10.bindId("saId", fixedChargeSAId);
			preparedStatement10.executeUpdate();
		}
		PreparedStatement preparedStatement2 = null;
		// The service point's install date gets the same read date.
		preparedStatement2 = createPreparedStatement("update ci_sp set install_dt =:effdate where sp_id =:spId");
		preparedStatement2.bindDate("effdate", startReaddDate.getDate());
		preparedStatement2.bindId("spId", spId);
		preparedStatement2.executeUpdate();

		// The full read date-time, not just the date, becomes the start of the service agreement
		// service point. It is written through the entity's DTO, not through SQL.
		ServiceAgreementServicePoint_DTO saspDTO = svspId.getEntity().getDTO();
		saspDTO.setStartDateTime(startReaddDate);
		svspId.getEntity().setDTO(saspDTO);

		updatedDates(startReaddDate);

	}

	private void updatedDates(DateTime startReaddDate) {

		// All characteristic rows move to the read date, except those of type 'SAACT-DT' on the
		// master agreement and 'UPDDTTM' on the service point, which keep their effective dates.
		PreparedStatement preparedStatement3 = null;
		preparedStatement3 = createPreparedStatement("update ci_sa_char set effdt =:effdate where sa_id =:saId AND CHAR_TYPE_CD <> 'SAACT-DT'");
		preparedStatement3.bindDate("effdate", startReaddDate.getDate());
		preparedStatement3.bindId("saId", utilitySA.getId());
		preparedStatement3.executeUpdate();

		PreparedStatement preparedStatement4 = null;
		
		preparedStatement4 = createPreparedStatement("update ci_sp_char set effdt =:effdate where sp_id =:spId AND CHAR_TYPE_CD <> 'UPDDTTM'");
		preparedStatement4.bindDate("effdate", startReaddDate.getDate());
		preparedStatement4.bindId("spId", spId);
		preparedStatement4.executeUpdate();

		PreparedStatement preparedStatement5 = null;
		// Rate schedule history moves to the read date for the master agreement, then for the FSA
		// and fixed-charge agreements when present.
		preparedStatement5 = createPreparedStatement("update ci_sa_rs_hist set effdt =:effdate where sa_id =:saId");
		preparedStatement5.bindDate("effdate", startReaddDate.getDate());
		preparedStatement5.bindId("saId", utilitySA.getId());
		preparedStatement5.executeUpdate();

		if (!isNull(fsaSAId)) {
			PreparedStatement preparedStatement8 = null;
			preparedStatement8 = createPreparedStatement("update ci_sa_rs_hist set effdt =:effdate where sa_id =:saId");
			preparedStatement8.bindDate("effdate", startReaddDate.getDate());
			preparedStatement8.bindId("saId", fsaSAId);
			preparedStatement8.executeUpdate();
		}

		if (!isNull(fixedChargeSAId)) {
			PreparedStatement preparedStatement9 = null;
			preparedStatement9 = createPreparedStatement("update ci_sa_rs_hist set effdt =:effdate where sa_id =:saId");
			preparedStatement9.bindDate("effdate", startReaddDate.getDate());
			preparedStatement9.bindId("saId", fixedChargeSAId);
			preparedStatement9.executeUpdate();
		}

		// Terms are first collected, then recreated and removed, so the contract term collection
		// is not changed while its iterator is open.
		Iterator<ServiceAgreementContractTerm> servConTerm = utilitySA.getContractTerms().iterator();
		List<ServiceAgreementContractTerm> servConTermsToMove = new ArrayList<ServiceAgreementContractTerm>();

		while (servConTerm.hasNext()) {
			ServiceAgreementContractTerm saconterm = servConTerm.next();
			if (saconterm.fetchIdContractTermType().equals(ContractTermTypeLookup.constants.CONTRACT_VALUE)) {

				// Only CONTRACT_VALUE terms not already starting on the read date move. For
				// example, a term starting earlier is recreated with the same bill factor and
				// value from the read date, and the old one is removed. A term already on that
				// date is left as is, so running this again creates no duplicates.
				if (!saconterm.fetchIdStartDate().equals(startReaddDate.getDate())) {
					servConTermsToMove.add(saconterm);
				}
			}
		}

		for (ServiceAgreementContractTerm saconterm : servConTermsToMove) {
			postCaseCharToEntityChar.createSAContractValues(utilitySA, saconterm.fetchIdBillFactor(), ContractTermTypeLookup.constants.CONTRACT_VALUE, saconterm.getValue(), startReaddDate.getDate());
			utilitySA.getContractTerms().remove(saconterm);
		}

		// The fixed-charge agreement gets the same contract value move when it was found, while
		// the FSA agreement's terms are left untouched.
		if (!isNull(fixedChargeSAId)) {
			Iterator<ServiceAgreementContractTerm> fixedChrgConTerm = fixedChargeSAId.getEntity().getContractTerms().iterator();
			List<ServiceAgreementContractTerm> fixedChrgTermsToMove = new ArrayList<ServiceAgreementContractTerm>();

			while (fixedChrgConTerm.hasNext()) {
				ServiceAgreementContractTerm saconterm = fixedChrgConTerm.next();
				if (saconterm.fetchIdContractTermType().equals(ContractTermTypeLookup.constants.CONTRACT_VALUE)) {

					if (!saconterm.fetchIdStartDate().equals(startReaddDate.getDate())) {
						fixedChrgTermsToMove.add(saconterm);
					}
				}
			}

			for (ServiceAgreementContractTerm saconterm : fixedChrgTermsToMove) {
				postCaseCharToEntityChar.createSAContractValues(fixedChargeSAId.getEntity(), saconterm.fetchIdBillFactor(), ContractTermTypeLookup.constants.CONTRACT_VALUE, saconterm.getValue(), startReaddDate.getDate());
				fixedChargeSAId.getEntity().getContractTerms().remove(saconterm);
			}
		}
	}

}
