/*
 * A case enter-status validation algorithm that works on the case's account. It returns early when
 * the account's service point type is UNM4 or UNMETRED. Otherwise it looks up the type of the
 * meter currently installed for the account. If that type is in the comma-separated list from
 * getMtrTypeCode, it adds a "Y" CM-ISYNC characteristic, dated with the system date, to the
 * premise, account, meter, person, service point and service agreement wherever none exists yet.
 * setCase must run before invoke, which reads the account, premise and person from the stored
 * case.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class Cm_updateCharsEDate_For1PHSTSM_Impl
	extends Cm_updateCharsEDate_For1PHSTSM_Gen
	implements EnterStatusValidationAlgorithmSpot{
	private static final Logger logger = LoggerFactory.getLogger(Cm_updateCharsEDate_For1PHSTSM_Impl.class);
	/**
	 * Condition text handed to the CCBUtils lookups of the account's service agreement; spQueryCon
	 * adds a service point status filter on top of the same agreement statuses.
	 */
	private String saQueryCon = "and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') ";
	private String spQueryCon = "and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R')";
	ServicePoint sp;
	ServiceAgreement serviceAgreement;
	ServiceAgreement utilitySA;
	 Account_Id acctId;
	 ToDoCase toDoCase = null;
	 String mtrTypeCd = null;
	 Premise_Id premiseID;
	 /**
	  * Set only by getMtrConfigTypeCd from its first result row; it keeps its previous value when
	  * that query finds no row.
	  */
	 String meterId = null;
	 Person_Id personId = null;
	 PreparedStatement preparedStatement;
	 Bool status;
	 ServiceAgreementContractQuantity_Id serAgreConQty = null;
	 CCBUtils ccbUtils = null;
	 /**
	  * Every characteristic read and add in invoke uses this one type.
	  */
	 CharacteristicType_Id charTypeId = new CharacteristicType_Id("CM-ISYNC");


	/**
	 * Stores the case whose account, premise and person ids drive invoke.
	 */
	@Override
	public void setCase(ToDoCase arg0) {
		toDoCase = arg0;
	}
	
	 public void setOriginalCaseStatus(CaseStatus arg0) {

	    }
	@Override
	public void invoke() {
		ccbUtils = new CCBUtils();
		acctId = toDoCase.getAccountId();

		logger.info(new StringBuilder(" acctId value:>>>>>>>>> ").append(acctId).toString());
		premiseID = toDoCase.getPremiseId();
		logger.info(new StringBuilder(" premiseID value:>>>>>>>>> ").append(premiseID).toString());
		// This first service point lookup serves only to read the point's type; a null or empty id
		// leaves spType empty, so processing goes on.
		String spIdValue = ccbUtils.getSPId(acctId.getEntity(), spQueryCon);
		String spType = "";
		if (notNull(spIdValue) && !spIdValue.equalsIgnoreCase("")) {
			spType = new ServicePoint_Id(spIdValue).getEntity().getSpType().getId().getIdValue().trim();
		}
		logger.info(new StringBuilder("sp type ").append(spType).toString());
		if("UNM4".equalsIgnoreCase(spType)||

				"UNMETRED".equalsIgnoreCase(spType)){

					return;
				}

		personId = toDoCase.getPersonId();
		// Must run before the meter step below, because this call also fills meterId.
		mtrTypeCd = getMtrConfigTypeCd(acctId.getIdValue());
		if (notNull(mtrTypeCd)) {
			mtrTypeCd = mtrTypeCd.trim();
		}
		logger.info(new StringBuilder(" mtrTypeCd value:>>>>>>>>> ").append(mtrTypeCd).toString());

		// Each configured entry is trimmed and compared case-insensitively, e.g. list "A1, B2"
		// with mtrTypeCd "b2" matches the second entry; a null mtrTypeCd, when no installed meter
		// is found, matches nothing.
		String[] meterTypeArry = getMtrTypeCode().split(",");
		boolean isSmartMeter = false;
		for (String loopMeterType : meterTypeArry) {
			if (!isNull(mtrTypeCd) && loopMeterType.trim().equalsIgnoreCase(mtrTypeCd)) {
				isSmartMeter = true;
				break;
			}
		}

		// Update characteristics only if the account's meter type is one of the configured meter types
		if (isSmartMeter) {
		
			// Each step below follows one pattern: read the current characteristic value and add
			// "Y" with today's date only when it is null or empty, so an existing value is left
			// unchanged.
			String premCharVal = ccbUtils.retrievePremiseCharacteristicValues(
					premiseID.getEntity(), charTypeId.getEntity());
			if (isNull(premCharVal) || premCharVal.equalsIgnoreCase("")) {
				ccbUtils.addPremiseChar(premiseID.getEntity(), charTypeId.getEntity(), getSystemDateTime().getDate(),
						"Y");
			}
			String acctCharVal = ccbUtils.retrieveAccountCharacteristicValues(acctId.getEntity(), charTypeId.getEntity());
			if (isNull(acctCharVal) || acctCharVal.equalsIgnoreCase("")) {
				ccbUtils.addAccountChar(acctId.getEntity(), charTypeId.getEntity(), getSystemDateTime().getDate(), "Y");
			}
			
			// The meter step runs only if getMtrConfigTypeCd found a row and so set meterId.
			if (notNull(meterId)) {
				String mtrCharVal = ccbUtils
						.retrieveMeterCharacteristicValues(new Meter_Id(meterId).getEntity(),
							charTypeId.getEntity());
				if (isNull(mtrCharVal) || mtrCharVal.equalsIgnoreCase("")) {
					ccbUtils.addMeterChar(new Meter_Id(meterId).getEntity(), charTypeId.getEntity(),
							getSystemDateTime().getDate(), "Y");
				}

			}
					
			String personCharVal = ccbUtils.getPersonCharacteristicValue(personId.getEntity(), charTypeId.getEntity());
			if (isNull(personCharVal) || personCharVal.equalsIgnoreCase("")) {
				ccbUtils.addPersonChar(personId.getEntity(), charTypeId.getEntity(), getSystemDateTime().getDate(), "Y");

			}
			
			// Repeats the earlier service point lookup with the same condition, this time to get
			// the id for the characteristic step.
			String spId = ccbUtils.getSPId(acctId.getEntity(), spQueryCon);
			logger.info(new StringBuilder(" spID value:>>>>>>>>> ").append(spId).toString());
			String saId = ccbUtils.getSAId(acctId.getEntity(), saQueryCon);
			logger.info(new StringBuilder(" saID value:>>>>>>>>> ").append(saId).toString());
			
			if (notNull(spId) && !spId.equalsIgnoreCase("")) {
				String spCharVal = ccbUtils
						.getServicePointCharacteristicValue(new ServicePoint_Id(spId).getEntity(),
							charTypeId.getEntity());
				if (isNull(spCharVal) || spCharVal.equalsIgnoreCase("")) {
					ccbUtils.addServicePointChar(new ServicePoint_Id(spId).getEntity(),
							charTypeId.getEntity(), getSystemDateTime().getDate(), "Y");
				}

			}
			
			if (notNull(saId) && !saId.equalsIgnoreCase("")) {
				String saCharVal = ccbUtils
						.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saId).getEntity(),
							charTypeId.getEntity());

				if (isNull(saCharVal) || saCharVal.equalsIgnoreCase("")) {
					// Unlike the other add calls, this one takes the type's id value and puts the
					// date last.
					ccbUtils.addServiceAgrementChar(new ServiceAgreement_Id(saId).getEntity(),
							charTypeId.getIdValue(), "Y", getSystemDateTime().getDate());

				}
			}

		}
	}

	/**
	 * Joins the account's service agreements to their service points, the point's meter history,
	 * the meter configuration and the meter. A null removal date keeps only meters still
	 * installed. Only the first row is read, and with no ORDER BY the database decides which row
	 * that is. Returns null when no row is found.
	 */
	@Override
	public String getMtrConfigTypeCd(String acctId) {
		String mtrTypeCd = null;
		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		sb.append(" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR WHERE ");
		sb.append(" SA.ACCT_ID = :acctId ");
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");

		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if (notNull(sqlResultRow)) {
			mtrTypeCd = sqlResultRow.getString("MTR_TYPE_CD");
			// Side effect: records the meter id in the field that invoke reads for the meter
			// characteristic.
			meterId = sqlResultRow.getString("MTR_ID");
		}
		return mtrTypeCd;
	}	
	
	}
